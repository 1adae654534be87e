/*
 * Shows event cards in a RecyclerView using six holder layouts, and turns taps and menu choices
 * into EventMenuAction values pushed to a subject the caller supplies. setData copies the incoming
 * list and builds a fresh swipe helper; the add, delete and update methods then edit mItems and
 * send the matching RecyclerView notification. Binding picks an init method by the item's type
 * key, fills the views, registers the row's swipe layout keyed by its position, and records the
 * opened row in mCurrentOpenedPosition. setData has to run before the other calls that dereference
 * mItems or binderHelper without a null check.
 */
package com.prilenix.leads.c_main.view.f_nowwhat.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenuItem;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventMenuAction;
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem;
import com.prilenix.leads.c_main.view.f_nowwhat.core.NowWhatModel;
import com.prilenix.leads.c_main.view.f_nowwhat.dagger.NowWhatScope;

import io.reactivex.subjects.PublishSubject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.UiUtils;
import kom.raw.kom_swipe_layout.SwipeRevealLayout;
import kom.raw.kom_swipe_layout.ViewBinderHelper;

import timber.log.Timber;

public class NewNowWhatAdapter extends NewBaseNowWhatAdapter {

    /**
     * Supplies the activity passed to each PowerMenu built for the CESF cards.
     */
    private final NowWhatModel mModel;
    /**
     * Every row action leaves the adapter through this subject, and the first EventMenuAction
     * argument tells them apart: 0 for a row tap, 1 for the done button, 2 to 4 for the remind
     * menu, and 5 and 6 for the e-mail and SMS entries.
     */
    PublishSubject<EventMenuAction> mItemAction;
    /**
     * Only resetBadges writes to this subject, and it always emits true.
     */
    PublishSubject<Boolean> mActionResetBadgesListener;

    /**
     * Set by onOpened in the swipe listeners of the message, alert, content and CESF rows.
     * onClosed leaves it unchanged, so it can still hold a row that has since closed. setData,
     * clearData and resetMenu return it to -1.
     */
    private int mCurrentOpenedPosition = -1;    // -1 when no swipe menu is open
    /**
     * Maps position strings to swipe layouts. It is replaced in setData, so open states from an
     * earlier data set are dropped.
     */
    private ViewBinderHelper binderHelper;
    /**
     * Null until setData runs. getItemCount, clearData and updateOrAddItem check for null; the
     * other methods dereference it directly.
     */
    private List<EventsItem> mItems;

    /**
     * Stores the shared model and both subjects; the list and swipe helper stay unset until
     * setData.
     */
    public NewNowWhatAdapter(NowWhatModel model, PublishSubject<EventMenuAction> actionListenerPublisher, PublishSubject<Boolean> actionResetBadgesListener) {
        this.mModel = model;
        this.mItemAction = actionListenerPublisher;
        this.mActionResetBadgesListener = actionResetBadgesListener;
    }

    /**
     * Synchronized, so it shares one monitor with resetMenu, addFirst and updateOrAddItem. Copying
     * into a new ArrayList means later edits the caller makes to items do not reach the adapter.
     * notifyDataSetChanged rebinds every row, so each row registers with the new helper.
     */
    @Override
    public synchronized void setData(List<EventsItem> items) {
        binderHelper = new ViewBinderHelper();
        // Asks the helper to keep a single row open. That is what lets a row tap close the open
        // row through the one key held in mCurrentOpenedPosition.
        binderHelper.setOpenOnlyOne(true);
        // Any recorded open position belonged to the old helper and the old rows.
        mCurrentOpenedPosition = -1;
        mItems = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * Removes the first element count times, then sends one range notification; for example, 3
     * items give notifyItemRangeRemoved(0, 3). The list object itself is kept, so later adds still
     * work, and unlike setData the current binderHelper is kept too.
     */
    @Override
    public void clearData() {
        mCurrentOpenedPosition = -1;
        if (mItems != null) {
            int count = mItems.size();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    mItems.remove(0);
                }
                notifyItemRangeRemoved(0, count);
            }
        }
    }

    /**
     * Closes open rows only when one has been recorded. Nothing can be opened before rows are
     * bound, and rows are bound only after setData, so the -1 guard also keeps closeAll from
     * running before binderHelper exists.
     */
    @Override
    public synchronized void resetMenu() {
        if (mCurrentOpenedPosition != -1) {
            binderHelper.closeAll();
            mCurrentOpenedPosition = -1;
        }
    }

    /**
     * Leaves the badge reset to whoever subscribes to the subject; the adapter keeps no badge
     * state of its own.
     */
    @Override
    public void resetBadges() {
        mActionResetBadgesListener.onNext(true);
    }

    /**
     * viewType comes from getItemViewType, which is the item's getItemTypeID. Any value outside 0
     * to 4 gets the plain event card.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: // welcome
                return new EventWelcomeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_welcome_event_card, parent, false));
            case 1: // CESF
                return new EventViewHolderCESF(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_event_card_cesf, parent, false));
            case 2: // alert
                return new EventViewHolderAlert(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_event_alert, parent, false));
            case 3: // content shared
                return new EventViewHolderContent(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_event_content_shared, parent, false));
            case 4: // affiliate / generic message
                return new EventViewHolderAffiliate(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_event_affiliate, parent, false));
            default:
                return new EventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_event_card, parent, false));
        }
    }

    /**
     * Dispatches on the type key string rather than the view type. Each key must therefore map to
     * the same holder class that getItemTypeID selected in onCreateViewHolder, or the cast throws
     * ClassCastException. A position with no item gets no binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventsItem currentItem = getItem(position);
        if (currentItem != null) {
            switch (currentItem.getTypeKey()) {
                case "WelcomeEvent":
                    initWelcomeEvent((EventWelcomeViewHolder) holder, position);
                    break;

                case "LeadCesfEvent":
                    initEventCESF((EventViewHolderCESF) holder, position);
                    break;

                case "LeadAlertEvent":
                    initEventAlert((EventViewHolderAlert) holder, position);
                    break;

                case "ContentSharedEvent":
                    initEventContent((EventViewHolderContent) holder, position);
                    break;

                case "GenericMessageEvent":
                    initEventMessage((EventViewHolderAffiliate) holder, position);
                    break;

                default:
                    initEvent((EventViewHolder) holder, position);
                    break;
            }
        }
    }

    /**
     * Plain card: registers the swipe layout and sets only the title. No click or swipe listeners
     * are attached here.
     */
    private void initEvent(EventViewHolder eventViewHolder, final int position) {
        EventsItem event = mItems.get(position);
        if (event != null) {
            binderHelper.bind(eventViewHolder.mSwipeLayout, String.valueOf(position));

            // Clearing before setting keeps a recycled holder from showing the previous item's
            // content.
            UiUtils.cleanUp(eventViewHolder.mTitle);
            eventViewHolder.mTitle.setText(event.getEventListTitle());
        }
    }

    /**
     * Welcome card: a title plus a done button, with no row tap or swipe tracking.
     */
    private void initWelcomeEvent(EventWelcomeViewHolder eventViewHolder, final int position) {
        EventsItem event = mItems.get(position);
        if (event != null) {
            binderHelper.bind(eventViewHolder.mSwipeLayout, String.valueOf(position));

            UiUtils.cleanUp(eventViewHolder.mTitle);
            eventViewHolder.mTitle.setText(event.getEventListTitle());

            eventViewHolder.mEventDone.setOnClickListener(null);
            eventViewHolder.mEventDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Emits code 1 with "ResolveState", REMIND_1 and the event's next CESF state.
                    // The content and CESF cards send the same action from their done buttons.
                    mItemAction.onNext(new EventMenuAction(
                            1,
                            event,
                            "ResolveState",
                            NowWhatScope.NowWhatRemindMe.REMIND_1,
                            event.getCesfNextState()
                    ));
                }
            });
        }
    }

    /**
     * Message card: icon, title, identity text, creation time, swipe tracking and a row tap.
     */
    private void initEventMessage(EventViewHolderAffiliate eventViewHolder, final int position) {
        EventsItem event = mItems.get(position);
        if (event != null) {
            binderHelper.bind(eventViewHolder.mSwipeLayout, String.valueOf(position));

            UiUtils.cleanUp(eventViewHolder.mTitle);
            UiUtils.cleanUp(eventViewHolder.mItemIcon);
            UiUtils.cleanUp(eventViewHolder.mIdentity);
            UiUtils.cleanUp(eventViewHolder.mTime);

            int icon = event.getEventListIcon();
            // A value of -1 from getEventListIcon means no icon, so the cleared image view is left
            // as it is.
            if (icon != -1)
                eventViewHolder.mItemIcon.setImageResource(icon);
            eventViewHolder.mTitle.setText(event.getEventListTitle());

            eventViewHolder.mIdentity.setText(event.getEventItemIdentityDescription());
            // createdOn is parsed with a millisecond pattern and shown as a month abbreviation, a
            // comma, a two-digit day, and 12-hour time with an AM/PM marker in the device locale.
            // If parsing fails, the ParseException is swallowed and the time view gets no new
            // text.
            try {
                Date date = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", event.getCreatedOn());
                SimpleDateFormat sdf = new SimpleDateFormat("MMM, dd h:mm a", Locale.getDefault());
                String parsedDate = sdf.format(date);
                eventViewHolder.mTime.setText(parsedDate);
            } catch (ParseException e) {
            }

            // onOpened stores the position captured when this row was bound, so a later row tap or
            // resetMenu knows a row is open; onClosed and onSlide do nothing.
            eventViewHolder.mSwipeLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
                @Override
                public void onClosed(SwipeRevealLayout layout) {

                }

                @Override
                public void onOpened(SwipeRevealLayout layout) {
                    mCurrentOpenedPosition = position;
                }

                @Override
                public void onSlide(SwipeRevealLayout layout, float slideOffset) {

                }

            });

            // Replacing the listener on every bind makes the tap report this row's event rather
            // than whatever the recycled holder last showed.
            eventViewHolder.mClickable.setOnClickListener(null);
            eventViewHolder.mClickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An open swipe menu is closed through the key of the last opened row, and
                    // then the tap is reported as code 0 with the event.
                    if (!eventViewHolder.mSwipeLayout.isClosed())
                        binderHelper.closeLayout(String.valueOf(mCurrentOpenedPosition));
                    mItemAction.onNext(new EventMenuAction(
                            0,
                            event
                    ));
                }
            });

        }
    }

    /**
     * Alert card: same flow as the message card, except that the identity line depends on the
     * search result status.
     */
    private void initEventAlert(EventViewHolderAlert eventViewHolder, final int position) {
        EventsItem event = mItems.get(position);
        if (event != null) {
            binderHelper.bind(eventViewHolder.mSwipeLayout, String.valueOf(position));

            UiUtils.cleanUp(eventViewHolder.mItemIcon);
            UiUtils.cleanUp(eventViewHolder.mTitle);
            UiUtils.cleanUp(eventViewHolder.mIdentity);
            UiUtils.cleanUp(eventViewHolder.mTime);

            int icon = event.getEventListIcon();
            if (icon != -1)
                eventViewHolder.mItemIcon.setImageResource(icon);

            // Only the exact status "Success" shows the identity line with the success string; any
            // other status hides it with GONE so the row collapses that space. getState() and its
            // status are dereferenced here without a null check.
            if (event.getState().getSearchResultStatus().equals("Success")) {
                eventViewHolder.mTitle.setText(event.getEventListTitle());
                // Setting VISIBLE explicitly undoes a GONE left on a recycled holder by a
                // non-success alert.
                eventViewHolder.mIdentity.setVisibility(View.VISIBLE);
                eventViewHolder.mIdentity.setText(SingletonContext.getString(R.string.title_event_alert_success));
            } else {
                eventViewHolder.mTitle.setText(event.getEventListTitle());
                eventViewHolder.mIdentity.setVisibility(View.GONE);
            }


            // Same date parsing and formatting as the message card, with a failure leaving the
            // time unset.
            try {
                Date date = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", event.getCreatedOn());
                SimpleDateFormat sdf = new SimpleDateFormat("MMM, dd h:mm a", Locale.getDefault());
                String parsedDate = sdf.format(date);
                eventViewHolder.mTime.setText(parsedDate);
            } catch (ParseException e) {
            }

            // Records this row as the open one when its swipe menu opens.
            eventViewHolder.mSwipeLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
                @Override
                public void onClosed(SwipeRevealLayout layout) {

                }

                @Override
                public void onOpened(SwipeRevealLayout layout) {
                    mCurrentOpenedPosition = position;
                }

                @Override
                public void onSlide(SwipeRevealLayout layout, float slideOffset) {

                }

            });

            eventViewHolder.mClickable.setOnClickListener(null);
            eventViewHolder.mClickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes any open swipe menu before reporting the row tap as code 0.
                    if (!eventViewHolder.mSwipeLayout.isClosed())
                        binderHelper.closeLayout(String.valueOf(mCurrentOpenedPosition));

                    mItemAction.onNext(new EventMenuAction(
                            0,
                            event
                    ));
                }
            });

        }
    }

    /**
     * Content-shared card: the message-card layout plus a status image from getCesfIdentityImage
     * and a done button.
     */
    private void initEventContent(EventViewHolderContent eventViewHolder, final int position) {
        EventsItem event = mItems.get(position);
        if (event != null) {
            binderHelper.bind(eventViewHolder.mSwipeLayout, String.valueOf(position));

            UiUtils.cleanUp(eventViewHolder.mItemIcon);
            UiUtils.cleanUp(eventViewHolder.mTitle);
            UiUtils.cleanUp(eventViewHolder.mStatus);
            UiUtils.cleanUp(eventViewHolder.mIdentity);
            UiUtils.cleanUp(eventViewHolder.mTime);

            int icon = event.getEventListIcon();
            if (icon != -1)
                eventViewHolder.mItemIcon.setImageResource(icon);
            eventViewHolder.mTitle.setText(event.getEventListTitle());
            eventViewHolder.mStatus.setImageResource(event.getCesfIdentityImage());
            eventViewHolder.mIdentity.setText(event.getEventItemIdentityDescription());


            // Same date handling as the message card.
            try {
                Date date = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", event.getCreatedOn());
                SimpleDateFormat sdf = new SimpleDateFormat("MMM, dd h:mm a", Locale.getDefault());
                String parsedDate = sdf.format(date);
                eventViewHolder.mTime.setText(parsedDate);
            } catch (ParseException e) {
            }

            // Records this row as the open one when its swipe menu opens.
            eventViewHolder.mSwipeLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
                @Override
                public void onClosed(SwipeRevealLayout layout) {

                }

                @Override
                public void onOpened(SwipeRevealLayout layout) {
                    mCurrentOpenedPosition = position;
                }

                @Override
                public void onSlide(SwipeRevealLayout layout, float slideOffset) {

                }

            });


            eventViewHolder.mEventDone.setOnClickListener(null);
            eventViewHolder.mEventDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same done action as the welcome card, using the event's next CESF state.
                    mItemAction.onNext(new EventMenuAction(
                            1,
                            event,
                            "ResolveState",
                            NowWhatScope.NowWhatRemindMe.REMIND_1,
                            event.getCesfNextState()
                    ));
                }
            });

            eventViewHolder.mClickable.setOnClickListener(null);
            eventViewHolder.mClickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes any open swipe menu before reporting the row tap as code 0.
                    if (!eventViewHolder.mSwipeLayout.isClosed())
                        binderHelper.closeLayout(String.valueOf(mCurrentOpenedPosition));

                    mItemAction.onNext(new EventMenuAction(
                            0,
                            event
                    ));
                }
            });

        }
    }

    /**
     * CESF card: a message menu chosen by which contact details exist, a done button, a
     * remind-later menu and a row tap.
     */
    private void initEventCESF(EventViewHolderCESF eventViewHolder, final int position) {
        EventsItem event = mItems.get(position);
        if (event != null) {
            binderHelper.bind(eventViewHolder.mSwipeLayout, String.valueOf(position));

            UiUtils.cleanUp(eventViewHolder.mItemIcon);
            UiUtils.cleanUp(eventViewHolder.mStatus);
            UiUtils.cleanUp(eventViewHolder.mTitle);
            UiUtils.cleanUp(eventViewHolder.mIdentity);
            UiUtils.cleanUp(eventViewHolder.mTime);

            int icon = event.getEventListIcon();
            if (icon != -1)
                eventViewHolder.mItemIcon.setImageResource(icon);
            eventViewHolder.mStatus.setImageResource(event.getCesfIdentityImage());
            eventViewHolder.mTitle.setText(event.getEventListTitle());
            eventViewHolder.mIdentity.setText(event.getEventItemIdentityDescription());

            // Same date handling as the message card.
            try {
                Date date = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", event.getCreatedOn());
                SimpleDateFormat sdf = new SimpleDateFormat("MMM, dd h:mm a", Locale.getDefault());
                String parsedDate = sdf.format(date);
                eventViewHolder.mTime.setText(parsedDate);
            } catch (ParseException e) {
            }


            // Records this row as the open one when its swipe menu opens.
            eventViewHolder.mSwipeLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
                @Override
                public void onClosed(SwipeRevealLayout layout) {

                }

                @Override
                public void onOpened(SwipeRevealLayout layout) {
                    mCurrentOpenedPosition = position;
                }

                @Override
                public void onSlide(SwipeRevealLayout layout, float slideOffset) {

                }

            });


            // Whether the e-mail and the phone are empty decides which of the four message-menu
            // set-ups below is used.
            boolean isEmail = !RawTextUtils.isEmpty(event.getState().getContactEmail());
            boolean isSms = !RawTextUtils.isEmpty(event.getState().getContactPhone());

            // recycled holders may have the message button hidden
            eventViewHolder.mEventMessage.setVisibility(View.VISIBLE);
            // Both contacts present: a combined menu whose item tags are 0 for SMS and 1 for
            // e-mail, which emit codes 6 and 5.
            if (isEmail && isSms) {
                eventViewHolder.menuMessage = getMessageMenu(mModel.getActivity(), mModel.getActivity(), new OnMenuItemClickListener<PowerMenuItem>() {
                    @Override
                    public void onItemClick(int position, PowerMenuItem item) {

                        switch ((int) item.getTag()) {
                            case 0: // SMS
                                mItemAction.onNext(new EventMenuAction(
                                        6,
                                        event
                                ));
                                break;

                            case 1: // e-mail
                                mItemAction.onNext(new EventMenuAction(
                                        5,
                                        event
                                ));
                                break;
                        }
                        // The menu is held on the holder so the listener can dismiss it after any
                        // choice, including a tag it does not handle.
                        eventViewHolder.menuMessage.dismiss();
                    }
                });
            } else if (isEmail) {
                // E-mail only: just tag 1 is acted on, emitting code 5.
                eventViewHolder.menuMessage = getEMAILMenu(mModel.getActivity(), mModel.getActivity(), new OnMenuItemClickListener<PowerMenuItem>() {
                    @Override
                    public void onItemClick(int position, PowerMenuItem item) {
                        if ((int) item.getTag() == 1)
                            mItemAction.onNext(new EventMenuAction(
                                    5,
                                    event
                            ));
                        eventViewHolder.menuMessage.dismiss();
                    }
                });
            } else if (isSms) {
                // SMS only: just tag 0 is acted on, emitting code 6.
                eventViewHolder.menuMessage = getSMSMenu(mModel.getActivity(), mModel.getActivity(), new OnMenuItemClickListener<PowerMenuItem>() {
                    @Override
                    public void onItemClick(int position, PowerMenuItem item) {
                        if ((int) item.getTag() == 0)
                            mItemAction.onNext(new EventMenuAction(
                                    6,
                                    event
                            ));
                        eventViewHolder.menuMessage.dismiss();
                    }
                });
            } else {
                // No contact: the menu is cleared so a menu left from a recycled holder cannot
                // open, and the button is hidden.
                eventViewHolder.menuMessage = null;
                eventViewHolder.mEventMessage.setVisibility(View.GONE);
            }

            eventViewHolder.mEventMessage.setOnClickListener(null);
            eventViewHolder.mEventMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check covers the no-contact case, where no menu was built.
                    if (eventViewHolder.menuMessage != null)
                        eventViewHolder.menuMessage.showAsDropDown(eventViewHolder.mEventMessage, 0, 0);
                }
            });


            eventViewHolder.mEventDone.setOnClickListener(null);
            eventViewHolder.mEventDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same done action as the welcome and content cards.
                    mItemAction.onNext(new EventMenuAction(
                            1,
                            event,
                            "ResolveState",
                            NowWhatScope.NowWhatRemindMe.REMIND_1,
                            event.getCesfNextState()
                    ));
                }
            });

            // Remind-later menu: tags 0, 1 and 2 emit codes 2, 3 and 4 with REMIND_1, REMIND_3 and
            // REMIND_7. Each carries the current step from getState().getStep(), not the next CESF
            // state used by the done button. Any other tag only dismisses the menu.
            eventViewHolder.menuEvent = getEventMenu(mModel.getActivity(), mModel.getActivity(), new OnMenuItemClickListener<PowerMenuItem>() {
                @Override
                public void onItemClick(int position, PowerMenuItem item) {

                    switch ((int) item.getTag()) {
                        case 0: // remind later, one day
                            mItemAction.onNext(new EventMenuAction(
                                    2,
                                    event,
                                    "ResolveState",
                                    NowWhatScope.NowWhatRemindMe.REMIND_1,
                                    event.getState().getStep()
                            ));

                            break;
                        case 1: // three days
                            mItemAction.onNext(new EventMenuAction(
                                    3,
                                    event,
                                    "ResolveState",
                                    NowWhatScope.NowWhatRemindMe.REMIND_3,
                                    event.getState().getStep()
                            ));
                            break;
                        case 2: // one week
                            mItemAction.onNext(new EventMenuAction(
                                    4,
                                    event,
                                    "ResolveState",
                                    NowWhatScope.NowWhatRemindMe.REMIND_7,
                                    event.getState().getStep()
                            ));
                            break;
                    }
                    eventViewHolder.menuEvent.dismiss();
                }
            });

            eventViewHolder.mEventMore.setOnClickListener(null);
            eventViewHolder.mEventMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // menuEvent is rebuilt on every bind just above, so it is set whenever this
                    // listener runs.
                    eventViewHolder.menuEvent.showAsDropDown(eventViewHolder.mEventMore, 0, 0);
                }
            });

            eventViewHolder.mClickable.setOnClickListener(null);
            eventViewHolder.mClickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes any open swipe menu before reporting the row tap as code 0.
                    if (!eventViewHolder.mSwipeLayout.isClosed())
                        binderHelper.closeLayout(String.valueOf(mCurrentOpenedPosition));

                    mItemAction.onNext(new EventMenuAction(
                            0,
                            event
                    ));
                }
            });
        }

    }

    /**
     * Returns the item's numeric type id, which onCreateViewHolder maps to a layout.
     */
    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getItemTypeID();
    }

    /**
     * An out-of-range position gives null instead of throwing, which onBindViewHolder treats as
     * nothing to bind.
     */
    @Override
    public EventsItem getItem(int position) {
        EventsItem item = null;
        try {
            item = mItems.get(position);
        } catch (IndexOutOfBoundsException e) {
        }
        return item;
    }

    /**
     * Returns the live list, not a copy, so changes made through it are not announced to the
     * RecyclerView.
     */
    @Override
    public List<EventsItem> getItems() {
        return mItems;
    }


    @Override
    public int getItemCount() {
        // Zero before setData has created the list.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Appends, then rebinds all rows through notifyDataSetChanged rather than a single insert
     * notification.
     */
    @Override
    public void addItem(EventsItem item) {
        if (mItems.add(item)) {
            notifyDataSetChanged();
        }
    }

    /**
     * Inserts at the top and notifies only that row. It shares a monitor with setData, resetMenu
     * and updateOrAddItem, which calls it for unknown items.
     */
    @Override
    public synchronized void addFirst(EventsItem item) {
        mItems.add(0, item);
        notifyItemInserted(0);
    }

    /**
     * getItemCount gives the current size, so the insert lands at the end; with 4 items it goes to
     * index 4.
     */
    @Override
    public void addLast(EventsItem item) {
        int position = getItemCount();
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Valid positions run from 0 to the size inclusive. With 3 items, position 3 appends, while
     * position 4 throws inside ArrayList and is dropped with no notification.
     */
    @Override
    public void addItem(EventsItem item, int position) {
        try {
            mItems.add(position, item);
            notifyItemInserted(position);
        } catch (IndexOutOfBoundsException e) {
            // position out of range
        }
    }

    /**
     * The index is read before removal, because remove shifts later items. remove(Object) drops
     * the first equal element, which is the one indexOf found; deleting B from A, B, C notifies
     * position 1. An absent item sends nothing.
     */
    @Override
    public void deleteItem(EventsItem item) {
        int position = mItems.indexOf(item);
        if (mItems.remove(item)) {
            notifyItemRemoved(position);
        }
    }

    /**
     * True only when the list holds no items.
     */
    public boolean isEmptyList() {
        return !(mItems.size() != 0);
    }

    /**
     * Finds the stored item equal to the argument, replaces it with the argument and rebinds just
     * that row. An argument with no equal stored item is ignored.
     */
    public void updateItem(EventsItem items) {
        int position = mItems.indexOf(items);
        if (position != -1) {
            mItems.set(position, items);
            notifyItemChanged(position);
        }
    }

    /**
     * Updates an equal item in place, or inserts a new one at the top; before setData it only
     * logs. Any Throwable from either path is logged rather than propagated. Calling the
     * synchronized addFirst from here works because Java monitors are re-entrant.
     */
    public synchronized void updateOrAddItem(EventsItem item) {
        try {
            if (mItems != null) {
                int position = mItems.indexOf(item);
                if (position != -1) {
                    Timber.d("updateOrAddItem: UPDATE");
                    updateItem(item);
                } else {
                    Timber.d("updateOrAddItem: ADD");
                    addFirst(item);
                }
            } else {
                Timber.d("updateOrAddItem: EMPTY");
            }

        } catch (Throwable ex) {
            Timber.e(ex);
        }
    }
}
