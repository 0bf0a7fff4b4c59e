package app.tts2

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.widget.Toast
import app.tts.TalkVoice
import com.google.common.util.concurrent.o_2
import com.google.common.util.concurrent.r_2
import com.gardarix.talk.TTS.PlaybackService
import d3.d0_2
import d3.l0_2
import d3.m0_2
import d3.x_2
import f9.R
import g3.h0_2
import g3.kd
import k9.AppLog
import java.util.ArrayList

class TtsController(
    private val context: Context,
    private val callback: SpeechCallback,
) : BroadcastReceiver() {
    /** used for the low volume warning */
    private val audioManager: AudioManager
    private lateinit var mediaControllerFuture: o_2<h0_2>

    private val intentFilter: IntentFilter

    init {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Only "tts_init" is listened for, so onReceive sees no other action.
        intentFilter = IntentFilter().apply {
            addAction("tts_init")
        }
    }

    private fun warnIfVolumeLow() {
        // Warns at volume 0 or 1 on the music stream, not only when fully muted.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 1) {
            Toast.makeText(
                context,
                R.string.tts_volume_hint,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun getCurrentSessionInfo(): x_2? {
        return getMediaController()?.E0()
    }

    private fun getMediaController(): h0_2? {
        val controllerFuture = mediaControllerFuture
        // Returns null until the future has completed, or once it is cancelled, so get() never
        // blocks and every command below is a no-op meanwhile. Before connect() the lateinit field
        // throws instead.
        return if (controllerFuture.isCancelled || !controllerFuture.isDone) {
            null
        } else controllerFuture.get()
    }

    /**
     * let ui know of changes
     */
    private fun attachPlayerListener() {
        val controller = getMediaController() ?: return

        val listener:m0_2.d_2 = object : m0_2.d_2 {
                override fun n(mediaItem: x_2?, reason: Int) {
                    try {
                        val index = mediaItem?.let { MediaItemUtils.toMediaIndex(it) }

                        // The index is reported only while playing; item changes otherwise go
                        // unreported.
                        if (index != null && this@TtsController.isPlaying()) {
                            callback.onIndex(index)
                        }
                    } catch (_: Exception) {}
                }


                override fun w(state: Int) {
                    super.w(state)
                    AppLog.log("TtsController", state.toString())
                    // player states: 1 = idle, 2 = buffering, 3 = ready
                    if (state != 2) {
                        callback.onFlagsChanged(
                            playing = state == 3,
                            allDone = state == 1
                        )
                    }

                }
            }

        controller.g0(
            listener
        )

        b3.a_2.b(context).d(Intent("tts_poll"))
    }


    fun getSessionId(): Long? {
        var it = getMediaController()?.E0()?.m
        if (it != null && it.contains("-")) return -1
        it = getMediaController()?.E0()?.m

        return it?.split("-")?.get(0)?.toLong()
    }

    fun connect() {
        val sessionToken =
            kd(
                context, ComponentName(
                    context, PlaybackService::class.java
                )
            )
        val controllerFuture =
            h0_2.a_2(
                context, sessionToken
            ).b()
        // Assigned before the completion callback is registered, because attachPlayerListener
        // reads this field.
        mediaControllerFuture = controllerFuture
        controllerFuture.b(
            { attachPlayerListener() },
            r_2.a()
        )


        b3.a_2.b(context).c(this, intentFilter)
    }
    fun isPlaying(): Boolean {
        // False while the controller is not yet available.
        return getMediaController()?.J() ?: false
    }

    fun pause() {
        getMediaController()?.C()
    }

    fun seekToItem(index: Int) {
        warnIfVolumeLow()
        getMediaController()?.q(index, 0L)
    }

    fun enqueueSentences(
        sentences: ArrayList<*>,
        currentIndex: Long
    ) {

        // An empty list returns early and nothing is sent.
        if (sentences.isEmpty()) return

        val items = MediaItemUtils.buildMediaItems(sentences, currentIndex)

        getMediaController()?.U0(items)
    }

    fun release() {
        b3.a_2.b(context).e(this)

        // Must follow connect(): the lateinit future throws if read before it is set.
        h0_2.R0(mediaControllerFuture)
        AppLog.log("TtsController", "released")
    }



    fun play() {
        getMediaController()?.B()
    }


    fun prepare() {
        getMediaController()?.P()
    }


    override fun onReceive(context: Context, intent: Intent?) {
        AppLog.log("TtsController", "received local broadcast ${intent?.action}")
        // Kotlin's nullable equals returns false for a null intent or action instead of throwing.
        if (intent?.action.equals("tts_init")) {
            callback.onSpeakState(this.isPlaying(), this.getCurrentSessionInfo()?.let { MediaItemUtils.toMediaIndex(it) })
        }

    }

    fun setVoiceParams(slmi: Float, smi: Float) {
        getMediaController()?.n0(l0_2(slmi, smi))
    }

    fun setVoice(voice: TalkVoice) {
        getMediaController()?.N(d0_2.b_2().R(voice.toJson()).H())
    }

    fun stop() {
        getMediaController()?.stop()
    }

    companion object
}
