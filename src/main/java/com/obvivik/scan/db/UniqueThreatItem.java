/*
 * Holds one row of the unique_threat table, where virusName and path together are unique.
 * ignoreThreat and isApplication are strings, not booleans; insertToIgnoreListFromQuarantine sets
 * ignoreThreat to "1". ScanRepository and UniqueThreatListCallable copy each field into a
 * ThreatInfo, so a field added here must be copied in both.
 */
package com.obvivik.scan.db;

import androidx.annotation.NonNull;

public final class UniqueThreatItem {
	public String appName;
	public String date;
	public String fileName;
	public String ignoreThreat;
	public String isApplication;
	public String path;
	@NonNull
	int _Id;
	public String virusName;

	public final int get_Id() {
		return this._Id;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setIgnoreThreat(String ignoreThreat) {
		this.ignoreThreat = ignoreThreat;
	}

	public void setIsApplication(String isApplication) {
		this.isApplication = isApplication;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setVirusName(String virusName) {
		this.virusName = virusName;
	}

	public void set_Id(int id) {
		this._Id = id;
	}
}
