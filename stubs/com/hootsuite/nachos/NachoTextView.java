// Stand-in for com.hootsuite.nachos.NachoTextView (Nachos, not served).
// An auto-complete text field whose tokens become chips: typing a registered terminator character
// turns text into chips as its behaviour says; each chip is its text under a ChipSpan, followed by
// a space. Touching a chip reports it and, if enabled, turns it back into text to edit.
package com.hootsuite.nachos;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.chip.ChipInfo;
import com.hootsuite.nachos.chip.ChipSpan;
import com.hootsuite.nachos.terminator.ChipTerminatorHandler;
import com.hootsuite.nachos.validator.NachoValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The way chips are made and shown is fixed here, with no setChipTokenizer. In the Nachos library,
 * a ChipTokenizer passed to setChipTokenizer decides how tokens become chips and how they are
 * drawn.
 */
public class NachoTextView extends AppCompatMultiAutoCompleteTextView {

    public interface OnChipClickListener {
        void onChipClick(Chip chip, MotionEvent event);
    }

    private final Map<Character, Integer> mTerminators = new HashMap<>();
    private NachoValidator mValidator;
    private OnChipClickListener mOnChipClickListener;
    private boolean mEditChipOnTouch;
    private boolean mMoveChipToEnd;
    private boolean mChipifyOnEdit;
    private boolean mEditing;

    public NachoTextView(Context context) {
        super(context);
        init();
    }

    public NachoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NachoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The drop-down completes the plain text typed since the last chip.
        setTokenizer(new Tokenizer() {
            @Override
            public int findTokenStart(CharSequence text, int cursor) {
                return text instanceof Spanned ? tokenBounds((Spanned) text, cursor)[0] : 0;
            }

            @Override
            public int findTokenEnd(CharSequence text, int cursor) {
                return text instanceof Spanned ? tokenBounds((Spanned) text, cursor)[1] : text.length();
            }

            @Override
            public CharSequence terminateToken(CharSequence text) {
                return text;
            }
        });
        addTextChangedListener(new TextWatcher() {
            private int mInsertStart = -1;
            private int mInsertEnd = -1;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mInsertStart = start;
                mInsertEnd = start + count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEditing || mInsertStart < 0) {
                    return;
                }
                for (int i = mInsertStart; i < mInsertEnd && i < s.length(); i++) {
                    Integer behavior = mTerminators.get(s.charAt(i));
                    if (behavior != null) {
                        onTerminator(i, behavior);
                        return;
                    }
                }
            }
        });
    }

    public void addChipTerminator(char character, int behavior) {
        mTerminators.put(character, behavior);
    }

    public void setNachoValidator(NachoValidator validator) {
        mValidator = validator;
    }

    public void enableEditChipOnTouch(boolean moveChipToEnd, boolean chipifyUnterminatedTokens) {
        mEditChipOnTouch = true;
        mMoveChipToEnd = moveChipToEnd;
        mChipifyOnEdit = chipifyUnterminatedTokens;
    }

    public void setOnChipClickListener(OnChipClickListener listener) {
        mOnChipClickListener = listener;
    }

    public List<Chip> getAllChips() {
        ChipSpan[] spans = sortedChips(getText());
        return new ArrayList<>(Arrays.asList(spans));
    }

    public List<String> getChipValues() {
        List<String> values = new ArrayList<>();
        for (Chip chip : getAllChips()) {
            values.add(chip.getText().toString());
        }
        return values;
    }

    public void setTextWithChips(List<ChipInfo> chips) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (chips != null) {
            for (ChipInfo info : chips) {
                appendChip(text, info.getText(), info.getData());
            }
        }
        mEditing = true;
        setText(text);
        setSelection(text.length());
        mEditing = false;
    }

    /** Turns every stretch of text between chips into a chip. */
    public void chipifyAllUnterminatedTokens() {
        Editable text = getText();
        if (text == null) {
            return;
        }
        SpannableStringBuilder result = new SpannableStringBuilder();
        for (Object piece : pieces(text)) {
            if (piece instanceof ChipSpan) {
                appendChip(result, ((ChipSpan) piece).getText(), ((ChipSpan) piece).getData());
            } else if (!piece.toString().trim().isEmpty()) {
                appendChip(result, piece.toString().trim(), null);
            }
        }
        setChipText(result, result.length());
    }

    private void onTerminator(int position, int behavior) {
        Editable text = getText();
        mEditing = true;
        text.delete(position, position + 1);
        mEditing = false;
        if (behavior == ChipTerminatorHandler.BEHAVIOR_CHIPIFY_ALL) {
            chipifyAllUnterminatedTokens();
            return;
        }
        int[] token = tokenBounds(text, position);
        int tokenStart = token[0];
        int tokenEnd = token[1];
        int chipEnd = behavior == ChipTerminatorHandler.BEHAVIOR_CHIPIFY_TO_TERMINATOR ? position : tokenEnd;
        String value = text.subSequence(tokenStart, chipEnd).toString().trim();
        if (value.isEmpty()) {
            return;
        }
        SpannableStringBuilder chip = new SpannableStringBuilder();
        appendChip(chip, value, null);
        SpannableStringBuilder result = new SpannableStringBuilder(text);
        result.replace(tokenStart, chipEnd, chip);
        setChipText(result, tokenStart + chip.length());
    }

    /** A suggestion picked from the drop-down replaces the token being typed, as a chip. */
    @Override
    protected void replaceText(CharSequence suggestion) {
        clearComposingText();
        Editable text = getText();
        int[] token = tokenBounds(text, getSelectionEnd());
        SpannableStringBuilder chip = new SpannableStringBuilder();
        appendChip(chip, suggestion, null);
        SpannableStringBuilder result = new SpannableStringBuilder(text);
        result.replace(token[0], token[1], chip);
        setChipText(result, token[0] + chip.length());
    }

    /** The plain text around the position, bounded by chips. */
    private static int[] tokenBounds(Spanned text, int position) {
        int tokenStart = 0;
        int tokenEnd = text.length();
        for (ChipSpan span : sortedChips(text)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanEnd <= position) {
                tokenStart = Math.max(tokenStart, spanEnd);
            } else if (spanStart >= position) {
                tokenEnd = Math.min(tokenEnd, spanStart);
            }
        }
        return new int[] {tokenStart, tokenEnd};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getLayout() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            Editable text = getText();
            for (ChipSpan span : sortedChips(text)) {
                if (offset >= text.getSpanStart(span) && offset < text.getSpanEnd(span)) {
                    if (mOnChipClickListener != null) {
                        mOnChipClickListener.onChipClick(span, event);
                    }
                    if (mEditChipOnTouch) {
                        editChip(span);
                    }
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private void editChip(ChipSpan chip) {
        if (mChipifyOnEdit) {
            chipifyAllUnterminatedTokens();
        }
        Editable text = getText();
        ChipSpan target = null;
        for (ChipSpan span : sortedChips(text)) {
            if (span.getText().toString().equals(chip.getText().toString())) {
                target = span;
                break;
            }
        }
        if (target == null) {
            return;
        }
        int start = text.getSpanStart(target);
        int end = Math.min(text.length(), text.getSpanEnd(target) + 1);
        SpannableStringBuilder result = new SpannableStringBuilder(text);
        result.delete(start, end);
        String value = chip.getText().toString();
        int cursor;
        if (mMoveChipToEnd) {
            result.append(value);
            cursor = result.length();
        } else {
            result.insert(start, value);
            cursor = start + value.length();
        }
        setChipText(result, cursor);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (!focused && mValidator != null) {
            mValidator.validate(this);
        }
    }

    private void setChipText(CharSequence text, int cursor) {
        mEditing = true;
        setText(text);
        setSelection(Math.min(cursor, getText().length()));
        mEditing = false;
    }

    private static void appendChip(SpannableStringBuilder text, CharSequence value, Object data) {
        int start = text.length();
        text.append(value);
        text.setSpan(new ChipSpan(value, data), start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(' ');
    }

    private static ChipSpan[] sortedChips(Spanned text) {
        if (text == null) {
            return new ChipSpan[0];
        }
        ChipSpan[] spans = text.getSpans(0, text.length(), ChipSpan.class);
        Arrays.sort(spans, (a, b) -> Integer.compare(text.getSpanStart(a), text.getSpanStart(b)));
        return spans;
    }

    /** The text split into chips and the plain stretches between them, in order. */
    private static List<Object> pieces(Spanned text) {
        List<Object> pieces = new ArrayList<>();
        int last = 0;
        for (ChipSpan span : sortedChips(text)) {
            int start = text.getSpanStart(span);
            if (start > last) {
                pieces.add(text.subSequence(last, start).toString());
            }
            pieces.add(span);
            last = text.getSpanEnd(span);
        }
        if (last < text.length()) {
            pieces.add(text.subSequence(last, text.length()).toString());
        }
        return pieces;
    }
}
