/*
 * Builds a bottom-anchored popup from the subsidy_popup part of a BuyCarCouponBySimpleModel and
 * reports a button press to the caller. The popup shows the popup's title, its HTML description
 * and its button text. The constructor builds everything at once through initView. When the model
 * or its subsidy_popup is null no dialog is built, and show and dismiss then do nothing because
 * they check dialog for null. A press on the close icon only dismisses. A press on the submit
 * button may record a click event, then dismisses and calls the listener.
 */
package com.cylavik.detail.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.network.model.BuyCarCouponBySimpleModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.view.binding.TextViewBindingAdapter;
import com.cylavik.detail.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

/**
 *
 * 新简版营销弹窗
 */
public class MarketingSimpleDialog implements View.OnClickListener {

    private Context context;
    private DialogPlus dialog;
    private ViewDataBinding binding;

    private final BuyCarCouponBySimpleModel model;

    private final MarketingSimpleDialogListener listener;
    private TextView titleTv;
    private ImageView closeIv;
    private TextView contentTv;
    private TextView submitTv;

    public MarketingSimpleDialog(Context context, BuyCarCouponBySimpleModel model, MarketingSimpleDialogListener listener) {
        this.context = context;
        this.model = model;
        this.listener = listener;

        initView();
    }

    private void initView() {

        // Leaving dialog null here is what turns show and dismiss into no-ops for an incomplete
        // model.
        if (null == model || null == model.subsidy_popup) {
            return;
        }

        // The inflated root has no parent; it becomes the dialog content through the ViewHolder
        // below.
        binding = DataBindingUtil.bind(View.inflate(context, R.layout.dialog_marketing_simple, null));

        DialogPlusBuilder builder = DialogPlus.newDialog(context);
        builder.setContentHolder(new ViewHolder(binding.getRoot()));
        builder.setGravity(Gravity.BOTTOM);
        builder.setContentBackgroundResource(R.color.transparent);
        builder.setExpanded(false);

        dialog = builder.create();

        // The views are looked up through the created dialog, which holds the inflated content.
        titleTv = (TextView) dialog.findViewById(R.id.title_tv);
        closeIv = (ImageView) dialog.findViewById(R.id.close_iv);
        contentTv = (TextView) dialog.findViewById(R.id.content_tv);
        submitTv = (TextView) dialog.findViewById(R.id.submit_tv);

        closeIv.setOnClickListener(this);
        submitTv.setOnClickListener(this);

        titleTv.setText(model.subsidy_popup.title);
        // discount_desc is rendered as HTML markup rather than as plain text.
        TextViewBindingAdapter.setHtmlText(contentTv, model.subsidy_popup.discount_desc);
        // The button title is set only when subsidy_popup.button is present, as onClick also checks.
        if (null != model.subsidy_popup.button) {
            submitTv.setText(model.subsidy_popup.button.title);
        }
    }


    public void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }


    public void show() {
        if (null != dialog) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.close_iv) {

            dismiss();

        } else if (view.getId() == R.id.submit_tv) {

            // Checked again because initView does not require a button; without one a submit press
            // does nothing, not even dismiss.
            if (null == model || null == model.subsidy_popup || null == model.subsidy_popup.button) {

                return;
            }

            // The click event is recorded only when the button carries a non-empty event id.
            if (!TextUtils.isEmpty(model.subsidy_popup.button.event_id)) {
                new CommonClickTrack(PageType.DETAIL, MarketingSimpleDialog.class)
                        .setEventId(model.subsidy_popup.button.event_id)
                        .asyncCommit();
            }


            // Dismissing before calling the listener means the callback runs with the popup
            // already closing.
            dismiss();

            if (null != listener) {
                listener.subscribeBtnClick();
            }
        }
    }

    /**
     * Fired only from the submit button, after the button check has passed and the popup has been
     * dismissed.
     */
    public interface MarketingSimpleDialogListener {
        void subscribeBtnClick();
    }
}
