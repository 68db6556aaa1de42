/*
 * Holds the settings for showing files: operation, signature, app key, redirect and HTTPS flags,
 * and a list of operations. It can be filled field by field, from all six values at once, or from
 * an UploadParamsV2, which turns string flags into booleans.
 */
package com.torsavex.awesome.file.upload2.model;

import java.util.List;
import java.util.Objects;

public class GZFileShowConfigModel {
    private String operation;
    private String signature;
    private String appKey;
    /**
     * Boxed Booleans, so null means unset. The no-arg constructor, or a null UploadParamsV2,
     * leaves both isRedirect and isHttps null.
     */
    private Boolean isRedirect;
    private List<String> operationArray;
    private Boolean isHttps;

    public GZFileShowConfigModel() {
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * The flag accessors are named getHttps, setHttps, getRedirect and setRedirect rather than
     * after the is-prefixed fields.
     */
    public Boolean getHttps() {
        return isHttps;
    }

    public String getOperation() {
        return operation;
    }

    public List<String> getOperationArray() {
        return operationArray;
    }

    public Boolean getRedirect() {
        return isRedirect;
    }

    public String getSignature() {
        return signature;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setHttps(Boolean https) {
        isHttps = https;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setOperationArray(List<String> operationArray) {
        this.operationArray = operationArray;
    }

    public void setRedirect(Boolean redirect) {
        isRedirect = redirect;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "GZFileShowConfigModel{" +
                "operation='" + operation + '\'' +
                ", signature='" + signature + '\'' +
                ", appKey='" + appKey + '\'' +
                ", isRedirect=" + isRedirect +
                ", operationArray=" + operationArray +
                ", isHttps=" + isHttps +
                '}';
    }

    /**
     * A null argument leaves every field null. Only the exact string "1" counts as true, so "0",
     * "true" or null all give false. operationArray is filled from getFileNames.
     */
    public GZFileShowConfigModel(UploadParamsV2 uploadParams) {
        if (uploadParams != null) {
            this.isHttps = Objects.equals(uploadParams.getHttps(), "1");
            this.appKey = uploadParams.getAppKey();
            this.operation = uploadParams.getOperation();
            this.isRedirect = Objects.equals(uploadParams.getRedirect(), "1");
            this.signature = uploadParams.getSignature();
            this.operationArray = uploadParams.getFileNames();
        }
    }

    public GZFileShowConfigModel(String operation, String signature, String appKey, Boolean isRedirect, List<String> operationArray, Boolean isHttps) {
        this.operation = operation;
        this.signature = signature;
        this.appKey = appKey;
        this.isRedirect = isRedirect;
        this.operationArray = operationArray;
        this.isHttps = isHttps;
    }
}
