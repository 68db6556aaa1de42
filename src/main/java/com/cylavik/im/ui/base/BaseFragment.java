/*
 * Base for fragments: onAttach keeps the host activity as both mActivity and mContext, and
 * onCreateView builds the root view from the subclass's getLayoutResource and stores it in
 * mRootView for subclasses to use.
 */
package com.cylavik.im.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * BaseFragment
 */
public abstract class BaseFragment extends Fragment implements IBaseView {

    protected Activity mActivity;
    protected View mRootView;
    protected Context mContext;

    @Override
    public void onAttach(Activity activity) {
        mActivity = activity;
        mContext = activity;

        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = getContentView(inflater);
        return mRootView;
    }

    private View getContentView(LayoutInflater inflater) {
        // Same rule as BaseActivity: a View is returned as is, an Integer is inflated as a layout
        // id, and anything else, including null, throws IllegalArgumentException.
        Object resourceObj = getLayoutResource();
        if (resourceObj instanceof View) {
            return (View) resourceObj;
        } else if (resourceObj instanceof Integer) {
            // Inflated with no parent, so the container is not used here and the fragment manager
            // adds the returned view to it itself.
            return inflater.inflate((Integer) resourceObj, null);
        } else {
            throw new IllegalArgumentException("Layout resource type is illegal!");
        }
    }

    protected abstract void renderViewTree();

    protected abstract Object getLayoutResource();

    public void showLoading(boolean cancelable, boolean outsideCancelable) {

    }

    public void finishLoading() {

    }

    public void showError(String msg, boolean cancelable) {

    }

    public void retryLoading() {

    }
}
