/*
 * Carries the result of a polling round: a list of lightweight name/version/status entries, each
 * optionally pointing back to the full Package it came from, plus the wait before the next poll.
 * The list is final and created empty, so callers fill it in place rather than replace it.
 */
package com.torsavex.awesome.rncache.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 轮询信息 <br>
 */
public class PackageAndVersionEntity implements Serializable {
    public final List<PackageAndVersion> packages = new ArrayList<>();
    /**
     * Seconds between polls; 1800 (30 minutes) applies when nothing overwrites it.
     */
    public long loopIntervalSecs = 1800L;

    @Override
    public String toString() {
        return "PackageAndVersionEntity{" +
                "packages=" + packages +
                ", loopIntervalSecs=" + loopIntervalSecs +
                '}';
    }

    public static class PackageAndVersion implements Serializable {
        public String packageName;
        public String version;
        public int status;
        public int isLocal;
        // 原始包信息
        public Package originPackage;

        /**
         * A null package gives an empty entry with a null name and status 0 rather than null.
         * Otherwise the same Package object becomes originPackage, and isLocal is not carried
         * over.
         */
        public static PackageAndVersion copyFromPackage(Package pkg) {
            if (pkg == null) {
                return new PackageAndVersion();
            }
            return new PackageAndVersion(pkg.name, pkg.version, pkg.status, pkg);
        }

        @Override
        public String toString() {
            return "PackageAndVersion{" +
                    "packageName='" + packageName + '\'' +
                    ", version='" + version + '\'' +
                    ", status=" + status +
                    ", originPackage=" + originPackage +
                    '}';
        }

        public PackageAndVersion(String name, String version, int status, Package originPackage) {
            this.packageName = name;
            this.version = version;
            this.status = status;
            this.originPackage = originPackage;
        }

        public PackageAndVersion() {
        }
    }
}
