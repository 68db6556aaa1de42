/*
 * Data holder for a card with a title component, a bottom image component, a list of LineBean rows
 * and an action. Each LineBean pairs a left-text component with a right-text component. Accessors
 * store and return references unchanged, so any field may be null.
 */
package com.cylavik.im.imsdk.bean.kf;

import java.util.List;

public class Template9MsgBean {
    private ComponentBean title;
    private ComponentBean bottomImg;
    /**
     * Rows are kept as given, in the order of the caller's list.
     */
    private List<LineBean> list;
    private ActionBean action;

    public ComponentBean getTitle() {
        return title;
    }

    public void setTitle(ComponentBean title) {
        this.title = title;
    }

    public ComponentBean getBottomImg() {
        return bottomImg;
    }

    public void setBottomImg(ComponentBean bottomImg) {
        this.bottomImg = bottomImg;
    }

    public List<LineBean> getList() {
        return list;
    }

    public void setList(List<LineBean> list) {
        this.list = list;
    }

    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "Template9MsgBean{" +
                "title=" + title +
                ", bottomImg=" + bottomImg +
                ", list=" + list +
                '}';
    }

    /**
     * As a non-static inner class, creating one with new needs an enclosing Template9MsgBean; its
     * two fields are package-private, so code in this package can reach them without the
     * accessors.
     */
    public class LineBean {
        ComponentBean leftText;
        ComponentBean rightText;

        public ComponentBean getLeftText() {
            return leftText;
        }

        public void setLeftText(ComponentBean leftText) {
            this.leftText = leftText;
        }

        public ComponentBean getRightText() {
            return rightText;
        }

        public void setRightText(ComponentBean rightText) {
            this.rightText = rightText;
        }

        @Override
        public String toString() {
            return "LineBean{" +
                    "leftText=" + leftText +
                    ", rightText=" + rightText +
                    '}';
        }
    }
}
