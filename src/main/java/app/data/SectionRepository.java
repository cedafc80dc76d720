/*
 * Contract for fetching and observing configuration sections. fetchSections and getSectionId take
 * an explicit Continuation and return Object, so a result may arrive through that continuation
 * rather than the return value. The flow methods expose one section or a set of sections, and
 * sdSourceStream narrows the inherited method to a non-null Flow.
 */
package app.data;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

import app.config.SdSourceProvider;

public interface SectionRepository extends SdSourceProvider {
    /**
     * Takes a hydra string that may be null and an isLast flag next to the section list.
     */
    Object fetchSections(@NotNull List<? extends ConfigSection> sections, String hydra, boolean isLast, @NotNull Continuation<? super SectionList> fetchSections);

    @NotNull
    <T> Flow<T> getSectionFlow(@NotNull ConfigSection section);

    Object getSectionId(@NotNull ConfigSection section, @NotNull Continuation<? super String> sectionId);

    @NotNull
    Flow<SectionList> getSectionsFlow(@NotNull List<? extends ConfigSection> sections);

    @Override
    @NotNull
    Flow sdSourceStream();
}
