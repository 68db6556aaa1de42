/*
 * Drives the polling loop on whatever Looper it is given. A message with what 1001002 starts one
 * ApiLoopRunnable on the WVCache executor, and schedule keeps at most one such message pending.
 * Messages carrying a Package instead add it to the downloader's patch queue and flush the queues.
 */
package com.torsavex.awesome.rncache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torsavex.awesome.rncache.download.WVCacheDownloader;
import com.torsavex.awesome.rncache.executor.WVCacheExecutorService;
import com.torsavex.awesome.rncache.remote.model.Package;

public class PackageHandler extends Handler {

    public PackageHandler(Looper looper) {
        super(looper);
    }

    /**
     * Example: schedule(0) posts the loop message at once, and schedule(1800000) posts it 30
     * minutes out; either way, an earlier pending one is removed first.
     */
    public void schedule(long waitTime) {

        // 取消现有正在等待执行的任务，再安排一个周期
        cancelLoop();

        // 下一轮立即执行
        if (waitTime <= 0) {

            sendEmptyMessage(1001002);
        } else {

            sendEmptyMessageDelayed(1001002, waitTime);
        }
    }

    public boolean hasPendingLoop() {

        return hasMessages(1001002);
    }

    public void cancelLoop() {

        // 移除类似任务，只允许存在一个任务
        removeMessages(1001002);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 一次hand 任务开始
        if (msg.what == 1001002) {

            // 1、开启拉包任务
            WVCacheExecutorService.getInstance().execute(new ApiLoopRunnable());
        } else if (msg.obj instanceof Package) {

            // 2、将包加入补丁队列并处理
            WVCacheDownloader.getInstance().addToPatchQueue((Package) msg.obj);
            WVCacheDownloader.getInstance().flushQueues();
        }
    }


}
