// Stand-in for a library's toggle task kept under a Guava package name (not served here): records the
// state it is set to.
package com.google.common.reflect

class LIu4e28u4e28lu4e28l_2 {
    var enabled = false

    fun LlLiL丨L丨(value: Boolean) {
        enabled = value
    }
}
