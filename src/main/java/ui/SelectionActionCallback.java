/*
 * An action mode callback for text selection that adds one Translate item, runs a Kotlin
 * no-argument function when it is chosen, and then closes the mode.
 */
package ui;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import kotlin.jvm.functions.Function0;

import res.StringRes;

/** Adds a Translate item to the text selection menu; choosing it calls onTranslate. */
public class SelectionActionCallback implements ActionMode.Callback {
    private static final int TRANSLATE = 1;
    private final Context context;
    private final Function0<?> onTranslate;

    public SelectionActionCallback(Context context, Function0<?> onTranslate) {
        this.context = context;
        this.onTranslate = onTranslate;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        menu.add(Menu.NONE, TRANSLATE, Menu.NONE, context.getString(StringRes.translate));
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the mode that nothing in the menu changed on this call.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() != TRANSLATE) {
            // Other items are left to the default handling.
            return false;
        }
        onTranslate.invoke();
        // Ending the mode after the callback dismisses the selection menu.
        mode.finish();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
