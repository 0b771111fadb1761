/*
 * Callback contract for reacting to a tapped audio file entry.
 */
package com.rentenex.vvdig.interceptor

import com.rentenex.vvdig.model.AudioFile

interface OnFileItemClickListener {
    fun onItemClick(item: AudioFile)
}
