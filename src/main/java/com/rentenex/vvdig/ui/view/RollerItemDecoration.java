/*
 * Makes a vertical RecyclerView look like a rotating drum and highlights the item nearest the
 * middle. It adds no spacing; getItemOffsets serves only as a per-item hook. That hook maps the
 * adapter position into the real item range, then transforms the iv_image child according to the
 * item's distance from the parent's vertical center, projected onto a cylinder with a 350 dp
 * radius. The same pass colors tv_title blue near the center and white elsewhere, and it reports
 * the centered title to the Select listener.
 */
package com.rentenex.vvdig.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;

public class RollerItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    /**
     * Count of distinct items; adapter positions are reduced modulo this value, which fits an
     * adapter that repeats its data to form an endless wheel. It must be non-zero, or the modulo
     * throws ArithmeticException.
     */
    private int realItemCount;
    private int itemHeight; // 每个子项的高度（像素）
    /**
     * Radius of the imagined cylinder; ratios beyond it are clamped, so any item more than 350 dp
     * from the center gets the full 90-degree angle.
     */
    private int cylinderRadius; // 滚轮半径（像素）

    public RollerItemDecoration(Context context, int realItemCount) {
        this.context = context;
        this.realItemCount = realItemCount;
        this.itemHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                100, // 每个子项高度 dp
                context.getResources().getDisplayMetrics()
        );
        this.cylinderRadius = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                350, // 滚轮半径 dp
                context.getResources().getDisplayMetrics()
        );
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed or is not yet bound has no adapter position and is left
        // untouched.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        // For example, position 23 with 10 real items gives realPosition 3.
        int realPosition = position % realItemCount;


        // Both effects are recomputed every time offsets are requested for this view, and outRect
        // stays as the superclass left it, so spacing does not change.
        applyRollerEffect(view, parent, realPosition);
        updateTextViewColor(view, parent, realPosition);
    }

    /**
     * 应用滚轮视觉效果
     */
    private void applyRollerEffect(View view, RecyclerView parent, int position) {
        // 计算子项在父容器中的位置
        float itemCenterY = getViewCenterY(view);
        float parentCenterY = parent.getHeight() / 2f;
        // Signed distance in pixels, positive when the item sits below the middle. Dividing it by
        // the radius and clamping to [-1, 1] gives the angle: 175 dp below with a 350 dp radius
        // gives asin(0.5) ≈ 0.52 rad. At that angle the sideways offset is 350 dp * (1 - cos) ≈ 47
        // dp and the scale is cos ≈ 0.87, while at the center they are 0 and 1.
        float distanceFromCenter = (itemCenterY - parentCenterY);

        // 计算角度（弧度）
        float angle = (float) Math.asin(
                Math.max(-1, Math.min(1, distanceFromCenter / cylinderRadius))
        );
        System.out.println("---angle---//"+angle);

        // 计算 X 轴偏移（模拟圆柱侧面）
        float xOffset = (float) (cylinderRadius * (1 - Math.cos(angle)));
        System.out.println("---xOffset---//"+angle);

        // 计算缩放（模拟圆柱表面透视）
        float scale = (float) Math.cos(angle);

        // 应用变换
        applyImageViewRollerEffect(view, position, angle, xOffset, scale, distanceFromCenter);
    }

    /**
     * Turns the angle, sideways offset and cosine scale into fade, translation, tilt, scale and
     * elevation on the image, plus a vertical nudge on the title.
     */
    private void applyImageViewRollerEffect(
            View view, int position, float angle,
            float xOffset, float scale, float distanceFromCenter
    ) {
        // 应用变换到 ImageView
        ImageView imageView = view.findViewById(R.id.iv_image);
        TextView textView = view.findViewById(R.id.tv_title);
        if (imageView != null) {
            // 重置所有变换
            imageView.setTranslationZ(0);
            imageView.setTranslationX(0);
            imageView.setTranslationY(0);
            imageView.setRotationX(0);
            imageView.setScaleX(1f);
            imageView.setScaleY(1f);
            imageView.setAlpha(1f);

            // 1. 应用 Alpha 透明度（边缘渐淡效果）
            float alphaFactor = 1 - Math.min(1, Math.abs(angle) / 1.5f) * 0.6f; // 最多淡化60%
            imageView.setAlpha(alphaFactor);

            // 2. 应用 XY 平移（位置微调）
            imageView.setTranslationX(xOffset * 0.9f);
            imageView.setRotation(-(float) Math.toDegrees(angle) * 0.5f);
            // The scale here is 0.8 + 0.3 * cos, which is 1.1 at the center and 0.8 at the edge;
            // step 4 multiplies it again.
            imageView.setScaleX(scale * 0.3f + 0.8f);
            imageView.setScaleY(scale * 0.3f + 0.8f);
            // Elevation is set on the whole item, up to 100 px at the center, so middle items draw
            // above their neighbours.
            view.setTranslationZ(Math.abs(scale)*100);


            // 3. 随着中心/边缘移动的效果，加入位移抖动感
            float offsetShift = xOffset * 0.1f;
            // The total horizontal shift becomes the full xOffset (0.9 plus 0.1).
            imageView.setTranslationX(imageView.getTranslationX() + offsetShift);
            // The vertical shift mirrors the horizontal one, about 1.1 * xOffset: items below the
            // center move up and items above move down, pulling both sides toward the middle.
            if(distanceFromCenter>0){
                imageView.setTranslationY(-imageView.getTranslationX()-offsetShift);
            }else{
                imageView.setTranslationY(imageView.getTranslationX()+offsetShift);
            }

            if(textView != null){
                // The title shift is 5 px plus a tenth of the distance; for example, an item 200
                // px below the center moves its title 25 px up.
                float distance = 50 + Math.abs(distanceFromCenter);
                float value = distance *0.1f;
                // 中心上方的文本向上移，下方的向下移
                textView.setTranslationY(distanceFromCenter > 0 ? - value : value);
                textView.setScaleX(1f);
                textView.setScaleY(1f);
            }

            // 4. 综合缩放（适配中心缩放需求）
            float combinedScaleX = scale * 0.2f + 0.9f;
            float combinedScaleY = scale * 0.2f + 0.9f;
            // The final image scale is (0.8 + 0.3 * cos) * (0.9 + 0.2 * cos), which gives 1.1 *
            // 1.1 = 1.21 at the center and 0.8 * 0.9 = 0.72 at a 90-degree angle.
            imageView.setScaleX(imageView.getScaleX() * combinedScaleX);
            imageView.setScaleY(imageView.getScaleY() * combinedScaleY);

            // 5. 轻微的Y轴旋转以加强立体感
            imageView.setRotationY((float) Math.toDegrees(angle) * 0.1f);
        }
    }

    /**
     * Computed from layout position; getTop ignores translationY, so the transforms set above do
     * not feed back into the next distance.
     */
    private float getViewCenterY(View view) {
        return view.getTop() + view.getHeight() / 2f;
    }


    /**
     * Receives the centered title on every pass where an item lies inside the center band, so it
     * can fire repeatedly with the same title.
     */
    private Select select;
    public void setSelect(Select select){
        this.select = select;
    }
    public interface Select{
        void select(String title);
    }

    private void updateTextViewColor(View view, RecyclerView parent, int position) {
        TextView textView = view.findViewById(R.id.tv_title);
        if (textView != null) {
            // 计算可视中心点
            float parentCenterY = parent.getHeight() / 2f;

            // 获取子项的中心位置
            float itemCenterY = getViewCenterY(view);

            float distanceFromCenter = Math.abs(itemCenterY - parentCenterY);

            // 距离中心的相对距离（以父容器半高为单位，最大为1）
            float centerRange = parent.getHeight() / 2f;
            // The distance is measured in units of half the parent height: with a 1000 px parent,
            // any item whose center is within 50 px of the middle counts as selected.
            float adjustedDistance = Math.min(distanceFromCenter / centerRange, 1);

            // 如果在中心区域，改变文本颜色
            if (adjustedDistance < 0.1f) {
                textView.setTextColor(Color.BLUE);
                // The listener is called without a null check, so setSelect has to run before
                // items are laid out.
                select.select(textView.getText().toString());
            }else{
                textView.setTextColor(Color.WHITE);
            }
        }
    }


}
