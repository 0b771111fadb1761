package com.rentenex.vvdig.viewModel

import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * Closes the wait dialog opened before the request, on success or failure.
 */
private fun ManuscriptViewModel.dismissWait() = run {
    WaitDialog.dismiss()
}
