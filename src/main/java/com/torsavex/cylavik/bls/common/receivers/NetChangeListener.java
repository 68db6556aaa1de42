package com.torsavex.cylavik.bls.common.receivers;

/**
 * 网络变化回调
 */
public interface NetChangeListener {

	/**
	 * 网络状态变化回调
	 *
	 * @param netWorkAvailable 网络是否正常，说明isNetworkConnected{@link true} or !isNetworkConnected{@link false}
	 */
	void onNetStateChanged(boolean netWorkAvailable);

}
