/*
 * Extensions that run manual transactions on the writable database behind Room's open helper. Call
 * begin, then setTransactionSuccessful, then end, or the work is rolled back.
 */
package app.database.dao

import androidx.room.RoomDatabase

fun RoomDatabase.beginTransactionCompat() {
    openHelper.writableDatabase.beginTransaction()
}

fun RoomDatabase.endTransactionCompat() {
    openHelper.writableDatabase.endTransaction()
}

fun RoomDatabase.setTransactionSuccessfulCompat() {
    openHelper.writableDatabase.setTransactionSuccessful()
}
