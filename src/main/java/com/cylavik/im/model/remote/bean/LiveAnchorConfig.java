/*
 * Anchor-side live settings, each read from the JSON key of the same name.
 */
package com.cylavik.im.model.remote.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveAnchorConfig implements Serializable {

    @SerializedName("everyHTS")
    public int everyHTS;

    @SerializedName("initiativeFlag")
    public boolean initiativeFlag;

    /**
     * The field keeps the key's spelling heartBeatJobFag, so the annotation must change with any
     * rename on the wire.
     */
    @SerializedName("heartBeatJobFag")
    public boolean heartBeatJobFag;

    @SerializedName("frameRateSize")
    public int frameRateSize;

}
