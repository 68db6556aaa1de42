/*
 * Event object with no fields, so its type alone is the message.
 */
package com.torsavex.cylavik.bls.common.event;

public class CloseLiveWaitEvent {
}
