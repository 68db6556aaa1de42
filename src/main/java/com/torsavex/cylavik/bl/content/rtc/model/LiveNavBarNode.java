package com.torsavex.cylavik.bl.content.rtc.model;

import java.io.Serializable;

/**
 * The navigation tab that an H5 page asks the room to select.
 */
public class LiveNavBarNode implements Serializable {

    public LiveNavBarModel node;
}
