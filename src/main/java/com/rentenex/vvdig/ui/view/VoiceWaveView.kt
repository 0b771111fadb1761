/*
 * A voice level indicator draws a centred row of rounded bars from recent volume values.
 * updateAmplitude clamps each value, puts it at the front of a list capped at 150 and restarts a
 * short animator whose frames call invalidate. onDraw draws small dots while the list is empty,
 * and otherwise one bar per slot from the newest values, with the newest at the left. XML
 * attributes, when given, replace the defaults once at construction.
 */
package com.rentenex.vvdig.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.rentenex.vvdig.R

class VoiceWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    
    // 波纹画笔
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF4081") // 默认颜色
        style = Paint.Style.FILL
    }
    
    // 波纹数据点
    private val amplitudeList = mutableListOf<Float>()
    
    // 最大显示的波纹数量
    private val maxAmplitudeCount = 150
    
    // 波纹高度
    private var amplitude = 0f
    
    // 目标波纹高度
    private var targetAmplitude = 0f
    
    // 动画
    private val amplitudeAnimator = ValueAnimator()
    
    // 当前动画值，用于保存动画状态
    private var currentAnimationValue = 0f
    
    // 波纹颜色
    private var waveColor = Color.parseColor("#FF4081")
    
    // 波纹数量
    private var waveCount = 20
    
    // 波纹宽度
    private var waveWidth = 10f
    
    // 波纹间距
    private var waveGap = 5f
    
    // 波纹最小高度
    private var minWaveHeight = 5f
    
    // 波纹最大高度
    private var maxWaveHeight = 100f
    
    init {
        setupAttributes(attrs)
        setupAnimator()
    }
    
    private fun setupAttributes(attrs: AttributeSet?) {
        // A view built in code has no attrs and keeps the defaults. The paint colour is still set
        // below.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.VoiceWaveView, 0, 0)
            waveColor = typedArray.getColor(R.styleable.VoiceWaveView_waveColor, waveColor)
            waveCount = typedArray.getInt(R.styleable.VoiceWaveView_waveCount, waveCount)
            // getDimension returns pixels converted from the XML unit. The defaults 10, 5, 5 and
            // 100 are raw pixels.
            waveWidth = typedArray.getDimension(R.styleable.VoiceWaveView_waveWidth, waveWidth)
            waveGap = typedArray.getDimension(R.styleable.VoiceWaveView_waveGap, waveGap)
            minWaveHeight = typedArray.getDimension(R.styleable.VoiceWaveView_minWaveHeight, minWaveHeight)
            maxWaveHeight = typedArray.getDimension(R.styleable.VoiceWaveView_maxWaveHeight, maxWaveHeight)
            typedArray.recycle()
        }
        wavePaint.color = waveColor
    }
    
    private fun setupAnimator() {
        amplitudeAnimator.apply {
            // 100 ms, so one animation normally ends before the next volume update.
            duration = 100 // 动画时长
            interpolator = AccelerateDecelerateInterpolator()
            // onDraw reads only amplitudeList, so these frames serve to trigger redraws. The value
            // is also kept so the next animation can start from it.
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                amplitude = value
                currentAnimationValue = value
                invalidate()
            }
        }
    }
    
    /**
     * 更新音量数据并添加到波形中
     */
    fun updateAmplitude(amplitude: Float) {
        // 确保音量在0-1之间
        val normalizedVolume = amplitude.coerceIn(0f, 1f)
        // Example: 1.4 becomes 1 and -0.2 becomes 0.
        targetAmplitude = normalizedVolume
        
        // 添加到波纹数据中
        amplitudeList.add(0, normalizedVolume)
        
        // 保持列表在最大限制内
        if (amplitudeList.size > maxAmplitudeCount) {
            // The oldest value sits at the end and is dropped, keeping at most 150.
            amplitudeList.removeAt(amplitudeList.size - 1)
        }
        
        // 从当前动画值开始执行新的动画
        amplitudeAnimator.cancel()
        // Starting from the last frame's value means a cancelled animation continues from where it
        // stopped.
        amplitudeAnimator.setFloatValues(currentAnimationValue, targetAmplitude)
        amplitudeAnimator.start()
    }
    
    /**
     * 重置波形
     */
    fun reset() {
        // currentAnimationValue is kept, so the next update animates from the last value and not
        // from zero.
        amplitudeList.clear()
        amplitude = 0f
        targetAmplitude = 0f
        invalidate()
    }
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        if (amplitudeList.isEmpty()) {
            // 如果没有数据，绘制一排静止的小圆点
            drawSilentState(canvas)
            return
        }
        
        drawWaves(canvas)
    }
    
    /**
     * Dots of a quarter of the bar width sit at the same centres the bars would use.
     */
    private fun drawSilentState(canvas: Canvas) {
        val centerY = height / 2f
        // Example with defaults: 20 slots × (10 + 5) − 5 = 295 px of row. In a 395 px wide view
        // the row starts at 50. In a narrower view it starts below zero and is clipped on both
        // sides.
        val waveStartX = (width - (waveCount * (waveWidth + waveGap) - waveGap)) / 2
        
        // 绘制静止状态下的小点
        val dotRadius = waveWidth / 4
        for (i in 0 until waveCount) {
            canvas.drawCircle(
                waveStartX + i * (waveWidth + waveGap) + waveWidth / 2,
                centerY,
                dotRadius,
                wavePaint
            )
        }
    }
    
    private fun drawWaves(canvas: Canvas) {
        val centerY = height / 2f
        
        // 计算波纹总宽度，使其居中显示
        val waveStartX = (width - (waveCount * (waveWidth + waveGap) - waveGap)) / 2

        
        // 只使用可用的数据点，不足时补0
        val visibleWaveform = if (amplitudeList.size < waveCount) {
            // Missing slots to the right are padded with 0, and these draw at minWaveHeight.
            amplitudeList.toMutableList().apply {
                while (size < waveCount) add(0f)
            }
        } else {
            // The first waveCount entries are the newest.
            amplitudeList.take(waveCount)
        }
        
        for (i in visibleWaveform.indices) {
            // Height = minWaveHeight + volume × (maxWaveHeight − minWaveHeight). With the
            // defaults, volume 0.5 gives 5 + 0.5 × 95 = 52.5 px, centred on the middle line.
            val amplitude = visibleWaveform[i]
            
            // 计算波纹高度，根据音量大小
            val amplitudeHeight = minWaveHeight + amplitude * (maxWaveHeight - minWaveHeight)
            
            // 计算绘制位置
            val left = waveStartX + i * (waveWidth + waveGap)
            
            // 绘制圆角矩形
            val rectF = RectF(left, centerY - amplitudeHeight / 2, left + waveWidth, centerY + amplitudeHeight / 2)
            // Corner radius of half the bar width gives rounded ends.
            canvas.drawRoundRect(rectF, waveWidth / 2, waveWidth / 2, wavePaint)
        }
    }
    
    /**
     * 设置波形颜色
     */
    fun setWaveColor(color: Int) {
        // Only the paint is changed; the waveColor field keeps its earlier value.
        wavePaint.color = color
        invalidate()
    }
    
    /**
     * 设置波形数量
     */
    fun setWaveCount(count: Int) {
        waveCount = count
        // The list is cleared, so the next draw shows the dots until new volume values arrive.
        amplitudeList.clear()
        invalidate()
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops the update listener from calling invalidate after the view leaves the
        // window.
        amplitudeAnimator.cancel()
    }
    
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches are never consumed by this view.
        return false
    }
}
