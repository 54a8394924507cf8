/*
 * Hosts every screen in one activity. onCreate registers a fragment factory with the NavController
 * for each destination id and opens home on a fresh start. It also listens for update and notice
 * events to show dialogs, and a lifecycle observer feeds MainViewModel the site, header-config and
 * notice intents for each key it reports. The options menu uses destination ids as item ids, so
 * choosing an item navigates straight to that screen. Back on home or discover goes to those
 * fragments.
 */
package com.mivatia.pastemanga.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.mivatia.module_main.ui.fragment.ImageFragment
import com.mivatia.module_home.ui.fragment.SearchComicFragment
import com.mivatia.module_home.ui.fragment.SearchNovelFragment
import com.mivatia.module_main.ui.fragment.SettingsFragment
import com.mivatia.module_discover.ui.fragment.DiscoverComicFragment
import com.mivatia.module_anime.ui.fragment.AnimeFragment
import com.mivatia.module_anime.ui.fragment.AnimeInfoFragment
import com.mivatia.module_bookshelf.ui.fragment.BookshelfFragment
import com.mivatia.module_main.ui.fragment.HistoryFragment
import app.coroutine2.ServiceLifecycleObserver
import app.di.providers.ProviderFactory
import app.ui.dialog.MaterialAlertDialogBuilder
import binding.MainUpdateBinding
import com.mivatia.base.tools.coroutine.TaskKeyRegistry
import com.mivatia.base.tools.extensions.runWithEvent
import com.mivatia.mangax.tools.extensions.appEvent
import com.mivatia.module_main.model.resp.MainNoticeResp
import com.mivatia.module_mine.ui.fragment.MineIconFragment
import com.mivatia.module_mine.ui.fragment.MineLoginFragment
import com.mivatia.module_mine.ui.fragment.MineRegFragment
import com.mivatia.module_mine.ui.fragment.MineUpdateInfoFragment
import com.mivatia.module_home.ui.fragment.HomeFragment
import com.mivatia.module_home.ui.fragment.TopicFragment
import com.mivatia.module_book.ui.fragment.comic.ComicCommentFragment
import com.mivatia.module_book.ui.fragment.comic.ComicInfoFragment
import com.mivatia.module_book.ui.fragment.novel.NovelInfoFragment
import com.mivatia.module_book.ui.viewmodel.ViewStateDispatcher
import com.mivatia.pastemanga.R
import mainintent.DecodedTextIntent
import mainintent.NoticeIntent
import mainintent.SiteIntent
import noticeui.NoticeBinding
import kotlinx.coroutines.launch
import net.zalrorix.TaskRunnable
import update.UrlClickHandler
import update.notice.NoticeDialogCoroutine

/** The single activity: its container shows the app's screens by navigation id. */
class MainActivity : AppCompatActivity() {
    /**
     * Set only in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The same TextView is passed as both views of the notice binding.
        noticeBinding = requireViewById<TextView>(R.id.main_notice_text).let { NoticeBinding(it, it) }
        navController = NavController(this, R.id.nav_host_fragment)
        navController.addDestination(R.id.appImageFragment) { ImageFragment() }
        navController.addDestination(R.id.searchComicFragment) { SearchComicFragment() }
        navController.addDestination(R.id.searchNovelFragment) { SearchNovelFragment() }
        navController.addDestination(R.id.appSettingsFragment) { SettingsFragment() }
        navController.addDestination(R.id.discoverComicFragment) { DiscoverComicFragment() }
        navController.addDestination(R.id.appHomeFragment) { HomeFragment() }
        navController.addDestination(R.id.appTopicFragment) { TopicFragment() }
        // Runs only on a fresh start, so a recreated activity does not push home again. The home
        // destination must already be registered above for this call; the other destinations are
        // added later in onCreate.
        if (savedInstanceState == null) navController.navigate(R.id.appHomeFragment)
        lifecycleScope.launch {
            TaskKeyRegistry.getCachedTask().events.collect { event ->
                val (value, tag) = event as Pair<*, *>
                // TaskRunnable fills the update layout with the event's value before the dialog
                // shows it.
                if (tag == "l") MainUpdateBinding.inflate(layoutInflater).let { binding ->
                    TaskRunnable(binding, value, UrlClickHandler(this@MainActivity), 1).run()
                    MaterialAlertDialogBuilder(this@MainActivity, 0).setView(binding.root).create().show()
                }
                // For this tag, the value must be a MainNoticeResp.
                if (tag == "ll") NoticeDialogCoroutine(value as MainNoticeResp, layoutInflater, this@MainActivity, lifecycleScope, ProviderFactory(11)).run(this)
            }
        }
        // The view model's output goes to ViewStateDispatcher kind 0, tied to the STARTED
        // lifecycle state.
        mainViewModel.output(this, Lifecycle.State.STARTED, ViewStateDispatcher(this, 0))
        // For each key the observer reports, three intents are sent in this order: site list,
        // header config, notice.
        lifecycle.addObserver(ServiceLifecycleObserver(lifecycleScope) { key ->
            listOf(SiteIntent(key), DecodedTextIntent(key), NoticeIntent(key)).forEach(mainViewModel::input)
        })
        // These can be registered after the first navigation, because only home is opened before
        // onCreate returns.
        navController.addDestination(R.id.mineLoginFragment) { MineLoginFragment() }
        navController.addDestination(R.id.mineRegFragment) { MineRegFragment() }
        navController.addDestination(R.id.mineUpdateInfoFragment) { MineUpdateInfoFragment() }
        navController.addDestination(R.id.mineIconFragment) { MineIconFragment() }
        navController.addDestination(R.id.appComicInfoFragment) { ComicInfoFragment() }
        navController.addDestination(R.id.appNovelInfoFragment) { NovelInfoFragment() }
        navController.addDestination(R.id.appComicCommentFragment) { ComicCommentFragment() }
        navController.addDestination(R.id.animeFragment) { AnimeFragment() }
        navController.addDestination(R.id.animeInfoFragment) { AnimeInfoFragment() }
        navController.addDestination(R.id.bookshelfFragment) { BookshelfFragment() }
        navController.addDestination(R.id.historyFragment) { HistoryFragment() }
    }

    /**
     * Created with the activity, so it is already set when onCreate uses it above.
     */
    private val mainViewModel = MainViewModel()
    var noticeBinding: NoticeBinding? = null

    fun mainViewModel() = mainViewModel

    /** A picture picked for the avatar goes to the avatar screen. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picked = data?.data
        // Any other request code, a cancelled pick or an empty result is ignored. If the top
        // fragment is not a MineIconFragment, the picked image is dropped.
        if (requestCode == MineIconFragment.PICK_ICON && resultCode == RESULT_OK && picked != null) {
            (supportFragmentManager.primaryNavigationFragment as? MineIconFragment)?.onImagePicked(picked)
        }
    }

    /** The action bar's menu: the screens that the home screen does not open itself. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Each item id is a destination id registered in onCreate, and onOptionsItemSelected
        // relies on this.
        menu.add(Menu.NONE, R.id.discoverComicFragment, Menu.NONE, R.string.main_discover)
        menu.add(Menu.NONE, R.id.searchComicFragment, Menu.NONE, R.string.main_search_comic)
        menu.add(Menu.NONE, R.id.searchNovelFragment, Menu.NONE, R.string.main_search_novel)
        menu.add(Menu.NONE, R.id.animeFragment, Menu.NONE, R.string.main_anime)
        menu.add(Menu.NONE, R.id.bookshelfFragment, Menu.NONE, R.string.main_bookshelf)
        menu.add(Menu.NONE, R.id.historyFragment, Menu.NONE, R.string.main_history)
        menu.add(Menu.NONE, R.id.mineLoginFragment, Menu.NONE, R.string.mine_login)
        menu.add(Menu.NONE, R.id.appSettingsFragment, Menu.NONE, R.string.settings_title)
        return true
    }

    /** Back on the home or discover screen: the first shows how to leave, a second one soon after leaves the app. */
    override fun onBackPressed() {
        // Home and discover each get their own dispatcher kind (3 and 2); every other screen uses
        // the default back behaviour.
        when (val top = supportFragmentManager.primaryNavigationFragment) {
            is HomeFragment -> runWithEvent(appEvent, ViewStateDispatcher(top, 3))
            is DiscoverComicFragment -> runWithEvent(appEvent, ViewStateDispatcher(top, 2))
            else -> super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Navigates to whatever id the item has, so each menu item must be a registered
        // destination. Returning true marks every item as handled.
        navController.navigate(item.itemId)
        return true
    }
}
