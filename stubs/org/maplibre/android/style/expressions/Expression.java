// Stand-in for MapLibre's Expression (see org/maplibre/android/MapLibre.java): an operator and its
// arguments, as a style filter holds them.
package org.maplibre.android.style.expressions;

import java.util.Arrays;

public class Expression {
    public final String operator;
    public final Object[] arguments;

    public Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public static Expression eq(Expression compareOne, Expression compareTwo) {
        return new Expression("==", compareOne, compareTwo);
    }

    public static Expression get(String key) {
        return new Expression("get", key);
    }

    public static Expression literal(String value) {
        return new Expression("literal", value);
    }

    @Override
    public String toString() {
        return "[\"" + operator + "\", " + Arrays.toString(arguments) + "]";
    }
}
