// Stand-in for kotlin-reflect's internal descriptors (not public in the served jar): the declarations a
// NodeVisitor visits.
package descriptors

import callables.FunctionNode

class ClassNode(val name: String)
class ModuleNode(val name: String)
class PackageNode(val name: String)
class TypeAliasNode(val name: String)
class TypeParameterNode(val name: String)
class ValueParameterNode(val name: String)
class ReceiverParameterNode(val name: String)
class ConstructorNode(name: String) : FunctionNode(name)
class GetterNode(name: String) : FunctionNode(name)
class SetterNode(name: String) : FunctionNode(name)

/** A property: its receivers and whether it is a var. */
class PropertyNode(
    val name: String,
    val dispatchReceiver: ReceiverParameterNode?,
    val extensionReceiver: ReceiverParameterNode?,
    val isVar: Boolean,
) {
    override fun toString() = "property $name"
}
