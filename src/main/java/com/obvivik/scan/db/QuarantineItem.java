/*
 * Holds one row of the quarantine table: the q_Id key plus date-time, virus name, file path and
 * backup file strings. ScanRepository.insertInToQuarantine hands it to the quarantine DAO.
 */
package com.obvivik.scan.db;

import androidx.annotation.NonNull;

public final class QuarantineItem {
	public String backupFile;
	public String dateTime;
	public String filePath;
	@NonNull
	int q_Id;
	public String virusName;

	public final int getQ_Id() {
		return this.q_Id;
	}

	public void setBackupFile(String backupFile) {
		this.backupFile = backupFile;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setQ_Id(int q_Id) {
		this.q_Id = q_Id;
	}

	public void setVirusName(String virusName) {
		this.virusName = virusName;
	}
}
