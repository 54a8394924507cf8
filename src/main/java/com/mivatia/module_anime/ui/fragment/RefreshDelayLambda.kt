package com.mivatia.module_anime.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.binding.screen.MangaListBinding

/**
 * 刷新延时 lambda
 */
fun refreshDelayLambda(binding: MangaListBinding): suspend CoroutineScope.() -> Unit = {
    delay(600)
    binding.refreshLayout.finishRefresh()
}
