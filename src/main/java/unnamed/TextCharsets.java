/*
 * Holds one shared UTF-8 charset constant, taken from the Kotlin standard library.
 */
package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class TextCharsets {

    public static final Charset UTF8 = Charsets.UTF_8;

    private TextCharsets() {
    }
}
