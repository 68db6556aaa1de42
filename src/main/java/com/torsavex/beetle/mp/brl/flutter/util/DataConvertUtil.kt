/*
 * An empty holder class whose companion object declares no members.
 */
package com.torsavex.beetle.mp.brl.flutter.util

/**
 *
 *@ClassName:       DataConvertUtil
 *
 */
class DataConvertUtil {

    companion object
}
