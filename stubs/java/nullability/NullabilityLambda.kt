// Stand-in for kotlin-reflect's Java nullability annotation lookup: the state stored for an annotation name.
package nullability

import app.fontfamily.MultiRoleHolder

class NullabilityLambda(private val holder: MultiRoleHolder, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(name: Any?): Any? = (holder.primary as Map<*, *>)[name]
}
