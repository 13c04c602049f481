package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

/** Stands for androidx.compose.ui.platform.TestTagKt (R8 name androidx.compose.ui.platform.a_2): a = Modifier.testTag. */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, tag: String): c0.p_2 = c0.p_2.of(modifier.testTag(tag))
}
