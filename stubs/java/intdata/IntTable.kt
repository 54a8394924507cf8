// Stand-in for kotlin-reflect's binary version (an array of ints) under the name the app's code uses.
package intdata

class IntTable(val numbers: IntArray)
