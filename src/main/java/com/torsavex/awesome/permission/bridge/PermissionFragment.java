/*
 * Headless fragment that asks for permissions or opens the settings page, remembers the caller's
 * action name, and broadcasts it when the result returns, waking the waiting bridge executor.
 */
package com.torsavex.awesome.permission.bridge;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.permission.runtime.setting.SettingPage;
import com.torsavex.awesome.permission.source.FragmentSource;

public class PermissionFragment extends Fragment {
    private String action;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across configuration changes so the stored action survives until the result
        // arrives.
        setRetainInstance(true);
    }

    void askPermissions(String[] permissions, String action) {
        this.action = action;
        // 42 tags this request; only results with that code trigger the broadcast.
        requestPermissions(permissions, 42);
    }

    void openSettings(String action) {
        this.action = action;
        // 40 tags the settings screen; its activity result ends the wait whatever the result code.
        new SettingPage(new FragmentSource(this)).openSettings(40);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 42) {
            Messenger.send(getContext(), action);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 40) {
            Messenger.send(getContext(), action);
        }
    }
}
