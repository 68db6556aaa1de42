/*
 * A layout that stacks a VrPhotoView with tappable point markers and keeps each marker pinned to a
 * fractional position on the displayed image. Every matrix change from the photo view moves the
 * markers and caches the display rect in imageRect. Image switches and rotations rebuild the
 * markers for the new index. zoomToPoint animates a zoom so that one marker lands inside a fixed
 * screen band, then draws a line from it. restoreZoom and resetSelection undo this using the
 * supp-matrix snapshot taken before the zoom. loadPhotoModel must run before loadPoints, and a
 * matrix change must have set imageRect before addPoint is called.
 */
package com.cylavik.framework.service.vr;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.torsavex.awesome.vr.listener.ImageChangeListener;
import com.torsavex.awesome.vr.listener.ImgGestureListener;
import com.torsavex.awesome.vr.listener.LoadCallback;
import com.torsavex.awesome.vr.listener.PointGestureListener;
import com.torsavex.awesome.vr.model.VrFlawPointModel;
import com.torsavex.awesome.vr.model.VrImageModel;
import com.torsavex.awesome.vr.model.VrPhotoModel;
import com.torsavex.awesome.vr.util.Utils;
import com.torsavex.awesome.vr.view.photoview.OnMatrixChangedListener;
import com.torsavex.awesome.vr.view.photoview.OnPhotoTapListener;
import com.torsavex.awesome.vr.view.photoview.PhotoViewAttacher;
import com.torsavex.galaxy.utils.android.ScreenUtil;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.service.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VrPhotoFlawLayout extends FrameLayout {
    /**
     * Returned by getScale only when there is no photo view.
     */
    private static float defaultScale = 1.0f;
    private VrPhotoView photoView;
    private List<VrFlawPointView> flawPointViews;

    /**
     * Markers are square boxes of dotWidth + 2 * dotPadding pixels; positioning subtracts half of
     * that box so the box centre sits on the image point.
     */
    private int dotWidth = Utils.dp2px(getContext(), 50);
    private int dotHeight = Utils.dp2px(getContext(), 50);
    private int dotPadding = Utils.dp2px(getContext(), 0);
    private boolean animateDots = true;
    private PointGestureListener pointGestureListener;
    private ImgGestureListener imgGestureListener;
    private OnPhotoRotateListioner rotateListener;

    /**
     * -1 means nothing is selected; resetSelection restores -1, and zoomToPoint and
     * setSelectedIndex set real values.
     */
    private int selectPointIndex = -1;
    private int selectImgIndex = -1;
    private long animationDuration = 300;
    private Drawable defaultPointDrawable;
    /**
     * Lazily created supp matrix that onLayout reapplies after every layout pass, so a zoom or a
     * point snapshot survives relayout.
     */
    private Matrix displayMatrix;
    /**
     * Last display rect delivered by the matrix listener; addPoint, getDotLayoutWidth/Height and
     * the fallback branch of restoreZoom read it.
     */
    private RectF imageRect;
    private VrPhotoModel photoModel;
    /**
     * Pivot of the last zoomToPoint, half the displayed size plus the image matrix translation.
     */
    private float zoomCenterX, zoomCenterY;
    private Paint linePaint;
    /**
     * Added to every marker's computed x and y, both in the matrix listener and in addPoint.
     */
    private float offsetX, offsetY;
    /**
     * Set by zoomToPoint to a screen-width fraction that depends on which side of the view the
     * point falls; 0 until the first zoom.
     */
    private float flawLeftMargin;
    /**
     * Copy of the photo view's supp matrix taken at the start of zoomToPoint; restoreZoom and
     * resetSelection return to it, and resetSelection clears it.
     */
    private Matrix selectImgSuppMatrix;
    private VrLineView lineView;

    public VrPhotoFlawLayout(Context context) {
        this(context, null);
    }

    public VrPhotoFlawLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VrPhotoFlawLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultPointDrawable = ContextCompat.getDrawable(getContext(), R.drawable.vr_shape_point_normal);
        initView(context);
    }

    void initView(Context context) {
        photoView = new VrPhotoView(context);
        // The photo view is added first and fills the layout, so markers and the line added later
        // draw above it.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        addView(photoView,lp);
        photoView.setOnMatrixChangeListener(new OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                // Each marker's tag holds its PointBean. Example: rect.left 100, width 800,
                // relativeX 0.25, 50 px markers and no padding give x = 100 + 200 - 25 = 275, plus
                // offsetX.
                if (flawPointViews != null && flawPointViews.size() > 0) {
                    for (VrFlawPointView view : flawPointViews) {
                        PointBean pointBean = (PointBean) view.getTag();
                        float imgShowWidth = rect.right - rect.left;
                        float imgShowHeight = rect.bottom - rect.top;
                        float pointLeft = imgShowWidth * pointBean.relativeX;
                        float pointTop = imgShowHeight * pointBean.relativeY;
                        view.setX(rect.left + pointLeft - (dotWidth + dotPadding * 2) / 2f + offsetX);
                        view.setY(rect.top + pointTop - (dotHeight + dotPadding * 2) / 2f + offsetY);
                    }
                }
                // Cached after the markers move so later addPoint calls use the same rect.
                imageRect = rect;
                if (imgGestureListener != null) {
                    imgGestureListener.onImgMatrixChanged(rect);
                }
            }
        });
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y, float xPercentage, float yPercentage) {
                // Forwards the tap together with the currently shown image index, so callers know
                // which image was tapped.
                if (imgGestureListener != null && photoView != null) {
                    imgGestureListener.onImgClick(photoView.getCurrentShowIndex(), x, y, xPercentage, yPercentage);
                }
            }
        });
        photoView.setImageChangeListener(new ImageChangeListener() {
            @Override
            public void onChange(int index) {
                // Markers belong to one image, so switching images drops the old ones and builds
                // the new image's set before listeners hear of the change.
                loadPoints(index);
                if (imgGestureListener != null) {
                    imgGestureListener.onImgChanged(index);
                }
            }

            @Override
            public void stopScroll(int index) {
                if (imgGestureListener != null) {
                    imgGestureListener.onImgChangedStop(index);
                }
            }
        });

        photoView.setOnRotateListener(new VrPhotoView.OnRotateListener() {
            @Override
            public void onRotate(int index) {
                // Rotation also rebuilds markers; rotateEnd receives the selected point index as
                // it stands, which may be -1.
                loadPoints(index);
                if (rotateListener != null) {
                    rotateListener.rotateEnd(index, selectPointIndex);
                }
            }
        });


        initPaint();
    }

    /**
     * White 1 dp anti-aliased paint that drawLine hands to every VrLineView.
     */
    private void initPaint() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(Utils.dp2px(getContext(), 1));
        linePaint.setColor(Color.parseColor("#FFFFFF"));
    }


    /**
     * Chainable; does nothing when the photo view is absent.
     */
    public VrPhotoFlawLayout setScaleType(ImageView.ScaleType scaleType) {
        if (photoView != null) {
            photoView.setScaleType(scaleType);
        }
        return this;
    }

    public VrPhotoView getPhotoView() {
        return photoView;
    }


    /**
     * 加载瑕疵点
     */
    public void loadPoints(int pos) {
        // Markers are removed before any guard, so an invalid model, index or point list leaves
        // the layout with no markers instead of stale ones.
        removePoints();
        if (photoModel == null) {
            return;
        }
        // 瑕疵初始化
        List<VrImageModel> modelList = photoModel.mExteriorImages;
        if (modelList == null || modelList.size() == 0) {
            return;
        }
        // Out-of-range positions, negative or past the end, are ignored.
        if (pos < 0 || pos > modelList.size() - 1) {
            return;
        }
        VrImageModel imageModel = modelList.get(pos);
        if (imageModel == null) {
            return;
        }
        List<VrFlawPointModel> pointModels = imageModel.pointModelList;
        if (pointModels == null || pointModels.size() == 0) {
            return;
        }
        // The marker id is the list position i, not a field of the model; null entries are skipped
        // but still use up their position.
        for (int i = 0; i < pointModels.size(); i++) {
            VrFlawPointModel point = pointModels.get(i);
            if (point == null) {
                continue;
            }
            Float axisX = point.axisX;
            Float axisY = point.axisY;

            // Converts the axis values into fractions of the image width and height with
            // Utils.div, passing 5 as its third argument.
            this.addPoint(i, Utils.div(axisX, imageModel.imgWidth, 5), Utils.div(axisY, imageModel.imgHeight, 5), null);
        }
    }

    public Matrix getSelectImgSuppMatrix() {
        return selectImgSuppMatrix;
    }


    /**
     * Snapshots the current supp matrix into displayMatrix so that the next onLayout reapplies the
     * view's present state.
     */
    public VrPhotoFlawLayout addPoint(final PointBean pointBean) {
        if (displayMatrix == null) {
            displayMatrix = new Matrix();
        }
        photoView.getSuppMatrix(displayMatrix);

        if (flawPointViews == null) {
            flawPointViews = new ArrayList<>();
        }
        VrFlawPointView imageView = new VrFlawPointView(getContext());
        // Padding is inside the box, so the drawn dot is dotWidth by dotHeight while the touch
        // area grows with the padding.
        LayoutParams layoutParams = new LayoutParams(dotWidth + dotPadding * 2, dotHeight + dotPadding * 2);
        imageView.setPadding(dotPadding, dotPadding, dotPadding, dotPadding);
        imageView.setTag(pointBean);

        float imgShowWidth = (imageRect.left - imageRect.right);
        float imgShowHeight = (imageRect.bottom - imageRect.top);
        float pointLeft = imgShowWidth * pointBean.relativeX;
        float pointTop = imgShowHeight * pointBean.relativeY;
        imageView.setX(imageRect.left + pointLeft - (dotWidth + dotPadding * 2) / 2f + offsetX);
        imageView.setY(imageRect.top + pointTop - (dotHeight + dotPadding * 2) / 2f + offsetY);

        // Reports the shown image index and the bean's pointId, or 0 when there is no bean.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pointGestureListener != null && photoView != null) {
                    pointGestureListener.onPointClick(photoView.getCurrentShowIndex(), pointBean != null ? pointBean.pointId : 0);
                }
            }
        });

        // The long press is consumed only when a listener exists; otherwise returning false lets
        // the framework carry on with normal handling.
        imageView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (pointGestureListener != null && photoView != null) {
                    pointGestureListener.onPointLongPress(photoView.getCurrentShowIndex(), pointBean != null ? pointBean.pointId : 0);
                    return true;
                }
                return false;
            }
        });

        // Insertion order into flawPointViews is what zoomToPoint's pointIndex refers to.
        this.addView(imageView, layoutParams);
        if (animateDots) {
            imageView.startAnimation();
        }
        flawPointViews.add(imageView);
        return this;
    }

    public VrPhotoFlawLayout addPoint(int pointId, float relativeX, float relativeY, Drawable drawable) {
        PointBean bean = new PointBean(pointId, relativeX, relativeY, drawable);
        return addPoint(bean);
    }

    /**
     * Absolute displayed width of the image, taken from the cached rect.
     */
    public float getDotLayoutWidth() {
        return Math.abs(imageRect.left - imageRect.right);
    }

    public float getDotLayoutHeight() {
        return Math.abs(imageRect.top - imageRect.bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Reapplying the stored matrix after layout keeps the zoom or selection state that a
        // relayout would otherwise reset.
        super.onLayout(changed, left, top, right, bottom);
        if (displayMatrix != null) {
            photoView.setDisplayMatrix(displayMatrix);
        }
    }

    /**
     * Detaches each marker and empties the list, keeping the list object for reuse.
     */
    public VrPhotoFlawLayout removePoints() {
        if (flawPointViews != null && flawPointViews.size() > 0) {
            for (VrFlawPointView view : flawPointViews) {
                removeView(view);
            }
            flawPointViews.clear();
        }
        return this;
    }

    /**
     * Builds a fresh list from the markers' tags in insertion order; it is empty when there are no
     * markers.
     */
    public List<PointBean> getAllPointInfos() {
        List<PointBean> pointBeans = new ArrayList<>();
        if (flawPointViews != null && flawPointViews.size() > 0) {
            for (VrFlawPointView view : flawPointViews) {
                pointBeans.add((PointBean) view.getTag());
            }
        }
        return pointBeans;
    }

    public long getAllBitmapByteCount() {
        return photoView != null ? photoView.getAllBitmapByteCount() : 0;
    }


    /**
     * Touch enabling is passed to the photo view's setAllowAccelerate.
     */
    public VrPhotoFlawLayout setTouchEnabled(boolean enabled) {
        if (photoView != null) {
            photoView.setAllowAccelerate(enabled);
        }

        return this;
    }

    /**
     * Repeating the same image and point pair is a no-op; any change drops the current line and
     * shows the image.
     */
    public VrPhotoFlawLayout setSelectedIndex(int imgIndex, int pointIndex) {
        if (imgIndex == selectImgIndex && pointIndex == selectPointIndex) {
            return this;
        }
        selectImgIndex = imgIndex;
        selectPointIndex = pointIndex;
        removeLine();
        if (photoView != null) {
            photoView.showPhoto(imgIndex);
        }
        return this;
    }

    /**
     * The model is kept here because loadPoints reads its exterior images on every image change.
     */
    public VrPhotoFlawLayout loadPhotoModel(VrPhotoModel model, LoadCallback loadCallback) {
        this.photoModel = model;
        if (photoView != null) {
            photoView.loadModel(model, loadCallback);
        }
        return this;
    }

    public VrPhotoFlawLayout setPointGestureListener(PointGestureListener pointGestureListener) {
        this.pointGestureListener = pointGestureListener;
        return this;
    }

    public VrPhotoFlawLayout setImgGestureListener(ImgGestureListener imgGestureListener) {
        this.imgGestureListener = imgGestureListener;
        return this;
    }

    public VrPhotoFlawLayout setOnPhotoRotateListener(OnPhotoRotateListioner listener) {
        rotateListener = listener;
        return this;
    }

    /**
     * Releases the photo view's resources; the layout keeps its own fields.
     */
    public void recycle() {
        if (photoView != null) {
            photoView.release();
        }
    }

    public float getScale() {
        if (photoView != null) {
            return photoView.getScale();
        }
        return defaultScale;
    }

    public interface OnPhotoRotateListioner {
        void rotateEnd(int imgIndex, int pointIndex);
    }


    /**
     * The safe bands are fixed fractions of the screen size. For a 1000 px wide screen the left
     * band spans 272.9 to 368.8 and the right band 631.2 to 727.1.
     */
    public float getSafeAreaLeftXMin() {
        return com.torsavex.galaxy.utils.android.ScreenUtil.getScreenWidth(getContext()) * 0.27286357F;
    }

    public float getSafeAreaLeftXMax() {
        return com.torsavex.galaxy.utils.android.ScreenUtil.getScreenWidth(getContext()) * 0.3688156F;
    }

    public float getSafeAreaRightXMin() {
        return com.torsavex.galaxy.utils.android.ScreenUtil.getScreenWidth(getContext()) * 0.6311844F;
    }

    public float getSafeAreaRightXMax() {
        return com.torsavex.galaxy.utils.android.ScreenUtil.getScreenWidth(getContext()) * 0.72713643F;
    }

    public float getSafeAreaYMin() {
        return com.torsavex.galaxy.utils.android.ScreenUtil.getScreenHeight(getContext()) * 0.512F;
    }

    public float getSafeAreaYMax() {
        return com.torsavex.galaxy.utils.android.ScreenUtil.getScreenHeight(getContext()) * 0.5786667F;
    }

    /**
     * Equals each horizontal band's width, 0.3688156 - 0.27286357 of the screen width.
     */
    public float getSafeAreaWidth() {
        return com.torsavex.galaxy.utils.android.ScreenUtil.getScreenWidth(getContext()) * 0.09595203F;
    }

    /**
     * Equals the vertical band's height, 0.5786667 - 0.512 of the screen height.
     */
    public float getSafeAreaHeight() {
        return com.torsavex.galaxy.utils.android.ScreenUtil.getScreenHeight(getContext()) * 0.06666667F;
    }

    public float getFlawDetailWidth() {
        // Uses DisplayUtil's screen width and truncates to int before returning it as a float.
        return (int)(DisplayUtil.getScreenWidth() * 0.3928036F);
    }

    public int getSelectPointInd() {
        return selectPointIndex;
    }

    public int getSelectImgInd() {
        return selectImgIndex;
    }

    /**
     * 放大到选中点
     */
    public void zoomToPoint(int photoIndex, int pointIndex, PhotoViewAttacher.OnViewZoomAnimationListener onAnimationEndListener) {
        // The selection is recorded before the guards, so it changes even when the call returns
        // early.
        selectPointIndex = pointIndex;
        selectImgIndex = photoIndex;
        if (photoView == null) {
            return;
        }
        if (flawPointViews == null || flawPointViews.size() == 0) {
            return;
        }
        if (pointIndex < 0 || pointIndex > flawPointViews.size() - 1) {
            return;
        }
        VrFlawPointView view = flawPointViews.get(pointIndex);
        if (view == null) {
            return;
        }
        view.setVisibility(VISIBLE);
        Matrix matrixFrom = photoView.getImageMatrix();
        selectImgSuppMatrix = new Matrix();
        photoView.getSuppMatrix(selectImgSuppMatrix);
        float[] fromValues = new float[9];
        matrixFrom.getValues(fromValues);
        // Three is the absolute scale to reach; the ratio below converts it into a relative
        // post-scale.
        float scaleTo = 3f;//默认放大到三倍

        // Example: at current scale 1.5 the ratio is 2, and multiplying by it gives 3.
        float targetScale = scaleTo / getScale();
        float targetScaleY = scaleTo / getScale();
        RectF imageRect = photoView.getDisplayRect();
        if (imageRect == null) {
            return;
        }
        // The pivot is half the displayed size plus the translation entries of the image matrix.
        zoomCenterX = (imageRect.right - imageRect.left) / 2 + fromValues[2];
        zoomCenterY = (imageRect.bottom - imageRect.top) / 2 + fromValues[5];
        // Scales the image matrix around the pivot to model the state after the zoom, before any
        // animation runs.
        matrixFrom.postScale(targetScale, targetScaleY, zoomCenterX, zoomCenterY);

        // 设定瑕疵点的中心坐标
        Drawable drawable = photoView.getDrawable();
        if (drawable == null) {
            return;
        }
        // Mapping the drawable's intrinsic bounds through the scaled matrix gives where the image
        // will sit once zoomed.
        RectF drawableRect = new RectF();
        drawableRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrixFrom.mapRect(drawableRect);
        PointBean bean = (PointBean) view.getTag();
        if (bean == null) {
            return;
        }
        // Applies the bean's fractions to the zoomed rect to get the point's on-screen centre
        // after the zoom.
        float pointTargetCenterX = (drawableRect.right - drawableRect.left) * bean.relativeX;
        float pointTargetCenterY = (drawableRect.bottom - drawableRect.top) * bean.relativeY;
        pointTargetCenterX += drawableRect.left;
        pointTargetCenterY += drawableRect.top;

        float safeAreaLeftMax = getSafeAreaLeftXMax();
        float safeAreaLeftMin = getSafeAreaLeftXMin();
        float safeAreaRightMax = getSafeAreaRightXMax();
        float safeAreaRightMin = getSafeAreaRightXMin();
        float safeAreaMaxY = getSafeAreaYMax();
        float safeAreaMinY = getSafeAreaYMin();

        // 判断点的中心坐标
        float flawCenterX = (photoView.getRight() - photoView.getLeft()) / 2f + photoView.getLeft();
        float flawCenterY = (photoView.getBottom() - photoView.getTop()) / 2f + photoView.getTop();
        float targetX;
        float targetY;
        float lineTargetX;
        float lineTargetY;

        // Clamps x into the band of its side. Example: screen width 1000 and point x 200 fall
        // below 272.9, so targetX becomes 272.9 and transX becomes 72.9.
        if (pointTargetCenterX < flawCenterX) {//在左边
            if (pointTargetCenterX < safeAreaLeftMin) {//点在常规范围
                targetX = Math.max(pointTargetCenterX, safeAreaLeftMin);
            } else if (pointTargetCenterX > safeAreaLeftMax) {//点在详细范围
                targetX = Math.min(pointTargetCenterX, safeAreaLeftMax);
            } else {
                targetX = pointTargetCenterX;
            }
            // The line end and flawLeftMargin are fixed screen fractions chosen by side.
            lineTargetX = ScreenUtil.getScreenWidth(getContext()) * 0.4497751F;
            lineTargetY = ScreenUtil.getScreenHeight(getContext()) * 0.41066667F;
            flawLeftMargin = ScreenUtil.getScreenWidth(getContext()) * 0.4497751F;
        } else {
            if (pointTargetCenterX < safeAreaRightMin) {
                targetX = Math.max(pointTargetCenterX, safeAreaRightMin);
            } else if (pointTargetCenterX > safeAreaRightMax) {
                targetX = Math.min(pointTargetCenterX, safeAreaRightMax);
            } else {
                targetX = pointTargetCenterX;
            }
            lineTargetX = ScreenUtil.getScreenWidth(getContext()) * 0.5502249F;
            lineTargetY = ScreenUtil.getScreenHeight(getContext()) * 0.424F;
            flawLeftMargin = ScreenUtil.getScreenWidth(getContext()) * 0.15742129F;
        }

        // y is clamped the same way into the vertical band between getSafeAreaYMin and
        // getSafeAreaYMax.
        if (pointTargetCenterY < safeAreaMinY) {
            targetY = Math.max(pointTargetCenterY, safeAreaMinY);
        } else if (pointTargetCenterY > safeAreaMaxY) {
            targetY = Math.min(pointTargetCenterY, safeAreaMaxY);
        } else {
            targetY = pointTargetCenterY;
        }

        // Translation that moves the zoomed point onto its clamped target; it is 0 when the point
        // is already inside the band.
        float transX = targetX - pointTargetCenterX;
        float transY = targetY - pointTargetCenterY;
        Log.i("photoViewMatrix", "photoViewMatrix transX : " + transX + ", transY : " + transY);

        // 瑕疵点上画线
        runZoomAnimation(zoomCenterX, zoomCenterY, targetX, targetY, lineTargetX, lineTargetY, transX, transY, targetScale, targetScaleY, view, onAnimationEndListener);

        // Markers other than the selected one are hidden; loadPoints later recreates markers as
        // visible.
        for (int i = 0; i < flawPointViews.size(); i++) {
            if (i != pointIndex) {
                flawPointViews.get(i).setVisibility(INVISIBLE);
            }

        }
    }

    /**
     * Only one line exists at a time; the new one is inserted at the marker's child index, which
     * puts it just below the marker in drawing order.
     */
    private void drawLine(float srcX, float srcY, float targetX, float targetY, VrFlawPointView view) {
        if (lineView != null) {
            removeView(lineView);
        }
        lineView = new VrLineView(getContext(), srcX, srcY, targetX, targetY, linePaint);
        int viewIndex = indexOfChild(view);
        addView(lineView, viewIndex);
    }

    /**
     *
     * @param transX 位移x距离
     * @param transY 位移y距离
     * @param scaleX x缩放比例
     * @param scaleY y缩放比例
     * @param onAnimationEnd 动画结束回调
     */
    public void runZoomAnimation(float zoomCenterX, float zoomCenterY,
                                 final float drawLineSrcX, final float drawLineSrcY, final float drawLineTargetX, final float drawLineTargetY,
                                 final float transX, final float transY, final float scaleX, final float scaleY, final VrFlawPointView view,
                                 final PhotoViewAttacher.OnViewZoomAnimationListener onAnimationEnd) {
        //放大动画
        post(Objects.requireNonNull(photoView.getAttacher()).new AnimatedZoomRunnable(getScale(), 3.0f,
                zoomCenterX, zoomCenterY,
                animationDuration,
                new PhotoViewAttacher.OnViewZoomAnimationListener() {
                    // When the zoom ends, the line is drawn and the caller notified, then the
                    // final matrix is built from the snapshot scaled by the ratio around the pivot
                    // and then translated. Applying that matrix moves the point into the band.
                    @Override
                    public void onAnimationEnd() {
                        drawLine(drawLineSrcX, drawLineSrcY, drawLineTargetX, drawLineTargetY, view);
                        if (onAnimationEnd != null) {
                            onAnimationEnd.onAnimationEnd();
                        }
                        // displayMatrix is also what onLayout reapplies, so the final zoomed
                        // position persists.
                        if (displayMatrix == null) {
                            displayMatrix = new Matrix();
                        }
                        if (selectImgSuppMatrix != null) {
                            displayMatrix.set(selectImgSuppMatrix);
                            displayMatrix.postScale(scaleX, scaleY, zoomCenterX, zoomCenterY);
                            displayMatrix.postTranslate(transX, transY);
                        } else {
                            photoView.getSuppMatrix(displayMatrix);
                            displayMatrix.postTranslate(transX, transY);
                        }
                        photoView.setDisplayMatrix(displayMatrix);
                    }

                    @Override
                    public void onAnimationProcess(float progress) {

                    }
                }));
    }

    /**
     * Animates back to the snapshot's MSCALE_X around the display centre when the same image is
     * still selected; otherwise it animates to the minimum scale around the cached rect's centre.
     */
    public void restoreZoom(int index, final PhotoViewAttacher.OnViewZoomAnimationListener onAnimationEndListener) {
        if (index == selectImgIndex && selectImgSuppMatrix != null) {
            Matrix imageMatrix = photoView.getImageMatrix();
            float[] fromValues = new float[9];
            imageMatrix.getValues(fromValues);
            RectF imageRect = photoView.getDisplayRect();

            if (imageRect == null) {
                return;
            }
            float[] values = new float[9];
            selectImgSuppMatrix.getValues(values);
            float zoomCenterX = imageRect.centerX();
            float zoomCenterY = imageRect.centerY();
            post(photoView.getAttacher().new AnimatedZoomRunnable(getScale(), values[Matrix.MSCALE_X],
                    zoomCenterX, zoomCenterY,
                    animationDuration,
                    onAnimationEndListener));
        } else {
            // With no cached rect nothing is posted, and the listener is never called.
            if (imageRect != null) {
                float zoomCenterX = imageRect.centerX();
                float zoomCenterY = imageRect.centerY();
                post(photoView.getAttacher().new AnimatedZoomRunnable(getScale(), photoView.getMinimumScale(),
                        zoomCenterX, zoomCenterY,
                        animationDuration,
                        onAnimationEndListener));
            }

        }

    }

    /**
     * Detaches the line but keeps the field; drawLine replaces it on the next zoom.
     */
    public void removeLine() {
        if (lineView != null) {
            removeView(lineView);
        }
    }

    /**
     * Applies the snapshot for the selected image, or the identity matrix otherwise, at once and
     * without animation, then clears the selection so the next setSelectedIndex is not skipped.
     */
    public void resetSelection(int imgIndex) {
        if (imgIndex == selectImgIndex && selectImgSuppMatrix != null) {
            if (displayMatrix == null) {
                displayMatrix = new Matrix();
            }
            displayMatrix.set(selectImgSuppMatrix);
        } else {
            if (displayMatrix == null) {
                displayMatrix = new Matrix();
            }
            displayMatrix.set(new Matrix());
        }

        photoView.setDisplayMatrix(displayMatrix);
        selectPointIndex = -1;
        selectImgIndex = -1;
        selectImgSuppMatrix = null;
    }


    /**
     * Marker data stored as a view tag; loadPoints gives fractions of the displayed image size and
     * uses the list position as pointId.
     */
    public static class PointBean {
        public float relativeX;
        public float relativeY;
        public int pointId;

        public PointBean(int pointId, float relativeX, float relativeY, Drawable drawable) {
            this.pointId = pointId;
            this.relativeX = relativeX;
            this.relativeY = relativeY;
        }
    }

    /**
     * Margin chosen by the last zoomToPoint for its side.
     */
    public float getFlawLeftMargin() {
        return flawLeftMargin;
    }
}
