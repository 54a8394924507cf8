/*
 * Checks equality, hash codes and toString of several small value types, the nested defaults of
 * ProcessingOptions, and that FunctionReferenceHolder accepts only a Kotlin function reference.
 */
package app.libs

import app.animation.lottie.StringPair
import app.locale.LocaleKey
import app.reference.FunctionReferenceHolder
import app.types.ProcessingOptions
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import semantics.AccessibilityAction

/** Equality of the value types, the option defaults and the function-reference check. */
class ValueTypesTest {
    /**
     * Builds a StringPair through its no-argument constructor and then its settable fields.
     */
    private fun pair(first: String?, second: String?) = StringPair().apply {
        this.first = first
        this.second = second
    }

    @Test
    fun pairsCompareByValueAndStringPairsByIdentity() {
        // Built this way, pairs are equal and hash alike when both fields match, a null second
        // included, and differ when a field differs.
        assertEquals(pair("a", null), pair("a", null))
        assertEquals(pair("a", null).hashCode(), pair("a", null).hashCode())
        assertNotEquals(pair("a", "b"), pair("a", "c"))
        assertEquals("Pair{a b}", pair("a", "b").toString())
        val strings = StringPair("a", "b")
        // The two-argument constructor gives instances that stay unequal even with the same
        // strings, and that print as the two values joined by a comma.
        assertNotEquals(strings, StringPair("a", "b"))
        assertEquals("a, b", strings.toString())
    }

    @Test
    fun localeKeysAndActionsCompareByContent() {
        // Locales built from parts or from a language tag give equal keys with equal hash codes,
        // while another country gives a different key.
        assertEquals(LocaleKey(Locale("en", "US")), LocaleKey(Locale.forLanguageTag("en-US")))
        assertEquals(LocaleKey(Locale.US).hashCode(), LocaleKey(Locale.forLanguageTag("en-US")).hashCode())
        assertNotEquals(LocaleKey(Locale.US), LocaleKey(Locale.UK))
        val action: () -> Boolean = { true }
        // Actions are equal when label and action object both match; the same lambda under another
        // label is not equal.
        assertEquals(AccessibilityAction("Open", action), AccessibilityAction("Open", action))
        assertNotEquals(AccessibilityAction("Open", action), AccessibilityAction("Close", action))
    }

    @Test
    fun optionMaskBitsTakeTheDefaults() {
        val defaults = ProcessingOptions.DEFAULT
        val inner = defaults.parent
        // The top-level defaults have cache, trace and strict off and flag on.
        assertFalse(defaults.cacheEnabled || defaults.trace || defaults.strict)
        assertTrue(defaults.flag)
        // fallback and secondary are the very parent instance, not copies.
        assertSame(inner, defaults.fallback)
        assertSame(inner, defaults.secondary)
        // The parent has cache, trace and flag on and no parent of its own, so the chain ends
        // after one level.
        assertTrue(inner.cacheEnabled && inner.trace && inner.flag)
        assertNull(inner.parent)
    }

    private fun join(a: Any?, b: Any?): Any? = "$a$b"

    @Test
    fun onlyFunctionReferencesAreHeld() {
        // A bound reference to join is accepted, and its reflected name is read back through
        // function.
        val holder = object : FunctionReferenceHolder(::join) {}
        assertEquals("join", holder.function.name)
        val lambda: (Any?, Any?) -> Any? = { a, _ -> a }
        // A lambda of the same type is not a function reference, and the constructor throws
        // ClassCastException for it.
        assertThrows(ClassCastException::class.java) { object : FunctionReferenceHolder(lambda) {} }
    }
}
