/*
 * Checked exception that carries an optional message and an integer error code, which stays zero
 * unless setErrorCode is called.
 */
package com.dorsaza.liu.comm.api;

public class CommunicationException extends Exception
{
  private static final long serialVersionUID = -1972772397310692462L;
  private int errorCode;

  public CommunicationException()
  {
  }

  public CommunicationException(String msg)
  {
    super(msg);
  }

  public int getErrorCode()
  {
    return this.errorCode;
  }

  public void setErrorCode(int errorCode)
  {
    this.errorCode = errorCode;
  }
}
