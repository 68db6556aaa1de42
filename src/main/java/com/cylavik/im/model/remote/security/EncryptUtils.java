/*
 * Turns a server reply whose data field is Base64-encoded gzip into plain JSON text. decode parses
 * the reply, passes data to gunzip, then hands code, message and the expanded text to createJson,
 * which rebuilds the object as a string. An unparsable reply yields an empty string; a failed
 * decompression yields data null.
 */
package com.cylavik.im.model.remote.security;

import android.text.TextUtils;
import android.util.Base64;

import com.tencent.mars.xlog.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptUtils {

    private static final String TAG = "EncryptUtils";

    /**
     * 解码并解压数据
     * @param content 服务返回数据
     * @return data的数据解码并gunzip后重新组装的json，解析失败则返回空字符串
     */
    public static String decode(String content) {
        try {
            // 解码content中data的数据并gunzip
            JSONObject json = new JSONObject(content);
            // optString returns an empty string for any missing key, so a reply without data
            // reaches gunzip empty and comes back null.
            String code = json.optString("code");
            String message = json.optString("message");
            String data = json.optString("data");
            String dataDecompressed = gunzip(data);
            return createJson(code, message, dataDecompressed);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        // Reached only after a JSONException, so callers get an empty string rather than null.
        return "";
    }

    private static String createJson(String code, String message, String data) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");

        // code is written unquoted, so a numeric code such as 200 stays a JSON number.
        sb.append("\"code\":");
        sb.append(code);
        sb.append(",");

        sb.append("\"message\":");
        // quote adds the surrounding quotes and escapes characters such as quotes and backslashes,
        // keeping the output parsable.
        sb.append(JSONObject.quote(message));
        sb.append(",");

        sb.append("\"data\":");
        // data is inserted as raw JSON text; a null from gunzip appends the four letters null,
        // giving "data":null.
        sb.append(data);

        sb.append("}");
        return sb.toString();
    }

    /**
     * uncompress gzip to string
     * @param compressed base64 encode string
     * @return uncompress string, or null on failure.
     */
    private static String gunzip(String compressed) {
        if (TextUtils.isEmpty(compressed)) {
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = null;
        GZIPInputStream ginzip = null;
        String decompressed = null;
        try {
            byte[] compressedBytes = Base64.decode(compressed, Base64.DEFAULT);
            in = new ByteArrayInputStream(compressedBytes);
            ginzip = new GZIPInputStream(in);

            byte[] buffer = new byte[8096];
            int offset;
            // Reads in chunks until read returns -1, copying only the bytes each call filled.
            while ((offset = ginzip.read(buffer)) != -1) {
                out.write(buffer, 0, offset);
            }
            // The collected bytes are decoded as UTF-8; decompressed stays null if any step above
            // threw.
            decompressed = out.toString("utf-8");
        } catch (IOException e) {
            Log.e(TAG, "gunzip failed.");
            Log.printErrStackTrace(TAG, e, "");
        } catch (IllegalArgumentException e) {
            // Text that is not valid Base64 also leaves decompressed as null.
            Log.e(TAG, "gunzip failed.");
            Log.printErrStackTrace(TAG, e, "");
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the rest
            // close.
            try {
                if (ginzip != null) {
                    ginzip.close();
                }
            } catch (IOException e) {
                Log.printErrStackTrace(TAG, e, "");
            }

            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                Log.printErrStackTrace(TAG, e, "");
            }

            try {
                out.close();
            } catch (IOException e) {
                Log.printErrStackTrace(TAG, e, "");
            }
        }
        return decompressed;
    }
}
