/*
 * Declares quarantine record access: inserting items, listing them, deleting by file path and
 * virus name, and looking up the backup path for a file.
 */
package app.scan.storage;

import java.util.List;

import com.obvivik.scan.db.QuarantineItem;

/**
 * The Quarantine Database Access Object
 */
public interface QuarantineDao {
  void insert(final QuarantineItem quarantine);

  List<QuarantineItem> getQuarantineData();

  public void deleteFromQuarantine(String filePath, String virusName);

  public String getBackupFilePath(String virusFilePath);
}
