/*
 * androidx counterpart of RouterFragment with the same flow: a random request code maps to a
 * callback, which is removed and invoked when the matching result returns.
 */
package com.torsavex.galaxy.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.Random;

public class RouterFragmentV4 extends Fragment {
    private SparseArray<ActivityLauncher.ResultCallback> callbacks = new SparseArray<>();
    private Random random = new Random();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps pending callbacks alive across configuration changes.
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
            // Draws from 0 to 65534, with at most ten tries to avoid a pending code; after the
            // tenth try the last draw is returned even if it is taken.
            requestCode = random.nextInt(0xFFFF);
            count++;
        }while (callbacks.indexOfKey(requestCode) >= 0 && count < 10);

        return requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityLauncher.ResultCallback callback = callbacks.get(requestCode);
        // Because the entry is removed first, a repeated result for the same code finds no
        // callback.
        callbacks.remove(requestCode);

        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
    }
}
