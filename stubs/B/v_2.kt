// Stands for androidx.compose.foundation.layout.ColumnMeasurePolicy, the MeasurePolicy that
// columnMeasurePolicy (B.t_2.a) returns; the code only names it as a declared type.
package B

typealias v_2 = androidx.compose.ui.layout.MeasurePolicy
