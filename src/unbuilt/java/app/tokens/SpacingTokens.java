/*
 * Five spacing values, 4, 8, 12, 16 and 28, each created once through dimens.Dimens.of when the
 * class initializes and then shared as a static final Dimen.
 */
package app.tokens;

public abstract class SpacingTokens {

    public static final dimens.Dimen spacing4 =
            dimens.Dimens.of(4.0f);
    public static final dimens.Dimen spacing8 =
            dimens.Dimens.of(8.0f);

    public static final dimens.Dimen spacing12 =
            dimens.Dimens.of(12.0f);

    public static final dimens.Dimen spacing16 =
            dimens.Dimens.of(16.0f);

    public static final dimens.Dimen spacing28 =
            dimens.Dimens.of(28.0f);
}
