/*
 * Binds a star-rating question row: the question text becomes the title, and a horizontal nested
 * list shows the question's own starList. Clicking star i selects stars 0 to i and sets each
 * star's score to its 1-based place. It then refreshes the nested FeedBackStarAdapter and reports
 * i+1 with the row position to FeedBackListener.onScoreChanged. The nested layout manager,
 * decoration and adapter are created on the first bind of a view; later binds of that recycled
 * view only swap the items.
 */
package com.torsavex.cylavik.bl.content.rtc.feedback.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcFeedBackItemScoreLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.feedback.listener.FeedBackListener;
import com.torsavex.cylavik.bl.content.rtc.feedback.model.FeedBackModel;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;

import java.util.List;

public class FeedBackScoreViewType implements ItemViewType<FeedBackModel.QuestionModel> {
    private FeedBackListener listener;
    /**
     * Used to build the nested layout manager and the star adapter.
     */
    private Context context;

    public FeedBackScoreViewType(Context context, FeedBackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean hasItemView() {
        return ItemViewTypeHelper.useItemView(this);//默认实现
    }

    @Override
    public int getLayoutId() {
        return R.layout.rtc_feed_back_item_score_layout;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.getItemView(this);//默认实现
    }

    @Override
    public void convert(ViewHolder viewHolder, final FeedBackModel.QuestionModel model, final int position) {
        if (viewHolder == null || model == null) {
            return;
        }

        final RtcFeedBackItemScoreLayoutBinding binding = viewHolder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setTitle(model.questionDesc);

        // An adapter already present means this view was bound before, so only its data is
        // replaced below.
        if (binding.recyclerView.getAdapter() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.recyclerView.setLayoutManager(linearLayoutManager);

            // Stops a second spacing decoration, built with an 8dp value, from being added to the
            // same RecyclerView.
            if (binding.recyclerView.getItemDecorationCount() == 0) {
                binding.recyclerView.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dp2px(8.0f), 0));
            }

            final FeedBackStarAdapter starAdapter = new FeedBackStarAdapter(context, R.layout.rtc_feed_back_item_star_layout);

            // getStartList resets this question's stars to five unselected entries. It runs only
            // when the question has no stars yet, so an earlier selection is kept.
            starAdapter.setItems(EmptyUtil.isEmpty(model.starList) ? model.getStartList() : model.starList);
            binding.recyclerView.setAdapter(starAdapter);
        } else {
            // The cast holds because this class is the only code shown that sets this
            // RecyclerView's adapter.
            FeedBackStarAdapter adapter = (FeedBackStarAdapter) binding.recyclerView.getAdapter();
            adapter.setItems(EmptyUtil.isEmpty(model.starList) ? model.getStartList() : model.starList);
            adapter.notifyDataSetChanged();
        }

        // Read back from the view so that both branches above lead to one place where the click
        // handler is attached.
        final FeedBackStarAdapter starAdapter = (FeedBackStarAdapter) binding.recyclerView.getAdapter();
        starAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, ViewHolder viewHolder, int index) {
                return false;
            }

            @Override
            public void onItemClick(View view, ViewHolder viewHolder, int index) {
                // The click handler is set on every bind, so clicks update the question bound last.
                updateStars(index, model, position, model.starList, starAdapter);
            }
        });

        binding.executePendingBindings();
    }

    /**
     * Changes the ScoreModel objects in starList in place, so the selection lives in the question
     * model and outlasts view recycling. Example: with five stars, a click on index 2 leaves stars
     * 0–2 selected with scores 1, 2 and 3, and stars 3–4 unselected with scores 4 and 5. It then
     * reports a score of 3. An empty list or an out-of-range index returns before any change or
     * callback.
     */
    private void updateStars(int selected, FeedBackModel.QuestionModel model, int position, List<FeedBackModel.ScoreModel> starList, FeedBackStarAdapter adapter) {
        if (EmptyUtil.isEmpty(starList) || selected < 0 || selected >= starList.size()) return;
        for (int i = 0; i < starList.size(); i++) {
            FeedBackModel.ScoreModel star = starList.get(i);
            if (star != null) {
                star.selected = i <= selected;
                star.score = i + 1;
            }
        }
        if (adapter != null) {
            // The list is the same object the adapter already shows, so the full refresh is what
            // redraws every star image.
            adapter.setItems(starList);
            adapter.notifyDataSetChanged();
        }

        if (listener != null) {
            listener.onScoreChanged(selected + 1, position);
        }
    }


    @Override
    public boolean isForViewType(FeedBackModel.QuestionModel question, int position) {
        return question != null && question.questionType == FeedBackQuestionAdapter.TYPE_SCORE;
    }
}
