/*
 * Republishes HexTables entries as long typography ids for other code to read by name. Most fields
 * read HexTables directly, while headlineLargeWeightId, bodyLargeWeightId and titleWeightId
 * instead copy fields declared earlier in this class, so they share those values.
 */
package app.tokens;

public abstract class TypographyTokens {

    public static final long bodyLargeId = HexTables.bodyLarge;

    public static final long bodyMediumId = HexTables.bodyMedium;

    /**
     * Reads HexTables.headlineLarge, the same entry TextStyleTokens.lineHeightId reads, so the two
     * hold equal values.
     */
    public static final long headlineLargeId = HexTables.headlineLarge;

    public static final long headlineMediumId = HexTables.headlineMedium;

    public static final long headlineSmallId = HexTables.headlineSmall;

    /**
     * Same HexTables.bodySmall entry that TextStyleTokens.fontSizeLargeId reads.
     */
    public static final long bodySmallId = HexTables.bodySmall;

    public static final long displayMediumWeightId = HexTables.displayMediumWeight;

    public static final long labelSmallId = HexTables.labelSmall;

    public static final long titleLargeId = HexTables.titleLarge;

    public static final long titleMediumId = HexTables.titleMedium;

    public static final long bodySmallSizeId = HexTables.bodySmallSize;

    public static final long labelLargeSizeId = HexTables.labelLargeSize;

    public static final long displayLargeId = HexTables.displayLarge;

    /**
     * Equals HexTables.displayMediumWeight through displayMediumWeightId. It must stay below that
     * field, because referencing it earlier by simple name is an illegal forward reference in
     * Java.
     */
    public static final long headlineLargeWeightId = displayMediumWeightId;

    public static final long displaySmallId = HexTables.displaySmall;

    public static final long displayWeightId = HexTables.displayWeight;

    public static final long labelLargeWeightId = HexTables.labelLargeWeight;

    public static final long titleLargeWeightId = HexTables.titleLargeWeight;

    public static final long titleMediumWeightId = HexTables.titleMediumWeight;

    public static final long titleSmallWeightId = HexTables.titleSmallWeight;

    public static final long bodyLargeSizeId = HexTables.bodyLargeSize;

    public static final long bodyMediumSizeId = HexTables.bodyMediumSize;

    public static final long labelLargeId = HexTables.labelLarge;

    public static final long labelMediumLineHeightId = HexTables.labelMediumLineHeight;

    /**
     * Chain: bodyLargeId passes HexTables.bodyLarge to bodyLargeWeightId, which titleWeightId
     * copies next, so all three are equal and must keep this order.
     */
    public static final long bodyLargeWeightId = bodyLargeId;

    public static final long titleWeightId = bodyLargeWeightId;

    public static final long displayMediumLineHeightId = HexTables.displayMediumLineHeight;

    public static final long displayLineId = HexTables.displayLine;

    public static final long bodyLineId = HexTables.bodyLine;

    public static final long bodyFontId = HexTables.bodyFont;

    public static final long headlineFontId = HexTables.headlineFont;

    public static final long headlineWeightId = HexTables.headlineWeight;

    public static final long bodyMediumWeightId = HexTables.bodyMediumWeight;

    public static final long titleFontId = HexTables.titleFont;

    /**
     * Reads HexTables.fontFamilyMedium, as TextStyleTokens.fontFamilyMediumId does.
     */
    public static final long fontFamilyMediumId = HexTables.fontFamilyMedium;
}
