package tech.cylavik.com.custom_camera.utils.permission;

import android.app.Fragment;
import android.content.Intent;

/**
 * Headless fragment that asks for permissions (and starts activities for a result) on behalf of
 * ActivityResultPermissionUtils and hands the results to its IHandle.
 */
public class PermissionFragment extends Fragment {

    static final String TAG = "ActivityResultPermissionUtils";
    static final int REQUEST_PERMISSIONS = 101;

    private IHandle handle;

    public void setHandle(IHandle handle) {
        this.handle = handle;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (handle != null) {
            handle.onActivityResultHandle(resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS && handle != null && getActivity() != null) {
            handle.onRequestPermissionsResultHandle(getActivity(), permissions, grantResults);
        }
    }
}
