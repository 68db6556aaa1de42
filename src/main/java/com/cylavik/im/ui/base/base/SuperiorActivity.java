/*
 * Base activity that owns a presenter of type T and a shared progress dialog. onCreate gets the
 * presenter from createPresenter only if none is set yet, and attaches this activity to it before
 * super.onCreate runs. It then binds views with ButterKnife and calls renderViewTree. onDestroy
 * unbinds and detaches, in that order, before super.onDestroy. The dialog is created once and
 * reused, so the cancelable flag and message passed on the first show call stay in effect for
 * later calls.
 */
package com.cylavik.im.ui.base.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylavik.im.ui.base.BaseActivity;
import com.cylavik.im.ui.base.IBasePresenter;
import com.cylavik.im.ui.base.widget.GGDialog;

public abstract class SuperiorActivity<T extends IBasePresenter> extends BaseActivity {

    protected T mPresenter;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(mPresenter == null) {
            mPresenter = createPresenter();
        }
        if (mPresenter != null){
            mPresenter.attachView(this);
        }

        super.onCreate(savedInstanceState);
        mUnBinder = ButterKnife.bind(this);

        renderViewTree();
    }

    /**
     * May return null; every presenter call in this class checks for null first.
     */
    public abstract T createPresenter();

    @Override
    protected void onDestroy() {
        mUnBinder.unbind();
        if(mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected ProgressDialog mDialog;

    public void showProgressDialog(boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (null == mDialog) {
            mDialog = GGDialog.showProgressDialog(this, cancelable);
        }
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void showProgressDialog(boolean cancelable, String message) {
        if(isFinishing()){
            return;
        }
        if(null == mDialog){
            mDialog = GGDialog.showProgressDialogWithText(this, cancelable, message);
        }
        if (mDialog != null && !mDialog.isShowing()){
            mDialog.show();
        }
    }

    public void dismissProgressDialog() {

        if(isFinishing()){
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

}
