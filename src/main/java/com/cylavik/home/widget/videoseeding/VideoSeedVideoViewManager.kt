package com.cylavik.home.widget.videoseeding

import com.torsavex.cylavik.bls.common.ui.video.view.GzVideoBaseView
import java.lang.ref.WeakReference
import java.util.Collections

/**
 * Holds the players of the seeding video cards that the home floors show, so that a channel page
 * whose views go away releases them all at once.
 */
object VideoSeedVideoViewManager {

    private val players = Collections.synchronizedList(ArrayList<WeakReference<GzVideoBaseView>>())

    fun add(player: GzVideoBaseView) {
        players.add(WeakReference(player))
    }

    /**
     * Releases every player still held and forgets them; players already collected are skipped.
     */
    fun clear() {
        synchronized(players) {
            players.forEach { it.get()?.release() }
            players.clear()
        }
    }
}
