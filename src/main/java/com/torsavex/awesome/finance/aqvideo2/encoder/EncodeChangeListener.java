/*
 * Callbacks for encoder events: muxer state changes and media warnings.
 */
package com.torsavex.awesome.finance.aqvideo2.encoder;

public interface EncodeChangeListener {

    void onMediaMuxerChangeListener(int state);

    void onMediaInfoListener(int warnType);

}
