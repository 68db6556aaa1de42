/*
 * Shows one new-energy brand zone as a tappable card built from a data-binding layout. setData
 * hides the card for null; otherwise it restyles the sales-number badge border and the icon size,
 * then hands the model to the binding. The click handler is installed once at construction and
 * reads the brandZone and listScopeKey fields only when tapped, so setData and setListScopeKey can
 * be called in either order beforehand. A tap opens the zone's jumpUrl and records a tracking
 * event with the list's selected filter options and the zone's trace title.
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
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.LayoutNewEnergyBrandZoneCardBinding;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.NewEnergyCardInfo;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

public class NewEnergyBrandZoneCardView extends LinearLayout {

    private LayoutNewEnergyBrandZoneCardBinding binding;
    /**
     * Last model passed to setData; while it is null or has an empty jumpUrl, taps do nothing.
     */
    private NewEnergyCardInfo.BrandZone brandZone;
    /**
     * Key for Options.getInstance, whose selections are sent as select_info; it is only stored
     * here and read on each tap.
     */
    private String listScopeKey;

    public NewEnergyBrandZoneCardView(Context context) {
        super(context);
        initView(context);
    }

    public NewEnergyBrandZoneCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewEnergyBrandZoneCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's views become children of this card and binding is
        // set on every constructor path.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_new_energy_brand_zone_card, this, true);
        binding.cardLl.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Without a model or a jumpUrl, neither navigation nor tracking happens.
                if (brandZone != null && !TextUtils.isEmpty(brandZone.jumpUrl)) {
                    Common.getService(OpenAPIService.class).openPage(context, brandZone.jumpUrl);
                    String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "feed", "newenergy_banner", "");
                    //埋点
                    ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.LIST.getName(),"",NewEnergyBrandZoneCardView.class.getName())
                            .put("select_info", Options.getInstance(listScopeKey).toMapString())
                            .put("title",brandZone.traceTitle)
                            .setMti(mti);
                    TrackingHelper.track(builder.getParams());
                }
            }
        });
    }

    /**
     * 设置数据
     *
     * @param brandZone
     */
    public void setData(NewEnergyCardInfo.BrandZone brandZone) {
        this.brandZone = brandZone;
        if (brandZone == null) {
            // GONE removes the card from layout, but the binding keeps whatever model it showed
            // before.
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(brandZone.numFrameColor)) {
                GradientDrawable gradientDrawable1 = new GradientDrawable();
                gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
                // Stroke width 1 and corner radius 4 are raw pixels, not dp; without a frame color
                // the badge keeps its earlier background.
                gradientDrawable1.setStroke(1, Color.parseColor(brandZone.numFrameColor));
                gradientDrawable1.setCornerRadius(4);
                binding.saleNumDescTv.setBackground(gradientDrawable1);
            }
            // Each side is halved before dp conversion, e.g. an iconWidth of 96 becomes 48 dp; if
            // either side is zero or negative, the layout's size stays.
            if (brandZone.iconHeight > 0 && brandZone.iconWidth > 0) {
                // The cast to LinearLayout.LayoutParams requires the icon's parent in the layout
                // to be a LinearLayout.
                LayoutParams params = (LayoutParams) binding.icon.getLayoutParams();
                params.height = ScreenUtil.dip2px(brandZone.iconHeight / 2);
                params.width = ScreenUtil.dip2px(brandZone.iconWidth / 2);
                binding.icon.setLayoutParams(params);
            }
            binding.setData(brandZone);
        }
    }

    public void setListScopeKey(String listScopeKey) {
        this.listScopeKey = listScopeKey;
    }
}
