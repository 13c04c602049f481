/*
 * An address given only as text: there are no coordinates, and the label is the text.
 */
package app.map.view

import auth.GeoPoint

data class Described(
    val text: String,
) : SectionSpec {
    override fun getSpec(): GeoPoint? = null
    override fun getAddressLabel(): String = text
    val description: String get() = text
}
