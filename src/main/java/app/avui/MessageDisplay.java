/*
 * Contract for showing messages and errors, each given as a resource id or a non-null string, with
 * an error flag, a vertical pixel offset and a target view.
 */
package app.avui;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface MessageDisplay {
	void showMessage(int messageResId, boolean isError, float yTranslationPx, View targetView);

	void showMessage(@NotNull String message, boolean isError, float yTranslationPx, View targetView);

	void showError(int messageResId, boolean isError, float yTranslationPx, View targetView);

	void showError(@NotNull String message, boolean isError, float yTranslationPx, View targetView);
}
