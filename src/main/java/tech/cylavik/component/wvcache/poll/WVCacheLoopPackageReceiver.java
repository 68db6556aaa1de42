/*
 * Turns each received broadcast into an empty message posted to PackageManager's handler, so the
 * work runs on that handler's looper rather than in onReceive.
 */
package tech.cylavik.component.wvcache.poll;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tech.cylavik.component.wvcache.PackageManager;

/**
 * 离线包轮询更新包version
 */
public class WVCacheLoopPackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent){
        // 通知PackageManager拉取离线包列表
        PackageManager.getInstance().getHandler().sendEmptyMessage(1001002);
    }

}
