// Stand-in for media3's holder of a renderer (media3 is not served here).
package render

class RendererHolder(val owner: Any)
