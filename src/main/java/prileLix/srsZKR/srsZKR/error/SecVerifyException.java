package prileLix.srsZKR.srsZKR.error;

public class SecVerifyException extends Exception {

  protected int code;

  public SecVerifyException(Throwable th) {
    super(th);
  }

  public int getCode() {
    return code;
  }

  public String toString() {
    // Renders as a JSON-like object; the message is inserted without escaping, so a message
    // containing quotes yields text that is not valid JSON.
    return util.text.StringUtils2.startBuilder("{\"code\": ").append(code).append(", \"message\": \"").append(getMessage()).append("\"}").toString();
  }

  public SecVerifyException(ErrorCodes errorCodes) {
    super(errorCodes.getMessage());
    this.code = errorCodes.getCode();
  }

  public SecVerifyException(ErrorCodes errorCodes, Throwable th) {
    super(errorCodes.getMessage(), th);
    this.code = errorCodes.getCode();
  }

  /**
   * Code stays 0 when built from a bare Throwable; callers matching on code see 0 for such wrapped
   * errors.
   */
  public SecVerifyException(int i, String str) {
    super(str);
    this.code = i;
  }

  public SecVerifyException(int i, String str, Throwable th) {
    super(str, th);
    this.code = i;
  }
}
