// Stand-in for kotlin-reflect's internal callable references (not public in the served jar): the
// references built for a container's functions and properties.
package reflectimpl

import callables.FunctionNode
import descriptors.PropertyNode

class DeclarationContainer(val name: String)

open class PropertyRef(val container: DeclarationContainer, val property: PropertyNode)

class FunctionRef(val container: DeclarationContainer, val node: FunctionNode)
open class PropertyRef0(container: DeclarationContainer, property: PropertyNode) : PropertyRef(container, property)
open class PropertyRef1(container: DeclarationContainer, property: PropertyNode) : PropertyRef(container, property)
open class PropertyRef2(container: DeclarationContainer, property: PropertyNode) : PropertyRef(container, property)
class MutablePropertyRef0(container: DeclarationContainer, property: PropertyNode) : PropertyRef0(container, property)
class MutablePropertyRef1(container: DeclarationContainer, property: PropertyNode) : PropertyRef1(container, property)
class MutablePropertyRef2(container: DeclarationContainer, property: PropertyNode) : PropertyRef2(container, property)
