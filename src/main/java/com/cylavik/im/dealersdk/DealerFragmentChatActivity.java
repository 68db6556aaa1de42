/*
 * Hosts ChatFragment and TestFragment stacked in one container and switches which one is visible.
 * onCreate reads the launch extras and builds or recovers both fragments. showChatFragment and
 * showTestFragment then swap visibility, using the FragmentManager and fragments stored during
 * that step.
 */
package com.cylavik.im.dealersdk;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cylavik.im.dealersdk.fragment.ChatFragment;
import com.cylavik.im.dealersdk.fragment.TestFragment;
import com.cylavik.im.ui.base.BaseActivity;
import com.tencent.mars.xlog.Log;

public class DealerFragmentChatActivity extends BaseActivity {

    public static final String TAG = "DealerFragmentChatActivity";


    boolean mShowPanel;
    String mPanelHint;
    String mExtraData;
    String mChatId;
    String mChatName;

    @Override
    protected Object getLayoutResource() {
        return R.layout.activity_dealer_fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instantiate();
    }

    @Override
    protected void renderViewTree() {
    }

    private void instantiate() {
        Intent intent = getIntent();
        if (intent != null) {
            mChatId = intent.getStringExtra("chat_id");
            mChatName = intent.getStringExtra("chat_name");
            mPanelHint = intent.getStringExtra("panel_hint");
            // show_panel defaults to true when the extra is absent; absent string extras are left
            // null.
            mShowPanel = intent.getBooleanExtra("show_panel", true);
            mExtraData = intent.getStringExtra("extra_data");
            Log.d(TAG, "mChatId : " + mChatId + "  mChatName : " + mChatName + "  mPanelHint : " + mPanelHint + "  mExtraData : " + mExtraData);
        }
        fragmentManager = getSupportFragmentManager();
        // Looking fragments up by tag lets a recreated activity reuse the ones the fragment
        // manager restored instead of adding duplicates.
        chatFragment = (ChatFragment) fragmentManager.findFragmentByTag("chat_fragment");
        testFragment = (TestFragment) fragmentManager.findFragmentByTag("test_fragment");
        if (chatFragment != null && testFragment != null) {
            return;
        }
        chatFragment = new ChatFragment();
        testFragment = new TestFragment();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_fragment_chat, chatFragment, "chat_fragment");
        fragmentTransaction.add(R.id.fl_fragment_chat, testFragment, "test_fragment");
        // Custom animations apply only to operations added after this call, so they affect the
        // show and hide below, not the two adds.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_right_to_left_new, R.anim.slide_out_from_right_to_left);//动画效果
        // The chat fragment starts visible and the test fragment hidden; both stay added, so
        // switching later is a show/hide pair rather than a replace.
        fragmentTransaction.show(chatFragment).hide(testFragment).commit();
    }

    private ChatFragment chatFragment;
    private TestFragment testFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Depends on fields set during onCreate; calling it earlier throws a NullPointerException on
     * the null fragment manager.
     */
    public void showChatFragment() {
        fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_right_to_left).show(chatFragment).hide(testFragment).commit();
    }

    public void showTestFragment() {
        // No custom animation is set here, so this switch happens without a slide.
        fragmentManager.beginTransaction().show(testFragment).hide(chatFragment).commit();
    }

    public void sendDemoCard() {
    }

}
