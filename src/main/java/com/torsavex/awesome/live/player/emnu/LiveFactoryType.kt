/*
 * Names the live player backends a factory can build, one per constant.
 */
package com.torsavex.awesome.live.player.emnu

enum class LiveFactoryType {
    factoryTRTC, factoryVOLC
}
