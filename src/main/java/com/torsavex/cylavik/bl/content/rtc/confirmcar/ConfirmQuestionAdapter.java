/*
 * Binds the confirm questions, each row holding a nested answer list driven by a
 * ConfirmAnswerAdapter. A tap on a question that is not yet chosen is passed to the
 * OnCheckedListener; in the dialog, that listener updates the selection and refreshes this
 * adapter. The description appears only above the first row.
 */
package com.torsavex.cylavik.bl.content.rtc.confirmcar;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomConfirmQuestionItemBinding;
import com.torsavex.cylavik.bl.content.rtc.model.ConfirmQuestionModel;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;

/**
 * 问题 容器
 */
public class ConfirmQuestionAdapter extends SingleTypeAdapter<ConfirmQuestionModel> {

    private Context context;
    private String desc;
    private OnCheckedListener listener;

    public ConfirmQuestionAdapter(Context context, String desc, OnCheckedListener listener) {
        super(context, R.layout.rtc_room_confirm_question_item);
        this.listener = listener;
        this.context = context;
        this.desc = desc;
    }

    @Override
    protected void convert(ViewHolder holder, final ConfirmQuestionModel model, final int position) {
        if (holder == null || model == null) {
            return;
        }
        holder.setItem(model);
        RtcRoomConfirmQuestionItemBinding binding = (RtcRoomConfirmQuestionItemBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        // Tapping the question that is already chosen does nothing, so the listener does not clear
        // its answer picks.
        binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    //已经选中的不要触发
                    if (!model.isQuestionChoosed) {
                        listener.onChecked(position);
                    }
                }
            }
        });

        // Other rows get an empty title, so a recycled first row does not carry the description to
        // another position.
        if (position == 0) {
            binding.setTitleDesc(desc);
        } else {
            binding.setTitleDesc("");
        }
        binding.setModel(model);
        // A fresh row gets its layout, spacing and nested answer adapter once. A recycled row
        // keeps them and only receives the new question's answers and multi-choice flag.
        if (binding.recyclerAnswer.getAdapter() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerAnswer.setLayoutManager(manager);
            if (binding.recyclerAnswer.getItemDecorationCount() == 0) {
                binding.recyclerAnswer.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dp2px(10.0F), 0));
            }
            ((SimpleItemAnimator) binding.recyclerAnswer.getItemAnimator()).setSupportsChangeAnimations(false);
            binding.recyclerAnswer.setNestedScrollingEnabled(false);
            // The answer adapter starts in single or multi choice mode, according to the question.
            ConfirmAnswerAdapter answerAdapter = new ConfirmAnswerAdapter(context, model.isMulti());
            binding.recyclerAnswer.setAdapter(answerAdapter);
            answerAdapter.setData(model.answers);
            answerAdapter.notifyDataSetChanged();
        } else {
            ConfirmAnswerAdapter answerAdapter = (ConfirmAnswerAdapter) binding.recyclerAnswer.getAdapter();
            // The mode must be reset here because the recycled row may have shown a question of
            // the other kind.
            answerAdapter.setMultiChoice(model.isMulti());
            answerAdapter.setData(model.answers);
            answerAdapter.notifyDataSetChanged();
        }
        // Forces the data binding to apply now rather than on the next frame, so the row shows the
        // new model before it is laid out.
        binding.executePendingBindings();
    }

    public interface OnCheckedListener {
        void onChecked(int position);
    }

}
