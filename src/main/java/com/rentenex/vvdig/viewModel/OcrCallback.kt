/*
 * Callback pair reporting either an OCR result bean or an error message.
 */
package com.rentenex.vvdig.viewModel

import com.rentenex.vvdig.model.OcrImgBean

interface OcrCallback {
    fun onSuccess(ocrResult: OcrImgBean)
    fun onError(errorMessage: String)
}
