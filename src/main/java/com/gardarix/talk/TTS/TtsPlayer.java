package com.gardarix.talk.TTS;

import android.os.Looper;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import d3.d0_2;
import d3.l0_2;
import d3.m0_2;
import d3.w2_2;
import d3.x_2;

import analytics.Analytics;
import analytics.ErrorEvent;
import analytics.NextEvent;
import analytics.PreviousEvent;
import analytics.StartEvent;
import analytics.StopEvent;

import app.tts.TalkVoice;

import app.tts2.TtsWrapper;

import java.util.ArrayList;
import java.util.List;

import logging.AppLog;

import s9.r_2;

/** A player that reads media items aloud through a {@link TtsWrapper}. */
public final class TtsPlayer extends w2_2 {
    
    private final TtsWrapper ttsWrapper;
    private final Analytics listener;
    /**
     * True after media is set, after a user stop, or when the last item finishes. onStart clears
     * it, so StartEvent and the timer start fire once per session, not once per utterance.
     */
    private boolean isMediaSet;
    private w2_2.f_2 playerState;
    /**
     * Wall-clock start in milliseconds; 0 means no session timing is running.
     */
    private long startTimeMillis;

    public TtsPlayer(TtsWrapper ttsWrapper, Analytics listener) {
        super(Looper.getMainLooper());
        this.ttsWrapper = ttsWrapper;
        this.listener = listener;

        // Initialize the player state.
        this.playerState = new w2_2.f_2.a_2()
                .S(new m0_2.b_2.a_2()
                        .b(3, 1, 10, 6, 8, 16, 18, 20, 19, 13)
                        .d())
                .b0(false,1)
                .R(PlaybackService.Companion.getAudioAttributes())
                .W(0)
                .O();

        ttsWrapper.setProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                // Utterance callbacks may arrive off the main thread, so state changes are posted
                // to the main looper the player was built with.
                new android.os.Handler(Looper.getMainLooper()).post(() -> {
                    updateStateWithFlag(TtsPlayer.this, 3, true);

                    if (isMediaSet) {
                        setReady(TtsPlayer.this, false);
                        setStartTime(TtsPlayer.this, System.currentTimeMillis());

                        if (listener != null) {
                            listener.trackEvent(new StartEvent());
                        }
                    }
                });
            }

            @Override
            public void onDone(String utteranceId) {
                new android.os.Handler(Looper.getMainLooper()).post(() -> {
                    if (TtsPlayer.this.L0()) {
                        // a next track exists, so advance to it
                        TtsPlayer.handleContentEnd(TtsPlayer.this);
                    } else {
                        TtsPlayer.updateStateWithFlag(TtsPlayer.this, 4, false);
                        TtsPlayer.setReady(TtsPlayer.this, true);

                        // This also resets startTimeMillis, so a later read returns 0.
                        long duration = getElapsedSeconds(TtsPlayer.this);

                        // end session if there is no next track
                        if (listener != null) {
                            listener.trackEvent(new StopEvent(duration, "content_end"));
                        }
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {
                // The single-argument overload is reported with code -1.
                handleErrorCode(TtsPlayer.this, -1);
            }

            @Override
            public void onError(String utteranceId, int errorCode) {
                handleErrorCode(TtsPlayer.this, errorCode);
            }
        });
    }

    private void reportError(int errorCode) {
        Log.i("TtsPlayer","onError");
        // Only the state change is posted; the ErrorEvent is sent on the calling thread.
        new android.os.Handler(Looper.getMainLooper()).post(() -> updatePlaybackState(4, false));

        // end session when there is an error
        if (listener != null) {
            listener.trackEvent(new ErrorEvent(errorCode));
        }
    }

    /**
     * Returns whole seconds since the recorded start and resets it. For example, a start at 10000
     * and now 12700 gives 2. A zero start returns 0.
     */
    private long consumeElapsedSeconds() {
        if ((int) startTimeMillis == 0) {
            return 0;
        } else {
            long duration = (System.currentTimeMillis() - startTimeMillis) / 1000;
            startTimeMillis = 0;
            return duration;
        }
    }

    private void updatePlaybackState(int playbackState, boolean playWhenReady) {
        // The state object is replaced, not changed in place.
        this.playerState =
                playerState.a()
                        .d0(playbackState)
                        .b0(playWhenReady,1)
                        .O();

        P2();
    }

    private void seekToItem(int index) {
        x_2 currentItem = a(index);

        // Notify the ttsWrapper of the new track
        CharSequence uri = currentItem.q.n;
        // Speaking starts before the state records the new index.
        ttsWrapper.speak(uri);

        // Update the state to reflect the new media item
        this.playerState =
                playerState
                        .a()
                        .W(index)
                        .d0(3)
                        .b0(true, 1)
                        .O();

        P2();
    }

    private void advanceToNextItem() {
        int currentIndex = V();

        // The index moves by exactly one, and only when L0() is true; otherwise nothing happens.
        if (L0()) {
            currentIndex++;

            seekToItem(currentIndex);
        }
    }

    @Override
    protected ListenableFuture A2() {
        // StopEvent "player_released" is logged only while speaking; stop and shutdown always run.
        if (ttsWrapper.isSpeaking()) {

            long elapsedSeconds = consumeElapsedSeconds();

            if (listener != null) {
                listener.trackEvent(new StopEvent(elapsedSeconds,"player_released"));
            }
        }

        ttsWrapper.stop();
        ttsWrapper.shutdown();


        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture C2(int mediaItemIndex, long positionMs, int seekCommand) {
        AppLog.log("TtsPlayer","Seek to " + mediaItemIndex);
        AppLog.log("TtsPlayer","seekCommand " + seekCommand);

        // The seek happens for every seekCommand; values other than 6 and 8 log no event.
        seekToItem(mediaItemIndex);

        // 6: seek to the previous item, 8: seek to the next item
        switch (seekCommand) {
            case 6:
                if (listener != null) {
                    listener.trackEvent(new PreviousEvent());
                }
                break;
            case 8:
                if (listener != null) {
                    listener.trackEvent(new NextEvent());
                }
                break;
        }

        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture F2(List<x_2> mediaItems, int startIndex, long startPositionMs) {


        AppLog.log("TtsPlayer","handleSetMediaItems");
        List<w2_2.b_2> items = new ArrayList<>(r_2.q(mediaItems, 10));
        for (x_2 mediaItem : mediaItems) {
            // Each x_2 is wrapped with mediaItem.m and the item itself.
            w2_2.b_2 item = new w2_2.b_2.a_2(mediaItem.m)
                    .t(mediaItem)
                    .q();
            items.add(item);
        }

        this.playerState =
                playerState.a()
                        .W(startIndex)
                        .d0(1)
                        .f0(items)
                        .O();

        P2();

        AppLog.log("TtsPlayer","media items successfully set");
        // The next onStart will open a new session and log StartEvent.
        this.isMediaSet = true;

        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture G2(boolean playWhenReady) {
        AppLog.log("TtsPlayer","handleSetPlayWhenReady: " + playWhenReady);

        long duration = 0;

        if (playWhenReady && E0() != null) {

            x_2 currentTrack = E0();

            if (currentTrack != null) {
                ttsWrapper.speak(currentTrack.q.n);
                updatePlaybackState(3, true);
            }
        } else {
            if (ttsWrapper.isSpeaking()) {

                duration = consumeElapsedSeconds();

                if (listener != null) {
                    listener.trackEvent(new StopEvent(duration, "user_ended"));
                }
            }

            // Marking ready here lets the next onStart begin a fresh session and timer.
            this.isMediaSet = true;
            ttsWrapper.stop();
            updatePlaybackState(4, false);
        }

        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture H2(l0_2 playbackParameters) {
        // Pitch comes from field n and rate from field m.
        ttsWrapper.setPitch(playbackParameters.n);
        ttsWrapper.setSpeechRate(playbackParameters.m);

        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture I2(d0_2 playlistMetadata) {

        // String.valueOf turns a null s into "null", so fromString is always called; only if it
        // yields null does the language fall back to s, or "en" when s is null.
        TalkVoice voice = TalkVoice.Companion.fromString(String.valueOf(playlistMetadata.s));

        if (voice != null) {
            ttsWrapper.setVoice(voice);
        } else {
            ttsWrapper.setLanguage((playlistMetadata.s == null) ?  "en" : playlistMetadata.s);
        }
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture O2() {
        // This only stops speech; the engine is shut down only in A2.
        ttsWrapper.stop();
        updatePlaybackState(1, false);
        return Futures.immediateVoidFuture();
    }

    @Override
    protected f_2 q2() {
        return this.playerState;
    }

    /**
     * Static helpers let the anonymous listener and its posted lambdas reach private members.
     */
    private static void handleContentEnd(TtsPlayer tts) {
        tts.advanceToNextItem();
    }

    private static void setReady(TtsPlayer tts, boolean b) {
        tts.isMediaSet = b;
    }

    private static void setStartTime(TtsPlayer tts, long l) {
        tts.startTimeMillis = l;
    }

    private static void updateStateWithFlag(TtsPlayer tts, int i, boolean b) {
        tts.updatePlaybackState(i, b);
    }

    private static long getElapsedSeconds(TtsPlayer tts) {
        return tts.consumeElapsedSeconds();
    }

    private static void handleErrorCode(TtsPlayer tts, int e) {
        tts.reportError(e);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

}
