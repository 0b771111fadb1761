/*
 * Sets up a screen with two vertical lists, workRecy and expireRecy, each with its own
 * DoingAdapter and LinearLayoutManager. The layout is inflated directly through view binding in
 * onCreate.
 */
package com.rentenex.vvdig.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.rentenex.vvdig.adapter.DoingAdapter
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityDoingsBinding
import com.rentenex.vvdig.viewModel.DoingsViewModel

class DoingsActivity : BaseActivity() {
    lateinit var binding: ActivityDoingsBinding
    private val viewModel: DoingsViewModel by viewModels()
    /**
     * Nullable because the adapters are created only in initView, after onCreate has assigned the
     * binding.
     */
    private var workAdapter: DoingAdapter? = null
    private var expireAdapter: DoingAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDoingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow the binding assignment, since initView reads the lateinit binding.
        initView()
    }

    fun initView() {
        workAdapter = DoingAdapter(this)
        binding.workRecy.layoutManager = LinearLayoutManager(this)
        binding.workRecy.adapter = workAdapter

        expireAdapter = DoingAdapter(this)
        binding.expireRecy.layoutManager = LinearLayoutManager(this)
        binding.expireRecy.adapter = expireAdapter
    }
}
