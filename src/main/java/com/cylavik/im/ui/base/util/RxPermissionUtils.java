/*
 * Wraps Android runtime permission requests for an Activity. A request either runs the caller's
 * callback once the permissions are actually granted, or shows a two-button settings dialog for
 * each denied permission group. A single lazily created instance serves all callers, and the
 * Application cached by isPermissionGranted is its only mutable state. Below API level M the
 * callback runs at once with no prompt. The request methods pass results to the inner Observer
 * subclass, whose accept re-checks grants against the Activity, picks refusal text through
 * getRefuseTip and opens showSettingsDialog.
 */
package com.cylavik.im.ui.base.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.ui.R;
import com.cylavik.im.ui.base.widget.CustomAlertDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RxPermissionUtils {

    private static final String TAG = RxPermissionUtils.class.getSimpleName();

    /**
     * Taken from IMLibManager on first use, so isPermissionGranted returns false until the IM
     * library has been initialised.
     */
    private Application application;

    /**
     * Work to run once permission is held. A SecurityException it throws is caught and printed by
     * the request methods, so it never reaches the caller.
     */
    public interface PermissionCallBack {
        void accept() throws SecurityException;
    }

    private RxPermissionUtils() {
    }

    /**
     * Uses the holder-class idiom: the instance is created when the nested class is first
     * initialised, which happens on the first call here.
     */
    public static RxPermissionUtils getInstance() {
        return RxPermissionUtilsHolder.INSTANCE;
    }

    private static class RxPermissionUtilsHolder {
        /**
         * The JVM initialises a class once, so every getInstance call returns this same object.
         */
        private static RxPermissionUtils INSTANCE = new RxPermissionUtils();
    }

    /**
     * Looks the Application up lazily and retries on each call while the lookup still yields null.
     * Once it is cached, the check runs against that Application rather than any Activity.
     */
    public boolean isPermissionGranted(String permission) {
        if (application == null) {
            application = IMLibManager.getInstance().getApplication();
        }
        return application != null && ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Only the write-storage permission is checked; the read-storage permission is not consulted.
     */
    public boolean hasStoragePermission() {
        return isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * Returns silently on a null activity, a null callback or an empty permission string. In those
     * cases no callback runs and no dialog appears.
     */
    public void requestPermission(Activity activity, PermissionCallBack back, String permission) {
        try {
            if (activity == null) {
                return;
            }
            if (back == null) {
                return;
            }
            if (TextUtils.isEmpty(permission)) {
                return;
            }

            // Before API level M, permissions are fixed at install time, so the callback runs
            // directly without a prompt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                new RxPermissions(activity)
                        .d(permission)
                        .a(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permissionResult) {
                                // Re-reads the live grant state from the Activity rather than
                                // relying only on the result object.
                                boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
                                // Case check: if the result flag equals granted, the flag is
                                // chosen, and it has the same value as granted; otherwise granted
                                // itself is chosen. Either way shouldCall equals granted.
                                boolean shouldCall = permissionResult.b == granted ? permissionResult.b : granted;
                                if (shouldCall) {
                                    try {
                                        if (back != null) {
                                            back.accept();
                                        }
                                    } catch (SecurityException e) {
                                        // The failure is printed and dropped, and no settings
                                        // dialog is shown for it.
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Both branches open the same dialog with finishAffinity
                                    // false, so its cancel button only closes the dialog.
                                    if (permissionResult.c) {
                                        showSettingsDialog(activity, getRefuseTip(permissionResult.a, activity), false);
                                    } else {
                                        showSettingsDialog(activity, getRefuseTip(permissionResult.a, activity), false);
                                    }
                                }
                            }
                        });
            } else {
                back.accept();
            }
        } catch (Exception e) {
            // Exceptions raised while building the request, or thrown by the callback on the pre-M
            // path, are printed and swallowed.
            e.printStackTrace();
        }
    }

    /**
     * Acts only when the context is an Activity that has not been destroyed; any other context is
     * ignored.
     */
    public void requestPermission(Context context, PermissionCallBack back, String permissions) {
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
            // The argument has static type Activity, so this call resolves to the Activity
            // overload and does not recurse.
            requestPermission(activity, back, permissions);
        }
    }

    /**
     * Passes finishAffinity as false, so cancelling a refusal dialog leaves the task open.
     */
    public void requestPermissions(Activity activity, PermissionCallBack back, String... permissions) {
        requestPermissions(activity, false, back, permissions);
    }

    /**
     * finishAffinity decides whether the cancel button of each refusal dialog also closes every
     * activity in the task.
     */
    public void requestPermissions(Activity activity, final boolean finishAffinity, PermissionCallBack back, String... permissions) {
        try {
            if (activity == null) {
                return;
            }
            if (back == null) {
                return;
            }
            if (permissions == null || permissions.length == 0) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                new RxPermissions(activity)
                        .c(permissions)
                        .a(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean permissionResult) {
                                // True only if every requested permission is granted now; a single
                                // denial makes it false.
                                boolean granted = areAllGranted(activity, permissions);
                                // Reduces to granted in the same way as the single-permission
                                // path, so the callback needs every permission.
                                boolean shouldCall = permissionResult == granted ? permissionResult : granted;
                                if (shouldCall) {
                                    try {
                                        if (back != null) {
                                            back.accept();
                                        }
                                    } catch (SecurityException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    if (activity != null) {
                                        // Keyed by getPermissionName, so permissions that share a
                                        // group yield one entry. For example, a denied CAMERA plus
                                        // both denied storage permissions give the keys camera and
                                        // storage, which means two dialogs.
                                        Map<String, String> permissionMessage = new HashMap<>();
                                        for (String permission : permissions) {
                                            if (!isGranted(activity, permission)) {
                                                permissionMessage.put(getPermissionName(permission), getRefuseTip(permission, activity));
                                            }
                                        }
                                        if (!permissionMessage.isEmpty()) {
                                            // Each entry opens its own dialog, so several can be
                                            // stacked. HashMap iteration order is not defined, so
                                            // the stacking order is not fixed.
                                            for (String message : permissionMessage.values()) {
                                                showSettingsDialog(activity, message, finishAffinity);
                                            }
                                        }
                                    }

                                }

                            }
                        });
            } else {
                back.accept();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestPermissions(Context context, PermissionCallBack back, String... permissions) {
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            // Also skips finishing activities. The destroyed check is guarded because isDestroyed
            // needs API level 17.
            if (activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
                return;
            }
            requestPermissions(activity, back, permissions);
        }
    }

    /**
     * Checks every permission without stopping early. An empty array yields true.
     */
    private boolean areAllGranted(Context context, String... permissions) {
        boolean result = true;
        for (String permission : permissions) {
            boolean checkSelfPermission = isGranted(context, permission);
            if (!checkSelfPermission) {
                result = false;
            }
        }
        return result;
    }

    private boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The OK button opens this app's system details screen and finishes the Activity, whatever
     * finishAffinity is.
     */
    private void showSettingsDialog(final Activity activity, String message, final boolean finishAffinity) {
        // The CustomAlertDialog constructor already shows the dialog, so the show() call at the
        // end finds it showing and does nothing.
        final CustomAlertDialog dialog = new CustomAlertDialog(activity, CustomAlertDialog.Style.TWO_BUTTON);
        dialog.setMessage(message);
        dialog.setOkText(R.string.ok_settings);
        dialog.setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                if (activity != null) {
                    activity.startActivity(intent);
                    activity.finish();
                }

            }
        });
        // CustomAlertDialog's own click wrapper dismisses again after this listener returns; its
        // dismiss only acts while the dialog is showing.
        dialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (activity != null && finishAffinity) {
                    activity.finishAffinity();
                }
            }
        });
        dialog.show();
    }

    /**
     * Read and write variants of contacts, calendar, storage and location share one message. Any
     * permission not listed gets the generic refusal text.
     */
    private String getRefuseTip(String permission, Activity activity) {
        String refuseTip;
        switch (permission) {
            case Manifest.permission.RECORD_AUDIO:
                refuseTip = activity.getString(R.string.permission_refuse_audio_tip);
                break;
            case Manifest.permission.CALL_PHONE:
                refuseTip = activity.getString(R.string.permission_refuse_call_phone_tip);
                break;
            case Manifest.permission.CAMERA:
                refuseTip = activity.getString(R.string.permission_refuse_camera_tip);
                break;
            case Manifest.permission.READ_CONTACTS:
            case Manifest.permission.WRITE_CONTACTS:
                refuseTip = activity.getString(R.string.permission_refuse_contacts_tip);
                break;
            case Manifest.permission.READ_CALENDAR:
            case Manifest.permission.WRITE_CALENDAR:
                refuseTip = activity.getString(R.string.permission_refuse_calendar_tip);
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                refuseTip = activity.getString(R.string.permission_refuse_sd_tip);
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                refuseTip = activity.getString(R.string.permission_refuse_location_tip);
                break;
            case Manifest.permission.READ_PHONE_STATE:
                refuseTip = activity.getString(R.string.permission_refuse_phone_tip);
                break;
            default:
                refuseTip = activity.getString(R.string.permission_message_refuse_tip);
        }
        return refuseTip;
    }

    /**
     * The result serves only as a de-duplication key in requestPermissions. Every unlisted
     * permission maps to "default", so all of them collapse into a single dialog.
     */
    final String getPermissionName(String permission) {
        String permissionName = "default";
        switch (permission) {
            case Manifest.permission.RECORD_AUDIO:
                permissionName = "audio";
                break;
            case Manifest.permission.CALL_PHONE:
                permissionName = "call";
                break;
            case Manifest.permission.CAMERA:
                permissionName = "camera";
                break;
            case Manifest.permission.READ_CONTACTS:
            case Manifest.permission.WRITE_CONTACTS:
                permissionName = "contacts";
                break;
            case Manifest.permission.READ_CALENDAR:
            case Manifest.permission.WRITE_CALENDAR:
                permissionName = "calender";
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                permissionName = "storage";
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                permissionName = "location";
                break;
            case Manifest.permission.READ_PHONE_STATE:
                permissionName = "phone";
                break;
        }
        return permissionName;
    }

    /**
     * Observer adapter that keeps the Disposable from onSubscribe. It forwards values to accept
     * only while that subscription is live.
     */
    abstract class Consumer<T> implements Observer<T> {
        private Disposable disposable;

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            disposable = d;
        }

        @Override
        public void onNext(@NonNull T t) {
            if (disposable != null && !disposable.isDisposed()) {
                this.accept(t);
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // On error it disposes and prints, and runs neither the callback nor a dialog.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            // Completion disposes the subscription, so any later onNext is ignored.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        public abstract void accept(T permissionResult);
    }
}
