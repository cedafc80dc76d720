/*
 * Contract that supplies the Domains value asynchronously as a single-emission RxJava Single.
 */
package app.domains;

import com.anchorfree.eliteapi.urlbuilder.Domains;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface DomainsProvider {
   @NotNull
   Single<Domains> getDomains();
}
