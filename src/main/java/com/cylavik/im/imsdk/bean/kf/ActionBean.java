/*
 * Holds the click action attached to a card or component: an int display type, an optional
 * built-in action described by the nested ActionTypeBean, and a free-form string carried along for
 * business jumps. Both classes are mutable holders whose getters return exactly what the setters
 * stored, and their toString methods nest, so printing an ActionBean also prints its sdkAction.
 */
package com.cylavik.im.imsdk.bean.kf;

public class ActionBean {
    /**
     * 展示的类型
     */
    private int openType;
    /**
     * SDK内置动作
     */
    private ActionTypeBean sdkAction;
    /**
     * 业务定制：跳转链接时携带的数据
     */
    private String businessAction;

    /**
     * Returns 0 when never set, because the field is a primitive int.
     */
    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public ActionTypeBean getSdkAction() {
        return sdkAction;
    }

    public void setSdkAction(ActionTypeBean sdkAction) {
        this.sdkAction = sdkAction;
    }

    public String getBusinessAction() {
        return businessAction;
    }

    public void setBusinessAction(String businessAction) {
        this.businessAction = businessAction;
    }

    @Override
    public String toString() {
        // A null sdkAction prints as null, while businessAction is wrapped in single quotes, so a
        // missing value prints as 'null'.
        return "ActionBean{" +
                "openType=" + openType +
                ", sdkAction=" + sdkAction +
                ", businessAction='" + businessAction + '\'' +
                '}';
    }

    /**
     * Static nested class, so it can be created without an ActionBean instance.
     */
    public static class ActionTypeBean {
        private String actionType;
        private String text;

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return "ActionTypeBean{" +
                    "actionType='" + actionType + '\'' +
                    ", text='" + text + '\'' +
                    '}';
        }
    }
}
