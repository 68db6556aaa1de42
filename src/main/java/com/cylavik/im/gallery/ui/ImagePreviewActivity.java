/*
 * Shows picker images full screen in a pager and lets the user check items, mark them as original
 * size, open a video, launch the image editor and confirm the selection. The base class supplies
 * the shared state used throughout: the item list, mCurrentPosition, the picker, its selected list
 * and the bars. Each page change re-reads the current item and refreshes the check box, the
 * counter, the origin, edit and video controls, and the edit button's enabled state. The activity
 * listens to the picker from onCreate until onDestroy. It reports back with result 1004 plus the
 * chosen items, or 1005 plus only the origin flag.
 */
package com.cylavik.im.gallery.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.cylavik.im.gallery.ImagePicker;
import com.cylavik.im.gallery.R;
import com.cylavik.im.gallery.bean.ImageItem;
import com.cylavik.im.gallery.util.QRHelper;
import com.cylavik.im.gallery.util.Utils;
import com.cylavik.im.gallery.view.SuperCheckBox;
import com.cylavik.im.image.bean.IImageFile;
import com.cylavik.im.image.util.FormatSizeUtils;
import com.cylavik.im.imageedit.IMGEditActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 大图预览 Activity
 */
public class ImagePreviewActivity extends ImagePreviewBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ImagePicker.OnImageSelectedListener {

    /**
     * Intent extra key for the origin flag, read on entry and returned on back with result 1005.
     */
    public static final String ISORIGIN = "isOrigin";
    /**
     * Kept in step with the origin check box by onCheckedChanged, then written onto every returned
     * item by setOrigin.
     */
    private boolean isOrigin;
    private TextView mBtnOk;
    private ImageView mBtnBack;
    private View bottomBar;
    private TextView image_deit;
    SuperCheckBox mCbCheck;
    private SuperCheckBox mCbOrigin; //原图
    private boolean mIsNeedLoadVideo = false; //需要加载视频
    /**
     * Taken from "extra_message_type". A value of 0 gives the send labels and keeps the OK button
     * always enabled; any other value gives the complete labels.
     */
    private int mEnterType;//进入imagepreview的类型
    /**
     * Request code for the editor launch, matched again in onActivityResult.
     */
    private int REQUEST_EDIT = 1104;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A "type_chat" launch sets up the chat picker before super.onCreate runs, so the base
        // class starts with that picker configuration.
        String TerminalType = getIntent().getStringExtra("IMAGEPICKERTYPE");
        if (!TextUtils.isEmpty(TerminalType) && TerminalType.equals("type_chat")) {
            ImagePicker.initChatPicker();
        }
        super.onCreate(savedInstanceState);
        isOrigin = getIntent().getBooleanExtra(ISORIGIN, false);
        mIsNeedLoadVideo = getIntent().getBooleanExtra("extra_is_need_video", false);
        mEnterType = getIntent().getIntExtra("extra_message_type", 0);
        imagePicker.addOnImageSelectedListener(this);

        mBtnOk = (TextView) findViewById(R.id.btn_ok);
        mBtnOk.setVisibility(View.VISIBLE);
        mBtnOk.setOnClickListener(this);

        mBtnBack = (ImageView) topBar.findViewById(R.id.btn_back);
        mBtnBack.setOnClickListener(this);
        bottomBar = findViewById(R.id.bottom_bar);
        bottomBar.setVisibility(View.VISIBLE);

        mCbCheck = (SuperCheckBox) findViewById(R.id.cb_check);
        mCbOrigin = (SuperCheckBox) findViewById(R.id.cb_origin);
        mCbOrigin.setText(getString(R.string.origin));
        // The listener is attached before the restored flag is applied, so setChecked goes through
        // onCheckedChanged and can put the total size on the label.
        mCbOrigin.setOnCheckedChangeListener(this);
        mCbOrigin.setChecked(isOrigin);

        image_deit = (TextView) findViewById(R.id.image_deit);
        image_deit.setOnClickListener(this);
        btnStateUpdate();
        originEditVideoDisplay();
        // The two calls above already guard the list and index, so they are safe to run before this early
        // exit. The listener added above is still removed in onDestroy.
        if (mImageItems == null || mImageItems.isEmpty()) {
            finish();
            return;
        }
        // Picker types "type_QR" and "type_head" never show the edit or origin controls.
        if (imagePicker.getPickerType().equals("type_QR") || imagePicker.getPickerType().equals("type_head")) { //扫描图片进入不显示编辑
            image_deit.setVisibility(View.GONE);
            mCbOrigin.setVisibility(View.GONE);
        }

        // Called directly with placeholder arguments only to set the OK button's initial label and
        // enabled state; the method ignores all three parameters.
        onImageSelected(0, null, false);
        ImageItem item = mImageItems.get(mCurrentPosition);
        boolean isSelected = imagePicker.isSelected(item);
        mTitleCount.setText(getString(R.string.preview_image_count, (mCurrentPosition + 1) + "", mImageItems.size() + ""));
        mCbCheck.setChecked(isSelected);
        //滑动ViewPager的时候，根据外界的数据改变当前的选中状态和当前的图片的位置描述文本
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                ImageItem item = mImageItems.get(mCurrentPosition);
                boolean isSelected = imagePicker.isSelected(item);
                mCbCheck.setChecked(isSelected);
                mTitleCount.setText(getString(R.string.preview_image_count, (mCurrentPosition + 1) + "", mImageItems.size() + ""));
                originEditVideoDisplay();
                btnStateUpdate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The video play badge is hidden while a swipe is moving and reconsidered only
                // once the pager settles.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    originEditVideoDisplay();
                } else {
                    mVideoFlagImg.setVisibility(View.GONE);
                }
            }
        });
        // The click handler runs after the box has toggled, so selectSendImage reads the state the
        // user asked for.
        mCbCheck.setOnClickListener(new View.OnClickListener() {
            //当选中的图片达到最大数的时候，不能再选中图片，但可以取消选中
            @Override
            public void onClick(View v) {
                selectSendImage();
            }
        });
        // Fast-send mode checks the first shown item on entry, subject to the same limit checks as
        // a tap.
        if (mIsFast_Sendimg) { //快速发图模式，直接选中当前图片
            mCbCheck.setChecked(true);
            selectSendImage();
        }
    }

    /**
     * Applies the check box state to the picker for the current item, or rolls the box back. The
     * count limit only blocks a new check: with a limit of 9 and 9 already selected, checking a
     * tenth item shows a toast and unchecks the box. Unchecking always goes past that test. For a
     * type 1 (video) item, a full video quota blocks checking it. A size the utility flags as over
     * 100 MB unchecks the box and returns before the picker is touched. The edit button state is
     * refreshed on every path except those two early returns.
     */
    final void selectSendImage() {
        ImageItem imageItem = mImageItems.get(mCurrentPosition);
        int resultCode = imageItem.type;
        int selectLimit = imagePicker.getSelectLimit();
        if (mCbCheck.isChecked() && selectedImages.size() >= selectLimit) {
            Toast.makeText(ImagePreviewActivity.this, getString(mIsNeedLoadVideo ? R.string.select_limit_video_image : R.string.select_limit, selectLimit + ""), Toast.LENGTH_SHORT).show();
            mCbCheck.setChecked(false);
        } else {
            if (resultCode == 1) {
                boolean isVideoIsMore = imagePicker.isVideoCountReached();
                if (mCbCheck.isChecked() && isVideoIsMore) {
                    Toast.makeText(ImagePreviewActivity.this, R.string.support_select_video_count, Toast.LENGTH_SHORT).show();
                    mCbCheck.setChecked(false);
                    return;
                }
                if (Utils.isLargerThan100Mb(imageItem.size)) {
                    Toast.makeText(ImagePreviewActivity.this, R.string.video_too_large, Toast.LENGTH_SHORT).show();
                    mCbCheck.setChecked(false);
                    return;
                }
            }
            imagePicker.addSelectedImageItem(mCurrentPosition, imageItem, mCbCheck.isChecked());
        }
        btnStateUpdate();
    }

    /**
     * Chooses which controls suit the current item: a video shows a play badge that opens its
     * path, and any other item shows the origin box. Edit stays hidden in every branch.
     */
    final void originEditVideoDisplay() {
        ImageItem item = (mImageItems != null && mCurrentPosition >= 0 && mCurrentPosition < mImageItems.size())
                ? mImageItems.get(mCurrentPosition) : null;
        if (item == null) return;
        final ImageItem videoItem = item;
        if (imagePicker.getPickerType().equals("type_QR") || imagePicker.getPickerType().equals("type_head")) { //扫描图片进入不显示编辑
            image_deit.setVisibility(View.GONE);
            mCbOrigin.setVisibility(View.GONE);
            mVideoFlagImg.setVisibility(View.GONE);
        } else {
            if (item.type == 1) {
                image_deit.setVisibility(View.GONE);
                mCbOrigin.setVisibility(View.GONE);
                mVideoFlagImg.setVisibility(View.VISIBLE);
                mVideoFlagImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.openVideoFile(ImagePreviewActivity.this, videoItem.path);
                    }
                });
            } else {
                image_deit.setVisibility(View.GONE);
                mCbOrigin.setVisibility(View.VISIBLE);
                mVideoFlagImg.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Editing is enabled only when exactly one item is selected overall, that item is the current
     * one, and it is type 0. With two selected, or with the current item being a video, edit stays
     * disabled. A null item gives type 0, but it fails the selection test.
     */
    final void btnStateUpdate() {
        //只有选中了当前这一张图片时才可编辑
        ImageItem item = (mImageItems != null && mCurrentPosition >= 0 && mCurrentPosition < mImageItems.size())
                ? mImageItems.get(mCurrentPosition) : null;
        boolean isSelected = imagePicker.isSelected(item);
        int resultCode = item != null ? item.getType() : 0;
        if (imagePicker.getSelectedImages().size() == 1 && isSelected && resultCode == 0)
            image_deit.setEnabled(true);
        else
            image_deit.setEnabled(false);
    }

    /**
     * Refreshes the OK label with the picker's count, for example "send (3)" versus plain "send".
     * The origin label is recomputed only while the origin box is checked.
     */
    @Override
    public void onImageSelected(int position, ImageItem item, boolean isAdd) {
        if (imagePicker.getSelectImageCount() > 0) {
            mBtnOk.setText(getString(mEnterType == 0 ? R.string.select_send : R.string.select_complete, imagePicker.getSelectImageCount() + ""));
            mBtnOk.setEnabled(true);
        } else {
            mBtnOk.setText(getString(mEnterType == 0 ? R.string.send : R.string.complete));
            mBtnOk.setEnabled(false);
        }

        // Entry type 0 overrides the zero-count disable, so OK stays tappable with nothing
        // selected.
        if (mEnterType == 0) {
            mBtnOk.setEnabled(true);
        }
        if (mCbOrigin.isChecked()) {
            // For example, selected sizes of 1,000,000 and 500,000 bytes give 1,500,000, which is
            // formatted into the label. A total of 0 falls back to the plain label.
            long fileTotalSize = 0;//文件总大小
            for (ImageItem imageItem : selectedImages) {
                fileTotalSize += imageItem.size;
            }
            if (fileTotalSize > 0) {
                String fileSize = FormatSizeUtils.getInstance().formatSize(fileTotalSize);
                mCbOrigin.setText(getString(R.string.origin_size, fileSize));
            } else {
                mCbOrigin.setText(getString(R.string.origin));
            }
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_ok) {
            // Nothing happens on OK while QR scanning is reported available.
            if (!QRHelper.isQrScanAvailable(this)) {
                ArrayList<ImageItem> selectedImages = imagePicker.getSelectedImages();
                // With nothing selected, the current item is added to the returned list, so
                // confirming always sends at least one item.
                if (selectedImages.isEmpty()) {
                    selectedImages.add(mImageItems.get(mCurrentPosition));
                }
                Intent intent = new Intent();
                setOrigin(isOrigin, selectedImages);
                intent.putExtra("extra_result_items", selectedImages);
                setResult(1004, intent);  //返回数据
                finish();
            }

        } else if (id == R.id.btn_back) {
            Intent intent = new Intent();
            intent.putExtra(ISORIGIN, isOrigin);
            setResult(1005, intent);
            finish();
        } else if (id == R.id.image_deit) {
            // A fresh UUID name in the cache directory gives each edit its own output file. The
            // editor's result comes back through onActivityResult under REQUEST_EDIT.
            File outFile = new File(getCacheDir(), UUID.randomUUID().toString() + ".jpg");
            Uri inputUri = Uri.fromFile(new File(mImageItems.get(mCurrentPosition).getPath()));

            Intent intentEdit = new Intent(this, IMGEditActivity.class);
            intentEdit.putExtra("IMAGE_URI", inputUri);
            intentEdit.putExtra("IMAGE_SAVE_PATH", outFile.getAbsolutePath());
            startActivityForResult(intentEdit, REQUEST_EDIT);
        }
    }

    /**
     * Behaves like the back button: it returns only the origin flag with 1005, so the caller can
     * keep the toggle without taking a selection.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(ISORIGIN, isOrigin);
        setResult(1005, intent);
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cb_origin) {
            if (isChecked) {
                long fileTotalSize = 0;//文件总大小
                for (ImageItem imageItem : selectedImages) {
                    fileTotalSize += imageItem.size;
                }
                isOrigin = true;
                if (fileTotalSize > 0) {
                    String fileSize = FormatSizeUtils.getInstance().formatSize(fileTotalSize);
                    mCbOrigin.setText(getString(R.string.origin_size, fileSize));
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
    protected void onDestroy() {
        // Matches the registration in onCreate, including the path where onCreate finishes early
        // on an empty list.
        imagePicker.removeOnImageSelectedListener(this);
        super.onDestroy();
    }

    @Override
    public void onImageSingleTap() {
        if (topBar.getVisibility() == View.VISIBLE) {
            topBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_out));
            bottomBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
            topBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            tintManager.setStatusBarTintResource(R.color.transparent);
        } else {
            topBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_in));
            bottomBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
            topBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            tintManager.setStatusBarTintResource(R.color.status_bar);
        }
    }

    /**
     * Stamps each outgoing item with the origin choice and copies its current size into
     * original_size, whether or not original was chosen.
     */
    private void setOrigin(boolean isOrigin, List<ImageItem> selectedImages) {
        for (ImageItem item : selectedImages) {
            item.is_original = isOrigin;
            item.original_size = item.getSize();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            if (data != null) {
                IImageFile imageItem = (IImageFile) data.getSerializableExtra("imageItem");
                Intent intent = new Intent();
                ArrayList<IImageFile> selectedImages = new ArrayList<>();
                selectedImages.add(imageItem);
                intent.putExtra("extra_result_items", selectedImages);
                setResult(1004, intent);  //返回编辑后的图片
                finish();
            }
        }
    }
}
