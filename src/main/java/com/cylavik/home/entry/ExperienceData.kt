/*
 * Serializable survey model: a titled list of questions, each wrapped in a QuestionListModel and
 * offering scoring options. An option can carry an UnsatisfiedModel follow-up with its own
 * question, label choices and submit text.
 */
package com.cylavik.home.entry

import java.io.Serializable

class ExperienceData : Serializable {
    var title: String? = null
    var questionList: List<QuestionListModel>? = null

    class QuestionListModel : Serializable {
        var question: QuestionModel? = null
    }

    class QuestionModel : Serializable {
        var id = 0
        var question: String? = null
        var scoring: List<ScoringModel>? = null
    }

    class ScoringModel : Serializable {
        var icon: String? = null
        var activeIcon: String? = null
        var label: String? = null
        var score = 0
        var unsatisfied: UnsatisfiedModel? = null
        /**
         * Nullable but starts as false, so an option reads as unchecked unless deserialization or
         * the UI sets it.
         */
        var isChecked: Boolean? = false
    }

    class UnsatisfiedModel : Serializable {
        var id = 0
        var type: String? = null
        var question: String? = null
        var ulabel: List<String>? = null
        var submitText: String? = null
        var ulabelModel: List<UlabelModel>? = null
    }

    class UlabelModel : Serializable {
        var text: String? = null
        var isChecked: Boolean? = false
    }

    companion object {
        /**
         * Single-choice and multiple-choice type names.
         */
        const val TYPE_RADIO = "radio" //单选
        const val TYPE_CHECKBOX = "checkbox" //复选
    }
}
