package com.oblalor.android.utils;

import java.io.Serializable;

/* Intent的额外对象
 * 只需要Serializable接口
 */
public interface IntentExtra extends Serializable {
}
