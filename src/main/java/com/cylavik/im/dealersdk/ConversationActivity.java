/*
 * Hosts a ConversationFragment in the container layout and offers a static helper that launches
 * the activity from any Context.
 */
package com.cylavik.im.dealersdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cylavik.im.dealersdk.fragment.ConversationFragment;
import com.cylavik.im.ui.base.BaseActivity;

public class ConversationActivity extends BaseActivity {
    private static final String TAG = "ConversationActivity";

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ConversationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Object getLayoutResource() {
        return R.layout.activity_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the existing fragment, so adding only on a
        // fresh start avoids a second copy.
        if (savedInstanceState == null) {
        ConversationFragment conversationFragment = ConversationFragment.newInstance();
        // commitAllowingStateLoss does not throw if state was already saved; the add may then be
        // lost.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_content, conversationFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void renderViewTree() {

    }

}
