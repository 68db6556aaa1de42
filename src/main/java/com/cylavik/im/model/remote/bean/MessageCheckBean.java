package com.cylavik.im.model.remote.bean;

/**
 * This is not Serializable, unlike its sibling beans. Gson fills the private fields by their
 * names, so renaming them changes the keys it expects.
 */
public class MessageCheckBean {

    private String checkMessage;
    private boolean checkResult;
    public String getCheckMessage() {
        return checkMessage;
    }
    public boolean isCheckResult() {
        return checkResult;
    }
    public void setCheckMessage(String checkMessage) {
        this.checkMessage = checkMessage;
    }
    public void setCheckResult(boolean checkResult) {
        this.checkResult = checkResult;
    }

}
