package mainintent

import com.mivatia.base.ui.viewmodel.mvi.BaseMviIntent
import com.mivatia.module_main.model.resp.MainAppUpdateInfoResp
import com.mivatia.module_main.model.resp.MainNoticeResp
import com.mivatia.module_main.model.resp.MainSiteResp

/** The main activity's remote config intents, each read with its [key]. */
sealed class MainIntent : BaseMviIntent()

/** The header config's text (the config query). */
data class DecodedTextIntent(val key: String, val text: String? = null) : MainIntent()

data class NoticeIntent(val key: String, val notice: MainNoticeResp? = null) : MainIntent()

/** The site list (the start's query). */
data class SiteIntent(val key: String, val site: MainSiteResp? = null) : MainIntent()

/** The site list asked again when the query failed. */
data class SiteByKeyIntent(val key: String, val site: MainSiteResp? = null) : MainIntent()

data class UpdateInfoIntent(val key: String, val updateInfo: MainAppUpdateInfoResp? = null) : MainIntent()

/** The header config asked again when the config query failed. */
data class ConfigFallbackIntent(val key: String, val text: String? = null) : MainIntent()

/** The state of the reading history's first page: the books read, or the error that kept them. */
class HistoryIntent(val books: Result<List<Any>>? = null) : MainIntent()
