package mainintent

import com.mivatia.base.ui.viewmodel.mvi.BaseMviIntent
import com.mivatia.module_main.model.resp.MainAppUpdateInfoResp
import com.mivatia.module_main.model.resp.MainNoticeResp
import com.mivatia.module_main.model.resp.MainSiteResp

/** The main activity's remote config intents, each read with its [key]. */
sealed class MainIntent : BaseMviIntent()

data class DecodedTextIntent(val key: String, val text: String? = null) : MainIntent()

data class NoticeIntent(val key: String, val notice: MainNoticeResp? = null) : MainIntent()

data class SiteIntent(val key: String, val site: MainSiteResp? = null) : MainIntent()

data class SiteByKeyIntent(val key: String, val site: MainSiteResp? = null) : MainIntent()

data class UpdateInfoIntent(val key: String, val updateInfo: MainAppUpdateInfoResp? = null) : MainIntent()

class QueryIntent(val argument: Any?) : MainIntent()

class QueryFallbackIntent(val argument: Any?, val previous: Any?) : MainIntent()

class ConfigIntent(val argument: Any?) : MainIntent()

class ConfigFallbackIntent(val argument: Any?, val previous: Any?) : MainIntent()

/** The state of the reading history's first page: the books read, or the error that kept them. */
class HistoryIntent(val books: Result<List<Any>>? = null) : MainIntent()
