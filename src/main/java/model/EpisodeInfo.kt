package model

/** The row before or after a chapter's pages: the chapter it belongs to and its neighbours, if any. */
data class EpisodeInfo(val mChapterName: String, val mPageCount: Int, val mPrevUuid: String?, val mNextUuid: String?)
