package com.oblalor.android.network.model;

/**
 * description: 询价 Model body
 */
public class InquiryPriceModel {
    /**
     * Plain fields with no annotation, so the JSON keys must match these names exactly.
     */
    public String title;
    public String message;
}
