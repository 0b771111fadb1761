/*
 * Hosts the image-identify screen, inflating activity_image_identify and binding
 * ImageIdentifyViewModel to its layout variable.
 */
package com.rentenex.vvdig.ui.activity.image_word

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityImageIdentifyBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.viewModel.ImageIdentifyViewModel

class ImageIdentifyActivity : BaseKtActivity<ActivityImageIdentifyBinding, ImageIdentifyViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_image_identify
    }

    override fun initVariableId(): Int {
        return BR.imageIdentifyViewModel
    }

    override fun initViewModel(): ImageIdentifyViewModel {
        val factory = ViewModelFactory.getInstance(application)
        // Built through the shared ViewModelFactory and scoped to this activity.
        return ViewModelProvider(this, factory)[ImageIdentifyViewModel::class.java]
    }

}
