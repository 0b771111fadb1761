package com.rentenex.vvdig.viewModel

import androidx.lifecycle.ViewModel

/**
 * 用户信息 ViewModel
 */
class UserInfoViewModel : ViewModel() {

}
