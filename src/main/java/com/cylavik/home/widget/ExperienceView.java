/*
 * Shows a two-step experience survey card in the home feed. bind stores the feed context and shows
 * the first question's score options. A score tap either closes the card with thanks or flips to a
 * second card of follow-up labels, and a label choice (a tap for radio, the submit button for
 * checkbox) then closes it. Closing waits 300 ms, then sends the feedback request, shows a toast,
 * posts a feed item removal event and marks the survey done. Each user step also sends tracking
 * events built from feedItem and feedbackPosition, and fields carry the chosen score and current
 * question between these callbacks.
 */
package com.cylavik.home.widget;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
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
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.event.HomeFeedItemRemoveEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.GZModuleFlexApiImpl;
import com.cylavik.home.R;
import com.cylavik.home.adapter.ExperienceAdapter;
import com.cylavik.home.adapter.ExperienceBackAdapter;
import com.cylavik.home.databinding.ViewExperienceItemBinding;
import com.cylavik.home.entry.ExperienceData;
import com.cylavik.home.entry.FeedInfoData;
import com.cylavik.home.helper.ExperienceShowHelper;
import com.cylavik.home.helper.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperienceView extends FrameLayout implements ExperienceAdapter.ItemClickListener {
    private Context context;
    private ViewExperienceItemBinding binding;
    private ExperienceAdapter scoringAdapter;
    private ExperienceBackAdapter backAdapter;
    /**
     * Handed to every RequestHelper.submitFeedback call as the holder for its result; each
     * constructor creates it.
     */
    private MutableLiveData<Resource<ModelNoData>> resultLiveData;
    private ExperienceData experienceData;
    /**
     * Score options of the current question; bindScoringCards replaces it with the question's own
     * list, so the check flags set in onItemClick are written into those model objects.
     */
    private List<ExperienceData.ScoringModel> scoringList;
    private int margin;
    private ExperienceData.QuestionModel question;
    /**
     * Last score tapped; when set, its score is added to the follow-up submission.
     */
    private ExperienceData.ScoringModel selectedScoring;
    private String feedId;
    /**
     * Runs the delayed close step of showThanksAndClose on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private AnimatorSet outAnimator;
    private AnimatorSet inAnimator;
    private FeedInfoData.Item feedItem;

    /**
     * Feed position given by bind, -1 until then; it goes into every tracking mti and the removal
     * event.
     */
    private Integer feedbackPosition = -1;
    /**
     * Receives tags with the follow-up question's id and title once the flip ends; may be null, in
     * which case that step is skipped.
     */
    private View anchorView;

    public ExperienceView(@NonNull Context context) {
        super(context);
        scoringList = new ArrayList<>();
        resultLiveData = new MutableLiveData<>();
        initBinding(context);
    }

    public ExperienceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scoringList = new ArrayList<>();
        resultLiveData = new MutableLiveData<>();
        initBinding(context);
    }

    public ExperienceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scoringList = new ArrayList<>();
        resultLiveData = new MutableLiveData<>();
        initBinding(context);
    }

    /**
     * Inflates view_experience_item into this view and keeps its binding for every later UI
     * update.
     */
    private void initBinding(Context context) {
        if (context == null) {
            return;
        }
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_experience_item, this, true);
    }

    /**
     * Fills the back card with the follow-up question. Each label string becomes an unchecked
     * model, and the list is stored on item so that onUlabelClick edits the same objects the
     * adapter shows.
     */
    private void bindUnsatisfiedQuestion(ExperienceData.UnsatisfiedModel item) {
        if (EmptyUtil.isEmpty(item.getUlabel())) {
            return;
        }
        List<String> ulabels = item.getUlabel();
        List<ExperienceData.UlabelModel> labelModels = new ArrayList<>();
        for (int i = 0; i < ulabels.size(); i++) {
            ExperienceData.UlabelModel ulabelModel = new ExperienceData.UlabelModel();
            ulabelModel.setText(ulabels.get(i));
            ulabelModel.setChecked(false);
            labelModels.add(ulabelModel);
        }
        item.setUlabelModel(labelModels);
        if (EmptyUtil.isEmpty(labelModels)) {
            return;
        }
        binding.setBackTitle(item.getQuestion());

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView2.setLayoutManager(layoutManager);
        // The same view can be bound again, so the spacing decoration is added only the first time
        // to keep gaps from stacking.
        if (binding.recyclerView2.getItemDecorationCount() == 0) {
            binding.recyclerView2.addItemDecoration(new SurveyCollectDecoration(0, 0,
                    ScreenUtil.dip2px(8), 0));
        }
        backAdapter = new ExperienceBackAdapter(context);
        binding.recyclerView2.setAdapter(backAdapter);
        backAdapter.setItemClickListener(new ExperienceBackAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ExperienceData.UlabelModel model, int position) {
                onUlabelClick(item, position);
            }
        });
        backAdapter.setItems(labelModels);
        backAdapter.notifyDataSetChanged();
        // Only checkbox questions show a submit label; radio questions close on the first tap in
        // onUlabelClick.
        if ("checkbox".equals(item.getType())) {
            binding.setSubmitText(item.getSubmitText());
        } else {
            binding.setSubmitText("");
        }
        binding.tvSubmit2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                List<ExperienceData.UlabelModel> items = backAdapter.getItems();
                if (EmptyUtil.isEmpty(items)) {
                    return;
                }
                // Joins checked labels with commas; e.g. with A and C checked out of A, B, C this
                // builds "A,C," and the cut below leaves "A,C".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < items.size(); i++) {
                    if (Boolean.TRUE.equals(items.get(i).isChecked())) {
                        stringBuilder.append(items.get(i).getText());
                        stringBuilder.append(",");
                    }
                }
                String label = stringBuilder.toString();
                // When nothing is checked there is nothing to send, so the tap is ignored.
                if (TextUtils.isEmpty(label)) {
                    return;
                }
                if (label.length() > 0) {
                    label = label.substring(0, label.length() - 1);
                }
                Map<String, String> param = new HashMap<>();
                param.put("feedbackType", String.valueOf(item.getId()));
                param.put("businessId", "app_index");
                param.put("ulabel", label);
                if (selectedScoring != null) {
                    param.put("score", String.valueOf(selectedScoring.getScore()));
                }
                // Step 2 marks a checkbox submission, as opposed to 0 for the score and 1 for a
                // radio tap.
                showThanksAndClose(2, param);
                sendFeedbackTrack(2, item.getQuestion(), item.getId(), label);

            }
        });

    }

    /**
     * Asks event bus listeners to remove this card, identified by feedId and its feed position.
     */
    private void postRemoveEvent(int cardType, int feedbackPosition) {
        EventBusService.getInstance().post(new HomeFeedItemRemoveEvent(cardType, feedId, feedbackPosition));
    }

    /**
     * Reports one user step as two tracking events: a waterfall ad event and a feedback_result
     * event. Commas in label become "@", so "A,C" is sent as "A@C". Step 0 is reported as "1",
     * while steps 1 and 2 are both reported as "2".
     */
    private void sendFeedbackTrack(int step, String title, int feedbackId, String label) {
        if (!TextUtils.isEmpty(label)) {
            label = label.replace(",", "@");
        }
        PageType pageType = PageType.INDEX_HOME_H5;
        String mti = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(),
                "waterfall", "ad", String.valueOf(feedbackPosition));
        ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder();
        Map<String, String> params = paramsBuilder.setPageInfo(
                pageType.getName(), pageType.getName(), GZModuleFlexApiImpl.class.getName())
                .setMti(mti)
                .put("card_type", String.valueOf(126))
                .put("title", title)
                .put("selected", label)
                .put("uniqueKey", feedItem != null && feedItem.getUniqueKey() != null ? feedItem.getUniqueKey() : "")
                .put("tracking", feedItem != null && feedItem.getTracking() != null ? feedItem.getTracking() : "")
                .getParams();
        TrackingHelper.track(params);

        String mtiResult = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(),
                "feed", "feedback_result", String.valueOf(feedbackPosition));
        ITrackingService.ParamsBuilder paramsBuilderResult = new ITrackingService.ParamsBuilder();
        Map<String, String> paramsResult = paramsBuilderResult.setPageInfo(
                pageType.getName(), pageType.getName(), GZModuleFlexApiImpl.class.getName())
                .setMti(mtiResult)
                .put("card_type", String.valueOf(126))
                .put("title", title)
                .put("selected", label)
                .put("step", step == 0 ? "1" : "2")
                .put("feedback_id", String.valueOf(feedbackId))
                .put("uniqueKey", feedItem != null && feedItem.getUniqueKey() != null ? feedItem.getUniqueKey() : "")
                .put("tracking", feedItem != null && feedItem.getTracking() != null ? feedItem.getTracking() : "")
                .getParams();
        TrackingHelper.track(paramsResult);
    }

    /**
     * Shows the front card for the first question list entry only; it returns without touching the
     * views when the data, the list, that entry, its question or its scoring is missing.
     */
    private void bindScoringCards() {
        if (experienceData == null) {
            return;
        }
        if (EmptyUtil.isEmpty(experienceData.getQuestionList())) {
            return;
        }
        ExperienceData.QuestionListModel item = experienceData.getQuestionList().get(0);
        if (item == null || item.getQuestion() == null) {
            return;
        }
        if (EmptyUtil.isEmpty(item.getQuestion().getScoring())) {
            return;
        }
        question = item.getQuestion();
        scoringList = item.getQuestion().getScoring();
        binding.llCard1.setVisibility(View.VISIBLE);
        binding.llCard2.setVisibility(View.GONE);
        binding.setTitle(item.getQuestion().getQuestion());
        // One column per score option keeps all options in a single row; e.g. five scores give a
        // span count of 5.
        GridLayoutManager layoutManager = new GridLayoutManager(context, scoringList.size());
        binding.recyclerView.setLayoutManager(layoutManager);
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new SurveyCollectDecoration(0, 0,
                    ScreenUtil.dip2px(6), ScreenUtil.dip2px(6)));
        }
        scoringAdapter = new ExperienceAdapter(context);
        binding.recyclerView.setAdapter(scoringAdapter);
        scoringAdapter.setItemClickListener(this);
        scoringAdapter.setItems(scoringList);
        scoringAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(ExperienceData.ScoringModel item, int position) {
        if (item == null || scoringAdapter == null) {
            return;
        }
        selectedScoring = item;
        if (EmptyUtil.isEmpty(scoringList)) {
            return;
        }
        for (int i = 0; i < scoringList.size(); i++) {
            if (i == position) {
                scoringList.get(i).setChecked(true);
            } else {
                scoringList.get(i).setChecked(false);
            }
        }
        scoringAdapter.setItems(scoringList);
        scoringAdapter.notifyDataSetChanged();
        if (question != null) {
            sendFeedbackTrack(0, question.getQuestion(), question.getId(),
                    item.getLabel());
        }
        Map<String, String> param = new HashMap<>();
        if (question != null) {
            param.put("feedbackType", String.valueOf(question.getId()));
        }
        param.put("businessId", "app_index");
        param.put("score", String.valueOf(item.getScore()));
        param.put("label", item.getLabel());
        if (item.getUnsatisfied() == null || EmptyUtil.isEmpty(item.getUnsatisfied().getUlabel())) {
            showThanksAndClose(0, param);
        } else {
            // The score is submitted here right away, and a later label choice sends its own
            // request through showThanksAndClose.
            submitFeedback(0, param);
            setupAnimators(item.getUnsatisfied().getId(), item.getUnsatisfied().getQuestion());
            // The animators are created first, because their targets are set on the new instances,
            // and camera distance is applied before they start.
            applyCameraDistance();
            outAnimator.setTarget(binding.llCard1);
            inAnimator.setTarget(binding.llCard2);
            outAnimator.start();
            inAnimator.start();
            // Both cards stay visible while the flip runs; the in-animator's end listener then
            // hides the front card.
            binding.llCard1.setVisibility(VISIBLE);
            binding.llCard2.setVisibility(VISIBLE);
            bindUnsatisfiedQuestion(item.getUnsatisfied());
        }
    }

    /**
     * Handles a tap on a follow-up label. For radio it toggles the tapped label, clears the others
     * and closes at once with step 1, sending the tapped label's text. For checkbox it toggles
     * only the tapped label and enables submit while at least one label is checked. Any other type
     * does nothing.
     */
    public void onUlabelClick(ExperienceData.UnsatisfiedModel model, int position) {
        if (model == null || backAdapter == null) {
            return;
        }
        List<ExperienceData.UlabelModel> labelModels = model.getUlabelModel();
        if (EmptyUtil.isEmpty(labelModels)) {
            return;
        }
        if ("radio".equals(model.getType())) {
            String ulabels = "";
            for (int i = 0; i < labelModels.size(); i++) {
                ExperienceData.UlabelModel itemData = labelModels.get(i);
                if (i == position) {
                    ulabels = itemData.getText();
                    //切换数据勾选状态
                    Boolean isChecked = itemData.isChecked();
                    // A null check flag counts as unchecked, so the first tap checks the label.
                    if (isChecked == null) {
                        isChecked = false;
                    }
                    labelModels.get(i).setChecked(!isChecked);
                } else {
                    labelModels.get(i).setChecked(false);
                }
            }
            backAdapter.setItems(labelModels);
            backAdapter.notifyDataSetChanged();
            Map<String, String> param = new HashMap<>();
            param.put("feedbackType", String.valueOf(model.getId()));
            param.put("businessId", "app_index");
            if (selectedScoring != null) {
                param.put("score", String.valueOf(selectedScoring.getScore()));
            }
            param.put("ulabel", ulabels);
            showThanksAndClose(1, param);
            sendFeedbackTrack(1, model.getQuestion(), model.getId(), ulabels);
        } else if ("checkbox".equals(model.getType())) {
            boolean hasSelectItem = false;
            for (int i = 0; i < labelModels.size(); i++) {
                ExperienceData.UlabelModel itemData = labelModels.get(i);
                if (i == position) {
                    Boolean isChecked = itemData.isChecked();
                    if (isChecked == null) {
                        isChecked = false;
                    }
                    labelModels.get(i).setChecked(!isChecked);
                }
                if (Boolean.TRUE.equals(labelModels.get(i).isChecked())) {
                    hasSelectItem = true;
                }
            }
            binding.setSubmitEnable(hasSelectItem);
            backAdapter.setItems(labelModels);
            backAdapter.notifyDataSetChanged();
        }
    }

    private void submitFeedback(int step, Map<String, String> param) {
        RequestHelper.submitFeedback(param, resultLiveData);
    }

    /**
     * Loads fresh out and in animators on each call; id and title describe the follow-up question
     * and are captured for the in-animator's end.
     */
    private void setupAnimators(int id, String title) {
        outAnimator = (AnimatorSet) AnimatorInflater
                .loadAnimator(getContext(), R.animator.experience_anim_out);
        inAnimator = (AnimatorSet) AnimatorInflater
                .loadAnimator(getContext(), R.animator.experience_anim_in);
        outAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Blocks clicks on the content while the flip runs; the in-animator's end enables
                // them again.
                binding.llContent.setClickable(false);
            }
        });
        inAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.llContent.setClickable(true);
                binding.llCard1.setVisibility(View.GONE);
                binding.llCard2.setVisibility(View.VISIBLE);
                if (anchorView != null) {
                    // Records on the anchor which follow-up question is now showing.
                    anchorView.setTag(R.id.tag_experience_show_second_id, id);
                    anchorView.setTag(R.id.tag_experience_show_second_title, title);

                    PageType pageType = PageType.INDEX_HOME_H5;
                    String mti = com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig
                            .buildPageMti(pageType.getName(), "feed", "feedback", String.valueOf(feedbackPosition));
                    ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder();
                    Map<String, String> params = paramsBuilder.setPageInfo(pageType.getName(), pageType.getName(), GZModuleFlexApiImpl.class.getName())
                            .setMti(mti)
                            .put("card_type", String.valueOf(126))
                            .put("title", title)
                            .put("step", "2")
                            .put("feedback_id", String.valueOf(id))
                            .put("uniqueKey", feedItem != null && feedItem.getUniqueKey() != null ? feedItem.getUniqueKey() : "")
                            .put("tracking", feedItem != null && feedItem.getTracking() != null ? feedItem.getTracking() : "")
                            .getParams();
                    // This exposure of step 2 goes through reportStats rather than track.
                    TrackingHelper.reportStats(params);
                }
            }
        });
    }

    /**
     * Camera distance scales with screen density; e.g. density 3.0 gives 16000 × 3 = 48000 for
     * both cards.
     */
    private void applyCameraDistance() {
        int distance = 16000;
        float scale = getResources().getDisplayMetrics().density * distance;
        binding.llCard1.setCameraDistance(scale);
        binding.llCard2.setCameraDistance(scale);
    }

    /**
     * Stores the feed context and shows the score card. A null experienceData returns before any
     * field changes, so the previous content stays. margin is given in dp and converted to pixels
     * for the binding.
     */
    public void bind(FeedInfoData.Item item, ExperienceData experienceData, String feedId, int margin,
                     int feedbackPosition, View anchorView) {
        if (experienceData == null) {
            return;
        }
        this.margin = margin;
        this.experienceData = experienceData;
        this.feedItem = item;
        this.feedId = feedId;
        this.feedbackPosition = feedbackPosition;
        this.anchorView = anchorView;
        binding.setMargin(ScreenUtil.dip2px(margin));
        bindScoringCards();
    }

    /**
     * After 300 ms on the main thread it submits param, shows a thanks toast, asks for this card's
     * removal and marks the survey done; param is captured as passed.
     */
    private void showThanksAndClose(int step, Map<String, String> param) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                submitFeedback(step, param);
                ToastUtil.showSuccess("感谢您的反馈");
                postRemoveEvent(126, feedbackPosition);
                // 发送事件，体验问卷反馈成功做标记，判断是否展示体验满意度
                ExperienceShowHelper.getInstance().markExperienceFeedbackDone();
            }
        }, 300);
    }

}
