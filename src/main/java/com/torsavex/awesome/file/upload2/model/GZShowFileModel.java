/*
 * Describes one file to show: its identifier, cloud, URL and error text, plus flags for HTTPS,
 * migrated and BOS. Fields are set one by one or through the seven-argument constructor, whose
 * parameter order matches the field order. Three of its parameters are adjacent booleans, so
 * swapping two still compiles. The flags are primitive, so an unset flag reads false rather than
 * null, unlike the boxed flags in GZFileShowConfigModel.
 */
package com.torsavex.awesome.file.upload2.model;

public class GZShowFileModel {
    private String fileIdentifier;
    private String fileCloud;
    private String fileUrl;
    private boolean isHttps;
    private String error;
    private boolean isMigrated;
    private boolean isBos;
    public GZShowFileModel() {
    }

    public String getError() {
        return error;
    }

    public String getFileCloud() {
        return fileCloud;
    }

    public String getFileIdentifier() {
        return fileIdentifier;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    /**
     * Boolean getters keep the is-prefix while the setters drop it, as with setBos, setHttps and
     * setMigrated.
     */
    public boolean isBos() {
        return isBos;
    }

    public boolean isHttps() {
        return isHttps;
    }

    public boolean isMigrated() {
        return isMigrated;
    }

    public void setBos(boolean bos) {
        isBos = bos;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFileCloud(String fileCloud) {
        this.fileCloud = fileCloud;
    }

    public void setFileIdentifier(String fileIdentifier) {
        this.fileIdentifier = fileIdentifier;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setHttps(boolean https) {
        isHttps = https;
    }

    public void setMigrated(boolean migrated) {
        isMigrated = migrated;
    }

    @Override
    public String toString() {
        return "GZShowFileModel{" +
                "fileIdentifier='" + fileIdentifier + '\'' +
                ", fileCloud='" + fileCloud + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", isHttps=" + isHttps +
                ", error='" + error + '\'' +
                ", isMigrated=" + isMigrated +
                ", isBos=" + isBos +
                '}';
    }

    public GZShowFileModel(String fileIdentifier, String fileCloud, String fileUrl, boolean isHttps, String error, boolean isMigrated, boolean isBos) {
        this.fileIdentifier = fileIdentifier;
        this.fileCloud = fileCloud;
        this.fileUrl = fileUrl;
        this.isHttps = isHttps;
        this.error = error;
        this.isMigrated = isMigrated;
        this.isBos = isBos;
    }
}
