package kotlin.text

import kotlin.ranges.IntRange

/**
 * A matched group: its string [value] and its [range].
 */
public data class MatchGroup(
    val value: String,
    val range: IntRange
)
