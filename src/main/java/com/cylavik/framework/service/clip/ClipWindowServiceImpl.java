/*
 * Watches the clipboard for a share token and shows a popup with the share details fetched for it.
 * checkClipboard reads the first clip item, and parsePassword pulls out a `$xxxxxx$` token, strips
 * the dollar signs and blanks the clipboard. The token is either requested at once or held in
 * pendingPassword until attachActivity sends it. Each fetch result reaches the forever-observer
 * registered by init, which caches shareInfo and shows a DialogPlus after a 600 ms delay.
 * Dismissing the dialog runs resetState, which posts ClipPasswordDialogDismissEvent unless a
 * dialog with a new link is replacing it.
 */
package com.cylavik.framework.service.clip;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.FloatClipPsdLayoutBinding;
import com.oblalor.android.haoche_c.ui.event.ClipPasswordDialogDismissEvent;
import com.oblalor.android.haoche_c.ui.event.CloseFloatDialogEvent;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.network.model.PasswordShareInfoModel;
import com.oblalor.android.service.ClipWindowService;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Also serves as the click listener handed to the dialog binding, so the close and title taps land
 * in onClick.
 */
public class ClipWindowServiceImpl implements View.OnClickListener, ClipWindowService {

    // singleton instance
    private static final Singleton<ClipWindowServiceImpl> instance = new Singleton<ClipWindowServiceImpl>() {
        @Override
        protected ClipWindowServiceImpl create() {
            return newInstance();
        }

        protected ClipWindowServiceImpl create() {
            return new ClipWindowServiceImpl();
        }
    };

    // weak activity
    private WeakReference<Activity> activityRef;

    // binding to dialog's root layout
    private FloatClipPsdLayoutBinding binding;

    // float dialog
    private DialogPlus dialog;

    // share info cached
    private PasswordShareInfoModel shareInfo;

    // share password caching
    private String pendingPassword;
    /**
     * When true, a parsed token is requested at once; when false it is held until attachActivity.
     */
    private boolean loadImmediately;
    /**
     * Set when a token is stored and cleared only by dismissPending, so it stays true across the
     * fetch and while the dialog is up.
     */
    private boolean hasPendingPassword = false;
    private final SharePasswordRepository repository = new SharePasswordRepository();
    /**
     * The one channel every fetch writes into; the observer added in init reacts to each value.
     */
    private final MutableLiveData<Resource<Model<PasswordShareInfoModel>>> liveData = new MutableLiveData<>();
    /**
     * Set when a result with a different link arrives while a dialog is showing; it lets
     * showDialog replace that dialog and keeps resetState from posting the dismiss event.
     */
    private boolean linkChanged = false;

    /**
     * Created in observeShareInfo on the calling thread's looper and used only to delay showing
     * the dialog.
     */
    private Handler handler;

    public static ClipWindowServiceImpl getInstance() {
        return instance.get();
    }

    private ClipWindowServiceImpl() { }

    /**
     * Must run before any result is shown, since handler is assigned here. Calling it twice adds a
     * second forever-observer, and each result would then be handled twice.
     */
    public ClipWindowServiceImpl init() {

        // observe share info
        observeShareInfo();

        return instance.get();
    }

    @Override
    public void setLoadImmediately(boolean loadImmediately) {
        this.loadImmediately = loadImmediately;
    }

    private void observeShareInfo() {
        liveData.observeForever(new Observer<Resource<Model<PasswordShareInfoModel>>>() {
            @Override
            public void onChanged(Resource<Model<PasswordShareInfoModel>> modelResource) {
                onResourceChanged(modelResource);
            }

            public void onResourceChanged(Resource<Model<PasswordShareInfoModel>> modelResource) {
                // Only a resource carrying a payload shows the dialog; any other value closes the
                // dialog or clears the pending flag.
                if (modelResource.data != null && modelResource.data.data != null) {
                    PasswordShareInfoModel data = modelResource.data.data;
                    // if dialog is showing and link changed
                    if (dialog != null && dialog.isShowing()) {
                        // Compares against the previous cached info, so it has to run before
                        // shareInfo is overwritten just below.
                        if (shareInfo != null && !shareInfo.link.equals(data.link)) {
                            linkChanged = true;
                        }
                    }
                    shareInfo = data;
                    // close other floating dialogs on the main page when no password is pending
                    if (activityRef != null && activityRef.get() instanceof MainActivity) {
                        if (!hasPendingPassword) {
                            EventBusService.getInstance().post(new CloseFloatDialogEvent());
                        }
                    }
                    showDialog(modelResource.data.data);
                } else {
                    // Dismissing reaches dismissPending through onDismiss and resetState, so the
                    // direct call is needed only when no dialog is showing.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    } else {
                        dismissPending();
                    }
                }
            }
        });
        handler = new Handler();
    }

    /**
     * Posts the dismiss event at most once per stored token; later calls find the flag already
     * false and do nothing.
     */
    private void dismissPending() {
        if (hasPendingPassword) {
            hasPendingPassword = false;
            EventBusService.getInstance().post(new ClipPasswordDialogDismissEvent());
        }
    }

    private void requestPassword(String password) {
        repository.fetchSharePassword(liveData, password);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int i) {
    }

    @Override
    public void attachActivity(Activity activity) {
        // pendingPassword is cleared once it is sent, but hasPendingPassword stays true until the
        // dialog closes or an empty result arrives.
        activityRef = new WeakReference<>(activity);
        // if we have pending password, we must request immediately
        if (!TextUtils.isEmpty(pendingPassword)) {
            requestPassword(pendingPassword);
            pendingPassword = null;
        }
    }

    private void storePendingPassword(String address) {
        this.pendingPassword = address;
        this.hasPendingPassword = true;
    }

    @Override
    public String getPendingPassword() {
        return pendingPassword;
    }

    /**
     * Runs from the dialog's dismiss listener. It drops the binding's listener reference and the
     * dialog so the next showDialog builds fresh ones, then always clears linkChanged for the next
     * result.
     */
    private void resetState() {
        if (binding != null) {
            binding.setClickListener(null);
            binding = null;
        }
        dialog = null;
        pendingPassword = null;
        if (!linkChanged) {
            dismissPending();
        }
        linkChanged = false;
    }

    private void showDialog(PasswordShareInfoModel shareInfo) {
        // do nothing if activity has released
        if (activityRef == null) {
            return;
        }
        final Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // do nothing if data not valid
        if (shareInfo == null) {
            return;
        }

        // a dialog is already showing: replace it only when the link changed
        if (dialog != null && dialog.isShowing()) {
            // The same link keeps the dialog that is already showing; only a changed link gets
            // past this point to dismiss it and build a new one.
            if (!linkChanged) {
                return;
            }
            dialog.dismiss();
        }
        // The runnable reads activity and shareInfo when it runs, 600 ms later, so it does not
        // check again whether the activity has finished since.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // inflate dialog layout
                binding = DataBindingUtil.inflate(
                        LayoutInflater.from(activity),
                        R.layout.float_clip_psd_layout,
                        null,
                        false);
                // prepare dialog
                dialog = DialogPlus.newDialog(activity)
                        .setContentHolder(new ViewHolder(binding.getRoot()))
                        .setGravity(Gravity.CENTER)
                        .a(R.color.transparent)
                        .b(false)
                        .a(false)
                        .e((int) activity.getResources().getDimension(R.dimen.ds600))
                        .d(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .a(0, 0, 0, 0)
                        .b(0, 0, 0, 0)
                        .setOnBackPressListener(new OnBackPressListener() {
                            @Override
                            public void onBackPressed(DialogPlus dialog) {
                                dialog.dismiss();
                            }
                        })
                        .setOnDismissListener(new OnDismissListener() {
                            @Override
                            public void onDismiss(DialogPlus dialog) {
                                resetState();
                            }
                        })
                        .create();
                // bind data
                binding.setShareInfo(shareInfo);

                binding.setClickListener(ClipWindowServiceImpl.this);
                dialog.show();

                // When called from the observer, the field and the parameter are the same object,
                // because the field is assigned just before showDialog.
                new CommonShowTrack(PageType.PAY_WINDOW, ClipWindowServiceImpl.class)
                        .setEventId("901545646861")
                        .putParams("expire", String.valueOf(ClipWindowServiceImpl.this.shareInfo.validStatus))
                        .putParams("back_url", shareInfo.link)
                        .asyncCommit();
            }
        },600);
    }

    @Override
    public boolean isDialogShowing() {
        // Reports true while a token is pending even if no dialog exists yet; with no pending
        // token, only a visible dialog counts.
        if (!hasPendingPassword) {
            if (dialog == null || !dialog.isShowing()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Taps that arrive after the dialog has closed are ignored.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        if (view.getId() == R.id.close) {
            dialog.dismiss();
        } else if (view.getId() == R.id.tv_intention_title) {
            if (activityRef == null) {
                return;
            }
            final Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (shareInfo != null && !TextUtils.isEmpty(shareInfo.link)) {
                // The link opens before the dialog is dismissed, and resetState leaves shareInfo
                // in place, so the tracking below still reads it.
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(activity, shareInfo.link, "", "");
            }
            new CommonClickTrack(PageType.PAY_WINDOW, ClipWindowServiceImpl.class)
                    .setEventId("901545646862")
                    .putParams("expire", String.valueOf(shareInfo.validStatus))
                    .putParams("back_url", shareInfo.link)
                    .asyncCommit();
            dialog.dismiss();

            // UserService decides whether the host activity is finished after the page opens.
            if(Common.getInstance().getService(UserService.class).shouldFinishActivity(activity)) {
                activity.finish();
            }
        }
    }

    /**
     * Returns the text of the first clip item, or null when there is no activity, clip or text.
     */
    private String readClipboard() {
        if (activityRef == null) {
            return null;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return null;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String content = null;
        if (clipboard != null) {
            if (clipboard.hasPrimaryClip()) {
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    ClipData.Item item = clip.getItemAt(0);
                    if (item != null && item.getText() != null) {
                        content = item.getText().toString();
                    }
                }
            }
        }
        return content;
    }

    @Override
    public void checkClipboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // keep activity weak reference
        activityRef = new WeakReference<>(activity);
        // above api 28, post the task into window's decor view
        if (Build.VERSION.SDK_INT > 28) {
            if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
                activity.getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        String content = readClipboard();
                        parsePassword(content);
                    }
                });
            }
        } else {
            // read clipboard immediately
            String content = readClipboard();
            parsePassword(content);
        }
    }

    /**
     * For example, the content "see $Ab12Cd$ now" gives the token "$Ab12Cd$", which becomes
     * "Ab12Cd" after the dollar signs are removed. Any exception while parsing is logged and the
     * clipboard is left as it was.
     */
    private void parsePassword(String content) {
        // do nothing if activity has released
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // parse and clear clipboard
        if (!TextUtils.isEmpty(content)) {
            try {
                String password = extractToken(content);
                if (!TextUtils.isEmpty(password)) {
                    password = password.replaceAll("\\$", "");
                    if (loadImmediately) {
                        requestPassword(password);
                    } else {
                        storePendingPassword(password);
                    }
                    // The clipboard is blanked only when a token was found, so the same token is
                    // not picked up on the next check; other content stays untouched.
                    clearClipboard("");
                }
            }catch (Exception e) {
                DLog.error(e.getMessage());
            }
        }
    }

    /**
     * Uses the same API-level split as checkClipboard, posting the write to the decor view on API
     * 29 and above.
     */
    private void clearClipboard(final String content) {
        // do nothing if activity has released
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // above api 28, post the task into window's decor view
        if (Build.VERSION.SDK_INT > 28) {
            if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
                activity.getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        writeClipboard(content);
                    }
                });
            }
        } else {
            // write clipboard immediately
            writeClipboard(content);
        }
    }

    /**
     * Replaces the primary clip with a plain-text clip labelled "Label".
     */
    private void writeClipboard(String content) {
        // do nothing if activity has released
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ClipboardManager clipboard2 = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard2 != null) {
            ClipData clip2 = ClipData.newPlainText("Label", content);
            clipboard2.setPrimaryClip(clip2);
        }
    }

    /**
     * Finds the first six-character token wrapped in '$', or returns an empty string.
     */
    private String extractToken(String content) {
        // Needs exactly six letters or digits between the dollar signs: "$Ab12Cd$" matches, but
        // "$Ab12C$" and "$Ab12Cde$" do not. find scans the whole text, so "x$$Ab12Cd$" matches
        // starting at the second dollar sign.
        Pattern pattern = Pattern.compile("\\$[A-Za-z0-9]{6}\\$");
        Matcher matcher = pattern.matcher(content);
        if(matcher.find()){
            return matcher.group();
        }
        return "";
    }
}
