/*
 * Backs a list of message groups through BaseAdapter. It keeps its own copy of the group list,
 * inflates rows and caches their child views in a private holder. Each row shows the title, unread
 * count, date and icon, plus the message body's subtitle. Titles of most groups lose their
 * trailing spaces and digits, but a fixed set of group ids keeps them unchanged.
 */
package com.cylavik.message.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.utils.PersonCenterUtil;
import com.oblalor.android.utils.TimeUtil;
import com.oblalor.android.utils.Utils;
import com.cylavik.message.R;
import com.cylavik.message.model.PackMessageGroupModel;

import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MessageGroupAdapter extends BaseAdapter {
    
    private Context context;
    
    /** 末尾空格和数字 */
    private final Pattern trailingDigitsPattern = Pattern.compile("[0-9 ]*\\s*$");
    
    /**
     * The adapter owns this copy, so later changes to a caller's list do not reach the adapter
     * until setGroups is called.
     */
    private final List<PackMessageGroupModel> groups = new ArrayList<PackMessageGroupModel>();
    
    public MessageGroupAdapter(Context context,
                               List<PackMessageGroupModel> groups) {
        super();
        this.context = context;
        this.groups.clear();
        // groups must be non-null, because ArrayList.addAll throws on null.
        this.groups.addAll(groups);
    }
    
    public void setGroups(List<PackMessageGroupModel> groups) {
        this.groups.clear();
        this.groups.addAll(groups);
        // Makes the list call getCount and getView again for the new data.
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return this.groups.size();
    }
    
    @Override
    public Object getItem(int position) {
        return this.groups.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable across setGroups.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered. Its child views are looked
        // up once and cached in the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.item_msg_group_layout, null);
            holder = new ViewHolder();
            holder.icon = (SimpleDraweeView) convertView.findViewById(R.id.iv_group_icon);
            holder.unreadCount = (TextView) convertView
                    .findViewById(R.id.tv_unread_count);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_group_name);
            holder.timeView = (TextView) convertView
                    .findViewById(R.id.tv_group_time);
            holder.contentView = (TextView) convertView
                    .findViewById(R.id.tv_group_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        // Only the first row gets 9 dp of top padding. The else branch resets the padding because
        // a recycled view may have been the first row.
        if (position == 0) {
            convertView.setPadding(0, UiUtils.dpToPx(9.0F), 0, 0);
        } else {
            convertView.setPadding(0, 0, 0, 0);
        }
        
        bindHolder(holder, position);
        return convertView;
    }
    
    private void bindHolder(ViewHolder holder, int position) {
        // An empty list or an out-of-range position skips binding entirely.
        if (holder == null || Utils.isEmpty(this.groups)
                || position < 0 || position >= groups.size()) {
            return;
        }
        PackMessageGroupModel group = this.groups.get(position);
        if (group != null && group.messageGroupModel != null) {
            String title = group.messageGroupModel.title;
            // The trim applies to every group id that needsTitleTrim does not exclude. A null
            // title would make the matcher throw.
            if (needsTitleTrim(group.messageGroupModel.group_id)) {
                title = stripTrailingDigits(title);
            }
            holder.nameView.setText(title);
            int unreadCount = group.messageGroupModel.unread_count;
            PersonCenterUtil.showUnreadCount(holder.unreadCount, unreadCount);
            if (!TextUtils.isEmpty(group.messageGroupModel.created_at)) {
                // created_at is treated as seconds and multiplied by 1000 for formatTime:
                // "1500000000" becomes 1500000000000. A non-numeric value makes parseLong throw.
                holder.timeView.setText(TimeUtil.formatTime(Long
                        .parseLong(group.messageGroupModel.created_at) * 1000,
                        "MM月dd日"));
            } else {
                // Clearing the text keeps a recycled row from showing the previous group's date.
                holder.timeView.setText("");
            }
            
            if (!TextUtils.isEmpty(group.messageGroupModel.group_icon)) {
                holder.icon.setImageURI(Uri.parse(group.messageGroupModel.group_icon));
            } else {
                // Clearing the image keeps a recycled row from showing the previous group's icon.
                holder.icon.setImageURI("");
            }
            
        }
        // The subtitle does not depend on messageGroupModel, so it is still set or cleared when
        // the group header data is missing.
        if (group != null && group.messageBody != null) {
            holder.contentView.setText(group.messageBody.getSubTitle());
        } else {
            holder.contentView.setText("");
        }
    }
    
    /** 去除分组名末尾的空格和数字 */
    private String stripTrailingDigits(String title) {
        return trailingDigitsPattern.matcher(title).replaceAll("");
    }
    
    /** The listed groups keep their title unchanged. */
    private boolean needsTitleTrim(String groupId) {
        // Returns false for the seven listed ids and true for any other id, including null.
        return !("1000218".equals(groupId)
                || "1000217".equals(groupId)
                || "1000219".equals(groupId)
                || "1000223".equals(groupId)
                || "1000224".equals(groupId)
                || "1000196".equals(groupId)
                || "1000272".equals(groupId)
        );
    }
    
    /**
     * Caches a row's child views so getView skips findViewById on recycled rows.
     */
    private class ViewHolder {
        SimpleDraweeView icon;
        TextView unreadCount;
        TextView nameView;
        TextView timeView;
        TextView contentView;
        
    }
}
