/*
 * Reads an input stream fully into a byte array, copying 100-byte chunks into a growing buffer
 * until read returns no more data. The stream is left open for the caller.
 */
package com.cylavik.im.paysdk.paybase.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifImageViewHelper {

    public static final byte[] readBytes(InputStream input) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        int bufferSize = 100;

        byte[] buffer = new byte[bufferSize];
        int len = 0;
        while((len = input.read(buffer,0,bufferSize))>0) {
            byteBuffer.write(buffer,0, len);
        }
        return byteBuffer.toByteArray();
    }
}
