package com.oblalor.android.network.model.liveroom;

/**
 * One page of the anchor ranking (live/rankList). No page reads its fields yet, so none are
 * mapped.
 */
public class LiveAnchorListModel {
}
