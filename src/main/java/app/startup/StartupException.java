/*
 * Unchecked exception that resolve uses to wrap any failure while building a component.
 */
package app.startup;

public final class StartupException extends RuntimeException {
  public StartupException(String message) {
    super(message);
  }

  public StartupException(Throwable cause) {
    super(cause);
  }
}
