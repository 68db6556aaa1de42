/*
 * Mutable holder for one style record: two int identifiers, a name, a text value and an untyped
 * extra payload. Each field is read and written through a plain getter and setter with no checks,
 * and toString prints all five fields.
 */
package com.cylavik.im.model.remote.bean;

public class StyleInfo {
    private int styleId;
    private int templateId;
    private String styleName;
    private String styleValue;
    /**
     * Declared as Object, so whatever is stored keeps its runtime type; callers must cast it, and
     * toString prints it through its own toString, or as null.
     */
    private Object styleInfo;

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getStyleValue() {
        return styleValue;
    }

    public void setStyleValue(String styleValue) {
        this.styleValue = styleValue;
    }

    public Object getStyleInfo() {
        return styleInfo;
    }

    public void setStyleInfo(Object styleInfo) {
        this.styleInfo = styleInfo;
    }

    @Override
    public String toString() {
        return "StyleInfo{" +
                "styleId=" + styleId +
                ", templateId=" + templateId +
                ", styleName='" + styleName + '\'' +
                ", styleValue='" + styleValue + '\'' +
                ", styleInfo=" + styleInfo +
                '}';
    }
}
