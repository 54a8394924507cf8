// Stand-in for OkHttp's quoting of a multipart header value (internal to OkHttp, so not callable
// here): appends the value in double quotes, with line breaks and quotes escaped.
package quoting

object QuotedStrings {
    fun append(value: String, out: StringBuilder) {
        out.append('"')
        for (ch in value) {
            when (ch) {
                '\n' -> out.append("%0A")
                '\r' -> out.append("%0D")
                '"' -> out.append("%22")
                else -> out.append(ch)
            }
        }
        out.append('"')
    }
}
