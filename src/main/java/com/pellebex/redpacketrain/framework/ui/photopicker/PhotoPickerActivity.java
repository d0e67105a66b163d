/*
 * Lets the user pick one or several device images from a grid, optionally taking a new photo, and
 * returns the chosen paths as the "select_result" extra. onCreate reads the intent options and
 * starts MediaStore loader 0. Its callback fills the grid and, on the first non-empty load, groups
 * images into folders for the album popup. A grid tap opens the camera, toggles a path in
 * selectedPaths in multi mode, or finishes at once with one path in single mode. selectedPaths is
 * the selection state shared by the grid adapter, the done button and the result.
 */
package com.pellebex.redpacketrain.framework.ui.photopicker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellebex.redpacketrain.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends AppCompatActivity {

    /**
     * Chosen file paths in pick order; this list goes into the result Intent and is also passed to
     * the grid adapter to mark checked cells.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();

    private ArrayList<ImageFolder> folders = new ArrayList<>();
    /**
     * Set after the first non-empty load so folder grouping runs once; later loads only refresh
     * the grid.
     */
    private boolean foldersLoaded = false;
    Context context;
    ImageGridAdapter imageAdapter;
    /**
     * Read from "max_select_count" with a default of 9; in multi mode no further image can be
     * added once selectedPaths reaches it.
     */
    int maxSelectCount;
    FolderAdapter folderAdapter;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.grid)
    GridView mGridView;
    @BindView(R.id.btnAlbum)
    Button btnAlbum;
    @BindView(R.id.btnDone)
    Button btnDone;

    @BindView(R.id.photo_picker_footer)
    RelativeLayout mPopupAnchorView;

    ListPopupWindow folderPopup;

    private CameraHelper cameraHelper;

    boolean showCamera = false;
    private ImageConfig imageConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photopicker);
        ButterKnife.bind(this);
        // initViews must run first because it assigns context, which the adapters built below
        // receive.
        initViews();
        // imageConfig is set before initLoader, which can call onCreateLoader straight away, and
        // onCreateLoader reads it to build the query filter.
        imageConfig = getIntent().getParcelableExtra("image_config");
        getSupportLoaderManager().initLoader(0, null, loaderCallbacks);
        maxSelectCount = getIntent().getIntExtra("max_select_count", 9);
        // Mode 1 is multi-select and mode 0 single-select; only in mode 1 are any "default_result"
        // paths preselected.
        int mode = getIntent().getIntExtra("select_count_mode", 0);
        if (mode == 1) {
            ArrayList<String> tmp = getIntent().getStringArrayListExtra("default_result");
            if (tmp != null && tmp.size() > 0) {
                selectedPaths.addAll(tmp);
            }
        }
        showCamera = getIntent().getBooleanExtra("show_camera", false);

        imageAdapter = new ImageGridAdapter(context, showCamera, getItemWidth());
        imageAdapter.setMultiMode(mode == 1);
        mGridView.setAdapter(imageAdapter);
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            // When the camera cell is shown it takes position 0, so image cells start at position
            // 1 and are resolved through the adapter's getItem.
            if (imageAdapter.isShowCamera()) {
                // the first cell opens the camera
                if (position == 0) {
                    // In multi mode a full selection also blocks the camera, since the captured
                    // photo would be added to the selection.
                    if (mode == 1 && maxSelectCount == selectedPaths.size()) {
                        Toast.makeText(context, R.string.msg_amount_limit, Toast.LENGTH_SHORT).show();
                    } else {
                        openCamera();
                    }
                } else {
                    onImageSelected((ImageItem) parent.getAdapter().getItem(position), mode);
                }
            } else {
                onImageSelected((ImageItem) parent.getAdapter().getItem(position), mode);
            }
        });

        folderAdapter = new FolderAdapter(context);
    }

    private void initViews() {
        title.setText(R.string.all_image);
        context = this;
        cameraHelper = new CameraHelper(context);
        mGridView.setNumColumns(getColumnCount());
    }

    private void initFolderPopup() {
        folderPopup = new ListPopupWindow(context);
        folderPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        folderPopup.setAdapter(folderAdapter);
        folderPopup.setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        folderPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Estimates the list height as folder count × (cover + top and bottom padding). For
        // example, 20 folders with a 100 px cover and 10 px padding give 2400 px; on a 1920 px
        // tall screen that is capped to round(1920 × 0.6) = 1152 px. A shorter list makes the
        // popup wrap its content.
        int height = (getResources().getDimensionPixelOffset(R.dimen.folder_cover_size)
                + getResources().getDimensionPixelOffset(R.dimen.folder_padding)
                + getResources().getDimensionPixelOffset(R.dimen.folder_padding))
                * folderAdapter.getCount();
        int maxHeight = getResources().getDisplayMetrics().heightPixels;
        if (height >= maxHeight) {
            folderPopup.setHeight(Math.round(maxHeight * 0.6f));
        } else {
            folderPopup.setHeight(ListPopupWindow.WRAP_CONTENT);
        }
        folderPopup.setAnchorView(mPopupAnchorView);
        folderPopup.setModal(true);
        folderPopup.setAnimationStyle(R.style.Animation_AppCompat_DropDownUp);

        folderPopup.setOnItemClickListener((parent, view, position, id) -> {
            folderAdapter.setSelectedIndex(position);
            // The popup closes and the grid switches 100 ms after the selected index is updated.
            new Handler().postDelayed(() -> {
                folderPopup.dismiss();
                // Row 0 stands for all images: the MediaStore query is rerun and the camera cell
                // comes back if it was requested. Other rows show that folder's cached images
                // without a camera cell.
                if (position == 0) {
                    getSupportLoaderManager().restartLoader(0, null, loaderCallbacks);
                    btnAlbum.setText(R.string.all_image);
                    imageAdapter.setShowCamera(showCamera);
                } else {
                    ImageFolder folder = (ImageFolder) parent.getAdapter().getItem(position);
                    if (folder != null) {
                        imageAdapter.setImages(folder.images);
                        btnAlbum.setText(folder.name);
                        // Re-applies the selection so check marks carry over when a folder's
                        // images are shown.
                        if (selectedPaths != null && selectedPaths.size() > 0) {
                            imageAdapter.setSelectedPaths(selectedPaths);
                        }
                    }
                    imageAdapter.setShowCamera(false);
                }
                mGridView.smoothScrollToPosition(0);
            }, 100L);
        });
    }

    /**
     * Single-select result: the one path is added to whatever selectedPaths already holds, and the
     * activity finishes at once.
     */
    public void returnSingleImage(String path) {
        Intent intent = new Intent();
        selectedPaths.add(path);
        intent.putStringArrayListExtra("select_result", selectedPaths);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Keeps selectedPaths free of duplicates and then refreshes the done button's count and
     * visibility.
     */
    public void addSelected(String path) {
        if (!selectedPaths.contains(path)) {
            selectedPaths.add(path);
        }
        updateDoneButton();
    }

    public void removeSelected(String path) {
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        }
        updateDoneButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one openCamera uses. A captured photo is added to the selection
        // and the picker finishes immediately. If the helper has no image path, the current
        // selection is returned unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (cameraHelper.getImagePath() != null) {
                        selectedPaths.add(cameraHelper.getImagePath());
                        cameraHelper.clearImagePath();
                    }
                    returnSelectedResult();
                    break;
            }
        }
    }

    /**
     * 监听屏幕方向改变，比如横竖切换
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Column count and cell width both depend on screen width, so they are recomputed when a
        // rotation changes it.
        mGridView.setNumColumns(getColumnCount());
        imageAdapter.setColumnWidth(getItemWidth());
        if (folderPopup != null) {
            if (folderPopup.isShowing()) {
                folderPopup.dismiss();
            }
            int maxHeight = getResources().getDisplayMetrics().heightPixels;
            // After a configuration change the popup height is set to 60% of the new screen
            // height, whatever the folder count.
            folderPopup.setHeight(Math.round(maxHeight * 0.6f));
        }
        super.onConfigurationChanged(newConfig);
    }

    final void openCamera() {
        try {
            // Any IOException while building the capture intent is reported with the no-camera
            // message instead of starting the camera.
            startActivityForResult(cameraHelper.takePictureIntent(), 1);
        } catch (IOException e) {
            Toast.makeText(context, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    final void onImageSelected(ImageItem item, int mode) {
        if (item != null) {
            if (mode == 1) {
                // In multi mode a tap toggles the path out of or into selectedPaths.
                // removeSelected and addSelected then refresh the done button, and their own
                // contains checks keep the list free of duplicates. A new path is refused at the
                // limit and the adapter is left unchanged.
                if (selectedPaths.contains(item.path)) {
                    selectedPaths.remove(item.path);
                    removeSelected(item.path);
                } else {
                    if (maxSelectCount == selectedPaths.size()) {
                        Toast.makeText(context, R.string.msg_amount_limit, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selectedPaths.add(item.path);
                    addSelected(item.path);
                }
                imageAdapter.toggleSelected(item);
            } else if (mode == 0) {
                returnSingleImage(item.path);
            }
        }
    }

    private void updateDoneButton() {
        // The literal "000000" entry is removed before counting, so it never appears in the
        // caption or enables the button.
        if (selectedPaths.contains("000000")) {
            selectedPaths.remove("000000");
        }
        // The caption gets the selected count and the limit, e.g. 2 and 9; with nothing selected
        // the button is hidden.
        String caption = getString(R.string.done_with_count, selectedPaths.size(), maxSelectCount);
        boolean enable = selectedPaths.size() > 0;
        btnDone.setVisibility(enable ? View.VISIBLE : View.GONE);
        btnDone.setText(caption);
    }

    /**
     * Callbacks for loader 0, which covers all images newest first, and loader 1, which covers
     * images whose file path contains the "path" argument. Both apply the same imageConfig filter.
     */
    LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {

        private final String[] projection = {
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID};

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Builds a MediaStore selection from imageConfig. For example, width 200 with MIME
            // types image/jpeg and image/png gives "width >= 200 and (mime_type = 'image/jpeg' or
            // mime_type = 'image/png')". Zero-valued limits add no condition, and a null config
            // leaves the string empty, meaning no filter.
            StringBuilder sb = new StringBuilder();
            if (imageConfig != null) {
                if (imageConfig.width != 0) {
                    sb.append(MediaStore.Images.Media.WIDTH).append(" >= ").append(imageConfig.width);
                }
                if (imageConfig.height != 0) {
                    // The empty-string check decides whether " and " is needed before this
                    // condition.
                    sb.append("".equals(sb.toString()) ? "" : " and ").append(MediaStore.Images.Media.HEIGHT).append(" >= ").append(imageConfig.height);
                }
                if (imageConfig.minSize != 0) {
                    sb.append("".equals(sb.toString()) ? "" : " and ").append(MediaStore.Images.Media.SIZE).append(" >= ").append(imageConfig.minSize);
                }
                if (imageConfig.mimeTypes != null) {
                    sb.append("".equals(sb.toString()) ? "" : " and ").append("(");
                    int length = imageConfig.mimeTypes.length;
                    for (int i = 0; i < length; i++) {
                        if (i != 0) {
                            sb.append(" or ");
                        }
                        sb.append(MediaStore.Images.Media.MIME_TYPE).append(" = '").append(imageConfig.mimeTypes[i]).append("'");
                    }
                    sb.append(")");
                }
            }
            if (id == 0) {
                return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, sb.toString(), null, projection[2] + " DESC");
            } else if (id == 1) {
                String selection = projection[0] + " like ?";
                String filterClause = sb.toString();
                // The filter is joined after the path LIKE clause only when it is non-empty, so no
                // dangling " and " is produced.
                if (!"".equals(filterClause)) {
                    filterClause = " and " + filterClause;
                }
                return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection + filterClause,
                        new String[]{"%" + args.getString("path") + "%"}, projection[2] + " DESC");
            }
            return null;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            buildFolders(loader, cursor);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }

        public void buildFolders(Loader<Cursor> loader, Cursor cursor) {
            if (cursor != null) {
                List<ImageItem> images = new ArrayList<ImageItem>();
                // An empty cursor leaves the grid, the folders and foldersLoaded untouched, so
                // grouping is tried again on the next load.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                        String name = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                        long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(projection[2]));
                        ImageItem img = new ImageItem(path, name, dateAdded);
                        images.add(img);
                        if (!foldersLoaded) {
                            // Each image is grouped under its parent directory; folders are
                            // matched through ImageFolder's equals via contains and indexOf.
                            File parent = new File(path).getParentFile();
                            ImageFolder folder = new ImageFolder();
                            folder.name = parent.getName();
                            folder.path = parent.getAbsolutePath();
                            // Rows arrive newest first, so the first image seen in a folder
                            // becomes its cover. For later images this new folder object is
                            // dropped and only the image is appended to the existing folder.
                            folder.cover = img;
                            if (!folders.contains(folder)) {
                                List<ImageItem> imgs = new ArrayList<ImageItem>();
                                imgs.add(img);
                                folder.images = imgs;
                                folders.add(folder);
                            } else {
                                ImageFolder f = folders.get(folders.indexOf(folder));
                                f.images.add(img);
                            }
                        }
                    } while (cursor.moveToNext());
                    // The grid gets the full list on every non-empty load, while folders are built
                    // only before foldersLoaded is set.
                    imageAdapter.setImages(images);
                    if (selectedPaths != null && selectedPaths.size() > 0) {
                        imageAdapter.setSelectedPaths(selectedPaths);
                    }
                    folderAdapter.setFolders(folders);
                    foldersLoaded = true;
                }
            }
        }
    };

    private int getItemWidth() {
        int colunmCount = getColumnCount();
        // Gaps count only between columns, e.g. a 1080 px width, 3 columns and a 6 px space give
        // (1080 − 6 × 2) / 3 = 356 px per cell.
        return (getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelOffset(R.dimen.space_size) * (colunmCount - 1))
                / colunmCount;
    }

    private int getColumnCount() {
        // Pixels divided by dpi gives the width in inches, so there is about one column per inch
        // with a minimum of 3; e.g. 1080 px at 480 dpi gives 2, which is raised to 3.
        int columnCount = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        if (columnCount < 3) {
            columnCount = 3;
        }
        return columnCount;
    }

    private void returnSelectedResult() {
        Intent i = new Intent();
        i.putStringArrayListExtra("select_result", selectedPaths);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The camera helper saves into the bundle here and reads it back on restore, so its state
        // follows the activity across recreation.
        cameraHelper.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        cameraHelper.restoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @OnClick({R.id.back_btn, R.id.btnAlbum, R.id.btnDone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btnAlbum:
                // The popup is built lazily on the first tap, so its height uses the folder count
                // at that moment.
                if (folderPopup == null) {
                    initFolderPopup();
                }
                if (folderPopup.isShowing()) {
                    folderPopup.dismiss();
                } else {
                    folderPopup.show();
                    int index = folderAdapter.getSelectedIndex();
                    // Scrolls the list so the row above the selected folder is at the top, e.g.
                    // index 3 shows row 2 first; index 0 stays 0.
                    index = index == 0 ? index : index - 1;
                    folderPopup.getListView().setSelection(index);
                }
                break;
            case R.id.btnDone:
                // Done returns whatever is selected, including any preselected "default_result"
                // paths.
                returnSelectedResult();
                break;
        }
    }
}
