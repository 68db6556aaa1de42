/*
 * Hosts a zoomable, multi-image photo view and overlays small clickable marker views on it, each
 * placed at a fractional position of the displayed image. Whenever the photo view reports a new
 * display rectangle, every marker is moved by its stored ratios, and when an image is changed to
 * or settles, the markers are rebuilt from that image's model data. zoomToPoint and
 * zoomToPointRestoring animate the image matrix frame by frame through AnimatedZoomTransRunnable,
 * scaling about the chosen marker and shifting it into a screen band; zoomToPoint then draws a
 * connector line from it. The matrix saved before a zoom and the selected image and point indices
 * are shared state that ties the zoom, cancel and restore calls together.
 */
package com.torsavex.awesome.vr;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.vr.listener.ImageChangeListener;
import com.torsavex.awesome.vr.listener.ImageRotateListener;
import com.torsavex.awesome.vr.listener.ImgGestureListener;
import com.torsavex.awesome.vr.listener.LoadCallback;
import com.torsavex.awesome.vr.listener.PointGestureListener;
import com.torsavex.awesome.vr.model.VrFlawPointModel;
import com.torsavex.awesome.vr.model.VrImageModel;
import com.torsavex.awesome.vr.model.VrLocalFileModel;
import com.torsavex.awesome.vr.model.VrPhotoModel;
import com.torsavex.awesome.vr.util.VrUtils;
import com.torsavex.awesome.vr.view.VrLineView;
import com.torsavex.awesome.vr.view.flawview.BasePointView;
import com.torsavex.awesome.vr.view.flawview.VrCirclePointView;
import com.torsavex.awesome.vr.view.flawview.VrWavePointView;
import com.torsavex.awesome.vr.view.photoview.Compat;
import com.torsavex.awesome.vr.view.photoview.OnMatrixChangedListener;
import com.torsavex.awesome.vr.view.photoview.OnPhotoTapListener;
import com.torsavex.awesome.vr.view.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 :vr瑕疵乱层，在图片之上，为各种瑕疵点的容器
 */
public class VrPhotoFlawLayout extends FrameLayout {

    /**
     * Marker views in the order they were added. A marker's position in this list is the
     * pointIndex that zoomToPoint and zoomToPointRestoring look up, and each view's tag holds its
     * PointBean.
     */
    private List<View> pointViews;
    /**
     * Set by zoomToPoint to 1 when the chosen marker is left of the photo view's centre and to 2
     * otherwise.
     */
    private int pointGravity = 1;//瑕疵点位置，1：左 2：右，默认左边
    /**
     * Marker views are sized pointWidth + 2 * pointRadius by pointHeight + 2 * pointRadius, which
     * is about 33 dp square with these defaults, and each is shifted by half that size so its
     * centre sits on the point.
     */
    private int pointWidth = VrUtils.dpToPx(getContext(), 12.0F);
    private int pointHeight = VrUtils.dpToPx(getContext(), 12.0F);
    private int pointRadius = VrUtils.dpToPx(getContext(), 10.5f);

    private boolean pointAnimEnabled = true;
    private PointGestureListener pointGestureListener;
    private ImgGestureListener imgGestureListener;
    private ImageRotateListener imageRotateListener;
    private PhotoViewAttacher.OnViewTouchListener onViewTouchListener;
    private VrPhotoView photoView;
    /**
     * Last rectangle reported by the matrix listener. addPoint does nothing until it is set, and
     * the dot layout size getters read it directly, so a rectangle must have been reported first.
     */
    private RectF imageRect;//图片展示的区域
    /**
     * Scratch matrix shared by the layout, zoom and cancel code. It is created lazily and is
     * overwritten from the photo view's display matrix or a saved matrix before each use.
     */
    private Matrix imageMatrix;//图片Matrix
    private VrPhotoModel photoModel;
    /**
     * -1 means nothing is selected. setCurrentItemWithMode, zoomToPoint and cancelZoomToPoint
     * update these two indices together.
     */
    private int selectPointInd = -1;
    private int selectImgInd = -1;
    /**
     * Length in milliseconds of each zoom animation run by AnimatedZoomTransRunnable.
     */
    private long animDuration = 200;
    private VrLineView lineView;
    private Paint linePaint;
    /**
     * Added to every marker's x and y when it is placed or moved.
     */
    private float offsetX;
    private float offsetY;
    /**
     * Returned by getScale when there is no photo view.
     */
    private static float defaultScale = 1f;
    /**
     * Copy of the display matrix taken by zoomToPoint before zooming. cancelZoomToPoint and
     * zoomToPointRestoring return to it while the same image is still selected, and
     * cancelZoomToPoint clears it.
     */
    private Matrix savedMatrix;
    /**
     * Any value other than 1 gives the circle style in addPoint.
     */
    private int pointStyle = 2;//1波浪样式，2圈形式
    /**
     * Used as the circle marker's image; addPoint skips setting an image when this is null.
     */
    private Drawable pointDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_vr_point_normal);

    /**
     * Zero means unset. The matching getters then fall back to a fraction of the screen size, so
     * only positive values override them.
     */
    private float safeAreaYMin;
    private float safeAreaYMax;
    private float safeAreaLeftXMin;
    private float safeAreaLeftXMax;
    private float safeAreaRightXMin;
    private float safeAreaRightXMax;
    /**
     * End points for the connector line drawn after a zoom. As with the safe area, non-positive
     * values fall back to screen fractions in the getters.
     */
    private float lineEndLeftX;
    private float lineEndLeftY;
    private float lineEndRightX;
    private float lineEndRightY;

    public VrPhotoFlawLayout(Context context) {
        this(context, null);
    }

    public VrPhotoFlawLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the photo view and its listeners are set up once per instance.
     */
    public VrPhotoFlawLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Adds the photo view first, filling the layout, so that markers and the line added later
     * stack above it. It then creates the default line paint and wires the photo view callbacks
     * that move, rebuild and report markers.
     */
    void initView(Context context) {
        photoView = new VrPhotoView(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(photoView, layoutParams);
        initLinePaint();

        photoView.setOnMatrixChangeListener(new OnMatrixChangedListener()  {
            @Override
            public void onMatrixChanged(RectF rectF) {
                // Re-places every marker from its PointBean ratios against the new rectangle. For
                // example, xRatio 0.25 on a rectangle from left 100 to right 900 gives 100 + 200 =
                // 300, less half the marker width.
                if (pointViews != null && pointViews.size() > 0) {
                    for (View view : pointViews) {
                        PointBean pointBean = (PointBean) view.getTag();
                        float perX = pointBean.xRatio * (rectF.right - rectF.left);
                        float perY = pointBean.yRatio * (rectF.bottom - rectF.top);
                        view.setX(rectF.left + perX - (pointWidth + pointRadius * 2) / 2.0F + offsetX);
                        view.setY(rectF.top + perY - (pointHeight + pointRadius * 2) / 2.0F + offsetY);
                    }
                }
                // Stored after the markers move, so that addPoint places new markers against the
                // latest rectangle.
                imageRect = rectF;
                if (imgGestureListener != null) imgGestureListener.onRectUpdate(rectF);
            }
        });
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {

            @Override
            public void onPhotoTap(ImageView view, float x, float y, float xP, float yP) {
                if (imgGestureListener != null) {
                    imgGestureListener.onGestureTransform(photoView.getCurrentShowIndex(), x, y, xP, yP);
                }
            }
        });
        photoView.setImageChangeListener(new ImageChangeListener() {

            @Override
            public void onImageChanged(int ind) {
                // A new image index drops the old markers and builds the new image's markers
                // before the listener hears of it.
                showPointsForImage(ind);
                if (imgGestureListener != null) imgGestureListener.onGestureStart(ind);
            }

            @Override
            public void onImageReset(int ind) {
                if (imgGestureListener != null) imgGestureListener.onGestureEnd(ind);
            }
        });

        photoView.setRotateListener(new VrPhotoView.OnValueAnimatorListener() {
            @Override
            public void onIndexSettled(int imgInd) {
                // Rebuilds the markers once a rotation settles, then reports the settled image
                // together with the currently selected point index.
                showPointsForImage(imgInd);
                //用于回调，以便外界做处理，比如直接放大到相应的图片
                if (imageRotateListener != null) {
                    imageRotateListener.rotateEnd(imgInd, selectPointInd);
                }
            }
        });

        // This passes the listener as it is at construction time, which is null. A later call to
        // setOnViewTouchListener passes the new listener on as well.
        photoView.setOnViewTouchListener(onViewTouchListener);
    }

    /**
     * Used by connector lines drawn after this call; lines already drawn keep their paint.
     */
    public void setLinePaint(Paint paint) {
        linePaint = paint;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public VrPhotoFlawLayout setPhotoScaleType(ImageView.ScaleType scaleType) {
        if (photoView != null) {
            photoView.setScaleType(scaleType);
        }
        return this;
    }

    public void setPhotoViewEnable(boolean isEnable) {
        if (photoView != null) {
            photoView.setEnabled(isEnable);
        }
    }

    public int getPointStyle() {
        return pointStyle;
    }

    /**
     * Affects only markers created after the change; existing markers keep their style.
     */
    public void setPointStyle(int pointStyle) {
        this.pointStyle = pointStyle;
    }

    /**
     * 展示当前图片对应的瑕疵
     *
     * @param index
     */
    public void showPointsForImage(int index) {
        // Existing markers are always removed first, so each early return below leaves the image
        // with no markers.
        removeAllPoints();
        if (photoModel == null) {
            return;
        }

        List<VrImageModel> exteriorImage = photoModel.mExteriorImages;
        if (null == exteriorImage || exteriorImage.size() == 0) {
            return;
        }
        if (index < 0 || index > exteriorImage.size() - 1) {
            return;
        }
        VrImageModel imageModel = exteriorImage.get(index);
        if (null == imageModel) {
            return;
        }
        List<VrFlawPointModel> pointModels = imageModel.pointModelList;
        if (null == pointModels || pointModels.size() == 0) {
            return;
        }

        for (int j = 0; j < pointModels.size(); j++) {
            VrFlawPointModel point = pointModels.get(j);
            if (null == point) {
                continue;
            }
            // Entries that are null or lack either coordinate are skipped.
            if (TextUtils.isEmpty(point.axisX) || TextUtils.isEmpty(point.axisY)) {
                continue;
            }
            // Coordinates are strings in image pixels. A non-numeric string makes parseFloat throw
            // a NumberFormatException, which is not caught here.
            float x = Float.parseFloat(point.axisX);
            float y = Float.parseFloat(point.axisY);
            // The loop index j becomes the marker's index, so skipped entries leave gaps. The
            // PointBean index then matches the model list, while the marker's position in
            // pointViews may be lower. The pixel coordinates are turned into ratios against the
            // image's recorded width and height, and addPoint multiplies those ratios by the
            // displayed rectangle's size.
            addPoint(j
                    , VrUtils.toRatio(x, imageModel.imgWidth, 5)
                    , VrUtils.toRatio(y, imageModel.imgHeight, 5)
                    , null);
        }
    }

    /**
     * These size setters affect the layout params of markers added later only. The matrix
     * listener, however, uses the new values when it next repositions existing markers.
     */
    public VrPhotoFlawLayout setPointWidth(int pointWidth) {
        this.pointWidth = pointWidth;
        return this;
    }

    public VrPhotoFlawLayout setPointHeight(int pointHeight) {
        this.pointHeight = pointHeight;
        return this;
    }

    public VrPhotoFlawLayout setPointRadius(int pointRadius) {
        this.pointRadius = pointRadius;
        return this;
    }

    public void setFrameChange(boolean canChange) {
        if (photoView != null) {
            photoView.setFrameChanged(canChange);
        }
    }

    /**
     * Needs a display rectangle from the matrix listener; before the first one arrives, the call
     * returns without adding anything.
     */
    public VrPhotoFlawLayout addPoint(PointBean pointBean) {
        if (imageRect == null) return VrPhotoFlawLayout.this;
        if (null == imageMatrix) imageMatrix = new Matrix();
        // Refreshes imageMatrix from the photo view's display matrix; the placement below uses
        // imageRect instead.
        photoView.copyDisplayMatrix(imageMatrix);

        if (pointViews == null) pointViews = new ArrayList<>();
        BasePointView pointView;
        if (pointStyle == 1) {
            pointView = new VrWavePointView(getContext());
        } else {
            pointView = new VrCirclePointView(getContext());
            if (pointDrawable != null) {
                ((VrCirclePointView) pointView).setImage(pointDrawable);
                ((VrCirclePointView) pointView).setImagePadding(pointRadius);
            }
        }

        // The marker size includes the radius on both sides, for example 12 + 2 * 10 = 32 px. setX
        // and setY below subtract half of that (16 px) so the centre lands on the point.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(pointWidth + pointRadius * 2, pointHeight + pointRadius * 2);
        pointView.setTag(pointBean);
        float perX = pointBean.xRatio * (imageRect.right - imageRect.left);
        float perY = pointBean.yRatio * (imageRect.bottom - imageRect.top);
        pointView.setX(imageRect.left + perX - (pointWidth + pointRadius * 2) / 2.0F + offsetX);
        pointView.setY(imageRect.top + perY - (pointHeight + pointRadius * 2) / 2.0F + offsetY);
        pointView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pointGestureListener != null) {
                    // Reports the image shown at tap time and the bean's index, falling back to 0
                    // if the bean is null.
                    pointGestureListener.onPointTap(photoView.getCurrentShowIndex(), pointBean != null ? pointBean.index : 0);
                }
            }
        });
        pointView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (pointGestureListener != null) {
                    // Consumes the long press only when a listener is set; otherwise it returns
                    // false so the view's default handling continues.
                    pointGestureListener.onPointDrag(photoView.getCurrentShowIndex(), pointBean != null ? pointBean.index : 0);
                    return true;
                }
                return false;
            }
        });
        // Added after the photo view, so the marker draws above the image.
        addView(pointView, layoutParams);
        if (pointAnimEnabled)
            pointView.startAnimation();
        // Appended after addView, so the list order matches the order of creation.
        pointViews.add(pointView);
        return this;
    }

    /**
     * Wraps the ratios in a PointBean. percentX and percentY are fractions of the displayed
     * image's width and height, from 0 to 1 inside the image.
     */
    public VrPhotoFlawLayout addPoint(int index, float percentX, float percentY, Drawable image) {
        PointBean pointBean = new PointBean(index, percentX, percentY, image);
        return addPoint(pointBean);
    }

    /**
     * 在图片范围内的宽度
     */
    public float getDotLayoutWidth() {
        // Math.abs keeps the result positive whichever edge is larger.
        return Math.abs(imageRect.left - imageRect.right);
    }

    /**
     * 在图片范围内的高度
     */
    public float getDotLayoutHeight() {
        return Math.abs(imageRect.top - imageRect.bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * After each layout pass, the photo view's display matrix is copied and passed straight back
     * through setDisplayMatrix, so the current pan and zoom are handed to the view again.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (photoView == null) {
            return;
        }
        if (null == imageMatrix) {
            imageMatrix = new Matrix();
        }
        photoView.copyDisplayMatrix(imageMatrix);
        if (imageMatrix != null) {
            photoView.setDisplayMatrix(imageMatrix);
        }
    }

    /**
     * Detaches each marker from the layout and empties the list; the list object itself is kept
     * for addPoint to reuse.
     */
    public VrPhotoFlawLayout removeAllPoints() {
        if (pointViews != null && pointViews.size() > 0) {
            for (View view : pointViews) {
                removeView(view);
            }
            pointViews.clear();
        }
        return this;
    }

    /**
     * Returns a new list of the markers' tags in pointViews order. It is empty, never null, when
     * there are no markers.
     */
    public List<PointBean> getAllPointInfos() {
        List<PointBean> list = new ArrayList<>();
        if (pointViews != null && pointViews.size() > 0) {
            for (View view : pointViews) {
                PointBean pointBean = (PointBean) view.getTag();
                list.add(pointBean);
            }
        }
        return list;
    }

    /**
     * 获取图片内存的大小
     *
     * @return
     */
    public long getAllBitmapByteCount() {
        // Returns zero when there is no photo view.
        if (photoView != null) {
            return photoView.getAllBitmapByteCount();
        }
        return 0;
    }

    /**
     * Forwards the flag to the photo view's setLoadToMemory and does nothing else.
     */
    public VrPhotoFlawLayout setScaleEnabled(boolean enable) {
        if (photoView != null) {
            photoView.setLoadToMemory(enable);
        }
        return this;
    }

    public VrPhotoFlawLayout setCurrentItemWithMode(int imgInd, int pointIndex) {
        // Asking again for the already selected image and point moves nothing; it only repeats the
        // rotateEnd callback at once.
        if (imgInd == selectImgInd && pointIndex == selectPointInd) {
            if (imageRotateListener != null) {
                imageRotateListener.rotateEnd(imgInd, pointIndex);
            }
            return this;
        }
        selectImgInd = imgInd;
        // The rotate listener set in initView passes selectPointInd to rotateEnd when an index
        // settles, so it is stored before the photo view is asked to change images.
        selectPointInd = pointIndex;
        removeLineView();
        if (photoView != null) {
            photoView.setCurrentItem(imgInd);
        }
        return this;
    }

    /**
     * 设置大图数据
     *
     * @param photoModel
     * @param isLoadToMemory true-大图数据缓存到内存
     * @param loadCallback
     * @return
     */
    public VrPhotoFlawLayout setPhotoModel(VrPhotoModel photoModel, boolean isLoadToMemory, final LoadCallback loadCallback) {
        // With isLoadToMemory, the model is stored at once, the caller's callback is handed
        // through unchanged, and markers are not rebuilt here. Without it, the model is stored
        // only once all files have loaded; the markers for the current image are then built and
        // the image refreshed before the caller is told.
        if (isLoadToMemory) {
            //缓存到内存
            this.photoModel = photoModel; //保存大图数据
            if (photoView != null) {
                photoView.loadPhotoModel(photoModel, isLoadToMemory, loadCallback);
            }
        } else {
            this.photoView.loadPhotoModel(photoModel, false, new LoadCallback() {
                @Override
                public void onProgress(int progress, int current, int total) {
                    if (null != loadCallback) {
                        loadCallback.onProgress(progress, current, total);
                    }
                }

                @Override
                public void onFilesLoaded(List<VrLocalFileModel> list) {
                    // Stored only at this point, so the markers are built from this model once its
                    // files are present.
                    VrPhotoFlawLayout.this.photoModel = photoModel; //保存大图数据
                    showPointsForImage(photoView.getCurrentShowIndex());
                    photoView.refreshImage();
                    if (null != loadCallback) {
                        loadCallback.onFilesLoaded(list);
                    }
                }
                @Override
                public void onFileLoaded(VrLocalFileModel vrFileModel) {
                    if (null != loadCallback) {
                        loadCallback.onFileLoaded(vrFileModel);
                    }
                }

                @Override
                public void onLoadFailed(int loadVrLevel, String vrId, String imgUrl, String... msg) {
                    if (null != loadCallback) {
                        // The varargs message array is passed on as it is.
                        loadCallback.onLoadFailed(loadVrLevel, vrId, imgUrl, msg);
                    }
                }

            });
        }
        return this;
    }

    /**
     * 设置瑕疵点的点击监听
     */
    public VrPhotoFlawLayout setPointGestureListener(PointGestureListener listener) {
        pointGestureListener = listener;
        return this;
    }

    /**
     * 设置图片手势监听
     */
    public VrPhotoFlawLayout setImgGestureListener(ImgGestureListener listener) {
        imgGestureListener = listener;
        return this;
    }

    /**
     * 设置图片旋转监听
     */
    public VrPhotoFlawLayout setImageRotateListener(ImageRotateListener listener) {
        imageRotateListener = listener;
        return this;
    }

    /**
     * Stores the listener and hands it to the photo view at once.
     */
    public void setOnViewTouchListener(PhotoViewAttacher.OnViewTouchListener listener) {
        onViewTouchListener = listener;
        if (photoView != null) {
            photoView.setOnViewTouchListener(listener);
        }
    }

    /**
     * Releases the photo view's resources; the markers and the selection state are left as they
     * are.
     */
    public void resetPhotoView() {
        if (null != photoView) {
            photoView.release();
        }
    }

    public float getScale() {
        return photoView != null ? photoView.getScale() : defaultScale;
    }

    public int getSelectPointInd() {
        return selectPointInd;
    }

    public int getSelectImgInd() {
        return selectImgInd;
    }

    /**
     * Reflects the side chosen by the last zoomToPoint that reached the clamping step; it starts
     * at 1.
     */
    public int getPointGravity() {
        return pointGravity;
    }

    /******************************************重写 safe area getter setter start******************************************/

    public void setSafeAreaYMin(float safeAreaYMin) {
        this.safeAreaYMin = safeAreaYMin;
    }

    public void setSafeAreaYMax(float safeAreaYMax) {
        this.safeAreaYMax = safeAreaYMax;
    }

    public void setSafeAreaLeftXMin(float safeAreaLeftXMin) {
        this.safeAreaLeftXMin = safeAreaLeftXMin;
    }

    public void setSafeAreaLeftXMax(float safeAreaLeftXMax) {
        this.safeAreaLeftXMax = safeAreaLeftXMax;
    }

    public void setSafeAreaRightXMin(float safeAreaRightXMin) {
        this.safeAreaRightXMin = safeAreaRightXMin;
    }

    public void setSafeAreaRightXMax(float safeAreaRightXMax) {
        this.safeAreaRightXMax = safeAreaRightXMax;
    }

    public void setLineEndLeftX(float lineEndLeftX) {
        this.lineEndLeftX = lineEndLeftX;
    }

    public void setLineEndLeftY(float lineEndLeftY) {
        this.lineEndLeftY = lineEndLeftY;
    }

    public void setLineEndRightX(float lineEndRightX) {
        this.lineEndRightX = lineEndRightX;
    }

    public void setLineEndRightY(float lineEndRightY) {
        this.lineEndRightY = lineEndRightY;
    }

    /**
     * Each safe area getter returns the set value when it is positive, and otherwise a fixed
     * fraction of the current screen width or height from ScreenUtil. For example, an unset Y
     * minimum on a 1500 px tall screen gives 0.512 * 1500 = 768 px.
     */
    public float getSafeAreaLeftXMin() {
        return safeAreaLeftXMin > 0 ? safeAreaLeftXMin : 0.27286357f * ScreenUtil.getScreenWidth();
    }

    public float getSafeAreaLeftXMax() {
        return safeAreaLeftXMax > 0 ? safeAreaLeftXMax : 0.3688156f * ScreenUtil.getScreenWidth();
    }

    public float getSafeAreaRightXMin() {
        return safeAreaRightXMin > 0 ? safeAreaRightXMin : 0.6311844f * ScreenUtil.getScreenWidth();
    }

    public float getSafeAreaRightXMax() {
        return safeAreaRightXMax > 0 ? safeAreaRightXMax : 0.72713643f * ScreenUtil.getScreenWidth();
    }

    public float getSafeAreaYMin() {
        return safeAreaYMin > 0 ? safeAreaYMin : 0.512f * ScreenUtil.getScreenHeight();
    }

    public float getSafeAreaYMax() {
        return safeAreaYMax > 0 ? safeAreaYMax : 0.5786667f * ScreenUtil.getScreenHeight();
    }

    /**
     * Line end getters follow the same fallback rule. By default the left end's X lies right of
     * the screen's centre and the right end's X lies left of it.
     */
    public float getLineEndLeftX() {
        return lineEndLeftX > 0 ? lineEndLeftX : 0.5502249f * ScreenUtil.getScreenWidth();
    }

    public float getLineEndLeftY() {
        return lineEndLeftY > 0 ? lineEndLeftY : 0.424f * ScreenUtil.getScreenHeight();
    }

    public float getLineEndRightX() {
        return lineEndRightX > 0 ? lineEndRightX : 0.4497751f * ScreenUtil.getScreenWidth();
    }

    public float getLineEndRightY() {
        return lineEndRightY > 0 ? lineEndRightY : 0.41066667f * ScreenUtil.getScreenHeight();
    }


    /******************************************重写 safe area getter setter end******************************************/

    public float getSafeAreaWidth() {
        // Measures the left band only. With the fallbacks on a 1000 px wide screen this is 368.8 -
        // 272.9, about 96 px, and the default right band has the same width.
        return getSafeAreaLeftXMax() - getSafeAreaLeftXMin();
    }

    public float getSafeAreaHeight() {
        // For example, on a 1500 px tall screen with the fallbacks, 868 - 768 = 100 px.
        return getSafeAreaYMax() - getSafeAreaYMin();
    }

    /**
     * @desc 选中其他点，取消当前已经放大的点
     * @param selectImgInd
     */
    public void cancelZoomToPoint(int selectImgInd) {
        // Restores the pre-zoom matrix only when the given image is the selected one and a matrix
        // was saved; otherwise the identity matrix is set. In both cases the selection and the
        // saved matrix are cleared, so a second call falls to the identity branch. The connector
        // line and marker visibility are not touched here.
        if (selectImgInd == this.selectImgInd && savedMatrix != null) {
            if (null == imageMatrix) {
                imageMatrix = new Matrix();
            }
            imageMatrix.set(savedMatrix);
        } else {
            if (null == imageMatrix) {
                imageMatrix = new Matrix();
            }
            imageMatrix.set(new Matrix()); //恢复到初始状态
        }
        photoView.setDisplayMatrix(imageMatrix);
        this.selectImgInd = -1;
        this.selectPointInd = -1; //其他点没有选中状态了，已经恢复初始状态了
        this.savedMatrix = null; //清除保存的matrix数据
    }

    private void initLinePaint() {
        // The default paint is anti-aliased, white, with a 1 dp stroke, and is built only when no
        // paint exists yet.
        if (linePaint == null) {
            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setStrokeWidth(VrUtils.dpToPx(getContext(), 1.0F));
            linePaint.setColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Removes the line from the layout but keeps the reference. drawLine removes it again before
     * adding a new line, and removing a view that is not a child does nothing.
     */
    public void removeLineView() {
        if (lineView != null) {
            removeView(lineView);
        }
    }

    /**
     * @desc 缩放到某个点位置
     * @param imgInd
     * @param pointIndex
     */
    public void zoomToPoint(int imgInd, int pointIndex, PhotoViewAttacher.OnViewZoomAnimationListener zoomListener){
        // The selection is recorded before any check, so the indices change even when the early
        // returns below skip the zoom.
        this.selectPointInd = pointIndex;
        this.selectImgInd = imgInd;

        if (null == photoView || pointViews == null || pointViews.size() == 0) {
            return;
        }
        if (pointIndex < 0 || pointIndex > pointViews.size() - 1) {
            return;
        }
        // pointIndex is a position in pointViews, not a PointBean index; the two differ when
        // showPointsForImage skipped entries.
        View selectPointView = pointViews.get(pointIndex);
        if (null == selectPointView) {
            return;
        }
        // Shows the chosen marker in case an earlier zoom hid it.
        selectPointView.setVisibility(VISIBLE);
        Matrix currentMatrix = photoView.getImageMatrix();
        // savedMatrix is the pre-zoom display matrix that restore and cancel use, while
        // currentMatrix is the image matrix used to find the marker on screen.
        savedMatrix = new Matrix();
        photoView.copyDisplayMatrix(savedMatrix);
        float[] values = new float[9];
        currentMatrix.getValues(values);
        // This is the ratio that brings the current scale to 2; at scale 1.25 it is 1.6. It goes
        // into the end-of-animation matrix, about the marker's original point.
        float scaleX = 2f / getScale(); //图片放大到2倍
        float scaleY = 2f / getScale(); //图片放大到2倍
        RectF displayRectF = photoView.getDisplayRect();
        if (null == displayRectF) {
            return;
        }
        Drawable drawable = photoView.getDrawable();
        if (drawable == null) {
            return;
        }
        // Maps the drawable's full bounds through the image matrix to get the image's on-screen
        // rectangle, then places the marker in it by its ratios.
        final RectF mTempSrc = new RectF();
        mTempSrc.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        currentMatrix.mapRect(mTempSrc);
        PointBean pointBean = (PointBean) selectPointView.getTag();
        if (null == pointBean) {
            return;
        }
        float perX = pointBean.xRatio * (mTempSrc.right - mTempSrc.left);
        float perY = pointBean.yRatio * (mTempSrc.bottom - mTempSrc.top);
        float x = perX + mTempSrc.left;
        float y = perY + mTempSrc.top;

        //把点限制在安全区域内
        float maxOffsetX = getSafeAreaLeftXMax();
        float minOffsetX = getSafeAreaLeftXMin();
        float maxOffsetRightX = getSafeAreaRightXMax();
        float minOffsetRightX = getSafeAreaRightXMin();
        float y1 = getSafeAreaYMax();
        float y2 = getSafeAreaYMin();
        // Centre of the photo view in this layout's coordinates; a point exactly on the centre
        // counts as right.
        float layoutCx = (photoView.getRight() - photoView.getLeft()) / 2.0f + photoView.getLeft();
        float layoutCy = (photoView.getBottom() - photoView.getTop()) / 2.0f + photoView.getTop();
        int orientation = 1;//方向 1：左 2：右
        float newX = x;
        float newY = y;
        float lineEndX;
        float lineEndY;
        // Clamps x into the left band. With a band of 273 to 369, an x of 150 becomes 273 and an x
        // of 500 becomes 369. A point on the left half is paired with the right line end, and a
        // point on the right half with the left line end.
        if (x < layoutCx) {//点在左边
            if (x < minOffsetX) {//x<minOffset
                newX = Math.max(x, minOffsetX);
            } else if (x > maxOffsetX) {
                newX = Math.min(x, maxOffsetX);
            }
            lineEndX = getLineEndRightX();
            lineEndY = getLineEndRightY();
            orientation = 1;
        } else {
            if (x < minOffsetRightX) {//x<minOffset
                newX = Math.max(x, minOffsetRightX);
            } else if (x > maxOffsetRightX) {
                newX = Math.min(x, maxOffsetRightX);
            }
            lineEndX = getLineEndLeftX();
            lineEndY = getLineEndLeftY();
            orientation = 2;
        }
        // Y is clamped into the same band on both sides. For example, y 900 with a band of 768 to
        // 868 becomes 868, giving a vertical shift of -32.
        if (y < y2) {
            newY = Math.max(y, y2);
        } else if (y > y1) {
            newY = Math.min(y, y1);
        }

        this.pointGravity = orientation; //点位置
        // Passes the original point as the scale centre for the final matrix and the difference
        // between the clamped and original points as the shift. An x of 150 clamped to 273 moves
        // the image 123 px right.
        zoomToPointAnimated(x, y, newX, newY, lineEndX, lineEndY, newX - x, newY - y, scaleX, scaleY, selectPointView, zoomListener);
        // Hides every other marker; when an early return above is taken, none are hidden.
        // selectPointInd equals pointIndex here.
        for (int i = 0; i < pointViews.size(); i++) {
            if (i != selectPointInd) {
                pointViews.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * @desc 缩放到某个点位置
     * @param imgInd
     * @param pointIndex
     * 设置是否恢复原位置
     * @param isRestore 是否恢复到之前位置/false时，恢复到支持的初始位置
     * @param zoomListener
     */
    public void zoomToPointRestoring(int imgInd, int pointIndex, boolean isRestore,PhotoViewAttacher.OnViewZoomAnimationListener zoomListener){
        // Every early return still calls onAnimationEnd, so callers waiting on the end
        // callback are always released.
        if (null == photoView || pointViews == null || pointViews.size() == 0) {
            if (null != zoomListener) {
                zoomListener.onAnimationEnd();
            }
            return;
        }
        if (pointIndex < 0 || pointIndex > pointViews.size() - 1) {
            if (null != zoomListener) {
                zoomListener.onAnimationEnd();
            }
            return;
        }
        View selectPointView = pointViews.get(pointIndex);
        if (null == selectPointView) {
            if (null != zoomListener) {
                zoomListener.onAnimationEnd();
            }
            return;
        }
        // The marker's present screen position under the current image matrix.
        float[] fromPointValues = getPointPosition(photoView.getImageMatrix(), selectPointView);//点当前位置
        if (null == fromPointValues) {
            if (null != zoomListener) {
                zoomListener.onAnimationEnd();
            }
            return;
        }
        // The target is the identity matrix unless isRestore is set for the selected image and a
        // matrix was saved, in which case the pre-zoom matrix is used.
        Matrix targetMatrix = new Matrix();//默认使用空matrix
        if (imgInd == selectImgInd && savedMatrix != null) {
            if (isRestore)
            //保存了位置才恢复，否则就直接用空的矩阵
            targetMatrix.set(savedMatrix);
        }
        // fromMatrix becomes image matrix, then inverse display matrix, then target. Undoing the
        // display matrix leaves the base placement, and applying the target gives where the image,
        // and so the marker, will sit afterwards.
        Matrix fromMatrix = new Matrix();
        fromMatrix.set(photoView.getImageMatrix());
        Matrix tempMatrix = new Matrix();
        photoView.copyDisplayMatrix(tempMatrix);
        Matrix imgInvertMatrix = new Matrix();
        tempMatrix.invert(imgInvertMatrix);
        fromMatrix.postConcat(imgInvertMatrix);//当前相对于初始位置
        fromMatrix.postConcat(targetMatrix);//当前相对于目标位置
        float[] toPointValues = getPointPosition(fromMatrix, selectPointView);//点从当前位置，到目标位置
        if (null == toPointValues) {
            if (null != zoomListener) {
                zoomListener.onAnimationEnd();
            }
            return;
        }
        // The distance the marker must travel; moving from (400, 600) to (250, 500) gives transX
        // -150 and transY -100.
        float transX = toPointValues[0] - fromPointValues[0];
        float transY = toPointValues[1] - fromPointValues[1];
        float[] values = new float[9];
        // Only the target's X scale entry, values[0], becomes the end scale, so an identity target
        // ends the animation at scale 1.
        targetMatrix.getValues(values);
        // Unlike zoomToPoint, this changes no selection field, keeps savedMatrix and draws no
        // line.
        post(new AnimatedZoomTransRunnable(photoView, selectPointView,getScale(), values[0], 0, 0,
                transX, transY, animDuration, zoomListener));
    }

    /**
     * 根据图片变换矩阵计算瑕疵点位置
     * @param matrix
     * @param pointView
     * @return
     */
    private float[] getPointPosition(Matrix matrix, View pointView) {
        // Returns null when the matrix, view, drawable or tag is missing, and callers treat null
        // as the end of the animation. A drawable mapped to left 50 and width 800 with xRatio 0.5
        // gives x0 = 450.
        if (null == matrix || null == pointView) {
            return null;
        }
        float[] values = new float[9];
        matrix.getValues(values);
        Drawable drawable = photoView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF mTempSrc = new RectF();
        mTempSrc.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(mTempSrc);
        PointBean pointBean = (PointBean) pointView.getTag();
        if (null == pointBean) {
            return null;
        }
        float perX = pointBean.xRatio * (mTempSrc.right - mTempSrc.left);
        float perY = pointBean.yRatio * (mTempSrc.bottom - mTempSrc.top);
        float x0 = perX + mTempSrc.left;
        float y0 = perY + mTempSrc.top;
        return new float[]{x0, y0};
    }

    /**
     * Animates from the current scale to a fixed scale of 2 while moving the image by distanceX
     * and distanceY. On finishing, it draws the line from the clamped point (newX, newY). It then
     * sets a final matrix: the saved matrix scaled by scaleX and scaleY about the original point
     * and shifted, or, when nothing was saved, the current display matrix only shifted.
     */
    public void zoomToPointAnimated(float centerFloatX, float centerFloatY, float newX, float newY, float lineEndX, float lineEndY, float distanceX, float distanceY, float scaleX, float scaleY, View selectPointView, PhotoViewAttacher.OnViewZoomAnimationListener zoomListener) {
        final float startScale = getScale();
        final float endScale = 2f;
        post(new AnimatedZoomTransRunnable(photoView, selectPointView, startScale, endScale, 0f, 0f, distanceX, distanceY, animDuration,
                new PhotoViewAttacher.OnViewZoomAnimationListener() {
                    @Override
                    public void onAnimationUpdate(float currentScale) {
                    }

                    @Override
                    public void onAnimationEnd() {
                        drawLine(newX, newY, lineEndX, lineEndY, selectPointView);
                        if (null == imageMatrix) {
                            imageMatrix = new Matrix();
                        }
                        if (savedMatrix != null) {
                            imageMatrix.set(savedMatrix);//以初始状态为基础
                            imageMatrix.postScale(scaleX, scaleY, centerFloatX, centerFloatY);
                            imageMatrix.postTranslate(distanceX, distanceY);
                        } else {
                            photoView.copyDisplayMatrix(imageMatrix);//以初始状态为基础
                            imageMatrix.postTranslate(distanceX, distanceY);
                        }
                        // The final matrix replaces whatever the animation frames left, before the
                        // caller's end callback runs.
                        photoView.setDisplayMatrix(imageMatrix);
                        if (null != zoomListener) {
                            zoomListener.onAnimationEnd();
                        }
                    }
                }));
    }


    /**
     * Inserts the line at the marker's child index, which pushes the marker up one slot, so the
     * line draws beneath the marker but above the photo view. If the view is not a child,
     * indexOfChild gives -1 and addView appends the line on top.
     */
    private void drawLine(float x, float y, float eX, float eY, View view) {
        if (lineView != null) removeView(lineView);
        lineView = new VrLineView(getContext(), x, y, eX, eY, linePaint);
        int flag = indexOfChild(view);
        addView(lineView, flag);
    }

    /**
     * 自定义{@link Runnable}处理图片的放大和平移，根据提供的参数决定当前操作
     */
    public class AnimatedZoomTransRunnable implements Runnable {

        /**
         * Holds the same instance as the layout's photoView when created by this class; run() uses
         * this field for the scaling and the outer field for the bounds check.
         */
        private VrPhotoView photoView;
        private View targetView;//图片对象，用于计算目标点当前位置

        /**
         * Scale and translation run from their start to their target values; the translations are
         * totals over the whole animation, not per-frame steps.
         */
        private final float startScale;
        private final float endScale;
        private final float startTranslateX;
        private final float startTranslateY;
        private final float targetTranslateX;
        private final float targetTranslateY;
        private final long duration;
        private final PhotoViewAttacher.OnViewZoomAnimationListener zoomListener;

        private final Interpolator interpolator = new LinearInterpolator();
        /**
         * Taken at construction, so any wait before the first posted run counts toward the
         * duration.
         */
        private final long startTime;

        /**
         * Translation already applied by earlier frames, bounds corrections included; each frame
         * applies only the difference from the interpolated total.
         */
        private float translateX;
        private float translateY;


        public AnimatedZoomTransRunnable(VrPhotoView photoView, View targetView, final float startScale, final float endScale,
                                         final float startTranslateX, final float startTranslateY, final float targetTranslateX,
                                         final float targetTranslateY, final long duration, PhotoViewAttacher.OnViewZoomAnimationListener zoomListener) {
            this.startTime = System.currentTimeMillis();
            this.startScale = startScale;
            this.endScale = endScale;
            this.startTranslateX = startTranslateX;
            this.startTranslateY = startTranslateY;
            this.targetTranslateX = targetTranslateX;
            this.targetTranslateY = targetTranslateY;
            this.duration = duration;
            this.zoomListener = zoomListener;
            this.photoView = photoView;
            this.targetView = targetView;
        }

        @Override
        public void run() {
            float t = interpolate();
            float scale = startScale + (endScale - startScale) * t;
            // Going from scale 1 to 2, the target at t = 0.5 is 1.5; if the view is at 1.2, this
            // frame scales by 1.25.
            float scaleRatio = scale / photoView.getScale();
            // A total shift of 100 with 30 already applied gives a delta of 20 at t = 0.5.
            float deltaX = (startTranslateX + (targetTranslateX - startTranslateX) * t) - translateX; //处理偏移
            float deltaY = (startTranslateY + (targetTranslateY - startTranslateY) * t) - translateY;
            if (null == imageMatrix) {
                imageMatrix = new Matrix();
            }
            photoView.copyDisplayMatrix(imageMatrix);//在当前基础上进行偏移和缩放
            // A missing drawable or tag ends the animation early through onAnimationEnd.
            float[] pXY = getPointPosition(photoView.getImageMatrix(), targetView);
            if (null == pXY) {
                if (null != zoomListener) {
                    zoomListener.onAnimationEnd();
                }
                return;
            }
            imageMatrix.postScale(scaleRatio, scaleRatio, pXY[0], pXY[1]);
            imageMatrix.postTranslate(deltaX, deltaY);
            //校验偏移量，处理居中显示,防止以后后面没有空位
            Matrix tempMatrix = new Matrix();
            // Uses the same composition as zoomToPointRestoring: the image matrix with the old
            // display matrix undone and the new imageMatrix applied, which gives where the
            // drawable lands after this frame.
            tempMatrix.set(VrPhotoFlawLayout.this.photoView.getImageMatrix());
            Matrix tempMatrix2 = new Matrix();
            VrPhotoFlawLayout.this.photoView.copyDisplayMatrix(tempMatrix2);//在当前基础上进行偏移和缩放
            Matrix ivInvertMatrix = new Matrix();
            tempMatrix2.invert(ivInvertMatrix);
            tempMatrix.postConcat(ivInvertMatrix);//变换为当前相对于初始位置
            tempMatrix.postConcat(imageMatrix);//与当前图片变换计算映射关系
            Drawable drawable = VrPhotoFlawLayout.this.photoView.getDrawable();
            // Here a missing drawable stops the frame without calling onAnimationEnd.
            if (drawable == null) {
                return;
            }
            RectF mTempSrc = new RectF();
            mTempSrc.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tempMatrix.mapRect(mTempSrc);
            float height = mTempSrc.height();
            float width = mTempSrc.width();
            final float viewHeight = photoView.getHeight() - photoView.getPaddingTop() - photoView.getPaddingBottom();
            float deltaTop = 0;
            // An image no taller than the view is aligned by scale type: to the top for FIT_START,
            // to the bottom for FIT_END, and centred otherwise. A taller image is moved only if a
            // gap shows at the top or bottom. With a view height of 1000 and an image height of
            // 800 at top 50, the default case gives (1000 - 800) / 2 - 50 = 50.
            if (height <= viewHeight) {
                switch (photoView.getScaleType()) {
                    case FIT_START:
                        deltaTop = -mTempSrc.top;
                        break;
                    case FIT_END:
                        deltaTop = viewHeight - height - mTempSrc.top;
                        break;
                    default:
                        deltaTop = (viewHeight - height) / 2 - mTempSrc.top;
                        break;
                }
            } else if (mTempSrc.top > 0) {
                deltaTop = -mTempSrc.top;
            } else if (mTempSrc.bottom < viewHeight) {
                deltaTop = viewHeight - mTempSrc.bottom;
            }
            final float viewWidth = photoView.getWidth() - photoView.getPaddingLeft() - photoView.getPaddingRight();
            float deltaLeft = 0;
            // The same rule applies horizontally. With a view width of 1080 and an image width of
            // 2000 at left 30, the correction is -30, so the left edge meets the view's edge.
            if (width <= viewWidth) {
                switch (photoView.getScaleType()) {
                    case FIT_START:
                        deltaLeft = -mTempSrc.left;
                        break;
                    case FIT_END:
                        deltaLeft = viewWidth - width - mTempSrc.left;
                        break;
                    default:
                        deltaLeft = (viewWidth - width) / 2 - mTempSrc.left;
                        break;
                }
            } else if (mTempSrc.left > 0) {
                deltaLeft = -mTempSrc.left;
            } else if (mTempSrc.right < viewWidth) {
                deltaLeft = viewWidth - mTempSrc.right;
            }

            // Bounds corrections are added to the accumulated translation. They are also applied
            // to imageMatrix for this frame, so the image meets the edge at once.
            imageMatrix.postTranslate(deltaLeft, deltaTop);
            translateX = translateX + deltaX + deltaLeft;
            translateY = translateY + deltaY + deltaTop;

            // Applies this frame's scale, translation and bounds correction together.
            photoView.setDisplayMatrix(imageMatrix);
            // We haven't hit our target scale yet, so post ourselves again
            if (t < 1f) {
                // Reschedules this runnable for the next frame until t reaches 1. The update
                // callback receives this frame's scale ratio, not the absolute scale.
                Compat.postOnAnimation(photoView, this);
                if (null != zoomListener) {
                    zoomListener.onAnimationUpdate(scaleRatio);
                }
            } else {
                // The last frame, at t = 1, uses the exact end scale and target translation, apart
                // from bounds corrections.
                if (null != zoomListener) {
                    zoomListener.onAnimationEnd();
                }
            }
        }

        /**
         * Returns the elapsed fraction of the duration, capped at 1; the linear interpolator
         * returns it unchanged, so 150 ms into 200 ms gives 0.75.
         */
        private float interpolate() {
            float t = 1f * (System.currentTimeMillis() - startTime) / duration;
            t = Math.min(1f, t);
            t = interpolator.getInterpolation(t);
            return t;
        }
    }

    /**
     * Marker data kept in each marker view's tag. index is what the point listener receives, and
     * xRatio and yRatio are fractions of the displayed image's width and height.
     */
    public static class PointBean {
        public int index;
        public float xRatio;
        public float yRatio;

        public PointBean(int index, float xRatio, float yRatio, Drawable drawable) {
            this.index = index;
            this.xRatio = xRatio;
            this.yRatio = yRatio;
        }
    }
}
