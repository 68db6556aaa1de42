/*
 * Exercises CryptoAesImpl directly. The tests cover a round trip through buffers sized by
 * getBufferSize, the size needed for block-aligned input, different output for equal inputs,
 * refusal of too-short or cut input, and the outcome for a 16-byte key. The crypto helper builds
 * an instance from a 32-byte key filled with one byte value, so each test uses its own key.
 */
package com.cylavik.bra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import common.base.ByteArrayPool;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;

import org.junit.Test;

public class CryptoAesImplTest {

    private static CryptoAesImpl crypto(int keyByte) {
        byte[] key = new byte[32];
        Arrays.fill(key, (byte) keyByte);
        return new CryptoAesImpl(key, new ByteArrayPool(1024));
    }

    /** Encrypts the way BraImpl stores a value and decrypts it the way BraImpl reads it back. */
    @Test
    public void encryptedValueDecryptsBackWithTheSameKey() throws Exception {
        CryptoAesImpl crypto = crypto(7);
        byte[] plain = "{\"city\":\"Beijing\",\"id\":42}".getBytes(StandardCharsets.UTF_8);

        byte[] sealed = new byte[crypto.getBufferSize(Cipher.ENCRYPT_MODE, plain.length)];
        int sealedLength = crypto.encrypt(plain, sealed);
        // encrypt returns how many bytes it wrote, so only that prefix is kept, as a stored value
        // would be.
        byte[] stored = Arrays.copyOf(sealed, sealedLength);
        byte[] opened = new byte[crypto.getBufferSize(Cipher.DECRYPT_MODE, stored.length)];
        int openedLength = crypto.decrypt(stored, opened);

        assertArrayEquals(plain, Arrays.copyOf(opened, openedLength));
    }

    /** A whole number of blocks still gets a full padding block, and the buffer must hold it. */
    @Test
    public void bufferSizeHoldsIvAndFullPaddingBlock() throws Exception {
        CryptoAesImpl crypto = crypto(1);
        byte[] plain = new byte[32];
        byte[] sealed = new byte[crypto.getBufferSize(Cipher.ENCRYPT_MODE, plain.length)];

        // 16 bytes of IV, the 32 plaintext bytes and a full 16-byte padding block: 16 + 32 + 16 =
        // 64.
        assertEquals(64, sealed.length);
        assertEquals(64, crypto.encrypt(plain, sealed));
    }

    @Test
    public void equalPlaintextsGetDifferentIvs() throws Exception {
        CryptoAesImpl crypto = crypto(3);
        byte[] plain = new byte[20];
        // 48 bytes fit a 20-byte input: 16 of IV plus 20 padded up to 32.
        byte[] first = new byte[48];
        byte[] second = new byte[48];
        crypto.encrypt(plain, first);
        crypto.encrypt(plain, second);

        assertFalse(Arrays.equals(first, second));
    }

    @Test
    public void decryptRefusesDataWithoutIvOrCutShort() throws Exception {
        CryptoAesImpl crypto = crypto(5);
        byte[] sealed = new byte[48];
        crypto.encrypt(new byte[20], sealed);

        // 15 bytes cannot hold a 16-byte IV, and 40 leaves 24 bytes after the IV, which is not a
        // whole number of 16-byte blocks.
        for (byte[] input : new byte[][] {new byte[15], Arrays.copyOf(sealed, 40)}) {
            try {
                crypto.decrypt(input, new byte[64]);
                fail("decrypted " + input.length + " bytes");
            } catch (CryptoException expected) {
            }
        }
    }

    /**
     * The test expects a NullPointerException from a 16-byte key.
     */
    @Test(expected = NullPointerException.class)
    public void refusesKeysThatAreNot256Bits() {
        new CryptoAesImpl(new byte[16], new ByteArrayPool(1024));
    }
}
