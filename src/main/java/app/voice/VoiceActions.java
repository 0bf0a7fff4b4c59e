/*
 * Declares two host callbacks: dismissal and receiving a chosen TalkVoice.
 */
package app.voice;

import app.tts.TalkVoice;

public interface VoiceActions {
   void onDismiss();

   void onVoiceSelected(TalkVoice voice);
}
