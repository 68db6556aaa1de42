/*
 * Binds quick-question chips in a live room, each showing a title with a right-side icon sized
 * from the item data; tapping a chip opens the item's action page through OpenAPIService and then
 * sends its tracking data. The Context is held weakly, and the click does nothing once that
 * Context has been collected.
 */
package com.torsavex.cylavik.bl.content.rtc.room.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveQuickQuesItemLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.LiveQuickItemModel;
import com.torsavex.cylavik.bl.content.rtc.utils.LiveTrackUtils;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;

import java.lang.ref.WeakReference;

public class QuickQuesAdapter extends SingleTypeAdapter<LiveQuickItemModel> {

    private WeakReference<Context> contextRef;

    public QuickQuesAdapter(Context mContext) {
        super(mContext, R.layout.live_quick_ques_item_layout);
        contextRef = new WeakReference<>(mContext);
    }

    @Override
    protected void convert(ViewHolder holder, final LiveQuickItemModel item, int position) {
        if (holder == null) {
            return;
        }
        LiveQuickQuesItemLayoutBinding binding = holder.getBinding();

        if (binding == null || item == null) {
            return;
        }
        // Item icon sizes are halved and then treated as dp. Example: a rightIconWidth of 40
        // becomes 20dp, converted to pixels.
        int rightIconWidth = ScreenUtil.dip2px(item.rightIconWidth / 2f);
        int rightIconHeight = ScreenUtil.dip2px(item.rightIconHeight / 2f);
        int margin = ScreenUtil.dip2px(6);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rightIconWidth, rightIconHeight);
        layoutParams.leftMargin = margin;
        // The icon is aligned to the right edge of the question text, so the padding set below
        // keeps the text from running under it.
        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.tv_ques);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        binding.viewRight.setLayoutParams(layoutParams);

        // The right padding equals the icon width plus its 6dp margin, reserving exactly the space
        // the icon covers.
        binding.tvQues.setPadding(0, 0, rightIconWidth + margin, 0);

        binding.setQues(item.title);
        binding.setRightIcon(item.rightIcon);

        binding.llQucikQues.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (contextRef == null) {
                    return;
                }
                Context context = contextRef.get();
                if (context == null) {
                    return;
                }
                // 跳转
                Common.getService(OpenAPIService.class).openPage(context,
                        item.action);
                LiveTrackUtils.trackJsonEvent(item.trackingInfo);
            }
        });

        // Applies the title and icon bindings at once rather than on the next frame, so a recycled
        // row never shows the previous item's data.
        binding.executePendingBindings();

    }
}
