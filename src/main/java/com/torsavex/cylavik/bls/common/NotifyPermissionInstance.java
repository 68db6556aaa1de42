/*
 * Decides when to ask the user to turn on app notifications, and shows a dialog for it. Callers
 * use the singleton's gate methods (showNotifyTip, handleCollect, handleCityChoice,
 * requestOppoPermission, showInvitePopup). In varying combinations, these check the system
 * notification switch, the version status, a once-per-day date and the time since the user last
 * closed the prompt. The dialog and the gates share preference keys: the dialog writes the daily
 * date and the close time, and isAllowedToday and DatePreferenceManager.isDateExpired read them on
 * later calls. The dialog reports its outcome to an optional listener as 1 for opening settings
 * and 0 for close or cancel; several gates send -1 when they decline.
 */
package com.torsavex.cylavik.bls.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.app.NotificationManagerCompat;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.date.DateUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.IPushService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.GuildPushService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ViewClickDoubleChecker;
import com.torsavex.cylavik.bls.common.databinding.DialogNotifyPermitBinding;
import com.torsavex.cylavik.bls.common.databinding.ItemNotifyPermitBinding;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.HashMap;
import java.util.Map;

public class NotifyPermissionInstance {

    /**
     * Log tag for every message this class writes.
     */
    public static final String sTAG = "NotifyPermissionInstance";

    static NotifyPermissionInstance instance;

    private NotifyPermissionInstance() {
    }

    /**
     * Creates the single instance on the first call. The null check runs under the class monitor,
     * so concurrent first callers share one object. The instance has no fields of its own; all
     * persisted state lives in the preference managers.
     */
    public static NotifyPermissionInstance getInstance() {
        synchronized (NotifyPermissionInstance.class) {
            if (instance == null) {
                instance = new NotifyPermissionInstance();
            }
        }
        return instance;
    }

    /**
     * Creates the singleton ahead of its first use (called from React Native).
     */
    public static void init() {
        getInstance();
    }

    /**
     * Invites the user to turn notifications on: shows the permission dialog on the activity with
     * the given title (the dialog's own title when empty), only while notifications are off. A
     * numeric type is sent as the scene type; any other value counts as the H5 push-alert scene.
     * The daily date and close time are recorded as for the other prompts.
     */
    public void showInvitePopup(Activity activity, String title, String type) {
        // Does nothing when the activity is gone or notifications are already on, so the invite
        // appears only when it can change something.
        if (activity == null || activity.isFinishing() || isNotifyEnabled()) {
            return;
        }
        int sceneType = PopNotifyPermitDialog.TYPE_SCENE_PUSH_ALERT_H5;
        try {
            // A null or empty type keeps scene 51, and "3" gives scene 3. A value such as "abc"
            // fails to parse, is logged, and also keeps 51.
            if (!TextUtils.isEmpty(type)) {
                sceneType = Integer.parseInt(type);
            }
        } catch (NumberFormatException e) {
            LogHelper.tag(sTAG).d("invite popup type is not a number: " + type);
        }
        PopNotifyPermitDialog dialog = new PopNotifyPermitDialog(activity, sceneType, false);
        // The title is set before show, so that initViews, which runs from onCreate during the
        // first show, sees it; an empty title falls back to the default text.
        dialog.title = title;
        dialog.show();
    }

    /**
     * 判断app通知是否开启了
     *
     * @return 通知是否开启
     */
    public static boolean isNotifyEnabled() {
        // Reads the system per-app notification switch through the application context from
        // Common, so it needs no activity.
        return NotificationManagerCompat.from(Common.getInstance().getContext()).areNotificationsEnabled();
    }

    /**
     * The same as isNotifyEnabled.
     */
    public static boolean isNotificationEnabled() {
        return isNotifyEnabled();
    }

    private boolean isOppoModel() {
        String model = Common.getService(IPushService.class).getPushToken();
        if ("oppo".equalsIgnoreCase(model)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows the dialog with scene -1 and skipRecord true, so this dialog writes neither the daily
     * date nor the close time; its spacing comes from the pop time that requestOppoPermission
     * stamps before posting it.
     */
    private static void showDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PopNotifyPermitDialog dialog = new PopNotifyPermitDialog(activity, -1, true);
        dialog.show();
    }

    /**
     * 打开系统通知设置页面
     */
    public static void openNotifySettings() {
        Intent it = new Intent();
        // Both branches open the app notification settings screen. From Android O the package goes
        // in the platform's EXTRA_APP_PACKAGE extra; before that it goes in "app_package" and
        // "app_uid" extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            it.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            it.putExtra(Settings.EXTRA_APP_PACKAGE, Common.getInstance().getContext().getPackageName());
        } else {
            it.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            it.putExtra("app_package", Common.getInstance().getContext().getPackageName());
            it.putExtra("app_uid", Common.getInstance().getContext().getApplicationInfo().uid);
        }
        // The new-task flag is needed because the start goes through the application context
        // rather than an activity.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Common.getInstance().getContext().startActivity(it);
        } catch (Exception e) {
            // If starting the notification settings screen throws, this falls back to the app's
            // details page in system settings, built from a package: URI.
            Intent it2 = new Intent();
            it2.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            it2.setData(Uri.fromParts("package", Common.getInstance().getContext().getPackageName(), null));
            it2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                Common.getInstance().getContext().startActivity(it2);
            } catch (Exception e1) {
            }
        }
    }


    /**
     * Dialog with an open-settings button, a close button and four selectable items, one of which
     * can be stored as the user's choice. Its show and dismiss are guarded so they do nothing on a
     * non-activity context or a dying activity. The listener constructor leaves skipRecord false;
     * the other constructor sets it explicitly and has no listener.
     */
    public static class PopNotifyPermitDialog extends Dialog implements View.OnClickListener {
        private Context context;
        private String title, content;
        private GuildPushService.DialogActionListener listener;
        private int sceneType;
        private DialogNotifyPermitBinding binding;
        /**
         * Index of the item tapped in this dialog, or -1 until the user taps one; only a tapped
         * index is ever saved.
         */
        private int selectedIndex = -1;
        /**
         * Scene codes are sent in tracking as sceneType and scene_type; 51 is also the fallback
         * scene of showInvitePopup.
         */
        public static final int TYPE_SCENE_COLLECT_REMOVE = 0;
        public static final int TYPE_SCENE_COLLECT_ADD = 1;
        public static final int TYPE_SCENE_COLLECT_CHANGE_H5 = 2;
        public static final int TYPE_SCENE_PUSH_ALERT_H5 = 51;
        /**
         * Preference key for the last close time. It is shared by the dialog, recordCloseTime and
         * the gates' isDateExpired checks.
         */
        public static final String KEY_NOTIFY_TIP_USER_CLOSE = "time_notify_tip_user_close";
        // 是否跳过记录
        private boolean skipRecord = false;
        /**
         * The four item bindings in tag order 0 to 3, built in initViews; null before onCreate.
         */
        ItemNotifyPermitBinding[] itemBindings = null;

        public PopNotifyPermitDialog(Context context, int sceneType, GuildPushService.DialogActionListener listener) {
            super(context);
            this.context = context;
            this.sceneType = sceneType;
            this.listener = listener;
        }

        public PopNotifyPermitDialog(Context context, int sceneType, boolean skip) {
            super(context);
            this.context = context;
            this.sceneType = sceneType;
            this.skipRecord = skip;
        }

        @Override
        public void show() {
            // Only an activity can host the dialog; any other context makes show a no-op.
            if (!(context instanceof Activity)) {
                return;
            }
            Activity display = (Activity) context;
            if (display.isDestroyed()) {
                return;
            }
            if (display.isFinishing()) {
                return;
            }
            // Skipping when already showing keeps a repeated call from reporting the exposure
            // twice.
            if (isShowing()) {
                return;
            }
            //「消息推送」- 弹窗曝光
            TrackingHelper.reportEvent(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.INDEX.getName(), "",
                            NotifyPermissionInstance.class.getSimpleName())
                    .setEventId("901577075985")
                    .put("sceneType", sceneType + "")
                    .getParams());
            // The map's toString becomes the anls_info value, e.g. {scene_type=51}.
            Map<String, String> anlsInfo = new HashMap<>();
            anlsInfo.put("scene_type", sceneType + "");
            //车列表 - 消息推送授权弹窗 曝光
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIST.getName(), "",
                            NotifyPermissionInstance.class.getName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti(
                            "list", "message_push", "", ""))
                    .put("anls_info", anlsInfo.toString())
                    .getParams());
            // Reached only after every guard, so exposure is reported only for a dialog that is
            // really shown.
            super.show();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The no-title feature must be requested before setContentView, otherwise the platform
            // throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            binding = DialogNotifyPermitBinding.inflate(LayoutInflater.from(this.context));
            // -2 is WRAP_CONTENT for both width and height.
            setContentView(binding.getRoot(), new LinearLayout.LayoutParams(-2, -2));
            // Outside taps are ignored, but the back key still cancels the dialog and runs the
            // cancel listener below.
            setCanceledOnTouchOutside(false);
            setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // A cancel counts as a close: both the daily date and the close time are
                    // recorded and the listener receives 0.
                    saveSwitchDate();
                    saveCloseTime();
                    if (listener != null) {
                        listener.onDialogAction(0);
                    }
                    dismiss();
                }
            });
            Window window = getWindow();
            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = -2;
            params.height = -2;
            window.setAttributes(params);
            // initViews runs last, once the binding exists, because it reads binding members and
            // the title set before show.
            initViews();
        }

        private void initViews() {
            // One listener, this dialog, handles the buttons and the items; onClick routes them by
            // view id.
            binding.setOnClickListener(this);

            // An empty title or content falls back to the default texts.
            binding.setTitle((TextUtils.isEmpty(title)) ? "开启消息推送" : title);
            binding.setDesc1((TextUtils.isEmpty(content)) ? "立即获取优惠信息 降价提醒" : content);
            binding.setDesc2("可在我的-设置-消息推送频次中 更改选项");

            itemBindings = new ItemNotifyPermitBinding[]{binding.selectItem1, binding.selectItem2, binding.selectItem3, binding.selectItem4};
            // The root tags 0 to 3 are the index that onClick uses for itemBindings and
            // getItemTags.
            binding.selectItem1.getRoot().setTag(0);
            binding.selectItem2.getRoot().setTag(1);
            binding.selectItem3.getRoot().setTag(2);
            binding.selectItem4.getRoot().setTag(3);
            resetSelection();

            binding.selectItem1.setTitle("少量");
            binding.selectItem2.setTitle("适中");
            binding.selectItem3.setTitle("较多");
            binding.selectItem4.setTitle("不限");

            binding.selectItem1.setOnClickListener(this);
            binding.selectItem2.setOnClickListener(this);
            binding.selectItem3.setOnClickListener(this);
            binding.selectItem4.setOnClickListener(this);

            setOnDismissListener(dialogInterface -> onDismissed(dialogInterface));

            // initSelection must come after itemBindings is filled, since it indexes that array.
            initSelection();
        }

        private String[] getItemTags() {
            // Tracking event ids, one per item, in the same order as the item tags.
            return new String[]{"901577076123", "901577076124", "901577076125", "901577076126"};
        }

        private static void onDismissed(DialogInterface dialogInterface) {
        }

        @Override
        public void dismiss() {
            // Uses the same guards as show: a dismiss through a destroyed or finishing activity,
            // or on a dialog that is not showing, does nothing.
            if (!(context instanceof Activity)) {
                return;
            }
            Activity display = (Activity) context;
            if (display.isDestroyed()) {
                return;
            }
            if (display.isFinishing()) {
                return;
            }
            if (!isShowing()) {
                return;
            }
            super.dismiss();
        }

        private void saveCloseTime() {
            // Dialogs built with skipRecord true leave the close time untouched, so they do not
            // restart the gates' one-unit wait.
            if (!skipRecord) {
                DatePreferenceManager.getInstance().saveLong(KEY_NOTIFY_TIP_USER_CLOSE, System.currentTimeMillis());
            }
        }

        private void initSelection() {
            // With nothing saved, the second item (index 1) is preselected; a saved index from 0
            // to 3 is restored. selectedIndex stays -1 here, so a preselection alone is not saved
            // when the user opens settings.
            int tag = (getSavedItemTag() == -1) ? 1 : getSavedItemTag();
            if (itemBindings != null && tag < itemBindings.length) {
                itemBindings[tag].setSelectItem(true);
                itemBindings[tag].getRoot().setSelected(true);
            }
            String[] tags = getItemTags();
            // Only the default preselection is tracked, as a click on item index 1's event id;
            // restoring a saved choice reports nothing.
            if (getSavedItemTag() == -1 && tag < tags.length) {
                TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.INDEX.getName(), "",
                                NotifyPermissionInstance.class.getSimpleName())
                        .setEventId(tags[tag]).getParams());
            }
        }

        private void resetSelection() {
            // Clears both the bound select flag and the view's selected state for every item;
            // binding is null before onCreate.
            if (binding != null) {
                binding.selectItem1.setSelectItem(false);
                binding.selectItem2.setSelectItem(false);
                binding.selectItem3.setSelectItem(false);
                binding.selectItem4.setSelectItem(false);
            }

            if (itemBindings != null) {
                for (int i = 0; i < itemBindings.length; i++) {
                    itemBindings[i].getRoot().setSelected(false);
                }
            }
        }

        private void saveItemTag(int tag) {
            // Stored under notify_item_tag, which getSavedItemTag reads back with -1 when absent.
            SharePreferenceManager.getInstance(context).putInt3("notify_item_tag", tag);
        }

        private int getSavedItemTag() {
            return SharePreferenceManager.getInstance(context).getInt("notify_item_tag", -1);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.layout_open_push) {
                // Rapid repeated taps are dropped before any tracking or navigation.
                if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                    return;
                }

                //「消息推送」- 去授权点击
                Map<String, String> anlsInfo = new HashMap<>();
                anlsInfo.put("scene_type", sceneType + "");
                TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "",
                                NotifyPermissionInstance.class.getSimpleName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti(
                                "list", "message_push", "authorize", ""))
                        .put("anls_info", anlsInfo.toString())
                        .getParams());
                // Settings open before the dialog closes. The tapped item and the daily date are
                // then saved, but not the close time, so afterwards only the once-a-day check
                // holds this prompt back.
                openNotifySettings();
                dismiss();

                if (selectedIndex != -1) {
                    saveItemTag(selectedIndex);
                }
                saveSwitchDate();
                TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.INDEX.getName(), "",
                                NotifyPermissionInstance.class.getSimpleName())
                        .setEventId("901577075472")
                        .put("sceneType", sceneType + "")
                        .getParams());

                if (listener != null) {
                    // The listener gets 1 only on this path.
                    listener.onDialogAction(1);
                }

            } else if (id == R.id.btn_close_dialog) {
                // The close button records both the date and the close time and sends 0, the same
                // as a cancel.
                dismiss();
                TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.INDEX.getName(), "",
                                NotifyPermissionInstance.class.getSimpleName())
                        .setEventId("901577075473")
                        .put("sceneType", sceneType + "")
                        .getParams());
                saveSwitchDate();
                saveCloseTime();
                //「消息推送」- 关闭点击
                Map<String, String> anlsInfo = new HashMap<>();
                anlsInfo.put("scene_type", sceneType + "");
                TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "",
                                NotifyPermissionInstance.class.getSimpleName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti(
                                "list", "message_push", "close", ""))
                        .put("anls_info", anlsInfo.toString())
                        .getParams());
                if (listener != null) {
                    listener.onDialogAction(0);
                }

            } else if (id == R.id.select_item1 || id == R.id.select_item2
                    || id == R.id.select_item3 || id == R.id.select_item4) {
                resetSelection();
                // The tag is set in initViews; a view without an Integer tag only clears the
                // selection.
                if (view.getTag() != null && view.getTag() instanceof Integer) {
                    int index = (int) view.getTag();

                    // An index beyond the four items is skipped for both highlighting and
                    // tracking, though it is still remembered below.
                    if (itemBindings != null && index < itemBindings.length) {
                        itemBindings[index].setSelectItem(true);
                        itemBindings[index].getRoot().setSelected(true);
                    }

                    String[] tags = getItemTags();
                    if (index < tags.length) {
                        TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.INDEX.getName(), "",
                                        NotifyPermissionInstance.class.getSimpleName())
                                .setEventId(tags[index]).getParams());
                    }
                    // Kept in memory only, until the open button saves it.
                    selectedIndex = index;
                }
            }
        }

        private void saveSwitchDate() {
            if (!skipRecord) {
                // Writes today's date under the key that isAllowedToday reads; skipped for dialogs
                // built with skipRecord true.
                DatePreferenceManager.getInstance().saveToday("key_local_date_notify_switcher");
            }
        }

    }

    /**
     * Records that the push-permission dialog was shown today (same key as the dialog's own
     * record), so isAllowedToday() is false for the rest of the day.
     */
    public void markPushDialogShown() {
        DatePreferenceManager.getInstance().saveToday("key_local_date_notify_switcher");
    }

    public boolean isAllowedToday() {
        // Returns true when nothing is stored or the stored value differs from today's date
        // formatted as yyyy-MM-dd. Equal strings mean a prompt was already recorded today, so the
        // check relies on saveToday storing that same format.
        String lastDate = DatePreferenceManager.getInstance().getString("key_local_date_notify_switcher");
        LogHelper.tag(sTAG).d("lastDate is " + lastDate);
        String currentDate = DateUtil.formatCurrentTime("yyyy-MM-dd");
        if (TextUtils.isEmpty(lastDate) || !TextUtils.equals(currentDate, lastDate)) {
            LogHelper.tag(sTAG).d("today is available");
            return true;
        } else {
            LogHelper.tag(sTAG).d("today is not available");
            return false;
        }
    }

    /**
     * Returns true only from the first-request branch, after marking the flag so that branch does
     * not run again. Otherwise it may schedule the permission dialog, and it returns false.
     */
    public boolean requestOppoPermission(Activity activity) {
        try {
            SharePreferenceManager prefsManager = SharePreferenceManager.getInstance(Common.getInstance().getContext());
            String requestValue = prefsManager.getStringWithDefault("key_push_oppo_notification_first_request", "");
            // An empty stored value means no first request has been recorded yet.
            boolean sReset = TextUtils.isEmpty(requestValue);
            // State 1 is tracked on every call; state 2 is tracked only when the first-request
            // branch runs.
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .put("isFirstRequest", Boolean.toString(sReset))
                    .put("requestValue", requestValue)
                    .put("state", "1")
                    .setEventId("99202202150001")
                    .getParams());

            if (sReset) {
                if (isOppoModel()) {
                    LogHelper.tag(sTAG).d("The OPPO model first notification permission request calls a specific method.");
                    Common.getService(IPushService.class).clearPushBadge();
                    // The flag is written before returning, so later calls skip this branch.
                    prefsManager.putString3("key_push_oppo_notification_first_request", "true");

                    TrackingHelper.track(new ITrackingService.ParamsBuilder()
                            .put("state", "2")
                            .setEventId("99202202150001")
                            .getParams());

                    // Stamps the pop time so that the later isDateExpired check with 3 counts from
                    // this first request.
                    DatePreferenceManager.getInstance().saveLong("key_push_oppo_tip_pop_time", System.currentTimeMillis());
                    return true;
                }
            }
        } catch (Exception e) {
            // An exception anywhere above is printed, and the method falls through to the spacing
            // check below.
            e.printStackTrace();
        }
        if (isOppoModel()) {
            // The time is stamped before posting, so calls within the period queue no further
            // dialogs. The 50 ms delay posts showDialog to the UI thread, where it rechecks the
            // activity.
            if (DatePreferenceManager.getInstance().isDateExpired("key_push_oppo_tip_pop_time", 3)) {
                DatePreferenceManager.getInstance().saveLong("key_push_oppo_tip_pop_time", System.currentTimeMillis());
                ThreadManager.postOnUiDelayed(() -> showDialog(activity), 50);
            }
        }
        return false;
    }

    public void handleCityChoice(Activity activity, String collectionCar, String collect) {
        if (activity == null) {
            return;
        }
        // Passes the choice to CityService only when notifications are off, the version status is
        // not "1", today is allowed and the close time is older than the one-unit limit; any
        // failed check returns silently.
        if (!isNotifyEnabled()) {
            if (!"1".equals(GlobalCache.getVersionStatus())) {
                if (isAllowedToday()) {
                    if (!DatePreferenceManager.getInstance().isDateExpired(PopNotifyPermitDialog.KEY_NOTIFY_TIP_USER_CLOSE, 1)) {
                        LogHelper.tag(sTAG).d("lastTimes more than 1 and time is not enough ");
                        return;
                    }
                    Common.getService(CityService.class).saveCityChoice(collectionCar, collect, "1".equals(GlobalCache.getVersionStatus()));
                }
            }
        }
    }

    /**
     * Uses the same gate as handleCityChoice, with a fixed collectionCar choice and the list page
     * name. The listener gets -1 for a null activity, a too-recent close or any other declined
     * check. This method does not call it when the choice is passed on.
     */
    public void handleCollect(Activity activity, int sceneType, GuildPushService.DialogActionListener listener) {
        if (activity == null) {
            if (listener != null) {
                listener.onDialogAction(-1);
            }
            return;
        }
        if (!isNotifyEnabled()) {
            if (!"1".equals(GlobalCache.getVersionStatus())) {
                if (isAllowedToday()) {
                    if (!DatePreferenceManager.getInstance().isDateExpired(PopNotifyPermitDialog.KEY_NOTIFY_TIP_USER_CLOSE, 1)) {
                        LogHelper.tag(sTAG).d("lastTimes more than 1 and time is not enough ");
                        if (listener != null) {
                            listener.onDialogAction(-1);
                        }
                        return;
                    }
                    Common.getService(CityService.class).saveCityChoice("collectionCar", PageType.LIST.getName(), "1".equals(GlobalCache.getVersionStatus()));
                    return;
                }
            }
        }
        if (listener != null) {
            listener.onDialogAction(-1);
        }
    }

    /**
     * Shows the permission tip for the scene when notifications are off, the version status is not
     * "1", today is still allowed and the close time has expired; otherwise the listener gets -1.
     */
    public void showNotifyTip(Activity activity, int sceneType, GuildPushService.DialogActionListener listener) {
        if (activity != null && !isNotifyEnabled() && !"1".equals(GlobalCache.getVersionStatus()) && isAllowedToday()
                && DatePreferenceManager.getInstance().isDateExpired(PopNotifyPermitDialog.KEY_NOTIFY_TIP_USER_CLOSE, 1)) {
            // The listener constructor leaves skipRecord false, so this dialog's close or cancel
            // records both the daily date and the close time.
            new PopNotifyPermitDialog(activity, sceneType, listener).show();
            return;
        }
        if (listener != null) {
            listener.onDialogAction(-1);
        }
    }

    /**
     * Asks for the notification permission when it is off, through requestOppoPermission, which
     * acts only on OPPO models and spaces out its own dialog.
     */
    public void checkNotifyPermission(Activity activity) {
        if (activity == null || isNotifyEnabled()) {
            return;
        }
        requestOppoPermission(activity);
    }

    public void recordCloseTime() {
        // Stamping the close time restarts the one-unit wait that handleCollect, handleCityChoice
        // and showNotifyTip check through isDateExpired.
        DatePreferenceManager.getInstance().saveLong(PopNotifyPermitDialog.KEY_NOTIFY_TIP_USER_CLOSE, System.currentTimeMillis());
    }
}
