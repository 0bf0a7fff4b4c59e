/*
 * Drives a media3 MediaController bound to PlaybackService so that sentences play as media items,
 * and reports playback changes to a SpeechCallback. connect must run first: it builds the
 * controller asynchronously and stores the future that every other method reads. When the future
 * completes, connect attaches a Player listener, and it registers this receiver for the local
 * "tts_init" broadcast. Until the future is done, getMediaController returns null, so commands are
 * silently skipped. release unregisters the receiver and releases the controller future.
 */
package app.tts2

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.widget.Toast
import app.tts.TalkVoice
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.gardarix.talk.TTS.PlaybackService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.gardarix.talk.R
import app.log.AppLog
import java.util.ArrayList

class TtsController(
    private val context: Context,
    private val callback: SpeechCallback,
) : BroadcastReceiver() {
    /** used for the low volume warning */
    private val audioManager: AudioManager
    /**
     * Assigned only in connect and read by every controller call.
     */
    private lateinit var mediaControllerFuture: ListenableFuture<MediaController>

    private val intentFilter: IntentFilter

    init {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        intentFilter = IntentFilter().apply {
            addAction("tts_init")
        }
    }

    private fun warnIfVolumeLow() {
        // A music-stream volume of 0 or 1 shows the hint toast.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 1) {
            Toast.makeText(
                context,
                R.string.tts_volume_hint,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun getCurrentMediaItem(): MediaItem? {
        return getMediaController()?.currentMediaItem
    }

    private fun getMediaController(): MediaController? {
        val controllerFuture = mediaControllerFuture
        // Returns null rather than blocking while the connection is pending or cancelled; get() on
        // a done future returns at once, or throws if the build failed.
        return if (controllerFuture.isCancelled || !controllerFuture.isDone) {
            null
        } else controllerFuture.get()
    }

    /**
     * let ui know of changes
     */
    private fun attachPlayerListener() {
        val controller = getMediaController() ?: return

        val listener:Player.Listener = object : Player.Listener {
                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    try {
                        // Any exception while converting the item to an index is swallowed, so
                        // that transition is ignored.
                        val index = mediaItem?.let { MediaItemUtils.toMediaIndex(it) }

                        // An index is reported only while playing, so transitions while paused or
                        // stopped are not forwarded.
                        if (index != null && this@TtsController.isPlaying()) {
                            callback.onIndex(index)
                        }
                    } catch (_: Exception) {}
                }


                override fun onPlaybackStateChanged(state: Int) {
                    super.onPlaybackStateChanged(state)
                    AppLog.log("TtsController", state.toString())
                    // player states: 1 = idle, 2 = buffering, 3 = ready
                    if (state != Player.STATE_BUFFERING) {
                        // Buffering is skipped so the flags keep their last value; ready gives
                        // (true, false), idle gives (false, true), and ended gives (false, false).
                        callback.onFlagsChanged(
                            state == Player.STATE_READY,
                            state == Player.STATE_IDLE
                        )
                    }

                }
            }

        controller.addListener(
            listener
        )

        // "tts_poll" is broadcast only after the listener is in place.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("tts_poll"))
    }


    fun getSessionId(): Long? {
        var mediaId = getMediaController()?.currentMediaItem?.mediaId
        // An id without a dash yields -1, and no current item yields null; for "42-7" the result
        // is 42, and toLong throws if the text before the first dash is not a number.
        if (mediaId != null && !mediaId.contains("-")) return -1
        mediaId = getMediaController()?.currentMediaItem?.mediaId

        return mediaId?.split("-")?.get(0)?.toLong()
    }

    fun connect() {
        val sessionToken =
            SessionToken(
                context, ComponentName(
                    context, PlaybackService::class.java
                )
            )
        val controllerFuture =
            MediaController.Builder(
                context, sessionToken
            ).buildAsync()
        mediaControllerFuture = controllerFuture
        // directExecutor runs the listener on whichever thread completes the future.
        controllerFuture.addListener(
            { attachPlayerListener() },
            MoreExecutors.directExecutor()
        )


        // With LocalBroadcastManager only in-process broadcasts arrive, and release must
        // unregister this receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter)
    }
    fun isPlaying(): Boolean {
        return getMediaController()?.isPlaying ?: false
    }

    fun pause() {
        getMediaController()?.pause()
    }

    fun seekToItem(index: Int) {
        // Every seek checks the volume first and starts the chosen item at position 0.
        warnIfVolumeLow()
        getMediaController()?.seekTo(index, 0L)
    }

    fun enqueueSentences(
        sentences: ArrayList<*>,
        baseMediaId: Long
    ) {

        // Empty input returns early, so the current playlist is kept rather than cleared.
        if (sentences.isEmpty()) return

        val items = MediaItemUtils.buildMediaItems(sentences, baseMediaId)

        // setMediaItems replaces the whole playlist and resets the position to its first item.
        getMediaController()?.setMediaItems(items)
    }

    fun release() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)

        // releaseFuture also cancels a connection that is still pending.
        MediaController.releaseFuture(mediaControllerFuture)
        AppLog.log("TtsController", "released")
    }



    fun play() {
        getMediaController()?.play()
    }


    fun prepare() {
        getMediaController()?.prepare()
    }


    override fun onReceive(context: Context, intent: Intent?) {
        AppLog.log("TtsController", "received local broadcast ${intent?.action}")
        // For a null intent this comparison is false, so only "tts_init" triggers a report.
        if (intent?.action.equals("tts_init")) {
            // The index is null when there is no controller or no current item.
            callback.onSpeakState(this.isPlaying(), this.getCurrentMediaItem()?.let { MediaItemUtils.toMediaIndex(it) })
        }

    }

    fun setVoiceParams(speed: Float, pitch: Float) {
        // PlaybackParameters requires a positive speed and pitch.
        getMediaController()?.setPlaybackParameters(PlaybackParameters(speed, pitch))
    }

    fun setVoice(voice: TalkVoice) {
        // The voice travels as JSON in the playlist metadata description, replacing any earlier
        // playlist metadata.
        getMediaController()?.setPlaylistMetadata(MediaMetadata.Builder().setDescription(voice.toJson()).build())
    }

    /**
     * stop keeps the playlist but moves the player to idle, so prepare is needed before playing
     * again.
     */
    fun stop() {
        getMediaController()?.stop()
    }

    companion object
}
