/*
 * Debug-only RequestService that writes tracking batches into a local SQLite events table instead
 * of sending them. performRequest splits the body into lines. processMessage parses each line as
 * JSON and copies event and ts into its payload object. fillColumn then moves each key that
 * matches a column into its own value, and any keys left over are stored as JSON text in the
 * payload column. While database is null, the service reports offline and answers 404.
 */
package app.tracking.sqlite

import android.content.ContentValues
import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import app.android.platform.AppFileHelper
import com.mixpanel.android.util.RemoteService
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import remote.HttpResponse
import remote.OfflineMode
import remote.RequestService
import timber.log.Timber

class SqliteRemoteService(
    private val fileFactory: AppFileHelper
) : RequestService {
    private val eventsTable = EventsTableFactory().createTableDescription()

    init {
        // Building this on a release build throws IllegalStateException.
        check(BuildConfig.DEBUG) { "must be called only on debug builds" }
    }

    private var database: SQLiteDatabase? = null

    override fun isOnline(context: Context, offlineMode: OfflineMode): Boolean {
        // Context and offlineMode are ignored; only whether a database is open matters.
        return this.database != null
    }

    @Throws(RemoteService.ServiceUnavailableException::class, IOException::class)
    override fun performRequest(endpointUrl: String, body: String): HttpResponse {
        val database = this.database
        if (database == null) {
            Timber.i("Local tracking database wasn't opened")
            return HttpResponse(404, "ERROR", body)
        }
        // Trailing empty lines are dropped, and empty lines inside are kept. For example,
        // "a\n\nb\n" splits into a, "", b, "". lastIndex is 2, so a, "", b remain, and the empty
        // one fails parsing and is logged.
        val split = "\\r?\\n".toRegex().split(body, 0)
        val lastIndex = split.indexOfLast { it.isNotEmpty() }
        val usefulMessages = split.take(lastIndex + 1)

        for (message in usefulMessages) {
            try {
                // Each message that fails is logged and skipped, so the rest still go in and the
                // batch still gets a 200.
                this.processMessage(message)
            } catch (ex: Exception) {
                Timber.w("Error by processing the following message: $message")
            }
        }

        return HttpResponse(200, "OK", body)
    }

    @Throws(SQLException::class, JSONException::class)
    private fun processMessage(message: String) {
        val database = checkNotNull(this.database)
        val json = JSONObject(message)
        val payloadObject = if (json.has(PAYLOAD_KEY))
            json.getJSONObject(PAYLOAD_KEY)
        else
            JSONObject()
        // getString throws when event or ts is missing, which causes that message to be skipped.
        payloadObject.put("event", json.getString("event"))
        payloadObject.put("ts", json.getString("ts"))

        val values = ContentValues(payloadObject.length())
        for (column in this.eventsTable.columns) {
            this.fillColumn(payloadObject, values, column)
        }
        // Here payload holds only keys that no column took.
        if (payloadObject.length() > 0) {
            values.put(PAYLOAD_KEY, payloadObject.toString())
        }

        // insertOrThrow raises SQLException, for example on a constraint violation, and
        // performRequest catches it.
        database.insertOrThrow(this.eventsTable.name, null, values)
    }

    @Throws(JSONException::class)
    private fun fillColumn(jsonEvent: JSONObject, values: ContentValues, column: ColumnDescription) {
        val key = column.name
        if (key == PAYLOAD_KEY) {
            // payload будет заполнен после заполнения остальных колонок
            return
        }
        // Absent keys leave the column unset, so SQLite stores its default.
        if (!jsonEvent.has(key)) {
            return
        }
        when(column.type) {
            ProcessedThreatsNotesSerializer.INTEGER -> values.put(column.name, jsonEvent.getLong(key))
            ProcessedThreatsNotesSerializer.REAL -> values.put(column.name, jsonEvent.getDouble(key))
            ProcessedThreatsNotesSerializer.TEXT -> values.put(column.name, jsonEvent.getString(key))
            else -> Timber.w("Value type:${column.type} for column:$key is not supported")
        }
        // The key is removed so the payload JSON does not repeat it.
        jsonEvent.remove(key)
    }
    private companion object {
        const val CURRENT_VERSION = 4
        const val PAYLOAD_KEY = "payload"
    }
}
