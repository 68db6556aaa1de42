/*
 * Handler that sends one request signed 'C', 'D', 'P' or 'S' by splitting it into frames, turning
 * each frame into PCM samples, queuing them for playback and waiting on the controller's notify
 * queue for a reply. Each frame is retried up to maxResend extra times after a timeout or a
 * non-matching reply. Success posts message 0 to the event handler, followed by the reply payload
 * for 'C', 'S' and 'P'. Device absence, an exit notice or a write failure ends the send early.
 */
package com.dorsaza.robert.comm.control;

import android.os.Handler;
import android.os.Message;

import com.dorsaza.robert.comm.link.AudioControl;
import com.dorsaza.robert.comm.link.PacketBuilder;
import com.dorsaza.robert.comm.util.StringUtil;

public class SendHandler extends Handler
{
	private int maxResend;
	private short sendOffset;
	private boolean exiting;
	private PacketBuilder packetBuilder;
	private AudioControl frameEncoder;
	ControllerBase controller;

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		if (this.exiting)
		{
			Logger.getInstance().log("I-CCommController.txt", "SendHandler - mExit is true,return and loss all msgs");
			return;
		}
		byte[] data = (byte[]) msg.obj;
		// Only these four signatures are sent; a message with any other what value is ignored.
		if ((msg.what != 'C') && (msg.what != 'D') && (msg.what != 'P') && (msg.what != 'S'))
		{
			return;
		}
		byte signature = (byte) msg.what;
		// The encoder is reset, then setPriority gets the frame length and setVolume gets the
		// running sendOffset. After buildFrames, sendOffset becomes getVolume() plus 8, so the
		// next request starts from there.
		this.frameEncoder.reset();
		this.frameEncoder.setPriority(this.controller.settings.getFrameLength());
		this.frameEncoder.setVolume(this.sendOffset);
		int totalParts = this.packetBuilder.buildFrames(signature, data);
		this.sendOffset = ((short) (this.frameEncoder.getVolume() + 8));
		if (!this.controller.isDevicePresent())
		{
			Logger.getInstance().log("I-CCommController.txt", "SendHandler - Ready send but isDevicePresent = false,return");
			return;
		}
		Logger.getInstance().log("I-CCommController.txt", "ready clear NotifyQueue.");
		// Stale notices from earlier traffic are dropped, so a late reply is not taken as this
		// request's answer.
		this.controller.notifyQueue.clear();
		Logger.getInstance().log("I-CCommController.txt", "clear NotifyQueue complete.");
		byte[] respondData = null;
		int responseType;
		for (int frameNO = 0; frameNO < totalParts; frameNO++)
		{
			short[] samples = this.controller.modem.toPcm(this.packetBuilder.getFrame(frameNO).getPayload());
			// wait for the reply up to 2 s longer than the playback takes
			int waitOp = 2000 + this.controller.modem.getDurationMs(samples);
			Logger.getInstance().log("I-CCommController.txt", "SendHandler - sub frame data [" + frameNO + "]:" + StringUtil.toHexString(this.packetBuilder.getFrame(frameNO).getPayload(), true));
			int tryTimes = 0;
			while (true)
			{
				// Volume is forced to maximum and presence is rechecked before every attempt,
				// resends included.
				this.controller.initSysMediaVolume();
				if (!this.controller.isDevicePresent())
				{
					Logger.getInstance().log("I-CCommController.txt", "SendHandler - Sending but isDevicePresent = false,return");
					return;
				}
				Logger.getInstance().log("I-CCommController.txt", "ready play [" + frameNO + "]" + this.packetBuilder.getFrame(frameNO));
				this.controller.modem.enqueueRange(samples, signature, this.packetBuilder.getFrame(frameNO).getLength());
				Logger.getInstance().log("I-CCommController.txt", "play ok to queue");
				if ((signature == 'A') || (signature == 'N'))
					continue;
				// Blocks for up to waitOp ms; null means no notice arrived in time.
				NotifyMessage recEvent = (NotifyMessage) this.controller.notifyQueue.takeWithTimeout(waitOp);
				if (this.exiting)
				{
					Logger.getInstance().log("I-CCommController.txt", "SendHandler - mExit is true,return");
					return;
				}
				if (recEvent != null)
				{
					if (recEvent.getType() == 3)
					{
						Logger.getInstance().log("I-CCommController.txt", "SendHandler - HanoutNotify.REQ_EXIT");
						return;
					}
					if (recEvent.getType() == 0)
					{
						// A data frame succeeds on an 'A' reply whose sequence equals the frame
						// length plus one, cast to short; for example, a frame length of 20 needs
						// sequence 21. Other signatures succeed when the reply code equals the
						// signature, and their reply data is kept for the final event.
						if ((signature == 'D') && (recEvent.getCode() == 'A') && (recEvent.getSequence() == (short) (this.packetBuilder.getFrame(frameNO).getLength() + 1))
								|| ((signature != 'D') && (signature == recEvent.getCode())))
						{
							if ((signature == 'D') && (recEvent.getCode() == 'A'))
							{
								Logger.getInstance().log("I-CCommController.txt", "SendHandler - HanoutNotify.REQ_SUCC recv ACK");
							} else
							{
								respondData = recEvent.getData();
								Logger.getInstance().log("I-CCommController.txt", "SendHandler - HanoutNotify.REQ_SUCC recv " + signature);
							}
							break;
						}
						// On the last data frame, a 'D' or 'M' reply also ends the wait.
						if ((signature == 'D') && ((recEvent.getCode() == 'D') || (recEvent.getCode() == 'M')) && (totalParts - frameNO <= 1))
						{
							Logger.getInstance().log("I-CCommController.txt", "SendHandler - HanoutNotify.REQ_SUCC recv D/M " + recEvent.getCode());
							break;
						}
					}
					else
					{
						// Type 1 aborts at once with event 6 and arg -3; any other non-zero type
						// counts as a failed attempt.
						if (recEvent.getType() == 1)
						{
							this.controller.eventHandler.obtainMessage(6, -3, 0, "AudioTrack write data fail.").sendToTarget();
							Logger.getInstance().log("I-CCommController.txt", "SendHandler - HanoutNotify.REQ_WRITE_FAIL");
							return;
						}
						Logger.getInstance().log("I-CCommController.txt", "SendHandler - HanoutNotify.FAIL");
					}
				} else
				{
					if (this.exiting)
					{
						Logger.getInstance().log("I-CCommController.txt", "SendHandler - mHandoutNotifyQueue.decrease null but mExit = true");
						return;
					}
					Logger.getInstance().log("I-CCommController.txt", "SendHandler - mHandoutNotifyQueue.decrease null but mExit = false");
				}
				// Each timeout or unmatched reply uses one try, so with maxResend 2 a frame is
				// played at most three times. When the tries run out, event 6 carries -2 for a
				// timeout or -1 for a wrong reply.
				tryTimes++;
				if (tryTimes <= this.maxResend)
				{
					Logger.getInstance().log("I-CCommController.txt", "SendHandler - resend - " + tryTimes);
				}
				else
				{
					if (recEvent == null)
					{
						Logger.getInstance().log("I-CCommController.txt", "SendHandler - resend max times - timeout");
						this.controller.eventHandler.obtainMessage(6, -2, 0, "Wait ack of sended sub data timeout.").sendToTarget();
					}
					else
					{
						Logger.getInstance().log("I-CCommController.txt", "SendHandler - resend max times - ACK ERROR");
						this.controller.eventHandler.obtainMessage(6, -1, 0, "Deal with ACK of sended sub data wrong.").sendToTarget();
					}
					return;
				}
			}

		}

		// Once all frames are answered, event 0 with the signature goes out first. 'D' stops
		// there, while 'C', 'S' and 'P' also post types 3, 4 and 1 with the last kept reply
		// payload, which is null if none was stored.
		this.controller.eventHandler.obtainMessage(0, signature, 0).sendToTarget();
		switch (signature)
		{
		case 'C':
			responseType = 3;
			break;
		case 'S':
			responseType = 4;
			break;
		case 'P':
			responseType = 1;
			break;
		default:
			return;
		}
		this.controller.eventHandler.obtainMessage(responseType, respondData).sendToTarget();
		Logger.getInstance().log("I-CCommController.txt", "SendHandler - send to ListenHandler - " + responseType);
	}
}
