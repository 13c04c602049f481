/*
 * Collects static helpers used across the app's Compose screens, behind an abstract base whose two
 * abstract methods report either a resolved typeface or an integer failure reason. The companion
 * object holds four icon vectors that are built on first request and cached in public fields, and
 * thin composable wrappers that adapt modifiers, defaults and composers before delegating. It also
 * holds Parcel writers that share one layout: writeObjectHeader reserves a length word, the
 * payload follows, and finishObjectHeader backfills the length. Text-input helpers turn a text
 * value into ExtractedText and resolve selection handle offsets, and the Ktor helpers buffer a
 * response or run a web socket session with cleanup on every exit. The animated composables first
 * ask isAnimationEnabled and draw a static variant when the system animator scale is zero; shared
 * mutable state is limited to the icon cache fields and fastPathAvailable.
 */
package ui.util

import A0.K0_2
import A0.M_2
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.ExtractedText
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import io.ktor.client.HttpClient
import io.ktor.http.ContentType
import io.ktor.utils.io.ByteWriteChannel
import platform.AndroidCompositionLocals_androidKt
import app.callbacks.DescriptionSemantics
import app.content.StyledTextLambda
import auth.AuthException
import app.rider.AlphaFadeEffect
import app.rider.AlphaIndicatorRestart
import app.jalvefen.rider.DotDraw
import app.rider.EtaTextRestart
import app.rider.RadarPulseDraw
import app.rider.RadarPulseRestart
import app.rider.StaticRadarDraw
import app.jalvefen.rider.StepDescription
import app.rider.StepIndicatorRestart
import app.shared.EtaTransitionSpec
import j0.Q_2
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

/**
 * Font callback base with shared static helpers: icon factories, Parcel writers,
 * Compose drawing, text input, HTTP and view utilities.
 */
abstract class UiHelpers {

    /**
     * Subclasses receive the resolved typeface here; the flag says whether resolution finished
     * synchronously. Nothing in the companion calls it.
     */
    abstract fun onFontRetrieved(typeface: Typeface, fontResolvedSynchronously: Boolean)

    /**
     * Subclasses receive an integer reason here when a typeface cannot be obtained; the values of
     * reason are defined by whoever calls it.
     */
    abstract fun onFontRetrievalFailed(reason: Int)

    companion object {
        // Cache for getArrowForwardIcon: null until the first call builds the vector, then that
        // same instance is returned each time. Assigning null makes the next call build it again.
        @JvmField
        var arrowForwardIcon: ImageVector? = null

        // Cache filled by getCallIcon on first use, with the same null-means-unbuilt rule as
        // arrowForwardIcon.
        @JvmField
        var callIcon: ImageVector? = null

        // Cache filled by getSignpostIcon on first use; null means not built yet.
        @JvmField
        var signpostIcon: ImageVector? = null

        // Cache filled by getTripOriginIcon on first use; null means not built yet.
        @JvmField
        var tripOriginIcon: ImageVector? = null

        // Starts true and is switched to false by setTransitionGroupSafely the first time the call
        // throws NoSuchMethodError below Android Q. Nothing sets it back, so after that the call
        // is not tried again below Q for the life of the process.
        @JvmField
        var fastPathAvailable = true

        /** The step indicator as the request stepper calls it: (labels, current step, modifier), real composer. */
        @JvmStatic
        fun steps(
            steps: List<String>, current: Int, modifier: androidx.compose.ui.Modifier?,
            composer: androidx.compose.runtime.Composer, changed: Int
        ) = stepIndicator(steps, current, c0.p_2.of(modifier ?: androidx.compose.ui.Modifier), Q.q.wrap(composer), changed)

        /** A form's "Continue": the app's primary button (text, onClick, modifier, loading, enabled, icon, last). */
        @JvmStatic
        fun continueButton(
            text: String, onClick: Any, modifier: androidx.compose.ui.Modifier?, loading: Boolean,
            enabled: Boolean, icon: ImageVector?, last: Any?, composer: androidx.compose.runtime.Composer, changed: Int,
            default: Int
        ) {
            // The default mask picks fallbacks per parameter: 4 restores the plain Modifier, 8
            // makes loading false, 16 makes enabled true and 32 drops the icon. For example,
            // default 12 yields Modifier and loading false, while enabled and icon come from the
            // caller. A null modifier also falls back even when bit 4 is clear.
            val m = if (default and 4 != 0 || modifier == null) androidx.compose.ui.Modifier else modifier
            val busy = if (default and 8 != 0) false else loading
            val en = if (default and 16 != 0) true else enabled
            val i = if (default and 32 != 0) null else icon
            // The cast checks only that onClick is a no-argument function; any other object throws
            // ClassCastException here, before anything is composed.
            @Suppress("UNCHECKED_CAST") val click = onClick as () -> Unit
            // PrimaryButton takes the icon before enabled and takes loading last, so the argument
            // order here has to follow that signature rather than this method's.
            Q.Bridge.run(composer) { a.a_2.PrimaryButton(text, click, m, i, en, busy) }
        }

        /** A cancel button: the app's secondary button (text, onClick, modifier, icon, enabled). */
        @JvmStatic
        fun cancelButton(
            text: String, onClick: Any, modifier: androidx.compose.ui.Modifier?, icon: ImageVector?,
            enabled: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, default: Int
        ) = @Suppress("UNCHECKED_CAST") a.a_2.t(text, onClick as () -> Unit, modifier, icon, enabled, composer, changed, default)

        /** A form's error line under its fields; nothing while [message] is null. */
        @JvmStatic
        fun errorHint(message: String?, composer: androidx.compose.runtime.Composer, changed: Int) {
            // A null message emits nothing at all, so no space is taken for the hint. Otherwise
            // errorText runs with no modifier and the caller's changed flags.
            if (message != null) errorText(message, null, composer, changed)
        }

        /** An error message in the error colour. */
        @JvmStatic
        fun errorText(
            message: String, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer,
            changed: Int
        ) = Q.Bridge.run(composer) {
            // Colour and text style are read from MaterialTheme at composition, so the message
            // follows the active theme's error colour and bodyMedium style.
            androidx.compose.material3.Text(
                message, modifier ?: androidx.compose.ui.Modifier,
                color = androidx.compose.material3.MaterialTheme.colorScheme.error,
                style = androidx.compose.material3.MaterialTheme.typography.bodyMedium
            )
        }

        /** A round badge with the first letter of [text], [size] dp across (a contact's or rider's avatar). */
        @JvmStatic
        fun initialAvatar(text: String, size: Int, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
            Q.Bridge.run(composer) {
                // The same size value is used on both axes and the shape is CircleShape, so size
                // 40 gives a 40 dp circle filled with the primaryContainer colour.
                androidx.compose.material3.Surface(
                    androidx.compose.ui.Modifier.size(size.dp),
                    shape = androidx.compose.foundation.shape.CircleShape,
                    color = androidx.compose.material3.MaterialTheme.colorScheme.primaryContainer
                ) {
                    // A Box with Center alignment keeps the single letter centred in the circle
                    // whatever its glyph width.
                    androidx.compose.foundation.layout.Box(contentAlignment = androidx.compose.ui.Alignment.Center) {
                        // Trimming first stops leading spaces from producing a blank badge, so "
                        // x-ray" shows "X". An empty or all-space text leaves the badge with no
                        // letter. Kotlin's uppercase() is locale-independent.
                        androidx.compose.material3.Text(
                            text.trim().take(1).uppercase(),
                            style = androidx.compose.material3.MaterialTheme.typography.titleMedium
                        )
                    }
                }
            }

        /** The ETA text in source form (etaSeconds, modifier, unknown text, style); showEtaText fills the defaults. */
        @androidx.compose.runtime.Composable
        @JvmStatic
        fun EtaText(etaSeconds: Int?, modifier: androidx.compose.ui.Modifier?, unknownEta: String?, style: TextStyle) =
            showEtaText(etaSeconds, c0.p_2.of(modifier ?: androidx.compose.ui.Modifier), unknownEta ?: "\u2014", style,
                Q.q.wrap(androidx.compose.runtime.currentComposer), 0)

        /** Vertical space: (height dp = 8, modifier). */
        @JvmStatic
        fun spacer(
            height: Float, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer,
            changed: Int, default: Int
        ) {
            // Bit 1 of default forces the 8 dp height and bit 2 the plain Modifier. The flag wins
            // over the passed value, so default 1 with height 24 still gives 8 dp. A null modifier
            // falls back as well.
            val h = if (default and 1 != 0) 8f else height
            val m = if (default and 2 != 0 || modifier == null) androidx.compose.ui.Modifier else modifier
            // The height is appended after the caller's modifier chain, and the combined modifier
            // then goes to B.c_2.a with the composer.
            B.c_2.a(composer, m.height(h.dp))
        }

        /**
         * Adds [composeView] to a container inside [mapView] (created on first use)
         * and links it to [parentComposition].
         */
        @JvmStatic
        fun attachComposeToView(
            mapView: w3.b_2,
            composeView: B0.E0_2,
            parentComposition: CompositionContext
        ) {
            // Looks up an existing container under one fixed id, so repeated calls for the same
            // mapView share a single container instead of stacking new ones.
            var container = mapView.findViewById<V4.q0_2>(2131427664)
            // This runs only on the first call: the container is created with mapView's context,
            // given the same id so the lookup above finds it next time, and added as a child of
            // mapView.
            if (container == null) {
                container = V4.q0_2(mapView.context)
                container.id = 2131427664
                mapView.addView(container)
            }

            // Each call adds composeView to the shared container. A view that already has a parent
            // makes addView throw IllegalStateException, so callers must pass a detached view.
            container.addView(composeView)
            // Links composeView to parentComposition so that its content composes as a child of
            // the caller's composition and sees that composition's locals.
            composeView.setParentCompositionContext(parentComposition)

            // The V4.V_2 object built from the container and composeView is closed by use right
            // away; its close() runs even though the block is empty.
            V4.V_2(container, composeView).use { }
        }

        /** Reads the whole response body and returns a call that keeps it in memory. */
        @JvmStatic
        suspend fun saveCall(call: F5.c_2): F5.f_2 {
            // Suspends until the whole body of call.e().d() has been read into memory, so both
            // time and memory grow with the body size.
            val packet = J7.d_2.Q(call.e().d())
            val responseBody = e6.j.b(packet)
            // The returned call reuses call.j, call.d() and call.e() from the original and takes
            // the buffered body as its fourth argument.
            return F5.f_2(call.j, call.d(), call.e(), responseBody)
        }

        // Sets the view group's transition-group flag through e2.F_2.b, guarded by the API level
        // and by fastPathAvailable.
        @JvmStatic
        fun setTransitionGroupSafely(viewGroup: ViewGroup, isTransitionGroup: Boolean) {
            // From Android Q on, the call is made directly with no catch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                e2.F_2.b(viewGroup, isTransitionGroup)
            } else if (fastPathAvailable) {
                try {
                    e2.F_2.b(viewGroup, isTransitionGroup)
                } catch (e: NoSuchMethodError) {
                    fastPathAvailable = false
                }
            }
        }

        // Builds an ExtractedText for the input method that always describes the whole value,
        // never only a partial range.
        @JvmStatic
        fun toExtractedText(textFieldValue: P0.z_2): ExtractedText {
            val extractedText = ExtractedText()
            // The text's j string is reported both as the text and as the full range: startOffset
            // is 0 and partialEndOffset equals its length.
            val str = textFieldValue.a.j
            extractedText.text = str
            extractedText.startOffset = 0
            extractedText.partialEndOffset = str.length
            // A partialStartOffset of -1 tells the input method that this is a full replacement of
            // its copy, not a change confined to the partial range.
            extractedText.partialStartOffset = -1
            val selection = textFieldValue.b
            extractedText.selectionStart = J0.K.e(selection)
            extractedText.selectionEnd = J0.K.d(selection)
            // Single-line flag when the text has no line break
            var flags = ExtractedText.FLAG_SINGLE_LINE
            if (B6.l_2.Z(textFieldValue.a.j, '\n')) {
                flags = 0
            }
            extractedText.flags = flags
            return extractedText
        }

        @JvmStatic
        fun getUserMessage(throwable: Throwable): String {
            // Only an AuthException's message is shown to the user. Any other throwable, and any
            // AuthException whose message is null, gets the fixed generic sentence, so text from
            // other exceptions never reaches the screen.
            return (throwable as? AuthException)
                ?.message
                ?: "Something went wrong. Please try again."
        }

        /** The ride screens' name for [getUserMessage]. */
        @JvmStatic
        fun errorMessage(throwable: Throwable): String = getUserMessage(throwable)

        /**
         * Opens a web socket with [client], runs [session] on it, then closes the
         * session and releases the response, also when [session] fails.
         */
        @OptIn(ExperimentalStdlibApi::class)
        @JvmStatic
        suspend fun runWebSocketSession(
            client: HttpClient,
            block: (O5.d_2) -> Unit,
            session: suspend (N5.b_2) -> Unit
        ) {
            K5.w_2.a(client, N5.i_2.d)
            // config.a.a is set to S5.C_2.d before block runs, so the caller's block can still
            // overwrite it. The statement is built only after block returns, so all of block's
            // changes are included.
            val config = O5.d_2()
            config.a.a = S5.C_2.d
            block(config)
            val statement = P5.j(config, client)
            try {
                // Getting the response sits inside the outer try, so a CancellationException from
                // this step or any later one is converted by Q5.b_2.b.
                val response = statement.c()
                try {
                    // The reified session type supplies the KClass, the Java type and the full
                    // type together, so the body is read as N5.b_2.
                    val sessionType = typeOf<N5.b_2>()
                    val body = response.c().b(b6.a_2(N5.b_2::class, sessionType.javaType, sessionType))
                    // A null body is rejected with an explicit NullPointerException carrying the
                    // cast message, instead of failing in the cast below.
                    if (body == null) {
                        throw NullPointerException("null cannot be cast to non-null type io.ktor.client.plugins.websocket.DefaultClientWebSocketSession")
                    }
                    val socketSession = body as N5.b_2
                    // Success and failure run the same two cleanup steps in the same order:
                    // n3.e_2.o on the session, then socketSession.j.g().d(null). On failure, the
                    // original exception is rethrown after them.
                    try {
                        session(socketSession)
                    } catch (cause: Throwable) {
                        n3.e_2.o(socketSession)
                        socketSession.j.g().d(null)
                        throw cause
                    }
                    n3.e_2.o(socketSession)
                    socketSession.j.g().d(null)
                } catch (cause: Throwable) {
                    statement.a(response)
                    throw cause
                }
                statement.a(response)
            } catch (e: CancellationException) {
                throw Q5.b_2.b(e)
            }
        }

        // Uses the object-style field layout shared by the bundle, binder, parcelable, string and
        // array writers: a marker header word, then a length word that is backfilled later, then
        // the payload.
        @JvmStatic
        fun writeBundleField(dest: Parcel, fieldId: Int, bundle: Bundle?) {
            // A null bundle writes nothing, so its fieldId does not appear in the parcel at all.
            if (bundle == null) return
            val payloadStart = writeObjectHeader(dest, fieldId)
            dest.writeBundle(bundle)
            finishObjectHeader(dest, payloadStart)
        }

        @JvmStatic
        fun writeFloatField(parcel: Parcel, fieldId: Int, value: Float?) {
            // A null value writes nothing, not even a header.
            if (value == null) {
                return
            }
            // Float fields use the compact header, with size 4 in the upper 16 bits and no length
            // word, since the payload length is fixed. For example, fieldId 3 gives the header
            // 0x00040003, followed by the float's four bytes.
            writeFieldHeader(parcel, fieldId, 4)
            parcel.writeFloat(value)
        }

        // Writes every byte of byteArray through io.ktor.utils.io.m_2; a ByteWriteChannel of any
        // other class throws ClassCastException at the cast.
        @JvmStatic
        suspend fun writeByteArray(outputStream: ByteWriteChannel, byteArray: ByteArray) {
            (outputStream as io.ktor.utils.io.m_2).M(byteArray, byteArray.size)
        }

        @JvmStatic
        fun writeBinderField(parcel: Parcel, fieldId: Int, binder: IBinder?) {
            // A null binder writes nothing.
            if (binder == null) {
                return
            }
            // Uses the same bracketed layout as writeBundleField, with the strong binder as
            // payload; the recorded length covers only what writeStrongBinder added.
            val payloadStart = writeObjectHeader(parcel, fieldId)
            parcel.writeStrongBinder(binder)
            finishObjectHeader(parcel, payloadStart)
        }

        // flags go straight to writeToParcel, and the length that finishObjectHeader records
        // covers only what that call wrote.
        @JvmStatic
        fun writeParcelableField(
            dest: Parcel,
            fieldId: Int,
            parcelable: Parcelable?,
            flags: Int
        ) {
            if (parcelable == null) return
            val payloadStart = writeObjectHeader(dest, fieldId)
            parcelable.writeToParcel(dest, flags)
            finishObjectHeader(dest, payloadStart)
        }

        @JvmStatic
        fun writeStringField(dest: Parcel, fieldId: Int, string: String?) {
            // A null string writes nothing. An empty string still writes a header, a length word
            // and the string's own encoding.
            if (string == null) return
            val payloadStart = writeObjectHeader(dest, fieldId)
            dest.writeString(string)
            finishObjectHeader(dest, payloadStart)
        }

        @JvmStatic
        fun writeParcelableArrayField(
            dest: Parcel,
            fieldId: Int,
            parcelables: Array<out Parcelable?>?,
            flags: Int
        ) {
            // A null array writes nothing; an empty one writes the header, a count of 0 and no
            // elements.
            if (parcelables == null) return
            val payloadStart = writeObjectHeader(dest, fieldId)
            val length = parcelables.size
            // The count comes first. Each element then takes either one 0 word for null, or a size
            // word followed by its data.
            dest.writeInt(length)
            var i = 0
            while (i < length) {
                val p = parcelables[i]
                if (p == null) {
                    dest.writeInt(0)
                } else {
                    // Each element is prefixed with its byte size, filled in after writing it
                    val sizeSlot = dest.dataPosition()
                    // This is a placeholder for the element's byte size. The same slot is
                    // overwritten at sizeSlot below, so the 1 never stays in the output.
                    dest.writeInt(1)
                    // The size is measured from after the slot to after the element, so it
                    // excludes the 4-byte slot itself; an element that writes two ints records 8.
                    val beforeParcelable = dest.dataPosition()
                    p.writeToParcel(dest, flags)
                    val afterParcelable = dest.dataPosition()
                    // Jumps back to the slot, overwrites the placeholder with the size, then
                    // returns to the end so that the next element is appended after this one.
                    dest.setDataPosition(sizeSlot)
                    dest.writeInt(afterParcelable - beforeParcelable)
                    dest.setDataPosition(afterParcelable)
                }
                i++
            }
            // The outer length recorded here spans the count, every size word and every element.
            finishObjectHeader(dest, payloadStart)
        }

        // Uses the same wire layout as writeParcelableArrayField, but elements come from a List
        // and each is written with flags 0 rather than a caller-supplied value.
        @JvmStatic
        fun writeParcelableListField(
            dest: Parcel,
            fieldId: Int,
            items: List<Parcelable?>?
        ) {
            if (items == null) return
            val payloadStart = writeObjectHeader(dest, fieldId)
            val size = items.size
            dest.writeInt(size)
            var i = 0
            while (i < size) {
                val p = items[i]
                if (p == null) {
                    dest.writeInt(0)
                } else {
                    val sizeSlot = dest.dataPosition()
                    // Placeholder for the element's size, overwritten at sizeSlot once the element
                    // has been written.
                    dest.writeInt(1)
                    val beforeParcelable = dest.dataPosition()
                    p.writeToParcel(dest, 0)
                    val afterParcelable = dest.dataPosition()
                    dest.setDataPosition(sizeSlot)
                    dest.writeInt(afterParcelable - beforeParcelable)
                    dest.setDataPosition(afterParcelable)
                }
                i++
            }
            finishObjectHeader(dest, payloadStart)
        }

        /** Writes a field header with a zero size placeholder and returns the position after it. */
        @JvmStatic
        fun writeObjectHeader(dest: Parcel, fieldId: Int): Int {
            // OR with -0x10000 sets all upper 16 bits, which is the marker for a header followed
            // by a separate length word; fieldId 5 gives 0xFFFF0005. Any bits of fieldId above
            // 0xFFFF are absorbed by the marker.
            dest.writeInt(fieldId or -0x10000)
            // Zero length placeholder. finishObjectHeader overwrites exactly this word, which sits
            // 4 bytes before the returned position.
            dest.writeInt(0)
            // The returned position is where the payload starts. It must be passed unchanged to
            // finishObjectHeader after the payload has been written.
            return dest.dataPosition()
        }

        /** Fills in the size placeholder written by [writeObjectHeader]. */
        @JvmStatic
        fun finishObjectHeader(dest: Parcel, payloadStart: Int) {
            // The length is the current position minus payloadStart. If the header returned 100
            // and the payload ends at 124, then 24 is written at 96 and the position goes back to
            // 124 so that later writes append.
            val pos = dest.dataPosition()
            dest.setDataPosition(payloadStart - 4)
            dest.writeInt(pos - payloadStart)
            dest.setDataPosition(pos)
        }

        @JvmStatic
        fun writeFieldHeader(parcel: Parcel, fieldId: Int, size: Int) {
            // Packs size into the upper 16 bits and fieldId into the lower 16; fieldId 2 with size
            // 4 gives 0x00040002. A size of 0xFFFF would produce the marker that writeObjectHeader
            // uses.
            parcel.writeInt(fieldId or (size shl 16))
        }

        /**
         * Canvas dot whose alpha is animated when system animations are enabled;
         * [description] is exposed to accessibility. The color defaults to the theme's.
         */
        @JvmStatic
        fun AnimatedAlphaIndicator(
            modifier: c0.p_2,
            color: Long,
            description: String,
            composer: Q.q,
            changed: Int
        ) {
            // dotColor starts as the passed color but is replaced from the theme on the default
            // path below; the replaced value is also what the restart object captures.
            var dotColor = color
            composer.T(-1358911613)
            // changed holds three bits per parameter after bit 0. A slot the caller left at 0 is
            // filled here with 4 when composer.f(modifier) is true, and with 2 otherwise.
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            // The color slot is set to 0x10 without comparing the value, while the description
            // slot gets 256 or 128 from composer.f.
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(description)) 256 else 128)
            }
            // Mask 0x93 tests bit 0 and the low bit of each slot; 146 means every slot holds its
            // 2-style value and bit 0 is clear. Only then, and only if composer.x() is true, does
            // the short branch run, which calls composer.L() alone.
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.L()
            } else {
                composer.N()
                val dirtyWithoutColor: Int
                // The passed color is kept only when bit 0 of changed is set and composer.w() is
                // false. Otherwise field a of the color scheme from N.Y_2.a replaces it, so in
                // that case the caller cannot choose the colour.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.L()
                    // Both branches clear the color slot (0x70), so the later checks depend only
                    // on the modifier and description slots.
                    dirtyWithoutColor = dirty and 0x70.inv()
                } else {
                    dotColor = (composer.k(N.Y_2.a) as N.V_2).a
                    dirtyWithoutColor = dirty and 0x70.inv()
                }
                composer.q()
                // Read once and remembered by isAnimationEnabled, so a change to the setting while
                // this composition lives is not seen here.
                val enabled = isAnimationEnabled(composer)
                composer.R(-177739870)
                var alpha = composer.G()
                val empty = Q.m_2.a
                if (alpha === empty) {
                    // The Animatable is created on first composition only. It starts at 0.0 when
                    // animations are enabled and at 1.0 when they are not; later compositions keep
                    // the same instance and its current value.
                    alpha = w.e_2.a(if (enabled) 0.0f else 1.0f)
                    composer.b0(alpha)
                }
                val animatable = alpha as Animatable<Float, AnimationVector1D>
                composer.p(false)
                composer.R(-177737469)
                // The AlphaFadeEffect object is rebuilt when enabled or the animatable differs
                // from the stored values, and Q.L.c receives it with Unit as its key.
                val effectInvalid = composer.g(enabled) or composer.h(animatable)
                var effect = composer.G()
                if (effectInvalid || effect === empty) {
                    effect = AlphaFadeEffect(enabled, animatable, null)
                    composer.b0(effect)
                }
                composer.p(false)
                Q.L.c(composer, Unit, effect as Function2<*, *, *>)
                composer.R(-177733930)
                // DescriptionSemantics is rebuilt only when the description slot reads 256 or
                // nothing is stored yet; a caller that passes 0x80 for that slot keeps the cached
                // one.
                val descriptionChanged = (dirtyWithoutColor and 0x380) == 256
                var semantics = composer.G()
                if (descriptionChanged || semantics === empty) {
                    semantics = DescriptionSemantics(description, 1)
                    composer.b0(semantics)
                }
                composer.p(false)
                // The semantics lambda is attached to the caller's modifier with false as the
                // second argument, so it applies to the drawn dot.
                val describedModifier = H0.j.a(modifier, false, semantics as Function1<*, *>)
                composer.R(-177731669)
                // The DotDraw lambda is rebuilt when the animatable or dotColor changes, and
                // reused otherwise.
                val drawInvalid = composer.h(animatable) or composer.e(dotColor)
                var draw = composer.G()
                if (drawInvalid || draw === empty) {
                    draw = DotDraw(animatable, dotColor)
                    composer.b0(draw)
                }
                composer.p(false)
                j6.l_2.a(describedModifier, draw as Function1<*, *>, composer, 0)
            }
            // After either branch, the scope returned by composer.r(), when it is not null, gets
            // an AlphaIndicatorRestart holding the original changed flags and the colour actually
            // used.
            val scope = composer.r()
            if (scope != null) {
                scope.d = AlphaIndicatorRestart(modifier, dotColor, description, changed)
            }
        }

        @JvmStatic
        fun packFloatPair(high: Float, low: Float): Long {
            // Raw bits keep any NaN payload untouched. The low word is masked with 0xFFFFFFFF so
            // that a negative float's sign extension cannot spill into the high half. High 1f
            // (0x3F800000) and low 2f (0x40000000) give 0x3F80000040000000.
            val h = java.lang.Float.floatToRawIntBits(high).toLong()
            val l = java.lang.Float.floatToRawIntBits(low).toLong()
            return (h shl 32) or (l and 0xFFFFFFFFL)
        }

        /** Shows the formatted ETA; the modifier and unknown text fall back to defaults. */
        @JvmStatic
        fun showEtaText(
            etaSeconds: Int?,
            modifier: c0.p_2,
            unknownEta: String,
            textStyle: TextStyle,
            composer: Q.q,
            changed: Int
        ) {
            composer.T(620716663)
            // Besides the etaSeconds slot, the OR with 0x1b0 presets the modifier and unknownEta
            // slots to 0x30 and 0x180, so those two are never compared. The textStyle slot gets
            // 2048 or 1024 from composer.f.
            var dirty = (if ((changed and 6) == 0) (if (composer.f(etaSeconds)) 4 else 2) or changed else changed) or 0x1b0
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(textStyle)) 2048 else 1024)
            }
            val usedModifier: c0.p_2
            val usedUnknownEta: String
            // Mask 0x493 tests bit 0 and the low bit of all four slots, and 1170 needs each of
            // them to hold its low-bit value. The presets 0x30 and 0x180 already contain those
            // bits, so only the etaSeconds and textStyle slots decide whether the short branch
            // runs.
            if ((dirty and 0x493) == 1170 && composer.x()) {
                composer.L()
                usedModifier = modifier
                usedUnknownEta = unknownEta
            } else {
                composer.N()
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.L()
                    usedModifier = modifier
                    usedUnknownEta = unknownEta
                } else {
                    usedModifier = c0.m_2.j
                    usedUnknownEta = "\u2014"
                }
                composer.q()
                // formatEta turns 95 seconds into "2 min", and null into usedUnknownEta.
                val text = formatEta(etaSeconds, usedUnknownEta)
                composer.R(-1042643829)
                var transitionSpec = composer.G()
                // Built once on first composition and then reused, since no argument can
                // invalidate it.
                if (transitionSpec === Q.m_2.a) {
                    transitionSpec = EtaTransitionSpec(28)
                    composer.b0(transitionSpec)
                }
                composer.p(false)
                // The formatted text is the state handed to j6.i_2.a under the label "eta", with
                // textStyle carried by StyledTextLambda. Only the etaSeconds slot of dirty is
                // forwarded, combined with fixed flags.
                j6.i_2.a(
                    text, usedModifier, transitionSpec as Function1<*, *>, null, "eta", null,
                    Y.f_2.b(1909577485, StyledTextLambda(textStyle, 2), composer), composer,
                    (dirty and 0x70) or 0x186180, 40
                )
            }
            val scope = composer.r()
            if (scope != null) {
                // The restart object captures usedModifier and usedUnknownEta, which on the
                // default path are the fallbacks rather than the passed values.
                scope.d = EtaTextRestart(etaSeconds, usedModifier, usedUnknownEta, textStyle, changed)
            }
        }

        /** Radar pulse on a canvas; drawn static when system animations are off. */
        @JvmStatic
        fun radarPulse(
            modifier: c0.p_2,
            color: Long,
            strokePx: Int,
            composer: Q.q,
            changed: Int
        ) {
            var pulseColor = color
            var stroke = strokePx
            composer.T(1793375433)
            val base = if ((changed and 6) == 0) changed or (if (composer.f(modifier)) 4 else 2) else changed
            // The color slot gets 0x10 and the strokePx slot 0x180 unconditionally, so neither is
            // compared; only the modifier slot comes from composer.f.
            val dirty = (if ((changed and 0x30) == 0) base or 0x10 else base) or 0x180
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.L()
            } else {
                composer.N()
                val dirtyWithoutColor: Int
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.L()
                    dirtyWithoutColor = dirty and 0x70.inv()
                } else {
                    // On the default path both values are replaced: the colour comes from the
                    // theme and the stroke is set to 3. strokePx therefore only takes effect when
                    // bit 0 of changed is set and composer.w() is false.
                    pulseColor = (composer.k(N.Y_2.a) as N.V_2).a
                    dirtyWithoutColor = dirty and 0x70.inv()
                    stroke = 3
                }
                composer.q()
                composer.R(-137963847)
                val enabled = isAnimationEnabled(composer)
                val empty = Q.m_2.a
                // With animations off, a StaticRadarDraw built from the colour is drawn and the
                // method returns early. Its restart object gets a final argument of 1, where the
                // animated path gives 0.
                if (!enabled) {
                    composer.R(-137962225)
                    val colorChanged = composer.e(pulseColor)
                    var draw = composer.G()
                    if (colorChanged || draw === empty) {
                        draw = StaticRadarDraw(pulseColor)
                        composer.b0(draw)
                    }
                    composer.p(false)
                    j6.l_2.a(modifier, draw as Function1<*, *>, composer, dirtyWithoutColor and 0xe)
                    composer.p(false)
                    val scope = composer.r()
                    if (scope != null) {
                        scope.d = RadarPulseRestart(modifier, pulseColor, stroke, changed, 1)
                    }
                    return
                }
                composer.p(false)
                // phase animates between 0.0 and 1.0 under the labels "radar" and "phase". It
                // exists only on the animated path, so it is never created while animations are
                // off.
                val phase = w.e_2.b(
                    w.e_2.f("radar", composer, 0), 0.0f, 1.0f,
                    w.e_2.e(w.e_2.h(2000, 0, w.z_2.d, 2), null, 6),
                    "phase", composer, 29112, 0
                )
                composer.R(-137952254)
                // The RadarPulseDraw is rebuilt when phase or pulseColor changes, or when the
                // stroke slot reads 256, and reused otherwise.
                val invalid = ((dirtyWithoutColor and 0x380) == 256) or composer.f(phase) or composer.e(pulseColor)
                var draw = composer.G()
                if (invalid || draw === empty) {
                    draw = RadarPulseDraw(stroke, pulseColor, phase)
                    composer.b0(draw)
                }
                composer.p(false)
                // Only the modifier slot bits (0xe) of dirty are passed with the draw lambda, the
                // same as on the static path.
                j6.l_2.a(modifier, draw as Function1<*, *>, composer, dirtyWithoutColor and 0xe)
            }
            // Registers the scope for the animated path; the static path registered its own before
            // returning.
            val scope = composer.r()
            if (scope != null) {
                scope.d = RadarPulseRestart(modifier, pulseColor, stroke, changed, 0)
            }
        }

        /** Finds the first semantics node of [node]'s modifier chain and wraps it. */
        @JvmStatic
        fun findModifierNode(
            node: M_2,
            mergingEnabled: Boolean
        ): H0.n_2 {
            var found: c0.o_2? = null
            // The walk starts at node.H.e. The !! below throws NullPointerException when it is
            // null, and nothing is searched unless that first link's m has bit 8.
            var link: c0.o_2? = node.H.e
            if ((link!!.m and 8) != 0) {
                outer@ while (link != null) {
                    // Only links whose l has bit 8 are searched, together with the nodes they
                    // delegate to through x_3 children.
                    if ((link.l and 8) != 0) {
                        var current: c0.o_2? = link
                        var stack: S.d_2? = null
                        while (current != null) {
                            // The first K0_2 reached ends both loops at once through the outer
                            // label.
                            if (current is K0_2) {
                                found = current
                                break@outer
                            }
                            // For an A0.p_2 with bit 8 in l, its children from x_3 along o are
                            // scanned. The first child with bit 8 replaces current; from the
                            // second match on, current and every later match are pushed onto a
                            // stack created with room for 16.
                            if ((current.l and 8) != 0 && current is A0.p_2) {
                                var delegatingChildCount = 0
                                var child = current.x_3
                                while (child != null) {
                                    if ((child.l and 8) != 0) {
                                        delegatingChildCount++
                                        if (delegatingChildCount == 1) {
                                            current = child
                                        } else {
                                            if (stack == null) {
                                                stack = S.d_2(arrayOfNulls<c0.o_2>(16))
                                            }
                                            if (current != null) {
                                                stack.b(current)
                                                current = null
                                            }
                                            stack.b(child)
                                        }
                                    }
                                    child = child.o
                                }
                                // With exactly one matching child, the loop continues on that
                                // child without touching the stack. With two matches A and B, A
                                // (already in current) and B are both pushed and current becomes
                                // null.
                                if (delegatingChildCount == 1) {
                                    continue
                                }
                            }
                            // Non-matching nodes, and delegators with zero or several matches,
                            // take the next node from A0.o_2.b(stack); a null result ends the
                            // search of this link.
                            current = A0.o_2.b(stack)
                        }
                    }
                    // The walk stops at the first link whose m lacks bit 8, even if no K0_2 has
                    // been found.
                    if ((link.m and 8) == 0) {
                        break
                    }
                    link = link.o
                }
            }
            // Precondition: the chain holds a K0_2 reachable this way, otherwise found!! throws
            // NullPointerException, and node.n() must also be non-null. The result wraps that
            // node's j_2, the merging flag, node and the unmerged config.
            val outerSemanticsNode = found!!.j_2
            val unmergedConfig = node.n()!!
            return H0.n_2(outerSemanticsNode, mergingEnabled, node, unmergedConfig)
        }

        @JvmStatic
        fun packTwoFloats(high: Float, low: Float): Long {
            // Gives the same packing and the same result as packFloatPair for the same arguments:
            // the high float in the upper 32 bits and the masked low float below it.
            val highBits = java.lang.Float.floatToRawIntBits(high).toLong()
            val lowBits = java.lang.Float.floatToRawIntBits(low).toLong()
            return (highBits shl 32) or (lowBits and 0xFFFFFFFFL)
        }

        /**
         * Row of step dots joined by animated lines, with a row of labels below;
         * the dot at [current] pulses when system animations are enabled.
         */
        @JvmStatic
        fun stepIndicator(
            steps: List<String>,
            current: Int,
            modifier: c0.p_2,
            composer: Q.q,
            changed: Int
        ) {
            composer.T(1332894214)
            // Three slots are tracked: steps through composer.h, current through composer.d and
            // modifier through composer.f. Each is filled only where the caller left it at 0.
            var dirty = if ((changed and 6) == 0) (if (composer.h(steps)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.d(current)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            }
            // Follows the same short-branch rule as AnimatedAlphaIndicator: 146 under mask 0x93
            // means all three slots read their unchanged value and bit 0 is clear.
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.L()
            } else {
                val colorSchemeLocal = N.Y_2.a
                // primary (field a) colours the dots and filled lines up to current; secondary
                // (field B) colours the later dots and the empty tracks.
                val primary = (composer.k(colorSchemeLocal) as N.V_2).a
                val secondary = (composer.k(colorSchemeLocal) as N.V_2).B
                val isScaleAnimationEnabled = isAnimationEnabled(composer)
                composer.R(1331792011)
                // The current dot's scale moves between 1.0 and 1.25, reversing each cycle, only
                // while animations are enabled. Otherwise it stays at 1.0 and the dot is drawn at
                // its plain size.
                val scale = if (isScaleAnimationEnabled) {
                    (w.e_2.b(
                        w.e_2.f("current", composer, 0), 1.0f, 1.25f,
                        w.e_2.e(w.e_2.h(900, 0, null, 6), RepeatMode.Reverse, 4),
                        "scale", composer, 29112, 0
                    ).m.value as Number).toFloat()
                } else {
                    1.0f
                }
                composer.p(false)
                composer.R(1331799212)
                // The current slot reads 32 only when composer.d(current) reported a change.
                // StepDescription is rebuilt then, when steps differs, or on first composition.
                val currentChanged = (dirty and 0x70) == 32
                val semanticsInvalid = composer.h(steps) or currentChanged
                val empty = Q.m_2.a
                var semantics = composer.G()
                if (semanticsInvalid || semantics === empty) {
                    semantics = StepDescription(current, 1, steps)
                    composer.b0(semantics)
                }
                composer.p(false)
                val columnModifier = H0.j.a(modifier, false, semantics as Function1<*, *>)

                // Column
                val columnPolicy = B.t_2.a(B.k.c, c0.b_2.m, composer, 0)
                // Emits the column node. When composer.O is true the node is created with
                // composer.l(constructor), otherwise composer.e0() is called, and the hash setter
                // runs only on creation or when the stored value differs from columnHash. The same
                // sequence repeats for each row and track box below.
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = c0.a_2.d(composer, columnModifier)
                val constructor = A0.k.b
                composer.V()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.e0()
                }
                val setMeasurePolicy = A0.k.f
                Q.e_2.B(composer, columnPolicy, setMeasurePolicy)
                val setLocals = A0.k.e
                Q.e_2.B(composer, columnLocals, setLocals)
                val setHash = A0.k.g
                if (composer.O || composer.G() != columnHash) {
                    n.b1_2.l(columnHash, composer, columnHash, setHash)
                }
                val setModifier = A0.k.d
                Q.e_2.B(composer, columnMaterialized, setModifier)

                // Row of dots and connecting lines
                val baseModifier = c0.m_2.j
                val dotsRowModifier = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                val dotsRowPolicy = B.t0_2.b(B.k.a, c0.b_2.k, composer, 48)
                val dotsRowHash = composer.P
                val dotsRowLocals = composer.m()
                val dotsRowMaterialized = c0.a_2.d(composer, dotsRowModifier)
                composer.V()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.e0()
                }
                Q.e_2.B(composer, dotsRowPolicy, setMeasurePolicy)
                Q.e_2.B(composer, dotsRowLocals, setLocals)
                if (composer.O || composer.G() != dotsRowHash) {
                    n.b1_2.l(dotsRowHash, composer, dotsRowHash, setHash)
                }
                Q.e_2.B(composer, dotsRowMaterialized, setModifier)
                composer.R(1381248196)
                // Each dot's colour animates under a label built from its index and "dot", so dots
                // keep separate animation state. With current 1, dots 0 and 1 head to primary and
                // dot 2 to secondary.
                steps.forEachIndexed { index, _ ->
                    val color = v.S_2.a(
                        if (index <= current) primary else secondary,
                        w.e_2.h(400, 0, null, 6), B.q0_2.g(index, "dot"), composer, 8
                    )
                    // Every dot's modifier gets 14f from c_2.i; only the dot at current receives
                    // the pulsing scale.
                    var size = androidx.compose.foundation.layout.c_2.i(baseModifier, 14f)
                    val alpha = if (index == current) scale else 1.0f
                    // The extra a_2.b modifier is added only when alpha differs from 1.0, which
                    // never happens for non-current dots or while animations are off.
                    if (alpha != 1.0f || alpha != 1.0f) {
                        size = androidx.compose.ui.graphics.a_2.b(size, alpha, alpha, 0.0f, 0.0f, null, false, 131068)
                    }
                    val clipped = J7.d_2.p(size, E.f_2.a)
                    val rectangle = j0.J_2.a
                    B.p_2.a(
                        androidx.compose.foundation.a_2.a(clipped, (color.value as j0.t_2).a, rectangle),
                        composer, 0
                    )
                    composer.R(1381258009)
                    // No line follows the last dot, so four steps draw three lines; an empty list
                    // draws nothing in this row.
                    if (index < steps.lastIndex) {
                        val target = if (index < current) 1.0f else 0.0f
                        var lineSpec: FiniteAnimationSpec<Float> = w.e_2.h(600, 0, null, 6)
                        val lineLabel = B.q0_2.g(index, "line")
                        // When the spec equals the shared w.h_2.a, a spring with visibility
                        // threshold 0.01 replaces it and is remembered, rebuilt only if that
                        // threshold changes; any other spec is kept as built.
                        if (lineSpec === w.h_2.a) {
                            composer.R(1125598679)
                            val thresholdChanged = composer.c(0.01f)
                            var spring = composer.G()
                            if (thresholdChanged || spring === empty) {
                                spring = w.e_2.g(0.0f, 3, 0.01f)
                                composer.b0(spring)
                            }
                            lineSpec = spring as SpringSpec<Float>
                            composer.p(false)
                        } else {
                            composer.R(1125708605)
                            composer.p(false)
                        }
                        // Animates toward target with visibility threshold 0.01 and a per-line
                        // label, so each line keeps its own progress across recompositions.
                        val lineProgress = w.h_2.b(target, w.E0_2.a, lineSpec, 0.01f, lineLabel, null, composer, 0, 0)
                        val lineHeight = 3f
                        // Each line is a track box of height 3 in the secondary colour, holding an
                        // inner primary box whose c_2.c argument is the current lineProgress.
                        val trackModifier = androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.c_2.d(B.w0_2.a(), lineHeight), secondary, rectangle
                        )
                        val trackPolicy = B.p_2.e(c0.b_2.a, false)
                        val trackHash = composer.P
                        val trackLocals = composer.m()
                        val trackMaterialized = c0.a_2.d(composer, trackModifier)
                        composer.V()
                        if (composer.O) {
                            composer.l(constructor)
                        } else {
                            composer.e0()
                        }
                        Q.e_2.B(composer, trackPolicy, setMeasurePolicy)
                        Q.e_2.B(composer, trackLocals, setLocals)
                        if (composer.O || composer.G() != trackHash) {
                            n.b1_2.l(trackHash, composer, trackHash, setHash)
                        }
                        Q.e_2.B(composer, trackMaterialized, setModifier)
                        B.p_2.a(
                            androidx.compose.foundation.a_2.a(
                                androidx.compose.foundation.layout.c_2.d(
                                    androidx.compose.foundation.layout.c_2.c(
                                        baseModifier, (lineProgress.value as Number).toFloat()
                                    ),
                                    lineHeight
                                ),
                                primary, rectangle
                            ),
                            composer, 0
                        )
                        composer.p(true)
                    }
                    composer.p(false)
                }
                composer.p(false)
                composer.p(true)

                // Row of labels
                val labelsRowModifier = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                val labelsRowPolicy = B.t0_2.b(B.k.g, c0.b_2.j, composer, 6)
                val labelsRowHash = composer.P
                val labelsRowLocals = composer.m()
                val labelsRowMaterialized = c0.a_2.d(composer, labelsRowModifier)
                composer.V()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.e0()
                }
                Q.e_2.B(composer, labelsRowPolicy, setMeasurePolicy)
                Q.e_2.B(composer, labelsRowLocals, setLocals)
                if (composer.O || composer.G() != labelsRowHash) {
                    n.b1_2.l(labelsRowHash, composer, labelsRowHash, setHash)
                }
                Q.e_2.B(composer, labelsRowMaterialized, setModifier)
                composer.R(1381273326)
                // Label colours use field q of the color scheme up to and including current, and
                // field s after it, matching the rule for the dots.
                steps.forEachIndexed { index, label ->
                    val textStyle = (composer.k(N.R1_2.a) as N.P1_2).o
                    val activeColor: Long
                    if (index <= current) {
                        composer.R(-1308961844)
                        activeColor = (composer.k(N.Y_2.a) as N.V_2).q
                        composer.p(false)
                    } else {
                        composer.R(-1308960525)
                        activeColor = (composer.k(N.Y_2.a) as N.V_2).s
                        composer.p(false)
                    }
                    // For U0.i_2, the first label gets 5, the last gets 6 and the rest get 3. With
                    // a single step the first branch wins, so that label gets 5.
                    val style = when {
                        index == 0 -> 5
                        index == steps.lastIndex -> 6
                        else -> 3
                    }
                    N.M1_2.b(
                        label, null, activeColor, 0L, null, null, null, 0L, null, U0.i_2(style), 0L, 0,
                        false, 0, 0, null, textStyle, composer, 0, 0, 65018
                    )
                }
                composer.p(false)
                composer.p(true)
                composer.p(true)
            }
            // The restart object keeps the original steps, current, modifier and changed.
            val scope = composer.r()
            if (scope != null) {
                scope.d = StepIndicatorRestart(steps, current, modifier, changed, 1)
            }
        }

        // Uses the same crossed flag for both handles: the start handle resolves from
        // offsetMapping.b and the end handle from offsetMapping.c.
        @JvmStatic
        fun createSelectionHandles(view: C3.u_2, textLayout: J.j): J.q {
            // The value passed on as isRtl is whether view.h() returns J.l_2.CROSSED.
            val isRtl = view.h() == J.l_2.CROSSED
            val offsetMapping = view.m as J.o_2
            return J.q(
                resolveOffsetForHandle(offsetMapping, isRtl, true, textLayout),
                resolveOffsetForHandle(offsetMapping, isRtl, false, textLayout),
                isRtl
            )
        }

        // Creates the image loader builder and registers three components on its v list.
        @JvmStatic
        fun createImageLoader(context: Context): X1.H_2 {
            val builder = X1.H_2(context)
            val components = builder.v
            // Y1.g_2 is handed the same component list it is being added to.
            components.a(Y1.g_2(components))
            builder.v.a(Y1.i_2())
            builder.v.a(Y1.p_2())
            // The builder itself is returned; no separate build step runs here.
            return builder
        }

        @JvmStatic
        fun resolveCursorOffset(view: C3.u_2, data: J.o_2, mapping: J.p_2): J.p_2 {
            // Here isRtl is read from view.k, not from view.h() as in createSelectionHandles.
            val isRtl = view.k
            val end = data.c
            val start = data.b
            // With isRtl, the handle being moved is data.b and the other end is data.c; otherwise
            // the roles swap.
            val startHandle = if (isRtl) start else end
            // Both lazies use LazyThreadSafetyMode.NONE, so each is computed at most once and only
            // if a branch reads its value; they must stay on one thread.
            val startLine = lazy(LazyThreadSafetyMode.NONE, J.t_2(startHandle, data))
            val endHandle = if (isRtl) end else start
            val adjusted = lazy(LazyThreadSafetyMode.NONE, J.s_2(data, startHandle, endHandle, view, startLine))
            var result = mapping
            // A mapping whose c is not 1 takes the adjusted result directly, skipping every check
            // below.
            if (1L != mapping.c) {
                result = adjusted.value as J.p_2
            } else {
                val previous = data.d
                // An unchanged handle keeps mapping as it is.
                if (startHandle != previous) {
                    val layout = data.e as J0.I_2
                    val previousLine = layout.e(previous)
                    // Moving onto another line takes the adjusted result.
                    if ((startLine.value as Number).toInt() != previousLine) {
                        result = adjusted.value as J.p_2
                    } else {
                        val anchorOffset = mapping.b
                        val wordRange = layout.k(anchorOffset)
                        // On the same line, a previous of -1, or a move that passes the direction
                        // test, leads to the word check. The test is startHandle < previous when
                        // isRtl differs from start > end, and startHandle > previous otherwise.
                        // With isRtl false and start < end, a handle moving from 8 to 12 passes;
                        // any failing move uses data.b(startHandle).
                        if (previous == -1 || startHandle != previous && (
                                if (isRtl xor ((if (start < end) J.l_2.NOT_CROSSED else if (start > end) J.l_2.CROSSED else J.l_2.COLLAPSED) == J.l_2.CROSSED))
                                    startHandle < previous
                                else
                                    startHandle > previous)
                        ) {
                            // layout.k returns two offsets packed into the high and low halves. An
                            // anchor on neither offset uses data.b(startHandle), while one on
                            // either offset takes the adjusted result; with offsets 10 and 15,
                            // anchor 12 gives data.b(startHandle).
                            result = if (anchorOffset != (wordRange shr 32).toInt() && anchorOffset != (wordRange and 0xFFFFFFFFL).toInt()) {
                                data.b(startHandle)
                            } else {
                                adjusted.value as J.p_2
                            }
                        } else {
                            result = data.b(startHandle)
                        }
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun resolveOffsetForHandle(
            offsetMapping: J.o_2,
            isRtl: Boolean,
            isStartHandle: Boolean,
            textLayout: J.j
        ): J.p_2 {
            // textLayout.a is asked about offsetMapping.b for the start handle and offsetMapping.c
            // for the end handle.
            val coords = textLayout.a(if (isStartHandle) offsetMapping.b else offsetMapping.c, offsetMapping)
            // When exactly one of isRtl and isStartHandle is true, the high 32 bits are used,
            // otherwise the low; a start handle with isRtl false takes the high half.
            val result = if (isRtl xor isStartHandle) coords shr 32 else coords and 0xFFFFFFFFL
            return offsetMapping.b(result.toInt())
        }

        /** True unless the system animator duration scale is zero; remembered in the composition. */
        @JvmStatic
        fun isAnimationEnabled(composer: Q.q): Boolean {
            composer.R(-1081547529)
            // Needs the Android Context from the composition locals, so it must run inside a
            // composition.
            val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            composer.R(-1425013744)
            var enabled = composer.G()
            if (enabled === Q.m_2.a) {
                // A missing setting reads as 1.0, so the default is enabled. Only an exact 0.0
                // disables animations; a scale of 0.5 still counts as enabled.
                val scale = Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f)
                enabled = !(scale == 0.0f)
                // Stored on first composition, so later changes to the setting are not read again
                // by this composition.
                composer.b0(enabled)
            }
            val result = enabled as Boolean
            composer.p(false)
            composer.p(false)
            return result
        }

        @JvmStatic
        fun disposeComposeViews(view: View) {
            // Walks every view in the sequence from w1.S_2(view, null) and, for each view, runs
            // .a.c() on the entries in its tag state.
            val views = a.a_2.k0(w1.S_2(view, null))
            while (views.hasNext()) {
                // getViewTagState creates and attaches an empty state to any view that had none,
                // so every visited view carries the tag afterwards.
                val viewsToDispose = getViewTagState(views.next() as View).a
                // Indices run from the last entry down to 0, so an entry that removes itself from
                // the list during c() does not shift those still to be visited.
                for (index in viewsToDispose.lastIndex downTo 0) {
                    (viewsToDispose[index] as B0.q1).a.c()
                }
            }
        }

        @JvmStatic
        fun moveCursorTo(data: J.p_2, mapping: J.o_2, offset: Int): J.p_2 {
            // Only the first two fields of the result are new; data.c is carried over from the old
            // value.
            val direction = (mapping.e as J0.I_2).a(offset)
            return J.p_2(direction, offset, data.c)
        }

        @JvmStatic
        fun getContentTypeOrNull(data: O5.d_2): ContentType? {
            // Looks the header up by its literal name. A missing header yields null, and a present
            // value goes to x3.d_2.k0 as it is, so any parse error there propagates to the caller.
            val contentTypeStr = data.c.s("Content-Type")
            return if (contentTypeStr != null) {
                x3.d_2.k0(contentTypeStr)
            } else null
        }

        @JvmStatic
        fun intsEqual(a: Int, b: Int): Boolean {
            return a == b
        }

        @JvmStatic
        fun getArrowForwardIcon(): ImageVector {
            // Returns the cached instance when present; otherwise builds the vector once, stores
            // it in arrowForwardIcon and returns it.
            arrowForwardIcon?.let { return it }
            // This is the only icon whose builder gets true as its second argument; the other
            // three pass false.
            val builder = p0.d_2("AutoMirrored.Rounded.ArrowForward", true)
            val fill = Q_2(j0.t_2.b)
            val pathBuilder = C2.f_2(7)

            pathBuilder.n(5.0f, 13.0f)
            pathBuilder.j(11.17f)
            pathBuilder.m(-4.88f, 4.88f)
            pathBuilder.f(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.42f)
            pathBuilder.f(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
            pathBuilder.m(6.59f, -6.59f)
            pathBuilder.f(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
            pathBuilder.m(-6.58f, -6.6f)
            pathBuilder.f(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
            pathBuilder.f(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
            pathBuilder.l(16.17f, 11.0f)
            pathBuilder.i(5.0f)
            pathBuilder.f(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            pathBuilder.p(0.45f, 1.0f, 1.0f, 1.0f)
            pathBuilder.d()
            // The finished path and the fill from j0.t_2.b are added to the builder before it is
            // built and cached.
            p0.d_2.a(builder, pathBuilder.j, fill)
            arrowForwardIcon = builder.b()
            return arrowForwardIcon!!
        }

        @JvmStatic
        fun getCallIcon(): ImageVector {
            // Follows the same build-once cache pattern as getArrowForwardIcon, using callIcon.
            callIcon?.let { return it }
            val builder = p0.d_2("Rounded.Call", false)
            val fill = Q_2(j0.t_2.b)
            val pathBuilder = C2.f_2(7)

            pathBuilder.n(19.23f, 15.26f)
            pathBuilder.m(-2.54f, -0.29f)
            pathBuilder.f(-0.61f, -0.07f, -1.21f, 0.14f, -1.64f, 0.57f)
            pathBuilder.m(-1.84f, 1.84f)
            pathBuilder.f(-2.83f, -1.44f, -5.15f, -3.75f, -6.59f, -6.59f)
            pathBuilder.m(1.85f, -1.85f)
            pathBuilder.f(0.43f, -0.43f, 0.64f, -1.03f, 0.57f, -1.64f)
            pathBuilder.m(-0.29f, -2.52f)
            pathBuilder.f(-0.12f, -1.01f, -0.97f, -1.77f, -1.99f, -1.77f)
            pathBuilder.i(5.03f)
            pathBuilder.f(-1.13f, 0.0f, -2.07f, 0.94f, -2.0f, 2.07f)
            pathBuilder.f(0.53f, 8.54f, 7.36f, 15.36f, 15.89f, 15.89f)
            pathBuilder.f(1.13f, 0.07f, 2.07f, -0.87f, 2.07f, -2.0f)
            pathBuilder.s(-1.73f)
            pathBuilder.f(0.01f, -1.01f, -0.75f, -1.86f, -1.76f, -1.98f)
            pathBuilder.d()
            p0.d_2.a(builder, pathBuilder.j, fill)
            callIcon = builder.b()
            return callIcon!!
        }

        @JvmStatic
        fun halveSize(size: Long): Long {
            // Packed value of an unspecified size (both halves NaN)
            if (size == 9205357640488583168L) {
                throw IllegalStateException("Size is unspecified")
            }
            // Width is the float in the high 32 bits and height the one in the low 32 bits; each
            // is halved and repacked, so 100 by 40 becomes 50 by 20. Other NaN patterns pass the
            // check and stay NaN.
            val width = java.lang.Float.intBitsToFloat((size shr 32).toInt()) / 2.0f
            val height = java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt()) / 2.0f
            return x3.d_2.I(width, height)
        }

        /** Like [findModifierNode], but returns the first semantics node that merges its descendants' semantics. */
        @JvmStatic
        fun findMergingSemanticsNode(node: M_2): K0_2? {
            var found: c0.o_2? = null
            var link: c0.o_2? = node.H.e
            if ((link!!.m and 8) != 0) {
                outer@ while (link != null) {
                    if ((link.l and 8) != 0) {
                        var current: c0.o_2? = link
                        var stack: S.d_2? = null
                        while (current != null) {
                            if (current is K0_2) {
                                // Unlike in findModifierNode, a K0_2 ends the walk only when c0()
                                // is true. A K0_2 with c0() false is not descended into, and the
                                // next node comes from the stack.
                                if (current.c0()) {
                                    found = current
                                    break@outer
                                }
                            } else if ((current.l and 8) != 0 && current is A0.p_2) {
                                var delegatingChildCount = 0
                                var child = current.x_3
                                while (child != null) {
                                    if ((child.l and 8) != 0) {
                                        delegatingChildCount++
                                        if (delegatingChildCount == 1) {
                                            current = child
                                        } else {
                                            if (stack == null) {
                                                stack = S.d_2(arrayOfNulls<c0.o_2>(16))
                                            }
                                            if (current != null) {
                                                stack.b(current)
                                                current = null
                                            }
                                            stack.b(child)
                                        }
                                    }
                                    child = child.o
                                }
                                if (delegatingChildCount == 1) {
                                    continue
                                }
                            }
                            current = A0.o_2.b(stack)
                        }
                    }
                    if ((link.m and 8) == 0) {
                        break
                    }
                    link = link.o
                }
            }
            // Returns null instead of throwing when no qualifying node is reached, though a null
            // node.H.e still throws at the !! above.
            return found as K0_2?
        }

        @JvmStatic
        fun getViewTagState(view: View): B1.a_2 {
            // The value under the fixed tag key is cast to B1.a_2; anything else stored there
            // makes the cast throw ClassCastException.
            var state = view.getTag(2131427865) as B1.a_2?
            if (state == null) {
                // First access creates and attaches a new state, so later calls for the same view
                // return that same instance.
                state = B1.a_2()
                view.setTag(2131427865, state)
            }
            return state
        }

        @JvmStatic
        fun getSignpostIcon(): ImageVector {
            // Follows the same build-once cache pattern, using signpostIcon.
            signpostIcon?.let { return it }
            val builder = p0.d_2("Rounded.Signpost", false)
            val fill = Q_2(j0.t_2.b)
            val pathBuilder = C2.f_2(7)

            pathBuilder.n(13.0f, 10.0f)
            pathBuilder.m(5.0f, 0.0f)
            pathBuilder.m(3.0f, -3.0f)
            pathBuilder.m(-3.0f, -3.0f)
            pathBuilder.m(-5.0f, 0.0f)
            pathBuilder.m(0.0f, -2.0f)
            pathBuilder.m(-2.0f, 0.0f)
            pathBuilder.m(0.0f, 2.0f)
            pathBuilder.m(-7.0f, 0.0f)
            pathBuilder.m(0.0f, 6.0f)
            pathBuilder.m(7.0f, 0.0f)
            pathBuilder.m(0.0f, 2.0f)
            pathBuilder.m(-5.0f, 0.0f)
            pathBuilder.m(-3.0f, 3.0f)
            pathBuilder.m(3.0f, 3.0f)
            pathBuilder.m(5.0f, 0.0f)
            pathBuilder.m(0.0f, 4.0f)
            pathBuilder.m(2.0f, 0.0f)
            pathBuilder.m(0.0f, -4.0f)
            pathBuilder.m(7.0f, 0.0f)
            pathBuilder.m(0.0f, -6.0f)
            pathBuilder.m(-7.0f, 0.0f)
            pathBuilder.d()
            p0.d_2.a(builder, pathBuilder.j, fill)
            signpostIcon = builder.b()
            return signpostIcon!!
        }

        @JvmStatic
        fun getTripOriginIcon(): ImageVector {
            // Follows the same build-once cache pattern, using tripOriginIcon.
            tripOriginIcon?.let { return it }
            val builder = p0.d_2("Rounded.TripOrigin", false)
            val fill = Q_2(j0.t_2.b)
            // Unlike the other icons, the path builder starts from B.q0_2.d(2.0f, 12.0f) rather
            // than C2.f_2(7). The path has two parts, each ended by pathBuilder.d().
            val pathBuilder = B.q0_2.d(2.0f, 12.0f)

            pathBuilder.e(2.0f, 6.48f, 6.48f, 2.0f, 12.0f, 2.0f)
            pathBuilder.p(10.0f, 4.48f, 10.0f, 10.0f)
            pathBuilder.p(-4.48f, 10.0f, -10.0f, 10.0f)
            pathBuilder.o(2.0f, 17.52f, 2.0f, 12.0f)
            pathBuilder.d()
            pathBuilder.n(12.0f, 18.0f)
            pathBuilder.f(3.31f, 0.0f, 6.0f, -2.69f, 6.0f, -6.0f)
            pathBuilder.p(-2.69f, -6.0f, -6.0f, -6.0f)
            pathBuilder.p(-6.0f, 2.69f, -6.0f, 6.0f)
            pathBuilder.p(2.69f, 6.0f, 6.0f, 6.0f)
            pathBuilder.d()
            p0.d_2.a(builder, pathBuilder.j, fill)
            tripOriginIcon = builder.b()
            return tripOriginIcon!!
        }

        @JvmStatic
        fun isFeatureEnabled(): Boolean {
            // Reads LoadingState.enabled on every call; nothing is cached here.
            return LoadingState.enabled
        }

        /** Formats an ETA in seconds; returns [unknown] when there is none. */
        @JvmStatic
        fun formatEta(seconds: Int?, unknown: String): String {
            // Only null is treated as unknown, so negative seconds also land in the "Under a
            // minute" branch.
            return if (seconds == null) {
                unknown
            } else if (seconds < 60) {
                "Under a minute"
            } else if (seconds < 3570) {
                // The bound 3570 is where seconds / 60 reaches 59.5, the first value that rounds
                // to 60, so this branch prints at most "59 min". For example, 89 s gives "1 min"
                // and 90 s gives "2 min".
                val minutes = (seconds / 60.0).roundToInt()
                "$minutes min"
            } else {
                // The whole time is rounded to minutes before the hours are split off, so 3590
                // gives "1 h 0 min" and 7170 gives "2 h 0 min".
                val rounded = (seconds / 60.0).roundToInt()
                // 5430 s is 90.5 minutes, which rounds to 91 and splits into "1 h 31 min".
                val hours = rounded / 60
                val minutes = rounded % 60
                "$hours h $minutes min"
            }
        }

        /** The icon of a button that moves on to the next step: the forward arrow. */
        @JvmStatic
        fun continueIcon(): ImageVector = getArrowForwardIcon()

        /** The icon of a ride's pickup row: the trip-origin mark. */
        @JvmStatic
        fun pickupIcon(): ImageVector = getTripOriginIcon()
    }
}
