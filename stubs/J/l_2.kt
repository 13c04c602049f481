// Stands for androidx.compose.foundation.text.selection.CrossStatus.
package J

enum class l_2 { CROSSED, NOT_CROSSED, COLLAPSED }
