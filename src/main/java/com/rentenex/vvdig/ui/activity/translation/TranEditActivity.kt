/*
 * Lets the user edit text handed in as a JSON extra and returns the edited text to the caller.
 * initIntent fills the field before initView wires up the title bar. The done action returns the
 * text with result code 88, while the back arrow and the back key close with code 0.
 */
package com.rentenex.vvdig.ui.activity.translation

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityTranEditBinding
import com.rentenex.vvdig.viewModel.TranEditViewModel
import java.util.HashMap

class TranEditActivity : BaseActivity() {
    private val viewModel: TranEditViewModel by viewModels()
    lateinit var binding: ActivityTranEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTranEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initIntent()
        initView()
    }



    private fun initIntent() {
        val intentData = getIntentData()
        binding.content1.setText(intentData?.get("text").toString())
    }

    /**
     * Parses the "data" extra as a JSON object into a map, returning null both when the extra is
     * absent and when Gson throws on malformed JSON.
     */
    private fun getIntentData(): HashMap<String, Any>? {
        return try {
            val dataString = intent.getStringExtra("data") ?: return null
            val mapType = object : TypeToken<HashMap<String, String>>() {}.type
            val data = Gson().fromJson<HashMap<String, Any>>(dataString, mapType)
            data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun initView(){
        binding.titleLt.titleTv.text="编辑原文"
        binding.titleLt.titleTv.setTextColor(resources.getColor(R.color.white,null))
        binding.titleLt.rightTv.text="完成"
        binding.titleLt.rightTv.setTextColor(resources.getColor(R.color.white,null))
        binding.titleLt.backIv.setOnClickListener {
            finish()
        }
        // Returns the current field text under the "text" key with result code 88, which lets the
        // caller tell a finished edit apart from a cancel.
        binding.titleLt.rightTv.setOnClickListener {
            val text = binding.content1.text.toString()
            val intent =Intent()
            intent.putExtra("text",text)
            setResult(88,intent)
            finish()
        }
        // Posted so that focus and cursor placement run after the view is laid out, and setting
        // the selection to the text length places the cursor after the prefilled text.
        binding.content1.post {
            binding.content1.requestFocus()
            binding.content1.setSelection(binding.content1.text.length)
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Sets 0 explicitly, the same code the back arrow leaves by default as RESULT_CANCELED.
        setResult(0)
        super.onBackPressed()
    }


}
