/*
 * FastJson model of the signature response: channel picks the executor, upload_url is the post
 * target for Ks uploads, download_domain prefixes the result URLs, and signs holds one entry per
 * file, matched to files by index.
 */
package com.torsavex.awesome.file.upload.kscloud;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * description 获取服务器的上传签名信息结构体
 */
public class UploadTokenEntity {

    /**
     * 平台标记，2 为七牛云，其他值按金山云处理
     */
    @JSONField(name = "channel")
    public int channel;

    /**
     * 上传域名
     */
    @JSONField(name = "upload_url")
    public String uploadUrl;

    /***
     * 下载域名
     */
    @JSONField(name = "download_domain")
    public String downloadDomain;

    /**
     * 签名信息，可批量签名
     */
    @JSONField(name = "signs")
    public List<SignsEntity> signs;

    /**
     * Ks uploads send key, accessKeyId, policy and signature as form fields; Qn uploads use key
     * and token.
     */
    public static class SignsEntity {

        @JSONField(name = "key")
        public String key;

        @JSONField(name = "KSSAccessKeyId")
        public String accessKeyId;

        @JSONField(name = "Policy")
        public String policy;

        @JSONField(name = "Signature")
        public String signature;

        @JSONField(name = "token")
        public String token;

        /**
         * 构建上传完成之后的完整URL。
         *
         * @param tokenEntity 上传签名信息
         * @return 下载域名与文件 key 拼接的地址
         */
        public String buildUrl(UploadTokenEntity tokenEntity) {
            // Adds a slash only when the domain lacks one: a domain ending in a slash plus key
            // a/b.amr gives the domain followed directly by a/b.amr. downloadDomain must be
            // non-null.
            if (tokenEntity.downloadDomain.endsWith("/")) {
                return tokenEntity.downloadDomain + key;
            } else {
                return tokenEntity.downloadDomain + "/" + key;
            }
        }
    }
}
