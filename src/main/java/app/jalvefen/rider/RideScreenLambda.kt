/*
 * Supplies column content for several ride and profile screens from one Compose function, with
 * kind choosing the branch. The branches draw a padded titled section, a two-item account menu, a
 * stepped ride request, a cancel control, an emergency contact row, a continue button, or, for any
 * other kind, the display-name form. Each branch casts the three untyped slots differently. Each
 * branch first checks its changed flags, then builds click or change handlers kept in composer
 * slots and rebuilt only when their inputs change. Every startReplaceGroup is closed by
 * endReplaceGroup and every startReusableNode by endNode, in nested order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.jalvefen.rider

import accessibility.HeadingOrLiveRegion
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import B.HorizontalAlignElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import cancelicons.CancelIcons
import contactactions.RemoveContactAction
import continueicons.ContinueIcons
import forms.FormActionLambda
import app.model.EmergencyContact
import app.account.NeedsProfileState
import profile.ProfileComposables
import ride.RideActionLambda
import ride.AccountMenuRows
import app.map.view.RequestRideActions
import app.map.view.RideRequestScreens
import app.map.view.RideRequestState
import app.ride3.TagAndSafetyContent
import app.ride3.RideUiState
import safety.SafetyUiState
import app.safety.SafetyViewModel
import safety.ValueChangeLambda
import ui.util.UiHelpers
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

/**
 * The types held by primary, secondary and tertiary depend on kind. A slot holding the wrong type
 * for its kind fails at the cast with ClassCastException, and a null slot fails wherever it is
 * cast to a non-null type.
 */
class RideScreenLambda(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
/**
 * Kinds 0 to 5 never look at scope. They skip only when changed masked with 0x11 equals 16 and the
 * composer is skipping, so changed = 16 can skip, while 17 or 0 always run the body.
 */
override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
    when (kind) {
        0 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // This is a column with 20 dp padding and 12 dp between children. Its measure
                // policy, key hash, composition locals and materialized modifier are gathered
                // before the node starts, then written into it below.
                val columnModifier = Modifier.padding(20.dp)
                val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.Start, composer, 6)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val materializedColumn = materializeModifier(composer, columnModifier)
                // Emits the column layout node
                composer.startReusableNode()
                // A fresh node is created only while new content is being inserted. On
                // recomposition the node already at this position is reused and only updated.
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                // Updater.set applies a value to the node only when inserting or when it differs
                // from the stored one, so an unchanged measure policy or locals map costs no node
                // update.
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                // The compound key hash is pushed to the node only on insert or when it differs
                // from the remembered copy.
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash)
                    composer.apply(columnHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedColumn, ComposeUiNode.SetModifier)
                // A replace group wraps the optional title row, so the row appearing or vanishing
                // as primary turns null or non-null does not disturb the slots of the content that
                // follows.
                composer.startReplaceGroup(1791536449)
                // A null title skips the whole row, but the secondary content is still emitted
                // inside the column.
                val title = primary as String?
                if (title != null) {
                    val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(10.dp), Alignment.CenterVertically, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val materializedRow = materializeModifier(composer, Modifier)
                    // Emits the title row layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.apply(rowHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedRow, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(-965111167)
                    // The optional leading icon is 22 dp, tinted with the color scheme's primary
                    // color, and has a null content description.
                    val icon = tertiary as ImageVector?
                    if (icon != null) {
                        val tint = composer.consume(LocalColorScheme).primary
                        Icon(icon, null, Modifier.size(22.dp), tint, composer, 432, 0)
                    }
                    composer.endReplaceGroup()
                    val titleStyle = composer.consume(LocalTypography).titleMedium
                    composer.startReplaceGroup(-965103636)
                    // The semantics block is created with argument 25 only when this slot is still
                    // empty. It is then reused on every later recomposition, so the Text modifier
                    // keeps the same block instance.
                    var titleSemantics = composer.rememberedValue()
                    if (titleSemantics == Composer.Empty) {
                        titleSemantics = HeadingOrLiveRegion(25)
                        composer.updateRememberedValue(titleSemantics)
                    }
                    val semanticsBlock = titleSemantics as Function1<SemanticsPropertyReceiver, Unit>
                    composer.endReplaceGroup()
                    Text(title, Modifier.semantics(false, semanticsBlock), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, titleStyle, composer, 0, 0, 65532)
                    // This closes the title row node; the column node stays open for the content
                    // below.
                    composer.endNode()
                }
                composer.endReplaceGroup()
                (secondary as ComposableLambda).invoke(ColumnScopeInstance, composer, 6)
                composer.endNode()
            }
        }
        1 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The two dropdown items, contacts then sign-out, share the menu state from
                // tertiary. Each item's handler pairs its own callback with that state and a
                // distinct kind argument, 0 or 1.
                val firstText = AccountMenuRows.contactsRowText
                composer.startReplaceGroup(1220893588)
                val onFirstItem = primary as Function0<Unit>
                // The handler is rebuilt only when the callback instance differs from the last
                // composition or nothing is remembered yet. Otherwise the stored handler is
                // reused, so the item receives the same lambda each time.
                val firstChanged = composer.changed(onFirstItem)
                var firstClick = composer.rememberedValue()
                val menuState = tertiary as MutableState<*>
                if (firstChanged || firstClick == Composer.Empty) {
                    firstClick = RideActionLambda(onFirstItem, menuState, 0)
                    composer.updateRememberedValue(firstClick)
                }
                val onFirstClick = firstClick as Function0<Unit>
                composer.endReplaceGroup()
                DropdownMenuItem(firstText, onFirstClick, null, AccountMenuRows.contactsRowIcon, null, false, null, null, null,
                    composer, 3078)
                val secondText = AccountMenuRows.signOutRowText
                composer.startReplaceGroup(1220903754)
                val onSecondItem = secondary as Function0<Unit>
                val secondChanged = composer.changed(onSecondItem)
                var secondClick = composer.rememberedValue()
                if (secondChanged || secondClick == Composer.Empty) {
                    secondClick = RideActionLambda(onSecondItem, menuState, 1)
                    composer.updateRememberedValue(secondClick)
                }
                val onSecondClick = secondClick as Function0<Unit>
                composer.endReplaceGroup()
                DropdownMenuItem(secondText, onSecondClick, null, AccountMenuRows.signOutRowIcon, null, false, null, null, null,
                    composer, 3078)
            }
        }
        2 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The step indicator receives the stage ordinal as its current step, and the same
                // ordinal then picks the section. For example, a stage with ordinal 1 renders the
                // destination section.
                val stepLabels = RideRequestScreens.stepLabels
                val step = primary as RideRequestState
                UiHelpers.steps(stepLabels, step.stage.ordinal, null, composer, 0)
                val stepIndex = step.stage.ordinal
                val requestActions = secondary as RequestRideActions
                when (stepIndex) {
                    0 -> {
                        composer.startReplaceGroup(1309052430)
                        RideRequestScreens.pickupSection(step, requestActions, composer, 0)
                        composer.endReplaceGroup()
                    }
                    1 -> {
                        composer.startReplaceGroup(1309054547)
                        RideRequestScreens.destinationSection(step, requestActions, composer, 0)
                        composer.endReplaceGroup()
                    }
                    2 -> {
                        composer.startReplaceGroup(1309056659)
                        // Only the review step reads tertiary, cast to a three-argument function.
                        RideRequestScreens.reviewStep(step, tertiary as Function3<Any?, Any?, Any?, Unit>, composer, 0)
                        composer.endReplaceGroup()
                    }
                    else -> {
                        // For any ordinal above 2, a group is opened and closed first, keeping
                        // start and end calls balanced, before NoWhenBranchMatchedException is
                        // thrown.
                        composer.startReplaceGroup(1309050903)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        3 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val state = primary as RideUiState
                // A non-null cancel error is shown above the button. The replace group keeps slot
                // positions stable whether or not the error appears.
                val cancelError = state.cancelError
                composer.startReplaceGroup(1810177967)
                cancelError?.let { message ->
                    UiHelpers.errorText(message, null, composer, 0)
                }
                composer.endReplaceGroup()
                val cancelling = state.cancelling
                // While cancelling, the label ends with an ellipsis and the button is disabled.
                // For example, cancelling = true gives label "Cancelling…" and enabled = false.
                val label = if (cancelling) "Cancelling\u2026" else "Cancel request"
                val enabled = !cancelling
                val icon = CancelIcons.cancelIcon()
                val buttonModifier = Modifier.testTag("cancelRide")
                composer.startReplaceGroup(1810182941)
                val onCancel = secondary as Function0<Unit>
                val cancelChanged = composer.changed(onCancel)
                val cancelState = tertiary as MutableState<*>
                // The non-short-circuit or evaluates both changed calls, so both comparisons are
                // recorded in the composer. A new cancel callback or a new state object then
                // rebuilds the remembered handler.
                val invalid = cancelChanged or composer.changed(cancelState)
                var cancelClick = composer.rememberedValue()
                if (invalid || cancelClick == Composer.Empty) {
                    cancelClick = RideActionLambda(onCancel, cancelState, 2)
                    composer.updateRememberedValue(cancelClick)
                }
                val onCancelClick = cancelClick as Function0<Unit>
                composer.endReplaceGroup()
                UiHelpers.cancelButton(label, onCancelClick, buttonModifier, icon, enabled, composer, 384, 0)
            }
        }
        4 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The contact row places a 44 dp avatar built from the name, a text column and a
                // trailing remove button, 14 dp apart and vertically centered.
                val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(14.dp), Alignment.CenterVertically, composer, 54)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val materializedRow = materializeModifier(composer, Modifier)
                // Emits the contact row layout node
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash)
                    composer.apply(rowHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedRow, ComposeUiNode.SetModifier)
                val contact = primary as EmergencyContact
                UiHelpers.initialAvatar(contact.name, 44, composer, 48, 0)
                // Weight 1 with fill set to true gives the name and phone column all the width
                // left after the avatar and button, pushing the button to the row's end.
                val textModifier = RowScopeInstance.weight(Modifier, 1.0f, true)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val materializedColumn = materializeModifier(composer, textModifier)
                // Emits the text column layout node
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash)
                    composer.apply(columnHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedColumn, ComposeUiNode.SetModifier)
                val nameStyle = composer.consume(LocalTypography).titleMedium
                Text(contact.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle,
                    composer, 0, 0, 65534)
                // The phone number sits below the name, in bodyMedium and the onSurfaceVariant
                // color.
                val phoneStyle = composer.consume(LocalTypography).bodyMedium
                val phoneColor = composer.consume(LocalColorScheme).onSurfaceVariant
                Text(contact.phone, null, phoneColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    phoneStyle, composer, 0, 0, 65530)
                // This closes the text column, so the remove button that follows is emitted into
                // the still-open row.
                composer.endNode()
                composer.startReplaceGroup(-77868818)
                val viewModel = secondary as SafetyViewModel
                // The view model is compared by instance and the contact by equality. Both checks
                // run because of the non-short-circuit or, and a change in either rebuilds the
                // remove action.
                val invalid = composer.changedInstance(viewModel) or composer.changed(contact)
                var contactClick = composer.rememberedValue()
                if (invalid || contactClick == Composer.Empty) {
                    contactClick = RemoveContactAction(8, viewModel, contact)
                    composer.updateRememberedValue(contactClick)
                }
                val onContactClick = contactClick as Function0<Unit>
                composer.endReplaceGroup()
                // The current value of the state in tertiary must be a SafetyUiState. The remove
                // button is disabled while its saving flag is true.
                val state = (tertiary as MutableState<*>).value as SafetyUiState
                // The button's icon content is a remembered composable lambda created for this
                // contact with argument 1.
                IconButton(onContactClick, null, !state.saving, null, null,
                    rememberComposableLambda(1885091827, true, TagAndSafetyContent(contact, 1), composer), composer,
                    196608, 26)
                // This closes the contact row opened at the top of this branch.
                composer.endNode()
            }
        }
        5 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The saving flag for the continue button comes from primary. Its handler pairs
                // the save callback from secondary with the name state from tertiary and is
                // rebuilt when either of them changes.
                val saving = (primary as NeedsProfileState).saving
                val icon = ContinueIcons.continueIcon()
                val buttonModifier = Modifier.testTag("saveProfile")
                composer.startReplaceGroup(-937418581)
                val onSave = secondary as Function1<*, *>
                val saveChanged = composer.changed(onSave)
                val nameState = tertiary as MutableState<*>
                val invalid = saveChanged or composer.changed(nameState)
                var saveClick = composer.rememberedValue()
                if (invalid || saveClick == Composer.Empty) {
                    saveClick = FormActionLambda(onSave, nameState, 2)
                    composer.updateRememberedValue(saveClick)
                }
                val onSaveClick = saveClick as Function0<Unit>
                composer.endReplaceGroup()
                UiHelpers.continueButton("Continue", onSaveClick, buttonModifier, saving, false, icon, null, composer, 390, 80)
            }
        }
        else -> {
            // This branch does read scope. When bits 1 and 2 of changed are clear, scope is
            // compared and 4 (changed) or 2 (same) is ORed in. With changed = 16 and an unchanged
            // scope, dirty becomes 18; masked with 0x13 that stays 18, so the body can be skipped.
            // With changed = 20, dirty stays 20; the mask gives 16, so the body runs.
            val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The display-name form stacks a spacer, a headline, a hint line in
                // onSurfaceVariant, the name field, an error hint and a start-aligned text button.
                UiHelpers.spacer(0.0f, null, composer, 0, 3)
                Text("Welcome to RideLink", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer.consume(LocalTypography).headlineMedium, composer, 6, 0, 65534)
                val hintStyle = composer.consume(LocalTypography).bodyLarge
                Text("What should riders call you? Your rider sees this name when they accept your request.", null,
                    composer.consume(LocalColorScheme).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, hintStyle, composer, 6, 0, 65530)
                // The field shows the current text of the name state in secondary. That value must
                // be a String or the cast fails.
                val nameState = secondary as MutableState<*>
                val name = nameState.value as String
                val state = primary as NeedsProfileState
                // Saving disables both the field and the button below, so the name cannot be
                // edited or resubmitted mid-save.
                val fieldEnabled = !state.saving
                val keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words)
                val shape = composer.consume(LocalShapes).medium
                val fieldModifier = Modifier.fillMaxWidth(1.0f).testTag("displayNameInput")
                // The change handler is rebuilt only when the name state object compares unequal
                // to last time. Typing into the field reuses the remembered handler.
                composer.startReplaceGroup(-937400047)
                val stateChanged = composer.changed(nameState)
                var nameChange = composer.rememberedValue()
                if (stateChanged || nameChange == Composer.Empty) {
                    nameChange = ValueChangeLambda(nameState, 3)
                    composer.updateRememberedValue(nameChange)
                }
                val onNameChange = nameChange as Function1<String, Unit>
                composer.endReplaceGroup()
                OutlinedTextField(name, onNameChange, fieldModifier, fieldEnabled, false, null, ProfileComposables.nameLabel,
                    null, ProfileComposables.nameIcon, null, null, null, null, false, null, keyboardOptions, null, true, 0,
                    0, null, shape, null, composer, 102236544, 12779520, 0, 6127280)
                // The error from the profile state is passed straight to the hint below the field.
                UiHelpers.errorHint(state.error, composer, 0)
                val buttonEnabled = !state.saving
                val alignStart = HorizontalAlignElement(Alignment.Start)
                // Tertiary is used directly as the click callback without being remembered. The
                // button aligns to the column's start and is disabled while saving.
                TextButton(tertiary as Function0<Unit>, alignStart, buttonEnabled, null, null, null, null, null, null,
                    ProfileComposables.buttonContent, composer, 805306368, 504)
            }
        }
    }
}
}
