/*
 * Shows a two-step satisfaction card and sends the user's choices to FeedBackService. bindQuestion
 * picks the card: if the first step was already submitted and a reason model exists, it opens the
 * reason labels; otherwise showScoreCards fills the score grid. A score tap either submits at once
 * or, when the unsatisfied model has labels and its score set is empty or holds that score,
 * submits the first level silently and switches to the label card. Labels submit on tap for single
 * choice, or through the submit button for checkbox type. Fields such as detailModel, scoreModel
 * and scoreModels carry state between these steps and the click listeners.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.FeedBackService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.databinding.BaseViewExperienceItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Description: 体验反馈视图 </p>
 */
public class BaseExperienceView extends FrameLayout {

    /**
     * Kept for building layout managers and adapters later; stays null, and binding is never
     * inflated, if initView received a null context.
     */
    private Context context;
    /**
     * Holds both cards: llCard1 with the score grid and llCard2 with the reason labels; only one
     * is made visible at a time.
     */
    private BaseViewExperienceItemBinding binding;
    private String pageKey;
    private BaseExperienceListener listener;
    /**
     * Click listeners read this field when they fire, not when they were set, so they always see
     * the most recently bound question.
     */
    private FeedBackService.FeedBackModel.QuestionDetailModel detailModel;
    private FeedBackService.FeedBackModel.QuestionModel questionModel;
    /**
     * Last score the user tapped; later label submissions add its score to the map, and omit it
     * while this is still null.
     */
    private FeedBackService.FeedBackModel.ScoreModel scoreModel;
    private BaseExperienceAdapter adapter;
    private BaseExperienceBackAdapter backAdapter;
    /**
     * Handed back unchanged to the listener on close and after each toast submission; -1 until
     * bindQuestion sets it.
     */
    private Integer status = -1;
    /**
     * Replaced by the model's own scoreModelList, so the isChecked flags written on a tap land in
     * the question model itself.
     */
    private List<FeedBackService.FeedBackModel.ScoreModel> scoreModels = new ArrayList<>();
    /**
     * Bound to the main looper so the delayed submit and its toast run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public BaseExperienceView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BaseExperienceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseExperienceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        initView(context);
    }

    /**
     * All three constructors end here; the layout is inflated and attached to this view, since
     * attachToRoot is true.
     */
    private void initView(Context context) {
        if (context == null) {
            return;
        }

        this.context = context;

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.base_view_experience_item, this, true);
    }

    /**
     * Entry point that must run before either card is shown. Example: firstLevelSubmit true with
     * an unsatisfied model opens the label card and skips the step-1 exposure event; any other
     * case goes to showScoreCards.
     */
    public void bindQuestion(String pageKey, FeedBackService.FeedBackModel.QuestionModel questionModel, int status, BaseExperienceListener listener) {
        this.pageKey = pageKey;
        this.questionModel = questionModel;
        this.status = status;
        this.listener = listener;

        if (this.questionModel != null && questionModel.questionDetailModel != null) {
            boolean firstLevelSubmit = questionModel.questionDetailModel.firstLevelSubmit;
            // Points the field detailModel at this question's detail before it is read.
            detailModel = questionModel.questionDetailModel;
            // firstLevelSubmit is set by submitFirstLevelFeedback, so binding the same model again
            // after a low score resumes at the label step.
            if (firstLevelSubmit && detailModel.unsatisfiedModel != null) {
                binding.llCard1.setVisibility(GONE);
                binding.llCard2.setVisibility(VISIBLE);

                showUnsatisfiedLabels(detailModel.unsatisfiedModel);

                return;
            }
        }

        // Also reached when questionModel or its detail is null; showScoreCards then returns
        // without changing the views.
        showScoreCards();
    }

    /**
     * Does nothing unless scoreModelList is non-empty; otherwise it sets up close buttons, the
     * score grid, the tap handling and a step-1 exposure event.
     */
    private void showScoreCards() {
        if (this.questionModel != null && this.questionModel.questionDetailModel != null &&
                !EmptyUtil.isEmpty(this.questionModel.questionDetailModel.scoreModelList)) {
            detailModel = this.questionModel.questionDetailModel;

            scoreModels = detailModel.scoreModelList;

            binding.llCard1.setVisibility(VISIBLE);
            binding.llCard2.setVisibility(GONE);

            binding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Step 1 reports the question id; the second close button below reports the
                    // reason question's id and does nothing if there is no unsatisfied model.
                    closeExperience(questionModel.mtiModule, 1, detailModel.id);
                }
            });

            binding.ivClose2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detailModel.unsatisfiedModel != null) {
                        closeExperience(questionModel.mtiModule, 2, detailModel.unsatisfiedModel.id);
                    }
                }
            });

            binding.setTitle(detailModel.question);

            // One column per score so all choices sit in a single row, e.g. 5 scores give a span
            // count of 5.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, scoreModels.size());
            binding.recyclerView.setLayoutManager(gridLayoutManager);
            // showScoreCards can run again on rebind, and this check keeps the spacing decoration
            // from being added more than once.
            if (binding.recyclerView.getItemDecorationCount() == 0) {
                binding.recyclerView.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dp2px(6f), ScreenUtil.dp2px(6f)));
            }

            // A new adapter is built on every bind; the tap handler below works through the
            // adapter field, not a local.
            adapter = new BaseExperienceAdapter(context);
            binding.recyclerView.setAdapter(adapter);

            adapter.setItemClickListener(new BaseExperienceAdapter.ItemClickListener() {
                @Override
                public void onItemClick(FeedBackService.FeedBackModel.ScoreModel item, int pos) {
                    if (item != null && adapter != null) {
                        scoreModel = item;
                        if (EmptyUtil.isEmpty(scoreModels)) {
                            return;
                        }

                        // Single selection: only the tapped index is checked, e.g. tapping index 2
                        // of 5 leaves only that item true.
                        for (int i = 0; i < scoreModels.size(); i++) {
                            if (i == pos) {
                                scoreModels.get(i).isChecked = true;
                            } else {
                                scoreModels.get(i).isChecked = false;
                            }
                        }

                        adapter.setData(scoreModels);
                        adapter.notifyDataSetChanged();

                        if (detailModel != null) {
                            trackFeedbackResult(questionModel.mtiModule, 1, detailModel.id, item.label);
                        }

                        // Submission payload; pageKey is sent under both pageKey and businessId,
                        // and optional keys are left out when their source is empty.
                        Map<String, String> map = new HashMap<>();
                        if (detailModel != null) {
                            map.put("feedbackType", String.valueOf(detailModel.id));
                        }
                        map.put("score", String.valueOf(item.score));
                        map.put("label", item.label);
                        if (!TextUtils.isEmpty(pageKey)) {
                            map.put("pageKey", pageKey);
                            map.put("businessId", pageKey);
                        }
                        if (questionModel != null && !TextUtils.isEmpty(questionModel.mtiModule)) {
                            map.put("moduleld", questionModel.mtiModule);
                        }
                        // Chooses the path: with unsatisfied scores [1,2], tapping 2 goes to the
                        // label card, tapping 5 submits directly with a toast; an empty score set
                        // sends every score to the label card.
                        if (detailModel.unsatisfiedModel != null && !EmptyUtil.isEmpty(detailModel.unsatisfiedModel.labels)) {
                            if (!EmptyUtil.isEmpty(detailModel.unsatisfiedModel.score)) {
                                if (detailModel.unsatisfiedModel.score.contains(scoreModel.score)) {
                                    // Runs after 300 ms on the UI thread, using the map built for
                                    // this tap.
                                    ThreadManager.postOnUiDelayed(() -> submitFirstLevelFeedback(map), 300);
                                } else {
                                    submitFeedbackDelayed(true, map, detailModel.id);
                                }
                            } else {
                                ThreadManager.postOnUiDelayed(() -> submitFirstLevelFeedback(map), 300);
                            }
                        } else {
                            submitFeedbackDelayed(true, map, detailModel.id);
                        }
                    }
                }

                // Submits the score without toast or listener callback, marks the first level as
                // done, swaps to the label card, records a step-2 exposure event and fills the
                // labels.
                private void submitFirstLevelFeedback(Map<String, String> map) {
                    // 提交一级反馈并切换到二级反馈卡片
                    submitFeedback(false, map, detailModel.id);

                    // Lets a later bindQuestion on the same model skip straight to the label card.
                    detailModel.firstLevelSubmit = true;
                    binding.llCard1.setVisibility(GONE);
                    binding.llCard2.setVisibility(VISIBLE);

                    String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), questionModel.mtiModule, "feedback", "");
                    ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.LIST.getName(), PageType.LIST.getName(), BaseExperienceView.class.getName())
                            .setMti(mti)
                            .put("step", "2")
                            .put("problemID", String.valueOf(detailModel.unsatisfiedModel.id));
                    TrackingHelper.reportStats(builder.getParams());

                    showUnsatisfiedLabels(detailModel.unsatisfiedModel);
                }
            });

            adapter.setData(scoreModels);
            adapter.notifyDataSetChanged();

            // Step-1 exposure is recorded each time the score card is shown.
            String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), questionModel.mtiModule, "feedback", "");
            ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIST.getName(), PageType.LIST.getName(), BaseExperienceView.class.getName())
                    .setMti(mti)
                    .put("step", "1")
                    .put("problemID", String.valueOf(detailModel.id));
            TrackingHelper.reportStats(builder.getParams());
        }
    }

    /**
     * Turns the label strings into a fresh, all-unchecked UlabelModel list and stores it on the
     * model, so toggleUnsatisfiedLabel edits the same list the adapter shows; with no labels it
     * returns before touching any view.
     */
    private void showUnsatisfiedLabels(FeedBackService.FeedBackModel.UnsatisfiedModel unsatisfiedModel) {
        if (EmptyUtil.isEmpty(unsatisfiedModel.labels)) {
            return;
        }

        List<String> labels = unsatisfiedModel.labels;

        List<FeedBackService.FeedBackModel.UlabelModel> ulabelModels = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            FeedBackService.FeedBackModel.UlabelModel temp = new FeedBackService.FeedBackModel.UlabelModel();
            temp.text = labels.get(i);
            temp.isChecked = false;
            ulabelModels.add(temp);
        }

        unsatisfiedModel.ulabelModel = ulabelModels;

        if (EmptyUtil.isEmpty(ulabelModels)){
            return;
        }

        binding.setBackTitle(unsatisfiedModel.question);

        // Reason labels always use two columns, whatever their count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        binding.recyclerView2.setLayoutManager(gridLayoutManager);
        if (binding.recyclerView2.getItemDecorationCount() == 0) {
            binding.recyclerView2.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dp2px(10f), ScreenUtil.dp2px(10f)));
        }

        backAdapter = new BaseExperienceBackAdapter(context);
        binding.recyclerView2.setAdapter(backAdapter);

        backAdapter.setItemClickListener(new BaseExperienceBackAdapter.ItemClickListener() {
            @Override
            public void onItemClick(FeedBackService.FeedBackModel.UlabelModel item, int pos) {
                toggleUnsatisfiedLabel(unsatisfiedModel, pos);
            }
        });

        backAdapter.setLabels(ulabelModels);
        backAdapter.notifyDataSetChanged();

        // Only checkbox type shows submit text; single choice submits on tap, so the button text
        // is cleared.
        if ("checkbox".equals(unsatisfiedModel.type)) {
            binding.setSubmitText(unsatisfiedModel.submitText);
        } else {
            binding.setSubmitText("");
        }

        binding.tvSubmit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<FeedBackService.FeedBackModel.UlabelModel> ulabelModels = backAdapter.getLabels();
                if (EmptyUtil.isEmpty(ulabelModels)) {
                    return;
                }

                // Joins checked texts with commas, e.g. checked "A" and "C" build "A,C," and the
                // trailing comma is cut below to give "A,C".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < ulabelModels.size(); i++) {
                    if (Boolean.TRUE.equals(ulabelModels.get(i).isChecked)) {
                        sb.append(ulabelModels.get(i).text).append(",");
                    }
                }

                String label = sb.toString();
                // No label checked means nothing is sent.
                if (TextUtils.isEmpty(label)) {
                    return;
                }
                if (label.length() > 0) {
                    label = label.substring(0, label.length() - 1);
                }

                Map<String, String> map = new HashMap<>();
                map.put("feedbackType", String.valueOf(unsatisfiedModel.id));
                map.put("ulabel", label);
                if (!TextUtils.isEmpty(pageKey)) {
                    map.put("pageKey", pageKey);
                    map.put("businessId", pageKey);
                }
                if (questionModel != null && !TextUtils.isEmpty(questionModel.mtiModule)) {
                    map.put("moduleld", questionModel.mtiModule);
                }
                if (scoreModel != null) {
                    map.put("score", String.valueOf(scoreModel.score));
                }
                // feedbackType carries the reason question's id, while the id passed here is the
                // top question's.
                submitFeedbackDelayed(true, map, detailModel.id);

                // The comma-joined label is tracked as "A@C" after trackFeedbackResult swaps the
                // separators.
                trackFeedbackResult(questionModel.mtiModule, 2, unsatisfiedModel.id, label);
            }
        });
    }

    /**
     * For checkbox type, flips the tapped label and enables submit if any label is checked; for
     * other types, keeps at most the tapped label checked and submits at once. Needs a label list
     * built by showUnsatisfiedLabels.
     */
    public void toggleUnsatisfiedLabel(FeedBackService.FeedBackModel.UnsatisfiedModel parentItem, int pos) {
        if (parentItem == null || backAdapter == null) {
            return;
        }

        List<FeedBackService.FeedBackModel.UlabelModel> ulabelModelList = parentItem.ulabelModel;
        if (EmptyUtil.isEmpty(ulabelModelList)) {
            return;
        }

        if ("checkbox".equals(parentItem.type)) {
            boolean enableSubmit = false;

            for (int i = 0; i < ulabelModelList.size(); i++) {
                FeedBackService.FeedBackModel.UlabelModel temp = ulabelModelList.get(i);
                if (i == pos) {
                    ulabelModelList.get(i).isChecked = !temp.isChecked;
                }

                if (ulabelModelList.get(i).isChecked) {
                    enableSubmit = true;
                }
            }

            // Example: unchecking the only checked label leaves enableSubmit false.
            binding.setSubmitEnable(enableSubmit);

            backAdapter.setLabels(ulabelModelList);
            backAdapter.notifyDataSetChanged();
        } else {
            String label = "";
            for (int i = 0; i < ulabelModelList.size(); i++) {
                FeedBackService.FeedBackModel.UlabelModel temp = ulabelModelList.get(i);
                if (i == pos) {
                    // The tapped label's text is sent even when this tap unchecks it.
                    label = temp.text;
                    ulabelModelList.get(i).isChecked = !temp.isChecked;
                } else {
                    ulabelModelList.get(i).isChecked = false;
                }
            }

            backAdapter.setLabels(ulabelModelList);
            backAdapter.notifyDataSetChanged();

            // 单选直接提交
            Map<String, String> map = new HashMap<>();
            map.put("feedbackType", String.valueOf(parentItem.id));
            if (!TextUtils.isEmpty(pageKey)) {
                map.put("pageKey", pageKey);
                map.put("businessId", pageKey);
            }
            if (questionModel != null && !TextUtils.isEmpty(questionModel.mtiModule)) {
                map.put("moduleld", questionModel.mtiModule);
            }
            if (scoreModel != null) {
                map.put("score", String.valueOf(scoreModel.score));
            }
            map.put("ulabel", label);
            submitFeedbackDelayed(true, map, detailModel.id);

            trackFeedbackResult(questionModel.mtiModule, 2, parentItem.id, label);
        }
    }

    /**
     * Closes by the current question id whatever the step; feedbackId only goes into the tracking
     * event. The listener is told before tracking.
     */
    private void closeExperience(String mtiModule, int step, int feedbackId) {
        if (detailModel == null) {
            return;
        }

        Common.getService(FeedBackService.class).close(detailModel.id);
        if (listener != null) {
            listener.onResult(status);
        }

        String mti = MtiTrackCarExchangeConfig.buildPageMti("list", mtiModule, "feedback_close", "");
        ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), PageType.LIST.getName(), BaseExperienceView.class.getName())
                .setMti(mti)
                .put("step", "" + step)
                .put("problemID", "" + feedbackId);
        // Click-type events go through track, while the card exposure events use reportStats.
        TrackingHelper.track(builder.getParams());
    }

    private void trackFeedbackResult(String mtiModule, int step, int feedbackId, String label) {
        // Commas become "@", so "A,C" is tracked as "A@C"; null or empty labels pass through
        // unchanged.
        label = !TextUtils.isEmpty(label) ? label.replace(",", "@") : label;

        String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), mtiModule, "feedback_result", "");
        ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), PageType.LIST.getName(), BaseExperienceView.class.getName())
                .setMti(mti)
                .put("step", "" + step)
                .put("problemID", "" + feedbackId)
                .put("button_name", label);
        TrackingHelper.track(builder.getParams());
    }

    /**
     * Needs a listener set by bindQuestion.
     */
    private void notifyListener(int status) {
        listener.onResult(status);
    }

    /**
     * With the toast flag set, the listener gets status 300 ms after the service call; with it
     * cleared, the listener is not notified.
     */
    private void submitFeedback(boolean isNeedShowToast, Map<String, String> map, int feedbackId) {
        Common.getService(FeedBackService.class).submitFeedback(map, isNeedShowToast, feedbackId);
        if (isNeedShowToast) {
            ThreadManager.postOnUiDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyListener(status);
                }
            }, 300);
        }
    }

    /**
     * Waits 300 ms, then submits and shows the thanks toast, so with the flag set the listener
     * fires about 600 ms after the tap.
     */
    private void submitFeedbackDelayed(boolean isNeedShowToast, Map<String, String> map, int feedbackId) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                submitFeedback(isNeedShowToast, map, feedbackId);
                ToastUtil.showSuccess("感谢您的反馈");
            }
        }, 300);

    }

    /**
     * Receives the status value given to bindQuestion.
     */
    public interface BaseExperienceListener {
        void onResult(int status);
    }
}
