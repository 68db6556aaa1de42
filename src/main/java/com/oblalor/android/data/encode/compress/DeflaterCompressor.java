/*
 * Compresses and decompresses whole byte arrays in zlib format with java.util.zip Deflater and
 * Inflater. Each pass streams output through a 1 MiB scratch buffer into a ByteArrayOutputStream.
 * Any exception is logged through DLog, and the input array is then returned in place of the
 * output.
 */
package com.oblalor.android.data.encode.compress;

import com.oblalor.android.utils.DLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class DeflaterCompressor
        implements Compressor {
    private static final String TAG = DeflaterCompressor.class.getSimpleName();

    @Override
    public byte[] compress(byte... data) {
        if (null == data) throw new IllegalArgumentException("data == null");

        byte[] output = data, buffer;

        Deflater deflater = new Deflater();
        deflater.setInput(data);
        // finish() marks all input as supplied, so deflate keeps producing output until finished()
        // and never waits for more input.
        deflater.finish();

        int byteCount;
        // This is 1 MiB, 1024 * 1024 bytes, allocated anew on each call; output larger than this
        // is written in several chunks.
        buffer = new byte[1048576];
        // The stream's initial capacity is the input length and grows as needed.
        try (ByteArrayOutputStream stream = new ByteArrayOutputStream(data.length)) {
            while (!deflater.finished()) {
                byteCount = deflater.deflate(buffer);
                stream.write(buffer, 0, byteCount);
            }
            output = stream.toByteArray();
        } catch (IOException e) {
            DLog.d(TAG, e.getMessage());
        } catch (Exception e) {
            DLog.d(TAG, e.getMessage());
        }
        return output;
    }

    /**
     * On failure the input is returned as is. Input that is not zlib data fails with
     * DataFormatException; truncated input, or input needing a preset dictionary, is treated as a
     * failure as well.
     */
    @Override
    public byte[] decompress(byte[] data) {
        byte[] output = data, buffer;

        Inflater inflater = new Inflater();
        inflater.setInput(data);

        int byteCount;
        buffer = new byte[1024 * 1024];
        try (ByteArrayOutputStream stream = new ByteArrayOutputStream(data.length)) {
            while (!inflater.finished()) {
                byteCount = inflater.inflate(buffer);
                // On truncated data, inflate returns 0 without finishing; without this check the
                // loop would spin forever.
                if (byteCount == 0 && !inflater.finished()
                        && (inflater.needsInput() || inflater.needsDictionary()))
                    throw new DataFormatException("incomplete zlib data");
                stream.write(buffer, 0, byteCount);
            }
            output = stream.toByteArray();
        } catch (DataFormatException e) {
            DLog.d(TAG, e.getMessage());
        } catch (IOException e) {
            DLog.d(TAG, e.getMessage());
        } catch (Exception e) {
            DLog.d(TAG, e.getMessage());
        }
        return output;
    }
}
