package com.torsavex.galaxy.bra;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BraTest {

    /** A short value in a password store is saved even when the pool hands out a larger buffer. */
    @Test
    public void encryptedCommitSucceedsWithALargerPooledBuffer() throws Exception {
        Store<Entity<byte[]>> store = new Store<Entity<byte[]>>() {
            public long put(String key, Entity<byte[]> value) { return 1; }
            public Entity<byte[]> get(String key) { return new Entity<>(null); }
            public long markUsed(String key) { return 0; }
            public boolean contains(String key) { return false; }
        };
        Crypto crypto = new CryptoAesImpl(new byte[32], Bra.bufferPool);
        Bra bra = Bra.open(new BraConfiguration("bra_test", 16, store, null, new char[]{'p'}, crypto, 0));
        Bra.bufferPool.clear();
        Bra.bufferPool.returnBuffer(new byte[256]);

        assertTrue(bra.edit().putString("k", "v").commit());
    }

    /** A memory-only instance built with a password and a crypto checks the password. */
    @Test
    public void configurationCryptoMakesTheMemoryStoreCheckItsPassword() {
        Crypto crypto = new CryptoAesImpl(new byte[32], Bra.bufferPool);
        Bra bra = new BraImpl(new BraConfiguration("bra_memory", 16, null, null, new char[]{'p'}, crypto, 1));

        assertFalse(bra.checkPassword(new char[]{'x'}));
    }
}
