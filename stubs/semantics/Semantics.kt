// Compose ui semantics under the cleaned-up names of the SwitchFunction1 copy: SemanticsKeys.roleKey
// = SemanticsProperties.Role and flagKey a Unit property (Heading); SemanticsRole(n) = the Role of
// that value (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList);
// SemanticsDelegates.properties = the delegated property table the compiled code indexes (its
// entries are not read).
package semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties

object SemanticsKeys {
  val roleKey = SemanticsProperties.Role
  val flagKey = SemanticsProperties.Heading
}

object SemanticsDelegates {
  /**
   * Eight nulls here, where a Kotlin delegated-property table holds one property reference per
   * delegated property.
   */
  val properties: Array<Any?> = arrayOfNulls(8)
}

fun SemanticsRole(value: Int): Role =
  listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[value]
