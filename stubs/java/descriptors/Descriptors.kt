// Stand-in for kotlin-reflect's class and type-parameter descriptors under the names the code gives them.
package descriptors

import app.types2.KotlinType

interface ClassDeclaration

interface TypeParameterDecl {
    val index: Int
    val upperBounds: List<KotlinType>
}
