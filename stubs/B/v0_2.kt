// Stands for androidx.compose.foundation.layout.RowMeasurePolicy, the MeasurePolicy that
// rowMeasurePolicy (B.t0_2.b) returns; the code only names it as a declared type.
package B

typealias v0_2 = androidx.compose.ui.layout.MeasurePolicy
