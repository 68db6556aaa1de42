/*
 * An empty abstract base that CompactDetailModel and WrapperDetailModel both extend.
 */
package com.oblalor.android.data.cache.model;

public abstract class AbsDetailBaseModel {
}
