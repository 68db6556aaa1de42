/*
 * Serializable envelope that pairs an already serialized log message with its tag.
 */
package com.torsavex.beetle.mp.aol.glog;

import java.io.Serializable;

public class GUploadLogModel implements Serializable {
    public String msg;
    public String tag;

    public GUploadLogModel() {
    }
}
