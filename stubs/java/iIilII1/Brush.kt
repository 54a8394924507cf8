// Stand-in for Jetpack Compose UI colours and a solid brush under the names the app's code calls.
package iIilII1

/** Named colours. */
object iIlLiL_2 {
    @JvmField val I1I = 0xFF9E9E9E
}

/** SolidColor: a brush of one colour. */
class lu4e28liiI1_2(val color: Long)
