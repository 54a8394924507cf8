package reader.intent

import intents.LoadData
import intents.PathwordIntent
import intents.UpdateState

import com.mivatia.base.ui.viewmodel.mvi.BaseMviIntent
import com.mivatia.base.ui.viewmodel.mvi.BaseMviViewModel
import com.mivatia.module_book.ui.viewmodel.ViewStateDispatcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.iu4e28ILiiLl_2

import params.requestParams

import repository.PathwordRepository

/**
 * 意图处理器：负责将用户的意图转化为网络请求和状态更新。
 *
 * @property repository 数据仓库层。
 */
class PathwordIntentHandler(private val repository: PathwordRepository) : BaseMviViewModel() {
    var job: iu4e28ILiiLl_2? = null
    override fun handleIntent(intent: BaseMviIntent) {
        // The cast throws ClassCastException for anything that is not a PathwordIntent.
        // UpdateState always throws here because it must go through the overload that takes a
        // lambda.
        when (val pathwordIntent = intent as PathwordIntent) {
            is LoadData -> {
                // 在 IO 调度器上请求 pathword 对应的数据
                val flow = repository.service.fetchByPathword(pathwordIntent.pathword, 0, 0, requestParams())
                    .flowOn(Dispatchers.IO)
                // The dispatcher is built from the same intent passed to collectInto.
                collectInto(pathwordIntent, flow, ViewStateDispatcher(pathwordIntent, 26))
            }
            is UpdateState -> error("Please use an overloaded function with a lambda")
        }
    }
}
