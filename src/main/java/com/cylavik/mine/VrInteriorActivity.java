/*
 * Test screen for the interior panorama page: one button opens a bundled asset page through
 * OpenAPIService and, 300 ms later, posts the URL typed in the edit text as an
 * OpenVrInteriorEvent; another routes the typed URL to the X5 web page; the title back button
 * closes the screen. The activity registers on EventBusService in initViews and unregisters in
 * onDestroy.
 */
package com.cylavik.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.oblalor.android.data.event.vr.OpenVrInteriorEvent;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.mine.databinding.ActivityVrInteriorDebugBinding;
import com.cylavik.mine.databinding.MineTitleLayoutBinding;

public class VrInteriorActivity extends GZBaseActivity implements View.OnClickListener {
    private ActivityVrInteriorDebugBinding mBinding;
    private MineTitleLayoutBinding mTitleLayoutBinding;
    /**
     * The asset page always opened by the first button; the typed URL reaches that page only
     * through the delayed event.
     */
    private String url = "file:///android_asset/pano/index.html";

    public static void startVrInteriorActivity(Context context) {
        Intent intent = new Intent(context, VrInteriorActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so it is
        // added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);
        setContentView(R.layout.activity_vr_interior_debug);
        StatusBarUtil.applyDefaultStatusBar(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_vr_interior_debug);
        mBinding.setClickListener(this);

        // The included title layout is bound separately so its back button reports to the same
        // onClick.
        mTitleLayoutBinding = DataBindingUtil.bind(mBinding.titleLayout.getRoot());
        mTitleLayoutBinding.setClickListener(this);
        mTitleLayoutBinding.setTitle("VR 内饰");
        EventBusService.getInstance().register(this);
    }

    @Override
    public PageType getTrackingPageType() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.open_url) {
            OpenAPIService openAPIService = Common.getInstance().getService(OpenAPIService.class);
            openAPIService.openPageWithParams(this, url, "VR 内饰", "");
            // The edit text is read when the delayed task runs, 300 ms after the click, not at
            // click time.
            ThreadManager.postDelayed(() -> {
                EventBusService.getInstance().post(new OpenVrInteriorEvent(mBinding.urlEditText.getText().toString()));
            }, 300);
        } else if (id == R.id.open_url_with_x5) {
            Bundle bundle = new Bundle();
            bundle.putString("url", mBinding.urlEditText.getText().toString());
            bundle.putString("extra_title", "X5使用新SDK");
            ARouterManager.navigate("/h5/index/x5", bundle);
        } else if (id == R.id.btn_title_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the activity is not left registered after
        // it is destroyed.
        EventBusService.getInstance().unregister(this);
    }
}
