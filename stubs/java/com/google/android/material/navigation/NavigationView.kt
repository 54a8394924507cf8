// Stand-in for Material's NavigationView (an AAR not served here).
package com.google.android.material.navigation

import android.content.Context
import android.widget.FrameLayout

class NavigationView(context: Context) : FrameLayout(context)
