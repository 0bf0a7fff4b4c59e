package com.gardarix.talk.TTS;

import android.os.Looper;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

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

import app.log.AppLog;

import kotlin.collections.CollectionsKt;

/** A player that reads media items aloud through a {@link TtsWrapper}. */
public final class TtsPlayer extends SimpleBasePlayer {
    
    private final TtsWrapper ttsWrapper;
    private final Analytics listener;
    /**
     * True after media is set, after a user stop, or when the last item finishes. onStart clears
     * it, so StartEvent and the timer start fire once per session, not once per utterance.
     */
    private boolean isMediaSet;
    private SimpleBasePlayer.State playerState;
    /**
     * Wall-clock start in milliseconds; 0 means no session timing is running.
     */
    private long startTimeMillis;

    public TtsPlayer(TtsWrapper ttsWrapper, Analytics listener) {
        super(Looper.getMainLooper());
        this.ttsWrapper = ttsWrapper;
        this.listener = listener;

        // Initialize the player state.
        this.playerState = new SimpleBasePlayer.State.Builder()
                .setAvailableCommands(new Player.Commands.Builder()
                        .addAll(3, 1, 10, 6, 8, 16, 18, 20, 19, 13)
                        .build())
                .setPlayWhenReady(false,1)
                .setAudioAttributes(PlaybackService.Companion.getAudioAttributes())
                .setCurrentMediaItemIndex(0)
                .build();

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
                    if (TtsPlayer.this.hasNextMediaItem()) {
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
                playerState.buildUpon()
                        .setPlaybackState(playbackState)
                        .setPlayWhenReady(playWhenReady,1)
                        .build();

        invalidateState();
    }

    private void seekToItem(int index) {
        MediaItem currentItem = getMediaItemAt(index);

        // Notify the ttsWrapper of the new track
        CharSequence uri = currentItem.mediaMetadata.artist;
        // Speaking starts before the state records the new index.
        ttsWrapper.speak(uri);

        // Update the state to reflect the new media item
        this.playerState =
                playerState
                        .buildUpon()
                        .setCurrentMediaItemIndex(index)
                        .setPlaybackState(3)
                        .setPlayWhenReady(true, 1)
                        .build();

        invalidateState();
    }

    private void advanceToNextItem() {
        int currentIndex = getCurrentMediaItemIndex();

        // The index moves by exactly one, and only when hasNextMediaItem() is true; otherwise nothing happens.
        if (hasNextMediaItem()) {
            currentIndex++;

            seekToItem(currentIndex);
        }
    }

    @Override
    protected ListenableFuture handleRelease() {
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
    protected ListenableFuture handleSeek(int mediaItemIndex, long positionMs, int seekCommand) {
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
    protected ListenableFuture handleSetMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {


        AppLog.log("TtsPlayer","handleSetMediaItems");
        List<SimpleBasePlayer.MediaItemData> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mediaItems, 10));
        for (MediaItem mediaItem : mediaItems) {
            // Each MediaItem is wrapped with mediaItem.mediaId and the item itself.
            SimpleBasePlayer.MediaItemData item = new SimpleBasePlayer.MediaItemData.Builder(mediaItem.mediaId)
                    .setMediaItem(mediaItem)
                    .build();
            items.add(item);
        }

        this.playerState =
                playerState.buildUpon()
                        .setCurrentMediaItemIndex(startIndex)
                        .setPlaybackState(1)
                        .setPlaylist(items)
                        .build();

        invalidateState();

        AppLog.log("TtsPlayer","media items successfully set");
        // The next onStart will open a new session and log StartEvent.
        this.isMediaSet = true;

        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture handleSetPlayWhenReady(boolean playWhenReady) {
        AppLog.log("TtsPlayer","handleSetPlayWhenReady: " + playWhenReady);

        long duration = 0;

        if (playWhenReady && getCurrentMediaItem() != null) {

            MediaItem currentTrack = getCurrentMediaItem();

            if (currentTrack != null) {
                ttsWrapper.speak(currentTrack.mediaMetadata.artist);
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
    protected ListenableFuture handleSetPlaybackParameters(PlaybackParameters playbackParameters) {
        // Pitch comes from field pitch and rate from field speed.
        ttsWrapper.setPitch(playbackParameters.pitch);
        ttsWrapper.setSpeechRate(playbackParameters.speed);

        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture handleSetPlaylistMetadata(MediaMetadata playlistMetadata) {

        // String.valueOf turns a null description into "null", so fromJson is always called; only if it
        // yields null does the language fall back to description, or "en" when description is null.
        TalkVoice voice = TalkVoice.Companion.fromJson(String.valueOf(playlistMetadata.description));

        if (voice != null) {
            ttsWrapper.applyVoiceSettings(voice);
        } else {
            ttsWrapper.setLanguage((playlistMetadata.description == null) ?  "en" : playlistMetadata.description);
        }
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture handleStop() {
        // This only stops speech; the engine is shut down only in handleRelease.
        ttsWrapper.stop();
        updatePlaybackState(1, false);
        return Futures.immediateVoidFuture();
    }

    @Override
    protected State getState() {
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
