/*
 * Lists the user's image and video tasks with the newest at the bottom, and submits new ones
 * through KeyboardDialog or by sending an existing item again. Data arrives through
 * ImagineViewModel's LiveData. A sent task triggers a fresh first-page load, a full load replaces
 * the list, and a timed refresh only merges updated items into the rows already shown. After every
 * list update scheduleRefresh keeps a single 3-second poll pending while any task has status 0 or
 * 1, and onDestroy cancels it.
 */
package com.rentenex.vvdig.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.adapter.ImagineListAdapter
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityImagineBinding
import com.rentenex.vvdig.dialog.KeyboardDialog
import com.rentenex.vvdig.model.ImageItem
import com.rentenex.vvdig.model.TaskBean
import com.rentenex.vvdig.viewModel.ImagineViewModel
import java.io.File

/**
 * 文生图/文生视频/图生视频：底部输入框打开 KeyboardDialog 提交任务，列表展示任务（最新的在最下面），生成中的任务定时刷新
 */
class ImagineActivity : BaseActivity() {

    private lateinit var binding: ActivityImagineBinding
    private val viewModel: ImagineViewModel by viewModels()
    private lateinit var adapter: ImagineListAdapter
    private lateinit var keyboardDialog: KeyboardDialog
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The poll asks for the first page flagged as a timed refresh. It is a single Runnable
     * instance, so removeCallbacks can cancel it.
     */
    private val refreshTask = Runnable { viewModel.getTaskData(HashMap(), isTimedRefresh = true, isNew = true) }
    /**
     * Taken from the launching intent. 3 and 4 choose the video and image titles, and the same
     * value is passed to KeyboardDialog.
     */
    private var type = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).titleBarMarginTop(binding.titleLt.rlTitleBar).transparentStatusBar()
            .statusBarDarkFont(false).init()
        type = intent.getIntExtra("type", -1)
        binding.titleLt.titleTv.text = when (type) { 3 -> "视频生成"; 4 -> "图片生成"; else -> "AI创作" }
        binding.titleLt.titleTv.setTextColor(getColor(android.R.color.white))
        binding.titleLt.backIv.setOnClickListener { finish() }

        adapter = ImagineListAdapter(this)
        binding.dataRecy.layoutManager = LinearLayoutManager(this)
        binding.dataRecy.adapter = adapter
        adapter.setOnItemClickListener(object : ImagineListAdapter.OnItemClickListener {
            override fun onItemClick(isEdit: Boolean, item: TaskBean.DataBean) {
                if (isEdit) {
                    keyboardDialog.setEdit(item)
                    keyboardDialog.show()
                } else {
                    // Submits the task again with its stored type, prompt, proportion, reference
                    // images, duration and model type, so it is generated with the same settings.
                    viewModel.sendTask(hashMapOf("type" to item.type, "promp" to item.promp, "proportion" to item.proportion,
                        "img" to item.img, "times" to item.times, "model_type" to item.model_type))
                }
            }
        })
        // 下拉加载更早的任务
        binding.swipLt.setOnRefreshListener {
            // Earlier tasks load only while fewer items are shown than total: 20 shown of 45 loads
            // more, while 45 of 45 just stops the spinner. With no data yet, total counts as 0.
            if (adapter.itemCount < (viewModel.taskDataLiveData.value?.total ?: 0)) viewModel.getTaskData(HashMap())
            else binding.swipLt.isRefreshing = false
        }

        keyboardDialog = KeyboardDialog(this)
        keyboardDialog.setType(type)
        keyboardDialog.setOnConfirmListener(object : KeyboardDialog.OnConfirmListener {
            override fun onConfirm(text: String, resolution: String, duration: String, isVideo: Boolean, is720p: Boolean, images: List<ImageItem>) {
                // Reference images are joined into one comma-separated string. Items without a
                // URL, such as the add button, add nothing.
                val img = images.mapNotNull { it.imageUrl }.joinToString(",")
                // 有参考图为图生图(1)/图生视频(2)，否则为文生图(4)/文生视频(3)
                val taskType = if (isVideo) (if (img.isEmpty()) 3 else 2) else (if (img.isEmpty()) 4 else 1)
                // For video, times is the duration parsed as an integer, otherwise 0; model_type
                // is 1 for 720p and 2 otherwise. For example, a 5-second 720p video with no images
                // sends type 3, times 5, model_type 1.
                viewModel.sendTask(hashMapOf("type" to taskType, "promp" to text, "proportion" to resolution, "img" to img,
                    "times" to (if (isVideo) duration.toInt() else 0), "model_type" to (if (is720p) 1 else 2)))
            }

            override fun upFile(file: File) {
                viewModel.upFile(file)
            }
        })
        binding.inputTv.setOnClickListener { keyboardDialog.show() }

        // The uploaded file's path goes back into the dialog after its upFile request.
        viewModel.filePathLiveData.observe(this) { keyboardDialog.setFilePath(it) }
        // After a send succeeds, the first page is reloaded so the new task appears and polling
        // can start.
        viewModel.sendLiveData.observe(this) { viewModel.getTaskData(HashMap(), isNew = true) }
        viewModel.taskDataLiveData.observe(this) {
            // 下拉加载的是更早的任务，保持位置；其余情况滚到最新一条
            val older = binding.swipLt.isRefreshing
            // The refreshing state is read before it is cleared, because it is the only sign that
            // this result came from a pull-down.
            binding.swipLt.isRefreshing = false
            adapter.setList(it.data)
            // With 12 tasks, for example, this scrolls to position 11.
            if (!older && it.data.isNotEmpty()) binding.dataRecy.scrollToPosition(it.data.size - 1)
            scheduleRefresh(it.data)
        }
        viewModel.timedRefreshDataLiveData.observe(this) { fresh ->
            val merged = adapter.getList().map { old -> fresh.data.firstOrNull { it.id == old.id } ?: old }
            adapter.setList(merged)
            scheduleRefresh(merged)
        }
        viewModel.getTaskData(HashMap(), isNew = true)
    }

    /**
     * 还有等待或生成中的任务时，3 秒后刷新第一页
     */
    private fun scheduleRefresh(list: List<TaskBean.DataBean>) {
        handler.removeCallbacks(refreshTask)
        // Removing first keeps at most one poll pending however often lists arrive. Status 2 or
        // any other value does not keep polling.
        if (list.any { it.status == 0 || it.status == 1 }) handler.postDelayed(refreshTask, 3000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending poll so it cannot reach the view model after the screen is gone.
        handler.removeCallbacks(refreshTask)
        keyboardDialog.dismiss()
    }
}
