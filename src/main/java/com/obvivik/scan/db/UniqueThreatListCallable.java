/*
 * Loads unique_threat rows through the repository's threat DAO and turns each into a ThreatInfo,
 * so that getIgnoreList can run the work on the repository's single-thread executor.
 */
package com.obvivik.scan.db;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import virusdefender.ThreatInfo;
import app.scan.storage.UniqueThreatDaoImpl;

public final class UniqueThreatListCallable implements Callable {
	public final ScanRepository repository;
	public final String filter;

	public UniqueThreatListCallable(ScanRepository repository, String filter) {
		this.repository = repository;
		this.filter = filter;
	}

	@Override
	public ArrayList<ThreatInfo> call() throws Exception {
		// Runs on the executor thread; the filter goes to the DAO unchanged, and an exception here
		// reaches getIgnoreList as an ExecutionException, which becomes an empty list.
		List<UniqueThreatItem> threatItems = ((UniqueThreatDaoImpl) this.repository.threatDao).getUniqueThreatData(this.filter);
		ArrayList<ThreatInfo> result = new ArrayList<>();

		for (UniqueThreatItem item : threatItems) {
			ThreatInfo info = new ThreatInfo();
			info.setVirusName(item.virusName);
			info.setFileName(item.fileName);
			info.setCheckDate(item.date);
			info.setPath(item.path);
			info.setVirusIgnore(item.ignoreThreat);
			info.setIsApplication(item.isApplication);
			info.setAppName(item.appName);

			result.add(info);
		}

		return result;
	}
}
