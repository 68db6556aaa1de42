/*
 * Feeds chat messages into a right-to-left bullet-chat lane. Each message gets its own inflated
 * item view, filled with the sender name and content, and is handed to the lane's controller. The
 * spacing and spacing time are set again on every message. Errors from the controller or from a
 * malformed message are printed and the message is dropped, so it never reaches the caller.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.CheckRoomBulletchatBinding;
import com.cylavik.im.model.entity.ChatMsgEntity;

/**
 * 弹幕自定义view
 */
public class BulletChatView extends FrameLayout {

    private CheckRoomBulletchatBinding binding;

    private Context context;

    public BulletChatView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BulletChatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BulletChatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.check_room_bulletchat, this, true);
    }

    /**
     * 新增一条消息
     */
    public void addMessage(ChatMsgEntity chatMsgEntity) {
        try {
            // A full-width colon is appended so that the name reads directly into the message
            // text.
            String nickName = chatMsgEntity.getSenderName() + "：";
            // Line breaks are stripped so that each bullet stays on one line.
            String message = chatMsgEntity.getContent().replace("\n", "");
            // Inflated with no parent because the controller, not this view, adds the item to the
            // lane.
            View view = LayoutInflater.from(context).inflate(R.layout.check_room_bulletchat_item, null);
            ViewHolder viewHolder = new ViewHolder(view);
            // msgType 1003 swaps the sender name for the horn icon. All other types show the name.
            if (chatMsgEntity.getMsgType() == 1003) {
                // 通知
                viewHolder.nameView.setVisibility(GONE);
                viewHolder.noticeIcon.setVisibility(VISIBLE);
            } else {
                viewHolder.nameView.setVisibility(VISIBLE);
                viewHolder.noticeIcon.setVisibility(GONE);
            }
            viewHolder.nameView.setText(nickName);
            viewHolder.messageView.setText(message);
            // These values are applied again on every message, so any span set earlier by the
            // caller is overwritten on the next addMessage.
            setSpan(0x9);
            setSpanTime(0x36);
            binding.dmRightLeft.getController().addItemView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置弹幕间隔
     *
     * @param span
     */
    public void setSpan(int span) {
        try {
            binding.dmRightLeft.getController().setSpan(span);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置弹幕间隔时间
     *
     * @param time
     */
    public void setSpanTime(int time) {
        try {
            binding.dmRightLeft.getController().setSpanTime(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the three child views once for each inflated item. It is used only inside
     * addMessage and is not reused.
     */
    private static class ViewHolder {
        // 用户昵称
        TextView nameView;
        // 消息内容
        TextView messageView;
        //喇叭图标，表示通知
        ImageView noticeIcon;
        ViewHolder(View itemView) {
            nameView = itemView.findViewById(R.id.tv_author);
            messageView = itemView.findViewById(R.id.tv_message);
            noticeIcon = itemView.findViewById(R.id.iv_notice);
        }
    }

}
