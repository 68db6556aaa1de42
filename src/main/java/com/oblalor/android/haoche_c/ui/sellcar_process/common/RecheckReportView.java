/*
 * Recheck report card that reuses the evaluator people layout and its widget set. createView
 * inflates the layout and fills the holder, and bindViews then fills it from a recheck report
 * model. The time and address rows use recheck labels and the recheck date and address text. Every
 * tap on contact logs a track event before the phone request.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.common;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.sellcar_process.SellCarsProgressDetailActivity;
import com.oblalor.android.haoche_c.ui.sellcar_process.base.BaseSellCarDetailView;
import com.oblalor.android.network.model.sell.SellProcessDetailModel;
import com.oblalor.android.service.Dynamic400Service;
import com.oblalor.android.statistic.track.sell_page.SaleReviewConEva1ClickTrack;
import com.oblalor.android.utils.DisplayUtil;

/**
 * The model is the recheck report, not the evaluator bean, so time and address come from
 * mRecheckDate and mAddressText.
 */
public class RecheckReportView extends BaseSellCarDetailView<SellCarsProgressDetailActivity, SellProcessDetailModel.RecheckReportBean> {
    private ViewHolder holder;

    @Override
    public void bindViews() {
        fillReportInfo();
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void createView() {
        // bindViews writes through this holder, so createView must run first; bindData calls them
        // in that order.
        holder = new ViewHolder();
        rootView = LayoutInflater.from(activity).inflate(R.layout.sell_car_people_layout, null);
        holder.avatar = rootView.findViewById(R.id.iv_people_icon);
        holder.nameText = rootView.findViewById(R.id.tv_people_name);
        holder.levelText = rootView.findViewById(R.id.tv_people_level);
        holder.starLayout = rootView.findViewById(R.id.ll_star);
        holder.ratingBar = rootView.findViewById(R.id.rb_star);
        holder.ratingPointText = rootView.findViewById(R.id.tv_rating_point);
        holder.contactButton = rootView.findViewById(R.id.tv_contact_people);
        holder.checkTimeLabel = rootView.findViewById(R.id.tv_check_time_label);
        holder.checkTimeText = rootView.findViewById(R.id.tv_check_time);
        holder.checkAddressLabel = rootView.findViewById(R.id.tv_check_address_label);
        holder.checkAddressText = rootView.findViewById(R.id.tv_check_address);
        holder.materialLayout = rootView.findViewById(R.id.ll_material_item);
    }


    private void fillReportInfo() {
        // Without an evaluator nothing is filled, including the recheck labels and the material
        // rows.
        if (model.mEvaluator == null) {
            return;
        }
        if (!TextUtils.isEmpty(model.mEvaluator.mEvaluatorImage)) {
            holder.avatar.setImageURI(Uri.parse(model.mEvaluator.mEvaluatorImage));
        }
        holder.nameText.setText(model.mEvaluator.mEvaluatorName);
        holder.levelText.setText(model.mEvaluator.mEvaluatorJobs);
        bindContactButton();
        // Same label widgets as the evaluation card, given recheck-specific strings here.
        holder.checkTimeLabel.setText(activity.getString(R.string.recheck_time_label));
        // A missing date or address is shown as "-" rather than left blank.
        if (!TextUtils.isEmpty(model.mRecheckDate)) {
            holder.checkTimeText.setText(model.mRecheckDate);
        } else {
            holder.checkTimeText.setText("-");
        }
        holder.checkAddressLabel.setText(activity.getString(R.string.recheck_address_label));
        if (!TextUtils.isEmpty(model.mAddressText)) {
            holder.checkAddressText.setText(model.mAddressText);
        } else {
            holder.checkAddressText.setText("-");
        }

        // Stars show only for a non-empty score other than "0": "3" gives rating 3.0 with text
        // "3", and text that is not a number throws NumberFormatException.
        if (!TextUtils.isEmpty(model.mEvaluator.mEvaluatorScore) &&
                !"0".equals(model.mEvaluator.mEvaluatorScore)) {
            holder.starLayout.setVisibility(View.VISIBLE);
            holder.ratingBar.setRating(Float.parseFloat(model.mEvaluator.mEvaluatorScore));
            holder.ratingPointText.setText(model.mEvaluator.mEvaluatorScore);
        } else {
            holder.starLayout.setVisibility(View.GONE);
        }
        fillMaterials();
    }

    private void fillMaterials() {
        // mMaterialItem must not be null. Rows are added on top of any already in the layout, so
        // binding twice repeats every material.
        for (int i = 0; i < model.mMaterialItem.size(); i++) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_material, null);
            TextView textView = itemView.findViewById(R.id.tv_material_item);
            textView.setText(model.mMaterialItem.get(i));
            // The bottom padding of 2 dp is converted to pixels for the current screen density.
            textView.setPadding(0, 0, 0, DisplayUtil.dipToPx(activity, 2.0F));
            holder.materialLayout.addView(itemView);
        }
    }

    private void bindContactButton() {
        // An empty phone hides the button and sets no listener.
        if (!TextUtils.isEmpty(model.mEvaluator.mEvaluatorPhone)) {
            holder.contactButton.setVisibility(View.VISIBLE);
            holder.contactButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the evaluation card, this event is logged on every tap with no type
                    // check.
                    new SaleReviewConEva1ClickTrack((Activity) activity).asyncCommit();
                    // activity must be a LifecycleOwner for this cast; the observer is then tied
                    // to its lifecycle.
                    Dynamic400Service.getInstance().requestPhone(model.mEvaluator.mEvaluatorPhone).observe((LifecycleOwner) activity,
                            new Dynamic400Service.DefaultUiLayer((Activity) activity));
                }
            });

        } else {
            holder.contactButton.setVisibility(View.GONE);
        }
    }

    static class ViewHolder {
        SimpleDraweeView avatar;
        TextView nameText;
        TextView levelText;
        LinearLayout starLayout;
        RatingBar ratingBar;
        TextView ratingPointText;
        TextView contactButton;
        TextView checkTimeLabel;
        TextView checkTimeText;
        TextView checkAddressLabel;
        TextView checkAddressText;
        LinearLayout materialLayout;
    }
}
