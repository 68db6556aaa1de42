/*
 * Reply for the question list, nested two levels deep: the top-level data holds a QuestionModel
 * whose own data is the list of questions, each with plain text, an HTML form and an audio
 * address. A caller must null-check both levels before reading the list.
 */
package com.torsavex.awesome.finance.aqvideo.model;

import java.util.List;

/**
 * description: 题单model
 * <p>
 */

public class QuestionListModel extends BaseApiModel {

    private QuestionModel data;

    public QuestionModel getData() {
        return data;
    }

    public void setData(QuestionModel data) {
        this.data = data;
    }

    public static class QuestionModel {

        /**
         * Named data as well, so the question list sits at data.data in the reply.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String content;
            private String htmlContent;
            private String audioUrl;

            public String getContent() {
                return content;
            }

            public String getHtmlContent() {
                return htmlContent;
            }

            public String getAudioUrl() {
                return audioUrl;
            }
        }
    }
}
