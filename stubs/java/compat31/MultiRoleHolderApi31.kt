// Stand-in for AndroidX core-splashscreen's API 31 splash screen (an AAR not served here): on API 31
// and later the same splash view as below 31.
package compat31

import app.fontfamily.MultiRoleHolder
import com.mivatia.pastemanga.ui.activity.MainActivity

class MultiRoleHolderApi31(activity: MainActivity) : MultiRoleHolder(activity)
