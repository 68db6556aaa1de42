/*
 * A view-less platform Fragment that starts activities for a result on behalf of ActivityLauncher.
 * Each launch stores its callback under a random request code. onActivityResult takes that
 * callback back out and calls it. The fragment is retained, so pending callbacks survive the
 * activity being recreated.
 */
package com.torsavex.awesome.activity.launcher;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Random;

public class RouterFragment extends Fragment{

    private SparseArray<ActivityLauncher.ResultCallback> callbacks = new SparseArray<>();

    private Random random = new Random();

    /**
     * Picks a code from 0 to 65534 and tries again only while the code is already in use, up to 10
     * tries. After the tenth try the last code is returned even if it is taken, and launch then
     * replaces the stored callback.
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

    public static RouterFragment newInstance(){
        return new RouterFragment();
    }

    public void launch(Intent intent, ActivityLauncher.ResultCallback callback){
        int requestCode = nextRequestCode();
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The callback is removed as it is read, so each one runs at most once. A result for a
        // code with no stored callback is ignored.
        ActivityLauncher.ResultCallback callback = callbacks.get(requestCode);
        callbacks.remove(requestCode);
        if(callback != null){
            callback.onResult(resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the callbacks map across configuration changes, so a result
        // that arrives after a rotation still finds its callback.
        setRetainInstance(true);
    }

}
