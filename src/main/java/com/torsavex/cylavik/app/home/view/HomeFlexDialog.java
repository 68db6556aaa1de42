/*
 * Shows a full-screen transparent dialog whose content GzFlexBoxService renders from JSON into its
 * content frame, and reports showing and closing to several app services. The constructor only
 * stores inputs. onCreate first sets up the window, then inflates the binding, applies optional
 * grayscale, pins the content to the top for the week-guide type or a uiType 12 template, and asks
 * for rendering. show runs guards and push-popup side effects, tracks exposure, dispatches
 * gzFullscreenPopupShow with isShow 1 and registers on the event bus. dismiss unregisters and,
 * while the activity lives, runs the close-button action and dispatches isShow 0.
 */
package com.torsavex.cylavik.app.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.date.DateUtil;
import com.torsavex.beetle.mp.bsal.api.ICHDBusService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.torsavex.cylavik.app.home.R;
import com.torsavex.cylavik.app.home.databinding.DialogHomeFlexLayoutBinding;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.GzFlexBoxService;
import com.torsavex.cylavik.bls.api.HomePreloadService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.common.NotifyPermissionInstance;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.utils.TrackUtil;
import com.torsavex.cylavik.bls.flexbox.NCFlexApiBridge;
import com.torsavex.cylavik.bls.flexbox.flexapi.GZFlexDialogApi;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.GZFlexDialogApiImpl;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HomeFlexDialog extends Dialog implements View.OnClickListener{
    /**
     * Held weakly, so the dialog does not keep the activity alive; initContent, setupWindow, show
     * and dismiss return early once it is cleared.
     */
    private WeakReference<Activity> activityRef;
    private DialogHomeFlexLayoutBinding binding;
    /**
     * Raw popup JSON; renderFlex replaces it with a copy that has layout margins added.
     */
    private String jsonData;
    private String dialogType;
    private String extraInfo;
    /**
     * pageName, sourcePage and listType come only from the setters below and are read in show and
     * dismiss, so they must be set before show to affect its push-popup branches.
     */
    private String pageName;
    private String sourcePage;
    private String listType;
    private CityService.PlateCityPopupModel popupModel;
    /**
     * Applied in initContent through setGrayscale once the binding exists.
     */
    private boolean grayscale;

    public HomeFlexDialog(@NonNull Activity activity,
                          String data,
                          String type,
                          String extra,
                          CityService.PlateCityPopupModel model,
                          boolean gray) {
        // Uses the NormalDialogStyle theme; no views are built until onCreate.
        super(activity, R.style.NormalDialogStyle);
        this.activityRef = new WeakReference<>(activity);
        this.jsonData = data;
        this.dialogType = type;
        this.extraInfo = extra;
        this.popupModel = model;
        this.grayscale = gray;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        initContent();
    }

    private void initContent() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity.getResources() == null) {
            return;
        }

        // Inflated without a parent; setContentView below attaches the root.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.dialog_home_flex_layout, null, false);

        // The layout's click handler is this dialog, and onClick only reacts to rl_parent.
        binding.setOnClickListener(this);
        setContentView(binding.getRoot());
        // Must follow inflation, because setGrayscale does nothing while binding is null.
        setGrayscale(grayscale);

        boolean insert = false;
        // A template with uiType 12 gets the same top placement as the week guide.
        if (popupModel != null && popupModel.popupTemplate != null
                && popupModel.popupTemplate.uiType == 12) {
            insert = true;
        }
        if ("dialog_weekGuide".equals(dialogType) || insert) {
            // Adds ALIGN_PARENT_TOP; other dialogs keep the layout's default placement.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.flContent.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            binding.flContent.setLayoutParams(params);
        }

        renderFlex();
    }

    private void setupWindow() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity.getResources() == null) {
            return;
        }
        Window window = getWindow();
        StatusBarUtil.setupStatusBar(window);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Both setLayout and the attribute copy use MATCH_PARENT; setAttributes below applies the
        // copy last.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        if ("dialog_weekGuide".equals(dialogType)) {
            // 设置弹窗窗口类型
            window.setType(1000);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // layoutInDisplayCutoutMode设置覆盖刘海屏
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        }
        window.setAttributes(params);
        // A cancel from an outside touch goes through dismiss, so the same close steps run.
        setCanceledOnTouchOutside(true);
    }

    private void renderFlex() {
        // With no data or no type there is nothing to render, and flContent stays empty.
        if (binding == null || activityRef == null || TextUtils.isEmpty(jsonData) || TextUtils.isEmpty(dialogType)) {
            return;
        }

        try {
            // Adds fixed margins and the status bar height in dp to the data. On a parse failure,
            // the error is printed and the original string is rendered unchanged.
            JSONObject jsonObject = new JSONObject(jsonData);
            jsonObject.put("marginLeft", 55);
            jsonObject.put("marginRight", 9);
            jsonObject.put("marginTop", ScreenUtil.px2dp(StatusBarUtil.getStatusBarHeight()));
            jsonData = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        List list;
        // The layout file is chosen by dialog type.
        String dialogFile = GzFlexBoxService.DefaultDialogFile.getDialogFile(dialogType);
        GZFlexDialogApiImpl flexDialogApi = new GZFlexDialogApiImpl();
        // The model's popup id goes to the dialog API, which NCFlexApiBridge turns into the API
        // list passed to the renderer.
        flexDialogApi.setPopId(popupModel.parseIntPopId());

        GZFlexDialogApi api = new GZFlexDialogApi(flexDialogApi);
        list = NCFlexApiBridge.getInstance().toApiList(api);

        // The rendered view arrives in the callback and replaces whatever flContent held; the
        // callback skips this while binding is null.
        Common.getService(GzFlexBoxService.class).renderView2(
            getContext(),
            jsonData,
            dialogType,
            dialogFile,
            list,
            new GzFlexBoxService.RenderViewResultListener() {
                @Override
                public void renderResult(View view) {
                    if (binding == null) {
                        return;
                    }
                    binding.flContent.removeAllViews();
                    binding.flContent.addView(view);
                }
            },
            null
        );
    }

    @Override
    public void show() {
        // Returns without showing when the activity is gone, destroyed or finishing, or when the
        // dialog is already showing; none of the side effects below run then.
        if (this.activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if (isShowing()) {
            return;
        }

        // The week guide only shows while tab index 0 is current.
        if ("dialog_weekGuide".equals(dialogType) &&
                Common.getService(TabInfoService.class).getCurrentTabIndex() !=0 ) {
            return;
        }

        // A push popup on the native home page stores today's date in yyyy-MM-dd form under
        // sp_home_show_push_dialog.
        if ("dialog_push".equals(dialogType)
                && PageType.INDEX_HOME_NATIVE.getName().equals(pageName)) {
            String currentTime = DateUtil.formatCurrentTime("yyyy-MM-dd");
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3("sp_home_show_push_dialog", currentTime);
        }

        String cityId = Common.getService(CityService.class).getDefaultCityId();
        // A push popup whose source page is the default city id refreshes the city list and clears
        // push browse records.
        if ("dialog_push".equals(dialogType)
                && !TextUtils.isEmpty(cityId)
                && cityId.equals(sourcePage)) {
            Common.getService(CityService.class).refreshCityList();
            Common.getService(BrowseService.class).clearPushBrowse();
        }

        // Only list pages of type collectionCar mark the push dialog as shown.
        if ("dialog_push".equals(dialogType)
                && PageType.LIST.getName().equals(pageName)
                && "collectionCar".equals(listType)) {
            NotifyPermissionInstance.getInstance().markPushDialogShown();
        }

        // Exposure is tracked under sourcePage, or under the H5 home page name when sourcePage is
        // empty.
        TrackUtil.trackExposure(TextUtils.isEmpty(sourcePage) ? PageType.INDEX_HOME_H5.getName() : sourcePage,
                popupModel.popupTemplate.tracking);
        Common.getService(CityService.class).showPlateCityPopup(popupModel);
        Common.getService(HomePreloadService.class).setHomeVisible(true);
        // Payload carries pageKey and isShow 1; dismiss sends the same event with isShow 0.
        HashMap params = new HashMap();
        params.put("pageKey", pageName);
        params.put("isShow", 1);
        Common.getService(ICHDBusService.class).dispatchEvent("gzFullscreenPopupShow", JsonUtil.toJson(params));
        // Registers for the close event after the guards, so only a dialog that shows is registered.
        EventBusService.getInstance().registerIfAbsent(this);
        super.show();
    }

    @Override
    public void dismiss() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        // The closing dialog leaves the event bus.
        EventBusService.getInstance().unregister(this);
        // If the activity is gone or finishing, the window is only removed while the activity
        // still exists, and none of the close side effects run.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            if (activity != null && !activity.isDestroyed() && isShowing()) {
                super.dismiss();
            }
            return;
        }

        // When the template has a close button, its content is opened as a page and its behavior
        // is reported with the popup id before the dialog closes.
        if (popupModel != null && popupModel.popupTemplate != null
            && popupModel.popupTemplate.closeBtn != null) {
            Common.getService(OpenAPIService.class).openPage(getContext(), popupModel.popupTemplate.closeBtn.content);
            Common.getService(CityService.class).onLocationFailed(
                popupModel.parseIntPopId(), popupModel.popupTemplate.closeBtn.behavior);
        }
        // Reverses the setHomeVisible(true) made in show.
        Common.getService(HomePreloadService.class).setHomeVisible(false);
        HashMap params = new HashMap();
        params.put("pageKey", pageName);
        params.put("isShow", 0);
        Common.getService(ICHDBusService.class).dispatchEvent("gzFullscreenPopupShow", JsonUtil.toJson(params));
        super.dismiss();
    }

    public void setGrayscale(boolean bol) {
        Paint paint = null;
        // Saturation 0 removes all colour; when the flag is off, the paint stays null and the
        // layer draws without a filter.
        if (bol) {
            paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            //饱和度 0为灰色，1为原色
            colorMatrix.setSaturation(0);
            ColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            paint.setColorFilter(filter);
        }
        if (binding != null) {
            // The filter is applied through a hardware layer on the root, so it also covers the
            // rendered popup inside flContent.
            binding.getRoot().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }

    public void setPageName(String name) {
        this.pageName = name;
    }

    public void setSourcePage(String page) {
        this.sourcePage = page;
    }

    public void setListType(String type) {
        this.listType = type;
    }

    @Override
    public void onClick(View v) {
        // Only taps on rl_parent close the dialog.
        if (v.getId() == R.id.rl_parent) {
            dismiss();
        }
    }

    /**
     * 收到EventBus关闭事件时关闭弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GzFlexBoxService.CloseLithoDialogEvent event) {
        if (event == null) {
            return;
        }
        // Only close events keyed homeFlexDialog dismiss this dialog; other keys are ignored.
        if (TextUtils.equals(event.dialogKey, "homeFlexDialog")) {
            dismiss();
        }
    }

}
