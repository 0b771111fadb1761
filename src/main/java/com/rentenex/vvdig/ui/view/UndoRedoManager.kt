/*
 * Editor history is kept as two lists used as stacks, with the newest entry last. saveState pushes
 * a snapshot and clears the redo list. undo moves the top snapshot to the redo list and returns
 * the one under it, and redo moves it back and returns it. The caller applies the returned text to
 * its editor.
 */
package com.rentenex.vvdig.ui.view

import android.text.Editable
import android.text.SpannableStringBuilder

/**
 * Up to 50 snapshots of the whole text with its formatting spans. The top of the undo stack is
 * always the current text, so an undo needs at least two entries.
 */
class UndoRedoManager {
    /**
     * Index 0 holds the oldest snapshot, which is dropped once more than 50 are stored.
     */
    private val undoStack = mutableListOf<CharSequence>()
    private val redoStack = mutableListOf<CharSequence>()
    /**
     * True only while undo or redo is running its own body.
     */
    private var undoingOrRedoingState = false
    
    /**
     * 是否启用撤回重做功能
     */
    private var enabledState = true

    /**
     * 设置撤回重做功能启用状态
     */
    fun enable(enabled: Boolean) {
        // Disabling keeps both stacks. While disabled, saveState stores nothing, undo and redo
        // return null, and canUndo and canRedo report false.
        this.enabledState = enabled
    }

    /**
     * 保存当前文本状态到撤销栈
     */
    fun saveState(text: Editable) {
        if (!enabledState || undoingOrRedoingState) {
            return
        }
        
        // The copy keeps the text and spans as they are now, so later edits to the Editable do not
        // change the stored snapshot.
        val currentText = SpannableStringBuilder(text)
        // Only plain strings are compared. A change to spans alone, or a repeat of the current
        // text, adds nothing and keeps the redo stack.
        if (undoStack.isEmpty() || undoStack.last().toString() != currentText.toString()) {
            undoStack.add(currentText)
            // 限制撤销栈大小
            if (undoStack.size > 50) {
                // Adding a 51st entry removes the oldest, bringing the size back to 50.
                undoStack.removeAt(0)
            }
            // 有新的编辑操作，清空重做栈
            redoStack.clear()
        }
    }

    /**
     * 执行撤销操作
     * @return 撤销后的文本，如果无法撤销则返回null
     */
    fun undo(): CharSequence? {
        // Example: with [A, B], B moves to the redo stack and A is returned. With only [A] nothing
        // changes and null is returned.
        if (!enabledState || undoStack.size < 2) {
            return null
        }

        undoingOrRedoingState = true
        try {
            // 当前状态移到重做栈
            val currentState = undoStack.removeAt(undoStack.size - 1)
            redoStack.add(currentState)
            
            // 返回上一个状态
            return if (undoStack.isNotEmpty()) {
                // The stored snapshot object itself is returned, not a copy.
                undoStack.last()
            } else {
                null
            }
        } finally {
            undoingOrRedoingState = false
        }
    }

    /**
     * 执行重做操作
     * @return 重做后的文本，如果无法重做则返回null
     */
    fun redo(): CharSequence? {
        if (!enabledState || redoStack.isEmpty()) {
            return null
        }

        undoingOrRedoingState = true
        try {
            // 从重做栈取出一个状态
            val redoState = redoStack.removeAt(redoStack.size - 1)
            // Pushing it back keeps the top of the undo stack equal to the text now shown.
            undoStack.add(redoState)
            
            return redoState
        } finally {
            undoingOrRedoingState = false
        }
    }

    /**
     * 是否可以撤销
     */
    fun canUndo(): Boolean {
        return enabledState && undoStack.size > 1
    }

    /**
     * 是否可以重做
     */
    fun canRedo(): Boolean {
        return enabledState && redoStack.isNotEmpty()
    }

    /**
     * 当前是否正在执行撤销或重做操作
     */
    fun isUndoingOrRedoing(): Boolean {
        return undoingOrRedoingState
    }
}
