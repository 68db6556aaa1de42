/*
 * Checks Base64Util against known encodings, padding, the spacing of long output, round trips and
 * a character outside the alphabet.
 */
package com.torsavex.awesome.utils.encrypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Base64UtilTest {

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void encodesAndDecodesBack() {
        String encoded = Base64Util.encode(bytes("{\"sessionId\":\"a1\"}"));

        assertEquals("eyJzZXNzaW9uSWQiOiJhMSJ9", encoded);
        assertArrayEquals(bytes("{\"sessionId\":\"a1\"}"), Base64Util.decode(encoded));
    }

    @Test
    public void leftoverBytesArePaddedAndDecodedToTheirLength() {
        // Base64 turns each 3 bytes into 4 characters. Two leftover bytes give 3 characters and
        // one '='; one leftover byte gives 2 characters and two '='.
        assertEquals("TWE=", Base64Util.encode(bytes("Ma")));
        assertEquals("TQ==", Base64Util.encode(bytes("M")));
        assertArrayEquals(bytes("Ma"), Base64Util.decode("TWE="));
        assertArrayEquals(bytes("M"), Base64Util.decode("TQ=="));
    }

    /** A space follows every 60 characters of output, and decoding skips it. */
    @Test
    public void longOutputIsSpacedEvery60CharactersAndStillDecodes() {
        // 50 bytes make 16 full groups plus one of 2 bytes, so 17 groups of 4 give 68 characters
        // and the output passes 60.
        byte[] input = new byte[50];
        for (int i = 0; i < input.length; i++) {
            // Multiplying by 37 and truncating to a byte spreads the values over the whole byte
            // range, negatives included.
            input[i] = (byte) (i * 37);
        }
        String encoded = Base64Util.encode(input);

        assertEquals(' ', encoded.charAt(60));
        assertEquals(java.util.Base64.getEncoder().encodeToString(input), encoded.replace(" ", ""));
        assertArrayEquals(input, Base64Util.decode(encoded));
    }

    @Test(expected = RuntimeException.class)
    public void decodeRejectsCharactersOutsideTheAlphabet() {
        Base64Util.decode("TW*u");
    }
}
