// Stand-in for Guava's internal table views (not in the served Guava jar under these names): a row of
// a table, whose column function looks a column up.
package com.google.common.collect

class u4e28iL1II_2<R, C, V>(@JvmField val I11L: Row<C, V>) {
    class Row<C, V>(private val cells: Map<C, V>) {
        fun column(column: Any?): V? = cells[column]
    }
}

class IIu4e28LLi_2<R, C, V>(@JvmField val I11L: u4e28iL1II_2<R, C, V>)
