/*
 * Tests the chunked RSA encryptor by opening its output with plain BigInteger arithmetic. Each
 * sealed chunk is read as a four-byte length and then that many ciphertext bytes, and is raised to
 * the private exponent. The padded block must start with 1 and then a four-byte big-endian message
 * length, with the message bytes at its end. A second test expects a refusal when the modulus is
 * too small.
 */
package http.transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

import org.junit.Test;

public class RsaEncryptorTest {

    /** Encrypts a message longer than one chunk, then decrypts each chunk with the private key. */
    @Test
    public void encryptsInChunksThatThePrivateKeyOpens() throws Throwable {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key matches the size the encryptor is built with below.
        generator.initialize(1024);
        java.security.KeyPair pair = generator.generateKeyPair();
        BigInteger n = ((RSAPublicKey) pair.getPublic()).getModulus();
        BigInteger e = ((RSAPublicKey) pair.getPublic()).getPublicExponent();
        BigInteger d = ((RSAPrivateKey) pair.getPrivate()).getPrivateExponent();

        byte[] message = new byte[300];
        for (int i = 0; i < message.length; i++) {
            // A varying pattern means that reordered or shifted chunks fail the final comparison.
            message[i] = (byte) (i * 7 + 1);
        }
        byte[] sealed = new RsaEncryptor(1024).encrypt(message, e, n);

        // 1024 bits: 128-byte blocks, at most 117 message bytes a chunk, so 117 + 117 + 66
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(sealed));
        ByteArrayOutputStream opened = new ByteArrayOutputStream();
        int chunks = 0;
        // On a byte-array stream, available() is the number of bytes left, so the loop ends
        // exactly at the end of the output.
        while (in.available() > 0) {
            byte[] chunk = new byte[in.readInt()];
            in.readFully(chunk);
            // toByteArray drops leading zero bytes, so a block whose first nonzero byte is 1 comes
            // back starting at that byte.
            byte[] padded = new BigInteger(chunk).modPow(d, n).toByteArray();
            assertEquals(1, padded[0]);
            int length = ((padded[1] & 0xff) << 24) | ((padded[2] & 0xff) << 16)
                    | ((padded[3] & 0xff) << 8) | (padded[4] & 0xff);
            // For the last chunk, length is 66, so the final 66 bytes of the block are taken.
            opened.write(padded, padded.length - length, length);
            chunks++;
        }
        assertEquals(3, chunks);
        assertArrayEquals(message, opened.toByteArray());
    }

    @Test
    public void refusesAModulusSmallerThanThePaddedMessage() {
        try {
            // Even a three-byte message with its leading 1 and four length bytes is larger than
            // 1000003, which fits in three bytes.
            new RsaEncryptor(1024).encrypt(new byte[] {1, 2, 3}, BigInteger.valueOf(3), BigInteger.valueOf(1000003));
            fail("a message above the modulus was encrypted");
        } catch (Throwable expected) {
            // The exact text is asserted, so any change to the encryptor's message breaks this
            // test.
            assertEquals("the message must be smaller than the modulue", expected.getMessage());
        }
    }
}
