/*
 * Process-wide static state shared by the recording encoder: lifecycle flags for the surface, the
 * encoder, audio and video stop, and whether recording started, plus the muxer track indices, the
 * scale-mode codes and the muxer start/stop codes. Every field is a plain static with no locking,
 * so all threads read and write the same single copy.
 */
package tech.cylavik.com.aqvideoV3record.encoder;

public class EncodeConfig {

    public static boolean isClipAudioData = false;


    public static boolean surfaceChange = false;
    public static boolean surfaceCreate = false;

    public static boolean encodeStart = false;
    public static boolean audioStop = false;
    public static boolean videoStop = false;

    public static boolean isStartRecord = false;


    /**
     * Track indices start at 0, the Java default for static ints, until code assigns them.
     */
    public static int videoTrackIndex;
    public static int audioTrackIndex;


    public static final int NOT_SCALE = 0;
    public static final int LARGE_SCALE = 1;
    public static final int LITTLE_SCALE = 2;

    public static final int MUXER_START = 1;
    public static final int MUXER_STOP = 2;


}
