/*
 * A page of image and video tasks. data holds the loaded items and total the count of all tasks;
 * ImagineActivity compares total with its item count before loading earlier ones.
 */
package com.rentenex.vvdig.model

/**
 * 文生图/视频任务列表
 */
class TaskBean {
    var data: List<DataBean> = emptyList()
    var total: Int = 0

    /**
     * type 1、4 为图片，其余为视频；status 为任务状态（2 为已完成）
     */
    class DataBean {
        var id: Int = 0
        var status: Int = 0
        var type: Int = 0
        var url: List<String> = emptyList()
        var cover: String = ""
        var times: Int = 0
        var proportion: String = ""
        var promp: String = ""
        var img: String = ""
        var model_type: Int = 0
        var create_time: String = ""
    }
}
