/*
 * Plain mutable holder for upload settings with Java defaults: null strings and maxCount 0.
 */
package com.torsavex.awesome.finance.sdk.model;

public class FinanceUploadParams {
    public String host;

    public String token;

    public String filePath;

    public String bizType;

    public String fileName;

    public String url;

    public int maxCount;
}
