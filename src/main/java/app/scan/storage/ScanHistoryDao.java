/*
 * Storage calls for scan history: insert one item, list all items, delete all.
 */
package app.scan.storage;

import java.util.List;

import com.obvivik.scan.db.ScanHistoryItem;

public interface ScanHistoryDao {
    int deleteAllScanHistoryList();

    void insert(ScanHistoryItem scanHistoryItem);

    List<ScanHistoryItem> getScanHistoryList();
}
