/*
 * The androidx-Fragment version of RouterFragment. It keeps callbacks under random request codes,
 * starts the activity for a result, and on the result removes and calls the matching callback.
 * Retaining the instance keeps pending callbacks across activity recreation.
 */
package com.torsavex.awesome.activity.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Random;

public class RouterFragmentV4 extends Fragment{
    private SparseArray<ActivityLauncher.ResultCallback> callbacks = new SparseArray<>();

    private Random random = new Random();

    /**
     * Codes fall from 0 to 65534. The loop stops at the first free code or after 10 tries, and in
     * the second case it may return a code that is already in use.
     */
    private int nextRequestCode(){
        int requestCode;
        int i = 0;
        do{
            requestCode = random.nextInt(65535);
            i++;
        }while (callbacks.indexOfKey(requestCode) >= 0 && i < 10);
        return requestCode;
    }

    public void launch(Intent intent, ActivityLauncher.ResultCallback callback){
        int requestCode = nextRequestCode();
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // get followed by remove means each stored callback runs once. A code with no stored
        // callback, or a null one, calls nothing.
        ActivityLauncher.ResultCallback callback = callbacks.get(requestCode);
        callbacks.remove(requestCode);
        if(callback != null){
            callback.onResult(resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the map alive when the host activity is recreated, so
        // results that arrive later still find their callbacks.
        setRetainInstance(true);
    }
}
