/*
 * Builds the vehicle-information block of a car detail page: a header line, a three-column grid of
 * parameter cells, a horizontal strip of highlight configurations and a row of condition labels.
 * displayUI reads the detail model from the CarDetailViewModel scoped to the parent fragment. It
 * then runs setCarInfo, where calculateWidth measures the column widths before addInfos builds the
 * cells and showCareValuate lays out the labels, and after that setHighlightDriverInfo. A cell
 * click that starts IM stores its view id and position, so the login event handlers can resume the
 * IM launch after login. Event-bus registration in onLazyLoadImpl is paired with unregistration in
 * onDestroyImpl, and postBeseenTrack reports exposure of the header and of tagged cells.
 */
package com.cylavik.detail.fragment;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.login.OneKeyLoginFailEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.ui.detail.dialog.ParameterPopDialog;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.HighlightConfigItemModel;
import com.oblalor.android.network.model.detail.ParameterModel;
import com.oblalor.android.network.model.detail.WechatVehicleInfo;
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
import com.cylavik.detail.databinding.ItemCarDetailInfoConfigNewBinding;
import com.cylavik.detail.databinding.ItemCarDetailsParametersNewBinding;
import com.cylavik.detail.databinding.LayoutModuleCarInfoNewBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;
import com.mobile.base.http.util.NetworkUtil;

import common.base.Common;
import common.mvvm.view.BaseActivity;
import common.mvvm.view.ExpandFragment;
import common.utils.UiUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lifecycle work goes through ExpandFragment's *Impl hooks; the fields below are filled by
 * displayUI and read again by click handlers, login callbacks and exposure tracking.
 */
public class NewDetailCarInfoFragment extends ExpandFragment {
    /**
     * Parameter name whose cell addInfos skips unless the vehicle-risk A/B switch is on.
     */
    public static final String VEHICLE_RISK = "vehicle_risk";

    /**
     * Kept across onCreateViewImpl calls, so the same view tree and any children added to its rows
     * survive until the row methods clear them.
     */
    private LayoutModuleCarInfoNewBinding mModuleBinding;
    private CarDetailViewModel mCarDetailViewModel;
    /**
     * Null until displayUI finds a parent fragment; click handlers and login callbacks read
     * mClueId from it.
     */
    private CarDetailsModel model;

    /**
     * Running sum of measured label text widths: reset in showCareValuate, increased by
     * createView, consumed by calculateConditionPad.
     */
    private int totalWidth = 0;
    /**
     * Inner width of footerLayout (its width minus left and right padding), read when
     * showCareValuate runs.
     */
    private int mViewFeatureswidth;
    // 当前点击的来源，登录成功回调后据此恢复跳转（点击 -- 跳登录 -- 登录成功回调 -- 恢复到点击的位置）
    private int mCurClickLoginFrom = -1;
    /**
     * extend.pos of the last clicked cell, passed to startIm when the matching login event
     * arrives.
     */
    private String mCurClickPos;

    // 第一列宽度
    private float mFirstColumnWidth = 0f;
    // 第二列宽度
    private float mSecondColumnWidth = 0f;
    // 第三列宽度
    private float mThirdColumnWidth = 0f;

    /**
     * The first branch resumes a cell click: the event's source equals the view id stored by that
     * click, so IM opens with the stored position. The second branch resumes a header click that
     * asked for login with source J1. Because mCurClickLoginFrom starts at -1, only the J1 branch
     * can match before any cell is clicked, unless an event carries -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (event != null && mCurClickLoginFrom == event.mLoginFrom) {
            ImService.getInstance().startIm(getSafeActivity(), model.mClueId, mCurClickPos, getKeyboardHelper(), "");
        } else if (event != null && event.mLoginFrom == LoginSourceConfig.J1) {
            // 登录后微聊
            goHotChat();
        }
    }

    /**
     * 一键登录失败
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OneKeyLoginFailEvent event) {
        // On one-key login failure the IM launch still goes ahead for the matching click source;
        // there is no J1 branch, so a failed header login does not open the chat page.
        if (event != null && mCurClickLoginFrom == event.getLoginFrom()) {
            ImService.getInstance().startIm(getSafeActivity(), model.mClueId, mCurClickPos, getKeyboardHelper(), "");
        }
    }

    /**
     * Registering here rather than at view creation means login events are delivered only after
     * the lazy load has happened; displayUI then draws from the model.
     */
    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        EventBusService.getInstance().safeRegister(this);
        displayUI();
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated only on the first call; later calls return the same root view.
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater,
                    R.layout.layout_module_car_info_new, container, false);
        }
        return mModuleBinding.getRoot();
    }

    private void displayUI() {
        // The view model is scoped to the parent fragment, so without a parent nothing is drawn
        // and model stays as it was.
        if (getParentFragment() == null) return;
        // Returns the parent-scoped instance, so this fragment shares the detail model with any
        // other fragment using the same scope.
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        model = mCarDetailViewModel.getDetailModel();
        if (model != null) {
            // Sets the fragment as the layout's click listener variable; onClickImpl branches on
            // ll_more_params and view_features_layout.
            mModuleBinding.setClickListener(this);
            // With chat info present, a logged-out user on an auth-required vehicle is sent to
            // login (source J1), otherwise the chat page opens; the click is tracked either way.
            // Without chat info, the click is tracked and a CustomServiceEvent is posted only when
            // hot chat is enabled and the vehicle has an item name. Otherwise the click does
            // nothing.
            mModuleBinding.headerText.setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onInterceptClick(View v) {
                    // 微聊
                    WechatVehicleInfo wechatVehicleInfo = model.mWechatVehicleInfo;
                    if (wechatVehicleInfo != null) {
                        if (wechatVehicleInfo.needAuth == 1 && !UserHelper.getInstance().isLoggedIn()) {

                            Activity activity = getSafeActivity();
                            // Source J1 is what onEventMainThread(LoginEvent) matches to call
                            // goHotChat after login.
                            Common.getInstance().getService(LoginService.class).
                                loginForResultWithCode(activity, LoginSourceConfig.J1);

                        } else {
                            // 打开微聊
                            goHotChat();
                        }
                        // 微聊点击埋点
                        new CommonClickTrack(PageType.DETAIL, getSafeActivity().getClass())
                                .putParams("carid", model.mClueId)
                                .setEventId("901577072790")
                                .asyncCommit();
                    } else if (AbTestServiceImpl.getInstance().isHotChatEnabled() && isValidVehicle()) {
                        // 点击埋点
                        new CommonClickTrack(PageType.DETAIL, getSafeActivity().getClass())
                                .putParams("carid", model.mClueId)
                                .setEventId("901545645744")
                                .asyncCommit();
                        // No handler for CustomServiceEvent is in this class; another subscriber
                        // on the bus acts on it.
                        EventBusService.getInstance().post(new CustomServiceEvent());
                    }
                }
            });
            setCarInfo();
            setHighlightDriverInfo();
        }
    }

    private void goHotChat() {
        // An empty URL is passed when the model or its chat info is missing.
        Common.getInstance().getService(OpenAPIService.class).
            openWebView(getSafeActivity(), model != null && model.mWechatVehicleInfo != null ? model.mWechatVehicleInfo.hotChatUrl : "", "", "");
    }

    /**
     * Entry i belongs to column i % 3, the same rule addInfos uses to place cells. Each column
     * keeps the largest width measured for its entries, capped at 204/750 of the screen width.
     * Null entries are skipped but still use up their index, so the column assignment stays
     * aligned. The column fields are never reset, so repeated runs can only keep or widen them.
     */
    private void calculateWidth(List<ParameterModel> models) {
        // For example, a 1080 px screen gives 1080 * 204 / 750 = 293 px (integer division of
        // 293.76).
        int max_width = DisplayUtil.getScreenWidth() * 204 / 750;
        for (int i = 0; i < models.size(); i++) {
            ParameterModel parameterModel = models.get(i);
            if (parameterModel == null) {
                continue;
            }
            if (i % 3 == 0) {
                mFirstColumnWidth = Math.max(mFirstColumnWidth, getColumnWidth(mFirstColumnWidth, parameterModel));
                mFirstColumnWidth = mFirstColumnWidth > max_width ? max_width : mFirstColumnWidth;
            } else if (i % 3 == 1) {
                mSecondColumnWidth = Math.max(mSecondColumnWidth, getColumnWidth(mSecondColumnWidth, parameterModel));
                mSecondColumnWidth = mSecondColumnWidth > max_width ? max_width : mSecondColumnWidth;
            } else {
                mThirdColumnWidth = Math.max(mThirdColumnWidth, getColumnWidth(mThirdColumnWidth, parameterModel));
                mThirdColumnWidth = mThirdColumnWidth > max_width ? max_width : mThirdColumnWidth;
            }
        }
    }

    /**
     * Inflates a throwaway cell only to borrow the text paints of its label and value views, so
     * measurement uses the same text style as the real cells. Returns the largest of the input
     * width, the label width and the value width. A pop adds 18 dp to the label and value widths;
     * otherwise extend adds 10 dp to the value. Example at density 3: label 120, value 150 with a
     * pop gives max(0, 174, 204) = 204.
     */
    private float getColumnWidth(float columnWidth, ParameterModel parameterModel) {
        ItemCarDetailsParametersNewBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.item_car_details_parameters_new, null, false);

        // If inflation yields no binding, the width is returned unchanged.
        if (binding == null) return columnWidth;
        TextPaint valuePaint = binding.valueView.getPaint();
        TextPaint labelPaint = binding.labelView.getPaint();
        // 根据text计算控件大小
        float labelWidth = 0f;
        if (!TextUtils.isEmpty(parameterModel.mLabel)) {
            labelWidth = getDesiredWidth(parameterModel.mLabel, labelPaint);
            columnWidth = Math.max(columnWidth, parameterModel.mPop != null ? labelWidth + UiUtils.dpToPx(18.0F) : labelWidth);
        }
        if (!TextUtils.isEmpty(parameterModel.mValue)) {
            float width = getDesiredWidth(parameterModel.mValue, valuePaint);
            if (parameterModel.mPop != null) {
                width = width + UiUtils.dpToPx(18.0F);
            } else if (parameterModel.extend != null) {
                width = width + UiUtils.dpToPx(10.0F);
            }
            columnWidth = Math.max(columnWidth, width);
        }

        return columnWidth;
    }

    /**
     * Width of the text laid out on a single line, with no wrapping; empty or null text measures
     * 0.
     */
    private float getDesiredWidth(String text, TextPaint valuePaint) {
        if (TextUtils.isEmpty(text)) {
            return 0f;
        }
        return Layout.getDesiredWidth(text, 0, text.length(), valuePaint);
    }

    /**
     * Clears only rowTwo, the highlight strip; the parameter columns are cleared in addInfos.
     */
    private void reset() {
        mModuleBinding.rowTwo.removeAllViews();
    }

    /**
     * Clears the three column containers rowOne, rowFive and rowSix and sizes them from the
     * measured widths, then puts each cell into the column given by i % 3. Depends on
     * calculateWidth having run first.
     */
    private void addInfos(List<ParameterModel> models) {
        mModuleBinding.rowOne.removeAllViews();
        mModuleBinding.rowFive.removeAllViews();
        mModuleBinding.rowSix.removeAllViews();

        // Side margin of 68/750 of the screen width, e.g. 1080 * 68 / 750 = 97 px.
        int padding = DisplayUtil.getScreenWidth() * 68 / 750;
        LinearLayout.LayoutParams rowThreePP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowThreePP.setMargins(padding, UiUtils.dpToPx(0.0F), padding, 0);
        mModuleBinding.rowThree.setLayoutParams(rowThreePP);

        LinearLayout.LayoutParams rowOnePP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Adding 0.5 before the int cast rounds a non-negative width to the nearest pixel.
        rowOnePP.width = (int) (mFirstColumnWidth + 0.5f);
        mModuleBinding.rowOne.setLayoutParams(rowOnePP);
        LinearLayout.LayoutParams rowFivePP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowFivePP.width = (int) (mSecondColumnWidth + 0.5f);
        // The width left after both side margins and the three rounded columns is split in half
        // and placed on each side of the middle column. Example on 1080 px with all columns at the
        // 293 cap: (1080 − 194 − 879) / 2 = 3.
        int spacing = (DisplayUtil.getScreenWidth() - padding * 2 - (int) (mFirstColumnWidth + 0.5f) - (int) (mSecondColumnWidth + 0.5f) - (int) (mThirdColumnWidth + 0.5f)) / 2;
        rowFivePP.setMargins(spacing, 0, spacing, 0);
        mModuleBinding.rowFive.setLayoutParams(rowFivePP);
        LinearLayout.LayoutParams rowSixPP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowSixPP.width = (int) (mThirdColumnWidth + 0.5f);
        mModuleBinding.rowSix.setLayoutParams(rowSixPP);

        for (int i = 0; i < models.size(); i++) {
            final ParameterModel parameter = models.get(i);
            // Skipped entries still use up their index, so later cells stay in the column that
            // calculateWidth measured for them.
            if (parameter == null
                    || (!TextUtils.isEmpty(parameter.mName) && parameter.mName.equals(VEHICLE_RISK) && !AbTestServiceImpl.getInstance().isVehicleRiskEnabled())) {
                continue;
            }
            ItemCarDetailsParametersNewBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.item_car_details_parameters_new, null, false);

            if (binding != null) {
                // Cells with extend take a server-sent color, others common black.
                if (parameter.extend != null) {
                    // 后端可能会下发空值，需要进行容错处理
                    int color = getResource().getColor(R.color.main_color);
                    try {
                        if (!TextUtils.isEmpty(parameter.extend.color)) {
                            color = Color.parseColor(parameter.extend.color.trim());
                        }
                    } catch (Exception e) {
                        DLog.e("NewDetailCarInfoFragment", e.getMessage());
                    }
                    binding.valueView.setTextColor(color);
                } else {
                    binding.valueView.setTextColor(getResource().getColor(R.color.common_black));
                }
                binding.setParameterModel(parameter);
                // A cell with a pop shows the pop dialog. A cell with extend tracks its event id,
                // stores the click source and position, then opens IM directly or through login. A
                // cell with neither does nothing on click.
                binding.container.setOnClickListener(new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View v) {
                        // 跳浮层
                        if (parameter.mPop != null) {
                            ParameterPopDialog popDialog = new ParameterPopDialog(getSafeActivity(), parameter.mPop);
                            popDialog.show();
                        } else if (parameter.extend != null) {
                            // 跳im
                            if (!TextUtils.isEmpty(parameter.extend.eventId)) {
                                // im点击埋点
                                CommonClickTrack commonClickTrack = new CommonClickTrack(PageType.DETAIL, NewDetailCarInfoFragment.class);
                                commonClickTrack.setEventId(parameter.extend.eventId).asyncCommit();
                            }
                            // 跳im前记录当前信息，登录成功回调继续跳转
                            mCurClickLoginFrom = v.getId();
                            // The clicked view's id, stored just above, becomes the login source;
                            // the LoginEvent handler compares against it to resume this IM launch.
                            mCurClickPos = parameter.extend.pos;
                            // When logged out and jump-login is enabled, only a
                            // NewCarDetailPageFragment parent starts the login; any other parent
                            // type leaves the click without effect. When jump-login is disabled,
                            // IM opens without login.
                            if (!UserHelper.getInstance().isLoggedIn()) {
                                // ab test 控制是否走跳转登录流程
                                if (AbTestServiceImpl.getInstance().isJumpLoginEnabled()) {
                                    Fragment parent = getParentFragment();
                                    if (parent instanceof NewCarDetailPageFragment) {
                                        ((NewCarDetailPageFragment) parent).appointJumpLoginActivity(mCurClickLoginFrom);
                                    }
                                } else {
                                    ImService.getInstance().startIm(getSafeActivity(), model.mClueId,
                                            mCurClickPos,
                                            getKeyboardHelper(), "");
                                }
                            } else {
                                ImService.getInstance().startIm(getSafeActivity(), model.mClueId,
                                        mCurClickPos,
                                        getKeyboardHelper(), "");
                            }
                        }
                    }
                });
                // 绑定ParameterModel，用于埋点查找
                binding.getRoot().setTag(parameter);
                // Same i % 3 rule as calculateWidth, so each cell lands in the column sized for
                // it.
                if (i % 3 == 0) {
                    mModuleBinding.rowOne.addView(binding.getRoot());
                } else if (i % 3 == 1) {
                    mModuleBinding.rowFive.addView(binding.getRoot());
                } else {
                    mModuleBinding.rowSix.addView(binding.getRoot());
                }
            }
        }
    }

    /**
     * Runs only with a non-empty clue id. Missing voice or A/B data is sent as 0 or "0". The
     * fragment resolved through ARouter is added as a sub-fragment only when the host activity is
     * a BaseActivity.
     */
    private void startNewConfigPage() {
        if (model != null && !TextUtils.isEmpty(model.mClueId)) {
            Bundle args = new Bundle();
            args.putString("key_clue_id", model.mClueId);
            args.putString("key_phone", model.mPhone);
            args.putString("key_phone_type", model.mPhoneType);
            args.putInt("ppt_show",
                    model.mServiceCallVoiceModel == null ? 0 : model.mServiceCallVoiceModel.mViewType);
            args.putString("ppt_car_type", model.mServiceCallVoiceModel == null ? "0" : model.mServiceCallVoiceModel.mCarType);
            args.putString("key_im_ab_test", (model.mAbTest == null || TextUtils.isEmpty(model.mAbTest.mImAbTest)) ? "0" : model.mAbTest.mImAbTest);
            Postcard configPostcard = ARouter.getInstance().build("/detail/new/confige");
            configPostcard.with(args);
            ExpandFragment configFragment = (ExpandFragment) configPostcard.navigation();
            if (getSafeActivity() instanceof BaseActivity) {
                ((BaseActivity)getSafeActivity()).addSubFragment(null, configFragment);
            }
        }
    }

    /**
     * The more-params entry opens the config page only when the network is connected, while the
     * features entry opens it unconditionally. Every id returns true.
     */
    @Override
    public boolean onClickImpl(View v) {
        int id = v.getId();
        if (id == R.id.ll_more_params) {
            if (NetworkUtil.isNetworkConnected(getContext())) {
                // 车辆档案埋点
                CommonClickTrack configTrack = new CommonClickTrack(PageType.DETAIL, getSafeActivity().getClass());
                configTrack.setEventId("901545643175").asyncCommit();

                startNewConfigPage();

            }
        } else if (id == R.id.view_features_layout) {
            // 车辆档案埋点
            CommonClickTrack configTrack = new CommonClickTrack(PageType.DETAIL, getSafeActivity().getClass());
            configTrack.setEventId("901545643174").asyncCommit();
            startNewConfigPage();
        }
        return true;
    }

    @Override
    public void onRefreshImpl() {
        // A refresh rebuilds everything from the current view-model data; the rows are cleared
        // before cells are added again, so they are not duplicated.
        displayUI();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // Pairs with safeRegister in onLazyLoadImpl.
        EventBusService.getInstance().safeUnregister(this);
    }

    /**
     * Draws the grid when parameters exist, shows rowFour only when mShowConfig is 1, chooses the
     * header text, then lays out the condition labels.
     */
    private void setCarInfo() {
        if (!Utils.isListEmpty(model.mParameters)) {
            calculateWidth(model.mParameters);
            addInfos(model.mParameters);
        }

        // Any value other than 1 hides rowFour.
        mModuleBinding.rowFour.setVisibility(model.mShowConfig == 1 ? View.VISIBLE : View.GONE);
        // 设置标题
        if (model.mWechatVehicleInfo != null && !TextUtils.isEmpty(model.mWechatVehicleInfo.description)) {
            // A non-empty chat description wins; the icon URL is bound as the title and a right
            // arrow is added.
            mModuleBinding.headerText.setText(model.mWechatVehicleInfo.description);
            mModuleBinding.setTitle(model.mWechatVehicleInfo.iconUrl);
            mModuleBinding.headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
        } else {
            // Without a chat description, the vehicle item name with an arrow is used when hot
            // chat is enabled and the name exists; otherwise the clue-id text is shown without an
            // arrow.
            if (AbTestServiceImpl.getInstance().isHotChatEnabled()) {
                if (isValidVehicle()) {
                    mModuleBinding.headerText.setText(model.mDetailBottom.mVehicleInfo.mItemName);
                    mModuleBinding.headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
                } else {
                    mModuleBinding.headerText.setText("车源号HC-" + model.mClueId);
                    mModuleBinding.headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            } else {
                mModuleBinding.headerText.setText("车源号HC-" + model.mClueId);
                mModuleBinding.headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        showCareValuate();
    }

    /**
     * True only when every link down to mItemName is non-null and the name is non-empty.
     */
    private boolean isValidVehicle() {
        return model != null && model.mDetailBottom != null && model.mDetailBottom.mVehicleInfo != null
                && !TextUtils.isEmpty(model.mDetailBottom.mVehicleInfo.mItemName);
    }

    /**
     * Shows the divider and scroll strip only when highlight items exist, rebuilding rowTwo from
     * scratch each time. If binding an item fails, the method returns with the items added so far
     * left in place.
     */
    private void setHighlightDriverInfo() {
        List<HighlightConfigItemModel> models = model.mHighlightConfigs;
        if (models != null && models.size() > 0) {
            mModuleBinding.divider.setVisibility(View.VISIBLE);
            mModuleBinding.scrollView.setVisibility(View.VISIBLE);

            models = model.mHighlightConfigs;
            reset();
            for (int i = 0; i < models.size(); i++) {
                View view = LayoutInflater.from(getSafeActivity()).inflate(R.layout.item_car_detail_info_config_new, null);
                ItemCarDetailInfoConfigNewBinding binding = DataBindingUtil.bind(view);
                if (binding == null) {
                    return;
                }

                HighlightConfigItemModel item = models.get(i);
                binding.iconView.setImageURI(Uri.parse(item.mImage));
                binding.descView.setText(item.mTitle);
                binding.addView.setVisibility(item.mIsAdd == 1 ? View.VISIBLE : View.GONE);
                // 每项左侧留 20 间隔，最后一项右侧也留 20 间隔
                if (i == (models.size() - 1)) {
                    // Each item gets 20 dp on its left and the last one also gets 20 dp on its
                    // right, so the scrolled strip ends with the same gap it starts with.
                    view.setPadding(DisplayUtil.dipToPx(getSafeActivity(), 20.0F), 0, DisplayUtil.dipToPx(getSafeActivity(), 20.0F), 0);
                } else {
                    view.setPadding(DisplayUtil.dipToPx(getSafeActivity(), 20.0F), 0, 0, 0);
                }
                mModuleBinding.rowTwo.addView(view);
            }
        } else {
            mModuleBinding.divider.setVisibility(View.GONE);
            mModuleBinding.scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the footer when there are no condition features. Otherwise it rebuilds the labels and
     * spreads them across the footer's inner width.
     */
    private void showCareValuate() {
        if (model.mVehicleConditionFeatures == null || model.mVehicleConditionFeatures.isEmpty()) {
            mModuleBinding.footerLayout.setVisibility(View.GONE);
        } else {
            mViewFeatureswidth = mModuleBinding.footerLayout.getWidth() - mModuleBinding.footerLayout.getPaddingLeft() - mModuleBinding.footerLayout.getPaddingRight();
            // Labels are cleared and totalWidth is reset first, so calling this again rebuilds the
            // set.
            mModuleBinding.footerLayout.removeAllViews();
            totalWidth = 0;
            for (int i = 0; i < model.mVehicleConditionFeatures.size(); i++) {
                TextView textView = createView(model.mVehicleConditionFeatures.get(i));
                mModuleBinding.footerLayout.addView(textView);
            }
            calculateConditionPad();
        }
    }

    private void calculateConditionPad() {
        // 只有一项时无需设置间隔
        if (model.mVehicleConditionFeatures.size() <= 1) {
            return;
        }
        // Leftover width split over the gaps between labels: inner width 900, total text 600 and 4
        // labels give 300 / 3 = 100 px of right padding on each label but the last.
        int spacing = (mViewFeatureswidth - totalWidth) / (model.mVehicleConditionFeatures.size() - 1);
        // 最后一个不需要设置右侧间隔
        for (int i = 0; i < mModuleBinding.footerLayout.getChildCount() - 1; i++) {
            View childAt = mModuleBinding.footerLayout.getChildAt(i);
            if (childAt instanceof TextView) {
                ((TextView) childAt).setPadding(0, 0, spacing, 0);
            }
        }
    }

    /**
     * Adds the label's measured text width to totalWidth as a side effect, so it must run after
     * totalWidth is reset and before calculateConditionPad.
     */
    private TextView createView(String text) {
        TextView label = new TextView(getSafeActivity());
        label.setText(text);
        // Labels take the footer's current height.
        label.setHeight(mModuleBinding.footerLayout.getHeight());
        label.setTextSize(14);
        label.setTextColor(getResources().getColor(R.color.common_sub_title));
        label.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        int singleTextWidth = DisplayUtil.getTextWidth(label.getPaint(), text);
        totalWidth += singleTextWidth;

        return label;
    }

    /**
     * 曝光埋点
     */
    public void postBeseenTrack() {
        // Returns early when the view was never created. The header is tracked only when chat info
        // exists, using the same event id as its click.
        if (mModuleBinding == null) {
            return;
        }
        if (model != null && model.mWechatVehicleInfo != null) {
            if (ViewExposureUtils.isViewExposed(mModuleBinding.headerText)) {
                new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, NewDetailCarInfoFragment.class)
                    .setEventId("901577072790")
                    .asyncCommit();
            }
        }

        // Each column reports its cells only when the column itself is exposed.
        if (ViewExposureUtils.isViewExposed(mModuleBinding.rowOne)) {
            trackChildren(mModuleBinding.rowOne);
        }

        if (ViewExposureUtils.isViewExposed(mModuleBinding.rowFive)) {
            trackChildren(mModuleBinding.rowFive);
        }

        if (ViewExposureUtils.isViewExposed(mModuleBinding.rowSix)) {
            trackChildren(mModuleBinding.rowSix);
        }
    }

    /**
     * 曝光埋点事件
     * @param viewGroup
     */
    private void trackChildren(ViewGroup viewGroup) {
        // Reads the ParameterModel tag set in addInfos; only cells with extend, a non-empty event
        // id and mBeSeen equal to 1 are reported.
        if (viewGroup == null || viewGroup.getChildCount() <= 0) {
            return;
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view == null || view.getTag() == null || !(view.getTag() instanceof ParameterModel)) {
                continue;
            }
            ParameterModel itemModel = (ParameterModel) view.getTag();
            if (itemModel != null && itemModel.extend != null
                    && !TextUtils.isEmpty(itemModel.extend.eventId) && itemModel.mBeSeen == 1) {
                CommonBeseenTrack track = new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, NewDetailCarInfoFragment.class);
                track.setEventId(itemModel.extend.eventId).asyncCommit();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds for the new configuration with the current screen width; column widths are
        // taken as the max against the values kept from earlier runs.
        displayUI();
    }

}
