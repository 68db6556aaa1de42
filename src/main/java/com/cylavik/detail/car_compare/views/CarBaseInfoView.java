/*
 * Shows the header of one car comparison column: the car's thumbnail, its title and an appointment
 * button. The three-argument constructor stores the context and inflates the layout, and
 * bindCarInfo must follow to fill the views and wire the clicks. The appointment A/B flag is read
 * twice: once at inflation to set the button text, and again at click time to choose between
 * opening an appointment and fetching a dynamic phone number.
 */
package com.cylavik.detail.car_compare.views;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.network.model.CarCompareDetailModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.Dynamic400Service;
import com.oblalor.android.statistic.track.compare.OrderCarClickTrack;
import com.oblalor.android.statistic.track.compare.Title2DetailClickTrack;
import com.cylavik.detail.R;
import com.cylavik.framework.core.service.AppointmentService;

import common.base.Common;

/**
 * 对比首先的title
 */
public class CarBaseInfoView extends LinearLayout {

    private SimpleDraweeView carIcon;

    private TextView carNameView;

    private TextView appointView;

    /**
     * Kept for tracking, for service calls and for the instanceof checks on click.
     */
    private Context context;

    private View rootView;

    public CarBaseInfoView(Context context) {
        this(context, null);
    }

    public CarBaseInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        // Attaching to this makes the inflated views children of this LinearLayout itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_car_base_info, this, true);
        carIcon = rootView.findViewById(R.id.iv_car_icon);
        carNameView = rootView.findViewById(R.id.tv_car_name);
        appointView = rootView.findViewById(R.id.tv_appoint_car);
        // 如果开启预约顾问，文案进行修改
        if (AbTestServiceImpl.getInstance().isShowAppointAdvisor()) {
            appointView.setText("预约顾问");
        }
    }

    /**
     * Both shorter constructors end here, so initView runs whichever constructor is used.
     */
    public CarBaseInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Each call replaces all three click listeners, so a reused view always acts on the latest
     * car.
     */
    public void bindCarInfo(final CarCompareDetailModel.CarInfo carInfo) {
        carIcon.setImageURI(Uri.parse(carInfo.thumbImg));
        carNameView.setText(carInfo.title);
        appointView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new OrderCarClickTrack(context).asyncCommit();
                // Both branches need an Activity, and the phone branch also needs a
                // LifecycleOwner; from any other context the click only records the tracking
                // event.
                if (context instanceof Activity && context instanceof LifecycleOwner) {
                    if (AbTestServiceImpl.getInstance().isShowAppointAdvisor()) {
                        AppointmentService service = Common.getInstance().getService(AppointmentService.class);
                        // Opens the appointment with the car's clue id and a fixed literal as the
                        // second argument.
                        service.openAppointmentWithParams((Activity) context, carInfo.clueId, "901577071414", "");
                    } else {
                        // Looks up a phone number from the car's phone and clue id, scoped to the
                        // context's lifecycle.
                        Dynamic400Service.getInstance()
                                .obtainPhone(carInfo.phone, carInfo.clueId)
                                .execute(((LifecycleOwner) context),
                                        new Dynamic400Service.DefaultUiLayer((Activity) context));
                    }
                }
            }
        });
        // The icon and the title behave the same way: record the track, then open the detail page
        // by url and puid.
        carIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new Title2DetailClickTrack(context).asyncCommit();
                DetailUtil.openDetailPage(context, carInfo.url, carInfo.puid);
            }
        });
        carNameView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new Title2DetailClickTrack(context).asyncCommit();
                DetailUtil.openDetailPage(context, carInfo.url, carInfo.puid);
            }
        });
    }
}
