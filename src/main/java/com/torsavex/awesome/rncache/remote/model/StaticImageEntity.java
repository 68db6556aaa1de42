/*
 * Records one cached static image: its remote address, name and version, the package that owns it,
 * and the local file path it was saved to.
 */
package com.torsavex.awesome.rncache.remote.model;

import java.io.Serializable;

/**
 * 离线缓存静态图片的实体类
 */
public class StaticImageEntity implements Serializable {
    // 图片链接
    public String imageUrl;
    public String name;
    public String version;
    // 图片本地路径
    public String localPath;
    public String packageName;
}
