/*
 * EMV module plus a static helper that joins the encoded form of each tag into one byte array.
 * QpbocModuleImpl uses this helper to build its transaction context when its class loads.
 */
package com.newland.me.emv;

import com.newland.mtype.DeviceRTException;
import com.newland.mtype.module.common.emv.EmvModule;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.b_2;
import com.newland.mtypex.d.a.a.a;
import com.newland.mtypex.d_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Set;

public class EmvModuleImpl extends d_2 implements EmvModule {

	private static final a isoHelper = ISOUtils.b();

	public EmvModuleImpl(b_2 connection) {
		super(connection);
	}

	/**
	 * Writes each tag's encoding in the set's iteration order, so an empty set yields an empty
	 * array.
	 */
	static byte[] buildTagBytes(Set<Integer> tags) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		for(Integer tag : tags){
			byte[] tagBytes = ISOUtils.a(tag.intValue(), true);
			try {
				baos.write(tagBytes);
			} catch (IOException e) {
				// The catch is needed because write(byte[]) is declared to throw IOException, and
				// any such failure surfaces with code -100.
				throw new DeviceRTException(-100, "init trans context required tag failed!");
			}
		}
		return baos.toByteArray();
	}
}
