/*
 * Shows the user's coupons and lets them redeem a new one by code. The list is loaded through
 * MyCouponViewModel, and its LiveData result switches LayoutLoadingHelper between the loading,
 * content, empty, error and login states. Typing in the code field enables the redeem control.
 * Redeeming sends the trimmed code with the user's token, and a successful bind reloads the list.
 * An expired login opens LoginActivity, and a LoginEvent on the event bus reloads the list.
 */
package com.oblalor.android.haoche_c.ui.more;

import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.LogoutEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.MyCouponLayoutBinding;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.adapter.MyCouponAdapter;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.haoche_c.ui.more.viewmodel.MyCouponViewModel;
import com.oblalor.android.network.model.MyCouponInfoModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.network.retrofit.ModelNoData;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.my_center_page.CouponBtnClickTrack;
import com.oblalor.android.statistic.track.my_center_page.InputCouponNumClickTrack;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.utils.Utils;

import common.mvvm.model.Resource;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCouponActivity extends BaseActivity implements View.OnClickListener {

    private MyCouponLayoutBinding mMyCouponLayoutBinding;

    private MyCouponViewModel mMyCouponViewModel;
    private MyCouponAdapter mAdapter;
    /**
     * Trimmed text of the code field. It is updated only while the field is non-empty, and it is
     * what the convert button sends.
     */
    private String mContent;
    /**
     * List handed to the adapter; it is refilled in place on each successful load.
     */
    private final List<MyCouponInfoModel> mModels = new ArrayList<>();
    /**
     * Bound to the layout as its checked variable; true only while the code field holds text.
     */
    private ObservableBoolean mIsCanBindClick = new ObservableBoolean(false);


    private LayoutLoadingHelper mLayoutLoadingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMyCouponLayoutBinding = DataBindingUtil.setContentView(this, R.layout.my_coupon_layout);
        mMyCouponViewModel = new MyCouponViewModel();
        mMyCouponLayoutBinding.setTitleClickListener(this);
        mMyCouponLayoutBinding.setChecked(mIsCanBindClick);
        EventBusService.getInstance().register(this);
        mAdapter = new MyCouponAdapter(this);
        initViews();

        mMyCouponLayoutBinding.couponList.setAdapter(mAdapter);
        mMyCouponLayoutBinding.couponList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Swaps between the three child views of the root named by these ids.
        mLayoutLoadingHelper = new LayoutLoadingHelper(mMyCouponLayoutBinding.getRoot(), R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        // Retry shows the spinner again and repeats the same request as the first load.
        mLayoutLoadingHelper.setRetryCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void execute() {
                mLayoutLoadingHelper.showLoading();
                getMyCouponInfoList();
            }
        });
        mLayoutLoadingHelper.showLoading();
        // The observers are attached before the first request is made.
        bindLiveData();
        getMyCouponInfoList();
    }

    //埋点
    @Override
    protected void onStart() {
        super.onStart();
        new DefaultPageLoadTrack(PageType.MY, this).commit();
    }

    private void initViews() {
        mMyCouponLayoutBinding.setTitle("我的优惠券");
        initCouponNumView();
    }

    private void initCouponNumView() {
        mMyCouponLayoutBinding.couponNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A field holding only spaces passes this check. Example: "  " is not empty, so
                // mContent becomes "" after trim and the flag is still set true.
                if (!TextUtils.isEmpty(s)) {
                    mContent = s.toString().trim();
                    mIsCanBindClick.set(true);
                } else {
                    mIsCanBindClick.set(false);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void bindLiveData() {
        bindCouponLiveData();
        bindMyCouponListLiveData();
    }

    private void getMyCouponInfoList() {
        mMyCouponViewModel.loadCouponList();
    }

    private void bindMyCouponListLiveData() {
        mMyCouponViewModel.observeCouponList(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleCouponListResult((Resource<Model<List<MyCouponInfoModel>>>) o);
            }

            public void handleCouponListResult(@Nullable Resource<Model<List<MyCouponInfoModel>>> couponResource) {
                if (couponResource == null) {
                    return;
                }
                // Status 2 carries the list in data.data: the Resource wraps a Model whose data
                // field is the coupon list.
                if (couponResource.status == 2) {
                    parseData(couponResource.data.data);
                } else {
                    // The response code decides between an expired login and any other failure.
                    if (UserHelper.getInstance().isLoginExpired(couponResource.code)) {
                        // Logs out, opens the login screen and leaves a login prompt behind, so
                        // coming back without logging in shows the tip.
                        EventBusService.getInstance().post(new LogoutEvent());
                        LoginActivity.start(MyCouponActivity.this);
                        mLayoutLoadingHelper.showError("请先登录!");
                        mLayoutLoadingHelper.showLoginTip();
                    } else {
                        mLayoutLoadingHelper.showNetworkError();
                        mModels.clear();
                    }
                }
            }
        });
    }

    private void parseData(List<MyCouponInfoModel> data) {
        // Replaces the list rather than appending to it. Example: 3 coupons means the adapter gets
        // all 3 and the content is shown; 0 coupons shows the empty message without touching the
        // adapter.
        mModels.clear();
        mModels.addAll(data);

        if (mModels.size() > 0) {
            mAdapter.setData(mModels);
            mLayoutLoadingHelper.showContent();
        } else if (mModels.size() == 0) {
            mLayoutLoadingHelper.showEmpty("没有优惠券\n关注我们的客户端，更多优惠等你拿");
        } else {
            mLayoutLoadingHelper.showError(getString(R.string.data_load_error));
        }

    }

    private void bindCoupon(String content) {
        // Sends the code with the current token; the outcome reaches handleCouponBindResult.
        mMyCouponViewModel.bindCoupon(content, UserHelper.getInstance().getToken());
    }

    private void bindCouponLiveData() {
        mMyCouponViewModel.observeBindResult(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleCouponBindResult((Resource<ModelNoData>) o);
            }

            public void handleCouponBindResult(@Nullable Resource<ModelNoData> bindResource) {
                if (bindResource == null) {
                    return;
                }
                // Status 1 shows progress. Status 2 reloads the list so the new coupon appears.
                // Any other status shows the server's message as a toast.
                switch (bindResource.status) {
                    case 1:
                        showProgressDialog();
                        break;
                    case 2:
                        getMyCouponInfoList();
                        dismissDialog();
                        break;
                    default:
                        dismissDialog();
                        ToastUtil.showToast(bindResource.message);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final LoginEvent event) {
        // Shows the spinner and reloads, which replaces the login tip left by an expired session.
        mLayoutLoadingHelper.showLoading();
        getMyCouponInfoList();
    }

    @Override
    public void onDestroy() {
        EventBusService.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Hides the keyboard opened for the code field before leaving.
                Utils.hideSoftInput(this);
                finish();
                break;
            case R.id.et_coupon_num:
                new InputCouponNumClickTrack(this).commit();
                break;
            case R.id.tv_convert:
                new CouponBtnClickTrack(this).commit();
                // Sends the stored text, then clears the field. Clearing fires onTextChanged with
                // empty text, which turns mIsCanBindClick off.
                bindCoupon(mContent);
                mMyCouponLayoutBinding.couponNum.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected String getStatisticPageName() {
        return "我的优惠券页";
    }
}
