/*
 * Dagger module with no bindings; the private constructor prevents instances.
 */
package com.torsavex.cylavik.bl.content.rtc;

@dagger.Module
public abstract class RtcRtcAPIRepositoryModule {

    private RtcRtcAPIRepositoryModule() {
    }
}
