package androidx.compose.foundation;

import ui.Modifier;

import graphics.Shape;

public abstract class a_2 {
    /**
     * Appends a BackgroundElement with this color and shape to modifier.
     */
    public static final Modifier a(Modifier modifier, long color, Shape shape) {
        return modifier.then(new BackgroundElement(color, shape));
    }
}
