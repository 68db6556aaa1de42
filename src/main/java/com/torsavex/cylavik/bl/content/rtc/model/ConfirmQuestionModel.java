/*
 * Plain model of one question that the server sends. isMulti treats only the exact value 1 as
 * multiple choice, and clearAnswerChoosed resets the chosen flag of every non-null answer in
 * place.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import java.io.Serializable;
import java.util.List;

/**
 * One confirm-car question with its answers; multiChoice 1 allows several answers.
 */
public class ConfirmQuestionModel implements Serializable {

    public long id;

    public String title;

    public int multiChoice;

    public List<ConfirmAnswerModel> answers;

    public boolean isQuestionChoosed;
    public String desc;

    public String nextButton;

    public String nextAction;

    public String cancelButton;

    public Object submitTrackingInfo;

    public boolean isMulti() {
        // Any value other than 1, including 0 or 2, means single choice.
        return multiChoice == 1;
    }

    public void clearAnswerChoosed() {
        // A question without an answer list has nothing to reset.
        if (answers == null) {
            return;
        }
        for (ConfirmAnswerModel answer : answers) {
            // Null entries in the list are skipped rather than failing the loop.
            if (answer != null) {
                answer.isAnswernChoosed = false;
            }
        }
    }
}
