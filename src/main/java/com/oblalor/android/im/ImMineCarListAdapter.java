/*
 * Binds browsed or favourited car sources to a list row. A tap anywhere on the row becomes a
 * send-card callback carrying the item and its position. The chat-book id and region name given at
 * construction apply to every row. The row subtitle joins licence date, mileage and city.
 */
package com.oblalor.android.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.haoche_c.databinding.ItemImMineCarListBinding;
import com.oblalor.android.network.model.owner.ImCarSourceModel;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;

import java.util.HashMap;

/**
 * 我的浏览/我的收藏卡片列表
 */
public class ImMineCarListAdapter extends SingleTypeAdapter<ImCarSourceModel> {
    /**
     * Fixed at construction and the same for every row.
     */
    private String chatBookId;
    private String regionName;
    /**
     * Read when the row is tapped, so it can be set after the rows are bound.
     */
    private SendCardClickListener sendCardListener;

    public ImMineCarListAdapter(Context context, int layoutId, String chatBookId, String regionName) {
        super(context, layoutId);
        this.chatBookId = chatBookId;
        this.regionName = regionName;
    }

    public void setSendCardListener(SendCardClickListener sendCardListener) {
        this.sendCardListener = sendCardListener;
    }

    @Override
    protected void convert(ViewHolder holder, final ImCarSourceModel item, final int position) {
        if (holder == null || item == null) {
            return;
        }
        holder.setItem(item);
        ItemImMineCarListBinding binding = (ItemImMineCarListBinding) holder.getBinding();
        if (binding == null) {
            return;
        }

        // chat_book_id and userid are added only when non-empty; region_name is always added, even
        // when null.
        HashMap<String, String> anls_map = new HashMap<>();
        if (!TextUtils.isEmpty(chatBookId)) {
            anls_map.put("chat_book_id", chatBookId);
        }
        if (!TextUtils.isEmpty(ImAccountManager.getInstance().uid)) {
            anls_map.put("userid", ImAccountManager.getInstance().uid);
        }
        anls_map.put("region_name", regionName);

        binding.setModel(item);
        String subtitle = buildSubtitle(item);
        binding.tvCarInfo.setText(subtitle);
        binding.tvCarTitle.getPaint().setFakeBoldText(true);
        // Only status 0 counts as on sale.
        binding.setIsOnSale(item.mStatus == 0);

        // The whole row is clickable, and the position is the one captured when the row was bound.
        binding.getRoot().setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (sendCardListener != null) {
                    sendCardListener.onSendCardClick(item, position);
                }
            }
        });

        binding.executePendingBindings();
    }

    /**
     * Joins the non-empty parts of licence date, mileage and city with " / ". For example, "A",
     * empty and "C" give "A / C". When all three are empty, the result is an empty string.
     */
    private String buildSubtitle(ImCarSourceModel model) {
        StringBuilder builder = new StringBuilder();

        String licenseDate = model.mLicenseDate;
        String roadHaul = model.mRoadHaul;
        String city = model.mCity;
        if (!TextUtils.isEmpty(licenseDate)) {
            builder.append(licenseDate);
        }
        if (!TextUtils.isEmpty(roadHaul)) {
            // A separator is added only when an earlier part was written, so the result never
            // starts with " / ".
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

    public interface SendCardClickListener {
        void onSendCardClick(ImCarSourceModel model, int position);
    }
}
