package com.torsavex.awesome.file.compress.video;

import android.content.Context;

import java.util.List;

public interface InterfVideoCompress {

    /**
     * Compresses the videos and returns the paths to upload, one for each source path, in order.
     */
    List<String> compress(Context context, List<String> srcVideos);
}
