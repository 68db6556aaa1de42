/*
 * Records a time per integer scene, reads it back, and reports JZD performance.
 */
package com.oblalor.android.haoche_c.ui.main;

public interface JZDTimeRecorder {
    void setSceneTime(int scene);

    long getTime(int scene);

    void trackJZDPerform();
}
