/*
 * Wraps a raw PCM file in a 44-byte WAV header so it can be played as a standard WAV file. The
 * whole PCM file is read into memory, the header fields are computed from its length and the given
 * format, and the header and samples are then written to the output path in that order, replacing
 * any existing file.
 */
package com.rentenex.vvdig.utils

import java.io.File
import java.io.IOException

object PcmToWavUtil {

    /**
     * 将PCM音频文件转换为WAV格式
     *
     * @param pcmPath PCM文件路径
     * @param wavPath WAV文件输出路径
     * @param sampleRate 采样率
     * @param channels 声道数 (1=单声道, 2=立体声)
     * @param bitDepth 位深度
     * @throws IOException 文件处理异常
     */
    @Throws(IOException::class)
    fun convertPcmToWav(
        pcmPath: String?,
        wavPath: String,
        sampleRate: Int,
        channels: Int,
        bitDepth: Int
    ) {
        // A null input path returns silently, without creating or touching the output file.
        if (pcmPath == null) {
            return
        }

        val pcmFile = File(pcmPath)
        val wavFile = File(wavPath)

        // 读取PCM数据
        val pcmData = pcmFile.inputStream().use { it.readBytes() }

        // 计算WAV头信息
        val totalAudioLen = pcmData.size
        // The RIFF size counts everything after its own 8-byte id and size field, which is the
        // 44-byte header minus 8 plus the audio; 1000 PCM bytes give 1036.
        val totalDataLen = totalAudioLen + 36
        // Bytes of audio per second: 16000 Hz mono 16-bit gives 16000 * 1 * 16 / 8 = 32000. Each
        // multi-byte field below is written little-endian, lowest byte first.
        val byteRate = sampleRate * channels * bitDepth / 8

        // 构建WAV头 (44字节)
        val wavHeader = byteArrayOf(
            // RIFF块
            0x52, 0x49, 0x46, 0x46, // "RIFF"
            (totalDataLen and 0xff).toByte(), ((totalDataLen shr 8) and 0xff).toByte(),
            ((totalDataLen shr 16) and 0xff).toByte(), ((totalDataLen shr 24) and 0xff).toByte(),
            0x57, 0x41, 0x56, 0x45, // "WAVE"

            // fmt块
            0x66, 0x6d, 0x74, 0x20, // "fmt "
            0x10, 0x00, 0x00, 0x00, // 块大小(16)
            0x01, 0x00, // 音频格式(PCM=1)
            channels.toByte(), 0x00, // 声道数
            (sampleRate and 0xff).toByte(), ((sampleRate shr 8) and 0xff).toByte(),
            ((sampleRate shr 16) and 0xff).toByte(), ((sampleRate shr 24) and 0xff).toByte(),
            (byteRate and 0xff).toByte(), ((byteRate shr 8) and 0xff).toByte(),
            ((byteRate shr 16) and 0xff).toByte(), ((byteRate shr 24) and 0xff).toByte(),
            (channels * bitDepth / 8).toByte(), 0x00, // 块对齐
            bitDepth.toByte(), 0x00, // 位深度

            // data块
            0x64, 0x61, 0x74, 0x61, // "data"
            (totalAudioLen and 0xff).toByte(), ((totalAudioLen shr 8) and 0xff).toByte(),
            ((totalAudioLen shr 16) and 0xff).toByte(), ((totalAudioLen shr 24) and 0xff).toByte()
        )

        // 写入文件
        wavFile.outputStream().use {
            it.write(wavHeader)
            it.write(pcmData)
        }
    }
}
