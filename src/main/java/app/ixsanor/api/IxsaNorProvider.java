/*
 * Exposes a Log2 view model and a PickerFragment through two getters.
 */
package app.ixsanor.api;

import app.log.Log2;

public interface IxsaNorProvider {
    Log2 getViewModel();
    PickerFragment getFragment();
}
