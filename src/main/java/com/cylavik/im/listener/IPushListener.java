/*
 * Declares an empty interface with no methods, so implementing it requires nothing.
 */
package com.cylavik.im.listener;

public interface IPushListener {
}
