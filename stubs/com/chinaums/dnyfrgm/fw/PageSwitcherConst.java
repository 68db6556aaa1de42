// Stand-in for the UMS payment plug-in (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.chinaums.dnyfrgm.fw;

/**
 * Constants of the plugin's page switching.
 */
public final class PageSwitcherConst {

    private PageSwitcherConst() {
    }

    /** Transition played when a page is opened; NONE opens it without animation. */
    public enum AnimType {
        NONE
    }
}
