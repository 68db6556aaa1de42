/*
 * Holds the parameters for one link type, audio-jack or Bluetooth, together with a CommSetting.
 * clone() and the two-argument constructor copy the parameter objects with their own
 * copy()/clone(). The one-argument constructor shares the source's parameter objects instead.
 */
package com.dorsaza.robert.comm.adapter;

import com.dorsaza.liu.comm.api.BluetoothCommParam;
import com.dorsaza.robert.comm.setting.AudioCommParam;
import com.dorsaza.robert.comm.setting.CommSetting;

public class CommParameter implements Cloneable {

    private CommParameter$CommParamType paramType;

    private AudioCommParam audioParam = new AudioCommParam();
    private BluetoothCommParam bluetoothParam = new BluetoothCommParam();
    /**
     * Each new instance gets its own CommSetting. clone() shares it with the original, and the
     * copy constructor does not carry it over.
     */
    private CommSetting commSetting=new CommSetting("audio");

    public CommParameter() {
    }

	@Override
	public synchronized CommParameter clone() {
		CommParameter o = null;
		try {
			o = (CommParameter) super.clone();
			if(audioParam != null){
				o.audioParam = audioParam.copy();
			}else{
				o.audioParam = null;
			}

			if(bluetoothParam != null){
				o.bluetoothParam = bluetoothParam.clone();
			}else{
				o.bluetoothParam = null;
			}
				
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			return null;
		}
		return o;
	}

    public AudioCommParam getAudioParam() {
		return audioParam;
	}

	@Override
	public synchronized String toString() {
		String paramDesc="";
		if(audioParam!=null){
			paramDesc+=audioParam.toString();
		}
		return paramDesc;
	}

	/**
	 * Copies references only: the new object and the source share the same AudioCommParam and
	 * BluetoothCommParam objects.
	 */
	public CommParameter(CommParameter commParameter){
    	audioParam=commParameter.audioParam;
    	bluetoothParam=commParameter.bluetoothParam;
    	paramType=commParameter.paramType;
    }
    /**
     * Field initializers run first, so the parameter type not selected keeps its default new
     * instance. paramType must be non-null for the switch, and param must match it or the cast
     * throws.
     */
    public CommParameter(Object param,CommParameter$CommParamType paramType){
    	this.paramType=paramType;
    	switch (this.paramType) {
		case TYPE_AUDIOJACK:
			audioParam=((AudioCommParam)param).copy();
			break;
		case TYPE_BLUETOOTH:
			bluetoothParam=((BluetoothCommParam)param).clone();
			break;
		default:
			break;
		}
    }

}
