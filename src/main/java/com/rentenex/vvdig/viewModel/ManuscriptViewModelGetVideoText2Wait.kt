package com.rentenex.vvdig.viewModel

import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * Opens a blocking wait dialog; it needs a matching dismiss after the request ends.
 */
private fun ManuscriptViewModel.showWait() = run {
    WaitDialog.show("请求中...")
}
