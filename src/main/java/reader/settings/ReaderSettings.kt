/*
 * Keeps reader preferences as in-memory fields backed by a shared key-value store. The fields can
 * be read anywhere but are set only inside this object. Each save method persists one value under
 * its key and then updates the matching field. sync reads every value back from the store, using a
 * default wherever an entry is absent.
 */
package reader.settings

import com.mivatia.base.tools.extensions.KeyValueStore

object ReaderSettings {
    /**
     * Each key ties a field to its store entry. A save method and sync must use the same key for a
     * setting, or a saved value would not be read back.
     */
    private const val READER_LIGHT = "B-LIGHT"
    private const val READER_MODE = "B-MODE"
    private const val READER_VOLUME_TOP_MODE = "B-VOLUME-TOP-MODE"
    private const val READER_VOLUME_BOTTOM_MODE = "B-VOLUME-BOTTOM-MODE"
    private const val READER_PREFETCH_COUNT = "B-FETCH-COUNT"
    private const val READER_AREA = "B-AREA"
    private const val READER_AREA_ANIMATION = "B-AREA-ANIMATION"
    private const val READER_SCROLL_MODE = "B-SCROLL-MODE"
    private const val READER_SCROLL_VALUE = "B-SCROLL-VALUE"
    private const val READER_UPDATE_WHEN = "B-UPDATE-WHEN"

    /**
     * These starting values hold until sync runs. They match sync's defaults except mLight, which
     * starts at 0 here, while sync falls back to 100 when no light entry exists.
     */
    var mLight: Int = 0
        private set
    var mReaderMode: Int = 0
        private set
    var mReaderVolumeBottomMode: Int = 0
        private set
    var mReaderVolumeTopMode: Int = 0
        private set
    var mReaderPrefetchCount: Int = 2
        private set

    var mReaderArea = 1
        private set

    var mReaderAreaAnimation = true
        private set

    var mReaderScrollMode: Int = 2
        private set

    var mReaderScrollValue: Int = 500
        private set

    var mReaderUpdateWhen: String = ""
        private set

    /**
     * Every save method writes the store first and then the cached field, so after the call the
     * field and its stored entry agree.
     */
    fun saveLight(light: Int) {
        KeyValueStore.getKvStore().putInt(READER_LIGHT, light)
        this.mLight = light
    }

    fun saveReaderArea(area: Int) {
        KeyValueStore.getKvStore().putInt(READER_AREA, area)
        this.mReaderArea = area
    }

    fun saveReaderAreaAnimation(animation: Boolean) {
        KeyValueStore.getKvStore().putBoolean(READER_AREA_ANIMATION, animation)
        this.mReaderAreaAnimation = animation
    }

    fun saveReaderMode(mode: Int) {
        KeyValueStore.getKvStore().putInt(READER_MODE, mode)
        this.mReaderMode = mode
    }

    fun saveReaderPrefetchCount(count: Int) {
        KeyValueStore.getKvStore().putInt(READER_PREFETCH_COUNT, count)
        this.mReaderPrefetchCount = count
    }

    fun saveReaderScrollMode(mode: Int) {
        KeyValueStore.getKvStore().putInt(READER_SCROLL_MODE, mode)
        this.mReaderScrollMode = mode
    }

    fun saveReaderScrollValue(value: Int) {
        KeyValueStore.getKvStore().putInt(READER_SCROLL_VALUE, value)
        this.mReaderScrollValue = value
    }

    fun saveReaderUpdateWhen(value: String) {
        KeyValueStore.getKvStore().putString(READER_UPDATE_WHEN, value)
        this.mReaderUpdateWhen = value
    }

    fun saveReaderVolumeBottomMode(mode: Int) {
        KeyValueStore.getKvStore().putInt(READER_VOLUME_BOTTOM_MODE, mode)
        this.mReaderVolumeBottomMode = mode
    }

    fun saveReaderVolumeTopMode(mode: Int) {
        KeyValueStore.getKvStore().putInt(READER_VOLUME_TOP_MODE, mode)
        this.mReaderVolumeTopMode = mode
    }

    /**
     * Reloads all ten cached fields from the store. Call it before relying on the fields, so that
     * stored values replace the starting ones; for example, a missing prefetch entry yields 2.
     */
    fun sync() {
        this.mLight = KeyValueStore.getKvStore().getInt(READER_LIGHT, 100)
        this.mReaderMode = KeyValueStore.getKvStore().getInt(READER_MODE, 0)
        this.mReaderPrefetchCount = KeyValueStore.getKvStore().getInt(READER_PREFETCH_COUNT, 2)
        this.mReaderArea = KeyValueStore.getKvStore().getInt(READER_AREA, 1)
        this.mReaderAreaAnimation = KeyValueStore.getKvStore().getBoolean(READER_AREA_ANIMATION, true)
        this.mReaderScrollMode = KeyValueStore.getKvStore().getInt(READER_SCROLL_MODE, 2)
        this.mReaderScrollValue = KeyValueStore.getKvStore().getInt(READER_SCROLL_VALUE, 500)
        this.mReaderVolumeTopMode = KeyValueStore.getKvStore().getInt(READER_VOLUME_TOP_MODE, 0)
        this.mReaderVolumeBottomMode = KeyValueStore.getKvStore().getInt(READER_VOLUME_BOTTOM_MODE, 0)
        // The string read is nullable, so the elvis operator keeps mReaderUpdateWhen non-null by
        // substituting an empty string.
        this.mReaderUpdateWhen = KeyValueStore.getKvStore().getString(READER_UPDATE_WHEN, "")?: ""
    }
}
