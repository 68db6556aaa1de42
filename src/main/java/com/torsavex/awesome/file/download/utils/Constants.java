/*
 * Fixed strings for file requests: production and test base URLs, HTTP header names including
 * custom X-Gss ones for bucket, key, upload id, part number and MD5, plus two media types and two
 * request methods.
 */
package com.torsavex.awesome.file.download.utils;

public class Constants {
    public static final String BASE_URL_ONLINE = "https://files.example";
    public static final String BASE_URL_TEST = "https://files-test.example";

    public interface Header {
        String AUTHORIZATION = "Authorization";
        String CONTENT_TYPE = "Content-Type";
        String DATE = "Date";
        String GSS_KEY = "X-Gss-Key";
        /**
         * The upload id and part number headers identify one part of a multipart upload.
         */
        String GSS_UPLOAD_ID = "X-Gss-Upload-Id";
        String GSS_PART_NUMBER = "X-Gss-Part-Number";
        String GSS_MD5 = "X-Gss-Md5";
        String GSS_BUCKET = "X-Gss-Bucket";
    }

    public interface MediaType {
        String FORM = "multipart/form-data";
        String OCTET_STREAM = "application/octet-stream";
    }

    public interface RequestMethod {
        String POST = "POST";
        String GET = "GET";
    }
}
