/*
 * Storage calls for detected threats: insert, look up by virus and path, count ignored matches,
 * list by ignore flag, purge unignored rows, and set or clear the ignore flag.
 */
package app.scan.storage;

import java.util.List;

import com.obvivik.scan.db.UniqueThreatItem;

public interface UniqueThreatDao {
    long insert(UniqueThreatItem uniqueThreatItem);

    List<UniqueThreatItem> checkDataExistOrNot(String virusName, String path);

    long checkDataIgnoreOrNot(String fileName, String path);

    List<UniqueThreatItem> getUniqueThreatData(String ignoreThreat);

    void removeThreatOnStart();

    void addItemToIgnoreList(String virusName, String packageName);

    void removeItemFromIgnoreList(String virusName, String packageName);
}
