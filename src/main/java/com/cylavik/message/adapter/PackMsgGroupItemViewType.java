/*
 * Binds one message-group row in the message list from a PackMessageGroupModel. The title may lose
 * its trailing digits, and the avatar is either set or cleared. The content and time come from one
 * of two sources: for groups with an imType, the cached IM conversation found by chatId; otherwise
 * the group's msgTime and the message body's subtitle. A subscription group finally replaces the
 * content with its own content text. Each field is rewritten on every bind because rows are
 * recycled.
 */
package com.cylavik.message.adapter;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.utils.PersonCenterUtil;
import com.oblalor.android.utils.TimeUtil;
import com.cylavik.im.imsdk.conv.ConversationManager;
import com.cylavik.im.imsdk.utils.DateFormatHelper;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.message.R;
import com.cylavik.message.databinding.ItemMsgGroupLayoutBinding;
import com.cylavik.message.model.PackMessageGroupModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PackMsgGroupItemViewType implements com.torsavex.galaxy.common.adapter.ItemViewType {

    /**
     * Matches a run of digits and spaces, plus any whitespace, at the end of the string. It is
     * compiled once per instance and reused for every row.
     */
    private final Pattern trailingDigitsPattern = Pattern.compile("[0-9 ]*\\s*$");

    @Override
    public int getLayoutId() {
        return R.layout.item_msg_group_layout;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item != null && item instanceof PackMessageGroupModel;
    }

    @Override
    public void convert(@NonNull ViewHolder holder, @NonNull Object item, int position) {
        ItemMsgGroupLayoutBinding itemBnding = (ItemMsgGroupLayoutBinding) holder.getBinding();
        if (itemBnding == null) {
            return;
        }
        // The first row gets 9dp of top padding and all other rows are reset to zero, because a
        // recycled view may still carry the first row's padding.
        if(position == 0) {
            holder.getConvertView().setPadding(0, ScreenUtil.dip2px(9.0F),0,0);
        } else {
            holder.getConvertView().setPadding(0, 0,0,0);
        }
        PackMessageGroupModel packMessageGroupModel = (PackMessageGroupModel)item;
        // Without a model, the row keeps whatever the recycled view last showed, apart from the
        // padding set above.
        if (packMessageGroupModel == null || packMessageGroupModel.messageGroupModel == null) {
            return;
        }
        String title = packMessageGroupModel.messageGroupModel.title;
        // Trailing digits are stripped only when the group id is outside the fixed list and the
        // group is not an IM group.
        if (isNormalGroupId(packMessageGroupModel.messageGroupModel.groupId) && TextUtils.isEmpty(packMessageGroupModel.messageGroupModel.imType)) {
            title = stripTrailingDigits(title);
        }
        itemBnding.tvGroupName.setText(title);
        int roleType = packMessageGroupModel.messageGroupModel.roleType;
        PersonCenterUtil.showRole(itemBnding.roleView, roleType);
        if (!TextUtils.isEmpty(packMessageGroupModel.messageGroupModel.avatarUrl)) {
            itemBnding.ivGroupIcon.setImageURI(Uri.parse(packMessageGroupModel.messageGroupModel.avatarUrl));
        } else {
            // An empty URI clears the image left by a previous row.
            itemBnding.ivGroupIcon.setImageURI("");
        }
        if(!TextUtils.isEmpty(packMessageGroupModel.messageGroupModel.imType)){
            // IM消息
            ConversationManager conversationManager = ConversationManager.getInstance();
            // chatId must be a numeric string; Long.parseLong throws on null or non-numeric input.
            // Without a cached chat, the row's content and time are cleared.
            ConversationEntity chat = conversationManager.getChat(Long.parseLong(packMessageGroupModel.messageGroupModel.chatId));
            if (chat != null) {
                String lastMsg = chat.getLastMsgWithName();
                long timeStamp = chat.getTimeStamp();
                // A timestamp of zero or less shows no time.
                String time = timeStamp > 0 ? DateFormatHelper.getConvTime(timeStamp) : "";
                itemBnding.tvGroupContent.setText(TextUtils.isEmpty(lastMsg) ? "" : lastMsg);
                itemBnding.tvGroupTime.setText(time);
            } else {
                itemBnding.tvGroupContent.setText("");
                itemBnding.tvGroupTime.setText("");
            }
        } else {
            // 系统消息
            String timestamp = packMessageGroupModel.messageGroupModel.msgTime;
            String time = "";
            if(!TextUtils.isEmpty(timestamp)){
                // msgTime is parsed as a number of seconds and multiplied by 1000 before being
                // formatted as month and day. An empty value leaves the time blank.
                time = TimeUtil.formatTime(Long.parseLong(timestamp)*1000, "MM月dd日");
            }
            itemBnding.tvGroupTime.setText(time);
            itemBnding.tvGroupContent.setText(packMessageGroupModel.messageBody != null ? packMessageGroupModel.messageBody.getSubTitle() : "");
        }

        // Runs after both branches, so a subscription row shows its own content even when it is an
        // IM group.
        if("subscription".equals(packMessageGroupModel.messageGroupModel.type)){
            itemBnding.tvGroupContent.setText(packMessageGroupModel.messageGroupModel.content);
        }
    }

    /**
     * Removes the matched tail. For "Service 123 " the match starts at the space before 123, so
     * the result is "Service". A title with no trailing digits or spaces comes back unchanged.
     */
    private String stripTrailingDigits(String title) {
        Matcher matcher = trailingDigitsPattern.matcher(title);
        return matcher.replaceAll("");
    }

    /**
     * True unless groupId equals one of the listed ids; a null groupId counts as normal.
     */
    private boolean isNormalGroupId(String groupId) {
        return !"1000218".equals(groupId) &&
                !"1000217".equals(groupId) &&
                !"1000219".equals(groupId) &&
                !"1000223".equals(groupId) &&
                !"1000224".equals(groupId) &&
                !"1000196".equals(groupId) &&
                !"1000272".equals(groupId);
    }
}
