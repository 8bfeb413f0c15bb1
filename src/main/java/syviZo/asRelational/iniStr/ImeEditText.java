/*
 * An EditText that serves as the text field of a KeyboardHost2 on-screen input view. configure
 * applies a length limit, the initial text, the IME action and the input type, then shows and
 * focuses the field and attaches listeners. hide hides the host's input view and removes those
 * listeners, so the two calls are meant to alternate. Each framework request for an input
 * connection is answered with one reused ImeConnectionWrapper. A global layout listener is
 * installed once at construction, and setTopOffset places the field so that its bottom edge sits
 * at a given offset.
 */
package syviZo.asRelational.iniStr;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.RelativeLayout;

import quadaNia.concFaDisk.text.StringDecoder;

class ImeEditText extends EditText {
    final private String logTag = ImeEditText.class.getSimpleName();
    boolean multiLine = false;
    /**
     * Created once in the constructor so that detachListeners removes the same instance that
     * attachListeners added.
     */
    private TextWatcher textWatcher = null;
    private int strokeColor = Color
            .parseColor(StringDecoder.decode(""));
    private float strokeWidth = 2;
    boolean focused = false;
    private int topOffset = 0;
    int screenHeight;
    KeyboardHost2 host;
    /**
     * One wrapper for the field's lifetime; onCreateInputConnection only swaps its target.
     */
    private ImeConnectionWrapper inputConnection = new ImeConnectionWrapper(
            this, null, true);
    private Paint linePaint;

    private funProRes context;

    public ImeEditText(funProRes context, KeyboardHost2 host) {
        super(context);
        this.context = context;
        this.host = host;
        // The background is removed because onDraw draws its own underline instead.
        setBackground(null);
        setTextColor(Color.BLACK);
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        screenHeight = wm.getDefaultDisplay().getHeight();
        linePaint = new Paint();
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(strokeColor);
        textWatcher = new EditTextWatcher(this);
        installLayoutListener();
    }


    /**
     * Removes the last character and moves the cursor to the end. For example, "abc" becomes "ab"
     * with the cursor at 2, and empty text is left unchanged.
     */
    public void backspace() {
        String text = getText().toString();
        if (text.length() > 0) {
            String newText = (text.length() > 1) ? text.substring(0, length() - 1) : "";
            setText(newText);
            setSelection(newText.length());
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        inputConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return inputConnection;
    }

    // Draws an underline above the bottom padding.
    @Override
    protected void onDraw(Canvas canvas) {
        // The line is drawn at height minus half the bottom padding minus the stroke width. For
        // example, height 100, padding 21 and stroke 2 give 100 - 10 - 2 = 88. It is offset by
        // scrollX so it stays in view when the text scrolls, and drawing it before super puts the
        // text on top.
        canvas.drawLine(getScrollX(), getHeight() - getPaddingBottom() / 2 - strokeWidth,
                getScrollX() + getWidth(), getHeight() - getPaddingBottom() / 2 - strokeWidth, linePaint);
        super.onDraw(canvas);
    }

    public void configure(String initialTxt, int maxLength, boolean multiLine, boolean passAutoComplete, String imeActionType, String inputMode) {
        this.multiLine = multiLine;
        // The filter is installed before setText, so an initial text longer than maxLength is cut.
        // For example, "hello" with a limit of 3 becomes "hel", and the check below then places
        // the cursor at 3 instead of 5.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setText(initialTxt);
        if (getText().length() >= initialTxt.length()) {
            setSelection(initialTxt.length());
        } else {
            setSelection(getText().length());
        }
        setImeAction(imeActionType);
        setInputMode(inputMode, this.multiLine);
        setVisibility(View.VISIBLE);
        requestFocus();
        attachListeners();
    }

    public void hide() {
        host.getInputView().setVisibility(View.INVISIBLE);
        detachListeners();
    }

    /**
     * The host label is reset first. An unrecognised type only logs, so setActionLabel receives
     * null and the IME options keep their earlier value. Every recognised type adds
     * IME_FLAG_NO_EXTRACT_UI, which keeps the keyboard from opening a full-screen extract editor.
     */
    private void setImeAction(String imeActionType) {
        host.resetActionLabel();
        String prompt = null;
        if (imeActionType.contentEquals(StringDecoder.decode(""))) {
            setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI
                    | EditorInfo.IME_ACTION_DONE);
            prompt = context.getResources().getString(
                    R.string.lbl_ime_action_done);
        } else if (imeActionType.contentEquals(StringDecoder.decode(""))) {
            setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI
                    | EditorInfo.IME_ACTION_NEXT);
            prompt = context.getResources().getString(
                    R.string.lbl_ime_action_next);
        } else if (imeActionType.contentEquals(StringDecoder.decode(""))) {
            setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI
                    | EditorInfo.IME_ACTION_SEARCH);
            prompt = context.getResources().getString(R.string.lbl_ime_action_search);
        } else if (imeActionType.contentEquals(StringDecoder.decode(""))) {
            setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI
                    | EditorInfo.IME_ACTION_GO);
            prompt = context.getResources().getString(R.string.lbl_ime_action_go);
        } else if (imeActionType.contentEquals(StringDecoder.decode(""))) {
            setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI
                    | EditorInfo.IME_ACTION_SEND);
            prompt = context.getResources().getString(R.string.lbl_ime_action_send);
        } else {
            Log.e(logTag, StringDecoder.decode("") + imeActionType);
        }
        host.setActionLabel(prompt);
    }

    /**
     * multiLine affects only the first mode, and no other branch adds the multi-line flag. An
     * unrecognised mode only logs and leaves the previous input type in place.
     */
    private void setInputMode(String inputMode, boolean multiLine) {
        if (inputMode.contentEquals(StringDecoder.decode(""))) {
            if (multiLine) {
                setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            } else {
                setInputType(InputType.TYPE_CLASS_TEXT);
            }
        } else if (inputMode.contentEquals(StringDecoder.decode(""))) {
            setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (inputMode.contentEquals(StringDecoder.decode(""))) {
            setInputType(InputType.TYPE_CLASS_NUMBER
                    | InputType.TYPE_NUMBER_FLAG_SIGNED
                    | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (inputMode.contentEquals(StringDecoder.decode(""))) {
            setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (inputMode.contentEquals(StringDecoder.decode(""))) {
            setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            Log.e(logTag, StringDecoder.decode("") + inputMode);
        }
    }

    private void attachListeners() {
        setOnEditorActionListener(new EditorActionListener(this));
        addTextChangedListener(textWatcher);
    }

    private void detachListeners() {
        setOnEditorActionListener(null);
        removeTextChangedListener(textWatcher);
    }

    private void installLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    /**
     * The top margin is the offset minus the field's height, so the field's bottom edge lands at
     * the offset. For example, offset 800 and height 60 give a margin of 740. The params are read
     * from the host's input view and then applied to this field.
     */
    final void setTopOffset(int offset) {
        topOffset = offset;
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) host.getInputView()
                .getLayoutParams();
        p.topMargin = topOffset - getHeight();
        setLayoutParams(p);
        requestLayout();
    }
}
