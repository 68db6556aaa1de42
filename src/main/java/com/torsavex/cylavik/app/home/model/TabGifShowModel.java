/*
 * Serializable record of a tab id, an alias and a times value kept as a string.
 */
package com.torsavex.cylavik.app.home.model;

import java.io.Serializable;

public class TabGifShowModel implements Serializable {

    public String tabId;

    public String times;

    public String alias;
}
