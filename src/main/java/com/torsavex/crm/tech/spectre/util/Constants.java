/*
 * Shared constants for the upload client: default part size, base URLs, form parameter names,
 * header names and the ACL strings sent to the server. Each ACL enum constant carries its wire
 * value in getAcl, which differs from the constant's name().
 */
package com.torsavex.crm.tech.spectre.util;

public class Constants {

    /**
     * 1024 * 1024 * 5 = 5,242,880 bytes per part. A 12 MiB file therefore counts as 3 parts in
     * FileUtils.getTotalBlockSize.
     */
    public static final int DEFAULT_BLOCK_LENGTH = 1024 * 1024 * 5;

    public static final String BASE_URL_ONLINE = "https://storage-online.example";
    public static final String BASE_URL_TEST = "https://storage-test.example";

    public interface Params {
        String KEY = "key";
        String FILE_NAME = "filename";
        String BUCKET = "bucket";
        String UPLOAD_ID = "upload_id";
        String NAME = "name";
        String ACL = "acl";
        /**
         * SignUtil parses this parameter's value as a JSON array of parts and rewrites it, sorted
         * by part number, before signing.
         */
        String COMPLETED_PARTS = "completed_parts";
        String EXPIRED_AT = "expiredAt";
        String FILE_TYPE = "filetype";
    }

    public interface Header {
        String AUTHORIZATION = "Authorization";
        String DATE = "Date";
        String CONTENT_TYPE = "Content-Type";

        String GSS_BUCKET = "X-Gss-Bucket";
        String GSS_KEY = "X-Gss-Key";
        String GSS_PART_NUMBER = "X-Gss-Part-Number";
        String GSS_UPLOAD_ID = "X-Gss-Upload-Id";
        String GSS_MD5 = "X-Gss-Md5";

    }

    /**
     * The two enums spell public access differently: "public-read" and "public-read-write" for
     * buckets, but "public" for files.
     */
    public enum BucketAcl {
        /**
         * 私有
         */
        PRIVATE_ACL("private"),
        /**
         * 公读
         */
        PUBLIC_READ("public-read"),
        /**
         * 公读写
         */
        PUBLIC_READ_WRITE("public-read-write");

        private final String acl;

        BucketAcl(String acl) {
            this.acl = acl;
        }

        public String getAcl() {
            return acl;
        }


    }

    public enum FileAcl {
        /**
         * 私有
         */
        PRIVATE_ACL("private"),
        /**
         * 公读
         */
        PUBLIC_ACL("public");

        private final String acl;

        FileAcl(String acl) {
            this.acl = acl;
        }

        public String getAcl() {
            return acl;
        }

    }
}
