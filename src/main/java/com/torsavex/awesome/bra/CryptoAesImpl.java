/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding under one 256-bit key.
 * The key is a random key, a key derived from a password and salt, or a caller-supplied 32-byte
 * key. Each encrypt call takes an IV buffer from the shared ByteArrayPool, fills it with random
 * bytes, writes it ahead of the cipher text and returns the buffer to the pool. Decrypt reads that
 * IV back from the first 16 bytes. Cipher objects are kept one per thread and re-initialised on
 * every call.
 */
package com.torsavex.awesome.bra;

import com.torsavex.awesome.common.base.ByteArrayPool;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class CryptoAesImpl implements Crypto {

    /**
     * One Cipher per thread, because a Cipher holds state between init and doFinal; getCipher
     * fills this lazily on first use in each thread.
     */
    final ThreadLocal<Cipher> cipherHolder = new ThreadLocal<>();
    final public static int BLOCK_SIZE = 16;
    //aes key size 256bits.
    public static final int KEY_SIZE = 32;
    public static final int IV_SIZE = BLOCK_SIZE;


    private final SecretKey secretKey;
    private final byte[] key;
    final ByteArrayPool pool;

    /**
     * @param pool Pool that supplies reusable byte arrays.
     * @throws CryptoException Could not generate key for cipher.
     */
    public CryptoAesImpl(ByteArrayPool pool) throws CryptoException {
        // Uses a fresh random key, so getKey must be read and kept if the data is to be decrypted
        // later.
        this(generateKey(KEY_SIZE), pool);
    }


    private static byte[] generateKey(int bytesSize) throws CryptoException {
        if (bytesSize <= 0) {
            throw new IllegalArgumentException("Size cannot be zero or less than zero.");
        }

        try {
            SecureRandom secureRandom = new SecureRandom();
            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            // KeyGenerator takes a size in bits, so 32 bytes become a 256-bit key.
            keyGen.init(bytesSize * 8, secureRandom);
            Key key = keyGen.generateKey();
            return key.getEncoded();
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException(e);
        }
    }


    /**
     * Any failure, including a null key, is reported as a CryptoException with the same message
     * and no cause.
     */
    private static byte[] deriveKey(char[] pass, byte[] salt) throws CryptoException {
        try {
            PBEKeySpec pbeKeySpec = new PBEKeySpec(pass, salt, 10000, KEY_SIZE);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBEWITHSHAAND256BITAES-CBC-BC");
            Key key = factory.generateSecret(pbeKeySpec);
            if (key != null) {
                return key.getEncoded();
            }
            throw new CryptoException("Invalid generate Key");
        } catch (Exception e) {
            throw new CryptoException("Invalid generate Key");
        }
    }



    private Cipher initCipher(int mode, byte[] ivBytes) throws CryptoException {
        try {
            Cipher cipher = getCipher();
            if (cipher == null) {
                throw new CryptoException("Cannot get a cipher instance for AES/CBC/PKCS5Padding algorithm");
            }
            // Re-initialising with the given IV resets the per-thread cipher, so no state from an
            // earlier call carries over; only the first IV_SIZE bytes of ivBytes are used.
            cipher.init(mode, secretKey, new IvParameterSpec(ivBytes, 0, IV_SIZE));
            return cipher;
        } catch (InvalidKeyException e) {
            throw new CryptoException("Bra uses the AES " + KEY_SIZE * 8 + "-bit key to provide data encryption. Please make sure you have installed 'Java Cryptography Extension (JCE) Unlimited Strength Jurisdiction' Policy provided by Oracle.", e);
        } catch (CryptoException e) {
            throw e;
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }

    private Cipher getCipher() {
        Cipher cipher = cipherHolder.get();
        if (cipher == null) {
            try {
                // If the transformation is unavailable the exception is swallowed and null is
                // returned, which initCipher turns into a CryptoException.
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipherHolder.set(cipher);
            } catch (NoSuchAlgorithmException | NoSuchPaddingException ignore) {
            }
        }
        return cipher;
    }

    static void fillRandom(byte[] target) {
        if (target == null || target.length <= 0) {
            throw new IllegalArgumentException("Size cannot be zero or less than zero.");
        }
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(target);
    }

    @Override
    public int encrypt(byte[] input, byte[] output) throws CryptoException {
        // The output layout is IV then cipher text, so output must hold at least
        // getOutputLength(ENCRYPT_MODE, input.length) bytes.
        byte[] iv = pool.get(IV_SIZE);
        try {
            fillRandom(iv);
            // the random IV is prepended to the cipher text
            System.arraycopy(iv, 0, output, 0, IV_SIZE);
            // The returned length counts both parts: a 20-byte input gives 32 bytes of cipher text
            // plus 16 of IV, 48 in all.
            return initCipher(Cipher.ENCRYPT_MODE, iv).doFinal(input, 0, input.length, output, IV_SIZE) + IV_SIZE;
        } catch (Exception e) {
            throw new CryptoException(e);
        } finally {
            pool.put(iv);
        }
    }

    @Override
    public int getOutputLength(int mode, int length) {
        if(mode == Cipher.ENCRYPT_MODE){
            // PKCS5 padding always adds 1 to 16 bytes, so the cipher text is the next multiple of
            // 16 above length; for 20 this is 16+16+16 = 48, and for 32 it is 32+16+16 = 64.
            return length / 16 * 16 + 16 + IV_SIZE;
        }else if(mode == Cipher.DECRYPT_MODE){
            // This is an upper bound: the padding removed by doFinal makes the real plain text
            // shorter, so use the value decrypt returns.
            return length - IV_SIZE;
        }else {
            //ignore
            return 0;
        }
    }

    @Override
    public int decrypt(byte[] input, byte[] output) throws CryptoException {
        if (input.length < IV_SIZE) {
            throw new CryptoException("Invalid encrypted data, no IV prepended");
        }

        byte[] iv = pool.get(IV_SIZE);
        // The IV is the first 16 bytes written by encrypt; everything after it is cipher text.
        System.arraycopy(input, 0, iv, 0, IV_SIZE);
        try {
            return initCipher(Cipher.DECRYPT_MODE, iv).doFinal(input, IV_SIZE, input.length - IV_SIZE, output, 0);
        } catch (Exception e) {
            throw new CryptoException(e);
        } finally {
            pool.put(iv);
        }
    }

    public byte[] getKey() {
        return key;
    }

    public CryptoAesImpl(char[] pass, byte[] salt, ByteArrayPool pool) throws CryptoException {
        this(deriveKey(pass, salt), pool);
    }

    public CryptoAesImpl(byte[] key, ByteArrayPool pool) {
        if (key == null) {
            throw new NullPointerException("Key cannot be null");
        }
        // A key of any other length is rejected, also as a NullPointerException.
        if (key.length != KEY_SIZE) {
            throw new NullPointerException("Key size is not " + KEY_SIZE + "bytes");
        }
        this.key = key;
        this.secretKey = new SecretKeySpec(this.getKey(), "AES");
        this.pool = pool;
    }
}
