// Stand-in for AssNineGridView's adapter (com.assionhonty.lib.assninegridview, not served by the
// registry): the images of one grid, the view each is shown in, and what a tap on one does
// (nothing unless a subclass says so).
package com.assionhonty.lib.assninegridview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public class AssNineGridViewAdapter {

    protected Context context;
    private final List<ImageInfo> imageInfo;

    public AssNineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    protected void onImageItemClick(Context context, AssNineGridView gridView, int index, List<ImageInfo> imageInfo) {}
}
