// Stand-in for maps-compose's GoogleMap and its Marker, Polyline and Circle (the Google Maps SDK
// needs Play services, see README). The map is a plain placeholder box that keeps the camera state
// it is given (its size gives the projection; a drag on it pans the camera, reported as moving
// until the drag ends), keeps the markers, lines and circles its content declares in a MapContent,
// and reports itself loaded once composed.
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem

/** The markers, lines and circles a map shows. */
class MapContent {
  val markers = mutableStateListOf<com.google.android.gms.maps.model.Marker>()
  val polylines = mutableStateListOf<com.google.android.gms.maps.model.Polyline>()
  val circles = mutableStateListOf<com.google.android.gms.maps.model.Circle>()
}

val LocalMapContent = staticCompositionLocalOf<MapContent?> { null }

@Composable
fun GoogleMap(
  modifier: Modifier = Modifier,
  cameraPositionState: CameraPositionState = rememberCameraPositionState(),
  properties: MapProperties = MapProperties(),
  uiSettings: MapUiSettings = MapUiSettings(),
  onMapLoaded: (() -> Unit)? = null,
  content: (@Composable () -> Unit)? = null,
) {
  val mapContent = remember { MapContent() }
  val loaded = rememberUpdatedState(onMapLoaded)
  // properties and uiSettings are never read, so a map style, my-location and the zoom cap have no
  // effect here, unlike the library's map.
  Box(
    modifier
      .background(Color(0xFFE8E4DC))
      .onSizeChanged { cameraPositionState.size = it.width to it.height }
      .pointerInput(cameraPositionState) {
        detectDragGestures(
          onDragStart = { cameraPositionState.isMoving = true },
          onDragEnd = { cameraPositionState.isMoving = false },
          onDragCancel = { cameraPositionState.isMoving = false },
        ) { change, drag ->
          change.consume()
          cameraPositionState.position = Projection.panned(cameraPositionState.position, drag.x, drag.y)
        }
      },
  ) {
    CompositionLocalProvider(LocalMapContent provides mapContent) { content?.invoke() }
  }
  LaunchedEffect(Unit) { loaded.value?.invoke() }
}

@Composable
fun Marker(
  state: V4.p0_2 = remember { MarkerState() },
  contentDescription: String? = "",
  alpha: Float = 1.0f,
  anchor: Offset = Offset(0.5f, 1.0f),
  draggable: Boolean = false,
  flat: Boolean = false,
  icon: y3.b_2? = null,
  infoWindowAnchor: Offset = Offset(0.5f, 0.0f),
  rotation: Float = 0.0f,
  snippet: String? = null,
  tag: Any? = null,
  title: String? = null,
  visible: Boolean = true,
  zIndex: Float = 0.0f,
  onClick: (com.google.android.gms.maps.model.Marker) -> Boolean = { false },
  onInfoWindowClick: (com.google.android.gms.maps.model.Marker) -> Unit = {},
  onInfoWindowClose: (com.google.android.gms.maps.model.Marker) -> Unit = {},
  onInfoWindowLongClick: (com.google.android.gms.maps.model.Marker) -> Unit = {},
) {
  // Icon, anchor, alpha, rotation, draggable, contentDescription and every click callback are
  // dropped; the kept marker holds only position, title, snippet, tag, visibility and zIndex.
  val marker = remember { com.google.android.gms.maps.model.Marker(state.position) }
  marker.position = state.position
  marker.title = title
  marker.snippet = snippet
  marker.tag = tag
  marker.visible = visible
  marker.zIndex = zIndex
  val content = LocalMapContent.current
  DisposableEffect(content, marker) {
    content?.markers?.add(marker)
    onDispose { content?.markers?.remove(marker) }
  }
}

@Composable
fun Polyline(
  points: List<LatLng>,
  clickable: Boolean = false,
  color: Color = Color.Black,
  endCap: y3.c_2? = null,
  geodesic: Boolean = false,
  jointType: Int = 0,
  pattern: List<PatternItem>? = null,
  startCap: y3.c_2? = null,
  tag: Any? = null,
  visible: Boolean = true,
  width: Float = 10f,
  zIndex: Float = 0f,
  onClick: (com.google.android.gms.maps.model.Polyline) -> Unit = {},
) {
  // Pattern, caps, joint type, geodesic, clickable and onClick are dropped; the kept line holds
  // only points, colour, width, tag, visibility and zIndex.
  val line = remember { com.google.android.gms.maps.model.Polyline(points) }
  line.points = points
  line.color = color.toArgb()
  line.width = width
  line.tag = tag
  line.visible = visible
  line.zIndex = zIndex
  val content = LocalMapContent.current
  DisposableEffect(content, line) {
    content?.polylines?.add(line)
    onDispose { content?.polylines?.remove(line) }
  }
}

@Composable
fun Circle(
  center: LatLng,
  clickable: Boolean = false,
  fillColor: Color = Color.Transparent,
  radius: Double = 0.0,
  strokeColor: Color = Color.Black,
  strokePattern: List<PatternItem>? = null,
  strokeWidth: Float = 10f,
  tag: Any? = null,
  visible: Boolean = true,
  zIndex: Float = 0f,
  onClick: (com.google.android.gms.maps.model.Circle) -> Unit = {},
) {
  // Stroke width, stroke pattern, clickable and onClick are dropped and never reach the kept
  // circle.
  val circle = remember { com.google.android.gms.maps.model.Circle(center) }
  circle.center = center
  circle.radius = radius
  circle.fillColor = fillColor.toArgb()
  circle.strokeColor = strokeColor.toArgb()
  circle.tag = tag
  circle.visible = visible
  circle.zIndex = zIndex
  val content = LocalMapContent.current
  DisposableEffect(content, circle) {
    content?.circles?.add(circle)
    onDispose { content?.circles?.remove(circle) }
  }
}
