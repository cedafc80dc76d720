/*
 * Converts User to and from JSON where only the user_status key is read or written, so tokens
 * never appear. When user_status is present the adapter calls the constructor directly. Otherwise
 * it uses Kotlin's default-arguments constructor, looked up by reflection once and cached, so the
 * missing values take their declared defaults.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_status")

  private val userStatusAdapter: JsonAdapter<UserStatus> = moshi.adapter(UserStatus::class.java,
      emptySet(), "userStatus")

  @Volatile
  private var constructorRef: Constructor<User>? = null

  override fun fromJson(reader: JsonReader): User {
    reader.beginObject()
    var userStatus: UserStatus? = null
    // Each set bit marks a constructor parameter that should take its default: bit 0 is userStatus
    // and bit 1 is tokens. Reading user_status clears bit 0, turning -1 into -2.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userStatus = userStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userStatus",
              "user_status", reader)
          mask0 = mask0 and -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -2 means userStatus was read and only tokens needs a default, which the plain call
    // supplies; tokens is never read, so bit 1 stays set in every case.
    if (mask0 == -2) {
      return User(
          userStatus = userStatus!!
      )
    }
    @Suppress("RESTRICTED_API")
    val localConstructor: Constructor<User>? = this.constructorRef ?:
        User::class.java.getDeclaredConstructor(UserStatus::class.java, Set::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    // Here user_status was absent, so the mask of -1 tells the default constructor to use the
    // defaults for both parameters, and the null arguments are replaced by those defaults.
    return localConstructor!!.newInstance(
        userStatus,
        null,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: User?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_status")
    userStatusAdapter.toJson(writer, value.userStatus)
    writer.endObject()
  }

  /**
   * 26 is the length of GeneratedJsonAdapter(User), which is 21 + 4 + 1.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')') }
}
