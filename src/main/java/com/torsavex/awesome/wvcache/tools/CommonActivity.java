/*
 * Hosts any BaseFragment subclass in one generic screen. startWith stores the fragment class in
 * the launch Intent, and onCreate reads it back and hands it to showContent.
 */
package com.torsavex.awesome.wvcache.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torsavex.awesome.wvcache.tools.base.BaseActivity;
import com.torsavex.awesome.wvcache.tools.base.BaseFragment;

/**
 * 通用Activity
 *
 */
public class CommonActivity extends BaseActivity {
    private static final String CLASSNAME = "className";

    /**
     * 启动该Activity
     */
    public static void startWith(Context context, Class<? extends BaseFragment> clazz) {
        Intent intent = new Intent(context, CommonActivity.class);
        // Needed because the given Context need not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(CLASSNAME, clazz);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras there is no class to show, so the screen closes at once.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }
        // This literal key must stay equal to CLASSNAME, or the class read here is null.
        Class clazz = (Class) getIntent().getSerializableExtra("className");
        showContent(clazz);
    }
}
