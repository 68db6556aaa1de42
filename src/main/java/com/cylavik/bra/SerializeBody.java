/*
 * Read-only view of serialised bytes, offering their size, a write into a caller's buffer, and a
 * byte array. wrap forwards each call to a ByteArrayOutputStreamExtend, so every result reflects
 * what the stream holds at the time of the call.
 */
package com.cylavik.bra;

import android.support.annotation.NonNull;

public abstract class SerializeBody {
    public static SerializeBody wrap(ByteArrayOutputStreamExtend stream) {
        return new SerializeBody() {
            @Override
            public byte[] toByteArray() {
                return stream.toByteArray();
            }

            @Override
            public int size() {
                return stream.size();
            }

            @Override
            public int writeTo(@NonNull byte[] buffer) {
                return stream.copyTo(buffer);
            }
        };
    }

    public abstract int size();  /*to get the size*/

    public abstract int writeTo(@NonNull byte[] buffer);

    public abstract byte[] toByteArray();
}
