/*
 * Shows the trip on a MapLibre MapView hosted in Compose. One remembered view loads a style with
 * three GeoJSON sources and five layers. LaunchedEffects keyed on the loaded style and the trip
 * inputs then push route, alternative and point data into those sources and move the camera. Every
 * effect returns early until the style callback sets styleState. A DisposableEffect forwards host
 * lifecycle events to the view and winds it down when it leaves composition. fitCameraToPoints is
 * the single camera routine, used for the first fit, input changes, rider following and the
 * recenter button.
 */
@file:JvmName("MapLibreTripMapKt")

package app.trip.map

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import auth.GeoPoint
import app.trip.theme.LocalAppColors
import app.trip.theme.TripHighlight
import org.maplibre.android.MapLibre
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.Style
import org.maplibre.android.offline.OfflineManager
import org.maplibre.android.style.expressions.Expression.eq
import org.maplibre.android.style.expressions.Expression.get
import org.maplibre.android.style.expressions.Expression.literal
import org.maplibre.android.style.layers.CircleLayer
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory.circleColor
import org.maplibre.android.style.layers.PropertyFactory.circleRadius
import org.maplibre.android.style.layers.PropertyFactory.circleStrokeColor
import org.maplibre.android.style.layers.PropertyFactory.circleStrokeWidth
import org.maplibre.android.style.layers.PropertyFactory.lineCap
import org.maplibre.android.style.layers.PropertyFactory.lineColor
import org.maplibre.android.style.layers.PropertyFactory.lineJoin
import org.maplibre.android.style.layers.PropertyFactory.lineWidth
import org.maplibre.android.style.layers.PropertyFactory.visibility
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.android.utils.ColorUtils
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point

/**
 * A process-wide flag, read and set only inside TripMap's remember block.
 */
var mapLibreInitialized = false

/**
 * Layers are added as alternatives, route, then the origin, destination and rider circles, so each
 * paints above the ones before it: the route sits over the alternatives and the rider over
 * everything. followRider affects only the rider circle's visibility.
 */
@Composable
fun TripMap(
    styleUrl: String,
    origin: GeoPoint?,
    destination: GeoPoint?,
    rider: GeoPoint?,
    modifier: Modifier,
    route: List<GeoPoint>,
    alternatives: List<List<GeoPoint>>,
    followRider: Boolean,
    description: String,
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Both start null and are written from MapLibre's async callbacks; the effects read them to
    // tell whether the map and style are ready.
    val mapState = remember { mutableStateOf<MapLibreMap?>(null) }
    val styleState = remember { mutableStateOf<Style?>(null) }
    val appColors = LocalAppColors.current
    // Seven ARGB ints in TripMapStyle's constructor order: accent, primary, highlight, primary at
    // 80% and 55% alpha, outline at 45% alpha, and white.
    val mapStyle =
        TripMapStyle(
            appColors.accent.toArgb(),
            MaterialTheme.colorScheme.primary.toArgb(),
            TripHighlight.toArgb(),
            MaterialTheme.colorScheme.primary.copy(alpha = 0.8f).toArgb(),
            MaterialTheme.colorScheme.primary.copy(alpha = 0.55f).toArgb(),
            MaterialTheme.colorScheme.outline.copy(alpha = 0.45f).toArgb(),
            Color.White.toArgb(),
        )
    // remember has no keys, so the view, styleUrl and the mapStyle colors passed to the layers are
    // all captured once, on first composition.
    val mapView =
        remember {
            // MapLibre's instance has to be set up before a MapView is constructed, so this comes
            // first.
            MapLibre.getInstance(context)
            // The offline database is prepared only once per process.
            if (!mapLibreInitialized) {
                mapLibreInitialized = true
                OfflineManager.getInstance(context).a()
            }
            MapView(context).apply {
                // The MapView is created inside composition rather than by a host, so onCreate is
                // called by hand. The observer below forwards the later lifecycle steps.
                onCreate(Bundle())
                // The callback runs later, once the native map is ready, so mapState stays null
                // until then.
                getMapAsync { map ->
                    mapState.value = map
                    // Style loading is asynchronous too. Sources are added before the layers, so
                    // each layer's source id already exists when that layer is added.
                    map.setStyle(Style.Builder().fromUri(styleUrl)) { loadedStyle ->
                        loadedStyle.addSource(GeoJsonSource("trip-alternatives"))
                        loadedStyle.addSource(GeoJsonSource("trip-route"))
                        loadedStyle.addSource(GeoJsonSource("trip-points"))
                        // The alternatives layer goes in first with width 5, against 6 for the
                        // main route drawn over it.
                        loadedStyle.addLayer(
                            createLineLayer("trip-alternatives", "trip-alternatives", mapStyle.alternativeRouteColor, 5f),
                        )
                        loadedStyle.addLayer(createLineLayer("trip-route", "trip-route", mapStyle.routeColor, 6f))
                        loadedStyle.addLayer(createCircleLayer(mapStyle, "trip-origin", "origin", mapStyle.originColor))
                        loadedStyle.addLayer(
                            createCircleLayer(mapStyle, "trip-destination", "destination", mapStyle.destinationColor),
                        )
                        loadedStyle.addLayer(createCircleLayer(mapStyle, "trip-rider", "rider", mapStyle.riderColor))
                        // This is set only after every source and layer exists. The effects keyed
                        // on styleState therefore always find "trip-route", "trip-alternatives"
                        // and "trip-points".
                        styleState.value = loadedStyle
                        // Only the points known when the style first loads are used here. Later
                        // changes reach the camera through the effects below.
                        fitCameraToPoints(map, ArrayList(listOfNotNull(origin, destination, rider)), false)
                    }
                }
            }
        }
    // Forwards each host lifecycle event to the matching MapView method. ON_CREATE is ignored
    // because onCreate was already called when the view was built.
    DisposableEffect(lifecycle) {
        val observer =
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> mapView.onStart()
                    Lifecycle.Event.ON_RESUME -> mapView.onResume()
                    Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                    Lifecycle.Event.ON_STOP -> mapView.onStop()
                    Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
                    else -> Unit
                }
            }
        // Adding an observer replays the events up to the current state, so a view created while
        // the host is resumed still gets onStart and onResume.
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
            // Leaving composition while the host lives on: the view is paused, stopped and
            // destroyed here, as the host's own steps would.
            val state = lifecycle.currentState
            // The checks go from the highest state down. A resumed host gives onPause, onStop and
            // onDestroy in that order, while a host that is only created gives just onDestroy.
            if (state.isAtLeast(Lifecycle.State.RESUMED)) mapView.onPause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) mapView.onStop()
            if (state != Lifecycle.State.DESTROYED) mapView.onDestroy()
        }
    }
    // Holds the last rider position the camera moved to. The whole-trip fits use it, so each new
    // rider fix does not refit the full trip.
    val previousRider = remember { mutableStateOf(rider) }
    // Refits when the style arrives or when origin or destination changes, using the last followed
    // rider rather than the live one.
    LaunchedEffect(styleState.value, origin, destination) {
        fitCameraToPoints(
            mapState.value,
            ArrayList(listOfNotNull(origin, destination, previousRider.value)),
            false,
        )
    }
    // Keyed on route, so a recalculated path replaces the drawn one; origin and destination are
    // keys for the straight-line fallback.
    LaunchedEffect(styleState.value, origin, destination, route) {
        val style = styleState.value ?: return@LaunchedEffect
        // With no route, a straight two-point line from origin to destination is drawn. If both
        // are null, the line has no points.
        val line = route.ifEmpty { listOfNotNull(origin, destination) }
        // The line is wrapped in a one-element list so toFeatureCollection yields exactly one
        // LineString; if the source is missing, the ?. skips the update.
        style.getSourceAs<GeoJsonSource>("trip-route")?.setGeoJson(listOf(line).toFeatureCollection())
    }
    LaunchedEffect(styleState.value, alternatives) {
        val style = styleState.value ?: return@LaunchedEffect
        // Each alternative becomes its own LineString feature, and the whole collection replaces
        // what the source held.
        style.getSourceAs<GeoJsonSource>("trip-alternatives")?.setGeoJson(alternatives.toFeatureCollection())
    }
    // origin and destination are not keys here. A change to them alone does not redraw their
    // circles until the style reloads or the rider moves.
    LaunchedEffect(styleState.value, rider) {
        val style = styleState.value ?: return@LaunchedEffect
        // Each point carries a kind property that the three circle layers filter on; a null point
        // is left out, which removes its circle.
        val features =
            buildList {
                origin?.let { add(Feature.fromGeometry(it.toPoint()).apply { addStringProperty("kind", "origin") }) }
                destination?.let {
                    add(Feature.fromGeometry(it.toPoint()).apply { addStringProperty("kind", "destination") })
                }
                rider?.let { add(Feature.fromGeometry(it.toPoint()).apply { addStringProperty("kind", "rider") }) }
            }
        style.getSourceAs<GeoJsonSource>("trip-points")?.setGeoJson(FeatureCollection.fromFeatures(features))
        // The camera follows only a changed, non-null rider. Passing true moves it only when the
        // rider has left the visible region.
        if (rider != null && rider != previousRider.value) {
            previousRider.value = rider
            // With a one-element list and true, the rider goes through the visible-region check
            // and, if it is outside, gets the single-point zoom to level 16.
            fitCameraToPoints(mapState.value, arrayListOf(rider), true)
        }
    }
    // The rider circle stays hidden while an origin is set, unless followRider is true.
    LaunchedEffect(styleState.value, followRider, origin) {
        val style = styleState.value ?: return@LaunchedEffect
        // For example, an origin that is set with followRider false gives NONE, and a null origin
        // gives VISIBLE whatever followRider is.
        style.getLayer("trip-rider")?.setProperties(
            visibility(if (followRider || origin == null) Property.VISIBLE else Property.NONE),
        )
    }
    Box(
        modifier =
            modifier
                .semantics { contentDescription = description }
                .testTag("tripMap"),
    ) {
        // The factory hands out the remembered view instead of building one, so the view that the
        // lifecycle observer drives is the one shown.
        AndroidView(factory = { mapView }, modifier = Modifier.matchParentSize())
        // Unlike the automatic fits, this one also covers every route vertex.
        FloatingActionButton(
            onClick = {
                fitCameraToPoints(
                    mapState.value,
                    ArrayList(listOfNotNull(origin, destination, previousRider.value) + route),
                    false,
                )
            },
            modifier = Modifier.align(Alignment.BottomEnd).padding(12.dp),
            shape = CircleShape,
        ) {
            Icon(Icons.Default.LocationOn, contentDescription = null)
        }
    }
}

/**
 * GeoJSON points take longitude first, then latitude.
 */
fun GeoPoint.toPoint(): Point = Point.fromLngLat(/* longitude = */ longitude, /* latitude = */ latitude)

/**
 * Each inner list becomes one LineString feature. An empty outer list gives an empty collection,
 * which clears the source.
 */
fun List<List<GeoPoint>>.toFeatureCollection(): FeatureCollection = FeatureCollection.fromFeatures(
        map { line -> Feature.fromGeometry(LineString.fromLngLats(line.map { point -> point.toPoint() })) },
    )

/**
 * Builds a line layer over sourceId with round caps and joins. color is an ARGB int, converted to
 * the rgba string form that the color property takes.
 */
fun createLineLayer(
    id: String,
    sourceId: String,
    color: Int,
    width: Float,
): LineLayer =
    LineLayer(id, sourceId).apply {
        setProperties(
            lineColor(ColorUtils.colorToRgbaString(color)),
            lineWidth(width),
            lineCap(Property.LINE_CAP_ROUND),
            lineJoin(Property.LINE_JOIN_ROUND),
        )
    }

/**
 * Every point circle has radius 9 and a stroke of width 3 in markerStrokeColor; only the fill
 * color differs by kind.
 */
fun createCircleLayer(
    style: TripMapStyle,
    id: String,
    kind: String,
    color: Int,
): CircleLayer =
    CircleLayer(id, "trip-points").apply {
        // All three circle layers share "trip-points". Each one draws only the features whose
        // "kind" property matches its own kind.
        setFilter(
            eq(
                get("kind"),
                literal(kind),
            ),
        )
        setProperties(
            circleColor(ColorUtils.colorToRgbaString(color)),
            circleRadius(9f),
            circleStrokeColor(ColorUtils.colorToRgbaString(style.markerStrokeColor)),
            circleStrokeWidth(3f),
        )
    }

/**
 * For example, a single rider fix that is still on screen returns at the visible-region check,
 * while the same fix off screen leads to the level 16 zoom on that point.
 */
fun fitCameraToPoints(
    map: MapLibreMap?,
    points: ArrayList<GeoPoint>,
    shouldCenterRider: Boolean,
) {
    // The map is null until getMapAsync has delivered it, so early calls do nothing.
    if (map == null) return
    // An empty list moves nothing; this happens when origin, destination and rider are all null.
    if (points.isEmpty()) return
    if (shouldCenterRider) {
        val visibleRegion = map.projection.visibleRegion.latLngBounds

        // The camera only moves when some point has left the visible region.
        val isAnyPointOutside =
            points.any {
                !visibleRegion.contains(LatLng(it.latitude, it.longitude))
            }
        if (!isAnyPointOutside) return
    }
    // A single distinct point gives bounds with no area, so it is zoomed to at level 16 instead.
    // For example, this happens when origin equals destination and there is no rider.
    if (points.distinct().size == 1) {
        val point = points.first()

        map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(LatLng(point.latitude, point.longitude), 16.0),
            600,
        )
    } else {
        // For example, origin and destination give a box with them at opposite corners, and a
        // rider outside that box widens it to take the rider in.
        val bounds =
            LatLngBounds.Builder().apply {
                points.forEach { include(LatLng(it.latitude, it.longitude)) }
            }.build()

        // Padding 0 fits the points right to the edge. Both branches animate over 600 ms.
        map.animateCamera(
            CameraUpdateFactory.newLatLngBounds(bounds, 0),
            600,
        )
    }
}

/**
 * The MapLibre trip map under the name the style switch calls it by: [TripMap] with [styleUrl], the
 * [route] and the [alternatives] (each one a list of points).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun showTripMap(
    styleUrl: String,
    origin: GeoPoint?,
    destination: GeoPoint?,
    rider: GeoPoint?,
    modifier: Modifier,
    route: List<GeoPoint>,
    alternatives: List<*>,
    followRider: Boolean,
    description: String,
) {
    // All arguments pass through unchanged; only the element type of alternatives is narrowed by
    // the cast.
    TripMap(styleUrl, origin, destination, rider, modifier, route, alternatives as List<List<GeoPoint>>, followRider, description)
}
