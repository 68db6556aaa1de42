/*
 * Produces salted SHA-256 hashes as hex strings and fills arrays with secure random bytes. Hash
 * results are kept in a shared 64-entry cache, and each thread keeps one MessageDigest for reuse.
 */
package com.cylavik.bra;

import android.support.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

final class CryptoUtils {
    /**
     * Cache for store hash results
     */
    final static Cache<String> cache = new BraCache<>(64);

    /**
     * Cache the SHA instance because it is expensive when creating it
     */
    final static ThreadLocal<MessageDigest> digestCache = new ThreadLocal<>();

    /**
     * Compute the hash from input
     *
     * @param input to compute the hash value
     * @return the hash value
     */
    static String hash(@NonNull String input) {
        return hashWithSalt(input, "8e7fc38a9687cf5ff94fd674b0db912bd8a89a55c9597238356915a1a39b7599");
    }

    static String hashWithSalt(@NonNull String input, @NonNull String salt) {
        String result;
        // The cache is shared across threads, so each read and write locks on it, while the
        // hashing itself runs outside the lock.
        synchronized (cache) {
            result = cache.get(input);
        }
        if (result != null) {
            return result;
        }

        MessageDigest digest = digestCache.get();
        if (digest == null) {
            try {
                digest = MessageDigest.getInstance("SHA256");
            } catch (NoSuchAlgorithmException | NullPointerException ignored) {
            }
            // A null digest is stored as well, so a thread whose lookup failed tries again on its
            // next call.
            digestCache.set(digest);
        } else {
            // A reused digest is reset first, to clear any input left from an earlier call.
            digest.reset();
        }
        if (digest != null) {
            // Hashes the input followed by the salt, encoded as UTF-8.
            byte[] bytes = digest.digest(new StringBuilder(input).append(salt).toString().getBytes(Charset.forName("UTF-8")));
            result = Utils.toHex(bytes, 0, bytes.length, true);//convert byte to HexCode
            synchronized (cache) {
                cache.put(input, result);
            }
        }
        // When no digest could be obtained, the input is returned unchanged.
        return result != null ? result : input;
    }

    /**
     * Rejects null or empty arrays; otherwise every byte is overwritten from a new SecureRandom.
     */
    static void fillRandom(byte[] target) {
        if (target == null || target.length <= 0) {
            throw new IllegalArgumentException("Size cannot be zero or less than zero.");
        }
        SecureRandom random = new SecureRandom();
        random.nextBytes(target);
    }
}
