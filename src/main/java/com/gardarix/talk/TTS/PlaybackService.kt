package com.gardarix.talk.TTS

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.tts2.TtsWrapper
import com.gardarix.talk.TalkApp
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * The media session that reads a note aloud: a TtsPlayer over a TtsWrapper. TtsController connects
 * to it; its "tts_poll" broadcast is answered with "tts_init".
 */
class PlaybackService : MediaSessionService() {
    private var mediaSession: MediaSession? = null

    private val pollReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("tts_init"))
        }
    }

    /** The sentence items carry their text in their metadata: the player takes them as they come. */
    private val sentenceItems = object : MediaSession.Callback {
        override fun onAddMediaItems(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
            mediaItems: MutableList<MediaItem>
        ): ListenableFuture<MutableList<MediaItem>> = Futures.immediateFuture(mediaItems)
    }

    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSession.Builder(this, TtsPlayer(TtsWrapper(this, null), (application as TalkApp).analytics))
            .setCallback(sentenceItems)
            .build()
        LocalBroadcastManager.getInstance(this).registerReceiver(pollReceiver, IntentFilter("tts_poll"))
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pollReceiver)
        mediaSession?.run {
            player.release()
            release()
        }
        mediaSession = null
        super.onDestroy()
    }

    companion object {
        /** Speech, as the player reports it to the system. */
        fun getAudioAttributes(): AudioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
            .build()
    }
}
