// kotlinx.serialization.json's printQuoted under the cleaned-up name: appends the text as a JSON string.
package jsonio

object JsonStrings {
  fun appendQuoted(builder: StringBuilder, value: String) {
    builder.append('"')
    for (c in value) {
      when {
        c == '"' -> builder.append("\\\"")
        c == '\\' -> builder.append("\\\\")
        c == '\n' -> builder.append("\\n")
        c == '\r' -> builder.append("\\r")
        c == '\t' -> builder.append("\\t")
        c < ' ' -> builder.append("\\u").append(String.format("%04x", c.code))
        else -> builder.append(c)
      }
    }
    builder.append('"')
  }
}
