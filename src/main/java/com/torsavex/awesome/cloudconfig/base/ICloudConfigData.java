/*
 * Declares one lookup that returns a configuration value, as a string, for a key.
 */
package com.torsavex.awesome.cloudconfig.base;

public interface ICloudConfigData {

    public String getConfig(String keyConfig);

}
