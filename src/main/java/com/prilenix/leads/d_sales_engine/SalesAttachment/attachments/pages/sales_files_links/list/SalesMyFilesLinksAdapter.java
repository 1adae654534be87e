/*
 * Shows file and link items in a RecyclerView and turns taps on each row into
 * SalesContentActionModel events, pushed into a PublishSubject that the caller supplies and
 * subscribes to. The tab number fixed at construction decides how a normal row is bound: as a path
 * with a MIME subtype label, or as a named link with a copy icon. A row whose type equals the
 * AFFILIATE_LINK_TYPE string is bound its own way whatever the tab. The add, delete and clear
 * methods edit the backing list in place, and each is followed by the matching RecyclerView
 * notification.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.sales.Params;
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesContentItem;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kom.raw.base_app.utilits.RawTextUtils;

import timber.log.Timber;

public class SalesMyFilesLinksAdapter extends BaseSalesMyFilesLinksAdapter {

    /**
     * Starts empty; setData swaps in the caller's own list object, so later edits here also change
     * that list. A null list gives a count of zero.
     */
    private List<SalesContentItem> mItems;

    private final PublishSubject<SalesContentActionModel> mItemClicks;

    private final int mTabID;

    public SalesMyFilesLinksAdapter(int tab,
                                    PublishSubject<SalesContentActionModel> itemClicks) {
        mItems = new ArrayList<>();
        mItemClicks = itemClicks;
        mTabID = tab;
    }

    @Override
    public void setData(List<SalesContentItem> data) {
        mItems = data;
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        if (mItems != null) {
            int size = mItems.size();
            if (size > 0) {
                // Clearing through subList empties the same list object in place.
                // notifyItemRangeRemoved(0, size) then lets RecyclerView animate every row out;
                // for 3 items it reports positions 0 to 2 as removed.
                mItems.subList(0, size).clear();
                notifyItemRangeRemoved(0, size);
            }
        }
    }

    @Override
    public BaseSalesMyFilesLinksAdapter.CardContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_sales_my_content, parent, false);

        return new BaseSalesMyFilesLinksAdapter.CardContentViewHolder(view);
    }

    // Action codes: 0 delete, 1 share, 2 edit. Tab 0 lists files, tab 1 lists links.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are reused across rows, which is why visibility and listeners are reset below on
        // each bind. Any view property left unset keeps whatever the previous row showed.
        if (holder instanceof BaseSalesMyFilesLinksAdapter.CardContentViewHolder) {
            BaseSalesMyFilesLinksAdapter.CardContentViewHolder cardHolder = (BaseSalesMyFilesLinksAdapter.CardContentViewHolder) holder;
            SalesContentItem item = mItems.get(position);

            if (item != null) {
                String type = item.getType();
                // The check is an exact, case-sensitive match against the resource string.
                boolean typeAffiliate = !RawTextUtils.isEmpty(type)
                        && Objects.equals(type, SingletonContext.Companion.getString(R.string.AFFILIATE_LINK_TYPE));

                if (typeAffiliate) {
                    cardHolder.getExtension().setVisibility(View.GONE);

                    cardHolder.getDelete().setVisibility(View.GONE);

                    // The row area edits nothing here; a listener from a normal row is cleared.
                    cardHolder.getClickable().setOnClickListener(null);

                    // Affiliate rows offer copy, reporting action 1, and a title tap, reporting
                    // action 2. The delete icon stays hidden, so action 0 never comes from these
                    // rows.
                    cardHolder.getCopy().setVisibility(View.VISIBLE);
                    cardHolder.getCopy().setOnClickListener(null);
                    cardHolder.getCopy().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mItemClicks.onNext(new SalesContentActionModel(item,
                                    1,
                                    position));
                        }
                    });

                    // The title shows a fixed resource string rather than the item's value, so
                    // every affiliate row reads the same.
                    cardHolder.getTitle().setText(SingletonContext.Companion.getString(R.string.salesflow_challenge));
                    cardHolder.getTitle().setOnClickListener(null);
                    cardHolder.getTitle().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mItemClicks.onNext(new SalesContentActionModel(item,
                                    2,
                                    position));
                        }
                    });
                } else {
                    // The title of a normal row takes no click of its own, so a tap on it reaches
                    // the row area below; a listener from an affiliate row is cleared.
                    cardHolder.getTitle().setOnClickListener(null);
                    // setOnClickListener(null) leaves a view clickable, and an affiliate binding
                    // made the title clickable, so this call is what lets taps fall through to the
                    // row area.
                    cardHolder.getTitle().setClickable(false);

                    switch (mTabID) {
                        case 0: {
                            cardHolder.getTitle().setText(item.getValue());
                            // START ellipsizing cuts the front of a long path so the file name
                            // stays visible. For /storage/emulated/0/Download/report.pdf, a narrow
                            // row keeps the part ending in report.pdf.
                            cardHolder.getTitle().setEllipsize(TextUtils.TruncateAt.START);

                            // The label is only the MIME subtype, for example pdf for report.pdf;
                            // see getDocumentType.
                            cardHolder.getExtension().setText(getDocumentType(item.getValue()));
                            cardHolder.getExtension().setVisibility(View.VISIBLE);

                            break;
                        }
                        case 1: {
                            Params params = item.getParams();

                            cardHolder.getTitle().setEllipsize(TextUtils.TruncateAt.END);

                            // A link shows its params name when one is set and otherwise its raw
                            // value, ellipsized at the end.
                            if ((params != null) && !RawTextUtils.isEmpty(params.getName())) {
                                cardHolder.getTitle().setText(params.getName());
                            } else {
                                cardHolder.getTitle().setText(item.getValue());
                            }

                            cardHolder.getExtension().setVisibility(View.GONE);
                            break;
                        }
                        // Any other tab number leaves the title text and the extension as the
                        // recycled view had them; the copy icon below behaves the same way.
                        default:
                            break;
                    }

                    cardHolder.getClickable().setOnClickListener(null);
                    cardHolder.getClickable().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Timber.d("CLICK");
                            mItemClicks.onNext(new SalesContentActionModel(item,
                                    2,
                                    position));
                        }
                    });

                    cardHolder.getDelete().setVisibility(View.VISIBLE);
                    cardHolder.getDelete().setOnClickListener(null);
                    cardHolder.getDelete().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Timber.d("CLICK");
                            mItemClicks.onNext(new SalesContentActionModel(item,
                                    0,
                                    position));
                        }
                    });

                    // Only tab 1 shows the copy icon. Tab 0 hides it, so a holder recycled from a
                    // link row does not keep showing it.
                    switch (mTabID) {
                        case 0: {
                            cardHolder.getCopy().setVisibility(View.GONE);
                            break;
                        }
                        case 1: {
                            cardHolder.getCopy().setVisibility(View.VISIBLE);
                            cardHolder.getCopy().setOnClickListener(null);
                            cardHolder.getCopy().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mItemClicks.onNext(new SalesContentActionModel(item,
                                            1,
                                            position));
                                }
                            });
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Derives a short type label from the path. A directory yields vnd.android.document/directory;
     * a name with no dot, or an extension MimeTypeMap does not know, yields
     * application/octet-stream; a known extension yields only the part after the slash.
     * isDirectory reads the file system, so a path that does not exist is treated as a file.
     */
    public String getDocumentType(String path) {
        File file = new File(path);

        if (file.isDirectory()) {
            return "vnd.android.document/directory";
        }

        String filename = file.getName();
        String ext = null;
        // The last dot counts, so archive.tar.gz gives gz. Only the file name is searched, so a
        // dot in a parent folder is ignored.
        int index = filename.lastIndexOf('.');

        if (index >= 0) {
            ext = filename.substring(index + 1);
        } else {
            return "application/octet-stream";
        }

        // A known extension maps to a full type, for example pdf to application/pdf, which the
        // steps below cut down to pdf.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);

        if (type == null) {
            return "application/octet-stream";
        }

        index = type.lastIndexOf('/');

        if (index >= 0) {
            String subtype = type.substring(index + 1);

            if (!RawTextUtils.isEmpty(subtype)) {
                type = subtype;
            }
        }

        return type;
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public List<SalesContentItem> getItems() {
        return mItems;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public void addItem(SalesContentItem item) {
        // Appends the item and redraws every row, unlike addLast, which notifies only the new
        // position.
        if (mItems.add(item))
            notifyDataSetChanged();
    }

    @Override
    public void addLast(SalesContentItem item) {
        // Inserting at the current size appends: with 4 items, the new one lands at position 4 and
        // only position 4 is reported as inserted.
        int pos = getItemCount();
        mItems.add(pos, item);

        notifyItemInserted(pos);
    }

    @Override
    public void addFirst(SalesContentItem item) {
        mItems.add(0, item);
        notifyItemInserted(0);
    }

    @Override
    public void addItem(SalesContentItem item, int position) {
        try {
            // An out-of-range position throws before any notification, and the exception is
            // swallowed, so the list and display stay unchanged. With 4 items, position 5 adds
            // nothing, while position 4 appends.
            mItems.add(position, item);
            notifyItemInserted(position);
        } catch (IndexOutOfBoundsException e) {

        }
    }

    @Override
    public void deleteItem(SalesContentItem item) {
        // Removes only the first element equal to item (by equals) and redraws all rows; an absent
        // item changes nothing.
        if (mItems.remove(item))
            notifyDataSetChanged();
    }

}
