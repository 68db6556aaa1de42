package com.cylavik.home.flutter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.beetle.mp.bsal.api.IAppBadgeService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.badge.RepositoryGetMarkUnread;
import com.torsavex.beetle.mp.bsl.badge.model.MessageCenterData;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewHomeTitleBarLayoutBinding;
import com.cylavik.home.entry.ChannelData;
import com.cylavik.home.entry.ThemeConfig;
import com.cylavik.home.helper.AiC1EntranceDataHelper;
import com.cylavik.home.helper.AiC1Result;
import com.cylavik.home.helper.DataRecordHelper;
import com.cylavik.home.view.TitleBarView;
import com.cylavik.im.model.comm.account.IMLibManager;

import java.util.List;

/**
 * 首页TitleBarView
 * 负责顶部搜索栏区域
 */
public class HomeTitleBarView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private ViewHomeTitleBarLayoutBinding binding;

    private ChannelData.Item channelItem;
    private ThemeConfig.Item themeItem;
    private ChannelData.TopAiEntrance topAiEntrance;
    private String entranceType;
    private GrowthService.HomeFloorVosItemModel newcomersModel;



    public HomeTitleBarView(Context context) {
        super(context);
        initView(context);
    }

    public HomeTitleBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeTitleBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * resumeSearch unregisters the bus, and pauseSearch refreshes the hot words.
     */
    public void resumeSearch() {
        binding.searchView.unregisterBus();
    }

    public void refreshMessageBadge() {
        boolean isLogin = Common.getService(UserService.class).getUserData().isLogin();
        // A logged-out user always has the badge hidden, and no unread request is made.
        if (!isLogin) {
            binding.tvPoint.setVisibility(GONE);
            return;
        }
        if (titleBarModel != null && titleBarModel.isIm()) {
            // The AB key decides the last request argument: "1" when the key is present, "0" when
            // it is not.
            boolean isAB = Common.getService(IABService.class).containsAbKey("message_center_upgrade");
            // 消息中心小红点
            new RepositoryGetMarkUnread().fetchMarkUnread(messageCenterLiveData, "1",
                    Common.getService(UserService.class).getUserData().newUserId,
                    IMLibManager.getInstance().getUid(), isAB ? "1" : "0");
        }
    }

    public void pauseSearch() {
        binding.searchView.refreshHotWords();
    }


    public void bindData(@NonNull ChannelData channelData, int titleBarPadding, boolean isSelfTiled, boolean isAgeTab) {
        // A padding of zero or less falls back to 16dp, the same value initView sets.
        if (titleBarPadding <= 0) {
            titleBarPadding = 16;
        }
        setPadding(ScreenUtil.dip2px((float) titleBarPadding), 0, 0, 0);
        titleBarModel = channelData.getTitleBarModule();
        // The number of home tabs, with null counted as 0, is passed to the selection. A null
        // result clears both the entrance and its type, so neither the ai nor the c1 slot shows.
        AiC1Result aiC1Result = AiC1EntranceDataHelper.INSTANCE.selectEntrance(
                channelData.getHomeTabs() == null ? 0 : channelData.getHomeTabs().size(),
                false,
                channelData.getTopEntrance(),
                channelData.getC1CarEntrance());
        if (aiC1Result != null) {
            topAiEntrance = aiC1Result.getData();
            entranceType = aiC1Result.getType();
        } else {
            topAiEntrance = null;
            entranceType = null;
        }
        // The status bar padding is applied when there are no tabs or only one tab.
        applyStatusBarPadding(
                channelData.getHomeTabs() == null ||
                channelData.getHomeTabs().size() <= 1);
        binding.searchView.bindTitleBarModule(channelData);
        binding.searchView.setClickTabName("精选");
        // The entrance is refreshed after it has been stored above, because getEntranceIcons reads
        // topAiEntrance and entranceType.
        refreshAiAndC1Entrances();
        refreshMessageBadge();
    }

    public void updateNewcomers(GrowthService.HomeFloorVosItemModel model, boolean needJump) {
        newcomersModel = model;
        // Visibility is read before the layout is changed. Later branches compare against this
        // saved value, not against the state after setVisibility(VISIBLE) below.
        boolean isNewcomersViewVisible = binding.layoutNewcomers.getVisibility() == VISIBLE;
        if (model == null) {
            if (isNewcomersViewVisible) {
                int width = ScreenUtil.dip2px(34f);
                // Hiding runs from 34dp down to 0. The end action sets the icon alpha back to 1
                // and then sets GONE, so the next show starts from full alpha.
                createWidthAnimator(width, 0, valueAnimator -> expandNewcomersFrame(width, valueAnimator), this::hideNewcomersView).start();
            } else {
                binding.layoutNewcomers.setVisibility(GONE);
            }
        } else {
            int width = ScreenUtil.dip2px(34f);
            // The show exposure is reported only when the view was not visible before, so repeated
            // updates of a shown entry don't report it again.
            if (binding.layoutNewcomers.getVisibility() != VISIBLE) {
                // 曝光打点
                trackNewcomersShow();
            }
            binding.layoutNewcomers.setVisibility(VISIBLE);
            refreshNewcomersIcon();
            ViewGroup.LayoutParams params = binding.layoutNewcomers.getLayoutParams();
            // If the view was already visible, its width is set straight to 34dp with no
            // animation. Otherwise the width starts at 0 and grows, so the entry slides in.
            if (isNewcomersViewVisible) {
                params.width = width;
                binding.layoutNewcomers.setLayoutParams(params);
            } else {
                params.width = 0;
                binding.layoutNewcomers.setLayoutParams(params);
                createWidthAnimator(0, width, valueAnimator -> collapseNewcomersFrame(width, valueAnimator), this::resetNewcomersIconAlpha).start();
            }
            // The newcomers page is opened automatically only when the caller asks for it and the
            // model's needShow equals 1. It is posted to the icon view, so the screen position
            // read in openNewcomersH5 comes after layout.
            if (needJump && model.needShow == 1) {
                //需要唤起新人的H5页面
                binding.ivNewcomers.post(this::trackAndOpenNewcomers);
            }
        }
    }

    public void onCityChanged() {
        refreshCityName();
    }


    @Override
    public void onClick(View view) {
        String mti;
        if (view.getId() == R.id.cityLl) {
            //切换城市
            mti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "top", "city", "");
            openCityPicker(mti);

            TrackingHelper.track(
                    new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.INDEX_HOME_H5.getName(), "", HomeTitleBarView.class.getSimpleName())
                            .put("ca_city",
                                    Common.getService(CityService.class).getCityShowType())
                            .setMti(mti)
                            .getParams()
            );
        } else if (view.getId() == R.id.rightRL) {
            //打开消息中心
            mti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "top", "msg", "");
            if (titleBarModel != null && !TextUtils.isEmpty(titleBarModel.getRightBtnLink())) {
                Common.getService(OpenAPIService.class).openNativePage(
                        context,
                        titleBarModel.getRightBtnLink(),
                        "", "", mti);
            }

            TrackingHelper.track(
                    new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.INDEX_HOME_H5.getName(), "", HomeTitleBarView.class.getSimpleName())
                            .setMti(mti)
                            .getParams()
            );
        } else if (view.getId() == R.id.ivNewcomers) {
            trackNewcomersClick();
            openNewcomersH5(null);
        }
    }

    private void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_home_title_bar_layout, this, true);
        applyStatusBarPadding(true);
        binding.cityLl.setOnClickListener(this);
        binding.rightRL.setOnClickListener(this);
        binding.ivNewcomers.setOnClickListener(this);
        // This listener guards against repeated taps. Each handler opens a landing page only when
        // the stored entrance type matches its slot.
        binding.ivAi.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                openEntranceLanding(true);
            }
        });
        binding.c1ClickArea.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                openEntranceLanding(false);
            }
        });
        setPadding(ScreenUtil.dip2px(16f), 0, 0, 0);
        observeMessageCenter();
        refreshCityName();
        applySearchPadding();
        // Both items are still null here, so the constructor applies the default theme branch,
        // including the green border.
        applyTheme(channelItem, themeItem);
    }

    private void refreshNewcomersIcon() {
        // A missing theme or a missing isLight value counts as themeType 1. Only an explicit 0
        // picks the white icons and text.
        Integer light = themeItem != null ? themeItem.isLight() : null;
        int themeType = light != null ? light : 1;
        if (newcomersModel != null) {
            String icon = "";
            try {
                // The map key is chosen by theme: themeType 0 uses the light icon key, and
                // anything else uses the default key. If the lookup fails, icon stays empty and
                // Glide shows the error drawable.
                icon = (String) newcomersModel.getOtherMap().get(themeType == 0 ? "mcDefaultLightIcon" : "mcDefaultIcon");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Glide.with(context)
                    .load(icon)
                    .placeholder(themeType == 0 ? R.drawable.icon_home_newcomers_white : R.drawable.icon_home_newcomers)
                    .error(themeType == 0 ? R.drawable.icon_home_newcomers_white : R.drawable.icon_home_newcomers)
                    .into(binding.ivNewcomers);
        }
        if (newcomersModel != null) {
             String title = !TextUtils.isEmpty(newcomersModel.title) ? newcomersModel.title : "";
            binding.tvNewcomers.setText(title);
            binding.tvNewcomers.setTextColor(ContextCompat.getColor(context, themeType == 0 ? R.color.white : R.color.rgb_5f6670));
        }
        binding.searchSplitLine.setBackgroundColor(Color.parseColor(themeType == 0 ? "#FFFFFF" : "#979797"));
    }

    private void trackAndOpenNewcomers() {
        Runnable pa = new Runnable() {
            @Override
            public void run() {
                recordNewcomersExposure();
            }
        };
        openNewcomersH5(pa);
        TrackingHelper.reportStats(
                new ITrackingService.ParamsBuilder()
                        .setMti(
                                MtiTrackCarExchangeConfig.buildPageMti("app_index", "nu_vip_page",
                                        "", "")
                        )
                        .put("ilk", "1")
                        .put("tag_name", "搜索_新人专享")
                        .setPageInfo(
                                PageType.INDEX_HOME_H5.getName(), "app_index", TitleBarView.class.getName()
                        )
                        .getParams()
        );
    }

    private void trackNewcomersShow() {
        TrackingHelper.reportStats(
                new ITrackingService.ParamsBuilder()
                        .setMti(
                                getNewcomersMti()
                        )
                        .setPageInfo(
                                PageType.INDEX_HOME_H5.getName(),
                                "app_index",
                                HomeTitleBarView.class.getName())
                        .getParams()
        );
    }

    private void trackNewcomersClick() {
        TrackingHelper.track(
                new ITrackingService.ParamsBuilder()
                        .setMti(
                                getNewcomersMti()
                        )
                        .setPageInfo(
                                PageType.INDEX_HOME_H5.getName(),
                                "app_index",
                                HomeTitleBarView.class.getName())
                        .getParams()
        );
    }


    private ChannelData.TitleBarModel titleBarModel;
    private final MutableLiveData<Resource<Model<MessageCenterData>>> messageCenterLiveData = new MutableLiveData<>();

    private void applySearchPadding() {
        float padding = 4f;
        binding.searchView.setPadding(0, ScreenUtil.dip2px(padding), ScreenUtil.dip2px(padding), ScreenUtil.dip2px(padding));
    }

    private String getNewcomersMti() {
        return MtiTrackCarExchangeConfig.buildPageMti("app_index", "top", "new_user", "");
    }

    private void applyGreenSearchBorder() {
        applySearchBorder("#00B33C", 3);
    }

    private void refreshCityName() {
        String cityName = Common.getService(CityService.class).getHotCityName();
        binding.setCityName(cityName);
    }

    private void refreshAiAndC1Entrances() {
        String[] aiData = getEntranceIcons(true);
        // An empty icon url clears the ai icon. The ai exposure is reported only when an icon is
        // set, and it is reported again each time this method runs.
        if (aiData == null || aiData.length <= 1 || TextUtils.isEmpty(aiData[0])) {
            binding.setAiIconUrl("");
        } else {
            binding.setAiIconUrl(aiData[0]);
            String aiMti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "top", "ai", "");
            TrackingHelper.reportStats(
                    new ITrackingService.ParamsBuilder()
                            .setMti(aiMti)
                            .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", HomeTitleBarView.class.getName())
                            .getParams());
        }

        String[] c1Data = getEntranceIcons(false);
        // With no c1 entrance, the c1 group and the right text are hidden and the badge moves down
        // 5dp. The else branch sets topMargin back to 0.
        if (c1Data == null || c1Data.length <= 1 || TextUtils.isEmpty(c1Data[0])) {
            binding.setC1IconUrl("");
            binding.groupC1Layout.setVisibility(GONE);
            binding.tvSdv.setVisibility(GONE);
            try {
                // The cast assumes tvPoint sits in a ConstraintLayout. If the cast fails, the
                // exception is ignored and the margin is not changed.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.tvPoint.getLayoutParams();
                params.topMargin = ScreenUtil.dip2px(5f);
                binding.tvPoint.setLayoutParams(params);
            } catch (Exception ignore) {
            }
            binding.tvNewcomers.setVisibility(GONE);
        } else {
            binding.setC1IconUrl(c1Data[0]);
            String c1Mti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "identity_turn",
                    "identity_turn_search", "");
            ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder()
                    .setMti(c1Mti)
                    .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", HomeTitleBarView.class.getName());

            // A phone number is added as "type" only when one is present.
            String phoneNumber = Common.getService(IUserService.class).getPhoneNumber();
            if (!TextUtils.isEmpty(phoneNumber)) {
                paramsBuilder.put("type", phoneNumber);
            }
            TrackingHelper.reportStats(paramsBuilder.getParams());
            binding.groupC1Layout.setVisibility(VISIBLE);
            try {
                Glide.with(context)
                        .load(c1Data[0])
                        .into(binding.ivC1Icon);
                binding.tvC1Text.setText(c1Data[1]);
            } catch (Exception ignore) {
            }
            binding.tvSdv.setVisibility(VISIBLE);
            try {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.tvPoint.getLayoutParams();
                params.topMargin = 0;
                binding.tvPoint.setLayoutParams(params);
            } catch (Exception ignore) {
            }
            binding.tvNewcomers.setVisibility(VISIBLE);
        }
    }

    private void observeMessageCenter() {
        // observeForever is not tied to a lifecycle, so this observer stays attached for as long
        // as the LiveData exists.
        messageCenterLiveData.observeForever(new BaseObserver<Resource<Model<MessageCenterData>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<MessageCenterData>> resource) {
                // Only a resource with status 2 and a non-null model and data updates the badge.
                // Other states leave the badge as it was.
                if (resource != null && resource.model != null && resource.status == 2) {
                    MessageCenterData data = resource.model.data;
                    if (data == null) {
                        return;
                    }
                    // The badge shows when the unread type is nonzero. Empty content gives a 10dp
                    // dot. One character gives a 12dp circle. Longer content wraps with padding on
                    // a pill background.
                    boolean isvalNum = data.getMarkUnreadType() != 0;
                    binding.tvPoint.setVisibility(isvalNum ? VISIBLE : GONE);
                    if (isvalNum) {
                        ViewGroup.LayoutParams layoutParams = binding.tvPoint.getLayoutParams();
                        if (TextUtils.isEmpty(data.getMarkUnreadContent())) {
                            layoutParams.height = ScreenUtil.dip2px(10f);
                            layoutParams.width = ScreenUtil.dip2px(10f);
                            binding.tvPoint.setPadding(0, 0, 0, 0);
                            binding.tvPoint.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_title_bar_point));
                        } else {
                            // The app icon badge is updated only when there is unread content
                            // text.
                            Common.getService(IAppBadgeService.class).updateBadge(data.getMarkUnreadContent());
                            if (data.getMarkUnreadContent().length() > 1) {
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                binding.tvPoint.setPadding(ScreenUtil.dip2px(3f), ScreenUtil.dip2px(1f), ScreenUtil.dip2px(3f), ScreenUtil.dip2px(1f));
                                binding.tvPoint.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_titlebar_unread_num));
                            } else {
                                layoutParams.height = ScreenUtil.dip2px(12f);
                                layoutParams.width = ScreenUtil.dip2px(12f);
                                binding.tvPoint.setPadding(0, 0, 0, 0);
                                binding.tvPoint.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_title_bar_point));
                            }
                        }
                        binding.tvPoint.setLayoutParams(layoutParams);
                        binding.tvPoint.setText(data.getMarkUnreadContent());
                    }
                }
            }
        });
    }

    private void bindSearchItem(ChannelData.Item channelItem) {
        binding.searchView.bindChannelData(channelItem);
    }

    private void hideNewcomersView() {
        binding.ivNewcomers.setAlpha(1.0f);
        binding.layoutNewcomers.setVisibility(GONE);
    }

    private void resetNewcomersIconAlpha() {
        binding.ivNewcomers.setAlpha(1.0f);
    }

    private void recordNewcomersExposure() {
        boolean canExposure = newcomersModel != null && newcomersModel.getRecordShow() == 1;
        if (canExposure) {
            DataRecordHelper.INSTANCE.recordTabShow(getContext(), newcomersModel.getComponentName());
        }
    }

    private ValueAnimator createWidthAnimator(int start, int end,
                                              ValueAnimator.AnimatorUpdateListener updateListener,
                                              Runnable endAction) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        // Both width animations run for 300 ms on a linear curve, so the width and the icon alpha
        // change at the same steady rate.
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(updateListener);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The end action runs only when the animation ends. Cancel and repeat do nothing,
                // so the hide or alpha reset depends on the animator reaching onAnimationEnd.
                if (endAction != null) {
                    endAction.run();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        return valueAnimator;
    }

    private void openNewcomersH5(Runnable action) {
        if (newcomersModel != null) {
            String url = "";
            // getOtherMap() may be null or hold a value that is not a String. The exception is
            // caught, and url stays empty, so nothing opens.
            try {
                url = (String) newcomersModel.getOtherMap().get("url");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Nothing happens without a url. In that case the exposure action is not run either,
            // so exposure is only recorded when the page is actually opened.
            if (!TextUtils.isEmpty(url)) {
                // 曝光打点
                if (action != null) {
                    action.run();
                }
                // 打开页面
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                // The page is sent a point 11dp right of and below the icon's top-left corner on
                // screen. For example, an icon at (300, 80) with 11dp equal to 33 px gives pointX
                // 333 and pointY 113.
                int[] position = new int[2];
                binding.ivNewcomers.getLocationOnScreen(position);
                int size = ScreenUtil.dip2px(11f);
                bundle.putInt("pointX", position[0] + size);
                bundle.putInt("pointY", position[1] + size);
                Common.getService(OpenAPIService.class).invokeService("/h5/index/newComers", bundle);
            }
        }
    }

    public void applyStatusBarPadding(boolean isFirstTab) {
        // 当前tab第一个，同时状态栏透明的情况，需要设置statusBar的高度作为padding
        int statusBarHeight = isFirstTab && StatusBarUtil.isTranslucentSupported() ? StatusBarUtil.getStatusBarHeight() : 0;
        binding.llRoot.setPadding(0, statusBarHeight, 0, 0);
    }

    public void applyTheme(ChannelData.Item channelItem, ThemeConfig.Item themeItem) {
        // Any exception while theming is swallowed, including a bad color string in
        // Color.parseColor. The steps before it stay applied and the rest are skipped.
        try {
            this.themeItem = themeItem;
            this.channelItem = channelItem;
            Integer light = themeItem == null ? null : themeItem.isLight();
            int themeType = light == null ? 1 : light;

            refreshNewcomersIcon();
            refreshAiAndC1Entrances();
            bindSearchItem(channelItem);
            // A channel that is not the all-page and has no search bar info hides the whole bar. A
            // null channel keeps it visible.
            if (channelItem != null && !channelItem.isHomeAllPage() && channelItem.getSearchBarInfo() == null) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
            binding.cityNameTv.setTypeface(null, Typeface.BOLD);
            if (themeItem != null && themeItem.getThemeConf() != null && themeItem.getThemeConf().getTitleBar() != null) {
                ThemeConfig.TitleBarTheme themeInfo = themeItem.getThemeConf().getTitleBar();

                binding.sdv.getHierarchy().setPlaceholderImage(themeType == 0 ? R.drawable.icon_title_bar_message_white : R.drawable.icon_title_bar_message);
                binding.tvSdv.setTextColor(ContextCompat.getColor(context, themeType == 0 ? R.color.white : R.color.rgb_5f6670));
                binding.tvC1Text.setTextColor(ContextCompat.getColor(context, themeType == 0 ? R.color.white : R.color.rgb_5f6670));
                binding.sdvArrow.getHierarchy().setPlaceholderImage(getCityArrowIcon(themeType));
                binding.searchView.applyTheme(themeItem);

                if (!TextUtils.isEmpty(themeInfo.getCityNameTextColor())) {
                    binding.cityNameTv.setTextColor(Color.parseColor(themeInfo.getCityNameTextColor()));
                }
                if (!TextUtils.isEmpty(themeInfo.getRightIcon())) {
                    binding.sdv.setImageURI(themeInfo.getRightIcon());
                } else {
                    binding.sdv.setImageURI("");
                }
                if (!TextUtils.isEmpty(themeInfo.getCityArrowIcon())) {
                    binding.sdvArrow.setImageURI(themeInfo.getCityArrowIcon());
                }
                // The configured border is applied only when it has both a color and a positive
                // width. Otherwise the border set earlier stays.
                if (!TextUtils.isEmpty(themeInfo.getSearchBorderColor()) && themeInfo.getSearchBorderWidth() > 0) {
                    applySearchBorder(themeInfo.getSearchBorderColor(), themeInfo.getSearchBorderWidth());
                }
                if (themeInfo.getMessageBadgeBg() != null && "color".equals(themeInfo.getMessageBadgeBg().getType())
                        && !TextUtils.isEmpty(themeInfo.getMessageBadgeBg().getValue())) {
                    // A "color" badge background replaces the drawable with a plain oval in that
                    // color.
                    ShapeDrawable pointBg = new ShapeDrawable(new OvalShape());
                    pointBg.getPaint().setColor(Color.parseColor(themeInfo.getMessageBadgeBg().getValue()));
                    binding.tvPoint.setBackground(pointBg);
                }
                if (!TextUtils.isEmpty(themeInfo.getMessageBadgeTextColor())) {
                    binding.tvPoint.setTextColor(Color.parseColor(themeInfo.getMessageBadgeTextColor()));
                }
            } else if (themeItem == null) {
                binding.sdv.getHierarchy().setPlaceholderImage(R.drawable.icon_title_bar_message);
                binding.tvSdv.setTextColor(ContextCompat.getColor(context, R.color.rgb_5f6670));
                binding.tvC1Text.setTextColor(ContextCompat.getColor(context, R.color.rgb_5f6670));
                binding.sdvArrow.getHierarchy().setPlaceholderImage(getCityArrowIcon(1));
                binding.searchView.applyTheme(null);
                binding.cityNameTv.setTextColor(context.getColor(R.color.common_black));
                binding.sdv.setImageURI("");
                binding.sdvArrow.setImageURI("");
                applyGreenSearchBorder();
                binding.tvPoint.setTextColor(context.getColor(R.color.white));
                binding.tvPoint.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_title_bar_point));
            } else {
                binding.sdv.getHierarchy().setPlaceholderImage(themeType == 0 ? R.drawable.icon_title_bar_message_white : R.drawable.icon_title_bar_message);
                binding.tvSdv.setTextColor(ContextCompat.getColor(context, themeType == 0 ? R.color.white : R.color.rgb_5f6670));
                binding.tvC1Text.setTextColor(ContextCompat.getColor(context, themeType == 0 ? R.color.white : R.color.rgb_5f6670));
                binding.sdvArrow.getHierarchy().setPlaceholderImage(getCityArrowIcon(themeType));
                binding.searchView.applyTheme(themeItem);
                binding.cityNameTv.setTextColor(context.getColor(R.color.common_black));
                binding.sdv.setImageURI("");
                binding.sdvArrow.setImageURI("");
                applyGreenSearchBorder();
                binding.tvPoint.setTextColor(context.getColor(R.color.white));
                binding.tvPoint.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_title_bar_point));
            }
        } catch (Exception e) {
        }
    }

    public void getGuessLikeData() {
        if (binding != null && binding.searchView != null) {
            binding.searchView.getGuessLikeData();
        }
    }

    public ChannelData.Item getFirstChannelItem(List<ChannelData.Item> channelItems) {
        if (channelItems == null || channelItems.isEmpty()) {
            return null;
        }
        return channelItems.get(0);
    }

    private void applySearchBorder(String strokeColor, int borderWidth) {
        GradientDrawable searchBg = new GradientDrawable();
        searchBg.setColor(ContextCompat.getColor(getContext(), R.color.common_white_alph50));
        // The stroke width is half of the given number in dp. For example, 3 gives 1.5dp for the
        // green border.
        searchBg.setStroke(ScreenUtil.dip2px(borderWidth / 2f),
                Color.parseColor(strokeColor));
        // The radii go clockwise in x,y pairs: top-left 15dp, all other corners 6dp.
        searchBg.setCornerRadii(new float[]{
                ScreenUtil.dip2px(15f), ScreenUtil.dip2px(15f),
                ScreenUtil.dip2px(6f), ScreenUtil.dip2px(6f),
                ScreenUtil.dip2px(6f), ScreenUtil.dip2px(6f),
                ScreenUtil.dip2px(6f), ScreenUtil.dip2px(6f),
        });
        binding.layoutSearch.setBackground(searchBg);
        binding.searchView.setBackgroundColor(0);
        binding.searchSplitLine.setVisibility(VISIBLE);
        binding.cityLl.setPadding(0, 0, ScreenUtil.dip2px(9f), 0);
        binding.searchView.setPadding(ScreenUtil.dip2px(9f), ScreenUtil.dip2px(3f), ScreenUtil.dip2px(3.5f), ScreenUtil.dip2px(3f));
        binding.layoutSearch.setPadding(ScreenUtil.dip2px(12f), 0, 0, 0);
    }

    private void openCityPicker(String mti) {
        Bundle bundle = new Bundle();
        bundle.putString("start_from", "app_index");
        Common.getService(OpenAPIService.class).callMethod("/lbs/city/index", bundle, mti);
    }


    private void collapseNewcomersFrame(int width, ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = binding.layoutNewcomers.getLayoutParams();
        params.width = value;
        binding.layoutNewcomers.setLayoutParams(params);
        // The icon alpha follows the current width as a share of the full width, clamped to the
        // range 0..1. For example, 17 px of a 34 px width gives alpha 0.5.
        float ratio = value * 1.0f / width;
        if (ratio > 1) {
            ratio = 1;
        }
        if (ratio < 0) {
            ratio = 0;
        }
        binding.ivNewcomers.setAlpha(ratio);
    }

    private void expandNewcomersFrame(int width, ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = binding.layoutNewcomers.getLayoutParams();
        params.width = value;
        binding.layoutNewcomers.setLayoutParams(params);
        // This uses the same clamped ratio as collapseNewcomersFrame. On the hide path the value
        // falls from width to 0, so the alpha fades from 1 to 0.
        float ratio = value * 1.0f / width ;
        if (ratio > 1) {
            ratio = 1;
        }
        if (ratio < 0) {
            ratio = 0;
        }
        binding.ivNewcomers.setAlpha(ratio);
    }

    private int getCityArrowIcon(int themeType) {
        return themeType == 0 ? R.drawable.icon_city_arrow_down_white_2 : R.drawable.icon_city_arrow_down_2;
    }

    private String[] getEntranceIcons(boolean isTopEntrance) {
        String targetType = isTopEntrance ? "ai" : "c1";
        // Only one entrance is stored at a time. It is used only when its type matches the
        // requested slot ("ai" or "c1"), so the other slot gets null.
        ChannelData.TopAiEntrance topEntrance = targetType.equals(entranceType) ? topAiEntrance : null;
        if (topEntrance == null) {
            return null;
        }
        String text = TextUtils.isEmpty(topEntrance.getName()) ? "" : topEntrance.getName();
        String icon = "";
        ChannelData.AITabInfoModule matchedModule = findMatchingTabModule(topEntrance);
        Integer light = themeItem != null ? themeItem.isLight() : null;
        int themeType = light != null ? light : 1;
        if (matchedModule != null) {
            // A tab module matching the current channel overrides the icon. themeType 1 uses the
            // small dark url and others use the small light url. If the chosen url is empty, the
            // entrance's background icon is used instead.
            icon = themeType == 1 ? matchedModule.getSmallDarkUrl() : matchedModule.getSmallLightUrl();
        }
        // The result always has two elements, {icon, text}. The text is always "" for the ai slot,
        // so callers check length > 1 and a non-empty icon.
        return new String[]{TextUtils.isEmpty(icon) ? topEntrance.getIconBackgroundUrl() : icon,
                isTopEntrance ? "" : text};
    }

    private ChannelData.AITabInfoModule findMatchingTabModule(ChannelData.TopAiEntrance topAiEntrance) {
        // A missing channel or channel id is matched as id 0, so only a module whose tab id is 0
        // can match in that case.
        int channelId = channelItem != null && channelItem.getId() != null
                ? channelItem.getId()
                : 0;
        if (topAiEntrance == null || topAiEntrance.getTabInfos() == null) {
            return null;
        }
        for (ChannelData.AITabInfoModule module : topAiEntrance.getTabInfos()) {
            if (module != null && module.getTabId() != null && module.getTabId() == channelId) {
                return module;
            }
        }
        return null;
    }

    private void openEntranceLanding(boolean isTopEntrance) {
        String targetType = isTopEntrance ? "ai" : "c1";
        String mti;
        if (!targetType.equals(entranceType)) {
            return;
        }
        if (isTopEntrance) {
            mti = MtiTrackCarExchangeConfig.buildPageMti("app_index",
                    "top", "ai", "");
        } else {
            mti = MtiTrackCarExchangeConfig.buildPageMti("app_index",
                    "identity_turn", "identity_turn_search", "");
        }
        String landingUrl = topAiEntrance != null ? topAiEntrance.getLandingUrl() : "";
        if (!TextUtils.isEmpty(landingUrl)) {
            Common.getService(OpenAPIService.class).openNativePage(context, landingUrl, "", "", mti);
            ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder()
                    .setMti(mti)
                    .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index",
                            HomeTitleBarView.class.getName());
            String phoneNumber = Common.getService(IUserService.class).getPhoneNumber();
            if (!TextUtils.isEmpty(phoneNumber)) {
                paramsBuilder.put("type", phoneNumber);
            }
            TrackingHelper.track(paramsBuilder.getParams());
        }
    }
}
