/*
 * Contract for turning an input URL into a built URL string asynchronously; it is given Domains
 * through addDomains and told of URLs that could not be reached.
 */
package app.domains;

import com.anchorfree.eliteapi.urlbuilder.Domains;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface DomainsUrlBuilder {
   @NotNull
   Single<String> build(@NotNull String url);

   void addDomains(@NotNull Domains domains);

   void urlIsNotReachable(@NotNull String url);
}
