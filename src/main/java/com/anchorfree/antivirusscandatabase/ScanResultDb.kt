package com.anchorfree.antivirusscandatabase

import androidx.room.RoomDatabase
import app.scan2.AbstractScanResultDao
import app.scan2.FlatInfectedDaoBase
import app.scan2.InfectedDaoBase
import app.scan2.MalwareDaoBase
import app.scan2.ScanResultDaoBase
import scan.ScannedAppDaoBase

/**
 * Room supplies the implementation of each abstract DAO getter below.
 */
internal abstract class ScanResultDb : RoomDatabase() {

  internal abstract fun scannedAppDao(): ScannedAppDaoBase
  internal abstract fun scanResultDao(): AbstractScanResultDao
  internal abstract fun malwareDao(): MalwareDaoBase
  internal abstract fun fullInfectedDao(): InfectedDaoBase
  internal abstract fun infectedDao(): FlatInfectedDaoBase
  internal abstract fun fullScanResultDao(): ScanResultDaoBase

  /**
   * DB_NAME is a const val, so its value is inlined into callers at compile time, and they must be
   * rebuilt after a change.
   */
  companion object {
    const val DB_NAME = "scan_result.db"
  }
}
