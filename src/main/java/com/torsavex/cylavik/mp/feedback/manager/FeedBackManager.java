/*
 * Decides which feedback question, if any, to show for an input box, and records shows, closes and
 * submissions so that a question can be held back later. Configuration arrives asynchronously:
 * queryConfiguration sends a request whose result lands in queryLiveData, and the observer
 * registered in the constructor copies the items into two maps keyed by box id. getQuestion reads
 * those maps after login, A/B and per-day count checks, then filters questions through the show
 * records. Those records are loaded from Bra under "feedBackShow" when the instance is built and
 * written back after each change.
 */
package com.torsavex.cylavik.mp.feedback.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.torsavex.cylavik.mp.api.ABService;
import com.torsavex.cylavik.mp.api.FeedBackService;
import com.torsavex.cylavik.mp.api.FeedBackService.FeedBackData;
import com.torsavex.cylavik.mp.api.FeedBackService.FeedBackModel;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.feedback.RepositoryFeedbackSubmit;
import com.torsavex.cylavik.mp.feedback.RepositoryQueryConfigurationForApp;
import com.torsavex.cylavik.mp.feedback.util.TimeUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class FeedBackManager {

    private List<FeedBackModel.FeedBackItem> buyListFeedback;
    /**
     * Shared by every query: each RepositoryQueryConfigurationForApp posts into it, and the
     * constructor's observer consumes it.
     */
    private final MutableLiveData<Resource<Model<FeedBackData>>> queryLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ModelNoData>> submitLiveData = new MutableLiveData<>();


    /**
     * Filled from query results and merged across queries by box id. A result with an empty list
     * clears this map but not insetBoxIndexById.
     */
    private final Map<String, FeedBackModel.FeedBackItem> itemsByInsetBoxId = new HashMap<>();
    private final Map<String, Integer> insetBoxIndexById = new HashMap<>();


    /**
     * Static and keyed by box id; a box id missing from it makes isLimitReached return false.
     */
    private static final Map<String, Integer> submitLimits = new HashMap<>();

    private static final Singleton<FeedBackManager> singleton = new Singleton<FeedBackManager>() {
        @Override
        protected FeedBackManager create() {
            return new FeedBackManager();
        }
    };

    //展示记录
    private final Map<Integer, FeedBackService.FeedBackShowModel> showModelsByQuestionId = new HashMap<>();

    public FeedBackManager() {



        Type type = new TypeToken<Map<Integer, FeedBackService.FeedBackShowModel>>() {
        }.getType();

        Map<Integer, FeedBackService.FeedBackShowModel> map = (Map<Integer, FeedBackService.FeedBackShowModel>) Bra.getInstance().getObject("feedBackShow", type);

        if (!EmptyUtil.isEmptyMap(map)) {
            showModelsByQuestionId.clear();
            showModelsByQuestionId.putAll(map);
        }

        initSubmitLimits();

        // observeForever runs here, so LiveData requires the first getInstance call on the main
        // thread. These observers are never removed.
        observeLiveData();
    }

    private void observeLiveData() {
        queryLiveData.observeForever(new BaseObserver<Resource<Model<FeedBackService.FeedBackData>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<FeedBackService.FeedBackData>> modelResource) {
                // Only status 2 updates the maps. Every other status is ignored and leaves the
                // previous configuration in place.
                switch (modelResource.status) {
                    case 2:
                        if (modelResource.data.data != null && modelResource.data.data.result != null) {
                            buyListFeedback = modelResource.data.data.result.buyListFeedback;
                            if (!EmptyUtil.isEmptyList(buyListFeedback)) {
                                for (FeedBackModel.FeedBackItem item : buyListFeedback) {
                                    itemsByInsetBoxId.put(item.insetBoxId, item);
                                    insetBoxIndexById.put(item.insetBoxId, item.insetBoxIndex);
                                }
                            } else {
                                // Only the item map is cleared, so getInsetBoxIndex can still
                                // return indexes from an earlier result while getQuestion finds no
                                // item.
                                itemsByInsetBoxId.clear();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        submitLiveData.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> modelResource) {
                int status = modelResource.status;

            }
        });


    }

    // 按天计数，当天计数达到上限时返回 true
    private boolean isLimitReached(String insetBoxId) {

        // Counts calls per box id in Bra. The count is stored under the box id itself, and the
        // time of the last reset under "canHandleTime_" plus the box id.
        long currentTime = System.currentTimeMillis();

        long oldTime = Bra.getInstance().getLong("canHandleTime_" + insetBoxId, 0);
        long days = TimeUtils.getDaysBetween(currentTime, oldTime);

        if (days != 0) {
            Bra.getInstance().putInt(insetBoxId, 1);
            Bra.getInstance().putLong("canHandleTime_" + insetBoxId, currentTime);
        }


        // The reset above runs before the limit lookup, so counts and times are written even for
        // box ids that have no limit.
        int count = Bra.getInstance().getInt(insetBoxId, 1);
        Integer limit = submitLimits.get(insetBoxId);
        if (limit == null) {
            return false;
        }
        // Example for "sales_feedback" with limit 3: the first call of a day stores 2 and returns
        // false, and the second stores 3 and returns false. The third and every later call that
        // day return true without incrementing.
        if (count >= limit) {
            return true;
        } else {
            Bra.getInstance().putInt(insetBoxId, count + 1);
            return false;
        }

    }

    private List<FeedBackModel.QuestionModel> getQuestionsToShow(String inputBoxId) {
        FeedBackModel.FeedBackItem item = itemsByInsetBoxId.get(inputBoxId);
        if (null == item || TextUtils.isEmpty(item.insetBoxId)) {


            return null;
        }
        List<FeedBackModel.QuestionModel> questionModelList = item.questionList;

        List<FeedBackModel.QuestionModel> questionModels = new ArrayList<>();

        for (FeedBackModel.QuestionModel questionModel : questionModelList) {
            if (null == questionModel) {
                continue;
            }

            FeedBackModel.QuestionDetailModel questionDetailModel = questionModel.questionDetailModel;

            if (null == questionDetailModel) {
                continue;
            }
            int qid = questionDetailModel.id;

            FeedBackService.FeedBackShowModel record = showModelsByQuestionId.get(qid);

            if (record == null) {
                //无展示记录，则添加到新的集合中
                questionModels.add(questionModel);
                continue;
            }
            // isShowable may remove this record and save the map as a side effect when the first
            // show is old enough.
            if (isShowable(record)) {
                //满足展示条件后，同理
                questionModels.add(questionModel);
            }

        }
        return questionModels;
    }

    public static FeedBackManager getInstance() {
        return singleton.get();
    }

    /**
     * These four box ids are the only ones for which isLimitReached can return true. Each value is
     * the daily call count at which it starts doing so.
     */
    private void initSubmitLimits() {
        submitLimits.put("sales_feedback", 3);
        submitLimits.put("recommendation_feedback", 3);
        submitLimits.put("feed_feedback", 5);
        submitLimits.put("#rate-feedback", 100);
    }


    private boolean isShowable(FeedBackService.FeedBackShowModel record) {

        if (record == null) {
            return false;
        }

        //已提交
        if (record.isSubmit) {
            // A submitted question stays hidden for good, since nothing in this class clears
            // isSubmit or removes a submitted record.
            return false;
        }

        boolean isShowable;

        long nowtime = System.currentTimeMillis();


        // A closed question stays hidden until TimeUtils puts more than 7 days between its first
        // recorded show and now. At that point its record is dropped and saved, so its history
        // starts fresh.
        if (record.isClickClose && !EmptyUtil.isEmptyList(record.showTimeList)) {
            long showTime = record.showTimeList.get(0);
            long intervalDays = TimeUtils.getDaysBetween(showTime, nowtime);
            isShowable = (intervalDays > 7);
            if (isShowable) {
                //清空展示记录
                showModelsByQuestionId.remove(record.questionId);
                saveShowModels();
            }
            return isShowable;
        }

        //未点击叉号关闭
        if (!EmptyUtil.isEmptyList(record.showTimeList)) {

            long showTime = record.showTimeList.get(0);
            long intervalDays = TimeUtils.getDaysBetween(showTime, nowtime);
            isShowable = (intervalDays > 7);
            if (!isShowable) {

                int size = record.showTimeList.size();

                //同一天内展示
                showTime = record.showTimeList.get(size - 1);
                // Otherwise the last show decides. A show on the same day (gap 0) hides the
                // question, and on a later day the question is shown only while fewer than 3 shows
                // are recorded.
                intervalDays = TimeUtils.getDaysBetween(showTime, nowtime);
                isShowable = (intervalDays != 0);
                if (!isShowable) {
                    return false;
                }
                //达到三次 return false
                isShowable = size < 3;
                // Example: shows on two earlier days within the week give size 2, so this returns
                // true. After a third show the size is 3, and it returns false until the week has
                // passed.
                return isShowable;
            } else {
                //清空展示记录
                showModelsByQuestionId.remove(record.questionId);
                saveShowModels();
            }
        }
        return true;
    }

    private void saveShowModels() {
        Bra.getInstance().putObject("feedBackShow", showModelsByQuestionId);
    }


    private FeedBackModel.QuestionModel recordShow(FeedBackModel.QuestionModel questionModel) {
        // Questions without a detail model or with id 0 are returned unrecorded, so they never
        // gain a show history.
        if (null == questionModel || null == questionModel.questionDetailModel) {
            return questionModel;
        }
        FeedBackModel.QuestionDetailModel questionDetailModel = questionModel.questionDetailModel;

        if (null == questionDetailModel || questionDetailModel.id == 0) {
            return questionModel;
        }

        FeedBackService.FeedBackShowModel record = showModelsByQuestionId.get(questionDetailModel.id);

        if (record != null) {

            // Appends to the existing list, so showTimeList keeps shows in call order. isShowable
            // reads its first and last entries.
            record.showTimeList.add(System.currentTimeMillis());

            showModelsByQuestionId.put(questionDetailModel.id, record);

            saveShowModels();

        } else {
            List<Long> showTimeList = new ArrayList<>();
            showTimeList.add(System.currentTimeMillis());
            showModelsByQuestionId.put(questionDetailModel.id, new FeedBackService.FeedBackShowModel(questionDetailModel.id, showTimeList, false, false));
            saveShowModels();
        }

        return questionModel;
    }


    public void recordClose(int questionId) {

        if (questionId == 0) {
            return;
        }

        long nowtime = System.currentTimeMillis();


        FeedBackService.FeedBackShowModel record = showModelsByQuestionId.get(questionId);

        if (record == null) {
            List<Long> showTimeList = new ArrayList<>();
            showTimeList.add(nowtime);
            // Closing a question that was never recorded as shown still creates a record, with the
            // close time as its first show time.
            showModelsByQuestionId.put(questionId, new FeedBackService.FeedBackShowModel(questionId, showTimeList, true, false));

        } else {
            FeedBackService.FeedBackShowModel oldModel = showModelsByQuestionId.get(questionId);
            oldModel.showTimeList.add(nowtime);
            oldModel.isClickClose = true;
            showModelsByQuestionId.put(questionId, oldModel);
        }

        saveShowModels();
    }

    public void submitFeedback(Map<String, String> map, boolean isSubmit, int questionId) {

        if (EmptyUtil.isEmptyMap(map)) {

            return;
        }
        try {
            // The flag is set only when isSubmit is true and a show record exists, and from then
            // on isShowable rejects the question. Any exception while marking is swallowed, so the
            // request below is still sent.
            if (isSubmit && null != showModelsByQuestionId.get(questionId)) {
                showModelsByQuestionId.get(questionId).isSubmit = true;
                saveShowModels();
            }
        } catch (Exception e) {
        }


        RepositoryFeedbackSubmit repositoryFeedbackSubmit = new RepositoryFeedbackSubmit();
        repositoryFeedbackSubmit.submit(submitLiveData, map);
    }

    public FeedBackService.FeedBackModel.QuestionModel getQuestion(String inputBoxId) {

        // Login, the "tiangong_ab" switch and a non-empty id are checked first, so the daily
        // counter advances only when all of them pass.
        if (!Common.getService(UserService.class).getLoginState().isLoggedIn()) {
            return null;
        }
        if (!Common.getService(ABService.class).isEnabled("tiangong_ab")) {
            return null;
        }

        if (TextUtils.isEmpty(inputBoxId)) {
            return null;
        }

        //每次去搜索的时候需要记录下来
        if (!isLimitReached(inputBoxId)) {
            // A question is returned only once isLimitReached reports true, that is, from the call
            // that reaches the box's limit onward that day. Earlier calls only advance the count,
            // and box ids without a limit never get past this point.
            return null;
        }

        FeedBackService.FeedBackModel.FeedBackItem item = itemsByInsetBoxId.get(inputBoxId);

        if (item == null || EmptyUtil.isEmptyList(item.questionList)) {
            return null;
        }

        List<FeedBackService.FeedBackModel.QuestionModel> questionModels = getQuestionsToShow(item.insetBoxId);

        if (EmptyUtil.isEmptyList(questionModels)) {
            return null;
        }

        int size = questionModels.size();

        if (size > 1) {
            // The random index is picked first, and then every candidate is recorded as shown, not
            // just the one returned.
            int i = new Random().nextInt(size);

            for (int j = 0; j < size; j++) {

                recordShow(questionModels.get(j));
            }

            return questionModels.get(i);
        } else {
            return recordShow(questionModels.get(0));
        }

    }


    public int getInsetBoxIndex(String inputBoxId) {

        if (!insetBoxIndexById.containsKey(inputBoxId)) {
            return -1;
        }


        return insetBoxIndexById.get(inputBoxId);
    }


    public void queryConfiguration(String requestKey) {

        if (TextUtils.isEmpty(requestKey)) {
            return;
        }

        // The only parameter sent is requestKey. The response is handled by the queryLiveData
        // observer and is not returned here.
        Map<String, String> map = new HashMap<>();
        map.put("requestKey", requestKey);

        RepositoryQueryConfigurationForApp repositoryQueryConfigurationForApp = new RepositoryQueryConfigurationForApp();
        repositoryQueryConfigurationForApp.query(queryLiveData, map);
    }


}
