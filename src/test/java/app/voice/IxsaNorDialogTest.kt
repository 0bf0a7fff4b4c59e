/*
 * Shows IxsaNorDialog in a plain AppCompatActivity, with TextToSpeech shadowed by TestTtsEngine.
 * The test operates the dialog by walking the semantics tree of its Compose content and invoking
 * click actions. open() registers three voices, sets the default locale to US, shows the dialog
 * and delivers the engine's onInit, after which the lists can be read. One test picks an engine, a
 * language and a voice, previews the voice and confirms. The other cancels, and expects a
 * FollowUpDialog and a shut-down engine.
 */
package app.voice

import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.dialogs.FollowUpDialog
import app.tts.TalkVoice
import app.tts2.TestTtsEngine
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestTtsEngine::class])
class IxsaNorDialogTest {
    /**
     * JUnit builds a new test-class instance per test, so each test gets its own activity and
     * dialog.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val dialog = IxsaNorDialog()

    /**
     * Advances the simulated clock by 100 ms and runs what falls due, so recomposition after a
     * click happens before the next read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun nodes(): List<SemanticsNode> {
        // Depth-first with parents before children, so click() hits the outermost matching node.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // Reaches the root through the first child of the dialog view and then the first child of
        // the ComposeView. If that layout changes, these casts fail.
        val compose = (dialog.requireView() as ViewGroup).getChildAt(0) as ComposeView
        return all((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
    }

    /**
     * A node can hold several text values, and all of them are flattened into one list.
     */
    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun click(text: String) {
        // A node qualifies only if it has both the text and a click action. first throws
        // NoSuchElementException if no node matches.
        nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
            node.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    private fun open() {
        // addVoice is static, so the engine that the dialog creates lists all three. Two voices
        // share GERMANY, so the German list has more than one entry.
        for (name in listOf("en-1" to Locale.US, "de-1" to Locale.GERMANY, "de-2" to Locale.GERMANY)) {
            ShadowTextToSpeech.addVoice(Voice(name.first, name.second, 400, 200, false, emptySet()))
        }
        // Fixes the starting language, so the dialog opens on English (United States) with en-1
        // shown.
        Locale.setDefault(Locale.US)
        dialog.show(activity.supportFragmentManager, "voice")
        idle()
        // The dialog's engine becomes ready only when the test calls its init listener, and the
        // lists fill after the idle that follows.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        idle()
    }

    @Test
    fun listsPicksPreviewsAndConfirms() {
        var chosen: TalkVoice? = null
        dialog.setOnSelected { chosen = it as TalkVoice }
        open()
        assertTrue(texts().containsAll(listOf("Test engine", "English (United States)", "en-1")))

        // Clicking the current engine opens the engine choice, which then also lists the second
        // engine.
        click("Test engine")
        assertTrue(texts().contains("Other engine"))
        click("English (United States)")
        // The language row opens the same way. Choosing German replaces the English voices with
        // the German ones.
        click("German (Germany)")
        // The German voices come in the engine's order; the first one is selected.
        val (first, other) = if ("de-1" in texts()) "de-1" to "de-2" else "de-2" to "de-1"
        click(first)
        assertTrue(texts().containsAll(listOf("de-1", "de-2")))
        assertFalse(texts().contains("en-1"))
        click(other)
        click("Preview")
        // Preview speaks on the dialog's engine, and the German sentence follows from the selected
        // voice's locale.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("Hallo, so klinge ich auf Deutsch.", tts.lastSpokenText)

        // button1 is the positive button. It passes the last voice clicked to the setOnSelected
        // callback and dismisses the dialog.
        dialog.requireView().findViewById<View>(android.R.id.button1)!!.performClick()
        idle()
        assertEquals(other, chosen!!.name)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("voice") == null)
    }

    @Test
    fun cancelOpensFollowUp() {
        open()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // button2 is the negative button, which both dismisses the dialog and releases its engine.
        dialog.requireView().findViewById<View>(android.R.id.button2)!!.performClick()
        idle()
        val fragments = activity.supportFragmentManager.fragments
        assertTrue(fragments.none { it is IxsaNorDialog } && fragments.any { it is FollowUpDialog })
        assertTrue(tts.isShutdown)
    }
}
