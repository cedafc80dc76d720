/*
 * Marker interface with no members that makes implementing models Java-serializable.
 */
package resultstate;

import java.io.Serializable;

public interface SerializableModel extends Serializable {
}
