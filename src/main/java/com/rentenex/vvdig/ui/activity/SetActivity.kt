/*
 * Inflates this settings-style screen's view-binding layout and shows it, with a SetViewModel
 * scoped to the activity; nothing else happens on creation.
 */
package com.rentenex.vvdig.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivitySetBinding
import com.rentenex.vvdig.viewModel.SetViewModel

class SetActivity : BaseActivity() {

    private lateinit var binding: ActivitySetBinding
    /**
     * Created lazily on first access and kept across configuration changes of this activity.
     */
    private val viewModel: SetViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before anything reads it, since reading a lateinit property
        // early throws.
        binding = ActivitySetBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
