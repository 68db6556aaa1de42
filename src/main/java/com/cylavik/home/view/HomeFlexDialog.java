/*
 * Shows a full-screen dialog whose body is a flex-box view that GzFlexBoxService renders from a
 * JSON template. The constructor only stores its inputs. On creation, onCreate first sets up the
 * window, then inflates the layout, applies the optional grayscale layer and requests the flex
 * view, which replaces flContent's children when the render callback fires. show() runs guards and
 * side effects that depend on the dialog type, records the exposure and subscribes to the event
 * bus. dismiss() unsubscribes and, while the host activity is alive, opens the close button's
 * scheme and reports its behavior.
 */
package com.cylavik.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.date.DateUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bl.wares.view.DisplayCutoutHelper;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.common.NotifyPermissionInstance;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.utils.TrackUtil;
import com.torsavex.cylavik.mp.api.GzFlexBoxService;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.api.TabInfoService;
import com.torsavex.cylavik.mp.base.EventBusService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;
import com.torsavex.cylavik.mp.gzflexbox.NCFlexApiBridge;
import com.torsavex.cylavik.mp.gzflexbox.flexapi.GZFlexDialogApi;
import com.torsavex.cylavik.mp.gzflexbox.flexapimpl.GZFlexDialogApiImpl;
import com.cylavik.home.R;
import com.cylavik.home.databinding.DialogHomeFlexLayoutBinding;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HomeFlexDialog extends Dialog implements View.OnClickListener {
    private DialogHomeFlexLayoutBinding binding;
    /**
     * configureWindow, inflateContent, show and dismiss re-read this reference and return early
     * when it is null or has been cleared.
     */
    private WeakReference<Activity> activityRef;
    /**
     * renderFlex overwrites this field with a copy that carries margin keys, so after a successful
     * parse it no longer equals the constructor argument.
     */
    private String flexJson;
    /**
     * Selects the flex file name and the special cases: "dialog_weekGuide" aligns content to the
     * top, changes the window type and shows only on tab 0, while "dialog_push" triggers the push
     * bookkeeping in show().
     */
    private String dialogType;
    private String extraData;
    /**
     * Supplies the popup id for reporting and the template's tracking, close button and uiType;
     * dismiss and inflateContent null-check it before reading the template.
     */
    private LbsService.PlateCityPopupModel popupModel;
    /**
     * Read once in inflateContent to decide whether the root view draws through a desaturating
     * layer.
     */
    private boolean useGrayscale;
    /**
     * These three are only set through the setters below and only read in show(), so they affect
     * tracking and push bookkeeping only if set before show() is called.
     */
    private String sourcePage;
    private String cityName;
    private String sourceTag;


    /**
     * Only stores arguments; the layout is inflated later, in onCreate, which Dialog runs during
     * the first show().
     */
    public HomeFlexDialog(@NonNull Activity context, String flexJson, String type, String data, LbsService.PlateCityPopupModel popupModel, boolean grayscale) {
        super(context, R.style.home_dialog);
        this.activityRef = new WeakReference<>(context);
        this.flexJson = flexJson;
        this.dialogType = type;
        this.extraData = data;
        this.popupModel = popupModel;
        this.useGrayscale = grayscale;
    }

    /**
     * Inflates the data-binding layout with no parent and sets it as content, then renders the
     * flex view. If the activity or its resources are gone, nothing is inflated, binding stays
     * null, and renderFlex and applyGrayscale do nothing.
     */
    private void inflateContent() {
        if (activityRef == null) {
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
        LayoutInflater inflater = LayoutInflater.from(activity);
        int layoutResId = R.layout.dialog_home_flex_layout;
        binding = DataBindingUtil.inflate(inflater, layoutResId, null, false);
        // Layout click bindings route to onClick, where only a tap on dialog_root dismisses.
        binding.setOnClickListener(this);
        setContentView(binding.getRoot());
        // Runs after binding is assigned, because applyGrayscale silently skips while binding is
        // null.
        applyGrayscale(useGrayscale);
        // A template with uiType 12 gets the same top alignment as the weekly guide dialog; a
        // missing model or template leaves this false.
        boolean isLimSmart = false;
        if (popupModel != null && popupModel.popupTemplate != null) {
            isLimSmart = popupModel.popupTemplate.uiType == 12;
        }
        // 调整 flexBox 位置
        if ("dialog_weekGuide".equals(dialogType) || isLimSmart) {
            // ALIGN_PARENT_TOP is added to flContent's existing params, so other layout rules
            // stay, and setting the params back applies the change.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.flContent.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            binding.flContent.setLayoutParams(params);
        }
        renderFlex();
    }

    /**
     * Runs before inflateContent in onCreate, so the content goes into a window that already fills
     * the screen, with a translucent navigation bar and the dialog_background color.
     */
    private void configureWindow() {
        if (activityRef == null) {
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
        Window window = getWindow();
        StatusBarUtil.setTransparent(window);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.dialog_background);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The same attributes object collects the size, and for the weekly guide dialog the window
        // type and cutout mode, before one setAttributes call applies them.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        // Only the weekly guide dialog sets window type 1000, and on Android P or later, where
        // display cutouts exist, it also sets cutout mode 1.
        if ("dialog_weekGuide".equals(dialogType)) {
            window.setType(1000);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                DisplayCutoutHelper.setCutoutMode(layoutParams, 1);
            }
        }

        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }


    /**
     * Returns without rendering when binding is null or the JSON or type is empty. Otherwise it
     * adds margins to the JSON, looks up the flex file for dialogType, passes the popup id through
     * a dialog API wrapper, and lets the service render asynchronously.
     */
    private void renderFlex() {
        if (binding == null || activityRef == null || TextUtils.isEmpty(flexJson) || TextUtils.isEmpty(dialogType)) {
            return;
        }
        try {
            // The JSON gains marginLeft 55, marginRight 9, and marginTop from the status bar
            // height through ScreenUtil.px2dip. Malformed JSON only prints the trace and is passed
            // on unchanged.
            JSONObject object = new JSONObject(flexJson);
            object.put("marginLeft", 55);
            object.put("marginRight", 9);
            object.put("marginTop", ScreenUtil.px2dip(StatusBarUtil.getStatusBarHeight()));
            flexJson = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String ncFileName = GzFlexBoxService.DefaultDialogFile.getDialogFileName(dialogType);

        GZFlexDialogApiImpl gzFlexDialogApi = new GZFlexDialogApiImpl();
        // The popup id reaches the rendered flex view through GZFlexDialogApiImpl, which the
        // bridge wraps into the list handed to the renderer.
        gzFlexDialogApi.setPopId(popupModel.parseIntPopId());
        GZFlexDialogApi dialogApi = new GZFlexDialogApi(gzFlexDialogApi);

        List apiList = NCFlexApiBridge.getInstance().wrapInList(dialogApi);

        Common.getService(GzFlexBoxService.class).renderFlexBox(getContext(), flexJson, dialogType, ncFileName, apiList,
                new GzFlexBoxService.RenderViewResultListener() {
                    @Override
                    public void renderResult(View view) {
                        if (binding == null) {
                            return;
                        }
                        // Clearing first keeps only the latest rendered view inside flContent.
                        binding.flContent.removeAllViews();
                        binding.flContent.addView(view);
                    }
                }, null);
    }


    /**
     * A tap on dialog_root, a matching CloseLithoDialogEvent, and Dialog.cancel from a back press
     * all end here. Each therefore counts as a close-button action: the scheme is opened and the
     * behavior reported whenever the activity is alive.
     */
    @Override
    public void dismiss() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        // 销毁 eventbus
        EventBusService.getInstance().unregister(this);
        // When the host activity is gone or finishing, the window is only removed while the
        // activity still exists, and nothing is reported.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            // Checking isDestroyed here lets a finishing but not yet destroyed activity still
            // remove the window.
            if (activity != null && !activity.isDestroyed() && isShowing()) {
                super.dismiss();
            }
            return;
        }
        if (popupModel != null && popupModel.popupTemplate != null && popupModel.popupTemplate.closeBtn != null) {
            Common.getService(OpenAPIService.class).openScheme(getContext(), popupModel.popupTemplate.closeBtn.content);
            Common.getService(LbsService.class).reportPopupBehavior(popupModel.parseIntPopId(), popupModel.popupTemplate.closeBtn.behavior);
        }
        super.dismiss();
    }


    /**
     * Saturation 0 turns each pixel gray. With grayscale false, the hardware layer is still set
     * but with a null paint, so no filter applies. Calls made before inflation have no effect.
     */
    public void applyGrayscale(boolean grayscale) {
        Paint paint = null;
        if (grayscale) {
            paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
        }
        if (binding != null) {
            binding.getRoot().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }


    /**
     * Other view ids wired to this listener are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_root) {
            dismiss();
        }
    }

    /**
     * Window setup precedes inflation so the content is set into an already configured full-screen
     * window.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow();
        inflateContent();
    }


    // 消息监听 finish dialog
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GzFlexBoxService.CloseLithoDialogEvent event) {
        // Delivered on the main thread only after show() registered this dialog. Every registered
        // instance receives the event, and any instance whose event dialogId is "homeFlexDialog"
        // dismisses.
        if (event == null) {
            return;
        }
        if ("homeFlexDialog".equals(event.dialogId)) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // Returns silently while the activity is gone or finishing, or the dialog is already
        // visible. None of the side effects below run in that case.
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || isShowing()) {
            return;
        }
        // 周导流 dialog 按当前 tab 控制展示
        if ("dialog_weekGuide".equals(dialogType)) {
            // The weekly guide dialog is dropped unless the current tab index is 0.
            int oneFlag = Common.getService(TabInfoService.class).getCurrentTab();
            if (oneFlag != 0) {
                return;
            }
        }
        // 记录首页推送 dialog 的展示日期
        if ("dialog_push".equals(dialogType) && PageType.INDEX_HOME_NATIVE.getName().equals(sourcePage)) {
            // Stores today's date in yyyy-MM-dd form under key sp_home_show_push_dialog; showing
            // again on the same day writes the same value.
            String date = DateUtil.formatNow("yyyy-MM-dd");
            SharePreferenceManager.getInstance(Common.getInstance().getApplicationContext())
                    .putString2("sp_home_show_push_dialog", date);
        }

        String currentCityName = Common.getService(LbsService.class).getCurrentCityName();
        // Pending push city and browse data are cleared only when the located city equals the
        // cityName set here; an empty located city or an unset cityName leaves them.
        if ("dialog_push".equals(dialogType) && !TextUtils.isEmpty(currentCityName) && currentCityName.equals(cityName)) {
            Common.getService(LbsService.class).clearPushCity();
            Common.getService(BrowseService.class).clearPushBrowse();
        }

        // 列表页收藏有车的dialog，同时检测系统通知权限的状态
        if ("dialog_push".equals(dialogType)
                && PageType.LIST.getName().equals(sourcePage)
                && "collectionCar".equals(sourceTag)) {
            NotifyPermissionInstance.getInstance().checkNotifyPermission();
        }

        // Without a city name, the exposure is tracked with the H5 home page name in place of the
        // city.
        String cityStr = TextUtils.isEmpty(cityName) ? PageType.INDEX_HOME_H5.getName() : cityName;
        TrackUtil.trackPopupExpose(cityStr, popupModel.popupTemplate.tracking);

        // 缓存dialog展示记录
        Common.getService(LbsService.class).savePopupShown(popupModel);
        // Registration happens after the guards, so only a dialog that is shown gets subscribed.
        EventBusService.getInstance().registerSafely(this);
        super.show();
    }
}
