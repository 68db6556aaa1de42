// Stand-in for the UMS payment plug-in (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.chinaums.dnyfrgm.fw;

/**
 * A page of the plugin as its page config declares it: the fragment class that shows it, screen
 * orientation and whether it shows the header.
 */
public class FragmentPageBean {

    private String className;
    private String orientation;
    private boolean hasHeader;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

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
