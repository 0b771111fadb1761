package com.rentenex.vvdig.viewModel

import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * 显示等待对话框
 * @return WaitDialog实例，用于后续关闭对话框
 */
private fun showWaitDialog(): WaitDialog? {
    // Returns the dialog shown by the library's static show call, so callers may keep it to close
    // this dialog later.
    return WaitDialog.show("请求中...")
}
