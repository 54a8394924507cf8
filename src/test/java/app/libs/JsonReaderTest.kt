/*
 * Drives the base JsonReader through a stub subclass to check how it renders its JSON path, where
 * it stops nesting, and how JsonOptions stores names for matching. The path test pushes scopes and
 * writes the index and name arrays directly, as a reader would while stepping through a document.
 */
package app.libs

import app.json.JsonDepthException
import app.json.JsonEncodingException
import app.json.JsonOptions
import app.json.JsonReader
import com.squareup.moshi.JsonReader.Token
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** JSON path tracking, nesting depth and the quoted option names. */
class JsonReaderTest {
    /**
     * Every read method returns a fixed value and does nothing, so only the inherited stack, path
     * and error code is exercised.
     */
    private class Reader : JsonReader() {
        override fun hasNext() = false
        override fun peek(): Token = Token.END_DOCUMENT
        override fun beginArray() {}
        override fun endArray() {}
        override fun beginObject() {}
        override fun endObject() {}
        override fun selectName(options: JsonOptions) = -1
        override fun skipValue() {}
        override fun nextString() = ""
        override fun nextBoolean() = false
        override fun nextNull() {}
        override fun nextDouble() = 0.0
        override fun nextInt() = 0
        override fun close() {}
    }

    @Test
    fun pathNamesEachLevel() {
        val reader = Reader()
        assertEquals("$", reader.path)
        reader.push(1)
        reader.pathIndices[0] = 2
        reader.push(3)
        reader.pathNames[1] = "a"
        reader.push(5)
        // Each pushed scope adds one segment: the scope pushed with 1 shows its index as [2], the
        // one pushed with 3 its name as .a, and the one pushed with 5 a bare dot because no name
        // was written for it.
        assertEquals("$[2].a.", reader.path)
        // syntaxError throws rather than returning, and appends the current path to its message.
        val error = assertThrows(JsonEncodingException::class.java) { reader.syntaxError("Bad value") }
        assertEquals("Bad value at path $[2].a.", error.message)
    }

    @Test
    fun nestingStopsAt256Levels() {
        val reader = Reader()
        // 256 pushes fill the stack exactly; the 257th throws JsonDepthException instead of
        // growing it.
        repeat(256) { reader.push(1) }
        assertEquals(256, reader.stackSize)
        assertThrows(JsonDepthException::class.java) { reader.push(1) }
    }

    @Test
    fun optionsHoldEscapedNamesWithTheClosingQuote() {
        val expected = listOf("a\\\"b\"".encodeUtf8(), "\\u2028\\n\"".encodeUtf8())
        // ofEscaped and ofQuoted must produce the same bytes for these names.
        assertEquals(expected, JsonOptions.ofEscaped("a\"b", "\u2028\n").options.toList())
        assertEquals(expected, JsonOptions.ofQuoted("a\"b", "\u2028\n").options.toList())
    }
}
