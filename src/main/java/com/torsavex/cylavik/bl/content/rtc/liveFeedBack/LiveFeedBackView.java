/*
 * A feedback panel that lists questions in a RecyclerView and submits the chosen answers for a
 * room. setupViews, run by every constructor, inflates the data-bound layout and registers an
 * image item type and a score item type, which report selection changes through
 * onSelectionChanged. Each change recomputes whether submit is allowed. A submit click collects at
 * most one answer per question and sends it through RepositorySubmitEvaluate, and the result
 * observer asks the listener to dismiss the panel.
 */
package com.torsavex.cylavik.bl.content.rtc.liveFeedBack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.RepositorySubmitEvaluate;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveFeedBackLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.liveFeedBack.adapter.LiveFeedBackImageViewType;
import com.torsavex.cylavik.bl.content.rtc.liveFeedBack.adapter.LiveFeedBackQuestionAdapter;
import com.torsavex.cylavik.bl.content.rtc.liveFeedBack.adapter.LiveFeedBackScoreViewType;
import com.torsavex.cylavik.bl.content.rtc.liveFeedBack.listener.LiveFeedBackListener;
import com.torsavex.cylavik.bl.content.rtc.liveFeedBack.listener.LiveFeedBackViewListener;
import com.torsavex.cylavik.bl.content.rtc.model.RtcLiveFeedBackModel;

import java.util.ArrayList;
import java.util.List;

public class LiveFeedBackView extends LinearLayout implements LiveFeedBackListener, View.OnClickListener {

    private LiveFeedBackLayoutBinding binding;

    private LiveFeedBackQuestionAdapter questionAdapter;

    /**
     * Validated by updateSubmitButton and read back when building the submission.
     */
    private final List<RtcLiveFeedBackModel.QuestionModel> questions = new ArrayList<>();

    /**
     * Passed to the listener's onEnabledChanged when the close view is clicked.
     */
    private boolean closeAllowed;

    private LiveFeedBackViewListener listener;

    private RepositorySubmitEvaluate repository;

    /**
     * Receives the submit request's result; it is observed from setupViews.
     */
    private MutableLiveData<Resource<ModelNoData>> resultLiveData = new MutableLiveData<>();

    private String roomId;

    public LiveFeedBackView(Context context) {
        super(context);
        setupViews(context);
    }

    public LiveFeedBackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public LiveFeedBackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }


    @Override
    public void onSelectionChanged() {
        updateSubmitButton();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            // The listener is optional, so each callback is guarded by a null check.
            if (listener != null) {
                listener.onEnabledChanged(closeAllowed);
            }
        } else if (v.getId() == R.id.feed_back_submit) {
            // The listener hears of the submit before the request is built and sent.
            if (listener != null) {
                listener.onSubmit();
            }

            List<RtcLiveFeedBackModel.SubmitQuestionModel> submitList = new ArrayList<>();
            RtcLiveFeedBackModel.SubmitQuestionModel submitModel;
            for (RtcLiveFeedBackModel.QuestionModel questionModel : questions) {
                if (questionModel != null) {
                    // For image questions, the first selected entry in list order is copied into a
                    // new ScoreDescModel marked selected and submitted. The loop then stops, so at
                    // most one answer per question is sent.
                    if (questionModel.questionType == 1) {
                        for (RtcLiveFeedBackModel.QuestionImageValueModel questionImageValueModel : questionModel.questionImageValueModels) {
                            if (questionImageValueModel != null) {
                                submitModel = new RtcLiveFeedBackModel.SubmitQuestionModel();
                                submitModel.questionId = questionModel.questionId;
                                submitModel.questionType = questionModel.questionType;
                                if (questionImageValueModel.selected) {
                                    RtcLiveFeedBackModel.ScoreDescModel scoreDescModel = new RtcLiveFeedBackModel.ScoreDescModel();
                                    scoreDescModel.score = questionImageValueModel.score;
                                    scoreDescModel.name = questionImageValueModel.name;
                                    scoreDescModel.selected = true;
                                    submitModel.questionValue = scoreDescModel;
                                    submitList.add(submitModel);
                                    break;
                                }
                            }
                        }
                    } else if (questionModel.questionType == 2) {
                        // Score entries are scanned from the last one down, so when several are
                        // selected the highest index wins. For entries 0 to 4 with 1 and 3
                        // selected, entry 3 is sent.
                        if (questionModel.questionScoreValueModel != null && !EmptyUtil.isEmpty(questionModel.questionScoreValueModel.scoreDescModel)) {
                            List<RtcLiveFeedBackModel.ScoreDescModel> scoreDescModelList = questionModel.questionScoreValueModel.scoreDescModel;
                            for (int index = scoreDescModelList.size() - 1; index >= 0; index--) {
                                RtcLiveFeedBackModel.ScoreDescModel scoreDescModel = scoreDescModelList.get(index);
                                if (scoreDescModel != null) {
                                    submitModel = new RtcLiveFeedBackModel.SubmitQuestionModel();
                                    submitModel.questionId = questionModel.questionId;
                                    submitModel.questionType = questionModel.questionType;
                                    if (scoreDescModel.selected) {
                                        RtcLiveFeedBackModel.ScoreDescModel questionValue = new RtcLiveFeedBackModel.ScoreDescModel();
                                        questionValue.score = scoreDescModel.score;
                                        questionValue.name = scoreDescModel.name;
                                        submitModel.questionValue = scoreDescModel;
                                        submitList.add(submitModel);
                                        break;
                                    }
                                }

                            }
                        }
                    }
                }

            }
            // Questions with no selection or a type other than 1 or 2 are left out, so the list
            // may be empty. It is sent with the room id either way.
            RtcLiveFeedBackModel.SaveFeedbackModel saveFeedbackModel = new RtcLiveFeedBackModel.SaveFeedbackModel();
            saveFeedbackModel.roomId = roomId;
            saveFeedbackModel.questionValueList = submitList;
            repository.requestEvaluate(resultLiveData, saveFeedbackModel);
        }
    }

    /**
     * Submit is allowed only when every required question has at least one non-null selected entry
     * of its type. Optional questions never block it.
     */
    private void updateSubmitButton() {
        // With no questions, allowSubmit keeps whatever value the binding already holds.
        if (EmptyUtil.isEmpty(questions)) {
            return;
        }
        boolean valid = true;

        for (int index = 0; index < questions.size(); index++) {
            RtcLiveFeedBackModel.QuestionModel questionModel = questions.get(index);
            if (questionModel != null && questionModel.isRequired) {
                boolean isNeedSelected = false;
                if (questionModel.questionType == 1) {
                    if (!EmptyUtil.isEmpty(questionModel.questionImageValueModels)) {
                        for (RtcLiveFeedBackModel.QuestionImageValueModel questionImageValueModel : questionModel.questionImageValueModels) {
                            if (questionImageValueModel != null && questionImageValueModel.selected) {
                                isNeedSelected = true;
                                break;
                            }
                        }
                        // continue moves on to the next question; falling through instead marks
                        // the form invalid and ends the scan.
                        if (isNeedSelected) {
                            continue;
                        }
                    }
                } else if (questionModel.questionType == 2) {
                    if (questionModel.questionScoreValueModel != null && !EmptyUtil.isEmpty(questionModel.questionScoreValueModel.scoreDescModel)) {
                        for (RtcLiveFeedBackModel.ScoreDescModel scoreDescModel : questionModel.questionScoreValueModel.scoreDescModel) {
                            if (scoreDescModel != null && scoreDescModel.selected) {
                                isNeedSelected = true;
                                break;
                            }
                        }
                        if (isNeedSelected) {
                            continue;
                        }
                    }
                }
                // Reached by a required question with no selection, an empty choice list, or a
                // type other than 1 or 2. For example, one required image question with a pick and
                // one required score question without a pick gives false.
                valid = false;
                break;
            }

        }
        if (!valid) {
            binding.setAllowSubmit(false);
        } else {
            binding.setAllowSubmit(true);
        }
    }


    private void setupViews(Context context) {
        // attachToRoot is true, so the inflated layout is added as this view's content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_feed_back_layout, this, true);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);

        questionAdapter = new LiveFeedBackQuestionAdapter(context);
        // Both item types get this view as their LiveFeedBackListener, which is how a tap on an
        // answer reaches onSelectionChanged.
        LiveFeedBackImageViewType imageViewType = new LiveFeedBackImageViewType(context, this);
        LiveFeedBackScoreViewType scoreViewType = new LiveFeedBackScoreViewType(context, this);
        questionAdapter.addItemViewType(imageViewType);
        questionAdapter.addItemViewType(scoreViewType);
        binding.recyclerView.setAdapter(questionAdapter);

        // Hands this view to the binding as its click listener; onClick tells the close and submit
        // views apart by id.
        binding.setOnClickListener(this);
        repository = new RepositorySubmitEvaluate();
        // The observer calls onDismiss without inspecting the resource, so any delivered result
        // triggers it.
        resultLiveData.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> rResource) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

}
