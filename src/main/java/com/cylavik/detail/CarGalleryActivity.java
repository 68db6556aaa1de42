/*
 * Shows the picture groups of one car detail as a vertical list, with contact and
 * viewing-appointment buttons beneath it. onCreate takes the detail hash code from the intent and
 * fetches the CarDetailsModel from CarDetailModelHolder. It keeps only the groups that have
 * thumbnails and copies the phone and show status before building views. Views and click listeners
 * are set up only when that model is found; otherwise the inflated layout stays as it is. The
 * activity is registered on the event bus from onCreate until onDestroy.
 */
package com.cylavik.detail;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.DetailImageModel;
import com.oblalor.android.service.Dynamic400Service;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.AllPictureAppointClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.AllPictureConSultClickTrack;
import com.cylavik.detail.databinding.ActivityCarGalleryLayoutBinding;
import com.cylavik.detail.gallery.GalleryAdapter;
import com.cylavik.detail.model.CarDetailModelHolder;
import com.cylavik.framework.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册
 */
public class CarGalleryActivity extends BaseActivity implements View.OnClickListener {
    private static final int STATUS_ON_SELL = 0; // 车辆在售
    /**
     * 是否是从push跳转
     */
    public static final String IS_FROM_PUSH = "is_from_push";
    public static final int RESULT_CODE = 1;
    private ActivityCarGalleryLayoutBinding mBinding;
    /**
     * Filtered image groups handed to GalleryAdapter; a group with an empty thumbnail list never
     * enters it.
     */
    private final List<DetailImageModel> mImageModels = new ArrayList<>();
    private CarDetailsModel mDetailsModel;
    private String mPhone;
    /**
     * Compared with STATUS_ON_SELL to decide whether the bottom button bar is shown.
     */
    private int mStatus = 0;
    /**
     * Appointment type taken from the model's bottom-bar data. It stays 0 when that data is
     * missing and is passed to ImService.appointCar.
     */
    private int mAppointType = 0;

    @Autowired(name = "which_detail")
    public int mDetailHashCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_gallery_layout);
        EventBusService.getInstance().safeRegister(this);
        Intent intent = getIntent();
        // Reads the hash code directly with a default of 0, replacing any value set by injection.
        // The same number keys both the model lookup and the adapter.
        mDetailHashCode = intent.getIntExtra("which_detail", 0);
        mDetailsModel = CarDetailModelHolder.getInstance().getModel(mDetailHashCode);
        if (mDetailsModel != null) {
            for (DetailImageModel detailImageModel : mDetailsModel.mImageModels) {
                // A group whose thumbnail list is empty is skipped; for example, three groups with
                // one empty list give two rows.
                if (!Utils.isListEmpty(detailImageModel.mThumbs)) {
                    mImageModels.add(detailImageModel);
                }
            }
            mPhone = mDetailsModel.mPhone;
            mStatus = mDetailsModel.mShowStatus;
            initViews();
            registerClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusService.getInstance().safeUnregister(this);
    }

    private void initAppointText() {
        boolean isAppointState = false;
        // Each link of the chain is checked, so missing bottom or appointment data falls through
        // to the default label below.
        if (mDetailsModel != null && mDetailsModel.mDetailBottom != null && mDetailsModel.mDetailBottom.mAppoint != null) {
            mAppointType = mDetailsModel.mDetailBottom.mAppoint.mStatus;
            String itemName = mDetailsModel.mDetailBottom.mAppoint.mItemName;
            isAppointState = true;
            // An empty item name also falls back to the see_car string.
            mBinding.tvAppoint.setText(TextUtils.isEmpty(itemName) ? getApplicationContext().getResources().getString(R.string.see_car) : itemName);
        }

        if (!isAppointState) {
            mBinding.tvAppoint.setText(getApplicationContext().getResources().getString(R.string.see_car));
        }
    }

    private void initViews() {
        mBinding.titleBar.tvTitle.setText("全部图片");
        // Any status other than 0 hides the contact and appointment buttons.
        mBinding.bottomLayout.setVisibility(mStatus == STATUS_ON_SELL ? View.VISIBLE : View.GONE);
        initAppointText();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        GalleryAdapter adapter = new GalleryAdapter(this, mDetailHashCode);
        adapter.setItems(mImageModels);
        mBinding.recyclerView.setAdapter(adapter);
    }

    private void registerClick() {
        mBinding.setClickListener(this);
        // Both the root binding and the title bar binding receive this activity as their listener;
        // onClick tells the buttons apart by view id.
        mBinding.titleBar.setOnClickListener(this);
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.DETAIL;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();

        } else if (i == R.id.tv_consult_car_info) {           // 联系车商
            new AllPictureConSultClickTrack(this).asyncCommit();
            // Commits the click-tracking event asynchronously first, then places a call request
            // built from the stored phone, clue id and phone type.
            Dynamic400Service.getInstance().buildRequest(mPhone, mDetailsModel.mClueId, mDetailsModel.mPhoneType).execute(this, new Dynamic400Service.DefaultUiLayer(this));
        } else if (i == R.id.tv_subscribe_car) {
            //预约看车
            new AllPictureAppointClickTrack(this).asyncCommit();
            if (mDetailsModel != null) {
                // Uses the appointment type read in initAppointText and the keyboard helper from
                // the base activity, and passes null and an empty string for the last two
                // arguments.
                ImService.getInstance().appointCar(
                        this,
                        mAppointType,
                        mDetailsModel.mClueId,
                        mDetailsModel.getImAbTest(),
                        mKeyboardHelper,
                        null,
                        "");
            }
        }
    }
}
