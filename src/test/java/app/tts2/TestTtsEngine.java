/*
 * Tests register this class in @Config(shadows = ...), and then every TextToSpeech in that test
 * runs these methods in place of Robolectric's defaults. setPitch and setSpeechRate keep their
 * argument in public fields, which a test reads back through Shadow.extract on the engine. The
 * engine list, the default engine and the available languages are fixed. The current language
 * comes from the base shadow's record of setLanguage.
 */
package app.tts2;

import android.speech.tts.TextToSpeech;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Robolectric's TextToSpeech with what a device's engine also reports: two installed engines,
 * their languages, the language set last, and the pitch and speech rate in force.
 */
@Implements(TextToSpeech.class)
public class TestTtsEngine extends ShadowTextToSpeech {
    /**
     * Package name of the default engine. A TalkVoice tagged with it is applied to the existing
     * TextToSpeech in TtsWrapperTest. A voice tagged with OTHER_ENGINE makes the wrapper create a
     * new one.
     */
    public static final String ENGINE = "test.engine";
    public static final String OTHER_ENGINE = "other.engine";
    /**
     * Both start at 1, the normal pitch and rate, so a test that never changes them reads 1 rather
     * than 0.
     */
    public float pitch = 1f;
    public float speechRate = 1f;

    @Implementation
    protected int setPitch(float pitch) {
        // Stored with no range check, so zero or negative values are kept as given and still
        // report SUCCESS.
        this.pitch = pitch;
        return TextToSpeech.SUCCESS;
    }

    @Implementation
    protected int setSpeechRate(float speechRate) {
        this.speechRate = speechRate;
        return TextToSpeech.SUCCESS;
    }

    @Implementation
    protected Set<Locale> getAvailableLanguages() {
        // A new set on each call, so a caller that changes the result cannot affect later calls.
        return new HashSet<>(Arrays.asList(Locale.US, Locale.GERMANY));
    }

    @Implementation
    protected Locale getLanguage() {
        // Delegates to the base shadow, which remembers the locale last passed to setLanguage.
        return getCurrentLanguage();
    }

    @Implementation
    protected String getDefaultEngine() {
        return ENGINE;
    }

    @Implementation
    protected List<TextToSpeech.EngineInfo> getEngines() {
        // The default engine comes first. getDefaultEngine returns the name of this first entry.
        return Arrays.asList(engine(ENGINE, "Test engine"), engine(OTHER_ENGINE, "Other engine"));
    }

    private static TextToSpeech.EngineInfo engine(String name, String label) {
        // EngineInfo is filled field by field after its no-argument constructor.
        TextToSpeech.EngineInfo info = new TextToSpeech.EngineInfo();
        info.name = name;
        info.label = label;
        return info;
    }
}
