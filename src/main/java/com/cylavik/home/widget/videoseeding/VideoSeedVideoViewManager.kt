package com.cylavik.home.widget.videoseeding

import java.lang.ref.WeakReference
import java.util.Collections

/**
 * Holds the seeding video cards that the home floors show, so that a channel page whose views go
 * away releases their players all at once.
 */
object VideoSeedVideoViewManager {

    private val players = Collections.synchronizedList(ArrayList<WeakReference<VideoSeedVideoView>>())

    fun add(player: VideoSeedVideoView) {
        players.add(WeakReference(player))
    }

    /**
     * Releases every card's player still held and forgets them; cards already collected are
     * skipped.
     */
    fun clear() {
        synchronized(players) {
            players.forEach { it.get()?.pausePlayback() }
            players.clear()
        }
    }
}
