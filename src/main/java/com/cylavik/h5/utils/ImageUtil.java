package com.cylavik.h5.utils;

/**
 * 图片相关方法工具类
 */
public class ImageUtil {

}
