/*
 * Keeps the on-disk package record, PackageManager's in-memory state and the package folders under
 * the cache directory in step. updatePackages and removePackages change the
 * wvcache_package_versions JSON file under PackageManager's write lock and pass the merged list to
 * PackageManager.changePackages, and initFromConfigFile loads that file back. readAndMergeMapJson
 * turns a package folder's map.json into that package's resource and header maps, and
 * reloadAllMapJsons does this for every folder on the shared executor. copyBuiltInPackages
 * installs zips bundled under assets/wvcache when no record exists or the bundled version is
 * newer. Every path hangs off WVCache.getCacheDir, so WVCache.init must have set it first.
 */
package com.torsavex.awesome.wvcache;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.wvcache.executor.WVCacheExecutorService;
import com.torsavex.awesome.wvcache.monitor.H5ResourceEntity;
import com.torsavex.awesome.wvcache.monitor.MonitorSceneType;
import com.torsavex.awesome.wvcache.monitor.WVCacheMonitorUtils;
import com.torsavex.awesome.wvcache.remote.model.Package;
import com.torsavex.awesome.wvcache.remote.model.PackageAndVersionEntity;
import com.torsavex.awesome.wvcache.utils.FileUtil;
import com.torsavex.awesome.wvcache.utils.JsonUtils;
import com.torsavex.awesome.wvcache.utils.VersionUtils;
import com.torsavex.awesome.wvcache.utils.WvCacheLog;
import com.torsavex.awesome.rncache.utils.ZipUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 包信息工具类
 */
public final class PackageUtil {

    /**
     * 一次更新一个或者多个Package
     * 以名字为主键覆盖更新
     */
    public static synchronized void updatePackages(Package... packs) {
        // Held for the whole read-merge-write, so readers that take the read lock do not run
        // between the file change and the PackageManager update; the method is also synchronized
        // on the class, and the finally block releases the lock on every path, exceptions
        // included.
        PackageManager.getInstance().getLock().writeLock().lock();
        try {
            File packageVersionFile = getPackageConfigFile();
            // With no file yet, the record is built from packs alone; with one, packs are merged
            // into it by name.
            if (!packageVersionFile.exists()) {
                //是否创建过父目录，如果没有，先用mkdirs把目录创建了
                if (!packageVersionFile.getParentFile().exists()) {
                    packageVersionFile.getParentFile().mkdirs();
                }
                //创建wvcache的配置文件
                if (packageVersionFile.createNewFile()) {
                    PackageAndVersionEntity latestEntity = new PackageAndVersionEntity();
                    latestEntity.loopIntervalSecs = PackageManager.getLoopIntervalSecs();
                    //将最新的Package转成PackageAndVersion并加入列表
                    for (Package pack : packs) {
                        latestEntity.packages.add(PackageAndVersionEntity.PackageAndVersion.copyFromPackage(pack));
                    }
                    //更新内存中缓存的packages
                    PackageManager.changePackages(latestEntity.packages);
                    //将对象转成String类型通过流的写入到文件里
                    FileUtil.writeBytes(JsonUtils.toJson(latestEntity).getBytes(), packageVersionFile);
                    WvCacheLog.debug("[PackageUtil] updatePackageToConfigFile create successful, content: %s", JsonUtils.toJson(latestEntity));
                } else {
                    // When createNewFile returns false, this call changes neither memory nor the
                    // file.
                    WvCacheLog.debug("[PackageUtil] updatePackageToConfigFile create failed");
                }
            } else {
                //文件已存在，就把wvcache_package_versions的内容转成PackageAndVersionEntity对象
                String previousContent = FileUtil.readFile(packageVersionFile.getAbsolutePath());
                // Content that cannot be parsed yields null, and then nothing below runs:
                // PackageManager keeps its list and the file is left as it is.
                PackageAndVersionEntity savedEntity = JsonUtils.fromJson(previousContent, PackageAndVersionEntity.class);

                if (savedEntity != null) {
                    //更新前的内容
                    String beforePackageAndVersions = JsonUtils.toJson(savedEntity);
                    //循环遍历最新的packages
                    for (Package pack : packs) {
                        // Null packs and packs without a name are skipped, since the name is the
                        // key that matches a saved entry.
                        if (pack != null && !TextUtils.isEmpty(pack.name)) {
                            boolean found = false;
                            //查找同名的已保存包
                            for (PackageAndVersionEntity.PackageAndVersion savedPackage : savedEntity.packages) {
                                // Only status and version of the first saved entry with the same
                                // name are overwritten; its other saved fields stay. Example:
                                // saved [a 1.0] with packs [a 1.1, b 2.0] gives [a 1.1, b 2.0], b
                                // appended at the end.
                                if (savedPackage != null && pack.name.equals(savedPackage.packageName)) {
                                    //覆盖
                                    savedPackage.status = pack.status;
                                    savedPackage.version = pack.version;
                                    found = true;
                                    break;
                                }
                            }

                            if (!found) {
                                //新增
                                savedEntity.packages.add(PackageAndVersionEntity.PackageAndVersion.copyFromPackage(pack));
                            }
                        }
                    }
                    // The interval is taken from PackageManager on every call, so an interval
                    // change alone makes the before and after JSON differ and forces a write.
                    savedEntity.loopIntervalSecs = PackageManager.getLoopIntervalSecs();
                    // Memory is updated before the comparison below, so it changes even when the
                    // JSON turns out unchanged.
                    PackageManager.changePackages(savedEntity.packages);
                    String afterPackageAndVersions = JsonUtils.toJson(savedEntity);
                    // Comparing the serialised forms avoids rewriting the file when nothing
                    // changed, and an empty serialisation is never written, so the file is not
                    // blanked.
                    if (TextUtils.isEmpty(afterPackageAndVersions) || afterPackageAndVersions.equals(beforePackageAndVersions)) {
                        //没有变更，不写回文件
                        WvCacheLog.debug("updatePackageAndVersions, no data change, no write back to file");
                    } else {
                        //有变更，写回文件
                        FileUtil.writeBytes(afterPackageAndVersions.getBytes(), packageVersionFile);
                        WvCacheLog.debug("updatePackageAndVersions before: %s", beforePackageAndVersions);
                        WvCacheLog.debug("updatePackageAndVersions after:  %s", afterPackageAndVersions);
                    }
                    WvCacheLog.debug("[PackageUtil] updatePackageToConfigFile former: %s, current: %s", beforePackageAndVersions, afterPackageAndVersions);
                }
            }
        } catch (Exception ex) {
            // Any failure in create, read, parse or write is only logged; the caller gets no
            // signal.
            WvCacheLog.error("[PackageUtil] updatePackageToConfigFile %s", Log.getStackTraceString(ex));
        } finally {
            PackageManager.getInstance().getLock().writeLock().unlock();
        }
    }

    /**
     * 删除一个或者多个Package
     * 删除后以名字为主键更新配置文件
     */
    public static synchronized void removePackages(boolean isSend, Package... packs) {
        // The write lock spans deleting each pack's files and the record update at the end, so
        // readers holding the read lock do not run between the two.
        PackageManager.getInstance().getLock().writeLock().lock();
        try {
            // Each pack is handled on its own: a failure deleting one is logged and reported, and
            // the loop goes on to the next.
            for (Package pack : packs) {
                if (pack != null && !TextUtils.isEmpty(pack.name)) {
                    boolean isSuccess = true;
                    String statusMsg = "";
                    //遍历要删除的package
                    try {
                        //删除缓存目录下子目录
                        FileUtil.delete(new File(WVCache.getCacheDir(), pack.name));
                        //删除缓存目录下zip文件
                        FileUtil.delete(new File(WVCache.getCacheDir(), String.format("%s.zip", pack.name)));
                    } catch (Exception ex) {
                        // statusMsg carries the stack trace into the report; it stays empty on
                        // success.
                        isSuccess = false;
                        statusMsg = Log.getStackTraceString(ex);
                        WvCacheLog.error("[PackageUtil] removePackageToConfigFlie failed, errorMsg:%s", statusMsg);
                    } finally {
                        // Reports go out only when isSend is true; the event code depends on
                        // success and on whether the pack is disabled (DISABLE_*) or not
                        // (FORCE_*), and a null version is sent as an empty scene id.
                        if (isSend) {
                            //上报状态
                            String sceneId = pack.version == null ? "" : pack.version;
                            if (isSuccess) {
                                WVCacheMonitorUtils.reportEvent(pack.name, sceneId,
                                        pack.isStatusDisable() ?
                                                MonitorSceneType.DISABLE_SUCCESS.code() :
                                                MonitorSceneType.FORCE_SUCCESS.code(),
                                        statusMsg);
                            } else {
                                WVCacheMonitorUtils.reportEvent(pack.name, sceneId,
                                        pack.isStatusDisable() ?
                                                MonitorSceneType.DISABLE_FAIL.code() :
                                                MonitorSceneType.FORCE_FAIL.code(),
                                        statusMsg);
                            }
                        }
                    }
                }
            }
            // The removed packs then go through the same name-keyed merge, so each keeps an entry
            // in the record with the status and version it carries.
            updatePackages(packs);
        } finally {
            PackageManager.getInstance().getLock().writeLock().unlock();
        }
    }

    /**
     * 读取包中的map.json
     * 合并数据到map
     *
     * @param packageName packageName
     * @param packagePath packagePath
     */
    public static void readAndMergeMapJson(String packageName, String packagePath) {
        // Only a read lock is taken, yet the shared header and resource maps are modified; they are
        // concurrent maps and each package's entry is replaced whole. No class lock is taken here:
        // readAllMapJsons calls this under the read lock, while updatePackages holds the class lock
        // and waits for the write lock.
        PackageManager.getInstance().getLock().readLock().lock();
        try {
            //包目录下的map.json
            File mapFile = new File(packagePath, "map.json");
            // A folder without map.json, an empty file, or JSON without a data key leaves both
            // shared maps untouched for this package.
            if (!mapFile.exists()) {
                return;
            }
            //拿到map文件的输入流
            FileInputStream mapFileInputStream = new FileInputStream(mapFile);
            String mapFileContent = FileUtil.readStream(mapFileInputStream);

            if (TextUtils.isEmpty(mapFileContent)) {
                return;
            }

            JSONObject jsonObject = JSON.parseObject(mapFileContent);
            if (jsonObject == null || !jsonObject.containsKey("data")) {
                return;
            }

            // map.json的extra字段中加入额外的http header
            if (jsonObject.containsKey("extra")) {
                // Headers come from extra.header, an object of name to value; each value is read
                // as a string, and the set replaces the package's previous headers whole.
                JSONObject extraJson = jsonObject.getJSONObject("extra");
                if (extraJson != null && extraJson.containsKey("header")) {
                    ConcurrentHashMap<String, HashMap<String, String>> packageHeader = PackageManager.getHeaderMap();
                    if (packageHeader == null) {
                        packageHeader = new ConcurrentHashMap<>();
                    }
                    JSONObject headersJson = extraJson.getJSONObject("header");
                    Set<String> keySet = headersJson.keySet();
                    HashMap<String, String> headerMap = new HashMap<>();
                    for (String key : keySet) {
                        headerMap.put(key, headersJson.getString(key));
                    }
                    packageHeader.put(packageName, headerMap);
                }
            }

            // map.json的data字段-->map对象
            JSONObject jsonDataObject = jsonObject.getJSONObject("data");
            if (jsonDataObject != null) {
                //建立资源路径到H5ResourceEntity的映射
                Set<Map.Entry<String, Object>> entrySet = jsonDataObject.entrySet();
                // The bundle is built completely before it is published, so an exception part way,
                // such as a data value that is not a string failing the cast, leaves the package's
                // previous resource map in place.
                HashMap<String, H5ResourceEntity> h5ResourceBundle = new HashMap<>();
                H5ResourceEntity h5ResourceEntity;
                for (Map.Entry<String, Object> entry : entrySet) {
                    if (entry == null) {
                        continue;
                    }
                    // Each data key is a resource path; its value is the string passed as the
                    // third argument to H5ResourceEntity.
                    h5ResourceEntity = new H5ResourceEntity(packageName, entry.getKey(), (String) entry.getValue());
                    h5ResourceBundle.put(entry.getKey(), h5ResourceEntity);
                }

                ConcurrentHashMap<String, HashMap<String, H5ResourceEntity>> currentMap = PackageManager.getResourceMap();
                if (currentMap == null) {
                    currentMap = new ConcurrentHashMap<>();
                }
                // The package's entry is replaced whole, so resources dropped from a new map.json
                // disappear instead of lingering.
                currentMap.remove(packageName);
                currentMap.put(packageName, h5ResourceBundle);
            }
        } catch (Exception ex) {
            // Errors, including an unreadable file or malformed JSON, are only logged.
            WvCacheLog.error("readAndMergeOneMapJson error:%s", Log.getStackTraceString(ex));
        } finally {
            PackageManager.getInstance().getLock().readLock().unlock();
        }
    }

    /**
     * 重新加载所有包名下的map.json
     */
    public static synchronized void reloadAllMapJsons() {
        // Only the scheduling is synchronized; the scan runs later on the shared executor, so this
        // returns before any map.json is read and callers cannot rely on the maps being filled
        // yet.
        WVCacheExecutorService.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                readAllMapJsons();
            }
        });
    }

    /**
     * Treats each subdirectory of the cache dir as a package named after the folder; plain files
     * such as the zips and wvcache_package_versions fail the isDirectory check and are skipped. A
     * missing or empty cache dir ends the scan at once.
     */
    private static void readAllMapJsons() {
        PackageManager.getInstance().getLock().readLock().lock();
        try {
            File cacheDir = WVCache.getCacheDir();
            if (cacheDir == null || !cacheDir.exists()) {
                return;
            }
            File[] mapJsonDirs = cacheDir.listFiles();
            if (mapJsonDirs == null || mapJsonDirs.length == 0) {
                return;
            }
            for (File mapJsonDir : mapJsonDirs) {
                if (mapJsonDir != null && mapJsonDir.isDirectory()) {
                    PackageUtil.readAndMergeMapJson(mapJsonDir.getName(), mapJsonDir.getAbsolutePath());
                }
            }
        } finally {
            PackageManager.getInstance().getLock().readLock().unlock();
        }
    }

    /**
     * 从存储文件中读取数据，并初始化packages
     */
    public static void initFromConfigFile() {
        //拿到wvcache目录下wvcache_package_versions文件
        File packageVersionFile = getPackageConfigFile();
        // With no record file, as on a first run, PackageManager's state is left as it is.
        if (!packageVersionFile.exists()) {
            return;
        }
        //将文本文件的内容读到String类型变量content
        String content = FileUtil.readFile(packageVersionFile.getAbsolutePath());
        //json反序列化成PackageAndVersionEntity类
        PackageAndVersionEntity entity = JsonUtils.fromJson(content, PackageAndVersionEntity.class);
        // The interval is applied before the packages; content that cannot be parsed changes
        // neither.
        if (entity != null) {
            WvCacheLog.debug("[PackageUtil] readAndInitFromPackageConfigFile, content：%s, loopIntervalSecs: %s", entity.packages.toString(), entity.loopIntervalSecs);
            //更新轮询间隔时间
            PackageManager.updateLoopInterval(entity.loopIntervalSecs, true);
            //更新内存中的packages
            PackageManager.changePackages(entity.packages);
        }
    }

    /**
     * 读取assets/wvcache下面的压缩包，并根据版本信息，选择高版本进行解压缩
     * wvcache目录中存储着所有的离线包
     *
     * @param context 应用的Context对象
     */
    public static void copyBuiltInPackages(Context context) {
        AssetManager assetManager = context.getAssets();
        String[] wvCacheFiles = new String[0];
        try {
            // If listing the assets fails, the empty array stays and nothing is copied.
            wvCacheFiles = assetManager.list("wvcache");
        } catch (IOException e) {
        }

        if (wvCacheFiles != null && wvCacheFiles.length != 0) {
            for (String fileInfo : wvCacheFiles) {
                // Only names of the form packageName$version.ext are used. Example: home$1.2.0.zip
                // loses .zip at the last dot and splits on $ into home and 1.2.0, while a name
                // with no dot, or a$b$c.zip with three parts, is skipped.
                if (fileInfo.lastIndexOf(".") == -1) {
                    continue;
                }
                //拿到格式为packageName$version的字符串
                String replacedFileInfo = fileInfo.substring(0, fileInfo.lastIndexOf("."));
                String[] splitArray = replacedFileInfo.split("\\$");
                if (splitArray.length != 2) {
                    continue;
                }
                //拿到包名和版本号
                String packageName = splitArray[0];
                String parentVersion = splitArray[1];
                //拿到已记录的包版本信息
                PackageAndVersionEntity.PackageAndVersion packageAndVersion = PackageManager.getPackageAndVersion(packageName);
                // No recorded package means copy. A record with status 1 is replaced only when
                // VersionUtils.isNewerVersion(builtIn, recorded) is true, and a record with any
                // other status is never overwritten by the built-in zip.
                boolean needCopyBuildIn = packageAndVersion == null;
                //status为1时比较版本，否则不拷贝
                if (packageAndVersion != null && 1 == packageAndVersion.status) {
                    if (VersionUtils.isNewerVersion(parentVersion, packageAndVersion.version)) {
                        //包的version升级
                        needCopyBuildIn = true;
                    } else {
                        needCopyBuildIn = false;
                    }
                }
                WvCacheLog.info("[PackageUtil] copyBuildInPackages, buildInVersion: %s, packageAndVersion: %s, needCopyBuildIn: %s"
                        , parentVersion, packageAndVersion == null ? "" : packageAndVersion.toString(), needCopyBuildIn);
                //如果是列表中不存在该包并且assets下存在该包
                //或者有该包并且status为1并且assets下版本比列表中高
                if (needCopyBuildIn) {
                    copyBuiltInPackage(assetManager, fileInfo, packageName, parentVersion);
                }
            }
        }
    }

    /**
     * Copies one asset zip to <cacheDir>/<packageName>.zip, unzips it into the cache dir and
     * checks <cacheDir>/<packageName>/map.json, so the zip must unpack into a folder named after
     * the package. A failed unzip or a missing or empty map.json is reported with load_type 1, and
     * both the zip and the folder are deleted. On success the zip is kept, the package is recorded
     * with status 1 and the maps are reloaded. Any Throwable is only logged.
     */
    private static void copyBuiltInPackage(AssetManager assetManager, String fileInfo, String packageName, String parentVersion) {
        try {
            //找到assets包name.zip文件源
            InputStream is = assetManager.open("wvcache" + File.separator + fileInfo);

            //得到wvcache目录下的包名.zip路径
            File zipfile = new File(WVCache.getCacheDir().getAbsolutePath(), String.format("%s.zip", packageName));

            //将assets文件输出到wvcache目录
            FileOutputStream fos = new FileOutputStream(zipfile);
            FileUtil.copy(is, fos);
            FileUtil.closeQuietly((Closeable) is);
            Package pack = new Package(packageName, parentVersion, 1);

            if (!ZipUtil.unzipFile(zipfile.getAbsolutePath(), WVCache.getCacheDir().getAbsolutePath())) {
                WVCacheMonitorUtils.reportEventWithExtra(pack.name, pack.version, MonitorSceneType.PACKAGE_UNZIP_FAIL.code(), "", "{\"load_type\":1}");
                WvCacheLog.info("[PackageUtil] copyBuiltInPackage, unzip error, fileInfo: %s", fileInfo);
                //删除导出的zip包
                FileUtil.delete(zipfile);
                //删除zip解压的缓存目录
                FileUtil.delete(new File(WVCache.getCacheDir(), packageName));
                return;
            }
            //检查map.json中内容
            File mapJson = new File(String.format("%s%s%s", WVCache.getCacheDir(), File.separator, packageName), "map.json");
            if (!mapJson.exists() || TextUtils.isEmpty(FileUtil.readFile(mapJson.getAbsolutePath()))) {
                //map.json不存在或为空，删除包
                WVCacheMonitorUtils.reportEventWithExtra(pack.name, pack.version, MonitorSceneType.MAP_JSON_FAIL.code(), "", "{\"load_type\":1}");
                WvCacheLog.info("[PackageUtil] copyBuiltInPackage, map.json check fail, fileInfo: %s", fileInfo);
                //删除导出的zip包
                FileUtil.delete(zipfile);
                //删除zip解压的缓存目录
                FileUtil.delete(new File(WVCache.getCacheDir(), packageName));
                return;
            }

            WvCacheLog.info("[PackageUtil] copyBuiltInPackage success, zipFile: %s", zipfile.getAbsolutePath());
            //更新配置文件并重新加载map.json
            updatePackages(pack);
            // The reload runs on the executor and rereads every package folder, not only this one.
            reloadAllMapJsons();
        } catch (Throwable throwable) {
            WvCacheLog.error("[PackageUtil] copyBuildInPackageInner, e: %s", Log.getStackTraceString(throwable));
        }
    }

    /**
     * @return 获取配置文件：wvcache_package_versions
     */
    public static File getPackageConfigFile() {

        // Lives inside the cache dir; WVCache.getCacheDir is null until init has run, and
        // getAbsolutePath on it would then throw.
        File installDir = new File(WVCache.getCacheDir().getAbsolutePath());
        return new File(installDir, "wvcache_package_versions");
    }
}
