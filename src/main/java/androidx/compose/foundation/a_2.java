/*
 * Wraps the given modifier so that it also draws a background of the given colour and shape.
 */
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;

import foundation.BackgroundElement;

public abstract class a_2 {
    public static final Modifier a(Modifier modifier, long color, Shape shape) {
        return modifier.then(new BackgroundElement(color, shape));
    }
}
