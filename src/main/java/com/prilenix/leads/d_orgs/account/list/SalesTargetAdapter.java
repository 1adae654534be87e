/*
 * Shows sales targets as rows, each with a title, a progress bar and current/target numbers, plus
 * optional remove and add buttons. initData supplies the targets and one flag that shows or hides
 * the button strip on every row. A button tap changes the SalesTarget's current amount in place
 * and redraws only that row's numbers and bar, without notifying the adapter. It then emits a
 * SalesTargetActionModel carrying the changed target, with code 0 for add or 1 for remove, into
 * the subject given to the constructor.
 */
package com.prilenix.leads.d_orgs.account.list;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SalesTarget;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SalesTargetActionModel;
import com.prilenix.leads.d_orgs.account.core.AccountModel;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kom.raw.base_app.utilits.ThemeViewUtils;
import kom.raw.base_app.utilits.UiUtils;

public class SalesTargetAdapter extends RecyclerView.Adapter<SalesTargetAdapter.ViewHolder> {

    private final PublishSubject<SalesTargetActionModel> mSalesTargetActionClicks;
    private final AccountModel mModel;

    /**
     * Holds the same SalesTarget objects passed to initData. Button taps mutate them, so getItems
     * returns the adjusted amounts.
     */
    private ArrayList<SalesTarget> mItems;
    /**
     * Applies to all rows at once; changing it needs another initData call.
     */
    private boolean mIsNeedSalesBtns;

    public SalesTargetAdapter(PublishSubject<SalesTargetActionModel> salesTargetActionClicks,
                              AccountModel model) {
        this.mSalesTargetActionClicks = salesTargetActionClicks;
        mModel = model;
    }

    /**
     * Copies the list but not its elements, then redraws every row; a null list throws from the
     * ArrayList constructor.
     */
    public void initData(List<SalesTarget> items, boolean isNeedSalesBtns) {
        mItems = new ArrayList<>(items);
        mIsNeedSalesBtns = isNeedSalesBtns;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_sales_target_progress_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        UiUtils.clear(holder.mSalesTargetTitle);
        UiUtils.clear(holder.mSalesTargetLeft);
        UiUtils.clear(holder.mSalesTargetRight);

        final SalesTarget item = mItems.get(position);

        holder.mSalesTargetTitle.setText(mModel.translateSalesTargetTitle(item));

        final int currentAmount = item.getCurrentAmount();
        final int targetAmount = item.getTargetAmount();

        // The bar and numbers start from the stored amounts; the click handlers later recompute
        // both from the item.
        setProgress(holder.mSalesTargetProgress, currentAmount, targetAmount);
        initProgressNums(holder.mSalesTargetLeft,
                currentAmount,
                holder.mSalesTargetRight,
                targetAmount);

        //init click listener

        holder.mSalesTargetRemove.setOnClickListener(null);
        // Remove stops at zero: with current 0 the new value would be -1, so nothing changes and
        // no event is emitted.
        holder.mSalesTargetRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final int newCurrentAmount = item.getCurrentAmount() - 1;

                if (newCurrentAmount >= 0) {
                    item.setCurrentAmount(newCurrentAmount);
                    // The right-hand number uses the target captured at bind time, while
                    // setProgress rereads the target from the item.
                    initProgressNums(holder.mSalesTargetLeft, item.getCurrentAmount(), holder.mSalesTargetRight, targetAmount);
                    setProgress(holder.mSalesTargetProgress, item.getCurrentAmount(), item.getTargetAmount());
                    // The emitted model holds the same SalesTarget instance, so subscribers see
                    // the amount already decremented.
                    mSalesTargetActionClicks.onNext(new SalesTargetActionModel(
                            1,
                            item));
                }
            }
        });

        holder.mSalesTargetAdd.setOnClickListener(null);
        // Add has no upper bound, so the current amount can pass the target; setProgress then
        // scales beyond the full-target value.
        holder.mSalesTargetAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int newCurrentAmount = item.getCurrentAmount() + 1;
                item.setCurrentAmount(newCurrentAmount);
                initProgressNums(holder.mSalesTargetLeft, item.getCurrentAmount(), holder.mSalesTargetRight, targetAmount);
                setProgress(holder.mSalesTargetProgress, item.getCurrentAmount(), item.getTargetAmount());
                mSalesTargetActionClicks.onNext(new SalesTargetActionModel(
                        0,
                        item));
            }
        });

        // Visibility is set on every bind, so a recycled row picks up the current flag.
        UiUtils.setVisibility(mIsNeedSalesBtns ? View.VISIBLE : View.GONE, holder.mSalesTargetBaseBtns);
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    public List<SalesTarget> getItems() {
        return mItems;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mSalesTargetTitle;
        ProgressBar mSalesTargetProgress;
        TextView mSalesTargetLeft;
        TextView mSalesTargetRight;

        LinearLayout mSalesTargetBaseBtns;
        LinearLayout mSalesTargetRemove;
        LinearLayout mSalesTargetAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            mSalesTargetTitle = (TextView) itemView.findViewById(R.id.tv_sales_target_title);
            mSalesTargetProgress = itemView.findViewById(R.id.progress_bar_sales_target);
            mSalesTargetBaseBtns = (LinearLayout) itemView.findViewById(R.id.ll_salesTargetBaseBtns);
            mSalesTargetRemove = (LinearLayout) itemView.findViewById(R.id.ll_salesTargetRemove);
            mSalesTargetAdd = (LinearLayout) itemView.findViewById(R.id.ll_salesTargetAdd);
            mSalesTargetLeft = (TextView) itemView.findViewById(R.id.tv_salesTargetLeft);
            mSalesTargetRight = (TextView) itemView.findViewById(R.id.tv_salesTargetRight);
            // The tint is read from the enclosing adapter's model once, when the holder is
            // created. A later color change reaches only holders created afterwards.
            mSalesTargetProgress.setProgressTintList(ColorStateList.valueOf(ThemeViewUtils.parseColor(mModel.getColorPrimary().get())));
        }
    }

    private void initProgressNums(final TextView leftNumTextView, final Integer currentAmount,
                                  final TextView rightNumTextView, final Integer targetAmount) {

        leftNumTextView.setText(String.valueOf(currentAmount));
        rightNumTextView.setText(String.valueOf(targetAmount));
    }

    private void setProgress(final ProgressBar progressBar,
                             final Integer currentAmount,final int targetAmount) {

        // Division happens before multiplication. With target 3 and current 1, 100000 / 3 = 33333,
        // times 1 = 33333; current 3 gives 99999, not 100000. A target above 100000 divides to 0,
        // so the result is 0 for any current amount.
        if (targetAmount > 0) {
            setLocalProgress(progressBar, (100000 / targetAmount) * currentAmount);
        } else if (currentAmount > targetAmount) {
            setLocalProgress(progressBar, 100000);
        } else if (targetAmount == 0 && currentAmount == 0) {
            setLocalProgress(progressBar, 0);
        }
    }

    private void setLocalProgress(final ProgressBar progressBar, final int progress) {
        // The animated setProgress(int, boolean) exists only from API 24 (N); older versions jump
        // straight to the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(progress, true);
        } else {
            progressBar.setProgress(progress);
        }
    }
}
