/*
 * Shows a bottom-anchored sheet that renders one CouponModel through data binding and cannot be
 * cancelled by back press or outside touch. The constructor inflates and binds the layout first,
 * then wraps its root view in a DialogPlus. Callers then use show and dismiss, and the only
 * built-in way out is the close view in the layout.
 */
package com.oblalor.android.haoche_c.ui.detail.view;

import android.app.Activity;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.DialogDetailVideoGetCouponSuccessBinding;
import com.oblalor.android.network.model.CouponModel;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

public class GetCouponSuccessDialog implements View.OnClickListener {
    private Context context;
    private DialogPlus dialog;
    private DialogDetailVideoGetCouponSuccessBinding binding;
    private CouponModel coupon;

    public GetCouponSuccessDialog(Activity activity, CouponModel coupon) {
        this.context = activity;
        this.coupon = coupon;

        // initBinding must run before initDialog, because the dialog's content holder is built
        // from binding.getRoot(); in the reverse order, binding would still be null there.
        initBinding();
        initDialog();
    }


    private void initDialog() {
        DialogPlusBuilder builder = DialogPlus.newDialog(context);
        builder.setContentHolder(new ViewHolder(binding.getRoot()));
        builder.setGravity(Gravity.BOTTOM);
        // With cancel disabled, back presses and outside taps leave the sheet open, so close_iv or
        // an explicit dismiss call is what hides it.
        builder.setCancelable(false);
        builder.setContentBackgroundResource(R.color.transparent);
        dialog = builder.create();

    }

    private void initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_detail_video_get_coupon_success, null, false);
        binding.setCouponModel(coupon);
        // The layout routes its clicks to onClick below through this listener variable.
        binding.setOnClickListener(this);
    }

    public void dismiss(){
        if(dialog != null){
            dialog.dismiss();
        }
    }

    public void show(){
        if(dialog != null){
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than close_iv fall through and do nothing.
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
        }
    }
}
