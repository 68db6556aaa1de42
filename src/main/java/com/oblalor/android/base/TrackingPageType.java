/*
 * Requires implementers to report the PageType that tags their page for tracking.
 */
package com.oblalor.android.base;

import com.oblalor.android.statistic.track.PageType;

public interface TrackingPageType {
    PageType getTrackingPageType();
}
