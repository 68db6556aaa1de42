/*
 * Implements GzPermissionService by delegating to the GzPermission library, which reports results
 * through RequestPermissionListener. Requests start from a Fragment or a FragmentActivity, with an
 * optional tip dialog. In the first callback, the list it receives is passed as the second
 * argument of onPermissionsResult. The second callback calls onPermissionsGranted when its first
 * list is empty, and otherwise calls onPermissionsResult with both lists. The configuration and
 * memory callbacks do nothing.
 */
package com.torsavex.cylavik.mp.permission;

import android.content.Context;
import android.content.res.Configuration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.permission.Action;
import com.torsavex.awesome.permission.Action2;
import com.torsavex.awesome.permission.GzPermission;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.torsavex.cylavik.mp.permission.util.GzPermissionUtils;

import java.util.List;

public class GzPermissionServiceImpl implements GzPermissionService{

    /**
     * create supplies the object that instance.get returns to both getInstance and
     * getSharedInstance.
     */
    private static final Singleton<GzPermissionServiceImpl> instance =
            new Singleton<GzPermissionServiceImpl>() {
                @Override
                protected GzPermissionServiceImpl create() {
                    return new GzPermissionServiceImpl();
                }
            };

    @Override
    public void showPermissionTip(int groupId, String message) {
        // Hands the group id and message to GzPermission.init; no request starts here.
        GzPermission.init(groupId, message);
    }

    @Override
    public boolean hasPermissions(Fragment fragment, String... permissions) {
        // A null fragment reports false without calling the library.
        if (fragment != null) {
            return GzPermission.hasPermissions(fragment,  permissions);
        }
        return false;
    }

    @Override
    public void requestPermissions(Fragment fragment, String[] permissions, boolean showTip, String perTipDialogContent, RequestPermissionListener requestPermissionListener) {
        // permissionIf receives the showTip flag with the dialog text. The Action forwards its one
        // list to onPermissionsResult with a null third argument, and the Action2 chooses between
        // granted and result.
        GzPermission.newRuntime(fragment).permission(permissions).permissionIf(showTip, perTipDialogContent).start(new Action<List<String>>() {
            @Override
            public void call(List<String> list) {
                if (requestPermissionListener != null) {
                    requestPermissionListener.onPermissionsResult(permissions, list,  null);
                }
            }
        }, new Action2<List<String>>() {
            @Override
            public void call(List<String> list, List<String> list2) {
                if (requestPermissionListener != null) {
                    // If EmptyUtil finds the first list empty, the request is reported as granted
                    // with the second list; otherwise both lists go to onPermissionsResult.
                    if (EmptyUtil.isEmpty(list)) {
                        requestPermissionListener.onPermissionsGranted(permissions, list2);
                    } else {
                        requestPermissionListener.onPermissionsResult(permissions, list, list2);
                    }
                }
            }
        });
    }

    @Override
    public void requestPermissions(FragmentActivity fragmentActivity, String[] permissions, boolean showTip, String perTipDialogContent, final RequestPermissionListener requestPermissionListener) {
        // Same flow as the Fragment overload, but it starts from GzPermission.with on the
        // activity.
        GzPermission.with(fragmentActivity).permission(permissions).permissionIf(showTip, perTipDialogContent).start(new Action<List<String>>() {
            @Override
            public void call(List<String> list) {
                if (requestPermissionListener != null) {
                    requestPermissionListener.onPermissionsResult(permissions, list, null);
                }
            }
        }, new Action2<List<String>>() {
            @Override
            public void call(List<String> list, List<String> list2) {
                if (requestPermissionListener != null) {
                    if (EmptyUtil.isEmpty(list)) {
                        requestPermissionListener.onPermissionsGranted(permissions, list2);
                    } else {
                        requestPermissionListener.onPermissionsResult(permissions, list, list2);
                    }
                }
            }
        });
    }

    @Override
    public void openAppSettings(Context context) {
        GzPermissionUtils.openAppSettings(context);
    }

    @Override
    public boolean checkPermissions() {
        // Returns only the audio-recording check from GzPermissionUtils, whatever permissions were
        // requested earlier.
        return GzPermissionUtils.canRecordAudio();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onLowMemory() {

    }

    /**
     * An instance method returning the shared object; getSharedInstance is the static way to get
     * it without holding an instance already.
     */
    public GzPermissionServiceImpl getInstance() {
        return instance.get();
    }

    public static GzPermissionServiceImpl getSharedInstance() {
        return instance.get();
    }
}
