/*
 * Carries a polling interval and a list of name, version and status triples, a slimmer form of
 * Package built by PackageAndVersion.copyFromPackage.
 */
package tech.cylavik.component.wvcache.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * name and version
 */
public class PackageAndVersionEntity implements Serializable {

    /**
     * Defaults to 1800 seconds, i.e. 30 minutes, unless set otherwise.
     */
    public long loopIntervalSecs = 1800;

    /**
     * final and created here, so the list is never null; it can be filled but not replaced.
     */
    public final List<PackageAndVersion> packages = new ArrayList<>();

    @Override
    public String toString() {
        return "PackageAndVersionEntity{" +
                "loopIntervalSecs=" + loopIntervalSecs +
                ", packages=" + packages +
                '}';
    }

    public static class PackageAndVersion implements Serializable {
        public String packageName;//资源包的name,唯一标识
        public String version;//资源包的版本号
        public int status;

        public PackageAndVersion() {
        }

        public PackageAndVersion(String packageName, String version, int status) {
            this.packageName = packageName;
            this.version = version;
            this.status = status;
        }

        @Override
        public String toString() {
            return "PackageAndVersion{" +
                    "packageName='" + packageName + '\'' +
                    ", version='" + version + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }

        /** 将packages对象的name version 拷贝一份到 PackageAndVersion*/
        public static PackageAndVersion copyFromPackage(Package srcPackage) {
            // A null source gives an entry with null name and version and status 0.
            if(srcPackage == null) {
                return new PackageAndVersion();
            }
            return new PackageAndVersion(srcPackage.name, srcPackage.version, srcPackage.status);
        }
    }
}
