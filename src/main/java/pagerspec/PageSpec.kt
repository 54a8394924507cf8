// A pager's page-count block: kind 1 is the
// endless pager's count.
package pagerspec

data class PageSpec(private val kind: Int) : () -> Int {
    override fun invoke(): Int = if (kind == 1) Int.MAX_VALUE else 0
}
