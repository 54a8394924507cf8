// Stand-in for AndroidX core-ktx's buildSpannedString (an AAR not served here).
@file:JvmName("SpannableStringBuilderKt")

package androidx.core.text

import android.text.SpannableStringBuilder
import android.text.SpannedString

/** The text that [builderAction] appends, with its spans. */
inline fun buildSpannedString(builderAction: SpannableStringBuilder.() -> Unit) = SpannedString(SpannableStringBuilder().apply(builderAction))
