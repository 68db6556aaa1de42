package com.torsavex.awesome.utils.android;

/**
 * Drawable 操作工具类
 */
public class DrawableUtil {}
