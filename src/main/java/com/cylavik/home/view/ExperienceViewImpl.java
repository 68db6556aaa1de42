/*
 * Provides the /home/experience feed card. handleRoute reads the card margin, render inflates the
 * layout, records the card position and binds experience data parsed from the item, and
 * onVisibilityChanged reports exposure stats once the card is visible. State passes through fields
 * and view tags, so handleRoute must run before render for the margin to apply. initView stores
 * the parsed ExperienceData on the root view, and the visibility callback reads it back along with
 * two tags for the second-level answer.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.GZModuleFlexApiImpl;
import com.google.gson.Gson;
import com.cylavik.home.IPieceView;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewExperienceLayoutBinding;
import com.cylavik.home.entry.ExperienceData;
import com.cylavik.home.entry.FeedInfoData;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(path = "/home/experience")
public class ExperienceViewImpl extends IPieceView {
    private Context context = null;
    /**
     * Position of the last rendered card, passed to the experience view's bind. It stays -1 until
     * a map carries an Integer position.
     */
    private Integer positionIsInHead = -1;


    /**
     * 渲染可见状态
     * @param view View
     * @param position
     * @param moduleData 数据
     * @param isVisible 是否可见
     * @param durationOfRatio 在指定区域的停留时长(ms)
     */
    @Override
    public void onVisibilityChanged(@Nullable View view, int position, @Nullable
            Map<String, Object> moduleData, boolean isVisible, long durationOfRatio) {
        if (!isVisible) {
            return;
        }
        // A null map or a non-item value throws here and is swallowed, leaving the item null so
        // that uniqueKey and tracking fall back to empty strings.
        FeedInfoData.Item dataore = null;
        try {
            dataore = (FeedInfoData.Item) moduleData.get("data");
        } catch (Exception e) {
        }
        try {
            int pos = 0;
            if (moduleData != null && moduleData.get("position") instanceof Integer) {
                pos = ((Integer) moduleData.get("position"));
            }

            Object modelData = view.getTag(R.id.tag_module_data);
            String exquestionText = "";
            String exquestionAnwser = "";

            Object secID = view.getTag(R.id.tag_experience_show_second_id);
            Object secTitle = view.getTag(R.id.tag_experience_show_second_title);


            // Stats are built only when the root view carries the ExperienceData tag that initView
            // sets, so a card whose data failed to parse sends nothing.
            if (modelData instanceof ExperienceData) {
                PageType pageType = PageType.INDEX_HOME_H5;

                ExperienceData experienceData = (ExperienceData) modelData;
                List<ExperienceData.QuestionListModel> question = experienceData.getQuestionList();
                // The position is passed as a string and defaults to "0" when the map lacks an
                // Integer position.
                String mti = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(), "waterfall", "ad", String.valueOf(pos));
                // The first question's id and text feed both reports; with no questions both stay
                // empty.
                if (!EmptyUtil.isEmpty(question)) {
                    ExperienceData.QuestionModel first = question.get(0).getQuestion();
                    if (first != null) {
                        exquestionAnwser = String.valueOf(first.getId());
                        exquestionText = first.getQuestion();
                    }
                }

                // The first report is the card exposure, titled with the first question's text.
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(pageType.getName(), pageType.getName(), GZModuleFlexApiImpl.class.getName())
                        .setMti(mti)
                        .put("card_type", String.valueOf(126))
                        .put("title", exquestionText)
                        .put("uniqueKey", dataore != null && dataore.getUniqueKey() != null ? dataore.getUniqueKey() : "")
                        .put("tracking", dataore != null && dataore.getTracking() != null ? dataore.getTracking() : "")
                        .getParams());


                // 如果曝光时二级已有回答，优先用回答作为title；未回答则用一级标题
                int secPosition;
                // A missing or non-Integer answer tag yields -1, which selects step 1 below.
                if (secID instanceof Integer) {
                    secPosition = ((Integer) secID).intValue();
                } else {
                    secPosition = -1;
                }
                String mti1 = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(), "feed", "feedback", String.valueOf(pos));
                String title = secTitle != null ? secTitle.toString() : "";

                // With an answered second level, such as tag 4 titled X, this sends step 2,
                // feedback_id 4 and title X. Otherwise it sends step 1 with the first question's
                // id and text.
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(pageType.getName(), pageType.getName(), GZModuleFlexApiImpl.class.getName())
                        .setMti(mti1)
                        .put("card_type", String.valueOf(126))
                        .put("title", secPosition != -1 ? title : exquestionText)
                        .put("step", secPosition != -1 ? "2" : "1")
                        .put("feedback_id", secPosition != -1 ? String.valueOf(secPosition) : exquestionAnwser)
                        .put("uniqueKey", dataore != null && dataore.getUniqueKey() != null ? dataore.getUniqueKey() : "")
                        .put("tracking", dataore != null && dataore.getTracking() != null ? dataore.getTracking() : "")
                        .getParams());

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 设置可见区域比例
     */
    @Override
    public Float getVisibleRatio() {
        // 达到0.7的可见比例时「回调曝光」
        return 0.7f;
    }

    /**
     * 竖排其他卡片间距
     */
    private int feedItemMargin;

    @Override
    public void handleRoute(String landName, String pageIdentity, Map<String, String> params) {
        // A missing or empty value gives 5. A non-numeric value or a null params map is logged and
        // leaves the previous margin, which is 0 before any successful parse.
        try {
            String feedItemMarginStr = params.get("feedItemMargin");
            if (TextUtils.isEmpty(feedItemMarginStr)) {
                feedItemMargin = 5;
            } else {
                feedItemMargin = Integer.parseInt(feedItemMarginStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void render(@NonNull Context context, @NonNull Function1<? super String, ?> function1,
                       @Nullable Map<String, Object> map, @NonNull Function1<? super View, Unit> callback) {
        this.context = context;
        ViewExperienceLayoutBinding binding = ViewExperienceLayoutBinding.inflate(LayoutInflater.from(context), null, false);
        // Only an Integer position updates positionIsInHead; otherwise the value from an earlier
        // render is kept.
        if (map != null && map.get("position") instanceof Integer) {
            positionIsInHead = (Integer) map.get("position");
        }
        initView(binding, map);
        callback.invoke(binding.getRoot());
    }

    private void initView(ViewExperienceLayoutBinding binding, Map<String, Object> map) {
        // Binds only when data is a FeedInfoData.Item with an experience entry. The entry's string
        // form is parsed as JSON, and a parse or bind failure is logged and leaves the layout
        // unbound.
        if (map != null && map.get("data") instanceof FeedInfoData.Item) {
            FeedInfoData.Item item = (FeedInfoData.Item) map.get("data");
            Object itemType = item != null ? item.get("itemType") : null;
            Object experienceData = item != null ? item.get("experience") : null;
            if (item != null && experienceData != null) {
                try {
                    ExperienceData experienceModel = new Gson().fromJson(experienceData.toString(), ExperienceData.class);
                    binding.experienceView.bind(item, experienceModel, item.getUUID().toString(), feedItemMargin, positionIsInHead, binding.getRoot());
                    // Tagging the parsed model lets onVisibilityChanged rebuild the tracking
                    // titles from the same data.
                    binding.getRoot().setTag(R.id.tag_module_data, experienceModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
