/*
 * Serves as the shared base for the NowWhat event list adapters by declaring the data operations
 * that a concrete adapter must implement over a list of EventsItem. It defines six view-holder
 * types that each cache a row's views once, when the holder is created, and it offers static
 * builders for popup menus. Each builder returns a new PowerMenu whose item tags carry the chosen
 * action, so the caller's listener tells choices apart by tag. The reminder tags follow
 * NowWhatScope.NowWhatMoreAction, and the message tags follow NowWhatScope.NowWhatMessageAction.
 */
package com.prilenix.leads.c_main.view.f_nowwhat.list;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem;
import com.prilenix.leads._base_leadsy.view.BaseResetMenuLoadMoreAdapter;

import java.util.List;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.kom_swipe_layout.SwipeRevealLayout;

import timber.log.Timber;

/**
 * Subclasses own the item list and the binding; this class fixes only the contract and shares
 * holders and menu builders, and all other adapter behaviour is inherited from
 * BaseResetMenuLoadMoreAdapter.
 */
abstract class NewBaseNowWhatAdapter extends BaseResetMenuLoadMoreAdapter {

    /**
     * Holder for the welcome row, which has only a title, a done action and the clickable overlay
     * inside the swipe layout, with no icon, time or identity views.
     */
    protected static class EventWelcomeViewHolder extends RecyclerView.ViewHolder {

        protected final SwipeRevealLayout mSwipeLayout;
        protected final TextView mTitle;
        protected final LinearLayoutCompat mEventDone;
        protected final View mClickable;

        public EventWelcomeViewHolder(View view) {
            super(view);
            // findViewById runs once per created holder and its results are kept in final fields;
            // an id absent from the inflated layout leaves that field null, so each holder must be
            // built from the layout it expects.
            mSwipeLayout = view.findViewById(R.id.swipe_layout);

            mClickable = view.findViewById(R.id.v_clickable);

            mTitle = view.findViewById(R.id.tv_eventTitle);

            mEventDone = view.findViewById(R.id.ll_doneAction);

            Timber.e("");
        }
    }

    /**
     * Content rows add an identity line, a time, an icon and a status image to the welcome set and
     * keep the done action.
     */
    protected static class EventViewHolderContent extends RecyclerView.ViewHolder {

        protected final SwipeRevealLayout mSwipeLayout;
        protected final TextView mIdentity;
        protected final TextView mTime;
        protected final ImageView mItemIcon;
        protected final TextView mTitle;

        protected final ImageView mStatus;

        protected final LinearLayoutCompat mEventDone;

        protected final View mClickable;

        public EventViewHolderContent(View view) {
            super(view);
            mSwipeLayout = view.findViewById(R.id.swipe_layout);
            mItemIcon = view.findViewById(R.id.iv_eventIdentityIcon);
            mTitle = view.findViewById(R.id.tv_eventTitle);
            mIdentity = view.findViewById(R.id.tv_eventIdentity);
            mTime = view.findViewById(R.id.tv_eventTime);
            mStatus = view.findViewById(R.id.tv_prospectState);
            mEventDone = view.findViewById(R.id.ll_doneAction);
            mClickable = view.findViewById(R.id.v_clickable);

            Timber.e("");
        }
    }

    /**
     * Affiliate rows hold the same five views as alert rows and, unlike content rows, have no done
     * action or status image.
     */
    protected static class EventViewHolderAffiliate extends RecyclerView.ViewHolder {

        protected final SwipeRevealLayout mSwipeLayout;
        protected final TextView mIdentity;
        protected final TextView mTime;
        protected final ImageView mItemIcon;
        protected final TextView mTitle;

        protected final View mClickable;

        public EventViewHolderAffiliate(View view) {
            super(view);
            mSwipeLayout = view.findViewById(R.id.swipe_layout);
            mItemIcon = view.findViewById(R.id.iv_eventIdentityIcon);
            mTitle = view.findViewById(R.id.tv_eventTitle);
            mIdentity = view.findViewById(R.id.tv_eventIdentity);
            mTime = view.findViewById(R.id.tv_eventTime);

            mClickable = view.findViewById(R.id.v_clickable);

            Timber.e("");
        }
    }

    protected static class EventViewHolderAlert extends RecyclerView.ViewHolder {

        protected final SwipeRevealLayout mSwipeLayout;
        protected final TextView mIdentity;
        protected final TextView mTime;
        protected final ImageView mItemIcon;
        protected final TextView mTitle;

        protected final View mClickable;

        public EventViewHolderAlert(View view) {
            super(view);
            mSwipeLayout = view.findViewById(R.id.swipe_layout);
            mItemIcon = view.findViewById(R.id.iv_eventIdentityIcon);
            mTitle = view.findViewById(R.id.tv_eventTitle);
            mIdentity = view.findViewById(R.id.tv_eventIdentity);
            mTime = view.findViewById(R.id.tv_eventTime);

            mClickable = view.findViewById(R.id.v_clickable);

            Timber.e("");
        }
    }

    /**
     * This holder reads its title from R.id.text rather than R.id.tv_eventTitle, so it expects a
     * different row layout from the other holders.
     */
    protected static class EventViewHolder extends RecyclerView.ViewHolder {

        protected final SwipeRevealLayout mSwipeLayout;
        protected final TextView mTitle;

        protected final View mClickable;

        public EventViewHolder(View view) {
            super(view);
            mSwipeLayout = view.findViewById(R.id.swipe_layout);

            mClickable = view.findViewById(R.id.v_clickable);

            mTitle = view.findViewById(R.id.text);

            Timber.e("");
        }
    }

    /**
     * Holds the widest set of views: along with the content views and the done action, it caches
     * the message and more action areas.
     */
    protected static class EventViewHolderCESF extends RecyclerView.ViewHolder {

        /**
         * Unlike the view fields, these two menus are public, non-final and left unset by the
         * constructor, so they stay null until other code assigns them, for example with results
         * of getEventMenu and getMessageMenu.
         */
        public PowerMenu menuEvent;
        public PowerMenu menuMessage;

        protected final SwipeRevealLayout mSwipeLayout;
        protected final TextView mIdentity;

        protected final TextView mTime;

        protected final ImageView mItemIcon;
        protected final TextView mTitle;

        protected final ImageView mStatus;

        protected final LinearLayoutCompat mEventDone;
        protected final LinearLayoutCompat mEventMessage;
        protected final LinearLayoutCompat mEventMore;

        protected final View mClickable;

        public EventViewHolderCESF(View view) {
            super(view);
            mSwipeLayout = view.findViewById(R.id.swipe_layout);
            mItemIcon = view.findViewById(R.id.iv_eventIdentityIcon);
            mTitle = view.findViewById(R.id.tv_eventTitle);
            mIdentity = view.findViewById(R.id.tv_eventIdentity);
            mTime = view.findViewById(R.id.tv_eventTime);

            mStatus = view.findViewById(R.id.tv_prospectState);

            mEventMessage = view.findViewById(R.id.ll_messageAction);
            mEventDone = view.findViewById(R.id.ll_doneAction);
            mEventMore = view.findViewById(R.id.ll_moreAction);

            mClickable = view.findViewById(R.id.v_clickable);

            Timber.e("");
        }
    }

    /**
     * Re-declared abstract so each subclass must bind rows itself, choosing among the holders
     * above.
     */
    @Override abstract public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position);

    /**
     * Data contract for subclasses: they keep the EventsItem list and decide how replacing,
     * inserting, deleting and clearing change it.
     */
    public abstract void setData(List<EventsItem> items);

    /**
     * Returns Object, so callers cast the result to whatever type the subclass stores at that
     * position.
     */
    public abstract Object getItem(int position);

    /**
     * Two addItem overloads exist, with and without an explicit position; where the positionless
     * one inserts is left to the subclass.
     */
    public abstract void addItem(EventsItem item, int position);

    public abstract void addLast(EventsItem item);

    public abstract void addFirst(EventsItem item);

    public abstract void deleteItem(EventsItem item);

    public abstract void addItem(EventsItem item);

    public abstract List<EventsItem> getItems();

    public abstract void clearData();

    /**
     * Builds a new popup on each call with four items shown in the order remind 1, remind 3,
     * remind 7 and cancel, tagged 0 to 3 to match NowWhatMoreAction. The listener receives the
     * clicked PowerMenuItem, whose tag tells the choice apart, because the labels come from string
     * resources.
     */
    public static PowerMenu getEventMenu(Context context, LifecycleOwner owner,
                                         OnMenuItemClickListener<PowerMenuItem> onMenuItemClickListener) {

        PowerMenuItem menuItemRemind1 = new PowerMenuItem(context.getString(R.string.remind_1), false);
        menuItemRemind1.setTag(0);

        PowerMenuItem menuItemRemind3 = new PowerMenuItem(context.getString(R.string.remind_3), false);
        menuItemRemind3.setTag(1);

        PowerMenuItem menuItemRemind7 = new PowerMenuItem(context.getString(R.string.remind_7), false);
        menuItemRemind7.setTag(2);

        PowerMenuItem menuItemCancel = new PowerMenuItem(context.getString(R.string.cancel), false);
        menuItemCancel.setTag(3);

        // The lifecycle owner ties the popup to that owner's lifecycle, auto-dismiss closes the
        // popup after a click, and dismiss-if-show-again makes a second show call close the popup
        // while it is open.
        PowerMenu myMenu = new PowerMenu.Builder(context)
                .addItem(menuItemRemind1)
                .addItem(menuItemRemind3)
                .addItem(menuItemRemind7)
                .addItem(menuItemCancel)
                .setLifecycleOwner(owner)
                .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setTextTypeface(RawTextUtils.getFont(context, R.font.font_poppins_semi_bold))
                .setTextColor(ContextCompat.getColor(context, R.color.mainText))
                .setTextGravity(Gravity.CENTER)
                .setMenuColor(Color.WHITE)
                .setSelectedEffect(false)
                .setShowBackground(true)
                .setBackgroundColor(Color.WHITE)
                .setFocusable(true)
                .setAutoDismiss(true)
                .setDismissIfShowAgain(true)
                .setOnMenuItemClickListener(onMenuItemClickListener)
                .build();

        return myMenu;
    }

    /**
     * Lists email first with tag 1 and SMS second with tag 0, so item position and tag differ; a
     * listener that used the click position instead of the tag would swap the two channels. Cancel
     * is tag 2, matching NowWhatMessageAction.
     */
    public static PowerMenu getMessageMenu(Context context, LifecycleOwner owner,
                                           OnMenuItemClickListener<PowerMenuItem> onMenuItemClickListener) {

        PowerMenuItem menuItemEmail = new PowerMenuItem(context.getString(R.string.email), false);
        menuItemEmail.setTag(1);

        PowerMenuItem menuItemSms = new PowerMenuItem(context.getString(R.string.sms), false);
        menuItemSms.setTag(0);

        PowerMenuItem menuItemCancel = new PowerMenuItem(context.getString(R.string.cancel), false);
        menuItemCancel.setTag(2);

        // Shows up from the top left, whereas the event menu shows up from the top right; the rest
        // of the styling matches the other builders.
        PowerMenu myMenu = new PowerMenu.Builder(context)
                .addItem(menuItemEmail)
                .addItem(menuItemSms)
                .addItem(menuItemCancel)
                .setLifecycleOwner(owner)
                .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setTextTypeface(RawTextUtils.getFont(context, R.font.font_poppins_semi_bold))
                .setTextColor(ContextCompat.getColor(context, R.color.mainText))
                .setTextGravity(Gravity.CENTER)
                .setMenuColor(Color.WHITE)
                .setSelectedEffect(false)
                .setShowBackground(true)
                .setBackgroundColor(Color.WHITE)
                .setFocusable(true)
                .setAutoDismiss(true)
                .setDismissIfShowAgain(true)
                .setOnMenuItemClickListener(onMenuItemClickListener)
                .build();

        return myMenu;
    }

    /**
     * Single-channel variant in which cancel keeps tag 2 although it sits at position 1, so one
     * listener written for NowWhatMessageAction handles this menu, the SMS-only menu and the full
     * message menu alike.
     */
    public static PowerMenu getEMAILMenu(Context context, LifecycleOwner owner,
                                         OnMenuItemClickListener<PowerMenuItem> onMenuItemClickListener) {

        PowerMenuItem menuItemEmail = new PowerMenuItem(context.getString(R.string.email), false);
        menuItemEmail.setTag(1);

        PowerMenuItem menuItemCancel = new PowerMenuItem(context.getString(R.string.cancel), false);
        menuItemCancel.setTag(2);

        PowerMenu myMenu = new PowerMenu.Builder(context)
                .addItem(menuItemEmail)
                .addItem(menuItemCancel)
                .setLifecycleOwner(owner)
                .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setTextTypeface(RawTextUtils.getFont(context, R.font.font_poppins_semi_bold))
                .setTextColor(ContextCompat.getColor(context, R.color.mainText))
                .setTextGravity(Gravity.CENTER)
                .setMenuColor(Color.WHITE)
                .setSelectedEffect(false)
                .setShowBackground(true)
                .setBackgroundColor(Color.WHITE)
                .setFocusable(true)
                .setAutoDismiss(true)
                .setDismissIfShowAgain(true)
                .setOnMenuItemClickListener(onMenuItemClickListener)
                .build();

        return myMenu;
    }

    /**
     * Mirror of getEMAILMenu for SMS: tag 0 for SMS and 2 for cancel, at positions 0 and 1.
     */
    public static PowerMenu getSMSMenu(Context context, LifecycleOwner owner,
                                       OnMenuItemClickListener<PowerMenuItem> onMenuItemClickListener) {

        PowerMenuItem menuItemSMS = new PowerMenuItem(context.getString(R.string.sms), false);
        menuItemSMS.setTag(0);

        PowerMenuItem menuItemCancel = new PowerMenuItem(context.getString(R.string.cancel), false);
        menuItemCancel.setTag(2);

        PowerMenu myMenu = new PowerMenu.Builder(context)
                .addItem(menuItemSMS)
                .addItem(menuItemCancel)
                .setLifecycleOwner(owner)
                .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setTextTypeface(RawTextUtils.getFont(context, R.font.font_poppins_semi_bold))
                .setTextColor(ContextCompat.getColor(context, R.color.mainText))
                .setTextGravity(Gravity.CENTER)
                .setMenuColor(Color.WHITE)
                .setSelectedEffect(false)
                .setShowBackground(true)
                .setBackgroundColor(Color.WHITE)
                .setFocusable(true)
                .setAutoDismiss(true)
                .setDismissIfShowAgain(true)
                .setOnMenuItemClickListener(onMenuItemClickListener)
                .build();

        return myMenu;
    }
}
