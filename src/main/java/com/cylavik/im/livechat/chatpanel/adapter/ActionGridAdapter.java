/*
 * Feeds a grid of action items, each drawn as an icon and a name from a reused item layout. The
 * list is set through setData, which does not notify the view, so the caller must refresh the grid
 * after replacing it. The clickable flag only chooses which of each item's two image resources is
 * drawn, and setClickable triggers a full rebind.
 */
package com.cylavik.im.livechat.chatpanel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylavik.im.livechat.R;
import com.cylavik.im.livechat.chatpanel.data.ActionItemData;

import java.util.List;

/**
 * Grid adapter for action items. When not clickable it shows each item's disabled image instead of
 * its normal image.
 */
public class ActionGridAdapter extends BaseAdapter {

    private List<ActionItemData> mData;
    /**
     * Starts true, so items show their normal image until setClickable(false) is called.
     */
    private boolean mIsClickable = true;

    public ActionGridAdapter() {
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid can be attached before setData.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled views reuse their cached holder, so findViewById runs only once for each
        // inflated item.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dealer_action_grid_item, null);
            holder.actionImg = convertView.findViewById(R.id.action_img);
            holder.actionName = convertView.findViewById(R.id.action_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ActionItemData data = mData.get(position);
        // A null item is skipped, so a recycled view keeps the previous item's name and image.
        if (data != null) {
            holder.actionName.setText(data.actionName);
            // When not clickable the disabled resource is used; if the chosen resource is null,
            // the image left over from recycling stays.
            Integer imgRes = mIsClickable ? data.actionImgRes : data.actionImgResDis;
            if (imgRes != null) {
                holder.actionImg.setImageResource(imgRes);
            }
        }
        return convertView;
    }

    public void setData(List<ActionItemData> data) {
        mData = data;
    }

    public List<ActionItemData> getData() {
        return mData;
    }

    /**
     * Redraws only on an actual change, to avoid needless rebinds.
     */
    public void setClickable(boolean clickable) {
        if (mIsClickable != clickable) {
            mIsClickable = clickable;
            notifyDataSetChanged();
        }
    }

    public boolean isClickable() {
        return mIsClickable;
    }

    public class ViewHolder {
        ImageView actionImg;
        TextView actionName;
    }
}
