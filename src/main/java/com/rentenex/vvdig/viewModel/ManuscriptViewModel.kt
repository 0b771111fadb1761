package com.rentenex.vvdig.viewModel

/**
 * Key name for a saved flag; this file declares nothing that reads it.
 */
private const val IS_SAVE_KEY = "is_save"
