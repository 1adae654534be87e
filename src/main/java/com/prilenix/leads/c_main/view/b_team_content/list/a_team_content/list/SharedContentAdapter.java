/*
 * Shows SharedContentModel items as image-and-title cards and reports taps through an injected
 * PublishSubject. The list is a single mutable field that the setter replaces and the insert and
 * delete methods change in place; each mutation is followed by a RecyclerView notification, either
 * for single rows or for the whole set. Binding depends on the Context captured when holders are
 * created, which RecyclerView always does before it binds a holder.
 */
package com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SharedContentModel;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.UiUtils;

public class SharedContentAdapter extends BaseSharedContentAdapter {
  /**
   * May be replaced by the caller's list, or by null, through setData; getItemCount and clearData
   * check for null, while the other methods read it directly.
   */
  private List<SharedContentModel> mItems = new ArrayList<>();
  /**
   * Receives the model of a tapped row; whoever built the adapter subscribes to it.
   */
  private final PublishSubject<SharedContentModel> mItemClicks;
  /**
   * Taken from the parent on every holder creation and later passed to ImageUtility when binding.
   */
  private Context mContext;

  public SharedContentAdapter(PublishSubject<SharedContentModel> itemClicks) {
    mItemClicks = itemClicks;
  }

  /**
   * Keeps the given reference, so later changes made here also appear in the caller's list, and
   * redraws every row.
   */
  public void setData(List<SharedContentModel> data) {
    this.mItems = data;
    notifyDataSetChanged();
  }

  public void clearData() {
    if (mItems != null) {
      // Size is read before the loop because each removal shrinks the list; with 3 items the head
      // is removed three times, then a single notifyItemRangeRemoved(0, 3) follows.
      int size = mItems.size();
      if (size > 0) {
        for (int i = 0; i < size; i++) {
          mItems.remove(0);
        }
        notifyItemRangeRemoved(0, size);
      }
    }
  }

  @Override
  public CardContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    mContext = parent.getContext();

    return new CardContentViewHolder(
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.view_holder_card_content, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Holders of any other type are left untouched.
    if (holder instanceof BaseSharedContentAdapter.CardContentViewHolder) {
      CardContentViewHolder viewHolder = (CardContentViewHolder) holder;
      final SharedContentModel organizationDetails = mItems.get(position);

      if (organizationDetails != null) {
        UiUtils.cleanUp(viewHolder.getImage());
        // A default avatar is swapped for a fixed placeholder URL; any other thumbnail URL is
        // loaded as given.
        if (organizationDetails.isDefaultAvatar(organizationDetails.getThumbnailUrl())){
          ImageUtility.load(mContext, "https://storage.example/team-files/empty_team.png", viewHolder.getImage(),
              2);
        }else {
          ImageUtility.load(mContext, organizationDetails.getThumbnailUrl(), viewHolder.getImage(),
              2);
        }
        viewHolder.getDescription().setText(organizationDetails.getTitle());
        // A new listener replaces the previous one on each bind and captures this row's model, so
        // a tap emits the item that was bound last to the holder.
        viewHolder.getClick().setOnClickListener(new View.OnClickListener(){
          @Override public void onClick(View view) {
            mItemClicks.onNext(organizationDetails);
          }
        });
      }
    }
  }

  /**
   * Throws IndexOutOfBoundsException for a position outside 0 to size-1.
   */
  public Object getItem(int position) {
    return mItems.get(position);
  }

  @Override
  public int getItemViewType(int position) {
    // Delegating to the default means every row shares one view type and therefore one layout.
    return super.getItemViewType(position);
  }

  public List<SharedContentModel> getItems() {
    return mItems;
  }

  @Override public int getItemCount() {
    return mItems == null ? 0 : mItems.size();
  }

  /**
   * Appends, then redraws the whole list instead of animating a single insertion.
   */
  public void addItem(SharedContentModel entityDefaultItem) {
    if (mItems.add(entityDefaultItem)){
      notifyDataSetChanged();
    }
  }

  @Override public void addLast(SharedContentModel entityDefaultItem) {
    // Inserting at the current count places the item at the end: with 4 items it goes to index 4
    // and notifyItemInserted(4) is sent.
    final int count = getItemCount();
    mItems.add(count, entityDefaultItem);
    notifyItemInserted(count);
  }

  @Override public void addFirst(SharedContentModel entityDefaultItem) {
    final int first = 0;
    mItems.add(first, entityDefaultItem);
    notifyItemInserted(first);
  }

  @Override public void addItem(final SharedContentModel entityDefaultItem, final int position) {
    // List.add accepts 0 to size; a position of 7 in a 5-item list throws, is swallowed, and
    // leaves both the list and the view unchanged.
    try {
      mItems.add(position, entityDefaultItem);
      notifyItemInserted(position);
    } catch (IndexOutOfBoundsException ignored) {
    }
  }

  @Override public void deleteItem(SharedContentModel entityDefaultItem) {
    // Removes the first element that equals the argument and redraws only if something was
    // actually removed.
    if (mItems.remove(entityDefaultItem)){
      notifyDataSetChanged();
    }
  }

}
