/*
 * Binds an image-choice question row: a title plus a horizontal inner list of image options, of
 * which at most one is selected. The inner adapter and its click listener are built once per
 * holder and kept across rebinds. The option list of the current question is stored as the inner
 * RecyclerView's tag, so a click always works on the question now in the row. A click flips the
 * selected flags on the shared option models in place, refreshes the inner list and then notifies
 * the LiveFeedBackListener.
 */
package com.torsavex.cylavik.bl.content.rtc.liveFeedBack.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveFeedBackItemImageItemTypeLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.liveFeedBack.listener.LiveFeedBackListener;
import com.torsavex.cylavik.bl.content.rtc.model.RtcLiveFeedBackModel;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;

import java.util.List;

public class LiveFeedBackImageViewType implements ItemViewType<RtcLiveFeedBackModel.QuestionModel> {

    private Context context;
    private LiveFeedBackListener listener;

    public LiveFeedBackImageViewType(Context context, LiveFeedBackListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public boolean hasItemView() {
        return ItemViewType.super.hasItemView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_feed_back_item_image_item_type_layout;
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
        LiveFeedBackItemImageItemTypeLayoutBinding binding = (LiveFeedBackItemImageItemTypeLayoutBinding) viewHolder.getBinding();
        if (binding == null) {
            return;
        }
        // A null or empty option list ends the bind here, before the title, tag or inner adapter
        // are set.
        if (EmptyUtil.isEmpty(model.questionImageValueModels)) {
            return;
        }
        binding.setTitle(model.questionTitle);
        // The bound question's options are kept on the RecyclerView so clicks always use them.
        binding.recyclerView.setTag(model.questionImageValueModels);
        // A holder with no adapter yet is being bound for the first time. Later binds of the same
        // holder go to the else branch and only swap the data.
        if (binding.recyclerView.getAdapter() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.recyclerView.setLayoutManager(manager);
            // The decoration is added only when none exists, so the 63dp spacing is never stacked
            // by repeated setup.
            if (binding.recyclerView.getItemDecorationCount() == 0) {
                binding.recyclerView.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dip2px(63f), 0));
            }
            final LiveFeedBackImageAdapter adapter = new LiveFeedBackImageAdapter(context, R.layout.live_feed_back_item_image_layout);
            // The listener is created once, so it must not capture this bind's model. It reads the
            // RecyclerView tag, which each bind overwrites.
            adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public boolean onItemLongClick(View view, ViewHolder holder, int type) {
                    return false;
                }

                @Override
                public void onItemClick(View view, ViewHolder holder, int position) {
                    // The click listener reads the list of the question currently bound to this holder.
                    @SuppressWarnings("unchecked")
                    List<RtcLiveFeedBackModel.QuestionImageValueModel> current =
                            (List<RtcLiveFeedBackModel.QuestionImageValueModel>) binding.recyclerView.getTag();
                    selectImage(position, current, adapter);
                }
            });
            adapter.setData(model.questionImageValueModels);
            binding.recyclerView.setAdapter(adapter);
        } else {
            // Reusing the adapter keeps the click listener installed at first bind, and
            // notifyDataSetChanged redraws every option from the new question's selected flags.
            LiveFeedBackImageAdapter adapter = (LiveFeedBackImageAdapter) binding.recyclerView.getAdapter();
            adapter.setData(model.questionImageValueModels);
            adapter.notifyDataSetChanged();
        }

        binding.executePendingBindings();
    }

    // Only the clicked image stays selected.
    private void selectImage(int position, List<RtcLiveFeedBackModel.QuestionImageValueModel> models, LiveFeedBackImageAdapter adapter) {
        // An empty list or an out-of-range position returns early, so the listener is not called.
        if (EmptyUtil.isEmpty(models) || position < 0 || position >= models.size()) {
            return;
        }
        // The flags live on the model objects themselves, so the choice survives rebinding. For
        // three options and a click on position 1, the flags become false, true, false. Null
        // entries are skipped and keep no flag.
        for (int i = 0; i < models.size(); i++) {
            RtcLiveFeedBackModel.QuestionImageValueModel item = models.get(i);
            if (item != null) {
                item.selected = i == position;
            }
        }
        if (adapter != null) {
            adapter.setData(models);
            adapter.notifyDataSetChanged();
        }
        // The listener is notified only after the models and the inner list are updated, so it
        // sees the new selection.
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    @Override
    public boolean isForViewType(RtcLiveFeedBackModel.QuestionModel model, int position) {
        // Only non-null questions whose questionType equals TYPE_IMAGE, which is 1, are bound by
        // this type.
        return model != null && model.questionType == LiveFeedBackQuestionAdapter.TYPE_IMAGE;
    }
}
