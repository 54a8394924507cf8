// Stand-in for a deserialized descriptor of kotlin-reflect (not public under this name in the served jar).
package kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors

class iIi1_2(val name: String)
