/*
 * Headless fragment that starts activities for results on behalf of ActivityLauncher. Each start
 * gets a random request code that is mapped to its callback. onActivityResult looks up that code,
 * removes it and invokes the callback once. The fragment is retained across configuration changes,
 * so pending callbacks survive a rotation.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.media.launcher;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Random;

public class RouterFragment extends Fragment {

    /**
     * Pending callbacks keyed by request code. Entries live from startForResult until the matching
     * result arrives.
     */
    private SparseArray<ActivityLauncher.ResultCallback> callbacks = new SparseArray<>();

    private Random random = new Random();

    /**
     * Draws codes in 0..65534, since fragment request codes must fit in 16 bits. It draws again
     * while the code is already pending, up to ten draws, and then returns the last draw even if
     * it is taken. In that case put replaces that code's earlier callback.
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

    public static RouterFragment newInstance() {
        return new RouterFragment();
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
        // Removing the code before the callback runs means each callback fires at most once. A
        // code without a callback, such as one from another caller, is ignored.
        callbacks.remove(requestCode);

        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the callbacks map across Activity recreation, so a result
        // that arrives after a rotation still finds its callback.
        setRetainInstance(true);
    }
}
