/*
 * Decides when to prompt the user to turn on notifications, and shows that prompt as a dialog with
 * four push-frequency levels. showPermitDialog runs a chain of gates and then shows
 * PopNotifyPermitDialog, storing the pop time and today's date. The dialog's open button sends the
 * user to system notification settings and saves a tapped level. Its close button increments the
 * dismissal count that the gate reads. Tracking events are committed when the dialog shows, when a
 * default level is picked, and on each click.
 */
package com.oblalor.android.base.improve;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.app.NotificationManagerCompat;

import com.torsavex.crm.tech.utils.date.DateUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.oblalor.android.data.preference.DatePreferenceManager;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.DialogNotifyPermitBinding;
import com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.cylavik.framework.core.base.GlobalCache;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.HashMap;

public class NotifyPermissionInstance {

    /**
     * Created lazily by getInstance and then shared by every caller in the process.
     */
    static NotifyPermissionInstance instance;

    private NotifyPermissionInstance() {

    }

    /**
     * Returns true when no date is stored under key_local_date_notify_switcher, or when the stored
     * date differs from today's yyyy-MM-dd string. showPermitDialog writes that key after each
     * pop, which limits pops to one per day. The comparison is plain string equality, so the
     * stored value must use the same yyyy-MM-dd form to block a second pop.
     */
    public boolean shouldShowTip() {
        String lastDate = DatePreferenceManager.getInstance().getString("key_local_date_notify_switcher");
        LogHelper.withTag("NotifyPermissionInstance").error("lastDate is " + lastDate);
        String today = DateUtil.formatNow("yyyy-MM-dd");
        if (TextUtils.isEmpty(lastDate) || !TextUtils.equals(today, lastDate)) {
            LogHelper.withTag("NotifyPermissionInstance").error("today is available");
            return true;
        }
        LogHelper.withTag("NotifyPermissionInstance").error("today is not available");
        return false;
    }

    /**
     * Gates run in order, and any failing one returns silently: a null activity, notifications
     * already enabled, a launch state of "1", or a pop already recorded today.
     */
    public void showPermitDialog(Activity activity, int sceneType) {
        if (activity == null) {
            return;
        }
        boolean opened = isNotificationEnabled();
        if (opened) {
            return;
        }

        if ("1".equals(GlobalCache.resolveLaunchState())) {
            return;
        }
        if (!shouldShowTip()) {
            return;
        }
        // times_notify_open_tip counts close-button presses and defaults to 0. The dialog shows
        // while that count is below 3. Once the count reaches 3, the dialog shows only when
        // isIntervalElapsed reports that interval 3 has passed since time_notify_tip_pop. For
        // example, a count of 2 shows the dialog, subject to the daily limit, while a count of 3
        // waits for the interval.
        int lastTimes = SharePreferenceManager.getInstance(activity.getApplicationContext()).getInt("times_notify_open_tip", 0);
        LogHelper.withTag("NotifyPermissionInstance").error("lastTimes is " + lastTimes);
        if ((lastTimes < 3 || DatePreferenceManager.getInstance().isIntervalElapsed("time_notify_tip_pop", 3))) {
            PopNotifyPermitDialog dialog = new PopNotifyPermitDialog(activity, sceneType);
            dialog.show();
            // The pop time and today's date are stored right after show is called. This happens
            // even when show returns early for a finishing or destroyed activity.
            DatePreferenceManager.getInstance().putLong("time_notify_tip_pop", System.currentTimeMillis());
            DatePreferenceManager.getInstance().saveToday("key_local_date_notify_switcher");
        } else {
            LogHelper.withTag("NotifyPermissionInstance").error("lastTimes more than 3 and time is not enough ");
        }
    }

    /**
     * Creation happens inside a block synchronized on the class, so concurrent first calls build
     * only one instance.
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
     * Asks NotificationManagerCompat, through the application context from Common, whether this
     * app's notifications are enabled.
     */
    public static boolean isNotificationEnabled() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(Common.getInstance().getAppContext());
        return notificationManagerCompat.areNotificationsEnabled();
    }

    /**
     * Picks the settings screen by API level. On O and above it opens the app notification page
     * with EXTRA_APP_PACKAGE. From LOLLIPOP up to O it uses the same action with app_package and
     * app_uid extras. Below that it opens the app details page for this package.
     */
    public static void openNotificationSettings() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, Common.getInstance().getAppContext().getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //这种方案适用于 API21——25，即 5.0——8.0之间
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", Common.getInstance().getAppContext().getPackageName());
            intent.putExtra("app_uid", Common.getInstance().getAppContext().getApplicationInfo().uid);
        } else {
            //其他低版本，进入APP设置界面
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", Common.getInstance().getAppContext().getPackageName(), null));
        }
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context rather than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Common.getInstance().getAppContext().startActivity(intent);
        } catch (Exception e) {
            // If the first launch throws, the method falls back to the app details page. A failure
            // there is swallowed too, so this method never throws from startActivity.
            Intent fallbackIntent = new Intent();
            fallbackIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            fallbackIntent.setData(Uri.fromParts("package", Common.getInstance().getAppContext().getPackageName(), null));
            fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                Common.getInstance().getAppContext().startActivity(fallbackIntent);
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Dialog with four frequency items plus open and close buttons, acting as the click listener
     * for all of them. A tapped level is kept in selectedIndex until the open button saves it
     * under notify_item_tag.
     */
    public static class PopNotifyPermitDialog extends Dialog implements View.OnClickListener {

        /**
         * Must be an Activity for show and dismiss to do anything, because both return early
         * otherwise.
         */
        private Context context;
        private int sceneType;

        private DialogNotifyPermitBinding binding;
        /**
         * -1 means no level was tapped in this dialog. Only a tap sets this field, so the
         * preselected default is not saved on open unless the user taps it.
         */
        private int selectedIndex = -1;

        /**
         * Hides the indicator on all four items and clears each root's selected state. The null
         * checks allow a call before binding or items exist.
         */
        private void resetItemSelection() {
            if (binding != null) {
                binding.selectItem1.setVisible(false);
                binding.selectItem2.setVisible(false);
                binding.selectItem3.setVisible(false);
                binding.selectItem4.setVisible(false);
            }
            if (items != null) {
                for (int i = 0; i < items.length; i++) {
                    items[i].getRoot().setSelected(false);
                }
            }
        }

        /**
         * Runs from onCreate after binding is inflated. It sets the texts, tags each item root 0
         * to 3 so onClick can map a tap back to an index, and fills items before selectDefaultItem
         * needs it.
         */
        private void initViews() {
            binding.setClickListener(this);
            binding.setTitle("开启消息推送");
            binding.setContent("立即获取优惠信息 降价提醒");
            binding.setTip("可在我的-设置-消息推送频次中 更改选项");
            // The array order matches the tags set below, so items[tag] is the item that was
            // tapped.
            items = new ItemNotifyPermitBinding[]{binding.selectItem1, binding.selectItem2, binding.selectItem3, binding.selectItem4};
            binding.selectItem1.getRoot().setTag(0);
            binding.selectItem2.getRoot().setTag(1);
            binding.selectItem3.getRoot().setTag(2);
            binding.selectItem4.getRoot().setTag(3);
            resetItemSelection();
            binding.selectItem1.setText("少量");
            binding.selectItem2.setText("适中");
            binding.selectItem3.setText("较多");
            binding.selectItem4.setText("不限");
            binding.selectItem1.setClickListener(this);
            binding.selectItem2.setClickListener(this);
            binding.selectItem3.setClickListener(this);
            binding.selectItem4.setClickListener(this);
            // The dismiss listener calls onDialogDismiss, which has an empty body.
            setOnDismissListener((d) -> onDialogDismiss(d));
            selectDefaultItem();
        }


        private static void onDialogDismiss(DialogInterface d) {

        }

        /**
         * The four item bindings in tag order, null until initViews fills the array.
         */
        ItemNotifyPermitBinding[] items = null;

        /**
         * Only stores the arguments; the layout is inflated later in onCreate.
         */
        public PopNotifyPermitDialog(Context context, int sceneType) {
            super(context);
            this.context = context;
            this.sceneType = sceneType;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // requestWindowFeature is called before setContentView, because Android only accepts
            // window features before content is added.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            binding = DialogNotifyPermitBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A tap outside the dialog does not close it.
            setCanceledOnTouchOutside(false);

            Window dialogWindow = getWindow();
            // 去掉Dialog默认的padding
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            // Width and height are set to WRAP_CONTENT so the window sizes itself to the inflated
            // layout.
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(params);
            initViews();
        }

        /**
         * Click event ids for the four levels, indexed the same way as the item tags 0 to 3.
         */
        private String[] getItemTrackCodes() {
            return new String[]{
                    "901577076123",
                    "901577076124",
                    "901577076125",
                    "901577076126",
            };
        }

        /**
         * Persists the level index under notify_item_tag, which loadSelectedItem reads back,
         * returning -1 when nothing is stored.
         */
        private void saveSelectedItem(int selectedItemTag) {
            SharePreferenceManager.getInstance(context).putInt("notify_item_tag", selectedItemTag);
        }

        private int loadSelectedItem() {
            return SharePreferenceManager.getInstance(context).getInt("notify_item_tag", -1);
        }

        /**
         * Uses the saved index if there is one, otherwise 1, the second item. With nothing saved,
         * items[1] is marked and codes[1] is sent as the default-selection event. A saved index of
         * 4 or more marks no item.
         */
        private void selectDefaultItem() {
            int selectedItemTag = 1;
            if (loadSelectedItem() == -1) {
                selectedItemTag = 1;
                //如果第一次渲染时，未选择过,则选中第二个
            } else {
                selectedItemTag = loadSelectedItem();
            }
            if (items != null) {
                if (selectedItemTag < items.length) {
                    items[selectedItemTag].setVisible(true);
                    items[selectedItemTag].getRoot().setSelected(true);
                }
            }
            //记录默认选择项,如果选择过，就不用记录默认选择项
            String[] codes = getItemTrackCodes();
            // The default-selection event is sent only while nothing is saved; once a choice
            // exists, no event is sent.
            if (loadSelectedItem() == -1 && selectedItemTag < codes.length) {
                new CommonClickTrack(PageType.INDEX, NotifyPermissionInstance.class)
                        .setEventId(codes[selectedItemTag])
                        .commit();
            }
        }

        /**
         * Refuses to show when context is not an Activity, when the activity is destroyed or
         * finishing, or when the dialog is already up. Only after these checks does it commit the
         * two show events with sceneType and call super.show.
         */
        @Override
        public void show() {
            if (!(context instanceof Activity)) {
                return;
            }
            Activity activity = (Activity) context;

            // isDestroyed exists only from API 17, JELLY_BEAN_MR1, so older versions rely on the
            // isFinishing check alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    // Prevents crashes when users attempt to show a dialog in an Activity that is finishing or has already finished.
                    return;
                }
            }
            if (activity.isFinishing()) {
                return;
            }
            if (isShowing()) {
                return;
            }
            new CommonShowTrack(PageType.INDEX, NotifyPermissionInstance.class)
                    .setEventId("901577075985")
                    .putParams("sceneType", "" + sceneType)
                    .commit();
            // anls_info is sent as the map's toString form; for example, sceneType 2 gives
            // {scene_type=2}.
            HashMap<String, String> anlsInfo = new HashMap<>();
            anlsInfo.put("scene_type", "" + sceneType);

            new CommonBeseenTrack(PageType.LIST, NotifyPermissionInstance.class)
                    .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list",
                            "message_push",
                            "", ""))
                    .putParams("anls_info", anlsInfo.toString())
                    .commit();

            super.show();
        }


        /**
         * Uses the same guards as show and does nothing unless context is a live, non-finishing
         * Activity and the dialog is showing.
         */
        @Override
        public void dismiss() {
            if (!(context instanceof Activity)) {
                return;
            }
            Activity activity = (Activity) context;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    // Prevents crashes when users attempt to dismiss a dialog in an Activity that is finishing or has already finished.
                    return;
                }
            }
            if (activity.isFinishing()) {
                return;
            }
            if (!isShowing()) {
                return;
            }
            super.dismiss();
        }

        /**
         * Dispatches on the view id: the open button, the close button, or one of the four level
         * items.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.layout_open_push) {
                // A tap that ViewClickDoubleChecker reports as a double click is ignored entirely,
                // so no event, settings launch or save happens.
                if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                    return;
                }

                HashMap<String, String> anlsInfo = new HashMap<>();
                anlsInfo.put("scene_type", "" + sceneType);
                new CommonClickTrack(PageType.LIST, NotifyPermissionInstance.class)
                        .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list",
                                "message_push",
                                "authorize",
                                ""))
                        .putParams("anls_info", anlsInfo.toString())
                        .commit();
                // Settings open before the dialog is dismissed. A level is saved only if one was
                // tapped, and the open click event is sent last.
                openNotificationSettings();
                dismiss();
                if (selectedIndex != -1) {
                    saveSelectedItem(selectedIndex);
                }
                new CommonClickTrack(PageType.INDEX, NotifyPermissionInstance.class)
                        .setEventId("901577075472")
                        .putParams("sceneType", "" + sceneType)
                        .commit();
            } else if (id == R.id.btn_close_dialog) {
                {
                    // Closing raises times_notify_open_tip by one; for example, a stored 2 becomes
                    // 3. From 3 onward, showPermitDialog also waits for the pop interval.
                    dismiss();
                    int lastTimes = SharePreferenceManager.getInstance(context).getInt("times_notify_open_tip", 0);
                    lastTimes++;
                    SharePreferenceManager.getInstance(context).putInt("times_notify_open_tip", lastTimes);

                    new CommonClickTrack(PageType.INDEX, NotifyPermissionInstance.class)
                            .setEventId("901577075473")
                            .putParams("sceneType", "" + sceneType)
                            .commit();
                    HashMap<String, String> anlsInfo = new HashMap<>();
                    anlsInfo.put("scene_type", "" + sceneType);
                    new CommonClickTrack(PageType.LIST, NotifyPermissionInstance.class)
                            .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list",
                                    "message_push",
                                    "close",
                                    ""))
                            .putParams("anls_info", anlsInfo.toString())
                            .commit();
                }
            } else if (id == R.id.select_item1 || id == R.id.select_item2 || id == R.id.select_item3 || id == R.id.select_item4) {
                // All items are cleared first, so exactly one ends up marked. The Integer tag from
                // initViews gives the index: tapping selectItem3 yields tag 2, which marks
                // items[2], sends codes[2] and sets selectedIndex to 2.
                resetItemSelection();
                if (v.getTag() != null && v.getTag() instanceof Integer) {
                    int selectedItemTag = (int) v.getTag();
                    if (items != null) {
                        if (selectedItemTag < items.length) {
                            items[selectedItemTag].setVisible(true);
                            items[selectedItemTag].getRoot().setSelected(true);
                        }
                    }
                    String[] codes = getItemTrackCodes();
                    if (selectedItemTag < codes.length) {
                        new CommonClickTrack(PageType.INDEX, NotifyPermissionInstance.class)
                                .setEventId(codes[selectedItemTag])
                                .commit();
                    }
                    // Stored only in memory here; the open button is what persists it.
                    selectedIndex = selectedItemTag;
                }
            }

        }
    }

}
