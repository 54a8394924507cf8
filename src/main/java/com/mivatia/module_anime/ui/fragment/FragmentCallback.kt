/*
 * Unpacks two untyped arguments and the owner into concrete types chosen by kind, then performs
 * one action: changing the base URL from a dialog, launching anime playback, delayed chapter
 * loading in three comic readers, navigation from home and topic lists, storing settings switches,
 * or checking a Flow emission context. The casts are unchecked, so a caller must pass the owner
 * and argument types its kind expects or get a ClassCastException. The file-level Suppress lets
 * the code reach internal kotlinx.coroutines members such as SafeCollector.collectContext and
 * ScopeCoroutine. Only the last branch returns a value, and the others return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.mivatia.module_anime.ui.fragment

import android.app.Dialog
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.mivatia.base.tools.extensions.ExceptionLogger
import com.mivatia.base.tools.extensions.KeyValueStore
import com.mivatia.base.tools.extensions.SerializerHolder
import com.mivatia.module_anime.model.resp.chapter.AnimeChapterResult
import com.mivatia.module_anime.ui.activity.AnimeActivity
import com.mivatia.module_book.ui.fragment.comic.reader.ComicPageHorizontalFragment
import com.mivatia.module_book.ui.fragment.comic.reader.ComicPageVerticalFragment
import com.mivatia.module_book.ui.fragment.comic.reader.ComicStriptFragment
import com.mivatia.module_home.ui.fragment.HomeFragment
import com.mivatia.module_home.ui.fragment.TopicFragment
import com.mivatia.module_main.ui.fragment.SettingsFragment
import com.mivatia.pastemanga.R
import com.google.android.material.materialswitch.MaterialSwitch
import config.AppConfig
import app.config.AppSettings
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch

/**
 * 按 kind 分派的二元回调，owner 为回调所属的对象
 */
public class FragmentCallback(
    val owner: Any?,
    val kind: Int
): (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val url = p2 as String
                val dlg = owner as Dialog
                AppConfig.baseUrl = "https://$url"
                dlg.cancel()
            }
            1 -> {
                val id = p1 as Int
                val data = p2 as AnimeChapterResult
                val frag = owner as AnimeInfoFragment
                when {
                    // The token is checked first, so with an empty token the missing-line message
                    // never shows.
                    AppSettings.hotToken.isEmpty() -> {
                        ExceptionLogger.logMessage(6, frag.getString(R.string.anime_token_error))
                    }
                    data.mLines.isEmpty() -> {
                        ExceptionLogger.logMessage(6, frag.getString(R.string.anime_play_no_line))
                    }
                    else -> {
                        val context = frag.mContext!!
                        val intent = Intent(context, AnimeActivity::class.java)
                        intent.putExtra("name", data.mName)
                        intent.putExtra("pathword", frag.pathWord)
                        // The adapter's whole item list goes to the player as JSON under UUIDS,
                        // with id under POSITION. The mContext!! above requires the fragment to
                        // hold a context.
                        val uuids = SerializerHolder.converter.adapter(List::class.java).toJson(frag.adapter.items)
                        intent.putExtra("UUIDS", uuids)
                        intent.putExtra("POSITION", id)
                        context.startActivity(intent)
                    }
                }
            }
            2 -> {
                val id = p1 as String
                val isChapterNewer = p2 as Boolean
                val frag = owner as ComicPageHorizontalFragment
                // lifecycleScope cancels this coroutine when the fragment is destroyed, so a
                // chapter requested less than 300 ms before that never loads. Kinds 3 and 4 repeat
                // this for the other readers.
                frag.lifecycleScope.launch {
                    delay(300L)
                    frag.loadChapter(id, isChapterNewer)
                }
            }
            3 -> {
                val id = p1 as String
                val isChapterNewer = p2 as Boolean
                val frag = owner as ComicPageVerticalFragment
                frag.lifecycleScope.launch {
                    delay(300L)
                    frag.loadChapter(id, isChapterNewer)
                }
            }
            4 -> {
                val id = p1 as String
                val isChapterNewer = p2 as Boolean
                val frag = owner as ComicStriptFragment
                frag.lifecycleScope.launch {
                    delay(300L)
                    frag.loadChapter(id, isChapterNewer)
                }
            }
            5 -> {
                val name = p1 as String
                val pathWord = p2 as String
                val frag = owner as HomeFragment
                HomeFragment.navigate(frag, name, pathWord)
            }
            6 -> {
                val name = p1 as String
                val pathWord = p2 as String
                val frag = owner as TopicFragment
                frag.findNavController().navigate(
                    R.id.appComicInfoFragment,
                    bundleOf("name" to name, "pathword" to pathWord),
                    ExceptionLogger.navOptions()
                )
            }
            7 -> {
                val id = p1 as Int
                val item = p2 as MaterialSwitch
                val fragment = owner as SettingsFragment
                val check: Boolean = item.isChecked
                // Ids 5 and 8 update both a stored key and an AppSettings field, ids 6 and 7
                // update only a stored key, and any other id stores nothing, though the restart
                // message is still reported.
                when (id) {
                    5 -> {
                        KeyValueStore.getKvStore().putBoolean("A-CC", check)
                        AppSettings.translationEnabled = check
                    }
                    6 -> KeyValueStore.getKvStore().putBoolean("A-HAD", check)
                    7 -> KeyValueStore.getKvStore().putBoolean("A-UP", check)
                    8 -> {
                        KeyValueStore.getKvStore().putBoolean("A-CO", check)
                        AppSettings.debugMode = check
                    }
                }
                ExceptionLogger.logMessage(6, fragment.getString(R.string.mangax_restart_effect))
            }

            else -> {
                // 校验 Flow 的发射是否发生在收集者所在的协程中
                val count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectContext = (owner as SafeCollector<*>).collectContext
                val firstElement = collectContext[key]
                // A Job need not be the same instance, because the emitting job may sit below the
                // collector's job through scope coroutines.
                return if (key === Job) {
                    val thisJob = firstElement as Job?
                    val parent = (element as Job).let { job ->
                        var current: Job? = job
                        // Climbs only through ScopeCoroutine parents. A ScopeCoroutine whose
                        // parent is thisJob ends on thisJob and passes, while an unrelated plain
                        // Job stops at itself and fails the check below. With no collector job, a
                        // chain of scope coroutines ending in null also passes.
                        while (current != null && current !== thisJob) {
                            if (current !is ScopeCoroutine<*>) break
                            current = current.parent
                        }
                        current
                    }
                    if (parent !== thisJob) {
                        error(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $parent, expected child of $thisJob.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A Job is counted only when the collector's context has one as well.
                    if (thisJob != null) count + 1 else count
                } else {
                    // Other elements must be the identical instance. With count 2, a match returns
                    // 3 and a mismatch returns Int.MIN_VALUE instead of a count.
                    if (element !== firstElement) Int.MIN_VALUE else count + 1
                }
            }
        }
        return Unit
    }
}
