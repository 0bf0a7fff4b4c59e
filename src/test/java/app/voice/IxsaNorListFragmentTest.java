/*
 * Checks IxsaNorListFragment, a list dialog of the voices saved in TalkApp's speechRecordStore
 * followed by one extra row. Two voices are saved before the fragment is shown. A click on a voice
 * row reports that voice to the VoiceActions listener by name, and a click on the extra row calls
 * onDismiss instead. The recorded calls show that row 0 holds "b", the voice saved second.
 */
package app.voice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gardarix.talk.TalkApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.tts.TalkVoice;

@RunWith(RobolectricTestRunner.class)
public class IxsaNorListFragmentTest {
    /**
     * getName() returns the given string. All other fields are the same for every voice built
     * here.
     */
    private static TalkVoice voice(String name) {
        return new TalkVoice("e", "Engine", name + " voice", name, Locale.US, 400, 200, false, Collections.emptySet());
    }

    @Test
    public void voiceRowsThenTheLastRow() {
        TalkApp app = (TalkApp) RuntimeEnvironment.getApplication();
        // Saved before show, so the fragment includes both voices when it builds its rows.
        app.speechRecordStore.saveVoice(voice("a"));
        app.speechRecordStore.saveVoice(voice("b"));
        // Records listener calls in order, so one assertion covers both the clicks and which
        // callback each one reached.
        List<String> calls = new ArrayList<>();
        IxsaNorListFragment fragment = IxsaNorListFragment.newInstance();
        fragment.setListener(new VoiceActions() {
            @Override
            public void onDismiss() {
                calls.add("dismiss");
            }

            @Override
            public void onVoiceSelected(TalkVoice voice) {
                calls.add(voice.getName());
            }
        });
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment.show(activity.getSupportFragmentManager(), null);
        // Lets the show transaction commit and the list view get created.
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = fragment.getListView();
        // Two saved voices plus the extra row.
        assertEquals(3, list.getAdapter().getCount());
        // The extra row uses the list_extra_item string as its label.
        TextView last = list.getAdapter().getView(2, null, list).findViewById(android.R.id.text1);
        assertEquals(activity.getString(com.gardarix.talk.R.string.list_extra_item), last.getText().toString());
        // performItemClick takes the view, the position and the id. Position 0 is voice "b".
        // Position 2 is the extra row, which calls onDismiss rather than onVoiceSelected.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 2, 2);
        assertEquals(List.of("b", "dismiss"), calls);
    }
}
