// R8 name of Ktor's HttpRequestBuilder, for the library copies in ui/util/UiHelpers only
// (compile-only): a = its URL builder (a.a = protocol), c = its headers (c.s(name) = get).
package O5

class d_2 {
  @JvmField val a = Url()
  @JvmField val c = Headers()

  class Url {
    @JvmField var a: Any? = null
  }

  class Headers {
    private val values = HashMap<String, String>()

    /**
     * Always null here: nothing fills values.
     */
    fun s(name: String): String? = values[name]
  }
}
