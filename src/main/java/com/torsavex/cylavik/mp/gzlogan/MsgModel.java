/*
 * Outer JSON envelope that pairs an already serialized message with its tag.
 */
package com.torsavex.cylavik.mp.gzlogan;

import java.io.Serializable;

public class MsgModel implements Serializable {
    public String msg;
    public String tag;
}
