/*
 * Declares no state or methods, so only default ViewModel behaviour applies.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.ViewModel

class DoingsViewModel: ViewModel() {
}
