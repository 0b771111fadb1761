/*
 * Shows WorkItem records in a RecyclerView grouped into date sections. Each list assigned to items
 * is sorted newest first, split by the first ten characters of createTime, and flattened into
 * header and document rows held in groupedItems. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all read that flattened list, so adapter positions refer to it and not to
 * items. In manage mode a row shows a checkbox, and the selection is tracked through
 * selectedItemId together with each item's isSelected flag. Otherwise a row shows share and delete
 * buttons that pass the item to the constructor callbacks.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.R
import com.rentenex.vvdig.model.WorkItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DocAdapter(
    private val context: Context,
    private val onItemClick: (WorkItem) -> Unit,
    private val onShareClick: ((WorkItem) -> Unit)? = null,
    private val onDeleteClick: ((WorkItem) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_DATE_HEADER = 0
        private const val VIEW_TYPE_DOCUMENT = 1
    }

    /**
     * Each flattened row is either a header carrying the date key or a document wrapping one
     * WorkItem. The when expressions below rely on these two cases being the only ones.
     */
    sealed class ListItem {
        data class DateHeader(val date: String) : ListItem()
        data class DocumentItem(val workItem: WorkItem) : ListItem()
    }

    /**
     * Assigning a list rebuilds groupedItems before notifyDataSetChanged, so the count never comes
     * from the old grouping. Only assignment runs this regrouping.
     */
    var items: List<WorkItem> = emptyList()
        set(value) {
            field = value
            groupedItems = groupItemsByDate(value)
            notifyDataSetChanged()
        }

    private var groupedItems: List<ListItem> = emptyList()

    /**
     * Id of the item chosen by a tap; any item whose id equals it is drawn checked in manage mode.
     * null means no tapped selection. It starts at 0 and returns to 0 when manage mode ends.
     */
    private var selectedItemId: Int? = 0

    /**
     * Does nothing when the value is unchanged. Leaving manage mode sets selectedItemId back to 0
     * and clears every isSelected flag before all rows are rebound.
     */
    var isManageMode: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                if (!value) {
                    selectedItemId = 0
                    items.forEach { it.isSelected = false }
                }
                notifyDataSetChanged()
            }
        }

    /**
     * sortedByDescending compares createTime as strings, and groupBy keeps keys in the order they
     * are first seen, so sections come out newest first when the strings sort chronologically.
     * Example: times on day A, day A and an earlier day B give header A, doc, doc, header B, doc,
     * which is five rows. substring(0, 10) throws if a createTime is shorter than ten characters.
     */
    private fun groupItemsByDate(items: List<WorkItem>): List<ListItem> {
        if (items.isEmpty()) return emptyList()

        val groupedMap = items
            .sortedByDescending { it.createTime }
            .groupBy { workItem ->
                // 提取日期部分
                workItem.createTime.substring(0, 10)
            }

        val result = mutableListOf<ListItem>()
        groupedMap.forEach { (date, workItems) ->
            result.add(ListItem.DateHeader(date))
            workItems.forEach { workItem ->
                result.add(ListItem.DocumentItem(workItem))
            }
        }
        return result
    }

    override fun getItemViewType(position: Int): Int {
        // Position indexes groupedItems, so headers take up positions too.
        return when (groupedItems[position]) {
            is ListItem.DateHeader -> VIEW_TYPE_DATE_HEADER
            is ListItem.DocumentItem -> VIEW_TYPE_DOCUMENT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_DATE_HEADER -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_date_header, parent, false)
                DateHeaderViewHolder(view)
            }
            VIEW_TYPE_DOCUMENT -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_document, parent, false)
                DocViewHolder(view)
            }
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    /**
     * Each cast matches because getItemViewType chose the holder type from the same groupedItems
     * entry. A mismatch would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = groupedItems[position]) {
            is ListItem.DateHeader -> {
                (holder as DateHeaderViewHolder).bind(item.date)
            }
            is ListItem.DocumentItem -> {
                (holder as DocViewHolder).bind(item.workItem)
            }
        }
    }

    override fun getItemCount(): Int = groupedItems.size

    inner class DateHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvDateHeader: TextView = itemView.findViewById(R.id.tv_date_header)

        fun bind(date: String) {
            tvDateHeader.text = date
        }
    }

    inner class DocViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivIcon: ImageView = itemView.findViewById(R.id.iv_doc_icon)
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_doc_title)
        private val tvTime: TextView = itemView.findViewById(R.id.tv_doc_time)
        private val cbSelect: CheckBox = itemView.findViewById(R.id.cb_select)
        private val btnShare: ImageView = itemView.findViewById(R.id.btn_share)
        private val btnDelete: ImageView = itemView.findViewById(R.id.btn_delete)

        fun bind(item: WorkItem) {
            tvTitle.text = item.title
            tvTime.text = item.createTime

            // 管理模式切换
            if (isManageMode) {
                // 管理模式：显示复选框，隐藏操作按钮
                cbSelect.visibility = View.VISIBLE
                // The checkbox state is taken from selectedItemId or the item's own flag and written
                // back to isSelected, so a recycled view never shows another item's check.
                val isChecked = item.id == selectedItemId || item.isSelected
                cbSelect.isChecked = isChecked
                item.isSelected = isChecked

                // The listener captures the item bound now, so it is set again on every bind.
                cbSelect.setOnClickListener {
                    handleSingleSelection(item)
                }

                btnShare.visibility = View.GONE
                btnDelete.visibility = View.GONE
            } else {
                // 普通模式：隐藏复选框，显示操作按钮
                cbSelect.visibility = View.GONE
                // Clearing the checkbox listener keeps a recycled view from toggling the selection
                // of an item it showed earlier.
                cbSelect.setOnClickListener(null)

                btnShare.visibility = View.VISIBLE
                btnDelete.visibility = View.VISIBLE

                btnShare.setOnClickListener {
                    onShareClick?.invoke(item)
                }

                btnDelete.setOnClickListener {
                    onDeleteClick?.invoke(item)
                }
            }

            // 条目点击事件
            itemView.setOnClickListener {
                // In manage mode the whole row toggles selection, the same as tapping the
                // checkbox. Otherwise it opens the item through onItemClick.
                if (isManageMode) {
                    handleSingleSelection(item)
                } else {
                    onItemClick.invoke(item)
                }
            }
        }

        /**
         * Formats with the pattern year-month-day hour:minute in the device's default locale.
         */
        private fun formatDate(date: Date): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            return sdf.format(date)
        }
    }

    /**
     * Tapping the already selected item clears the id and its flag. Tapping another item first
     * clears every flag, so that item ends up the only one flagged. Example: with selectedItemId
     * 3, tapping item 3 leaves null and item 3 unchecked, while tapping item 5 unflags all items
     * and selects 5. Every row is then rebound so the old checkbox unchecks.
     */
    private fun handleSingleSelection(selectedItem: WorkItem) {
        if (selectedItemId == selectedItem.id) {
            selectedItemId = null
            selectedItem.isSelected = false
        } else {
            items.forEach { it.isSelected = false }
            selectedItemId = selectedItem.id
            selectedItem.isSelected = true
        }
        notifyDataSetChanged()
    }

    /**
     * Reads the isSelected flags, not selectedItemId. handleSingleSelection sets the flag along
     * with the id, so a tapped item is included.
     */
    fun getSelectedItems(): List<WorkItem> {
        return items.filter { it.isSelected }
    }

    /**
     * This sets flags on every item and drops the single selection, so bind in manage mode shows
     * exactly the flagged items as checked.
     */
    fun selectAll(select: Boolean) {
        selectedItemId = null
        items.forEach { it.isSelected = select }
        notifyDataSetChanged()
    }

    /**
     * Has the same effect as selectAll(false): both the id and the flags are cleared, so no row
     * stays checked.
     */
    fun clearSelection() {
        selectedItemId = null
        items.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }
}
