/*
 * Checked exception carrying an integer code next to its message; the code comes from an
 * ErrorCodes value or is passed in directly.
 */
package prileLix.srsZKR.srsZKR.error;

public class SecVerifyException extends Exception {

  protected int code;

  /**
   * The cause-only constructor leaves code at 0.
   */
  public SecVerifyException(Throwable cause) {
    super(cause);
  }

  public int getCode() {
    return code;
  }

  /**
   * Renders JSON-like text: code 6119998 with message x gives {"code": 6119998, "message": "x"}.
   */
  public String toString() {
    return util.text.StringUtils2.startBuilder("{\"code\": ").append(code).append(", \"message\": \"").append(getMessage()).append("\"}").toString();
  }

  public SecVerifyException(ErrorCodes errorCodes) {
    super(errorCodes.getMessage());
    this.code = errorCodes.getCode();
  }

  public SecVerifyException(ErrorCodes errorCodes, Throwable cause) {
    super(errorCodes.getMessage(), cause);
    this.code = errorCodes.getCode();
  }

  public SecVerifyException(int code, String message) {
    super(message);
    this.code = code;
  }

  public SecVerifyException(int code, String message, Throwable cause) {
    super(message, cause);
    this.code = code;
  }
}
