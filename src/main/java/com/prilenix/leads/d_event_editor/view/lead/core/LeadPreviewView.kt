/*
 * Builds a read-only lead preview by inflating the lead layout and filling it from the event's
 * lead fields, hiding each row that has no data. The layout is inflated when the object is built.
 * attachView binds the annotated fields to that layout, so initView must run after attachView and
 * before detachView unbinds them. initView hides each divider only when every field in the group
 * it follows is empty. Taps on the contact button and the home row leave as view ids through the
 * subject exposed by itemClicks.
 */
package com.prilenix.leads.d_event_editor.view.lead.core

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads.d_event_editor.view.lead.LeadPreviewFragment
import com.prilenix.leads.d_landing_editor.preview.core.PreviewParamsView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils

/**
 * The fragment is used only for its context, which inflates the layout.
 */
class LeadPreviewView(context: LeadPreviewFragment) : PreviewParamsView(), BaseView {

    @BindView(R.id.llc_phoneContainer)
    lateinit var mPhoneContainer: LinearLayoutCompat

    @BindView(R.id.llc_emailContainer)
    lateinit var mEmailContainer: LinearLayoutCompat

    @BindView(R.id.llc_ageContainer)
    lateinit var mAgeContainer: LinearLayoutCompat

    @BindView(R.id.llc_genderContainer)
    lateinit var mGenderContainer: LinearLayoutCompat

    @BindView(R.id.tv_leadName)
    lateinit var mHeaderLeadName: TextView

    @BindView(R.id.tv_email)
    lateinit var mEmail: TextView

    @BindView(R.id.tv_phone)
    lateinit var mPhone: TextView

    @BindView(R.id.tv_age)
    lateinit var mAge: TextView

    @BindView(R.id.tv_gender)
    lateinit var mGender: TextView

    @BindView(R.id.tv_location)
    lateinit var mLocation: TextView

    @BindView(R.id.tv_education)
    lateinit var mEducation: TextView

    @BindView(R.id.tv_industry)
    lateinit var mIndustry: TextView

    @BindView(R.id.tv_company)
    lateinit var mCompany: TextView

    @BindView(R.id.tv_interest_skills)
    lateinit var mInterestSkills: TextView

    @BindView(R.id.first_divider)
    lateinit var mFirstDivider: View

    @BindView(R.id.second_divider)
    lateinit var mSecondDivider: View

    @BindView(R.id.third_divider)
    lateinit var mThirdDivider: View

    @BindView(R.id.fourth_divider)
    lateinit var mFourthDivider: View

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    /**
     * A PublishSubject keeps no earlier values, so a subscriber gets only the taps made after it
     * subscribes.
     */
    private val mItemClicks: PublishSubject<Int> = PublishSubject.create()
    /**
     * The root is null, so the attach flag has no effect and the returned view is the layout's own
     * top view, not yet in any parent.
     */
    private val mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_lead, null, true)
    private var mUnbinder: Unbinder? = null

    /**
     * Returns the view inflated at construction; the caller must add it to a container for it to
     * show.
     */
    fun view() = mView

    fun itemClicks(): Observable<Int> = mItemClicks

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // The annotated fields stay uninitialised until this bind, so any access before attachView
        // throws.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // Unbind releases the field bindings, so initView must not be called after detachView.
        mUnbinder?.unbind()
    }

    /**
     * Progress has no visual here; both callbacks are intentionally empty.
     */
    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    fun initView(model: LeadPreviewModel) {
        ThemeScreenUtils.applyMainFullScreenThemeTransparentLight(model.window, R.color.layout_background, null, null)
        ImageUtility.loadImageWithTint(model.activity, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageWhiteTint))

        // With a null event nothing is filled or hidden, and every row keeps its inflated default.
        model.event?.let { event ->
            val firstName = event.state?.leadFields?.firstName
            val lastName = event.state?.leadFields?.lastName
            mHeaderLeadName.text = "$firstName $lastName"

            val email = event.state?.leadFields?.email
            if (!RawTextUtils.isEmpty(email)) {
                mEmail.text = " $email"
            } else mEmailContainer.visibility = View.GONE

            val phone = event.state?.leadFields?.phone
            if (!RawTextUtils.isEmpty(phone)) {
                mPhone.text = " $phone"
            } else mPhoneContainer.visibility = View.GONE

            // The first divider goes only when both email and phone are empty, i.e. when both of
            // their containers were hidden above.
            if (RawTextUtils.isEmpty(email) && RawTextUtils.isEmpty(phone)) mFirstDivider.visibility = View.GONE

            val ageFrom = event.state?.leadFields?.ageFrom
            val ageTo = event.state?.leadFields?.ageTo
            // The row is chosen by which bounds are present: ageFrom "25" and ageTo "34" give "
            // 25-34", only ageFrom "25" gives " 25", and neither hides the age container.
            if (!RawTextUtils.isEmpty(ageFrom) && !RawTextUtils.isEmpty(ageTo)) {
                mAge.text = " $ageFrom-$ageTo"
            } else if (!RawTextUtils.isEmpty(ageFrom)) {
                mAge.text = " $ageFrom"
            } else if (!RawTextUtils.isEmpty(ageTo)) {
                mAge.text = " $ageTo"
            } else mAgeContainer.visibility = View.GONE

            val gender = event.state?.leadFields?.gender
            if (!RawTextUtils.isEmpty(gender)) {
                mGender.text = " $gender"
            } else mGenderContainer.visibility = View.GONE

            // From here rows are styled text built by initTitleField; an empty value hides the
            // TextView itself rather than a container.
            val location = (event.state?.leadFields?.location)
            if (RawTextUtils.isEmpty(location)) {
                mLocation.visibility = View.GONE
            } else {
                mLocation.text = initTitleField(model, SingletonContext.getString(R.string.event_location), " $location")
            }

            // The second divider follows the age, gender and location group and is hidden only
            // when all four of those values are empty.
            if (RawTextUtils.isEmpty(ageFrom) && RawTextUtils.isEmpty(ageTo) && RawTextUtils.isEmpty(gender)
                    && RawTextUtils.isEmpty(location)) mSecondDivider.visibility = View.GONE

            val education = (event.state?.leadFields?.education)
            if (RawTextUtils.isEmpty(education)) {
                mEducation.visibility = View.GONE
            } else {
                mEducation.text = initTitleField(model, SingletonContext.getString(R.string.event_education), " $education")
            }

            val industry = (event.state?.leadFields?.industry)
            if (RawTextUtils.isEmpty(industry)) {
                mIndustry.visibility = View.GONE
            } else {
                mIndustry.text = initTitleField(model, SingletonContext.getString(R.string.event_industry), " $industry")
            }

            val company = (event.state?.leadFields?.company)
            if (RawTextUtils.isEmpty(company)) {
                mCompany.visibility = View.GONE
            } else {
                mCompany.text = initTitleField(model, SingletonContext.getString(R.string.event_company), " $company")
            }

            // The third divider follows the education, industry and company group and is hidden
            // only when all three are empty.
            if (RawTextUtils.isEmpty(education) && RawTextUtils.isEmpty(industry)
                    && RawTextUtils.isEmpty(company)) mThirdDivider.visibility = View.GONE

            val interests = (event.state?.leadFields?.interests)
            val skills = (event.state?.leadFields?.skills)

            // Interests and skills share one row: "design" and "sketching" give " design,
            // sketching". When both are empty, the row and the fourth divider are hidden together.
            if (!RawTextUtils.isEmpty(interests) && !RawTextUtils.isEmpty(skills)) {
                mInterestSkills.text = initTitleField(model, SingletonContext.getString(R.string.interests_skills),
                        " $interests, $skills")
            } else if (!RawTextUtils.isEmpty(interests)) {
                mInterestSkills.text = initTitleField(model, SingletonContext.getString(R.string.interests_skills),
                        " $interests")
            } else if (!RawTextUtils.isEmpty(skills)) {
                mInterestSkills.text = initTitleField(model, SingletonContext.getString(R.string.interests_skills),
                        " $skills")
            } else {
                mInterestSkills.visibility = View.GONE
                mFourthDivider.visibility = View.GONE
            }
        }
    }

    /**
     * Prefixes the value with a bold title through RawTextUtils.makeTitle. If the font cannot be
     * loaded it returns an empty string, so the caller's row stays visible but blank.
     */
    private fun initTitleField(model: LeadPreviewModel, title: String, value: String): CharSequence {
        // The !! makes a null model context throw here instead of returning text.
        val font = ResourcesCompat.getFont(model.context!!, R.font.font_poppins_bold)
        return if (font != null) {
            RawTextUtils.makeTitle(font, title, false, value)
        } else ""
    }

    /**
     * ButterKnife wires this handler to both ids during bind, so taps are delivered only between
     * attachView and detachView.
     */
    @OnClick(R.id.btn_showContact, R.id.ll_home)
    override fun onClick(view: View) {
        // The emitted value is the id of the tapped view, either R.id.btn_showContact or
        // R.id.ll_home.
        mItemClicks.onNext(view.id)
    }

}
