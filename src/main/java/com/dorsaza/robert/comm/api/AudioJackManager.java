/*
 * Runs request/reply exchanges over the headset jack through AudioJackDriver and turns its events
 * into CommunicationCallBack calls. openWithParam opens the driver with retries and performs a
 * handshake, then blocks on lock until onOpenSuccess or onError wakes it. sendInternal sends one
 * concatenated frame, enters STATE_SENDING and starts a timeout timer. The listener callbacks move
 * the state and post results to a CallbackHandler running on its own HandlerThread, buffering
 * anything that arrives before the send finishes. All exchange state is guarded by lock; in duplex
 * mode events are accepted in every state except closing and closed.
 */
package com.dorsaza.robert.comm.api;

import android.content.Context;
import android.media.AudioManager;
import android.os.HandlerThread;

import com.dorsaza.robert.comm.adapter.CommParameter;
import com.dorsaza.robert.comm.adapter.CommParameter$CommParamType;
import com.dorsaza.robert.comm.adapter.CommunicationListener;
import com.dorsaza.robert.comm.control.AudioJackDriver;
import com.dorsaza.robert.comm.control.DriverListener;
import com.dorsaza.robert.comm.control.Logger;
import com.dorsaza.robert.comm.setting.AudioCommParam;
import com.dorsaza.robert.comm.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AudioJackManager extends CommunicationManagerBase implements
		CommunicationListener, DriverListener {

	AudioJackDriver audioDriver;
	CommunicationManagerBase$CommunicationMode mode;
	ExchangeState state;
	/**
	 * Monitor guarding state, opened, waiting, both buffers and the timer; waitForResponse waits
	 * on it, so callbacks can take it during that wait.
	 */
	Object lock;
	CallbackHandler callbackHandler;
	private HandlerThread callbackThread;
	CommunicationCallBack callback;
	/**
	 * Set true only by onOpenSuccess during STATE_OPENING, and cleared by release and by a
	 * no-device error.
	 */
	private boolean opened;
	private Context context;
	private Timer exchangeTimer;
	private boolean waiting;
	
	/**
	 * Progress messages that arrive while still sending; onSendOk posts them in arrival order,
	 * then clears the list.
	 */
	private List<byte[]> messageList = new ArrayList<byte[]>();
	/**
	 * Holds at most one reply, because onDataReceived clears it before adding.
	 */
	private List<byte[]> dataList = new ArrayList<byte[]>();

	/**
	 * Codes returned directly by open and send. Several share values: EXCHANGE_NOT_COMPLETE,
	 * INIT_AUDIOTRACK_FAIL and CANCEL_NOT_NEED are all -1, so a caller cannot tell them apart.
	 */
	public static final int ERROR_AUDIOJACK_SUCCESS = 0;
	public static final int ERROR_AUDIOJACK_INIT_AUDIOTRACK_FAIL = -1;
	public static final int ERROR_AUDIOJACK_INIT_AUDIORECORD_FAIL = -2;
	public static final int ERROR_AUDIOJACK_BE_CANCELING = -3;
	public static final int ERROR_AUDIOJACK_EXCHANGE_NOT_COMPLETE = ERROR_AUDIOJACK_INIT_AUDIOTRACK_FAIL;
	public static final int ERROR_AUDIOJACK_DEVICE_NOT_OPEN = ERROR_AUDIOJACK_INIT_AUDIORECORD_FAIL;
	public static final int ERROR_AUDIOJACK_SHAKE_FAIL = ERROR_AUDIOJACK_BE_CANCELING;
	public static final int ERROR_AUDIOJACK_NO_DEVICE_DETECTED = -4;
	public static final int ERROR_AUDIOJACK_CANCEL_NOT_NEED = -1;
	
	/**
	 * Positive codes are delivered through the callback's onError, not as return values.
	 */
	public static final int ERROR_AUDIOJACK_DECODE_WAVE_FAIL = 3;
	public static final int ERROR_AUDIOJACK_MEMORY_NOT_ENOUGH = 4;
	public static final int ERROR_AUDIOJACK_TIMEOUT = 5;
	public static final int ERROR_AUDIOJACK_BYTE_FORMAT_ERROR = 6;
	public static final int ERROR_AUDIOJACK_FRAME_FORMAT_ERROR = 7;
	public static final int ERROR_AUDIOJACK_UNKNOW_ERROR = 8;
	public static final int ERROR_AUDIOJACK_WRITE_DATA_ERROR = 9;
	public static final int ERROR_AUDIOJACK_READ_DATA_ERROR = 10;
	public static final int ERROR_AUDIOJACK_EXCHANGE_STATE_ERROR = 11;
	public static final int ERROR_AUDIOJACK_CANCEL_SUCCESS = 12;
	public static final int ERROR_AUDIOJACK_CANCEL_FAIL = 13;
	public static final int ERROR_AUDIOJACK_NODEVICEDETECT = 14;
	public static final int ERROR_AUDIOJACK_AUDIOFOCUSLOSS = 15;// 播放失去焦点
	
	public static final String STR_CANCEL_SUCCESS="Cancel exchange success.";
	public static final String STR_CANCEL_FAILURE="Cancel exchange failure.";
	
	@Override
	public void onSendOk(byte s) {
		synchronized (lock){
			if(!opened){
				return;
			}

			// 68 ('D') is the status byte of a finished send
			if (68 == s) {
				// A finished send moves the exchange to receiving. Progress messages buffered
				// during the send are posted after onSent, and a buffered reply is posted after
				// them.
				if (ExchangeState.STATE_SENDING == state
						|| (CommunicationManagerBase$CommunicationMode.MODE_DUPLEX == mode
						&& ExchangeState.STATE_CLOSING != state && ExchangeState.STATE_CLOSED != state)) {
					// 发送完没有receive到的消息在这里返回
					state = ExchangeState.STATE_RECVING;
					if (null != callback) {
						Logger.getInstance().log("I-AudioJackManger.txt","onSend : onSendOK");
						if(null!=callbackHandler){
							callbackHandler.postSent(callback);
						}
					
						if (messageList.size() > 0) {
							Logger.getInstance().log("I-AudioJackManger.txt","onSend : onProgress = " + messageList.size());
							if(null!=callbackHandler){
								for (int i = 0; i < messageList.size(); i++) {
									callbackHandler.postProgress(messageList.get(i), callback);
								}
							}
							
							messageList.clear();
						}
						
						// send完成后接收到的数据
						if (dataList.size() > 0) {
							// The reply already came during the send, so the exchange is complete:
							// the timer is stopped and the state goes straight back to idle.
							cancelTimeout();
							state = ExchangeState.STATE_IDLE;
							Logger.getInstance().log("I-AudioJackManger.txt","onSend : onReceive = "+ dataList.size());
							if(null!=callbackHandler){
								callbackHandler.postReceive(dataList.get(dataList.size() - 1),callback);//返回最后一次收到的数据
							}
							dataList.clear();
						}
					}
				}
			}
		}
	}

	@Override
	public void onCancelled(byte[] b) {
		synchronized (lock){
			if(!opened){
				return;
			}
			
			// Ends the exchange with a CANCEL_SUCCESS error callback instead of a reply.
			if (ExchangeState.STATE_CANCELING == state
					|| (CommunicationManagerBase$CommunicationMode.MODE_DUPLEX == mode
					&& ExchangeState.STATE_CLOSING != state && ExchangeState.STATE_CLOSED != state)) {
				cancelTimeout();
				state = ExchangeState.STATE_IDLE;
				if (null != callback) {
					Logger.getInstance().log("I-AudioJackManger.txt","onCancel : onError cancel success.");
					if(null!=callbackHandler){
						callbackHandler.postError(ERROR_AUDIOJACK_CANCEL_SUCCESS,STR_CANCEL_SUCCESS,callback);
					}
				}
			}
		}
	}

	@Override
	public void onDataReceived(byte[] b) {
		synchronized (lock){
			if(!opened){
				return;
			}
			// A reply while receiving ends the exchange. One arriving before the send is confirmed
			// is held for onSendOk to deliver.
			if (ExchangeState.STATE_RECVING == state
					|| (CommunicationManagerBase$CommunicationMode.MODE_DUPLEX == mode
					&& ExchangeState.STATE_CLOSING != state && ExchangeState.STATE_CLOSED != state)) {
				cancelTimeout();
				state = ExchangeState.STATE_IDLE;

				if (null != callback) {
					Logger.getInstance().log("I-AudioJackManger.txt","onData : onReceive = " + b.length);
					if(null!=callbackHandler){
						callbackHandler.postReceive(b, callback);
					}
					
				}
			}else if (ExchangeState.STATE_SENDING == state) {
				dataList.clear();
				dataList.add(b);
				Logger.getInstance().log("I-AudioJackManger.txt","onData : sending but recv data,then add to dataList");
			}
		}
	}

	private CalibrateParamCallback calibrateCallback;

	@Override
	public void onMessage(byte[] b) {
		synchronized (lock){
			if(!opened){
				return;
			}
			// Progress neither stops the timer nor changes state, so the exchange keeps waiting
			// for the reply.
			if (ExchangeState.STATE_RECVING == state
					|| (CommunicationManagerBase$CommunicationMode.MODE_DUPLEX == mode
					&& ExchangeState.STATE_CLOSING != state && ExchangeState.STATE_CLOSED != state)) {
				if (null != callback) {
					if(null!=callbackHandler){
						callbackHandler.postProgress(b, callback);
					}
				}
			}else if (ExchangeState.STATE_SENDING == state) {
				messageList.add(b);
				Logger.getInstance().log("I-AudioJackManger.txt","onData : sending but recv message,then add to messageList = "+ messageList.size());
			}
		}
	}

	@Override
	public void onError(int s, String p) {
		synchronized(lock){
			// Maps driver codes to callback codes. For example, s = -6 becomes
			// EXCHANGE_NOT_COMPLETE (-1), and an unlisted code such as -7 becomes UNKNOW_ERROR
			// (8).
			int error=ERROR_AUDIOJACK_UNKNOW_ERROR;
            // Code -11 is dropped entirely: no callback and no wakeWaiter.
            if (s == -11) {
				return;
	        } else if (s == -2) {
				error = ERROR_AUDIOJACK_TIMEOUT;
	        } else if (s == -4) {
				error = ERROR_AUDIOJACK_READ_DATA_ERROR;
	        } else if (s == -10) {
				error = ERROR_AUDIOJACK_NODEVICEDETECT;
	        } else if (s == -6) {
				error = ERROR_AUDIOJACK_EXCHANGE_NOT_COMPLETE;
		    } else if (s == -5) {
		    	error = ERROR_AUDIOJACK_DEVICE_NOT_OPEN;
		    } else if (s == -3 || s == -1) {
		    	error = ERROR_AUDIOJACK_WRITE_DATA_ERROR;
		    } else if(s == -9){//播放时，失去焦点
				error = ERROR_AUDIOJACK_AUDIOFOCUSLOSS;
		    }
            
			if(opened){
				// Marking the device closed makes later sends return DEVICE_NOT_OPEN until it is
				// reopened.
				if(ERROR_AUDIOJACK_NODEVICEDETECT==error){
					opened=false ;//当 收到 未识别时，改变 休闲置为 未开启
				}
				
				// Unlike onCancelled, an error during canceling is reported only in master-slave
				// mode; duplex mode reports it through the duplex clause.
				if (ExchangeState.STATE_RECVING == state
						|| ExchangeState.STATE_SENDING == state
						|| (ExchangeState.STATE_CANCELING == state && CommunicationManagerBase$CommunicationMode.MODE_MASTERSLAVE == mode)
						|| (CommunicationManagerBase$CommunicationMode.MODE_DUPLEX == mode
						&& ExchangeState.STATE_CLOSING != state && ExchangeState.STATE_CLOSED != state)) {
					cancelTimeout();
					state = ExchangeState.STATE_IDLE;
					 
					if (null != callback) {
						Logger.getInstance().log("I-AudioJackManger.txt","onError : onError [" + error + "] " + p);
						if(null!=callbackHandler){
							callbackHandler.postError(error, p, callback);
						}
					}
				}
			}
			
			// Runs even when not opened, so an open or close blocked in waitForResponse returns
			// early. An open woken this way then fails because opened is still false.
			wakeWaiter();
		}
	}
	
	@Override
	public void onDeviceReady() {
		
	}

	@Override
	public void onParameter(int p, Object o) {
		// The object must be an AudioCommParam, or the cast throws.
		notifyCalibrateParam(p, (AudioCommParam) o);
	}

	@Override
	public void onCalibrateFailed(String s, Object o) {
		notifyCalibrateMessage(s, (AudioCommParam) o);
	}
    
	@Override
	public void onOpenSuccess(byte[] b) {
		synchronized (lock){
			// Counts only while openWithParam is waiting. The state stays OPENING until
			// openWithParam sees opened and sets it to idle.
			if (waiting && ExchangeState.STATE_OPENING == state) {
				cancelTimeout();
				opened = true;
				Logger.getInstance().log("I-AudioJackManger.txt","onParameter : open success");
				wakeWaiter();
			}
		}
	}

	@Override
	public void onCloseSuccess(byte[] b) {
		synchronized (lock){
			// Completes the orderly shutdown started by closeDevice while it waits.
			if (waiting && ExchangeState.STATE_CLOSING == state ) {
				cancelTimeout();
				state = ExchangeState.STATE_CLOSED;
				Logger.getInstance().log("I-AudioJackManger.txt","onShutdown : close success");
				wakeWaiter();
			}
		}
	}
	 
	@Override
	public void onReset() {
		
	}

	@Override
	public void onCalibrateProgress(double p) {
		// The calibration callbacks synchronize on this, not lock, so they block while
		// openWithParam or closeDevice hold this monitor, including during their waits.
		synchronized (this) {
			if (calibrateCallback != null) {
				calibrateCallback.onCalibrateProgress(p);
			}
		}
	}

	public void notifyCalibrateParam(int result, AudioCommParam p) {
		synchronized (this) {
			if (calibrateCallback != null) {
				// The constructor copies p, so the receiver gets its own AudioCommParam.
				calibrateCallback.onCalibrateResult(result, new CommParameter(p,CommParameter$CommParamType.TYPE_AUDIOJACK));
			}
		}
	}

	public void notifyCalibrateMessage(String format, AudioCommParam p) {
		synchronized (this) {
			if (calibrateCallback != null) {
				calibrateCallback.onCalibrateMessage(format);
			}
		}
	}
 
	@Override
	public synchronized void closeDevice() {
		synchronized (lock){
			// A shutdown is tried only on an open device; release runs in every case.
			if (audioDriver.isOpen() && opened) {
				cancelTimeout();
				if(isHeadsetPlugged()){//插入耳机 的情况，不直接 使用release 而是等待响应
					state = ExchangeState.STATE_CLOSING;
					// Waits up to 12 s for onCloseSuccess; a timeout is only logged before
					// release.
					if (audioDriver.shutdown() == 0 && !waitForResponse(12000L)) {
						Logger.getInstance().log("I-AudioJackManger.txt","closeDevice waitfor timeout...");
					}
				}
			}
			release();
		}
	}

	@Override
	public int openDevice2(String address, CommunicationCallBack cb) {
		// With no parameters, the driver is opened with a null AudioCommParam, in duplex mode.
		return openWithParam(address, null, cb, CommunicationManagerBase$CommunicationMode.MODE_DUPLEX);

	}

	public synchronized int openWithParam(String address, CommParameter param,
			CommunicationCallBack cb, CommunicationManagerBase$CommunicationMode md) { 
		// Allows up to three open attempts.
		int openDeviceRetryCount = 3;
		int error=ERROR_AUDIOJACK_DEVICE_NOT_OPEN;
		int openDeviceTryCount = 0;
		AudioCommParam audioParam=null;

		// Closes any previous session and callback thread first, so reopening does not leak them.
		release();// 这里释放掉前面的实例

		if (!isHeadsetPlugged()) {
			return ERROR_AUDIOJACK_NO_DEVICE_DETECTED;
		}
		
		if(param!=null){
			audioParam=param.getAudioParam();
		}

        // The post-increment runs attempts for counts 0, 1 and 2. Three -5 results end the loop
        // with INIT_AUDIORECORD_FAIL (-2).
        while (openDeviceTryCount++<openDeviceRetryCount) {
        	error=audioDriver.open(audioParam, context, this); 
            if (error == 0) {
                break;
            } else if(error == -6){
            	release();
            	error=ERROR_AUDIOJACK_INIT_AUDIOTRACK_FAIL;
            } else if(error == -5){
                release();
            	error=ERROR_AUDIOJACK_INIT_AUDIORECORD_FAIL;
            } else{
            	// Any other driver code aborts at once without retrying.
            	release();
            	return ERROR_AUDIOJACK_DEVICE_NOT_OPEN;
            }
        }
        
		if (0 != error) {
            return error;
		}
	 
		synchronized (lock) {
			callback = cb;
			mode = md;//通道模式下的设置
			cancelTimeout();
			// Only the onOpenSuccess reply can make the open succeed.
			opened = false;

			// The callback thread exists before the handshake, so events during the open can
			// already be posted.
			callbackThread = new HandlerThread("Dana.AudioJackManager.CallBackThread");
			callbackThread.start();
			callbackHandler = new CallbackHandler(this, callbackThread.getLooper());

			if (audioDriver.handshake() != 0) {
				release();
				return ERROR_AUDIOJACK_SHAKE_FAIL;
			}

			state = ExchangeState.STATE_OPENING;

			// The wait's result is only logged; opened decides the outcome.
			if (!waitForResponse(12000L)) {
				Logger.getInstance().log("I-AudioJackManger.txt","openDevice waitfor timeout...");
			}

			if (opened) {
				state = ExchangeState.STATE_IDLE;
				return 0;
			} else {
				release();
				return ERROR_AUDIOJACK_SHAKE_FAIL;
			}
		}
	}

	@Override
	public synchronized int sendData(List<byte[]> data, long timeout) {
		// Reuses the callback given at open time.
		return sendInternal(data, timeout, callback);
	}

	@Override
	public synchronized void release() {
		audioDriver.close();//close
		cancelTimeout();
		synchronized (lock) {
			opened = false;
			state = ExchangeState.STATE_CLOSED;
			if (null != callbackThread) {
				callbackThread.quit();
				// Joining from the callback thread itself would only wait out the full 10 s, so
				// that join is skipped.
				if (callbackThread.getId() != Thread.currentThread().getId()) {
					try {
						callbackThread.join(10000L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				callbackThread = null;
				callbackHandler = null;
			}
		}
	}

	protected void wakeWaiter() {
		synchronized (lock){
			waiting = false;
			// Wakes one waiter; only one open or close waits at a time, since those run under this
			// monitor.
			lock.notify();
		}
	}

	public synchronized int sendInternal(List<byte[]> data, long timeout,
			CommunicationCallBack cb) {
		synchronized (lock) {

			// Requires a completed open and a plugged headset.
			if (!audioDriver.isOpen() || !opened) {
				return ERROR_AUDIOJACK_DEVICE_NOT_OPEN;
			}

			if (!isHeadsetPlugged()) {
				return ERROR_AUDIOJACK_NO_DEVICE_DETECTED;
			}
			
			// Master-slave mode needs an idle exchange; duplex mode allows sends at any time.
			if (!((ExchangeState.STATE_IDLE == state)
					|| mode == CommunicationManagerBase$CommunicationMode.MODE_DUPLEX)) {
				return ERROR_AUDIOJACK_EXCHANGE_NOT_COMPLETE;
			}

			callback = cb;
			cancelTimeout();
			// Clears leftovers from an earlier exchange so they cannot be delivered with this one.
			dataList.clear();
			messageList.clear();
			// The chunks are joined and sent as one frame.
			int ret = audioDriver.send(StringUtil.concat(data));
			if (0 == ret) {
				state = ExchangeState.STATE_SENDING;
				// A timeout of zero or less arms no timer; see scheduleTimeout.
				scheduleTimeout(new ExchangeTimerTask(this),timeout);
			} else {
				Logger.getInstance().log("I-AudioJackManger.txt", "SendData Fail...");
				return ERROR_AUDIOJACK_DEVICE_NOT_OPEN;
			}
		}
		return 0;
	}
 
	protected void scheduleTimeout(TimerTask task, long timeout) {
		synchronized (lock) {
			// Replaces any running timer, so only the latest exchange can time out.
			if (task != null && timeout > 0) {
				if (null != exchangeTimer) {
					exchangeTimer.cancel();
				}
				// A daemon timer, so a pending timeout does not keep the process alive.
				exchangeTimer = new Timer("Dana.AudioJackManager.Exchange.Timer", true);
				exchangeTimer.schedule(task, timeout);
			}
		}
	}

	protected boolean waitForResponse(long timeout) {
		synchronized (lock) {
			waiting = true;
			long start = System.currentTimeMillis();

			// wait releases lock, so the listener callbacks can run meanwhile. An early wakeup
			// with waiting still true loops again, and true is returned only after wakeWaiter has
			// cleared the flag.
			while (waiting) {
				try {
					lock.wait(timeout);
					// Once the whole timeout has passed, this returns false even if a wakeup has
					// just arrived.
					if (System.currentTimeMillis() - start < timeout) {
						continue;
					}

					waiting = false;
					return false;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			return true;
		}
	}

	protected void cancelTimeout() {
		synchronized (lock){
			if (null != exchangeTimer) {
				exchangeTimer.cancel();
				exchangeTimer = null;
			}
		}
	}
	
	protected boolean isHeadsetPlugged() {
		if (null != context) {
			// A wired headset counts as the device being present; with no context, the answer is
			// false.
			AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			return manager.isWiredHeadsetOn();
		}
		return false;
	}

}
