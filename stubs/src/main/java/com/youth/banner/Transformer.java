// Stand-in for Banner 1.x's Transformer (com.youth.banner, not served by the registry): the page
// animations the banner can take; Default is the ViewPager's own slide.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {

    /**
     * Banner's Transformer offers many animations besides Default.
     */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {}
    }
}
