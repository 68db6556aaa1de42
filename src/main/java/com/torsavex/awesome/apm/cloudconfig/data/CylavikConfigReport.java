/*
 * Upload defaults, used when report keys are absent; expireTime equals three days in milliseconds.
 */
package com.torsavex.awesome.apm.cloudconfig.data;

public class CylavikConfigReport {

    public int strategy = 1;
    public long uploadInterval = 30;
    public boolean onlyWifi = false;
    public long expireTime = 3 * 24 * 60 * 60 * 1000L;
    public boolean dropCacheOnStart = false;
}
