/*
 * Lets the user edit one profile value in a single text field and save it. onCreate reads the mode
 * from the "flags" intent extra, defaulting to 0, and setupEditor uses it to fill the title,
 * label, hint, input limits and current value from AppContext.currentUser. save validates the
 * trimmed text and sends it either through the nickname API call or a ProfileUpdater method.
 * Saving is triggered by the operate button or an editor action, and a text watcher strips spaces
 * as the user types.
 */
package com.pellebex.redpacketrain.module.myprofile;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.framework.ui.SuperEditText;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;

public class RenameActivity extends BaseActivity implements TextWatcher {

  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.btn_operate)
  TextView mBtnOperate;
  @BindView(R.id.edit_name)
  SuperEditText mEditName;
  @BindView(R.id.name)
  TextView nickname;
  /**
   * Which value is edited: 0 nickname, 1 height, 2 weight, 3 graduation school, 4 major, 5
   * industry, 6 interests; any other value leaves the field unconfigured and makes save do
   * nothing.
   */
  private int mode;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rename);
    ButterKnife.bind(this);
    mode = getIntent().getIntExtra("flags", 0);
    setupEditor();
  }

  /**
   * Every mode gets the same save button label; each case shows the current value with the cursor
   * at its end, registers this activity as text watcher, and installs a mode-specific
   * editor-action listener built from this activity.
   */
  private void setupEditor() {
    mBtnOperate.setText("保存");
    String tmp;
    switch (mode) {
      case 0:
        tmp = AppContext.currentUser.getNickName();
        mTitle.setText("昵称设置");
        nickname.setText("昵称");
        mEditName.setText(tmp);
        mEditName.setSelection(tmp.length());
        mEditName.addTextChangedListener(this);
        mEditName.setOnEditorActionListener(RenameEditorActionListener2700.create(this));
        break;
      case 1:
        // String.valueOf never returns null, so unlike the text modes below no null check guards
        // setText and setSelection.
        tmp = String.valueOf(AppContext.currentUser.getHeight());
        mTitle.setText("身高设置");
        nickname.setText("身高");
        mEditName.setText(tmp);
        mEditName.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditName.setSelection(tmp.length());
        mEditName.addTextChangedListener(this);
        mEditName.setHint("请输入身高（cm）");
        mEditName.setOnEditorActionListener(RenameEditorActionListener3300.create(this));
        break;
      case 2:
        tmp = String.valueOf(AppContext.currentUser.getWeight());
        mTitle.setText("体重设置");
        nickname.setText("体重");
        mEditName.setHint("请输入体重（kg）");
        // Weight accepts digits and dots so decimals can be typed; save rounds the parsed number,
        // and text such as 1.2.3 gets past this filter but fails parsing there.
        mEditName.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        mEditName.setText(tmp);
        mEditName.setSelection(tmp.length());
        mEditName.addTextChangedListener(this);
        mEditName.setOnEditorActionListener(RenameEditorActionListener3400.create(this));
        break;
      case 3:
        tmp = AppContext.currentUser.getGraduation();
        mTitle.setText("毕业学校设置");
        nickname.setText("毕业学校");
        // Text fields may be unset on the user, so the current value is shown only when present;
        // otherwise the field stays empty and shows just the hint.
        if (tmp != null) {
          mEditName.setText(tmp);
          mEditName.setSelection(tmp.length());
        }
        mEditName.setHint("请输入毕业学校");
        mEditName.addTextChangedListener(this);
        mEditName.setOnEditorActionListener(RenameEditorActionListener3500.create(this));
        break;
      case 4:
        tmp = AppContext.currentUser.getMajor();
        mTitle.setText("专业设置");
        nickname.setText("专业");
        if (tmp != null) {
          mEditName.setText(tmp);
          mEditName.setSelection(tmp.length());
        }
        mEditName.setHint("请输入专业");
        mEditName.addTextChangedListener(this);
        mEditName.setOnEditorActionListener(RenameEditorActionListener3600.create(this));
        break;
      case 5:
        tmp = AppContext.currentUser.getIndustry();
        mTitle.setText("所属行业设置");
        nickname.setText("所属行业");
        if (tmp != null) {
          mEditName.setText(tmp);
          mEditName.setSelection(tmp.length());
        }
        mEditName.setHint("请输入所属行业");
        mEditName.addTextChangedListener(this);
        mEditName.setOnEditorActionListener(RenameEditorActionListener3700.create(this));
        break;
      case 6:
        tmp = AppContext.currentUser.getInterest();
        mTitle.setText("兴趣爱好设置");
        nickname.setText("兴趣爱好");
        if (tmp != null) {
          mEditName.setText(tmp);
          mEditName.setSelection(tmp.length());
        }
        mEditName.setHint("请输入兴趣爱好");
        mEditName.addTextChangedListener(this);
        mEditName.setOnEditorActionListener(RenameEditorActionListener3800.create(this));
        break;
    }
  }

  // Editor actions: save on IME send/done or on Enter key down; the event is always consumed.
  static boolean onNicknameEditorAction(RenameActivity activity, TextView view, int actionId, KeyEvent event) {
    // The event is null for plain IME actions, so the null check keeps the Enter test from
    // throwing; only the key-down half of an Enter press saves, so one press saves once.
    if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
        || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
      activity.save(0);
    }
    // Returning true even when nothing was saved consumes every action, so the default IME
    // handling for it does not run.
    return true;
  }

  /**
   * Same rule as the nickname handler, differing only in the mode passed to save; the handlers
   * below follow it for modes 2 to 6.
   */
  static boolean onHeightEditorAction(RenameActivity activity, TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
        || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
      activity.save(1);
    }
    return true;
  }

  static boolean onWeightEditorAction(RenameActivity activity, TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
        || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
      activity.save(2);
    }
    return true;
  }

  static boolean onSchoolEditorAction(RenameActivity activity, TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
        || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
      activity.save(3);
    }
    return true;
  }

  static boolean onSpecialtyEditorAction(RenameActivity activity, TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
        || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
      activity.save(4);
    }
    return true;
  }

  static boolean onTradeEditorAction(RenameActivity activity, TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
        || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
      activity.save(5);
    }
    return true;
  }

  static boolean onInterestsEditorAction(RenameActivity activity, TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
        || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
      activity.save(6);
    }
    return true;
  }

  @OnClick({R.id.back_btn, R.id.btn_operate})
  public void onClick(View view) {
    // Back closes without saving; the operate button saves using the mode chosen in onCreate.
    switch (view.getId()) {
      case R.id.back_btn:
        finish();
        break;
      case R.id.btn_operate:
        save(mode);
        break;
    }

  }

  private void save(int flags) {
    // The text watcher removes only plain spaces, so trim also drops other leading and trailing
    // whitespace such as newlines.
    String name = mEditName.getText().toString().trim();
    switch (flags) {
      case 0:
        // A nickname must be 1 to 20 UTF-16 units after trimming: empty text shows one error
        // toast, 21 units shows a too-long toast, and only valid names reach the server call.
        if (TextUtils.isEmpty(name)) {
          Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
        } else {
          if (name.length() <= 20) {
            updateNickName(name);
          } else {
            Toast.makeText(this, "昵称不能太长哦!", Toast.LENGTH_SHORT).show();
          }
        }
        break;
      case 1:
        // parseInt rejects empty text, decimals and values beyond int range with
        // NumberFormatException, which becomes an error toast instead of a crash; "170" saves 170,
        // "170.5" shows the toast.
        try {
          ProfileUpdater.saveHeight(Integer.parseInt(name), this);
        } catch (NumberFormatException e) {
          Toast.makeText(this, "请输入正确的身高", Toast.LENGTH_SHORT).show();
        }
        break;
      case 2:
        try {
          // Weight is parsed as a float and rounded to the nearest whole number, e.g. "62.5"
          // becomes 63 and "62.4" becomes 62; empty text or "1.2.3" throws and shows the toast.
          ProfileUpdater.saveWeight(Math.round(Float.parseFloat(name)), this);
        } catch (NumberFormatException e) {
          Toast.makeText(this, "请输入正确的体重", Toast.LENGTH_SHORT).show();
        }
        break;
      case 3:
        ProfileUpdater.saveGraduation(name, this);
        break;
      case 4:
        ProfileUpdater.saveMajor(name, this);
        break;
      case 5:
        ProfileUpdater.saveIndustry(name, this);
        break;
      case 6:
        ProfileUpdater.saveInterest(name, this);
        break;
    }
  }

  /**
   * On a server result, updates and persists the local user before closing, so code reading
   * AppContext.currentUser afterwards sees the new name.
   */
  private void updateNickName(final String newName) {
    ApiClient.getApiService().updateNickName(newName)
            .compose(ObservableTransformers.<String>lifecycleTransformer(this))
            .subscribe(new ApiObserver2<String>() {
              @Override
              public void onSuccess(@NonNull String s) {
                ToastUtil.showToast("操作成功");
                AppContext.currentUser.setNickName(newName);
                AppContext.saveUser();
                RenameActivity.this.finish();
              }

              @Override
              public void onComplete() {
                // onSuccess already calls finish, so this guard stops the toast and save from
                // repeating when both callbacks fire; if the stream completes without a value,
                // this path performs the update instead.
                if (RenameActivity.this.isFinishing()) {
                  return;
                }
                ToastUtil.showToast("操作成功");
                AppContext.currentUser.setNickName(newName);
                AppContext.saveUser();
                RenameActivity.this.finish();
              }
            });
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    String content = mEditName.getText().toString();
    // Replacing the text fires afterTextChanged again, but the new text holds no spaces, so that
    // pass does nothing and the loop ends; e.g. "a b" becomes "ab" with the cursor at its end.
    if (content.contains(" ")) {
      String newContent = content.replace(" ", "");
      ToastUtil.showToast("请不要输入空格!");
      mEditName.setText(newContent);
      mEditName.setSelection(newContent.length());
    }
  }
}
