package app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import res.LayoutIds;

/** A dialog whose content sits above a confirm and a cancel button. */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract void onConfirm();

    public abstract void onCancel();

    /** Returns the dialog's view: content above the buttons, which call onConfirm and onCancel. */
    public View setView(View content) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(requireContext()).inflate(LayoutIds.base_dialog, null, false);
        view.addView(content, 0);
        view.findViewById(android.R.id.button1).setOnClickListener(v -> onConfirm());
        view.findViewById(android.R.id.button2).setOnClickListener(v -> onCancel());
        return view;
    }

    public void openDialog(DialogFragment dialog) {
        dialog.show(getParentFragmentManager(), null);
    }
}
