/*
 * Hosts the message list fragment and records the launch intent's "tk_p_mti" extra while the
 * activity is active. initViews sets up the status bar and content view, shows the list, and
 * stores the value under "native_message_list" in the shared TkPMtiRecordInstance. onStop removes
 * that entry again.
 */
package com.cylavik.message;

import android.content.Intent;
import android.os.Bundle;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.TkPMtiRecordInstance;

/**
 * 消息列表
 */
public class MessageCenterActivity extends GZBaseActivity {

    /**
     * Null when there is no intent or it lacks the "tk_p_mti" extra; a null value is still stored
     * below.
     */
    public String tkPmti;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        StatusBarUtil.applyDefaultStatusBar(this);
        setContentView(R.layout.activity_main);
        //showMessageList 消息列表
        showMessageList();
        Intent intent = getIntent();
        if (null != intent){
            tkPmti = intent.getStringExtra("tk_p_mti");
        }
        //将消息列表的tk_p_mti保存到内存
        TkPMtiRecordInstance.getInstance().put("native_message_list", tkPmti);
    }

    @Override
    protected int getMainContainerId() {
        return R.id.main_container;
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.PUSH;
    }

    /**
     * Uses the intent's extras, or an empty Bundle when there are none, as the fragment arguments.
     * Unlike initViews, it does not check getIntent() for null.
     */
    private void showMessageList() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        if (bundle == null) {
            bundle = new Bundle();
        }
        // These two keys are set after the extras are read, so they override any caller values
        // with the same keys; all other extras pass through unchanged.
        bundle.putBoolean("key_show_back", true);
        bundle.putBoolean("key_show_action", false);
        MessageCenterFragment fragment = ExpandFragment.newInstance(this, MessageCenterFragment.class);
        fragment.setArguments(bundle);
        showMainFragment(fragment);
    }

    /**
     * Removes the "native_message_list" entry, so after a stop the registry holds no value for
     * this page until initViews stores one again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //页面停止时，清除保存的tk_p_mti
        TkPMtiRecordInstance.getInstance().remove("native_message_list");
    }
}
