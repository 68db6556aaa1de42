/*
 * Runs a video compression on a background thread through the VideoController singleton and relays
 * its lifecycle to an optional listener. onStart fires before the work and progress is published
 * from the worker to the main thread. Success or failure follows, based on compressVideo's Boolean
 * result.
 */
package com.torsavex.awesome.file.compress.video;

import android.os.AsyncTask;

import com.torsavex.awesome.file.compress.IFileCompress;
import com.torsavex.awesome.file.compress.OnCompressedListener;

public class AsyncCompressTask extends AsyncTask<String, Float, Boolean> {
    private OnCompressedListener listener;
    private String outputPath;
    private Quality quality;

    public AsyncCompressTask(Quality quality, OnCompressedListener listener) {
        this.quality = quality;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(String... args) {
        // Expects execute(source, output); fewer than two arguments throws
        // ArrayIndexOutOfBoundsException. The output path is kept for the result callbacks.
        outputPath = args[1];
        return VideoController.getInstance().compressVideo(args[0], args[1], quality, new OnProgressListener() {
            @Override
            public void onProgress(float percent) {
                publishProgress(percent);
            }
        });
    }

    @Override
    protected void onPostExecute(Boolean isComplete) {
        super.onPostExecute(isComplete);
        if (null != listener) {
            if (isComplete) {
                listener.onSuccess(outputPath);
            } else {
                // Failure carries the shared error code -1 and names the output path.
                listener.onFail(IFileCompress.DEFAULT_ERROR_CODE, "Compress the " + outputPath + " file failed, please try.");
            }
        }
    }

    @Override
    protected void onProgressUpdate(Float... values) {
        super.onProgressUpdate(values);
        if (null != listener) {
            // Only the first value of each published batch is forwarded.
            listener.onProgress(values[0]);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (null != listener) {
            listener.onStart();
        }
    }
}
