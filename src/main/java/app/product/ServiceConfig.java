/*
 * Source of the backend service URLs and the product name, all non-null. Companion gives access to
 * a shared EMPTY instance whose getters all throw.
 */
package app.product;

import org.jetbrains.annotations.NotNull;

public interface ServiceConfig {
    @NotNull
    public static final ServiceConfigCompanion Companion = ServiceConfigCompanion.INSTANCE;

    @NotNull
    String getAuthServiceUrl();

    @NotNull
    String getDwsApiUrl();

    @NotNull
    String getOtpServiceUrl();

    @NotNull
    String getPaymentServiceUrl();

    @NotNull
    String getProductName();

    @NotNull
    String getSignUpServiceUrl();

    @NotNull
    String getSuiteServiceUrl();
}
