/*
 * One recognized value: its text (empty by default), a probability and a check flag.
 */
package com.torsavex.awesome.ocr.model;

import java.io.Serializable;

public class ContentModel implements Serializable {
    public String content = "";
    public double probability;
    public boolean checkFlag;
}
