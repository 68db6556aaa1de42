/*
 * Runs an identity check through an external authentication app for one bizSeq. initViews reads
 * bizSeq from the intent, then either starts WAuthService's hand-off to the installed app or opens
 * the install guide and closes. The app's reply arrives through onNewIntent; a successful reply
 * goes to NetSecurityViewModel.verifyIdentity, and the observer from initData posts a
 * NetSecurityAuthorizeEvent, shows a toast and finishes. onResume closes the screen when the user
 * returns and no reply has arrived.
 */
package com.torsavex.cylavik.bl.net.security;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import cn.wh.auth.WAuthService;
import cn.wh.auth.bean.WParams;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.view.BaseActivity;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.net.security.model.VerifyIdentityData;
import com.torsavex.cylavik.bls.common.event.NetSecurityAuthorizeEvent;

import org.json.JSONObject;

/**
 * 调起认证组承，解析回调并校验
 */
@Route(path = "/net/security/launch")
public class LaunchNetSecurityActivity extends BaseActivity{
    private String bizSeq;
    public static final String PARAMS_BIZSEQ = "bizSeq";
    private final String packageName = "cn.cyberIdentity.certification"; // 认证组件包名
    private final String guideInstall = "https://cdnrefresh.ctdidcii.cn/w1/WHClient_H5/Install/InstallGuide.html"; //认证组件安装引导页
    /*-------WAuthService相关内容------*/

    // region 属性和变量
    NetSecurityViewModel mViewModel;
    /**
     * Lets onResume skip the first resume, which happens before the external app is opened.
     */
    boolean firstLoad = true;
    /**
     * Set as soon as any reply intent arrives, even a null one, so the delayed close in onResume
     * leaves the screen to the verify callback.
     */
    boolean onNewIntentInvoke = false;

    /**
     * Static and bound to the main looper; onDestroy drops every pending callback on it.
     */
    private static final Handler MAIN_THREAD_HANDLER = new Handler(Looper.getMainLooper());

    //endregion
    // region 生命周期
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // mViewModel is assigned in initViews, so this relies on initViews having run first. The
        // observer is added with observeForever and fires even while the activity is paused.
        mViewModel.observeVerifyResult(new BaseObserver<Resource<Model<VerifyIdentityData>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<VerifyIdentityData>> resource) {
                // Only status 2 with a model posts the event and picks the toast by result: "1"
                // shows success and any other value shows failure. Every branch finishes the
                // activity afterwards.
                if (2 == resource.status && null != resource.model) {
                    String result = resource.model.data.result;
                    // The event carries {"code":"0","msg":"ok","data":{"result":result}} as built
                    // by getJsonObject.
                    EventBusService.getInstance().register(new NetSecurityAuthorizeEvent(getJsonObject(result)));
                    if ("1".equals(result)) {
                        ToastUtil.showSuccess(resource.model.data.message);
                    } else {
                        ToastUtil.showFailed(resource.model.data.message);
                    }
                } else {
                    if (null != resource.model) {
                        ToastUtil.showFailed(resource.model.data.message);
                    }
                }
                finish();
            }
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        bizSeq = getIntent().getStringExtra(PARAMS_BIZSEQ);

        Log.e("LaunchNetSecurityActivity", "show LaunchNetSecurityActivity");
        mViewModel = new ViewModelProvider(this).get(NetSecurityViewModel.class);
        if (checkNetCecurityAppInstall()) {
            WParams params = new WParams("00000039", "0001", bizSeq, 0);
            WAuthService authService = new WAuthService(this, params);
            authService.getAuthFromIntent();
        } else {
            // Without the app, the install guide opens in an external viewer and this screen
            // closes at once.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(guideInstall);
            intent.setData(content_url);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MAIN_THREAD_HANDLER.removeCallbacksAndMessages(null);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("LaunchNetSecurityActivity", "onNewIntent");
        onNewIntentInvoke = true;
        if (null == intent) {
            return;
        }
        String resultCode = intent.getStringExtra("resultCode");
        String resultDesc = intent.getStringExtra("resultDesc");
        String idCardAuthData = intent.getStringExtra("idCardAuthData");
        String extrasData = intent.getStringExtra("extrasData");

        Log.e("LaunchNetSecurityActivity", "resultCode= " + resultCode + "resultDesc= " + resultDesc + "extrasData= " + extrasData);
        // Verification goes ahead only for resultCode "C0000000" with a non-empty bizSeq. Every
        // other reply, a missing code included, closes the screen with no toast.
        if ("C0000000".equals(resultCode) && !TextUtils.isEmpty(bizSeq)) {
            mViewModel.verifyIdentity(idCardAuthData, bizSeq, extrasData);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("LaunchNetSecurityActivity", "onResume");
        if (!firstLoad) {
            // After a later resume, waits 200 ms; if no reply intent has arrived by then and the
            // activity is still alive, it finishes.
            MAIN_THREAD_HANDLER.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!onNewIntentInvoke && !isDestroyed()) {
                        finish();
                    }
                }
            }, 200);
        }
        firstLoad = false;
    }
    // endregion

    private JSONObject getJsonObject(String result){
        JSONObject object = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("result",result);
            object.put("code","0");
            object.put("msg","ok");
            object.put("data",data);
        }catch (Exception e){

        }
        return object;
    }

    /**
     * 检查认证组件是否安装
     */
    boolean checkNetCecurityAppInstall() {
        // Looks up the authentication component by its package name.
        boolean installed = PackageUtil.isAppInstalled(packageName);
        if (installed) {
            return true;
        }
        return false;
    }
}
