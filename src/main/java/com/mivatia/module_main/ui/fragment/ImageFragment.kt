/*
 * Shows one image full-screen from a URL passed in the arguments, while a registered progress task
 * follows the download. createBinding builds the view binding by hand. setupImage sets up insets
 * and the status bar and starts the load. onDestroyView frees the image view, unregisters the
 * progress task and restores the status bar, so loadTask, bitmap and windowController carry state
 * between those two calls.
 */
package com.mivatia.module_main.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.media.session.ILil_2
import android.view.LayoutInflater
import android.widget.TextView
import androidx.compose.animation.core.LlLI1
import app.context.AppContext
import com.mivatia.base.tools.extensions.setClickAction
import com.mivatia.base.ui.fragment.BaseBindingFragment
import com.mivatia.mangax.tools.extensions.ConversionUtils
import com.mivatia.module_anime.ui.fragment.ImageProgressTask
import com.mivatia.module_book.ui.adapter.comic.ComicPlaceholder
import com.mivatia.module_book.ui.viewmodel.ImageFragmentTarget
import com.mivatia.module_book.ui.viewmodel.ViewStateDispatcher
import com.mivatia.pastemanga.R
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.config.AppSettings
import contract.DownloadContract
import app.binding2.ReaderLoadingBinding
import imageloader.ImageLoaderProvider
import imagerequest.ImageRequestBuilder
import insets.InsetsDispatcher
import insets.SystemBarsController
import org.koin.androidx.viewmodel.ext.android.viewModel
import pattern.UrlPatterns
import reader.network.UrlTaskRegistry as TaskToken
import viewmodel.ImageViewModel
import views.ViewLookup as ViewFinder

class ImageFragment : BaseBindingFragment<ReaderLoadingBinding>() {

    val viewModel: ImageViewModel by viewModel()

    var windowController: SystemBarsController? = null
    /**
     * This is a field so the launcher is registered before the fragment starts, which
     * registerForActivityResult requires.
     */
    val downloadLauncher = registerForActivityResult(
        DownloadContract(0), ImageSaveListener(this)
    )

    var imageName: String? = null
    var loadTask: TaskToken? = null
    var bitmap: Bitmap? = null
    var imageUrl: String? = null

    override fun createBinding(inflater: LayoutInflater): ReaderLoadingBinding {
        val view = inflater.inflate(R.layout.main_fragment_image, null, false)
        // missingId moves ahead just before each lookup, so a null result names the view that was
        // not found. For example, a missing photoview leaves missingId at R.id.photoview.
        var missingId = R.id.loading
        val loading = ViewFinder.findChildViewById(R.id.loading, view) as CircularProgressIndicator?
        if (loading != null) {
            missingId = R.id.loading_text
            val loadingText = ViewFinder.findChildViewById(R.id.loading_text, view) as TextView?
            if (loadingText != null) {
                missingId = R.id.main_image_download
                val downloadButton = ViewFinder.findChildViewById(R.id.main_image_download, view) as MaterialButton?
                if (downloadButton != null) {
                    missingId = R.id.photoview
                    val photoView = ViewFinder.findChildViewById(R.id.photoview, view) as SubsamplingScaleImageView?
                    if (photoView != null) {
                        // The inflated root is passed as two of the binding's arguments. The cast
                        // throws if the layout root is not a SmartRefreshLayout.
                        val root = view as SmartRefreshLayout
                        return ReaderLoadingBinding(root, loading, loadingText, downloadButton, photoView, root)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupImage(savedInstanceState: Bundle?) {
        // 设置分发监听
        InsetsDispatcher.dispatchInsets(binding.root, LlLI1(13))
        windowController = SystemBarsController(
            requireActivity().window.decorView,
            requireActivity().window
        ).apply {
            isAppearanceLightStatusBars = false
        }
        // 传参过来
        arguments?.run {
            imageName = getString("name")
            // In debug mode a missing image_url returns from setupImage entirely, before the
            // listener below is added, and the URL is rewritten with URL_NORMALIZED_REGEX.
            // Otherwise the raw value is kept, and null skips the load.
            imageUrl =
                if (AppSettings.debugMode) {
                    // 没有图片地址时直接结束初始化
                    (getString("image_url") ?: return).replace(UrlPatterns.URL_NORMALIZED_REGEX, ".$1")
                } else getString("image_url")
        }
        binding.imageView.addOnImageEventListener(ImageLoadErrorListener(this, 0))
        imageUrl?.run {
            val formattedUrl = ConversionUtils.toLiteral(this)
            // The task is registered under the same formatted URL as the request and kept in
            // loadTask so onDestroyView can remove it.
            loadTask = ILil_2.registerProgressTask(formattedUrl, ImageProgressTask(this@ImageFragment, 3))
            ImageLoaderProvider.get(AppContext.application).enqueue(
                ImageRequestBuilder(mContext!!).apply {
                    this.listener = ViewStateDispatcher(this@ImageFragment, 7)
                    this.placeholder = ComicPlaceholder(2)
                    this.target = ImageFragmentTarget(this@ImageFragment, 3)
                    this.data = formattedUrl
                }.build()
            )
        }
    }

    override fun bindRetryAction() {
        binding.retryButton.setClickAction(ImageSaveListener(this))
    }

    override fun onDestroyView() {
        binding.imageView.recycle()
        bitmap = null
        super.onDestroyView()
        // 取消任务
        loadTask?.let {
            // The token leaves the registry and its task is cleared, then the field is nulled so a
            // later call does nothing.
            TaskToken.removeTask(it)
            it.task = null
        }
        loadTask = null
        // 恢复状态栏颜色
        windowController?.isAppearanceLightStatusBars = !AppSettings.isAutoDarkMode()
        windowController = null
    }
}
