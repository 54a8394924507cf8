/*
 * Immutable data holder carrying a nullable comic home response.
 */
package app.base.viewmodel

import com.mivatia.module_discover.model.resp.DiscoverComicHomeResp

data class GetComicHome(
    val comicHomeResp: DiscoverComicHomeResp?
) : BaseMviViewModel()
