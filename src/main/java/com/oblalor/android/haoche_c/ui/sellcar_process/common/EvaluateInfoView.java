/*
 * Evaluator card for the sell-car detail screen. After bindData, createView inflates the shared
 * people layout and caches its widgets in a holder, then bindViews fills it from the evaluator
 * model. The card shows name, job, photo, score stars, evaluation time and address, a material
 * list and a contact button. The type given to the constructor only controls whether a tap on
 * contact logs a track event.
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
import com.oblalor.android.statistic.track.sell_page.EvaluateWaitPhoneBtnClickTrack;
import com.oblalor.android.utils.DisplayUtil;

public class EvaluateInfoView extends BaseSellCarDetailView<SellCarsProgressDetailActivity, SellProcessDetailModel.EvaluatorBeanX> {
    private ViewHolder holder;
    /**
     * Set once by the constructor; only the value 1 makes the contact tap log
     * EvaluateWaitPhoneBtnClickTrack.
     */
    private int type;

    /**
     * No no-argument constructor is declared, so this class cannot be built by a plain newInstance
     * call.
     */
    public EvaluateInfoView(int type) {
        this.type = type;
    }


    @Override
    public void bindViews() {
        fillEvaluatorInfo();
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void createView() {
        // The holder is made only here, so bindViews depends on createView having run first, which
        // bindData ensures.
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

    private void fillEvaluatorInfo() {
        // With no evaluator the method returns before any field is set, so labels, time, address,
        // stars and materials all stay as inflated.
        if (model.mEvaluator == null) {
            return;
        }
        if (!TextUtils.isEmpty(model.mEvaluator.mEvaluatorImage)) {
            holder.avatar.setImageURI(Uri.parse(model.mEvaluator.mEvaluatorImage));
        }
        holder.nameText.setText(model.mEvaluator.mEvaluatorName);
        holder.levelText.setText(model.mEvaluator.mEvaluatorJobs);
        bindContactButton();
        holder.checkTimeLabel.setText(activity.getString(R.string.check_time_label));
        // Empty or null time and address show "-" instead of a blank field.
        if (!TextUtils.isEmpty(model.mEvaluateTime)) {
            holder.checkTimeText.setText(model.mEvaluateTime);
        } else {
            holder.checkTimeText.setText("-");
        }
        holder.checkAddressLabel.setText(activity.getString(R.string.check_address_label));
        if (!TextUtils.isEmpty(model.mEvaluatorAddress)) {
            holder.checkAddressText.setText(model.mEvaluatorAddress);
        } else {
            holder.checkAddressText.setText("-");
        }

        // An empty score or exactly "0" hides the star row; "4.5" sets the bar to 4.5 and shows
        // the text "4.5", while "0.0" still shows it, and text that is not a number throws
        // NumberFormatException.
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
        // A null mMaterialItem throws NullPointerException. Rows are appended without clearing, so
        // each call adds to the rows already present.
        for (int i = 0; i < model.mMaterialItem.size(); i++) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_material, null);
            TextView textView = itemView.findViewById(R.id.tv_material_item);
            textView.setText(model.mMaterialItem.get(i));
            // Adds 2 dp of bottom padding, converted to pixels for the screen, under each material
            // line.
            textView.setPadding(0, 0, 0, DisplayUtil.dipToPx(activity, 2.0F));
            holder.materialLayout.addView(itemView);
        }
    }

    private void bindContactButton() {
        // With no phone the button is hidden and no listener is set, so it cannot be tapped.
        if (!TextUtils.isEmpty(model.mEvaluator.mEvaluatorPhone)) {
            holder.contactButton.setVisibility(View.VISIBLE);
            holder.contactButton.setOnClickListener(view -> {
                if (1 == type) {
                    new EvaluateWaitPhoneBtnClickTrack((Activity) activity).asyncCommit();
                }
                // The click reads model when it fires, and it casts activity to LifecycleOwner so
                // the request is observed for as long as the screen is alive.
                Dynamic400Service.getInstance().requestPhone(model.mEvaluator.mEvaluatorPhone).observe((LifecycleOwner) activity,
                        new Dynamic400Service.DefaultUiLayer((Activity) activity));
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
