/*
 * Stand-in for the Newland card-terminal SDK's id generator (the SDK is only partly in the tree and
 * no registry serves it), written from its caller BaseConnection: ids are the seed plus a sequence
 * shared by every generator, taken under the caller's lock, so connections built with the same seed
 * still get distinct ids.
 */
package com.newland.mtype.util;

public class SimIdGenerator {

    private static long sequence;

    private final long seed;

    public SimIdGenerator(long seed) {
        this.seed = seed;
    }

    public long nextId(Object lock) {
        synchronized (lock) {
            return seed + (sequence++);
        }
    }
}
