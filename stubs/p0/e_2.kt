package p0

import androidx.compose.ui.graphics.vector.ImageVector

/** Stands for androidx.compose.ui.graphics.vector.ImageVector (R8 name p0.e_2): the same type. */
typealias e_2 = ImageVector
