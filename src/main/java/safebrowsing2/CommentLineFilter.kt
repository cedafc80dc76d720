/*
 * Keeps lines that don't start with "#", so empty lines and indented "#" lines still pass.
 */
package safebrowsing2

import io.reactivex.rxjava3.functions.Predicate

object CommentLineFilter : Predicate<String> {

    override fun test(line: String) = !line.startsWith("#")

}
