/*
 * Exposes HexTables entries as long ids under font and text attribute names, copying each value
 * unchanged. Several fields read the same entry, so they always hold equal values and change
 * together when that entry changes.
 */
package app.tokens;

public abstract class TextStyleTokens {

    public static final long fontWeightRegularId = HexTables.fontWeightRegular;

    /**
     * Reads HexTables.titleSmallWeight, which TypographyTokens.titleSmallWeightId also reads.
     */
    public static final long fontSizeMediumId = HexTables.titleSmallWeight;

    public static final long lineHeightId = HexTables.headlineLarge;

    /**
     * Reads HexTables.bodyLine, as letterSpacingMediumId does at the end of the class.
     */
    public static final long letterSpacingId = HexTables.bodyLine;

    public static final long fontFamilyId = HexTables.fontFamily;

    public static final long fontSizeLargeId = HexTables.bodySmall;

    /**
     * HexTables.fontWeightBold feeds this field, letterSpacingBoldId and fontWeightSemiBoldId, so
     * all three are equal.
     */
    public static final long fontWeightBoldId = HexTables.fontWeightBold;

    public static final long fontFamilyMediumId = HexTables.fontFamilyMedium;

    public static final long lineHeightBoldId = HexTables.lineHeightBold;

    public static final long fontWeightMediumId = HexTables.fontWeightMedium;

    public static final long letterSpacingLargeId = HexTables.letterSpacingLarge;

    /**
     * Shares HexTables.displaySmall with fontSizeSmallId below.
     */
    public static final long fontFamilyBoldId = HexTables.displaySmall;

    public static final long letterSpacingBoldId = HexTables.fontWeightBold;

    public static final long fontFamilyRegularId = HexTables.fontFamilyRegular;

    public static final long fontSizeSmallId = HexTables.displaySmall;

    /**
     * Same source entry as TypographyTokens.labelMediumLineHeightId.
     */
    public static final long letterSpacingSmallId = HexTables.labelMediumLineHeight;

    public static final long lineHeightSmallId = HexTables.bodyMediumSize;

    public static final long fontSizeId = HexTables.bodyLargeSize;

    public static final long lineHeightLargeId = HexTables.lineHeightLarge;

    public static final long fontWeightLargeId = HexTables.fontWeightLarge;

    public static final long fontSizeBaseId = HexTables.fontSizeBase;

    public static final long fontWeightId = HexTables.fontWeight;

    public static final long lineHeightMediumId = HexTables.lineHeightMedium;

    public static final long fontWeightLightId = HexTables.fontWeightLight;

    public static final long fontWeightSemiBoldId = HexTables.fontWeightBold;

    public static final long letterSpacingMediumId = HexTables.bodyLine;
}
