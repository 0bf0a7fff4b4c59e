/*
 * Lists every voice from the app's speech record store, plus one extra entry at the end, in a
 * two-line list, and routes taps to a VoiceActions listener. setupList builds the rows.
 * onItemClick maps a position back to a voice, or to onDismiss for the extra entry, then dismisses
 * the fragment.
 */
package app.voice;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import app.tts.TalkVoice;

import com.gardarix.talk.TalkApp;

import res.LayoutIds;
import res.StringRes;

import app.base.BaseListFragment;

import app.store.SpeechRecordStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment that shows available voice choices.
 */
public class IxsaNorListFragment extends BaseListFragment implements AdapterView.OnItemClickListener {
    private SpeechRecordStore repository;
    /**
     * Must be set through setListener before any row is tapped, because onItemClick calls it
     * without a null check.
     */
    private VoiceActions listener ;

    public IxsaNorListFragment() {
    }

    /**
     * Creates a new voice picker list fragment.
     *
     * @return configured fragment instance
     */
    public static IxsaNorListFragment newInstance() {
        return new IxsaNorListFragment();
    }

    @Override
    public void setupList() {
        // The store is taken from the application object, which must be a TalkApp or the cast
        // throws.
        repository = ((TalkApp) requireActivity().getApplication()).speechRecordStore;
        List<Map<String, String>> data = new ArrayList<>();
        for (int i = 0; i < repository.getVoices().size(); i++) {
            Map<String, String> item = new HashMap<>(2);
            item.put("title", repository.getVoices().get(i).getDisplayName());
            item.put("subtitle", repository.getVoices().get(i).getEngineDisplayName());
            data.add(item);
        }
        // Extra entry after the voices; selecting it calls onDismiss()
        Map<String, String> item = new HashMap<>(2);
        item.put("title", getString(StringRes.list_extra_item));
        item.put("subtitle", "");
        data.add(item);

        // The key "title" fills text1 and "subtitle" fills text2 of each row, so the extra entry's
        // empty subtitle leaves text2 blank.
        SimpleAdapter adapter = new SimpleAdapter(
                requireActivity(),
                data,
                LayoutIds.two_line_item,
                new String[]{"title", "subtitle"},
                new int[]{android.R.id.text1, android.R.id.text2}
        );
        getListView().setAdapter(adapter);
        getListView().setOnItemClickListener(this);
        setTitle(getString(StringRes.voice_list_title));
    }

    /**
     * Sets the listener that receives voice selection callbacks.
     *
     * @param listener callback receiver
     */
    public void setListener(VoiceActions listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // With three voices, positions 0 to 2 pick a voice, and position 3, equal to the size, is
        // the extra entry. The list is read again here, so the position is matched against the
        // voices as they are at the time of the click.
        if (position == repository.getVoices().size()) {
            listener.onDismiss();
        } else {
            TalkVoice item = repository.getVoices().get(position);
            listener.onVoiceSelected(item);
        }
        // Runs after either branch, so each tap closes the fragment.
        dismiss();
    }
}
