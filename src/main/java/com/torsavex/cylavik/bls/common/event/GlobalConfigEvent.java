/*
 * Event object with no fields, so its type alone is the signal.
 */
package com.torsavex.cylavik.bls.common.event;

public class GlobalConfigEvent {
}
