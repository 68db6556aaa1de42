/*
 * Shows the whole seconds elapsed since start() as mm:ss in a TextView. A main-looper Handler
 * reposts this Runnable about once a second to refresh it. Ticks end when stop() removes the
 * callback and drops the handler, or when the view no longer has a parent.
 */
package tech.cylavik.com.aqvideo2record.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class CountTimeHelper implements Runnable {

	private TextView textView;
	private long startTime;
	private Handler handler = new Handler(Looper.getMainLooper());

	public CountTimeHelper(TextView textView) {
		this.textView = textView;
	}

	@Override
	public void run() {
		// Elapsed time is taken from startTime, not counted from ticks, so late posts don't add
		// up. For example, 61 500 ms elapsed shows 01:01.
		long value = (System.currentTimeMillis() - startTime) / 1000;
		if (textView != null && textView.getParent() != null) {
			textView.setText(TimeUtil.formatTimeByValue(value));
			handler.postDelayed(this, 1000);
		}
	}

	/**
	 * Recreates the handler dropped by stop(), so the helper can be restarted. The first text
	 * appears one second after the call.
	 */
	public void start() {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		startTime = System.currentTimeMillis();
		handler.postDelayed(this, 1000);
	}

	public void stop() {
		try {
			if (handler != null) {
				handler.removeCallbacks(this);
			}
			handler = null;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
