/*
 * Headless, retained fragment that starts activities for results. It routes each result to the
 * callback stored under a random request code, and removes the entry when that result arrives.
 */
package com.torsavex.galaxy.launcher;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Random;

public class RouterFragment extends Fragment {
    private SparseArray<ActivityLauncher.ResultCallback> callbacks = new SparseArray<>();
    private Random random = new Random();

    public static RouterFragment newInstance() {
        return new RouterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it the pending callbacks, across configuration changes.
        setRetainInstance(true);
    }

    public void startForResult(Intent intent, ActivityLauncher.ResultCallback listener) {
        int requestCode = generateRequestCode();
        callbacks.put(requestCode, listener);
        startActivityForResult(intent, requestCode);
    }

    private int generateRequestCode() {
        int count = 0;
        int requestCode;
        do {
            // Draws from 0 to 65534. If ten draws in a row all hit pending codes, the last one is
            // returned anyway and put replaces that callback.
            requestCode = random.nextInt(0xFFFF);
            count++;
        }while (callbacks.indexOfKey(requestCode) >= 0 && count < 10);

        return requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ActivityLauncher.ResultCallback callback = callbacks.get(requestCode);
        // Removed before the call, so each callback fires at most once; unknown codes are ignored.
        callbacks.remove(requestCode);

        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
    }
}
