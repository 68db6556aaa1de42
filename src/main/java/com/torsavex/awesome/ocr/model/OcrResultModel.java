/*
 * Bundles an image URL, access settings and key pair with a result string and an integer OCR type.
 */
package com.torsavex.awesome.ocr.model;

import java.io.Serializable;

/**
 * 识别结果实体
 */
public class OcrResultModel implements Serializable {
    public String imgUrl = "";
    public String acl = "";
    public String accessKey = "";
    public String secertKey = "";
    public String result;
    public int ocrType;
}
