// Stand-in for a marker type of a library not served here; it has no members.
package spec

interface SpecProvider
