/*
 * Builds fifteen text styles once, inside the static initializer, each by passing
 * BaseTextStyle.DEFAULT to StyleSpec.copyOf along with that style's UnitValue size, weight,
 * family, tracking and line-height entries. Every call repeats the same other arguments, 0L, 0,
 * null, null and 16645977, so the styles differ only in those five UnitValue values. Because the
 * fields are blank finals, Java requires the block to assign each one exactly once, and a skipped
 * or doubled assignment fails to compile. If any copyOf call throws, class initialization fails
 * with ExceptionInInitializerError, and later accesses to the class fail too.
 */
package app.tokens;

import textstyle.StyleSpec;

public abstract class TextStyles {

    /**
     * The first use of any of these fields from another class runs the whole static block, so all
     * fifteen styles are built together, never one at a time.
     */
    public static final StyleSpec displayLarge;
    public static final StyleSpec displayMedium;
    public static final StyleSpec headlineLarge;
    public static final StyleSpec headlineMedium;
    public static final StyleSpec bodyLarge;
    public static final StyleSpec bodyMedium;
    public static final StyleSpec labelLarge;
    public static final StyleSpec labelMedium;
    public static final StyleSpec titleLarge;
    public static final StyleSpec titleMedium;
    public static final StyleSpec titleSmall;
    public static final StyleSpec labelSmall;
    public static final StyleSpec bodySmall;

    /**
     * Declared apart from the group above, yet filled by the same static block as its last two
     * assignments.
     */
    public static final StyleSpec headlineSmall;
    public static final StyleSpec displaySmall;

    static {
        // This is the only base for every call and is never reassigned, so each style starts from
        // BaseTextStyle.DEFAULT rather than from the style built just before it.
        StyleSpec current = BaseTextStyle.DEFAULT;

        // Argument layout shared by all fifteen calls: base, 0L, size, weight, family, tracking,
        // 0, line height, null, null, 16645977. For displayLarge, the five varying slots read the
        // displayLarge UnitValue entries.
        displayLarge = StyleSpec.copyOf(current,
                0L,
                UnitValue.displayLargeSize,
                UnitValue.displayLargeWeight,
                UnitValue.displayLargeFamily,
                UnitValue.displayLargeTracking,
                0,
                UnitValue.displayLargeLineHeight,
                null,
                null,
                16645977
        );

        displayMedium = StyleSpec.copyOf(current,
                0L,
                UnitValue.displayMediumSize,
                UnitValue.displayMediumWeight,
                UnitValue.displayMediumFamily,
                UnitValue.displayMediumTracking,
                0,
                UnitValue.displayMediumLineHeight,
                null,
                null,
                16645977
        );

        // Headline styles keep the identical fixed arguments, with only the UnitValue prefix
        // switched to headline.
        headlineLarge = StyleSpec.copyOf(current,
                0L,
                UnitValue.headlineLargeSize,
                UnitValue.headlineLargeWeight,
                UnitValue.headlineLargeFamily,
                UnitValue.headlineLargeTracking,
                0,
                UnitValue.headlineLargeLineHeight,
                null,
                null,
                16645977
        );

        headlineMedium = StyleSpec.copyOf(current,
                0L,
                UnitValue.headlineMediumSize,
                UnitValue.headlineMediumWeight,
                UnitValue.headlineMediumFamily,
                UnitValue.headlineMediumTracking,
                0,
                UnitValue.headlineMediumLineHeight,
                null,
                null,
                16645977
        );

        // Body and label styles follow the same pattern; adding a style needs a blank final above
        // and one more call in this block.
        bodyLarge = StyleSpec.copyOf(current,
                0L,
                UnitValue.bodyLargeSize,
                UnitValue.bodyLargeWeight,
                UnitValue.bodyLargeFamily,
                UnitValue.bodyLargeTracking,
                0,
                UnitValue.bodyLargeLineHeight,
                null,
                null,
                16645977
        );

        bodyMedium = StyleSpec.copyOf(current,
                0L,
                UnitValue.bodyMediumSize,
                UnitValue.bodyMediumWeight,
                UnitValue.bodyMediumFamily,
                UnitValue.bodyMediumTracking,
                0,
                UnitValue.bodyMediumLineHeight,
                null,
                null,
                16645977
        );

        labelLarge = StyleSpec.copyOf(current,
                0L,
                UnitValue.labelLargeSize,
                UnitValue.labelLargeWeight,
                UnitValue.labelLargeFamily,
                UnitValue.labelLargeTracking,
                0,
                UnitValue.labelLargeLineHeight,
                null,
                null,
                16645977
        );

        labelMedium = StyleSpec.copyOf(current,
                0L,
                UnitValue.labelMediumSize,
                UnitValue.labelMediumWeight,
                UnitValue.labelMediumFamily,
                UnitValue.labelMediumTracking,
                0,
                UnitValue.labelMediumLineHeight,
                null,
                null,
                16645977
        );

        // Title styles again change only the UnitValue prefix.
        titleLarge = StyleSpec.copyOf(current,
                0L,
                UnitValue.titleLargeSize,
                UnitValue.titleLargeWeight,
                UnitValue.titleLargeFamily,
                UnitValue.titleLargeTracking,
                0,
                UnitValue.titleLargeLineHeight,
                null,
                null,
                16645977
        );

        titleMedium = StyleSpec.copyOf(current,
                0L,
                UnitValue.titleMediumSize,
                UnitValue.titleMediumWeight,
                UnitValue.titleMediumFamily,
                UnitValue.titleMediumTracking,
                0,
                UnitValue.titleMediumLineHeight,
                null,
                null,
                16645977
        );

        titleSmall = StyleSpec.copyOf(current,
                0L,
                UnitValue.titleSmallSize,
                UnitValue.titleSmallWeight,
                UnitValue.titleSmallFamily,
                UnitValue.titleSmallTracking,
                0,
                UnitValue.titleSmallLineHeight,
                null,
                null,
                16645977
        );

        labelSmall = StyleSpec.copyOf(current,
                0L,
                UnitValue.labelSmallSize,
                UnitValue.labelSmallWeight,
                UnitValue.labelSmallFamily,
                UnitValue.labelSmallTracking,
                0,
                UnitValue.labelSmallLineHeight,
                null,
                null,
                16645977
        );

        // bodySmall is the last of the thirteen fields declared together at the top.
        bodySmall = StyleSpec.copyOf(current,
                0L,
                UnitValue.bodySmallSize,
                UnitValue.bodySmallWeight,
                UnitValue.bodySmallFamily,
                UnitValue.bodySmallTracking,
                0,
                UnitValue.bodySmallLineHeight,
                null,
                null,
                16645977
        );

        // Same argument layout, only with the base argument on its own line.
        headlineSmall = StyleSpec.copyOf(
                current,
                0L,
                UnitValue.headlineSmallSize,
                UnitValue.headlineSmallWeight,
                UnitValue.headlineSmallFamily,
                UnitValue.headlineSmallTracking,
                0,
                UnitValue.headlineSmallLineHeight,
                null,
                null,
                16645977
        );

        // Last assignment of the block; after it every blank final has been set and class
        // initialization completes.
        displaySmall = StyleSpec.copyOf(
                current,
                0L,
                UnitValue.displaySmallSize,
                UnitValue.displaySmallWeight,
                UnitValue.displaySmallFamily,
                UnitValue.displaySmallTracking,
                0,
                UnitValue.displaySmallLineHeight,
                null,
                null,
                16645977
        );
    }
}
