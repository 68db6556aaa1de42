/*
 * Defines the callback that receives capture errors and events, each tagged with a CodeType.
 * Errors carry an Exception and events carry an info string, and both pass a return code and a
 * reason code alongside.
 */
package com.ss.avframework.livestreamv2.modularization.effectcapturer;

public interface IEffectCaptureObserver {

    /**
     * Non-negative keys mark lifecycle and first-frame events; the two negative keys mark capture
     * and effect errors.
     */
    enum CodeType {
        kEventVideoCaptureStarting(0, "kEventVideoCaptureStarting"),
        kEventVideoCaptureStarted(1, "kEventVideoCaptureStarted"),
        kEventVideoCaptureStopping(2, "kEventVideoCaptureStopping"),
        kEventVideoCaptureStopped(3, "kEventVideoCaptureStopped"),
        kEventVideoCaptureFirstFrame(4, "kEventVideoCaptureFirstFrame"),
        kEventVideoFirstRender(5, "kEventVideoFirstRender"),
        kEventVideoSwitchCapture(6, "kEventVideoSwitchCapture"),
        kEventAudioFirstRender(7, "kEventAudioFirstRender"),
        kEventVideoCaptureError(-1, "kEventVideoCaptureError"),
        kEventVideoEffectError(-2, "kEventVideoEffectError");

        private int mKey;
        private String mName;

        CodeType(int key, String name) {
            mKey = key;
            mName = name;
        }

        /**
         * Prints both the key and the name, for example CodeType{mKey=1,
         * mName='kEventVideoCaptureStarted'}.
         */
        @Override
        public String toString() {
            return "CodeType{" +
                    "mKey=" + mKey +
                    ", mName='" + mName + '\'' +
                    '}';
        }
    }


    void onEffectCaptureError(IEffectCapturer capturer, CodeType type, int ret, int why, Exception e);

    void onEffectCaptureInfo(IEffectCapturer capturer, CodeType type, int ret, int why, String info);

}
