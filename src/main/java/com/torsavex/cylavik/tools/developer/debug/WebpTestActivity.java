/*
 * Debug screen that loads an image address typed by the user into an ImageView with Glide.
 * initViews builds the layout binding and the title bar. onClick handles the back button and the
 * load button.
 */
package com.torsavex.cylavik.tools.developer.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.tools.developer.R;
import com.torsavex.cylavik.tools.developer.databinding.ActivityWebpTestBinding;
import com.torsavex.cylavik.tools.developer.databinding.DebugPageTitleLayoutBinding;

public class WebpTestActivity extends GZBaseActivity implements View.OnClickListener {

    private ActivityWebpTestBinding webpTestBinding;
    private DebugPageTitleLayoutBinding mTitleLayoutBinding;

    /**
     * startActivity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, so the
     * flag is added only in that case.
     */
    public static void startWebpTestActivity(Context context){
        Intent intent = new Intent(context, WebpTestActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        int layoutId = R.layout.activity_webp_test;
        setContentView(layoutId);
        StatusBarUtil.setStatusBar(this);
        // The binding returned here is the one kept, so click handling and the image view below
        // use its views.
        webpTestBinding = DataBindingUtil.setContentView(this, layoutId);
        webpTestBinding.setOnClickListener(this);
        mTitleLayoutBinding = DataBindingUtil.bind(webpTestBinding.title.getRoot());
        mTitleLayoutBinding.setOnClickListener(this);
        mTitleLayoutBinding.setTitle( "Webp");

        initView();
    }

    private void initView(){
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btn_title_back) {
            finish();
        }else if (id == R.id.open_url) {

            String src = webpTestBinding.webUrl.getText().toString();
            // The typed text goes to the binding's src variable and is also loaded by Glide into
            // imageGlide, as is, with no check for empty input.
            webpTestBinding.setSrc(src);
            Glide.with(this).load(src)
                    .into(webpTestBinding.imageGlide);
        }
    }
}
