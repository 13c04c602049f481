// No library class: the few icons that the merged holders' getters hand back and material-icons-core lacks,
// built once as plain ImageVectors in the style of the core set (24 x 24, rounded names).
package a

import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The icons are drawn lazily on first read from the simple outlines in this file. They are not the
 * path data of the material-icons-extended icons with the same names, so the shapes differ from
 * that library's icons.
 */
internal object BuiltIcons {
    /** an hourglass: waiting for something to happen */
    val hourglass: ImageVector by lazy {
        materialIcon("Rounded.HourglassTop") {
            materialPath {
                moveTo(6f, 2f); lineTo(18f, 2f); lineTo(18f, 6f); lineTo(14f, 12f); lineTo(18f, 18f)
                lineTo(18f, 22f); lineTo(6f, 22f); lineTo(6f, 18f); lineTo(10f, 12f); lineTo(6f, 6f); close()
            }
        }
    }

    /** a location pin struck through: location unavailable */
    val locationOff: ImageVector by lazy {
        materialIcon("Rounded.LocationOff") {
            materialPath {
                moveTo(12f, 2f); curveTo(8.13f, 2f, 5f, 5.13f, 5f, 9f); curveTo(5f, 14.25f, 12f, 22f, 12f, 22f)
                curveTo(12f, 22f, 19f, 14.25f, 19f, 9f); curveTo(19f, 5.13f, 15.87f, 2f, 12f, 2f); close()
            }
            materialPath {
                moveTo(2.8f, 1.4f); lineTo(22.6f, 21.2f); lineTo(21.2f, 22.6f); lineTo(1.4f, 2.8f); close()
            }
        }
    }

    /** a crosshair around a dot: my location */
    val myLocation: ImageVector by lazy {
        materialIcon("Rounded.MyLocation") {
            materialPath(pathFillType = PathFillType.EvenOdd) {
                moveTo(12f, 4f); arcTo(8f, 8f, 0f, true, true, 11.99f, 4f); close()
                moveTo(12f, 6f); arcTo(6f, 6f, 0f, true, false, 12.01f, 6f); close()
            }
            materialPath {
                moveTo(12f, 9f); arcTo(3f, 3f, 0f, true, true, 11.99f, 9f); close()
                moveTo(11f, 1f); lineTo(13f, 1f); lineTo(13f, 4.5f); lineTo(11f, 4.5f); close()
                moveTo(11f, 19.5f); lineTo(13f, 19.5f); lineTo(13f, 23f); lineTo(11f, 23f); close()
                moveTo(1f, 11f); lineTo(4.5f, 11f); lineTo(4.5f, 13f); lineTo(1f, 13f); close()
                moveTo(19.5f, 11f); lineTo(23f, 11f); lineTo(23f, 13f); lineTo(19.5f, 13f); close()
            }
        }
    }

    /** a motorcycle: two wheels, a body and a handlebar */
    val twoWheeler: ImageVector by lazy {
        materialIcon("Rounded.TwoWheeler") {
            materialPath(pathFillType = PathFillType.EvenOdd) {
                moveTo(5.5f, 12.5f); arcTo(3.5f, 3.5f, 0f, true, true, 5.49f, 12.5f); close()
                moveTo(5.5f, 14.5f); arcTo(1.5f, 1.5f, 0f, true, false, 5.51f, 14.5f); close()
                moveTo(18.5f, 12.5f); arcTo(3.5f, 3.5f, 0f, true, true, 18.49f, 12.5f); close()
                moveTo(18.5f, 14.5f); arcTo(1.5f, 1.5f, 0f, true, false, 18.51f, 14.5f); close()
            }
            materialPath {
                moveTo(7f, 12f); lineTo(10f, 8f); lineTo(16f, 8f); lineTo(18f, 12f); lineTo(16f, 12f)
                lineTo(14.5f, 10f); lineTo(11f, 10f); lineTo(9f, 12.5f); close()
                moveTo(14f, 4.5f); lineTo(17.5f, 4.5f); lineTo(17.5f, 6.5f); lineTo(14f, 6.5f); close()
            }
        }
    }

    /** a shield: safety */
    val shield: ImageVector by lazy {
        materialIcon("Rounded.Shield") {
            materialPath {
                moveTo(12f, 2f); lineTo(20f, 5f); lineTo(20f, 11f); curveTo(20f, 16f, 16.5f, 20.5f, 12f, 22f)
                curveTo(7.5f, 20.5f, 4f, 16f, 4f, 11f); lineTo(4f, 5f); close()
            }
        }
    }

    /** a flag on a pole: a landmark, or the place being arrived at */
    val flag: ImageVector by lazy {
        materialIcon("Rounded.Flag") {
            materialPath {
                moveTo(5f, 3f); lineTo(7f, 3f); lineTo(7f, 21f); lineTo(5f, 21f); close()
                moveTo(7f, 4f); lineTo(19f, 4f); lineTo(16f, 8f); lineTo(19f, 12f); lineTo(7f, 12f); close()
            }
        }
    }

    /** four corner brackets: show the whole map */
    val zoomOutMap: ImageVector by lazy {
        materialIcon("Rounded.ZoomOutMap") {
            materialPath {
                moveTo(3f, 3f); lineTo(9f, 3f); lineTo(9f, 5f); lineTo(5f, 5f); lineTo(5f, 9f); lineTo(3f, 9f); close()
                moveTo(15f, 3f); lineTo(21f, 3f); lineTo(21f, 9f); lineTo(19f, 9f); lineTo(19f, 5f); lineTo(15f, 5f); close()
                moveTo(3f, 15f); lineTo(5f, 15f); lineTo(5f, 19f); lineTo(9f, 19f); lineTo(9f, 21f); lineTo(3f, 21f); close()
                moveTo(19f, 15f); lineTo(21f, 15f); lineTo(21f, 21f); lineTo(15f, 21f); lineTo(15f, 19f); lineTo(19f, 19f); close()
            }
        }
    }

    /** a medical cross: health places */
    val medical: ImageVector by lazy {
        materialIcon("Rounded.LocalHospital") {
            materialPath {
                moveTo(10f, 3f); lineTo(14f, 3f); lineTo(14f, 10f); lineTo(21f, 10f); lineTo(21f, 14f); lineTo(14f, 14f)
                lineTo(14f, 21f); lineTo(10f, 21f); lineTo(10f, 14f); lineTo(3f, 14f); lineTo(3f, 10f); lineTo(10f, 10f); close()
            }
        }
    }
}
