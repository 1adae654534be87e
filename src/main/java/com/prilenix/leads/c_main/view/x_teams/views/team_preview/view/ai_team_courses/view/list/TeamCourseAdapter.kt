/*
 * Shows a team course as a RecyclerView list and publishes card taps. The first row is a header
 * and the other rows are lesson cards. setData must run first: it stores the header image URL and
 * text, puts a placeholder LessonModel with view type 0 at index 0, appends the lessons and
 * refreshes everything. Each row's view type is read from its LessonModel, and only type 1 becomes
 * a card. Each card tap pushes a TeamCourseActionModel with CARD_SHOW into the shared
 * PublishSubject. The model supplies the activity used for image loading and fonts.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.list

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.teams.LessonModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.dagger.TeamCoursesScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.core.TeamCourseModel
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.dagger.TeamCourseScope.TeamCourseClickAction.Companion.CARD_SHOW
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.utilits.CustomTypefaceSpan
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.UiUtils

class TeamCourseAdapter(

        private val mItemClicks: PublishSubject<TeamCourseActionModel>,
        private val mModel: TeamCourseModel
) : BaseTeamCourseAdapter() {

    /**
     * These header fields are set only by setData; binding the header before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHeaderUrl: String
    private lateinit var mHeaderTitle: String
    private lateinit var mHeaderDescription: String
    private var mItems: MutableList<LessonModel> = ArrayList()

    override fun setData(
        headerUrl: String,
        headerTitle: String,
        headerDescription: String,
        items: MutableList<LessonModel>
    ) {

        mHeaderUrl = headerUrl
        mHeaderTitle = headerTitle
        mHeaderDescription = headerDescription
        // Clearing before adding keeps exactly one header at index 0, even when setData is called
        // again.
        mItems.clear()
        mItems.add(initHeader())
        mItems.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Builds the placeholder row, which carries no lesson data, only the view type that routes it
     * to the header holder.
     */
    private fun initHeader(): LessonModel {
        val headerModel = LessonModel()
        // view type 0 marks the header row
        headerModel.viewType = 0
        return headerModel
    }

    override fun clearData() {
        // Removes every row, header included, but keeps the stored header strings; for example, 5
        // rows give notifyItemRangeRemoved(0, 5), and an empty list sends nothing.
        val count = mItems.size

        if (count > 0) {
            mItems.subList(0, count).clear()
            notifyItemRangeRemoved(0, count)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 1 is a course card, anything else the header
        return if (viewType == 1) {

            val businessView = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_course_card, parent, false)
            TeamCourseHolder(businessView)

        } else {

            val businessView = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_course_header, parent, false)
            HeaderTeamCourseHolder(businessView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This dispatch must agree with onCreateViewHolder, otherwise the casts below fail with a
        // ClassCastException.
        if (getItemViewType(position) == 1) {
            initCard(holder as TeamCourseHolder, position)

        } else {
            initHeader(holder as HeaderTeamCourseHolder)
        }
    }

    private fun initHeader(cardViewHolder: HeaderTeamCourseHolder) {

        UiUtils.cleanUp(cardViewHolder.mAvatar)
        UiUtils.cleanUp(cardViewHolder.mTitle)
        UiUtils.cleanUp(cardViewHolder.mDescription)
        ImageUtility.load(
                mModel.activity,
                mHeaderUrl,
                cardViewHolder.mAvatar,
                1
        )
        cardViewHolder.mTitle.text = mHeaderTitle
        cardViewHolder.mDescription.text = mHeaderDescription
    }

    private fun initCard(cardViewHolder: TeamCourseHolder, position: Int) {

        if (mItems.size > position) {

            val courseModel: LessonModel = mItems[position]

            UiUtils.cleanUp(cardViewHolder.mAvatar)
            UiUtils.cleanUp(cardViewHolder.mTitle)
            UiUtils.cleanUp(cardViewHolder.mDescription)
            ImageUtility.load(
                    mModel.activity,
                    courseModel.imageUrl,
                    cardViewHolder.mAvatar,
                    1
            )

            // The title is set for every status; the visibility defaults that follow undo whatever
            // a lesson bound earlier left on this recycled holder.
            cardViewHolder.mTitle.text = courseModel.name

            // Hide
            cardViewHolder.mProgressContainer.visibility = View.GONE
            cardViewHolder.mIcon.visibility = View.GONE
            cardViewHolder.mProgress.visibility = View.GONE

            // Show
            cardViewHolder.mDescription.visibility = View.VISIBLE

            // Status strings are matched exactly; any other value keeps the defaults above, with
            // the container hidden, the description visible and no description text set here.
            when(courseModel.status) {
                "New" -> {

                    cardViewHolder.mProgressContainer.visibility = View.GONE
                    cardViewHolder.mDescription.text = courseModel.description
                }

                "Completed" -> {

                    cardViewHolder.mProgressContainer.visibility = View.VISIBLE
                    cardViewHolder.mIcon.visibility = View.VISIBLE
                    cardViewHolder.mIcon.setImageResource(R.drawable.img_lesson_complete)

                    // init type face
                    val font = ResourcesCompat.getFont(mModel.activity!!, R.font.font_poppins_bold)

                    if(null != font) {

                        val builder = SpannableStringBuilder()
                        val spanFactor = CustomTypefaceSpan("", font)

                        // percent 0 - 100 %
                        // text Complete
                        val finishText = SingletonContext.getString(R.string.complete)
                        // Completed lessons always show 100 here, whatever their progressValue
                        // holds; the exclusive end of 3 + 1 covers the three digits and the
                        // percent sign.
                        val spannableString = SpannableString("100% $finishText")
                        // bold span covers "100%"
                        val toPosition = 3 + 1
                        spannableString.setSpan(spanFactor, 0, toPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        builder.append(spannableString)
                        cardViewHolder.mDescription.text = builder
                    }

                    // For a lesson whose type equals TeamCoursesScope.VIEW_COURSE, the description
                    // and bar are hidden, leaving only the icon in the container.
                    if(courseModel.type == TeamCoursesScope.VIEW_COURSE) {
                        // hide a description if course
                        cardViewHolder.mDescription.visibility = View.GONE
                        cardViewHolder.mProgress.visibility = View.GONE

                    } else {
                        cardViewHolder.mDescription.visibility = View.VISIBLE
                    }
                }

                "InProgress" -> {

                    cardViewHolder.mProgressContainer.visibility = View.VISIBLE

                    // A null progressValue is shown as 0 on both the bar and the label.
                    val progress = courseModel.progressValue ?: 0
                    cardViewHolder.mProgress.visibility = View.VISIBLE
                    cardViewHolder.mProgress.progress = progress.toFloat()

                    // init type face
                    val progressText = progress.toString()
                    val font = ResourcesCompat.getFont(mModel.activity!!, R.font.font_poppins_bold)

                    if (null != font) {

                        val builder = SpannableStringBuilder()
                        val spanFactor = CustomTypefaceSpan("", font)

                        // percent 0 - 100 %
                        // text Complete
                        val finishText = SingletonContext.getString(R.string.complete)
                        // For progress 42 the text starts with "42% ", toPosition is 2 + 1 = 3,
                        // and so indices 0 to 2 are bold.
                        val spannableString = SpannableString("$progressText% $finishText")
                        // bold span covers the number and "%"
                        val toPosition = progressText.length + 1
                        spannableString.setSpan(spanFactor, 0, toPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        builder.append(spannableString)
                        cardViewHolder.mDescription.text = builder
                    }

                    // This is the same VIEW_COURSE rule as in the completed case: the text and the
                    // bar hide, leaving the visible container empty.
                    if(courseModel.type == TeamCoursesScope.VIEW_COURSE) {
                        // hide a description if course
                        cardViewHolder.mDescription.visibility = View.GONE
                        cardViewHolder.mProgress.visibility = View.GONE

                    } else {
                        cardViewHolder.mDescription.visibility = View.VISIBLE
                    }
                }
            }

            // The old listener is dropped, and the new lambda captures this bind's courseModel, so
            // a tap reports the lesson currently shown rather than one bound earlier.
            cardViewHolder.mClickable.setOnClickListener(null)
            cardViewHolder.mClickable.setOnClickListener {
                mItemClicks.onNext(TeamCourseActionModel(courseModel, CARD_SHOW))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return mItems[position].viewType
    }

    /**
     * Returns null instead of throwing for a missing position; at index 0 the result is the header
     * placeholder.
     */
    override fun getItem(position: Int): Any? {
        return try {
            mItems[position]

        } catch(e: IndexOutOfBoundsException) {
            null
        }
    }

    /**
     * Returns the live backing list, so changes made through it send no notify calls.
     */
    override fun getItems(): MutableList<LessonModel> {
        return mItems
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun addItem(coursesModel: LessonModel) {
        // ArrayList.add always returns true, so this appends and refreshes the whole list rather
        // than one row.
        if (mItems.add(coursesModel)) {
            notifyDataSetChanged()
        }
    }

    override fun addFirst(coursesModel: LessonModel) {
        // Inserting at 0 puts the new row ahead of the header, which moves to index 1.
        mItems.add(0, coursesModel)
        notifyItemInserted(0)
    }

    override fun addLast(coursesModel: LessonModel) {
        // itemCount equals mItems.size, so this appends; with 6 rows the new one lands at position
        // 6.
        val position = itemCount
        mItems.add(position, coursesModel)
        notifyItemInserted(position)
    }

    override fun addItem(coursesModel: LessonModel, position: Int) {
        // A position outside 0..size is ignored: the exception is swallowed and no notification is
        // sent.
        try {
            mItems.add(position, coursesModel)
            notifyItemInserted(position)

        } catch (e: IndexOutOfBoundsException) {
        }
    }

    override fun deleteItem(coursesModel: LessonModel) {

        // The index is taken before removal because the list shifts afterwards; remove deletes the
        // first equal element, which is the one at this index.
        val position = mItems.indexOf(coursesModel)

        if (mItems.remove(coursesModel)) {
            notifyItemRemoved(position)
        }
    }

    /**
     * Finds the row by equality, replaces it with the given instance and redraws only that row; a
     * lesson not in the list is ignored.
     */
    fun updateItem(card: LessonModel) {

        val position = mItems.indexOf(card)

        if (position != -1) {
            mItems[position] = card
            notifyItemChanged(position)
        }
    }
}
