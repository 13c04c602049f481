// Stands for MapLibre's BubbleLayout.ArrowDirection (the MapLibre SDK is a stand-in here, see
// README): which side of the info-window bubble BubbleDrawable draws its arrow on.
package app.map.render;

public final class ArrowDirection {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOP = 2;
    public static final int BOTTOM = 3;

    public final int value;

    public ArrowDirection(int value) {
        this.value = value;
    }
}
