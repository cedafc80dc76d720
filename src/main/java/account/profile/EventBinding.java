package account.profile;

import injection.Product2;

/**
 * Adds no members to Product2.
 */
public interface EventBinding extends Product2 {
}
