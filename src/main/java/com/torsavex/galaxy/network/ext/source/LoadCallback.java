package com.torsavex.galaxy.network.ext.source;

/***
 * 内外层回调的扩展
 * */
public interface LoadCallback<T> {
}
