// Stands for androidx.compose.runtime.Composer.Companion as R8 left it (Q.m_2): `a` is the Empty sentinel
// that rememberedValue() hands back for an unfilled slot. Q.q.G() turns the library's Composer.Empty into
// this object (R8 merged its class with the structural policy into Q.e0_2).
package Q

object m_2 {
    /**
     * This is its own object, not the runtime's Composer.Empty.
     */
    @JvmField val a: e0_2 = e0_2(0)
}
