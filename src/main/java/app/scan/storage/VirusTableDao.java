/*
 * Storage calls for virus signatures: single and bulk insert, lookup by id, delete by id or by
 * entity, and a bulk delete taking a list.
 */
package app.scan.storage;

import java.util.List;

import com.obvivik.scan.db.VirusSignature;

public interface VirusTableDao {
    void insert(VirusSignature virusSignature);

    void insertAll(List<VirusSignature> list);

    void deleteAllSignatureByEntryStatus(List<VirusSignature> list);

    VirusSignature checkDataExistOrNot(Long id);

    int deleteBySingleSignatureId(int id);

    void deleteData(VirusSignature virusSignature);
}
