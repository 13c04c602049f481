// R8 names of Coil decoder/fetcher factories, for the library copy in ui/util/UiHelpers only
// (compile-only).
package Y1

class g_2(val components: X1.H_2.Components)

class i_2

class p_2
