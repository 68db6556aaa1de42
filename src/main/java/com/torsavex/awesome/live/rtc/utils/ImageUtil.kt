/*
 * Declares an empty class with an empty companion object and no members.
 */
package com.torsavex.awesome.live.rtc.utils

class ImageUtil {
    companion object
}
