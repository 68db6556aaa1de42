package com.ss.avframework.live.filter.video.effect;

/**
 * Request provider handed to the effect SDK's license wrapper; the wrapper makes its license
 * requests through it.
 */
class CVEffectHttpRequestProvider {
}
