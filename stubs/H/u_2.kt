// Stands for androidx.compose.runtime.saveable.Saver (H.u_2), the declared type of a map state's Saver.
package H

import androidx.compose.runtime.saveable.Saver

interface u_2<Original, Saveable : Any> : Saver<Original, Saveable>
