/*
 * Shows the signed-in user's profile and lets the user change the avatar, sex and birthday
 * directly on this screen. Other fields are edited by opening RenameActivity or UserActivity with
 * a number that picks the field. onResume reads every shown value from AppContext.currentUser, so
 * edits saved by those screens appear on return. A new avatar goes from a gallery pick or camera
 * shot into a square UCrop crop, then is compressed to JPEG, Base64-encoded and uploaded. Each
 * server update writes the new value into currentUser and persists it with AppContext.saveUser
 * only when the request succeeds.
 */
package com.pellebex.redpacketrain.module.myprofile;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;
import com.pellebex.redpacketrain.bean.UserHead;
import com.pellebex.redpacketrain.framework.ActivityStack;
import com.pellebex.redpacketrain.framework.AppContext;
import com.pellebex.redpacketrain.framework.UrlHelper;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.pellebex.redpacketrain.framework.api.ApiObserver2;
import com.pellebex.redpacketrain.framework.api.ObservableTransformers;
import com.pellebex.redpacketrain.framework.base.BaseActivity;
import com.pellebex.redpacketrain.framework.ui.RoundImageView;
import com.pellebex.redpacketrain.framework.utils.AppLog;
import com.pellebex.redpacketrain.framework.utils.Base64;
import com.pellebex.redpacketrain.framework.utils.BitmapUtils;
import com.pellebex.redpacketrain.framework.utils.ToastUtil;
import com.pellebex.redpacketrain.module.user.UserActivity;
import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 个人资料页面
 */
public class MyProfileActivity extends BaseActivity {

    /**
     * Root of external storage, read once when the class loads; the camera's temp file and the
     * cropped avatar are both written directly under it.
     */
    private static final String externalDir = Environment.getExternalStorageDirectory().getAbsolutePath();

    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.head)
    RoundImageView mHead;
    @BindView(R.id.ll)
    LinearLayout mLl;

    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.choose_sex)
    LinearLayout chooseSex;
    @BindView(R.id.choose_birthday)
    LinearLayout chooseBirthday;
    @BindView(R.id.choose_address)
    LinearLayout chooseAddress;
    /**
     * Built on the first tap of the sex row and reused afterwards; updateSex dismisses it, so it
     * must exist before that method runs.
     */
    PopupWindow sexPopup;
    @BindView(R.id.constellation)
    TextView constellation;
    /**
     * Indexed by birth month minus one, and used together with zodiacDays at the same index: the
     * first name applies before the cutoff day, the second from the cutoff day onward.
     */
    String[][] zodiacRanges = new String[][]{
            {"摩羯座", "水瓶座"}, {"水瓶座", "双鱼座"}, {"双鱼座", "白羊座"}, {"白羊座", "金牛座"},
            {"金牛座", "双子座"}, {"双子座", "巨蟹座"}, {"巨蟹座", "狮子座"}, {"狮子座", "处女座"},
            {"处女座", "天秤座"}, {"天秤座", "天蝎座"}, {"天蝎座", "射手座"}, {"射手座", "摩羯座"},
    };
    /**
     * Cutoff day of each month, index 0 being January; a birth day equal to or above this value
     * selects the second entry of zodiacRanges.
     */
    int[] zodiacDays = new int[]{
            20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22
    };

    @BindView(R.id.data_height)
    TextView dataHeight;
    @BindView(R.id.data_weight)
    TextView dataWeight;
    @BindView(R.id.data_school)
    TextView dataSchool;
    @BindView(R.id.data_specialty)
    TextView dataSpecialty;
    @BindView(R.id.foreign_language)
    TextView foreignLanguage;
    @BindView(R.id.marry_status)
    TextView marryStatus;
    @BindView(R.id.data_trade)
    TextView dataTrade;
    @BindView(R.id.data_interests)
    TextView dataInterests;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        // Binding must follow setContentView so the @BindView fields can find their views in the
        // inflated layout.
        ButterKnife.bind(this);
        title.setText("我的资料");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All fields are refreshed here rather than in onCreate because the rename and choice
        // screens change currentUser while this activity is paused.
        loadAvatar();
        mName.setText(AppContext.currentUser.getNickName());
        birthday.setText(TextUtils.isEmpty(AppContext.currentUser.getBirthday()) ? "请选择" : AppContext.currentUser.getBirthday());
        String sexString = AppContext.currentUser.getSex();
        if (TextUtils.isEmpty(sexString)) {
            sex.setText("请选择");
        } else {
            // The stored sex is a code string: "0" shows as male, and any other non-empty value
            // shows as female.
            sex.setText(sexString.equals("0") ? "男" : "女");
        }
        // Province, city and area names are joined with no separator; a null province shows the
        // prompt text even if city or area are set.
        address.setText(AppContext.currentUser.getProvince() == null ? "请选择" :
                AppContext.currentUser.getProvince().getName() +
                        (AppContext.currentUser.getCity() == null ? "" : AppContext.currentUser.getCity().getName()) +
                        (AppContext.currentUser.getArea() == null ? "" : AppContext.currentUser.getArea().getName()));
        // Height and weight are shown with their unit appended, whatever value the getter returns.
        dataHeight.setText(AppContext.currentUser.getHeight() + "cm");
        dataWeight.setText(AppContext.currentUser.getWeight() + "kg");
        dataSchool.setText(AppContext.currentUser.getGraduation() == null ? "" : AppContext.currentUser.getGraduation());
        dataSpecialty.setText(AppContext.currentUser.getMajor() == null ? "" : AppContext.currentUser.getMajor());
        dataTrade.setText(AppContext.currentUser.getIndustry() == null ? "" : AppContext.currentUser.getIndustry());
        dataInterests.setText(AppContext.currentUser.getInterest() == null ? "" : AppContext.currentUser.getInterest());
        // Skipped for an empty birthday because updateConstellation splits on "-" and parses the
        // month and day parts.
        if (!TextUtils.isEmpty(AppContext.currentUser.getBirthday())) {
            updateConstellation(AppContext.currentUser.getBirthday());
        }
        foreignLanguage.setText(AppContext.currentUser.getForeignLanguage());
        // Only the codes -1, 0 and 1 set a label; any other value leaves the text from the layout
        // or from the previous resume.
        switch (AppContext.currentUser.getMarryStatus()) {
            case -1:
                marryStatus.setText("保密");
                break;
            case 0:
                marryStatus.setText("已婚");
                break;
            case 1:
                marryStatus.setText("未婚");
                break;
        }
    }

    private void loadAvatar() {
        // Glide shows the default avatar while loading and on failure; dontAnimate avoids a fade
        // on the round image view. The stored avatar path is made absolute by UrlHelper first.
        Glide.with(context).load(UrlHelper.toAbsoluteUrl(AppContext.currentUser.getAvatar())).dontAnimate().placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(mHead);
    }

    @OnClick({R.id.head, R.id.back_btn, R.id.choose_sex, R.id.name_click, R.id.choose_birthday,
            R.id.choose_address, R.id.height, R.id.weight, R.id.school, R.id.specialty, R.id.language, R.id.marriage, R.id.trade, R.id.interests})
    public void onClick(View view) {
        // the number tells the target screen which field to edit
        switch (view.getId()) {
            case R.id.name_click:
                ActivityStack.startActivityWithFlags(RenameActivity.class, 0);
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.head:
                showHeadPicker();
                break;
            case R.id.choose_sex:
                showSexWindow();
                break;
            case R.id.choose_birthday:
                showBirthdayPicker();
                break;
            case R.id.choose_address:
                ActivityStack.startActivityWithFlags(UserActivity.class, 6);
                break;
            case R.id.height:
                ActivityStack.startActivityWithFlags(RenameActivity.class, 1);
                break;
            case R.id.weight:
                ActivityStack.startActivityWithFlags(RenameActivity.class, 2);
                break;
            case R.id.school:
                ActivityStack.startActivityWithFlags(RenameActivity.class, 3);
                break;
            case R.id.specialty:
                ActivityStack.startActivityWithFlags(RenameActivity.class, 4);
                break;
            case R.id.language:
                ActivityStack.startActivityWithFlags(UserActivity.class, 8);
                break;
            case R.id.marriage:
                ActivityStack.startActivityWithFlags(UserActivity.class, 9);
                break;
            case R.id.trade:
                ActivityStack.startActivityWithFlags(RenameActivity.class, 5);
                break;
            case R.id.interests:
                ActivityStack.startActivityWithFlags(RenameActivity.class, 6);
                break;
        }
    }

    private void showSexWindow() {
        // After the first call the same popup is shown again; the screen behind it is dimmed to
        // half alpha each time it opens.
        if (sexPopup != null) {
            setBackgroundAlpha(0.5f);
            sexPopup.showAtLocation(mLl, Gravity.BOTTOM, 0, 0);
        } else {
            View contentView = LayoutInflater.from(this).inflate(R.layout.window_setting_sex, null);
            contentView.findViewById(R.id.man).setOnClickListener(ProfileClickListener3300.create(this));
            contentView.findViewById(R.id.women).setOnClickListener(ProfileClickListener3400.create(this));
            contentView.findViewById(R.id.cancel).setOnClickListener(ProfileClickListener3500.create(this));
            // The popup spans the full width, wraps its content height and is anchored to the
            // bottom of mLl. The background drawable is set so outside touches dismiss it.
            sexPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            sexPopup.setFocusable(true);
            sexPopup.setOutsideTouchable(true);
            sexPopup.setBackgroundDrawable(new ColorDrawable(0xfff5f5f5));
            sexPopup.setAnimationStyle(com.pellebex.redpacketrain.R.style.DialogPopupAnimation);
            setBackgroundAlpha(0.5f);
            sexPopup.setOnDismissListener(ProfileDismissListener3600.create(this));
            sexPopup.showAtLocation(mLl, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Sends only the sex to the server; the other five fields are passed as null. The label,
     * currentUser and saved user change only after the server reports success.
     */
    void updateSex(String newSex) {
        sexPopup.dismiss();
        ApiClient.getApiService()
                .updateUserInfo(null, null, null, null, null, newSex)
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .subscribe(new ApiObserver2() {
                    @Override
                    public void onSuccess(@NonNull Object o) {
                        // The success payload is cast to String and passed to the local handler;
                        // the message itself is not shown, a fixed toast is.
                        onUserInfoUpdated((String) o);
                    }

                    public void onUserInfoUpdated(@NonNull String msg) {
                        ToastUtil.showToast("操作成功");
                        sex.setText(newSex.equals("0") ? "男" : "女");
                        AppContext.currentUser.setSex(newSex);
                        AppContext.saveUser();
                    }
                });
    }


    private void showBirthdayPicker() {
        // The picker opens at 1993 with month index 1 (DatePicker months start at 0) and day 1,
        // not at the stored birthday.
        new DatePickerDialog(this, ProfileDateSetListener3700.create(this), 1993, 1, 1).show();
    }

    void onBirthdaySet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        AppLog.logDebug(year + ":" + monthOfYear + ":" + dayOfMonth);
        // DatePicker months are zero-based, so 1 is added. For example, year 1993, monthOfYear 0
        // and day 5 give "1993-1-5", with no zero padding.
        String newDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        // The sign label and the birthday text change right away, before the server replies.
        // currentUser is updated only in the success callback.
        updateConstellation(newDate);
        ApiClient.getApiService()
                .updateUserInfo(null, null, newDate, null, null, null)
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .subscribe(new ApiObserver2() {
                    @Override
                    public void onSuccess(@NonNull Object o) {
                        onUserInfoUpdated((String) o);
                    }

                    public void onUserInfoUpdated(@NonNull String msg) {
                        ToastUtil.showToast("操作成功");
                        AppContext.currentUser.setBirthday(newDate);
                        AppContext.saveUser();
                    }
                });
        birthday.setText(newDate);
    }


    private void showHeadPicker() {
        // Same lazy create-then-reuse pattern as the sex popup; its buttons start the camera or
        // gallery flow, and both flows dismiss it first.
        if (headPopup != null) {
            setBackgroundAlpha(0.5f);
            headPopup.showAtLocation(mLl, Gravity.BOTTOM, 0, 0);
        } else {
            View contentView = LayoutInflater.from(this).inflate(R.layout.window_setting_head, null);
            contentView.findViewById(R.id.camera).setOnClickListener(ProfileClickListener3800.create(this));
            contentView.findViewById(R.id.select_photo).setOnClickListener(ProfileClickListener3900.create(this));
            contentView.findViewById(R.id.cancel).setOnClickListener(ProfileClickListener4000.create(this));
            headPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            headPopup.setFocusable(true);
            headPopup.setOutsideTouchable(true);
            setBackgroundAlpha(0.5f);
            headPopup.setOnDismissListener(ProfileDismissListener4100.create(this));
            headPopup.setAnimationStyle(com.pellebex.redpacketrain.R.style.DialogPopupAnimation);
            headPopup.setBackgroundDrawable(new ColorDrawable(0xfff5f5f5));
            headPopup.showAtLocation(mLl, Gravity.BOTTOM, 0, 0);
        }
    }

    PopupWindow headPopup;

    /**
     * Opens the system image picker; the chosen image's URI comes back in onActivityResult under
     * request code 160.
     */
    final void pickImageFromGallery() {
        headPopup.dismiss();
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Code 160 marks a gallery result; onActivityResult routes it through
        // getImageUriFromIntent before cropping.
        startActivityForResult(photoPickerIntent, 160);
    }

    final void captureImage() {
        headPopup.dismiss();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", new File(externalDir + "/temp_head_image.jpg"));
        } else {
            uri = Uri.fromFile(new File(externalDir + "/temp_head_image.jpg"));
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Code 161 marks a camera result; the photo is read back from the temp file path, not from
        // the returned intent.
        startActivityForResult(intent, 161);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 69 is the crop result; UCrop.getOutput gives the cropped file's URI, which is
        // decoded and uploaded.
        if (resultCode == RESULT_OK && requestCode == 69) {
            final Uri resultUri = UCrop.getOutput(data);
            uploadAvatarFromUri(resultUri);
        } else if (resultCode == 96) {
            // crop failed
            final Throwable cropError = UCrop.getError(data);
            // A toast about storage permission is shown only when UCrop reports an error object.
            if (cropError != null) {
                ToastUtil.showToast("没有读写存储相关权限,请去系统设置中打开再试!");
            }
        }
        // This check runs for every request code, including the crop, so cancelling any step shows
        // the cancel toast and skips the switch below.
        if(resultCode == RESULT_CANCELED){
            ToastUtil.showToast("取消头像上传");
        }else {
            // Only the gallery and camera codes start a crop; a successful crop (69) falls through
            // this switch without matching.
            switch (requestCode) {
                case 160:
                    cropImage(getImageUriFromIntent(data));
                    break;
                case 161:
                    if (isSdCardMounted()) {
                        // The camera wrote to the temp file, so its file URI is cropped, but only
                        // while external storage is mounted.
                        cropImage(Uri.fromFile(new File(externalDir + "/temp_head_image.jpg")));
                    } else {
                        Toast.makeText(getApplication(), "没有SDCard或相关权限!", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
            // Called only when the result was not cancelled.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private Uri getImageUriFromIntent(Intent data) {
        Uri uri = data.getData();
        String mimeType = data.getType();
        if (uri.getScheme().equals("file") && mimeType != null && mimeType.contains("image/")) {
            final String path = uri.getEncodedPath();
            if (path != null) {
                String selection = "(" + MediaStore.Images.Media.DATA + "=?)";
                final String[] projection = new String[]{MediaStore.Images.Media._ID};
                ContentResolver cr = getContentResolver();
                final Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection,
                        new String[]{Uri.decode(path)}, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    int imageId = 0;
                    // Walks every matching row and keeps the last _ID; with no rows imageId stays
                    // 0.
                    while (!cursor.isAfterLast()) {
                        imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                        cursor.moveToNext();
                    }
                    // An id of 0 means no match, so the original file URI is kept.
                    if (imageId != 0) {
                        uri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + imageId);
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return uri;
    }

    private void cropImage(Uri uri) {
        // Sets the crop toolbar title and colours. The crop is forced to a 1:1 ratio and at most
        // 480x480, and is written to head_image.jpg under externalDir; the result arrives back in
        // onActivityResult.
        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle("头像裁剪");
        options.setToolbarColor(Color.parseColor("#ff3355"));
        options.setActiveWidgetColor(Color.parseColor("#ff3355"));
        options.setStatusBarColor(Color.parseColor("#A3021D"));

        //设置源uri及目标Uri
        UCrop.of(uri, Uri.fromFile(new File(externalDir + "/head_image.jpg")))
                .withAspectRatio(1.0f, 1.0f)
                .withOptions(options)
                .withMaxResultSize(480, 480)
                .start(this);
    }

    /**
     * 更新头像
     */
    private void uploadAvatarFromUri(Uri uri) {
        // uri.getPath() works here because the crop output is a file URI; decodeSampled returning
        // null means nothing is uploaded and no message is shown.
        Bitmap bitmap = BitmapUtils.decodeSampled(uri.getPath());
        if (bitmap != null) {
            uploadAvatar(encodeBitmap(bitmap));
        }
    }

    private void uploadAvatar(String content) {
        // On success the server's avatar path replaces the stored one, the user is saved, and
        // loadAvatar reloads the image from that path.
        ApiClient.getApiService()
                .updateAvatar(content)
                .compose(ObservableTransformers.lifecycleTransformer(this))
                .subscribe(new ApiObserver2<UserHead>() {
                    @Override
                    public void onSuccess(@NonNull UserHead userHead) {
                        ToastUtil.showToast("上传头像成功");
                        AppContext.currentUser.setAvatar(userHead.getUserHead());
                        AppContext.saveUser();
                        loadAvatar();
                    }
                });
    }

    /**
     * 判断sdcard是否被挂载
     */
    private static boolean isSdCardMounted() {
        // Only the MEDIA_MOUNTED state counts as mounted; read-only and other states return false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 把Bitmap编码为Base64
     */
    private String encodeBitmap(Bitmap bitmap) {
        // The buffer starts at the bitmap's uncompressed byte count. The image is compressed to
        // JPEG at quality 80 and the bytes are Base64-encoded into the string sent by
        // uploadAvatar.
        ByteArrayOutputStream byteArrayOutputStream =
                new ByteArrayOutputStream(bitmap.getByteCount());
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        return Base64.encode(bytes);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the camera temp file and the cropped avatar are deleted, but only when read
        // permission is granted. Otherwise they stay on storage.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            //删除相机拍摄得缓存
            File tempFile = new File(externalDir + "/temp_head_image.jpg");
            if (tempFile.exists()) {
                tempFile.delete();
            }
            //删除裁剪过的头像图片
            File emojiFile = new File(externalDir + "/head_image.jpg");
            if (emojiFile.exists()) {
                emojiFile.delete();
            }
        }
    }

    /**
     * Expects "year-month-day" with a 1-based month. For example "1993-3-25": month 3 gives index
     * 2, whose cutoff day is 21, and day 25 is at least 21, so the second name of zodiacRanges[2]
     * is shown.
     */
    public void updateConstellation(String birthday) {
        String[] birthdayDate = birthday.split("-");
        int split = zodiacDays[Integer.parseInt(birthdayDate[1]) - 1];
        String[] strings = zodiacRanges[Integer.parseInt(birthdayDate[1]) - 1];
        if (Integer.parseInt(birthdayDate[2]) >= split) {
            //使用第2个
            constellation.setText(strings[1]);
        } else {
            //使用第1个
            constellation.setText(strings[0]);
        }
    }

}
