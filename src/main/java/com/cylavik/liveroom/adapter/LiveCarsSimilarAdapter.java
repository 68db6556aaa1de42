/*
 * Binds rows of related cars for one adapter item type, and exposes the mapping from sale status
 * to badge drawable that the finish-page car cards also use. convert builds the price line, the
 * year-and-mileage line and the status badge for each car. The clickTag value passed in chooses
 * the row padding.
 */
package com.cylavik.liveroom.adapter;

import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.video.LiveRelatedCarListModel;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.databinding.ItemLiveSimilarCarsBinding;

public class LiveCarsSimilarAdapter extends SingleTypeAdapter<LiveRelatedCarListModel.RelativeLiveCar> {

    /**
     * Maps the car source status, refined by the prepay flag for status 0, to a badge drawable;
     * status codes outside 0 to 5 fall back to the on-sale drawable.
     */
    public static int getStatusDrawable(int carSourceStatus, int prepayStatus) {
        int srcId = R.drawable.flag_carorder_list_zaishou;
        switch (carSourceStatus) {
            case 0://在售
                // Only prepayStatus 1 switches an on-sale car to the order badge; any other value
                // keeps the on-sale badge.
                if (prepayStatus == 1) {
                    srcId = R.drawable.live_video_order;
                } else {
                    srcId = R.drawable.flag_carorder_list_zaishou;
                }
                break;
            case 1:
                srcId = R.drawable.flag_carorder_list_yiding;
                break;
            case 2:
                srcId = R.drawable.flag_carorder_list_yishou;
                break;
            case 3:
                srcId = R.drawable.flag_carorder_list_tingshou;
                break;
            case 4:
                srcId = R.drawable.flag_carorder_list_tuiche;
                break;
            case 5:
                srcId = R.drawable.flag_carorder_list_yidingshenhe;
                break;
        }
        return srcId;
    }

    @Override
    protected void convert(ViewHolder vh, LiveRelatedCarListModel.RelativeLiveCar item, int clickTag) {
        if (vh == null || item == null) {
            return;
        }

        vh.setItem(item);

        ItemLiveSimilarCarsBinding binding = (ItemLiveSimilarCarsBinding) vh.getBinding();

        if (binding != null) {
            // clickTag 0 gives no left padding, and any other value adds 10 dp on the left; top
            // and bottom are 10 dp in both cases.
            if (clickTag == 0) {
                binding.container.setPadding(0, ScreenUtil.dip2px(10.0F), 0, ScreenUtil.dip2px(10.0F));
            } else {
                binding.container.setPadding(ScreenUtil.dip2px(10.0F), ScreenUtil.dip2px(10.0F), 0, ScreenUtil.dip2px(10.0F));
            }

            binding.setCar(item);
            // The title is set only when priceText is non-empty; the down-payment text is appended
            // after one space, giving "price firstPay".
            if (!TextUtils.isEmpty(item.priceText)) {
                StringBuilder builder = new StringBuilder(item.priceText);
                if (!TextUtils.isEmpty(builder) && !TextUtils.isEmpty(item.firstPayText)) {
                    //有首付加空格最后
                    builder.append(" ");
                    builder.append(item.firstPayText);
                }
                binding.setTitle(builder.toString());
            }

            int regDate = item.licenceYear;
            String keaHaul = item.roadHaul_text;
            // Renders as the year, then 年/, then the mileage text, for example 2018年/ followed by
            // roadHaul_text.
            binding.nameView.setText(regDate + "年/" + keaHaul);

            int drawableId = getStatusDrawable(item.mCarSourceStatus, item.prepayStatus);

            // The badge is hidden for a plain on-sale car (status 0, prepay 0) and for status 4,
            // so those drawables never show here even though getStatusDrawable returns them.
            if ((item.mCarSourceStatus == 0 && item.prepayStatus == 0) || item.mCarSourceStatus == 4) {
                binding.icon.setVisibility(View.GONE);
            } else {
                binding.icon.setImageResource(drawableId);
                binding.icon.setVisibility(View.VISIBLE);
            }

            binding.executePendingBindings();
        }
    }

    /**
     * The superclass receives null and 0; what those arguments configure is set up in the
     * superclass.
     */
    protected LiveCarsSimilarAdapter() {
        super(null, 0);
    }
}
