// media3's data-source input stream under the name the code gives it: a plain input stream here.
package datasource

typealias SourceInputStream = java.io.InputStream
