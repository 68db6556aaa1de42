/*
 * Carries the polling interval for the version check and one name, version and status entry per
 * offline package. Entries can be built directly or from a full Package, keeping only those three
 * fields.
 */
package com.torsavex.awesome.wvcache.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackageAndVersionEntity implements Serializable {
    /** 离线包版本号接口轮询间隔，单位为秒，默认 1800 秒 */
    public long loopIntervalSecs = 1800;
    /** 全部离线包版本 */
    public final List<PackageAndVersion> packages = new ArrayList<>();

    public static class PackageAndVersion implements Serializable {
        /** 离线包名字 */
        public String packageName;
        /** 离线包版本 */
        public String version;
        /** 离线包状态 */
        public int status;

        /**
         * API preload state of the package; 2 means preload is disabled for it.
         */
        public int preloadStatus;

        /**
         * Leaves name and version null, and status and preloadStatus at 0.
         */
        public PackageAndVersion() {

        }

        public PackageAndVersion(String name, String version, int status) {
            this.packageName = name;
            this.version = version;
            this.status = status;
        }

        @Override
        public String toString() {
            // preloadStatus is not included in the text.
            return "PackageAndVersion{" +
                    "packageName='" + packageName + '\'' +
                    ", version='" + version + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }

        /**
         * A null package gives an empty entry rather than null. Otherwise preloadStatus is not
         * copied and stays 0.
         */
        public static PackageAndVersion copyFromPackage(Package package1) {
            if (package1 == null) {
                return new PackageAndVersion();
            }
            return new PackageAndVersion(package1.name, package1.version, package1.status);
        }
    }

    @Override
    public String toString() {
        return "PackageAndVersionEntity{" +
                "loopIntervalSecs=" + loopIntervalSecs +
                ", packages=" + packages +
                '}';
    }
}
