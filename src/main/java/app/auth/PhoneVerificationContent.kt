/*
 * Builds a two-step phone sign-in screen as a Compose column whose content is chosen by a Boolean
 * flag passed on each call. In the phone step it shows a heading, an explanation, a phone field,
 * an error message and a send button. In the code step it shows the destination number, an
 * optional development-code banner, a code field, an error message, a continue button, and resend
 * and change-number buttons. Values from `AuthUiState` drive the text and the enabled flags, and
 * user actions go to the constructor callbacks. Every start call on the composer is paired with
 * its end call in the reverse order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.auth

import A0.k
import B.t_2
import F.W_2
import F.X_2
import N.M1_2
import N.P1_2
import N.R1_2
import N.S0_2
import N.V_2
import N.Y_2
import N.k1_2
import N.x1_2
import N.z1_2
import Q.e_2
import Y.f_2
import androidx.compose.foundation.layout.Arrangement
import B.HorizontalAlignElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Sms
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.lambdas.KeyboardDoneAction
import app.jalvefen.rider.StatusLevel
import app.ui.CommonComponents
import ui.util.UiHelpers
import c0.a_2
import c0.b_2
import n.b1_2

/**
 * Holds one UI state snapshot and seven callbacks, and is called as a four-argument function; only
 * the second and third arguments are read.
 */
class PhoneVerificationContent(
    @JvmField val state: AuthUiState,
    @JvmField val onSendCode: () -> Unit,
    @JvmField val onPhoneChanged: (String) -> Unit,
    @JvmField val onVerifyCode: () -> Unit,
    @JvmField val onCodeChanged: (String) -> Unit,
    @JvmField val onResendCode: () -> Unit,
    @JvmField val onChangeNumber: () -> Unit,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * The second argument must be a Boolean and the third a Composer, otherwise the casts throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val enteringPhone = p2 as Boolean
        val composer = p3 as Composer

        // Column layout: measure policy, node creation and modifier.
        val columnModifier = Modifier.padding(20.dp)
        val measurePolicy = t_2.a(Arrangement.spacedBy(16.dp), b_2.m, composer, 6)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = a_2.d(composer, columnModifier)
        val factory = k.b
        // The column node is created only on first insertion and reused on recomposition;
        // `endNode` at the end of `invoke` closes it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        e_2.B(composer, measurePolicy, k.f)
        e_2.B(composer, localMap, k.e)
        val setKeyHash = k.g
        // The key hash is written only when inserting or when the remembered value differs, which
        // avoids a write on every recomposition.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            b1_2.l(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        e_2.B(composer, materialized, k.d)

        // Each branch opens a replaceable group with its own key, so switching between steps
        // replaces the whole group instead of reusing the other step's slots.
        if (enteringPhone) {
            composer.startReplaceableGroup(-830536795)
            M1_2.b(
                "Sign in or create an account", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, (composer.consume(R1_2.a) as P1_2).h, composer, 6, 0, 65534
            )
            val bodyStyle = (composer.consume(R1_2.a) as P1_2).k
            M1_2.b(
                "We'll send a 6-digit code by SMS to confirm it's you.", null,
                (composer.consume(Y_2.a) as V_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, bodyStyle, composer, 6, 0, 65530
            )

            val keyboardOptions = X_2(0, 4, 7, 115)
            // The Done action is remembered and rebuilt only when `onSendCode` changes or nothing
            // has been stored yet, so the same instance survives recompositions.
            composer.startReplaceableGroup(-1550784509)
            val sendChanged = composer.changed(onSendCode)
            var onDone = composer.rememberedValue()
            if (sendChanged || onDone === Composer.Empty) {
                onDone = KeyboardDoneAction(onSendCode, 1)
                composer.updateRememberedValue(onDone)
            }
            // The remembered slot holds whatever was stored above, so the cast relies on
            // `KeyboardDoneAction` being a one-argument function.
            @Suppress("UNCHECKED_CAST")
            val onDoneAction = onDone as (Any?) -> Unit
            composer.endReplaceableGroup()
            val keyboardActions = W_2(62, onDoneAction)
            val shape = (composer.consume(z1_2.a) as x1_2).c
            // The field is fed `state.phoneInput`, sends edits to `onPhoneChanged`, and is enabled
            // only while `state.busy` is false.
            S0_2.a(
                state.phoneInput, onPhoneChanged, Modifier.fillMaxWidth(1.0f).testTag("phoneInput"), !state.busy,
                false, null, AuthComposables.phoneLabel, null, AuthComposables.phoneIcon, null, null, null, null,
                false, null, keyboardOptions, keyboardActions, true, 0, 0, null, shape, null, composer,
                102236544, 12779520, 0, 6061744
            )
            CommonComponents.ErrorMessage(state.errorMessage, composer, 0)
            // `state.busy` is passed through unchanged here, while the text field above receives
            // its negation.
            CommonComponents.PrimaryButton(
                "Send code",
                onSendCode,
                Modifier.testTag("sendCode"),
                state.busy,
                false,
                Icons.Rounded.Sms,
                null,
                composer,
                390,
                80
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-829188326)
            M1_2.b(
                "Enter your code", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.consume(R1_2.a) as P1_2).h, composer, 6, 0, 65534
            )
            val sentTo = "Sent to " + state.codeSentTo
            val bodyStyle = (composer.consume(R1_2.a) as P1_2).k
            M1_2.b(
                sentTo, null, (composer.consume(Y_2.a) as V_2).s, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, bodyStyle, composer, 0, 0, 65530
            )

            // The banner is wrapped in its own group because it appears only when `devCode` is
            // non-null, and the group keeps that optional call from shifting the slots of the
            // calls after it.
            composer.startReplaceableGroup(-1550761489)
            state.devCode?.let { code ->
                CommonComponents.StatusBanner(
                    "Development code: ".plus(code),
                    Modifier.testTag("devCode"),
                    StatusLevel.Warning,
                    null,
                    null,
                    composer,
                    432,
                    24
                )
            }
            composer.endReplaceableGroup()

            // Cached once and reused for the code field and both secondary buttons, so all three
            // read the same busy value.
            val busy = state.busy
            val codeStyle = (composer.consume(R1_2.a) as P1_2).g
            val keyboardOptions = X_2(0, 8, 7, 115)
            // This is a separate remembered Done action for code entry, keyed on `onVerifyCode` in
            // the same way as the phone step's action.
            composer.startReplaceableGroup(-1550734335)
            val verifyChanged = composer.changed(onVerifyCode)
            var onDone = composer.rememberedValue()
            if (verifyChanged || onDone === Composer.Empty) {
                onDone = KeyboardDoneAction(onVerifyCode, 2)
                composer.updateRememberedValue(onDone)
            }
            @Suppress("UNCHECKED_CAST")
            val onDoneAction = onDone as (Any?) -> Unit
            composer.endReplaceableGroup()
            val keyboardActions = W_2(62, onDoneAction)
            val shape = (composer.consume(z1_2.a) as x1_2).c
            S0_2.a(
                state.codeInput, onCodeChanged, Modifier.fillMaxWidth(1.0f).testTag("codeInput"), !busy, false,
                codeStyle, AuthComposables.codeLabel, null, AuthComposables.codeIcon, null, null, null, null, false,
                null, keyboardOptions, keyboardActions, true, 0, 0, null, shape, null, composer,
                102236544, 12779520, 0, 6061712
            )
            CommonComponents.ErrorMessage(state.errorMessage, composer, 0)
            CommonComponents.PrimaryButton(
                "Continue",
                onVerifyCode,
                Modifier.testTag("verifyCode"),
                state.busy,
                false,
                UiHelpers.continueIcon(),
                null,
                composer,
                390,
                80
            )
            // One alignment value is shared by the resend and change-number buttons so they line
            // up the same way.
            val buttonAlignment = b_2.n
            // Resend is enabled only when not busy and the countdown has reached zero. Its label
            // is body 0 of SharedContentLambda, which shows the remaining seconds.
            k1_2.h(
                onResendCode,
                HorizontalAlignElement(buttonAlignment).testTag("resendCode"),
                !busy && state.resendInSeconds == 0,
                null, null, null, null, null, null,
                f_2.b(
                    -2043912721,
                    SharedContentLambda(state, 0),
                    composer
                ),
                composer,
                805306368,
                504
            )
            // Unlike resend, this button ignores the countdown: with busy false and
            // `resendInSeconds` at 30 it is enabled, while resend is not.
            k1_2.h(
                onChangeNumber,
                HorizontalAlignElement(buttonAlignment),
                !busy,
                null, null, null, null, null, null,
                AuthComposables.changeNumberContent,
                composer,
                805306368,
                504
            )
            // Closes the code-step group before the column node is ended, mirroring the order of
            // the start calls.
            composer.endReplaceableGroup()
        }
        composer.endNode()

        // Returns Unit to satisfy the `Any?` result type of `Function4`.
        return Unit
    }
}
