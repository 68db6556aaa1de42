/*
 * Serves WebView resource requests from unpacked offline packages stored on the device, and can
 * also fetch resources over the network into a disk cache. loadResource turns the URL extension
 * into a MIME type and looks the URL up in the per-package maps in mapJsons, which PackageUtil
 * fills. On a hit it opens the mapped file under WVCache's local root and may add per-host headers
 * taken from headers. An HTML request records currentUrl, and later sub-resource requests check
 * that page for forceonline=1, so the page has to pass through here first. downLoadWebResource
 * reads a DiskLruCache keyed by an MD5 of the URL path, or on a miss downloads with OkHttp and
 * wraps the body in H5CacheInputStream together with that key and cache.
 */
package tech.cylavik.component.wvcache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylavik.apm.capture.hook.OkHttp3Aspect;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import tech.cylavik.component.wvcache.disk.DiskLruCache;
import tech.cylavik.component.wvcache.disk.H5CacheInputStream;
import tech.cylavik.component.wvcache.disk.Util;
import tech.cylavik.component.wvcache.monitor.DebugMonitor;
import tech.cylavik.component.wvcache.monitor.WVMonitorUtil;
import tech.cylavik.component.wvcache.utils.FileUtil;

public class PackageManager {
    /**
     * Package name to a map from request URL to resource file name, relative to
     * WVCache.getLocalRootPath(). PackageUtil.mergeCacheMapJson replaces each package's map whole,
     * and isUrlInPackage reads it.
     */
    private static ConcurrentHashMap<String, LinkedHashMap<String, String>> mapJsons;//map
    /**
     * Package name to a map from host to a JSON object string of header names and values.
     * loadResource parses that string again on every hit.
     */
    private static ConcurrentHashMap<String, HashMap<String, String>> headers;//header json
    private static PackageManager instance;//单例
    /**
     * Package name to version. setPackageAndVersion replaces it whole, and
     * PackageUtil.mergePackageAndVersion also updates it in place.
     */
    private static JSONObject packaeAndVersionJson;//缓存当前资源包的离线号
    /**
     * Lower-case extension to MIME type, shared by all callers. The constructor rewrites it, so
     * once getInstance has run, "js" maps to application/x-javascript, and "json" keeps the value
     * set here.
     */
    private static Map<String, String> mFileTypeMap;//类型和mimetype
    /**
     * Stays null when DiskLruCache.open throws in the constructor, and each use checks for null
     * first.
     */
    private DiskLruCache mFileCache;
    /**
     * Written as a side effect of isUrlInPackage. loadResource then uses it to pick the header
     * map, so it holds only the latest match.
     */
    private static String currentPackageName = "";
    private HashMap<String, String> headerMap;

    /**
     * The last HTML URL seen by loadResource; non-HTML requests check this page, not their own
     * URL, for forceonline.
     */
    private String currentUrl = "";
    private boolean isCache = false;

    static {
        mapJsons = new ConcurrentHashMap<String, LinkedHashMap<String, String>>();//init
        headers = new ConcurrentHashMap<String, HashMap<String, String>>();
        packaeAndVersionJson = new JSONObject();
        currentPackageName = "";
        mFileTypeMap = new HashMap<String, String>() {
            {
                put("js", "application/javascript");
                put("css", "text/css");
                put("png", "image/png");
                put("gif", "image/gif");
                put("jpg", "image/jpeg");
                put("html", "text/html");
                put("webp", "image/webp");
                put("json", "application/json");
            }
        };//初始化的时候加载
    }

    /**
     * 获取当前资源包名
     *
     * @return
     */
    public static String getCurrentPackageName() {
        return currentPackageName;
    }//资源包名

    /**
     * 获取文件类型
     *
     * @param url
     * @return
     */
    public static String getFileType(String url) {
        // A '?' directly after another '?' is kept, so the extension is read from the full string.
        // Example: "a/b/app.JS?v=2" becomes "a/b/app.JS", which gives "js".
        int lastq = url.lastIndexOf("?");
        if (lastq > 0) if (url.charAt(lastq - 1) != '?') url = url.substring(0, lastq);
        int last = url.lastIndexOf(".");
        if (last > 0) return url.substring(last + 1, url.length()).toLowerCase();
        return "";
    }

    /**
     * 提供给外层获取headers，类型为ConcurrentHashMap<String,HashMap<String,String>>
     *
     * @return headers
     */
    public static ConcurrentHashMap<String, HashMap<String, String>> getHeaders() {
        return headers;
    }

    /**
     * 单例方法
     */
    public synchronized static PackageManager getInstance(Context context) {
        // Synchronized, so only one instance is built; the Context is used only on the first call.
        if (instance == null) instance = new PackageManager(context);
        return instance;
    }

    /**
     * 外部获取新的map
     */
    public static ConcurrentHashMap<String, LinkedHashMap<String, String>> getMapJsons() {
        return mapJsons;
    }

    /**
     * 获取缓存的packagename和版本号
     *
     * @return
     */
    public static JSONObject getPackageAndVersion() {
        return packaeAndVersionJson;
    }

    /**
     * 获取包名
     *
     * @param name
     * @return
     */
    protected static String getPackageNameByName(String name) {
        // Returns the first package whose map has the key. ConcurrentHashMap gives no iteration
        // order, so if two packages map the same URL, which one wins is not fixed.
        if (mapJsons != null) {
            Set<String> packageNames = mapJsons.keySet();
            for (String packagename : packageNames) {
                LinkedHashMap<String, String> packagemap = mapJsons.get(packagename);
                if (packagemap != null && packagemap.containsKey(name)) return packagename;
            }
        }
        return "";
    }

    /**
     * 根据文件名获取文件的版本号
     *
     * @param name
     * @return
     */
    protected static String getPackageVersion(String name) {
        JSONObject jsonObject = getPackageAndVersion();
        // Returns null when the name has no entry in the version object.
        return jsonObject.getString(name);
    }

    /**
     * 获取url去除参数的url
     */
    public static String getUrlWithoutQuery(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Cuts at whichever of '?' or '#' comes first. For example, "a.html#x?y" gives "a.html"
        // and "a.html?y#x" also gives "a.html".
        int indexOfHash = url.indexOf("#");
        int indexOfQuestion = url.indexOf("?");
        if (indexOfHash < 0 && indexOfQuestion < 0) {
            return url;
        } else if (indexOfHash < 0) {
            return url.substring(0, indexOfQuestion);
        } else if (indexOfQuestion < 0) {
            return url.substring(0, indexOfHash);
        } else {
            if (indexOfHash > indexOfQuestion) {
                return url.substring(0, indexOfQuestion);
            } else {
                return url.substring(0, indexOfHash);
            }
        }
    }

    /**
     * 判断是否是强制线上取数
     *
     * @param url
     * @return
     */
    private boolean isForceOnlineUrl(String url) {
        boolean isForceOnline = false;
        // Looks only after the last '?'. The substring begins with '?', so a match of
        // forceonline=1 is always found at an index above 0, e.g. "p.html?a=1&forceonline=1" gives
        // true.
        int last = url.lastIndexOf("?");
        if (last > 0) {
            if (url.charAt(last - 1) != '?') {
                String param = url.substring(last);
                int index = param.indexOf("forceonline=1");
                if (index > 0) {
                    isForceOnline = true;
                }
            }
        }
        return isForceOnline;
    }

    /**
     * 是否allow-access-control-orgin匹配
     *
     * @param mimeType   图片资源
     * @param origiValue access-control-allow-origin的值
     * @return 返回true，不走自己写的cache流；否则设置cache流
     */
    private static boolean isSupportAccessControlAllowOrigin(String mimeType, String origiValue) {
        // Gives true only for these five MIME types when the origin header is exactly "*"; every
        // other case, including a null mimeType, gives false.
        if (TextUtils.isEmpty(mimeType)) return false;
        if ("application/x-javascript".equals(mimeType)
                || "image/png".equals(mimeType)
                || "image/gif".equals(mimeType)
                || "image/jpeg".equals(mimeType)
                || "image/webp".equals(mimeType)) {
            if (!TextUtils.isEmpty(origiValue) && "*".equals(origiValue))
                return true;
            return false;
        }
        return false;
    }

    /**
     * url是否在资源包中
     *
     * @param url
     * @return 为空，则不存在
     */
    private String isUrlInPackage(String url) {
        // Cleared first so that a miss leaves no package from an earlier lookup.
        currentPackageName = "";
        if (mapJsons != null) {
            Set<String> packageNames = mapJsons.keySet();
            for (String packagename : packageNames) {//获取包名
                LinkedHashMap<String, String> packagemap = mapJsons.get(packagename);
                if (packagemap != null && packagemap.containsKey(url)) {
                    currentPackageName = packagename;
                    // The value is the file name relative to the local root; "" means the URL is
                    // in no package.
                    return packagemap.get(url);
                }
            }
            return "";
        }
        return "";
    }

    /**
     * 缓存资源包的版本号
     *
     * @param json
     */
    public static void setPackageAndVersion(JSONObject json) {
        packaeAndVersionJson = json;
    }

    /**
     * 获取url的md5值
     *
     * @param url
     * @return
     */
    @SuppressLint("DefaultLocale")
    public String getCacheUrlMd5(String url) {
        final int lastq = url.lastIndexOf("?");
        if (lastq > 0) if (url.charAt(lastq - 1) != '?') url = url.substring(0, lastq);
        final int pos = url.indexOf("://");
        if (pos > 0) url = url.substring(pos + 3, url.length());
        final int first = url.indexOf("/");
        if (first > 0) url = url.substring(first + 1, url.length());
        return FileUtil.md5Signature(url).toLowerCase();
    }

    /**
     * Returns null whenever the WebView should load the URL itself: an unknown type, an image,
     * forceonline, a miss, a missing file, an API level below 21 with headers to apply, or any
     * exception.
     */
    public WebResourceResponse loadResource(String url) {
        String markType = "";
        // A URL with no extension is treated as an HTML page; an extension missing from
        // mFileTypeMap gives null, which the check below turns into a null return.
        String fileType = getFileType(getUrlWithoutQuery(url));
        if (TextUtils.isEmpty(fileType)) {
            markType = "text/html";
        } else {
            markType = mFileTypeMap.get(fileType);
        }

        if (TextUtils.isEmpty(markType)) {
            return null;
        }

        // Only png, jpg and webp skip the offline packages; gif is still served from a package.
        if (markType.equals(mFileTypeMap.get("png"))
                | markType.equals(mFileTypeMap.get("jpg"))
                | markType.equals(mFileTypeMap.get("webp"))) {
            // 图片资源不使用离线包
            return null;
        } else if (markType.equals(mFileTypeMap.get("html"))) {
            // Recorded before the forceonline check, so sub-resources requested afterwards also go
            // online for a forced page.
            currentUrl = url;
            DebugMonitor.getInstance().putUrl(currentUrl);
            if (isForceOnlineUrl(url)) {
                isCache = false;
                DebugMonitor.getInstance().isUseOffline(false);
                return null;
            } else {
                // Only HTML URLs are stripped of query and hash before matching; other URLs are
                // looked up with their query as given.
                url = getUrlWithoutQuery(url);// 去除url参数及hash，匹配map.json
            }
        } else {
            // Sub-resources follow the forceonline flag of the last page, not of their own URL.
            if (isForceOnlineUrl(currentUrl)) {
                isCache = false;
                DebugMonitor.getInstance().isUseOffline(false);
                return null;
            }
        }

        String resouceName = isUrlInPackage(url);
        if (!TextUtils.isEmpty(resouceName)) {//判断当前url在包中，如果在包中，开始拦截
            try {
                if (markType.equals(mFileTypeMap.get("html"))) {
                    DebugMonitor.getInstance().isUseOffline(true);
                }
                // The map value is a path relative to the local root directory.
                File newFile = new File(WVCache.getLocalRootPath(), resouceName);
                if (!newFile.exists()) {//资源文件不存在，上报未命中
                    // Reported with both the page URL and the resource URL, and the WebView then
                    // loads the resource online.
                    WVMonitorUtil.getInstance().getWvMonitor().notHitPackage(currentUrl, url, resouceName, "");
                    return null;
                }
                FileInputStream fin = new FileInputStream(newFile);
                // The MIME type is looked up again from the URL's extension.
                WebResourceResponse response = new WebResourceResponse(mFileTypeMap.get(getFileType(url)), null, fin);//构建response返回
                // This depends on isUrlInPackage having just set currentPackageName for this URL.
                if (headers.containsKey(currentPackageName)) {
                    headerMap = headers.get(currentPackageName);//in memory save header
                    if (headerMap != null && !headerMap.isEmpty()) {
                        // Header maps are keyed by host, so every resource of a package on the
                        // same host gets the same headers.
                        String host = PackageUtil.getUrlHost(url);//lazy load header
                        if (headerMap.containsKey(host)) {
                            JSONObject object = JSON.parseObject(headerMap.get(host));
                            Set<Map.Entry<String, Object>> entrys = object.entrySet();
                            Iterator<Map.Entry<String, Object>> iterator = entrys.iterator();
                            // WebResourceResponse.setResponseHeaders exists only from API 21.
                            // Below that, a resource whose package defines headers for its host is
                            // not served from the package.
                            if (Build.VERSION.SDK_INT < 21) {
                                return null;
                            } else {
                                Map<String, String> nativeResponseMap = response.getResponseHeaders();
                                if (nativeResponseMap == null) nativeResponseMap = new HashMap<>();
                                while (iterator.hasNext()) {
                                    Map.Entry<String, Object> it = iterator.next();
                                    if (it != null) {
                                        Object o = it.getValue();
                                        if (o != null) {
                                            // Values become text through String.valueOf, so
                                            // numbers and booleans turn into their string forms.
                                            nativeResponseMap.put(it.getKey(), String.valueOf(o));
                                        }
                                    }
                                }
                                response.setResponseHeaders(nativeResponseMap);
                            }
                        }
                    }
                }

                Log.d("wvcache", "命中了==" + url + "=====在文件" + resouceName);
                DebugMonitor.getInstance().putHitResource(url);
                return response;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {//资源包中不存在，交由WebView自行加载
            if (markType.equals(mFileTypeMap.get("html"))) {
                DebugMonitor.getInstance().isUseOffline(false);
            }
            return null;
        }
    }

    /**
     * @param url 下载的url
     * @return 返回下载内容buffer
     */
    private WebResourceResponse downLoadWebResource(String url, String markType) {
        try {
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(markType)) {
                return null;
            }
            Log.d("wvcache", "downLoadWebResource==" + url);
            String cachMd5 = getCacheUrlMd5(url);
            if (mFileCache != null) {
                // The cache was opened with one value per entry, so index 0 holds the whole body.
                DiskLruCache.Snapshot saveCache = mFileCache.get(cachMd5);
                if (saveCache != null) {
                    Log.d("wvcache", "downLoadWebResource==" + url + "======瓷盘中有");
                    InputStream is = saveCache.getInputStream(0);
                    return new WebResourceResponse(markType, null, is);
                } else {
                    return downloadResource(url, markType, cachMd5);
                }
            } else {
                return downloadResource(url, markType, cachMd5);
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 构建返回body
     *
     * @param url
     * @param markType
     * @param cachMd5
     * @return
     * @throws IOException
     */
    private WebResourceResponse downloadResource(String url, String markType, String cachMd5) throws IOException {
        // A new client with 30-second timeouts is made on every call.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(30, TimeUnit.SECONDS)//设置写入超时时间
                ;
        // 经APM切面构建OkHttpClient
        OkHttpClient client;
        try {
            // The build call goes through the APM aspect's around advice.
            // PackageManagerBuildClosure carries this object and the builder into
            // buildOkHttpClient, and rethrow passes any Throwable on unchanged.
            client = (OkHttpClient) OkHttp3Aspect.aspectOf().aroundBuild(new PackageManagerBuildClosure(new Object[]{this, builder, Factory.makeJP(buildStaticPart, this, builder)}).linkClosureAndJoinPoint(4112));
        } catch (Throwable t) {
            throw rethrow(t);
        }
        Request request = new Request.Builder().url(url).build();
        // A synchronous call, so it blocks the calling thread, and the whole body is then read
        // into memory.
        Response response = client.newCall(request).execute();
        if (response.isSuccessful()) {
            Log.d("wvcache", "downLoadWebResource==" + url + "======下载成功");
            byte[] byteResource = response.body().bytes();//得到下载流
            ByteArrayInputStream inputStream = new ByteArrayInputStream(byteResource);
            //构建返回构建返回
            Headers responseHeaders = response.headers();
            if (responseHeaders == null) return null;
            List<String> typeArray = responseHeaders.values("content-type");
            String encoding = null;
            if (typeArray != null && typeArray.size() > 0) {
                String type = typeArray.get(0);
                // Takes the text after "charset=". For "text/html; charset=UTF-8", the split gives
                // "UTF-8" as the encoding.
                if (type.toLowerCase().contains("charset=")) {
                    String values = type.substring(type.indexOf("charset="));
                    String split[] = values.split("=");
                    if (split != null && split.length > 1) {
                        encoding = split[1];
                    }
                }
            }
            List<String> contentLengthArray = responseHeaders.values("Content-Length");
            if (contentLengthArray == null || contentLengthArray.size() <= 0) {
                contentLengthArray = responseHeaders.values("content-length");

                if (contentLengthArray != null) {
                    contentLengthArray.size();
                }
            }
            // Stays 0 when no length header is present, which turns off cache wrapping below. A
            // negative or non-numeric length returns null.
            long contentLength = 0;
            if (contentLengthArray != null && contentLengthArray.size() > 0) {
                String lengthString = contentLengthArray.get(0);
                try {
                    contentLength = Long.parseLong(lengthString);
                    if (contentLength < 0) {
                        return null;
                    }
                } catch (NumberFormatException e) {
                    return null;
                }
            }

            //如果header存在时
            HashMap<String, String> nativeResponseMap = new HashMap<>();
            // Only the first value of each header is kept, because WebResourceResponse takes one
            // string per name.
            Map<String, List<String>> mapResponsHeaders = responseHeaders.toMultimap();
            Set<String> mapKeys = mapResponsHeaders.keySet();
            for (String key : mapKeys) {
                List<String> values = mapResponsHeaders.get(key);
                if (values != null && values.size() > 0) {
                    nativeResponseMap.put(key, values.get(0));
                }
            }
            // Both spellings are tried, since the multimap key keeps the server's casing.
            String originone = nativeResponseMap.get("access-control-allow-origin");
            if (TextUtils.isEmpty(originone)) {
                originone = nativeResponseMap.get("Access-Control-Allow-Origin");
            }
            if (Build.VERSION.SDK_INT >= 21) {
                // The body is wrapped for the disk cache only when the type and origin check is
                // false, a cache exists and the length is known. Otherwise the plain stream is
                // returned, with headers attached in both cases.
                if (!isSupportAccessControlAllowOrigin(markType, originone) && mFileCache != null && contentLength > 0) {
                    WebResourceResponse response1 = new WebResourceResponse(markType, encoding, new H5CacheInputStream(contentLength, inputStream, cachMd5, mFileCache));
                    response1.setResponseHeaders(nativeResponseMap);
                    return response1;
                } else {
                    WebResourceResponse response1 = new WebResourceResponse(markType, encoding, inputStream);
                    response1.setResponseHeaders(nativeResponseMap);
                    return response1;
                }
            } else {
                // On older API levels no headers can be set, and a true result from the origin
                // check falls through to the final null.
                if (!isSupportAccessControlAllowOrigin(markType, originone)) {
                    if (mFileCache != null && contentLength > 0) {
                        return new WebResourceResponse(markType, encoding, new H5CacheInputStream(contentLength, inputStream, cachMd5, mFileCache));
                    } else {
                        return new WebResourceResponse(markType, encoding, inputStream);
                    }
                }
            }
        } else {
            WVMonitorUtil.getInstance().getWvMonitor().resourceDownloadFailed(url, "" + response.code());
            return null;
        }
        return null;
    }

    private PackageManager(Context context) {
        try {
            String sDiskCacheDir = Util.getDiskCacheDir(context);
            File filecache = new File(sDiskCacheDir);
            long size = Util.calculateDiskCacheSize(filecache);
            // Opened with the app version and one value per entry, at a size computed from the
            // cache directory; an IOException leaves mFileCache null.
            mFileCache = DiskLruCache.open(filecache, Util.getAppVersion(context), 1, size);//新建mFileCache
        } catch (IOException e) {

        }
        // These writes change the shared static map, not a copy held by this instance.
        mFileTypeMap.put("js", "application/x-javascript");//重新定义各类型的mimetype
        mFileTypeMap.put("css", "text/css");
        mFileTypeMap.put("png", "image/png");
        mFileTypeMap.put("gif", "image/gif");
        mFileTypeMap.put("jpg", "image/jpeg");
        mFileTypeMap.put("html", "text/html");
        mFileTypeMap.put("webp", "image/webp");
    }

    /**
     * Join point data for the builder's build call, set in the static block at the end of the
     * class.
     */
    private static final JoinPoint.StaticPart buildStaticPart;

    /**
     * The body the around advice runs when it proceeds. It builds from the builder and does not
     * use manager or point.
     */
    static final OkHttpClient buildOkHttpClient(PackageManager manager, OkHttpClient.Builder builder, JoinPoint point) {
        return builder.build();
    }

    /**
     * The generic cast lets a checked Throwable be thrown without a throws clause for it. The
     * RuntimeException return type lets callers write "throw rethrow(t)", but the method never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("PackageManager.java", PackageManager.class);
        buildStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"), 316);
    }
}
