/*
 * Backs the settings ListView with one row per setting item, each showing a title, an on/off icon
 * and a divider. A tap on the icon flips the item's value in place and then reports the item to a
 * ToggleSettingListener, which MessageSettingActivity implements to send the save. Apart from
 * this, the adapter reads items directly from the list it was given.
 */
package com.cylavik.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.network.model.MsgSettingInfoModel;
import com.cylavik.message.R;

import java.util.List;

public class MessageSettingAdapter extends BaseAdapter {

    /**
     * Held by reference rather than copied, so changes to the items, such as toggles, show up on
     * the next redraw.
     */
    private List<MsgSettingInfoModel.MsgSettingInfoItem> items;

    private ToggleSettingListener listener;

    private Context context;

    public MessageSettingAdapter(Context context, List<MsgSettingInfoModel.MsgSettingInfoItem> items,
                                 ToggleSettingListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a new view is inflated only when none is passed in, and its holder is
        // kept in the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_setting, null);
            bindHolderViews(convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MsgSettingInfoModel.MsgSettingInfoItem itemInfo = items.get(position);
        holder.titleView.setText(itemInfo.mTitle);
        Drawable drawable = context.getResources().getDrawable(R.drawable.push_off);
        // Only the exact string "1" shows the on icon; any other value, null included, shows the
        // off icon.
        if ("1".equals(itemInfo.mValue)) {
            drawable = context.getResources().getDrawable(R.drawable.push_on);
        }
        holder.chooseView.setImageDrawable(drawable);
        // The last row hides its divider. With three items, position 2 gets GONE while positions 0
        // and 1 get VISIBLE.
        final int showDivider = position == items.size() - 1 ? View.GONE : View.VISIBLE;
        holder.dividerView.setVisibility(showDivider);

        // The item is stored in the icon's tag, so the click reads the item bound to this row at
        // tap time, even after the view is recycled.
        holder.chooseView.setTag(itemInfo);
        holder.chooseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgSettingInfoModel.MsgSettingInfoItem itemInfo = (MsgSettingInfoModel.MsgSettingInfoItem)v.getTag();
                // The value flips before the listener runs, so the listener sees the new value and
                // must flip it back if saving fails.
                itemInfo.toggleChooseValue();
                if (listener != null) {
                    listener.toggleSettingItem(itemInfo);
                }
            }
        });

        return convertView;
    }

    private void bindHolderViews(View convertView, ViewHolder holder) {
        holder.titleView = convertView.findViewById(R.id.tv_title);
        holder.chooseView = convertView.findViewById(R.id.iv_choose);
        holder.dividerView = convertView.findViewById(R.id.iv_divider);
    }

    static class ViewHolder {
        private TextView titleView;

        private ImageView chooseView;

        private ImageView dividerView;
    }

    public interface ToggleSettingListener {
        void toggleSettingItem(MsgSettingInfoModel.MsgSettingInfoItem item);
    }
}
