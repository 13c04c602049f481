package S1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Stands for androidx.lifecycle.compose.LocalLifecycleOwnerKt (R8 name S1.n_2): a = LocalLifecycleOwner. */
object n_2 {
    @JvmField
    val a: ProvidableCompositionLocal<LifecycleOwner> = LocalLifecycleOwner
}
