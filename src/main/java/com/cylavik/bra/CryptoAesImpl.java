/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding under one fixed
 * 256-bit key. The key is given directly or derived from a password and salt. Each encrypt call
 * draws a fresh random 16-byte IV and writes it ahead of the ciphertext, and decrypt reads it back
 * from the same place, so the two layouts must stay in step. Callers size their output arrays with
 * getBufferSize first. IV buffers are borrowed from the shared pool and returned in finally
 * blocks, and each thread reuses its own Cipher.
 */
package com.cylavik.bra;

import common.base.ByteArrayPool;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Provide data encryption in AES 256-bit encryption
 */
final class CryptoAesImpl implements Crypto {
    /**
     * Cipher objects are not thread-safe, so each thread creates and keeps its own instance, and
     * initCipher re-initialises it on every call.
     */
    final ThreadLocal<Cipher> cipherCache = new ThreadLocal<>();
    private final byte[] key;
    private final SecretKey secretKey;
    final ByteArrayPool pool;

    /**
     * Key derivation runs before the byte[] constructor, which then rejects the encoded key unless
     * it is exactly 32 bytes long.
     */
    public CryptoAesImpl(char[] password, byte[] salt, ByteArrayPool pool) throws CryptoException {
        this(deriveKey(password, salt), pool);
    }

    /**
     * Derives a 32-byte AES key with PBE over SHA and 10000 iterations; any failure, including a
     * missing provider, becomes a CryptoException.
     */
    private static byte[] deriveKey(char[] password, byte[] salt) throws CryptoException {
        try {
            final PBEKeySpec keySpec = new PBEKeySpec(password, salt, 10000, 256/8);
            final SecretKeyFactory factory = SecretKeyFactory.getInstance("PBEWITHSHAAND256BITAES-CBC-BC");
            final SecretKey secretKey = factory.generateSecret(keySpec);
            if (secretKey != null) {
                return secretKey.getEncoded();
            }
        } catch (Exception ignored) {
        }
        // Reached when the factory yields null or any step throws.
        throw new CryptoException("Invalid generate Key");
    }

    public CryptoAesImpl(byte[] key, ByteArrayPool pool) {
        if (key == null) {
            throw new NullPointerException("Key cannot be null");
        }
        if (key.length != 256/8){
            throw new NullPointerException("Key size is not 32bytes");
        }
        this.key = key;
        // Must come after key is assigned, because getKey reads that field.
        this.secretKey = new SecretKeySpec(getKey(), "AES");
        this.pool = pool;
    }

    /**
     * Return crypto key, for encrypt/decrypt
     *
     * @return key bytes
     */
    public byte[] getKey() {
        return key;
    }

    @Override
    public int getBufferSize(final int cryptoMode, int inputSize) {
        if (cryptoMode == Cipher.ENCRYPT_MODE) {
            // This is an upper bound: the input rounded down to whole blocks, plus one padding
            // block, plus the IV. For 20 bytes it gives 16 + 16 + 16 = 48, which is 32 ciphertext
            // bytes plus the IV. For 32 bytes it gives 32 + 16 + 16 = 64, since PKCS5 then adds a
            // full block.
            return (inputSize / 16) * 16 + 16/* padding */ + 16/* IV size */;
        } else if (cryptoMode == Cipher.DECRYPT_MODE) {
            // The plaintext is at most the ciphertext without the IV. For 48 input bytes this
            // gives 32, even when removing the padding leaves fewer.
            return inputSize - 16;/*remove the IV*/
        }
        // Any other mode gets zero.
        return 0;
    }

    @Override
    public int encrypt(byte[] input, final byte[] output) throws CryptoException {
        // The pooled buffer holds the IV, and it goes back to the pool in finally whether
        // encryption succeeds or fails.
        byte[] buffer = pool.getBuffer(16);
        try {
            fillRandom(buffer);
            // prepend IV at first
            System.arraycopy(buffer, 0, output, 0, 16);
            // number of bytes stored in output, including the IV
            return initCipher(Cipher.ENCRYPT_MODE, buffer).doFinal(input, 0, input.length, output, 16) + 16;
        } catch (Exception e) {
            throw new CryptoException(e);
        } finally {
            pool.returnBuffer(buffer);
        }
    }

    @Override
    public int decrypt(byte[] input, byte[] output) throws CryptoException {
        // Shorter input cannot carry an IV, so it is rejected before anything is copied.
        if (input.length < 16) {
            throw new CryptoException("Invalid encrypted data, no IV prepended");
        }
        byte[] buffer = pool.getBuffer(16);
        System.arraycopy(input, 0, buffer, 0, 16);// extract IV, 16 bytes
        try {
            // Output must hold getBufferSize(DECRYPT_MODE, input.length) bytes. The return value
            // is the real plaintext length after the padding is removed.
            return initCipher(Cipher.DECRYPT_MODE, buffer).doFinal(input, 16, input.length - 16,/*remove IV*/ output, 0);
        } catch (Exception e) {
            throw new CryptoException(e);
        } finally {
            pool.returnBuffer(buffer);
        }
    }

    private Cipher getCipher() {
        Cipher cipher = cipherCache.get();
        if (cipher == null) {
            try {
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipherCache.set(cipher);
            } catch (NoSuchAlgorithmException | NoSuchPaddingException ignored) {
            }
        }
        return cipher;
    }

    private Cipher initCipher(final int cryptoMode, byte[] iv) throws CryptoException {
        try {
            Cipher cipher = getCipher();
            if (cipher != null) {
                // Re-initialising resets the cached cipher for this mode and IV, so an earlier
                // call leaves no state behind.
                cipher.init(cryptoMode, secretKey, new IvParameterSpec(iv, 0, 16));
                return cipher;
            }
            throw new CryptoException("Cannot get a cipher instance for AES/CBC/PKCS5Padding algorithm");
        } catch (InvalidKeyException e) {
            throw new CryptoException("Bra uses the AES 256-bit key to provide data encryption. Please make sure you have installed 'Java Cryptography Extension (JCE) Unlimited Strength Jurisdiction' Policy provided by Oracle.", e);
        } catch (CryptoException e) {
            throw e;
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }

    static void fillRandom(byte[] target) {
        if (target == null || target.length <= 0) {
            throw new IllegalArgumentException("Size cannot be zero or less than zero.");
        }
        SecureRandom random = new SecureRandom();
        random.nextBytes(target);
    }
}
