package com.chinaums.dnyfrgm.fw;

/**
 * A page of the plugin as its page config declares it: screen orientation and whether it shows
 * the header.
 */
public class FragmentPageBean {

    private String orientation;
    private boolean hasHeader;

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public boolean getHasHeader() {
        return hasHeader;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }
}
