/*
 * Draws a horizontal line that a ValueAnimator moves over the view's height, with a gradient band
 * trailing it over the area already covered. startScan builds the animator. Its update listener
 * writes the 0 to 1 progress into scanLinePosition and invalidates. onDraw turns that progress
 * into a y position, stores it in scannedAreaHeight, and draws the band and then the line. The
 * band's shader is built in updateScannedAreaGradient and shifted to the line with a local matrix
 * while drawing. isScanning blocks a second startScan and gates the line drawing, and the cancel
 * and end listeners and stopScan clear it.
 */
package com.rentenex.vvdig.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.rentenex.vvdig.R

/**
 * 功能描述:激光扫描效果视图
 *
 * 1. 显示纵向移动的激光横线，速度可控
 * 2. 已扫描区域显示渐变效果
 * 3. 支持三种扫描方式：从上到下、从下到上、持续循环
 * 4. 提供扫描状态回调
 */
class ScanLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 扫描线画笔
    private val scanLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    // 已扫描区域渐变画笔
    private val scannedAreaPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    // 扫描线颜色
    private var scanLineColor = Color.parseColor("#007dff")

    // 扫描线高度
    private var scanLineHeight = getDp(3)

    // 扫描区域渐变高度
    private var gradientAreaHeight = getDp(200)

    // 当前扫描进度 (0.0-1.0)
    private var scanLinePosition = 0f

    // 已扫描区域高度
    private var scannedAreaHeight = 0f

    // 扫描动画
    private var scanAnimator: ValueAnimator? = null

    // 扫描持续时间(毫秒)
    private var scanDuration = 3000L

    // 是否正在扫描
    private var isScanning = false


    // 是否显示已扫描区域渐变
    private var showScannedAreaGradient = true

    // 扫描线透明度效果
    private var fadeEffect = true

    // 扫描线透明度最大值
    private var scanLineAlpha = 200

    // 扫描方向
    private val DIRECTION_DOWN = true // 从上到下
    /**
     * true scans top to bottom and false bottom to top; every direction check compares against
     * DIRECTION_DOWN, and the layout attribute and setScanDirection use the same meaning.
     */
    private var scanDirection = DIRECTION_DOWN

    // 是否循环扫描
    private var loopScan = true

    // 已扫描区域渐变对象
    private var scannedAreaGradient: LinearGradient? = null

    // 回调监听
    private var onScanListener: OnScanListener? = null

    /**
     * 扫描监听器接口
     */
    interface OnScanListener {
        /**
         * 扫描开始
         */
        fun onScanStart()

        /**
         * 扫描进度
         * @param progress 当前进度(0.0-1.0)
         */
        fun onScanProgress(progress: Float)

        /**
         * 扫描完成(仅在非循环模式下)
         */
        fun onScanComplete()

        /**
         * 扫描循环一次
         */
        fun onScanLoop()
    }

    /**
     * 设置扫描监听器
     */
    fun setOnScanListener(listener: OnScanListener) {
        // Only one listener is held; each call replaces the previous one.
        this.onScanListener = listener
    }

    /**
     * Runs after the field initializers, so attribute values overwrite the getDp and color
     * defaults before setupPaint copies them into the line paint.
     */
    init {
        // 初始化配置
        initAttributes(attrs)

        // 设置画笔
        setupPaint()
    }

    /**
     * 加载自定义属性
     */
    private fun initAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it, R.styleable.ScanLineView, 0, 0
            )

            try {
                scanLineColor = typedArray.getColor(
                    R.styleable.ScanLineView_lineColor, Color.parseColor("#007dff")
                )
                scanLineHeight = typedArray.getDimension(
                    R.styleable.ScanLineView_lineHeight, getDp(3)
                )
                scanDuration = typedArray.getInteger(
                    R.styleable.ScanLineView_duration, 3000
                ).toLong()
                showScannedAreaGradient = typedArray.getBoolean(
                    R.styleable.ScanLineView_showAreaGradient, true
                )
                fadeEffect = typedArray.getBoolean(
                    R.styleable.ScanLineView_fadeEffect, true
                )
                // Boolean attribute with the same meaning as scanDirection: true for top to
                // bottom.
                scanDirection = typedArray.getBoolean(R.styleable.ScanLineView_direction, true)
                loopScan = typedArray.getBoolean(R.styleable.ScanLineView_loop, true)
                scanLineAlpha = typedArray.getInteger(R.styleable.ScanLineView_lineAlpha, 200)
                gradientAreaHeight = typedArray.getDimension(
                    R.styleable.ScanLineView_gradientHeight, getDp(200)
                )
            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * 设置画笔属性
     */
    private fun setupPaint() {
        // 扫描线画笔
        scanLinePaint.color = scanLineColor
        // Set after the color because assigning a color also replaces the paint's alpha with the
        // color's own alpha channel.
        scanLinePaint.alpha = scanLineAlpha
    }

    /**
     * Called when the view first gets a size and on each later resize; the gradient does not
     * depend on width or height, so this is where the first shader gets built.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 视图大小改变时更新渐变
        updateScannedAreaGradient()
    }

    /**
     * 更新已扫描区域的渐变效果
     */
    private fun updateScannedAreaGradient() {
        // The shader depends on scanDirection, gradientAreaHeight and scanLineColor, and it is
        // rebuilt only here, which onSizeChanged, setLineColor and setShowScannedAreaGradient
        // call.
        if (showScannedAreaGradient) {
            // Top-down runs from transparent at y 0 to the full line color at gradientAreaHeight,
            // so after the shift in drawScannedArea the solid end sits on the scan line; bottom-up
            // is the mirror, solid at 0 and transparent at gradientAreaHeight.
            if (scanDirection == DIRECTION_DOWN) {
                // 从上到下扫描的渐变
                scannedAreaGradient = LinearGradient(
                    0f, 0f, 0f, gradientAreaHeight, intArrayOf(
                        Color.TRANSPARENT,
                        adjustAlpha(scanLineColor, 0.2f),
                        adjustAlpha(scanLineColor, 0.5f),
                        adjustAlpha(scanLineColor, 0.8f),
                        scanLineColor
                    ), floatArrayOf(0f, 0.3f, 0.6f, 0.9f, 1f), Shader.TileMode.CLAMP
                )
            } else {
                // 从下到上扫描的渐变
                scannedAreaGradient = LinearGradient(
                    0f, 0f, 0f, gradientAreaHeight, intArrayOf(
                        scanLineColor,
                        adjustAlpha(scanLineColor, 0.8f),
                        adjustAlpha(scanLineColor, 0.5f),
                        adjustAlpha(scanLineColor, 0.2f),
                        Color.TRANSPARENT
                    ), floatArrayOf(0f, 0.1f, 0.4f, 0.7f, 1f), Shader.TileMode.CLAMP
                )
            }
            scannedAreaPaint.shader = scannedAreaGradient
        } else {
            scannedAreaPaint.shader = null
        }
    }

    /**
     * 绘制已扫描区域
     */
    private fun drawScannedArea(canvas: Canvas) {
        // This also hides the band after stopScan sets the height to 0, whatever the direction.
        if (scannedAreaHeight <= 0) return

        // save and restore keep the clip from affecting the scan line drawn afterwards in onDraw.
        canvas.save()
        if (scanDirection == DIRECTION_DOWN) {
            // 从上到下扫描
            canvas.clipRect(0f, 0f, width.toFloat(), scannedAreaHeight)

            // 设置梯度矩阵，使渐变随着扫描区域一起移动
            val matrix = Matrix()
            // Moves the gradient so that it ends at the scan line. With gradientAreaHeight 200 and
            // scannedAreaHeight 500, it spans y 300 to 500. With a covered height of 50, the rect
            // starts at -150 and the clip keeps only the 0 to 50 part, which is the most opaque
            // end.
            matrix.setTranslate(0f, scannedAreaHeight - gradientAreaHeight)
            scannedAreaGradient?.setLocalMatrix(matrix)

            // 绘制渐变区域
            canvas.drawRect(
                0f,
                scannedAreaHeight - gradientAreaHeight,
                width.toFloat(),
                scannedAreaHeight,
                scannedAreaPaint
            )
        } else {
            // 从下到上扫描
            canvas.clipRect(0f, scannedAreaHeight, width.toFloat(), height.toFloat())

            // 设置梯度矩阵，使渐变随着扫描区域一起移动
            val matrix = Matrix()
            // Shifts the solid end of the bottom-up gradient onto the scan line, so the band fades
            // out downward from it over gradientAreaHeight, clipped at the view's bottom.
            matrix.setTranslate(0f, scannedAreaHeight)
            scannedAreaGradient?.setLocalMatrix(matrix)

            // 绘制渐变区域
            canvas.drawRect(
                0f,
                scannedAreaHeight,
                width.toFloat(),
                scannedAreaHeight + gradientAreaHeight,
                scannedAreaPaint
            )
        }
        canvas.restore()
    }

    /**
     * 调整颜色的透明度
     */
    private fun adjustAlpha(color: Int, alpha: Float): Int {
        // Keeps the RGB of color and replaces its alpha: 0.5 gives 127 and 0.8 gives 204.
        return Color.argb(
            (alpha * 255).toInt().coerceIn(0, 255), Color.red(color), Color.green(color),
            Color.blue(color)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制已扫描区域
        if (showScannedAreaGradient && scannedAreaHeight > 0) {
            // This uses the scannedAreaHeight left by startScan, setScanProgress,
            // onAnimationRepeat or the previous onDraw. It is recomputed below only while
            // scanning, so after a non-looping scan ends the last band stays drawn.
            drawScannedArea(canvas)
        }

        // 如果不在扫描状态，不绘制扫描线
        if (!isScanning) return

        // 计算当前扫描线位置
        val position = if (scanDirection == DIRECTION_DOWN) {
            // For example, height 800 and progress 0.25 put the line at y 200 going down and at y
            // 600 going up.
            height * scanLinePosition
        } else {
            height * (1 - scanLinePosition)
        }

        // 更新已扫描区域高度
        scannedAreaHeight = position

        // 设置扫描线透明度效果
        if (fadeEffect) {
            val alpha = when {
                // Fades the line in over the first fifth of the run and out over the last fifth.
                // With scanLineAlpha 200, progress 0.1 and 0.9 each give alpha 100, and 0 or 1
                // gives 0.
                scanLinePosition < 0.2 -> scanLinePosition / 0.2f
                scanLinePosition > 0.8 -> (1 - scanLinePosition) / 0.2f
                else -> 1f
            }
            scanLinePaint.alpha = (scanLineAlpha * alpha).toInt()
        } else {
            scanLinePaint.alpha = scanLineAlpha
        }

        // 绘制扫描线
        drawScanLine(canvas, position)
    }

    /**
     * 绘制扫描线
     */
    private fun drawScanLine(canvas: Canvas, lineY: Float) {
        // 绘制扫描线
        canvas.drawRect(
            0f,
            lineY - scanLineHeight / 2,
            width.toFloat(),
            lineY + scanLineHeight / 2,
            scanLinePaint
        )

        // 如果扫描线高度大于3dp，则绘制高亮效果
        if (scanLineHeight > getDp(3)) {
            // Draws a white stripe at 30% of the line's current alpha, inset by 10% of the line
            // height on each side: a 10 px line at y 100 gets a stripe from 96 to 104.
            val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                alpha = (scanLinePaint.alpha * 0.3f).toInt()
                style = Paint.Style.FILL
            }

            // 绘制中央高亮线
            canvas.drawRect(
                0f,
                lineY - scanLineHeight / 2 + scanLineHeight * 0.1f,
                width.toFloat(),
                lineY + scanLineHeight / 2 - scanLineHeight * 0.1f,
                highlightPaint
            )
        }
    }

    /**
     * 开始扫描动画
     */
    fun startScan() {
        // 如果已经在扫描中，不重复启动
        if (isScanning) return

        // Set before the animator starts, so a second startScan returns early and onDraw draws the
        // line from the first frame.
        isScanning = true
        // This is the band's starting height: nothing is covered going down, and the whole height
        // is marked going up until the first frame replaces it.
        scannedAreaHeight = if (scanDirection == DIRECTION_DOWN) 0f else height.toFloat()

        // 通知扫描开始
        onScanListener?.onScanStart()

        // 创建动画
        scanAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = scanDuration
            // With loopScan false the repeat count is 0, so the repeat mode has no effect and the
            // run goes from 0 to 1 once; looping restarts at 0 each cycle.
            repeatMode = if (loopScan) ValueAnimator.RESTART else ValueAnimator.REVERSE
            repeatCount = if (loopScan) ValueAnimator.INFINITE else 0
            interpolator = LinearInterpolator()

            // Runs on every animation frame: it stores the progress, reports it, and requests
            // onDraw, which derives the line position and band height from it.
            addUpdateListener { animation ->
                scanLinePosition = animation.animatedValue as Float

                // 通知扫描进度
                onScanListener?.onScanProgress(scanLinePosition)

                invalidate()
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // Reports completion only for a single run; loopScan is read when the animator
                // ends, not when the animator was built.
                override fun onAnimationEnd(animation: Animator) {
                    if (!loopScan && isScanning) {
                        isScanning = false

                        // 通知扫描完成
                        onScanListener?.onScanComplete()
                    }
                }

                // ValueAnimator.cancel calls this before onAnimationEnd, so clearing isScanning
                // here keeps onAnimationEnd from reporting a completion after stopScan.
                override fun onAnimationCancel(animation: Animator) {
                    isScanning = false
                }

                // Reached only in loop mode; it resets the band to its starting height at the
                // start of each cycle.
                override fun onAnimationRepeat(animation: Animator) {
                    // 重置已扫描区域高度（循环模式下）
                    scannedAreaHeight = if (scanDirection == DIRECTION_DOWN) 0f else height.toFloat()

                    // 通知扫描循环
                    onScanListener?.onScanLoop()
                }
            })

            start()
        }
    }

    /**
     * 停止扫描动画
     */
    fun stopScan() {
        // Cancelling runs onAnimationCancel. Everything is then reset so the next startScan builds
        // a fresh animator, and the band is hidden because drawScannedArea skips a height of 0.
        scanAnimator?.cancel()
        scanAnimator = null
        isScanning = false
        scanLinePosition = 0f
        scannedAreaHeight = 0f
        invalidate()
    }

    /**
     * 暂停扫描
     */
    fun pauseScan() {
        // Leaves isScanning true, so startScan stays blocked and onDraw keeps drawing the line at
        // the paused position until resumeScan or stopScan.
        scanAnimator?.pause()
    }

    /**
     * 恢复扫描
     */
    fun resumeScan() {
        scanAnimator?.resume()
    }

    /**
     * 设置扫描进度
     */
    fun setScanProgress(progress: Float) {
        // When no scan is running, onDraw draws only the band here and not the line: progress 0.5
        // on an 800 px view covers y 0 to 400 going down. A running animator overwrites the
        // position on its next frame.
        scanLinePosition = progress.coerceIn(0f, 1f)
        scannedAreaHeight = if (scanDirection == DIRECTION_DOWN) height * progress
        else height * (1 - progress)
        invalidate()
    }

    /**
     * 设置扫描线颜色
     */
    fun setLineColor(color: Int) {
        this.scanLineColor = color
        scanLinePaint.color = color
        updateScannedAreaGradient()
        invalidate()
    }

    /**
     * 设置扫描线高度
     */
    fun setLineHeight(height: Float) {
        // Takes effect on the next frame; crossing 3 dp switches the highlight stripe in
        // drawScanLine on or off.
        this.scanLineHeight = height
        invalidate()
    }

    /**
     * 设置渐变区域高度
     */
    fun setGradientAreaHeight(height: Float) {
        this.gradientAreaHeight = height
        invalidate()
    }

    /**
     * 设置扫描持续时间(毫秒)
     */
    fun setScanDuration(duration: Long) {
        // The running animator keeps the duration it was built with, so a running scan is stopped
        // and started again; this resets progress to 0 and fires onScanStart again.
        this.scanDuration = duration
        if (isScanning) {
            stopScan()
            startScan()
        }
    }

    /**
     * 设置扫描方向
     * @param direction true为从上到下，false为从下到上
     */
    fun setScanDirection(direction: Boolean) {
        this.scanDirection = direction
        invalidate()
    }

    /**
     * 设置是否循环扫描
     */
    fun setLoopScan(loop: Boolean) {
        // Repeat settings are read only in startScan, so a running scan keeps its repeat count,
        // while onAnimationEnd reads this value when the run ends.
        this.loopScan = loop
    }

    /**
     * 设置是否显示已扫描区域渐变
     */
    fun setShowScannedAreaGradient(show: Boolean) {
        this.showScannedAreaGradient = show
        updateScannedAreaGradient()
        invalidate()
    }

    /**
     * 获取当前是否正在扫描
     */
    fun isScanning(): Boolean = isScanning

    /**
     * 获取当前扫描进度
     */
    fun getScanProgress(): Float = scanLinePosition


    /**
     * dp转px
     */
    private fun getDp(dp: Int): Float {
        // Uses the display density: 3 dp on a density-2 screen gives 6 px. Field initializers call
        // this after the View constructor has set up resources.
        return dp * resources.displayMetrics.density
    }

    override fun onDetachedFromWindow() {
        // Cancels the animator on detach so that it stops invalidating a view that is no longer
        // attached.
        super.onDetachedFromWindow()
        // 视图从窗口分离时停止所有动画
        stopScan()
    }
}
