/*
 * Text input view whose keyboard type, password handling, alignment, padding, length limit and IME
 * action are chosen by integer modes from the caller. The input type is kept in two parts:
 * inputType, set by setInputTypeMode or setMultiLine, and extraFlags, set by setPasswordMode. The
 * setters reapply both parts through combineTypes, so the order in which the two setters are
 * called decides which input class wins when they disagree. The framework's input connection is
 * wrapped by one DigitInputConnection made at construction, and the back key sends focus to the
 * host activity's focus target instead of the default handling.
 */
package syviZo.asRelational.iniStr;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * 自定义输入框
 * 输入框属性
 * 输入字符长度限制
 * 密码的显示形式
 * 限制输入法
 * 键盘事件
 */

public class CustomEditText extends EditText {


    /**
     * 输入法类型0
     */
    public static final int IME_NONE = 0;
    /**
     * 输入法类型 1
     */
    public static final int IME_ONE = IME_NONE + 1;
    /**
     * 输入法类型 3
     */
    public static final int IME_THREE = IME_ONE + 2;


    /**
     * 多行文本
     */
    private final int INPUT_TYPE_MULTI_LINE = 0;
    /**
     * 邮箱地址
     */
    private final int INPUT_TYPE_EMAIL = INPUT_TYPE_MULTI_LINE + 1;
    /**
     * 带符号的数字键盘
     */
    private final int INPUT_TYPE_SIGNED_NUMBER = INPUT_TYPE_MULTI_LINE + 2;
    /**
     * 电话号码
     */
    private final int INPUT_TYPE_PHONE = INPUT_TYPE_MULTI_LINE + 3;
    /**
     * 网址
     */
    private final int INPUT_TYPE_URL = INPUT_TYPE_MULTI_LINE + 4;
    /**
     * 带符号的小数
     */
    private final int INPUT_TYPE_SIGNED_DECIMAL = INPUT_TYPE_MULTI_LINE + 5;
    /**
     * 普通文本
     */
    private final int INPUT_TYPE_TEXT = INPUT_TYPE_MULTI_LINE + 6;


    /**
     * 密码显示
     */
    private final int PASSWORD_MODE_PASSWORD = 0;
    /**
     * 不显示输入建议
     */
    private final int PASSWORD_MODE_NO_SUGGESTIONS = PASSWORD_MODE_PASSWORD + 1;
    /**
     * 单词首字母大写
     */
    private final int PASSWORD_MODE_CAP_WORDS = PASSWORD_MODE_PASSWORD + 2;

    /**
     * 句首字母大写
     */
    private final int PASSWORD_MODE_CAP_SENTENCES = PASSWORD_MODE_PASSWORD + 3;
    /**
     * 全部字母大写
     */
    private final int PASSWORD_MODE_CAP_CHARACTERS = PASSWORD_MODE_PASSWORD + 4;
    /**
     * 普通文本
     */
    private final int PASSWORD_MODE_TEXT = PASSWORD_MODE_PASSWORD + 5;


    private final int VERTICAL_ALIGN_0 = 0;
    private final int VERTICAL_ALIGN_1 = VERTICAL_ALIGN_0 + 1;

    private final int VERTICAL_ALIGN_2 = VERTICAL_ALIGN_0 + 2;
    private final int VERTICAL_ALIGN_3 = VERTICAL_ALIGN_0 + 3;
    private final int VERTICAL_ALIGN_4 = VERTICAL_ALIGN_0 + 4;
    private final int VERTICAL_ALIGN_5 = VERTICAL_ALIGN_0 + 5;
    /**
     * Mode values shared by setHorizontalAlign and setVerticalAlign: 0 is left or top, 1 is
     * center, and 2 is right or bottom.
     */
    private static final int ALIGN_START = 0;
    private static final int ALIGN_CENTER = 1;
    private static final int ALIGN_END = 2;
    private static final int H_ALIGN_LEFT = 0;
    private static final int H_ALIGN_CENTER = 1;
    private static final int H_ALIGN_RIGHT = 2;

    /**
     * One wrapper reused for every input connection; onCreateInputConnection points it at each new
     * framework connection.
     */
    private DigitInputConnection inputConnection;

    /**
     * Private, and in this class read and written only through getFlag and setFlag.
     */
    private Boolean flag = false;
    /**
     * 用于计算内边距的缩放值
     */
    private float scale;
    /**
     * 最多输入字符
     */
    private int maxLength;
    /**
     * 输入类型
     */
    private int inputType;
    /**
     * Flags chosen by setPasswordMode; stays 0 until that is called and is combined with inputType
     * by every setter that reapplies the input type.
     */
    private int extraFlags;

    /**
     * Input id that InputTypeRunnable reads and sends with the typed text to
     * AppController.onTextInput; it is package-visible, so callers set it directly.
     */
    int mode = 0;

    public CustomEditText(Context context) {
        super(context);
        // Built before any framework connection exists; onCreateInputConnection later gives it one
        // through setTarget.
        inputConnection = new DigitInputConnection(this, null, true);
    }

    public Boolean getFlag() {
        return flag;
    }

    /**
     * Removes the last character and moves the caret to the end. Empty text is left untouched, so
     * repeated calls stop at empty. Example: "abc" becomes "ab" with the caret at 2.
     */
    public void deleteLastChar() {
        String text = getText().toString();
        if (text.length() > 0) {
            if (text.length() > 1) {
                text = text.substring(0, this.length() - 1);
            } else {
                text = "";
            }
            this.setText(text);
            this.setSelection(text.length());
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Lets EditText build its normal connection and fill outAttrs, then hands that connection
        // to the wrapper, so the keyboard talks to the wrapper instead.
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        inputConnection.setTarget(connection);
        return inputConnection;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public void setLayoutBounds(int left, int top, int width, int height) {
        // Meant for a FrameLayout parent: top-left gravity makes left and top act as offsets from
        // the parent's top-left corner, and width and height replace the WRAP_CONTENT defaults.
        FrameLayout.LayoutParams basic = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        basic.leftMargin = left;
        basic.topMargin = top;
        basic.width = width;
        basic.height = height;
        basic.gravity = Gravity.LEFT | Gravity.TOP;
        this.setLayoutParams(basic);
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // setFilters replaces the whole filter list, so any filter set on this view earlier is
        // dropped and only this length limit is kept.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(this.maxLength);
        this.setFilters(new InputFilter[]{lengthFilter});
    }

    public void setMultiLine(boolean multiLine) {
        // Toggles only the multi-line bit and leaves the class and the other flags in inputType as
        // they were.
        inputType = multiLine ? inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE : inputType & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        // 尚未设置输入类型时不改动视图
        if ((inputType & InputType.TYPE_MASK_CLASS) != 0) {
            setInputType(combineTypes(inputType, extraFlags));
        }
    }

    /**
     * 合并输入类型: newest 带有与 other 不同的类别时, other 不再生效
     */
    private static int combineTypes(int newest, int other) {
        int typeClass = newest & InputType.TYPE_MASK_CLASS;
        // Example: newest = CLASS_NUMBER|SIGNED with other = CLASS_TEXT|VARIATION_PASSWORD gives
        // classes 2 and 1, so only newest is returned; if newest has no class bits, as with
        // NO_SUGGESTIONS alone, the two values are OR'd.
        return typeClass != 0 && typeClass != (other & InputType.TYPE_MASK_CLASS) ? newest : newest | other;
    }

    /**
     * @param type 输入法动作类型
     */
    public void setImeAction(int type) {
        //输入法右下角按钮类型
        switch (type) {
            case IME_NONE:
                // Each action also sets IME_FLAG_NO_EXTRACT_UI, so the keyboard does not open its
                // full-screen editor. 0 is none, 1 done, 2 send, 3 search, 4 go and 5 next; any
                // other value is none.
                this.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NONE);
                break;
            case IME_ONE:
                this.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
                break;
            case 2:
                this.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEND);
                break;
            case IME_THREE:
                this.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEARCH);
                break;
            case 4:
                this.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_GO);
                break;
            case 5:
                this.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
                break;
            default:
                this.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NONE);
                break;
        }
    }

    /**
     * 横向对齐
     *
     * @param mode 0左1居中2右
     */
    public void setHorizontalAlign(int mode) {
        // Starts from the current gravity so the vertical bits survive; only the horizontal bits
        // change.
        int gravity = getGravity();
        switch (mode) {
            case ALIGN_START:
                // Clearing the opposite side before setting one keeps LEFT and RIGHT bits from
                // mixing when the mode switches.
                gravity &= ~Gravity.RIGHT;
                gravity |= Gravity.LEFT;
                break;
            case ALIGN_CENTER:
                gravity &= ~Gravity.RIGHT;
                gravity &= ~Gravity.LEFT;
                gravity |= Gravity.CENTER_HORIZONTAL;
                break;
            case ALIGN_END:
                gravity &= ~Gravity.LEFT;
                gravity |= Gravity.RIGHT;
                break;
            default:
                // Unknown modes fall back to left, the same as 0.
                gravity &= ~Gravity.RIGHT;
                gravity |= Gravity.LEFT;
                break;
        }
        setGravity(gravity);
    }

    /**
     * 纵向对齐
     *
     * @param mode 0上 1中 2下
     */
    public void setVerticalAlign(int mode) {
        int gravity = getGravity();
        // Padding in pixels from scale through AppController.toPixels. Only the top and center
        // branches apply it, so bottom alignment keeps whatever padding was set before.
        int padding = AppController.toPixels(scale);
        switch (mode) {
            case ALIGN_START:
                gravity &= ~Gravity.BOTTOM;
                gravity |= Gravity.TOP;
                // Left inset of padding and three quarters of it on top; with padding 8 that is 8
                // left and 6 top, with right and bottom 0.
                this.setPadding(padding, padding * 3 / 4, 0, 0);
                break;
            case ALIGN_CENTER:
                gravity &= ~Gravity.TOP;
                gravity &= ~Gravity.BOTTOM;
                gravity |= Gravity.CENTER_VERTICAL;
                // Left inset of padding and half of it at the bottom; with padding 8 that is 8
                // left and 4 bottom, with top 0.
                this.setPadding(padding, 0, 0, padding / 2);
                break;
            case ALIGN_END:
                gravity &= ~Gravity.TOP;
                gravity |= Gravity.BOTTOM;
                break;
            default:
                // Unknown modes behave like center, including its padding.
                gravity &= ~Gravity.TOP;
                gravity &= ~Gravity.BOTTOM;
                gravity |= Gravity.CENTER_VERTICAL;
                this.setPadding(padding, 0, 0, padding / 2);
                break;
        }
        setGravity(gravity);
    }

    /**
     * 设置输入类型
     *
     * @param type
     */
    public void setInputTypeMode(int type) {
        // Every call resets alignment to left and vertically centered; the multi-line case then
        // moves the text to the top with top padding.
        setHorizontalAlign(ALIGN_START);
        setVerticalAlign(ALIGN_CENTER);
        // A type not listed here leaves inputType unchanged, but it is still reapplied together
        // with extraFlags.
        switch (type) {
            case INPUT_TYPE_MULTI_LINE:
                setVerticalAlign(ALIGN_START);
                inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                break;
            case INPUT_TYPE_EMAIL:
                inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                break;
            case INPUT_TYPE_SIGNED_NUMBER:
                inputType = InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_SIGNED;
                break;
            case INPUT_TYPE_PHONE:
                inputType = InputType.TYPE_CLASS_PHONE;
                break;
            case INPUT_TYPE_URL:
                inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_URI;
                break;
            case INPUT_TYPE_SIGNED_DECIMAL:
                inputType = InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_SIGNED
                        + InputType.TYPE_NUMBER_FLAG_DECIMAL;
                break;
            case INPUT_TYPE_TEXT:
                inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_NORMAL;
                break;
        }
        // inputType is passed as newest, so its class wins over a different class in extraFlags.
        // For example, a text password chosen earlier is dropped when switching to a number type.
        setInputType(combineTypes(inputType, extraFlags));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The context must be a HostActivity or this cast throws. Focus moves to the
                // activity's focus target, and returning true consumes the back key.
                HostActivity backClick = (HostActivity) getContext();
                backClick.getFocusTarget().requestFocus();
                return true;
        }
        // All other keys get the normal EditText handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        return super.onKeyPreIme(keyCode, event);
    }

    public void setPasswordMode(int type) {
        switch (type) {
            case PASSWORD_MODE_PASSWORD:
                // Only this case changes the typeface and adds password masking; the other cases
                // do not touch either, so masking set here stays after a later mode change.
                extraFlags = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD;
                setTypeface(Typeface.DEFAULT);
                PasswordTransformationMethod method = new PasswordTransformationMethod();
                setTransformationMethod(method);
                break;
            case PASSWORD_MODE_NO_SUGGESTIONS:
                extraFlags = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
                break;
            case PASSWORD_MODE_CAP_WORDS:
                extraFlags = InputType.TYPE_TEXT_FLAG_CAP_WORDS;
                break;
            case PASSWORD_MODE_CAP_SENTENCES:
                extraFlags = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                break;
            case PASSWORD_MODE_CAP_CHARACTERS:
                extraFlags = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                break;
            case PASSWORD_MODE_TEXT:
                extraFlags = InputType.TYPE_CLASS_TEXT;
                break;
        }
        // Here extraFlags is passed as newest, so it wins on a class clash; a number field set
        // before password mode becomes a text password field. Flags without class bits are OR'd
        // into inputType. An unlisted type reapplies the current extraFlags unchanged.
        setInputType(combineTypes(extraFlags, inputType));
    }
}
