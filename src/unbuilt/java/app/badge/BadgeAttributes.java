/*
 * Resolves the full attribute set for a Material badge by merging a caller-supplied
 * BadgeState$State with XML and theme values into a fresh state. The constructor can parse a
 * <badge> XML resource named by the source, then reads a styled TypedArray through badgeStyle and
 * a default style. It walks each state field in turn: a value already set in the source wins, and
 * otherwise the TypedArray or a resource default fills it. Size and offset fields are resolved
 * alongside, and the source itself is kept in sourceState.
 */
package app.badge;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Xml;

import com.mivatia.pastemanga.R;
import com.google.android.material.badge.BadgeState$State;
import com.google.android.material.internal.LL1IL;

import java.io.IOException;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import resources.ColorAttrReader;
import app.ui.styles.StyleAttrs;

public final class BadgeAttributes {
    /**
     * The merged result; every resolved value is written here, and no step writes back into the
     * source.
     */
    public final BadgeState$State state;
    public final float badgeRadius;
    public final int horizontalOffset;
    public final int textHorizontalOffset;
    public final float badgeWidth;
    public final float badgeHeight;
    public final float badgeWithTextSize;
    public final float badgePadding;
    public final float badgeWithTextPadding;
    public final int badgeMode;

    /**
     * The input state as passed, or the freshly built one used when null was passed.
     */
    public final BadgeState$State sourceState;

    public BadgeAttributes(Context context, BadgeState$State source) {
        super();
        // A null source is replaced by a freshly constructed state, so each field then resolves
        // from that state's own starting values.
        if (source == null) {
            source = new BadgeState$State();
        }

        this.state = new BadgeState$State();
        // A non-zero id names an XML resource whose first tag must be <badge>; zero skips parsing
        // and leaves attrs null.
        int badgeResId = source.iIlLiL;
        AttributeSet attrs;
        if (badgeResId != 0) {
            try {
                XmlPullParser parser = context.getResources().getXml(badgeResId);
                int type;
                // Advance to the first start tag or the end of the document
                do {
                    type = parser.next();
                } while (type != 2 && type != 1);

                // Reaching END_DOCUMENT (1) before any START_TAG (2) means the resource has no
                // elements, which is reported as a parse error.
                if (type != 2) {
                    throw new XmlPullParserException("No start tag found");
                }
                if (!TextUtils.equals(parser.getName(), "badge")) {
                    StringBuilder message = new StringBuilder();
                    message.append("Must have a <");
                    message.append("badge");
                    message.append("> start tag");
                    throw new XmlPullParserException(message.toString());
                }
                // The parser now sits on the <badge> tag, so that tag's attributes become the
                // AttributeSet for the style lookup.
                attrs = Xml.asAttributeSet(parser);
            } catch (XmlPullParserException | IOException e) {
                // Any parse or IO failure becomes a NotFoundException that names the id in hex and
                // carries the original exception as its cause; an id of 0x7f120003 would give a
                // message ending in #0x7f120003.
                Resources.NotFoundException notFound = new Resources.NotFoundException(
                        "Can't load badge resource ID #0x" + Integer.toHexString(badgeResId));
                notFound.initCause(e);
                throw notFound;
            }
        } else {
            attrs = null;
        }

        // A style attribute on the <badge> tag replaces the default badge style; with no XML, or
        // no style attribute on it, Widget_MaterialComponents_Badge is used.
        int styleAttribute = attrs == null ? 0 : attrs.getStyleAttribute();
        int defStyleRes = styleAttribute;
        if (styleAttribute == 0) {
            defStyleRes = R.style.Widget_MaterialComponents_Badge;
        }

        // Every later index is a position in StyleAttrs.attrsGroup03; the array stays open until
        // all attribute reads are done and is recycled just before the locale step.
        TypedArray array = LL1IL.Lil(context, attrs, StyleAttrs.attrsGroup03, R.attr.badgeStyle, defStyleRes);
        Resources res = context.getResources();
        // badgeRadius and badgeWidth fall back to -1 when the style leaves them unset, so -1 in
        // either field means the style gave no value.
        this.badgeRadius = (float) array.getDimensionPixelSize(4, -1);
        // These two offsets come straight from dimension resources, so neither the style nor the
        // source can change them.
        this.horizontalOffset = context.getResources().getDimensionPixelSize(R.dimen.mtrl_badge_horizontal_edge_offset);
        this.textHorizontalOffset = context.getResources().getDimensionPixelSize(R.dimen.mtrl_badge_text_horizontal_edge_offset);
        this.badgeWidth = (float) array.getDimensionPixelSize(14, -1);
        float badgeSize = res.getDimension(R.dimen.m3_badge_size);
        // Height, padding and text sizes fall back to the m3 dimension resources instead of -1, so
        // they take the resource size when the style gives none.
        this.badgeHeight = array.getDimension(12, badgeSize);
        this.badgeWithTextSize = array.getDimension(17, res.getDimension(R.dimen.m3_badge_with_text_size));
        this.badgePadding = array.getDimension(3, res.getDimension(R.dimen.m3_badge_size));
        this.badgeWithTextPadding = array.getDimension(13, res.getDimension(R.dimen.m3_badge_with_text_size));
        // badgeMode is 1 when the style sets nothing at index 24.
        this.badgeMode = array.getInt(24, 1);

        // In int source fields -2 marks a value as unset; this one becomes 255 without consulting
        // the style, so -2 gives 255 and 120 stays 120.
        int given = source.lI丨II;
        int value = given;
        if (given == -2) {
            value = 255;
        }

        this.state.lI丨II = value;
        // Precedence is a source value other than -2, then style index 23, then -1; so -2 with no
        // style value resolves to -1.
        given = source.L11丨丨丨1;
        if (given != -2) {
            this.state.L11丨丨丨1 = given;
        } else if (array.hasValue(23)) {
            this.state.L11丨丨丨1 = array.getInt(23, 0);
        } else {
            this.state.L11丨丨丨1 = -1;
        }

        // A null source text takes style index 7 when present; with neither, the new state's text
        // is left untouched.
        String text = source.LL1IL;
        if (text != null) {
            this.state.LL1IL = text;
        } else if (array.hasValue(7)) {
            this.state.LL1IL = array.getString(7);
        }

        // Copied as is, with no fallback.
        this.state.l1IIi1丨 = source.l1IIi1丨;
        CharSequence givenDescription = source.L丨1l;
        CharSequence description;
        // With no source description, the numberless content description string is used.
        if (givenDescription == null) {
            description = context.getString(R.string.mtrl_badge_numberless_content_description);
        } else {
            description = givenDescription;
        }

        this.state.L丨1l = description;
        given = source.丨iI丨丨LLl;
        value = given;
        // For resource-id fields 0 marks the value as unset and selects the library's plurals
        // resource; the exceed-max string below follows the same rule.
        if (given == 0) {
            value = R.plurals.mtrl_badge_content_description;
        }

        this.state.丨iI丨丨LLl = value;
        given = source.I丨Ii;
        value = given;
        if (given == 0) {
            value = R.string.mtrl_exceed_max_badge_number_content_description;
        }

        this.state.I丨Ii = value;
        Boolean givenFlag = source.il丨l丨;
        // A null flag counts as true, so only an explicit false stays false.
        this.state.il丨l丨 = givenFlag == null || givenFlag;

        given = source.丨丨LLlI1;
        value = given;
        // Here and for 丨丨 below, -2 falls back to the style, whose own default is again -2, so the
        // field stays -2 when neither the source nor the style sets it.
        if (given == -2) {
            value = array.getInt(21, -2);
        }

        this.state.丨丨LLlI1 = value;
        given = source.丨丨;
        value = given;
        if (given == -2) {
            value = array.getInt(22, -2);
        }

        this.state.丨丨 = value;
        // From here on, Integer fields use null rather than -2 or 0 as the unset marker, and the
        // style is read only in that case.
        Integer givenInteger = source.llliI;
        int resolved;
        if (givenInteger == null) {
            // Both shape appearance fields, at indices 5 and 15, default to the full-corner shape;
            // their companions at 6 and 16 default to 0.
            resolved = array.getResourceId(5, R.style.ShapeAppearance_M3_Sys_Shape_Corner_Full);
        } else {
            resolved = givenInteger;
        }

        this.state.llliI = resolved;
        givenInteger = source.丨l丨;
        if (givenInteger == null) {
            resolved = array.getResourceId(6, 0);
        } else {
            resolved = givenInteger;
        }

        this.state.丨l丨 = resolved;
        givenInteger = source.丨丨丨1丨;
        if (givenInteger == null) {
            resolved = array.getResourceId(15, R.style.ShapeAppearance_M3_Sys_Shape_Corner_Full);
        } else {
            resolved = givenInteger;
        }

        this.state.丨丨丨1丨 = resolved;
        givenInteger = source.L丨lLLL;
        if (givenInteger == null) {
            resolved = array.getResourceId(16, 0);
        } else {
            resolved = givenInteger;
        }

        this.state.L丨lLLL = resolved;
        givenInteger = source.I11li1;
        if (givenInteger == null) {
            // The background color takes getDefaultColor() of the color state list read at style
            // index 1.
            resolved = ColorAttrReader.getColorStateList(context, array, 1).getDefaultColor();
        } else {
            resolved = givenInteger;
        }

        this.state.I11li1 = resolved;
        givenInteger = source.I11L;
        if (givenInteger == null) {
            // The text appearance resolved here is reused below when no text color is given.
            resolved = array.getResourceId(8, R.style.TextAppearance_MaterialComponents_Badge);
        } else {
            resolved = givenInteger;
        }

        this.state.I11L = resolved;
        givenInteger = source.丨lL;
        // Text color precedence is the source, then style index 9, then the text color of the
        // appearance chosen above.
        if (givenInteger != null) {
            this.state.丨lL = givenInteger;
        } else if (array.hasValue(9)) {
            this.state.丨lL = ColorAttrReader.getColorStateList(context, array, 9).getDefaultColor();
        } else {
            // Read the text appearance; only its text color is kept
            int textAppearance = this.state.I11L;
            // Each appearance array is recycled right after its reads; textColor is taken before
            // the first recycle, and a ColorStateList does not depend on the array it came from.
            TypedArray appearance = context.obtainStyledAttributes(textAppearance, StyleAttrs.attrsGroup58);

            appearance.getDimension(0, 0.0F);
            ColorStateList textColor = ColorAttrReader.getColorStateList(context, appearance, 3);
            ColorAttrReader.getColorStateList(context, appearance, 4);
            ColorAttrReader.getColorStateList(context, appearance, 5);
            appearance.getInt(2, 0);
            appearance.getInt(1, 1);
            int fontIndex;
            // Index 12 is read for the font when present, otherwise index 10.
            if (appearance.hasValue(12)) {
                fontIndex = 12;
            } else {
                fontIndex = 10;
            }

            appearance.getResourceId(fontIndex, 0);
            appearance.getString(fontIndex);
            appearance.getBoolean(14, false);
            ColorAttrReader.getColorStateList(context, appearance, 6);
            appearance.getFloat(7, 0.0F);
            appearance.getFloat(8, 0.0F);
            appearance.getFloat(9, 0.0F);
            appearance.recycle();
            appearance = context.obtainStyledAttributes(textAppearance, StyleAttrs.attrsGroup37);
            appearance.hasValue(0);
            appearance.getFloat(0, 0.0F);
            appearance.recycle();
            this.state.丨lL = textColor.getDefaultColor();
        }

        givenInteger = source.LI丨丨l丨l;
        if (givenInteger == null) {
            // Default gravity: top | end
            resolved = array.getInt(2, 8388661);
        } else {
            resolved = givenInteger;
        }

        this.state.LI丨丨l丨l = resolved;
        givenInteger = source.丨丨丨丨;
        if (givenInteger == null) {
            // The two paddings take the long-text horizontal and with-text vertical dimension
            // resources when the style gives none.
            resolved = array.getDimensionPixelSize(11, res.getDimensionPixelSize(R.dimen.mtrl_badge_long_text_horizontal_padding));
        } else {
            resolved = givenInteger;
        }

        this.state.丨丨丨丨 = resolved;
        givenInteger = source.L11丨;
        if (givenInteger == null) {
            resolved = array.getDimensionPixelSize(10, res.getDimensionPixelSize(R.dimen.m3_badge_with_text_vertical_padding));
        } else {
            resolved = givenInteger;
        }

        this.state.L11丨 = resolved;
        givenInteger = source.LlIl丨;
        if (givenInteger == null) {
            // Offsets use getDimensionPixelOffset, which truncates, while the paddings above use
            // getDimensionPixelSize, which rounds and keeps any non-zero size at least 1 pixel.
            resolved = array.getDimensionPixelOffset(18, 0);
        } else {
            resolved = givenInteger;
        }

        this.state.LlIl丨 = resolved;
        givenInteger = source.IIi丨丨I;
        if (givenInteger == null) {
            resolved = array.getDimensionPixelOffset(25, 0);
        } else {
            resolved = givenInteger;
        }

        this.state.IIi丨丨I = resolved;
        givenInteger = source.l丨liiI1;
        if (givenInteger == null) {
            // This offset defaults to LlIl丨, resolved just above, so that assignment must come
            // first; a style value of 4 px at index 18 with nothing at index 19 gives 4 for both.
            resolved = array.getDimensionPixelOffset(19, this.state.LlIl丨);
        } else {
            resolved = givenInteger;
        }

        this.state.l丨liiI1 = resolved;
        givenInteger = source.LLL;
        if (givenInteger == null) {
            // Likewise this falls back to IIi丨丨I, resolved two steps earlier.
            resolved = array.getDimensionPixelOffset(26, this.state.IIi丨丨I);
        } else {
            resolved = givenInteger;
        }

        this.state.LLL = resolved;
        givenInteger = source.ILL丨Ii;
        if (givenInteger == null) {
            resolved = array.getDimensionPixelOffset(20, 0);
        } else {
            resolved = givenInteger;
        }

        this.state.ILL丨Ii = resolved;
        givenInteger = source.iI1i丨I;
        // These two have no style attribute; a null source value becomes 0.
        this.state.iI1i丨I = givenInteger == null ? 0 : givenInteger.intValue();
        givenInteger = source.I1L丨11L;
        this.state.I1L丨11L = givenInteger == null ? 0 : givenInteger.intValue();
        givenFlag = source.l丨丨i11;
        if (givenFlag == null) {
            // A null flag reads style index 0, which defaults to false.
            givenFlag = array.getBoolean(0, false);
        }

        this.state.l丨丨i11 = givenFlag;
        // No attribute reads follow, and using array after this line is invalid.
        array.recycle();
        Locale locale = source.llI;
        // With no source locale, API 24 and later use the default FORMAT locale and earlier
        // versions use the plain default locale.
        if (locale == null) {
            if (Build.VERSION.SDK_INT >= 24) {
                locale = Locale.getDefault(Locale.Category.FORMAT);
            } else {
                locale = Locale.getDefault();
            }

            this.state.llI = locale;
        } else {
            this.state.llI = locale;
        }

        this.sourceState = source;
    }

}
