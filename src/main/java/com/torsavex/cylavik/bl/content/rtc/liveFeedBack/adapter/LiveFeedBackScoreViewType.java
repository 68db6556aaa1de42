/*
 * Binds a score question row: a title, a description and a horizontal row of stars where clicking
 * a star selects it and every star before it. The star adapter and its click listener are made
 * once per holder. The current question's score data is stored as the inner RecyclerView's tag so
 * that clicks act on the question now shown. A click sets the description to the clicked star's
 * name, updates the selected flags on the shared models, redraws the stars and then notifies the
 * LiveFeedBackListener.
 */
package com.torsavex.cylavik.bl.content.rtc.liveFeedBack.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveFeedBackItemScoreLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.liveFeedBack.listener.LiveFeedBackListener;
import com.torsavex.cylavik.bl.content.rtc.model.RtcLiveFeedBackModel;

import java.util.List;

public class LiveFeedBackScoreViewType implements ItemViewType<RtcLiveFeedBackModel.QuestionModel> {

    private Context context;
    private LiveFeedBackListener listener;

    public LiveFeedBackScoreViewType(Context context, LiveFeedBackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean hasItemView() {
        return ItemViewType.super.hasItemView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_feed_back_item_score_layout;
    }

    @Override
    public View getItemView() {
        return ItemViewType.super.getItemView();
    }

    @Override
    public void convert(ViewHolder viewHolder, RtcLiveFeedBackModel.QuestionModel model, int position) {
        if (viewHolder == null || model == null) {
            return;
        }
        LiveFeedBackItemScoreLayoutBinding binding = (LiveFeedBackItemScoreLayoutBinding) viewHolder.getBinding();
        if (binding == null) {
            return;
        }
        // All score data comes from questionScoreValueModel: its name is the title and its
        // scoreDescModel list supplies the stars.
        final RtcLiveFeedBackModel.QuestionScoreValueModel scoreValue = model.questionScoreValueModel;
        binding.setTitle(scoreValue.name);
        binding.recyclerView.setTag(scoreValue);
        // First bind of this holder: set up the layout manager, the star adapter and its click
        // listener. Later binds only replace the star list.
        if (binding.recyclerView.getAdapter() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.recyclerView.setLayoutManager(manager);

            // The select and unselect icon URLs reach the star adapter only here. A later bind in
            // the else branch changes the list but not these icons.
            final LiveFeedBackStarAdapter starAdapter = new LiveFeedBackStarAdapter(context, scoreValue.selectIcon, scoreValue.unselectIcon, R.layout.live_feed_back_item_star_layout);
            starAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public boolean onItemLongClick(View view, ViewHolder holder, int type) {
                    return false;
                }

                @Override
                public void onItemClick(View view, ViewHolder holder, int position) {
                    // Reading the tag rather than the captured scoreValue makes a click use the
                    // question bound to the holder now.
                    RtcLiveFeedBackModel.QuestionScoreValueModel current = (RtcLiveFeedBackModel.QuestionScoreValueModel) binding.recyclerView.getTag();
                    List<RtcLiveFeedBackModel.ScoreDescModel> models = current == null ? null : current.scoreDescModel;
                    // An empty list, an out-of-range position or a null star at that position
                    // ignores the click, leaving the description and selection unchanged.
                    if (EmptyUtil.isEmpty(models) || position < 0 || position >= models.size() || models.get(position) == null) {
                        return;
                    }
                    // The description is set only from a click. A bind does not set it.
                    binding.setDesc(models.get(position).name);
                    // The listener uses the list of the question currently bound to this holder.
                    selectScore(position, models, starAdapter);
                }
            });

            starAdapter.setData(scoreValue.scoreDescModel);
            binding.recyclerView.setAdapter(starAdapter);
        } else {
            LiveFeedBackStarAdapter adapter = (LiveFeedBackStarAdapter) binding.recyclerView.getAdapter();
            adapter.setData(scoreValue.scoreDescModel);
            adapter.notifyDataSetChanged();
        }
        binding.executePendingBindings();
    }

    // Every star up to and including the clicked one is selected.
    private void selectScore(int position, List<RtcLiveFeedBackModel.ScoreDescModel> models, LiveFeedBackStarAdapter adapter) {
        // An empty list or an out-of-range position returns before any flag changes or the
        // listener is called.
        if (EmptyUtil.isEmpty(models) || position < 0 || position >= models.size()) {
            return;
        }

        // The flags are set on the model objects, so the score persists across rebinding. With
        // five stars and a click on position 2, stars 0 to 2 become selected and stars 3 and 4
        // unselected. Null stars are skipped.
        for (int i = 0; i < models.size(); i++) {
            RtcLiveFeedBackModel.ScoreDescModel item = models.get(i);
            if (item != null) {
                item.selected = i <= position;
            }
        }
        if (adapter != null) {
            adapter.setData(models);
            adapter.notifyDataSetChanged();
        }

        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    @Override
    public boolean isForViewType(RtcLiveFeedBackModel.QuestionModel model, int position) {
        // Only non-null questions whose questionType equals TYPE_SCORE, which is 2, are bound by
        // this type.
        return model != null && model.questionType == LiveFeedBackQuestionAdapter.TYPE_SCORE;
    }
}
