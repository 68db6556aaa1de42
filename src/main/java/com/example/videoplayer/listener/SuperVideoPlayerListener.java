package com.example.videoplayer.listener;

import android.view.View;

/**
 * Events of the video player views (StandardGZSuperVideoView, LiveVideoPlayerView). Every
 * method has an empty default, so a page overrides only the events it needs. Times are
 * milliseconds unless noted.
 */
public interface SuperVideoPlayerListener {

    default void onStartClick(View view) {
    }

    default void onPlayClick(View view) {
    }

    default void a(View view) {
    }

    default void c() {
    }

    default void d() {
    }

    default void onPrepared() {
    }

    default void onPrepared(int durationMs) {
    }

    default void onFirstFrameRendered() {
    }

    default void onFirstPlayStart() {
    }

    default void onFirstPlayBegin() {
    }

    default void onPlayLoading() {
    }

    default void onCenterClick(View view) {
    }

    default void onPlayStart() {
    }

    default void onPlayBegin() {
    }

    default void onPlaying(boolean landScape) {
    }

    default void onPlayPause(boolean isByUser) {
    }

    default void onPause(boolean isManual) {
    }

    default void onPlayStop() {
    }

    default void onPlayEnd() {
    }

    default void onPlayComplete() {
    }

    default void onPlayFinish() {
    }

    default void onLoading() {
    }

    default void onLoadingEnd() {
    }

    default void onBuffering() {
    }

    default void onProgress(int progressMs) {
    }

    default void onProgressChanged(int progressMs) {
    }

    /**
     * Progress in percent.
     */
    default void onProgressUpdate(int percent) {
    }

    default void onDuration(int durationMs) {
    }

    default void onDurationChanged(int durationMs) {
    }

    default void onPlayableDuration(int playableDurationMs) {
    }

    default void onPlayableDurationChanged(int playableDurationMs) {
    }

    /**
     * The user moved the seek bar to this position.
     */
    default void onSeek(float timeMs) {
    }

    default void onFullScreenChanged(boolean isFullScreen) {
    }

    default void onControllerVisibilityChanged(boolean isFullScreen) {
    }

    default void onBottomViewToggle(boolean visible) {
    }

    default void onBottomViewVisibilityChanged(boolean visible) {
    }

    default void onNetDisconnect() {
    }

    default void onNetDisconnected() {
    }

    /**
     * A player error: the player's event code, a readable message and the url playing.
     */
    default void onError(int event, String message, String url) {
    }

    default void onStartPlay() {
    }

    default void onRenderingStart() {
    }

    default void onDurationReady(int durationMs) {
    }

    default void onPaused(boolean isForceClose) {
    }

    default void onPauseClicked(boolean isForceClose) {
    }

    default void onPlayPaused(boolean isPlaying) {
    }

    default void onStopped() {
    }

    default void onCompletion() {
    }

    default void onFullScreenChange(boolean full) {
    }

    default void onScreenOrientationChanged(boolean landscape) {
    }

    /**
     * Playback failed: the player's error code, a message (or the file) and the url.
     */
    default void onPlayError(int errorCode, String message, String url) {
    }
}
