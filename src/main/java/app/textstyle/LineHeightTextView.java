/*
 * Sets a text view's line height from its text appearance style. This happens only when the
 * theme's textAppearanceLineHeightEnabled boolean allows it, and it is treated as true when the
 * theme does not define it. At construction the context is wrapped for theme overlays, then
 * applyStyleAttributes runs three checks in order: the flag, whether the view's own attributes
 * already give a line height, and which appearance resource the attributes name. Only then does it
 * call applyLineHeight. setTextAppearance repeats the lookup after the platform applies the new
 * appearance. All dimension reads go through getFirstAttributeValue, which tries its indices in
 * order.
 */
package app.textstyle;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources.StyleableIds;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attrs) {
        // Defaults defStyleAttr to the platform textViewStyle, so values from the theme's text
        // view style apply when inflated from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped before super, so getContext() and the theme used later resolve
        // against any overlay named in attrs.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        // defStyleRes is passed as 0, so default values come only through defStyleAttr.
        applyStyleAttributes(attrs, defStyleAttr, 0);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // Unlike construction, this path does not check whether the view's own attributes set a
        // line height, so the appearance's value replaces it.
        if (isStyleEnabled(context)) {
            applyLineHeight(context.getTheme(), resId);
        }
    }

    private void applyStyleAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (!isStyleEnabled(context)) {
            return;
        }
        Resources.Theme theme = context.getTheme();
        // A line height from the view's attributes or its default style wins, and the appearance's
        // value is not read.
        if (hasLineHeightAttribute(context, theme, attrs, defStyleAttr, defStyleRes)) {
            return;
        }

        int styleId = getTextAppearanceId(theme, attrs, defStyleAttr, defStyleRes);
        // -1 is the default passed to getResourceId, meaning no appearance resource was resolved.
        if (styleId != -1) {
            applyLineHeight(theme, styleId);
        }
    }

    private void applyLineHeight(Resources.Theme theme, int textAppearanceId) {
        // indexK3 is tried before indexL3, so the second is used only when the first yields no
        // size.
        TypedArray styledAttributes = theme.obtainStyledAttributes(textAppearanceId, StyleableIds.attrIdsI3b);
        int lineHeight = getFirstAttributeValue(getContext(), styledAttributes, StyleableIds.indexK3, StyleableIds.indexL3);
        styledAttributes.recycle();
        // -1 means neither index held a dimension; a resolved 0 is still applied.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    private static boolean isStyleEnabled(Context context) {
        return MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
    }

    private static int getTextAppearanceId(Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Reads the same attribute set as hasLineHeightAttribute, here as a resource id at
        // indexN3.
        TypedArray styledAttributes = theme.obtainStyledAttributes(attrs, StyleableIds.attrIdsM3, defStyleAttr, defStyleRes);
        int result = styledAttributes.getResourceId(StyleableIds.indexN3, -1);
        styledAttributes.recycle();
        return result;
    }

    private static boolean hasLineHeightAttribute(Context context, Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray styledAttributes = theme.obtainStyledAttributes(attrs, StyleableIds.attrIdsM3, defStyleAttr, defStyleRes);
        int lineHeight = getFirstAttributeValue(context, styledAttributes, StyleableIds.indexO3, StyleableIds.indexP3);
        styledAttributes.recycle();
        // Any non-negative size at indexO3 or indexP3 counts as present.
        return lineHeight != -1;
    }

    // Returns the first non-negative value among the given attribute indices, or -1.
    private static int getFirstAttributeValue(Context context, TypedArray styledAttributes, int... indexList) {
        int value = -1;
        // The loop ends at the first value >= 0. For example, with two indices where the first is
        // absent (-1) and the second resolves to 24 px, it returns 24. An empty index list returns
        // -1.
        for (int i = 0; i < indexList.length && value < 0; i++) {
            value = MaterialResources.getDimensionPixelSize(context, styledAttributes, indexList[i], -1);
        }
        return value;
    }
}
