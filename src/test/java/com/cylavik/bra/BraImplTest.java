/*
 * Checks BraImpl with AES crypto taken from its configuration. checkKey refuses a key other than
 * the configured one, and a string committed through edit() into a map-backed store is found again
 * with contains.
 */
package com.cylavik.bra;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import common.base.ByteArrayPool;

import java.util.HashMap;
import java.util.Map;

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

        // 'x' differs from the configured single-character key 'k'.
        assertFalse(bra.checkKey(new char[]{'x'}));
    }

    /** A value committed to an encrypted instance is found by contains under its plain key. */
    @Test
    public void encryptedInstanceContainsACommittedKey() {
        final Map<String, Entity<byte[]>> rows = new HashMap<>();
        // Map-backed Store: remove reports 1 only when a row existed, and put always reports 1.
        Store<Entity<byte[]>> store = new Store<Entity<byte[]>>() {
            public long remove(String key) { return rows.remove(key) == null ? 0 : 1; }
            public long put(String key, Entity<byte[]> data) { rows.put(key, data); return 1; }
            public Entity<byte[]> get(String key) { return rows.get(key); }
            public boolean contains(String key) { return rows.containsKey(key); }
        };
        Crypto crypto = new CryptoAesImpl(new byte[32], new ByteArrayPool(1024));
        // Unlike the first test, this configuration is given the store, so commit writes into
        // rows.
        Bra bra = new BraImpl(new BraConfiguration("bra_test", 16, store, null, new char[]{'k'}, crypto, 0));

        assertTrue(bra.edit().putString("city", "Beijing").commit());
        assertTrue(bra.contains("city"));
    }
}
