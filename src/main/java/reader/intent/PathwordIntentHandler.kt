/*
 * Turns incoming intents into work: a load intent starts a fetch for its pathword with the
 * upstream moved to the IO dispatcher. That flow goes to launchFlow with a ViewStateDispatcher
 * built from the same intent, and an update intent is rejected by throwing IllegalStateException.
 */
package reader.intent

import homeintent.HomeIntent as PathwordIntent
import homeintent.LoadTopic as LoadData
import homeintent.LoadTopicMap as UpdateState

import com.mivatia.base.ui.viewmodel.mvi.BaseMviIntent
import com.mivatia.base.ui.viewmodel.mvi.MviViewModel
import com.mivatia.module_book.ui.viewmodel.ViewStateDispatcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Job as iu4e28ILiiLl_2

import params.RequestParams

import repository.PathwordRepository

/**
 * 意图处理器：负责将用户的意图转化为网络请求和状态更新。
 *
 * @property repository 数据仓库层。
 */
class PathwordIntentHandler(private val repository: PathwordRepository) : MviViewModel<BaseMviIntent>() {
    var job: iu4e28ILiiLl_2? = null
    override fun handleIntent(intent: BaseMviIntent) {
        // The cast runs before either branch, so any intent that is not a PathwordIntent fails
        // here with ClassCastException.
        when (val pathwordIntent = intent as PathwordIntent) {
            is LoadData -> {
                // 在 IO 调度器上请求 pathword 对应的数据
                val flow = repository.service.fetchByPathword(pathwordIntent.pathword, 0, 0, RequestParams.common())
                    .flowOn(Dispatchers.IO)
                // The dispatcher is built from the same intent passed to launchFlow.
                launchFlow(pathwordIntent, flow, ViewStateDispatcher(pathwordIntent, 26))
            }
            is UpdateState -> error("Please use an overloaded function with a lambda")
        }
    }
}
