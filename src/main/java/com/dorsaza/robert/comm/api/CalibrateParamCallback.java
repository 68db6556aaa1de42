/*
 * Receives calibration progress as a number, a result code with the resulting parameters, and text
 * messages.
 */
package com.dorsaza.robert.comm.api;

import com.dorsaza.robert.comm.adapter.CommParameter;

public abstract interface CalibrateParamCallback
{
  public abstract void onCalibrateProgress(double paramDouble);

  public abstract void onCalibrateResult(int paramInt, CommParameter paramCommParameter);

  public abstract void onCalibrateMessage(String paramString);
}
