/*
 * Interface with no methods; the callback overload of ScanRepository.checkDataIgnoreOrNot takes
 * one.
 */
package com.obvivik.scan.db;

public interface ResultCallback {
}
