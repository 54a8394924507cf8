package app.base.viewmodel

import com.mivatia.module_discover.model.resp.DiscoverComicHomeResp

/**
 * The response has no default, so callers must pass it, even as null.
 */
internal data class GetComicHome(
    val comicHomeResp: DiscoverComicHomeResp?
) : BaseMviViewModel()
