/*
 * Binds BaseViewModel to Repository, passing the application and repository straight through with
 * no members of its own.
 */
package com.rentenex.vvdig.viewModel

import android.app.Application
import com.rentenex.vvdig.base.BaseViewModel
import com.rentenex.vvdig.source.Repository

class DoingDetailViewModel(application: Application, model: Repository) : BaseViewModel<Repository>(application, model)
