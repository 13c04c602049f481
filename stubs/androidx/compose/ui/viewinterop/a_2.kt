package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Stands for androidx.compose.ui.viewinterop.AndroidView_androidKt (R8 name
 * androidx.compose.ui.viewinterop.a_2): a(factory, modifier, update, composer, changed) = AndroidView,
 * whose $default int R8 removed (a null modifier or update takes the library default).
 */
object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(factory: Function1<*, *>, modifier: Modifier?, update: Function1<*, *>?, composer: Composer, changed: Int) {
        val create = factory as (Context) -> View
        val onUpdate = update as ((View) -> Unit)? ?: NoOpUpdate
        Q.Bridge.run(composer) { AndroidView(factory = create, modifier = modifier ?: Modifier, update = onUpdate) }
    }
}
