/*
 * Names a config section; its string form is just the section name.
 */
package app.data

abstract class ConfigSection(val sectionName: String, val type: Class<Any>) {

  override fun toString(): String {
    return sectionName
  }
}
