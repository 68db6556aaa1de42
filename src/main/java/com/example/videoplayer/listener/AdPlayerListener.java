/*
 * No-op ad player callbacks; subclasses override only the events they need.
 */
package com.example.videoplayer.listener;

public class AdPlayerListener {

  public void onPlayingChanged(boolean startShow) {

  }
  
  public void onPlayStart() {

  }

  public void onPause() {

  }

  public void onError(String url) {
    
  }
}
