/*
 * Fetches the list of offline packages from the package API and schedules their download or
 * removal. run calls getPackages, which builds an OkHttpClient through the OkHttp3Aspect around
 * advice. getPackages then appends the installed name:version list, read from the version file, as
 * a local query parameter and parses the JSON reply into Package objects. Along the way it stores
 * any pull_interval above 60 seconds into WVCache. run then walks the list: status "1" queues a
 * patch or full download on WVCacheDownloader, and status "2" removes the package, or defers the
 * removal when it is the current one.
 */
package tech.cylavik.component.wvcache;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavik.apm.capture.hook.OkHttp3Aspect;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import tech.cylavik.component.wvcache.download.PackageDownloadListener;
import tech.cylavik.component.wvcache.download.PatchDownloadListener;
import tech.cylavik.component.wvcache.download.WVCacheDownloader;
import tech.cylavik.component.wvcache.model.Package;
import tech.cylavik.component.wvcache.utils.FileUtil;

/**
 * 1.请求获取有哪些离线包需要更新。
 * 2.按照请求结果，然后启动后台下载任务。
 */

public class ParseWork implements Runnable {

    /**
     * Static description of the build() call site, set once in the static initializer and reused
     * for every join point made in getPackages.
     */
    private static JoinPoint.StaticPart buildStaticPart;

    static {
        // Must run before any getPackages call, because Factory.makeJP reads buildStaticPart.
        preClinit();
    }

    public ParseWork(String f) {
        message = f;
    }


    private String message;

    private static void preClinit() {
        Factory factory = new Factory("ParseWork.java", ParseWork.class);
        // Signature of OkHttpClient.Builder.build returning OkHttpClient; the last argument is the
        // source line the join point reports.
        buildStaticPart = factory.makeSJP("method-call",
            factory.makeMethodSig("1", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"), 68);
    }

    /**
     * The step the around advice proceeds into through ParseWork$AjcClosure1.run; it only calls
     * build on the given builder.
     */
    static final OkHttpClient build_aroundBody0(ParseWork work, OkHttpClient.Builder builder, JoinPoint point) {
        return builder.build();
    }

    /**
     * 获取当前已经安装的包和他的版本号。
     */
    private String getPackageAndVersion() {
        // The version file sits under WVCache's local root, so WVCache.init must have set that
        // root first.
        File f = new File(WVCache.getLocalRootPath(), WVCache.VERSION_FILE_NAME);
        if (f.exists()) {
            String json = FileUtil.readFileContent(f.getAbsolutePath());
            if (!TextUtils.isEmpty(json)) {
                JSONObject versions = JSON.parseObject(json);
                if (versions != null) {
                    StringBuilder sb = new StringBuilder();
                    // Each top-level entry becomes key:value followed by a comma, e.g.
                    // {"a":"1","b":"2"} gives "a:1,b:2," before trimming; the order follows the
                    // parsed JSONObject.
                    for (Map.Entry<String, Object> entry : versions.entrySet()) {
                        sb.append(entry.getKey());
                        sb.append(":");
                        sb.append(entry.getValue());
                        sb.append(",");
                    }
                    // Removes only the trailing comma; an empty object skips this and returns an
                    // empty string, which getPackages treats the same as a missing file.
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.lastIndexOf(","));
                    }
                    return sb.toString();
                }
            }
        }
        // A missing file, empty content or a null parse result all give the empty string.
        return "";
    }

    /**
     * 去资源中心拿包，同时获取下载间隔的时间。
     */
    private List<Package> getPackages() {
        // The outer catch rethrows any Throwable unchanged and unchecked, so only Exceptions are
        // logged and swallowed by the inner catch, while Errors still propagate.
        try {
            try {
                // Each call builds a fresh client with 30-second connect, read and write timeouts.
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);
                // build() 经由 APM 切面执行
                JoinPoint point = Factory.makeJP(buildStaticPart, this, builder);
                // Instead of calling build directly, the advice receives a closure holding this,
                // the builder and the join point, linked to that join point; the client it returns
                // is the one built in build_aroundBody0.
                OkHttpClient okHttpClient = (OkHttpClient) OkHttp3Aspect.aspectOf().aroundBuild(
                    new ParseWork$AjcClosure1(new Object[]{this, builder, point}).linkClosureAndJoinPoint(4112));
                String pkgAndVersion = getPackageAndVersion();
                Log.d(WVCache.TAG, "app in packageAndVersion：" + pkgAndVersion);

                // With no API URL, which is the case before a successful init, no request is made
                // and null is returned.
                if (TextUtils.isEmpty(WVCache.getGetPackageApiAll())) {
                    return null;
                }
                // The base URL already has a query string, so installed packages are added as e.g.
                // base + "&local=a:1,b:2"; with none installed the base URL is used as is.
                String url = !TextUtils.isEmpty(pkgAndVersion) ?
                    WVCache.getGetPackageApiAll() + "&local=" + pkgAndVersion : WVCache.getGetPackageApiAll();
                Log.d(WVCache.TAG, "get package url：" + url);
                Call call = okHttpClient.newCall(
                    new Request.Builder().url(url).build());
                Response response = call.execute();
                if (response.isSuccessful()) {
                    Log.d(WVCache.TAG, "get package successful：");
                    List<Package> packages = new ArrayList<>();
                    // The body bytes are decoded with the platform default charset.
                    String packageStr = new String(response.body().bytes());
                    Log.d(WVCache.TAG, "get package body：" + packageStr);
                    if (!TextUtils.isEmpty(packageStr)) {
                        JSONObject object = JSON.parseObject(packageStr);
                        // Only a reply whose code string is "0" and that carries a data object is
                        // used; anything else falls through to return null.
                        if (object != null && object.containsKey("code") && "0".equals(object.getString("code")
                        ) && object.getJSONObject("data") != null) {
                            //data
                            JSONObject data = object.getJSONObject("data");
                            //获取到data
                            if (data != null && data.containsKey("pull_interval")) {
                                int time = data.getIntValue("pull_interval");
                                // Intervals of 60 seconds or less are ignored and the previous
                                // interval is kept, e.g. 30 leaves it unchanged while 120 stores
                                // 120.
                                if (time > 60) {
                                    //设置轮训间隔时间
                                    WVCache.setLoopIntervalSecs(time);
                                }
                            }
                            if (data != null && data.containsKey("packages")) {
                                JSONArray array = data.getJSONArray("packages");
                                // A missing or empty packages array ends in null rather than an
                                // empty list, so run does nothing.
                                if (array != null && array.size() > 0) {
                                    for (int i = 0; i < array.size(); i++) {
                                        // Each element is turned back into JSON text and bound to
                                        // Package by field name.
                                        Package pk = JSON.parseObject(array.get(i).toString(), Package.class);
                                        packages.add(pk);
                                    }
                                    Log.d(WVCache.TAG, "有" + packages.size() + "个离线包需要下载");
                                    for (Package pk1 : packages) {
                                        Log.d(WVCache.TAG, pk1.toString());
                                    }
                                    return packages;
                                }
                            }
                        }
                    }
                } else {
                    Log.d(WVCache.TAG, "get package failed：http code===" + response.code());
                }
            } catch (Exception e) {
                Log.e(WVCache.TAG, String.valueOf(e.getLocalizedMessage()), e);
            }
            // Reached for non-2xx responses, unusable bodies and caught exceptions.
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }


    @Override
    public void run() {
        // Runs on the thread that executes this Runnable; the request and parsing happen
        // synchronously here.
        List<Package> packages = getPackages();
        if (packages != null && packages.size() > 0) {
            for (int i = 0; i < packages.size(); i++) {
                Package pk = packages.get(i);
                // Status "1" leads to a download and "2" to a removal; any other status is
                // skipped.
                if ("1".equals(pk.status)) {
                    // 提供了patch_url和patch_url_hash时按增量包下载
                    if (!TextUtils.isEmpty(pk.patch_url) && !TextUtils.isEmpty(pk.patch_url_hash)) {
                        // The patch route passes the full package hash together with the patch URL
                        // and the patch hash.
                        PatchDownloadListener listener = new PatchDownloadListener(pk.name,
                            pk.url_hash, 0,
                            pk.patch_url, pk.version, pk.patch_url_hash);
                        WVCacheDownloader.getInstance().download(listener);
                    } else {
                        // Without both patch fields, the full package URL and its hash are used.
                        PackageDownloadListener listener = new PackageDownloadListener(pk.name,
                            pk.url_hash, 0,
                            pk.url, pk.version);
                        WVCacheDownloader.getInstance().download(listener);
                    }
                } else if ("2".equals(pk.status)) {
                    //如果需要删除的离线包是当前正在使用的包，就需要放入删除等待列表
                    String currentPackage = PackageManager.getCurrentPackageName();
                    if (currentPackage.equals(pk.name)) {
                        WVCacheDownloader.getInstance().addWaitRemoveList(pk);
                    }else {
                        PackageUtil.removePackage(pk.name);
                    }
                }
            }
        }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
