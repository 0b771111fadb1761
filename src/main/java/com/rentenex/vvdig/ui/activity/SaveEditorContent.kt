/*
 * Saves the rich editor's current HTML for initialContent through the view model.
 */
package com.rentenex.vvdig.ui.activity

suspend fun ManuscriptActivity.saveEditorContent() {
    viewModel?.saveVideoText(
        initialContent,
        binding.richEditor.html
    )
}
