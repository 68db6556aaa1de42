/*
 * Serializable holder of text, title, URL and a tracking string for a shortcut action.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import java.io.Serializable;

public class ImShortcutActionParamModel implements Serializable {
    public String text;
    public String tk_p_mti;
    public String title;
    public String url;

}
