/*
 * Shows one new-energy entry as a tappable card built from a data-binding layout. setData hides
 * the card for null; otherwise it fills the content area with a rounded background in the entry's
 * contentBgColor and passes the entry to the binding. The click handler, set once at construction,
 * reads newEnergyInfo and listScopeKey at tap time. A tap opens the entry's link and records a
 * tracking event with the selected filter options and the entry's moduleId.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.LayoutNewEnergyCardBinding;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.NewEnergyCardInfo;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

public class NewEnergyCardView extends LinearLayout {

    private LayoutNewEnergyCardBinding binding;
    /**
     * Last entry given to setData; taps are ignored while it is null or its link is empty.
     */
    private NewEnergyCardInfo.NewEnergyInfo newEnergyInfo;
    /**
     * Key for Options.getInstance, whose selections go into select_info; it is only stored and is
     * read on each tap.
     */
    private String listScopeKey;

    public NewEnergyCardView(Context context) {
        super(context);
        initView(context);
    }

    public NewEnergyCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewEnergyCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated views become children of this card and binding is
        // set by every constructor.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_new_energy_card, this, true);
        binding.cardLl.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (newEnergyInfo != null && !TextUtils.isEmpty(newEnergyInfo.link)) {
                    Common.getService(OpenAPIService.class).openPage(context, newEnergyInfo.link);
                    // The mti names the list page, the feed area and the new_energy module; it
                    // goes only on the event, not into openPage.
                    String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "feed", "new_energy", "");
                    //埋点
                    ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.LIST.getName(),"",NewEnergyCardView.class.getName())
                            .put("select_info", Options.getInstance(listScopeKey).toMapString())
                            .put("card_id",newEnergyInfo.moduleId)
                            .setMti(mti);
                    TrackingHelper.track(builder.getParams());
                }
            }
        });
    }

    /**
     * 设置数据
     *
     * @param newEnergyInfo
     */
    public void setData(NewEnergyCardInfo.NewEnergyInfo newEnergyInfo) {
        this.newEnergyInfo = newEnergyInfo;
        if (newEnergyInfo == null) {
            // Hiding does not clear the binding, so the previous entry's values stay bound.
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(newEnergyInfo.contentBgColor)) {
                GradientDrawable gradientDrawable1 = new GradientDrawable();
                gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                // A fill color here, where the brand zone card uses a stroke; radius 4 is in raw
                // pixels, and without a color the content keeps its earlier background.
                gradientDrawable1.setColor(Color.parseColor(newEnergyInfo.contentBgColor));
                gradientDrawable1.setCornerRadius(4);
                binding.content.setBackground(gradientDrawable1);
            }
            binding.setData(newEnergyInfo);
        }
    }

    public void setListScopeKey(String listScopeKey) {
        this.listScopeKey = listScopeKey;
    }
}
