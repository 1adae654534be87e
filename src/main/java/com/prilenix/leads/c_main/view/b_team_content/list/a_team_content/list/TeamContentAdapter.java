/*
 * Shows Team items as image-and-name cards and forwards taps through an injected PublishSubject.
 * The list is a single mutable field that setData replaces and the insert and delete methods
 * change in place, each followed by a RecyclerView notification for one row or for the whole set.
 * Image loading during binding uses the Context stored when holders are created.
 */
package com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.UiUtils;

public class TeamContentAdapter extends BaseTeamContentAdapter {
  /**
   * Becomes whatever list setData receives, null included; only getItemCount and clearData check
   * for null.
   */
  private List<Team> mItems = new ArrayList<>();
  /**
   * Tapped teams are pushed here for the adapter's owner to handle.
   */
  private final PublishSubject<Team> mItemClicks;
  /**
   * Refreshed on every holder creation and used when loading images during binding.
   */
  private Context mContext;

  public TeamContentAdapter(PublishSubject<Team> itemClicks) {
    mItemClicks = itemClicks;
  }

  /**
   * Stores the given reference without copying it and redraws every row.
   */
  public void setData(List<Team> data) {
    this.mItems = data;
    notifyDataSetChanged();
  }

  public void clearData() {
    if (mItems != null) {
      // Captured before removing, because each remove(0) shortens the list; with 2 teams the loop
      // runs twice and notifyItemRangeRemoved(0, 2) follows.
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
    // Binds only holders of this adapter's own type.
    if (holder instanceof BaseTeamContentAdapter.CardContentViewHolder) {
      CardContentViewHolder viewHolder = (CardContentViewHolder) holder;
      final Team organizationDetails = mItems.get(position);

      if (organizationDetails != null) {
        UiUtils.cleanUp(viewHolder.getImage());
        // A default avatar is replaced by a fixed placeholder URL; other image URLs are loaded
        // unchanged.
        if (organizationDetails.isDefaultAvatar(organizationDetails.getImageUrl())){
          ImageUtility.load(mContext, "https://storage.example/team-files/empty_team.png", viewHolder.getImage(),
              2);
        }else {
          ImageUtility.load(mContext, organizationDetails.getImageUrl(), viewHolder.getImage(),
              2);
        }
        viewHolder.getDescription().setText(organizationDetails.getName());
        // Set on every bind, replacing the earlier listener, and captures the team bound at that
        // moment.
        viewHolder.getClick().setOnClickListener(new View.OnClickListener(){
          @Override public void onClick(View view) {
            mItemClicks.onNext(organizationDetails);
          }
        });
      }
    }
  }

  /**
   * Positions outside 0 to size-1 throw IndexOutOfBoundsException.
   */
  public Object getItem(int position) {
    return mItems.get(position);
  }

  @Override
  public int getItemViewType(int position) {
    // All rows report the default view type, so one layout serves every item.
    return super.getItemViewType(position);
  }

  public List<Team> getItems() {
    return mItems;
  }

  @Override public int getItemCount() {
    return mItems == null ? 0 : mItems.size();
  }

  /**
   * Appends the team and redraws everything rather than a single row.
   */
  public void addItem(Team entityDefaultItem) {
    if (mItems.add(entityDefaultItem)){
      notifyDataSetChanged();
    }
  }

  @Override public void addLast(Team entityDefaultItem) {
    // The current count is the end index: a list of 2 receives the team at index 2, followed by
    // notifyItemInserted(2).
    final int count = getItemCount();
    mItems.add(count, entityDefaultItem);
    notifyItemInserted(count);
  }

  @Override public void addFirst(Team entityDefaultItem) {
    final int first = 0;
    mItems.add(first, entityDefaultItem);
    notifyItemInserted(first);
  }

  @Override public void addItem(final Team entityDefaultItem, final int position) {
    // An index outside 0 to size throws inside List.add, is ignored, and nothing is inserted or
    // notified.
    try {
      mItems.add(position, entityDefaultItem);
      notifyItemInserted(position);
    } catch (IndexOutOfBoundsException ignored) {
    }
  }

  @Override public void deleteItem(Team entityDefaultItem) {
    // Only the first equal element is removed; the redraw happens only when a removal actually
    // took place.
    if (mItems.remove(entityDefaultItem)){
      notifyDataSetChanged();
    }
  }

}
