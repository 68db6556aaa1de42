package tech.cylavik.component.wvcache.download;

import android.util.Log;

import com.torsavex.awesome.wvcache.executor.WVCacheExecutorService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

import tech.cylavik.component.wvcache.WVCache;
import tech.cylavik.component.wvcache.model.Package;
import tech.cylavik.component.wvcache.remote.PackageService;
import tech.cylavik.component.wvcache.utils.FileUtil;

/**
 * Runs the package downloads (ParseWork, WVCache) on the cache's executor: fetches the listener's
 * URL into a file under the cache root and hands it to the listener. A failed download (network or
 * install) is tried again up to MAX_RETRY more times, then the package waits in the wait-download
 * list (WVCache.downloadWaitPackage starts those again). Packages that are to be removed while a
 * page uses them wait in the wait-remove list (WVCache.removeWaitPackage).
 */
public class WVCacheDownloader {

    private static final int MAX_RETRY = 2;

    private static volatile WVCacheDownloader instance;

    private final List<Package> waitDownloadList = new ArrayList<>();
    private final List<Package> waitRemoveList = new ArrayList<>();

    private WVCacheDownloader() {
    }

    public static WVCacheDownloader getInstance() {
        if (instance == null) {
            synchronized (WVCacheDownloader.class) {
                if (instance == null) {
                    instance = new WVCacheDownloader();
                }
            }
        }
        return instance;
    }

    /** A copy of the packages whose download failed for good. */
    public synchronized List<Package> getWaitDownloadList() {
        return new ArrayList<>(waitDownloadList);
    }

    /** A copy of the packages waiting to be removed. */
    public synchronized List<Package> getWaitRemoveList() {
        return new ArrayList<>(waitRemoveList);
    }

    /** Replaces any waiting entry of the same package. */
    public synchronized void addWaitRemoveList(Package pk) {
        removeByName(waitRemoveList, pk.name);
        waitRemoveList.add(pk);
    }

    private synchronized void addWaitDownloadList(Package pk) {
        removeByName(waitDownloadList, pk.name);
        waitDownloadList.add(pk);
    }

    private static void removeByName(List<Package> list, String name) {
        Iterator<Package> it = list.iterator();
        while (it.hasNext()) {
            Package p = it.next();
            if (p.name == null ? name == null : p.name.equals(name)) {
                it.remove();
            }
        }
    }

    public void download(final DownloadListener listener) {
        synchronized (this) {
            removeByName(waitDownloadList, listener.getPackageName());
        }
        WVCacheExecutorService.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                File file = new File(WVCache.getLocalRootPath(),
                        "download_" + listener.getPackageName() + "_" + System.currentTimeMillis() + ".tmp");
                try {
                    if (fetch(listener.getDownloadUrl(), file)) {
                        ok = listener.onDownloadFinish(file);
                    }
                } catch (Exception e) {
                    Log.e(WVCache.TAG, "download failed: " + listener.getDownloadUrl(), e);
                } finally {
                    FileUtil.delete(file);
                }
                if (!ok) {
                    if (listener.getRetryTimes() < MAX_RETRY) {
                        download(listener.retry());
                    } else {
                        addWaitDownloadList(listener.toPackage());
                    }
                }
            }
        });
    }

    private boolean fetch(String url, File target) throws Exception {
        Log.d(WVCache.TAG, "download: " + url);
        Response<ResponseBody> response = PackageService.getPackageApi().downloadPackageZipFile(url).execute();
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            Log.e(WVCache.TAG, "download failed, http code " + response.code() + ": " + url);
            return false;
        }
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(target);
        try {
            FileUtil.copy(in, out);
        } finally {
            FileUtil.close(in);
            FileUtil.close(out);
            body.close();
        }
        return true;
    }
}
