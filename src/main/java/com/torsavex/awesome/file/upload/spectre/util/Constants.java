/*
 * Maps ACL choices to their string forms: FileAcl offers private and public, and BucketAcl offers
 * private, public-read and public-read-write. getAcl returns that string, e.g. "public-read" for
 * BucketAcl.PUBLIC_READ.
 */
package com.torsavex.awesome.file.upload.spectre.util;

public class Constants {
    // file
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

    // bucket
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
