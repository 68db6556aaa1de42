/*
 * Shows a bottom-anchored, full-screen city popup built from a plate popup model, with up to four
 * configured buttons: confirm, close, switch and other. The constructor caches the buttons.
 * onCreate sets up the window and then binds the layout. show() tells CityService about the popup
 * before showing it. Each button click may open the button's web page, dismiss the dialog, report
 * the button's behavior to CityService and call notifyShown. An empty-area tap dismisses only when
 * the other button's behavior is "close", and the dismissByEmpty flag makes dismiss() report that
 * case. The Activity is held weakly, and show and dismiss do nothing once it is gone, destroyed or
 * finishing.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.IRNService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.NavigationBar;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.CylavikCityDialogLayoutBinding;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.utils.TrackUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class GzCityTipDialog extends Dialog implements View.OnClickListener {
    /**
     * Held weakly, so each entry point re-reads it and returns early if the Activity has been
     * collected.
     */
    private WeakReference<Activity> activityRef;

    private CylavikCityDialogLayoutBinding binding;

    private CityService.PlateCityPopupModel plateModel;

    private String pageKey;

    /**
     * Copied from the popup template in the constructor; any of them may be null, and each click
     * branch checks its own button before using it.
     */
    private CityService.PopupTemplate.CityButtonModel confirmBtn;
    private CityService.PopupTemplate.CityButtonModel closeBtn;
    private CityService.PopupTemplate.CityButtonModel switchBtn;
    private CityService.PopupTemplate.CityButtonModel otherBtn;

    /**
     * Set true only by an empty-area tap whose other button has behavior "close"; dismiss() reads
     * it to report that tap and then clears it.
     */
    private boolean dismissByEmpty;

    public GzCityTipDialog(@NonNull Activity context, CityService.PlateCityPopupModel plateModel, String pageKey) {
        super(context, R.style.NormalDialogStyle);
        activityRef = new WeakReference<>(context);

        this.plateModel = plateModel;
        this.pageKey = pageKey;
        if(plateModel != null && plateModel.popupTemplate != null) {
            confirmBtn = plateModel.popupTemplate.confirmBtn;
            closeBtn = plateModel.popupTemplate.closeBtn;
            switchBtn = plateModel.popupTemplate.switchBtn;
            otherBtn = plateModel.popupTemplate.otherBtn;
        }
    }

    /**
     * Needs the template; without it the content view is never set and binding stays null, so
     * refreshCityName does nothing.
     */
    private void bindContent() {
        if(activityRef == null) { return; }
        if(plateModel == null || plateModel.popupTemplate == null) { return; }
        Activity activity = activityRef.get();
        if(activity == null) { return; }
        if(activity.getResources() == null) { return; }

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with no parent because it becomes the dialog's whole content view.
        binding = DataBindingUtil.inflate(inflater, R.layout.cylavik_city_dialog_layout, null, false);

        View view = binding.getRoot();
        setContentView(view);

        //设置监听
        binding.setOnClickListener(this);

        binding.setModel(plateModel);

        //有导航栏时底部留出导航栏高度
        if(StatusBarUtil.hasNavigationBar(activity)) {
            // The window is full screen with FLAG_TRANSLUCENT_NAVIGATION, so content would draw
            // under the navigation bar; padding by its height keeps the bottom area visible.
            binding.llInfo.setPadding(0, 0, 0, NavigationBar.getNavigationBarHeight(activity));
        }

        //中间文字
        refreshCityName();
    }
    /**
     * Runs before bindContent in onCreate, so the window is transparent, bottom-aligned and full
     * size before the layout is attached.
     */
    private void setupWindow() {
        if(activityRef == null) { return; }
        if(plateModel == null) { return; }
        Activity activity = activityRef.get();
        if(activity == null) { return; }
        if(activity.getResources() == null) { return; }

        Window window = getWindow();
        StatusBarUtil.setTranslucent(window);
        window.setGravity(Gravity.BOTTOM);  //底部出场
        window.setBackgroundDrawableResource(R.color.transparent);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // The size is also written through the attributes, so width and height are both
        // MATCH_PARENT in the applied LayoutParams.
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        windowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowAttributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowAttributes);

        // Empty-area taps are handled by the emptyView branch of onClick instead, which decides
        // from the other button whether to close.
        setCanceledOnTouchOutside(false);   //点击空白处不消失
    }

    /**
     * Sends a "notifyPopupShown" RN event and turns a null or empty popId, behavior or pageKey
     * into "". For example, (false, "12", "close") sends popId "12", isShown "2" and behavior
     * "close".
     */
    private void reportPopupShown(boolean shown, String popId, String behavior) {
        Map<String, Object> rnDataMap = new HashMap<>();

        rnDataMap.put("popId", TextUtils.isEmpty(popId) ? "" : popId);
        rnDataMap.put("isShown", shown ? "1" : "2");// 1.展示 2.未展示

        rnDataMap.put("behavior", TextUtils.isEmpty(behavior) ? "" : behavior);//弹窗行为
        rnDataMap.put("pageKey", !TextUtils.isEmpty(pageKey) ? pageKey : "");//标识某个页面、某个内容
        Common.getService(IRNService.class).sendRnEventData("notifyPopupShown", rnDataMap);
    }

    //是否显示了弹窗
    public void notifyShown(boolean shown, String popId, String behavior) {
        //通知订阅者
        EventBusService instance = EventBusService.getInstance();
        // The event carries the same three values that reportPopupShown sends to RN.
        CityService.NotifyCityDialogShowEvent event = new CityService.NotifyCityDialogShowEvent(shown, popId, behavior);
        // The event object is passed to EventBusService's register call.
        instance.register(event);

        //通知RN
        reportPopupShown(shown, popId, behavior);
    }
    /**
     * When the Activity is gone or finishing, super.dismiss is skipped and nothing is reported, so
     * the dialog stays in place.
     */
    @Override
    public void dismiss() {
        if(activityRef == null) { return; }
        Activity activity = activityRef.get();
        if(activity == null) { return; }
        if(activity.isDestroyed() || activity.isFinishing()) { return; }
        super.dismiss();

        // Only empty-area dismissals are reported here; the button branches in onClick report
        // through their own buttons, and the flag keeps a button's dismiss from reporting again.
        if(dismissByEmpty && plateModel != null && otherBtn != null) {
            //点击了空白处
            Common.getService(CityService.class).onLocationFailed(plateModel.parseIntPopId(), otherBtn.behavior);
            notifyShown(false, plateModel.popId, otherBtn.behavior);
            // Cleared so a later dismiss for another reason does not repeat this report.
            dismissByEmpty = false;
        }
    }

    //刷新城市名
    public void refreshCityName() {
        // Does nothing until bindContent has inflated the layout.
        if(binding == null) { return; }

        //读取要切换的城市
        final CityService.PopupTemplate.CityButtonModel btnModel = switchBtn;
        // Falls back to CityService's filter name when there is no switch button or its name is
        // empty.
        if(btnModel == null || TextUtils.isEmpty(btnModel.name)) {
            binding.tvCityName.setText(Common.getService(CityService.class).getCityFilterName());
        } else {
            binding.tvCityName.setText(btnModel.name);
        }
    }
    @Override
    public void onClick(View view) {
        if(view == null) { return; }

        // Stays empty unless a button with a content URL was used; only a non-empty value is
        // tracked at the end.
        String trackingUrl = "";
        //关闭
        if(view.getId() == R.id.ll_close) {
            if(plateModel == null) { return; }

            // A close button without content only dismisses; with content it opens that page,
            // dismisses and keeps its tracking URL.
            if(closeBtn == null || TextUtils.isEmpty(closeBtn.content)) {
                dismiss();
            } else {
                Common.getService(OpenAPIService.class).openWebPage(getContext(), closeBtn.content, "", "");
                dismiss();
                trackingUrl = closeBtn.tracking;
            }

            // Reported whenever a close button exists, whether or not it had content.
            if (closeBtn != null) {
                Common.getService(CityService.class).onLocationFailed(plateModel.parseIntPopId(), closeBtn.behavior);
                notifyShown(false, plateModel.popId, closeBtn.behavior);
            }
        }
        //切换城市
        else if(view.getId() == R.id.ll_cityChange) {
            if(plateModel == null) { return; }

            // Unlike close and confirm, this branch never calls dismiss; it only opens the page
            // and reports.
            if(switchBtn != null && !TextUtils.isEmpty(switchBtn.content)) {
                Common.getService(OpenAPIService.class).openWebPage(getContext(), switchBtn.content, "", "");
                trackingUrl = switchBtn.tracking;
            }

            if(switchBtn != null) {
                Common.getService(CityService.class).onLocationFailed(plateModel.parseIntPopId(), switchBtn.behavior);
                notifyShown(false, plateModel.popId, switchBtn.behavior);
            }
        }
        //确认
        else if(view.getId() == R.id.sureBtn) {
            if(plateModel == null) { return; }

            // Same flow as close: dismiss only, or open the page, dismiss and keep the tracking
            // URL.
            if(confirmBtn == null || TextUtils.isEmpty(confirmBtn.content)) {
                dismiss();
            } else {
                Common.getService(OpenAPIService.class).openWebPage(getContext(), confirmBtn.content, "", "");
                dismiss();
                trackingUrl = confirmBtn.tracking;
            }

            if(confirmBtn != null) {
                Common.getService(CityService.class).onLocationFailed(plateModel.parseIntPopId(), confirmBtn.behavior);
                notifyShown(false, plateModel.popId, confirmBtn.behavior);
            }
        }
        //点空白处
        else if(view.getId() == R.id.emptyView) {
            // Only behavior "close" dismisses; the flag makes dismiss() report through otherBtn.
            if(otherBtn != null && "close".equals(otherBtn.behavior)) {
                dismissByEmpty = true;   //点击关闭
                dismiss();
            } else {
                dismissByEmpty = false;  //什么也不干
            }
        }

        //上报
        if(!TextUtils.isEmpty(trackingUrl)) {
            TrackUtil.trackFlowVideoClick(trackingUrl);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window is set up first and the content bound second, because bindContent depends on
        // the window state set by setupWindow.
        super.onCreate(savedInstanceState);

        setupWindow();

        bindContent();
    }

    @Override
    public void show() {
        if(activityRef == null) { return; }
        Activity activity = activityRef.get();
        if(activity == null) { return; }
        if(activity.isDestroyed() || activity.isFinishing()) { return; }
        // Checked before the CityService callback, so a second show() on a visible dialog does not
        // report the popup again.
        if(isShowing()) { return; }
        //公共，弹窗回调
        Common.getService(CityService.class).showPlateCityPopup(plateModel);

        super.show();
    }
}
