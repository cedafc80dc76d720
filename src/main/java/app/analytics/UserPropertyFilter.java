package app.analytics;

import com.google.firebase.analytics.connector.b_2;

import java.util.Set;

/**
 * Implementations differ in whether updateAllowedNames and clearAllowedNames do anything.
 */
public interface UserPropertyFilter {
    void updateAllowedNames(Set<String> set);

    b_2 getConnector();

    void clearAllowedNames();
}
