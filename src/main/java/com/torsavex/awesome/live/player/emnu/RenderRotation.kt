/*
 * Lists four render rotations as quarter turns, from zero upward.
 */
package com.torsavex.awesome.live.player.emnu

enum class RenderRotation {
    ZERO, NINETY, ONE_EIGHTY, TWO_SEVENTY
}
