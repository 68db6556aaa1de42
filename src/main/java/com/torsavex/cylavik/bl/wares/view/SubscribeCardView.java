/*
 * Renders a subscribe card inside the car list. bindCard stores the card, sizes the description
 * and filter texts to share one row, applies fixed margins and padding, binds the model and
 * reports an exposure event. Tapping the subscribe button opens the card's buttonJumpUrl through
 * OpenAPIService and sends a click tracking event with the same add_reason, button_name,
 * button_type and service_tracking_info fields. updateSubscribeStatus later changes the bound
 * card's status in place, so the button's subscribable state follows the new value without a full
 * rebind.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ListSubscribeCardBinding;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

public class SubscribeCardView extends LinearLayout {

    private ListSubscribeCardBinding binding;
    private ListCarCardModel.SubscribeCard card;
    /**
     * Kept from construction and used by the click handler to open the jump page.
     */
    private Context context;

    public SubscribeCardView(Context context) {
        super(context);
        initView(context);
    }

    public SubscribeCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubscribeCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.list_subscribe_card, this, true);

        binding.subscribeTv.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // card is the last value given to bindCard; before any bind, or after binding
                // null, a tap does nothing.
                if (card == null) {
                    return;
                }
                Common.getService(OpenAPIService.class).openPage(context, card.buttonJumpUrl);

                ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder();
                TrackingHelper.track(paramsBuilder
                        .setPageInfo(PageType.LIST.getName(), "", SubscribeCardView.class.getSimpleName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "add_car", "card", "")).put("add_reason", "" + card.addReason)
                        .put("button_name", card.selectBtn).put("button_type", "" + card.buttonType)
                        .put("service_tracking_info", (null != card && !TextUtils.isEmpty(card.serviceTrackingInfo)) ? card.serviceTrackingInfo : "")
                        .getParams());
            }
        });
    }

    public void bindCard(ListCarCardModel.SubscribeCard card, int position) {
        // The card is stored before the null checks, so binding null also makes later taps do
        // nothing.
        this.card = card;
        if (binding == null || card == null) {
            return;
        }
        // The top view is hidden only for list position 2; every other position shows it.
        binding.topView.setVisibility(position == 2 ? GONE : VISIBLE);

        // The width split runs only when there is a description. filterTitle is then measured as
        // well, so it must be non-null in that case.
        if (!TextUtils.isEmpty(card.desTitle)) {
            Rect bounds = new Rect();
            Paint textPaint = binding.desTv.getPaint();
            textPaint.getTextBounds(card.desTitle, 0, card.desTitle.length(), bounds);
            // Measured text width plus a fixed 50px pad; the filter text below gets a 15px pad.
            int widthDesTitle = bounds.width() + 50;

            Rect boundsFilterTitle = new Rect();
            Paint textFilterPaint = binding.filterTv.getPaint();
            textFilterPaint.getTextBounds(card.filterTitle, 0, card.filterTitle.length(), boundsFilterTitle);
            int widthFilterTitle = boundsFilterTitle.width() + 15;

            //右边的宽度
            int filterLLWidth = binding.filterLl.getMeasuredWidth();
            // Before the first layout pass the row reports a measured width of 0, so the available
            // width falls back to the screen width minus 142dp.
            if (filterLLWidth == 0) {
                filterLLWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(142);
            }
            LinearLayout.LayoutParams layoutDesLayoutParams = (LinearLayout.LayoutParams) binding.desTv.getLayoutParams();
            // When both texts do not fit, the description keeps its full width and the filter text
            // gets the rest. For example, a 200px description gives 250 and a 300px filter gives
            // 315; in a 500px row, 565 exceeds 500, so the description gets 250 and the filter 500
            // - 250 = 250. Otherwise both wrap their content.
            if ((widthDesTitle + widthFilterTitle) > filterLLWidth) {
                layoutDesLayoutParams.width = widthDesTitle;
                layoutDesLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                binding.desTv.setLayoutParams(layoutDesLayoutParams);

                LinearLayout.LayoutParams layoutFilterLayoutParams = (LinearLayout.LayoutParams) binding.filterTv.getLayoutParams();
                layoutFilterLayoutParams.width = filterLLWidth - widthDesTitle;
                layoutFilterLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                binding.filterTv.setLayoutParams(layoutFilterLayoutParams);
            } else {
                layoutDesLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutDesLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                binding.desTv.setLayoutParams(layoutDesLayoutParams);

                LinearLayout.LayoutParams layoutFilterLayoutParams = (LinearLayout.LayoutParams) binding.filterTv.getLayoutParams();
                layoutFilterLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutFilterLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                binding.filterTv.setLayoutParams(layoutFilterLayoutParams);

            }
        }


        // Fixed dp margins, sizes and padding are applied on every bind, whatever the card
        // content.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.topView.getLayoutParams();
        layoutParams.leftMargin = ScreenUtil.dip2px(8);
        layoutParams.rightMargin = ScreenUtil.dip2px(8);
        binding.topView.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) binding.bottomView.getLayoutParams();
        layoutParams2.leftMargin = ScreenUtil.dip2px(8);
        layoutParams2.rightMargin = ScreenUtil.dip2px(8);
        binding.bottomView.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) binding.filterLl.getLayoutParams();
        layoutParams3.topMargin = ScreenUtil.dip2px(5);
        layoutParams3.rightMargin = ScreenUtil.dip2px(12);
        binding.filterLl.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) binding.subscribeTv.getLayoutParams();
        layoutParams4.height = ScreenUtil.dip2px(30);
        layoutParams4.width = ScreenUtil.dip2px(99);
        binding.subscribeTv.setLayoutParams(layoutParams4);

        binding.ll.setPadding(ScreenUtil.dip2px(14), ScreenUtil.dip2px(16), ScreenUtil.dip2px(8), ScreenUtil.dip2px(16));

        binding.setSubscribeCard(card);
        // The filter text is shown wrapped in double quotes.
        binding.filterTv.setText("\"" + card.filterTitle + "\"");
        // Subscribing is offered only when subscribeStatus is 0; any other status turns it off.
        binding.setCanSubscribe(card.subscribeStatus == 0);
        binding.bottomView.setVisibility(VISIBLE);

        // An exposure event is reported on every bind, so binding the same card again reports
        // again. It uses the full class name, where the click event uses the simple name.
        ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder();
        TrackingHelper.reportStats(paramsBuilder
                .setPageInfo(PageType.LIST.getName(), "", SubscribeCardView.class.getName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "add_car", "", "")).put("add_reason", "" + card.addReason)
                .put("button_name", card.selectBtn).put("button_type", "" + card.buttonType)
                .put("service_tracking_info", !TextUtils.isEmpty(card.serviceTrackingInfo) ? card.serviceTrackingInfo : "").getParams());
    }

    public void updateSubscribeStatus(int status) {
        // Reads the card held by the binding, the one last passed to bindCard, and updates its
        // status in place before rebinding it.
        ListCarCardModel.SubscribeCard model = binding.getSubscribeCard();
        if (model != null) {
            model.subscribeStatus = status;
            binding.setSubscribeCard(model);
        }
        // The subscribable flag follows status even when no card has been bound.
        binding.setCanSubscribe(status == 0);
    }

}
