package com.rentenex.vvdig.viewModel

import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * 关闭等待对话框
 */
private fun dismissWaitDialog() {
    // Static dismiss, so it closes the current wait dialog without needing the instance.
    WaitDialog.dismiss()
}
