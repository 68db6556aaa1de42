/*
 * Builds the Authorization header value for the storage API. stringToSign joins the method,
 * content type, date, canonical headers and a canonical resource, computes an HMAC-SHA1 of the
 * result with the secret key from UploadManager, and Base64-encodes the digest in URL-safe form.
 * authorizationString prefixes the access key and a colon. The canonical resource merges query and
 * form parameters sorted by name, and rewrites completed_parts ordered by part number, so the
 * signature does not depend on the order in which parameters were added.
 */
package com.torsavex.crm.tech.spectre.util;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.torsavex.crm.tech.spectre.database.MultiPartTask;
import com.torsavex.crm.tech.spectre.manager.UploadManager;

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

public class SignUtil {
    private static final String TAG = "SignUtil";
    private static final String ALGORITHM_NAME = "HmacSHA1";
    private static final String ENCODING = "UTF-8";

    public static String authorizationString(String verb, String contentType,
                                             String date, String uri,
                                             Map<String, String> headers,
                                             Map<String, String> queryParams,
                                             Map<String, String> formParams) {
        return UploadManager.getInstance().getAccessKey() + ":"
                + stringToSign(verb, contentType, date, uri, headers,
                queryParams, formParams);
    }

    /**
     * Keys are lowercased and sorted, and each pair is emitted as "key:value\n". Two keys
     * differing only in case collapse into one, and the later one iterated wins. For example,
     * {"X-B":"2","X-A":"1"} becomes "x-a:1\nx-b:2\n"; a null or empty map gives "".
     */
    public static String getCanonicalizedHeaders(Map<String, String> headers) {
        if (headers == null || headers.isEmpty()) {
            return "";
        }
        Iterator<String> ir = headers.keySet().iterator();
        List<String> keys = new ArrayList<String>();
        Map<String, String> temp = new HashMap<String, String>();
        while (ir.hasNext()) {
            String key = ir.next();
            String value = headers.get(key);
            temp.put(key.toLowerCase(), value);
            keys.add(key.toLowerCase());
        }
        Collections.sort(keys);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            sb.append(key);
            sb.append(":");
            sb.append(temp.get(key));
            sb.append("\n");
        }
        return sb.toString();
    }

    public static String getCanonicalizedResource(String uri,
                                                  Map<String, String> queryParams, Map<String, String> formParams) {
        StringBuffer sb = new StringBuffer();
        sb.append(uri);
        // Form values override query values of the same name.
        Map<String, String> allParams = new HashMap<String, String>();
        if (queryParams != null)
            allParams.putAll(queryParams);
        if (formParams != null)
            allParams.putAll(formParams);
        // With no parameters the bare path is returned, with no "?".
        if (allParams.isEmpty()) {
            return uri;
        }
        Iterator<String> ir = allParams.keySet().iterator();
        List<String> keys = new ArrayList<String>();
        while (ir.hasNext()) {
            String key = ir.next();
            keys.add(key);
        }
        // Keys are sorted in case-sensitive String order, and values are not URL-encoded here. For
        // example, "/api/buckets" with name=b and acl=private becomes
        // "/api/buckets?acl=private&name=b".
        Collections.sort(keys);
        StringBuffer sb2 = new StringBuffer();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            sb2.append(key);
            sb2.append("=");
            String value = allParams.get(key);
            if (key.equals(Constants.Params.COMPLETED_PARTS)) {
                value = getCompletedPartsSortValue(value);
            }
            sb2.append(value);
            sb2.append("&");
        }
        // Drops the trailing "&". allParams is non-empty here, so sb2 holds at least one pair.
        String content = sb2.substring(0, sb2.length() - 1);
        sb.append("?");
        sb.append(content);
        return sb.toString();
    }

    /**
     * completed_parts接口参数规则
     *
     * @return eg:part_number=1&etag=xxxx&part_number=2&etag=xxxx
     */
    private static String getCompletedPartsSortValue(String value) {
        StringBuffer sb = new StringBuffer();
        // The value is a JSON array of MultiPartTask; only partNumber and etag are used. A null or
        // empty list gives "".
        List<MultiPartTask> multiPartTasks = JSON.parseArray(value, MultiPartTask.class);
        if (multiPartTasks == null || multiPartTasks.isEmpty()) {
            return "";
        }
        // Orders by ascending partNumber, with null entries placed last.
        Collections.sort(multiPartTasks, new Comparator<MultiPartTask>() {
            @Override
            public int compare(MultiPartTask lhs, MultiPartTask rhs) {
                if (lhs == null && rhs == null) {
                    return 0;
                }
                if (lhs == null) {
                    return 1;
                }
                if (rhs == null) {
                    return -1;
                }
                if (lhs.partNumber > rhs.partNumber) {
                    return 1;
                } else if (lhs.partNumber == rhs.partNumber) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        // For example, parts [{2,"b"},{1,"a"}] become "part_number=1&etag=a&part_number=2&etag=b".
        for (MultiPartTask task : multiPartTasks) {
            sb.append("part_number");
            sb.append("=" + task.partNumber);
            sb.append("&");
            sb.append("etag=");
            sb.append(task.etag);
            sb.append("&");
        }
        return sb.substring(0, sb.length() - 1 );
    }

    /**
     * Any exception during hashing or encoding is swallowed, and null is returned.
     */
    public static String getEncrypt(String accessSecret, String data) {
        String ret = null;
        try {
            byte[] encryptData = hmacSHA1Encrypt(accessSecret, data);
            ret = safeUrlBase64Encode(encryptData);
        } catch (Exception e) {
        }
        return ret;
    }

    private static byte[] hmacSHA1Encrypt(String key, String data) throws
            UnsupportedEncodingException, NoSuchAlgorithmException,
            InvalidKeyException {
        // Key and data are both UTF-8 encoded. HmacSHA1 produces a 20-byte digest.
        byte[] keyBytes = key.getBytes(ENCODING);
        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, ALGORITHM_NAME);
        Mac mac = Mac.getInstance(ALGORITHM_NAME);
        mac.init(signingKey);
        return mac.doFinal(data.getBytes(ENCODING));
    }

    private static String safeUrlBase64Encode(byte[] data) {
        // URL_SAFE already uses '-' and '_' in place of '+' and '/', and NO_WRAP keeps the output
        // on one line. Padding stays, so a 20-byte digest becomes 28 characters ending in one '='.
        String encodeBase64 = Base64.encodeToString(data, Base64.URL_SAFE
                | Base64.NO_WRAP);
        String safeBase64Str = encodeBase64.replace('+', '-');
        safeBase64Str = safeBase64Str.replace('/', '_');
        return safeBase64Str;
    }

    public static String stringToSign(String verb, String contentType,
                                      String date, String uri,
                                      Map<String, String> headers,
                                      Map<String, String> queryParams,
                                      Map<String, String> formParams) {
        StringBuffer sb = new StringBuffer();
        sb.append(verb);
        sb.append("\n");
        // Content type and date each add a line only when non-empty, so an empty one leaves no
        // blank line. For example:
        // "POST\napplication/x-www-form-urlencoded\n<date>\n/api/buckets?acl=private&name=b".
        if (!TextUtils.isEmpty(contentType)) {
            sb.append(contentType);
            sb.append("\n");
        }
        if (!TextUtils.isEmpty(date)) {
            sb.append(date);
            sb.append("\n");
        }
        String canonicalizedHeaders = getCanonicalizedHeaders(headers);
        if (!TextUtils.isEmpty(canonicalizedHeaders)) {
            sb.append(canonicalizedHeaders);
        }
        String canonicalizedResource = getCanonicalizedResource(uri,
                queryParams, formParams);
        if (!TextUtils.isEmpty(canonicalizedResource)) {
            sb.append(canonicalizedResource);
        }

        // The secret key is read from UploadManager on every call.
        String encrypt = getEncrypt(UploadManager.getInstance().getSecretKey(), sb.toString());
        return encrypt;
    }
}
