/*
 * Declares an empty ViewModel with no state or behaviour.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.ViewModel

class TranslationTextResultViewModel : ViewModel()
