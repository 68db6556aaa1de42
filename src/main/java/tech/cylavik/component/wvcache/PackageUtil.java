/*
 * Keeps PackageManager's static tables in step with the offline packages stored under WVCache's
 * local root. The JSON file wvcache_package_versions in that root maps package names to versions.
 * mergePackageAndVersion writes entries to it, removePackage deletes an entry together with the
 * package's files, and initPacakgeAndVersion loads the whole file into PackageManager. Each
 * package directory holds a map.json whose "data" object becomes the URL-to-file map and whose
 * "extra.header" object becomes the per-host header map, both keyed by the directory name.
 * mergeAllMapJson does this for every directory on a background executor, so the maps may still be
 * empty when it returns.
 */
package tech.cylavik.component.wvcache;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.torsavex.awesome.wvcache.executor.WVCacheExecutorService;
import tech.cylavik.component.wvcache.monitor.WVMonitorUtil;
import tech.cylavik.component.wvcache.utils.FileUtil;

public class PackageUtil {
    /**
     * 获取指定包名的版本号
     *
     * @param packageName
     * @return
     */
    public static String getPackageNameVersion(String packageName) {
        // Reads and parses the file on every call. Returns "" when the file is missing, is empty
        // or has no entry for the package.
        File file = new File(WVCache.getLocalRootPath().getAbsolutePath(), "wvcache_package_versions");
        if (file.exists()) {
            String fileContent = FileUtil.getText(file.getAbsolutePath());
            Log.d("wvcache", "mergePackageAndVersion content==" + fileContent);
            if (!TextUtils.isEmpty(fileContent)) {
                JSONObject jsonObject = JSON.parseObject(fileContent);
                if (jsonObject != null) {
                    if (jsonObject.containsKey(packageName)) {
                        String version = jsonObject.getString(packageName);
                        return version;
                    }
                }
            }
        }
        return "";
    }

    /**
     * 获取url的host
     */
    public static String getUrlHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            try {
                URL uri = new URL(url);
                return uri.getHost();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 列出当前缓存资源包的版本信息
     */
    public static void initPacakgeAndVersion() {
        // Replaces PackageManager's whole version object; a missing or empty file leaves the
        // current one in place.
        File file = new File(WVCache.getLocalRootPath().getAbsolutePath(), "wvcache_package_versions");
        if (file.exists()) {
            String fileContent = FileUtil.getText(file.getAbsolutePath());
            Log.d("wvcache", "mergePackageAndVersion content==" + fileContent);
            if (!TextUtils.isEmpty(fileContent)) {
                JSONObject jsonObject = JSON.parseObject(fileContent);
                PackageManager.setPackageAndVersion(jsonObject);
            }
        }
    }

    /**
     * 列出所有的map.json配置文件
     */
    public static void mergeAllMapJson() {
        // Runs on the shared executor, so the method returns before any map.json is read.
        WVCacheExecutorService.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                File file = WVCache.getLocalRootPath();
                if (file != null && file.exists()) {
                    File[] files = file.listFiles();
                    if (files != null && files.length > 0) {
                        for (int i = 0; i < files.length; i++) {
                            File mapFile = files[i];
                            // Zip archives and the versions file are skipped. Every other entry,
                            // plain files included, is treated as a package directory whose name
                            // is the package name, with an empty version.
                            if (mapFile.getAbsolutePath().endsWith(".zip")) {//跳过zip资源文件
                                continue;
                            }
                            if (mapFile.getAbsolutePath().endsWith("wvcache_package_versions")) {
                                continue;
                            }
                            PackageUtil.mergeCacheMapJson(mapFile.getName(), mapFile.getAbsolutePath(), "");
                        }

                    }
                }
            }
        });

    }

    /**
     * 根据包名，版本号，merge到内存中
     *
     * @param packageName
     * @param packageUnzipPath
     * @param version
     */
    public static void mergeCacheMapJson(String packageName, String packageUnzipPath, String version) {
        try {
            // An entry with no map.json is reported as mapjsonNotFound and skipped.
            File file = new File(packageUnzipPath, "map.json");
            if (!file.exists()) {
                WVMonitorUtil.getInstance().getWvMonitor().mapjsonNotFound(packageName, version, packageUnzipPath);
                return;
            }
            FileInputStream fin = new FileInputStream(file);
            String mapjsonString = FileUtil.getText(fin);
            if (!TextUtils.isEmpty(mapjsonString)) {
                LinkedHashMap linkedHashMap;
                JSONObject jsonObject = JSON.parseObject(mapjsonString);
                // Expects {"data": {url: file, ...}, "extra": {"header": {host: {...}}}}. Without
                // "data", nothing is merged, headers included.
                if (jsonObject.containsKey("data")) {
                    JSONObject mapjsonJSON = jsonObject.getJSONObject("data");//获取map.json
                    if (jsonObject.containsKey("extra")) {//header
                        JSONObject extraObj = jsonObject.getJSONObject("extra");
                        if (extraObj != null && extraObj.containsKey("header")) {
                            ConcurrentHashMap<String, HashMap<String, String>> routerHeaders = PackageManager.getHeaders();
                            if (routerHeaders == null) {
                                routerHeaders = new ConcurrentHashMap<>();
                            }
                            JSONObject headerObj = extraObj.getJSONObject("header");
                            Set<String> headerKeys = headerObj.keySet();
                            HashMap<String, String> urlHeader = new HashMap<>();
                            for (String key : headerKeys) {//遍历header，按host保存
                                // getString gives a nested header object back as JSON text, which
                                // loadResource later parses with JSON.parseObject.
                                String value = headerObj.getString(key);
                                urlHeader.put(key, value);
                            }
                            // Replaces any header map this package had before.
                            routerHeaders.put(packageName, urlHeader);
                        }
                    }
                    if (mapjsonJSON != null) {
                        Set<Map.Entry<String, Object>> entrys = mapjsonJSON.entrySet();
                        Iterator<Map.Entry<String, Object>> it = entrys.iterator();
                        linkedHashMap = new LinkedHashMap<>();
                        //迭代entry
                        while (it.hasNext()) {
                            Map.Entry<String, Object> entry = it.next();
                            if (entry != null) {
                                // Each value is cast to String; a value of another type throws
                                // ClassCastException, which is not caught here.
                                linkedHashMap.put(entry.getKey(), (String) entry.getValue());
                            }
                        }

                        ConcurrentHashMap<String, LinkedHashMap<String, String>> routerMap = PackageManager.getMapJsons();
                        if (routerMap == null) {//赋值
                            routerMap = new ConcurrentHashMap<>();
                        }
                        // The package's URL map is replaced whole, so entries from an earlier
                        // version of the package do not survive.
                        if (routerMap.containsKey(packageName)) {
                            routerMap.remove(packageName);
                        }
                        routerMap.put(packageName, linkedHashMap);
                    }
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 组件包名和版本
     *
     * @param packageName 包名
     * @param version     版本号
     */
    public synchronized static void mergePackageAndVersion(String packageName, String version) {
        try {
            Log.d("wvcache", "mergePackageAndVersion");
            File file = new File(WVCache.getLocalRootPath().getAbsolutePath(), "wvcache_package_versions");
            if (!file.exists()) {
                Log.d("wvcache", "mergePackageAndVersion文件不存在");
                if (!file.getParentFile().exists()) {
                    // Creates the local root directory when it is missing, so the file can be
                    // created.
                    file.getParentFile().mkdirs();
                }
                if (file.createNewFile()) {
                    Log.d("wvcache", "mergePackageAndVersion文件创建成功");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(packageName, version);
                    // For a new file, the in-memory version object is replaced by a one-entry
                    // object.
                    PackageManager.setPackageAndVersion(jsonObject);
                    Log.d("wvcache", "mergePackageAndVersion内容" + jsonObject.toJSONString());
                    FileUtil.byteToFile(jsonObject.toJSONString().getBytes(), file);
                } else {
                    Log.d("wvcache", "mergePackageAndVersion文件创建失败");
                }
            } else {
                //读取文件内容，添加到文件中，
                String fileContent = FileUtil.getText(file.getAbsolutePath());
                Log.d("wvcache", "mergePackageAndVersion content==" + fileContent);
                if (!TextUtils.isEmpty(fileContent)) {
                    JSONObject jsonObject = JSON.parseObject(fileContent);
                    jsonObject.put(packageName, version);
                    // Updates the in-memory object in place, in step with the copy written to the
                    // file.
                    PackageManager.getPackageAndVersion().put(packageName, version);
                    FileUtil.byteToFile(jsonObject.toJSONString().getBytes(), file);
                } else {
                    // An empty file is treated as having no earlier entries.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(packageName, version);
                    PackageManager.getPackageAndVersion().put(packageName, version);
                    FileUtil.byteToFile(jsonObject.toJSONString().getBytes(), file);
                }
            }
        } catch (Exception e) {
            Log.e("wvcache", "mergePackageAndVersion：" + e.getMessage());
        }
    }

    /**
     * 删除指定包
     *
     * @param packageName
     */
    public synchronized static void removePackage(String packageName) {
        // Deletes the unpacked directory and its zip; the in-memory map, header and version tables
        // in PackageManager are not changed here.
        FileUtil.delete(new File(WVCache.getLocalRootPath(), packageName));
        FileUtil.delete(new File(WVCache.getLocalRootPath(), packageName + ".zip"));
        File file = new File(WVCache.getLocalRootPath().getAbsolutePath(), "wvcache_package_versions");
        if (file.exists()) {
            String fileContent = FileUtil.getText(file.getAbsolutePath());
            if (!TextUtils.isEmpty(fileContent)) {
                JSONObject jsonObject = JSON.parseObject(fileContent);
                // The file is rewritten only when it holds an entry for this package.
                if (jsonObject.containsKey(packageName)) {
                    // The entry is removed from the parsed object and written back to the file.
                    jsonObject.remove(packageName);
                    try {
                        FileUtil.byteToFile(jsonObject.toJSONString().getBytes(), file);
                    } catch (Exception e) {
                        Log.e("wvcache", "removePackage：" + e.getMessage());
                    }
                }
            }
        }
    }
}
