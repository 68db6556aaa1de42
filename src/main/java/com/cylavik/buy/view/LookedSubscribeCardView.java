/*
 * Shows a card whose lookTag container holds an optional bold title followed by one clickable tag
 * per "seen" entry, with the entries fetched from SeenInfoService for the bound card. The
 * constructors inflate the data-binding layout once. bindCard must then be called to push the card
 * into the binding, rebuild the tag children and log exposure events. A tag click logs a click
 * event and then passes that tag's entry to the SeenCardClickListener. Exposure events are logged
 * only for as many entries as fit in lookTag's first row.
 */
package com.cylavik.buy.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.torsavex.cylavik.bls.common.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.ui.BorderTextView;
import com.torsavex.cylavik.mp.api.ABService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;
import com.cylavik.buy.R;
import com.cylavik.buy.SeenInfoService;
import com.cylavik.buy.databinding.ListLookedSubscribeCardBinding;
import com.cylavik.buy.list.listener.SeenCardClickListener;
import com.cylavik.buy.list.listener.SubscribeCardClickListener;
import com.cylavik.buy.model.SeenModel;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.HashMap;
import java.util.List;

/**
 * 看了看 && 订阅 卡片
 *
 */

public class LookedSubscribeCardView extends LinearLayout {

    /**
     * Created once in init and read by bindCard and trackSeenExposure.
     */
    private ListLookedSubscribeCardBinding binding;
    private Context context;
    private SubscribeCardClickListener subscribeCardClickListener;
    private SeenCardClickListener seenCardClickListener;
    /**
     * Kept from the last bindCard call; the title text and the null check while building the
     * header read it.
     */
    private ListCarCardModel.SubscribeCard subscribeCard;

    public LookedSubscribeCardView(Context context) {
        super(context);
        init(context);
    }

    public LookedSubscribeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LookedSubscribeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_looked_subscribe_card, this, true);
    }

    public void setSubscribeCardClickListener(SubscribeCardClickListener subscribeCardClickListener) {
        this.subscribeCardClickListener = subscribeCardClickListener;
    }

    public void setSeenCardClickListener(SeenCardClickListener seenCardClickListener) {
        this.seenCardClickListener = seenCardClickListener;
    }


    /**
     * Both branches set bottomView visibility, so a view bound again never keeps the visibility
     * from an earlier card: position 2 hides it, and every other position, including 0 and 1,
     * shows it.
     */
    public void bindCard(ListCarCardModel.SubscribeCard card, int position) {
        this.subscribeCard = card;
        if (binding != null && card != null) {
            binding.setSubscribeCard(card);
            if (position == 2) {
                binding.bottomView.setVisibility(View.GONE);
            } else {
                binding.bottomView.setVisibility(View.VISIBLE);
            }
        }

        // The preference defaults to true when the key has never been written; together with the
        // card it decides which seen entries getSeenList returns.
        boolean isRecommendSwitchEnable = SharePreferenceManager.getInstance(context)
                .getBoolean("sp_key_open_user_recommended", true);
        List<SeenModel.Seen> seenList = SeenInfoService
                .getInstance()
                .getSeenList(isRecommendSwitchEnable, card);

        binding.lookTag.setVisibility(EmptyUtil.isEmpty(seenList) ? GONE : VISIBLE);
        if (!EmptyUtil.isEmpty(seenList)) {
            binding.lookTag.setVisibility(View.VISIBLE);
            // bindCard can run many times on the same view, so old children are removed first;
            // without this each bind would append another title and another full set of tags.
            binding.lookTag.removeAllViews();

            String seenText = "";
            // The AB flag "searchSuggestedWords" picks titleB when it is enabled and titleA
            // otherwise; the chosen text becomes the header above the tags.
            if (Common.getInstance().getService(ABService.class).isEnabled("searchSuggestedWords")) {
                seenText = subscribeCard.titleB;
            } else {
                seenText = subscribeCard.titleA;
            }

            // The header is added only for a non-empty title, so it is always the first child when
            // present: transparent, 15sp, bold, with 7dp vertical padding and no click handling.
            if (subscribeCard != null && !TextUtils.isEmpty(seenText)) {
                BorderTextView textView = new BorderTextView(context);
                textView.setText(seenText);
                textView.setBackgroundColor(0);
                textView.setPaintColor("#00000000");
                textView.setTextColor(context.getResources().getColor(R.color.common_black));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setPadding(0, ScreenUtil.dip2px(7), 0, ScreenUtil.dip2px(7));
                textView.getPaint().setFakeBoldText(true);
                binding.lookTag.addView(textView);
            }

            // Tags are added in list order after the header, each at 12sp with 12dp/8dp padding
            // and the shape_look_sub_item background.
            for (int i = 0; i < seenList.size(); i++) {
                final SeenModel.Seen item = seenList.get(i);

                BorderTextView textView = new BorderTextView(context);
                textView.setText(item.seenName);
                // Each tag's view id is its index in seenList, so ids run 0, 1, 2 and so on; the
                // header gets no id.
                textView.setId(i);
                textView.setBackground(context.getResources().getDrawable(R.drawable.shape_look_sub_item));
                textView.setPaintColor("#00000000");
                textView.setTextColor(context.getResources().getColor(R.color.common_black));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setPadding(ScreenUtil.dip2px(12), ScreenUtil.dip2px(8), ScreenUtil.dip2px(12), ScreenUtil.dip2px(8));
                textView.setOnClickListener(new OnInterceptMultiClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        // item is captured per loop pass as a final local, so each tag reports its
                        // own entry rather than the last one in the list.
                        if (item == null) {
                            return;
                        }

                        // The map is serialized with HashMap.toString, giving a single
                        // "{select_info=...}" string in anls_info.
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("select_info", Options.getInstance().getSelectInfo());
                        new CommonClickTrack(PageType.LIST, LookedSubscribeCardView.class)
                                .setMti(MtiTrackCarExchangeConfig.build("list", "feed", "label", ""))
                                .putParams("anls_info", hashMap.toString())
                                .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                                .putParams("label_text", item != null ? item.seenName : "")
                                .asyncCommit();

                        // The click event is committed before the listener runs, and the listener
                        // is optional; with none set, a click only logs.
                        if (seenCardClickListener != null) {
                            seenCardClickListener.onSeenCardClick(item);
                        }
                    }
                });
                binding.lookTag.addView(textView);
            }

            //只曝光第一行的浏览标签
            trackSeenExposure(seenList);

        }


    }

    /**
     * Logs one exposure event per seen entry shown in lookTag's first row, using lookTag's own
     * per-row child counts.
     */
    private void trackSeenExposure(List<SeenModel.Seen> seenList) {
        if (binding == null || binding.lookTag == null) {
            return;
        }

        if (EmptyUtil.isEmpty(seenList)) {
            return;
        }

        //默认只曝光第一行的
        List<Integer> rowList = binding.lookTag.getChildNumForRow();
        // An empty row list gives 0, so nothing is logged; otherwise the first element is the
        // number of children in row one.
        int firstRows = !EmptyUtil.isEmpty(rowList) ? rowList.get(0) : 0;

        // Clamped so the loop never indexes past seenList: for example, a first row of 5 children
        // with 3 entries gives 3 events, for indices 0 to 2.
        if (firstRows > seenList.size()) {
            firstRows = seenList.size();
        }

        // Built once and shared by every event in the loop, since select_info does not change
        // between iterations.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("select_info", Options.getInstance().getSelectInfo());

        for (int i = 0; i < firstRows; i++) {
            final SeenModel.Seen item = seenList.get(i);
            new CommonBeseenTrack(PageType.LIST, LookedSubscribeCardView.class)
                    .setMti(MtiTrackCarExchangeConfig.build("list", "feed", "label", ""))
                    .putParams("anls_info", hashMap.toString())
                    .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .putParams("label_text", item != null ? item.seenName : "")
                    .asyncCommit();
        }

    }
}
