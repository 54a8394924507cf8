// Stand-in for Room's RoomOpenHelper.ValidationResult (room-runtime is an AAR not served here).
package openhelper

class ValidationOutcome(@JvmField val expectedFoundMsg: String?, @JvmField val isValid: Boolean)
