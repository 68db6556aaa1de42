/*
 * Holds a recording width and height in pixels and a frame rate in frames per second, all 0 until
 * set.
 */
package com.torsavex.awesome.finance.aqvideo.utils;

public class VideoSize {

  public int width;
  public int height;
  public int frameRate;

  @Override
  public String toString() {
    return "VideoSize{" +
            "width=" + width +
            ", height=" + height +
            ", frameRate=" + frameRate +
            '}';
  }
}
