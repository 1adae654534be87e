/*
 * Defines the adapter contract for a RecyclerView list of Team items, together with the view
 * holder its rows use. The view holder resolves the clickable overlay, container, image and
 * description views once, when the row is inflated, and exposes three of them through getters.
 * Subclasses own the backing list and implement replacing, clearing, reading, inserting at the
 * front, end or an index, and deleting, as well as binding a team into a holder.
 */
package com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;

import java.util.List;

public abstract class BaseTeamContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Caches the row's child views at construction so every later bind of a recycled row reuses the
   * same references.
   */
  public static class CardContentViewHolder extends RecyclerView.ViewHolder {
    final LinearLayout mBase;
    final ImageView mImage;
    final TextView mDescription;
    final View mClick;

    public CardContentViewHolder(View view) {
      super(view);
      // The click overlay, not the row root, is the view that receives the tap listener.
      mClick = view.findViewById(R.id.v_clickListener);
      mBase = view.findViewById(R.id.base);
      mImage = view.findViewById(R.id.iv_avatar);
      mDescription = view.findViewById(R.id.tv_description);

      SingletonContext.getDimenPixel(R.dimen.margin_x2);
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
   * Replaces the whole data set; whether the list is kept or copied is up to the subclass.
   */
  public abstract void setData(List<Team> data);

  public abstract void clearData();

  public abstract List<Team> getItems();

  /**
   * Typed as Object, so callers must cast the returned element.
   */
  public abstract Object getItem(int position);

  public abstract void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position);

  public abstract void addItem(Team model);

  /**
   * Index insertion; how an out-of-range position is treated is left to the subclass.
   */
  public abstract void addItem(Team model, int position);

  public abstract void addLast(Team model);

  public abstract void addFirst(Team model);

  public abstract void deleteItem(Team model);
}
