/*
 * Renders one mid-page banner image with a close button from a page item's data. render inflates
 * the layout, and bindBanner converts the item's data to MidBannerData by a JSON round trip. While
 * a stored per-floor show time lies in the future, bindBanner hides the banner; otherwise it sizes
 * the image to the screen width and wires the banner and close clicks. The item is stored as a tag
 * on the root view: onVisibilityChanged reads it back to record exposure, and shouldHandleClick
 * compares it with new data. The exposed flag is shared by every view this instance renders.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.encrypt.MD5Util;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.GZModuleFlexApiImpl;
import com.google.gson.Gson;
import com.cylavik.home.IPieceView;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewHomeMidBannerBinding;
import com.cylavik.home.entry.MidBannerData;
import com.cylavik.home.entry.PageIndexData;
import com.cylavik.home.helper.DataRecordHelper;
import com.cylavik.home.helper.MiddleAdBrowseVisibleHelper;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(path = "/home/midBanner")
public class MidBannerViewImpl extends IPieceView {
    /**
     * Becomes true once DataRecordHelper accepts a first-seen time; after that this instance makes
     * no further first-seen recording.
     */
    boolean exposed = false;


    @Override
    public void handleRoute(String scheme, String host, Map<String, String> params) {
    }

    @Override
    public void render(@NonNull Context context, @NonNull Function1<? super String, ?> function1, @Nullable Map<String, Object> params, @NonNull Function1<? super View, Unit> function11) {
        ViewHomeMidBannerBinding binding =
                ViewHomeMidBannerBinding.inflate(LayoutInflater.from(context), null, false);
        // Defaults to 0 when params lack an Integer under "position".
        Integer position = 0;
        if (params != null && params.get("position") instanceof Integer) {
            position = (Integer) params.get("position");
        }
        // Binding errors are printed and swallowed, and the root is still handed to the host,
        // possibly unbound.
        try {
            bindBanner(params, binding, binding.getRoot(), position == null ? 0 : position.intValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        function11.invoke(binding.getRoot());
    }

    /**
     * Sets the image to full screen width and scales the height by the configured ratio,
     * multiplying before dividing. With the default 750x148 on a 1080 px screen, height =
     * 1080*148/750 = 213. A zero width or missing other data throws and is caught, leaving the
     * size unchanged.
     */
    private void adjustImageSize(View parent, MidBannerData.ContentData data) {
        try {
            View image = parent.findViewById(R.id.drawee_icon);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image.getLayoutParams();
            params.width = ScreenUtil.getScreenWidth();
            params.height = ScreenUtil.getScreenWidth() * data.getOther().getIntHeight() / data.getOther().getIntWidth();
            image.setLayoutParams(params);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Re-derives the image size from a possibly new item, using only the first content entry; with
     * no contents nothing changes.
     */
    private void applyImageSize(View view, PageIndexData.Item item) {
        Gson gson = new Gson();
        String json = JsonUtil.toJson(item.getData());
        MidBannerData midBannerData = gson.fromJson(json, MidBannerData.class);
        if (midBannerData == null || EmptyUtil.isEmpty(midBannerData.getContents())) {
            return;
        }
        MidBannerData.ContentData data = midBannerData.getContents().get(0);
        adjustImageSize(view, data);
    }


    /**
     * Binds nothing unless params carry a PageIndexData.Item that has data.
     */
    private void bindBanner(Map<String, Object> params, ViewHomeMidBannerBinding binding, View view, int position) {
        if (params == null || !(params.get("data") instanceof PageIndexData.Item)) {
            return;
        }
        PageIndexData.Item item = (PageIndexData.Item) params.get("data");
        if (item == null || item.getData() == null) {
            return;
        }
        String floorKey = item.getFloorKey();

        // Time until which this floor stays hidden; with the default 0 the banner always shows.
        long showTime = SharePreferenceManager.getInstance(view.getContext()).getLong("show_time_module" + floorKey, 0L);
        if (System.currentTimeMillis() < showTime) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        // The tag is set only when the banner is not hidden in the step above, and
        // onVisibilityChanged and shouldHandleClick rely on it.
        view.setTag(R.id.tag_module_data, item);

        // 接口数据
        Gson gson = new Gson();
        // Serializing and then parsing with Gson converts the item's untyped data into
        // MidBannerData.
        String json = JsonUtil.toJson(item.getData());
        MidBannerData midBannerData = gson.fromJson(json, MidBannerData.class);

        if (midBannerData == null || EmptyUtil.isEmpty(midBannerData.getContents())) {
            binding.rlContent.setVisibility(View.GONE);
        } else {
            MidBannerData.ContentData data = midBannerData.getContents().get(0);
            if (data == null || TextUtils.isEmpty(data.getImgUrl())) {
                // Without an image URL the method returns, leaving rlContent's visibility and the
                // click handlers as the layout had them.
                return;
            }
            binding.rlContent.setVisibility(View.VISIBLE);
            binding.setImgUrl(data.getImgUrl());

            // Missing size data gets defaults: a 24x24 close icon and a 750x148 image ratio.
            if (data.getOther() == null) {
                MidBannerData.OtherData otherData = new MidBannerData.OtherData();
                otherData.setCloseIconwidth("24");
                otherData.setCloseIconheight("24");
                otherData.setWidth("750");
                otherData.setHeight("148");
                data.setOther(otherData);
            }
            adjustImageSize(binding.getRoot(), data);

            binding.setCloseIcon(data.getOther().getCloseIcon());
            FrameLayout.LayoutParams closeIconParams = (FrameLayout.LayoutParams) binding.closeIcon.getLayoutParams();

            // Configured sizes are halved and treated as dp, so 24 gives 12 dp.
            closeIconParams.width = ScreenUtil.dip2px(data.getOther().getIntCloseIconwidth() / 2f);
            closeIconParams.height = ScreenUtil.dip2px(data.getOther().getIntCloseIconheight() / 2f);
            binding.closeIcon.setLayoutParams(closeIconParams);

            // Reports the click before opening the content link on the current activity.
            binding.draweeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String MTI = MtiTrackCarExchangeConfig.buildPageMti(PageType.INDEX_HOME_H5.getName(),
                            "banner", "ad", "");

                    Map<String, String> params = new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.INDEX_HOME_H5.getName(), PageType.INDEX_HOME_H5.getName(), GZModuleFlexApiImpl.class.getName())
                            .setMti(MTI).put("title", data.getTitle() + "")
                            .put("ad_id", data.getId() + "").getParams();
                    TrackingHelper.track(params);
                    Common.getService(OpenAPIService.class).openNativePage(
                            Common.getInstance().getCurrentActivity(), data.getLink(), "", "", MTI);
                }
            });
            // Hands the floor key, close tracking data and the item's interval time to
            // GZModuleFlexApiImpl, then hides the whole banner view.
            binding.flClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GZModuleFlexApiImpl flexApi = new GZModuleFlexApiImpl();
                    flexApi.setTrackPageType(PageType.INDEX_HOME_H5.getName());
                    flexApi.setTrackPageKey(PageType.INDEX_HOME_H5.getName());
                    HashMap<String, String> eventParams = new HashMap<>();
                    String MTI = MtiTrackCarExchangeConfig.buildPageMti(PageType.INDEX_HOME_H5.getName(),
                            "banner", "shut", "");
                    eventParams.put("title", data.getTitle() + "");
                    eventParams.put("ad_id", data.getId() + "");
                    eventParams.put("mti", MTI);
                    flexApi.setCloseTrackMap(eventParams);
                    flexApi.setModuleKey(floorKey);
                    flexApi.onClickCloseModule(data.getOther().getIntervalTime());
                    view.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onVisibilityChanged(@Nullable View view, int position, @Nullable Map<String, Object> params, boolean visible, long duration) {
        // Only changes to visible are handled; a null view throws here and is caught below.
        if (!visible) return;
        try {
            Object tag = view.getTag(R.id.tag_module_data);
            if (tag instanceof PageIndexData.Item) {
                PageIndexData.Item item = (PageIndexData.Item) tag;
                if (!exposed) {
                    // Retried on each visible event until the helper returns true.
                    exposed = DataRecordHelper.INSTANCE.recordFirstSeenTime(item.getTimestamp());
                }
                if (item == null || item.getData() == null) {
                    return;
                }
                // 接口数据
                Gson gson = new Gson();
                String json = JsonUtil.toJson(item.getData());
                MidBannerData midBannerData = gson.fromJson(json, MidBannerData.class);

                if (midBannerData != null && !EmptyUtil.isEmpty(midBannerData.getContents())) {
                    MidBannerData.ContentData data = midBannerData.getContents().get(0);
                    // Records a browse time for the first content id, with the item's timestamp
                    // and the list of all possible middle-ad ids.
                    MiddleAdBrowseVisibleHelper.Companion.getInstance().saveTimeRecord(data.getId() + "",
                            item.getTimestamp(), midBannerData.getAllPossibleMiddleAdIds());

                    HashMap<String, String> eventParams = new HashMap<>();

                    String MTI = MtiTrackCarExchangeConfig.buildPageMti(PageType.INDEX_HOME_H5.getName(),
                            "banner", "ad", "");
                    eventParams.put("title", data.getTitle() + "");
                    eventParams.put("ad_id", data.getId() + "");
                    Map<String, String> trackParams = new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", FlexPieceViewImpl.class.getName())
                            .setMti(MTI)
                            .putAll(eventParams).getParams();
                    // The exposure is reported through reportStats with the same banner/ad MTI the
                    // click uses.
                    TrackingHelper.reportStats(trackParams);
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }

    }

    @Nullable
    @Override
    public Float getVisibleRatio() {
        return 0.7f;
    }

    /**
     * Resizes the image for the new item and then decides. It returns false when the hide time has
     * passed yet the view is GONE. Otherwise, if an item is cached on the view, it returns true
     * only when the MD5 of both items' toString values match. It returns true when nothing is
     * cached or any step throws, including a tag that is not a PageIndexData.Item.
     */
    @Override
    public boolean shouldHandleClick(@Nullable View view, @Nullable Map<String, Object> params) {
        if (view == null) return false;
        try {
            if (params != null && params.get("data") instanceof PageIndexData.Item) {
                PageIndexData.Item item = (PageIndexData.Item) params.get("data");
                applyImageSize(view, item);
                PageIndexData.Item cachedItem = (PageIndexData.Item) view.getTag(R.id.tag_module_data);

                String floorKey = item.getFloorKey();
                long showTime = SharePreferenceManager.getInstance(view.getContext()).getLong("show_time_module" + floorKey, 0L);
                // Example: a stored time of 0 and a GONE view return false; while now is still
                // before the stored time, the GONE check is skipped.
                if (System.currentTimeMillis() >= showTime) {
                    if (view.getVisibility() == View.GONE) {
                        return false;
                    }
                }

                if (cachedItem != null) {
                    return MD5Util.md5String(cachedItem.toString()).equals(MD5Util.md5String(item.toString()));
                }

            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return true;
    }

}
