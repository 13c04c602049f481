/*
 * Draws one of three Compose layouts, picked by variant, from four untyped values that each branch
 * casts to the types it needs. Variant 0 draws a padded row with an icon and a column holding an
 * optional title and a body text. Variant 1 draws a padded column: a row with an icon picked by
 * pickup type, a text column of label, title and optional detail, and a change button, then the
 * caller's content lambda. Any other variant draws a centered update screen with the logo,
 * headline, version message, optional release notes and update actions. Every composer.V() is
 * matched later by a composer.p(true) in nesting order, and every composer.R(...) by a
 * composer.p(false).
 */
package app.jalvefen.rider

import B.t0_2
import androidx.compose.ui.layout.MeasurePolicy
import B.w0_2

import N.M1_2
import N.P1_2
import N.R1_2
import N.Y_2
import N.k1_2
import N.z0_2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.graphics.vector.ImageVector

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import common.CommonUi

import n.b1_2

import pickup.DescribedPickup
import pickup.DeviceLocation
import pickup.MapPinPickup
import pickup.PickupSingletons
import pickup.PickupSource
import pickup.PlacePickup
import pickup.UnresolvedPickup

import placeui.PlaceFormatting

import app.updates.UpdateInfo
import app.updates.UpdateManager
import app.updates.UpdateState

import updateui.UpdateScreen

/**
 * Composable content whose layout is chosen by [variant]:
 * 0 an icon row with an optional title and a body text,
 * 1 a pickup point card with a "change" button,
 * anything else the forced update screen.
 */
class TripContentBlock(
    val content: Any?,
    val subject: Any?,
    val label: Any?,
    val action: Any?,
    val variant: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Typed entry point for the pickup card, which fixes variant to 1. The parameters arrive as
     * (content, subject, action, label) but are passed on as (content, subject, label, action),
     * which is the order the variant 1 branch casts them back from.
     */
    constructor(
        content: Function2<Q.q, Int, Unit>,
        subject: PickupSource,
        action: Function0<Unit>,
        label: String,
    ) : this(content, subject, label, action, 1)

    /**
     * Every branch casts composerArg to Q.q and changedArg to Number, so other types throw
     * ClassCastException. The other four values are cast per branch, and a value that does not
     * match its branch fails the same way.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Both values are shared by all three branches: start aligns the columns of variants 0 and
        // 1, and modifierRoot is the base that each padding, size or tag modifier is built on.
        val start: Alignment.Horizontal = c0.b_2.m
        val modifierRoot = c0.m_2.j
        when (variant) {
            0 -> {
                val composer = composerArg as Q.q
                // Only when the low two bits of changedArg equal 2 and composer.x() returns true
                // does this branch run composer.L() alone and emit nothing. For example,
                // changedArg 2 gives 2 and 3 = 2, so composer.x() decides, while changedArg 0 or 1
                // always goes on to draw.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // The 16f padding applies only to the outer row. The inner column below uses
                    // modifierRoot without it.
                    val padded: c0.p_2 = androidx.compose.foundation.layout.b_2.g(modifierRoot, 16f)
                    val rowPolicy: MeasurePolicy = t0_2.b(B.k.g(12f), c0.b_2.j, composer, 6)
                    val rowKey = composer.P
                    val rowLocals: CompositionLocalMap = composer.m()
                    val rowModifier: c0.p_2 = c0.a_2.d(composer, padded)
                    val createNode: A0.j = A0.k.b
                    // composer.O decides whether composer.l(createNode) or composer.e0() runs. The
                    // same switch then forces the key step at the next if, so the two must stay in
                    // this order.
                    composer.V()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.e0()
                    }
                    val setPolicy: A0.i_2 = A0.k.f
                    Q.e_2.B(composer, rowPolicy, setPolicy)
                    val setLocals: A0.i_2 = A0.k.e
                    Q.e_2.B(composer, rowLocals, setLocals)
                    val setKey: A0.i_2 = A0.k.g
                    // b1_2.l runs when composer.O is true or the value from composer.G() differs
                    // from rowKey. Otherwise the stored key is left as it is.
                    if (composer.O || composer.G() != rowKey) {
                        b1_2.l(rowKey, composer, rowKey, setKey)
                    }
                    val setModifier: A0.i_2 = A0.k.d
                    Q.e_2.B(composer, rowModifier, setModifier)
                    // Falls back to the item's own icon when none was passed in
                    val icon = content as ImageVector?
                    z0_2.a(
                        icon ?: (subject as InfoItem).icon,
                        null,
                        androidx.compose.foundation.layout.c_2.i(modifierRoot, 22f),
                        0L,
                        composer,
                        432,
                        8
                    )
                    // The text column is built from the bare modifierRoot, with the value 2f and
                    // start alignment, and sits in the row after the icon.
                    val columnPolicy: MeasurePolicy = B.t_2.a(B.k.g(2f), start, composer, 6)
                    val columnKey = composer.P
                    val columnLocals: CompositionLocalMap = composer.m()
                    val columnModifier: c0.p_2 = c0.a_2.d(composer, modifierRoot)
                    composer.V()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.e0()
                    }
                    Q.e_2.B(composer, columnPolicy, setPolicy)
                    Q.e_2.B(composer, columnLocals, setLocals)
                    if (composer.O || composer.G() != columnKey) {
                        b1_2.l(columnKey, composer, columnKey, setKey)
                    }
                    Q.e_2.B(composer, columnModifier, setModifier)
                    // Pairs with composer.p(false) below, so the title group is emitted whether or
                    // not title is null.
                    composer.R(359077877)
                    val title = label as String?
                    if (title != null) {
                        // The title uses style field i of the P1_2 read from R1_2.a. A null label
                        // skips only this call.
                        M1_2.b(
                            title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (composer.k(R1_2.a) as P1_2).i, composer, 0, 0, 65534
                        )
                    }
                    composer.p(false)
                    val bodyStyle: TextStyle = (composer.k(R1_2.a) as P1_2).k
                    // In variant 0, action holds the body text and must be a non-null String. A
                    // null value throws NullPointerException at this cast.
                    M1_2.b(
                        action as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        bodyStyle, composer, 0, 0, 65534
                    )
                    // The first p(true) closes the text column and the second closes the row, the
                    // reverse of the order they were opened.
                    composer.p(true)
                    composer.p(true)
                }
            }
            1 -> {
                val composer = composerArg as Q.q
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val padded: c0.p_2 = androidx.compose.foundation.layout.b_2.g(modifierRoot, 16f)
                    // The outer column is built on the 16f-padded modifier with the value 8f. It
                    // holds the icon row and, after that row closes, the caller's content.
                    val columnPolicy: MeasurePolicy = B.t_2.a(B.k.g(8f), start, composer, 6)
                    val columnKey = composer.P
                    val columnLocals: CompositionLocalMap = composer.m()
                    val columnModifier: c0.p_2 = c0.a_2.d(composer, padded)
                    val createNode: A0.j = A0.k.b
                    composer.V()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.e0()
                    }
                    val setPolicy: A0.i_2 = A0.k.f
                    Q.e_2.B(composer, columnPolicy, setPolicy)
                    val setLocals: A0.i_2 = A0.k.e
                    Q.e_2.B(composer, columnLocals, setLocals)
                    val setKey: A0.i_2 = A0.k.g
                    if (composer.O || composer.G() != columnKey) {
                        b1_2.l(columnKey, composer, columnKey, setKey)
                    }
                    val setModifier: A0.i_2 = A0.k.d
                    Q.e_2.B(composer, columnModifier, setModifier)
                    val centerVertically: Alignment.Vertical = c0.b_2.k
                    // The row uses the value 14f and c0.b_2.k for vertical alignment, and it holds
                    // the icon, the text column and the change button side by side.
                    val rowPolicy: MeasurePolicy = t0_2.b(B.k.g(14f), centerVertically, composer, 54)
                    val rowKey = composer.P
                    val rowLocals: CompositionLocalMap = composer.m()
                    val rowModifier: c0.p_2 = c0.a_2.d(composer, modifierRoot)
                    composer.V()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.e0()
                    }
                    Q.e_2.B(composer, rowPolicy, setPolicy)
                    Q.e_2.B(composer, rowLocals, setLocals)
                    if (composer.O || composer.G() != rowKey) {
                        b1_2.l(rowKey, composer, rowKey, setKey)
                    }
                    Q.e_2.B(composer, rowModifier, setModifier)
                    // The icon chain tests the subtypes in this order: DeviceLocation,
                    // PlacePickup, UnresolvedPickup, MapPinPickup, DescribedPickup. Any other
                    // PickupSource throws NoWhenBranchMatchedException.
                    val pickup = subject as PickupSource
                    val isDeviceLocation = pickup is DeviceLocation
                    val icon: ImageVector
                    if (isDeviceLocation) {
                        icon = J7.d_2.C()
                    } else if (pickup is PlacePickup) {
                        icon = PlaceFormatting.categoryIcon(pickup.place.category)
                    } else if (pickup is UnresolvedPickup) {
                        icon = x3.d_2.c0()
                    } else if (pickup is MapPinPickup) {
                        // The pin icon is built on first use and stored back in n4.b_2.d, so later
                        // compositions reuse the same ImageVector and skip the path building.
                        var pinDrop: ImageVector? = n4.b_2.d
                        if (pinDrop == null) {
                            val iconBuilder = p0.d_2("Rounded.PinDrop", false)
                            val fill = j0.Q_2(j0.t_2.b)
                            val path = C2.f_2(7)
                            path.n(6.0f, 20.0f)
                            path.j(12.0f)
                            path.f(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                            path.p(-0.45f, 1.0f, -1.0f, 1.0f)
                            path.i(6.0f)
                            path.f(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                            path.o(5.45f, 20.0f, 6.0f, 20.0f)
                            path.d()
                            path.n(12.0f, 7.0f)
                            path.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            path.p(0.9f, 2.0f, 2.0f, 2.0f)
                            path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            path.o(13.1f, 7.0f, 12.0f, 7.0f)
                            path.d()
                            path.n(12.0f, 2.0f)
                            path.f(3.27f, 0.0f, 7.0f, 2.46f, 7.0f, 7.15f)
                            path.f(0.0f, 2.98f, -2.13f, 6.12f, -6.39f, 9.39f)
                            path.f(-0.36f, 0.28f, -0.86f, 0.28f, -1.22f, 0.0f)
                            path.e(7.13f, 15.26f, 5.0f, 12.13f, 5.0f, 9.15f)
                            path.e(5.0f, 4.46f, 8.73f, 2.0f, 12.0f, 2.0f)
                            path.d()
                            // The path is handed to the builder only after all three subpaths are
                            // closed. The cache write after iconBuilder.b() means a failed build
                            // leaves the cache null.
                            p0.d_2.a(iconBuilder, path.j, fill)
                            pinDrop = iconBuilder.b()
                            n4.b_2.d = pinDrop
                        }
                        icon = pinDrop
                    } else {
                        if (pickup !is DescribedPickup) {
                            throw NoWhenBranchMatchedException()
                        }
                        icon = l3.a_2.r()
                    }
                    val colors: ProvidableCompositionLocal<*> = Y_2.a
                    // The icon is tinted with color field p of the N.V_2 read from Y_2.a. The same
                    // local supplies the secondary color s used by both label and detail.
                    CommonUi.TintedIcon(icon, 0L, (composer.k(colors) as N.V_2).p, 0.0f, composer, 0, 10)
                    val weighted: c0.p_2 = w0_2.a()
                    val textPolicy: MeasurePolicy = B.t_2.a(B.k.g(2f), start, composer, 6)
                    val textKey = composer.P
                    val textLocals: CompositionLocalMap = composer.m()
                    // The text column is built on w0_2.a() rather than on modifierRoot.
                    val textModifier: c0.p_2 = c0.a_2.d(composer, weighted)
                    composer.V()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.e0()
                    }
                    Q.e_2.B(composer, textPolicy, setPolicy)
                    Q.e_2.B(composer, textLocals, setLocals)
                    if (composer.O || composer.G() != textKey) {
                        b1_2.l(textKey, composer, textKey, setKey)
                    }
                    Q.e_2.B(composer, textModifier, setModifier)
                    val typography: ProvidableCompositionLocal<*> = R1_2.a
                    val labelStyle: TextStyle = (composer.k(typography) as P1_2).n
                    val secondaryColor = (composer.k(colors) as N.V_2).s
                    // label must be a non-null String here. It is also the suffix of the change
                    // button's tag.
                    val labelText = label as String
                    // The label line is drawn in secondary color s with style field n.
                    M1_2.b(
                        labelText, null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        labelStyle, composer, 0, 0, 65530
                    )
                    // The title text comes from PlaceFormatting.title(pickup) and is drawn with
                    // style field h, in the theme's default color.
                    M1_2.b(
                        PlaceFormatting.title(pickup), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, (composer.k(typography) as P1_2).h, composer, 0, 0, 65534
                    )
                    // Every path below but an UnresolvedPickup's assigns a non-null string. A
                    // device location always yields at least its fallback text, and a place pickup
                    // can yield an empty string when neither category label nor detail is set.
                    val detail: String?
                    if (isDeviceLocation) {
                        // Example: a nearby place named Station with a distance gives "Your
                        // location, <formatted distance> from Station". An accuracy of 12.7 then
                        // adds " · accurate to about 12 m", since toInt() drops the fraction. A
                        // null accuracy leaves only the location part.
                        val device = pickup as DeviceLocation
                        val nearby = device.nearbyPlace
                        var where: String?
                        if (nearby != null) {
                            val distance = nearby.distance
                            where = if (distance != null) {
                                "Your location, ${PlaceFormatting.formatDistance(distance)} from ${nearby.name}"
                            } else {
                                null
                            }
                            // where is null here only when the nearby place has no distance, so a
                            // place without a distance falls back to the same text as no place at
                            // all.
                            if (where == null) {
                                where = "From your phone's location"
                            }
                        } else {
                            where = "From your phone's location"
                        }
                        val accuracy = device.accuracy
                        detail = listOfNotNull(
                            where,
                            if (accuracy != null) "accurate to about ${accuracy.toInt()} m" else null
                        ).joinToString(" \u00b7 ")
                    } else if (pickup is PlacePickup) {
                        val place = pickup.place
                        // Null parts are dropped before joining. For example, a category label
                        // "Cafe" and detail "North door" give "Cafe · North door", and a null
                        // detail gives just "Cafe".
                        detail = listOfNotNull(place.category.label, place.detail).joinToString(" \u00b7 ")
                    } else {
                        // An UnresolvedPickup has no detail yet: the card shows its icon and
                        // title only.
                        if (pickup is UnresolvedPickup) {
                            detail = null
                        } else if (pickup is MapPinPickup) {
                            // A map pin follows the same rule as a device location: its text names
                            // the nearest place only when that place has a distance, and otherwise
                            // falls back to the fixed text. It never gets an accuracy suffix.
                            val nearest = pickup.nearestPlace
                            var spot: String?
                            if (nearest != null) {
                                val distance = nearest.distance
                                spot = if (distance != null) {
                                    "Spot on the map, ${PlaceFormatting.formatDistance(distance)} from ${nearest.name}"
                                } else {
                                    null
                                }
                                if (spot == null) {
                                    spot = "The rider sees this spot on their map"
                                }
                            } else {
                                spot = "The rider sees this spot on their map"
                            }
                            detail = spot
                        } else {
                            // This mirrors the icon chain: a subtype outside the five known ones
                            // throws here too, though the icon chain would already have thrown
                            // first.
                            if (pickup !is DescribedPickup) {
                                throw NoWhenBranchMatchedException()
                            }
                            detail = "The rider reads your description"
                        }
                    }
                    // An UnresolvedPickup's null detail draws no detail line. The check is paired
                    // with composer.p(false) just below.
                    composer.R(2036077719)
                    if (detail != null) {
                        // Only a null detail skips this call. An empty string from a PlacePickup
                        // still draws a text element, with style field l in color s.
                        val detailStyle: TextStyle = (composer.k(typography) as P1_2).l
                        M1_2.b(
                            detail, null, (composer.k(colors) as N.V_2).s, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, detailStyle, composer, 0, 0, 65530
                        )
                    }
                    composer.p(false)
                    // Closes the text column, so the change button that follows is laid out in the
                    // row after the texts.
                    composer.p(true)
                    // The tag joins "change" with the label, so a label "Pickup" gives
                    // "changePickup". Two cards with the same label get the same tag.
                    val changeModifier: c0.p_2 = androidx.compose.ui.platform.a_2.a(modifierRoot, "change$labelText")
                    val buttonContent: Y.a_2 = PickupSingletons.changeButtonContent
                    // The cast to Function0<Unit> checks only that action is a Function0. The
                    // button content is the shared PickupSingletons.changeButtonContent.
                    k1_2.h(
                        action as Function0<Unit>, changeModifier, false, null, null, null, null, null, null,
                        buttonContent, composer, 805306368, 508
                    )
                    // Closes the row, so the content lambda invoked next sits in the outer column
                    // below the row. It is called with composer and 0.
                    composer.p(true)
                    (content as Function2<Q.q, Int, Unit>).invoke(composer, 0)
                    // Closes the outer column after the caller's content has been emitted inside
                    // it.
                    composer.p(true)
                }
            }
            else -> {
                val composer = composerArg as Q.q
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // The screen column starts from c0.a_2.b(...), is passed with
                    // k1.h_2.h(composer) through k1.h_2.i, and is then padded by 24f.
                    val screenModifier: c0.p_2 = androidx.compose.foundation.layout.b_2.g(
                        k1.h_2.i(
                            c0.a_2.b(androidx.compose.foundation.layout.c_2.b, B0.r_2.q_2, B.V_2(3, 5)),
                            k1.h_2.h(composer)
                        ),
                        24f
                    )
                    val centerHorizontally: Alignment.Horizontal = c0.b_2.n
                    // The column is horizontally centered and its arrangement comes from B.h_2
                    // with 16f, so every child below is stacked and centered.
                    val columnPolicy: MeasurePolicy = B.t_2.a(B.h_2(16f, false, B.j(2, 1)), centerHorizontally, composer, 54)
                    val columnKey = composer.P
                    val columnLocals: CompositionLocalMap = composer.m()
                    val columnModifier: c0.p_2 = c0.a_2.d(composer, screenModifier)
                    val createNode: A0.j = A0.k.b
                    composer.V()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.e0()
                    }
                    Q.e_2.B(composer, columnPolicy, A0.k.f)
                    Q.e_2.B(composer, columnLocals, A0.k.e)
                    val setKey: A0.i_2 = A0.k.g
                    if (composer.O || composer.G() != columnKey) {
                        b1_2.l(columnKey, composer, columnKey, setKey)
                    }
                    Q.e_2.B(composer, columnModifier, A0.k.d)
                    // The logo is drawn at size 72f and goes above the headline.
                    CommonUi.AppLogo(72f, null, composer, 6, 2)
                    val typography: ProvidableCompositionLocal<*> = R1_2.a
                    val headlineStyle: TextStyle = (composer.k(typography) as P1_2).f
                    M1_2.b(
                        "Update Ridewell to continue", null, 0L, 0L, null, null, null, 0L, null, U0.i_2(3), 0L,
                        0, false, 0, 0, null, headlineStyle, composer, 6, 0, 65022
                    )
                    // content must be an UpdateInfo. For example, versionName "3.1" gives "This
                    // version is no longer supported. Version 3.1 is ready (<formatted size>).",
                    // with the size text from UpdateScreen.formatSize.
                    val info = content as UpdateInfo
                    val message = "This version is no longer supported. Version " + info.versionName + " is ready (" +
                        UpdateScreen.formatSize(info.size) + ")."
                    val messageStyle: TextStyle = (composer.k(typography) as P1_2).j
                    M1_2.b(
                        message, null, (composer.k(Y_2.a) as N.V_2).s, 0L, null, null, null, 0L, null, U0.i_2(3), 0L, 0,
                        false, 0, 0, null, messageStyle, composer, 0, 0, 65018
                    )
                    // Pairs with composer.p(false) below. Notes that are empty or only whitespace
                    // count as blank and draw no ReleaseNotes.
                    composer.R(-2090728352)
                    val notes = info.releaseNotes
                    if (!notes.isBlank()) {
                        UpdateScreen.ReleaseNotes(notes, composer, 0)
                    }
                    composer.p(false)
                    // An element built from modifierRoot with 8f sits between the notes and the
                    // actions, whether or not the notes were drawn.
                    B.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifierRoot, 8f))
                    val state = label as UpdateState
                    // The cast checks only Function1, so an action taking a different argument
                    // type fails when UpdateActions invokes it, not here. subject must be the
                    // UpdateManager.
                    val onAction = action as Function1<UpdateState, Unit>
                    UpdateScreen.UpdateActions(subject as UpdateManager, state, onAction, composer, 3072)
                    composer.p(true)
                }
            }
        }
        // Every variant returns Unit, including the path where only composer.L() ran.
        return Unit
    }
}
