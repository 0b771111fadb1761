package com.rentenex.vvdig.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * 手写转PDF页面ViewModel
 */
class HandwritingToPdfViewModel(application: Application) : AndroidViewModel(application) {
}
