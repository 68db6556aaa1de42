/*
 * Holds the storage service's base URLs, the default part size for multipart uploads, and the
 * header names, form parameter keys and ACL values that upload requests use.
 */
package com.torsavex.galaxy.spectre.util;

/**
 * 文件上传常量
 *
 */

public class Constants {

    public static final String BASE_URL_ONLINE = "https://storage.example";
    public static final String BASE_URL_TEST = "https://storage-test.example";

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes per block; with this size, FileUtils.getTotalBlockSize
     * turns a 12 MiB file into 3 blocks.
     */
    public static final int DEFAULT_BLOCK_LENGTH = 5 * 1024 * 1024;

    public interface Header {
        String AUTHORIZATION = "Authorization";

        String DATE = "Date";

        String CONTENT_TYPE = "Content-Type";

        String GSS_PART_NUMBER = "X-Gss-Part-Number";

        String GSS_UPLOAD_ID = "X-Gss-Upload-Id";

        String GSS_BUCKET = "X-Gss-Bucket";

        String GSS_KEY = "X-Gss-Key";

        String GSS_MD5 = "X-Gss-Md5";
    }

    public interface Params {
        String ACL = "acl";

        String BUCKET = "bucket";

        String UPLOAD_ID = "upload_id";

        String EXPIRED_AT = "expiredAt";

        String FILE_NAME = "filename";

        String FILE_TYPE = "filetype";

        String NAME = "name";

        String KEY = "key";

        /**
         * SignUtil matches this exact key to reorder its value before signing.
         */
        String COMPLETED_PARTS = "completed_parts";
    }

    /**
     * File ACLs offer only private and public, while bucket ACLs separate read from read-write, so
     * the two enums' strings are not interchangeable.
     */
    public enum FileAcl {
        PRIVATE_ACL("private"),
        PUBLIC_ACL("public");

        private final String acl;

        FileAcl(String acl) {
            this.acl = acl;
        }

        public String getAcl() {
            return acl;
        }
    }

    /**
     * private:私有 public-read:公共读 public-read-write:公共读写
     */
    public enum BucketAcl {
        PRIVATE_ACL("private"),
        PUBLIC_READ("public-read"),
        PUBLIC_READ_WRITE("public-read-write");

        private final String acl;

        BucketAcl(String acl) {
            this.acl = acl;
        }

        public String getAcl() {
            return acl;
        }
    }
}
