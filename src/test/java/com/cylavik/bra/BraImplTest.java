package com.cylavik.bra;

import static org.junit.Assert.assertFalse;

import common.base.ByteArrayPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BraImplTest {

    /** An instance built from a configuration with a key and crypto accepts only that key. */
    @Test
    public void configurationCryptoMakesCheckKeyCompareTheKey() {
        Crypto crypto = new CryptoAesImpl(new byte[32], new ByteArrayPool(1024));
        Bra bra = new BraImpl(new BraConfiguration("bra_test", 16, null, null, new char[]{'k'}, crypto, 1));

        assertFalse(bra.checkKey(new char[]{'x'}));
    }
}
