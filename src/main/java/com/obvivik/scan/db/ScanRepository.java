/*
 * Fronts the two Room databases used by the scanner: the virus database for signatures and version
 * data, and the local database for hashes, threats, quarantine and scan history. The constructor
 * opens both through their getDatabase methods and caches each DAO it needs. Most methods call a
 * DAO directly on the caller's thread, casting it to its Impl class. checkDataIgnoreOrNot, its
 * callback overload and getIgnoreList instead go through one single-thread executor, so those
 * queries run one at a time in submission order. The blocking variants wait on the future, which
 * holds the caller until the query ends.
 */
package com.obvivik.scan.db;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import virusdefender.ThreatInfo;
import app.scan.storage.DatabaseVersionDao;
import app.scan.storage.DatabaseVersionDaoImpl;
import app.scan.storage.HashDao;
import app.scan.storage.HashDaoImpl;
import app.scan.storage.QuarantineDao;
import app.scan.storage.QuarantineDaoImpl;
import app.scan.storage.ScanHistoryDao;
import app.scan.storage.ScanHistoryDaoImpl;
import app.scan.storage.SignatureDaoImpl;
import app.scan.storage.UniqueThreatDao;
import app.scan.storage.UniqueThreatDaoImpl;
import app.scan.storage.VirusTableDao;

public final class ScanRepository {
    public VirusDatabase virusDatabase;
    public DatabaseVersionDao versionDao;
    public VirusTableDao signatureDao;
    public AppLocalDatabase appLocalDatabase;
    public HashDao localHashDao;
    /**
     * Read directly by UniqueThreatListCallable, so it has to be set before getIgnoreList submits
     * work; the constructor sets it.
     */
    public UniqueThreatDao threatDao;
    public QuarantineDao quarantineDao;
    public ScanHistoryDao scanHistoryDao;
    /**
     * One worker thread: submitted queries run strictly one after another, so a slow query delays
     * every later one.
     */
    public ExecutorService executor;

    /**
     * Fields start null in a new object, so each branch runs, and every DAO and the executor are
     * set before the constructor returns.
     */
    public ScanRepository(Context context) {
        if (virusDatabase == null) {
            virusDatabase = VirusDatabase.getDatabase(context);
            versionDao = virusDatabase.getDatabaseVersionDao();
            signatureDao = virusDatabase.getVirusTableDao();
        }
        if (appLocalDatabase == null) {
            appLocalDatabase = AppLocalDatabase.getDatabase(context);
            localHashDao = appLocalDatabase.getHashtableDao();
            threatDao = appLocalDatabase.getUniqueThreatDao();
            quarantineDao = appLocalDatabase.getQuarantineDao();
            scanHistoryDao = appLocalDatabase.getScanHistoryDao();
        }
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public void addItemToIgnoreList(ThreatInfo viralT) {
        ((UniqueThreatDaoImpl) threatDao).addItemToIgnoreList(viralT.virusName, viralT.path);
    }

    /**
     * True for a non-empty list of rows matching virusName and path; a null or empty result gives
     * false.
     */
    public boolean checkDataExistOrNot(String viralName, String path) {
        List<UniqueThreatItem> exVT = ((UniqueThreatDaoImpl) threatDao).checkDataExistOrNot(viralName, path);
        if (exVT != null && exVT.size() > 0) {
            return true;
        }
        return false;
    }

    public boolean checkDataIgnoreOrNot(String viralName, String path) {

        // The DAO query is wrapped in a Callable so it runs on the executor thread while this
        // thread blocks on get().
        Callable<Long> callable = () -> checkDataIgnoreOrNotFromDao(viralName, path);
        Future<Long> future = executor.submit(callable);
        try {
            // get() is called twice; the second call returns the stored result of the same run
            // without querying again.
            Log.v("result-----", future.get() + "");
            // Example: a count of 2 gives true, 0 gives false.
            if (future.get() > 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Returns the DAO's count as a Long; a null count fails on unboxing in the caller's
     * comparison, and the catch there maps that to false.
     */
    private Long checkDataIgnoreOrNotFromDao(String viralName, String path) throws Exception {
        return ((UniqueThreatDaoImpl) threatDao).checkDataIgnoreOrNot(viralName, path);

    }


    /**
     * Queues the DAO check on the executor and returns at once without waiting.
     */
    public void checkDataIgnoreOrNot(String viralName, String path, ResultCallback callback) {
        Runnable task = () -> ((UniqueThreatDaoImpl) threatDao).checkDataIgnoreOrNot(viralName, path);
        executor.execute(task);

    }

    public ArrayList<ThreatInfo> getIgnoreList(final String viralName) {
        // UniqueThreatListCallable does the DAO query and the ThreatInfo mapping on the executor
        // thread.
        Callable<ArrayList<ThreatInfo>> call = new UniqueThreatListCallable(this, viralName);
        Future<ArrayList<ThreatInfo>> future = executor.submit(call);
        // Empty fallback, returned only when waiting on the future fails.
        ArrayList<ThreatInfo> result = new ArrayList<>();
        try {
            return future.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            // Only this query is given up; the executor goes on serving later calls. The caller
            // still gets an empty list.
            future.cancel(true);
            return result;
        }
    }


    /**
     * Looks up the quarantine backup file path stored for filePath.
     */
    public String getQT_EncPath(String filePath) {
        return ((QuarantineDaoImpl) quarantineDao).getBackupFilePath(filePath);
    }

    /**
     * Runs on the caller's thread, unlike getIgnoreList, and copies each matching row into a new
     * ThreatInfo; this mapping repeats UniqueThreatListCallable's, so the two must stay in step.
     */
    public ArrayList<ThreatInfo> getUniqueThreatList(String filter) {

        List<UniqueThreatItem> uI = ((UniqueThreatDaoImpl) threatDao).getUniqueThreatData(filter);
        ArrayList<ThreatInfo> workingData = new ArrayList<>();
        for (UniqueThreatItem u : uI) {
            ThreatInfo d = new ThreatInfo();
            d.setVirusName(u.virusName);
            d.setFileName(u.fileName);
            d.setCheckDate(u.date);
            d.setPath(u.path);
            d.setVirusIgnore(u.ignoreThreat);
            d.setIsApplication(u.isApplication);
            d.setAppName(u.appName);
            workingData.add(d);
        }
        return workingData;
    }

    /**
     * Delegates to updateVersion and returns its int result as is.
     */
    public int insertDatabaseVersion(String filter, String fileName) {
        return ((DatabaseVersionDaoImpl) versionDao).updateVersion(filter, fileName);
    }

    private Integer deleteAllScanHistoryListFromDao() throws Exception {
        return ((ScanHistoryDaoImpl) scanHistoryDao).deleteAllScanHistoryList();
    }

    private List<ScanHistoryItem> getScanHistoryListFromDao() throws Exception {
        return ((ScanHistoryDaoImpl) scanHistoryDao).getScanHistoryList();
    }

    public void insertInScanHistory(ScanHistoryItem scanHistoryItem) {
        ((ScanHistoryDaoImpl) scanHistoryDao).insert(scanHistoryItem);
    }

    /**
     * Builds a LocalHashEntry from the pair and inserts it; the DAO's return value is only logged.
     */
    public void insertInToLocalDb(String Hash, String path) {
        LocalHashEntry localHashEntry = new LocalHashEntry();
        localHashEntry.setHash(Hash);
        localHashEntry.setPath(path);
        Log.v("insert==", ((HashDaoImpl) localHashDao).insert(localHashEntry) + "");
    }

    public void insertInToQuarantine(QuarantineItem quarantineItem) {
        ((QuarantineDaoImpl) quarantineDao).insert(quarantineItem);
    }

    public void insertSignatureToDb(final List<VirusSignature> virusTable) {
        ((SignatureDaoImpl) signatureDao).insertAll(virusTable);
    }

    /**
     * Builds an ignore-list row from a ThreatInfo with ignoreThreat set to "1"; isApplication and
     * appName stay null. A row with the same virusName and path already present collides with the
     * table's unique index.
     */
    public void insertToIgnoreListFromQuarantine(ThreatInfo viralT) {
        UniqueThreatItem uniqueThreat = new UniqueThreatItem();
        uniqueThreat.setVirusName(viralT.virusName);
        uniqueThreat.setFileName(viralT.fileName);
        uniqueThreat.setPath(viralT.path);
        uniqueThreat.setDate(viralT.checkDate);
        uniqueThreat.setIgnoreThreat("1");
        Log.v("insert--", "insert from ignore  " + ((UniqueThreatDaoImpl) threatDao).insert(uniqueThreat));
    }

    public void insertToUniqueThreatTable(UniqueThreatItem uI) {
        ((UniqueThreatDaoImpl) threatDao).insert(uI);
    }

    /**
     * True when the DAO's count for this hash and path is above zero; for example 1 gives true and
     * 0 gives false.
     */
    public boolean isPresentInLocaldb(String Hash, String path) {
        if (((HashDaoImpl) localHashDao).getData(Hash, path) > 0) {
            return true;
        }
        return false;
    }

    public void removeItemFromIgnoreList(ThreatInfo viralT) {
        ((UniqueThreatDaoImpl) threatDao).removeItemFromIgnoreList(viralT.virusName, viralT.path);
    }


    /**
     * Deletes the quarantine row matching the ThreatInfo's path and virus name.
     */
    public void removeItemFromRecoverList(ThreatInfo viralT) {
        ((QuarantineDaoImpl) quarantineDao).deleteFromQuarantine(viralT.path, viralT.virusName);
    }

    public int deleteSignatureFromDb(VirusSignature item) {
        throw null;
    }
}
