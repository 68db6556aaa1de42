/*
 * Declares an empty interface with no methods or constants, so implementing it adds no
 * obligations.
 */
package com.cylavik.h5;

public interface IWebViewDescriptor {
}
