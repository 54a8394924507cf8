// Stand-in for Room's RoomOpenHelper.ValidationResult (room-runtime, an AAR not served here), under
// the name the app's schema check returns: whether the tables match, and if not, what differs.
package openhelper

class ValidationOutcome(@JvmField val expectedFoundMsg: String?, @JvmField val isValid: Boolean)
