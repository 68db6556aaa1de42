/*
 * Displays a list of feedback questions, tracks the user's answers and submits them for a room.
 * bind copies the model's questions into the view's own list and hands that list to the adapter.
 * The content and score item types call back into onContentChanged and onScoreChanged, which write
 * each answer into the shared question objects and recompute whether submit is allowed. A submit
 * click turns the questions into SubmitQuestionModels and sends them through the repository. The
 * result arrives on submitLiveData and is forwarded to the FeedBackViewListener as onSubmit.
 */
package com.torsavex.cylavik.bl.content.rtc.feedback;

import android.content.Context;
import android.text.TextUtils;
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
import com.torsavex.cylavik.bl.content.rtc.RepositorySubmitQuestionList;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcFeedBackLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.feedback.adapter.FeedBackContentViewType;
import com.torsavex.cylavik.bl.content.rtc.feedback.adapter.FeedBackQuestionAdapter;
import com.torsavex.cylavik.bl.content.rtc.feedback.adapter.FeedBackScoreViewType;
import com.torsavex.cylavik.bl.content.rtc.feedback.listener.FeedBackListener;
import com.torsavex.cylavik.bl.content.rtc.feedback.listener.FeedBackViewListener;
import com.torsavex.cylavik.bl.content.rtc.feedback.model.FeedBackModel;

import java.util.ArrayList;
import java.util.List;

public class RtcFeedBackView extends LinearLayout implements FeedBackListener, View.OnClickListener {

    private RtcFeedBackLayoutBinding binding;

    private FeedBackQuestionAdapter adapter;

    /**
     * Holds the same QuestionModel objects as the bound model, so answers written here are also
     * visible through that model.
     */
    private final List<FeedBackModel.QuestionModel> questions = new ArrayList<>();

    private FeedBackViewListener listener;
    
    private String roomId;

    private RepositorySubmitQuestionList repository;

    /**
     * The repository posts the submit result here, and the observer registered in initView reacts
     * to it.
     */
    private MutableLiveData<Resource<ModelNoData>> submitLiveData = new MutableLiveData<>();

    public RtcFeedBackView(Context context) {
        super(context);
        initView(context);
    }

    public RtcFeedBackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RtcFeedBackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onScoreChanged(int score, int position) {
        questions.get(position).score = score;
        updateSubmitState();
    }

    @Override
    public void onContentChanged(String content, int position) {
        questions.get(position).content = content;
        updateSubmitState();
    }

    private void updateSubmitState() {
        // Starts false, so an empty list leaves submit disabled. Example: [required with score 3,
        // optional unanswered] passes the check and enables submit, while a required question with
        // empty content and score 0 disables it at once.
        boolean allowSubmit = false;
        for (FeedBackModel.QuestionModel model : questions) {
            // an unanswered required question disables submit
            if (model != null && model.isRequired && TextUtils.isEmpty(model.content) && model.score == 0) {
                binding.setAllowSubmit(false);
                return;
            }
            allowSubmit = true;
        }
        binding.setAllowSubmit(allowSubmit);
    }

    public void setListener(FeedBackViewListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.rtc_feed_back_layout,this,true);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new FeedBackQuestionAdapter(context);
        // Both item types are given this view, which implements FeedBackListener; that is how
        // answer edits reach onScoreChanged and onContentChanged.
        adapter.addItemViewType(new FeedBackContentViewType(this));
        adapter.addItemViewType(new FeedBackScoreViewType(context,this));
        binding.recyclerView.setAdapter(adapter);
        // Clicks on the close and submit buttons arrive in onClick, which tells them apart by view
        // id.
        binding.setOnClickListener(this);
        repository = new RepositorySubmitQuestionList();
        // observeForever takes no lifecycle owner, so this observer stays registered for as long
        // as the LiveData lives. Each value it passes to onChangedImpl leads to onSubmit whenever
        // a listener is set.
        submitLiveData.observeForever(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<ModelNoData> modelNoDataResource) {
                if (listener != null) {
                    listener.onSubmit();
                }
            }
        });
    }

    public void bind(FeedBackModel model,String roomId ,boolean showClose) {
        // Nothing is shown when there is no model, when the model asks not to pop up, or when it
        // has no questions.
        if (model == null || !model.showPop || EmptyUtil.isEmpty(model.questionList)) {
            setVisibility(GONE);
            return;
        }
        this.roomId = roomId;
        binding.setFeedBackModel(model);
        // INVISIBLE keeps the close button's space in the layout, and turning off clicks stops the
        // hidden button from firing.
        binding.close.setVisibility(showClose? VISIBLE: INVISIBLE);
        binding.close.setClickable(showClose);
        if (adapter != null) {
            questions.clear();
            questions.addAll(model.questionList);
            adapter.setData(questions);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close) {
            if (listener != null) {
                listener.onClose();
            }
        } else if (id == R.id.feed_back_submit) {

            List<FeedBackModel.SubmitQuestionModel> list = new ArrayList<>();
            for (FeedBackModel.QuestionModel model : questions) {
                // Null entries are skipped; every other question is sent, including optional ones
                // left with no content and a score of 0.
                if (model == null) {
                    continue;
                }
                FeedBackModel.SubmitQuestionModel submitQuestionModel = new FeedBackModel.SubmitQuestionModel();
                submitQuestionModel.questionId = model.questionId;
                submitQuestionModel.content = model.content;
                submitQuestionModel.score = model.score;
                list.add(submitQuestionModel);
            }

            FeedBackModel.SaveFeedbackModel model = new FeedBackModel.SaveFeedbackModel();
            model.roomId = roomId;
            model.feedbackList = list;
            // The outcome comes back through submitLiveData, not as a return value.
            repository.requestSubmitQuestionList(submitLiveData,model);
        }
    }
}
