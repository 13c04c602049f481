package styles;

/**
 * Styleable attribute ids, in the order the styled attributes are read.
 */
public abstract class ThemeAttributes {
    /**
     * Order matters, because the styled attributes are read by their index here.
     */
    public static final int[] attributeIds = {16842948, 16842987, 16842993, 2130969061, 2130969062, 2130969063, 2130969064,
            2130969065, 2130969225, 2130969679, 2130969738, 2130969749};
}
