/*
 * Hosts debug-tool fragments in one full-screen container built on first use. showContent puts the
 * first fragment in place without back history, and pushContent then replaces it while recording a
 * back-stack entry, so pushContent does nothing until showContent has run. The back key is first
 * offered to the shown BaseFragment; only if it declines does the default handling pop the stack
 * or close the page.
 */
package com.torsavex.awesome.wvcache.tools.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * 调试工具页面的基类：showContent把一个BaseFragment铺满整个页面
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Created lazily by showContent with a generated id, which the fragment transactions use as
     * their target.
     */
    private FrameLayout contentContainer;

    /**
     * 创建并显示clazz对应的Fragment；无法实例化时关闭页面
     */
    public void showContent(Class<? extends Fragment> clazz) {
        if (clazz == null) {
            finish();
            return;
        }
        if (contentContainer == null) {
            contentContainer = new FrameLayout(this);
            contentContainer.setId(View.generateViewId());
            setContentView(contentContainer);
        }
        try {
            // Needs a public no-argument constructor; any failure in creation or in the
            // transaction is printed and the page closes.
            Fragment fragment = clazz.newInstance();
            // The class name is the tag. commitAllowingStateLoss lets this run even after state is
            // saved, at the cost that the change may not survive a restore.
            getSupportFragmentManager().beginTransaction()
                    .replace(contentContainer.getId(), fragment, clazz.getName())
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * 在当前页面上打开clazz对应的Fragment（带参数），返回键回到上一个Fragment
     */
    public void pushContent(Class<? extends Fragment> clazz, Bundle args) {
        // Without a container from showContent there is nowhere to push, so the call is dropped.
        if (clazz == null || contentContainer == null) {
            return;
        }
        try {
            Fragment fragment = clazz.newInstance();
            fragment.setArguments(args);
            // The back-stack entry lets the default back handling return to the previous fragment;
            // a failure here is only printed and the page stays open.
            getSupportFragmentManager().beginTransaction()
                    .replace(contentContainer.getId(), fragment, clazz.getName())
                    .addToBackStack(clazz.getName())
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回键先交给当前的BaseFragment处理
     */
    @Override
    public void onBackPressed() {
        if (contentContainer != null) {
            // Looks up whichever fragment currently fills the container.
            Fragment fragment = getSupportFragmentManager().findFragmentById(contentContainer.getId());
            if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
