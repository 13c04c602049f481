// R8 name of Ktor's OkHttpEngine, for the library copy in app/actions/ActionDispatcher only (the
// real Ktor OkHttp engine does its work; compile-only): m = its config (a = the OkHttp builder
// block), r = the prototype client.
package I5

class h_2 {
  @JvmField val m = Config()

  class Config {
    @JvmField var a: (V6.v_2.Builder) -> Unit = {}
  }

  companion object {
    @JvmField val r: Lazy<Any?> = lazy { V6.v_2(V6.v_2.Builder()) }
  }
}
