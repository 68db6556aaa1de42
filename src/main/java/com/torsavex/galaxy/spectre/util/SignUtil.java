/*
 * Builds the Authorization value for upload requests. A canonical string is made from the method,
 * content type, date, optional lowercased headers and the path with its sorted parameters. That
 * string is signed with HMAC-SHA1 under the key UploadManager.getSigningSecretKey returns, and the
 * URL-safe Base64 result is prefixed with the access key and a colon. Any change to order,
 * separators or included fields changes the resulting signature.
 */
package com.torsavex.galaxy.spectre.util;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.file.upload.spectre.database.MultiPartTask;
import com.torsavex.galaxy.spectre.manager.UploadManager;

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
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignUtil {

    private static final String TAG = SignUtil.class.getSimpleName();

    private static final String ALGORITHM_NAME = "HmacSHA1";
    private static final String ENCODING = "UTF-8";

    /**
     * Joins the access key from UploadManager and the signature with a colon, e.g. "AK:xyz=".
     */
    public static String authorizationString(String httpMethod, String contentType, String dateTime
            , String resourcePath, Map<String, String> headersMap
            , Map<String, String> queryMap, Map<String, String> formMap) {
        String accessId = UploadManager.getInstance().getSigningAccessKey();
        return accessId + ":" + stringToSign(httpMethod, contentType, dateTime, resourcePath, headersMap, queryMap, formMap);
    }

    public static String stringToSign(String httpMethod, String contentType, String dateTime, String resourcePath, Map<String, String> headersMap, Map<String, String> queryMap, Map<String, String> formMap) {
        StringBuffer stringBuffer = new StringBuffer();
        // An empty content type or date adds neither the value nor its newline, so a form POST
        // signs
        // "POST\napplication/x-www-form-urlencoded\n<date>\n/api/buckets?acl=private&name=b".
        stringBuffer.append(httpMethod).append("\n");

        if (!TextUtils.isEmpty(contentType)) {
            stringBuffer.append(contentType).append("\n");
        }
        if (!TextUtils.isEmpty(dateTime)) {
            stringBuffer.append(dateTime).append("\n");
        }
        String headers = getCanonicalizedHeaders(headersMap);
        if(!TextUtils.isEmpty(headers)) {
            stringBuffer.append(headers);
        }
        String parameters = getCanonicalizedResource(resourcePath, queryMap, formMap);
        if(!TextUtils.isEmpty(parameters)) {
            stringBuffer.append(parameters);
        }
        return getEncrypt(UploadManager.getInstance().getSigningSecretKey(), stringBuffer.toString());
    }

    /**
     * Lowercases each header name, sorts the names and emits one "name:value\n" line for each.
     * Names that differ only in case collapse to one entry, and a null or empty map gives "".
     */
    public static String getCanonicalizedHeaders(Map<String, String> headers) {
        if (headers == null || headers.isEmpty()) {
            return "";
        }
        StringBuffer headersBuffer = new StringBuffer();
        Set<String> headersSet = headers.keySet();
        Iterator<String> iterator = headersSet.iterator();
        List<String> headersList = new ArrayList<String>();
        Map<String, String> headersMap = new HashMap<String, String>();
        String key = null;
        while (iterator.hasNext()) {
            key = iterator.next();
            String value = headers.get(key);
            headersMap.put(key.toLowerCase(), value);
            headersList.add(key.toLowerCase());
        }

        Collections.sort(headersList);

        StringBuffer stringBufferTemp = new StringBuffer();
        for (int i = 0; i < headersList.size(); i++) {
            key = headersList.get(i);
            stringBufferTemp.append(key).append(":").append(headersMap.get(key)).append("\n");
        }
        String headersString = stringBufferTemp.toString();
        if (!TextUtils.isEmpty(headersString)) {
            headersBuffer.append(headersString);
        }
        return headersBuffer.toString();
    }

    /**
     * Merges query parameters first and form parameters second, so a form field overrides a query
     * parameter of the same name. It then sorts the keys in String order and appends them as
     * key=value joined by &, without URL-encoding the values. With no parameters it returns the
     * bare path; {name=b, acl=private} on /api/buckets gives "/api/buckets?acl=private&name=b".
     */
    public static String getCanonicalizedResource(String resourcePath, Map<String, String> queryMap, Map<String, String> formMap) {
        StringBuffer resourcePathBuffer = new StringBuffer().append(resourcePath);
        //deal with QUERY and FORM parameters
        Map<String, String> parameterMap = new HashMap<String, String>();

        if (queryMap != null) {
            parameterMap.putAll(queryMap);
        }

        if (formMap != null) {
            parameterMap.putAll(formMap);
        }


        if (parameterMap.isEmpty()) {
            return resourcePath;
        }

        Set<String> parameterSet = parameterMap.keySet();
        Iterator<String> iterator = parameterSet.iterator();
        List<String> parameterList = new ArrayList<String>();
        while (iterator.hasNext()) {
            parameterList.add(iterator.next());
        }
        Collections.sort(parameterList);
        StringBuffer parametersBuffer = new StringBuffer();
        String partNumber = null;
        for (int i = 0; i < parameterList.size(); i++) {
            partNumber = parameterList.get(i);
            parametersBuffer.append(partNumber).append("=");
            String value = parameterMap.get(partNumber);
            // The completed_parts value is replaced by its own sorted rendering before it is
            // appended.
            if (partNumber.equals(Constants.Params.COMPLETED_PARTS)) {
                value = getCompletedPartsSortValue(value);
            }
            parametersBuffer.append(value).append("&");
        }
        // Drops the trailing & left by the loop; the list is non-empty here, so the buffer is too.
        String parameters = parametersBuffer.substring(0, parametersBuffer.length() - 1);
        return resourcePathBuffer.append("?").append(parameters).toString();
    }

    /**
     * 对multipart completed_part 进行内部排序
     *
     * @param completedParts
     * @return
     */
    private static String getCompletedPartsSortValue(String completedParts) {
        StringBuffer valueBuffer = new StringBuffer();
        // Parses a JSON array of MultiPartTask; a value that parses to null or to an empty list
        // renders as "".
        List<MultiPartTask> multiPartTaskList = JSON.parseArray(completedParts, MultiPartTask.class);
        if (multiPartTaskList == null || multiPartTaskList.isEmpty()) {
            return "";
        }
        // Ascending part number with null entries last, so the signed order does not depend on the
        // order in which parts were listed.
        Collections.sort(multiPartTaskList, new Comparator<MultiPartTask>() {
            @Override
            public int compare(MultiPartTask o1, MultiPartTask o2) {
                if (o1 == null && o2 == null) {
                    return 0;
                }
                if (o1 == null) {
                    return 1;
                }
                if (o2 == null) {
                    return -1;
                }
                if (o1.partNumber > o2.partNumber) {
                    return 1;
                } else if (o1.partNumber == o2.partNumber) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        // Each part adds part_number=N&etag=E&, so parts 2 then 1 give
        // "part_number=1&etag=a&part_number=2&etag=b" once the final & is cut.
        for (MultiPartTask partTask : multiPartTaskList) {
            valueBuffer.append("part_number");
            valueBuffer.append("=" + partTask.partNumber);
            valueBuffer.append("&");
            valueBuffer.append("etag");
            valueBuffer.append("=");
            valueBuffer.append(partTask.etag);
            valueBuffer.append("&");
        }
        return valueBuffer.substring(0, valueBuffer.length() - 1);
    }

    /**
     * HMAC-SHA1 followed by URL-safe Base64; any exception is swallowed and null is returned.
     */
    public static String getEncrypt(String keySecret, String signStr) {
        String signature = null;
        try {
            byte[] encryptBytes = hmacSHA1Encrypt(keySecret, signStr);
            signature = safeUrlBase64Encode(encryptBytes);
        } catch (Exception e) {
        }

        return signature;

    }

    private static byte[] hmacSHA1Encrypt(String secret, String value) throws UnsupportedEncodingException
            , NoSuchAlgorithmException, InvalidKeyException {
        // The secret and the message are both taken as UTF-8 bytes, and the MAC is 20 bytes long.
        byte[] keys = secret.getBytes(ENCODING);
        SecretKeySpec signingKey = new SecretKeySpec(keys, ALGORITHM_NAME);
        Mac mac = Mac.getInstance(ALGORITHM_NAME);
        mac.init(signingKey);
        return mac.doFinal(value.getBytes(ENCODING));
    }

    private static String safeUrlBase64Encode(byte[] data) {
        // NO_WRAP keeps the 28-character result (20 bytes with one = pad) on one line, and
        // URL_SAFE uses - and _ in place of + and /.
        String encodeBase64 = Base64.encodeToString(data, Base64.NO_WRAP | Base64.URL_SAFE);
        String safeBase64Str = encodeBase64.replace('+', '-');
        safeBase64Str = safeBase64Str.replace('/', '_');
        return safeBase64Str;
    }
}
