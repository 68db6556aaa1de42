/*
 * Computes request signatures of the form accessKey:signature. buildStringToSign puts the method,
 * content type and date each on its own line, adds the sorted canonical headers and the canonical
 * resource, and signs that text with HMAC-SHA1 under the secret key, encoded as URL-safe Base64.
 * Both keys come from UploadManager, and a non-empty override takes precedence over the default.
 * Parameters and headers are sorted by key, so the result does not depend on map iteration order.
 */
package com.torsavex.awesome.file.upload.spectre.util;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.file.upload.spectre.database.MultiPartTask;
import com.torsavex.awesome.file.upload.spectre.manager.UploadManager;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 签名工具类
 */
public class SignUtil {

    /**
     * 签名,Authorization = <AccessKey>:<Signature>
     */
    public static String buildSignature(String method, String contentType, String date, String resource,
                                        Map<String, String> optionalHeaders,
                                        Map<String, String> queryParams,
                                        Map<String, String> formParams) {
        // With access key K and signature S the result is "K:S".
        StringBuilder builder = new StringBuilder();
        // accessKey
        String billKey = UploadManager.getInstance().getAccessKeyOverride();
        // An override that is null or empty falls back to the default key, since TextUtils.isEmpty
        // treats both alike.
        billKey = TextUtils.isEmpty(billKey) ? UploadManager.getInstance().getDefaultAccessKey() : billKey;
        builder.append(billKey).append(":");
        // signature
        String signature = buildStringToSign(method, contentType, date, resource, optionalHeaders, queryParams, formParams);
        builder.append(signature);
        return builder.toString();
    }

    /**
     * 计算API token
     */
    public static String buildStringToSign(String method, String contentType, String date, String resource,
                                           Map<String, String> optionalHeaders,
                                           Map<String, String> queryParams,
                                           Map<String, String> formParams) {
        // Example: for POST with content type T, date D, no headers, path "/p" and form field a=1,
        // the signed text is "POST\nT\nD\n/p?a=1".
        StringBuffer sb = new StringBuffer();
        sb.append(method);
        sb.append("\n");

        // An empty content type or date drops its whole line, newline included, so a bodiless GET
        // signs "GET\nD\n" followed by the resource.
        if (!TextUtils.isEmpty(contentType)) {
            sb.append(contentType);
            sb.append("\n");
        }

        if (!TextUtils.isEmpty(date)) {
            sb.append(date);
            sb.append("\n");
        }

        String headers = buildCanonicalHeaders(optionalHeaders);

        if (!TextUtils.isEmpty(headers)) {
            sb.append(headers);
        }

        String canonicalResource = buildCanonicalResource(resource, queryParams, formParams);
        if (!TextUtils.isEmpty(canonicalResource)) {
            sb.append(canonicalResource);
        }

        // The secret key follows the same override-then-default rule as the access key in
        // buildSignature.
        String secretKey = UploadManager.getInstance().getSecretKeyOverride();
        secretKey = TextUtils.isEmpty(secretKey) ? UploadManager.getInstance().getDefaultSecretKey() : secretKey;
        String result = signHmacSha1(secretKey, sb.toString());
        return result;
    }

    /**
     * 构建canonical headers
     * 根据业务需要加HEAD进行签名，多个header进行签名时，对这些header按字典排序，
     * 可转换为小写inner implement使用字典存储，其他的header不参与签名
     */
    public static String buildCanonicalHeaders(Map<String, String> headers) {
        // Header names are lowercased and sorted, and each is written as "name:value\n"; {"X-B":
        // "2", "x-a": "1"} gives "x-a:1\nx-b:2\n".
        if (headers == null || headers.isEmpty()) {
            return "";
        }

        StringBuffer canonicalHeaderBuffer = new StringBuffer();
        Iterator<String> keyIterator = headers.keySet().iterator();
        List<String> keys = new ArrayList<String>();
        Map<String,String> lowerMap = new HashMap<String,String>();

        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            String value = headers.get(key);
            lowerMap.put(key.toLowerCase(),value);
            keys.add(key.toLowerCase());
        }
        Collections.sort(keys);
        StringBuffer buffer = new StringBuffer();
        for (int i =0 ; i < keys.size(); i++){
            String key = keys.get(i);
            buffer.append(key).append(":").append(lowerMap.get(key)).append("\n");
        }
        return buffer.toString();
    }

    /**
     * 构建canonical resource。
     * 加入key=value字符串后进行签名。
     */
    public static String buildCanonicalResource(String resourcePath,
                                                Map<String, String> queryParams,
                                                Map<String, String> formParams) {
        // Query and form parameters merge into one map, with form values replacing query values on
        // the same key; with no parameters at all the bare path is returned, without "?".
        StringBuffer sb = new StringBuffer().append(resourcePath);
        Map<String, String> reqMap = new HashMap<String, String>();
        if (queryParams != null) {
            reqMap.putAll(queryParams);
        }
        if (formParams != null) {
            reqMap.putAll(formParams);
        }
        if (reqMap.isEmpty()) {
            return resourcePath;
        }
        Iterator<String> keyIterator = reqMap.keySet().iterator();
        List<String> keys = new ArrayList<String>();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            keys.add(key);
        }
        // Keys sort in String natural order, which is case-sensitive, so "B" comes before "a".
        Collections.sort(keys);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0;i < keys.size(); i++) {
            String key = keys.get(i);
            buffer.append(key).append("=");
            String value = reqMap.get(key);
            // 如果是completed_parts需要处理一下请求Body
            if (key.equals("completed_parts")) {
                value = buildCanonicalParts(value);
            }
            buffer.append(value);
            buffer.append("&");
        }

        // 移除最后一个字符'&'
        String encodedString = buffer.substring(0, buffer.length() - 1);
        sb.append("?").append(encodedString);
        return sb.toString();
    }

    /**
     * 构建canonical parts
     */
    private static String buildCanonicalParts(String jsonStr) {
        // Parses the array into MultiPartTask items, sorts them by partNumber and writes
        // "part_number=N&etag=E" for each, joined by "&". For example, parts 2 with etag b and 1
        // with etag a give "part_number=1&etag=a&part_number=2&etag=b", and a null or empty parsed
        // list gives "".
        StringBuffer buffer = new StringBuffer();
        List<MultiPartTask> list = JSON.parseArray(jsonStr, MultiPartTask.class);
        if (list == null || list.isEmpty()) {
            return "";
        }

        // Equal part numbers compare as 0, and Collections.sort is stable, so duplicates keep
        // their array order.
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareParts((MultiPartTask) o1, (MultiPartTask) o2);
            }
            public int compareParts(MultiPartTask part1, MultiPartTask part2) {
                if (part1 == null && part2 == null) {
                    return 0;
                } else if (part1 == null) {
                    return 1;
                } else if (part2 == null) {
                    return -1;
                }
                if (part1.partNumber > part2.partNumber) {
                    return 1;
                } else if (part1.partNumber == part2.partNumber) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        for (MultiPartTask multiTaskPart : list) {
            buffer.append("part_number");
            buffer.append("=" + multiTaskPart.partNumber);
            buffer.append("&");
            buffer.append("etag");
            buffer.append("=");
            buffer.append(multiTaskPart.etag);
            buffer.append("&");
        }

        return buffer.substring(0, buffer.length() - 1);
    }

    /**
     * HMAC-SHA1
     */
    public static String signHmacSha1(String secretKey, String data) {

        // Any exception from encoding, the algorithm lookup or key setup is caught and null is
        // returned; a null secret key makes getBytes throw, so it also ends as null.
        try {
            byte[] sha1 = hmacSha1(secretKey, data);
            return base64UrlEncode(sha1);
        }catch (Exception e){
            return null;
        }

    }

    private static byte[] hmacSha1(String secretKey, String data)
            throws UnsupportedEncodingException,
            NoSuchAlgorithmException, InvalidKeyException {

        // Key and data are both encoded as UTF-8 before the MAC, so non-ASCII parameter values are
        // signed by their UTF-8 bytes.
        byte[] keyBytes = secretKey.getBytes("UTF-8");
        SecretKeySpec signingKey = new SecretKeySpec(keyBytes,
                "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
        byte[] result = mac.doFinal(data.getBytes("UTF-8"));
        return result;
    }

    /**
     * URL Safe Base64编码
     */
    private static String base64UrlEncode(byte[] data) {

        String result = null;
        // After Android Base64 encoding with these flags, any '+' becomes '-' and any '/' becomes
        // '_', giving the URL-safe alphabet.
        result = Base64.encodeToString(data, 10).replace('+', '-').replace('/', '_');
        return result;
    }
}
