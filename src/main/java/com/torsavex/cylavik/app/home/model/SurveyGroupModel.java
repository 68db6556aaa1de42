/*
 * Serializable survey submission: survey and version ids, device and city details, source fields,
 * a login flag and the list of answers.
 */
package com.torsavex.cylavik.app.home.model;

import java.io.Serializable;
import java.util.List;

public class SurveyGroupModel implements Serializable {

    public String clueSource;
    public String surveyId;
    public String versionId;
    public String did;
    public String deviceId;
    public String model;
    public String osv;
    public String sourceFrom;
    public boolean needLogin;
    public String cityId;

    public List<AnswerModel> answerList;

    /**
     * One answer entry: its text, extra text, title and type, all plain strings.
     */
    public static class AnswerModel implements Serializable {
        public String answer;
        public String answerExt;
        public String title;
        public String type;
    }
}
