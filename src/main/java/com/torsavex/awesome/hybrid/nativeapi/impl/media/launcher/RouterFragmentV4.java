/*
 * Counterpart of RouterFragment built on the androidx Fragment. It uses the same random request
 * codes, the same code-to-callback table and the same single delivery on onActivityResult. It is
 * also retained across configuration changes so pending callbacks outlive Activity recreation.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.media.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.Random;

public class RouterFragmentV4 extends Fragment {

    private SparseArray<ActivityLauncher.ResultCallback> callbacks = new SparseArray<>();

    private Random random = new Random();

    /**
     * Codes come from 0..65534 to fit the 16-bit request code limit. It retries while a code is
     * pending, but after ten draws returns one anyway, and put then overwrites that code's
     * callback.
     */
    private int generateRequestCode() {
        int requestCode;
        int tryCount = 0;
        do {
            requestCode = random.nextInt(0xffff);
            tryCount++;
        } while (callbacks.indexOfKey(requestCode) >= 0 && tryCount < 10);
        return requestCode;
    }

    public void startForResult(Intent intent, ActivityLauncher.ResultCallback callback) {
        int requestCode = generateRequestCode();
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ActivityLauncher.ResultCallback callback = callbacks.get(requestCode);
        // Removed before invoking, so the callback runs at most once and unknown codes are
        // ignored.
        callbacks.remove(requestCode);

        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the pending callbacks across configuration changes so results delivered after
        // recreation still reach them.
        setRetainInstance(true);
    }
}
