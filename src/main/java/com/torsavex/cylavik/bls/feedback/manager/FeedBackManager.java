/*
 * Chooses which questionnaire, if any, to show for a card slot, and records how users respond to
 * it. fetchConfiguration sends a query whose result lands in feedbackResult; its observer caches
 * the data and fills itemsByBoxId and boxIndexes. getQuestion checks login, an AB key and a
 * per-day call limit, then filters the slot's questions through the show history in showRecords,
 * records the shows and returns one at random. markClosed and submitFeedback update that history.
 * Every change is written back to storage under "feedBackShow", and the constructor restores the
 * history from there.
 */
package com.torsavex.cylavik.bls.feedback.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.cylavik.bls.api.FeedBackService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.feedback.RepositoryFeedbackSubmit;
import com.torsavex.cylavik.bls.feedback.RepositoryQueryConfigurationForApp;
import com.torsavex.cylavik.bls.feedback.util.TimeUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class FeedBackManager {

    /**
     * 问卷接口的result
     */
    private final MutableLiveData<Resource<Model<FeedBackService.FeedBackData>>> feedbackResult = new MutableLiveData<>();

    /**
     * 提交问卷结果接口的result
     */
    private final MutableLiveData<Resource<ModelNoData>> submitResult = new MutableLiveData<>();

    /**
     * 问卷信息
     */
    private List<FeedBackService.FeedBackModel.FeedBackItem> feedbackItems;

    /**
     * 问卷插卡ID所对应的问卷信息
     */
    private final Map<String, FeedBackService.FeedBackModel.FeedBackItem> itemsByBoxId = new HashMap<>();  //Map<insetBoxId, FeedBackItem>

    /**
     * 问卷插卡ID所对应的问卷位置
     */
    private final Map<String, Integer> boxIndexes = new HashMap<>();    //Map<insetBoxId, index>

    /**
     * 问卷展示的时间
     */
    private final Map<Integer, FeedBackService.FeedBackShowModel> showRecords = new HashMap<>();   //Map<questionID, ShowTimeList>


    /**
     * 插卡类型对应的问卷限制
     */
    private static final Map<String, Integer> categoryLimits = new HashMap<>();


    public FeedBackManager() {
        // TypeToken keeps the generic Map type that erasure would drop, so the stored map is read
        // back with Integer keys and FeedBackShowModel values.
        Type type = new TypeToken<Map<Integer, FeedBackService.FeedBackShowModel>>() {
        }.getType();
        Map<Integer, FeedBackService.FeedBackShowModel> tempData = Bra.getInstance().getObject("feedBackShow", type);
        // The history is restored only when storage holds a non-empty map; otherwise it starts
        // empty.
        if (!EmptyUtil.isEmptyMap(tempData)) {
            showRecords.clear();
            showRecords.putAll(tempData);
        }
        // The limits must be in place before isRateLimited runs, because it unboxes
        // categoryLimits.get.
        initCategoryLimits();
        observeResults();
    }

    private static final Singleton<FeedBackManager> instanceHolder = new Singleton<FeedBackManager>() {
        @Override
        protected FeedBackManager create() {
            return new FeedBackManager();
        }
    };

    public static FeedBackManager getInstance() {
        return instanceHolder.get();
    }

    /**
     * These are daily allowances per card type. Given how isRateLimited counts, a limit of 3 lets
     * two calls per day through.
     */
    private void initCategoryLimits() {
        categoryLimits.put("sales_feedback", 3);
        categoryLimits.put("recommendation_feedback", 3);
        categoryLimits.put("feed_feedback", 5);
        categoryLimits.put("#rate-feedback", 100);
    }

    private void observeResults() {
        // observeForever attaches without a lifecycle owner, so these observers stay registered
        // until they are removed, which this code never does.
        feedbackResult.observeForever(new BaseObserver<Resource<Model<FeedBackService.FeedBackData>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<FeedBackService.FeedBackData>> t) {
                if (t.status == 2) {
                    FeedBackService.FeedBackData model = t.model.data;
                    if (model != null && model.result != null) {
                        // The whole response is stored under "key_feed_back", which
                        // getFeedbackDataJson reads back.
                        Bra.getInstance().putObject("key_feed_back", model);

                        feedbackItems = model.result.buyListFeedback;
                        if (!EmptyUtil.isEmpty(feedbackItems)) {
                            // Items are added on top of earlier entries; a later item with the
                            // same insetBoxId replaces the earlier one in both maps.
                            for (FeedBackService.FeedBackModel.FeedBackItem each : feedbackItems) {
                                itemsByBoxId.put(each.insetBoxId, each);
                                boxIndexes.put(each.insetBoxId, each.insetBoxIndex);
                            }
                        } else {
                            // Only itemsByBoxId is cleared. boxIndexes keeps entries from earlier
                            // responses, so getBoxIndex can still return them.
                            itemsByBoxId.clear();
                        }
                    }
                }

            }
        });

        submitResult.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> t) {
                if (t.status == 2) {

                }
            }
        });
    }

    /**
     * 插卡次数限制逻辑
     *
     * @param targetKey 插卡类型
     * @return 是否限制
     */
    private boolean isRateLimited(String targetKey) {
        // The counter is stored under targetKey itself and the day stamp under "canHandleTime_"
        // plus targetKey. For "sales_feedback" with limit 3: the first call of a new day resets
        // the counter to 1, sees 1 < 3 and stores 2. The second call sees 2 and stores 3. The
        // third sees 3 and returns true, and so does every later call until daysBetween reports
        // another day.
        long currentTimeMillis = System.currentTimeMillis();

        String timeKey = "canHandleTime_" + targetKey;

        long lastCanHandleTime = Bra.getInstance().getLong(timeKey, 0);
        // 如果已经跨天了，则重置存储
        if (TimeUtils.daysBetween(currentTimeMillis, lastCanHandleTime) != 0) {
            Bra.getInstance().putLong(targetKey, 1);

            Bra.getInstance().putLong(timeKey, currentTimeMillis);
        }
        int count = (int) Bra.getInstance().getLong(targetKey, 1);
        // targetKey must be one of the keys in categoryLimits; for a missing key, get returns null
        // and unboxing it throws.
        if (count >= categoryLimits.get(targetKey)) {
            return true;
        } else {
            Bra.getInstance().putLong(targetKey, count + 1);
            return false;
        }
    }

    /**
     * 由插卡类型获取要展示的问卷列表
     *
     * @param targetKey 插卡类型
     */
    private List<FeedBackService.FeedBackModel.QuestionModel> getQuestionsForBox(String targetKey) {
        // Looked up by insetBoxId. Returns null when there is no item; otherwise returns a list
        // that may be empty.
        FeedBackService.FeedBackModel.FeedBackItem feedBackItem = itemsByBoxId.get(targetKey);
        if (feedBackItem == null || TextUtils.isEmpty(feedBackItem.insetBoxId)) {
            return null;
        }

        List<FeedBackService.FeedBackModel.QuestionModel> allQuestionList = feedBackItem.questionList;
        List<FeedBackService.FeedBackModel.QuestionModel> targetQuestionList = new ArrayList<>();
        // getQuestion has already made sure questionList is not empty before calling here.
        for (FeedBackService.FeedBackModel.QuestionModel question : allQuestionList) {
            if (question == null || question.questionDetailModel == null) {
                continue;
            }

            int questionId = question.questionDetailModel.id;
            FeedBackService.FeedBackShowModel showModel = showRecords.get(questionId);
            // A question that has never been shown or closed has no record and is always a
            // candidate.
            if (showModel == null) {
                targetQuestionList.add(question);
                continue;
            }

            // shouldShowModel may delete and save the record as a side effect, so filtering can
            // change showRecords.
            if (shouldShowModel(showModel)) {
                targetQuestionList.add(question);
            }
        }
        return targetQuestionList;
    }

    /**
     * 是否展示此问卷
     *
     * @param feedBackModel 问卷信息
     */
    private boolean shouldShowModel(FeedBackService.FeedBackShowModel feedBackModel) {
        // The checks run in order. A submitted question never shows. A closed one shows only once
        // its first recorded time is more than 7 days old. Otherwise, a first show more than 7
        // days old resets the record and shows, a show today hides, and 3 or more shows hide.
        // Example: times from 3 days ago and yesterday give size 2 and no show today, so the
        // result is true.
        if (feedBackModel == null) {
            return false;
        }
        if (feedBackModel.isSubmit) {
            return false;
        }
        long now = System.currentTimeMillis();
        // 点击过关闭按钮
        if (feedBackModel.isClickClose && !EmptyUtil.isEmpty(feedBackModel.showTimeList)) {
            // 大于7天 展示
            if (TimeUtils.daysBetween(feedBackModel.showTimeList.get(0), now) > 7) {
                // Deleting the record restarts the history; the next recordShown creates a fresh
                // record with both flags false.
                showRecords.remove(feedBackModel.questionId);
                saveShowRecords();
                return true;
            } else {    // 小于7天 不展示
                return false;
            }
        }

        // A closed record with an empty list also reaches this point, and it then shows.
        if (!EmptyUtil.isEmpty(feedBackModel.showTimeList)) {
            // 大于7天 展示
            if (TimeUtils.daysBetween(feedBackModel.showTimeList.get(0), now) > 7) {
                showRecords.remove(feedBackModel.questionId);
                saveShowRecords();
                return true;
            }
            // Times are appended in call order, so the last one is the latest show.
            int size = feedBackModel.showTimeList.size();
            // 判断是否是当天展示的，是则不展示
            if (TimeUtils.daysBetween(feedBackModel.showTimeList.get(size - 1), now) == 0) {
                return false;
            }
            // 当天无展示记录 并且 没有达到3次，则展示
            if (size >= 3) {
                return false;
            }
        }
        return true;
    }

    private void saveShowRecords() {
        // The whole map is written on each call, not just the changed entry.
        Bra.getInstance().putObject("feedBackShow", showRecords);
    }

    /**
     * 记录展示问卷的信息
     */
    private FeedBackService.FeedBackModel.QuestionModel recordShown(FeedBackService.FeedBackModel.QuestionModel question) {
        if (question == null) {
            return null;
        }
        FeedBackService.FeedBackModel.QuestionDetailModel questionDetailModel = question.questionDetailModel;
        // With no detail or with id 0, nothing is recorded and the question is returned unchanged.
        if (questionDetailModel == null) {
            return question;
        }
        if (questionDetailModel == null || questionDetailModel.id == 0) {
            return question;
        }
        FeedBackService.FeedBackShowModel feedBackModel = showRecords.get(questionDetailModel.id);
        if (feedBackModel != null) {
            // The record is changed in place; putting it back leaves the map as it was, and the
            // save follows.
            feedBackModel.showTimeList.add(System.currentTimeMillis());
            showRecords.put(questionDetailModel.id, feedBackModel);
            saveShowRecords();
        } else {
            List<Long> showTimeList = new ArrayList<>();
            showTimeList.add(System.currentTimeMillis());
            showRecords.put(questionDetailModel.id, new FeedBackService.FeedBackShowModel(questionDetailModel.id, showTimeList, false, false));
            saveShowRecords();
        }
        return question;
    }

    /**
     * 标记问卷的「点击关闭按钮」
     *
     * @param questionId 问卷ID
     */
    public void markClosed(int questionId) {
        // Id 0 is ignored, matching recordShown, which never records it.
        if (questionId == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        FeedBackService.FeedBackShowModel feedBackModel = showRecords.get(questionId);
        // A question closed before any recorded show gets now as its first time, so the seven-day
        // wait starts at the close. For an existing record, the wait counts from its first show
        // instead.
        if (feedBackModel == null) {
            List<Long> showTimeList = new ArrayList<>();
            showTimeList.add(now);
            showRecords.put(questionId, new FeedBackService.FeedBackShowModel(questionId, showTimeList, true, false));
        } else {
            FeedBackService.FeedBackShowModel existModel = showRecords.get(questionId);
            existModel.showTimeList.add(now);
            existModel.isClickClose = true;
            showRecords.put(questionId, existModel);
        }
        saveShowRecords();
    }

    /**
     * 提交问卷结果
     */
    public void submitFeedback(Map<String, String> param, boolean isSubmit, int questionId) {
        // An empty map returns before any marking and before any request.
        if (EmptyUtil.isEmptyMap(param)) {
            return;
        }

        // Any exception thrown while marking is swallowed, so the request below is still made.
        try {
            if (isSubmit) {
                // Only an existing record can be marked submitted; without one, nothing is marked,
                // but the request still goes out.
                if (showRecords.get(questionId) != null) {
                    showRecords.get(questionId).isSubmit = true;
                    saveShowRecords();
                }
            }
        } catch (Exception e) {
        }
        // Sent whether or not isSubmit is true; the outcome only reaches submitResult.
        new RepositoryFeedbackSubmit().submit(submitResult, param);
    }

    /**
     * 由插卡类型获取要展示的问卷
     *
     * @param targetKey 插卡类型
     */
    public FeedBackService.FeedBackModel.QuestionModel getQuestion(String targetKey) {
        // Login and the AB key are checked before the rate limit, so calls that fail these gates
        // use up no daily allowance.
        if (!Common.getService(UserService.class).getUserData().isLogin()) {
            return null;
        }
        IABService abService = Common.getService(IABService.class);
        if (!abService.containsAbKey("tiangong_ab")) {
            return null;
        }
        if (TextUtils.isEmpty(targetKey)) {
            return null;
        }
        // Execution stops once isRateLimited returns true. Calls before that continue and
        // advance the count.
        boolean countChecked = isRateLimited(targetKey);
        if (countChecked) {
            return null;
        }
        // The allowance is already spent at this point, even if no item or question follows.
        FeedBackService.FeedBackModel.FeedBackItem feedBackItem = itemsByBoxId.get(targetKey);
        if (feedBackItem == null || EmptyUtil.isEmpty(feedBackItem.questionList)) {
            return null;
        }
        // insetBoxId is the key the item was stored under, so this finds the same item again and
        // filters its questions.
        List<FeedBackService.FeedBackModel.QuestionModel> questions = getQuestionsForBox(feedBackItem.insetBoxId);
        if (EmptyUtil.isEmpty(questions)) {
            return null;
        }
        int questionCount = questions.size();
        // 如果多个问卷符合这个插卡类型，选择一个随机数，记录所有的展示时间
        if (questionCount > 1) {
            // Every candidate gets a show time, not only the one returned: with 3 candidates, 3
            // records are updated and the question at index select is returned.
            Random random = new Random();
            int select = random.nextInt(questionCount);
            for (int i = 0; i < questionCount; ++i) {
                FeedBackService.FeedBackModel.QuestionModel questionModelModel = questions.get(i);
                recordShown(questionModelModel);
            }
            return questions.get(select);
        } else {
            // A single candidate is recorded and then returned.
            return recordShown(questions.get(0));
        }
    }

    /**
     * 获取该问卷插卡ID所对应的问卷位置
     *
     * @param targetKey 插卡类型
     */
    public int getBoxIndex(String targetKey) {
        // -1 marks a slot that no handled response has listed.
        if (!boxIndexes.containsKey(targetKey)) {
            return -1;
        }
        return boxIndexes.get(targetKey);
    }

    public String getFeedbackDataJson() {
        String feedbackString = "";
        try {
            // Returns an empty string when nothing is stored, or when reading or serializing
            // throws.
            FeedBackService.FeedBackData model = Bra.getInstance().getObject("key_feed_back", FeedBackService.FeedBackData.class);
            if (model != null) {
                feedbackString = JSON.toJSONString(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return feedbackString;
    }

    public void fetchConfiguration(String requestKey) {
        // Empty keys are ignored. The result arrives later through feedbackResult and its
        // observer.
        if (TextUtils.isEmpty(requestKey)) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("requestKey", requestKey);
        // A new repository is created for each fetch.
        new RepositoryQueryConfigurationForApp().fetch(feedbackResult, param);
    }
}
