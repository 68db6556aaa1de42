// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: an HLS master playlist; never created here.
package com.ss.ttvideoengine;

public class TTVideoEngineMasterPlaylist {
}
