/*
 * Holds one signature record: a non-null id with name, signature, type and star strings.
 * ScanRepository.insertSignatureToDb hands a list of these to the signature DAO in one insertAll
 * call.
 */
package com.obvivik.scan.db;

import androidx.annotation.NonNull;

public final class VirusSignature {
	public String name;
	@NonNull
	String id;
	public String signature;
	public String star;
	public String type;

	@NonNull
	public String getId() {
		return this.id;
	}

	public void setId(@NonNull String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public void setType(String type) {
		this.type = type;
	}
}
