// Stand-in for coil's Target (coil for Android is not served): told when a load starts, fails or succeeds.
package app.target

import app.image.Renderable

interface ImageTarget {
    fun onStart(data: Renderable)

    fun onCancel(data: Renderable)

    fun onResourceReady(data: Renderable)
}
