/*
 * A debug screen that reads a URL typed into a text field and opens it in one of two ways. One
 * button passes it to the OpenAPIService page opener; the other routes to "/h5/index/x5" with the
 * URL in a bundle. initViews inflates the layout through data binding, sets the title, and
 * registers this activity as click listener on both the main binding and the title bar binding.
 * onClick then dispatches on the id of the tapped view.
 */
package com.cylavik.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.mine.databinding.ActivityWebDebugBinding;
import com.cylavik.mine.databinding.MineTitleLayoutBinding;

public class WebDebugActivity extends GZBaseActivity implements View.OnClickListener {

    private ActivityWebDebugBinding mWebDebugBinding;
    private MineTitleLayoutBinding mTitleLayoutBinding;

    /**
     * Other screens start the page through here; FLAG_ACTIVITY_NEW_TASK is added only for a
     * non-Activity context such as an application context, because Android needs a new task to
     * start an activity from outside one.
     */
    public static void startWebDebugActivity(Context context) {
        Intent intent = new Intent(context, WebDebugActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_web_debug);
        StatusBarUtil.applyDefaultStatusBar(this);
        mWebDebugBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_debug);
        mWebDebugBinding.setClickListener(this);

        // The title bar is an included layout, so its binding comes from binding the include's
        // root view; giving it this as listener is what routes the back button into onClick.
        mTitleLayoutBinding = DataBindingUtil.bind(mWebDebugBinding.titleLayout.getRoot());
        mTitleLayoutBinding.setClickListener(this);
        mTitleLayoutBinding.setTitle("Web调试");
    }

    @Override
    public void onClick(View v) {
        // Both open branches read the URL text at tap time, so whatever the field holds, empty
        // included, is passed on unchanged.
        int vId = v.getId();
        if (vId == R.id.open_url) {
            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(this, mWebDebugBinding.urlEditText.getText().toString(), "根据是否有_WV参数选择SDK", "");
        } else if (vId == R.id.open_url_with_x5) {
            Bundle bundle = new Bundle();
            bundle.putString("url", mWebDebugBinding.urlEditText.getText().toString());
            bundle.putString("extra_title", "X5使用新SDK");
            ARouterManager.navigate("/h5/index/x5", bundle);
        } else if (vId == R.id.btn_title_back) {
            finish();
        }
    }

    @Override
    public PageType getTrackingPageType() {
        return null;
    }
}
