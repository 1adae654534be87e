/*
 * Defines the adapter contract for a RecyclerView list of SharedContentModel items, together with
 * the view holder its rows use. The view holder looks up the clickable overlay, container, image
 * and description views once, when the row is inflated, and exposes three of them through getters.
 * Subclasses own the backing list and implement replacing, clearing, reading, inserting at the
 * front, end or an index, and deleting, as well as binding a model into a holder.
 */
package com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SharedContentModel;

import java.util.List;

public abstract class BaseSharedContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Holds the row's child views found once at construction, so binding can reuse them instead of
   * searching the view tree again for every recycled row.
   */
  public static class CardContentViewHolder extends RecyclerView.ViewHolder {
    final LinearLayout mBase;
    final ImageView mImage;
    final TextView mDescription;
    final View mClick;

    public CardContentViewHolder(View view) {
      super(view);
      // The click overlay is the view that receives the tap listener during binding, not the row
      // root.
      mClick = view.findViewById(R.id.v_clickListener);
      mBase = view.findViewById(R.id.base);
      mImage = view.findViewById(R.id.iv_avatar);
      mDescription = view.findViewById(R.id.tv_description);
    }

    public ImageView getImage() {
      return mImage;
    }

    public TextView getDescription() {
      return mDescription;
    }

    public View getClick() {
      return mClick;
    }
  }

  /**
   * Replaces the whole data set; a subclass decides whether the passed list is kept or copied.
   */
  public abstract void setData(List<SharedContentModel> data);

  public abstract void clearData();

  public abstract List<SharedContentModel> getItems();

  /**
   * Returns Object rather than the model type, so callers must cast.
   */
  public abstract Object getItem(int position);

  public abstract void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position);

  public abstract void addItem(SharedContentModel model);

  /**
   * Inserts at an index; a subclass decides what happens with an out-of-range position.
   */
  public abstract void addItem(SharedContentModel model, int position);

  public abstract void addLast(SharedContentModel model);

  public abstract void addFirst(SharedContentModel model);

  public abstract void deleteItem(SharedContentModel model);
}
