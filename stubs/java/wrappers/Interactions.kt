// Stand-in for Jetpack Compose's interactions (not served here), under the names the app's code
// uses: hover enter and exit, focus and unfocus, drag start, stop and cancel.
package wrappers

interface Value

class FlagValue : Value

class NameValue(val name: Value) : Value

class EmptyValue : Value

class PredicateHolder(val predicate: Value) : Value

class TypeValue : Value

class ResolverHolder(val resolver: Value) : Value

class ProviderHolder(val provider: Value) : Value
