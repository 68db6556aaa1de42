/*
 * Route path constants for AI pages; the private constructor throws, so the class never has
 * instances.
 */
package com.torsavex.beetle.mp.bsal.api.router;

/**
 * ai开放
 *
 */

public class AIRouter implements IRouter {
    public static final String PATH_AI_TEST_PAGE = "/ai/aiTest";
    public static final String PATH_AI_VOICE_INPUT = "/ai/voice_input";

    private AIRouter() {
        throw new IllegalStateException("Utility class");
    }
}
