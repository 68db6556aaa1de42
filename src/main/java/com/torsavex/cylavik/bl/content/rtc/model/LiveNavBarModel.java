package com.torsavex.cylavik.bl.content.rtc.model;

import java.io.Serializable;

/**
 * One tab of the room navigation bar.
 */
public class LiveNavBarModel implements Serializable {

    public String name;

    public String key;
}
