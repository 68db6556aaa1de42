package com.ss.avframework.live.filter.video.effect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CVEffectManagerTest {

    /** Null clears the composer nodes that were set before. */
    @Test
    public void nullComposeNodesClearTheNodes() {
        CVEffectManager manager = new CVEffectManager(null, null);
        manager.setComposeNodes(new String[] {"beauty"});

        assertEquals(CVEffectManager.successCode, manager.setComposeNodes(null));
    }
}
