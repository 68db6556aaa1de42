/*
 * Field-less marker; only its type distinguishes it from other messages.
 */
package com.torsavex.cylavik.bls.common.event;

public class DialogActivityDismissEvent {
}
