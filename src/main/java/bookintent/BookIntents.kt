package bookintent

import com.mivatia.mangax.model.resp.MangaXNullableResultResp

/** A query whose response may have no results. */
data class NullableQueryIntent(val argument: Any?, val result: MangaXNullableResultResp<*>? = null)

/** An update whose response may have no results. */
data class NullableUpdateIntent(val argument: Any?, val result: MangaXNullableResultResp<*>? = null)
