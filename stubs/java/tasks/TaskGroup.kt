// Stand-in for a library's group of loaders (not served here): loaders by id, the key of one, and the owner
// that holds the group.
package tasks

class TaskRegistry(val loaders: Map<Int, Any>)

class TaskGroup(val registry: TaskRegistry)

class TaskKey(val id: Int)

class TaskOwner(val holder: Lazy<Any>)
