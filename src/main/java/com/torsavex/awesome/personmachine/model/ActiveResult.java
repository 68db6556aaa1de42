/*
 * Carries a run's outcome to onResult: result is a LibConfig code, message its description from
 * LibConfig.RESULT, data the raw result or error text, and response the parsed captcha result when
 * no server check is made.
 */
package com.torsavex.awesome.personmachine.model;

import java.io.Serializable;

public class ActiveResult implements Serializable {

    public int result;
    public String message;
    public String data;
    /**
     * The four-argument constructor is the one that sets it; the others leave it null.
     */
    public CaptchaResponse response;

    public ActiveResult(int result) {
        this.result = result;
    }

    public void setData(String data) {
        this.data = data;
    }

    public ActiveResult(int result, String message) {
        this.result = result;
        this.message = message;
    }

    public ActiveResult(int result, String message, String data) {
        this.result = result;
        this.message = message;
        this.data = data;
    }

    public ActiveResult(int result, String message, String data, CaptchaResponse response) {
        this.result = result;
        this.message = message;
        this.data = data;
        this.response = response;
    }

    /**
     * response is left out of the text form.
     */
    @Override
    public String toString() {
        return "ActiveResult{" +
                "result=" + result +
                ", message='" + message + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
