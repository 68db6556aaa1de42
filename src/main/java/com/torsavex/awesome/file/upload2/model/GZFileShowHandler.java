/*
 * Result of a show-files call. It is either an error carrying a message, or the config used plus
 * lists of files that succeeded and failed. The one-String constructor is the only way to set
 * isError and errorMessage, since neither has a setter. The three-argument constructor leaves
 * isError false.
 */
package com.torsavex.awesome.file.upload2.model;

import java.util.List;

public class GZFileShowHandler {
    private GZFileShowConfigModel gzFileShowConfigModel;
    /**
     * Both lists are null when the handler is built by the no-arg or error constructor, so check
     * them before iterating.
     */
    private List<GZShowFileModel> successArray;
    private List<GZShowFileModel> failureArray;
    private String errorMessage;
    private boolean isError;
    public String getErrorMessage() {
        return errorMessage;
    }

    public List<GZShowFileModel> getFailureArray() {
        return failureArray;
    }

    public GZFileShowConfigModel getGzFileShowConfigModel() {
        return gzFileShowConfigModel;
    }

    public List<GZShowFileModel> getSuccessArray() {
        return successArray;
    }

    public boolean isError() {
        return isError;
    }

    public void setFailureArray(List<GZShowFileModel> failureArray) {
        this.failureArray = failureArray;
    }

    public void setGzFileShowConfigModel(GZFileShowConfigModel gzFileShowConfigModel) {
        this.gzFileShowConfigModel = gzFileShowConfigModel;
    }

    public void setSuccessArray(List<GZShowFileModel> successArray) {
        this.successArray = successArray;
    }

    @Override
    public String toString() {
        return "GZFileShowHandler{" +
                "gzFileShowConfigModel=" + gzFileShowConfigModel +
                ", successArray=" + successArray +
                ", failureArray=" + failureArray +
                ", errorMessage='" + errorMessage + '\'' +
                ", isError=" + isError +
                '}';
    }

    public GZFileShowHandler() {
    }

    /**
     * The error form leaves the config and both lists null.
     */
    public GZFileShowHandler(String errorMessage) {
        this.isError = true;
        this.errorMessage = errorMessage;
    }

    public GZFileShowHandler(GZFileShowConfigModel gzFileShowConfigModel, List<GZShowFileModel> successArray, List<GZShowFileModel> failureArray) {
        this.gzFileShowConfigModel = gzFileShowConfigModel;
        this.successArray = successArray;
        this.failureArray = failureArray;
    }
}
