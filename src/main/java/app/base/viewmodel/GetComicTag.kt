/*
 * Data holder for a dialog flag, optional type and tag response, all defaulting to false or null.
 */
package app.base.viewmodel

import com.mivatia.module_discover.model.resp.DiscoverComicTagResp

data class GetComicTag(
    val showDialog: Boolean = false,
    val type: Int? = null,
    val comicTagResp: DiscoverComicTagResp? = null
) : BaseMviViewModel()
