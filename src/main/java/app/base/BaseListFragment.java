/*
 * Builds a titled list dialog from the base_list layout. onCreateView finds the title and list
 * views and then calls the subclass's setupList, where the list can be filled through getListView
 * and titled through setTitle.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import res.LayoutIds;

/** A dialog with a title above a list; subclasses fill the list in setupList. */
public abstract class BaseListFragment extends DialogFragment {
    private ListView listView;
    private TextView titleView;

    public abstract void setupList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.base_list, container, false);
        titleView = view.findViewById(android.R.id.title);
        listView = view.findViewById(android.R.id.list);
        // setupList runs only after both views are found; getListView or setTitle used before
        // onCreateView would meet unset fields.
        setupList();
        return view;
    }

    public ListView getListView() {
        return listView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
