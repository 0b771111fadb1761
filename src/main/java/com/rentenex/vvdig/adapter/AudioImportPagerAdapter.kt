/*
 * Supplies the two pages of the audio-import pager, the local-file page and the chat-app page. A
 * tab title matches each page by index, and only the local-file page receives the type string.
 */
package com.rentenex.vvdig.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rentenex.vvdig.ui.fragment.audio_text.LocalFileFragment
import com.rentenex.vvdig.ui.fragment.audio_text.WechatQQFragment

/**
 * 选择导入音频：本地文件、微信/QQ 两页，type 交给本地文件页
 */
class AudioImportPagerAdapter(fragmentActivity: FragmentActivity, type: String) : FragmentStateAdapter(fragmentActivity) {
    /**
     * Both fragments are built once, when the adapter is built, and createFragment returns the
     * same instance for each position.
     */
    private val fragments = listOf(LocalFileFragment(type), WechatQQFragment())

    private val titles = listOf("本地文件", "微信/QQ")

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * Position must be 0 or 1. Any other value throws from the list lookup.
     */
    fun getTitle(position: Int): String = titles[position]
}
