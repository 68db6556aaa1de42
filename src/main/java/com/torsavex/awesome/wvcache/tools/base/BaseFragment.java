/*
 * Base for debug-tool fragments: subclasses give a layout id, which onCreateView inflates and
 * keeps as the root for findView. startFragment and goBack work with BaseActivity's container and
 * back stack, and finish closes the hosting activity.
 */
package com.torsavex.awesome.wvcache.tools.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 调试工具Fragment的基类：布局由getLayoutId给出，finish关闭所在页面
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView; before that it is null, so findView returns null.
     */
    private View rootView;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    /**
     * @return true表示已处理返回键
     */
    protected boolean onBackPressed() {
        // The default declines, letting BaseActivity pass the back key on.
        return false;
    }

    public View findView(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 在同一页面打开另一个调试Fragment
     */
    public void startFragment(Class<? extends BaseFragment> clazz, Bundle args) {
        // Only works inside BaseActivity; elsewhere, or before showContent has run, nothing opens.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).pushContent(clazz, args);
        }
    }

    /**
     * 回到上一个Fragment；没有上一个时关闭页面
     */
    public void goBack() {
        // With a back-stack entry the previous fragment returns; a fragment that is not added, or
        // the first one shown, closes the page instead.
        if (isAdded() && getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
