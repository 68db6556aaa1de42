package com.torsavex.awesome.hybrid.nativeapi.impl.media.model;

/**
 * Holds the upload target and credentials: channel, acl, access key, secret key and bucket.
 */
public class UploadParams {
    public String acl;
    public int channel;
    public String accessKey;
    public String secretKey;
    public String bucket;
}
