/*
 * Empty subclass of the Getui SDK PushService; all behaviour comes from the parent.
 */
package com.torsavex.awesome.push.service;

import com.igexin.sdk.PushService;

@SuppressWarnings("unused")
public class GetuiService extends PushService {

}
