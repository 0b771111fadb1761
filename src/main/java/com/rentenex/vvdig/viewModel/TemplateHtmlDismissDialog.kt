/*
 * Hides the dialog by calling dismissDialog on the given VideoToTextViewModel.
 */
package com.rentenex.vvdig.viewModel

/**
 * Desc: 隐藏Dialog
 */
fun templateHtmlDismissDialog(viewModel: VideoToTextViewModel){
    viewModel.dismissDialog()
}
