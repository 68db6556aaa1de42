/*
 * Custom LinearLayout that shows a subscribe card with a row-wrapping container of tag chips built
 * from SeenInfoService. bindCard binds the card, adds an optional bold title, adds one clickable
 * chip per seen item and then reports exposure for the items in the first row. Each chip click
 * reports a tracking event built from the Options scoped by listScopeKey and forwards the item to
 * the SeenCardClickListener. The listener and scope key are read only when the work runs, so they
 * should be set before bindCard for exposure and before any click.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ListLookedSubscribeCardBinding;
import com.torsavex.cylavik.bl.wares.list.listener.SeenCardClickListener;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.SeenInfoService;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.torsavex.cylavik.bls.common.model.SeenModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.BorderTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName LookedSubscribeCardView
 */
public class LookedSubscribeCardView extends LinearLayout {
    /**
     * Kept from construction for building chips and reading resources and shared preferences in
     * bindCard.
     */
    private Context context;
    private ListLookedSubscribeCardBinding binding;
    private ListCarCardModel.SubscribeCard subscribeCard;
    private SeenCardClickListener clickListener;
    /**
     * Scope passed to Options.getInstance when building the select_info field of the tracking
     * events.
     */
    private String listScopeKey;

    public LookedSubscribeCardView(Context context) {
        super(context);
        initView(context);
    }

    public LookedSubscribeCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LookedSubscribeCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * The layout is inflated into this view, and the binding is used by every later call.
     */
    private void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.list_looked_subscribe_card, this, true);
    }

    /**
     * Reports exposure only for the chips in the first row of lookTag. The count is the first
     * value of getChildNumForRow, capped at the list size: [4, 3] with 6 items reports items 0 to
     * 3, and [8] with 5 items reports all 5.
     */
    private void trackSeenItems(List<SeenModel.Seen> seens) {
        if (binding == null || binding.lookTag == null) {
            return;
        }
        if (EmptyUtil.isEmpty(seens)) {
            return;
        }


        List<Integer> childNumForRowList = binding.lookTag.getChildNumForRow();
        // An empty row list means nothing is reported.
        int trackItems = EmptyUtil.isEmpty(childNumForRowList) ? 0 : childNumForRowList.get(0);
        if (trackItems > seens.size()) {
            trackItems = seens.size();
        }
        // select_info is rebuilt from Options on each call, so it reflects the current filters of
        // the listScopeKey scope.
        Map<String, String> optionMaps = new HashMap<>();
        optionMaps.put("select_info", Options.getInstance(listScopeKey).toMapString());

        for (int i = 0; i < trackItems; i++) {
            SeenModel.Seen seenItem = seens.get(i);
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIST.getName(), "",
                            LookedSubscribeCardView.class.getName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "feed", "label", ""))
                    .put("anls_info", optionMaps.toString())
                    .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .put("label_text", seenItem != null ? seenItem.seenName : "")
                    .put("service_tracking_info", subscribeCard != null && !TextUtils.isEmpty(subscribeCard.serviceTrackingInfo) ? subscribeCard.serviceTrackingInfo : "")
                    .getParams());
        }
    }

    public void setClickListener(SeenCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Binds the card data, sets the bottom view visibility, sets 8dp side margins on lookTag and
     * rebuilds its chips from SeenInfoService. lookTag is hidden when there are no seen items.
     */
    public void bindCard(ListCarCardModel.SubscribeCard card, int seenStyle) {
        this.subscribeCard = card;
        if (binding != null && subscribeCard != null) {
            binding.setSubscribeCard(card);
            // seenStyle 2 hides the bottom view; every other value shows it.
            if (seenStyle == 2) {
                binding.bottomView.setVisibility(GONE);
            } else {
                binding.bottomView.setVisibility(VISIBLE);
            }
        }
        LinearLayout.LayoutParams fl = (LayoutParams) binding.lookTag.getLayoutParams();
        fl.leftMargin = ScreenUtil.dp2px(8f);
        fl.rightMargin = ScreenUtil.dp2px(8f);
        binding.lookTag.setLayoutParams(fl);
        // The sp_key_open_user_recommended preference defaults to true and is passed to
        // buildSeenItems together with the list page name.
        boolean open = SharePreferenceManager.getInstance(context)
                .getBooleanWithDefault("sp_key_open_user_recommended", true);
        List<SeenModel.Seen> seenList = SeenInfoService.getInstance().buildSeenItems(open, PageType.LIST.getName());
        binding.lookTag.setVisibility(EmptyUtil.isEmpty(seenList) ? GONE : VISIBLE);
        if (!EmptyUtil.isEmpty(seenList)) {
            binding.lookTag.setVisibility(VISIBLE);
            // Existing chips are cleared first, so binding the view again does not add more chips.
            binding.lookTag.removeAllViews();
            String titleA = card.titleA;
            // titleA, when present, becomes the first child as a borderless 15sp bold label with
            // 7dp vertical padding, ahead of the chips.
            if (!TextUtils.isEmpty(titleA)) {
                BorderTextView borderTextView = new BorderTextView(context);
                borderTextView.setText(titleA);
                borderTextView.setBackgroundColor(0);
                borderTextView.setPaintColor("#00000000");
                borderTextView.setTextColor(context.getResources().getColor(R.color.common_black));
                borderTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                borderTextView.setPadding(0, ScreenUtil.dp2px(7f), 0, ScreenUtil.dp2px(7f));
                TextPaint tp = borderTextView.getPaint();
                tp.setFakeBoldText(true);
                binding.lookTag.addView(borderTextView);
            }
            for (int i = 0; i < seenList.size(); i++) {
                SeenModel.Seen seenItem = seenList.get(i);
                BorderTextView borderTextView = new BorderTextView(context);
                borderTextView.setText(seenItem.seenName);
                // Each chip's id is its index in seenList, so ids run from 0 to size minus 1.
                borderTextView.setId(i);
                borderTextView.setBackground(context.getResources().getDrawable(R.drawable.shape_look_sub_item));

                borderTextView.setPaintColor("#00000000");
                borderTextView.setTextColor(context.getResources().getColor(R.color.common_black));
                borderTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                // Chips are 12sp with 12dp horizontal and 8dp vertical padding on the
                // shape_look_sub_item background.
                borderTextView.setPadding(ScreenUtil.dp2px(12f), ScreenUtil.dp2px(8f), ScreenUtil.dp2px(12f), ScreenUtil.dp2px(8f));

                borderTextView.setOnClickListener(new OnInterceptMultiClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The handler goes through onSingleClick, tracks the click and then passes
                        // seenItem to the listener if one is set.
                        if (seenItem == null) {
                            return;
                        }
                        Map<String, String> optionMaps = new HashMap<>();
                        // Options is read at click time, so the event carries the filters in force
                        // when the chip is tapped.
                        optionMaps.put("select_info", Options.getInstance(listScopeKey).toMapString());
                        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.LIST.getName(), "",
                                        LookedSubscribeCardView.class.getSimpleName())
                                .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "feed", "label", ""))
                                .put("anls_info", optionMaps.toString())
                                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                                .put("label_text", seenItem != null ? seenItem.seenName : "")
                                .put("service_tracking_info", !TextUtils.isEmpty(card.serviceTrackingInfo) ? card.serviceTrackingInfo : "")
                                .getParams());
                        if (clickListener != null) {
                            clickListener.onSeenCardClick(seenItem);
                        }
                    }
                });
                binding.lookTag.addView(borderTextView);
            }
            // Exposure is reported right after the chips are added.
            trackSeenItems(seenList);
        }
    }

    /**
     * Read by both the exposure and the click tracking.
     */
    public void setListScopeKey(String listScopeKey) {
        this.listScopeKey = listScopeKey;
    }
}
