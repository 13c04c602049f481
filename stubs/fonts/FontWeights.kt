// Stands for androidx.compose.ui.text.font.FontWeight's companion constants, under the names the theme
// code reads: headings are semi-bold, large display text bold.
package fonts

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val headingWeight: FontWeight = FontWeight.SemiBold
    @JvmField val largeTextWeight: FontWeight = FontWeight.Bold
}
