/*
 * Checks that FaceRecognition.Config picks its key from the global EnvironmentConfig.environment,
 * switching that static field between ONLINE and TEST in one test.
 */
package com.torsavex.beetle.mp.cbl.face;

import static org.junit.Assert.assertEquals;

import com.torsavex.awesome.network.EnvironmentConfig;

import org.junit.After;
import org.junit.Test;

public class FaceRecognitionTest {

    /**
     * Read when the test instance is created, before the test changes the static field, so
     * restoreEnvironment leaves later tests the environment they began with.
     */
    private final EnvironmentConfig.Environment saved = EnvironmentConfig.environment;

    @After
    public void restoreEnvironment() {
        EnvironmentConfig.environment = saved;
    }

    /** Production checks with the production key, the test environment with the test key. */
    @Test
    public void eachEnvironmentGetsItsOwnKey() {
        FaceRecognition.Config config = new FaceRecognition.Config().setTestKey("test-key").setProdKey("prod-key");
        EnvironmentConfig.environment = EnvironmentConfig.Environment.ONLINE;
        assertEquals("prod-key", config.getCheckType());
        EnvironmentConfig.environment = EnvironmentConfig.Environment.TEST;
        assertEquals("test-key", config.getCheckType());
    }
}
