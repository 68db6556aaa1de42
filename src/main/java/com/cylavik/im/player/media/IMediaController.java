/*
 * Playback controls driven by a video view: it sets an anchor view and a MediaPlayerControl, then
 * shows, hides or enables the controls.
 */
package com.cylavik.im.player.media;

import android.view.View;
import android.widget.MediaController;

/**
 * Playback controls shown for a video view.
 */
public interface IMediaController {
    void hide();

    void showFor(int timeout);

    void setAnchorView(View view);

    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void setEnabled(boolean enabled);

    boolean isShowing();

    void show();
}
