// Stand-in for the Google VR SDK (com.google.vr:sdk-panowidget, not on Maven Central): the
// callbacks a VrPanoramaView reports to; all do nothing unless overridden.
package com.google.vr.sdk.widgets.pano;

public abstract class VrPanoramaEventListener {

    public void onLoadSuccess() {
    }

    public void onLoadError(String errorMessage) {
    }

    public void onClick() {
    }

    public void onDisplayModeChanged(int newDisplayMode) {
    }
}
