// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): the pixel format of a video
// frame, written from its caller VolcVideoFrame (a GL_TEXTURE_2D texture).
package com.ss.evrilix.engine.data;

public enum VideoPixelFormat {
    TEXTURE_2D
}
