package com.torsavex.cylavik.bl.content.rtc.model;

import java.io.Serializable;

/**
 * The mic card at the bottom of the room: the icon for each mic state and its width in px@2x.
 */
public class LiveLookCardModel implements Serializable {

    public String openMicrophoneIcon;

    public int openMicrophoneIconWidth;

    public String closeMicrophoneIcon;

    public int closeMicrophoneIconWidth;

    public String forbidMicrophoneIcon;

    public int forbidMicrophoneIconWidth;

    /**
     * The forbidden icon wins; otherwise the open icon while on the mic and the closed one off it.
     */
    public String getShowIcon(boolean upMic, boolean forbidMic) {
        if (forbidMic) {
            return forbidMicrophoneIcon;
        }
        return upMic ? openMicrophoneIcon : closeMicrophoneIcon;
    }
}
