/*
 * Declares a plain ViewModel that holds no state and no repository.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.ViewModel

class WorkDetailsViewModel : ViewModel() {
}
