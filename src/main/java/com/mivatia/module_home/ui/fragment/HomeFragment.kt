/*
 * Builds the home screen in code: a tab strip over a ViewPager2. The pager's first page stacks two
 * Compose views, the banner at a fixed height with the rest below it; its second page is an empty
 * frame. HomePages hands each page's prebuilt view straight to the pager. TabController links the
 * tabs to the pager and its adapter, with titles from TabTitleProvider, and then load fills the
 * view model. The companion's two helpers open a comic's detail or a topic's list with name and
 * pathword arguments.
 */
package com.mivatia.module_home.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.config.AppSettings
import app.home.tabs.TabController
import app.ui.theme.ThemeSwitcher
import com.google.android.material.tabs.TabLayout
import com.mivatia.module_home.model.resp.homepage.Topices
import com.mivatia.module_home.ui.viewmodel.HomeViewModel
import com.mivatia.pastemanga.R
import composables.LambdaFactory
import kotlinx.coroutines.cancel

/** The home pager's pages, one view each. */
class HomePages(private val pages: List<View>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(pages[viewType]) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun getItemCount() = pages.size

    /**
     * Each position is its own view type, so onCreateViewHolder receives the position and wraps
     * that page's view; binding then has nothing to do.
     */
    override fun getItemViewType(position: Int) = position
}

/** The home screen: its comic and novel tabs over the pages, the comics' page the banner carousel above the recommended comics and the topics. */
class HomeFragment : Fragment() {
    /** The home frame's binding (SwitchRunnable action 19 hides its top row). */
    var binding: androidx.viewbinding.ViewBinding? = null
    /**
     * Created directly rather than through a ViewModel provider, so no store clears it; onDestroy
     * cancels its scope instead.
     */
    val viewModel = HomeViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        val banner = ComposeView(context)
        // The banner's composable content comes from HomeComposableLambda kind 1; the content view
        // below it uses kind 3.
        banner.setContent(LambdaFactory.create(-1651221014, HomeComposableLambda(this, 1), null))
        column.addView(banner, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.home_banner_height)))
        val content = ComposeView(context)
        content.setContent(LambdaFactory.create(1130513925, HomeComposableLambda(this, 3), null))
        column.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val tabs = TabLayout(context, null)
        root.addView(tabs, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val pager = ViewPager2(context)
        // Page 0 is the comic column and page 1 an empty frame.
        pager.adapter = HomePages(listOf(column, FrameLayout(context)))
        // The pages' background is their theme's, as the colours of their texts are.
        pager.setBackgroundColor((if (AppSettings.isAutoDarkMode()) ThemeSwitcher.darkScheme else ThemeSwitcher.lightScheme).background.value.toInt())
        root.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // syncTabs runs only after host, pager, adapter and title provider are all set.
        TabController().apply { host = tabs; alpha = pager; current = pager.adapter; items = TabTitleProvider(this@HomeFragment) }.syncTabs()
        load()
        return root
    }

    /** Loads the home page into the view model. */
    fun load() = viewModel.load()

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled in onDestroy rather than onDestroyView, so loads keep running through a view
        // rebuild for as long as the fragment lives.
        viewModel.viewModelScope.cancel()
    }

    companion object {
        /** Opens the comic's detail screen. */
        @JvmStatic
        fun navigate(fragment: HomeFragment, name: String, pathWord: String) {
            val args = Bundle()
            args.putString("name", name)
            args.putString("pathword", pathWord)
            // ComicAdapter passes the same two keys to a detail screen.
            fragment.findNavController().navigate(R.id.appComicInfoFragment, args)
        }

        /** Opens the topic's list of comics. */
        @JvmStatic
        fun openTopic(fragment: HomeFragment, topic: Topices) {
            val args = Bundle()
            args.putString("name", topic.mTitle)
            args.putString("pathword", topic.mPathWord)
            // TopicFragment reads these keys: it shows name as its title and requires pathword to
            // be non-null.
            fragment.findNavController().navigate(R.id.appTopicFragment, args)
        }
    }
}
