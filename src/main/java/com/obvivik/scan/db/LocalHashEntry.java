/*
 * Holds a non-null hash and its file path, the two columns of the hashtable table.
 */
package com.obvivik.scan.db;

import androidx.annotation.NonNull;

public final class LocalHashEntry {
	public String path;
	@NonNull
	String Hash;

	@NonNull
	public String getHash() {
		return this.Hash;
	}

	public void setHash(@NonNull String hash) {
		this.Hash = hash;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
