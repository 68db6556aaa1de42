package com.torsavex.cylavik.bl.mc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.mc.R;
import com.torsavex.cylavik.bl.mc.databinding.MsgItemLayoutBinding;
import com.cylavik.message.model.LastMsgModel;
import com.cylavik.message.model.MsgItemModel;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.utils.TimeUtil;
import com.cylavik.im.imsdk.conv.ConversationManager;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;

public class MsgAdapter extends SingleTypeAdapter<MsgItemModel> {

    private clickMsgListener clickListener;

    public MsgAdapter(Context context) {
        super(context, R.layout.msg_item_layout);
    }

    public void setClickListener(clickMsgListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(ViewHolder holder, MsgItemModel item, int position) {
        if (holder == null || item == null) {
            return;
        }
        MsgItemLayoutBinding binding = (MsgItemLayoutBinding) holder.getBinding();
        if (binding == null) {
            return;
        }

        // the unread type decides whether the unread text or the dot is shown
        int unreadType = item.unReadType;
        if (unreadType == 1) {
            binding.ivPoint.setVisibility(View.GONE);
            binding.tvUnread.setVisibility(View.VISIBLE);
        } else if (unreadType == 2) {
            binding.ivPoint.setVisibility(View.VISIBLE);
            binding.tvUnread.setVisibility(View.GONE);
        } else if (unreadType == 3) {
            binding.ivPoint.setVisibility(View.GONE);
            binding.tvUnread.setVisibility(View.VISIBLE);
        } else {
            binding.ivPoint.setVisibility(View.GONE);
            binding.tvUnread.setVisibility(View.GONE);
        }

        binding.setModel(item);

        String chatId = item.chatId;
        if (!TextUtils.isEmpty(chatId)) {
            ConversationEntity chat = ConversationManager.getInstance().getChat(Long.parseLong(chatId));
            if (chat != null) {
                String lastMsg = chat.getLastMsgWithName();
                if ("[不支持的消息]".equals(lastMsg)) {
                    lastMsg = "收到一条新消息";
                }
                long timestamp = chat.getTimeStamp();
                String formatShortTime = "";
                if (timestamp > 0) {
                    formatShortTime = TimeUtil.formatShortTime(timestamp);
                }

                binding.setLastMsg(TextUtils.isEmpty(lastMsg) ? "" : lastMsg);
                binding.setTime(formatShortTime);
            } else {
                binding.setLastMsg("");
                binding.setTime("");
            }
        } else {
            binding.setTime(item.getLastTime());
            LastMsgModel lastMsgModel = item.lastMsgModel;
            binding.setLastMsg(lastMsgModel != null ? lastMsgModel.content : "");
        }

        binding.getRoot().setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (clickListener != null) {
                    clickListener.onMsgClick(position, item);
                }
            }
        });
        binding.executePendingBindings();
    }

    public interface clickMsgListener {
        void onMsgClick(int position, MsgItemModel model);
    }
}
