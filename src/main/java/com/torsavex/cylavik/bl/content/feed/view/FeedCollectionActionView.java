/*
 * Bottom strip for a feed collection. setData shows or hides the strip, keeps the item map and
 * asks GzFlexBoxService to render the "video_group_bottom" template from the map's JSON into
 * flGroup. A click anywhere on the strip passes the stored map to the click listener. It then
 * reports the map's "trackingInfo" through FeedTrackUtil.trackExposure.
 */
package com.torsavex.cylavik.bl.content.feed.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bl.content.feed.R;
import com.torsavex.cylavik.bl.content.feed.databinding.FeedGroupBottomLayoutBinding;
import com.torsavex.cylavik.bl.content.feed.utils.FeedTrackUtil;
import com.torsavex.cylavik.bls.api.GzFlexBoxService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;

import java.util.HashMap;

public class FeedCollectionActionView extends LinearLayout {

    /**
     * The map from the last setData; it may be null and is handed unchanged to the click listener.
     */
    private HashMap<Object, Object> data;
    private FeedGroupBottomLayoutBinding binding;

    public FeedCollectionActionView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.feed_group_bottom_layout, this, true);
        // Attached to the root view itself, so taps anywhere on the strip, including on the
        // rendered template, arrive here.
        setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The listener is called even when data is null, and then receives null.
                if (clickListener != null) {
                    clickListener.onAction(data);
                }
                if (data != null) {
                    // The cast throws if "trackingInfo" holds a value that is not a String.
                    FeedTrackUtil.trackExposure((String) data.get("trackingInfo"));
                }
            }
        });
    }

    private void renderBottomLayout(HashMap<Object, Object> data) {
        GzFlexBoxService flexBoxService = Common.getService(GzFlexBoxService.class);
        flexBoxService.renderViewWithCallback(getContext(), JsonUtil.toJson(data),
                "video_group_bottom", "videoGroupBottom.xml", new GzFlexBoxService.RenderViewResultListener() {
                    @Override
                    public void renderResult(View view) {
                        // The rendered view arrives later through this callback, so binding is
                        // checked again at that point.
                        if (binding == null) {
                            return;
                        }
                        // Clearing first means only the newest rendered view remains after
                        // repeated setData calls.
                        binding.flGroup.removeAllViews();
                        binding.flGroup.addView(view);
                    }
                }, null);
    }

    private FeedCollectionActionClickListener clickListener;

    public void setClickListener(FeedCollectionActionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setData(HashMap<Object, Object> data) {
        // A null map hides the strip, but rendering is still requested with that null map's JSON.
        setVisibility(data == null ? GONE : VISIBLE);
        this.data = data;
        renderBottomLayout(data);
    }

    public interface FeedCollectionActionClickListener {
        void onAction(HashMap<Object, Object> data);
    }

    public FeedCollectionActionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedCollectionActionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
