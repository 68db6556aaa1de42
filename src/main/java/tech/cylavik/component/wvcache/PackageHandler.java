/*
 * Handles messages on the given Looper. The API-request message clears the next trigger time,
 * stops the loop and runs ApiLoopRunnable on the executor, so the network work runs off this
 * thread. A message carrying a Package is queued for delayed download and waiting work is resumed.
 * Other messages are ignored.
 */
package tech.cylavik.component.wvcache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import tech.cylavik.component.wvcache.download.WVCacheDownloader;
import tech.cylavik.component.wvcache.executor.WVCacheExecutorService;
import tech.cylavik.component.wvcache.poll.WVCacheLoopService;

public class PackageHandler extends Handler {

    public PackageHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == Constants.MESSAGE_WHAT_API_REQUEST) {
            WVCacheLoopService.clearNextTriggerAtMills();
            WVCacheLoopService.quitLoop(WVCache.getInstance().getApplicationContext());

            WVCacheExecutorService.getInstance().execute(new ApiLoopRunnable());
        } else if (msg.obj instanceof tech.cylavik.component.wvcache.remote.model.Package) {
            WVCacheDownloader.getInstance().addToDelayDownList((tech.cylavik.component.wvcache.remote.model.Package) msg.obj);
            WVCacheDownloader.getInstance().resumeWaitWork();
        }
    }
}
