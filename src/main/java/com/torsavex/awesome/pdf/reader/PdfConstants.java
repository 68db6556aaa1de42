/*
 * Intent extra keys under which the PDF reader receives its URL and title.
 */
package com.torsavex.awesome.pdf.reader;

/**
 * 描述     PDF阅读器的常量
 */
public class PdfConstants {

    public static final String INTENT_KEY_URL = "intent_url";
    public static final String INTENT_KEY_TITLE = "intent_title";

}
