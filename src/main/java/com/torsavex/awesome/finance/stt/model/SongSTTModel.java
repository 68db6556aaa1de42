package com.torsavex.awesome.finance.stt.model;

/**
 * Speech-to-text response: code 0 means success, and data.result then holds the recognised text.
 */
public class SongSTTModel {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String result;

        public String getResult() {
            return result;
        }
    }
}
