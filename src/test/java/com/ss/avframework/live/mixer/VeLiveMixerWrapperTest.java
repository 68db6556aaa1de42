package com.ss.avframework.live.mixer;

import org.junit.Test;

public class VeLiveMixerWrapperTest {

    /** The dummy wrapper, which has no bundle, ignores a mixer parameter update instead of crashing. */
    @Test
    public void dummyIgnoresAMixerParameterUpdate() {
        new VeLiveMixerWrapper.Dummy(null, null).updateMixerParameter(true);
    }
}
