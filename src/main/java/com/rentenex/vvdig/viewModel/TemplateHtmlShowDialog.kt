/*
 * Shows the dialog by calling showDialog on the given VideoToTextViewModel.
 */
package com.rentenex.vvdig.viewModel

/**
 * Desc: 显示Dialog
 */
fun templateHtmlShowDialog(viewModel: VideoToTextViewModel){
    viewModel.showDialog()
}
