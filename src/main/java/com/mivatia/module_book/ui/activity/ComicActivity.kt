/*
 * Hosts the comic reader. onCreate reads the intent's extras, sizes the tap zones, wires the menu
 * button and opens the first chapter; openChapter can later swap in another chapter's reader.
 * Every touch goes to tapListener's detector before normal dispatch. handleSingleTap fades the
 * bars out, with SwitchRunnable kind 13 as the end action, or fades them back in. The settings
 * panel is inflated from its stub on first use and only toggled after that.
 */
package com.mivatia.module_book.ui.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.binding.ReaderActivityBinding
import app.reader.gesture.TapGestureListener
import com.google.android.material.slider.Slider
import com.mivatia.base.tools.extensions.ViewAnimations
import com.mivatia.module_book.ui.fragment.comic.ComicSliderListener
import com.mivatia.module_book.ui.fragment.comic.reader.ComicReaderFragment
import com.mivatia.module_book.ui.fragment.comic.reader.ComicPageHorizontalFragment
import com.mivatia.module_book.ui.fragment.comic.reader.ComicPageVerticalFragment
import com.mivatia.module_book.ui.fragment.comic.reader.ComicStriptFragment
import com.mivatia.pastemanga.R
import net.zalrorix.SwitchRunnable
import reader.settings.ReaderSettings

/**
 * The comic reader, opened with the comic's `pathword`, `comic_uuid` and `name` and the chapter's `uuid`. It shows
 * the chapter in the reader that the settings' mode chooses; a tap in the centre shows or hides its bars.
 */
class ComicActivity : AppCompatActivity() {
    var binding: ViewBinding? = null
    /**
     * Holds the pending fade-out; while it is set, a tap on visible bars starts no new fade.
     */
    var lastTaskRef: Any? = null
    lateinit var pathword: String
    lateinit var chapterUuid: String
    lateinit var comicUuid: String
    lateinit var comicName: String
    lateinit var tapListener: TapGestureListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Synced before openChapter, because newReader picks the reader from mReaderMode.
        ReaderSettings.sync()
        setContentView(R.layout.book_activity_comic)
        // Must come after setContentView, since bind looks up views by id.
        val reader = bind()
        binding = reader
        pathword = intent.getStringExtra("pathword")!!
        // Falls back to the path word when the intent has no comic_uuid.
        comicUuid = intent.getStringExtra("comic_uuid") ?: pathword
        comicName = intent.getStringExtra("name") ?: ""
        // Must be set before any touch arrives, because dispatchTouchEvent reads this lateinit
        // field.
        tapListener = TapGestureListener(this, this)
        // The tap zones are a third of the screen each way.
        reader.drawerLayout.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            tapListener.zoneWidth = view.width / 3
            // Recomputed on every layout; for example, a 1080-pixel-wide drawer gives zoneWidth
            // 360.
            tapListener.zoneHeight = view.height / 3
        }
        reader.menuButton.setOnClickListener { showSettings(reader) }
        // The chapter uuid extra is required; the !! throws if it is missing.
        openChapter(intent.getStringExtra("uuid")!!)
    }

    /** Shows the chapter of [uuid] in a new reader. */
    fun openChapter(uuid: String) {
        // Stored before the new reader is created and put in place.
        chapterUuid = uuid
        (binding as ReaderActivityBinding).progress.visibility = View.VISIBLE
        supportFragmentManager.replace(R.id.fragment_container, newReader(), false)
    }

    /**
     * Modes 2 and 3 use the horizontal pager and 4 and 5 the strip; any other value, 0 and 1
     * included, uses the vertical reader.
     */
    private fun newReader(): ComicReaderFragment = when (ReaderSettings.mReaderMode) {
        2, 3 -> ComicPageHorizontalFragment()
        4, 5 -> ComicStriptFragment()
        else -> ComicPageVerticalFragment()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        tapListener.detector.onTouchEvent(ev)
        // The detector's return value is ignored, so the views below still receive every event.
        return super.dispatchTouchEvent(ev)
    }

    /** Shows the bars, or hides them; once hidden they take no room. */
    fun handleSingleTap(e: MotionEvent) {
        val bars = (binding as ReaderActivityBinding).contentLayout
        // Visible bars with a fade pending fall through both branches and nothing happens.
        if (bars.visibility == View.VISIBLE && lastTaskRef == null) {
            lastTaskRef = bars.animate().alpha(0f).setDuration(200L).withEndAction(SwitchRunnable(this, 13))
        } else if (bars.visibility != View.VISIBLE) {
            ViewAnimations.animateFadeIn(bars, 200L)
        }
    }

    /** The reader settings' panel, its sliders set to the prefetch count and the scroll value. */
    private fun showSettings(reader: ReaderActivityBinding) {
        val panel = findViewById<View>(R.id.reader_settings)
        // Finding the panel means the stub was already replaced by it, so a click only toggles its
        // visibility.
        if (panel != null) {
            panel.visibility = if (panel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            return
        }
        // A ViewStub can inflate only once, which is why the lookup above comes first.
        val inflated = reader.stubView.inflate()
        val prefetch = inflated.requireViewById<Slider>(R.id.prefetch_slider)
        prefetch.setValue(ReaderSettings.mReaderPrefetchCount.toFloat())
        // Kind 0 handles the prefetch slider and kind 1 the scroll slider.
        prefetch.addOnChangeListener(ComicSliderListener(0))
        val scroll = inflated.requireViewById<Slider>(R.id.scroll_slider)
        scroll.setValue(ReaderSettings.mReaderScrollValue.toFloat())
        scroll.addOnChangeListener(ComicSliderListener(1))
    }

    /**
     * The ids are passed in the order of ReaderActivityBinding's constructor, so the order must
     * not change.
     */
    private fun bind() = ReaderActivityBinding(
        findViewById(R.id.drawer_layout), findViewById(R.id.content_layout), findViewById(R.id.top_toolbar),
        findViewById(R.id.info_card), findViewById(R.id.fragment_container), findViewById(R.id.bottom_layout),
        findViewById(R.id.prev_button), findViewById(R.id.note_input), findViewById(R.id.thumb_list),
        findViewById(R.id.menu_button), findViewById(R.id.bottom_toolbar), findViewById<ViewStub>(R.id.settings_stub),
        findViewById(R.id.overlay), findViewById(R.id.gesture_tips), findViewById(R.id.info_bar),
        findViewById(R.id.font_button), findViewById(R.id.progress), findViewById(R.id.refresh_layout),
        findViewById(R.id.page_button), findViewById(R.id.brightness_slider), findViewById(R.id.page_slider),
        findViewById(R.id.side_toolbar)
    )
}
