/*
 * Builds click events for ads and other operation slots. The constructors take the source from a
 * class, an AndroidX fragment, a support-library fragment or an activity, using its hash code and
 * class name. trackAdClick ties the pieces together: it commits a click event built from the ad's
 * JSON tracking data, then asks the OpenAPIService from Common to open the ad's link.
 * addJsonParams copies every key of a JSON object into the event and logs parse failures instead
 * of throwing.
 */
package com.oblalor.android.statistic.track.home_page;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.Map;
import java.util.Set;

/**
 * @Description 通用点击事件
 */
public class AdClickTrack extends BaseStatisticTrack {

    /**
     * The tag used for debug logs when tracking JSON cannot be parsed.
     */
    private static final String logTag = AdClickTrack.class.getSimpleName();

    public AdClickTrack(PageType pageType, Class cls) {
        super(StatisticTrack.StatisticTrackType.CLICK, pageType, cls.hashCode(), cls.getName());
    }

    public AdClickTrack(Fragment fragment, PageType pageType) {
        super(StatisticTrack.StatisticTrackType.CLICK, pageType, fragment.hashCode(), fragment.getClass().getName());
    }

    /**
     * Same as the AndroidX constructor, but for fragments from the older support library.
     */
    public AdClickTrack(android.support.v4.app.Fragment fragment, PageType pageType) {
        super(StatisticTrack.StatisticTrackType.CLICK, pageType, fragment.hashCode(), fragment.getClass().getName());
    }

    public AdClickTrack(Activity activity, PageType pageType) {
        super(StatisticTrack.StatisticTrackType.CLICK, pageType, activity.hashCode(), activity.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "";
    }

    /**
     * A null item does nothing at all. A non-null item always opens its link, and an event is
     * committed only when its ge tracking string is non-empty.
     */
    public static void trackAdClick(ExpandFragment fragment, Context context, BannerService.AdModel item, PageType pageType, String fromKey) {
        if (item != null) {
            if (!TextUtils.isEmpty(item.ge)) {
                // The event is committed before the page opens, so the click is recorded even if
                // navigation fails afterwards.
                new AdClickTrack(fragment, pageType).addJsonParams(item.ge).commit();
            }
            // The link, title and fromKey are passed to the page-opening service unchanged.
            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(context, item.link, item.title, fromKey);
        }
    }

    /**
     * 处理 trackingData，格式为 json
     * 解析json 把所有的键值对 添加到数据中
     */
    public StatisticTrack addJsonParams(String trackingData) {
        // An empty string adds nothing, and this is returned as is.
        if (!TextUtils.isEmpty(trackingData)) {
            try {
                Map<String, Object> data = JSON.parseObject(trackingData);
                if (data != null) {
                    Set<String> keySet = data.keySet();
                    for (Object o : keySet) {
                        String key = o == null ? null : o.toString();
                        if (key != null) {
                            // Unlike AdBeSeenTrack, empty values are not filtered here, so an
                            // empty string value is stored as is.
                            putParams(key, data.get(o).toString());
                        }
                    }
                }
            } catch (JSONException e) {
                // Parse errors and any other exception thrown while copying are only logged, so
                // the keys copied before the failure remain on the event.
                DLog.d(logTag, e.getMessage());
            } catch (Exception e) {
                DLog.d(logTag, e.getMessage());
            }

        }
        return this;
    }
}
