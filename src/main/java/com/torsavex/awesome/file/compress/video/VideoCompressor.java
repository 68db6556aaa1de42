package com.torsavex.awesome.file.compress.video;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频压缩. No transcoder is bundled, so each existing video is handed on unchanged; paths that are
 * empty or name no file are dropped.
 */
public class VideoCompressor implements InterfVideoCompress {

    @Override
    public List<String> compress(Context context, List<String> srcVideos) {
        List<String> result = new ArrayList<>();
        if (srcVideos == null) {
            return result;
        }
        for (String path : srcVideos) {
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                result.add(path);
            }
        }
        return result;
    }
}
