/*
 * Fills a grid of chat panel action cells from a list of ActionItemData, each cell showing a name,
 * an icon and an optional red dot. The list is held by reference and showRedDot changes its items
 * in place, so the caller's objects carry the flag too. A clickable flag switches every icon
 * between its normal form, from a URL or a resource, and the disabled resource.
 */
package com.cylavik.im.dealersdk.chatpanel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.chatpanel.data.ActionItemData;
import com.cylavik.im.image.ImageManager;
import com.cylavik.im.imsdk.utils.CommonUtils;

import java.util.List;

public class ActionGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<ActionItemData> mData;
    private boolean mIsClickable = true;


    public ActionGridAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // No data yet counts as an empty grid.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Views are recycled through the ViewHolder kept as the tag, so each bind below sets
            // every field it shows.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dealer_action_grid_item, null);
            holder.actionImg = convertView.findViewById(R.id.action_img);
            holder.actionName = convertView.findViewById(R.id.action_name);
            holder.redDot = convertView.findViewById(R.id.item_red_dot);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ActionItemData data = mData.get(position);
        if(data != null){
            holder.actionName.setText(data.actionName);
            // While clickable, a URL that CommonUtils does not treat as null is loaded through
            // ImageManager, otherwise actionImgRes is used; when not clickable only
            // actionImgResDis is shown.
            if (mIsClickable) {
                final String actionImgUrl = data.actionImgUrl;
                if(!CommonUtils.getInstance().isNull(actionImgUrl)){
                    ImageManager.loadImage(mContext, actionImgUrl, holder.actionImg);
                }else{
                    holder.actionImg.setImageResource(data.actionImgRes);
                }
            } else {
                holder.actionImg.setImageResource(data.actionImgResDis);
            }
            if(data.showRedDot){
                holder.redDot.setVisibility(View.VISIBLE);
            }else{
                holder.redDot.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Does not refresh the grid; call notifyDataSetChanged after replacing the list.
     */
    public void setData(List<ActionItemData> data) {
        mData = data;
    }

    public List<ActionItemData> getData() {
        return mData;
    }

    public void setClickable(boolean clickable) {
        // Refreshes only on an actual change, so repeating the same value costs no redraw.
        if (mIsClickable != clickable) {
            mIsClickable = clickable;
            notifyDataSetChanged();
        }
    }

    public boolean isClickable() {
        return mIsClickable;
    }

    /**
     * Updates just the first item whose actionId equals the given id, then stops; an unknown id
     * changes nothing and triggers no refresh.
     */
    public void showRedDot(String actionId, boolean show){
        if(mData == null || mData.isEmpty()){
            return;
        }
        for(ActionItemData actionItemData : mData){
            if(actionItemData != null && actionItemData.actionId.equals(actionId)){
                actionItemData.showRedDot = show;
                notifyDataSetChanged();
                break;
            }
        }
    }

    public class ViewHolder{
        ImageView actionImg;
        TextView actionName;
        View redDot;
    }

}
