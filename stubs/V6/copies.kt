// R8 names of OkHttp classes, for the library copy in app/actions/ActionDispatcher only (the real
// OkHttp does their work; compile-only): v_2 = OkHttpClient (a() = newBuilder; the builder's a is
// its dispatcher, v, w, x the connect, read and write timeouts in ms), m_2 = Dispatcher.
package V6

class v_2(val builder: Builder) {
  fun a(): Builder = Builder().also {
    it.a = builder.a
    it.v = builder.v
    it.w = builder.w
    it.x = builder.x
  }

  class Builder {
    /**
     * This starts null, whereas OkHttp's builder starts with its own Dispatcher.
     */
    @JvmField var a: m_2? = null
    @JvmField var v: Int = 10_000
    @JvmField var w: Int = 10_000
    @JvmField var x: Int = 10_000
  }
}

class m_2
