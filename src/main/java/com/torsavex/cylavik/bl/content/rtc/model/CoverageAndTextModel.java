package com.torsavex.cylavik.bl.content.rtc.model;

import java.io.Serializable;

/**
 * Texts and pictures that cover the video: the default picture, the camera-closed and
 * live-suspended titles and corner icons, and the clue page shown in the middle area.
 */
public class CoverageAndTextModel implements Serializable {

    public String liveDefaultImg;

    public int showLiveDefaultImg;

    public String cameraCloseTitle;

    public String liveSuspendTitle;

    public String topLeftCornerCameraCloseIcon;

    public String topLeftCornerCameraCloseTitle;

    public String topLeftCornerSuspendIcon;

    public String topLeftCornerSuspendTitle;

    public String showClueHtmlUrl;

    public int showClueH5;

    public String getCameraCloseTitle() {
        return cameraCloseTitle;
    }

    public String getLiveSuspendTitle() {
        return liveSuspendTitle;
    }
}
