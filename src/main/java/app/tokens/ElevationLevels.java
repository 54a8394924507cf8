/*
 * Four float levels, 0, 1, 3 and 6; all are compile-time constants, so code that references them
 * gets the values inlined.
 */
package app.tokens;

public abstract class ElevationLevels {
    public static final float level1 = 1.0f;
    public static final float level3 = 3.0f;
    public static final float level0 = 0.0f;
    public static final float level6 = 6.0f;
}
