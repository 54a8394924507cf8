// Stand-in for media3's DataSourceInputStream (not served): an InputStream over a data source.
package stream

import java.io.InputStream

abstract class SourceInputStream : InputStream()
