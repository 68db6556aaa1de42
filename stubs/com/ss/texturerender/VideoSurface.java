// Stand-in for the ByteDance texture renderer: the engine's render surface type; never created here.
package com.ss.texturerender;

public class VideoSurface {
}
