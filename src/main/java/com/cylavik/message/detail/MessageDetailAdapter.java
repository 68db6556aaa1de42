/*
 * Feeds a ListView from a list of message models that it shares with the caller. Each row's layout
 * is chosen by the show factory from its model, and a recycled row's view holder is rebound to the
 * model at the new position.
 */
package com.cylavik.message.detail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cylavik.message.base.MessageConfigFactory;
import com.cylavik.message.base.MessageShowFactory;
import com.cylavik.message.model.PackMessagelistModel;
import com.cylavik.message.show.MessageShowViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailAdapter extends BaseAdapter {
    private Activity mActivity;
    private List<PackMessagelistModel> mModels = new ArrayList<>();

    public MessageDetailAdapter(Activity activity, List<PackMessagelistModel> models) {
        mActivity = activity;
        // Keeps the caller's list itself, replacing the empty list from the field initializer.
        // Rows the caller adds appear after notifyDataSetChanged.
        mModels = models;
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public Object getItem(int position) {
        return getModel(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift when earlier rows are removed.
        return position;
    }

    public PackMessagelistModel getModel(int position) {
        return mModels.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every getItemViewType result to be at least 0 and below this count.
        return MessageConfigFactory.configCount;
    }

    @Override
    public int getItemViewType(int position) {
        return MessageShowFactory.getShowType(mModels.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageShowViewHolder showViewHolder;
        PackMessagelistModel model = mModels.get(position);
        // New rows come from the factory with the holder already stored as the tag. A recycled
        // convertView has the same view type, so its tag holds a matching holder.
        if (convertView == null) {
            convertView = MessageShowFactory.createView(mActivity, model);
            showViewHolder = (MessageShowViewHolder) convertView.getTag();
        } else {
            showViewHolder = (MessageShowViewHolder) convertView.getTag();
        }
        // The holder gets the row position before the model is applied.
        showViewHolder.setType(position);
        showViewHolder.setModel(model);
        return convertView;
    }
}
