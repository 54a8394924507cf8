// Stand-in for emoji2's loaded metadata repository (an AAR not served here): the typeface and its metadata.
package headers

import android.graphics.Typeface

class EmojiLoadResult(val typeface: Typeface, val metadata: Any)
