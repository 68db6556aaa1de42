/*
 * Drives the title bar of a car detail page: it binds the bar's layout, switches its background
 * and icon set as the page fades it in, and routes its buttons to back, the favorites list, a
 * "more" menu, sharing, price-drop subscription, the message center and car comparison. Requests
 * go through a CarDetailViewModel taken from the host fragment, and their results come back
 * through observers registered in findViews. Those observers write fields such as shareData and
 * inCompareList, which later clicks read. findViews has to run before refresh, afterBind and the
 * public methods that touch titleBarBinding, headerMoreDialog or carDetailViewModel, because those
 * fields are first assigned there.
 */
package com.cylavik.detail.module;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.data.event.CollectionEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarCompareCountModel;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.CheckCarCompareModel;
import com.oblalor.android.network.model.DetailShareData;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.car_detail_page.ReducePriceNoticeClickTrack;
import com.oblalor.android.statistic.track.car_detail_page.ReducePriceNoticeSubmitTrack;
import com.oblalor.android.statistic.track.car_detail_page.ShareClickTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.statistic.track.compare.AddCompareClickTrack;
import com.oblalor.android.statistic.track.compare.CompareListClickTrack;
import com.oblalor.android.statistic.track.list_page.FavoriteClickTrack;
import com.oblalor.android.statistic.track.list_page.FavoriteShowTrack;
import com.oblalor.android.statistic.track.list_page.NewFavoriteClickTrack;
import com.oblalor.android.statistic.track.list_page.NewFavoriteShowTrack;
import com.oblalor.android.utils.AsyncImageLoader;
import com.oblalor.android.utils.PersonCenterUtil;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.detail.CarDetailService;
import com.cylavik.detail.R;
import com.cylavik.detail.car_compare.CarCompareListActivity;
import com.cylavik.detail.databinding.LayoutModuleDetailTitleBarBinding;
import com.cylavik.detail.dialog.AuthorityForSubscribeDialog;
import com.cylavik.detail.dialog.HeaderMoreDialog;
import com.cylavik.detail.fragment.NewCarDetailPageFragment;
import com.cylavik.detail.model.ModelReduceInfo;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.SocializeService;
import com.cylavik.optimus.adapter.ARouterUtils;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.NotchScreenUtils;

/**
 * Works on the base class's host fragment and its CarDetailsModel (model), and also serves as the
 * listener for the items in the "more" dialog.
 */
public class NewDetailTitleViewHolder extends BaseModuleViewHolder<NewCarDetailPageFragment, CarDetailsModel> implements HeaderMoreDialog.HeaderMoreListener {
    /**
     * Set only by observeShareData after a successful share request; share() does nothing while
     * this is null.
     */
    private DetailShareData shareData;
    /**
     * Null until findViews binds it; only updateFavoriteVisibility and updateReducePriceNotice
     * check it for null first.
     */
    public LayoutModuleDetailTitleBarBinding titleBarBinding;
    /**
     * Created in findViews with the more button as its anchor; setNoticeVisibility and onReduce
     * dereference it without a null check.
     */
    private HeaderMoreDialog headerMoreDialog;
    private CarDetailViewModel carDetailViewModel;
    /**
     * Last text set by updateTitleText; it is pushed into the dialog again each time the dialog is
     * opened.
     */
    private String titleText;
    /**
     * Decides what a compare click does: open the compare list when true, add this car when false.
     * Written by the compare-check and add-compare observers.
     */
    private boolean inCompareList;
    /**
     * Latest total from the compare-count request, written by observeCompareCount.
     */
    private int compareCount;

    @Override
    public void onClick(View v) {
        // Matches on view id, and each matched branch returns, so one tap triggers at most one
        // action.
        int id = v.getId();
        if (id == R.id.iv_back) {
            host.getSafeActivity().finish();
            return;
        }
        if (id == R.id.rl_favorite) {
            //收藏
            cancelFavorite();
            return;
        }
        if (id == R.id.rl_header_more) {
            //更多
            if (headerMoreDialog == null) {
                return;
            }
            // The more button toggles the dialog: a second tap while it shows closes it.
            if (headerMoreDialog.isShowing()) {
                headerMoreDialog.dismiss();
            } else {
                // The title is reapplied before showing because updateTitleText may have changed
                // it since the dialog was built.
                headerMoreDialog.updateTitle(titleText);
                headerMoreDialog.show();
            }
            return;
        }
        // Both share views lead to the same action.
        if (id == R.id.ll_share || id == R.id.shareIv) {
            //分享
            share();
            // The click track is sent whenever model has a clue id, even when share() returned
            // early because shareData had not arrived yet.
            if (model != null && !TextUtils.isEmpty(model.mClueId)) {
                new CommonClickTrack(PageType.DETAIL, NewDetailTitleViewHolder.class)
                        .putParams("clueid", model.mClueId)
                        .setEventId("901577071162")
                        .asyncCommit();
            }
        }
    }

    private void observeCompareStatus() {
        // Receives the result of fetchCarStatus; status 2 is handled as the success case.
        carDetailViewModel.observeCarCompareCheck(host, new BaseObserver<Resource<Model<CheckCarCompareModel>>>() {
            @Override
            protected void onValue(@Nullable Resource<Model<CheckCarCompareModel>> carCompareModelResource) {
                if (carCompareModelResource.status == 2) {
                    // A success with no payload leaves inCompareList at its previous value.
                    if (carCompareModelResource.data.data == null) {
                        return;
                    }
                    inCompareList = carCompareModelResource.data.data.flag;
                    //记录添加到列表时候的数量
                    if (inCompareList) {
                        refreshCompareCount();
                    }
                }
            }
        });
    }

    private void observeCompareCount() {
        // Only a status-2 result with a payload replaces compareCount; anything else keeps the
        // previous total.
        carDetailViewModel.observeCompareCount(host, new BaseObserver<Resource<Model<CarCompareCountModel>>>() {
            @Override
            protected void onValue(@Nullable Resource<Model<CarCompareCountModel>> carCompareModelResource) {
                if (2 == carCompareModelResource.status) {
                    if (carCompareModelResource.data.data != null) {
                        compareCount = carCompareModelResource.data.data.total;
                    }
                }
            }
        });
    }

    private void observeAddCompareList() {
        carDetailViewModel.observeAddCompareList(host, new BaseObserver<Resource<ModelNoData>>() {

            @Override
            protected void onValue(@Nullable Resource<ModelNoData> modelNoDataResource) {
                // Status -1 is failure and 2 is success; any other status is ignored, so the
                // progress dialog opened in addToCompare stays up until one of those two arrives.
                switch (modelNoDataResource.status) {
                    case -1:
                        ToastUtil.showFailToast(modelNoDataResource.message);
                        inCompareList = false;
                        // Closes the progress dialog that addToCompare opened before sending the
                        // request.
                        host.dismissDialog();
                        break;
                    case 2:
                        // On success the count is fetched again and the flag set, so the next
                        // compare click opens the list instead of adding again.
                        refreshCompareCount();
                        inCompareList = true;
                        host.dismissDialog();
                        ToastUtil.showSuccessToast(host.getSafeActivity().getString(R.string.compare_success));
                        break;
                    default:
                }
            }
        });
    }

    @Override
    protected void findViews() {
        // The binding has to exist first, because every step below reads it.
        titleBarBinding = DataBindingUtil.bind(view);

        // On notch screens the bar starts solid white; otherwise setTitleBarAlpha(0) gives it the
        // shadow background and the white icon set.
        if (NotchScreenUtils.hasNotch(host.getContext())) {
            titleBarBinding.titleBar.setBackgroundColor(host.getResource().getColor(R.color.white));
        } else {
            setTitleBarAlpha(0);
        }

        // The dialog is created before updateReducePriceNotice, because that call reaches
        // setNoticeVisibility, which reads headerMoreDialog.
        headerMoreDialog = new HeaderMoreDialog(host.getSafeActivity(), titleBarBinding.moreButton);
        headerMoreDialog.setListener(this);
        updateFavoriteIcon();
        updateReducePriceNotice();
        updateFavoriteVisibility();

        // ViewModelProviders.of(host) scopes the view model to the host fragment, so other code
        // that asks the same fragment gets the same instance and the same LiveData streams.
        carDetailViewModel = ViewModelProviders.of(host).get(CarDetailViewModel.class);
        // Each observer is tied to the host's lifecycle; the requests that feed them are started
        // later from refresh and from the click handlers.
        observeReducePrice();
        observeReduceSubmit();
        observeCompareStatus();
        observeCompareCount();
        observeAddCompareList();
        observeShareData();
    }

    @Override
    protected void afterBind() {
        // Until this runs, taps on the bar's views don't reach onClick.
        titleBarBinding.setClickListener(this);
    }

    @Override
    public void refresh() {
        // Nothing is shown or requested until a car model has been bound.
        if (model == null) {
            return;
        }

        // Show status 0 makes the left (favorites) area visible and logs both favorite show
        // events; any other value hides it with GONE.
        if (model.mShowStatus == 0) {
            new FavoriteShowTrack(host,PageType.DETAIL).asyncCommit();
            NewFavoriteShowTrack newFavoriteShowTrack = new NewFavoriteShowTrack(host, PageType.DETAIL);
            newFavoriteShowTrack.setMti("5.5.39.c2c-common_direct-appoint.81");
            newFavoriteShowTrack.asyncCommit();
            titleBarBinding.leftLayout.setVisibility(View.VISIBLE);
        } else {
            titleBarBinding.leftLayout.setVisibility(View.GONE);
        }

        // Starts the compare check and the share-data request; their answers arrive in
        // observeCompareStatus and observeShareData.
        fetchCarStatus(model.mClueId);

        carDetailViewModel.requestShare(model.mClueId);
    }

    private void updateFavoriteIcon() {
        // Under the ex-header test style the left container is shown with the white collection
        // icon; otherwise it is GONE.
        if (AbTestServiceImpl.getInstance().isExHeaderStyle()) {
            titleBarBinding.leftContainer.setVisibility(View.VISIBLE);
            titleBarBinding.backButton.setImageResource(R.drawable.icon_ex_header_collection_white);
        } else {
            titleBarBinding.leftContainer.setVisibility(View.GONE);
        }
    }

    public void updateTitleText(int titleId) {
        // The id is turned into display text by PersonCenterUtil.getCountText, then applied to
        // both the bar and the dialog.
        titleText = PersonCenterUtil.getCountText(titleId);
        titleBarBinding.setTitle(titleText);
        if (headerMoreDialog != null) {
            headerMoreDialog.updateTitle(titleText);
        }
    }

    public void updateFavoriteVisibility() {
        if (titleBarBinding == null) {
            return;
        }
        // The top divider follows the "car_collect" preference; cancelFavorite clears it.
        // INVISIBLE keeps the divider's space in the layout.
        if (SharePreferenceManager.getInstance(host.getSafeActivity()).getBoolean("car_collect")) {
            titleBarBinding.dividerTop.setVisibility(View.VISIBLE);
        } else {
            titleBarBinding.dividerTop.setVisibility(View.INVISIBLE);
        }
    }

    public void updateReducePriceNotice() {
        if (titleBarBinding == null) {
            return;
        }
        // The default of true makes the reminder point show on a first visit, until onReduce
        // stores false.
        boolean visibility = SharePreferenceManager.getInstance(view.getContext())
                .getBoolean("car_detail_reduce_price_notice", true);
        setNoticeVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onReduce() {
        // The first use of price-drop subscription hides the red point and stores false, so
        // updateReducePriceNotice keeps it hidden on later pages.
        if (headerMoreDialog.binding.pointView.getVisibility() == View.VISIBLE) {
            // 隐藏通知提醒
            setNoticeVisibility(View.INVISIBLE);
            SharePreferenceManager.getInstance(view.getContext()).putBoolean(
                    "car_detail_reduce_price_notice",
                    false
            );
        }
        // With no model there is no clue id, so neither the track nor the request is sent.
        if (model != null) {
            // 上报订阅降价icon点击
            ReducePriceNoticeClickTrack reducePriceNoticeClickTrack = new ReducePriceNoticeClickTrack(host.getSafeActivity(),
                    model.mClueId,
                    UserHelper.getInstance().getLoginPhone(),
                    host.mIsFromPush);
            reducePriceNoticeClickTrack.setIsBaomai(model.mIsBaoMai);
            reducePriceNoticeClickTrack.asyncCommit();
            // The fetched reduce info is handled in observeReducePrice; a guest is sent to login
            // with the price-subscribe source instead.
            if (UserHelper.getInstance().isLoggedIn()) {
                carDetailViewModel.fetchReduceInfoAlt();
            } else {
                host.jumpLoginActivity(LoginSourceConfig.REDUCE_PRICE_SUBSCRIBE);
            }
        }
    }

    @Override
    public void onContrast() {
        onCompareClick();
    }

    @Override
    public void onMessage() {
        // The click is logged before the login check, so guests are counted too.
        new CommonClickTrack(PageType.DETAIL, host.getClass())
                .setEventId("901545645453")
                .asyncCommit();
        if (UserHelper.getInstance().isLoggedIn()) {
            // 已登录
            ARouterUtils.navigateTo("/message/list");
        } else {
            // 未登录
            host.jumpLoginActivity(LoginSourceConfig.MESSAGE_CENTER);
        }
    }

    @Override
    public void onShare() {
        share();
    }

    /**
     * 分享
     */
    private void share() {
        // Returns without logging anything if the car or its share data is missing or the activity
        // is gone or closing.
        if (model == null ||
                shareData == null ||
                host.isFinishing() ||
                host.getSafeActivity() == null ||
                host.getSafeActivity().isFinishing()) {
            return;
        }
        new ShareClickTrack(host.getSafeActivity()).asyncCommit();
        // Copies the fields of the fetched share data into the platform share object, with scene
        // set to 2.
        final SocializeService.ShareData shareData1 = new SocializeService.ShareData();
        shareData1.setDescription(shareData.mWapUrl);
        shareData1.setWebpageUrl(shareData.mTitle);
        shareData1.setScene(2);
        shareData1.setTitle(shareData.mWapShareIcon);
        shareData1.setLinkUrl(shareData.mSubTitle);
        shareData1.setUserName(shareData.mMiniProgramUrl);
        shareData1.setImageUrl(shareData.mMinProgramShareIcon);

        new CommonShowTrack(PageType.DETAIL, host.getSafeActivity().getClass())
                .putParams("share_channel","pyq/wxhy/sina/qqkj/qqhy/copy")
                .setEventId("901577071165")
                .asyncCommit();

        // The thumbnail is loaded asynchronously from the mini-program icon address; the share
        // panel opens only after that load reports back.
        AsyncImageLoader.loadBitmapAsync(shareData.mMinProgramShareIcon, new AsyncImageLoader.CallBackListener() {
            @Override
            public void onCallBack(final Bitmap mbitmap) {
                // When no bitmap comes back, the app icon resource is used as the thumbnail, so
                // sharing still goes ahead.
                if (mbitmap == null) {
                    // runOnUiThread makes sure the share panel is opened on the main thread,
                    // whatever thread delivers the bitmap.
                    host.getSafeActivity().runOnUiThread(() -> {
                        shareData1.setThumbnail(BitmapFactory.decodeResource(host.getResources(), R.drawable.cylavik_icon));
                        Common.getInstance().getService(SocializeService.class).shareWithListeners(host.getSafeActivity(),
                                shareData1, new SocializeService.ShareClickListener() {

                                    @Override
                                    public void onShareClick() {

                                    }

                                    @Override
                                    public void onShareClickWithData(String data) {
                                        // Logs the channel string the user picked in the share
                                        // panel.
                                        new CommonClickTrack(PageType.DETAIL, host.getSafeActivity().getClass())
                                                .putParams("share_channel", data)
                                                .setEventId("901577071164")
                                                .asyncCommit();
                                    }
                                }, null, false);
                    });
                } else {
                    host.getSafeActivity().runOnUiThread(() -> {
                        shareData1.setThumbnail(mbitmap);
                        Common.getInstance().getService(SocializeService.class).shareWithListeners(host.getSafeActivity(),
                                shareData1, new SocializeService.ShareClickListener() {

                                    @Override
                                    public void onShareClick() {
                                    }

                                    @Override
                                    public void onShareClickWithData(String data) {
                                        new CommonClickTrack(PageType.DETAIL, host.getSafeActivity().getClass())
                                                .putParams("share_channel", data)
                                                .setEventId("901577071164")
                                                .asyncCommit();
                                    }
                                }, null, false);
                    });
                }
            }
        });
    }

    /**
     * 设置默认样式是否透明
     */
    public void setTitleBarStyle(boolean isTransparent) {
        // isTransparent true means the bar sits over the page image, so the back flag and the
        // white icons are used; false switches to the dark icons.
        titleBarBinding.setBackVisible(isTransparent);

        // The new-detail-collect test is checked first and wins over the ex-header test; the plain
        // icons are used when neither is on.
        if (AbTestServiceImpl.getInstance().isNewDetailCollectStyle()) {
            if (isTransparent) {
                titleBarBinding.backButton.setImageResource(R.drawable.new_detail_collect_white);
            } else {
                titleBarBinding.backButton.setImageResource(R.drawable.new_detail_collect_black);
            }
        } else if (AbTestServiceImpl.getInstance().isExHeaderStyle()) {
            if (isTransparent) {
                titleBarBinding.backButton.setImageResource(R.drawable.icon_ex_header_collection_white);
            } else {
                titleBarBinding.backButton.setImageResource(R.drawable.icon_ex_header_detail_collection_black);
            }
        } else {
            if (isTransparent) {
                titleBarBinding.backButton.setImageResource(R.drawable.icon_header_collection_white);
            } else {
                titleBarBinding.backButton.setImageResource(R.drawable.icon_header_collection_black);
            }
        }

        // The share icon follows only the transparency, not the A/B tests.
        if (isTransparent) {
            titleBarBinding.logoImage.setImageResource(R.drawable.icon_heardbar_share_white);
        } else {
            titleBarBinding.logoImage.setImageResource(R.drawable.icon_heardbar_share_black);
        }
    }

    public void setTitleBarAlpha(float alpha) {
        View headView = titleBarBinding.titleBar;
        // Alpha exactly 0 uses the shadow drawable instead of a white background with zero
        // opacity.
        if (alpha == 0) {
            headView.setBackground(host.getResource().getDrawable(R.drawable.shadow_detail_title));
        } else {
            // Otherwise the background becomes white with scaled opacity; for example 0.5 gives
            // toAlpha 127.
            headView.setBackgroundColor(Color.parseColor("#ffffff"));
            headView.getBackground().setAlpha(toAlpha(alpha));
        }
        // Icons stay white while alpha is below 1, so 0.5 keeps white icons and 1 switches to
        // black.
        setTitleBarStyle(alpha < 1f);
    }

    private int toAlpha(float alpha) {
        // Values above 1 are clamped to full opacity 255; otherwise the product is truncated, so
        // 0.999 gives 254.
        if (alpha > 1.0f) {
            return 255;
        }
        return (int) (alpha * 255);
    }

    public int getTitleBarBottom() {
        // Reads the laid-out bottom edge, which is 0 before the view has been laid out.
        return titleBarBinding.titleBar.getBottom();
    }

    /**
     * 添加到对比
     */
    private void addToCompare(String clueId) {
        // The progress dialog opened here is closed by observeAddCompareList on a failure or
        // success result.
        new AddCompareClickTrack(host.getSafeActivity()).asyncCommit();
        host.showProgressDialog();
        // The second argument is passed as an empty string.
        carDetailViewModel.addCompareList(clueId, "");
    }

    public void subscribeReducePrice(String clueId) {
        // The remind result is handled by observeReduceSubmit; guests go to login with the
        // price-subscribe source.
        if (UserHelper.getInstance().isLoggedIn()) {
            carDetailViewModel.queryReduceRemind(clueId);
        } else {
            host.jumpLoginActivity(LoginSourceConfig.REDUCE_PRICE_SUBSCRIBE);
        }
    }

    private void observeReducePrice() {
        carDetailViewModel.observeReduceInfoAlt(host, new BaseObserver<Resource<Model<ModelReduceInfo>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<ModelReduceInfo>> modelResource) {
                // A failure shows a toast only for the no-network code -10001; other failures are
                // silent.
                switch (modelResource.status) {
                    case -1:
                        if (modelResource.code == -10001) {
                            ToastUtil.showActionToast(Common.getInstance().getContext().getString(R.string.no_net));
                        }
                        break;
                    case 2:
                        // When the server returns an authorization prompt, it is shown first, and
                        // confirming it goes straight to subscribeReducePrice; otherwise the
                        // subscribe dialog asks the user.
                        if (modelResource.data.data.authDialog != null) {
                            // 权限弹窗
                            new AuthorityForSubscribeDialog(host.getSafeActivity(), modelResource.data.data.authDialog, () -> {
                                subscribeReducePrice(model.mClueId);
                            }).show();
                        } else {
                            // 订阅弹窗
                            showReducePriceDialog(modelResource.data.data, host.mIsFromPush, model.mClueId);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void observeReduceSubmit() {
        carDetailViewModel.observeReduceRemind(host, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@Nullable Resource<ModelNoData> modelNoDataResource) {
                // Failure codes branch three ways: -10001 means no network, -2005 sends the user
                // to login, and any other code shows the server message.
                switch (modelNoDataResource.status) {
                    case -1:
                        if (modelNoDataResource.code == -10001) {
                            ToastUtil.showActionToast(Common.getInstance().getContext().getString(R.string.no_net));
                        } else if (modelNoDataResource.code == -2005) {
                            host.jumpLoginActivity(LoginSourceConfig.REDUCE_PRICE_SUBSCRIBE);
                        } else {
                            showResultToast(false, modelNoDataResource.message);
                        }
                        break;
                    case 2:
                        // 订阅成功
                        Common.getInstance().getService(CarDetailService.class).showFinanceAd(
                                "reduce_price",
                                host.getSafeActivity(),
                                host.mFinanceAdModel);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void observeShareData() {
        carDetailViewModel.observeShare(host, new BaseObserver<Resource<Model<DetailShareData>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<DetailShareData>> modelResource) {
                // Only a success with a payload stores the share data and shows the right (share)
                // area; any other status hides that area again.
                if (modelResource.status == 2
                        && modelResource.data != null
                        && modelResource.data.data != null) {
                    shareData = modelResource.data.data;
                    titleBarBinding.rightLayout.setVisibility(View.VISIBLE);

                    // The share-button show event carries the clue id of the current model.
                    new CommonShowTrack(PageType.DETAIL, NewDetailTitleViewHolder.class)
                            .putParams("clueid", model.mClueId)
                            .setEventId("901577071161")
                            .asyncCommit();
                } else {
                    titleBarBinding.rightLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 打开收藏列表
     */
    private void cancelFavorite() {
        // Opens the favorites list: it logs the clicks, then clears the "car_collect" flag and its
        // divider before navigating.
        new FavoriteClickTrack(host,PageType.DETAIL).asyncCommit();
        if (host != null) {
            NewFavoriteClickTrack newFavoriteClickTrack = new NewFavoriteClickTrack(host, PageType.DETAIL);
            newFavoriteClickTrack.setPMti(host.mPmti);
            newFavoriteClickTrack.setMti("5.5.39.c2c-common_direct-appoint.81");
            newFavoriteClickTrack.asyncCommit();
        }
        titleBarBinding.dividerTop.setVisibility(View.INVISIBLE);
        SharePreferenceManager.getInstance(host.getSafeActivity()).putBoolean("car_collect", false);
        // Posts a CollectionEvent with a null car and false.
        EventBusService.getInstance().post(new CollectionEvent(null, false));
        // Logged-in users are routed to the favorites page with the same mti value used in the
        // tracks; guests go to login with the favorites source.
        if (UserHelper.getInstance().isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putString("mti", "5.5.39.c2c-common_direct-appoint.81");
            ARouterUtils.navigateWithBundle("/mine/favorites", bundle);
        } else {
            host.jumpLoginActivity(LoginSourceConfig.MY_FAVORITES);
        }
    }


    public void onLoginResumed() {
        if (model == null) {
            return;
        }
        // After login, the compare state is checked again only when login was started from the
        // compare action, so inCompareList matches the signed-in user.
        if (host.mLoginEventOptStatus == LoginSourceConfig.CAR_COMPARE) {
            fetchCarStatus(model.mClueId);
        }
    }

    public void fetchCarStatus(String clueId) {
        // The answer comes back in observeCompareStatus, which updates inCompareList and, when it
        // is true, asks for the count.
        carDetailViewModel.checkCarCompare(clueId);
    }


    public void showReducePriceDialog(ModelReduceInfo modelReduceInfo, boolean isFromPush, String clueId) {
        // Builds a cancelable type-2 dialog whose message and button labels come from the server's
        // reduce info.
        SimpleDialog.Builder builder = new SimpleDialog.Builder(host.getSafeActivity());
        builder.setCancelable(true);
        builder.setType(2);
        android.app.Dialog dialog;
        builder.setMessage(modelReduceInfo.message);
        // 不订阅
        builder.setNegativeButton(modelReduceInfo.btnTextCancel, v -> {
        });
        // 订阅
        builder.setPositiveButton(modelReduceInfo.btnTextOk, v -> {
            // Accepting sends the subscription first, then logs the submit with the clue id and
            // push flag.
            subscribeReducePrice(clueId);
            new ReducePriceNoticeSubmitTrack(host.getSafeActivity(),
                    clueId,
                    UserHelper.getInstance().getLoginPhone(),
                    isFromPush)
                    .asyncCommit();
        });
        dialog = builder.build();
        dialog.show();
    }

    public void onCompareClick() {
        //用户是否登录
        if (!UserHelper.getInstance().isLoggedIn()) {
            host.jumpLoginActivity(LoginSourceConfig.CAR_COMPARE);
        } else {
            // A car already in the list opens the compare list; otherwise it is added, but only
            // when a model is bound.
            if (inCompareList) {
                new CompareListClickTrack(host.getSafeActivity()).asyncCommit();
                CarCompareListActivity.start(host.getSafeActivity());
            } else {
                if (model != null) {
                    //不在对比列表中，执行添加操作
                    addToCompare(model.mClueId);
                }
            }
        }
    }

    public void refreshCompareCount() {
        // The result updates compareCount through observeCompareCount.
        carDetailViewModel.requestCompareCount();
    }

    public void showResultToast(boolean status, String message) {
        // Success uses the success-style toast; failure uses the action-style toast.
        if (status) {
            ToastUtil.showSuccessToast(message);
        } else {
            ToastUtil.showActionToast(message);
        }
    }

    public void setNoticeVisibility(int visibility) {
        // The red point lives in the dialog's binding, which is checked for null; headerMoreDialog
        // itself must already exist.
        if (headerMoreDialog.binding != null) {
            headerMoreDialog.binding.pointView.setVisibility(visibility);
        }
        // The bar's share flag is true only for VISIBLE; INVISIBLE or GONE both clear it.
        titleBarBinding.setShareVisible(visibility == View.VISIBLE);
    }
}
