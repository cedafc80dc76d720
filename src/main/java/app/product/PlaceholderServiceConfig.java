/*
 * Implements ServiceConfig with seven getters, for the service URLs and the product name. None
 * returns a value: each throws kotlin.NotImplementedError with the same message.
 * ServiceConfigCompanion keeps one shared instance and hands it out as EMPTY.
 */
package app.product;

import org.jetbrains.annotations.NotNull;

/**
 * Every getter throws kotlin.NotImplementedError. This config can fill a ServiceConfig slot only where none of its
 * getters is ever called.
 */
public final class PlaceholderServiceConfig implements ServiceConfig {
    @Override
    @NotNull
    public String getAuthServiceUrl() {
        // NotImplementedError extends Error rather than Exception, so a catch block for Exception
        // will not stop it. This holds for every getter below.
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    @NotNull
    public String getDwsApiUrl() {
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    @NotNull
    public String getOtpServiceUrl() {
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    @NotNull
    public String getPaymentServiceUrl() {
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    @NotNull
    public String getProductName() {
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    @NotNull
    public String getSignUpServiceUrl() {
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    @NotNull
    public String getSuiteServiceUrl() {
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
