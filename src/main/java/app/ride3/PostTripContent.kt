/*
 * Renders post-trip content from one invoke that branches on variant, reading a PostTripState and
 * routing clicks to PostTripActions. The trip-check branch shows yes and no buttons while tripOk
 * is null and a banner once it is true or false. The star branch shows five star buttons, a nested
 * variant-1 PostTripContent for the tag chips, a comment field and a send button until rated is
 * true, then a thanks banner. Icons are built once into fields of other objects and reused while
 * non-null, and click handlers come from composer.G() unless their key checks return true or G
 * returns the empty marker.
 */
package app.ride3

import B.L
import B.q0_2
import B.t0_2
import N.S0_2
import N.U_2
import N.k1_2
import N.x1_2
import N.z1_2
import Q.q
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.common.BoundAction
import app.model.RatingTag
import app.jalvefen.rider.StatusLevel
import app.ui.Components
import j0.Q_2

// variant 0: trip check answers, 1: rating tag chips, else: star rating form.
class PostTripContent(
    val state: PostTripState,
    val callbacks: PostTripActions,
    val variant: Int,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * Every branch casts composerArg to q and changedArg to Number, so arguments of other types
     * throw ClassCastException.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        val modifier = c0.m_2.j
        // Marker compared by identity with each composer.G() result below; a match makes the code
        // build a fresh handler and pass it to composer.b0.
        val empty = Q.m_2.a
        when (variant) {
            0 -> {
                val composer = composerArg as q
                val changed = (changedArg as Number).toInt()
                // When the low changed bits equal 16 and composer.x() is true, nothing is emitted
                // and only composer.L() runs. The tag chips and the star form use the same
                // test.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // null means no answer yet, so both buttons show; true leads to a Success
                    // banner and false to a Warning banner, each shown instead of the buttons.
                    when (state.tripOk) {
                        null -> {
                            // Every branch of this when opens with composer.R and closes with
                            // composer.p(false); keep each pair matched when editing a branch.
                            composer.R(-1648897685)
                            // The same enabled value goes to both buttons, so they follow
                            // sendingAck together.
                            val enabled = !state.sendingAck
                            var thumbUp = J7.d_2.i
                            // Built only while J7.d_2.i is null, then stored back into it, so
                            // later passes reuse the same icon object instead of rebuilding the
                            // path.
                            if (thumbUp == null) {
                                val builder = p0.d_2("Rounded.ThumbUp", false)
                                val fill = Q_2(j0.t_2.b)
                                val path = C2.f_2(7)
                                path.n(13.12f, 2.06f)
                                path.l(7.58f, 7.6f)
                                path.f(-0.37f, 0.37f, -0.58f, 0.88f, -0.58f, 1.41f)
                                path.r(19.0f)
                                path.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                                path.j(9.0f)
                                path.f(0.8f, 0.0f, 1.52f, -0.48f, 1.84f, -1.21f)
                                path.m(3.26f, -7.61f)
                                path.e(23.94f, 10.2f, 22.49f, 8.0f, 20.34f, 8.0f)
                                path.j(-5.65f)
                                path.m(0.95f, -4.58f)
                                path.f(0.1f, -0.5f, -0.05f, -1.01f, -0.41f, -1.37f)
                                path.f(-0.59f, -0.58f, -1.53f, -0.58f, -2.11f, 0.01f)
                                path.d()
                                path.n(3.0f, 21.0f)
                                path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                                path.s(-8.0f)
                                path.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                                path.p(-2.0f, 0.9f, -2.0f, 2.0f)
                                path.s(8.0f)
                                path.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                                path.d()
                                p0.d_2.a(builder, path.j, fill)
                                thumbUp = builder.b()
                                J7.d_2.i = thumbUp
                            }
                            val yesModifier = androidx.compose.ui.platform.a_2.a(modifier, "tripOkYes")
                            composer.R(-1161567637)
                            // The yes handler is TripAckAction with code 0 and the no handler uses
                            // code 1; each is rebuilt only when composer.f(callbacks) returns true
                            // or composer.G() returns empty, otherwise the earlier object is
                            // reused.
                            val yesChanged = composer.f(callbacks)
                            var onYes = composer.G()
                            if (yesChanged || onYes === empty) {
                                onYes = TripAckAction(callbacks, 0)
                                composer.b0(onYes)
                            }
                            val onYesClick = onYes as () -> Unit
                            composer.p(false)
                            Components.PrimaryButton(
                                "Yes, all good", onYesClick, yesModifier, thumbUp, enabled, false, composer, 390, 32,
                            )
                            var reportIcon = d7.d_2.f
                            // Same build-once pattern as the thumb-up icon, stored in d7.d_2.f.
                            if (reportIcon == null) {
                                val builder = p0.d_2("Rounded.ReportProblem", false)
                                val fill = Q_2(j0.t_2.b)
                                val path = C2.f_2(7)
                                path.n(2.73f, 21.0f)
                                path.j(18.53f)
                                path.f(0.77f, 0.0f, 1.25f, -0.83f, 0.87f, -1.5f)
                                path.m(-9.27f, -16.0f)
                                path.f(-0.39f, -0.67f, -1.35f, -0.67f, -1.73f, 0.0f)
                                path.m(-9.27f, 16.0f)
                                path.f(-0.38f, 0.67f, 0.1f, 1.5f, 0.87f, 1.5f)
                                path.d()
                                path.n(13.0f, 18.0f)
                                path.j(-2.0f)
                                path.s(-2.0f)
                                path.j(2.0f)
                                path.s(2.0f)
                                path.d()
                                path.n(12.0f, 14.0f)
                                path.f(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                                path.s(-2.0f)
                                path.f(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                                path.p(1.0f, 0.45f, 1.0f, 1.0f)
                                path.s(2.0f)
                                path.f(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                                path.d()
                                p0.d_2.a(builder, path.j, fill)
                                reportIcon = builder.b()
                                d7.d_2.f = reportIcon
                            }
                            val noModifier = androidx.compose.ui.platform.a_2.a(modifier, "tripOkNo")
                            composer.R(-1161561524)
                            val noChanged = composer.f(callbacks)
                            var onNo = composer.G()
                            if (noChanged || onNo === empty) {
                                // Code 1 marks the no answer; this handler is a separate object
                                // from the yes one and is checked on its own.
                                onNo = TripAckAction(callbacks, 1)
                                composer.b0(onNo)
                            }
                            val onNoClick = onNo as () -> Unit
                            composer.p(false)
                            Components.SecondaryButton(
                                "No, something went wrong", onNoClick, noModifier, reportIcon, enabled, composer, 390, 0,
                            )
                            composer.p(false)
                        }
                        true -> {
                            composer.R(-1161555952)
                            Components.StatusBanner(
                                "Thanks. Glad you arrived safely.", null, StatusLevel.Success, null, null,
                                composer, 390, 26,
                            )
                            composer.p(false)
                        }
                        false -> {
                            composer.R(-1161553065)
                            Components.StatusBanner(
                                "Thank you for telling us. Ridewell's safety team will follow up with you.", null,
                                StatusLevel.Warning, null, null, composer, 390, 26,
                            )
                            composer.p(false)
                        }
                    }
                }
            }
            1 -> {
                val composer = composerArg as q
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // One chip per RatingTag entry in declaration order; a chip is selected when
                    // state.tags contains its tag, and only selected chips get
                    // PostTripSingletons.selectedTagIcon. Every chip gets enabled false while
                    // submittingRating is true.
                    for (tag in RatingTag.entries) {
                        val selected = state.tags.contains(tag)
                        val leadingIcon = if (selected) PostTripSingletons.selectedTagIcon else null
                        val enabled = !state.submittingRating
                        composer.R(424954661)
                        // Kotlin's or does not short-circuit, so composer.f runs for both
                        // callbacks and tag on every chip; the handler is rebuilt when either
                        // returns true.
                        val keysChanged = composer.f(callbacks) or composer.f(tag)
                        var onToggle = composer.G()
                        if (keysChanged || onToggle === empty) {
                            onToggle = BoundAction(6, callbacks, tag)
                            composer.b0(onToggle)
                        }
                        val onToggleClick = onToggle as () -> Unit
                        composer.p(false)
                        // The chip label is a TagAndSafetyContent for this tag with variant 0,
                        // wrapped by Y.f_2.b, and a new one is created on every pass.
                        U_2.a(
                            selected, onToggleClick, Y.f_2.b(-1946268399, TagAndSafetyContent(tag, 0), composer), null,
                            enabled, leadingIcon, null, null, null, null, null, null, composer, 384, 0,
                        )
                    }
                }
            }
            else -> {
                val composer = composerArg as q
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    composer.R(-1161545216)
                    // The composer.R just above is closed by composer.p(false) right away on the
                    // unrated path but only after the banner on the rated path, so the rated
                    // banner falls between them and the form does not.
                    if (!state.rated) {
                        composer.p(false)
                        val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                        val rowPolicy = t0_2.b(B.k.f, c0.b_2.k, composer, 54)
                        // composer.P is read before the star row is emitted, and the comparison
                        // further down uses that captured value.
                        val compositeKeyHash = composer.P
                        val localMap = composer.m()
                        val materialized = c0.a_2.d(composer, rowModifier)
                        val constructor = A0.k.b
                        // Emit the Row node holding the stars.
                        composer.V()
                        if (composer.O) {
                            composer.l(constructor)
                        } else {
                            composer.e0()
                        }
                        Q.e_2.B(composer, rowPolicy, A0.k.f)
                        Q.e_2.B(composer, localMap, A0.k.e)
                        val setKeyHash = A0.k.g
                        // The key hash is written when composer.O is true or when composer.G()
                        // differs from the value captured from composer.P.
                        if (composer.O || composer.G() != compositeKeyHash) {
                            n.b1_2.l(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                        }
                        Q.e_2.B(composer, materialized, A0.k.d)
                        composer.R(2135195746)
                        // Stars run 1 to 5; each star number becomes the tag suffix (star1 to
                        // star5), the StarDescription count and the value given to StarClickAction
                        // and StarIcon.
                        for (star in 1..5) {
                            val enabled = !state.submittingRating
                            val starModifier = androidx.compose.ui.platform.a_2.a(
                                androidx.compose.foundation.layout.c_2.i(modifier, 52f), "star$star",
                            )
                            composer.R(424930022)
                            // The description depends only on star, so it is rebuilt only when
                            // composer.d(star) returns true or G returns empty; star 3 gives
                            // StarDescription(3), whose label reads "3 stars", while star 1 reads
                            // "1 star".
                            val starChanged = composer.d(star)
                            var describe = composer.G()
                            if (starChanged || describe === empty) {
                                describe = StarDescription(star)
                                composer.b0(describe)
                            }
                            val semanticsBlock = describe as (SemanticsPropertyReceiver) -> Unit
                            composer.p(false)
                            val starButtonModifier = H0.j.a(starModifier, false, semanticsBlock)
                            composer.R(424924866)
                            // Unlike the description, the click handler is keyed on callbacks as
                            // well as star, both checked because or does not short-circuit.
                            val clickChanged = composer.f(callbacks) or composer.d(star)
                            var onStar = composer.G()
                            if (clickChanged || onStar === empty) {
                                onStar = StarClickAction(callbacks, star)
                                composer.b0(onStar)
                            }
                            val onStarClick = onStar as () -> Unit
                            composer.p(false)
                            // The icon content StarIcon(star, state) is created fresh each pass
                            // and holds the whole state, while the handlers above are reused.
                            k1_2.f(
                                onStarClick, starButtonModifier, enabled, null, null,
                                Y.f_2.b(-485338258, StarIcon(star, state), composer), composer, 196608, 24,
                            )
                        }
                        // p(false) pairs with composer.R(2135195746) before the loop, and p(true)
                        // pairs with the composer.V() that started the star row.
                        composer.p(false)
                        composer.p(true)
                        // The tag chips come from a new PostTripContent with variant 1 that shares
                        // this state and callbacks, so they render from the same snapshot as the
                        // stars.
                        L.a(
                            null, B.k.g(8f), null, 0, 0, null,
                            Y.f_2.b(-1125294430, PostTripContent(state, callbacks, 1), composer), composer, 1572912,
                        )
                        // Text changes go straight to callbacks.onCommentChange; the field is
                        // given state.comment as its text and receives !state.submittingRating,
                        // the same value the stars use.
                        val onCommentChange = callbacks.onCommentChange
                        val shape = (composer.k(z1_2.a) as x1_2).c
                        val fieldModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                        val label = PostTripSingletons.commentLabel
                        val supportingText = PostTripSingletons.commentSupportingText
                        S0_2.a(
                            state.comment, onCommentChange, fieldModifier, !state.submittingRating, false, null,
                            label, null, null, null, null, null, supportingText, false, null, null, null, false,
                            0, 0, null, shape, null, composer, 1573248, 384, 0, 6287280,
                        )
                        // state.error is passed through as is, including null.
                        Components.ErrorText(state.error, composer, 0)
                        // canSend is false while stars is 0, as in the no-argument PostTripState,
                        // and true for any star from 1 to 5.
                        val canSend = state.stars > 0
                        var sendIcon = n4.b_2.e
                        // Same build-once pattern, stored in n4.b_2.e.
                        if (sendIcon == null) {
                            val builder = p0.d_2("Rounded.Send", false)
                            val fill = Q_2(j0.t_2.b)
                            val path = C2.f_2(7)
                            path.n(3.4f, 20.4f)
                            path.m(17.45f, -7.48f)
                            path.f(0.81f, -0.35f, 0.81f, -1.49f, 0.0f, -1.84f)
                            path.l(3.4f, 3.6f)
                            path.f(-0.66f, -0.29f, -1.39f, 0.2f, -1.39f, 0.91f)
                            path.l(2.0f, 9.12f)
                            path.f(0.0f, 0.5f, 0.37f, 0.93f, 0.87f, 0.99f)
                            path.l(17.0f, 12.0f)
                            path.l(2.87f, 13.88f)
                            path.f(-0.5f, 0.07f, -0.87f, 0.5f, -0.87f, 1.0f)
                            path.m(0.01f, 4.61f)
                            path.f(0.0f, 0.71f, 0.73f, 1.2f, 1.39f, 0.91f)
                            path.d()
                            p0.d_2.a(builder, path.j, fill)
                            sendIcon = builder.b()
                            n4.b_2.e = sendIcon
                        }
                        val sendModifier = androidx.compose.ui.platform.a_2.a(modifier, "sendRating")
                        // callbacks.onSendRating is passed directly instead of going through
                        // composer.G() like the other handlers, and submittingRating and canSend
                        // are both handed to the button.
                        Components.LoadingButton(
                            "Send rating", callbacks.onSendRating, sendModifier, state.submittingRating, canSend,
                            sendIcon, null, composer, 390, 64,
                        )
                    } else {
                        var favorite = n3.e_2.n
                        // Shown once rated is true; this icon is also built once and stored in
                        // n3.e_2.n, and its path starts from q0_2.d rather than C2.f_2(7).
                        if (favorite == null) {
                            val builder = p0.d_2("Rounded.Favorite", false)
                            val fill = Q_2(j0.t_2.b)
                            val path = q0_2.d(13.35f, 20.13f)
                            path.f(-0.76f, 0.69f, -1.93f, 0.69f, -2.69f, -0.01f)
                            path.m(-0.11f, -0.1f)
                            path.e(5.3f, 15.27f, 1.87f, 12.16f, 2.0f, 8.28f)
                            path.f(0.06f, -1.7f, 0.93f, -3.33f, 2.34f, -4.29f)
                            path.f(2.64f, -1.8f, 5.9f, -0.96f, 7.66f, 1.1f)
                            path.f(1.76f, -2.06f, 5.02f, -2.91f, 7.66f, -1.1f)
                            path.f(1.41f, 0.96f, 2.28f, 2.59f, 2.34f, 4.29f)
                            path.f(0.14f, 3.88f, -3.3f, 6.99f, -8.55f, 11.76f)
                            path.m(-0.1f, 0.09f)
                            path.d()
                            p0.d_2.a(builder, path.j, fill)
                            favorite = builder.b()
                            n3.e_2.n = favorite
                        }
                        val level = StatusLevel.Success
                        // This banner gets the favorite icon, where the trip-check banners pass
                        // null in that position.
                        Components.StatusBanner(
                            "Thanks for rating your rider.",
                            androidx.compose.ui.platform.a_2.a(modifier, "ratedThanks"), level, favorite, null,
                            composer, 438, 16,
                        )
                        composer.p(false)
                    }
                }
            }
        }
    }
}
