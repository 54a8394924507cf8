package minedata

import comic.api.ApiClient

/** Where the account screens' data comes from: the server, through [service]. */
class MineRepository {
    val service: MineService by lazy { ApiClient.create(MineService::class.java) }
}
