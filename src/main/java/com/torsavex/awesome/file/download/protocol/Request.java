/*
 * Declares the GET and POST request kinds used by FileRequest.
 */
package com.torsavex.awesome.file.download.protocol;

public interface Request {
    public static enum Type {
        GET, POST
    }
}
