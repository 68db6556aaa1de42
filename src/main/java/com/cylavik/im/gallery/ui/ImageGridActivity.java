/*
 * Shows the device's images, and videos too when the intent asks for them, in a four-column grid,
 * and hands the chosen items back to the caller with result code 1004. onCreate configures the
 * shared ImagePicker singleton from the intent extras, registers this activity as its selection
 * listener and requests storage permission before loading starts. ImageDataSource then reports the
 * folders through onImageVideoLoaded, which fills both the grid and the folder popup adapter. The
 * selection itself lives in ImagePicker, so the preview, crop and edit screens read and change the
 * same state. onActivityResult passes their answers back up, or reacts to a camera shot.
 */
package com.cylavik.im.gallery.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.im.gallery.DataHolder;
import com.cylavik.im.gallery.ImageDataSource;
import com.cylavik.im.gallery.ImagePicker;
import com.cylavik.im.gallery.OnImageVideoLoadedListener;
import com.cylavik.im.gallery.R;
import com.cylavik.im.gallery.adapter.GridDivider;
import com.cylavik.im.gallery.adapter.ImageFolderAdapter;
import com.cylavik.im.gallery.adapter.ImageRecyclerAdapter;
import com.cylavik.im.gallery.bean.ImageFolder;
import com.cylavik.im.gallery.bean.ImageItem;
import com.cylavik.im.gallery.pickerstate.StateDefault;
import com.cylavik.im.gallery.util.QRHelper;
import com.cylavik.im.gallery.util.Utils;
import com.cylavik.im.gallery.view.FolderPopUpWindow;
import com.cylavik.im.gallery.view.SuperCheckBox;
import com.cylavik.im.image.bean.IImageFile;
import com.cylavik.im.image.util.CameraTransform;
import com.cylavik.im.image.util.FormatSizeUtils;
import com.cylavik.im.image.util.PhotoUtils;
import com.cylavik.im.imageedit.IMGEditActivity;
import com.cylavik.im.ui.base.util.RxPermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 图片网格展示界面
 */
public class ImageGridActivity extends ImageBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ImagePicker.OnImageSelectedListener, OnImageVideoLoadedListener, ImageRecyclerAdapter.OnImageItemClickListener {

    /**
     * Read from the "extra_is_need_video" extra; it is passed to the grid adapter, the data source
     * and the preview screen, and it picks the folder button's initial label.
     */
    boolean mIsNeedLoadVideo = false;
    private ImagePicker imagePicker;
    /**
     * Whether the user wants original-size files; setOrigin copies it onto each item before
     * results are returned, it is sent to the preview, and a 1005 result from the preview updates
     * it.
     */
    private boolean isOrigin = false;
    private View mStatusBar;
    private View mFooterBar;
    private View mTopView;
    private Button mBtnDir;
    private TextView mBtnPre;
    private TextView mBtnOk;
    private TextView mEdit;
    private SuperCheckBox mCbOrigin;
    private RecyclerView mRecyclerView;

    private ImageFolderAdapter mImageFolderAdapter;
    private FolderPopUpWindow mFolderPopupWindow;
    /**
     * Stays null until onImageVideoLoaded runs, and the folder button checks for that null.
     */
    private List<ImageFolder> mImageFolders;
    private ImageRecyclerAdapter mRecyclerAdapter;
    /**
     * Kept across activity recreation under the "TAKE" key in the saved instance state.
     */
    private boolean directPhoto = false;
    /**
     * Request code shared by the edit button and by the post-camera path; onActivityResult matches
     * results against it.
     */
    private int REQUEST_EDIT = 1103;
    /**
     * Stays 0 unless the picker type is "type_head", which sets it to 1; it chooses between the
     * send and complete labels and is sent to the preview as "extra_message_type".
     */
    private int mEnterType;

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            directPhoto = savedInstanceState.getBoolean("TAKE", false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("TAKE", directPhoto);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePicker = ImagePicker.getInstance();

        //是否需要加载视频item
        Intent currentIntent = getIntent();
        String imagePickerType = currentIntent.getStringExtra("IMAGEPICKERTYPE");
        mIsNeedLoadVideo = currentIntent.getBooleanExtra("extra_is_need_video", false);

        Bundle bundleExtra = currentIntent.getBundleExtra("extrasParamsBundle");
        // The picker is configured from the type and the extras bundle here, before setContentView
        // and before any picker setting is read below.
        new StateDefault(imagePickerType, bundleExtra).setPicker(imagePicker).process(bundleExtra);

        if ("type_head".equals(imagePickerType)) {
            mEnterType = 1;
        }
        setContentView(R.layout.activity_image_grid);

        // Every selection change now calls onImageSelected; onDestroy removes this listener so the
        // singleton drops its reference.
        imagePicker.addOnImageSelectedListener(this);//添加图片选中改变的监听
        mStatusBar = findViewById(R.id.status_bar);
        mTopView = findViewById(R.id.top_bar);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler);
        // Puts 5 dp of spacing between grid cells, converted to pixels for this screen.
        GridDivider divider = new GridDivider(this, PhotoUtils.dp2px(this, 5));
        mRecyclerView.addItemDecoration(divider);
        mEdit = (TextView) findViewById(R.id.btn_edit);
        mEdit.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        mBtnOk = (TextView) findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);
        mBtnDir = (Button) findViewById(R.id.btn_dir);
        mBtnDir.setOnClickListener(this);
        mBtnPre = (TextView) findViewById(R.id.btn_preview);
        mBtnPre.setOnClickListener(this);
        mCbOrigin = (SuperCheckBox) findViewById(R.id.cb_origin_view);
        mBtnDir.setText(mIsNeedLoadVideo ? R.string.all_images_videos : R.string.all_images);
        mCbOrigin.setText(getString(R.string.origin));
        mCbOrigin.setOnCheckedChangeListener(this);
        // isOrigin is false on a fresh create, so the box starts unchecked.
        mCbOrigin.setChecked(isOrigin);
        // QR and head pickers offer neither the original-size option nor editing.
        if (imagePicker.getPickerType().equals("type_QR") || imagePicker.getPickerType().equals("type_head")) {
            mCbOrigin.setVisibility(View.GONE);
            mEdit.setVisibility(View.GONE);
        }
        mFooterBar = findViewById(R.id.footer_bar);

        // 如果是多选，显示底部按钮
        if (imagePicker.isMultiMode()) {
            mBtnOk.setVisibility(View.VISIBLE);
            mBtnPre.setVisibility(View.VISIBLE);
        } else {
            mBtnOk.setVisibility(View.GONE);
            mBtnPre.setVisibility(View.GONE);
        }

        // Both adapters start with no data; the grid gets its layout manager and adapter only once
        // loading finishes.
        mImageFolderAdapter = new ImageFolderAdapter(this, null);
        mRecyclerAdapter = new ImageRecyclerAdapter(this, null, mIsNeedLoadVideo);
        // Called with no item just to set the button texts and enabled states from the current
        // selection count.
        onImageSelected(0, null, false);

        RxPermissionUtils.getInstance().requestPermissions(this, new RxPermissionUtils.PermissionCallBack() {
            @Override
            public void accept() throws SecurityException {
                // Loading starts only after permission is granted; this activity is passed as the
                // listener, so results arrive in onImageVideoLoaded.
                new ImageDataSource(ImageGridActivity.this, null, ImageGridActivity.this, mIsNeedLoadVideo);
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
        );

        statusBarDisplay();
    }

    @Override
    protected void onDestroy() {
        if (imagePicker != null) {
            imagePicker.removeOnImageSelectedListener(this);
        }
        super.onDestroy();
    }

    /**
     * Sizes the placeholder view to the system status bar height so the top bar sits below it.
     */
    private void statusBarDisplay() {
        ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(this);
        mStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btn_ok) { // 确认按钮
            // The selection is returned only when QRHelper reports that QR scanning is
            // unavailable; otherwise this tap does nothing here.
            if (!QRHelper.isQrScanAvailable(this)) {
                Intent intent = new Intent();
                // The original flag is stamped onto the items before they are put into the result
                // intent.
                setOrigin(isOrigin, imagePicker.getSelectedImages());
                intent.putExtra("extra_result_items", imagePicker.getSelectedImages());
                setResult(1004, intent);//返回选中数据
                finish();
            }
        } else if (id == R.id.btn_dir) { // 目录按钮
            if (mImageFolders == null) {
                Log.i("ImageGridActivity", "您的手机没有图片");
                return;
            }
            //点击文件夹按钮
            createPopupFolderList(mTopView);
            mImageFolderAdapter.refreshData(mImageFolders);
            if (mFolderPopupWindow.isShowing()) {
                mFolderPopupWindow.dismiss();
            } else {
                mFolderPopupWindow.showAtLocation(mFooterBar, Gravity.TOP, 0, 0);
                //默认选择当前选择的上一个，当目录很多时，直接定位到已选中的条目
                int index = mImageFolderAdapter.getSelectIndex() == 0 ? mImageFolderAdapter.getSelectIndex() : mImageFolderAdapter.getSelectIndex() - 1;
                mFolderPopupWindow.setSelection(index);
            }
        } else if (id == R.id.btn_preview) {
            //点击预览按钮
            Intent intent = new Intent(ImageGridActivity.this, ImagePreviewActivity.class);
            // The preview opens on only the selected images, starting at the first one.
            intent.putExtra("selected_image_position", 0);
            intent.putExtra("extra_image_items", imagePicker.getSelectedImages());
            intent.putExtra("isOrigin", isOrigin);
            intent.putExtra("extra_from_items", true);
            intent.putExtra("extra_message_type", mEnterType);
            // A 1003 result with code 102 is passed straight through to the caller in
            // onActivityResult.
            startActivityForResult(intent, 1003);
        } else if (id == R.id.btn_edit) {
            // The editor writes to a new, randomly named jpg in the cache directory; the source is
            // the first selected image, and the button is enabled only when exactly one type-0
            // item is selected.
            File file = new File(getCacheDir(), UUID.randomUUID().toString() + ".jpg");
            Uri uri = Uri.fromFile(new File(imagePicker.getSelectedImages().get(0).path));
            Intent intent = new Intent(ImageGridActivity.this, IMGEditActivity.class);
            intent.putExtra("IMAGE_URI", uri);
            intent.putExtra("IMAGE_SAVE_PATH", file.getAbsolutePath());
            startActivityForResult(intent, REQUEST_EDIT);
        } else if (id == R.id.btn_back) {
            //点击返回按钮
            finish();
        }
    }

    /**
     * 创建弹出的文件夹列表窗口
     */
    private void createPopupFolderList(View v) {
        mFolderPopupWindow = new FolderPopUpWindow(this, mImageFolderAdapter, v);
        mFolderPopupWindow.setOnItemClickListener(new FolderPopUpWindow.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Both the adapter and the picker get the new folder index, so
                // getCurrentImageFolderItems matches the grid when onImageItemClick indexes into
                // it.
                mImageFolderAdapter.setSelectIndex(position);
                imagePicker.setCurrentImageFolder(position);
                mFolderPopupWindow.dismiss();
                ImageFolder imageFolder = (ImageFolder) adapterView.getAdapter().getItem(position);
                if (imageFolder != null) {
                    mRecyclerAdapter.refreshData(imageFolder.images);
                    mBtnDir.setText(imageFolder.name);
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.cb_origin_view) { // 点击原图
            if (isChecked) {
                // The label shows the total of the selected sizes, for example 1,000,000 plus
                // 500,000 gives 1,500,000, formatted by FormatSizeUtils; with a total of 0 it
                // shows the plain label.
                long contentSize = 0;
                //已经选中的大小
                for (ImageItem item : imagePicker.getSelectedImages()) {
                    contentSize += item.size;
                }
                isOrigin = true;
                if (contentSize > 0) {
                    String strFormat = FormatSizeUtils.getInstance().formatSize(contentSize);
                    mCbOrigin.setText(getString(R.string.origin_size, strFormat));
                } else {
                    mCbOrigin.setText(getString(R.string.origin));
                }
            } else {
                isOrigin = false;
                mCbOrigin.setText(getString(R.string.origin));
            }
        }
    }

    @Override
    public void onImageVideoLoaded(List<ImageFolder> folders) {
        mImageFolders = folders;
        // The picker keeps the folders so other screens can use them; the grid shows the first
        // folder, or no data when the list is empty.
        imagePicker.setImageFolders(folders);
        if (folders.size() == 0)
            mRecyclerAdapter.refreshData((ArrayList<ImageItem>) null);
        else
            mRecyclerAdapter.refreshData(folders.get(0).images);
        mRecyclerAdapter.setOnImageItemClickListener(this);
        // Four columns; the layout manager and adapter are attached only here, so the grid stays
        // empty until loading completes.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mImageFolderAdapter.refreshData(folders);
    }

    @Override
    public void onImageItemClick(View view, ImageItem imageItem, int position) {
        //根据是否有相机按钮确定位置
        if (imagePicker.isShowCamera()) {
            // When the camera cell is shown it takes adapter position 0, so tapping adapter
            // position 5 means index 4 in the folder's items.
            position--;
        }
        if (imagePicker.isMultiMode()) {//多选
            Intent intent = new Intent(ImageGridActivity.this, ImagePreviewActivity.class);
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_message_type", mEnterType);
            // The whole current folder is passed through DataHolder rather than as an intent
            // extra; the position indexes into that list.
            DataHolder.getInstance().save("dh_current_image_folder_items", imagePicker.getCurrentImageFolderItems()); //这里传递的是所有的图片,不是position
            intent.putExtra("isOrigin", isOrigin);
            intent.putExtra("extra_is_need_video", mIsNeedLoadVideo);
            startActivityForResult(intent, 1003);
        } else {//单选
            // Clearing first and then adding one item leaves exactly one item selected.
            imagePicker.clearSelectedImages();//单选的时候清空之前选中的数据
            // 通知图片选中
            ImageItem imageItem2 = null;
            // If the picker has no current folder items, a null item is added.
            if (imagePicker.getCurrentImageFolderItems() != null) {
                imageItem2 = imagePicker.getCurrentImageFolderItems().get(position);
            }
            imagePicker.addSelectedImageItem(position, imageItem2, true);

            if (imagePicker.isCrop()) {//裁剪
                Intent intent = new Intent(ImageGridActivity.this, ImageCropActivity.class);
                // The crop screen answers through the last branch of onActivityResult with
                // "extra_result_items".
                startActivityForResult(intent, 1002);
            } else {//不裁剪，直接返回数据
                Intent intent = new Intent();
                setOrigin(isOrigin, imagePicker.getSelectedImages());
                intent.putExtra("extra_result_items", imagePicker.getSelectedImages());
                setResult(1004, intent);  //单选不需要裁剪，返回数据
                finish();
            }
        }
    }

    @Override
    public void onImageSelected(int position, ImageItem item, boolean isAdd) {
        if (imagePicker.getSelectImageCount() > 0) {
            // The label includes the count, and the choice of text depends on mEnterType.
            mBtnOk.setText(getString(mEnterType == 0 ? R.string.select_send : R.string.select_complete, imagePicker.getSelectImageCount()));
            mBtnOk.setEnabled(true);
            mBtnPre.setEnabled(true);

            if (imagePicker.getSelectImageCount() == 1) {
                int type = imagePicker.getSelectedImages().get(0).getType();
                // Editing is allowed only for a single selected item whose type is 0.
                mEdit.setEnabled(type == 0);//仅当类型为 0 时允许编辑
            } else {
                mEdit.setEnabled(false);
            }
        } else {
            mBtnOk.setText(getString(mEnterType == 0 ? R.string.send : R.string.complete));
            mBtnOk.setEnabled(false);
            mBtnPre.setEnabled(false);
            mEdit.setEnabled(false);
        }

        // When original size is on, the total is worked out again because the selection just
        // changed.
        if (mCbOrigin.isChecked()) {
            long contentSize = 0;
            for (ImageItem item2 : imagePicker.getSelectedImages()) {
                contentSize += item2.size;
            }

            if (contentSize > 0) {
                String strFormat = FormatSizeUtils.getInstance().formatSize(contentSize);
                mCbOrigin.setText(getString(R.string.origin_size, strFormat));
            } else
                mCbOrigin.setText(getString(R.string.origin));
        }

        //刷新选中状态改变的条目
        int begin = imagePicker.isShowCamera() ? 1 : 0;
        for (int i = begin; i < mRecyclerAdapter.getItemCount(); i++) {
            if (mRecyclerAdapter.getItem(i).path != null && mRecyclerAdapter.getItem(i).path.equals(item.path)) {
                mRecyclerAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry extras come from the preview, crop or edit screens; a result without
        // extras is treated only as a possible camera return.
        if (data != null && data.getExtras() != null) {
            // A preview that finished with 102 is passed straight up, with no crop step.
            if (requestCode == 1003 && resultCode == 102) {
                //如果是预览，回来直接保存，不需要裁剪
                setResult(resultCode, data);
                finish();
            } else if (resultCode == 1005) { // 预览图片返回原图
                isOrigin = data.getBooleanExtra("isOrigin", false);
                mCbOrigin.setChecked(isOrigin);
            } else if (requestCode == REQUEST_EDIT) { // 编辑图片返回
                // A cancelled edit leaves the activity open; a success wraps the single edited
                // IImageFile in a list, as the caller expects.
                if (resultCode == RESULT_OK) {
                    IImageFile imageItem = (IImageFile) data.getSerializableExtra("imageItem");
                    Intent intent2 = new Intent();
                    ArrayList<IImageFile> images = new ArrayList<>();
                    images.add(imageItem);
                    intent2.putExtra("extra_result_items", images);
                    // 返回图片
                    setResult(1004, intent2);
                    finish();
                }
            } else {
                // Any other result closes the grid; the data is passed up only if it holds
                // "extra_result_items", as a crop result does.
                if (data.getSerializableExtra("extra_result_items") != null) {
                    //从剪切图片返回，直接携带数据,关闭当前页面
                    setResult(1004, data);
                }
                finish();
            }
        } else {
            // Handles only a successful camera request 1001; the photo path comes from
            // CameraTransform rather than from the intent.
            if (resultCode == RESULT_OK && requestCode == 1001) {//相机拍照
                String path = CameraTransform.getInstance().getPhotoPath(this);
                ImageItem imageItem = new ImageItem();
                imageItem.path = path;
                imagePicker.clearSelectedImages();//拍照完成清空选择数据
                // 通知图片选中
                imagePicker.addSelectedImageItem(0, imageItem, true);
                if (imagePicker.isCrop()) {//拍照后裁剪
                    Intent intent2 = new Intent(ImageGridActivity.this, ImageCropActivity.class);
                    startActivityForResult(intent2, 1002);
                } else {
                    File file = new File(getCacheDir(), UUID.randomUUID().toString() + ".jpg");
                    Uri uri = Uri.fromFile(new File(imagePicker.getSelectedImages().get(0).path));
                    Intent intent2 = new Intent(ImageGridActivity.this, IMGEditActivity.class);
                    // Unlike the edit button, this opens the editor with "from" set to
                    // "takephone".
                    intent2.putExtra("from", "takephone");
                    intent2.putExtra("IMAGE_URI", uri);
                    intent2.putExtra("IMAGE_SAVE_PATH", file.getAbsolutePath());
                    startActivityForResult(intent2, REQUEST_EDIT);
                }
            }
        }
    }

    /**
     * Changes the given items in place, marking each with the flag and copying getSize into
     * original_size; callers pass the picker's own selected list.
     */
    private void setOrigin(boolean isOrigin2, List<ImageItem> SelectItems) {
        for (ImageItem imageItem : SelectItems) {
            imageItem.is_original = isOrigin2;
            imageItem.original_size = imageItem.getSize();
        }
    }
}
