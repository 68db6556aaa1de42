/*
 * Small dialog at the bottom-right with no dimming, raised 136dp, that lists QuestionModel items
 * in a RecyclerView. Tapping a row dismisses the dialog, then passes that item to the listener
 * given at construction. Showing records an event whose params sum up every item as pos@text
 * joined by '#'. show and dismiss post DetailDialogShownEvent with 1 and 0 so other code can tell
 * when it is on screen.
 */
package com.cylavik.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.network.model.detail.QuestionModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.DialogQuestionBinding;
import com.cylavik.detail.databinding.DialogQuestionItemBinding;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuestionDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives the tapped question after the dialog has been asked to dismiss.
     */
    public interface OnQuestionItemClickListener {
        void onItemClick(QuestionModel.QuestionItemModel itemModel);

    }

    /**
     * Used as the context for inflation and the layout manager, and checked before show and
     * dismiss.
     */
    private final Activity activity;

    public DialogQuestionBinding binding;
    /**
     * Copy of the constructor's list; it stays empty when Utils.isListEmpty reports the input
     * empty, which gives no rows and an empty summary.
     */
    private final List<QuestionModel.QuestionItemModel> items = new ArrayList<>();
    private final OnQuestionItemClickListener itemClickListener;

    public QuestionDialog(Activity context
            , List<QuestionModel.QuestionItemModel> questionItemModels
            , OnQuestionItemClickListener listener) {
        super(context);
        this.activity = context;
        if (!Utils.isListEmpty(questionItemModels)) {
            this.items.clear();
            this.items.addAll(questionItemModels);
        }
        itemClickListener = listener;
    }

    /**
     * Binds each item's text into its row and gives each row its own click handler.
     */
    class QuestionAdapter extends SingleTypeAdapter<QuestionModel.QuestionItemModel> {

        public QuestionAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void onBindItem(ViewHolder holder, final QuestionModel.QuestionItemModel element, int position) {
            // A null holder or item leaves the row unbound.
            if (holder == null || element == null) {
                return;
            }
            ((DialogQuestionItemBinding) holder.getBinding()).setText(element.mText);
            ((DialogQuestionItemBinding) holder.getBinding()).getRoot().setOnClickListener(view -> {
                // Dismiss runs before the callback, so the listener is called while the dialog is
                // closing; a null listener is skipped.
                QuestionDialog.this.dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(element);
                }
            });
        }
    }

    private void setupRecycler() {
        // Needs binding, so it runs at the end of onCreate; with nested scrolling off, the list
        // sizes to its rows inside the wrap_content window.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        binding.recyclerView.setNestedScrollingEnabled(false);
        final MultiTypeAdapter adapter = new QuestionAdapter(this.activity, R.layout.dialog_question_item);
        binding.recyclerView.setAdapter(adapter);
        adapter.setData(items);
    }

    @Override
    public void dismiss() {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        super.dismiss();
        EventBus.getDefault().post(new DetailDialogShownEvent(this, 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window wraps its content with dimAmount 0, so the activity behind stays undimmed;
        // with BOTTOM gravity, y lifts the dialog 136dp above the bottom edge.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogQuestionBinding.inflate(LayoutInflater.from(this.activity));
        setContentView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.y = UiUtils.dp2px(136.0F);
        window.setAttributes(layoutParams);
        setupRecycler();
    }

    @Override
    public void show() {

        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        if (isShowing()) {
            return;
        }


        new CommonShowTrack(PageType.DETAIL, QuestionDialog.class)
                .putParams("questions", buildQuestionsSummary())
                .setEventId("901545643796")
                .asyncCommit();

        super.show();
        EventBus.getDefault().post(new DetailDialogShownEvent(this, 1));
    }

    /**
     * Items (1, "Price?") and (2, "Mileage?") give "1@Price?#2@Mileage?"; an empty list gives "".
     */
    private String buildQuestionsSummary() {
        List<String> summary = new ArrayList<>();
        for (QuestionModel.QuestionItemModel model : items) {
            summary.add(String.format("%s@%s", model.mPos, model.mText));
        }
        return TextUtils.join("#", summary);
    }

    @Override
    public void onClick(View v) {
    }
}
