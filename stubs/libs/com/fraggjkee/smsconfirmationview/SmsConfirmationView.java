// Stand-in for com.github.fraggjkee:sms-confirmation-view (SmsConfirmationView), which no registry
// here serves. Written from ConfirmAccountActivity, MyAccountFragment, PersonalDataActivity and
// MainActivity_Extensions: the onChangeListener property, setOnChangeListener { code, isComplete -> }
// and setEnteredCode.
package com.fraggjkee.smsconfirmationview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of boxes, one per digit of the code. Tapping it opens the number keyboard; typed digits
 * fill the boxes and Delete removes the last one. The listener hears every change of the code,
 * with isComplete true once all boxes are filled.
 */
public class SmsConfirmationView extends LinearLayout {

  public interface OnChangeListener {
    void onCodeChange(String code, boolean isComplete);
  }

  /**
   * The number of boxes is fixed at four in this stub, while the library lets the code length be
   * set.
   */
  private static final int CODE_LENGTH = 4;

  private final TextView[] symbols = new TextView[CODE_LENGTH];
  private final StringBuilder code = new StringBuilder();
  private int borderColor = Color.GRAY;
  private OnChangeListener onChangeListener;

  public SmsConfirmationView(Context context) {
    this(context, null);
  }

  public SmsConfirmationView(Context context, AttributeSet attrs) {
    // The attributes reach only LinearLayout, so this stub reads none of the library's own XML
    // attributes for styling the boxes.
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
    setFocusableInTouchMode(true);
    float dp = getResources().getDisplayMetrics().density;
    for (int i = 0; i < CODE_LENGTH; i++) {
      TextView symbol = new TextView(context);
      symbol.setGravity(Gravity.CENTER);
      symbol.setTextSize(22);
      LayoutParams params = new LayoutParams((int) (44 * dp), (int) (52 * dp));
      params.setMargins((int) (4 * dp), 0, (int) (4 * dp), 0);
      addView(symbol, params);
      symbols[i] = symbol;
    }
    setOnClickListener(v -> {
      requestFocus();
      InputMethodManager imm =
          (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) imm.showSoftInput(this, 0);
    });
    render();
  }

  public OnChangeListener getOnChangeListener() {
    return onChangeListener;
  }

  public void setOnChangeListener(OnChangeListener onChangeListener) {
    this.onChangeListener = onChangeListener;
  }

  /** Replaces the code with the digits of {@code enteredCode}, up to the number of boxes. */
  public void setEnteredCode(String enteredCode) {
    code.setLength(0);
    for (int i = 0; i < enteredCode.length() && code.length() < CODE_LENGTH; i++) {
      if (Character.isDigit(enteredCode.charAt(i))) code.append(enteredCode.charAt(i));
    }
    changed();
  }

  void applySymbolBorderColor(int color) {
    borderColor = color;
    render();
  }

  private void changed() {
    render();
    if (onChangeListener != null) {
      onChangeListener.onCodeChange(code.toString(), code.length() == CODE_LENGTH);
    }
  }

  private void render() {
    float dp = getResources().getDisplayMetrics().density;
    for (int i = 0; i < CODE_LENGTH; i++) {
      symbols[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
      GradientDrawable box = new GradientDrawable();
      box.setCornerRadius(6 * dp);
      box.setStroke((int) (2 * dp), borderColor);
      symbols[i].setBackground(box);
    }
  }

  @Override
  public boolean onCheckIsTextEditor() {
    return true;
  }

  @Override
  public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
    outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
    return new BaseInputConnection(this, false);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
      if (code.length() < CODE_LENGTH) {
        code.append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
        changed();
      }
      return true;
    }
    if (keyCode == KeyEvent.KEYCODE_DEL) {
      if (code.length() > 0) {
        code.setLength(code.length() - 1);
        changed();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
