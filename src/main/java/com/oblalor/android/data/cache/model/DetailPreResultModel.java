/*
 * A serializable record of public fields; MemoryCacheData.hasEncodedImage checks its imgEncode.
 */
package com.oblalor.android.data.cache.model;

import java.io.Serializable;

public class DetailPreResultModel implements Serializable {
    public int code;
    public String carData;
    public String cludeId;
    public String imgEncode;
}
