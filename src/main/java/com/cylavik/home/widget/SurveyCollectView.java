/*
 * Shows one page of a survey as a feed card and submits the user's choices. bindData stores the
 * feed item, survey, key, card type and position source, and then bindSurvey picks the page at the
 * survey's willShow index, lays its options out in a grid and hands them to an adapter that
 * reports clicks back here. onItemClick updates the checked state, sends a tracking event and
 * schedules submitAnswers 100 ms later on the main thread. submitAnswers sends the answers through
 * RequestHelper and asks the feed to remove the card. When no page can be shown, bindSurvey hides
 * the view and asks for removal straight away.
 */
package com.cylavik.home.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.event.HomeFeedItemRemoveEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.cylavik.home.R;
import com.cylavik.home.adapter.SurveyCollectAdapter;
import com.cylavik.home.databinding.ViewSurveyCollectItemBinding;
import com.cylavik.home.entry.FeedInfoData;
import com.cylavik.home.entry.SurveyData;
import com.cylavik.home.helper.RequestHelper;
import com.cylavik.home.helper.SurveyNumHelper;
import com.cylavik.home.view.SurveyCollectViewImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class SurveyCollectView extends FrameLayout implements SurveyCollectAdapter.ItemClickListener {

    private ViewSurveyCollectItemBinding binding;
    private Context context;
    private SurveyCollectAdapter adapter;
    private FeedInfoData.Item feedItem;
    private Integer cardType;
    private int margin;
    private SurveyData surveyData;
    private SurveyData.SurveyPageData currentPage;
    private String feedKey;
    /**
     * Passed to RequestHelper.submitSurveyGroup with each submission.
     */
    private MutableLiveData<Resource<ModelNoData>> resultLiveData = new MutableLiveData<>();
    private View itemView;
    /**
     * Feed position from bindData, used whenever positionProvider is null; it is -1 before the
     * first bind.
     */
    private Integer defaultPosition = -1;
    /**
     * Invoked with "pos" to get the card's current position. Its result is cast to Integer, so it
     * must return one.
     */
    private Function1<? super String, ?> positionProvider = null;
    /**
     * Runs delayed submissions on the main thread. Each click clears it first, so only the last of
     * several quick clicks leads to a submission.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public SurveyCollectView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SurveyCollectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SurveyCollectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void bindSurvey() {
        if (surveyData == null) {
            return;
        }
        if (EmptyUtil.isEmpty(surveyData.getPages())) {
            return;
        }
        int willShow = surveyData.getWillShow();
        // A willShow of -1, or an index past the last page, means there is nothing to show: with
        // two pages, willShow 2 goes to the else branch.
        if (willShow != -1 && willShow < surveyData.getPages().size()) {
            currentPage = surveyData.getPages().get(willShow);
            binding.getRoot().setVisibility(VISIBLE);
            // The host item view carries the shown page and the card type as tags, for code that
            // reads them from the row.
            itemView.setTag(R.id.tag_module_data, currentPage);
            itemView.setTag(R.id.tag_item_type, cardType);
            if (currentPage != null && !EmptyUtil.isEmpty(currentPage.getOptions())) {
                binding.setTitle(currentPage.getTitle());
                // The page's maxRow is used as the grid's span count.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, currentPage.getMaxRow());
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Every option takes one span, except a last option left alone in its row,
                        // which takes the whole row: 5 options with maxRow 2 give 5 % 2 = 1, so
                        // option 4 spans 2.
                        int size = currentPage.getOptions().size();
                        // 最后一个选项单独占一行时铺满整行
                        if (position == size - 1) {
                            if (size % currentPage.getMaxRow() == 1) {
                                return currentPage.getMaxRow();
                            }
                        }
                        return 1;
                    }
                });
                binding.recyclerView.setLayoutManager(gridLayoutManager);
                // bindSurvey runs again on each rebind, so the decoration is added only once to
                // keep the offsets from stacking.
                if (binding.recyclerView.getItemDecorationCount() == 0) {
                    binding.recyclerView.addItemDecoration(new SurveyCollectDecoration(
                            0,
                            0,
                            ScreenUtil.dip2px(6),
                            ScreenUtil.dip2px(6)));
                }
                if (EmptyUtil.isEmpty(currentPage.getOptions())) {
                    return;
                }
                adapter = new SurveyCollectAdapter(context);
                binding.recyclerView.setAdapter(adapter);
                adapter.setItemClickListener(this);
                adapter.setData(currentPage.getOptions());
                adapter.notifyDataSetChanged();
            }
        } else {
            binding.getRoot().setVisibility(GONE);
            // Removal uses the same reason code as after a submission, and the survey's show time
            // is still updated through SurveyNumHelper.
            postRemoveEvent(199, positionProvider == null ? defaultPosition : (Integer) positionProvider.invoke("pos"));
            SurveyNumHelper.getInstance().updateShowDataTime(surveyData);
        }
    }

    private void initView(Context context) {
        if (context == null) {
            return;
        }
        this.context = context;
        // Inflates the card layout and attaches it to this FrameLayout. With a null context the
        // view stays empty and binding stays null.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_survey_collect_item, this, true);
    }

    private void postRemoveEvent(int reason, int position) {
        EventBusService.getInstance().post(new HomeFeedItemRemoveEvent(reason, feedKey, position));
    }

    @Override
    public void onItemClick(SurveyData.PageOptionData data, int position) {
        if (currentPage == null || data == null || adapter == null) {
            return;
        }
        final List<SurveyData.PageOptionData> options = currentPage.getOptions();
        if (EmptyUtil.isEmpty(options)) {
            return;
        }
        // Cancels any submission still pending from an earlier click, so the delay below works as
        // a debounce.
        handler.removeCallbacksAndMessages(null);
        // For radio, the clicked option flips based on the clicked item's own state and every
        // other option is cleared, so clicking the checked option leaves none checked. For
        // checkbox, only the clicked option flips. Other types change nothing but are still
        // tracked and still schedule a submission.
        if ("radio".equals(currentPage.getType())) {
            for (int i = 0; i < options.size(); i++) {
                if (i == position) {
                    Boolean isChecked = data.isChecked();
                    if (isChecked == null) {
                        isChecked = Boolean.FALSE;
                    }
                    options.get(i).setChecked(!isChecked);
                } else {
                    options.get(i).setChecked(Boolean.FALSE);
                }
            }
            adapter.setData(options);
            adapter.notifyDataSetChanged();
        } else if ("checkbox".equals(currentPage.getType())) {
            for (int i = 0; i < options.size(); i++) {
                if (i == position) {
                    Boolean isChecked = data.isChecked();
                    if (isChecked == null) {
                        isChecked = Boolean.FALSE;
                    }
                    options.get(i).setChecked(!isChecked);
                }
            }
            adapter.setData(options);
            adapter.notifyDataSetChanged();
        }
        // The tracked selection is joined from the options after the toggle above.
        Integer pos = positionProvider == null ? defaultPosition : (Integer) positionProvider.invoke("pos");
        //埋点 1.选择选项埋点
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.INDEX_HOME_H5.getName(), PageType.INDEX_HOME_H5.getName(), SurveyCollectViewImpl.class.getName())
                .setMti(MtiTrackCarExchangeConfig.buildMti(PageType.INDEX_HOME_H5.getName(), "waterfall", "ad", String.valueOf(pos)))
                .put("card_type", cardType == null ? "" : cardType.toString())
                .put("title", currentPage.getTitle())
                .put("ad_id", currentPage.getId())
                .put("selected", SurveyNumHelper.getInstance().joinCheckedOptions(options))
                .put("uniqueKey", feedItem == null || feedItem.getUniqueKey() == null ? "" : feedItem.getUniqueKey())
                .put("tracking", feedItem == null || feedItem.getTracking() == null ? "" : feedItem.getTracking())
                .getParams());
        //上传数据
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs 100 ms after the click: the survey id and the show time are saved and
                // then the answers are submitted. A new click within that window cancels this run
                // through the handler.
                SurveyNumHelper.getInstance().saveClickedSurveyId(currentPage.getId());
                SurveyNumHelper.getInstance().updateShowDataTime(surveyData);
                // 提交答案
                submitAnswers();
            }
        }, 100);
    }

    private void submitAnswers() {
        // With no page or no options, nothing is sent.
        if (currentPage != null && !EmptyUtil.isEmpty(currentPage.getOptions())) {
            List<SurveyData.PageOptionData> options = currentPage.getOptions();
            List<AnswerModel> answerList = new ArrayList<>();
            AnswerModel model = new AnswerModel();
            // All checked options go into one AnswerModel, with their texts joined by @: checking
            // A and C gives "A@C".
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < options.size(); i++) {
                SurveyData.PageOptionData pageOptionData = options.get(i);
                if (Boolean.TRUE.equals(pageOptionData.isChecked())) {
                    model.title = currentPage.getTitle();
                    model.type = currentPage.getType();
                    if (builder.length() == 0) {
                        builder.append(pageOptionData.getText());
                    } else {
                        builder.append("@").append(pageOptionData.getText());
                    }
                }
            }
            // When nothing is checked, for example after unchecking the only radio choice, no
            // request is made and the card stays.
            if (builder.length() == 0) {
                return;
            }
            model.answer = builder.toString();
            answerList.add(model);
            // The group payload adds the page id, the selected city and device details, and does
            // not require login.
            SurveyGroupModel groupModel = new SurveyGroupModel();
            groupModel.surveyId = currentPage.getId();
            groupModel.needLogin = false;
            groupModel.clueSource = "";
            groupModel.deviceId = DeviceInfoManager.getInstance().getDeviceId();
            groupModel.cityId = Common.getService(CityService.class).getSelectedCityId();
            groupModel.osv = DeviceInfoManager.getInstance().getSystemVersion();
            groupModel.model = DeviceInfoManager.getInstance().getModel();
            groupModel.versionId = DeviceInfoManager.getInstance().getVersionName();
            groupModel.sourceFrom = "app";
            groupModel.answerList = answerList;
            RequestHelper.submitSurveyGroup(groupModel, resultLiveData);
            // 选择答案后隐藏答题卡片
            Integer pos = positionProvider == null ? defaultPosition : (Integer) positionProvider.invoke("pos");
            // The card is removed right after the submit call returns, without waiting on
            // resultLiveData.
            postRemoveEvent(199, pos);
        }
    }

    public void bindData(FeedInfoData.Item feedItem, SurveyData surveyData, String feedKey, Integer cardType, int margin, int position,
                         @NonNull Function1<? super String, ?> positionProvider, View itemView) {
        // A null survey leaves all earlier state and the shown content unchanged.
        if (surveyData == null) {
            return;
        }
        this.margin = margin;
        this.feedItem = feedItem;
        this.surveyData = surveyData;
        this.feedKey = feedKey;
        this.cardType = cardType;
        defaultPosition = position;
        this.positionProvider = positionProvider;
        this.itemView = itemView;
        // margin is taken in dp and converted to pixels for the layout binding.
        binding.setMargin(ScreenUtil.dip2px(this.margin));
        bindSurvey();
    }

    /**
     * One answered question: the page title, the page type and the checked option texts.
     */
    public static class AnswerModel implements Serializable {
        public String title;
        public String type;
        public String answer;
    }

    /**
     * Request body for RequestHelper.submitSurveyGroup, filled field by field in submitAnswers.
     */
    public static class SurveyGroupModel implements Serializable {
        public String surveyId;
        public boolean needLogin;
        public String clueSource;
        public String cityId;
        public String deviceId;
        public String model;
        public String osv;
        public String versionId;
        public String sourceFrom;
        public List<AnswerModel> answerList;
    }

}
