/*
 * Turns a share password found on the clipboard into a centred dialog, shared by one eager
 * singleton. A caller either calls loadShareInfo with a token at once or stores it with
 * setPendingClip and starts it later with consumePendingClip; the repository posts into
 * shareLiveData, and the observer that observeShareInfo registers either dismisses or calls
 * showDialog. observeShareInfo also creates the handler, so it must run before any result can
 * arrive. Every dismissal ends in reset, which clears state and, when a pending clip was flagged,
 * posts ClipPasswordDialogDismissEvent. Static helpers read and write the clipboard, posting to
 * the decor view above Android P.
 */
package com.oblalor.android.utils;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cmic.sso.sdk.activity.LoginAuthActivity;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.FloatClipPsdLayoutBinding;
import com.oblalor.android.haoche_c.ui.event.ClipPasswordDialogDismissEvent;
import com.oblalor.android.haoche_c.ui.event.CloseFloatDialogEvent;
import com.oblalor.android.haoche_c.ui.login.BaseLoginActivity;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.haoche_c.ui.main.model.SharePasswordRepository;
import com.oblalor.android.network.model.PasswordShareInfoModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.cylavik.android.network.Model;
import com.ralvevan.jianyansdk.activity.JianYanOneKeyLoginActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.sdk.mobile.manager.login.cucc.OauthActivity;

import common.mvvm.model.Resource;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClipWindowHelper implements View.OnClickListener {

    /**
     * The host from the latest loadShareInfo call; it inflates the dialog, opens links and may be
     * finished from onClick.
     */
    private Activity activity;
    private SharePasswordRepository repository;
    private final MutableLiveData<Resource<Model<PasswordShareInfoModel>>> shareLiveData = new MutableLiveData<>();
    private DialogPlus dialog;
    private FloatClipPsdLayoutBinding binding;
    /**
     * The latest non-empty result, kept so onClick can open its link and new results can be
     * compared with it.
     */
    private PasswordShareInfoModel shareInfo;
    /**
     * Set when a result with a different link arrives while the dialog is showing; showDialog then
     * replaces the dialog, and reset skips the dismiss event for that replacement.
     */
    private boolean linkChanged = false;
    private String pendingClipText;
    public boolean clipDetected;
    /**
     * Created in observeShareInfo and used by showDialog to delay building the dialog by 600 ms.
     */
    private Handler handler;
    /**
     * Set by setPendingClip and cleared only in dispatchDismissEvent; while set, isShowing reports
     * true and the observer does not post CloseFloatDialogEvent.
     */
    private boolean hasPendingClip = false;

    /**
     * Created eagerly, and the private constructor keeps this the only instance.
     */
    private static final ClipWindowHelper INSTANCE = new ClipWindowHelper();

    public static ClipWindowHelper getInstance() {
        return INSTANCE;
    }

    private ClipWindowHelper() {
        this.repository = new SharePasswordRepository();
    }

    public void observeShareInfo() {
        // observeForever is not bound to a lifecycle, so each call adds another observer and a new
        // handler; calling it once is expected.
        shareLiveData.observeForever(new Observer<Resource<Model<PasswordShareInfoModel>>>() {
            @Override
            public void onChanged(@Nullable Resource<Model<PasswordShareInfoModel>> resource) {
                // An empty result closes a visible dialog, whose dismiss listener then runs reset;
                // with no visible dialog the dismiss event is sent directly so a pending waiter
                // still hears back.
                if (resource.data == null || resource.data.data == null) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    } else {
                        dispatchDismissEvent();
                    }
                    return;
                }
                PasswordShareInfoModel newData = resource.data.data;
                //判断密码内容
                if (dialog != null && dialog.isShowing() && shareInfo != null && !shareInfo.link.equals(newData.link)) {
                    linkChanged = true;
                }
                shareInfo = newData;
                //关闭分享弹框
                if (activity instanceof MainActivity) {
                    //确保是弹分享窗口
                    if (!hasPendingClip) {
                        EventBusService.getInstance().post(new CloseFloatDialogEvent());
                    }
                }
                showDialog(resource.data.data);
            }
        });
        handler = new Handler();
    }

    /**
     * Clearing the flag before posting means each pending clip produces at most one dismiss event.
     */
    private void dispatchDismissEvent() {
        if (hasPendingClip) {
            hasPendingClip = false;
            EventBusService.getInstance().post(new ClipPasswordDialogDismissEvent());
        }
    }

    /**
     * Remembers the host and asks the repository to fill shareLiveData; the outcome arrives later
     * through the observer, not as a return value.
     */
    public void loadShareInfo(Activity ac, String token) {
        this.activity = ac;
        repository.loadSharePassword(shareLiveData, token);
    }

    /**
     * Null or empty pending text does nothing; otherwise the load starts and the text is cleared
     * so it is used only once, while hasPendingClip stays set until the dismiss path.
     */
    public void consumePendingClip(Activity activity) {
        if (!TextUtils.isEmpty(pendingClipText)) {
            loadShareInfo(activity, pendingClipText);
            pendingClipText = null;
        }
    }

    /**
     * Marks a clip as waiting so isShowing reports true until the dialog flow ends.
     */
    public void setPendingClip(String link) {
        this.pendingClipText = link;
        hasPendingClip = true;
    }

    public String getPendingClip() {
        return pendingClipText;
    }

    /**
     * Runs from the dismiss listener and drops the binding's click listener, the dialog and the
     * pending text. When the dismissal came from a link change, the dismiss event is held back
     * because a new dialog follows, and the flag is cleared for the next round.
     */
    public void reset() {
        if (binding != null) {
            binding.setClickListener((View.OnClickListener) null);
            binding = null;
        }
        dialog = null;
        pendingClipText = null;
        if (!linkChanged) {
            dispatchDismissEvent();
        }
        linkChanged = false;
    }

    public void showDialog(PasswordShareInfoModel shareInfo) {
        // Nothing is shown without a live host or without data.
        if (activity == null || activity.isFinishing() || shareInfo == null) {
            return;
        }
        // A visible dialog is kept for the same link; only a changed link dismisses it so a new
        // one can be built.
        if (dialog != null && dialog.isShowing()) {
            if (!linkChanged) {
                return;
            }
            //关闭弹框
            dialog.dismiss();
        }
        // The runnable reads the activity field when it runs, 600 ms later, not when it is
        // scheduled.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.float_clip_psd_layout, null, false);
                dialog = DialogPlus.newDialog(activity)
                        .setContentHolder(new ViewHolder(binding.getRoot()))
                        .setGravity(Gravity.CENTER)
                        .a(R.color.transparent)
                        .b(false)
                        .a(false)
                        .d((int) (activity.getResources().getDimension(R.dimen.ds600)))
                        .c(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .a(0, 0, 0, 0)
                        .b(0, 0, 0, 0)
                        .setOnBackPressListener(new OnBackPressListener() {
                            @Override
                            public void onBackPressed(DialogPlus dialog) {
                                // Back press dismisses like any other close, so reset still runs
                                // through the dismiss listener.
                                dialog.dismiss();
                            }
                        })
                        .setOnDismissListener(new OnDismissListener() {
                            @Override
                            public void onDismiss(DialogPlus dialog) {
                                reset();
                            }
                        }).create();
                // The model and listener are bound after create, and the listener is this
                // singleton, so button clicks arrive in onClick.
                binding.setModel(shareInfo);
                binding.setClickListener(ClipWindowHelper.this);
                dialog.show();
                // Each time the dialog is shown, a show track records the share link.
                CommonShowTrack trackEvent = new CommonShowTrack(PageType.PAY_WINDOW, ClipWindowHelper.class);
                trackEvent.setEventId("901545646861")
                        .putParams("TACK_KEY_BACK_URL", shareInfo.link)
                        .asyncCommit();

            }
        }, 600);
    }

    /**
     * A flagged pending clip counts as showing even before any dialog exists.
     */
    public boolean isShowing() {
        if (hasPendingClip) {
            return true;
        }
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored unless a dialog is currently visible.
        if (v == null || dialog == null || !dialog.isShowing()) {
            return;
        }
        if (v.getId() == R.id.close) {
            dialog.dismiss();
        } else if (v.getId() == R.id.tv_intention_title) {
            if (shareInfo != null && !TextUtils.isEmpty(shareInfo.link)) {
                OpenPageHelper.open(activity, shareInfo.link, "", "");
            }
            CommonClickTrack trackEvent = new CommonClickTrack(PageType.PAY_WINDOW, ClipWindowHelper.class);
            trackEvent.setEventId("901545646862")
                    .putParams("TACK_KEY_BACK_URL", shareInfo.link)
                    .asyncCommit();
            dialog.dismiss();
            // When the host is one of these login screens it is finished after the link opens, so
            // the user is not returned to it.
            if (activity instanceof BaseLoginActivity || activity instanceof OauthActivity || activity instanceof JianYanOneKeyLoginActivity || activity instanceof LoginAuthActivity) {
                activity.finish();
            }
        }
    }

    /**
     * Returns the text of the first clip item, or null when there is no activity, no clipboard
     * service, no primary clip, no items, or an item without text.
     */
    public static String getClipboardText(Activity activity) {
        if (activity == null) {
            return null;
        }
        String text = null;
        ClipboardManager clipboard = (ClipboardManager)
                activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null && item.getText() != null) {
                    text = item.getText().toString();
                }
            }
        }
        return text;
    }

    public static void readClipboard(final Activity activity, final ClipBoardContentListener listener) {
        if (listener == null || activity == null) {
            return;
        }
        // Above Android P the read is posted to the decor view and the listener runs later; if the
        // window or decor view is null, the listener is never called. At P and below the listener
        // runs synchronously.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            //post到UI线程读取剪切板内容
            if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
                activity.getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onClipboardContent(getClipboardText(activity));
                    }
                });
            }
        } else {
            listener.onClipboardContent(getClipboardText(activity));
        }
    }

    /**
     * Follows the same split as readClipboard: posted above Android P, direct otherwise, and
     * nothing is written if the window or decor view is missing.
     */
    public static void copyToClipboardAsync(final Activity activity, final String password) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            //post到UI线程写入剪切板内容
            if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
                activity.getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        copyToClipboard(activity, password);
                    }
                });
            }
        } else {
            copyToClipboard(activity, password);
        }
    }

    /**
     * Replaces the primary clip with a plain-text clip holding the password.
     */
    public static void copyToClipboard(Activity activity, String password) {
        if (activity == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager)
                activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", password));
        }
    }

    /**
     * Finds the first run of a dollar sign, six ASCII letters or digits and another dollar sign;
     * for "copy $Ab12Cd$ now" it returns "$Ab12Cd$" with both dollar signs, and with no match it
     * returns an empty string.
     */
    public static String extractPasswordToken(String clip) {
        String tokenRegex = "\\$[A-Za-z0-9]{6}\\$";
        Pattern p = Pattern.compile(tokenRegex);
        Matcher m = p.matcher(clip);
        String token = "";
        if (m.find()) {
            token = m.group();
        }
        return token;
    }

    /**
     * Gets the clipboard text, or null when none could be read.
     */
    public interface ClipBoardContentListener {
        void onClipboardContent(String text);
    }
}
