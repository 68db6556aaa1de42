// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): the size of a first video
// frame, written from its caller VolcCustomVideoListener.
package com.ss.evrilix.engine.data;

public class VideoFrameInfo {

    public int width;
    public int height;
}
