/*
 * Runs one of twenty-one small jobs, chosen by caseId, against a single untyped input. Some cases
 * build objects: a layered memory cache, a shared flow, view bindings, system bar controllers, a
 * parent-scoped view model and a cache provider. Others act on the input, such as dismissing
 * dialogs or cancelling a scope. Any caseId outside 0–19 falls to the last branch, which decodes a
 * bitmap in two passes over one buffered stream, applying EXIF orientation, requested config,
 * color space and size before wrapping the result as an image.
 */
package app.image

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.LayoutInflater
import android.widget.ScrollView
import android.widget.TextView

import app.cache.CacheProvider
import app.text.layout.ViewStateHolder
import app.ui.dispatch.SystemBarsController

import binding.BaseTextviewBinding

import coil3.size.Precision
import coil3.size.Scale

import com.mivatia.base.tools.extensions.SelectionTouchLambda
import com.mivatia.base.ui.activity.BaseBindingActivity
import com.mivatia.module_book.ui.adapter.comic.ComicPageAdapter
import com.mivatia.module_book.ui.adapter.comic.ComicPagingAdapter
import com.mivatia.module_book.ui.view.comic.recyclerview.ComicScalingFrame
import com.mivatia.module_book.ui.viewmodel.ViewStateDispatcher
import com.mivatia.module_home.ui.fragment.SearchNovelFragment
import com.mivatia.module_main.ui.fragment.SettingsFragment
import com.mivatia.module_main.ui.view.UpdateForegroundService
import com.mivatia.pastemanga.R

import decode.BitmapDecodeTask
import decode.DecodeResult
import decode.ExifData
import decode.ExifInputStream
import decode.OrientationUtils

import dimension.TargetSize

import exif.ExifReader

import headers.ValueUpdateListener

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

import listeners.ValueUpdateAdapter

import memorycache.LayeredMemoryCache

import numbers.NumberUtils

import okio.buffer

import org.koin.androidx.viewmodel.ext.android.viewModel

import platform.Platform

import request.ImageExtras
import request.SizeExtras

import reveal.CircularRevealListener

import search.SearchViewModel

import services.ServiceLookup

import sizing.SizeSpec

import streaming.ExceptionCatchingSource
import streaming.ScopeHost

import unnamed.UpdateDialog

import update.notice.UpdateNotifier

import viewlookup.ViewFinder

import kotlin.jvm.functions.Function0

/**
 * The input must be of the type the chosen case casts it to, or the cast throws
 * ClassCastException; each call runs its case again rather than caching a result.
 */
class DispatchCallable(val input: Any?, val caseId: Int) : Function0<Any?> {
	override fun invoke(): Any? {
		val o = input
		when (caseId) {
			0 -> return Platform.fromPair(o as Pair<*, *>)
			1 -> {
				// Memory cache sized as a fraction of the app's memory class
				val context = (o as ViewStateHolder).host as Context
				// Starts at 0.2 of the memory class and drops to 0.15 on low-RAM devices; if the
				// service lookup throws, 0.2 stays.
				var percent = 0.2
				try {
					val activityManager = ServiceLookup.getService(context, ActivityManager::class.java)!! as ActivityManager
					if (activityManager.isLowRamDevice()) {
						percent = 0.15
					}
				} catch (unused: Exception) {
				}
				require(0.0 <= percent && percent <= 1.0) { "percent must be in the range [0.0, 1.0]." }
				val tracer = CircularRevealListener(5)
				// Fallback of 256 MB, used when the ActivityManager lookup throws.
				var memoryMb = 256
				try {
					val activityManager = ServiceLookup.getService(context, ActivityManager::class.java)!! as ActivityManager
					// Apps whose manifest sets the large-heap flag are sized from largeMemoryClass
					// instead of memoryClass.
					memoryMb = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) activityManager.largeMemoryClass else activityManager.memoryClass
				} catch (unused: Exception) {
				}
				// Example: 256 MB at 0.2 gives 0.2 × 268435456 = 53687091 bytes; a low-RAM device
				// with 128 MB at 0.15 gives 20132659 bytes.
				val maxSize: Long = (percent * (memoryMb * 1024L * 1024L)).toLong()
				// A positive size builds a bounded strong cache, while zero or less uses
				// ViewStateDispatcher instead; both share the tracer with the outer
				// LayeredMemoryCache.
				val strongCache = if (maxSize > 0) {
						androidx.appcompat.app.llliI_2(maxSize, tracer)
					} else {
						ViewStateDispatcher(tracer, 23)
					}
				return LayeredMemoryCache(strongCache, tracer)
			}
			2 -> {
				(o as ScopeHost).cancel()
				return Unit
			}
			3 -> return (o as CacheAccessor).owner.cacheProvider.value as CacheProvider
			4 -> {
				val dialog = o as androidx.fragment.app.DialogFragment
				dialog.dismiss()
				return Unit
			}
			5 -> {
				val ui = o as UpdateDialog
				val resp = ui.updateInfo
				// Dismisses only when update info exists and is not forced, so a forced update or
				// missing info leaves the dialog showing.
				if (resp != null && !resp.mForceUpdate) {
					ui.dismiss()
				}
				return Unit
			}
			// No replay and one extra buffer slot with DROP_OLDEST, so emitting never suspends: a
			// slow collector sees only the latest value, and with no collectors emissions are
			// dropped.
			6 -> return MutableSharedFlow<Any?>(0, 1, BufferOverflow.DROP_OLDEST)
			7 -> {
				val activity = o as BaseBindingActivity
				return activity.createBinding()
			}
			8 -> {
				val adapter = o as ComicPagingAdapter
				adapter.I丨L()
				return Unit
			}
			9 -> {
				val pageAdapter = o as ComicPageAdapter
				val floatValue = (pageAdapter.itemSizeLazy.value as Number).toFloat()
				return SelectionTouchLambda.withSize(SizeSpec.DEFAULT, floatValue)
			}
			10 -> {
				val adapter = o as ComicPagingAdapter
				// Makes the same call as case 8.
				adapter.I丨L()
				return Unit
			}
			11 -> {
				val fragment = o as androidx.fragment.app.Fragment
				val window = fragment.requireActivity().window
				val windowDecorView = fragment.requireActivity().window.decorView
				// Cases 11, 12 and 13 all build the controller from the host activity's window and
				// its decor view, so the fragment must be attached or requireActivity throws.
				return SystemBarsController(windowDecorView, window)
			}
			12 -> {
				val fragment = o as androidx.fragment.app.Fragment
				val window = fragment.requireActivity().window
				val windowDecorView = fragment.requireActivity().window.decorView
				return SystemBarsController(windowDecorView, window)
			}
			13 -> {
				val fragment = o as androidx.fragment.app.Fragment
				val window = fragment.requireActivity().window
				val windowDecorView = fragment.requireActivity().window.decorView
				return SystemBarsController(windowDecorView, window)
			}
			14 -> {
				val fragment = o as SearchNovelFragment
				val requireParentFragment = fragment.requireParentFragment()
				// Resolves the view model against the parent fragment, so it is shared with any
				// other child of that parent that asks for it; throws if the fragment has no
				// parent.
				return requireParentFragment.viewModel<SearchViewModel>().value
			}
			15 -> {
				val fragment = o as SettingsFragment
				val context = fragment.mContext!!
				// One sixth of the screen height in pixels, using integer division; for example
				// 2400 px gives 400. The !! throws if mContext is null.
				return context.getResources().getDisplayMetrics().heightPixels / 6
			}
			16 -> {
				val inflater = o as LayoutInflater
				// Inflated with no parent and no attachment; the root must be a ScrollView, or the
				// cast below throws.
				val inflate = inflater.inflate(R.layout.base_textview, null, false)
				val textView = ViewFinder.findChild(R.id.textview, inflate) as TextView?
				if (textView == null) {
					// The message names the missing child's resource ID, which helps when the
					// layout and binding drift apart.
					throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.textview))
				}
				return BaseTextviewBinding(inflate as ScrollView, textView)
			}
			17 -> return ValueUpdateAdapter(o as ValueUpdateListener)
			18 -> return UpdateNotifier(o as UpdateForegroundService)
			19 -> return (o as ComicScalingFrame).getChildAt(0)
			else -> {
				val options = BitmapFactory.Options()
				val decodeTask = o as BitmapDecodeTask
				val source = decodeTask.imageSource.source()
				val exceptionSource = ExceptionCatchingSource(source)
				// Buffering lets peek() re-read from the start for the bounds and EXIF passes;
				// only the final decode consumes the stream.
				val frame = exceptionSource.buffer()
				// First pass reads only the image bounds and mime type
				options.inJustDecodeBounds = true
				// Bounds-only pass: fills outWidth, outHeight, outMimeType and outConfig without
				// allocating pixels; stream errors are held by the wrapper and rethrown just
				// after.
				BitmapFactory.decodeStream(frame.peek().inputStream(), null, options)
				val boundsError = exceptionSource.exception
				if (boundsError != null) {
					throw boundsError
				}
				options.inJustDecodeBounds = false
				val mimeType = options.outMimeType
				// Mode 0 reads EXIF only for JPEG, WebP, HEIC and HEIF; any other mode reads it
				// for every format.
				val isJpeg = when (decodeTask.exifPolicy.mode) {
					0 -> if (mimeType != null && (mimeType == "image/jpeg" || mimeType == "image/webp" || mimeType == "image/heic" || mimeType == "image/heif")) true else false
					else -> true
				}
				val exifData = if (isJpeg) {
					val stream = frame.peek().inputStream()
					val exifStream = ExifInputStream(stream)
					val exifReader = ExifReader(exifStream)
					val orientation = exifReader.getOrientation()
					// Values 2, 4, 5 and 7 are mirrored; combined with the rotation below, 7
					// becomes mirrored plus 90° and 5 becomes mirrored plus 270°.
					val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
					// EXIF orientation values mapped to clockwise rotation in degrees
					val rotation = when (exifReader.getOrientation()) {
						3, 4 -> 180
						5, 8 -> 270
						6, 7 -> 90
						else -> 0
					}
					ExifData(rotation, flipped)
				} else {
					ExifData.NONE
				}
				val exifError = exceptionSource.exception
				if (exifError != null) {
					throw exifError
				}
				options.inMutable = false
				val sdkInt = Build.VERSION.SDK_INT
				val decodeOptions = decodeTask.options
				if (sdkInt >= 26) {
					val colorSpaceKey = ImageExtras.COLOR_SPACE
					// Color space is applied only on API 26+ and only when the request carries
					// one.
					if ((ImageUtils.getExtra(decodeOptions, colorSpaceKey) as ColorSpace?) != null) {
						okio.IL1Iii_2.iI丨LLL1(options, ImageUtils.getExtra(decodeOptions, colorSpaceKey) as ColorSpace)
					}
				}
				options.inPremultiplied = ImageUtils.getExtra(decodeOptions, ImageExtras.PREMULTIPLIED_ALPHA) as Boolean
				var config = ImageUtils.getExtra(decodeOptions, ImageExtras.BITMAP_CONFIG) as Bitmap.Config?
				val rotationDegrees = exifData.rotationDegrees
				val isFlipped = exifData.isFlipped
				// When the image must be transformed, a null config, or one matching the check, is
				// replaced with ARGB_8888.
				if ((isFlipped || rotationDegrees > 0) && (config == null || android.support.v4.media.session.ILil_2.l1IIi1丨(config))) {
					config = Bitmap.Config.ARGB_8888
				}
				// RGB_565 is chosen only when allowed, the config is ARGB_8888 and the source is
				// JPEG.
				if ((ImageUtils.getExtra(decodeOptions, ImageExtras.ALLOW_RGB565) as Boolean) && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
					config = Bitmap.Config.RGB_565
				}
				// On API 26+, a half-float source stays RGBA_F16 unless HARDWARE was requested.
				options.inPreferredConfig = if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config
				val width = options.outWidth
				val height = options.outHeight
				// Unknown dimensions skip both subsampling and density scaling.
				if (width <= 0 || height <= 0) {
					options.inSampleSize = 1
					options.inScaled = false
				} else {
					// Sides swap for 90° and 270° so sizing works on the upright image; 4000×3000
					// rotated 90° is sized as 3000×4000.
					val resolvedWidth = if (rotationDegrees != 90 && rotationDegrees != 270) width else height
					val resolvedHeight = if (rotationDegrees != 90 && rotationDegrees != 270) height else width
					val maxSize = ImageUtils.getExtra(decodeOptions, SizeExtras.MAX_BITMAP_SIZE) as TargetSize
					val size = decodeOptions.size
					val scale: Scale = decodeOptions.scale
					// Destination width and height packed into the high and low 32 bits
					val packedSize = kotlin.collections.L11u4e28u4e28u4e281_2.丨il(resolvedWidth, resolvedHeight, size, scale, maxSize)
					// Mask for the high 32 bits, which hold the destination width.
					val j = -4294967296L
					val dstWidth = ((packedSize and j) shr 32).toInt()
					val dstHeight = ((packedSize and 4294967295L) shr 0).toInt()
					// Power-of-two sample from the integer ratio. Example: 4000×3000 into
					// 1000×1000 gives highestOneBit(4)=4 and highestOneBit(3)=2, so FILL picks 2
					// and FIT picks 4. A destination larger than the source gives 0, clamped to 1.
					val widthSample = Integer.highestOneBit(resolvedWidth / dstWidth)
					val heightSample = Integer.highestOneBit(resolvedHeight / dstHeight)
					var sample = when (scale) {
						Scale.FILL -> Math.min(widthSample, heightSample)
						Scale.FIT -> Math.max(widthSample, heightSample)
					}
					if (sample < 1) {
						sample = 1
					}
					options.inSampleSize = sample
					// Scale left after sampling. Continuing the example, FIT at sample 4 gets
					// min(1000/1000, 1000/750)=1.0 and is left unscaled, while FILL at sample 2
					// gets max(0.5, 0.667)=0.667 and is scaled down.
					val widthRatio = dstWidth / (resolvedWidth / sample.toDouble())
					val heightRatio = dstHeight / (resolvedHeight / sample.toDouble())
					var multiplier = when (scale) {
						Scale.FILL -> Math.max(widthRatio, heightRatio)
						Scale.FIT -> Math.min(widthRatio, heightRatio)
					}
					// Inexact precision never upscales; any enlargement is capped at 1.0.
					if (decodeOptions.precision == Precision.INEXACT && multiplier > 1.0) {
						multiplier = 1.0
					}
					val unscaled = multiplier == 1.0
					options.inScaled = !unscaled
					if (!unscaled) {
						// Scaling is done through the density ratio of the decoder
						if (multiplier > 1.0) {
							options.inDensity = NumberUtils.roundToInt(Int.MAX_VALUE / multiplier)
							options.inTargetDensity = Int.MAX_VALUE
						} else {
							options.inDensity = Int.MAX_VALUE
							options.inTargetDensity = NumberUtils.roundToInt(Int.MAX_VALUE * multiplier)
						}
					}
				}
				// The final decode reads the buffered stream itself, and use closes it afterwards
				// even if decoding throws.
				val decoded = frame.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
				val e = exceptionSource.exception
				if (e != null) {
					throw e
				}
				if (decoded == null) {
					throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
				}
				var bitmapDecodeStream2: Bitmap = decoded
				val context = decodeOptions.context
				// Tagging the bitmap with the display density keeps the drawable's intrinsic size
				// equal to its pixel size.
				bitmapDecodeStream2.setDensity(context.getResources().getDisplayMetrics().densityDpi)
				if (isFlipped || rotationDegrees > 0) {
					val matrix = Matrix()
					val dx = bitmapDecodeStream2.getWidth() / 2.0f
					val dy = bitmapDecodeStream2.getHeight() / 2.0f
					if (isFlipped) {
						// Mirroring is applied before rotation about the same center, because the
						// two post operations are applied in that order.
						matrix.postScale(-1.0f, 1.0f, dx, dy)
					}
					if (rotationDegrees > 0) {
						matrix.postRotate(rotationDegrees.toFloat(), dx, dy)
					}
					val rectF = RectF(0.0f, 0.0f, bitmapDecodeStream2.getWidth().toFloat(), bitmapDecodeStream2.getHeight().toFloat())
					matrix.mapRect(rectF)
					// Rotating a non-square bitmap about its center moves its bounds off the
					// origin. For 200×100 at 90°, the box becomes left 50, top −50, so it is
					// translated by (−50, 50).
					if (rectF.left != 0.0f || rectF.top != 0.0f) {
						matrix.postTranslate(-rectF.left, -rectF.top)
					}
					// A 90° or 270° turn swaps the output width and height; a missing config falls
					// back to ARGB_8888.
					val bitmap = if (rotationDegrees != 90 && rotationDegrees != 270) {
						Bitmap.createBitmap(bitmapDecodeStream2.getWidth(), bitmapDecodeStream2.getHeight(), bitmapDecodeStream2.getConfig() ?: Bitmap.Config.ARGB_8888)
					} else {
						val b = Bitmap.createBitmap(bitmapDecodeStream2.getHeight(), bitmapDecodeStream2.getWidth(), bitmapDecodeStream2.getConfig() ?: Bitmap.Config.ARGB_8888)
						b
					}
					Canvas(bitmap).drawBitmap(bitmapDecodeStream2, matrix, OrientationUtils.PAINT)
					// The pre-transform bitmap is recycled once drawn, so only the transformed
					// copy is kept.
					bitmapDecodeStream2.recycle()
					bitmapDecodeStream2 = bitmap
				}
				val resources = context.resources
				val bitmapDrawable = BitmapDrawable(resources, bitmapDecodeStream2)
				val bitmapImage = ImageUtils.asImage(bitmapDrawable)
				// The flag passed to DecodeResult is true whenever the decoder subsampled or
				// density-scaled the image.
				val requiresOpaqueBitmap = options.inSampleSize > 1 || options.inScaled
				val frame2 = DecodeResult(bitmapImage, requiresOpaqueBitmap)
				return frame2
			}
		}
	}

}
