package safebrowsing;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import app.notifications.Label;

public interface LabelProvider {
    /**
     * Continuation-style call: returns either the labels or a suspension marker.
     */
    Object obtainLabels(@NotNull Continuation<? super List<? extends Label>> continuation);
}
