// Stand-in for AppCompat's MenuBuilder.Callback (an AAR not served here).
package menus

import android.view.MenuItem

class MenuHost

interface MenuCallback {
    fun onNavigationItemSelected(menu: MenuHost, item: MenuItem): Boolean
    fun onMenuModeChange(menu: MenuHost)
}
