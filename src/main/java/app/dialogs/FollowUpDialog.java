package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import res.StringRes;

/** A plain message dialog shown after the voice chooser is cancelled. */
public class FollowUpDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(StringRes.follow_up_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
