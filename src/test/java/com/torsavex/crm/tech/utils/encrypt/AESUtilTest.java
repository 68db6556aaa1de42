package com.torsavex.crm.tech.utils.encrypt;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AESUtilTest {

    /** Text encrypted with the built-in password decrypts back to the same text. */
    @Test
    public void encryptedTextDecryptsBack() {
        String encrypted = AESUtil.encrypt("hello 123");
        assertEquals("hello 123", AESUtil.decrypt(encrypted));
    }
}
