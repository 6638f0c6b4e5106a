/*
 * Unchecked exception that AppInitializer uses to wrap failed class lookups, constructions,
 * dependency cycles and create() errors.
 */
package app.startup;

import androidx.annotation.NonNull;

public class StartupException extends RuntimeException {
  public StartupException(@NonNull String message) {
    super(message);
  }

  public StartupException(@NonNull String message, @NonNull Throwable cause) {
    super(message, cause);
  }

  public StartupException(@NonNull Throwable e) {
    super(e);
  }
}
