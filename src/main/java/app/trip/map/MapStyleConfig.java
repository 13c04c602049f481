/*
 * Process-wide style settings; volatile makes a write from one thread visible to others.
 */
package app.trip.map;

public abstract class MapStyleConfig {
    public static volatile String styleUrl = "https://tiles.openfreemap.org/styles/liberty";
    public static volatile MapStyle style = MapStyle.GOOGLE;
}
