package comic.api

import app.config.AppSettings
import com.mivatia.base.tools.extensions.SerializerHolder
import com.mivatia.mangax.model.resp.MangaXContentInvalidResp
import config.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
    private val api get() = ApiClient.mangaApi

    @Before
    fun startServer() {
        AppConfig.baseUrl = StandInServer.start()
        StandInServer.reset()
    }

    @Test
    fun comicInfo() = runBlocking {
        val resp = api.getComicInfo("xingzhihai", AppSettings.headers).first()
        val comic = resp.mResults.mComic!!
        assertEquals(200, resp.mCode)
        assertEquals("星之海", comic.mName)
        assertEquals(listOf("青木"), comic.mAuthor.map { it.mName })
        assertEquals("第5话", comic.mLastChapter.mName)
        assertEquals(listOf("default", "tankobon"), resp.mResults.mGroups!!.values.map { it.mPathWord })
    }

    @Test
    fun unknownPathwordGivesTheErrorBody() = runBlocking {
        try {
            api.getComicInfo("nothing-here", AppSettings.headers).first()
            fail()
        } catch (e: HttpException) {
            assertEquals(404, e.code())
            val body = SerializerHolder.converter.adapter(MangaXContentInvalidResp::class.java)
                .fromJson(e.response()!!.errorBody()!!.string())!!
            assertEquals(404, body.mCode)
            assertEquals("Not found: nothing-here", body.mResults)
        }
    }
}
