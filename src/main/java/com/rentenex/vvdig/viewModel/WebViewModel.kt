/*
 * Adds no logic of its own: WebViewModel only passes the application and Repository through to
 * BaseViewModel.
 */
package com.rentenex.vvdig.viewModel

import android.app.Application
import com.rentenex.vvdig.base.BaseViewModel
import com.rentenex.vvdig.source.Repository

class WebViewModel(
    application: Application,
    model: Repository
) : BaseViewModel<Repository>(application, model) {

}
