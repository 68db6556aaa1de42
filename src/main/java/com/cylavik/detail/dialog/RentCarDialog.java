/*
 * Wraps a centered DialogPlus dialog whose content is a data-binding layout that shows the
 * rent-car popup image. The constructor inflates the binding, builds the dialog and then sets the
 * click listener and image URL. setupViews reads carDetails.mRentCar.popup without a null check,
 * so that chain must be non-null when the object is built. show and dismiss pass through to the
 * dialog when it exists. onClick tells views apart by id: the close view dismisses, and the image
 * records a click with the car id and domain, opens the popup URL and dismisses.
 */
package com.cylavik.detail.dialog;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.oblalor.android.network.model.CarDetailsModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.DialogRentCarLayoutBinding;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import common.base.Common;

/**
 * 租车Dialog
 */
public class RentCarDialog implements View.OnClickListener {

    private final Activity activity;
    private final CarDetailsModel carDetails;

    private final DialogRentCarLayoutBinding binding;
    private DialogPlus dialog;

    public RentCarDialog(Activity activity, CarDetailsModel carDetails) {
        this.carDetails = carDetails;
        this.activity = activity;
        // Inflating with a null parent and no attach gives a detached root view that DialogPlus
        // can host as its content.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity),
                R.layout.dialog_rent_car_layout,
                null, false);
        initDialog();
        setupViews();
    }

    private void initDialog() {
        DialogPlusBuilder builder = DialogPlus.newDialog(activity);
        builder.setContentHolder(new ViewHolder(binding.getRoot()));
        builder.setGravity(Gravity.CENTER);
        builder.setContentBackgroundResource(R.color.transparent);
        builder.setExpanded(false);
        // Cancel gestures leave the dialog open, so only the close view or the image click closes
        // it.
        builder.setCancelable(false);
        dialog = builder.create();
    }

    private void setupViews() {
        // This object is handed to the binding as its click listener, so bound views reach
        // onClick.
        binding.setOnClickListener(this);
        binding.setImageUrl(carDetails.mRentCar.popup.img);
    }


    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if(i == R.id.iv_banner_dialog_close){
            dismiss();
        } else if(i == R.id.view_image){
            // If any of these values is null, the image click does nothing and the dialog stays
            // open.
            if ((activity != null) && (carDetails != null) && (carDetails.mRentCar != null) && (carDetails.mRentCar.popup  != null)) {
                new CommonClickTrack(PageType.DETAIL, activity.getClass()).setEventId("901545643240")
                        .putParams("carid", carDetails.mClueId)
                        .putParams("listfromcity", carDetails.mDomain)
                        .asyncCommit();
                // The popup URL is opened through the shared OpenAPIService with the activity as
                // context, before the dialog is dismissed.
                Common.getInstance().getService(OpenAPIService.class).openUrl(activity,carDetails.mRentCar.popup.url,"","");
                dismiss();
            }
        }
    }
}
