/*
 * Base activity that gives subclasses a shared loading dialog and a reused toast.
 * showProgressDialog creates a LoadingDialogFragment lazily and shows it once, guarded by a flag
 * that dismissDialog clears. showToast keeps one Toast and swaps its text, so quick messages
 * replace each other instead of queuing.
 */
package com.oblalor.android.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.oblalor.android.common.log.Logger;

public class BaseActivity extends FragmentActivity {

    private static final String TAG = "BaseActivity";

    private LoadingDialogFragment loadingDialogFragment;
    private Toast mToast = null;
    
    /**
     * True between a show and the next dismissDialog. A second showProgressDialog call while it is
     * true does nothing, even with a different message.
     */
    private boolean isLoadingDialogFragmentShowing = false;

    public void showProgressDialog(String msg) {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = new LoadingDialogFragment();
        }

        if (!isLoadingDialogFragmentShowing) {
            loadingDialogFragment.setMessage(msg);
            // The message also serves as the fragment tag.
            loadingDialogFragment.show(getSupportFragmentManager(),
                    msg);
            
			isLoadingDialogFragmentShowing = true;
		}
    }

    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    public void dismissDialog() {
        if (loadingDialogFragment != null) {
            // Allowing state loss lets the dismiss go through even after the activity's state has
            // been saved.
            loadingDialogFragment.dismissAllowingStateLoss();
            isLoadingDialogFragmentShowing = false;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log(TAG, "this:" + this);
    }
    
    public void showToast(String message) {
        if (mToast == null) {
            mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        } else {
            // On reuse, the text and duration are reset so that the last call's message shows.
            mToast.setText(message);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }
    
    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }
}
