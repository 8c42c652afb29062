/*
 * Adds a left-swipe menu to RecyclerView rows: the constructor attaches an ItemTouchHelper with
 * this callback and a touch listener that routes taps to the open row's buttons. Buttons are built
 * per adapter position by the subclass's instantiateUnderlayButton and cached in
 * buttonsByPosition; onChildDraw paints them in the space the row slides away from and records
 * each button's rectangle, which the tap handler later tests. swipedPos holds the one open row, -1
 * when none; closeSwipedRow resets it, clears the cache and rebinds the row so that it redraws at
 * rest.
 */
package com.bravoza.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Swipe a row left to reveal the buttons that instantiateUnderlayButton supplies for it; a tap on
 * a button calls its listener with the row's adapter position and closes the row. A row with no
 * buttons does not swipe. Attaches itself to the RecyclerView.
 */
public abstract class SwipeToRecyclerHelper extends ItemTouchHelper.SimpleCallback {
    private final Context context;
    private final RecyclerView recyclerView;
    /**
     * 80 dp per button, in pixels; at density 2.0 that is 160 px.
     */
    private final float buttonWidth;
    private final Map<Integer, List<UnderlayButton>> buttonsByPosition = new HashMap<>();
    /**
     * Adapter position of the row left open, or -1.
     */
    private int swipedPos = -1;

    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }

    public static class UnderlayButton {
        private final String text;
        private final int imageResId;
        private final int color;
        private final UnderlayButtonClickListener listener;
        /**
         * Set by the last draw; it is null until the button has been painted, so taps before then
         * are ignored.
         */
        private RectF clickRegion;

        /** imageResId 0 = text only. */
        public UnderlayButton(String text, int imageResId, int color, UnderlayButtonClickListener listener) {
            this.text = text;
            this.imageResId = imageResId;
            this.color = color;
            this.listener = listener;
        }

        boolean onTap(float x, float y, int pos) {
            if (clickRegion == null || !clickRegion.contains(x, y)) return false;
            listener.onClick(pos);
            return true;
        }

        void draw(Context context, Canvas canvas, RectF rect) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            canvas.drawRect(rect, paint);
            paint.setColor(0xFFFFFFFF);
            paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
            paint.setTextAlign(Paint.Align.CENTER);
            // This baseline centers the text's height on the rectangle's middle.
            float textY = rect.centerY() - (paint.descent() + paint.ascent()) / 2;
            Drawable icon = imageResId != 0 ? ContextCompat.getDrawable(context, imageResId) : null;
            if (icon != null) {
                // The icon is square, no larger than a third of the height or half of the width,
                // and sits just above the center; the text then moves below the center.
                int size = (int) Math.min(rect.height() / 3, rect.width() / 2);
                int left = (int) (rect.centerX() - size / 2f);
                int top = (int) (rect.centerY() - size);
                icon.setBounds(left, top, left + size, top + size);
                icon.draw(canvas);
                textY = rect.centerY() + paint.getTextSize() + 2;
            }
            if (text != null) canvas.drawText(text, rect.centerX(), textY, paint);
            // The tap target is exactly the area drawn last.
            clickRegion = rect;
        }
    }

    public SwipeToRecyclerHelper(Context context, RecyclerView recyclerView) {
        // No drag directions; rows swipe only to the left.
        super(0, ItemTouchHelper.LEFT);
        this.context = context;
        this.recyclerView = recyclerView;
        this.buttonWidth = 80 * context.getResources().getDisplayMetrics().density;
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int pos = swipedPos;
                List<UnderlayButton> buttons = buttonsByPosition.get(pos);
                // A tap when no row is open, or when the open row has no cached buttons, falls
                // through.
                if (pos < 0 || buttons == null) return false;
                for (UnderlayButton button : buttons) {
                    if (button.onTap(e.getX(), e.getY(), pos)) {
                        // Closing after the listener runs also clears the cache, so the next swipe
                        // rebuilds the buttons.
                        closeSwipedRow();
                        return true;
                    }
                }
                return false;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // With no open row, every event passes through untouched.
                if (swipedPos < 0) return false;
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(swipedPos);
                    // A touch-down outside the open row's vertical band, or when that row is not
                    // laid out, closes it; returning false still lets the list handle the touch.
                    if (holder == null || e.getY() < holder.itemView.getTop() || e.getY() > holder.itemView.getBottom()) {
                        closeSwipedRow();
                        return false;
                    }
                }
                detector.onTouchEvent(e);
                // Never intercepts; the detector only watches, so the row's own views keep
                // receiving events.
                return false;
            }
        });
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    private List<UnderlayButton> buttonsFor(RecyclerView.ViewHolder holder, boolean rebuild) {
        int pos = holder.getAdapterPosition();
        // With rebuild false an existing list is reused; with true the subclass is always asked
        // again.
        List<UnderlayButton> buttons = buttonsByPosition.get(pos);
        if (buttons == null || rebuild) {
            buttons = new ArrayList<>();
            instantiateUnderlayButton(holder, buttons);
            buttonsByPosition.put(pos, buttons);
        }
        return buttons;
    }

    private void closeSwipedRow() {
        int pos = swipedPos;
        swipedPos = -1;
        buttonsByPosition.clear();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // The bounds check skips a position past the adapter's current count; notifyItemChanged
        // rebinds the row so that its translation resets.
        if (adapter != null && pos >= 0 && pos < adapter.getItemCount()) adapter.notifyItemChanged(pos);
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder) {
        // A row with no adapter position, or one that is already open, cannot start a swipe.
        if (holder.getAdapterPosition() < 0 || holder.getAdapterPosition() == swipedPos) return 0;
        // Buttons are rebuilt each time a swipe may start, so they follow the row's current data;
        // a row with no buttons gets no swipe direction.
        return buttonsFor(holder, true).isEmpty() ? 0 : super.getSwipeDirs(rv, holder);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
        int pos = holder.getAdapterPosition();
        // Opening a second row closes the first; closeSwipedRow clears every cached list, so the
        // new row's list is saved first and put back.
        if (swipedPos >= 0 && swipedPos != pos) {
            List<UnderlayButton> keep = buttonsByPosition.get(pos);
            closeSwipedRow();
            if (keep != null) buttonsByPosition.put(pos, keep);
        }
        // Recorded so that the tap handler and getSwipeDirs know which row is open.
        swipedPos = pos;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder holder) {
        int width = Math.max(1, holder.itemView.getWidth());
        // The fraction of the row width the finger must pass is half of the buttons' total width.
        // Example: 2 buttons of 160 px on a 1080 px row give 0.5 × 320 / 1080 ≈ 0.15.
        return 0.5f * buttonsFor(holder, false).size() * buttonWidth / width;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // A tenth of the default minimum fling speed, so a light fling counts as a swipe.
        return 0.1f * defaultValue;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        // Raises the cap on the computed fling speed to five times the default.
        return 5.0f * defaultValue;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        float translationX = dX;
        View item = holder.itemView;
        if (holder.getAdapterPosition() >= 0 && actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<UnderlayButton> buttons = buttonsFor(holder, false);
            float total = buttons.size() * buttonWidth;
            // Scales the raw offset so that a full-width swipe moves the row only by the buttons'
            // total width. Example: dX -1080 on a 1080 px row with 320 px of buttons gives -320.
            translationX = dX * total / Math.max(1, item.getWidth());
            float right = item.getRight();
            // The revealed gap is split evenly; at -320 with 2 buttons, each is 160 px wide.
            float each = -translationX / Math.max(1, buttons.size());
            for (UnderlayButton button : buttons) {
                // Buttons are drawn from right to left, so the first button in the list sits at
                // the row's right edge.
                float left = right - each;
                button.draw(context, c, new RectF(left, item.getTop(), right, item.getBottom()));
                right = left;
            }
        }
        // Other action states and rightward offsets pass dX through unchanged.
        super.onChildDraw(c, rv, holder, translationX, dY, actionState, isCurrentlyActive);
    }
}
