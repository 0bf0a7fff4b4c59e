/*
 * Checks where LineHeightTextView takes its line height: from the lineHeight of its text
 * appearance, 24sp for this body style, unless the view's own attributes set lineHeight, in which
 * case that value wins.
 */
package app.textstyle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LineHeightTextViewTest {
    private static final String APPEARANCE = "@style/TextAppearance.M3.Sys.Typescale.BodyLarge";

    @Test
    public void lineHeightComesFromTheTextAppearanceUnlessSetOnTheView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app theme must be set before the views are built so that the appearance style
        // resolves.
        activity.setTheme(com.gardarix.talk.R.style.AppTheme);

        AttributeSet fromAppearance = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, APPEARANCE).build();
        LineHeightTextView styled = new LineHeightTextView(activity, fromAppearance);
        // This is 24sp in pixels for this display, rounded because getLineHeight returns an int.
        int appearanceHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                activity.getResources().getDisplayMetrics()));
        assertEquals(appearanceHeight, styled.getLineHeight());

        AttributeSet own = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, APPEARANCE)
                .addAttribute(android.R.attr.lineHeight, "50px").build();
        // A px value is taken as is, with no density scaling.
        assertEquals(50, new LineHeightTextView(activity, own).getLineHeight());
    }
}
