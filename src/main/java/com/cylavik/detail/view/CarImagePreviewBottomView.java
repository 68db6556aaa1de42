/*
 * A bottom action bar for the car image preview pages, with a report entry, an "ask about the car"
 * button and a "see car" button, each wired through onClick. bindData stores the car model and
 * fills the labels, and the click handlers later read the same model and the fields that bindData
 * set. An EventTracker strategy, either the thumbnail or the big-image variant, decides which
 * statistics are sent for each click. The ask button either dials a number through
 * Dynamic400Service or hands off to a lazily created PPTVoiceCarClickInstance. The "see car"
 * button opens either the appointment service or the IM screen, depending on an A/B flag.
 */
package com.cylavik.detail.view;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.DetailBottomModel;
import com.oblalor.android.network.model.detail.ServiceCallVoiceModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.Dynamic400Service;
import com.oblalor.android.service.ImService;
import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.AllPictureAppointClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.AllPictureConSultClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.BigImgListConSultClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.BigImgListSubscribeClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewBigImgListConSultClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.NewBigImgListSubscribeClickTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.PhoneNumHelper;
import com.cylavik.detail.CarBigImagePreviewActivity;
import com.cylavik.detail.CarThumbImagePreviewActivity;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.CarLayoutImagePreviewBottomBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.AppointmentService;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;
import common.mvvm.view.BaseActivity;
import common.utils.KeyboardUtils;

/**
 * Acts as its own LifecycleOwner by borrowing the host activity's lifecycle, so UI work bound to
 * this view follows the activity.
 */
public class CarImagePreviewBottomView extends LinearLayout
        implements View.OnClickListener, LifecycleOwner {
    private CarLayoutImagePreviewBottomBinding binding;

    private BaseActivity activity;
    /**
     * Set by bindData; here it only selects the show-track event id when the voice model's view
     * type is 4.
     */
    private boolean bigImage;

    /**
     * Public, but normally created on first use by getPPTVoiceCarClickInstance and then reused.
     */
    public PPTVoiceCarClickInstance pptVoiceCarClickInstance;

    /**
     * carType and callUrl change only when the bound voice model has a non-empty title; otherwise
     * they keep their previous values, which are null before the first such bind.
     */
    private String carType;
    private String callUrl;
    /**
     * Defaults to the thumbnail tracker; startConsultation compares this field by identity against
     * EventTracker.bigImageTracker to choose its event id.
     */
    private EventTracker eventTracker = EventTracker.thumbTracker;
    /**
     * Static, so the value is shared by every instance and the last setPmti call wins;
     * bigImageTracker reads it each time it commits a track.
     */
    private static String pmti;

    private CarDetailsModel detailsModel;
    /**
     * Copied from the appoint item on bind and passed to openIm; stays 0 if no appoint item was
     * ever bound.
     */
    private int appointStatus;

    /**
     * Filled on first use from ViewModelProviders scoped to the activity, so it is the same
     * instance other components of that activity receive.
     */
    CarDetailViewModel viewModel;

    private OnClickPPTListener clickPPTListener;

    public void setClickPPTListener(OnClickPPTListener clickPPTListener) {
        this.clickPPTListener = clickPPTListener;
    }

    public void setEventTracker(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    public void setPmti(String pmti) {
        CarImagePreviewBottomView.pmti = pmti;
    }

    /**
     * isBigImage chooses the login source, click position and target page for the voice flow;
     * onPPTClick is the fallback when performClick declines the click.
     */
    public interface OnClickPPTListener {
        void onPPTClick();

        boolean isBigImage();
    }

    public interface EventTracker {
        void onConsultClick(Activity activity, String carId);

        void onCommonClick(Activity activity, String carId);

        void onAppointClick(Activity activity, String carId);

        /**
         * Constants in an interface are implicitly public static final, so these two trackers are
         * shared singletons.
         */
        EventTracker thumbTracker = new EventTracker() {
            @Override
            public void onConsultClick(Activity activity, String carId) {
                // 缩略图页-咨询点击
                new AllPictureConSultClickTrack(activity).asyncCommit();
            }

            @Override
            public void onCommonClick(Activity activity, String carId) {
                // 多图点击
                new CommonClickTrack(PageType.DETAIL, activity.getClass())
                        .putParams("carid", carId)
                        .setEventId("901545643003")
                        .asyncCommit();
            }

            @Override
            public void onAppointClick(Activity activity, String carId) {
                //  缩略图页-预约点击
                new AllPictureAppointClickTrack(activity).asyncCommit();
            }
        };

        /**
         * Consult and appoint clicks each send two tracks: a legacy one, and a newer one that
         * carries a fixed mti plus the shared parent mti.
         */
        EventTracker bigImageTracker = new EventTracker() {
            @Override
            public void onConsultClick(Activity activity, String carId) {
                // 多图点击
                new BigImgListConSultClickTrack(activity, carId,
                        PhoneNumHelper.getInstance().getPhone()).asyncCommit();

                BaseStatisticTrack track =
                        new NewBigImgListConSultClickTrack(activity, carId,
                                PhoneNumHelper.getInstance().getPhone());
                track.setParentMti(pmti);
                track.setMti("5.5.39.detail_picture.95.1");
                track.asyncCommit();
            }

            @Override
            public void onCommonClick(Activity activity, String carId) {
                // 大图点击
                new CommonClickTrack(PageType.DETAIL, activity.getClass())
                        .putParams("carid", carId)
                        .setEventId("901545643004")
                        .asyncCommit();
            }

            @Override
            public void onAppointClick(Activity activity, String carId) {
                // 图片页大图点击
                new BigImgListSubscribeClickTrack(activity, carId,
                        PhoneNumHelper.getInstance().getPhone()).asyncCommit();

                BaseStatisticTrack track =
                        new NewBigImgListSubscribeClickTrack(activity, carId,
                                PhoneNumHelper.getInstance().getPhone());
                track.setParentMti(pmti);
                track.setMti("5.5.39.detail_picture.95.2");
                track.asyncCommit();
            }
        };
    }

    public CarImagePreviewBottomView(Context context) {
        this(context, null);
    }

    public CarImagePreviewBottomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * updateBottomView writes through binding, which is only assigned in onFinishInflate, so this
     * must be called after the view has been inflated.
     */
    public void bindData(CarDetailsModel detailsModel, boolean bigImage) {
        this.detailsModel = detailsModel;
        this.bigImage = bigImage;
        updateBottomView();
    }

    public CarImagePreviewBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be a BaseActivity, or this cast throws; the activity is later used for
        // the lifecycle, the view model and every navigation call.
        activity = (BaseActivity) context;
    }

    /**
     * Does nothing until a model is bound; otherwise it records the consult click and requests the
     * phone number for this clue, binding the result UI to this view's lifecycle.
     */
    private void dial400() {
        if (detailsModel == null) {
            return;
        }
        eventTracker.onConsultClick(activity, detailsModel.mClueId);

        Dynamic400Service
                .getInstance()
                .requestPhone(detailsModel.mPhone, detailsModel.mClueId, detailsModel.mPhoneType)
                .bindUi(this, new Dynamic400Service.DefaultUiLayer(activity));
    }

    // 报告-入口点击
    private void openReport() {
        if (detailsModel == null) {
            return;
        }
        eventTracker.onCommonClick(activity, detailsModel.mClueId);
        // Falls back to the built-in report title when the model has no evaluate title, so the
        // opened page always gets a non-empty title.
        String title = TextUtils.isEmpty(detailsModel.mEvaluateTitle) ?
                activity.getString(R.string.car_check_report) : detailsModel.mEvaluateTitle;
        Common.getInstance().getService(OpenAPIService.class)
                .openUrl(activity, detailsModel.mReportUrl, title, "");
    }

    private void updateBottomView() {
        // All three levels must be non-null; if any one is missing, the else branch shows only the
        // default label and leaves the voice button untouched.
        if (detailsModel != null && detailsModel.mDetailBottom != null && detailsModel.mDetailBottom.mAppoint != null) {
            DetailBottomModel.BottomItemModel appoint = detailsModel.mDetailBottom.mAppoint;
            appointStatus = appoint.mStatus;
            String text = appoint.mItemName;
            // An empty item name falls back to the default "see car" string.
            binding.tvSeeCar.setText(TextUtils.isEmpty(text) ? getResources().getString(R.string.see_car) : text);
            ServiceCallVoiceModel serviceCallVoiceModel = detailsModel.mServiceCallVoiceModel;
            if (serviceCallVoiceModel != null) {
                // The ask button text, car type and call URL are updated only for a non-empty
                // title; with an empty callUrl, onClick routes the ask button to dial400.
                if (!TextUtils.isEmpty(serviceCallVoiceModel.mTitle)) {
                    binding.tvAskCarSituation.setText(detailsModel.mServiceCallVoiceModel.mTitle);
                    carType = serviceCallVoiceModel.mCarType;
                    callUrl = serviceCallVoiceModel.mCallUrl;
                    String eventId =
                            "901577071183";
                    // Example: view type 4 on the big-image page gives "901577071495", and on the
                    // thumbnail page "901577071471"; every other view type keeps the default id.
                    if (serviceCallVoiceModel.mViewType == 4) {
                        eventId = bigImage ? "901577071495" : "901577071471";
                    }
                    // The exposure is always reported against CarBigImagePreviewActivity, whatever
                    // the value of bigImage.
                    new CommonShowTrack(PageType.DETAIL, CarBigImagePreviewActivity.class)
                            .putParams("cartype", carType)
                            .setEventId(eventId)
                            .asyncCommit();
                }
            }
        } else {
            binding.tvSeeCar.setText(getResources().getString(R.string.see_car));
        }
    }

    //车辆发起预约
    private void startConsultation() {
        if (detailsModel == null) {
            return;
        }
        // The appointment-service path needs an Activity context; if the context is not one, or
        // the A/B flag is off, flow falls through to the IM path.
        if (getContext() instanceof Activity) {
            if (AbTestServiceImpl.getInstance().useAppointmentService()) {
                Common common = Common.getInstance();
                String carId = detailsModel.mClueId;

                // 缩略图
                String eventId = "901577071411";

                // Identity comparison: only the exact shared bigImageTracker instance counts as
                // the big-image page.
                if (eventTracker == EventTracker.bigImageTracker) {
                    // 大图
                    eventId = "901577071410";
                }
                common.getService(AppointmentService.class)
                        .openAppointmentWithParams((Activity) getContext(), carId, eventId, "");
                // Returning here skips both the eventTracker appoint track and the IM screen.
                return;
            }
        }
        // 看车点击&预约
        eventTracker.onAppointClick(activity, detailsModel.mClueId);
        // Passes the appoint status captured at bind time and a keyboard helper tied to the
        // activity.
        ImService
                .getInstance()
                .openIm(activity,
                        appointStatus,
                        detailsModel.mClueId,
                        detailsModel.getImAbTest(), new KeyboardUtils.KeyboardHelper(activity), null, "");
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return activity.getLifecycle();
    }

    /**
     * Created once; the target page class is decided by clickPPTListener.isBigImage() at that
     * moment, and later listener changes do not affect it.
     */
    public PPTVoiceCarClickInstance getPPTVoiceCarClickInstance() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(activity).get(CarDetailViewModel.class);
        }
        if (pptVoiceCarClickInstance == null) {
            pptVoiceCarClickInstance = new PPTVoiceCarClickInstance(activity, viewModel,
                    clickPPTListener != null && clickPPTListener.isBigImage() ?
                            CarBigImagePreviewActivity.class : CarThumbImagePreviewActivity.class);
        }
        return pptVoiceCarClickInstance;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_check_report) {
            openReport();
        } else if (id == R.id.tv_ask_car_situation) {
            // Without a call URL there is no voice page, so the click falls back to the phone
            // call.
            if (TextUtils.isEmpty(callUrl)) {
                dial400();
                return;
            }
            // A null listener counts as the big-image case: source BIG_IMAGE_PPT_VOICE and
            // position 3; only a listener that reports a thumbnail page gives
            // THUMB_IMAGE_PPT_VOICE and position 4.
            int loginSource = clickPPTListener != null && !clickPPTListener.isBigImage()
                    ? LoginSourceConfig.THUMB_IMAGE_PPT_VOICE : LoginSourceConfig.BIG_IMAGE_PPT_VOICE;
            int clickPos = clickPPTListener != null && !clickPPTListener.isBigImage() ? 4 : 3;
            // performClick returns true when it handled the click or filtered a double click, and
            // false when the voice model is missing or its view type is not 2.
            if (getPPTVoiceCarClickInstance().performClick(detailsModel,
                    loginSource, clickPos)) {
                return;
            } else {
                // The fallback is left to the host through the listener; without a listener, a
                // declined click does nothing.
                if (null != clickPPTListener) {
                    clickPPTListener.onPPTClick();
                }
            }

        } else if (id == R.id.tv_see_car) {
            startConsultation();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflates into this layout, attaching the content, and routes the layout's bound clicks
        // back to onClick.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.car_layout_image_preview_bottom, this, true);
        binding.setClickHandler(this);
    }
}
