/*
 * Shared compression constants: a default directory name and a fallback error code.
 */
package com.torsavex.awesome.file.compress;

public interface IFileCompress {
     String DEFAULT_COMPRESS_DIR = "compress";
     int DEFAULT_ERROR_CODE = -1;
}
