/*
 * Shows a centered loan advertisement built from a FinanceDetailModel. It shows the subtitle as
 * the title and lists the subdesc strings, one per row. The enter button opens the model's url.
 * show sends an ad exposure track, when the model has an eventId, before showing. The enter click
 * sends an ad click track, opens the url and then dismisses. The show and dismiss methods do
 * nothing when the activity is null, destroyed or finishing, or when the dialog is already in the
 * requested state.
 */
package com.cylavik.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.oblalor.android.network.model.FinanceAdModel;
import com.cylavik.framework.core.track.PageType;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.statistic.track.home_page.AdShowTrack;
import com.oblalor.android.view.binding.TextViewBindingAdapter;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.DialogFinanceBinding;
import com.cylavik.detail.databinding.ItemFinanceDescBinding;
import com.cylavik.framework.core.service.OpenAPIService;

import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;

/**
 * 金融贷款弹窗
 */
public class FinanceDialog extends Dialog implements View.OnClickListener {
    private DialogFinanceBinding binding;
    private Activity activity;
    /**
     * May be null. It is still handed to the binding in onCreate, while bindDetail and onClick
     * check it before use.
     */
    private FinanceAdModel.FinanceContent.FinanceDetailModel detailModel;
    private View rootView;

    public FinanceDialog(@NonNull Activity activity, FinanceAdModel.FinanceContent.FinanceDetailModel detailModel) {
        super(activity);
        this.activity = activity;
        this.detailModel = detailModel;
    }

    /**
     * Called from onCreate after the binding exists; a null model leaves the list without an
     * adapter.
     */
    private void bindDetail() {
        if (detailModel == null) {
            return;
        }

        // The subtitle replaces the title text only when non-empty; otherwise the title keeps what
        // the binding set.
        if (!TextUtils.isEmpty(detailModel.subtitle)) {
            TextViewBindingAdapter.bindText(binding.titleText, detailModel.subtitle);
        }

        // A GridLayoutManager with span 1 places each item on its own row, like a vertical list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(new FinanceAdapter(activity, R.layout.item_finance_desc));

        // A null or empty list hides the RecyclerView entirely, so no blank area is left in the
        // dialog.
        if (detailModel.subdesc != null && detailModel.subdesc.size() > 0) {
            ((FinanceAdapter) binding.recyclerView.getAdapter()).setData(detailModel.subdesc);
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            binding.recyclerView.setVisibility(View.GONE);
        }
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
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_banner_dialog_close) {
            dismiss();
        } else if (id == R.id.tv_enter_finance) {
            // A missing model or url ignores the tap, and the dialog stays open.
            if (detailModel == null) {
                return;
            }
            if (TextUtils.isEmpty(detailModel.url)) {
                return;
            }

            //ad click trace
            if (!TextUtils.isEmpty(detailModel.eventId)) {
                new AdClickTrack(activity, PageType.DETAIL)
                        .setEventId(detailModel.eventId)
                        .asyncCommit();
            }

            // The model's title is passed along as the title for the opened page.
            Common.getInstance().getService(OpenAPIService.class).openUrl(
                    activity, detailModel.url, detailModel.title, "");

            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogFinanceBinding.inflate(LayoutInflater.from(activity));
        binding.setFinanceDetailModel(detailModel);
        binding.setClickListener(this);
        rootView = binding.getRoot();

        // The content asks to match the parent, but the window height is set to WRAP_CONTENT
        // below, so the dialog is only as tall as its content.
        LinearLayout.LayoutParams mDlgLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(rootView, mDlgLayoutParams);
        this.setCanceledOnTouchOutside(true);

        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams layout = mWindow.getAttributes();
        layout.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(layout);

        bindDetail();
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

        // Returning before tracking keeps a repeated show call from counting a second exposure.
        if (isShowing()) {
            return;
        }

        //ad show trace
        if (detailModel != null && !TextUtils.isEmpty(detailModel.eventId)) {
            new AdShowTrack(activity, PageType.DETAIL)
                    .setEventId(detailModel.eventId)
                    .asyncCommit();
        }

        super.show();
    }

    /**
     * Binds each subdesc string into the descText of one item_finance_desc row.
     */
    class FinanceAdapter extends SingleTypeAdapter<String> {

        public FinanceAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void onBindItem(ViewHolder holder, String model, int position) {
            // A null holder or string is skipped, so that row's text is left unchanged.
            if (holder == null || model == null) {
                return;
            }

            ItemFinanceDescBinding binding = (ItemFinanceDescBinding) holder.getBinding();
            TextViewBindingAdapter.bindText(binding.descText, model);
        }
    }
}
