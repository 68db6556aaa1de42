package com.torsavex.cylavik.bl.content.feed;

import com.torsavex.cylavik.bl.content.feed.view.FeedVideoCardView;

/**
 * The video card's listener of a feed video page; it keeps the page it belongs to.
 */
class FeedVideoCardListener implements FeedVideoCardView.VideoCardListener {

    final FeedVideoFragment fragment;

    FeedVideoCardListener(FeedVideoFragment fragment) {
        this.fragment = fragment;
    }
}
