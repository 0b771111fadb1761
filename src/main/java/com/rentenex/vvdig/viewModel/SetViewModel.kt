/*
 * ViewModel subclass with no members, holding no state or logic.
 */
package com.rentenex.vvdig.viewModel

import androidx.lifecycle.ViewModel

class SetViewModel: ViewModel() {

}
