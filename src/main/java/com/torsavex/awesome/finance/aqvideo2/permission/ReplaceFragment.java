package com.torsavex.awesome.finance.aqvideo2.permission;

import android.app.Fragment;
import android.content.Intent;

/**
 * Headless fragment that ActivityResultPermissionUtils adds to an activity to receive permission
 * and activity results; it passes them on to its current handle.
 */
public class ReplaceFragment extends Fragment {

    private IHandle handle;

    public void setHandle(IHandle handle) {
        this.handle = handle;
    }

    public IHandle getHandle() {
        return handle;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (handle != null) {
            handle.handleActivityResult(resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (handle != null) {
            handle.handlePermissionResult(getActivity(), permissions, grantResults);
        }
    }
}
