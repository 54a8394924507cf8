package com.mivatia.module_anime.ui.fragment

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.binding2.SwitchableRootBinding

/**
 * 刷新延时 lambda
 */
fun refreshDelayLambda(binding: SwitchableRootBinding): suspend CoroutineScope.() -> Unit = {
    delay(600)
    (binding.container as SmartRefreshLayout).ll丨L1ii()
}
