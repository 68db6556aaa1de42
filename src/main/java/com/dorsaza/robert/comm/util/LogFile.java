/*
 * Writes raw bytes to a named file inside a fixed folder under the root of external storage;
 * writeLog always appends, while writeLogFile lets the caller choose append or overwrite.
 */
package com.dorsaza.robert.comm.util;

import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LogFile
{
	private static String logFolderName = new String("LogOfSwipJar");
	
	public static void writeLog(String logFile, byte[] data)
	{
		writeLogFile(logFile, data, true);
		return;
	}
	
	public static void writeLogFile(String fileName, byte[] data, boolean append)
	{
		File sdcard = Environment.getExternalStorageDirectory(); 
		File path =  new File(sdcard.getPath() + File.separator + logFolderName);
		File file = new File(sdcard.getPath() + File.separator + logFolderName + File.separator + fileName);
		// The folder and an empty file are created only when the folder is missing; otherwise
		// FileOutputStream creates the file if needed.
		if (!path.exists())
		{
			path.mkdirs();
			try
			{
				file.createNewFile();
			} 
			catch (IOException e)
			{ 
			} 
		} 
		DataOutputStream out;
		// Any exception is caught and dropped, so callers get no sign that a write failed.
		try
		{
			out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file, append)));
			out.write(data);
			out.close();
		}
		catch (Exception e)
		{ 
		} 

		return;
	}
}
