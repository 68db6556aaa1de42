package com.torsavex.awesome.hybrid.nativeapi.impl.core.db.sqlite.utils;

import java.io.Serializable;

/**
 * 标签类型，序列化接口.
 */
public interface IntentExtra extends Serializable {

}
