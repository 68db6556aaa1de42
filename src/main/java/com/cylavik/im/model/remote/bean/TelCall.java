/*
 * Holds a single transfer number as text, set and read without checks, with a toString that quotes
 * it.
 */
package com.cylavik.im.model.remote.bean;

public class TelCall {
    // 中转号码
    private String transfer_num;

    public String getTransfer_num() {
        return transfer_num;
    }

    public void setTransfer_num(String transfer_num) {
        this.transfer_num = transfer_num;
    }

    @Override
    public String toString() {
        return "TelCall{" +
                "transfer_num='" + transfer_num + '\'' +
                '}';
    }
}
