/*
 * Shows a single tappable top-of-list ad banner whose image, link and title come from setData. A
 * tap opens the stored link and sends a click tracking event with the title. trackExposure sends
 * exposure events, and only while the view is VISIBLE. The visible flag, set through setVisible,
 * is separate from the view's visibility. It gates exposure tracking for new images in setData,
 * while setVisible(true) tracks again on every call.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.LayoutListCarTopBannerBinding;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.AdModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.api.TrackingService;

public class ListTopBannerView extends LinearLayout {

    private LayoutListCarTopBannerBinding binding;

    private String imageUrl;

    private String link;

    private String title;

    private boolean visible;

    public ListTopBannerView(Context context) {
        super(context);
        initView(context);
    }

    public ListTopBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ListTopBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        // Inflates the bound layout and attaches it to this view, so the banner's children live
        // inside this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.I, this, true);
        binding.a.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void a(View v) {
                // Reads link and title at tap time, so a tap uses the values from the latest
                // non-null setData. Before any such call, both are null.
                Common.l1(OpenAPIService.class).o3(context, link, "", "", "");
                String action = MtiTrackCarExchangeConfig.d("list", "top", "ad", "");
                TrackingHelper.b(new TrackingService.ParamsBuilder()
                        .f(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                        .d(action)
                        .k("title", title)
                        .a());
            }
        });

    }

    private void trackExposure() {
        // Checks the view's own visibility, so a banner hidden by a null ad sends nothing even
        // when the visible flag is set.
        if (getVisibility() == VISIBLE) {
            String action = MtiTrackCarExchangeConfig.d("list", "top", "ad", "");
            TrackingHelper.e(new TrackingService.ParamsBuilder()
                    .f(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                    .d(action)
                    .k("title", title)
                    .a());
        }
    }

    /**
     * A null ad only hides the view, and the previous link and title stay as they were. A non-null
     * ad makes it visible again.
     */
    public void setData(AdModel ad) {
        if (ad == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            binding.setImageUrl(ad.imgUrl);
            // Link and title are stored before the exposure check so the event carries the new
            // title.
            link = ad.link;
            title = ad.title;

            // Tracks only a new, non-empty image while the flag is set. Binding the same URL again
            // sends no second event.
            if (visible && !TextUtils.isEmpty(ad.imgUrl) && !ad.imgUrl.equals(imageUrl)) {
                trackExposure();
            }

            // Updated after the comparison above. Moving it earlier would stop setData from ever
            // sending an exposure event.
            imageUrl = ad.imgUrl;
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (visible) {
            trackExposure();
        }
    }
}
