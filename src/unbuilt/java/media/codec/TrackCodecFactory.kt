/*
 * Chooses a MediaCodec adapter for a codec configuration based on the SDK level. From S onward,
 * and on P through R devices that report the TV-screen system feature, it takes a track type from
 * the configuration's format, logs it and delegates to DrawJob. All other cases, including
 * anything below M, go to SyncAdapterFactory.
 */
package media.codec

import android.content.Context
import android.os.Build
import androidx.media3.common.Lu4e28lLLL_2
import asynccodec.DrawJob
import java.io.IOException
import kotlinx.coroutines.withContext
import lu4e28LIu4e28.L1iI1_2
import mediautil.MediaLog
import mediautil.PlatformInfo
import synccodec.SyncAdapterFactory

/**
 * Creates MediaCodec adapters, using the asynchronous adapter where the platform supports it.
 */
class TrackCodecFactory(
    @JvmField val context: Context?,
    mode: Int
) : AdapterFactory {

    @Throws(IOException::class)
    override fun createAdapter(renderTaskParams: CodecConfiguration): CodecAdapter {
        val sdkInt = PlatformInfo.sdkInt
        // Below M the check is skipped and the synchronous path is used. A null context rules out
        // the TV-screen case.
        if (sdkInt >= Build.VERSION_CODES.M) {
            // Below S the asynchronous adapter is only used on Amazon TV devices running P or later.
            val isTvBox = sdkInt < Build.VERSION_CODES.S && context != null &&
                sdkInt >= Build.VERSION_CODES.P &&
                context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")
            if (sdkInt >= Build.VERSION_CODES.S || isTvBox) {
                val trackType = Lu4e28lLLL_2.I丨iL(renderTaskParams.format.lIi丨I)
                MediaLog.info(
                    "Creating an asynchronous MediaCodec adapter for track type " +
                        PlatformInfo.trackTypeName(trackType)
                )
                return DrawJob(
                    trackType
                ).createAdapter(renderTaskParams)
            }
        }
        return SyncAdapterFactory(
            Build.VERSION_CODES.N
        ).createAdapter(renderTaskParams)
    }

    /**
     * Runs loadCodecsBlock on the given dispatcher through withContext, suspending the caller
     * until it returns.
     */
    suspend fun loadCodecs(): Result<Any?> = withContext(L1iI1_2.iIlLiL) {
        loadCodecsBlock(this@TrackCodecFactory)
    }

    companion object {
        @JvmStatic
        fun getDeviceInfo(): String {
            // trimIndent strips the common leading indent, so each line of the report starts flush
            // left.
            return """
            App version: 2.10.0 (210)
            Android version: ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})
            Android build ID: ${Build.DISPLAY}
            Device brand: ${Build.BRAND}
            Device manufacturer: ${Build.MANUFACTURER}
            Device name: ${Build.DEVICE}
            Device model: ${Build.MODEL}
            Device product name: ${Build.PRODUCT}
        """.trimIndent()
        }
    }
}
