/*
 * Binds dealer car models to a data-binding list row. convert fills the binding with the model, a
 * subtitle line, a bold title and an on-sale flag, and sends taps on the video icon to an optional
 * listener. The listener field is read at click time, so a listener set after the rows are bound
 * still receives taps.
 */
package com.oblalor.android.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.haoche_c.databinding.ItemImDealerCarListBinding;
import com.oblalor.android.network.model.owner.ImDealerCarModel;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;

/**
 * 商家车源列表
 */
public class ImDealerCarListAdapter extends SingleTypeAdapter<ImDealerCarModel> {
    private OnVideoClickListener videoClickListener;

    public ImDealerCarListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setVideoClickListener(OnVideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, final ImDealerCarModel item, int position) {
        // Rows with no holder or item are left unbound.
        if (holder == null || item == null) {
            return;
        }

        holder.setItem(item);
        ItemImDealerCarListBinding binding = (ItemImDealerCarListBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setModel(item);
        String subtitle = buildSubtitle(item);
        binding.tvCarInfo.setText(subtitle);
        binding.tvCarTitle.getPaint().setFakeBoldText(true);
        // Only status 0 counts as on sale; any other value clears the flag.
        binding.setIsOnSale(item.mStatus == 0);
        binding.ivVideo.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (videoClickListener != null) {
                    // The item is captured per row, so each video tap reports the car of the row
                    // that was tapped.
                    videoClickListener.onVideoClick(item);
                }
            }
        });
        // Applies the pending binding values now, so a recycled row shows this item rather than
        // the previous one.
        binding.executePendingBindings();
    }

    /**
     * Joins licence date and mileage with " / " and skips empty parts. For example, "A" and "B"
     * give "A / B", only "B" gives "B", and two empty values give an empty string.
     */
    private String buildSubtitle(ImDealerCarModel model) {
        StringBuilder builder = new StringBuilder();

        String licenseDate = model.mLicenseDate;
        String roadHaul = model.mRoadHaul;
        if (!TextUtils.isEmpty(licenseDate)) {
            builder.append(licenseDate);
        }
        if (!TextUtils.isEmpty(roadHaul)) {
            // The separator is added only after something has been written, so the result never
            // starts with " / ".
            if (!TextUtils.isEmpty(builder)) {
                builder.append(" / ");
            }
            builder.append(roadHaul);
        }
        return builder.toString();
    }

    public interface OnVideoClickListener {
        void onVideoClick(ImDealerCarModel model);
    }
}
