/*
 * Holds no logic of its own; hands the application and Repository to BaseViewModel unchanged.
 */
package com.rentenex.vvdig.viewModel

import android.app.Application
import com.rentenex.vvdig.base.BaseViewModel
import com.rentenex.vvdig.source.Repository

class ImageIdentifyViewModel constructor(application: Application, model: Repository) :
    BaseViewModel<Repository>(application, model) {
}
