package com.torsavex.awesome.utils.image;

/**
 * 高斯模糊工具类
 */
public final class GaussianBlurUtil {

}
