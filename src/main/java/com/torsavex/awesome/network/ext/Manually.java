/*
 * Implementing types answer true or false for a given string.
 */
package com.torsavex.awesome.network.ext;

/**
 * <p><code>拥有校验特殊规则</code></p>
 */
public interface Manually {

  boolean manually(String data);
}
