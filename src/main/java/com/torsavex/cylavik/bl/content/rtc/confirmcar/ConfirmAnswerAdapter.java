/*
 * Binds the answer options of one confirm question, each row showing a selectable option with a
 * length-limited text input. Tapping a row toggles its choice either on its own or exclusively,
 * depending on the multi-choice flag that the question adapter sets. Text typed into a row is
 * copied into that row's model, so it survives when views are recycled.
 */
package com.torsavex.cylavik.bl.content.rtc.confirmcar;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomConfirmAnswerItemBinding;
import com.torsavex.cylavik.bl.content.rtc.model.ConfirmAnswerModel;

/**
 * 确认看车问题 回答区 adapter
 */
public class ConfirmAnswerAdapter extends SingleTypeAdapter<ConfirmAnswerModel> {

    private Context context;
    private boolean multiChoice;

    /**
     * While a finger is down on the input, the parent is asked not to intercept touches, so the
     * input keeps the gesture. Returning false lets the input still handle the event itself.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
    };

    public ConfirmAnswerAdapter(Context context, boolean multiChoice) {
        super(context, R.layout.rtc_room_confirm_answer_item);
        this.context = context;
        this.multiChoice = multiChoice;
    }

    /**
     * 切换选中的 选项
     */
    private void toggleChoice(int position) {
        // Single choice clears every option first, then flips the tapped one from its earlier
        // state. With A chosen, tapping B leaves only B chosen, and tapping B again leaves nothing
        // chosen.
        try {
            if (multiChoice) {
                ConfirmAnswerModel model = getItem(position);
                model.isAnswernChoosed = !model.isAnswernChoosed;
            } else {
                //单选题
                ConfirmAnswerModel model = getItem(position);
                boolean choosed = model.isAnswernChoosed;
                for (int i = 0; i < getItemCount(); i++) {
                    getItem(i).isAnswernChoosed = false;
                }
                model.isAnswernChoosed = !choosed;
            }
            // A full refresh is needed because a single-choice tap can change rows other than the
            // tapped one.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(ViewHolder holder, final ConfirmAnswerModel model, final int position) {
        if (holder == null || model == null) {
            return;
        }
        holder.setItem(model);
        RtcRoomConfirmAnswerItemBinding binding = (RtcRoomConfirmAnswerItemBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setConfirmAnswer(model);
        //设置输入限制
        InputFilter[] filters = {new InputFilter.LengthFilter(model.maxLength)};
        binding.etContent.setFilters(filters);
        // The current watcher is kept in the input's tag, so a recycled view can drop the watcher
        // it attached for its previous model.
        Object oldWatcher = binding.etContent.getTag();
        if (oldWatcher instanceof TextWatcher) {
            binding.etContent.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Restores the saved text, or clears text left from the previous item.
        if (!TextUtils.isEmpty(model.inputText)) {
            // The text is set between removing the old watcher and adding the new one, so this
            // restore is not written into any model.
            binding.etContent.setText(model.inputText);
        } else {
            binding.etContent.setText("");
        }
        binding.etContent.setOnTouchListener(touchListener);
        // The watcher from the previous bind is removed above, so edits reach only this model.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                model.inputText = editable.toString();
            }
        };
        binding.etContent.addTextChangedListener(watcher);
        binding.etContent.setTag(watcher);
        binding.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time selects the option to toggle.
                toggleChoice(position);
            }
        });
        binding.executePendingBindings();
    }

    public void setMultiChoice(boolean multiChoice) {
        this.multiChoice = multiChoice;
    }
}
