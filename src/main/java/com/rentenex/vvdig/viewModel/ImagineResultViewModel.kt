/*
 * Declares a ViewModel that holds no state and defines no methods.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.ViewModel

class ImagineResultViewModel : ViewModel() {
}
