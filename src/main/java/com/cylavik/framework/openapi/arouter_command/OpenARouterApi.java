/*
 * Subclass of BaseARouterApi whose work starts once the check passes. It logs the request's action
 * and bundle, passes both to ARouterManager.navigate, and acts on the returned object. A Fragment
 * result is added to the current BaseActivity. When the context is not a BaseActivity,
 * MainActivity is launched with the action and bundle as "action" and "params" extras. Any other
 * result is only logged.
 */
package com.cylavik.framework.openapi.arouter_command;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.mvvm.view.BaseActivity;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.oblalor.android.haoche_c.ui.main.MainActivity;

/**
 * 代理转发 ARouter 的入口
 */
public class OpenARouterApi extends BaseARouterApi{

    private static final String logTag = OpenARouterApi.class.getSimpleName();

    @Override
    public void onRouteSuccess(Context context) {
        LogHelper.error(logTag,request.getAction());
        // Assumes the request carries a non-null bundle, since toString is called on it directly.
        LogHelper.error(logTag,request.getBundle().toString());
        //1.跳转到指定页面或者得到返回的fragment
        Object object = ARouterManager.navigate(request.getAction(), request.getBundle(), new NavCallback() {
            @Override
            public void onFound(Postcard postcard) {
                super.onFound(postcard);
                LogHelper.error(logTag,"found-->"+postcard.toString());
            }

            @Override
            public void onLost(Postcard postcard) {
                super.onLost(postcard);
                LogHelper.error(logTag,"onLost-->"+postcard.toString());
            }

            @Override
            public void onArrival(Postcard postcard) {
                LogHelper.error(logTag,"onArrival-->"+postcard.toString());
            }
        });
        if(object instanceof Fragment){
            LogHelper.error(logTag,"fragment");
            // The cast assumes every Fragment returned for a route is an ExpandFragment.
            if(context instanceof BaseActivity){//如果为fragment添加到页面中
                ((BaseActivity)context).addSubFragment(null, (ExpandFragment)object);
            }else {//当前没有页面直接打开APP
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("action",request.getAction());
                intent.putExtra("params",request.getBundle());
                // NEW_TASK lets startActivity run from a non-Activity context such as an
                // Application. CLEAR_TOP brings an existing MainActivity in the task to the front
                // and drops the activities above it, instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                context.startActivity(intent);
            }
        }else{
            LogHelper.error(logTag,"not_fragment");
        }
    }
}
