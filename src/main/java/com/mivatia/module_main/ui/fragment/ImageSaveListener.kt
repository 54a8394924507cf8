package com.mivatia.module_main.ui.fragment

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback

/** The image screen's download: a click asks where to save the image under its name, the chosen document gets it as PNG. */
class ImageSaveListener(val fragment: ImageFragment) : View.OnClickListener, ActivityResultCallback<Uri?> {
    override fun onClick(v: View) {
        fragment.downloadLauncher.launch(fragment.imageName)
    }

    override fun onActivityResult(result: Uri?) {
        val bitmap = fragment.bitmap ?: return
        val uri = result ?: return
        fragment.requireContext().contentResolver.openOutputStream(uri)?.use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
