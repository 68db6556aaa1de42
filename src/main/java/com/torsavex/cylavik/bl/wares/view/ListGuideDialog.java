/*
 * Shows a full-screen bottom-gravity guide overlay for a list page, built from a ListGuideModel
 * and held against a weakly referenced Activity. show() checks that the activity is still usable,
 * may switch off the city pop-up, reports an exposure event and then calls Dialog.show(). The
 * first show runs onCreate, which sets up the window before inflating and styling the layout. Type
 * 1 uses the special drawables and a blurred screenshot background; other types use the normal
 * drawables and an optional gradient behind the list. Clicks close the dialog or, for the jump
 * button, track the click and open the model's jumpUrl.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.utils.BlurUtils;
import com.torsavex.cylavik.app.home.view.CutoutModeHelper;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ListGuideDialogLayoutBinding;
import com.torsavex.cylavik.bl.wares.list.adapter.ListGuideAdapter;
import com.torsavex.cylavik.bl.wares.list.adapter.ListGuideMultipleVehiclesItemType;
import com.torsavex.cylavik.bl.wares.list.adapter.ListGuideNormalItemType;
import com.torsavex.cylavik.bl.wares.model.ListGuideModel;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.UserGradeInfo;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * 蒙层引导
 */

public class ListGuideDialog extends Dialog implements View.OnClickListener {

    /**
     * Source of every title, colour, list item and URL the dialog shows; each method returns early
     * when it is null, leaving that part unstyled.
     */
    private ListGuideModel model;
    private ListGuideDialogLayoutBinding binding;
    /**
     * Weak so the dialog does not keep the Activity alive; once the referent is cleared, setup,
     * show and dismiss all do nothing.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Only stores the references; no window or view work happens until onCreate runs on the first
     * show.
     */
    public ListGuideDialog(@NonNull Activity activity, ListGuideModel model) {
        super(activity, R.style.NormalDialogStyle);
        this.activityRef = new WeakReference<>(activity);
        this.model = model;
    }

    /**
     * Sets the window's title feature, cancel-on-outside, translucent status and navigation bars,
     * animation, bottom gravity, background, full-screen size and cutout mode, all before any
     * content view is set.
     */
    private void configureWindow() {
        WeakReference<Activity> activityRef = this.activityRef;
        if (activityRef == null) {
            return;
        }
        ListGuideModel model = this.model;
        if (model == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Resources resources = activity.getResources();
        if (resources == null) {
            return;
        }
        // 设置无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置可以取消
        setCanceledOnTouchOutside(true);
        // StatusBarUtil gets the same window whose flags, animation and gravity are set below.
        Window window = getWindow();
        StatusBarUtil.setStatusBarTransparent(window);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // 设置进入动画
        window.setWindowAnimations(R.style.myWindowAnimation);
        // 将window置于底部
        window.setGravity(Gravity.BOTTOM);
        // Type 1 picks the special style; any other value falls through to the normal style.
        int type = model.type;
        boolean hasTopImage = model != null && !TextUtils.isEmpty(model.topImgUrl);
        // 设置背景,如果是特殊样式，或者带有顶部背景图，则设置高斯模糊
        if (type == 1 || hasTopImage) {
            // 高斯模糊背景
            Bitmap blurBitmap = BlurUtils.captureBlurredScreen(activity);
            // The bitmap is a blurred capture of the activity taken at creation time, so the
            // overlay shows a frozen, blurred copy of the page behind it.
            window.setBackgroundDrawable(new BitmapDrawable(resources, blurBitmap));
        } else {
            // 黑色区域透明处理
            window.setBackgroundDrawable(new ColorDrawable());
        }
        // Match-parent width and height with zero dim make the window cover the screen without
        // darkening it, so only the chosen background shows.
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 设置window的宽高
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 全屏背景颜色透明
        attributes.dimAmount = 0f;

        // 设置是否从挖孔区域做适配
        window.setType(1000);
        // Display cutouts exist only from Android P, so the cutout mode is set only on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            CutoutModeHelper.setLayoutInDisplayCutoutMode(attributes, 1);
        }

        // The edited LayoutParams take effect only once they are written back to the window.
        window.setAttributes(attributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so configureWindow has to run
        // before bindContentView.
        configureWindow();
        bindContentView();
    }

    private void bindContentView() {
        WeakReference<Activity> activityRef = this.activityRef;
        if (activityRef == null) {
            return;
        }
        ListGuideModel model = this.model;
        if (model == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Resources resources = activity.getResources();
        if (resources == null) {
            return;
        }
        // Inflated with no parent and not attached; setContentView then makes the root the
        // dialog's content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.list_guide_dialog_layout, null, false);
        setContentView(binding.getRoot());
        binding.setModel(model);
        // The layout passes its click events to onClick, which sorts them by view id.
        binding.setOnClickListener(this);

        String titleColor = model.titleColor;
        String btnTextColor = model.btnTextColor;
        // Type 1 uses fixed special backgrounds and orange default text colours; other types use
        // normal backgrounds, black and white defaults, and a configurable list background.
        if (model.type == 1) {
            // 设置蒙层中心内容背景
            binding.llInfo.setBackground(ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.list_guide_dialog_special_bg,
                    null));
            // 设置标题颜色
            binding.tvTitle.setTextColor(TextUtils.isEmpty(titleColor)
                    ? resources.getColor(R.color.common_orange_light9, null)
                    : Color.parseColor(titleColor));
            // 设置列表背景色
            binding.recyclerFl.setBackground(ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.list_guide_content_special_bg,
                    null));
            // 按钮文案色
            binding.tvJump.setTextColor(TextUtils.isEmpty(btnTextColor)
                    ? resources.getColor(R.color.common_orange_light10, null)
                    : Color.parseColor(btnTextColor));
        } else {
            // 设置蒙层中心内容背景
            binding.llInfo.setBackground(ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.list_guide_dialog_normal_bg,
                    null));
            // 设置标题颜色
            binding.tvTitle.setTextColor(TextUtils.isEmpty(titleColor)
                    ? resources.getColor(R.color.common_black, null)
                    : Color.parseColor(titleColor));
            // 内容区域背景色
            if (!EmptyUtil.isEmpty(model.textListGradientColor) && model.textListGradientColor.size() >= 2) {
                // Any colour that fails to parse drops to the catch block, which falls back to the
                // static normal list background.
                try {
                    Integer[] colorArray = new Integer[model.textListGradientColor.size()];
                    for (int l = 0; l < model.textListGradientColor.size(); l++) {
                        // Each entry is parsed in order, so ["#FF0000", "#0000FF"] becomes two
                        // ARGB ints that the gradient draws from red on the left to blue on the
                        // right.
                        colorArray[l] = Color.parseColor(model.textListGradientColor.get(l));
                    }
                    // Arrays.stream needs API 24, so older devices get the static drawable instead
                    // of the gradient.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        int[] gradientColorArray = Arrays.stream(colorArray)
                                .mapToInt(Integer::intValue)
                                .toArray();
                        // LEFT_RIGHT spreads the colours evenly across the width in list order,
                        // with 6dp rounded corners.
                        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColorArray);
                        drawable.setCornerRadius(ScreenUtil.dp2px(6f));
                        binding.recyclerFl.setBackground(drawable);
                    } else {
                        // 设置列表背景色
                        binding.recyclerFl.setBackground(ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.list_guide_content_normal_bg,
                                null));
                    }
                } catch (Exception e) {
                    // 设置列表背景色
                    binding.recyclerFl.setBackground(ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.list_guide_content_normal_bg,
                            null));
                }
            } else if (!EmptyUtil.isEmpty(model.textListGradientColor) && model.textListGradientColor.size() == 1) {
                // With exactly one entry the list area gets a flat colour, and an empty string
                // leaves the background from the layout in place.
                String bgColor = model.textListGradientColor.get(0);
                if (!TextUtils.isEmpty(bgColor)) {
                    binding.recyclerFl.setBackgroundColor(Color.parseColor(bgColor));
                }
            } else {
                // 设置列表背景色
                binding.recyclerFl.setBackground(ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.list_guide_content_normal_bg,
                        null));
            }
            // 按钮文案色
            binding.tvJump.setTextColor(TextUtils.isEmpty(btnTextColor)
                    ? resources.getColor(R.color.white, null)
                    : Color.parseColor(btnTextColor));
        }

        // 按钮背景
        Drawable drawable = createButtonBackground();
        // Null only when a guard in createButtonBackground failed, and then the layout's own
        // button background is kept.
        if (drawable != null) {
            binding.tvJump.setBackground(drawable);
        }
        // The list is bound last, after binding has been assigned.
        bindRecyclerView();
    }

    /**
     * 按钮背景
     */
    private Drawable createButtonBackground() {
        WeakReference<Activity> activityRef = this.activityRef;
        if (activityRef == null) {
            return null;
        }
        // 蒙层数据源
        ListGuideModel model = this.model;
        if (model == null) {
            return null;
        }
        // 页面上下文
        Activity activity = activityRef.get();
        if (activity == null) {
            return null;
        }
        Resources resources = activity.getResources();
        if (resources == null) {
            return null;
        }
        // The base drawable follows the model type, but a non-empty btnBackgroundColor replaces it
        // with a solid fill with 4dp rounded corners.
        Drawable drawable = model.type == 1
                ? ResourcesCompat.getDrawable(resources, R.drawable.list_guide_btn_special_bg, null)
                : ResourcesCompat.getDrawable(resources, R.drawable.list_guide_btn_normal_bg, null);
        // Parsed with Color.parseColor; this value replaces the type-based drawable completely
        // rather than tinting it.
        String bgColor = model.btnBackgroundColor;
        if (!TextUtils.isEmpty(bgColor)) {
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.parseColor(bgColor));
            gd.setCornerRadius(ScreenUtil.dp2px(4f));
            drawable = gd;
        }
        return drawable;
    }

    /**
     * Fills the recycler with model.list using a vertical layout. Two item types are registered: a
     * normal type given model.type, and a multiple-vehicles type whose listener handles card
     * clicks and exposure.
     */
    private void bindRecyclerView() {
        if (binding == null) {
            return;
        }
        WeakReference<Activity> activityRef = this.activityRef;
        if (activityRef == null) {
            return;
        }
        if (model == null) {
            return;
        }
        // With no items the recycler keeps no adapter and the list area stays empty.
        if (EmptyUtil.isEmpty(model.list)) {
            return;
        }
        Context context = activityRef.get();
        if (context == null) {
            return;
        }
        // 内容数据源
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Adding the decoration only while none is attached keeps 9dp spacing from stacking if
        // this runs again on the same view.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new RecyclerViewDecoration(
                    ScreenUtil.dp2px(9f), 0, 0, 0));
        }
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Nested scrolling is turned off on the recycler inside the overlay.
        binding.recyclerView.setNestedScrollingEnabled(false);
        // The adapter decides between the two registered item types for each entry in model.list.
        ListGuideAdapter adapter = new ListGuideAdapter(context);
        adapter.addItemViewType(new ListGuideNormalItemType(context, model.type));
        adapter.addItemViewType(new ListGuideMultipleVehiclesItemType(context, new ListGuideMultipleVehiclesItemType.ListGuideMultipleVehiclesItemListener() {
            @Override
            public void onCardClick(UserGradeInfo item) {
                // Cards without a link do nothing and are not tracked.
                if (item == null || TextUtils.isEmpty(item.link)) {
                    return;
                }
                Common.getService(OpenAPIService.class).openPage(context, item.link);
                // Click events use the same page and panel fields as exposure events, plus the
                // card title, the card state as vip_activated and the dialog title and tagType.
                String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "panel", "card_in_panel", "");
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", ListGuideMultipleVehiclesItemType.class.getName())
                        .setMti(mti)
                        .put("card_name", item.title)
                        .put("title", model.title)
                        .put("button_name", model.tagType)
                        .put("vip_activated", item.state)
                        .getParams());
            }

            @Override
            public void onCardBind(UserGradeInfo item) {
                // Reported each time the adapter binds a multiple-vehicles card, with the same
                // fields as the click event.
                String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "panel", "card_in_panel", "");
                TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", ListGuideMultipleVehiclesItemType.class.getName())
                        .put("card_name", item.title)
                        .put("title", model.title)
                        .put("button_name", model.tagType)
                        .setMti(mti)
                        .put("vip_activated", item.state)
                        .getParams());
            }
        }));
        binding.recyclerView.setAdapter(adapter);
        // model.list is handed to the adapter after it is attached, and notifyDataSetChanged makes
        // the recycler draw it.
        adapter.setData(this.model.list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // The close icon and the outer content area both dismiss; tv_jump goes to onJumpClicked;
        // any other id is ignored.
        int id = v.getId();
        if (id == R.id.iv_close || id == R.id.ll_content) {
            dismiss();
        } else if (id == R.id.tv_jump) {
            onJumpClicked();
        }
    }

    /**
     * Dismisses first, so the overlay closes even if the guards below stop the tracking and
     * navigation.
     */
    private void onJumpClicked() {
        dismiss();
        WeakReference<Activity> activityRef = this.activityRef;
        if (activityRef == null) {
            return;
        }
        ListGuideModel model = this.model;
        if (model == null) {
            return;
        }
        Activity activity = activityRef.get();
        // A destroyed or finishing activity is neither tracked nor used to open the page.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        final String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "panel", "entry", "");
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", ListGuideDialog.class.getSimpleName())
                .setMti(mti)
                .put("title", model.title)
                .put("button_name", model.tagType)
                .getParams());
        // Opens model.jumpUrl in a web page with empty values for the other two arguments.
        Common.getService(OpenAPIService.class).openWebPage(activity, model.jumpUrl, "", "");
    }

    @Override
    public void show() {
        // Runs every check before super.show, so a second call while showing, or a call on a dead
        // activity, neither reports exposure nor shows.
        WeakReference<Activity> activityRef = this.activityRef;
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || isShowing()) {
            return;
        }
        // model数据源
        ListGuideModel model = this.model;
        if (model == null) {
            return;
        }
        // A value of 1 turns off the city pop-up in CityService before the overlay appears.
        if (model.clearSelectedCityCache == 1) {
            Common.getService(CityService.class).setPopCityEnabled(false);
        }
        // 埋点
        final String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "panel", "", "");
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.LIST.getName(), "", ListGuideDialog.class.getName())
                .setMti(mti)
                .put("title", this.model.title)
                .put("button_name", this.model.tagType)
                .getParams());
        // On the first call this runs onCreate, so window setup and binding happen here.
        super.show();
    }

    @Override
    public void dismiss() {
        // Skips super.dismiss when the activity is gone or finishing, so in that state dismiss
        // calls and cancel paths that end in dismiss leave the dialog as it is.
        WeakReference<Activity> activityRef = this.activityRef;
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        super.dismiss();
    }
}
