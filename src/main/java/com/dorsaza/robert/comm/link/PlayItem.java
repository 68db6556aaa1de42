package com.dorsaza.robert.comm.link;

/**
 * One buffer of PCM samples queued on a PlayThread. Only items queued with enqueueRange carry an
 * index range and ask for a handler message once they are played (notifyHandler).
 */
class PlayItem {

    final PlayThread owner;
    final short[] samples;
    int startIndex = -1;
    int endIndex = -1;
    boolean notifyHandler;

    PlayItem(PlayThread owner, short[] samples) {
        this.owner = owner;
        this.samples = samples;
    }
}
