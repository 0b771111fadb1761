/*
 * Creates a system TextToSpeech engine on the application context and speaks text once
 * initialization succeeds. Text requested before that is kept in pending, only the latest one, and
 * spoken from onInit. stop clears pending and halts speech.
 */
package com.rentenex.vvdig.utils

import android.content.Context
import android.speech.tts.TextToSpeech

/**
 * 朗读文本（系统 TextToSpeech）；引擎未就绪时先记下文本，就绪后再读
 */
class TTSManager(context: Context) : TextToSpeech.OnInitListener {
    private var tts: TextToSpeech? = null
    private var ready = false
    private var pending: String? = null

    init {
        tts = TextToSpeech(context.applicationContext, this)
    }

    override fun onInit(status: Int) {
        ready = status == TextToSpeech.SUCCESS
        // If initialization fails, ready stays false, and later speak calls only overwrite
        // pending.
        if (ready && pending != null) {
            speak(pending)
            pending = null
        }
    }

    fun speak(text: String?) {
        if (text.isNullOrEmpty()) return
        if (!ready) {
            pending = text
            return
        }
        // QUEUE_FLUSH drops whatever is being spoken. Every utterance uses the same id, "tts".
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "tts")
    }

    fun stop() {
        pending = null
        tts?.stop()
    }
}
