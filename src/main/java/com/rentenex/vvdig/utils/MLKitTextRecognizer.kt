/*
 * Runs on-device text recognition on an image given as a Uri or a Bitmap and returns a nested copy
 * of the result as blocks, lines and elements. Both entry points hand the work to one background
 * thread, which builds an InputImage and passes it to processImage. The recognizer's Task then
 * delivers its outcome, and on success parseRecognitionResult copies the hierarchy and collects
 * language codes before the caller's onSuccess runs. The recognizer client is created lazily on
 * first use, with Chinese or Latin options chosen from the device's first locale. release() must
 * come last, since it stops the worker thread and closes the client.
 */
package com.rentenex.vvdig.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * ML Kit 文本识别功能类（使用 Kotlin 实现）
 *
 * 该类封装了 Google ML Kit Text Recognition API，提供从文件或 Bitmap 识别文本的功能
 * 根据系统语言选择中文或拉丁文文本识别器
 *
 * @property context Android 应用上下文，用于访问资源和系统服务
 */
class MLKitTextRecognizer(private val context: Context) {
    // 线程池执行器，用于异步处理OCR任务
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    // 延迟初始化文本识别器
    private val recognizer: TextRecognizer by lazy {
        // The choice is made once, on first access; a later locale change does not switch the
        // client. Example: zh-CN and zh-TW both have language "zh" and get Chinese options, while
        // en-US gets Latin ones.
        if (isChineseLanguageNeeded()) {
            // 如果是中文环境，使用中文文本识别器选项
            TextRecognition.getClient(ChineseTextRecognizerOptions.Builder().build())
        } else {
            // 否则使用默认（拉丁文）文本识别器选项
            TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        }
    }

    /**
     * 从图片文件中识别文本
     *
     * @param imageFile 图片文件的 Uri
     * @param onSuccess 识别成功后的回调，返回解析后的 TextRecognitionResult
     * @param onError 识别失败时的回调，返回异常信息
     */
    fun recognizeFromFile(
        imageFile: Uri,
        onSuccess: (TextRecognitionResult) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // The single thread only serializes image building and the process call; recognition
        // finishes later through the Task listeners. After release() the executor rejects new
        // work, and execute throws on the caller's thread instead of reaching onError.
        executor.execute {
            try {
                // 使用上下文和 Uri 创建 InputImage 对象
                val image = InputImage.fromFilePath(context, imageFile)
                // Any exception thrown while building the image, not only IOException, is sent
                // to onError.
                processImage(image, onSuccess, onError)
            } catch (e: Exception) {
                // 若图像加载失败，执行错误回调
                onError(e)
            }
        }
    }

    /**
     * 从 Bitmap 中识别文本
     *
     * @param bitmap 要识别的 Bitmap
     * @param rotationDegrees 图像旋转角度
     * @param onSuccess 识别成功后的回调，返回解析后的 TextRecognitionResult
     * @param onError 识别失败时的回调，返回异常信息
     */
    fun recognizeFromBitmap(
        bitmap: Bitmap,
        rotationDegrees: Int = 0,
        onSuccess: (TextRecognitionResult) -> Unit,
        onError: (Exception) -> Unit
    ) {
        executor.execute {
            // If InputImage rejects the bitmap or the rotation value, the exception is caught
            // below and passed to onError.
            try {
                // 从 Bitmap 创建 InputImage
                val image = InputImage.fromBitmap(bitmap, rotationDegrees)
                processImage(image, onSuccess, onError)
            } catch (e: Exception) {
                // Errors caught here reach onError on the worker thread, whereas recognition
                // failures come through the Task failure listener, so onError is not called on a
                // single fixed thread.
                onError(e)
            }
        }
    }

    /**
     * 处理 InputImage 并进行文本识别
     *
     * @param image 要识别的图像
     * @param onSuccess 识别成功后的回调，返回解析后的 TextRecognitionResult
     * @param onError 识别失败时的回调，返回异常信息
     */
    private fun processImage(
        image: InputImage,
        onSuccess: (TextRecognitionResult) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // The first call reads recognizer and so creates the client on the worker thread. The
        // listeners are added without an executor, so under the Tasks API they run on the main
        // thread.
        recognizer.process(image)
            .addOnSuccessListener { visionText: Text ->
                // 解析识别结果并执行成功回调
                val result = parseRecognitionResult(visionText)
                onSuccess(result)
            }
            .addOnFailureListener { e ->
                // 若识别失败，执行错误回调
                onError(e)
            }
    }

    /**
     * 解析 ML Kit 的识别结果
     *
     * @param visionText ML Kit 返回的原始识别结果
     * @return 解析后的 TextRecognitionResult 对象
     */
    private fun parseRecognitionResult(visionText: Text): TextRecognitionResult {
        val fullText = visionText.text
        // In the copy only blocks keep recognizedLanguage; lines and elements get null, so their
        // codes survive only in the flattened recognizedLanguages list.
        val textBlocks = visionText.textBlocks.map { block ->
            TextBlock(
                text = block.text,
                boundingBox = block.boundingBox,
                lines = block.lines.map { line ->
                    TextLine(
                        text = line.text,
                        boundingBox = line.boundingBox,
                        elements = line.elements.map { element ->
                            TextElement(
                                text = element.text,
                                boundingBox = element.boundingBox,
                                recognizedLanguage = null, // 单个 Element 设为 null
                                cornerPoints = element.cornerPoints
                            )
                        },
                        recognizedLanguage = null, // 单个 Line 设为 null
                        cornerPoints = line.cornerPoints
                    )
                },
                recognizedLanguage = block.recognizedLanguage,
                cornerPoints = block.cornerPoints
            )
        }
        // 获取所有识别到的语言
        val recognizedLanguages = getRecognizedLanguages(visionText)
        // fullText is the recognizer's whole-image string taken as is, not rebuilt from the copied
        // blocks.
        return TextRecognitionResult(
            fullText = fullText,
            textBlocks = textBlocks,
            recognizedLanguages = recognizedLanguages
        )
    }
    /**
     * 提取识别结果中的所有语言标识
     *
     * @param visionText ML Kit 返回的原始识别结果
     * @return 包含所有识别到的语言代码的列表
     */
    private fun getRecognizedLanguages(visionText: Text): List<String> {
        // The set drops duplicates and keeps first-seen order, walking each block, then its lines,
        // then their elements. Example: block "zh", its line "zh", an element "en", next block
        // "en" gives ["zh", "en"].
        val languages = mutableSetOf<String>()
        visionText.textBlocks.forEach { block ->
            block.recognizedLanguage?.let { languages.add(it) }
            block.lines.forEach { line ->
                line.recognizedLanguage?.let { languages.add(it) }
                line.elements.forEach { element ->
                    element.recognizedLanguage?.let { languages.add(it) }
                }
            }
        }
        // An image with no text, or with no language codes anywhere, yields an empty list.
        return languages.toList()
    }

    /**
     * 检测当前系统语言是否为中文
     *
     * @return 如果系统默认语言为中文，返回 true；否则返回 false
     */
    private fun isChineseLanguageNeeded(): Boolean {
        // Only the first locale in the configured list is consulted.
        val locale = context.resources.configuration.locales[0]
        // Only the language code is compared, so region and script are ignored.
        return locale.language == "zh"
    }


    /**
     * 释放资源
     */
    fun release() {
        executor.shutdown()
        // If no image was ever processed, reading recognizer here first creates the client and
        // then closes it.
        recognizer.close()
    }

    /**
     * TextBlock 类表示文本块，包含一个或多个文本行
     */
    data class TextBlock(
        val text: String,
        val boundingBox: Rect?,
        val lines: List<TextLine>,
        val recognizedLanguage: String? = null,  // 语言字段
        val cornerPoints: Array<android.graphics.Point>? = null  // 角点字段
    ) {
        // 重写 equals，仅按文本比较
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The javaClass check turns away null and any object of another class, including
            // subclasses.
            if (javaClass != other?.javaClass) return false
            other as TextBlock
            return text == other.text
        }

        /**
         * The hash uses only text to match equals. Blocks reading "OK" at two different places are
         * equal and share one HashSet entry.
         */
        override fun hashCode(): Int {
            return text.hashCode()
        }

        /**
         * contentToString prints the point values rather than the array's identity, and prints
         * "null" when cornerPoints is null.
         */
        override fun toString(): String {
            return "TextBlock(text=$text, boundingBox=$boundingBox, lines=$lines, " +
                    "recognizedLanguage=$recognizedLanguage, cornerPoints=${cornerPoints.contentToString()})"
        }
    }

    /**
     * TextLine 类表示文本行，包含一个或多个单词元素
     */
    data class TextLine(
        val text: String,
        val boundingBox: Rect?,
        val elements: List<TextElement>,
        val recognizedLanguage: String? = null,  // 语言字段
        val cornerPoints: Array<android.graphics.Point>? = null  // 角点字段
    ) {
        // 角点数组按引用比较
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TextLine) return false
            // The elements comparison goes item by item through TextElement.equals.
            return text == other.text &&
                    boundingBox == other.boundingBox &&
                    elements == other.elements &&
                    recognizedLanguage == other.recognizedLanguage &&
                    cornerPoints == other.cornerPoints
        }

        override fun hashCode(): Int {
            // Each step multiplies the running value by 31 and adds the next field's hash, with
            // null counting as 0. Example: text hash h, no box, empty elements (list hash 1), no
            // language and no points give 923521h + 961, with Int overflow wrapping silently.
            var result = text.hashCode()
            result = 31 * result + (boundingBox?.hashCode() ?: 0)
            result = 31 * result + elements.hashCode()
            result = 31 * result + (recognizedLanguage?.hashCode() ?: 0)
            // Lines that are equal share the same array object, so hashing its contents still
            // gives them equal hashes.
            result = 31 * result + (cornerPoints?.contentHashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TextLine(text=$text, boundingBox=$boundingBox, elements=$elements, " +
                    "recognizedLanguage=$recognizedLanguage, cornerPoints=${cornerPoints.contentToString()})"
        }
    }

    /**
     * TextElement 类表示单个单词或字符
     */
    data class TextElement(
        val text: String,
        val boundingBox: Rect?,
        val recognizedLanguage: String? = null,  // 语言字段
        val cornerPoints: Array<android.graphics.Point>? = null  // 角点字段
    ) {
        // 角点数组按引用比较
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TextElement) return false
            // Elements whose text, box and language match but whose cornerPoints are distinct
            // arrays holding the same points still compare unequal; both arrays null counts as a
            // match.
            return text == other.text &&
                    boundingBox == other.boundingBox &&
                    recognizedLanguage == other.recognizedLanguage &&
                    cornerPoints == other.cornerPoints
        }

        override fun hashCode(): Int {
            // This follows the same fold as TextLine. Example: text hash h with every other field
            // null gives 29791h.
            var result = text.hashCode()
            result = 31 * result + (boundingBox?.hashCode() ?: 0)
            result = 31 * result + (recognizedLanguage?.hashCode() ?: 0)
            result = 31 * result + (cornerPoints?.contentHashCode() ?: 0)
            return result
        }

        /**
         * Same printing rule as the other classes: cornerPoints shows its contents, or "null" when
         * absent.
         */
        override fun toString(): String {
            return "TextElement(text=$text, boundingBox=$boundingBox, " +
                    "recognizedLanguage=$recognizedLanguage, cornerPoints=${cornerPoints.contentToString()})"
        }
    }

    /**
     * TextRecognitionResult 类封装最终的识别结果
     */
    data class TextRecognitionResult(
        /**
         * 完整的识别文本
         */
        val fullText: String,

        /**
         * 文本块列表
         */
        val textBlocks: List<TextBlock>,

        /**
         * 识别到的语言列表
         */
        val recognizedLanguages: List<String> = emptyList()
    )
}
