/*
 * Receives speaking state with a segment number, an index, and playing and all-done flags.
 */
package app.tts2;

public interface SpeechCallback {
    public void onSpeakState(boolean speaking, Integer speechSegment);
    public void onIndex(int index);
    public void onFlagsChanged(boolean playing, boolean allDone);
}
