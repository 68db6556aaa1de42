/*
 * Holds two byte arrays given at construction and returns them unchanged through the two getters.
 */
package com.newland.mtype.module.common.security;

public class AuthorizeDeviceResponse {
    byte[] first;
    byte[] second;
    
	public AuthorizeDeviceResponse(byte[] first, byte[] second) {
		this.first = first;
		this.second = second;
	}

	public byte[] getSecond() {
		return second;
	}

	public byte[] getFirst() {
		return first;
	}
}
