/*
 * Serializable survey model: an integer show flag and a list of pages, each with a title, type,
 * row limit and options carrying a checked state.
 */
package com.cylavik.home.entry

import java.io.Serializable

class SurveyData : Serializable{

    var willShow: Int = 0
    var pages: MutableList<SurveyPageData>? = null
    companion object {
        /**
         * Type strings for survey pages; nothing here checks that a page's type holds one of them.
         */
        const val TYPE_CHECKBOX = "checkbox"
        const val TYPE_RADIO = "radio"
    }

    class SurveyPageData : Serializable {
        var id: String? = null
        var options: MutableList<PageOptionData>? = null
        var title: String? = null
        var maxRow: Int = 0
        var type: String? = null
    }

    class PageOptionData : Serializable {
        var isChecked: Boolean? = false
        var text: String? = null
        var id: String? = null;
    }

}
