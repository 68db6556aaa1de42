package com.torsavex.cylavik.bl.content.rtc.model;

import java.io.Serializable;

/**
 * One answer of a confirm-car question; hasContent answers take free text up to maxLength.
 */
public class ConfirmAnswerModel implements Serializable {

    public long id;

    public String title;

    public boolean hasContent;

    public int maxLength;

    public String inputText;

    public String hint;

    public boolean isAnswernChoosed;
    /**
     * Text shown in the content box before the user types.
     */
    public String defaultContent;
    public String desc;
}
