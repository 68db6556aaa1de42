/*
 * Immutable notice passed through the notify queue to SendHandler: the type marks a reply (0), a
 * write failure (1) or an exit (3), alongside a reply code, a sequence number and an optional
 * payload.
 */
package com.dorsaza.robert.comm.control;

public class NotifyMessage
{
	final ControllerBase controller;
	private int sequence = 0;
	private int code = 0;
	private int type = 3;
	private byte[] data = null;

	public NotifyMessage( ControllerBase controller, int _type, int _code, int _sequence,
			byte[] _data ) {
		this.controller = controller;
		this.type = _type;
		this.code = _code;
		this.sequence = _sequence;
		this.data = _data;
	}

	public int getSequence()
	{
		return this.sequence;
	}

	public byte[] getData()
	{
		return this.data;
	}

	public int getType()
	{
		return this.type;
	}

	public int getCode()
	{
		return this.code;
	}
}
