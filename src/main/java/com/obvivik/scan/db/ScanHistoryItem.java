/*
 * Holds one row of the scanHistory table: the _Id key plus virus name, file name, date and path
 * strings. ScanRepository.insertInScanHistory passes it to the history DAO.
 */
package com.obvivik.scan.db;

import androidx.annotation.NonNull;

public final class ScanHistoryItem {
	public String date;
	public String fileName;
	public String path;
	@NonNull
	int _Id;
	public String virusName;

	public final int get_Id() {
		return this._Id;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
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
