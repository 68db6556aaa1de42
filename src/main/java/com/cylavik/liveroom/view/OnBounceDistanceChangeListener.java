package com.cylavik.liveroom.view;

/**
 * Callback for drag distances, vertical then horizontal, and the finger-up point.
 */
public interface OnBounceDistanceChangeListener {
    void onDistanceChange(int verticalDistance, int horizontalDistance);

    void onFingerUp(int x, int y);
}
