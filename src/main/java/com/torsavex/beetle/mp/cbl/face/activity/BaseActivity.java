/*
 * Colors the status bar, then keeps one modal progress dialog per activity instance, created in
 * onCreate and dismissed and dropped in onDestroy. Subclasses drive it through showProgressDialog
 * and hideProgressDialog.
 */
package com.torsavex.beetle.mp.cbl.face.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.torsavex.awesome.utils.android.StatusBarUtil;

public class BaseActivity  extends AppCompatActivity {
    private ProgressDialog mProgressDialog;
    protected Context mContext;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this);
        mContext = this;
        super.onCreate(savedInstanceState);
        mProgressDialog = new ProgressDialog(this);
        // Touches outside never close the dialog; whether the back key can is set on each
        // showProgressDialog call.
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        // With the field null, later show or hide calls do nothing.
        mProgressDialog = null;
    }

    public void showProgressDialog(String message, boolean isCancelable) {
        // Showing is skipped while the activity is finishing or after onDestroy.
        if (mProgressDialog != null && !isFinishing()) {
            mProgressDialog.setMessage(message);
            mProgressDialog.setCancelable(isCancelable);
            mProgressDialog.show();
        }

    }

    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.dismiss();
        }

    }
}
