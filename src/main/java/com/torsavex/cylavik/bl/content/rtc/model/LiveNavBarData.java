package com.torsavex.cylavik.bl.content.rtc.model;

import java.io.Serializable;
import java.util.List;

/**
 * All tabs of the room navigation bar.
 */
public class LiveNavBarData implements Serializable {

    public List<LiveNavBarModel> nodeList;
}
