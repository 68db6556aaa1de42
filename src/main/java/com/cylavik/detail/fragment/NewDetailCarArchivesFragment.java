/*
 * Renders the car-archive module of a car detail page from the detail model that the parent
 * fragment's CarDetailViewModel holds. displayUI fills a vehicle-info row, five radar-section
 * texts, two-column parameter rows and a horizontal strip of highlight configs, and it runs again
 * on lazy load, refresh and configuration change. It also schedules a delayed on-screen check that
 * fills the radar chart once. Clicking a parameter row opens a pop dialog or starts IM, possibly
 * after a login step. mCurClickLoginFrom and mCurClickPos record the clicked view and position, so
 * the LoginEvent and OneKeyLoginFailEvent handlers can resume the IM start. The event-bus
 * subscription lasts from lazy load until destroy.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.crm.tech.utils.android.ScreenUtil;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.OneKeyLoginFailEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.detail.dialog.ParameterPopDialog;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.CarArchivesModel;
import com.oblalor.android.network.model.detail.HighlightConfigItemModel;
import com.oblalor.android.network.model.detail.ParameterModel;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.service.ImService;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ViewExposureUtils;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.ItemCarArchivesFeaturesBinding;
import com.cylavik.detail.databinding.ItemCarDetailInfoConfigNewBinding;
import com.cylavik.detail.databinding.LayoutModuleCarArchivesNewBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;

import common.base.Common;
import common.base.ThreadManager;
import common.mvvm.view.BaseActivity;
import common.mvvm.view.ExpandFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends ExpandFragment and overrides its *Impl hooks for view creation, lazy load, refresh,
 * click and destroy, which drive all rendering here.
 */
public class NewDetailCarArchivesFragment extends ExpandFragment {
    private static final String TAG = NewDetailCarArchivesFragment.class.getSimpleName();

    /**
     * Inflated once and then reused on later view creation, so rows added to its containers
     * survive; each builder clears its container before adding rows.
     */
    private LayoutModuleCarArchivesNewBinding mModuleBinding;

    /**
     * Scoped to the parent fragment, so it is the same instance the parent and any sibling
     * fragments get; it is fetched again on every displayUI.
     */
    private CarDetailViewModel mCarDetailViewModel;

    /**
     * Null until displayUI finds a parent with a loaded model; the click and login handlers below
     * dereference it.
     */
    private CarDetailsModel mCarDetailsModel;

    //记录点击视图的id，作为登录来源
    private int mCurClickLoginFrom = -1;

    //记录点击的咨询按钮的位置，方便一键登录做操作
    private String mCurClickPos;

    /**
     * Set true only when initRecyclerHeader actually has a model, so the chart is filled and
     * animated at most once per fragment instance, even though displayUI can run many times.
     */
    private boolean isInitRadarView = false;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The null check keeps the existing binding and its dynamically added views when the view
        // is created again.
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_module_car_archives_new, container, false);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // Matches the safeRegister in onLazyLoadImpl, so the login handlers stop receiving events
        // once the fragment is destroyed.
        EventBusService.getInstance().unregister(this);
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        // Registration happens before displayUI, so LoginEvent results that follow a click made
        // after lazy load reach this fragment.
        EventBusService.getInstance().safeRegister(this);
        displayUI();
    }

    @Override
    public void onRefreshImpl() {
        // A refresh re-reads the model from the view model and rebuilds every section.
        displayUI();
    }

    private void displayUI() {
        // Without a parent fragment there is no view-model scope, so nothing is rendered.
        if (getParentFragment() == null) {
            return;
        }
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        mCarDetailsModel = mCarDetailViewModel.getDetailModel();
        // With a null model every view keeps its layout defaults.
        if (mCarDetailsModel != null) {
            // Hands this fragment to the layout as its click listener; onClickImpl handles the
            // ll_more_params id.
            mModuleBinding.setOnClickListener(this);
            mModuleBinding.tvCarIdNumber.setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onInterceptClick(View v) {
                    // With WeChat vehicle info and needAuth == 1, a logged-out user is sent to
                    // login with source DETAIL_HOT_CHAT, and the LoginEvent handler then opens the
                    // chat; otherwise the chat URL opens directly.
                    if (mCarDetailsModel.mWechatVehicleInfo != null) {
                        if (mCarDetailsModel.mWechatVehicleInfo.needAuth == 1) {
                            if (!UserHelper.getInstance().isLoggedIn()) {
                                Common.getInstance().getService(LoginService.class)
                                        .loginForResultWithCode(getSafeActivity(), LoginSourceConfig.DETAIL_HOT_CHAT);
                            } else {
                                goHotChat();
                            }
                        } else {
                            goHotChat();
                        }
                        // This click is tracked in both branches of the auth check, including when
                        // login is started first.
                        new CommonClickTrack(PageType.DETAIL, getSafeActivity().getClass())
                                .putParams("carid", mCarDetailsModel.mClueId)
                                .setEventId("901577072790")
                                .asyncCommit();
                    } else {
                        new CommonClickTrack(PageType.DETAIL, getSafeActivity().getClass())
                                .putParams("carid", mCarDetailsModel.mClueId)
                                .setEventId("901545645744")
                                .asyncCommit();
                        // Without WeChat info the click is only tracked and broadcast as a
                        // CustomServiceEvent for whatever subscriber handles it.
                        EventBusService.getInstance().post(new CustomServiceEvent());
                    }
                }
            });
            // The label comes from the WeChat description first, which also sets the icon, then
            // from the bottom vehicle item name; if neither is present the text is left as it was.
            // Both cases add the right arrow.
            if (mCarDetailsModel.mWechatVehicleInfo != null && !TextUtils.isEmpty(mCarDetailsModel.mWechatVehicleInfo.description)) {
                mModuleBinding.setIconUrl(mCarDetailsModel.mWechatVehicleInfo.iconUrl);
                mModuleBinding.tvCarIdNumber.setText(mCarDetailsModel.mWechatVehicleInfo.description);
                mModuleBinding.tvCarIdNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
            } else if (mCarDetailsModel.mDetailBottom != null
                    && mCarDetailsModel.mDetailBottom.mVehicleInfo != null
                    && !TextUtils.isEmpty(mCarDetailsModel.mDetailBottom.mVehicleInfo.mItemName)) {
                mModuleBinding.tvCarIdNumber.setText(mCarDetailsModel.mDetailBottom.mVehicleInfo.mItemName);
                mModuleBinding.tvCarIdNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
            }

            // 五维图标数据
            setRadarViewText(mCarDetailsModel.mCarArchivesModel);

            // 车辆档案 配置
            setCarArchivesFeatures(mCarDetailsModel.mCarArchivesModel);

            // 车辆高亮配置
            setHighlightDriverInfo();
            // Two steps decide whether to fill the radar chart now. First, getGlobalVisibleRect
            // must report some part of the radar root visible. Then, 1000 ms later, the view's top
            // y must be positive and its top plus a third of its height must sit above the screen
            // height minus the ds128 dimension.
            if (mModuleBinding.radarView != null && mModuleBinding.radarView.rootView != null) {
                View radarView = mModuleBinding.radarView.rootView;
                final Rect rect = new Rect();
                boolean rootVisible = radarView.getGlobalVisibleRect(rect);
                if (rootVisible) {
                    // The delay lets layout and scrolling settle, and the lambda re-reads the
                    // position at that moment. Example: with a limit of 1872 px and a view 600 px
                    // tall, a top of 1500 gives 1700 < 1872 and fills the chart, while a top of
                    // 1800 gives 2000 and skips it.
                    ThreadManager.postDelayed(() -> {
                        View currentView = mModuleBinding.radarView.rootView;
                        int[] currentPos = new int[2];
                        currentView.getLocationOnScreen(currentPos);
                        int screenHeight = (int) (ScreenUtil.getScreenHeight(getContext()) - getContext().getResources().getDimension(R.dimen.ds128));
                        //起作用的范围不是整个屏幕
                        int height = currentView.getMeasuredHeight();
                        int yUp = currentPos.length >= 2 ? currentPos[1] : rect.top;
                        if (yUp > 0 && (yUp + height / 3) < screenHeight) {
                            // 第一个证明没有上滑出去
                            // 第二个就是保证当前的view 要在1/3的限定区域
                            initRecyclerHeader();
                        }
                    }, 1000);
                }
            }
        }
    }

    /**
     * An empty or null list hides the divider and the scroll strip. Otherwise one item view is
     * inflated per config entry and added to highlightConfigItems.
     */
    private void setHighlightDriverInfo() {
        List<HighlightConfigItemModel> highlightConfigs = mCarDetailsModel.mHighlightConfigs;
        if (highlightConfigs == null || highlightConfigs.size() <= 0) {
            mModuleBinding.viewConfigDivider.setVisibility(View.GONE);
            mModuleBinding.scrollViewConfig.setVisibility(View.GONE);
            return;
        }

        mModuleBinding.highlightDriver.setVisibility(View.VISIBLE);
        mModuleBinding.scrollViewConfig.setVisibility(View.VISIBLE);

        List<HighlightConfigItemModel> carConfigInfo = mCarDetailsModel.mHighlightConfigs;
        // Clean old view
        reset();

        // Every item gets 20dp on the left, and only the last also gets 20dp on the right, so the
        // strip ends with the same edge gap it starts with.
        int paddingToEdge = DisplayUtil.dp2px(getSafeActivity(), 20);
        // Add new view
        for (int i = 0; i < carConfigInfo.size(); i++) {
            View view = LayoutInflater.from(getSafeActivity()).inflate(R.layout.item_car_detail_info_config_new, null);
            ItemCarDetailInfoConfigNewBinding binding = DataBindingUtil.bind(view);
            // A failed bind stops the loop, and the items already added stay in place.
            if (binding == null) {
                return;
            }
            HighlightConfigItemModel model = carConfigInfo.get(i);
            binding.iconView.setImageURI(Uri.parse(model.mImage));
            binding.descView.setText(model.mTitle);
            // Only mIsAdd == 1 shows the add marker; any other value hides it.
            binding.addView.setVisibility(model.mIsAdd == 1 ? View.VISIBLE : View.GONE);
            if (i == carConfigInfo.size() - 1) {
                view.setPadding(paddingToEdge, 0, paddingToEdge, 0);
            } else {
                view.setPadding(paddingToEdge, 0, 0, 0);
            }
            mModuleBinding.highlightConfigItems.addView(view);
        }
    }

    private void reset() {
        // Clears only the highlight container; the parameter rows are cleared separately in
        // setCarArchivesFeatures.
        mModuleBinding.highlightConfigItems.removeAllViews();
    }

    /**
     * 五维图文字
     */
    private void setRadarViewText(CarArchivesModel carArchivesModel) {
        // At least 5 diagram entries are required. Otherwise the whole basic info block is hidden.
        if (carArchivesModel == null
                || Utils.isListEmpty(carArchivesModel.mFiveWayDiagrams)
                || carArchivesModel.mFiveWayDiagrams.size() < 5) {
            // Hides the whole basic-info block, radar included; initRecyclerHeader applies the
            // same check to the chart.
            mModuleBinding.layoutBasicInfo.setVisibility(View.GONE);
            return;
        }

        // Only entries 0 to 4 feed the five text slots, and entries past the fifth are not shown
        // as text. An empty description hides that slot's describe view instead of setting text.
        CarArchivesModel.FiveWayDiagram fiveWayDiagram = carArchivesModel.mFiveWayDiagrams.get(0);
        mModuleBinding.radarView.title1Text.setText(fiveWayDiagram.mTitle);
        mModuleBinding.radarView.value1Text.setText(fiveWayDiagram.mValue);
        if (!TextUtils.isEmpty(fiveWayDiagram.mDescribe)) {
            mModuleBinding.radarView.describe1Text.setText(fiveWayDiagram.mDescribe);
        } else {
            mModuleBinding.radarView.describe1Text.setVisibility(View.GONE);
        }

        CarArchivesModel.FiveWayDiagram fiveWayDiagram2 = carArchivesModel.mFiveWayDiagrams.get(1);
        mModuleBinding.radarView.title2Text.setText(fiveWayDiagram2.mTitle);
        mModuleBinding.radarView.value2Text.setText(fiveWayDiagram2.mValue);
        if (!TextUtils.isEmpty(fiveWayDiagram2.mDescribe)) {
            mModuleBinding.radarView.describe2Text.setText(fiveWayDiagram2.mDescribe);
        } else {
            // When the second entry has no description, the archive title row gets fresh params:
            // 20dp top, left and right and 6dp bottom. These replace whatever margins the layout
            // declared.
            mModuleBinding.radarView.describe2Text.setVisibility(View.GONE);
            // adjust margin
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int p = DisplayUtil.dip2px(20);
            params.bottomMargin = DisplayUtil.dip2px(6);
            params.topMargin = p;
            params.leftMargin = p;
            params.rightMargin = p;
            mModuleBinding.layoutCarArchivesTitle.setLayoutParams(params);
        }

        CarArchivesModel.FiveWayDiagram fiveWayDiagram3 = carArchivesModel.mFiveWayDiagrams.get(2);
        mModuleBinding.radarView.title3Text.setText(fiveWayDiagram3.mTitle);
        mModuleBinding.radarView.value3Text.setText(fiveWayDiagram3.mValue);
        if (!TextUtils.isEmpty(fiveWayDiagram3.mDescribe)) {
            mModuleBinding.radarView.describe3Text.setText(fiveWayDiagram3.mDescribe);
        } else {
            mModuleBinding.radarView.describe3Text.setVisibility(View.GONE);
        }

        CarArchivesModel.FiveWayDiagram fiveWayDiagram4 = carArchivesModel.mFiveWayDiagrams.get(3);
        mModuleBinding.radarView.title4Text.setText(fiveWayDiagram4.mTitle);
        mModuleBinding.radarView.value4Text.setText(fiveWayDiagram4.mValue);
        if (!TextUtils.isEmpty(fiveWayDiagram4.mDescribe)) {
            mModuleBinding.radarView.describe4Text.setText(fiveWayDiagram4.mDescribe);
        } else {
            mModuleBinding.radarView.describe4Text.setVisibility(View.GONE);
        }

        CarArchivesModel.FiveWayDiagram fiveWayDiagram5 = carArchivesModel.mFiveWayDiagrams.get(4);
        mModuleBinding.radarView.title5Text.setText(fiveWayDiagram5.mTitle);
        mModuleBinding.radarView.value5Text.setText(fiveWayDiagram5.mValue);
        if (!TextUtils.isEmpty(fiveWayDiagram5.mDescribe)) {
            mModuleBinding.radarView.describe5Text.setText(fiveWayDiagram5.mDescribe);
        } else {
            mModuleBinding.radarView.describe5Text.setVisibility(View.GONE);
        }
        // When both the fourth and fifth descriptions are empty, the feature holder gets a -10dp
        // top margin, which pulls the block below upward.
        if (TextUtils.isEmpty(fiveWayDiagram4.mDescribe) && TextUtils.isEmpty(fiveWayDiagram5.mDescribe)) {
            //第四、五项都没有说明文字时，上移下方布局
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = DisplayUtil.dip2px(-10);
            mModuleBinding.layoutFeatureHolder.setLayoutParams(params);
        }
    }

    //设置车辆档案参数信息
    private void setCarArchivesFeatures(CarArchivesModel carArchivesModel) {
        // 如果参数没有数据则直接隐藏View
        if (carArchivesModel == null || Utils.isListEmpty(carArchivesModel.mParameterModels)) {
            // With no parameters the whole feature area is hidden and no rows are built.
            mModuleBinding.layoutViewFeatures.setVisibility(View.GONE);
            return;
        }
        mModuleBinding.layoutViewFeatures.setVisibility(View.VISIBLE);
        // Cleared because the binding is reused; re-running displayUI would otherwise duplicate
        // rows.
        mModuleBinding.layoutViewFeatures.removeAllViews();

        List<ParameterModel> parameterModels = carArchivesModel.mParameterModels;
        int parameterSize = parameterModels.size();
        // This first pass treats even indexes as the left column and odd ones as the right. A
        // column's divider flag turns on if any label in it has 3 or more characters. maxColumn
        // keeps the longest right-column label-plus-value length, e.g. label "排量" with value
        // "2.0T" gives 2 + 4 = 6.
        boolean shouldShowDivider1 = false; //是否显示文字间隔线
        boolean shouldShowDivider2 = false;//是否显示文字间隔线
        int maxColumn = 0;
        try {
            for (int i = 0; i < parameterSize; i++) {
                ParameterModel parameterModel = parameterModels.get(i);
                // Entries with a null model or label are skipped only in this measuring pass, not
                // in the row-building pass below.
                if (parameterModel == null || parameterModel.mLabel == null) {
                    continue;
                }
                if (i % 2 == 0 && parameterModel.mLabel.length() >= 3) {
                    shouldShowDivider1 = true;
                } else if (i % 2 == 1) {
                    if (parameterModel.mLabel.length() >= 3) {
                        shouldShowDivider2 = true;
                    }
                    if ((parameterModel.mLabel.length() + parameterModel.mValue.length()) > maxColumn) {
                        maxColumn = parameterModel.mLabel.length() + parameterModel.mValue.length();
                    }
                }
            }
        } catch (IndexOutOfBoundsException e) {
            DLog.e(TAG, e.getMessage());
        }
        // In the second pass each even index inflates a new row and fills its left half, and the
        // following odd index fills the right half of that same row. Example: 5 parameters give
        // rows (0,1), (2,3) and (4), and the last row has only its left half filled.
        View itemView = null;
        ItemCarArchivesFeaturesBinding itemBinding = null;
        boolean shouldUpdateMargin = true;
        int leftMargin = 0;
        try {
            for (int i = 0; i < parameterSize; i++) {
                if (i % 2 == 0) {
                    itemView = LayoutInflater.from(getSafeActivity()).inflate(R.layout.item_car_archives_features, null);
                    itemBinding = DataBindingUtil.bind(itemView);
                }
                final ParameterModel parameterModel = parameterModels.get(i);
                if (i % 2 == 0) {
                    itemBinding.labelText1.setText(parameterModel.mLabel);
                    itemBinding.valueText1.setText(parameterModel.mValue);
                    // A pop and an extend both set a listener on clickLayout1, so the later one
                    // replaces the earlier. doOnCilck gives mPop precedence either way.
                    if (parameterModel.mPop != null) {
                        itemBinding.popIcon1.setVisibility(View.VISIBLE);
                        itemBinding.clickLayout1.setOnClickListener(new OnInterceptMultiClickListener() {
                            @Override
                            public void onInterceptClick(View v) {
                                doOnCilck(parameterModel, v);
                            }
                        });
                    }
                    if (parameterModel.extend != null) {
                        //有扩展信息时需要显示箭头
                        itemBinding.arrowIcon1.setVisibility(View.VISIBLE);
                        // With extend present, the value text takes the extend color, and getColor
                        // falls back to main_color.
                        itemBinding.valueText1.setTextColor(getColor(parameterModel));
                        itemBinding.clickLayout1.setOnClickListener(new OnInterceptMultiClickListener() {
                            @Override
                            public void onInterceptClick(View v) {
                                doOnCilck(parameterModel, v);
                            }
                        });
                    }
                    // The divider is shown only on short labels of fewer than 3 characters, and
                    // only in a column where some label is 3 or more characters long.
                    if (shouldShowDivider1 && parameterModel.mLabel != null && parameterModel.mLabel.length() < 3) {
                        itemBinding.divider1.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The margin is computed once, on the first right-column item, from maxColumn.
                    // A result of 0 or less, or over 100 px, falls back to 8dp.
                    if (shouldUpdateMargin) {
                        //设置item之间的间距
                        leftMargin = getLeftMargin(maxColumn);
                        if (leftMargin <= 0 || leftMargin > 100) {
                            leftMargin = DisplayUtil.dip2px(8);
                        }
                        shouldUpdateMargin = false;
                    }

                    if (DLog.DEBUG) {
                        DLog.d(TAG, "The leftMargin : " + leftMargin);
                    }

                    // New params are created for each row so every right label carries the same
                    // computed left margin.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = leftMargin;
                    itemBinding.labelText2.setLayoutParams(layoutParams);
                    itemBinding.labelText2.setText(parameterModel.mLabel);
                    itemBinding.valueText2.setText(parameterModel.mValue);
                    if (parameterModel.mPop != null) {
                        itemBinding.popIcon2.setVisibility(View.VISIBLE);
                        itemBinding.clickLayout2.setOnClickListener(new OnInterceptMultiClickListener() {
                            @Override
                            public void onInterceptClick(View v) {
                                doOnCilck(parameterModel, v);
                            }
                        });
                    }
                    if (parameterModel.extend != null) {
                        //有扩展信息时需要显示箭头
                        itemBinding.arrowIcon2.setVisibility(View.VISIBLE);
                        itemBinding.valueText2.setTextColor(getColor(parameterModel));
                        itemBinding.clickLayout2.setOnClickListener(new OnInterceptMultiClickListener() {
                            @Override
                            public void onInterceptClick(View v) {
                                doOnCilck(parameterModel, v);
                            }
                        });
                    }
                    if (shouldShowDivider2 && parameterModel.mLabel != null && parameterModel.mLabel.length() < 3) {
                        itemBinding.divider2.setVisibility(View.VISIBLE);
                    }
                }
                // A row is attached after its right item, or after the final index when the count
                // is odd, so each row is added exactly once.
                if (i % 2 == 1 || i == parameterSize - 1) {
                    mModuleBinding.layoutViewFeatures.addView(itemView);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            DLog.e(TAG, e.getMessage());
        } catch (Exception e) {
            DLog.e(TAG, e.getMessage());
        }
    }

    /**
     * 根据右列参数的最大单行长度计算右列labelText的leftMargin
     */
    private int getLeftMargin(int maxColumn) {
        //1.最大的单行长度
        int row = DisplayUtil.dip2px(13) * maxColumn;
        //2.获取labelText空余长度
        int textViewMargin = DisplayUtil.getScreenWidth() / 2 - row - DisplayUtil.dip2px(20) - DisplayUtil.dip2px(14);
        // The margin is half the screen width minus 13dp per character of the longest right item,
        // minus 20dp and 14dp. Example at 1dp = 1px with a 720 px screen: maxColumn 6 gives 360 -
        // 78 - 34 = 248, over 100, so the caller uses 8dp; maxColumn 20 gives 360 - 260 - 34 = 66,
        // which is used as is.
        return textViewMargin;
    }

    /**
     * Callers only call this when extend is non-null. The trimmed extend.color goes to
     * Color.parseColor, and an empty color or one parseColor rejects yields main_color.
     */
    private int getColor(ParameterModel parameterModel) {
        int color;
        try {
            if (!TextUtils.isEmpty(parameterModel.extend.color)) {
                color = Color.parseColor(parameterModel.extend.color.trim());
            } else {
                color = getResource().getColor(R.color.main_color);
            }
        } catch (Exception e) {
            color = getResource().getColor(R.color.main_color);
            DLog.e(TAG, e.getMessage());
        }
        return color;
    }

    /**
     * A non-null mPop always opens the parameter dialog. Otherwise, with extend, it fires the
     * optional extend.eventId track and records the clicked view id and pos before starting IM.
     */
    private void doOnCilck(ParameterModel parameterModel, View v) {
        if (parameterModel.mPop != null) {
            new ParameterPopDialog(getSafeActivity(), parameterModel.mPop).show();
        } else if (parameterModel.extend != null) {
            if (!TextUtils.isEmpty(parameterModel.extend.eventId)) {
                new CommonClickTrack(PageType.DETAIL, NewDetailCarInfoFragment.class)
                        .setEventId(parameterModel.extend.eventId)
                        .asyncCommit();
            }
            // Recorded before any login step so the login event handlers can match the returning
            // event to this click and reuse the position.
            mCurClickLoginFrom = v.getId();
            mCurClickPos = parameterModel.extend.pos;
            // For a logged-out user in the IM-login test, login goes through the parent
            // NewCarDetailPageFragment, keyed by the view id, and nothing happens if the parent is
            // another type. Outside the test, IM starts even without login.
            if (!UserHelper.getInstance().isLoggedIn()) {
                if (AbTestServiceImpl.getInstance().isImLoginTest()) {
                    if (getParentFragment() instanceof NewCarDetailPageFragment) {
                        ((NewCarDetailPageFragment) getParentFragment()).appointJumpLoginActivity(mCurClickLoginFrom);
                    }
                } else {
                    ImService.getInstance().startIm(getSafeActivity(), mCarDetailsModel.mClueId, mCurClickPos,
                            getKeyboardHelper(), "");
                }
            } else {
                ImService.getInstance().startIm(getSafeActivity(), mCarDetailsModel.mClueId, mCurClickPos,
                        getKeyboardHelper(), "");
            }
        }
    }

    /**
     * 打开车辆信息的咨询页面
     */
    private void goHotChat() {
        // Opens hotChatUrl through OpenAPIService; with no model or WeChat info an empty URL is
        // passed.
        Common.getInstance()
                .getService(OpenAPIService.class).openUrl(
                getSafeActivity(),
                mCarDetailsModel != null && mCarDetailsModel.mWechatVehicleInfo != null ? mCarDetailsModel.mWechatVehicleInfo.hotChatUrl : "",
                "",
                "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // A login whose source equals the recorded view id resumes IM at the recorded position. A
        // DETAIL_HOT_CHAT login opens the chat page. Events from any other source are ignored.
        if (event != null && mCurClickLoginFrom == event.mLoginFrom) {
            ImService.getInstance().startIm(getSafeActivity(), mCarDetailsModel.mClueId, mCurClickPos,
                    getKeyboardHelper(), "");
        } else if (event != null && event.mLoginFrom == LoginSourceConfig.DETAIL_HOT_CHAT) {
            goHotChat();
        }
    }

    @Override
    public boolean onClickImpl(View v) {

        // Only the more-params id is handled. A missing model or empty clue id returns false;
        // every other case, other ids included, returns true.
        if (v.getId() == R.id.ll_more_params) {
            if (mCarDetailsModel == null || TextUtils.isEmpty(mCarDetailsModel.mClueId)) {
                return false;
            }
            Bundle bundle = new Bundle();
            bundle.putString("key_clue_id", mCarDetailsModel.mClueId);
            bundle.putString("key_phone", mCarDetailsModel.mPhone);
            bundle.putString("key_phone_type", mCarDetailsModel.mPhoneType);
            // Absent sub-models fall back to defaults: 0 for ppt_show, "0" for ppt_car_type and
            // "0" for the IM A/B value.
            bundle.putInt("ppt_show", mCarDetailsModel.mServiceCallVoiceModel != null
                    ? mCarDetailsModel.mServiceCallVoiceModel.mViewType : 0);
            bundle.putString("ppt_car_type", mCarDetailsModel.mServiceCallVoiceModel != null
                    ? mCarDetailsModel.mServiceCallVoiceModel.mCarType : "0");
            bundle.putString("key_im_ab_test", mCarDetailsModel.mAbTest != null
                    && !TextUtils.isEmpty(mCarDetailsModel.mAbTest.mImAbTest) ? mCarDetailsModel.mAbTest.mImAbTest : "0");
            bundle.putBoolean("key_quality_rev", mCarDetailsModel.isSupportQualityRevolution());
            // ARouter resolves the path to a fragment with the bundle attached. The host activity
            // must be a BaseActivity for the cast and addSubFragment to work.
            Postcard postcard = ARouter.getInstance().build("/detail/new/confige");
            postcard.with(bundle);
            BaseActivity activity = (BaseActivity) getSafeActivity();
            ExpandFragment fragment = (ExpandFragment) postcard.navigation();
            activity.addSubFragment(null, fragment);
        }
        return true;
    }

    /*初始化五维图*/
    public void initRecyclerHeader() {
        // Returns at once after the first successful fill, so repeated visibility checks don't
        // reset or re-animate the chart.
        if (isInitRadarView) {
            return;
        }
        if (mCarDetailsModel != null) {
            isInitRadarView = true;
            initRecyclerHeader(mCarDetailsModel.mCarArchivesModel);
        }
    }

    private void initRecyclerHeader(CarArchivesModel carArchivesModel) {
        // This applies the same 5-entry minimum as setRadarViewText, and hides the block when the
        // data is short.
        if (carArchivesModel == null
                || Utils.isListEmpty(carArchivesModel.mFiveWayDiagrams)
                || carArchivesModel.mFiveWayDiagrams.size() < 5) {
            mModuleBinding.layoutBasicInfo.setVisibility(View.GONE);
            return;
        }

        // 五维图标数据
        mModuleBinding.setCarArchivesModel(carArchivesModel);
        // 设置五维图标数据
        List<CarArchivesModel.FiveWayDiagram> diagrams = new ArrayList<>(carArchivesModel.mFiveWayDiagrams.size());
        // Rotates the list so the first entry moves to the end. Example: A, B, C, D, E becomes B,
        // C, D, E, A, and the capacity matches the full size.
        for (int i = 1; i < carArchivesModel.mFiveWayDiagrams.size(); i++) {
            diagrams.add(carArchivesModel.mFiveWayDiagrams.get(i));
        }
        diagrams.add(carArchivesModel.mFiveWayDiagrams.get(0));
        mModuleBinding.radarView.radarChart.setGraphData(diagrams);
        // The count is the full list size, so more than five entries draw more axes than the five
        // text slots show.
        mModuleBinding.radarView.radarChart.setCount(carArchivesModel.mFiveWayDiagrams.size());
        mModuleBinding.radarView.radarChart.setRadarPercent(0.74626863F);
        mModuleBinding.radarView.radarChart.animate(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds every section on the reused binding after a configuration change; the radar
        // chart stays as it was because of the once-only flag.
        displayUI();
    }

    public void postBeseenTrack() {
        if (mModuleBinding == null) {
            return;
        }
        // The exposure track fires only when WeChat info exists and tvCarIdNumber is exposed, and
        // it reuses the event id of that row's authorised click.
        if (mCarDetailsModel != null && mCarDetailsModel.mWechatVehicleInfo != null) {
            if (ViewExposureUtils.isExposed(mModuleBinding.tvCarIdNumber)) {
                new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, NewDetailCarArchivesFragment.class)
                        .setEventId("901577072790")
                        .asyncCommit();
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OneKeyLoginFailEvent event) {
        // When one-key login fails for the recorded click source, IM still starts at the recorded
        // position, as it does for a logged-out user outside the IM-login test.
        if (event != null && mCurClickLoginFrom == event.getLoginFrom()) {
            ImService.getInstance().startIm(getSafeActivity(), mCarDetailsModel.mClueId, mCurClickPos,
                    getKeyboardHelper(), "");
        }
    }
}
