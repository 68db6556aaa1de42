/*
 * Binds the list of the user's car sources that can be sent as cards. Each row gets its model, a
 * one-line info text, a bold name and an availability flag. A click on a row is handed to the
 * SendCardClickListener set on the adapter. buildInfoText joins the license date, roadHaul and
 * city and leaves out empty parts.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.beetle.mp.bsl.im.ImAccountManager;
import com.torsavex.cylavik.bl.customer.communicate.databinding.ItemImMineCarListBinding;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImCarSourceModel;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;

import java.util.HashMap;

public class ImMineCarListAdapter extends SingleTypeAdapter<ImCarSourceModel> {
    private String chatBookId;
    private String regionName;
    private SendCardClickListener sendCardClickListener;

    public ImMineCarListAdapter(Context context, int layoutRes, String chatBookId, String regionName) {
        super(context, layoutRes);
        this.chatBookId = chatBookId;
        this.regionName = regionName;
    }


    @Override
    protected void bindItem(ViewHolder holder, final ImCarSourceModel item, final int position) {
        if (holder == null || item == null) {
            return;
        }
        // The item is attached to the holder before the binding check, so it is set even when the
        // row has no binding.
        holder.setItem(item);
        ItemImMineCarListBinding binding = (ItemImMineCarListBinding) holder.getBinding();
        if (binding == null) {
            return;
        }

        HashMap trackMap = new HashMap();
        if (!TextUtils.isEmpty(chatBookId)) {
            trackMap.put("chat_book_id", chatBookId);
        }
        if (!TextUtils.isEmpty(ImAccountManager.getInstance().imUid)) {
            trackMap.put("userid", ImAccountManager.getInstance().imUid);
        }
        trackMap.put("region_name", regionName);

        binding.setModel(item);

        String info = buildInfoText(item);
        binding.tvInfo.setText(info);
        binding.tvName.getPaint().setFakeBoldText(true);

        // Only status 0 counts as available; any other value marks the row as unavailable.
        binding.setIsAvailable(item.mStatus == 0);

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks; the position passed is the one captured when this row was bound.
        binding.getRoot().setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (sendCardClickListener != null) {
                    sendCardClickListener.onCardClick(item, position);
                }
            }
        });

        binding.executePendingBindings();
    }

    /**
     * 拼接车源信息
     */
    private String buildInfoText(ImCarSourceModel item) {
        // " / " is added only when text is already present, so no separator leads or repeats. For
        // example, an empty date, roadHaul 12km and city Hangzhou give "12km / Hangzhou", and all
        // parts empty give an empty string.
        StringBuilder builder = new StringBuilder();
        String licenseDate = item.mLicenseDate;
        String roadHaul = item.mRoadHaul;
        String city = item.mCity;
        if (!TextUtils.isEmpty(licenseDate)) {
            builder.append(licenseDate);
        }
        if (!TextUtils.isEmpty(roadHaul)) {
            if (!TextUtils.isEmpty(builder)) {
                builder.append(" / ");
            }
            builder.append(roadHaul);
        }
        if (!TextUtils.isEmpty(city)) {
            if (!TextUtils.isEmpty(builder)) {
                builder.append(" / ");
            }
            builder.append(city);
        }
        return builder.toString();
    }

    /**
     * 设置发送卡片的点击事件
     *
     * @param sendCardClickListener 发送卡片点击事件
     */
    public void setSendCardClickListener(SendCardClickListener sendCardClickListener) {
        this.sendCardClickListener = sendCardClickListener;
    }


    public interface SendCardClickListener {
        /**
         * 发送卡片
         */
        void onCardClick(ImCarSourceModel carSourceModel, int carSourcePosition);
    }
}
