// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: a fetched video model; never created here.
package com.ss.ttvideoengine.model;

public class VideoModel {
}
