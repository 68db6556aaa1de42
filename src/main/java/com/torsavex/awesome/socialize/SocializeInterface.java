/*
 * Empty interface with no methods, so it declares no contract.
 */
package com.torsavex.awesome.socialize;

public interface SocializeInterface {
}
