/*
 * Contract for submitting sessions for a Response2, optionally bounded by a timeout and unit, plus
 * start, stop and running checks.
 */
package com.newland.mtypex.connection;

import com.newland.mtypex.protocol.Response2;
import com.newland.mtypex.protocol.Session;

import java.util.concurrent.TimeUnit;

public interface Dispatcher {
    
	Response2 submit(Session request);
	
	Response2 submitWithTimeout(Session request,long timeout,TimeUnit timeUnit);
	
    void start();

    void stop();

    boolean isRunning();
}
