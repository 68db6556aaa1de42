/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

public interface TabListener {
}
