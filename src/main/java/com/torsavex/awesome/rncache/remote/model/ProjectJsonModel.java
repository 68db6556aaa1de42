/*
 * Mirrors the app's project.json through fastjson as a list of bundle entries and a map of string
 * asset keys to string values. Each bundle entry records the bundle file, where it sits locally,
 * and which package and version it belongs to. It may also hold the PackageAndVersion record that
 * links it to remote package state.
 */
package com.torsavex.awesome.rncache.remote.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Desc: project.json 在app内的结构体
 */
public class ProjectJsonModel implements Serializable {
    @JSONField(name = "bundleData")
    public List<BundleDataModel> bundleData;
    @JSONField(name = "assetsMap")
    public HashMap<String, String> assetsMap;

    @Override
    public String toString() {
        return "ProjectJsonModel{" +
                "bundleData=" + bundleData + "assetsMap" + assetsMap +
                '}';
    }


    public static class BundleDataModel implements Serializable {
        public String bundleName;
        public String fileName;
        public String localFilePath;
        public String packageName;
        public String bundleVersion;
        public int isLocal;

        /**
         * Links the bundle to its polled package entry; stays null until something sets it.
         */
        public PackageAndVersionEntity.PackageAndVersion packageAndVersion;

        @Override
        public String toString() {
            return "BundleDataModel{" +
                    "bundleName='" + bundleName + '\'' +
                    ", fileName='" + fileName + '\'' +
                    ", localFilePath='" + localFilePath + '\'' +
                    ", packageName='" + packageName + '\'' +
                    ", packageAndVersion=" + packageAndVersion +
                    '}';
        }
    }

}
