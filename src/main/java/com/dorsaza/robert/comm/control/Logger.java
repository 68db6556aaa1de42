/*
 * Process-wide logger whose level bitmask routes output: bit 1 appends text lines to a file named
 * after the device maker and model on external storage, bit 2 sends them to the Android log, and
 * bit 4 dumps byte and short arrays to that file. The level starts at 0, which disables all three
 * outputs.
 */
package com.dorsaza.robert.comm.control;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.dorsaza.robert.comm.util.LogUtil;

import java.io.File;
import java.util.Date;

public class Logger {
	private static Logger instance = null;
	private int level = 0;
	private File logFile = null;

	private Logger() {
		String testFileName = "CommDebug" + "_" + Build.MANUFACTURER + "_" + Build.MODEL;
		File SDCardDir = Environment.getExternalStorageDirectory();
		File testFile = new File( SDCardDir.getPath() + File.separator + testFileName );
		this.logFile = testFile;
	LogUtil.initLogDir(this.logFile);
	}

	/**
	 * Creates the single instance on first call, which is when the log file path is fixed and its
	 * directory set up.
	 */
	public static Logger getInstance() {
		if (instance == null)
			instance = new Logger();
		return instance;
	}

	public synchronized int getLevel()
	{
		return this.level;
	}
	
	public synchronized void log(String tag, String msg) {
		Date now = new Date();
		String timestamp = now.toLocaleString();

		if( (this.level & 1) != 0 ) {
			LogUtil.writeLog(this.logFile.getAbsolutePath(), tag, timestamp, msg);
		}

		if( (this.level & 2) != 0 ) {
			// A null tag skips the priority choice and logs with the timestamp as the tag; the
			// file write above has already run by then.
			if( tag == null ) {
				Log.d( timestamp, msg );
				return;
			}

			// The tag's leading letter picks the Android log priority, e, w or i in either case,
			// so "I-CCommController.txt" goes to Log.i and any other letter goes to debug.
			switch( tag.getBytes()[0] ) {
			case 'e' :
			case 'E' :
				Log.e( tag, msg );
				break;
			case 'w' :
			case 'W' :
				Log.w( tag, msg );
				break;
			case 'i' :
			case 'I' :
				Log.i( tag, msg );
				break;
			default :
				Log.d( tag, msg );
				break;
			}
		}
	}

	public void writeBytes( String timestamp, byte[] bytes ) {
		writeBytes( timestamp, bytes, true );
	}

	public synchronized void writeBytes( String timestamp, byte[] bytes, boolean doHexDump ) {
		if( (this.level & 4) != 0 ) {
			LogUtil.writeBytes(this.logFile.getAbsolutePath(), timestamp, bytes, doHexDump);
		}
	}
	
	public void writeShorts( String timestamp, short[] shorts ) {
		writeShorts( timestamp, shorts, true );
	}

	public synchronized void writeShorts( String timestamp, short[] shorts, boolean doHexDump ) {
		if( (this.level & 4) != 0 ) {
			LogUtil.writeShorts(this.logFile.getAbsolutePath(), timestamp, shorts, doHexDump);
		}
	}

}
