/*
 * Shows a bottom-anchored language picker in one of two hosts, a DialogX CustomDialog or an
 * EasyWindow floating window, and both inflate the same layout and pass it to initView. initView
 * parses the language list from the JSON in BaseConfig.languages, labels two tabs with the current
 * source and target names, and fills a RecyclerView with a TranSelectAdapter. A local source flag,
 * flipped by tapping either tab, decides whether a picked language relabels the first or second
 * tab and which LanguageCallBack method receives it.
 */
package com.rentenex.vvdig.utils

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.hjq.window.EasyWindow
import com.hjq.window.OnWindowLayoutInflateListener
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.TranSelectAdapter
import com.rentenex.vvdig.base.BaseApplication
import com.rentenex.vvdig.config.BaseConfig
import com.rentenex.vvdig.model.LangBean
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

object TranSelectLanguageDialogUtils {
    /**
     * Receives the chosen language through onSource while the first tab is active, or through
     * onTarget while the second tab is active.
     */
    interface LanguageCallBack{
        fun onSource(lang: LangBean)
        fun onTarget(lang: LangBean)
    }

    /**
     * The close icon dismisses the dialog; sourceLang and targetLang are used only for the initial
     * tab labels.
     */
    fun showDialog(mActivity: Activity,languageCallBack: LanguageCallBack,sourceLang: LangBean,targetLang: LangBean){
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.tran_select_language_dialog){
            override fun onBind(dialog: CustomDialog?, v: View?) {
                v?.findViewById<ImageView>(R.id.diss_bt)?.setOnClickListener {
                    dialog?.dismiss()
                }
                initView(mActivity, v, languageCallBack, sourceLang, targetLang)
            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    fun showEasyDialog(mActivity: Activity,languageCallBack: LanguageCallBack,sourceLang: LangBean,targetLang: LangBean){
        // Built on the application instance, so mActivity only reaches initView; the close icon
        // recycles the window to close it.
        EasyWindow.with(BaseApplication.getInstance())
            .setContentView(R.layout.tran_select_language_dialog, OnWindowLayoutInflateListener { window, view, layoutId, parentView ->
                view.findViewById<ImageView>(R.id.diss_bt)?.setOnClickListener {
                    window?.recycle()
                }


                initView(mActivity, view, languageCallBack, sourceLang, targetLang)
            })
            .setWindowLocation(Gravity.BOTTOM,0,0)
            .show()
    }

    private fun initView(mActivity: Activity, v: View?, languageCallBack: LanguageCallBack, sourceLang: LangBean, targetLang: LangBean) {
        val languagesArr = BaseConfig.languages
        val gson = Gson()
        val list = gson.fromJson(languagesArr, Array<LangBean>::class.java).toList()
        // True sends picks to the source tab; because it starts true, the first pick updates the
        // source unless the second tab was tapped first.
        var source = true
        val exchange_1 = v?.findViewById<TextView?>(R.id.exchange_1)
        exchange_1?.setText(sourceLang.name)
        val exchange_2 = v?.findViewById<TextView?>(R.id.exchange_2)
        exchange_2?.setText(targetLang.name)
        exchange_1?.setOnClickListener {
            source = true
            exchange_1.setBackgroundResource(R.drawable.tran_lang_select_bg)
            exchange_2?.setBackgroundResource(R.drawable.tran_lang_no_select_bg)
        }
        exchange_2?.setOnClickListener {
            source = false
            exchange_2.setBackgroundResource(R.drawable.tran_lang_select_bg)
            exchange_1?.setBackgroundResource(R.drawable.tran_lang_no_select_bg)
        }
        val adapter = TranSelectAdapter(mActivity)
        adapter.languageCallBack = object : TranSelectAdapter.LanguageCallBack{
            override fun onSource(lang: LangBean?) {
                // The flag is read when the pick happens, so tapping exchange_2 and then choosing
                // a language relabels exchange_2 and calls onTarget.
                if (source) {
                    exchange_1?.setText(lang?.name)
                    languageCallBack.onSource(lang!!)
                }else{
                    exchange_2?.setText(lang?.name)
                    languageCallBack.onTarget(lang!!)
                }
            }
        }
        adapter.data = list
        val recy = v?.findViewById<RecyclerView>(R.id.tran_select_recy)
        recy?.layoutManager = LinearLayoutManager(mActivity)
        recy?.adapter = adapter
    }
}
