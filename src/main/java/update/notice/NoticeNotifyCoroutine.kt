/*
 * Loads two images into the notice's avatar view through CoverImageCallback with model 0: first
 * the app icon resource, then the image at the notice's author link.
 */
package update.notice

import app.binding2.ProfileBinding
import app.context.AppContext
import com.mivatia.module_book.ui.adapter.comic.ImageRequestOption
import com.mivatia.module_main.model.resp.MainNoticeResp
import com.mivatia.pastemanga.R
import imageloader.ImageLoaderProvider
import imagerequest.ImageRequestBuilder

internal class NoticeNotifyCoroutine(
    private var notice: MainNoticeResp,
    private var binding: ProfileBinding,
) {
    suspend fun run() {
        AppContext.application.let { application ->
            ImageLoaderProvider.get(application).let { loader ->
                ImageRequestBuilder(application).apply {
                    this.data = R.drawable.base_icon_app
                    this.option = ImageRequestOption(3)
                    this.target = CoverImageCallback(binding, 0)
                }.build()
                    .also {
                        // The icon request goes to execute and the author request below goes to
                        // enqueue; both targets write the same avatarView, so whichever result is
                        // delivered last stays visible.
                        loader.execute(it)
                    }
            }
        }

        AppContext.application.let { application ->
            ImageLoaderProvider.get(application).let { loader ->
                ImageRequestBuilder(application).apply {
                    // The avatar source comes from the notice itself, so each notice can show its
                    // own author image over the app icon.
                    this.data = notice.mAuthorLink
                    this.option = ImageRequestOption(4)
                    this.target = CoverImageCallback(binding, 0)
                }.build()
                    .also {
                        loader.enqueue(it)
                    }
            }
        }
    }
}
