// Stand-in for kotlin stdlib collection helpers under the names the app's code calls.
package kotlin.collections

object lIu4e28lii_2 {
    /** collectionSizeOrDefault */
    @JvmStatic fun lL(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}

object LlLI1 {
    /** toIntArray */
    @JvmStatic fun 丨IL1i丨LI(list: Collection<Int>): IntArray = list.toIntArray()
}

object llu4e28L1ii_2 {
    /** listOf(vararg) */
    @JvmStatic fun <T> iiIIi丨11(values: Array<out T>): List<T> = values.asList()
}

object L11u4e28u4e28u4e281_2 {
    /** setOf(element) */
    @JvmStatic fun <T> 丨丨LLlI1(element: T): Set<T> = setOf(element)

    /** HorizontalPager(state, modifier, ..., pageContent): composes the current page in a node that follows drags. */
    @JvmStatic
    fun I1I(
        state: pager.BannerPagerState, modifier: androidx.compose.ui.Modifier, contentPadding: Any?, pageSize: Any?,
        beyondViewportPageCount: Int, pageSpacing: Float, verticalAlignment: Any?, flingBehavior: Any?,
        userScrollEnabled: Boolean, reverseLayout: Boolean, key: Any?, pageNestedScrollConnection: Any?,
        snapPosition: Any?, pageContent: Function4<*, *, *, *, *>, composer: Any?, changed: Int, changed1: Int
    ) = androidx.compose.runtime.emitNode(modifier, null, { it.pager = state }) {
        val composerImpl = composer as androidx.compose.runtime.LlLI1
        val page = state.currentPage
        composerImpl.startGroup(page)
        androidx.compose.runtime.Calls.call(pageContent, PagerScope, page, composer, 0)
        composerImpl.endGroup()
    }

    private object PagerScope
}
