/*
 * Serializable banner model holding candidate ad ids and content entries whose extra display
 * settings are kept as strings. The getInt accessors parse those strings on each call and return
 * fixed fallbacks when a value is missing or unparsable.
 */
package com.cylavik.home.entry

import java.io.Serializable

/**
 * Banner数据
 * **/
class MidBannerData : Serializable{

    var allPossibleMiddleAdIds: List<Int>? = null

    var contents: List<ContentData>? = null

    class ContentData : Serializable {
        var id: Int? = null

        var title: String? = null

        var imgUrl: String? = null

        var link: String? = null

        var other: OtherData? = null
    }

    class OtherData : Serializable{
        var intervalTime: String? = null

        var height: String? = null
        var width: String? = null

        var closeIcon: String? = null

        var closeIconheight: String? = null

        var closeIconwidth: String? = null

        fun getIntIntervalTime() : Int {
            return try {
                // A null value makes !! throw, and the catch below handles that like a
                // NumberFormatException, so null or "abc" both yield 86400 while "3600" yields
                // 3600.
                intervalTime!!.toInt()
            }catch (e:Exception){
                // The failure is not stored, so every later call parses again and prints another
                // trace.
                e.printStackTrace()
                86400
            }
        }

        fun getIntHeight() : Int{
            return try {
                height!!.toInt()
            }catch (e:Exception){
                e.printStackTrace()
                148
            }
        }

        fun getIntWidth() : Int{
            return try {
                width!!.toInt()
            }catch (e:Exception){
                e.printStackTrace()
                750
            }
        }

        fun getIntCloseIconheight() : Int{
            return try {
                closeIconheight!!.toInt()
            }catch (e:Exception){
                e.printStackTrace()
                24
            }
        }

        fun getIntCloseIconwidth() : Int{
            return try {
                closeIconwidth!!.toInt()
            }catch (e:Exception){
                e.printStackTrace()
                24
            }
        }
    }

}
