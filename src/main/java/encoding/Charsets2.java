/*
 * Returns Kotlin's UTF-8 charset constant through an instance method.
 */
package encoding;

import java.nio.charset.Charset;

import org.jetbrains.annotations.NotNull;

public final class Charsets2 {
    @NotNull
    public final Charset getUTF8() {
        return kotlin.text.Charsets.UTF_8;
    }
}
