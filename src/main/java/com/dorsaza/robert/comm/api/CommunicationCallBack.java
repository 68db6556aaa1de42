/*
 * Receives the events of one exchange: send finished, progress bytes, the final reply, an error
 * code with text, and timeout.
 */
package com.dorsaza.robert.comm.api;

public abstract interface CommunicationCallBack
{
  public abstract void onSent();

  public abstract void onProgress(byte[] paramArrayOfByte);

  public abstract void onError(int paramInt, String paramString);

  public abstract void onReceive(byte[] paramArrayOfByte);

  public abstract void onTimeout();
}
