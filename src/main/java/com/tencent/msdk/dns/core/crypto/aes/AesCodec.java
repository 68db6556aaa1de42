/*
 * Encrypts and decrypts strings with NativeCipher, placing a random 16-byte IV in front of the
 * ciphertext and Base64-encoding the pair. Both directions turn every failure into an empty string
 * instead of throwing.
 */
package com.tencent.msdk.dns.core.crypto.aes;

import android.text.TextUtils;

import com.tencent.msdk.dns.common.utils.ArrayUtils;
import com.tencent.msdk.dns.base.jni.NativeCipher;
import com.tencent.msdk.dns.core.rest.share.Base64Codec;

import java.nio.charset.Charset;
import java.security.SecureRandom;

final class AesCodec {

    /**
     * Splits the decoded input into IV and ciphertext: for example, 48 decoded bytes give a
     * 16-byte IV and 32 bytes passed to NativeCipher.process with mode argument 1. An empty secret
     * or key returns "" at once.
     */
    static String decrypt(String secret, String key) {
        if (TextUtils.isEmpty(secret) || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            byte[] cipher = Base64Codec.decode(secret);
            // the first 16 bytes carry the IV
            if (cipher.length < 16) {
                return "";
            }
            byte[] ivBytes = new byte[16];
            System.arraycopy(cipher, 0, ivBytes, 0, 16);
            int len = cipher.length;
            byte[] input = new byte[len - 16];
            System.arraycopy(cipher, 16, input, 0, len - 16);
            byte[] cleartextBytes = NativeCipher.process(input, key, 1, ivBytes);
            // A null result from the native call also becomes "".
            if (null == cleartextBytes) {
                return "";
            }
            return new String(cleartextBytes, Charset.forName("UTF-8"));
        } catch (Exception e) {
            return "";
        }
    }

    static String encrypt(String cleartext, String key) {
        if (TextUtils.isEmpty(cleartext) || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            byte[] ivBytes = new byte[16];
            // A fresh IV on each call makes equal cleartexts encrypt differently, and decrypt
            // reads that IV back from the front.
            new SecureRandom().nextBytes(ivBytes);
            byte[] cipher = NativeCipher.process(cleartext.getBytes("utf-8"), key, 0, ivBytes);
            return Base64Codec.encode(ArrayUtils.merge(ivBytes, cipher));
        } catch (Exception e) {
            return "";
        }
    }
}
