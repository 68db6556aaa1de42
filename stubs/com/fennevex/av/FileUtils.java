// Stand-in for the audio SDK's file helper, written from its callers SongAnalyzeHelper (clip and raw-stream logging:
// createFile(getDirectory("cylavik/audio_record"), buildFileName(bufferSize) + ".wav"), AQVideoRecordManager (the
// cached song's name comes from its URL alone) and StatisticTool (c() is the folder the dot records go to, d() + ".txt"
// a new record's name). Folders lie under external storage beside the caller's own "cylavik/..." folder and are made
// when missing: the folders and files come from the app's other copy of this helper
// (com.torsavex.awesome.finance.stt.FileUtils); the name forms follow it (date + "__" + number).
package com.fennevex.av;

import android.net.Uri;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    /** The folder relativePath under external storage, made when missing. */
    public static File getDirectory(String relativePath) {
        return com.torsavex.awesome.finance.stt.FileUtils.getExternalDir(relativePath);
    }

    /** The folder the analysed clips are saved to. */
    public static File getAudioDirectory() {
        return com.torsavex.awesome.finance.stt.FileUtils.getAudioPcmDir();
    }

    /** The file fileName in dir, created empty when missing (a failure is only printed). */
    public static File createFile(File dir, String fileName) {
        com.torsavex.awesome.finance.stt.FileUtils.ensureDirectory(dir);
        return com.torsavex.awesome.finance.stt.FileUtils.getOrCreateFile(dir, fileName);
    }

    /** A name for a new audio file: the current time, then "__" and the given number. */
    public static String buildFileName(int number) {
        return timestamp() + "__" + number;
    }

    /** The last path segment of url, or "" when it has none. */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        String name = Uri.parse(url).getLastPathSegment();
        return name == null ? "" : name;
    }

    /** The folder the dot (statistic) records are written to. */
    public static File c() {
        return com.torsavex.awesome.finance.stt.FileUtils.getDotDir();
    }

    /** A name for a new dot record: the current time. */
    public static String d() {
        return timestamp() + "__";
    }

    private static String timestamp() {
        return new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date());
    }
}
