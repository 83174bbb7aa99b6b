package app.tasks;

import androidx.annotation.Nullable;

/**
 * Exception that is thrown to the caller of setResult or setException if the Result/Exception
 * has already been set.
 */
public final class CompletionStateException extends IllegalStateException {

  /**
   * Assigned in a static block, so it is not a compile-time constant and readers load it at run
   * time.
   */
  public static final int DEFAULT_CODE;

  static {
    DEFAULT_CODE = 0;
  }

  /**
   * Constructor for this exception.
   */
  public CompletionStateException(String message, @Nullable Throwable throwable) {
      super(message, throwable);
  }
}
