/*
 * Shows a top banner ad on the list page. setAdInfo decides whether the banner and its close
 * button are visible, using the ad's optional extra description and how long ago the banner was
 * last closed, and sends show and seen tracking whenever the banner is shown. onClick either opens
 * the ad link with click tracking, or records the close time, tracks the close and hides the
 * banner. The close time lives under one key in the Bra store, so it is shared by every instance.
 */
package com.cylavik.buy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.cylavik.buy.NewNativeBuyFragment;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ListTopAdLayoutBinding;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.HashMap;
import java.util.Map;

public class TopAdView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private BannerService.AdModel adModel;
    private ListTopAdLayoutBinding binding;

    public TopAdView(Context context) {
        super(context);
        initView(context);
    }

    public TopAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.list_top_ad_layout, this, true);
        binding.setClickListener(this);
    }

    public void setAdInfo(BannerService.AdModel adModel) {
        this.adModel = adModel;
        // A null ad leaves the current visibility and image untouched.
        if (this.adModel != null) {
            BannerService.AdModel.OtherDescModel otherDescModel = this.adModel.mOtherDesc;
            // Without the extra description, the banner is always shown and has no close button.
            if (otherDescModel == null) {
                binding.closeButton.setVisibility(View.GONE);
                binding.adContainer.setVisibility(View.VISIBLE);
                new CommonShowTrack(PageType.LIST, NewNativeBuyFragment.class).setEventId(this.adModel.ge) .commit();
                final Map<String, Object> map = new HashMap<>();
                map.put("ad_id", this.adModel.id);
                new CommonBeseenTrack(PageType.LIST, NewNativeBuyFragment.class)
                        .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "ceiling", "show", ""))
                        .putParams("anls_info", map.toString())
                        .commit();
            } else {
                // The seconds value is multiplied by 1000L so the product is computed as a long.
                boolean isShowAgin = shouldShowAgain(otherDescModel.mAgainShowSeconds * 1000L);
                binding.closeButton.setVisibility(otherDescModel.mShowCloseBt == 1 ? VISIBLE : GONE);
                // The banner is hidden only when the close button is enabled and the cooldown has
                // not passed. With mShowCloseBt 0 it is shown; with 1 and an expired cooldown it
                // is shown with a close button; with 1 and an active cooldown it is hidden.
                binding.adContainer.setVisibility(
                        otherDescModel.mShowCloseBt == 1
                        && !isShowAgin ? GONE : VISIBLE);
                // This condition is the inverse of the hide case above, so tracking is sent
                // exactly when the banner ends up visible.
                if (otherDescModel.mShowCloseBt == 0 || isShowAgin) {
                    new CommonShowTrack(PageType.LIST, NewNativeBuyFragment.class).setEventId(this.adModel.ge) .commit();
                    final Map<String, Object> map = new HashMap<>();
                    map.put("ad_id", this.adModel.id);
                    new CommonBeseenTrack(PageType.LIST, NewNativeBuyFragment.class)
                            .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "ceiling", "show", ""))
                            .putParams("anls_info", map.toString())
                            .commit();
                }
            }
            // The image URL is set even when the container is hidden, so it is ready if the banner
            // is shown later.
            binding.setImageUrl(this.adModel.imgUrl);
        }
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // Only the image and the close icon are handled; clicks on any other view bound to this
        // listener do nothing.
        if (id == R.id.ceilingIv) {
            onAdClick();
        } else if (id == R.id.ad_close_iv) {
            // The close time is stored before hiding, so the next setAdInfo within the cooldown
            // keeps the banner hidden.
            recordCloseTime();
            new AdClickTrack(PageType.LIST, NewNativeBuyFragment.class)
                    .addJsonParams(adModel != null ? adModel.mAdTracker: "")
                    .setEventId("901577073115") .commit();
            final Map<String, Object> map = new HashMap<>();
            map.put("ad_id", this.adModel.id);
            new CommonClickTrack(PageType.LIST, NewNativeBuyFragment.class)
                    .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "ceiling", "close", ""))
                    .putParams("anls_info", map.toString())
                    .commit();
            binding.adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 是否需要再次显示
     */
    private boolean shouldShowAgain(long aginShowTimeMillis) {
        final Bra bra = Bra.getDefault();
        long lastCloseTime = bra.getLong("fixTopAdCloseTime", 0L);
        // A stored value of 0 means no close has been recorded, so the banner is allowed.
        if (lastCloseTime == 0) {
            return true;
        } else {
            // Example: closed at time T with a 3600 s interval gives 3,600,000 ms, so the banner
            // returns only once the current time exceeds T + 3,600,000; with an interval of 0, any
            // later time qualifies.
            if (lastCloseTime + aginShowTimeMillis < System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    private void recordCloseTime() {
        Bra.getDefault()
                .putLong("fixTopAdCloseTime", System.currentTimeMillis());
    }

    private void onAdClick() {
        if (adModel != null) {
            // The link opens with the ad title through OpenAPIService before the click is tracked;
            // a null adModel skips both.
            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(context, adModel.link, adModel.title, "");
            new AdClickTrack(PageType.LIST, NewNativeBuyFragment.class)
                    .addJsonParams(adModel.mAdTracker)
                    .setEventId(adModel.ge)
                    .commit();
            final Map<String, Object> map = new HashMap<>();
            map.put("ad_id", this.adModel.id);
            new CommonClickTrack(PageType.LIST, NewNativeBuyFragment.class)
                    .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "ceiling", "clk", ""))
                    .putParams("anls_info", map.toString())
                    .commit();
        }
    }
}
