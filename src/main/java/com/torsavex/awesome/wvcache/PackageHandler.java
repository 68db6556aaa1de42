/*
 * Handles messages on the looper chosen by PackageManager.initHandler. A message whose what is
 * 1001002 resets and cancels the poll alarm and runs a fresh ApiLoopRunnable on the executor. A
 * message carrying a Package queues that package for download and flushes the queue. Any other
 * message gets only the base handler's behaviour.
 */
package com.torsavex.awesome.wvcache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torsavex.awesome.wvcache.download.WVCacheDownloader;
import com.torsavex.awesome.wvcache.executor.WVCacheExecutorService;
import com.torsavex.awesome.wvcache.poll.WVCacheLoopService;
import com.torsavex.awesome.wvcache.remote.model.Package;

public class PackageHandler extends Handler {

    public PackageHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1001002) {
            // 推送轮询消息
            WVCacheLoopService.resetNextTrigger();
            WVCacheLoopService.cancelAlarm(WVCache.getInstance().getContext());
            WVCacheExecutorService.getInstance().execute(new ApiLoopRunnable());
        } else if (msg.obj instanceof Package) {
            WVCacheDownloader.getInstance().addToWaitingDownloads((Package) msg.obj);
            WVCacheDownloader.getInstance().flushPending();
        }
    }
}
