/*
 * Hashes a string by digesting the data followed by a salt and turning the digest into text with
 * Utils.toHexString. Results are kept in a shared 64-entry cache, and the file also fills arrays
 * with random bytes.
 */
package com.torsavex.awesome.bra;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

final class CryptoUtils {

    private CryptoUtils(){
    }

    static final Cache<String> cache = new BraCache<>(64);
    final static ThreadLocal<MessageDigest> digestHolder = new ThreadLocal<>();


    static String hash(@NonNull String data) {
        return hashWithSalt(data, "8e7fc38a9687cf5ff94fd674b0db912bd8a89a55c9597238356915a1a39b7599");
    }

    static String hashWithSalt(@NonNull String data, @NonNull String salt) {
        String result = null;
        // The shared cache is only touched under its own lock; the digest needs no lock because
        // each thread has its own.
        synchronized (cache) {
            result = cache.get(data);
        }
        if (result != null) {
            return result;
        }
        MessageDigest messageDigest = digestHolder.get();
        if (messageDigest == null) {
            try {
                messageDigest = MessageDigest.getInstance("SHA256");
            } catch (NoSuchAlgorithmException | NullPointerException ignore) {
            }
            digestHolder.set(messageDigest);
        } else {
            // A reused digest is reset so that no bytes from an earlier call mix into this hash.
            messageDigest.reset();
        }

        if (messageDigest != null) {
            byte[] bytes = messageDigest.digest((new StringBuilder(data).append(salt)).toString().getBytes(Charset.forName("UTF-8")));
            result = Utils.toHexString(bytes, 0, bytes.length, true);
            synchronized (cache) {
                cache.put(data, result);
            }
        }
        // If no digest could be obtained, the input is returned unchanged and nothing is cached.
        return result == null ? data : result;
    }


    static void fillRandom(byte[] target) {
        if (target == null || target.length <= 0) {
            throw new IllegalArgumentException("Size cannot be zero or less than zero.");
        }
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(target);
    }
}
