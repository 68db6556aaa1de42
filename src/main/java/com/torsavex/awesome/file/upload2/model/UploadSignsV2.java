/*
 * Maps an upload-signature JSON response onto public fields, using fastjson to match the
 * snake_case keys. It holds a shared host, method, binary key and disposition type, plus a map of
 * per-file entries. Each entry carries its key, path, uri, extra params, headers and a nested set
 * of form values. An entry can build a download address by joining the shared host with a path,
 * and for covers it also stamps a current-millis timestamp query parameter onto that address.
 */
package com.torsavex.awesome.file.upload2.model;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Map;

/**
 * 类描述：图片上传model
 *
 */
public class UploadSignsV2 implements Serializable {
    @JSONField(name = "host")
    public String host;

    @JSONField(name = "method")
    public String method;

    @JSONField(name = "binary_key")
    public String binaryKey;

    @JSONField(name = "content_disposition_type")
    public String contentDispositionType;

    /**
     * Null when the JSON has no params_dict key.
     */
    @JSONField(name = "params_dict")
    public Map<String, AvatarPngEntry> paramsDict;

    @Override
    public String toString() {
        return "UploadSigns{" +
                "host='" + host + '\'' +
                ", method='" + method + '\'' +
                ", binaryKey=" + binaryKey + '\'' +
                ", contentDispositionType=" + contentDispositionType + '\'' +
                ", ParamsDictEntry=" + paramsDict +
                '}';
    }


    /**
     * A static nested class holds no reference to its enclosing object, so each URL method takes
     * the UploadSignsV2 whose host it should prefix.
     */
    public static class AvatarPngEntry implements Serializable {

        @Override
        public String toString() {
            return "AvatarPngEntry{" +
                    "dbKey='" + dbKey + '\'' +
                    ", path='" + path + '\'' +
                    ", uri='" + uri + '\'' +
                    ", params=" + params +
                    ", headers=" + headers +
                    ", values=" + values +
                    '}';
        }

        @JSONField(name = "db_key")
        public String dbKey;

        @JSONField(name = "path")
        public String path;

        @JSONField(name = "uri")
        public String uri;

        @JSONField(name = "params")
        public Map<Object, Object> params;

        @JSONField(name = "headers")
        public Map<String, String> headers;

        @JSONField(name = "content_disposition_key_values")
        public ContentDispositionKeyValuesEntry values;

        /**
         * 处理正常上传完成之后的url地址
         *
         * @param uploadSigns 当前上传的自定义entry实体
         * @param url         url地址
         * @return 返回url地址
         */
        public String getDownloadUrl(UploadSignsV2 uploadSigns, String url) {
            //附加host后的实际url地址
            String realUrlStr = "";

            //判断是否以/结尾
            if (url.endsWith("/")) {
                //判断是否以/开头
                if (url.startsWith("/")) {
                    //拼接处理
                    realUrlStr = uploadSigns.host + url.substring(1);
                } else {
                    //拼接处理
                    realUrlStr = uploadSigns.host + url;
                }
            } else {
                //判断是否以/开头
                if (url.startsWith("/")) {
                    //拼接处理
                    realUrlStr = uploadSigns.host + url;
                } else {
                    //拼接处理
                    realUrlStr = uploadSigns.host + "/" + url;
                }
            }

            return realUrlStr;
        }

        /**
         * 获取动态视频封面的实际url地址
         *
         * @param uploadSigns 当前上传的自定义entry实体
         * @param url         url地址
         * @return 返回url地址
         */
        public String getCoverDownloadUrl(UploadSignsV2 uploadSigns, String url) {
            //先获取到标准的图片url地址
            String realUrlStr = getDownloadUrl(uploadSigns, url);

            //最终的url地址
            String finalUrlStr = realUrlStr;

            //空判断
            if (TextUtils.isEmpty(realUrlStr)) {
                // An empty joined address stays empty rather than gaining a bare timestamp query.
                finalUrlStr = "";
            } else {
                // If the address has no query or no "timestamp=", a fresh parameter is appended;
                // otherwise each "timestamp=" value, up to the next "&", is replaced with the
                // current millis. Any exception leaves finalUrlStr at the joined address, which
                // was assigned before the try.
                try {
                    //url对象
                    Uri uri = Uri.parse(realUrlStr);

                    //获取已经追加的参数字段
                    String queryStr = uri.getQuery();

                    //参数判断处理
                    if (TextUtils.isEmpty(queryStr) || !realUrlStr.contains("timestamp=")) {
                        //添加参数
                        Uri.Builder builder = uri.buildUpon();
                        finalUrlStr = builder.appendQueryParameter("timestamp", String.valueOf(System.currentTimeMillis()))
                                .toString();
                    } else {
                        //覆盖时间戳
                        finalUrlStr = realUrlStr.replaceAll("(timestamp=[^&]*)", "timestamp=" + System.currentTimeMillis());
                    }
                } catch (Exception e) {
                    //解析失败时返回原地址
                }
            }

            return finalUrlStr;
        }

        /**
         * 根据是否需要封面获取实际url地址
         *
         * @param getCover    是否是需要取封面的url
         * @param uploadSigns 当前上传的自定义entry实体
         * @param url         url地址
         * @return 返回url地址
         */
        public String getDownloadUrl(boolean getCover, UploadSignsV2 uploadSigns, String url) {
            // Cover requests take the timestamped path; all others get the plain host join.
            if (getCover) {
                return getCoverDownloadUrl(uploadSigns, url);
            }
            return getDownloadUrl(uploadSigns, url);
        }

    }

    /**
     * Form values for the signed upload, mapped from JSON keys that mix PascalCase and lowercase;
     * each is null when its key is absent.
     */
    public static class ContentDispositionKeyValuesEntry implements Serializable {

        @JSONField(name = "KSSAccessKeyId")
        public String kSSAccessKeyId;

        @JSONField(name = "Policy")
        public String policy;

        @JSONField(name = "Signature")
        public String signature;

        @JSONField(name = "acl")
        public String acl;

        @JSONField(name = "file")
        public String file;

        @JSONField(name = "key")
        public String key;

        @JSONField(name = "token")
        public String token;

        @Override
        public String toString() {
            return "ContentDispositionKeyValuesEntry{" +
                    "kSSAccessKeyId='" + kSSAccessKeyId + '\'' +
                    ", policy='" + policy + '\'' +
                    ", signature='" + signature + '\'' +
                    ", acl='" + acl + '\'' +
                    ", file='" + file + '\'' +
                    ", key='" + key + '\'' +
                    ", token='" + token + '\'' +
                    '}';
        }
    }
}
