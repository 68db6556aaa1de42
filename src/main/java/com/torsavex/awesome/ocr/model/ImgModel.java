/*
 * Groups a channel number, an access-control string, an access key pair and a bucket name; the
 * strings start empty unless the five-argument constructor sets them.
 */
package com.torsavex.awesome.ocr.model;

public class ImgModel {
    public int channel;
    public String acl = "";
    public String accessKey = "";
    public String secretKey = "";
    public String bucket = "";

    public ImgModel() {
    }

    public ImgModel(int channel, String acl, String accessKey, String secretKey, String bucket) {
        this.channel = channel;
        this.acl = acl;
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.bucket = bucket;
    }
}
