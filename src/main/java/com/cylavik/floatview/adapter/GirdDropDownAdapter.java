/*
 * Backs a drop-down list of text choices. It inflates item_select_type rows and marks the row at
 * selectedPosition with the selected colour and a checkmark drawable after the text. getView
 * recycles rows through a ViewHolder kept in the view tag. bindItem restyles every bound row, so a
 * recycled row drops an earlier checkmark. setSelectedPosition stores the new index and asks the
 * list to rebind.
 */
package com.cylavik.floatview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylavik.floatview.R;

import java.util.List;

/**
 * 简单的筛选列表，使用ListView
 */
public class GirdDropDownAdapter extends BaseAdapter {

  private Context context;
  private List<String> items;
  /**
   * Index of the checked row; 0 checks the first item by default. At -1, bindItem sets only the
   * text and leaves the colour and drawable as the recycled row had them.
   */
  private int selectedPosition = 0;

  public GirdDropDownAdapter(Context context, List<String> items) {
    this.context = context;
    this.items = items;
  }

  static class ViewHolder {
    TextView label;

    ViewHolder(View view) {
      label = (TextView) view.findViewById(R.id.tv_item);
    }
  }

  private void bindItem(int position, ViewHolder holder) {
    holder.label.setText(items.get(position));
    if (selectedPosition != -1) {
      if (selectedPosition == position) {
        holder.label.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
        holder.label.setCompoundDrawablesWithIntrinsicBounds(null, null,
            context.getResources().getDrawable(R.drawable.drop_down_checked), null);
      } else {
        holder.label.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
        holder.label.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      }
    }
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  public void setSelectedPosition(int position) {
    selectedPosition = position;
    // Makes the list call getView for visible rows, so the old and new selection both redraw.
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int i) {
    return null;
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    ViewHolder holder;
    // A recycled row already carries the holder set in its tag below, so findViewById runs once
    // per inflated row.
    if (view != null) {
      holder = (ViewHolder) view.getTag();
    } else {
      view = LayoutInflater.from(context).inflate(R.layout.item_select_type, null);
      holder = new ViewHolder(view);
      view.setTag(holder);
    }

    bindItem(position, holder);
    return view;
  }
}
