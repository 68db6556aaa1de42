package com.torsavex.cylavik.bl.mc;

import android.os.Bundle;

import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.cylavik.bls.common.GZBaseActivity;

/**
 * 消息列表: shows the message center page (MsgFragment) on its own screen, with a back button;
 * the back button closes this screen.
 */
public class MessageCenterActivity extends GZBaseActivity {

    @Override
    protected int getMainContainerId() {
        return R.id.main_container;
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (!checkActivityInitialOK()) {
            finish();
            return;
        }
        StatusBarUtil.setupStatusBar(this);
        setContentView(R.layout.activity_main);
        showMessageList();
    }

    private void showMessageList() {
        // The launch extras are passed on as the fragment's arguments; the back button stays
        // visible on this screen.
        Bundle bundle = getIntent() == null ? null : getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("hideBack", false);
        MsgFragment fragment = ExpandFragment.newInstance(this, MsgFragment.class);
        fragment.setArguments(bundle);
        showMainFragment(fragment);
    }

    @Override
    protected void preHandle() {
        super.preHandle();
        StatusBarUtil.setupStatusBar(this);
    }
}
