/*
 * Marker interface implemented by BaseProtocol; it declares no methods.
 */
package com.mobile.base.http;

public interface IParseFormJSON {
}
