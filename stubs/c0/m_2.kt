package c0

import androidx.compose.ui.Modifier

/** Stands for androidx.compose.ui.Modifier.Companion (R8 name c0.m_2): j = the empty Modifier. */
object m_2 {
    @JvmField
    val j: p_2 = p_2.of(Modifier)
}
