/*
 * Renders the trip map in one of two styles chosen by MapStyleConfig. The Google branch creates a
 * camera state, the rider's marker state, a visibility flag and a pulse progress once. It then
 * passes them on to three effects, the route overlay and the fit button. circleMarkerIcon draws
 * round marker bitmaps, fitCameraToPoints moves a camera over a set of points, and
 * createCircleIcon and markerAnchor give the same in packed-value form. The JvmName fixes
 * TripMapKt as the Java class through which TripMapRestart calls TripMap.
 */
@file:JvmName("TripMapKt")

package app.trip.map

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.colors.AppColors
import app.ui.colors.AppTheme
import auth.GeoPoint
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.jalvefen.passenger.R

/** Anchor at the center of a marker icon. */
val centerAnchor = Offset(0.5f, 0.5f)

/**
 * Shows the ride map for the active trip.
 *
 * @param pickup rider pickup coordinate, if available
 * @param destination trip destination, if known
 * @param rider rider position to show as a marker
 * @param showRider whether to render the live rider marker if available
 * @param modifier layout modifiers for the map container
 * @param waypoints intermediate stops of the ride
 * @param routes route coordinates
 * @param myLocationEnabled shows the user's own location when location permission is granted
 * @param contentDescription accessibility description for the map
 */
@Composable
public fun TripMap(
  pickup: GeoPoint?,
  destination: GeoPoint?,
  rider: GeoPoint?,
  modifier: Modifier,
  waypoints: List<GeoPoint>,
  routes: List<GeoPoint> = emptyList(),
  showRider: Boolean = false,
  myLocationEnabled: Boolean,
  contentDescription: String,
) {
  // The branch is picked on every composition of TripMap. The two branches take different
  // arguments, and only the Google one receives myLocationEnabled.
  when (MapStyleConfig.style) {
    MapStyle.GOOGLE -> {
      GoogleMapContent(
        pickup,
        destination,
        rider,
        modifier,
        waypoints,
        routes,
        showRider,
        myLocationEnabled,
        contentDescription,
      )
    }
    MapStyle.OPENFREEMAP -> {
      showTripMap(
        MapStyleConfig.styleUrl,
        pickup,
        destination,
        rider,
        modifier,
        waypoints,
        routes,
        showRider,
        contentDescription,
      )
    }
  }
}

/**
 * All inputs are read on each composition, but most state here is remembered without keys. So only
 * the effects' keys and the arguments handed to the overlay and button follow new trip values.
 */
@Composable
internal fun GoogleMapContent(
  pickup: GeoPoint?,
  destination: GeoPoint?,
  rider: GeoPoint?,
  modifier: Modifier,
  waypoints: List<GeoPoint>,
  routes: List<GeoPoint>,
  showRider: Boolean,
  myLocationEnabled: Boolean,
  contentDescription: String,
) {
  val context = LocalContext.current
  // The lifecycle goes only to animatePickupPulse, while the context also serves the permission
  // checks and the raw dark style.
  val lifecycle = LocalLifecycleOwner.current.lifecycle
  val initialRider = rider
  // Pickup wins over rider here, while the rider marker below prefers rider first.
  val initialCenter = pickup ?: initialRider ?: destination
  val scope = rememberCoroutineScope()
  val scheme = MaterialTheme.colorScheme
  // Rebuilt on every composition from the current theme and handed to the overlay, so a theme
  // change needs no remember key here.
  val colors =
    TripMapColors(
      pickup = AppTheme.statusColorsLocal.current.success,
      destination = scheme.primary,
      rider = AppColors.rider,
      line = scheme.primary,
      alternative = scheme.outline,
    )
  val density = LocalDensity.current
  // A background luminance below 0.5 selects the dark raw map style.
  val isDark = scheme.background.luminance() < .5f
  // Example: with pickup, rider and destination all null, the camera starts at latitude 0,
  // longitude 0, zoom 9.
  val mapState =
    rememberCameraPositionState {
      // Read once when the state is created; later changes to the trip points never recenter the
      // camera from here.
      position =
        CameraPosition.fromLatLngZoom(
          (initialCenter ?: GeoPoint(
              latitude = 0.0,
              longitude = 0.0,
            ))
            .toLatLng(),
          9f,
        )
    }
  val mapLoaded = remember { mutableStateOf(false) }
  // Reading the value here in composition is what lets the fit effect, keyed on it, launch again
  // once onMapLoaded sets mapLoaded to true. The effects also get the state object itself rather
  // than this snapshot.
  val hasMapLoaded = mapLoaded.value
  /** The rider marker starts at the best known position. */
  val riderMarkerState =
    remember {
      MarkerState(
        position =
          (rider
            ?: pickup
            ?: destination
            ?: GeoPoint(
              latitude = 0.0,
              longitude = 0.0,
            ))
            .toLatLng()
      )
    }
  // Initial visibility only; the rider effect gets this state to change it later.
  val riderVisible = remember { mutableStateOf(rider != null) }
  /** Pickup pulse progress; -1 while the rider is not shown. */
  val pulseProgress = remember { androidx.compose.runtime.mutableFloatStateOf(if (showRider) 0f else -1f) }
  // Keyed only on isDark and myLocationEnabled, so the permission checks run again only when one
  // of those changes, and their result is kept until then. Either fine or coarse location
  // permission is enough.
  val mapProperties =
    remember(isDark, myLocationEnabled) {
      // maxZoomPreference 18 caps the zoom for gestures and for the camera fits, so fitting two
      // very close points stops at zoom 18.
      MapProperties(
        isMyLocationEnabled =
          myLocationEnabled &&
            (ContextCompat.checkSelfPermission(
              context,
              Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED ||
              ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
              ) == PackageManager.PERMISSION_GRANTED),
        mapStyleOptions =
          if (isDark) MapStyleOptions.loadRawResourceStyle(context, R.raw.google_map_dark_style)
          else null,
        maxZoomPreference = 18f,
      )
    }
  // Default UI settings, created once and not changed anywhere in this function.
  val mapUi = remember { MapUiSettings() }
  // Restarts when the map finishes loading or pickup or destination change; rider is not a key, so
  // this run sees the rider value from its launch.
  LaunchedEffect(
    hasMapLoaded,
    pickup,
    destination,
  ) { fitCameraToMarkers(mapState, pickup, destination, rider, mapLoaded) }
  /** Updates the rider marker whenever the rider position changes. */
  LaunchedEffect(
    rider
  ) {
    // Keyed only on rider, so pickup and destination here are the values from the composition in
    // which rider last changed. The marker, visibility and mapLoaded holders go in as state
    // objects, not values.
    moveRiderMarker(
      rider,
      riderMarkerState,
      context,
      mapState,
      pickup,
      destination,
      riderVisible,
      mapLoaded,
    )
  }
  /** Drives the pickup pulse off [showRider]. */
  LaunchedEffect(showRider, pickup) {
    // Cancels the previous run and starts again whenever showRider or pickup changes.
    // pulseProgress starts at 0 when showRider is true at first composition and at -1 otherwise.
    animatePickupPulse(showRider, pickup, context, lifecycle, pulseProgress)
  }
  // The semantics and the tripMap test tag sit on the Box, so they cover the map and the fit
  // button together. The Box's size comes from the caller's modifier.
  Box(
    modifier =
      modifier
        .semantics { this.contentDescription = contentDescription }
        .testTag("tripMap"),
    contentAlignment = Alignment.TopStart,
  ) {
    // matchParentSize keeps the map out of the Box's own measuring and then fills it. onMapLoaded
    // sets mapLoaded, which launches the fit effect again through hasMapLoaded.
    GoogleMap(
      modifier = Modifier.matchParentSize(),
      cameraPositionState = mapState,
      properties = mapProperties,
      uiSettings = mapUi,
      onMapLoaded = { mapLoaded.value = true },
    ) {
      // Receives the same marker, pulse and visibility holders that the effects above change.
      routeOverlayContent(
        colors,
        density,
        routes,
        waypoints,
        pickup,
        destination,
        riderMarkerState,
        pulseProgress,
        riderVisible,
      )
    }
    /** Button that fits the camera to the trip points. */
    Surface(
      onClick =
        routeFitLauncher(
          pickup,
          destination,
          rider,
          waypoints,
          scope,
          mapState,
        ),
      modifier = Modifier.align(Alignment.BottomEnd).padding(12.dp),
      shape = CircleShape,
      content = wholeTripIcon,
    )
  }
}

/**
 * Draws a filled circle of [fillColor] with a white ring around it; sizes are scaled by [density].
 */
fun circleMarkerIcon(
  fillColor: Color,
  radius: Float,
  borderWidth: Float,
  density: Float,
): BitmapDescriptor {
  // Example: radius 6, borderWidth 2, density 3 gives innerRadius 18, outerRadius 24 and a 48 by
  // 48 bitmap centred at 24.
  val innerRadius = radius * density
  val outerRadius = borderWidth * density + innerRadius
  // toInt truncates, and the floor of 2 keeps createBitmap from getting a zero size when radius
  // and border are 0.
  val size = (2 * outerRadius).toInt().coerceAtLeast(2)
  // ARGB_8888 keeps an alpha channel, so the corners outside the white circle stay transparent in
  // the new bitmap.
  val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
  val canvas = Canvas(bitmap)
  // With the example's size of 48 the centre is 24, equal to outerRadius, so the white circle
  // touches all four edges.
  val center = size / 2f
  canvas.drawCircle(
    center,
    center,
    outerRadius,
    Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = Color.White.toArgb() },
  )
  // The fill is drawn after the white circle so it covers all but the outer ring, whose width is
  // borderWidth times density.
  canvas.drawCircle(
    center,
    center,
    innerRadius,
    Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = fillColor.toArgb() },
  )
  // Each call allocates and draws a fresh bitmap.
  return BitmapDescriptorFactory.fromBitmap(bitmap)
}

/**
 * Animates the camera to show [points]. With [onlyIfOutside], the camera only moves when a point
 * lies outside the visible region. A single distinct point is centered instead of fitted.
 */
suspend fun fitCameraToPoints(
  cameraPositionState: CameraPositionState,
  points: ArrayList<GeoPoint>,
  onlyIfOutside: Boolean,
) {
  // With no points there is nothing to show, so the camera never moves.
  if (points.isEmpty()) return
  // Only this branch reads the projection. Without onlyIfOutside the camera moves even when every
  // point is already visible.
  if (onlyIfOutside) {
    // A null projection means the map has no visible region yet; the camera is then left alone.
    val bounds = cameraPositionState.projection?.visibleRegion?.latLngBounds ?: return
    // Example: with pickup and destination both inside the current view nothing moves. One point
    // outside triggers a full fit, which may zoom in as well as out.
    if (points.all { bounds.contains(it.toLatLng()) }) return
  }
  // Failures from the camera update are swallowed, so callers never see an exception from here.
  runCatching {
    // When all points are equal, the camera only pans to that point and keeps its zoom instead of
    // fitting a zero-size box.
    if (points.distinct().size == 1) {
      cameraPositionState.animate(CameraUpdateFactory.newLatLng(points.first().toLatLng()), 600)
    } else {
      val builder = LatLngBounds.builder()
      // Every point widens the box, and duplicates change nothing.
      for (point in points) builder.include(point.toLatLng())
      // Zero padding puts the outermost points on the map edge; both moves take 600 ms.
      cameraPositionState.animate(CameraUpdateFactory.newLatLngBounds(builder.build(), 0), 600)
    }
  }
}

/**
 * The values are copied as they are, and LatLng's own constructor clamps latitude to ±90 and wraps
 * longitude into -180..180.
 */
fun GeoPoint.toLatLng(): LatLng = LatLng(latitude, longitude)

/** [circleMarkerIcon] for a colour given as its packed value (the overlay's compiled form). */
fun createCircleIcon(color: Long, radius: Float, borderWidth: Float, density: Float): BitmapDescriptor =
  circleMarkerIcon(Color(color.toULong()), radius, borderWidth, density)

/** [centerAnchor] packed as the overlay's compiled form passes offsets. */
@JvmField
val markerAnchor: Long = (0.5f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xFFFFFFFFL)
