/*
 * Prepares OpenCC conversion data at startup by launching the converter setup and load tasks on
 * the given scope, then copying every file under the "opencc_data" assets folder into a same-named
 * folder in internal storage. The copy runs on the calling thread, outside the launched
 * coroutines. Binding MainService is the last step.
 */
package app.handler

import android.content.Intent
import app.digest.DigestCheck
import app.loader.ConverterLoadTask
import app.setup.ConverterSetupTask
import com.mivatia.mangax.tools.digest.Digest
import com.mivatia.mangax.tools.language.MangaXChineseConverter
import com.mivatia.pastemanga.MainApplication
import com.mivatia.pastemanga.services.MainService
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenCcDataInstaller(private val application: MainApplication) {
    fun install(coroutineScope: CoroutineScope) {
        Digest.isDigest(DigestCheck)
        coroutineScope.launch(block = ConverterSetupTask())

        val converter = MangaXChineseConverter
        val context = application.applicationContext
        coroutineScope.launch(block = ConverterLoadTask())
        
        val targetDir = File(context.filesDir, "opencc_data")
        // A failing or absent asset listing becomes null, so copying is skipped entirely.
        val assetFiles = runCatching { context.assets.list("opencc_data") }.getOrNull()
        
        // Copies each bundled OpenCC file into internal storage; a failing file is skipped.
        assetFiles?.forEach { fileName ->
            runCatching {
                context.assets.open("opencc_data/$fileName").use { inputStream ->
                    val outFile = File(targetDir, fileName)
                    // The folder is created only when at least one asset opens, so an empty asset
                    // folder leaves no directory behind.
                    if (!targetDir.exists()) targetDir.mkdirs()
                    if (!outFile.exists()) outFile.createNewFile()
                    // Opening the output stream truncates any existing file, so each run
                    // overwrites earlier copies.
                    outFile.outputStream().use { output ->
                        inputStream.copyTo(output)
                    }
                }
            }
        }
        
        // Flag 1 is Context.BIND_AUTO_CREATE, so binding starts the service if it is not running.
        application.bindService(Intent(application, MainService::class.java), application.serviceConnection, 1)
    }
}
