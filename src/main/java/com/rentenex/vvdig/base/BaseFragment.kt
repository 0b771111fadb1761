package com.rentenex.vvdig.base

import androidx.fragment.app.Fragment

/**
 * 普通 Fragment 基类（首页各标签页）
 */
open class BaseFragment : Fragment()
