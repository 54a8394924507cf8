/*
 * Calls each MangaApi endpoint through ApiClient against the local StandInServer, with a token
 * issued for user "reader" installed before every test. Each call returns a flow, and .first()
 * inside runBlocking takes its one answer. The reset gives the tests that change state (collect,
 * comment, roast) the server's seed data to start from. errorOf turns an expected HttpException
 * into the parsed error body, and the last test shows that a change of base URL reaches the
 * client.
 */
package comic.api

import app.config.AppSettings
import com.mivatia.base.tools.extensions.SerializerHolder
import com.mivatia.mangax.model.resp.MangaXContentInvalidResp
import config.AppConfig
import java.net.ConnectException
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import server.StandInServer

/** Each MangaApi call through the app's client against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MangaApiTest {
    /**
     * Getters instead of stored values, so each use reads the current client and headers after a
     * test changes the base URL or the token.
     */
    private val api get() = ApiClient.mangaApi
    private val headers get() = AppSettings.headers

    @Before
    fun startServer() {
        AppConfig.baseUrl = StandInServer.start()
        StandInServer.reset()
        // Write calls need this token; posted roasts come back under the user name "reader".
        AppSettings.updateToken(StandInServer.get().issueToken("reader"))
    }

    /** The server's error body carried by the [HttpException] that [call] fails with. */
    private fun errorOf(call: suspend () -> Unit): MangaXContentInvalidResp = runBlocking {
        // fail throws an AssertionError, which the HttpException catch does not take, so a call
        // that succeeds fails the test.
        try {
            call()
            fail("no error")
        } catch (e: HttpException) {
            // Parses the error body with the app's shared converter; a missing response or body
            // makes the !! throw and fails the test.
            return@runBlocking SerializerHolder.converter.adapter(MangaXContentInvalidResp::class.java)
                .fromJson(e.response()!!.errorBody()!!.string())!!
        }
        // Kotlin does not know that fail never returns, so the block needs this throw to have a
        // value on every path.
        throw AssertionError()
    }

    @Test
    fun comicInfo() = runBlocking {
        val resp = api.getComicInfo("xingzhihai", headers).first()
        val comic = resp.mResults.mComic!!
        assertEquals(200, resp.mCode)
        assertEquals("星之海", comic.mName)
        assertEquals(listOf("青木"), comic.mAuthor.map { it.mName })
        assertEquals("第5话", comic.mLastChapter.mName)
        // The group path words are checked in the map's iteration order, "default" first.
        assertEquals(listOf("default", "tankobon"), resp.mResults.mGroups!!.values.map { it.mPathWord })
    }

    @Test
    fun errorBodies() {
        // An unknown path word gives a 404 whose results field holds the message text.
        val unknown = errorOf { api.getComicInfo("nothing-here", headers).first() }
        assertEquals(404, unknown.mCode)
        assertEquals("Not found: nothing-here", unknown.mResults)
        // With an invalid token, a write call gets a 401.
        AppSettings.updateToken("not-a-token")
        assertEquals(401, errorOf { api.postCollectComic("c0a1", 1, true, headers).first() }.mCode)
    }

    @Test
    fun collectAndUncollectComicShowsInBrowseState() = runBlocking {
        assertFalse(api.getComicBrowser("xingzhihai", headers).first().mResults.mCollect)
        // Collecting uses the comic id "c0a1" while browsing uses the path word; 1 collects and 0
        // uncollects.
        api.postCollectComic("c0a1", 1, true, headers).first()
        assertTrue(api.getComicBrowser("xingzhihai", headers).first().mResults.mCollect)
        api.postCollectComic("c0a1", 0, true, headers).first()
        assertFalse(api.getComicBrowser("xingzhihai", headers).first().mResults.mCollect)
    }

    @Test
    fun chaptersOfAGroupPageByOffsetAndLimit() = runBlocking {
        // Offset 1 with limit 2 takes the second and third of the five chapters, 第2话 and 第3话,
        // while total counts the whole group. The untyped map holds numbers as Double, hence 5.0.
        val page = api.getComicChapters("xingzhihai", "default", 1, 2, headers).first().mResults as Map<*, *>
        assertEquals(5.0, page["total"])
        assertEquals(listOf("第2话", "第3话"), (page["list"] as List<*>).map { (it as Map<*, *>)["name"] })
    }

    @Test
    fun chapterPagesAreImagesFetchedByUrl() = runBlocking {
        val chapter = (api.getComicChapter("xingzhihai", "ch-2", headers).first().mResults as Map<*, *>)["chapter"] as Map<*, *>
        assertEquals(listOf("ch-1", "ch-3"), listOf(chapter["prev"], chapter["next"]))
        val pages = (chapter["contents"] as List<*>).map { (it as Map<*, *>)["url"] as String }
        assertEquals(2, pages.size)
        val png = api.getByUrl(pages[0], headers).first().bytes()
        // A page's URL is fetched through getByUrl, and its first four bytes must match the start
        // of the PNG signature: 0x89, 'P', 'N', 'G'.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), png.copyOf(4))
    }

    @Test
    fun novelInfoVolumesCatalogueAndCollect() = runBlocking {
        assertEquals("雪国旅人", api.getNovelInfo("xueguolvren", headers).first().mResults.mNovel!!.mName)
        val volumes = api.getComicVolumes("xueguolvren", headers).first().mResults as List<*>
        assertEquals(listOf("1847", "1848"), volumes.map { (it as Map<*, *>)["id"] })
        val catalogue = api.getNovelCatalogue("xueguolvren", "1848", headers).first().mResults
        assertEquals(listOf("第三章 归途"), catalogue.mContents)
        // Books are collected by the id "b0b1", and this call takes no third argument, unlike the
        // comic call.
        api.postCollectBook("b0b1", 1, headers).first()
        assertTrue(api.getNovelBrowser("xueguolvren", headers).first().mResults.mCollect)
    }

    @Test
    fun postedCommentAppearsFirstInTheList() = runBlocking {
        api.postComment("c0a1", "第二条评论", headers).first()
        val page = api.getComments("c0a1", 0, 10, headers).first().mResults
        // The seed data has one comment, so after the post the total is 2 and the newest comment
        // is listed first.
        assertEquals(2, page.mTotal)
        assertEquals(listOf("第二条评论", "很好看！"), page.mList.map { it.mComment })
    }

    @Test
    fun postedRoastAppearsInTheChaptersRoasts() = runBlocking {
        val posted = api.postRoast("ch-1", "好笑", headers).first().mResults!!
        assertEquals("reader", posted.mUserName)
        // Limit 1 returns only the newest roast, while total still counts both.
        val page = api.getRoasts("ch-1", 0, 1, headers).first().mResults
        assertEquals(2, page.mTotal)
        assertEquals(listOf("好笑"), page.mList.map { it.mComment })
    }

    @Test
    fun changingTheSiteMovesTheRequests() {
        runBlocking { api.getComicInfo("xingzhihai", headers).first() }
        // Binds a free loopback port and closes it at once, which leaves a port with nothing
        // listening, so a connection there is refused.
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        AppConfig.baseUrl = "http://localhost:$closedPort/"
        // If the client had kept the old base URL, this call would succeed and fail() would end
        // the test.
        try {
            runBlocking { api.getComicInfo("xingzhihai", headers).first() }
            fail("still sent to the old site")
        } catch (e: ConnectException) {
        }
    }
}
