/*
 * Turns a sideways drag on one row into a horizontal offset on that row and paints the row's menu
 * buttons into the gap it leaves. onInterceptTouchEvent and onTouchEvent share the down point and
 * the swiping, menuTouch and closeTouch flags: startSwipe builds the menus and claims the gesture,
 * onTouchEvent drags the row, and settle snaps it open or shut. layoutItem is the one place button
 * rectangles are computed, so MenuDecoration's drawing and findMenuButton's hit testing always
 * agree. HeaderAdapter wraps the given adapter, and each adapter position is reduced by
 * getHeaderCount before it reaches the creator or the listener.
 */
package com.torsavex.awesome.swipe.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView whose items can be swiped sideways to show a menu of buttons. The menus come from
 * the SwipeMenuCreator for each item when a swipe starts; the swiped item view is moved with
 * translationX and the buttons are drawn in the space it leaves. One item is open at a time: a tap
 * on a button reports it to the OnItemMenuClickListener, a tap anywhere else closes the menu.
 * Header views added with addHeaderView are shown as rows above the adapter's items (the adapter
 * is wrapped); they have no menus, and the positions given to the creator and listener count the
 * adapter's items only.
 */
public class SwipeRecyclerView extends RecyclerView {

    /**
     * Duration in ms of both the closing animation and the opening animation run by settle.
     */
    private static final long ANIM_DURATION = 200;
    /**
     * Padding on each side of a button's text when the button has no positive width; the
     * constructor converts it to px.
     */
    private static final int ITEM_PADDING_DP = 16;

    /**
     * Distance in px the finger must travel sideways before a swipe can start.
     */
    private final int touchSlop;
    private final int itemPadding;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared output of layoutItem, overwritten by every call, so it must be read right after the
     * call that filled it.
     */
    private final Rect itemRect = new Rect();

    private boolean swipeItemMenuEnabled = true;
    private SwipeMenuCreator swipeMenuCreator;
    private OnItemMenuClickListener onItemMenuClickListener;

    /** The item view that is swiped or open, its adapter position and its menus. */
    private View menuView;
    /**
     * Position in the wrapper adapter, headers included; onLayout compares it with the view's
     * current position to notice that the view now shows another item.
     */
    private int menuPosition = NO_POSITION;
    private SwipeMenu leftMenu;
    private SwipeMenu rightMenu;

    private float downX;
    private float downY;
    /**
     * Translation of menuView when the drag began, so a drag on an already open row continues from
     * where the row is.
     */
    private float startTranslation;
    private boolean swiping;
    /** The gesture began on a menu button; hitDirection/hitIndex name it. */
    private boolean menuTouch;
    /** The gesture only closed an open menu and is swallowed. */
    private boolean closeTouch;
    /**
     * Written by findMenuButton as a side effect of a successful hit.
     */
    private int hitDirection;
    private int hitIndex = -1;

    /**
     * headerViews and headerTypes are parallel lists: the type at index i belongs to the view at
     * index i, which is also its row position.
     */
    private final List<View> headerViews = new ArrayList<>();
    /** View type of each header view, unique per added view so a recycled row never shows another. */
    private final List<Integer> headerTypes = new ArrayList<>();
    /**
     * Each added header takes the next number and numbers are never reused; isHeaderType matches
     * any number in headerTypes, so the wrapped adapter's own view types are expected to differ
     * from these.
     */
    private int nextHeaderType = 100000;
    private Adapter originAdapter;
    private HeaderAdapter headerAdapter;

    public SwipeRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Converts dp to px with rounding: at density 1.3, 16 × 1.3 = 20.8, plus 0.5 is 21.3,
        // truncated to 21.
        itemPadding = (int) (ITEM_PADDING_DP * getResources().getDisplayMetrics().density + 0.5f);
        // Centered alignment makes drawText's x the middle of the button.
        textPaint.setTextAlign(Paint.Align.CENTER);
        addItemDecoration(new MenuDecoration());
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The old wrapper's observer stays on the old adapter unless removed here; headerAdapter
        // is only non-null when originAdapter is too.
        if (headerAdapter != null) {
            originAdapter.unregisterAdapterDataObserver(headerAdapter.observer);
        }
        originAdapter = adapter;
        // A null adapter clears both fields; header views stay in the list and show again above
        // the next adapter.
        headerAdapter = adapter == null ? null : new HeaderAdapter(adapter);
        super.setAdapter(headerAdapter);
    }

    /**
     * The adapter given to setAdapter; getAdapter returns the wrapper that adds the header rows.
     */
    public Adapter getOriginAdapter() {
        return originAdapter;
    }

    public void addHeaderView(View view) {
        // Null or already added views are ignored, so a view is never shown in two rows.
        if (view == null || headerViews.contains(view)) {
            return;
        }
        headerViews.add(view);
        // A new header goes after the existing ones, so its row position equals its list index.
        headerTypes.add(nextHeaderType++);
        // With no adapter set there is nothing to notify; the header is counted when an adapter
        // arrives.
        if (headerAdapter != null) {
            headerAdapter.notifyItemInserted(headerViews.size() - 1);
        }
    }

    public void removeHeaderView(View view) {
        int index = headerViews.indexOf(view);
        if (index < 0) {
            return;
        }
        headerViews.remove(index);
        // Removing both entries at the same index keeps the two lists aligned.
        headerTypes.remove(index);
        if (headerAdapter != null) {
            headerAdapter.notifyItemRemoved(index);
        }
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public void setSwipeItemMenuEnabled(boolean enabled) {
        this.swipeItemMenuEnabled = enabled;
        // Disabling closes an open row at once, without animation.
        if (!enabled) {
            resetMenu();
        }
    }

    public boolean isSwipeItemMenuEnabled() {
        return swipeItemMenuEnabled;
    }

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.swipeMenuCreator = swipeMenuCreator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener onItemMenuClickListener) {
        this.onItemMenuClickListener = onItemMenuClickListener;
    }

    /** Slides the open item back and forgets its menus. */
    public void smoothCloseMenu() {
        // Kept in a local so the end action can check whether menuView still names this view; if
        // another row took the menus meanwhile, its state is left alone.
        final View view = menuView;
        if (view == null) {
            return;
        }
        // Cancels a running settle so two animations do not drive the same translation.
        view.animate().cancel();
        view.animate().translationX(0).setDuration(ANIM_DURATION)
                .setUpdateListener(animation -> invalidate())
                .withEndAction(() -> {
                    if (menuView == view) {
                        clearMenu();
                    }
                    invalidate();
                }).start();
    }

    /**
     * Unlike smoothCloseMenu, snaps the row back immediately.
     */
    private void resetMenu() {
        if (menuView != null) {
            menuView.animate().cancel();
            menuView.setTranslationX(0);
            clearMenu();
            invalidate();
        }
    }

    private void clearMenu() {
        swiping = false;
        menuView = null;
        menuPosition = NO_POSITION;
        leftMenu = null;
        rightMenu = null;
    }

    private boolean isMenuOpen() {
        // A row that holds menus but sits at translation 0 counts as closed.
        return menuView != null && menuView.getTranslationX() != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                swiping = false;
                menuTouch = false;
                closeTouch = false;
                // While a row is open every down is claimed here, so child rows never get it: the
                // gesture is either a button press or a tap that closes the menu.
                if (isMenuOpen()) {
                    if (findMenuButton(x, y)) {
                        menuTouch = true;
                    } else {
                        closeTouch = true;
                        smoothCloseMenu();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Intercepting once startSwipe succeeds routes the rest of the gesture to
                // onTouchEvent and sends a cancel to the child.
                if (startSwipe(x, y)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        int action = e.getActionMasked();
        if (menuTouch) {
            if (action == MotionEvent.ACTION_UP) {
                // The values from the down are saved before findMenuButton overwrites them, so the
                // click fires only when the up lands on the same button as the down.
                int direction = hitDirection;
                int index = hitIndex;
                menuTouch = false;
                if (findMenuButton(x, y) && direction == hitDirection && index == hitIndex
                        && onItemMenuClickListener != null) {
                    // menuPosition minus the header count gives the wrapped adapter's position,
                    // the same numbering the creator received.
                    onItemMenuClickListener.onItemClick(new SwipeMenuBridge(this, direction, index), menuPosition - getHeaderCount());
                }
            } else if (action == MotionEvent.ACTION_CANCEL) {
                menuTouch = false;
            }
            return true;
        }
        // Swallows the rest of a closing tap so it neither scrolls the list nor clicks a row.
        if (closeTouch) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                closeTouch = false;
            }
            return true;
        }
        // Covers gestures that reach this view directly, such as a down no child consumed, where
        // the intercept path never ran.
        if (!swiping && action == MotionEvent.ACTION_MOVE && startSwipe(x, y)) {
            return true;
        }
        if (swiping) {
            if (action == MotionEvent.ACTION_MOVE) {
                // Example: startTranslation 0, downX 300, x 220 gives -80; with a 150 px right
                // menu that stays, while x 100 gives -200 and is clamped to -150.
                float translation = startTranslation + x - downX;
                // A side without menu items has width 0, so the row cannot be dragged toward that
                // side at all.
                translation = Math.max(-menuWidth(rightMenu), Math.min(menuWidth(leftMenu), translation));
                menuView.setTranslationX(translation);
                invalidate();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                swiping = false;
                // swiping is cleared before settle so the next gesture starts fresh.
                settle();
            }
            return true;
        }
        return super.onTouchEvent(e);
    }

    /**
     * Starts a swipe once the finger has moved sideways past the touch slop on an item that has a
     * menu on the side being uncovered.
     */
    private boolean startSwipe(float x, float y) {
        // Returns true while a swipe is already running; with swiping off or no creator a swipe
        // never starts.
        if (swiping || !swipeItemMenuEnabled || swipeMenuCreator == null) {
            return swiping;
        }
        float dx = x - downX;
        float dy = y - downY;
        // Needs both more than the slop and more horizontal than vertical motion: dx 20 with dy 25
        // returns false and leaves the gesture to scrolling.
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
            return false;
        }
        // The row is looked up at the down point, not where the finger is now.
        View child = findChildViewUnder(downX, downY);
        if (child == null) {
            return false;
        }
        int position = getChildAdapterPosition(child);
        // Header rows have no menus.
        if (position == NO_POSITION || position < getHeaderCount()) {
            return false;
        }
        // The same row keeps its menus; any other open row snaps shut and fresh menus are built
        // from the creator.
        if (child != menuView || position != menuPosition) {
            resetMenu();
            SwipeMenu left = new SwipeMenu(SwipeMenu.LEFT_DIRECTION);
            SwipeMenu right = new SwipeMenu(SwipeMenu.RIGHT_DIRECTION);
            swipeMenuCreator.onCreateMenu(left, right, position - getHeaderCount());
            // dx < 0 means the finger moves left and uncovers the right menu; only that side must
            // have items, else no swipe starts and no row holds menus.
            boolean hasMenu = dx < 0 ? right.hasMenuItems() : left.hasMenuItems();
            if (!hasMenu) {
                return false;
            }
            menuView = child;
            menuPosition = position;
            leftMenu = left;
            rightMenu = right;
        }
        // Stops an animation in flight so the drag picks up from the row's current offset.
        menuView.animate().cancel();
        startTranslation = menuView.getTranslationX();
        // Restarting the measurement here means the slop already travelled does not make the row
        // jump.
        downX = x;
        swiping = true;
        ViewParent parent = getParent();
        if (parent != null) {
            // Keeps scrolling ancestors from taking over the rest of the gesture.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    /** After a swipe the menu opens fully if more than half of it shows, else it closes. */
    private void settle() {
        if (menuView == null) {
            return;
        }
        float translation = menuView.getTranslationX();
        int right = menuWidth(rightMenu);
        int left = menuWidth(leftMenu);
        float target;
        // Example: right menu 150 px and translation -80: 80 > 75 so it opens to -150; at -70 it
        // closes.
        if (translation < 0 && -translation > right / 2f) {
            target = -right;
        } else if (translation > 0 && translation > left / 2f) {
            target = left;
        } else {
            // Also reached at translation 0 or when the uncovered side has width 0.
            smoothCloseMenu();
            return;
        }
        // The menus stay attached while open, so no end action is needed.
        menuView.animate().translationX(target).setDuration(ANIM_DURATION)
                .setUpdateListener(animation -> invalidate()).start();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // After a data change the open view may show another item or be gone: close it at once.
        if (menuView != null && (menuView.getParent() != this || getChildAdapterPosition(menuView) != menuPosition)) {
            resetMenu();
        }
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        super.onChildDetachedFromWindow(child);
        // A detached row loses its offset and menus at once, so it shows closed if it is attached
        // again.
        if (child == menuView) {
            child.animate().cancel();
            child.setTranslationX(0);
            clearMenu();
        }
    }

    private int itemWidth(SwipeMenuItem item) {
        // A positive width wins; WRAP_CONTENT (-2) and any other non-positive width fall through
        // to measuring the text.
        if (item.getWidth() > 0) {
            return item.getWidth();
        }
        String text = item.getText();
        if (TextUtils.isEmpty(text)) {
            // With 42 px padding, empty text gives 84 px and text measuring 60 px gives 144 px.
            return itemPadding * 2;
        }
        textPaint.setTextSize(textSizePx(item));
        return (int) textPaint.measureText(text) + itemPadding * 2;
    }

    /**
     * Sum of button widths; a null menu counts as 0.
     */
    private int menuWidth(SwipeMenu menu) {
        int width = 0;
        if (menu != null) {
            for (SwipeMenuItem item : menu.getMenuItems()) {
                width += itemWidth(item);
            }
        }
        return width;
    }

    private float textSizePx(SwipeMenuItem item) {
        // sp to px, so the size follows the display density and the user's font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, item.getTextSize(),
                getResources().getDisplayMetrics());
    }

    /**
     * Lays out button index of the uncovered menu into itemRect; returns false when there is no
     * such button. Right-menu buttons follow the item's right edge, left-menu buttons end at its
     * left edge.
     */
    private boolean layoutItem(SwipeMenu menu, int index) {
        View child = menuView;
        if (child == null || menu == null || index >= menu.getMenuItems().size()) {
            return false;
        }
        List<SwipeMenuItem> items = menu.getMenuItems();
        int translation = (int) child.getTranslationX();
        // translationY is added so buttons follow a row moved vertically by item animations.
        int top = (int) (child.getTop() + child.getTranslationY());
        int rowHeight = child.getHeight();
        int start;
        if (menu.getDirection() == SwipeMenu.RIGHT_DIRECTION) {
            // Example: row right edge 1080 and translation -150 give a first button at 930, with
            // the buttons filling the gap to 1080.
            start = child.getRight() + translation;
        } else {
            // Example: row left edge 0, translation 150 and menu width 150 give a first button at
            // 0.
            start = child.getLeft() + translation - menuWidth(menu);
        }
        // Each button starts after the widths of all earlier ones, so index 0 is leftmost on both
        // sides.
        for (int i = 0; i < index; i++) {
            start += itemWidth(items.get(i));
        }
        SwipeMenuItem item = items.get(index);
        // Height is capped at the row's and centered: a 120 px row and an 80 px button put its top
        // 20 px below the row's top.
        int height = item.getHeight() > 0 ? Math.min(item.getHeight(), rowHeight) : rowHeight;
        int itemTop = top + (rowHeight - height) / 2;
        itemRect.set(start, itemTop, start + itemWidth(item), itemTop + height);
        return true;
    }

    private SwipeMenu shownMenu() {
        if (menuView == null) {
            return null;
        }
        float translation = menuView.getTranslationX();
        // The sign of the offset picks the side; at 0 no menu is shown.
        return translation < 0 ? rightMenu : translation > 0 ? leftMenu : null;
    }

    private boolean findMenuButton(float x, float y) {
        SwipeMenu menu = shownMenu();
        if (menu == null) {
            return false;
        }
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            // Button rectangles sit side by side without overlap, so the first hit is the only
            // one.
            if (layoutItem(menu, i) && itemRect.contains((int) x, (int) y)) {
                hitDirection = menu.getDirection();
                hitIndex = i;
                return true;
            }
        }
        return false;
    }

    /** Draws the uncovered menu's buttons under the items. */
    private class MenuDecoration extends ItemDecoration {

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
            SwipeMenu menu = shownMenu();
            // Skips drawing while the row is already removed but onLayout has not yet cleared the
            // menus.
            if (menu == null || menuView.getParent() != SwipeRecyclerView.this) {
                return;
            }
            int save = c.save();
            float translation = menuView.getTranslationX();
            if (translation < 0) {
                // The clip limits drawing to the gap the row leaves, so a partly dragged menu
                // shows only its uncovered part.
                c.clipRect(menuView.getRight() + translation, menuView.getTop(), menuView.getRight(), menuView.getBottom());
            } else {
                c.clipRect(menuView.getLeft(), menuView.getTop(), menuView.getLeft() + translation, menuView.getBottom());
            }
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                if (!layoutItem(menu, i)) {
                    continue;
                }
                SwipeMenuItem item = menu.getMenuItems().get(i);
                backgroundPaint.setColor(item.getBackgroundColor());
                c.drawRect(itemRect, backgroundPaint);
                if (!TextUtils.isEmpty(item.getText())) {
                    textPaint.setColor(item.getTextColor());
                    textPaint.setTextSize(textSizePx(item));
                    Paint.FontMetrics fm = textPaint.getFontMetrics();
                    // Centers the text vertically: with ascent -30 and descent 8 the baseline sits
                    // 11 px below the center.
                    float baseline = itemRect.exactCenterY() - (fm.ascent + fm.descent) / 2;
                    c.drawText(item.getText(), itemRect.exactCenterX(), baseline, textPaint);
                }
            }
            // Restores to the saved count so the clip does not leak into other drawing.
            c.restoreToCount(save);
        }
    }

    /** Row of a header view. */
    private static class HeaderHolder extends ViewHolder {
        /**
         * A distinct holder type lets the lifecycle callbacks tell header rows apart and keep them
         * from the wrapped adapter.
         */
        HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shows the header views as the first rows, then the wrapped adapter's items; changes the
     * wrapped adapter reports are passed on shifted by the header count.
     */
    private class HeaderAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> origin;
        private final AdapterDataObserver observer;

        @SuppressWarnings("unchecked")
        HeaderAdapter(Adapter adapter) {
            origin = adapter;
            // The observer is kept in a field so setAdapter can unregister it from the wrapped
            // adapter later.
            origin.registerAdapterDataObserver(observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // getHeaderCount is read at notify time, so the shift reflects the headers
                    // present when the change is reported.
                    notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // Each moved item is forwarded as its own single move, shifted by the header
                    // count.
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(fromPosition + getHeaderCount() + i, toPosition + getHeaderCount() + i);
                    }
                }
            });
        }

        private boolean isHeaderType(int viewType) {
            return headerTypes.contains(viewType);
        }

        @Override
        public int getItemCount() {
            // Example: 2 headers and 10 items make 12 rows, with row 2 showing item 0.
            return getHeaderCount() + origin.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < getHeaderCount()) {
                return headerTypes.get(position);
            }
            return origin.getItemViewType(position - getHeaderCount());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
            if (isHeaderType(viewType)) {
                // The holder wraps the header view itself; it is first taken from any previous
                // parent, since a view can have only one.
                View header = headerViews.get(headerTypes.indexOf(viewType));
                if (header.getParent() instanceof android.view.ViewGroup) {
                    ((android.view.ViewGroup) header.getParent()).removeView(header);
                }
                return new HeaderHolder(header);
            }
            return origin.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header rows need no binding; only item rows are bound, with the header count removed
            // from the position.
            if (position >= getHeaderCount()) {
                origin.onBindViewHolder(holder, position - getHeaderCount());
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (position >= getHeaderCount()) {
                origin.onBindViewHolder(holder, position - getHeaderCount(), payloads);
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            // Header holders were not created by the wrapped adapter, so its callbacks never see
            // them.
            if (!(holder instanceof HeaderHolder)) {
                origin.onViewRecycled(holder);
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof HeaderHolder)) {
                origin.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof HeaderHolder)) {
                origin.onViewDetachedFromWindow(holder);
            }
        }
    }
}
