/*
 * Installs packages bundled in the app's "rn_wvcache" assets. It keeps a JSON version file of
 * known packages in step with PackageManager's in-memory list, and rebuilds PackageManager's
 * indexes of bundles, asset mappings and static images from each package directory. A built-in
 * install runs copy and unzip, then updatePackageToConfigFile, readAndMergeOneProjectJson,
 * readAndUpdateRnBundlePath and readAllPackageStaticImages in that order, so the version list is
 * set before the later passes walk it. Except for copyBuiltInPackages and
 * readAndInitFromPackageConfigFile, the public methods are synchronized on this class, and most
 * also take PackageManager's read or write lock. Failures are mostly logged and reported through
 * WVCacheMonitorUtils instead of being thrown.
 */
package com.torsavex.awesome.rncache;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.rncache.monitor.MonitorSceneType;
import com.torsavex.awesome.rncache.monitor.WVCacheMonitorUtils;
import com.torsavex.awesome.rncache.remote.model.Package;
import com.torsavex.awesome.rncache.remote.model.PackageAndVersionEntity;
import com.torsavex.awesome.rncache.remote.model.PackageAndVersionEntity.PackageAndVersion;
import com.torsavex.awesome.rncache.remote.model.ProjectJsonModel;
import com.torsavex.awesome.rncache.remote.model.StaticImageEntity;
import com.torsavex.awesome.rncache.utils.FileUtil;
import com.torsavex.awesome.rncache.utils.JsonUtils;
import com.torsavex.awesome.rncache.utils.VersionUtils;
import com.torsavex.awesome.rncache.utils.WvCacheLog;
import com.torsavex.awesome.rncache.utils.ZipUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Static helper whose working state lives in PackageManager and in files under WVCache's cache
 * directory and base cache directory.
 */
public final class PackageUtil {

    /**
     * Installs a bundled zip when PackageManager has no entry for its package, or when the entry
     * has status 1 and VersionUtils.isVersionNewer(bundled, local) holds; an entry with any other
     * status is left alone. If the asset list is missing or empty, it reports ASSET_CACHE_FAIL and
     * returns without touching anything.
     */
    public static void copyBuiltInPackages(Context context) {
        boolean needCopyBuildIn;
        String buildInVersion;
        PackageAndVersion packageAndVersion;

        AssetManager assetManager = context.getAssets();
        String[] zipFiles = new String[]{};
        try {
            // An IOException leaves zipFiles as the empty array, so the check below reports and
            // returns.
            zipFiles = assetManager.list("rn_wvcache");
        } catch (IOException ioe) {
        }

        if (zipFiles == null || zipFiles.length == 0) {
            WVCacheMonitorUtils.reportEventSimple("", "", MonitorSceneType.ASSET_CACHE_FAIL.code(), "初始化内置包失败,未获取到内置包文件", null);
            return;
        }

        for (String fileName : zipFiles) {
            // 遍历assets下面的所有文件，只处理文件名称规则为 packageName$version.zip 的文件
            if (fileName.lastIndexOf(".") == -1) {
                continue;
            }
            // Example: "home$1.2.3.zip" is cut at its last dot to "home$1.2.3" and split into
            // "home" and "1.2.3". A name without a dot, without a "$", or with more than one "$"
            // is skipped. The extension itself is not checked.
            String[] nameParts = fileName.substring(0, fileName.lastIndexOf(".")).split("\\$");
            if (nameParts.length != 2) {
                continue;
            }
            String fName = nameParts[0];
            String zipVersion = nameParts[1];

            // Declared outside the loop, so both are reset for each file; otherwise a decision
            // from the previous zip would carry over.
            needCopyBuildIn = false;
            buildInVersion = "";
            packageAndVersion = PackageManager.findPackageVersion(fName);
            if (packageAndVersion == null) {
                // 本地版本不存在，使用内置包
                needCopyBuildIn = true;
            } else if (1 == packageAndVersion.status) {
                // 内置包 VS 本地版本 取版本号最高的一个
                buildInVersion = packageAndVersion.version;
                // Only here is a bundled zip compared against an existing entry. The switch event
                // is reported before the copy, so it is sent even if the copy or unzip later
                // fails.
                needCopyBuildIn = VersionUtils.isVersionNewer(zipVersion, buildInVersion);
                if (needCopyBuildIn) {
                    WVCacheMonitorUtils.reportEvent("", "", MonitorSceneType.SWITCH_PKG_SUCCESS.code(), "内置包替换本地版本成功", "本地包版本" + buildInVersion + "预置包版本" + zipVersion, null);
                }
            }
            WvCacheLog.info("[PackageUtil] copyBuildInPackages, buildInVersion: %s, packageAndVersion: %s, needCopyBuildIn: %s", zipVersion,
                    (packageAndVersion == null ? "" : packageAndVersion.toString()), needCopyBuildIn);

            if (needCopyBuildIn) {
                copyBuiltInPackage(assetManager, fileName, fName, zipVersion);
            }
        }
    }

    /**
     * Copies the asset to "<packageName>.zip" in the cache dir and unzips it into both the cache
     * dir and the base cache dir. When an unzip fails, it deletes the zip and that target's
     * package directory, reports PACKAGE_UNZIP_FAIL and returns before any version or index
     * update.
     */
    private static void copyBuiltInPackage(AssetManager assetManager, String fileInfo, String packageName, String version) {
        try {
            // 拷贝asset到缓存目录之中，然后解压
            String assetFilePath = "rn_wvcache" + File.separator + fileInfo;
            InputStream inputStream = assetManager.open(assetFilePath);
            // The zip is named after the package only, without its version, so a later copy of the
            // same package overwrites it.
            File zipFile = new File(WVCache.getWvCacheDir().getAbsolutePath(), String.format("%s.zip", packageName));
            FileUtil.copy(inputStream, new FileOutputStream(zipFile));
            FileUtil.close(inputStream);

            Package tempPackage = new Package(packageName, version, 1);
            if (!ZipUtil.unzip(zipFile.getAbsolutePath(), WVCache.getWvCacheDir().getAbsolutePath())) {
                WVCacheMonitorUtils.reportEvent(tempPackage.name, tempPackage.version, MonitorSceneType.PACKAGE_UNZIP_FAIL.code(), "", "{\"load_type\":1}", null);
                WvCacheLog.info("[PackageUtil] copyBuiltInPackage, unzip error, fileInfo: %s", fileInfo);
                FileUtil.delete(zipFile);
                FileUtil.delete(new File(WVCache.getWvCacheDir(), packageName));
                return;
            }
            if (!ZipUtil.unzip(zipFile.getAbsolutePath(), WVCache.getBaseCacheDir().getAbsolutePath())) {
                WVCacheMonitorUtils.reportEvent(tempPackage.name, tempPackage.version, MonitorSceneType.PACKAGE_UNZIP_FAIL.code(), "", "{\"load_type\":1}", null);
                WvCacheLog.info("[PackageUtil] copyBuiltInPackage, unzip base path error, fileInfo: %s", fileInfo);
                FileUtil.delete(zipFile);
                FileUtil.delete(new File(WVCache.getBaseCacheDir(), packageName));
                return;
            }
            // Set before updatePackageToConfigFile. That call keeps this Package as originPackage
            // on an existing entry, and readAndMergeOneProjectJson copies originPackage.isLocal
            // onto each bundle model.
            tempPackage.isLocal = 1;

            // The version entry must exist first: readAndMergeOneProjectJson links bundles through
            // findPackageVersion, and the two passes after it return early when the version list
            // is empty.
            updatePackageToConfigFile(tempPackage);
            // 更新内置包版本RN资源文件索引
            readAndMergeOneProjectJson(packageName, new File(WVCache.getWvCacheDir().getAbsolutePath(), packageName).getAbsolutePath());
            readAndUpdateRnBundlePath();
            readAllPackageStaticImages();
        } catch (Throwable e) {
            WVCacheMonitorUtils.reportEventSimple("", "", MonitorSceneType.ASSET_CACHE_FAIL.code(), e.getMessage(), null);
            WvCacheLog.error("[PackageUtil] copyBuildInPackageInner, e: %s", Log.getStackTraceString(e));
        }
    }

    /**
     * The single JSON file holding PackageAndVersionEntity (package list plus loopIntervalSecs).
     * readAndInitFromPackageConfigFile reads it and updatePackageToConfigFile writes it.
     */
    private static File getPackageVersionsFile() {
        return new File(WVCache.getWvCacheDir().getAbsolutePath(), "rn_wvcache_package_versions");
    }

    /**
     * Loads image mappings for each listed package whose directory exists in the cache dir.
     * Packages present on disk but absent from the version list are not visited.
     */
    public static synchronized void readAllPackageStaticImages() {
        if (PackageManager.getPackageVersions().isEmpty()) {
            return;
        }

        PackageManager.getInstance().getLock().readLock().lock();
        try {
            List<PackageAndVersion> packageAndVersion = PackageManager.getPackageVersions();
            // 1. 解析离线包项目目录下的 map.json
            for (int i = 0; i < packageAndVersion.size(); i++) {
                PackageAndVersion pv = packageAndVersion.get(i);
                File file = new File(WVCache.getWvCacheDir(), pv.packageName);
                if (!file.isDirectory() || !file.exists()) {
                    continue;
                }
                loadPackageStaticResources(pv.packageName, file.getAbsolutePath(), pv.version);
            }
        } catch (Exception e) {
            WvCacheLog.error("[PackageUtil] readAllRnImageMapJson %s", Log.getStackTraceString(e));
        } finally {
            PackageManager.getInstance().getLock().readLock().unlock();
        }
    }

    /**
     * Restores the loop interval and version list from disk. A missing file leaves PackageManager
     * unchanged, and so does a null parse result. A read or parse exception resets the interval to
     * 1800 and the list to empty, then deletes the file; updatePackageToConfigFile then creates a
     * new file on its next call.
     */
    public static void readAndInitFromPackageConfigFile() {
        File file = getPackageVersionsFile();
        if (!file.exists()) {
            return;
        }
        try {
            String packageVersions = FileUtil.readFile(file.getAbsolutePath());
            PackageAndVersionEntity entity = JsonUtils.fromJson(packageVersions, PackageAndVersionEntity.class);
            if (entity != null) {
                // A null packages list throws here and lands in the reset path below.
                WvCacheLog.debug("[PackageUtil] readAndInitFromPackageConfigFile, content：%s, loopIntervalSecs: %s", entity.packages.toString(), entity.loopIntervalSecs);
                PackageManager.updateLoopInterval(entity.loopIntervalSecs, true);
                PackageManager.setPackageVersions(entity.packages);
            }
        } catch (Exception e) {
            WvCacheLog.error("readAndInitFromPackageConfigFile error: %s", Log.getStackTraceString(e));
            // Nested try so that a failure while resetting cannot escape the method.
            try {
                PackageManager.updateLoopInterval(1800L, true);
                PackageManager.setPackageVersions(Collections.<PackageAndVersion>emptyList());
                FileUtil.delete(file);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 读取所有离线包项目目录的project.json文件，生成包含所有离线包所有bundle的java对象
     */
    public static synchronized void readAllPackageProjectJsons() {
        // Treats every subdirectory of the cache dir as a package named after the directory,
        // whether or not it is in the version list. It takes no lock itself, because each merge
        // takes the read lock. A missing root or an empty directory returns quietly, and
        // exceptions are swallowed.
        try {
            File root = WVCache.getWvCacheDir();
            if (root == null || !root.exists()) {
                return;
            }

            File[] files = root.listFiles();
            if (files == null || files.length == 0) {
                return;
            }

            for (File file : files) {
                if (file == null || !file.isDirectory()) {
                    continue;
                }
                readAndMergeOneProjectJson(file.getName(), file.getAbsolutePath());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 读取指定packageName的离线包项目目录下的project.json文件，生成包含单个离线包所有bundle的java对象
     */
    public static synchronized void readAndMergeOneProjectJson(String packageName, String packagePath) {
        // Reads "<packagePath>/project.json", rebuilds this package's asset map in extraInfo and
        // upserts its bundle models into the shared bundle map. A missing file, empty content or a
        // null parse result returns with nothing changed.
        PackageManager.getInstance().getLock().readLock().lock();
        try {
            File defaultProjectJsonFile = new File(packagePath, "project.json");
            if (!defaultProjectJsonFile.exists()) {
                return;
            }
            String defaultProjectJsonContent = FileUtil.readStream(new FileInputStream(defaultProjectJsonFile));
            if (TextUtils.isEmpty(defaultProjectJsonContent)) {
                return;
            }
            ProjectJsonModel defaultProject = JSON.parseObject(defaultProjectJsonContent, ProjectJsonModel.class);
            if (defaultProject == null) {
                return;
            }

            // assetMap数据
            if (defaultProject.assetsMap != null && !defaultProject.assetsMap.isEmpty()) {
                ConcurrentHashMap<String, Map<String, String>> extraInfo = PackageManager.getExtraInfo();
                Map<String, String> assetsMap = extraInfo.get(packageName);
                if (assetsMap == null) {
                    assetsMap = new HashMap<>();
                    extraInfo.put(packageName, assetsMap);
                } else {
                    // Clearing the existing map object drops keys from an earlier version that the
                    // new project.json no longer lists.
                    assetsMap.clear();
                }
                for (Map.Entry<String, String> entry : defaultProject.assetsMap.entrySet()) {
                    String value = entry.getValue();
                    if (TextUtils.isEmpty(value)) {
                        continue;
                    }
                    // 支持 value 设置为 http://xxxx 远端资源地址的特性
                    if (value.startsWith("http")) {
                        assetsMap.put(entry.getKey(), entry.getValue());
                    } else {
                        assetsMap.put(entry.getKey(), packagePath + File.separator + entry.getValue());
                    }
                }
            }
            // bundle数据
            if (defaultProject.bundleData != null && !defaultProject.bundleData.isEmpty()) {
                ConcurrentHashMap<String, ProjectJsonModel.BundleDataModel> bundleDataMap = PackageManager.getBundleModels();
                for (ProjectJsonModel.BundleDataModel bundleDataModel : defaultProject.bundleData) {
                    // The bundle name is the map key, so models without one cannot be stored.
                    if (bundleDataModel == null || TextUtils.isEmpty(bundleDataModel.bundleName)) {
                        continue;
                    }
                    bundleDataModel.packageName = packageName;
                    // Null when the package is not in the version list; readAndUpdateRnBundlePath
                    // then never sets paths for this bundle, because it matches only against
                    // listed entries.
                    PackageAndVersion packageAndVersion = PackageManager.findPackageVersion(packageName);
                    bundleDataModel.packageAndVersion = packageAndVersion;
                    if (packageAndVersion != null && packageAndVersion.originPackage != null) {
                        bundleDataModel.isLocal = packageAndVersion.originPackage.isLocal;
                    }
                    // The map is keyed by bundle name alone, so the same name merged later from
                    // another package replaces this model.
                    bundleDataMap.put(bundleDataModel.bundleName, bundleDataModel);
                    WvCacheLog.debug("[PackageUtil] readAndMergeOneProjectJson bundleDataModel:%s", bundleDataModel);
                }
            }
        } catch (Exception e) {
            WvCacheLog.error("[PackageUtil] readAndMergeOneProjectJson failed, errorMsg:%s", Log.getStackTraceString(e));
        } finally {
            PackageManager.getInstance().getLock().readLock().unlock();
        }
    }

    /**
     * Runs under the write lock. For each listed package whose directory exists, it sets
     * localFilePath on every bundle model linked to that entry when the bundle file exists in the
     * cache dir. It also adds a separate model to preloadBundles when the file exists in the base
     * cache dir. A missing file leaves an earlier localFilePath untouched.
     */
    public static synchronized void readAndUpdateRnBundlePath() {
        WvCacheLog.info("[PackageUtil] readAndUpdateRnBundlePath getPackageAndVersion: %s", PackageManager.getPackageVersions());
        if (PackageManager.getPackageVersions().isEmpty()) {
            return;
        }

        PackageManager.getInstance().getLock().writeLock().lock();
        try {
            List<PackageAndVersion> packageAndVersion = PackageManager.getPackageVersions();
            ConcurrentHashMap<String, ProjectJsonModel.BundleDataModel> bundleDataMap = PackageManager.getBundleModels();
            ConcurrentHashMap<String, ProjectJsonModel.BundleDataModel> preloadBundles = PackageManager.getPreloadBundles();
            Collection<ProjectJsonModel.BundleDataModel> bundleDataModels = bundleDataMap.values();

            // 1. 赋值 bundleDataModel 中的 localFilePath 字段
            for (int i = 0; i < packageAndVersion.size(); i++) {
                PackageAndVersion newPv = packageAndVersion.get(i);
                File file = new File(WVCache.getWvCacheDir(), newPv.packageName);
                File baseFile = new File(WVCache.getBaseCacheDir(), newPv.packageName);
                if (!file.isDirectory() || !file.exists()) {
                    continue;
                }

                // 2. 遍历属于该离线包的所有bundle
                for (ProjectJsonModel.BundleDataModel bundleDataModel : bundleDataModels) {
                    // Compared by object identity, not by package name, so only models holding
                    // this exact list entry are updated.
                    if (bundleDataModel == null || bundleDataModel.packageAndVersion == null || bundleDataModel.packageAndVersion != newPv) {
                        continue;
                    }
                    // A null fileName makes the File constructor throw NullPointerException, which
                    // ends the whole pass in the catch below with a FILE_CACHE_FAIL report.
                    File bundle = new File(file, bundleDataModel.fileName);
                    File baseBundle = new File(baseFile, bundleDataModel.fileName);
                    // 3. 赋值 localFilePath 字段
                    if (bundle.isFile() && bundle.exists()) {
                        bundleDataModel.localFilePath = bundle.getAbsolutePath();
                    }
                    // 4. 赋值 preloadBundles 字段
                    if (baseBundle.isFile() && baseBundle.exists()) {
                        // A fresh model keeps the base-dir path apart from the cache-dir
                        // localFilePath on the shared model. preloadBundles is keyed by bundle
                        // name, so a later package's entry with the same name replaces it.
                        ProjectJsonModel.BundleDataModel baseBundleDataModel = new ProjectJsonModel.BundleDataModel();
                        baseBundleDataModel.bundleName = bundleDataModel.bundleName;
                        baseBundleDataModel.packageAndVersion = bundleDataModel.packageAndVersion;
                        baseBundleDataModel.localFilePath = baseBundle.getAbsolutePath();
                        baseBundleDataModel.packageName = bundleDataModel.packageName;
                        baseBundleDataModel.fileName = bundleDataModel.fileName;
                        preloadBundles.put(baseBundleDataModel.bundleName, baseBundleDataModel);
                    }

                }
            }
            WvCacheLog.info("[PackageUtil] readAndUpdateRnBundlePath bundleDataMap: %s", bundleDataMap);
        } catch (Exception e) {
            WvCacheLog.error("[PackageUtil] updateRnPackagePath %s", Log.getStackTraceString(e));
            WVCacheMonitorUtils.reportEventSimple("", "", MonitorSceneType.FILE_CACHE_FAIL.code(), e.getMessage(), null);
        } finally {
            PackageManager.getInstance().getLock().writeLock().unlock();
        }
    }

    /**
     * Reads "<rootPath>/assets/images.mapping.json", a JSON object mapping image URLs to file base
     * names. It first removes this package's earlier entries from the static image map, then adds
     * one entry per key whose file exists under "assets/images". A begin event and then a success
     * or fail event are reported.
     */
    public static synchronized void loadPackageStaticResources(String packageName, String rootPath, String version) {
        PackageManager.getInstance().getLock().readLock().lock();
        WVCacheMonitorUtils.reportSuccessEvent(packageName, version, MonitorSceneType.OFFLINE_PACKAGE_STATIC_RESOURCE_BEGIN.code(), "resource begin load", "", new HashMap<>());
        try {
            String assets = String.format("%s%s%s", rootPath, File.separator, "assets");
            File mapJson = new File(assets, "images.mapping.json");
            if (!mapJson.exists()) {
                // A missing file, empty text or null parse all return before the removal loop, so
                // the package's earlier image entries stay in place.
                WVCacheMonitorUtils.reportSuccessEvent(packageName, version, MonitorSceneType.OFFLINE_PACKAGE_STATIC_RESOURCE_SUCCESS.code(), "no map.json file", "", new HashMap<>());
                return;
            }
            String imageMapJsonText = FileUtil.readStream(new FileInputStream(mapJson));
            if (TextUtils.isEmpty(imageMapJsonText)) {
                WVCacheMonitorUtils.reportSuccessEvent(packageName, version, MonitorSceneType.OFFLINE_PACKAGE_STATIC_RESOURCE_FAIL.code(), "no map.json text", "", new HashMap<>());
                return;
            }
            // JSON that is not an object throws here and is reported as FAIL by the catch.
            JSONObject imageMapJsonObject = JSON.parseObject(imageMapJsonText);
            if (imageMapJsonObject == null) {
                WVCacheMonitorUtils.reportSuccessEvent(packageName, version, MonitorSceneType.OFFLINE_PACKAGE_STATIC_RESOURCE_FAIL.code(), "map.json text is not json", "", new HashMap<>());
                return;
            }
            Iterator<String> iterator = imageMapJsonObject.keySet().iterator();
            Map<String, StaticImageEntity> imageMap = PackageManager.getStaticImages();
            for (Map.Entry<String, StaticImageEntity> entry : imageMap.entrySet()) {
                // 移除原有 key, 以下判断为防止 NPE
                if (TextUtils.isEmpty(entry.getKey()) || entry.getValue() == null) {
                    continue;
                }
                if (TextUtils.isEmpty(packageName) || !TextUtils.equals(packageName, entry.getValue().packageName)) {
                    continue;
                }
                imageMap.remove(entry.getKey());
            }

            String images = String.format("%s%s%s", assets, File.separator, "images");
            Map<String, String> imagemap = new HashMap<>();
            while (iterator.hasNext()) {
                String key = iterator.next();
                StaticImageEntity staticImageEntity = new StaticImageEntity();
                staticImageEntity.imageUrl = key;
                staticImageEntity.name = imageMapJsonObject.getString(key);
                staticImageEntity.version = version;
                staticImageEntity.packageName = packageName;
                String endParse = ".";
                // 假设imageName为 test.png 则通过url获取文件后缀
                int lastEndParseIndex = key.lastIndexOf(endParse);
                if (lastEndParseIndex == -1 || lastEndParseIndex + 1 >= key.length()) {
                    continue;
                }
                String suffix = key.substring(lastEndParseIndex + 1);
                // 待找的文件名称
                File imageFile = new File(images, String.format("%s%s%s", staticImageEntity.name, endParse, suffix));
                // The report map records the expected path even when the file is missing, so the
                // success event lists every attempted image, while only existing files enter the
                // shared map.
                imagemap.put(staticImageEntity.imageUrl, imageFile.getAbsolutePath());
                if (!imageFile.exists()) {
                    // 离线包中的图片文件缺失
                    continue;
                }
                staticImageEntity.localPath = imageFile.getAbsolutePath();
                // Keyed by image URL across all packages, so another package mapping the same URL
                // overwrites this entry.
                imageMap.put(staticImageEntity.imageUrl, staticImageEntity);
            }
            WVCacheMonitorUtils.reportSuccessEvent(packageName, version, MonitorSceneType.OFFLINE_PACKAGE_STATIC_RESOURCE_SUCCESS.code(), "the file load success", "image", imagemap);
        } catch (Exception e) {
            // Entries removed before the failure stay removed, and the ones added so far stay
            // added.
            WVCacheMonitorUtils.reportSuccessEvent(packageName, version, MonitorSceneType.OFFLINE_PACKAGE_STATIC_RESOURCE_FAIL.code(), e.getMessage(), "image", new HashMap<>());
        } finally {
            PackageManager.getInstance().getLock().readLock().unlock();
        }
    }

    /**
     * Deletes each named package's directory and zip from the cache dir (not from the base cache
     * dir) and optionally reports the outcome per package. It then hands all packages to
     * updatePackageToConfigFile, which overwrites the status and version of matching entries
     * rather than dropping them from the version file.
     */
    public static synchronized void removePackagesFromConfigFile(boolean shouldUpdatePackage, Package... packages) {
        PackageManager.getInstance().getLock().writeLock().lock();
        try {
            for (Package pkg : packages) {
                if (pkg == null || TextUtils.isEmpty(pkg.name)) {
                    continue;
                }
                String reportError = "";
                boolean deleteSuccess = false;
                try {
                    FileUtil.delete(new File(WVCache.getWvCacheDir(), pkg.name));
                    FileUtil.delete(new File(WVCache.getWvCacheDir(), String.format("%s.zip", pkg.name)));
                    // Success means only that FileUtil.delete did not throw.
                    deleteSuccess = true;
                } catch (Exception exception) {
                    reportError = Log.getStackTraceString(exception);
                    WvCacheLog.error("[PackageUtil] removePackageToConfigFile failed, errorMsg:%s", reportError);
                } finally {
                    // 上报删除结果
                    if (shouldUpdatePackage) {
                        int monitorSceneCode;
                        // Disabled packages report DISABLE_SUCCESS or DISABLE_FAIL; all others
                        // report FORCE_SUCCESS or FORCE_FAIL. For example, a delete that throws
                        // for a disabled package reports DISABLE_FAIL with the stack trace as its
                        // message.
                        if (deleteSuccess) {
                            if (pkg.isStatusDisable()) {
                                monitorSceneCode = MonitorSceneType.DISABLE_SUCCESS.code();
                            } else {
                                monitorSceneCode = MonitorSceneType.FORCE_SUCCESS.code();
                            }
                        } else {
                            if (pkg.isStatusDisable()) {
                                monitorSceneCode = MonitorSceneType.DISABLE_FAIL.code();
                            } else {
                                monitorSceneCode = MonitorSceneType.FORCE_FAIL.code();
                            }
                        }
                        WVCacheMonitorUtils.reportEventSimple(pkg.name, pkg.version == null ? "" : pkg.version, monitorSceneCode, reportError, null);
                    }
                }
            }

            // 更新增量的包信息
            updatePackageToConfigFile(packages);
        } finally {
            PackageManager.getInstance().getLock().writeLock().unlock();
        }
    }

    /**
     * Merges the given packages into the version file by name and hands the resulting list to
     * PackageManager.setPackageVersions. When the file is missing, it creates the file with just
     * these packages and the current loop interval. If createNewFile returns false, nothing is set
     * or written.
     */
    public static synchronized void updatePackageToConfigFile(Package... packages) {
        PackageManager.getInstance().getLock().writeLock().lock();
        try {
            File packageVersions = getPackageVersionsFile();
            if (!packageVersions.exists()) {
                if (!packageVersions.getParentFile().exists()) {
                    packageVersions.getParentFile().mkdirs();
                }
                if (packageVersions.createNewFile()) {
                    PackageAndVersionEntity entity = new PackageAndVersionEntity();
                    entity.loopIntervalSecs = PackageManager.getLoopIntervalSecs();
                    for (Package pkg : packages) {
                        entity.packages.add(PackageAndVersionEntity.PackageAndVersion.copyFromPackage(pkg));
                    }
                    PackageManager.setPackageVersions(entity.packages);
                    FileUtil.writeBytes(JsonUtils.toJson(entity).getBytes(), packageVersions);
                    WvCacheLog.debug("[PackageUtil] updatePackageToConfigFile create successful, content: %s", JsonUtils.toJson(entity));
                } else {
                    WvCacheLog.debug("[PackageUtil] updatePackageToConfigFile create failed");
                }
            } else {
                String packageVersionsString = FileUtil.readFile(packageVersions.getAbsolutePath());
                PackageAndVersionEntity localPackageAndVersionsEntity = JsonUtils.fromJson(packageVersionsString, PackageAndVersionEntity.class);
                // A null parse result leaves both the file and PackageManager unchanged; unlike
                // readAndInitFromPackageConfigFile, this path does not delete the file.
                if (localPackageAndVersionsEntity != null) {
                    // The parsed entity is re-serialized instead of using the raw text, so the
                    // comparison below ignores formatting-only differences.
                    String localPackageVersionsString = JsonUtils.toJson(localPackageAndVersionsEntity);
                    // 更新增量的包信息
                    for (Package pkg : packages) {
                        if (pkg == null || TextUtils.isEmpty(pkg.name)) {
                            continue;
                        }
                        boolean exist = false;
                        // 1. 检查是否需要更新离线包信息(强制更新，包括覆盖版本号、更新状态、更新原始包信息)
                        for (PackageAndVersion pv : localPackageAndVersionsEntity.packages) {
                            if (pv != null && pkg.name.equals(pv.packageName)) {
                                pv.status = pkg.status;
                                pv.version = pkg.version;
                                // Holds a reference to the caller's Package, so later changes to
                                // it are visible through this entry.
                                pv.originPackage = pkg;
                                exist = true;
                                break;
                            }
                        }
                        // 2. 检查是否需要新增离线包信息
                        if (!exist) {
                            localPackageAndVersionsEntity.packages.add(PackageAndVersionEntity.PackageAndVersion.copyFromPackage(pkg));
                        }
                    }
                    // The interval is refreshed from PackageManager each time, so a changed
                    // interval alone causes a write.
                    localPackageAndVersionsEntity.loopIntervalSecs = PackageManager.getLoopIntervalSecs();
                    // The in-memory list is replaced even when nothing changed and the write below
                    // is skipped.
                    PackageManager.setPackageVersions(localPackageAndVersionsEntity.packages);
                    String backToStringPackageAndVersions = JsonUtils.toJson(localPackageAndVersionsEntity);

                    if (TextUtils.isEmpty(backToStringPackageAndVersions) || backToStringPackageAndVersions.equals(localPackageVersionsString)) {
                        // 内容无变化，不更新
                        WvCacheLog.debug("updatePackageAndVersions, no data change, no write back to file");
                    } else {
                        FileUtil.writeBytes(backToStringPackageAndVersions.getBytes(), packageVersions);
                        WvCacheLog.debug("updatePackageAndVersions before: %s", localPackageVersionsString);
                        WvCacheLog.debug("updatePackageAndVersions after: %s", backToStringPackageAndVersions);
                    }
                    WvCacheLog.debug("[PackageUtil] updatePackageToConfigFile former: %s, current: %s", localPackageVersionsString, backToStringPackageAndVersions);
                }
            }
        } catch (Exception e) {
            WvCacheLog.error("[PackageUtil] updatePackageToConfigFile %s", Log.getStackTraceString(e));
        } finally {
            PackageManager.getInstance().getLock().writeLock().unlock();
        }
    }
}
