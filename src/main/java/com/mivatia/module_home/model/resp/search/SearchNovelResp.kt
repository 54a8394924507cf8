package com.mivatia.module_home.model.resp.search

/** A page of novels found by a search. */
data class SearchNovelResp(val list: List<Any>, val total: Int)
