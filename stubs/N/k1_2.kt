// Stands for three material3 composables that R8 merged into one holder: h = TextButton, f = IconButton
// (compiled shapes: parameters, content, composer, $changed, $default), a = AlertDialog (source form with
// named arguments, from app/update/UpdateUi.kt).
package N

import B.Conv
import Q.Bridge
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object k1_2 {
    @JvmStatic
    fun h(
        onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        // changed is ignored here and in f, while the real TextButton and IconButton read it to
        // decide whether they may skip.
        fun given(bit: Int) = default and (1 shl bit) == 0
        val m = if (given(1)) Conv.modifier(modifier) else Modifier
        val en = if (given(2)) enabled else true
        Bridge.run(composer) {
            TextButton(
                onClick, m, en,
                if (given(3) && shape != null) shape else ButtonDefaults.textShape,
                if (given(4) && colors != null) colors else ButtonDefaults.textButtonColors(),
                if (given(5)) elevation else null,
                if (given(6)) border else null,
                if (given(7) && contentPadding != null) contentPadding else ButtonDefaults.TextButtonContentPadding,
                if (given(8)) interactionSource else null,
            ) { Bridge.content3(content, this) }
        }
    }

    @JvmStatic
    fun f(
        onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        val m = if (given(1)) Conv.modifier(modifier) else Modifier
        val en = if (given(2)) enabled else true
        Bridge.run(composer) {
            IconButton(
                onClick, m, en,
                if (given(3) && colors != null) colors else IconButtonDefaults.iconButtonColors(),
                if (given(4)) interactionSource else null,
            ) { Bridge.content2(content) }
        }
    }

    /** Source form: `k1_2.a(onDismissRequest = …, confirmButton = …, …)`. */
    @Composable
    fun a(
        onDismissRequest: () -> Unit,
        confirmButton: @Composable () -> Unit,
        modifier: Modifier = Modifier,
        dismissButton: @Composable (() -> Unit)? = null,
        icon: @Composable (() -> Unit)? = null,
        title: @Composable (() -> Unit)? = null,
        text: @Composable (() -> Unit)? = null,
    ) {
        // Only these seven arguments pass through; shape, colours, elevation and dialog properties
        // keep AlertDialog's defaults.
        AlertDialog(
            onDismissRequest = onDismissRequest, confirmButton = confirmButton, modifier = modifier,
            dismissButton = dismissButton, icon = icon, title = title, text = text,
        )
    }
}
