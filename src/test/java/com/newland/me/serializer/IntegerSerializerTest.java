/*
 * Expects deserialize, with both trailing arguments 1, to return the second byte, 37, ignoring
 * 0x11.
 */
package com.newland.me.serializer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IntegerSerializerTest {

    @Test
    public void decodesAOneByteField() throws Exception {
        assertEquals(37, new IntegerSerializer().deserialize(new byte[]{0x11, 37}, 1, 1));
    }
}
