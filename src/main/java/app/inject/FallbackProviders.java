/*
 * Shares one InstanceFactory whose value is an absent Guava Optional.
 */
package app.inject;

import dagger.internal.InstanceFactory;

public abstract class FallbackProviders {
   public static final InstanceFactory fallbackScheduler = (InstanceFactory) InstanceFactory.create(com.google.common.base.Optional.absent());
}
