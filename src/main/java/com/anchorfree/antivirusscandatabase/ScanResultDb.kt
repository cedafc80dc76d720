/*
 * Declares an abstract RoomDatabase that exposes six DAO accessors, each returning a different DAO
 * base type, and keeps the database file name as a constant in its companion object.
 */
package com.anchorfree.antivirusscandatabase

import androidx.room.RoomDatabase
import app.scan2.AbstractScanResultDao
import app.scan2.FlatInfectedDaoBase
import app.scan2.InfectedDaoBase
import app.scan2.MalwareDaoBase
import app.scan2.ScanResultDaoBase
import app.scan2.AutoConnectAppDaoBase

abstract class ScanResultDb : RoomDatabase() {

  abstract fun scannedAppDao(): AutoConnectAppDaoBase
  abstract fun scanResultDao(): AbstractScanResultDao
  abstract fun malwareDao(): MalwareDaoBase
  abstract fun fullInfectedDao(): InfectedDaoBase
  abstract fun infectedDao(): FlatInfectedDaoBase
  abstract fun fullScanResultDao(): ScanResultDaoBase

  companion object {
    const val DB_NAME = "scan_result.db"
  }
}
