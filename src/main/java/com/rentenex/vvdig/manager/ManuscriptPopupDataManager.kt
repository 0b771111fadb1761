/*
 * Builds fixed option lists for two pickers, a tone and a word count, marking the entry whose text
 * equals the given selection as selected.
 */
package com.rentenex.vvdig.manager

import com.rentenex.vvdig.model.ManuscriptPopupBean

class ManuscriptPopupDataManager {
    /**
     * With null or an unmatched string every item is unselected; passing "幽默" marks only the
     * second item.
     */
    fun getFormalTypeItems(currentSelected: String? = null): List<ManuscriptPopupBean> {
        return listOf(
            ManuscriptPopupBean("正式", currentSelected == "正式"),
            ManuscriptPopupBean("幽默", currentSelected == "幽默"),
            ManuscriptPopupBean("文艺", currentSelected == "文艺"),
            ManuscriptPopupBean("高情商", currentSelected == "高情商")
        )
    }

    fun getWordCountItems(currentSelected: String? = null): List<ManuscriptPopupBean> {
        return listOf(
            ManuscriptPopupBean("100字", currentSelected == "100字"),
            ManuscriptPopupBean("200字", currentSelected == "200字"),
            ManuscriptPopupBean("300字", currentSelected == "300字"),
            ManuscriptPopupBean("500字", currentSelected == "500字"),
            ManuscriptPopupBean("800字", currentSelected == "800字")
        )
    }
}
