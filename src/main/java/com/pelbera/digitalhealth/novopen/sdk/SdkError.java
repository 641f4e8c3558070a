/*
 * Unchecked exception that tags each failure with a Code, falling back to UNKNOWN when none is
 * given. getExtendedMessage follows nested SdkError causes and prints any other cause by simple
 * class name and message. Equality and hash depend only on the code, so errors with different
 * messages but the same code compare equal.
 */
package com.pelbera.digitalhealth.novopen.sdk;

import com.pelbera.digitalhealth.novopen.sdk.nfc.ApduException;

import java.util.Objects;

public class SdkError extends RuntimeException {

  private final Code code;

  public SdkError(String message, Code code) {
      this(message, null, code);
  }

  public SdkError(String message, Throwable cause, Code code) {
      super(message, cause);
      // A null code becomes UNKNOWN, so getCode never returns null.
      this.code = (code == null) ? Code.UNKNOWN : code;
  }

  public SdkError(String message, ApduException cause) {
      this(message, cause, Code.APDU_EXCEPTION);
  }

  public Code getCode() {
      return code;
  }

  /**
   * For example, SdkError("a", new SdkError("b", TAG_LOST), null) gives "Code: UNKNOWN, message:
   * a\nCaused by\nCode: TAG_LOST, message: b\n".
   */
  public String getExtendedMessage() {
      StringBuilder builder = new StringBuilder();
      builder.append("Code: ").append(getCode()).append(", message: ").append(getMessage()).append("\n");
      Throwable cause = getCause();
      if (cause instanceof SdkError) {
          builder.append("Caused by\n");
          builder.append(((SdkError) cause).getExtendedMessage());
      } else if (cause != null) {
          builder.append("Caused by\n");
          builder.append(cause.getClass().getSimpleName()).append(": ").append(cause.getMessage());
      }
      return builder.toString();
  }

  /**
   * Checks only the direct cause; an ApduException further down the chain yields null.
   */
  public ApduException getApduException() {
      Throwable cause = getCause();
      if (cause instanceof ApduException) {
          return (ApduException) cause;
      } else {
          return null;
      }
  }

  public enum Code {
      TAG_LOST,
      FILTER_DOES_NOT_MATCH,
      NOT_A_NOVO_PEN,
      INVALID_APP_SELECT_NDEF_RESPONSE,
      DOSE_LOG_NOT_AVAILABLE,
      FAILED_LOADING_REGISTERED_NOVO_PENS,
      REGISTERED_NOVO_PENS_NOT_LOADED,
      UNKNOWN_SYSTEM_ID,
      FAILED_DELETING_STORAGE,
      UNKNOWN,
      APDU_EXCEPTION,
      SAVING_NOVO_PEN_FAILED,
      DELETING_NOVO_PEN_FAILED,
      UNSUPPORTED_FIRMWARE_VERSION,
      ALREADY_REGISTERED,
  }

  @Override
  public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      SdkError sdkError = (SdkError) o;
      return code == sdkError.code;
  }

  @Override
  public int hashCode() {
      return Objects.hash(code);
  }
}
