package app.activity;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton of ActivityBase, reached only through its INSTANCE field.
 */
public final class SharedInstance extends ActivityBase {
  @NotNull
  public static final SharedInstance INSTANCE = new SharedInstance();
}
