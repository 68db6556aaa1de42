/*
 * Declares no fields or methods; nothing in it runs.
 */
package com.torsavex.awesome.network.ext;

public class HostService {
}
