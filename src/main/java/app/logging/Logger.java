/*
 * Declares a logging contract with one method per message level, plus uprootAll, whose effect
 * implementers define.
 */
package app.logging;

import org.jetbrains.annotations.NotNull;

public interface Logger {
   void d(@NotNull String message);

   void i(@NotNull String message);

   void wtf(@NotNull String message);

   void uprootAll();

   void v(@NotNull String message);

   void w(@NotNull String message);
}
