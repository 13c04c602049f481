// Stands for androidx.compose.foundation.layout.PaddingValues (a map's contentPadding); the code only
// casts to it.
package B

typealias m0_2 = androidx.compose.foundation.layout.PaddingValues
