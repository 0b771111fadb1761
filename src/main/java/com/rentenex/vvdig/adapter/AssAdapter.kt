/*
 * Opens the image result screen when a picture in a nine-image grid is tapped. The tapped index
 * and the large URL of every picture are passed along, so browsing starts at the picture that was
 * tapped.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.content.Intent
import com.assionhonty.lib.assninegridview.AssNineGridView
import com.assionhonty.lib.assninegridview.AssNineGridViewAdapter
import com.assionhonty.lib.assninegridview.ImageInfo
import com.rentenex.vvdig.ui.activity.yuansheng.ImagineResultActivity

/**
 * 九宫格图片适配器：点击某张图片进入结果页，从这张开始浏览
 */
class AssAdapter(context: Context, imageInfo: List<ImageInfo>) : AssNineGridViewAdapter(context, imageInfo) {

    override fun onImageItemClick(context: Context, gridView: AssNineGridView, index: Int, imageInfo: List<ImageInfo>) {
        val intent = Intent(context, ImagineResultActivity::class.java)
        intent.putExtra("type", 1)
        intent.putExtra("index", index)
        // Takes bigImageUrl from each item in list order, so the index picks the same picture. For
        // example, tapping the third of five images sends index 2 and five URLs.
        intent.putStringArrayListExtra("images", imageInfo.mapTo(ArrayList()) { it.bigImageUrl })
        context.startActivity(intent)
    }
}
