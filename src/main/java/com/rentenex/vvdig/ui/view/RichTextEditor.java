/*
 * Wraps an EditText in a frame and exposes its content as HTML, with toggled character styles,
 * undo and redo, and a custom selection menu. While attached, one TextWatcher sees each text
 * change. It records a snapshot in the UndoRedoManager unless the restoring flag is set, then
 * reports the text and whether undo and redo are available. setHtml and restore set that flag, so
 * replacing the content is not recorded as an edit. Caret moves in the inner EditText and each
 * style toggle recompute the four format states for their listener. The expand, abbreviate and
 * polish menu items only pass the selected text to the selection listener.
 */
package com.rentenex.vvdig.ui.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * 富文本编辑器：内部一个 EditText，内容以 HTML 读写，支持加粗、斜体、下划线、删除线，
 * 撤销重做（UndoRedoManager），以及选中文本后的复制、粘贴、全选、扩写、缩写、润色菜单
 */
public class RichTextEditor extends FrameLayout {

    public interface OnTextChangeListener {
        void onTextChanged(String text, int length);
    }

    public interface OnFormatStateChangeListener {
        void onFormatStateChanged(boolean bold, boolean italic, boolean underline, boolean strikethrough);
    }

    public interface OnUndoRedoStateChangeListener {
        void onUndoRedoStateChanged(boolean canUndo, boolean canRedo);
    }

    public interface OnSelectionActionListener {
        void onCopy(String text);

        void onPaste(String text);

        void onExpand(String text);

        void onAbbreviate(String text);

        void onPolish(String text);

        void onSelectAll();
    }

    /**
     * Item ids for the custom selection menu; onActionItemClicked dispatches on them.
     */
    private static final int MENU_COPY = 1;
    private static final int MENU_PASTE = 2;
    private static final int MENU_SELECT_ALL = 3;
    private static final int MENU_EXPAND = 4;
    private static final int MENU_ABBREVIATE = 5;
    private static final int MENU_POLISH = 6;

    private final EditText editor;
    /**
     * The EditText's original key listener, kept so setEditable(true) can restore typing after
     * setEditable(false) removed it.
     */
    private final KeyListener keyListener;
    /**
     * Replaced by setHtml, so each loaded document starts with its own history.
     */
    private UndoRedoManager undoRedoManager = new UndoRedoManager();
    /**
     * True while setHtml or restore write the text, so the watcher does not record that write as
     * an edit.
     */
    private boolean restoring;

    private OnTextChangeListener onTextChangeListener;
    private OnFormatStateChangeListener onFormatStateChangeListener;
    private OnUndoRedoStateChangeListener onUndoRedoStateChangeListener;
    private OnSelectionActionListener onSelectionActionListener;

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Programmatic restores are skipped here, so stepping through history does not add new
            // snapshots.
            if (!restoring) {
                undoRedoManager.saveState(s);
            }
            if (onTextChangeListener != null) {
                onTextChangeListener.onTextChanged(s.toString(), s.length());
            }
            // Runs after the snapshot is taken, so canUndo and canRedo already reflect this
            // change.
            notifyUndoRedoState();
        }
    };

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A subclass so that every caret or selection move refreshes the format state reported to
        // the listener.
        editor = new EditText(context) {
            @Override
            protected void onSelectionChanged(int selStart, int selEnd) {
                super.onSelectionChanged(selStart, selEnd);
                notifyFormatState();
            }
        };
        editor.setBackground(null);
        editor.setGravity(Gravity.TOP | Gravity.START);
        editor.setTextColor(Color.WHITE);
        editor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        editor.setLineSpacing(0, 1.3f);
        // Saved here, before any setEditable(false) call can clear it.
        keyListener = editor.getKeyListener();
        addView(editor, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The initial content becomes the first snapshot.
        undoRedoManager.saveState(editor.getText());
        editor.addTextChangedListener(textWatcher);
        editor.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Drops the system items so only these six entries show; the order arguments 0 to
                // 5 set their display order.
                menu.clear();
                menu.add(0, MENU_COPY, 0, "复制");
                menu.add(0, MENU_PASTE, 1, "粘贴");
                menu.add(0, MENU_SELECT_ALL, 2, "全选");
                menu.add(0, MENU_EXPAND, 3, "扩写");
                menu.add(0, MENU_ABBREVIATE, 4, "缩写");
                menu.add(0, MENU_POLISH, 5, "润色");
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // False: the menu built in onCreateActionMode is not changed later.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // Captured before copy or paste runs, so listeners get the selection as it was
                // when the item was tapped.
                String selected = getSelectedText();
                OnSelectionActionListener l = onSelectionActionListener;
                switch (item.getItemId()) {
                    case MENU_COPY:
                        editor.onTextContextMenuItem(android.R.id.copy);
                        if (l != null) l.onCopy(selected);
                        break;
                    case MENU_PASTE:
                        // Read before the paste, so the listener receives the clipboard text that
                        // is about to be inserted.
                        String pasted = getClipboardText();
                        editor.onTextContextMenuItem(android.R.id.paste);
                        if (l != null) l.onPaste(pasted);
                        break;
                    case MENU_SELECT_ALL:
                        editor.selectAll();
                        if (l != null) l.onSelectAll();
                        // Returns without finishing the mode, so the menu stays open for the new
                        // full selection.
                        return true;
                    case MENU_EXPAND:
                        if (l != null) l.onExpand(selected);
                        break;
                    case MENU_ABBREVIATE:
                        if (l != null) l.onAbbreviate(selected);
                        break;
                    case MENU_POLISH:
                        if (l != null) l.onPolish(selected);
                        break;
                    default:
                        return false;
                }
                // Every other handled item closes the selection menu.
                mode.finish();
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    public EditText getEditor() {
        return editor;
    }

    /**
     * 载入一篇新内容，撤销记录从这篇内容重新开始
     */
    public void setHtml(String html) {
        // The flag keeps the watcher from adding the new document to the old history, which is
        // discarded just after.
        restoring = true;
        // A null html loads as empty text; FROM_HTML_MODE_LEGACY separates block elements with
        // blank lines.
        editor.setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
        restoring = false;
        undoRedoManager = new UndoRedoManager();
        // The loaded content becomes the first snapshot of the new history.
        undoRedoManager.saveState(editor.getText());
        notifyUndoRedoState();
    }

    public String getHtml() {
        // An empty editor gives an empty string instead of markup.
        if (editor.length() == 0) {
            return "";
        }
        // TO_HTML_PARAGRAPH_LINES_INDIVIDUAL wraps each line in its own paragraph element.
        return Html.toHtml(editor.getText(), Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL);
    }

    public String getText() {
        return editor.getText().toString();
    }

    public void setText(String text) {
        // Unlike setHtml, this leaves restoring unset and keeps the history, so the watcher
        // records the new text as an edit.
        editor.setText(text);
    }

    /**
     * 对选中文本（或光标处接下来输入的文字）切换格式：bold、italic、underline、strikethrough
     */
    public void applyTextFormat(String format) {
        Editable text = editor.getText();
        // Start and end are ordered because a selection dragged backwards has its start after its
        // end; -1 means there is no selection.
        int start = Math.min(editor.getSelectionStart(), editor.getSelectionEnd());
        int end = Math.max(editor.getSelectionStart(), editor.getSelectionEnd());
        // Nothing happens without a selection, or for a format name that newSpan does not know.
        if (start < 0 || newSpan(format) == null) {
            return;
        }
        // The style is removed only when isApplied finds it over the whole range, or at the caret.
        // Each matching span touching the range is then removed, and its parts outside the range
        // are put back.
        if (isApplied(text, format, start, end)) {
            for (Object span : text.getSpans(start, end, Object.class)) {
                if (!matches(span, format)) continue;
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                text.removeSpan(span);
                // Example: bold over 0–10 with 3–6 selected is replaced by spans over 0–3 and
                // 6–10, leaving 3–6 plain.
                if (spanStart < start) {
                    // At a caret at 5 inside bold 0–5, the span is replaced by an exclusive 0–5
                    // span: the existing text stays bold, but new typing at 5 is not.
                    text.setSpan(newSpan(format), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (spanEnd > end) {
                    // The right-hand part keeps an inclusive end, so typing at its end still
                    // extends it.
                    text.setSpan(newSpan(format), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        } else {
            // At a caret the span is empty and inclusive at both ends, so typed text takes the
            // style: caret at 4 gives 4–4, and typing "ab" makes it 4–6. Over a range it grows
            // only at its end.
            text.setSpan(newSpan(format), start, end,
                    start == end ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // Span edits do not move the selection, so the state is pushed here explicitly.
        notifyFormatState();
    }

    public void setEditable(boolean editable) {
        // Removing the key listener stops typing while the text stays visible; the saved listener
        // restores it.
        editor.setKeyListener(editable ? keyListener : null);
        editor.setFocusable(editable);
        editor.setFocusableInTouchMode(editable);
        editor.setCursorVisible(editable);
        if (editable) {
            editor.requestFocus();
        } else {
            editor.clearFocus();
        }
    }

    public void undo() {
        // restore ignores a null state from the manager.
        restore(undoRedoManager.undo());
    }

    public void redo() {
        restore(undoRedoManager.redo());
    }

    /**
     * Detaches the watcher and the menu callback and drops all four listeners, so no further
     * callbacks reach the host.
     */
    public void release() {
        editor.removeTextChangedListener(textWatcher);
        editor.setCustomSelectionActionModeCallback(null);
        onTextChangeListener = null;
        onFormatStateChangeListener = null;
        onUndoRedoStateChangeListener = null;
        onSelectionActionListener = null;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    public void setOnFormatStateChangeListener(OnFormatStateChangeListener listener) {
        this.onFormatStateChangeListener = listener;
    }

    public void setOnUndoRedoStateChangeListener(OnUndoRedoStateChangeListener listener) {
        this.onUndoRedoStateChangeListener = listener;
        // Reports the current state at once, so a newly attached listener starts in step.
        notifyUndoRedoState();
    }

    public void setOnSelectionActionListener(OnSelectionActionListener listener) {
        this.onSelectionActionListener = listener;
    }

    private void restore(CharSequence state) {
        if (state == null) {
            return;
        }
        // The flag is set around setText so the restored snapshot is not recorded again as a new
        // edit.
        restoring = true;
        editor.setText(state);
        // The caret goes to the end of the restored text.
        editor.setSelection(state.length());
        restoring = false;
        notifyUndoRedoState();
    }

    private String getSelectedText() {
        // Clamped to 0, so a missing selection (-1) gives an empty string instead of an
        // out-of-range subSequence.
        int start = Math.max(0, Math.min(editor.getSelectionStart(), editor.getSelectionEnd()));
        int end = Math.max(0, Math.max(editor.getSelectionStart(), editor.getSelectionEnd()));
        return editor.getText().subSequence(start, end).toString();
    }

    private String getClipboardText() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        // A missing clipboard service, no clip or a clip with no items all give an empty string;
        // otherwise the first item is coerced to text.
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        return clip.getItemAt(0).coerceToText(getContext()).toString();
    }

    /**
     * Maps the four format names to new span objects; an unknown name gives null, which
     * applyTextFormat treats as a no-op.
     */
    private static Object newSpan(String format) {
        switch (format) {
            case "bold":
                return new StyleSpan(Typeface.BOLD);
            case "italic":
                return new StyleSpan(Typeface.ITALIC);
            case "underline":
                return new UnderlineSpan();
            case "strikethrough":
                return new StrikethroughSpan();
            default:
                return null;
        }
    }

    /**
     * Bold and italic are both StyleSpan, so the style constant tells them apart; a bold-italic
     * StyleSpan matches neither.
     */
    private static boolean matches(Object span, String format) {
        switch (format) {
            case "bold":
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD;
            case "italic":
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.ITALIC;
            case "underline":
                return span instanceof UnderlineSpan;
            case "strikethrough":
                return span instanceof StrikethroughSpan;
            default:
                return false;
        }
    }

    /**
     * Over a range the format counts only if a single matching span covers all of it; two adjacent
     * spans that cover it together do not.
     */
    private static boolean isApplied(Editable text, String format, int start, int end) {
        for (Object span : text.getSpans(start, end, Object.class)) {
            if (!matches(span, format)) continue;
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (start != end) {
                if (spanStart <= start && spanEnd >= end) return true;
                continue;
            }
            // 光标处：看接下来输入的文字是否会落进这个格式
            int flags = text.getSpanFlags(span);
            // In span flags the 0x30 bits hold the start's mark/point behaviour and the 0x03 bits
            // the end's. A start mark (0x10) or an end point (0x02) takes in text inserted at that
            // edge.
            boolean startInclusive = (flags & 0x30) == 0x10;
            boolean endInclusive = (flags & 0x03) == 0x02;
            // Example: a caret at 5 with a span over 0–5 flagged EXCLUSIVE_INCLUSIVE counts,
            // because its end is inclusive; with EXCLUSIVE_EXCLUSIVE it does not.
            if ((spanStart < start || (spanStart == start && startInclusive))
                    && (spanEnd > start || (spanEnd == start && endInclusive))) {
                return true;
            }
        }
        return false;
    }

    private void notifyFormatState() {
        // The editor check covers onSelectionChanged calls made while the EditText is still being
        // built, before the field is assigned.
        if (editor == null || onFormatStateChangeListener == null) {
            return;
        }
        Editable text = editor.getText();
        // Same clamping as getSelectedText, so with no selection the state is queried at offset 0.
        int start = Math.max(0, Math.min(editor.getSelectionStart(), editor.getSelectionEnd()));
        int end = Math.max(0, Math.max(editor.getSelectionStart(), editor.getSelectionEnd()));
        onFormatStateChangeListener.onFormatStateChanged(isApplied(text, "bold", start, end),
                isApplied(text, "italic", start, end), isApplied(text, "underline", start, end),
                isApplied(text, "strikethrough", start, end));
    }

    private void notifyUndoRedoState() {
        if (onUndoRedoStateChangeListener != null) {
            onUndoRedoStateChangeListener.onUndoRedoStateChanged(undoRedoManager.canUndo(), undoRedoManager.canRedo());
        }
    }
}
