/*
 * Adapts a text-to-speech wrapper to the media3 Player interface so that a playlist can be read
 * aloud, with each item's spoken text taken from its metadata artist field. The player holds an
 * immutable SimpleBasePlayer.State. Every handler replaces that state and announces the change
 * with invalidateState, and getState hands it back. Play, seek, stop and set-media requests become
 * speak, stop and voice calls on the wrapper. The wrapper's progress listener posts onto the main
 * looper to mark readiness, move to the next item when one finishes, or end playback. Start, stop,
 * skip and error events go to the analytics sink when one is given.
 */
package com.gardarix.talk.TTS;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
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
    private final Analytics analytics;
    /**
     * Set true when a new playlist is loaded or playback ends or is paused; the next utterance
     * start clears it and records the start time and a StartEvent, so each listening session is
     * counted once.
     */
    private boolean isMediaSet;
    private SimpleBasePlayer.State playerState;
    /**
     * Wall-clock start of the current session in milliseconds; 0 means none recorded, and
     * consumeElapsedSeconds resets it to 0.
     */
    private long startTimeMillis;

    public TtsPlayer(TtsWrapper ttsWrapper, Analytics analytics) {
        // The base class runs on the main looper, so the engine callbacks below post their state
        // changes to it instead of changing state on the thread they arrive on. Only the commands
        // listed below are offered, so requests such as seeking within an item are not passed to
        // the handlers.
        super(Looper.getMainLooper());
        this.ttsWrapper = ttsWrapper;
        this.analytics = analytics;

        // Initialize the player state.
        this.playerState = new SimpleBasePlayer.State.Builder()
                .setAvailableCommands(new Player.Commands.Builder()
                        .addAll(Player.COMMAND_STOP, Player.COMMAND_PLAY_PAUSE, Player.COMMAND_SEEK_TO_MEDIA_ITEM, Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM, Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM, Player.COMMAND_GET_CURRENT_MEDIA_ITEM, Player.COMMAND_GET_METADATA, Player.COMMAND_CHANGE_MEDIA_ITEMS, Player.COMMAND_SET_PLAYLIST_METADATA, Player.COMMAND_SET_SPEED_AND_PITCH)
                        .build())
                .setPlayWhenReady(false, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
                .setAudioAttributes(PlaybackService.Companion.getAudioAttributes())
                .setCurrentMediaItemIndex(0)
                .build();

        ttsWrapper.setProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                // Each utterance start marks READY with play-when-ready true; only the first one
                // after media was set starts the timer and reports StartEvent.
                new android.os.Handler(Looper.getMainLooper()).post(() -> {
                    updateStateWithFlag(TtsPlayer.this, Player.STATE_READY, true);

                    if (isMediaSet) {
                        setMediaSet(TtsPlayer.this, false);
                        setStartTime(TtsPlayer.this, System.currentTimeMillis());

                        if (analytics != null) {
                            analytics.trackEvent(new StartEvent());
                        }
                    }
                });
            }

            @Override
            public void onDone(String utteranceId) {
                new android.os.Handler(Looper.getMainLooper()).post(() -> {
                    // When an item finishes and another follows, the next one is spoken at once.
                    // Only the last item ends playback, marks media as set for the next session
                    // and reports the elapsed seconds with reason "content_end".
                    if (TtsPlayer.this.hasNextMediaItem()) {
                        // a next track exists, so advance to it
                        TtsPlayer.handleContentEnd(TtsPlayer.this);
                    } else {
                        TtsPlayer.updateStateWithFlag(TtsPlayer.this, Player.STATE_ENDED, false);
                        TtsPlayer.setMediaSet(TtsPlayer.this, true);

                        long duration = getElapsedSeconds(TtsPlayer.this);

                        // end session if there is no next track
                        if (analytics != null) {
                            analytics.trackEvent(new StopEvent(duration, "content_end"));
                        }
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {
                // The single-argument overload is reported with code ERROR.
                handleErrorCode(TtsPlayer.this, TextToSpeech.ERROR);
            }

            @Override
            public void onError(String utteranceId, int errorCode) {
                handleErrorCode(TtsPlayer.this, errorCode);
            }
        });
    }

    private void reportError(int errorCode) {
        Log.i("TtsPlayer","onError");
        // Only the state change to ENDED is posted; the ErrorEvent is tracked right away on
        // whatever thread called this.
        new android.os.Handler(Looper.getMainLooper()).post(() -> updatePlaybackState(Player.STATE_ENDED, false));

        // end session when there is an error
        if (analytics != null) {
            analytics.trackEvent(new ErrorEvent(errorCode));
        }
    }

    private long consumeElapsedSeconds() {
        // Integer division truncates, so a start 12,500 ms ago yields 12. The start is cleared
        // after it is read, so a second call before a new start returns 0.
        if ((int) startTimeMillis == 0) {
            return 0;
        } else {
            long duration = (System.currentTimeMillis() - startTimeMillis) / 1000;
            startTimeMillis = 0;
            return duration;
        }
    }

    private void updatePlaybackState(int playbackState, boolean playWhenReady) {
        // The state is immutable, so each change builds a modified copy; invalidateState makes the
        // base class read getState again.
        this.playerState =
                playerState.buildUpon()
                        .setPlaybackState(playbackState)
                        .setPlayWhenReady(playWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
                        .build();

        invalidateState();
    }

    private void seekToItem(int index) {
        // The index must be a valid playlist position. The item's artist text is spoken at once,
        // and the state then shows that index as READY and playing.
        MediaItem currentItem = getMediaItemAt(index);

        // Notify the ttsWrapper of the new track
        CharSequence sentenceText = currentItem.mediaMetadata.artist;
        ttsWrapper.speak(sentenceText);

        // Update the state to reflect the new media item
        this.playerState =
                playerState
                        .buildUpon()
                        .setCurrentMediaItemIndex(index)
                        .setPlaybackState(Player.STATE_READY)
                        .setPlayWhenReady(true, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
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
        // A stop event with reason "player_released" is sent only if speech is in progress at
        // release, reporting the seconds since the last recorded start.
        if (ttsWrapper.isSpeaking()) {

            long elapsedSeconds = consumeElapsedSeconds();

            if (analytics != null) {
                analytics.trackEvent(new StopEvent(elapsedSeconds,"player_released"));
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

        // The seek happens for every seekCommand; other commands log no event.
        seekToItem(mediaItemIndex);

        switch (seekCommand) {
            case Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM:
                if (analytics != null) {
                    analytics.trackEvent(new PreviousEvent());
                }
                break;
            case Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM:
                if (analytics != null) {
                    analytics.trackEvent(new NextEvent());
                }
                break;
        }

        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture handleSetMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {


        AppLog.log("TtsPlayer","handleSetMediaItems");
        // For a List, collectionSizeOrDefault returns its size, so the new list is sized to hold
        // every item without growing.
        List<SimpleBasePlayer.MediaItemData> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mediaItems, 10));
        for (MediaItem mediaItem : mediaItems) {
            // Each MediaItem is wrapped with mediaItem.mediaId and the item itself.
            SimpleBasePlayer.MediaItemData item = new SimpleBasePlayer.MediaItemData.Builder(mediaItem.mediaId)
                    .setMediaItem(mediaItem)
                    .build();
            items.add(item);
        }

        // The new playlist replaces the old one in state IDLE; nothing is spoken until play is
        // requested, and startPositionMs is not used.
        this.playerState =
                playerState.buildUpon()
                        .setCurrentMediaItemIndex(startIndex)
                        .setPlaybackState(Player.STATE_IDLE)
                        .setPlaylist(items)
                        .build();

        invalidateState();

        AppLog.log("TtsPlayer","media items successfully set");
        // Marks the next utterance start as the start of a new session for timing and StartEvent.
        this.isMediaSet = true;

        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture handleSetPlayWhenReady(boolean playWhenReady) {
        AppLog.log("TtsPlayer","handleSetPlayWhenReady: " + playWhenReady);

        long duration = 0;

        // Only a play request with a current item speaks; a pause, or a play request with an empty
        // playlist, takes the stop branch and ends playback. There is no resume point: a later
        // play speaks the current item's text again from the beginning.
        if (playWhenReady && getCurrentMediaItem() != null) {

            MediaItem currentTrack = getCurrentMediaItem();

            if (currentTrack != null) {
                ttsWrapper.speak(currentTrack.mediaMetadata.artist);
                updatePlaybackState(Player.STATE_READY, true);
            }
        } else {
            // The "user_ended" stop event is sent only if speech was still running when playback
            // was stopped.
            if (ttsWrapper.isSpeaking()) {

                duration = consumeElapsedSeconds();

                if (analytics != null) {
                    analytics.trackEvent(new StopEvent(duration, "user_ended"));
                }
            }

            this.isMediaSet = true;
            ttsWrapper.stop();
            updatePlaybackState(Player.STATE_ENDED, false);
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
        updatePlaybackState(Player.STATE_IDLE, false);
        return Futures.immediateVoidFuture();
    }

    @Override
    protected State getState() {
        // Returns the last state built by a handler or listener; the base class reads it after
        // each invalidateState.
        return this.playerState;
    }

    /**
     * These static helpers let the anonymous listener reach private members; each one only
     * forwards to the matching instance member.
     */
    private static void handleContentEnd(TtsPlayer tts) {
        tts.advanceToNextItem();
    }

    private static void setMediaSet(TtsPlayer tts, boolean mediaSet) {
        tts.isMediaSet = mediaSet;
    }

    private static void setStartTime(TtsPlayer tts, long startMillis) {
        tts.startTimeMillis = startMillis;
    }

    private static void updateStateWithFlag(TtsPlayer tts, int playbackState, boolean playWhenReady) {
        tts.updatePlaybackState(playbackState, playWhenReady);
    }

    private static long getElapsedSeconds(TtsPlayer tts) {
        return tts.consumeElapsedSeconds();
    }

    private static void handleErrorCode(TtsPlayer tts, int errorCode) {
        tts.reportError(errorCode);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

}
