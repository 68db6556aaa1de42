/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding. The 32-byte key is
 * either given directly or derived from a password and salt. Every encrypt call draws a fresh
 * random 16-byte IV and writes it in front of the ciphertext, and decrypt reads the IV back from
 * the first 16 bytes. Callers size their output arrays with outputLength first. Each thread keeps
 * its own Cipher, which is re-initialised on every call, and IV scratch buffers are borrowed from
 * the pool and handed back in finally blocks.
 */
package com.torsavex.galaxy.bra;

import com.torsavex.galaxy.common.base.ByteArrayPool;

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

final class CryptoAesImpl implements Crypto {

    /**
     * Holds one Cipher per thread, because a Cipher holds state between init and doFinal and must
     * not be shared across threads; getCipher fills it lazily.
     */
    final ThreadLocal<Cipher> cipherHolder = new ThreadLocal<>();
    private final byte[] key;
    private final SecretKey secretKey;
    final ByteArrayPool pool;

    /**
     * Accepts only a 32-byte key, which is the AES-256 size; a null key and a key of any other
     * length are both rejected with NullPointerException.
     */
    public CryptoAesImpl(byte[] key, ByteArrayPool pool) {
        if (key == null) throw new NullPointerException("Key cannot be null");
        if (key.length != 32) throw new NullPointerException("Key size is not 32bytes");

        this.key = key;
        this.secretKey = new SecretKeySpec(this.getKey(), "AES");
        this.pool = pool;
    }

    /**
     * @param derivationKey Bra key
     * @param salt          SALT
     * @throws CryptoException while init key failed
     */
    public CryptoAesImpl(char[] derivationKey, byte[] salt, ByteArrayPool pool) throws CryptoException {
        // The raw key is derived first, so a password-based instance passes through the same
        // 32-byte check as a key supplied directly.
        this(deriveKey(derivationKey, salt), pool);
    }

    private static byte[] deriveKey(char[] derivationKey, byte[] salt) throws CryptoException {
        try {
            // Uses 413 iterations; the same password and salt give the same key each time, so data
            // encrypted earlier can still be decrypted.
            PBEKeySpec pbe = new PBEKeySpec(derivationKey, salt, 413, 256 / 8);
            SecretKeyFactory skf = SecretKeyFactory.getInstance("PBEWITHSHAAND256BITAES-CBC-BC");
            SecretKey key = skf.generateSecret(pbe);
            if (key == null) {
                throw new CryptoException("Invalid generate Key");
            }
            return key.getEncoded();

        } catch (Exception e) {
            // Every failure, including the null check above, ends as this same exception, so the
            // caller cannot tell a provider problem from a key problem.
            throw new CryptoException("Invalid generate Key");
        }
    }

    public byte[] getKey() {
        return key;
    }

    @Override
    public int outputLength(int mode, int length) {
        // Mode 1 gives an upper bound for the encrypt output: the input rounded down to whole
        // 16-byte blocks, plus one padding block, plus the 16-byte IV. For 20 bytes that is 16 +
        // 16 + 16 = 48; for 32 bytes it is 64, because PKCS5 adds a full block to aligned input.
        // Mode 2 subtracts the IV. Any other mode gives 0.
        int outputSize = 0;

        switch (mode) {
            case 1:
                outputSize = (length / 16) * 16 + 16 + 16;
                break;
            case 2:
                outputSize = length - 16;
                break;
        }

        return outputSize;
    }

    @Override
    public int encrypt(byte[] input, byte[] output) throws CryptoException {
        byte[] iv = pool.getBuffer(16);
        try {
            // A new IV on each call means equal plaintexts produce different ciphertexts.
            fillRandom(iv);
            // prepend the random IV to the output
            System.arraycopy(iv, 0, output, 0, 16);
            Cipher c = initCipher(Cipher.ENCRYPT_MODE, iv);
            // The ciphertext is written right after the IV, so output must hold outputLength(1,
            // input.length) bytes; if it is too short, doFinal throws and the error is wrapped
            // below.
            int nBytes = c.doFinal(input, 0, input.length, output, 16);
            // The returned count includes the prepended IV, so it is the total number of bytes
            // written to output.
            return nBytes + 16;

        } catch (Exception e) {
            throw new CryptoException(e);
        } finally {
            pool.returnBuffer(iv);
        }
    }

    @Override
    public int decrypt(byte[] input, byte[] output) throws CryptoException {
        // Input shorter than 16 bytes cannot even hold the IV.
        if (input.length < 16) {
            throw new CryptoException("Invalid encrypted data, no IV prepended");
        }

        byte[] iv = pool.getBuffer(16);
        System.arraycopy(input, 0, iv, 0, 16);

        Cipher c;
        try {
            c = initCipher(Cipher.DECRYPT_MODE, iv);
            // Everything after the IV is decrypted into output from index 0; a wrong key, altered
            // data or bad padding surfaces here as an exception.
            int len = c.doFinal(input, 16, input.length - 16, output, 0);
            return len;

        } catch (Exception e) {
            throw new CryptoException(e);
        } finally {
            pool.returnBuffer(iv);
        }
    }

    /**
     * Re-initialises the thread's cipher with the stored key and the given IV, so no state from an
     * earlier call on the same thread carries over.
     */
    private Cipher initCipher(int encryptMode, byte[] iv) throws CryptoException {
        try {
            Cipher c = getCipher();
            if (c == null) {
                throw new CryptoException("Cannot get a cipher instance for " + "AES/CBC/PKCS5Padding" + " algorithm");
            }
            IvParameterSpec paramSpec = new IvParameterSpec(iv, 0, 16);
            c.init(encryptMode, secretKey, paramSpec);
            return c;
        } catch (InvalidKeyException e) {
            // An invalid AES-256 key usually means the runtime's restricted crypto policy, so this
            // error gets an explanatory message.
            throw new CryptoException("Bra uses the AES 256-bit key to provide " + "data encryption. Please make sure you have installed "
                    + "'Java Cryptography Extension (JCE) Unlimited Strength " + "Jurisdiction' Policy provided by Oracle.", e);
        } catch (CryptoException e) {
            // Rethrown unchanged so that the null-cipher error is not wrapped twice.
            throw e;
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }

    private Cipher getCipher() {
        Cipher c = cipherHolder.get();
        // If the lookup fails, null is returned without being cached, so the next call tries again
        // and initCipher turns the null into a CryptoException.
        if (c == null) {
            try {
                c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipherHolder.set(c);
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            }
        }
        return c;
    }

    static void fillRandom(byte[] bytes) {
        if (bytes == null || bytes.length <= 0) throw new IllegalArgumentException("Size cannot be zero or less than zero.");

        SecureRandom random = new SecureRandom();
        random.nextBytes(bytes);
    }

}
