/*
 * Composes a location picker in a box: a MapLibre map view fills it, a marker icon sits over it, a
 * titled surface is at the top, and a row at the bottom holds a recenter action and a surface that
 * gets onPicked. The selected location, a picking flag and the ready map live in remembered
 * states, which MapSetupCallback fills and its camera listeners, RecenterAction and
 * PinPlacementContentLambda receive. The map view is created once, gets MapSetupCallback for its
 * ready map, and is tied to the lifecycle through MapLifecycleEffect. After each pass a
 * MapPickerRestart is stored so invoke can run again with the same arguments.
 */
package app.mappicker

import A0.k

import B.q0_2

import B0.r_2

import N.E1_2
import N.V_2
import N.Y_2
import N.u0_2
import N.x1_2
import N.z0_2
import N.z1_2

import Q.L
import Q.d0_2
import Q.e0_2
import Q.m_2
import Q.q

import S1.n_2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import android.os.Bundle

import platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.w_2

import auth.GeoPoint

import header.TitleBarContent

import j0.Q_2
import j0.t_2

import app.trip.map.MapLifecycleEffect
import app.trip.map.MapViewProvider

import n.b1_2

import org.maplibre.android.MapLibre
import org.maplibre.android.maps.E_2
import org.maplibre.android.maps.u_2

import app.jalvefen.rider.PinPlacementContentLambda

import recenter.RecenterAction

object MapPicker {
    /** [invoke] called from source-form code (and, compiled, from PlacePickerRestart). */
    @Composable
    fun mapPicker(title: String, location: GeoPoint, onPicked: (GeoPoint) -> Unit, onCancel: () -> Unit) {
        // Passing changed as 0 leaves every mask in invoke at zero, so all five inputs are checked
        // on each call.
        invoke(title, location, onPicked, onCancel, q.wrap(currentComposer), 0)
    }

    operator fun invoke(
        title: String,
        location: GeoPoint,
        onPicked: (GeoPoint) -> Unit,
        onCancel: () -> Unit,
        composer: q,
        changed: Int
    ) {
        composer.T(667874282)
        // Each input owns a bit field in changed and dirty: title uses mask 6, location 0x30,
        // onPicked 0x180, onCancel 0xc00 and this 0x6000. When the caller left a field at zero,
        // the input is checked with composer.f or composer.h, and a true result sets the higher
        // bit of the pair (4 instead of 2, 32 instead of 16); otherwise the lower bit is set.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(title)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(location)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(onPicked)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(onCancel)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f(this)) 16384 else 8192)
        }
        // Nothing changed since the last composition: skip it
        if ((dirty and 0x2493) == 9362 && composer.x()) {
            composer.L()
        } else {
            // Context is needed only when the map view is first built, and the lifecycle is part
            // of the key of the effect below.
            val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            val lifecycle = (composer.k(n_2.a) as androidx.lifecycle.LifecycleOwner).lifecycle
            val empty = m_2.a
            val policy = e0_2.e

            // The selected location starts as the location argument; because the state is built
            // only when the slot holds empty, a later, different location argument does not
            // replace it.
            composer.R(358667521)
            var selectedValue = composer.G()
            if (selectedValue === empty) {
                selectedValue = Q.e_2.w(location, policy)
                composer.b0(selectedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val selectedLocationState = selectedValue as d0_2<GeoPoint?>
            composer.p(false)

            composer.R(358669345)
            var pickingValue = composer.G()
            if (pickingValue === empty) {
                pickingValue = Q.e_2.w(false, policy)
                composer.b0(pickingValue)
            }
            @Suppress("UNCHECKED_CAST")
            val pickingState = pickingValue as d0_2<Boolean>
            composer.p(false)

            // Starts null and stays null until MapSetupCallback assigns the ready map to it.
            composer.R(358671086)
            var mapValue = composer.G()
            if (mapValue === empty) {
                mapValue = Q.e_2.w(null, policy)
                composer.b0(mapValue)
            }
            @Suppress("UNCHECKED_CAST")
            val mapState = mapValue as d0_2<u_2?>
            composer.p(false)

            // The map view is created only once and kept across recompositions
            composer.R(358674178)
            var mapViewValue = composer.G()
            if (mapViewValue === empty) {
                MapLibre.getInstance(context)
                val view = E_2(context)
                val savedState = Bundle()
                if (savedState.getBoolean("maplibre_savedState")) {
                    view.z = savedState
                }
                val callback = MapSetupCallback(this, location, pickingState, selectedLocationState, mapState)
                // If view.n already holds a map, the callback runs at once with it; otherwise the
                // callback is appended to view.k_2.a.
                val readyMap = view.n
                if (readyMap == null) {
                    view.k_2.a.add(callback)
                } else {
                    callback.a(readyMap)
                }
                composer.b0(view)
                mapViewValue = view
            }
            val mapView = mapViewValue as E_2
            composer.p(false)

            composer.R(358705145)
            // Kotlin's or on Booleans does not short-circuit, so both composer.h checks run on
            // every pass, and a new MapLifecycleEffect is built when either the view or the
            // lifecycle changes.
            val effectInputsChanged = composer.h(mapView) or composer.h(lifecycle)
            var effectValue = composer.G()
            if (effectInputsChanged || effectValue === empty) {
                effectValue = MapLifecycleEffect(lifecycle, mapView, 1)
                composer.b0(effectValue)
            }
            val lifecycleEffect = effectValue as MapLifecycleEffect
            composer.p(false)
            L.b(lifecycle, lifecycleEffect, composer)

            val emptyModifier = c0.m_2.j
            val fill = androidx.compose.foundation.layout.c_2.b
            val rootModifier = androidx.compose.ui.platform.a_2.a(fill, "mapPicker")
            val boxPolicy = B.p_2.e(c0.b_2.a, false)
            val rootHash = composer.P
            val rootLocals = composer.m()
            val rootMaterialized = c0.a_2.d(composer, rootModifier)
            val nodeFactory = k.b
            composer.V()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.e0()
            }
            val setMeasurePolicy = k.f
            Q.e_2.B(composer, boxPolicy, setMeasurePolicy)
            val setLocals = k.e
            Q.e_2.B(composer, rootLocals, setLocals)
            val setHash = k.g
            if (composer.O || composer.G() != rootHash) {
                b1_2.l(rootHash, composer, rootHash, setHash)
            }
            val setModifier = k.d
            Q.e_2.B(composer, rootMaterialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.a_2.a

            composer.R(-827902135)
            val mapViewChanged = composer.h(mapView)
            var factoryValue = composer.G()
            // MapViewProvider is rebuilt only when mapView changes; since the view is created
            // once, the factory handed to the embedding call normally stays the same object.
            if (mapViewChanged || factoryValue === empty) {
                factoryValue = MapViewProvider(mapView, 1)
                composer.b0(factoryValue)
            }
            val mapViewFactory = factoryValue as MapViewProvider
            composer.p(false)
            androidx.compose.ui.viewinterop.a_2.a(mapViewFactory, fill, null, composer, 48)

            // Builds the Rounded.LocationOn marker icon once and caches it
            var markerIcon = n4.b_2.c
            // The icon lives in the static field n4.b_2.c, so it is built once per process and
            // shared by every later composition; the path coordinates are fixed drawing data.
            if (markerIcon == null) {
                val iconBuilder = p0.d_2("Rounded.LocationOn", false)
                val iconFill = Q_2(t_2.b)
                val path = q0_2.d(12.0f, 2.0f)
                path.f(-4.2f, 0.0f, -8.0f, 3.22f, -8.0f, 8.2f)
                path.f(0.0f, 3.18f, 2.45f, 6.92f, 7.34f, 11.23f)
                path.f(0.38f, 0.33f, 0.95f, 0.33f, 1.33f, 0.0f)
                path.e(17.55f, 17.12f, 20.0f, 13.38f, 20.0f, 10.2f)
                path.e(20.0f, 5.22f, 16.2f, 2.0f, 12.0f, 2.0f)
                path.d()
                path.n(12.0f, 12.0f)
                path.f(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
                path.f(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                path.f(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
                path.e(14.0f, 11.1f, 13.1f, 12.0f, 12.0f, 12.0f)
                path.d()
                p0.d_2.a(iconBuilder, path.j, iconFill)
                markerIcon = iconBuilder.b()
                n4.b_2.c = markerIcon
            }
            val markerTint = (composer.k(Y_2.a) as V_2).w
            // The -24f offset is minus half of the 48f size set in the same modifier chain.
            z0_2.a(
                markerIcon, null,
                androidx.compose.foundation.layout.b_2.e(
                    androidx.compose.foundation.layout.c_2.i(boxScope.a(c0.b_2.e), 48f), -24f
                ),
                markerTint, composer, 48, 0
            )

            val shapesLocal = z1_2.a
            val topShape = (composer.k(shapesLocal) as x1_2).d
            val topModifier = boxScope.a(c0.b_2.b)
            val noInspectorInfo = r_2.q_2
            val tonalElevation = 3f
            val topInsetModifier = c0.a_2.b(topModifier, noInspectorInfo, B.V_2(3, 6))
            val spacing = 12f
            // The top surface uses tonalElevation 3 and spacing 12 in its modifier, and its
            // content is TitleBarContent, which gets onCancel and title.
            E1_2.a(
                androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.b_2.g(topInsetModifier, spacing), 1.0f
                ),
                topShape, 0L, 0L, tonalElevation, 6f, null,
                Y.f_2.b(-988450903, TitleBarContent(2, onCancel, title), composer),
                composer, 12804096, 76
            )

            val bottomModifier = androidx.compose.foundation.layout.b_2.g(
                c0.a_2.b(
                    androidx.compose.foundation.layout.c_2.c(boxScope.a(c0.b_2.h), 1.0f),
                    noInspectorInfo, B.V_2(3, 4)
                ),
                16f
            )
            val rowPolicy = B.t_2.a(B.k.g(spacing), c0.b_2.o, composer, 54)
            val rowHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = c0.a_2.d(composer, bottomModifier)
            composer.V()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.e0()
            }
            Q.e_2.B(composer, rowPolicy, setMeasurePolicy)
            Q.e_2.B(composer, rowLocals, setLocals)
            if (composer.O || composer.G() != rowHash) {
                b1_2.l(rowHash, composer, rowHash, setHash)
            }
            Q.e_2.B(composer, rowMaterialized, setModifier)

            composer.R(-1363344192)
            val locationChanged = composer.h(location)
            var recenterValue = composer.G()
            // The action is built from the location argument, not from the selected state, and
            // gets mapState, which holds null until MapSetupCallback finishes.
            if (locationChanged || recenterValue === empty) {
                recenterValue = RecenterAction(3, location, mapState)
                composer.b0(recenterValue)
            }
            val onRecenter = recenterValue as RecenterAction
            composer.p(false)
            u0_2.b(onRecenter, null, E.f_2.a, 0L, 0L, null, null, MapPickerSingletons.buttonContent, composer, 12582912, 122)

            val bottomShape = (composer.k(shapesLocal) as x1_2).d
            // This surface's content receives onPicked together with pickingState and
            // selectedLocationState, the same state objects handed to the camera listeners in
            // MapSetupCallback.
            E1_2.a(
                androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f),
                bottomShape, 0L, 0L, tonalElevation, 8f, null,
                Y.f_2.b(1132653043, PinPlacementContentLambda(onPicked, pickingState, selectedLocationState, 1), composer),
                composer, 12804102, 76
            )
            composer.p(true)
            composer.p(true)
        }
        // MapPickerRestart keeps the original changed value, not dirty, together with all
        // arguments, so a rerun goes through invoke again with the same inputs.
        val scope = composer.r()
        if (scope != null) {
            scope.d = MapPickerRestart(this, title, location, onPicked, onCancel, changed)
        }
    }
}
