/*
 * Renders a survey card inside a feed and reports its exposure. handleRoute reads feedItemMargin
 * from route parameters into a field, and each later render passes it to the survey view. render
 * looks for a FeedInfoData.Item with a "survey" entry, parses that into SurveyData, and binds it.
 * On every path it hands the root back through finished exactly once. onVisibilityChanged sends an
 * exposure event only when the view tag holds survey page data.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.google.gson.Gson;
import com.cylavik.home.IPieceView;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewSurveyCollectLayoutBinding;
import com.cylavik.home.entry.FeedInfoData;
import com.cylavik.home.entry.SurveyData;
import com.cylavik.home.helper.SurveyNumHelper;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(path = "/home/surveyCollect")
public class SurveyCollectViewImpl extends IPieceView {

    /**
     * Stays 0 until handleRoute runs; an empty parameter gives 5, "8" gives 8, and a non-numeric
     * value keeps the previous margin.
     */
    private int feedItemMargin;

    @Override
    public void init(Context context) {

    }

    @Override
    public boolean shouldIntercept() {
        // Always returns true for this module.
        return true;
    }

    @Override
    public void handleRoute(String scheme, String host, Map<String, String> params) {
        try {
            // A null params map throws here, which is printed, and the margin is left as it was.
            final String margin = params.get("feedItemMargin");
            if (TextUtils.isEmpty(margin)) {
                feedItemMargin = 5;
            } else {
                feedItemMargin = Integer.parseInt(margin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void render(@NonNull Context context, @NonNull Function1<? super String, ?> getString,
                       @Nullable Map<String, Object> data, @NonNull Function1<? super View, Unit> finished) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewSurveyCollectLayoutBinding binding = ViewSurveyCollectLayoutBinding.inflate(inflater, null, false);

        // Defaults to 0 when the position is missing or not an Integer.
        Integer position = 0;
        if (data != null && data.get("position") instanceof Integer) {
            position = (Integer) data.get("position");
        }
        if (data != null && data.get("data") instanceof FeedInfoData.Item) {
            FeedInfoData.Item item = (FeedInfoData.Item) data.get("data");
            Integer itemType = item == null ? null : item.getItemType();
            Object itemData = item == null ? null : item.get("survey");
            // Without a "survey" entry, the unbound layout is delivered immediately.
            if (item == null || itemData == null) {
                finished.invoke(binding.getRoot());
                return;
            }
            try {
                // The survey value is turned into a string and parsed as JSON. Any parse failure,
                // or a null UUID, is printed, and the unbound layout is still delivered below.
                SurveyData surveyData = new Gson().fromJson(itemData.toString(), SurveyData.class);
                binding.surveyView.bindData(item, surveyData, item.getUUID().toString(), itemType, feedItemMargin, position,
                        getString, binding.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This is also reached when "data" is not a FeedInfoData.Item, which yields an empty card.
        finished.invoke(binding.getRoot());
    }

    @Override
    public void onVisibilityChanged(@Nullable View view, int position, @Nullable Map<String, Object> data, boolean visible, long duration) {
        if (!visible) {
            return;
        }
        // The position comes from the data map, defaulting to 0, not from the position parameter.
        Integer carPosition = 0;
        if (data != null && data.get("position") instanceof Integer) {
            carPosition = (Integer) data.get("position");
        }
        try {
            Object itemTag = view.getTag(R.id.tag_module_data);
            Object itemType = view.getTag(R.id.tag_item_type);
            // Only survey page data tags are reported; any other tag sends nothing.
            if (itemTag instanceof SurveyData.SurveyPageData) {
                SurveyData.SurveyPageData itemData = (SurveyData.SurveyPageData) itemTag;
                FeedInfoData.Item item = null;
                try {
                    // A null map or a non-Item value is caught here, leaving item null so the
                    // event still goes out with blank uniqueKey and tracking.
                    item = (FeedInfoData.Item) data.get("data");
                } catch (Exception ignored) {
                }
                final String pageType = PageType.INDEX_HOME_H5.getName();
                final String deliver = "app_index";
                final String module = "waterfall";
                final String cfgID = "ad";
                // The map's position becomes the position id; for example, 3 gives "3".
                final String positionID = String.valueOf(carPosition);
                String key = MtiTrackCarExchangeConfig.buildMti(pageType, module, cfgID, positionID);
                TrackingHelper.trackExpose(
                        new ITrackingService.ParamsBuilder()
                                .setPageInfo(pageType, deliver, SurveyCollectViewImpl.class.getName())
                                .setMti(key)
                                .put("card_type", itemType == null ? "" : itemType.toString())
                                .put("title", itemData.getTitle())
                                .put("ad_id", itemData.getId())
                                .put("selected", SurveyNumHelper.getInstance().joinCheckedOptions(itemData.getOptions()))
                                .put("uniqueKey", item != null && item.getUniqueKey() != null ? item.getUniqueKey() : "")
                                .put("tracking", item != null && item.getTracking() != null ? item.getTracking() : "")
                                .getParams()
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public Float getVisibleRatio() {
        // Uses the same 0.7 visibility threshold as the store module.
        return 0.7f;
    }
}
