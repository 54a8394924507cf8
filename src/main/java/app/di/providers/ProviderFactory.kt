package app.di.providers

import app.image2.ImageEngineImpl
import com.luck.picture.lib.engine.ImageEngine
import com.tencent.mmkv.MMKV

/**
 * Builds one of several deferred values; [caseId] selects which one.
 */
class ProviderFactory(val caseId: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseId) {
            10 -> MMKV.defaultMMKV()
            11 -> Unit // the notice was dismissed: nothing at start waits on it
            else -> throw IllegalArgumentException("Unknown provider case $caseId")
        }
    }

    companion object {
        /** The image engine's shared instance (ImageEngineImpl.lazyHolder). */
        fun createLazy(): ImageEngine = ImageEngineImpl()
    }
}
