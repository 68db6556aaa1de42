/*
 * Binds a free-text question row in the feedback list. It sets the hint, caps the input length and
 * shows a live counter such as "12/50". Each finished edit is passed to
 * FeedBackListener.onContentChanged with the row position. isForViewType selects this type for
 * questions whose questionType is FeedBackQuestionAdapter.TYPE_CONTENT. Each bind stores its
 * TextWatcher in the EditText tag, so the next bind of the same recycled view can detach it.
 */
package com.torsavex.cylavik.bl.content.rtc.feedback.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcFeedBackItemContentLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.feedback.listener.FeedBackListener;
import com.torsavex.cylavik.bl.content.rtc.feedback.model.FeedBackModel;

public class FeedBackContentViewType implements ItemViewType<FeedBackModel.QuestionModel> {
    private FeedBackListener listener;

    public FeedBackContentViewType(FeedBackListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean hasItemView() {
        return ItemViewTypeHelper.useItemView(this);//默认实现
    }

    @Override
    public int getLayoutId() {
        return R.layout.rtc_feed_back_item_content_layout;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.getItemView(this);//默认实现
    }

    @Override
    public void convert(ViewHolder viewHolder, FeedBackModel.QuestionModel model, final int position) {
        if (viewHolder == null || model == null) {
            return;
        }

        final RtcFeedBackItemContentLayoutBinding binding = viewHolder.getBinding();
        if (binding == null) {
            return;
        }
        // An empty or null questionDesc leaves the hint the view already had.
        if (!TextUtils.isEmpty(model.questionDesc)) {
            binding.editText.setHint(model.questionDesc);
        }

        // A textLimit of zero or less falls back to 50. For example, textLimit 0 gives a
        // 50-character filter and a counter of "0/50", while 120 is used as it is.
        final int limit = model.textLimit <= 0 ? 50 : model.textLimit;

        //输入字符限制
        binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});

        binding.tv.setText("0/" + limit);
        // The watcher from an earlier bind is removed first, so a recycled view holds only the
        // watcher for the position it is bound with now.
        Object oldWatcher = binding.editText.getTag();
        if (oldWatcher instanceof TextWatcher) {
            binding.editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current text length against the same limit the filter
                // enforces, so it cannot go past "limit/limit".
                binding.tv.setText(s.length() + "/" + limit);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports the whole text after every change, with the position captured when the
                // row was bound.
                if (listener != null && s != null) {
                    listener.onContentChanged(s.toString(), position);
                }
            }
        };
        binding.editText.addTextChangedListener(watcher);
        // The tag is the only record of the watcher, so the removal step above relies on nothing
        // else setting this EditText's tag.
        binding.editText.setTag(watcher);

    }

    @Override
    public boolean isForViewType(FeedBackModel.QuestionModel t, int position) {
        return t != null && t.questionType == FeedBackQuestionAdapter.TYPE_CONTENT;
    }
}
