package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Stand-in for the outside scratch card view that ScratchActivity shows: a TextView whose text
 * lies under a grey coat. The coat is a grid of cells; a finger clears the cell it is on and the
 * cells around it, all along its path. Once half of the cells are clear, the whole text shows and
 * the reveal listener is told, once.
 */
public class ScratchTextView extends TextView {

    /** Told once, when the card is revealed. */
    public interface a_2 {
        void onRevealed(ScratchTextView view);
    }

    private static final int COLUMNS = 12;
    private static final int ROWS = 8;
    private static final float REVEAL_SHARE = 0.5f;

    private final boolean[] cleared = new boolean[COLUMNS * ROWS];
    private int clearedCount;
    private boolean revealed;
    private float lastX;
    private float lastY;
    private a_2 revealListener;
    private final Paint coat = new Paint();

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coat.setColor(Color.GRAY);
    }

    public void setRevealListener(a_2 listener) {
        revealListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scratch(x, y);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Steps of half a cell, so that a fast move leaves no cell on its path untouched
            float cell = Math.min(getWidth() / (float) COLUMNS, getHeight() / (float) ROWS) / 2f;
            int steps = (int) Math.ceil(Math.hypot(x - lastX, y - lastY) / Math.max(cell, 1f));
            for (int step = 1; step <= steps; step++) {
                scratch(lastX + (x - lastX) * step / steps, lastY + (y - lastY) * step / steps);
            }
        }
        lastX = x;
        lastY = y;
        invalidate();
        if (clearedCount >= REVEAL_SHARE * cleared.length) {
            revealed = true;
            if (revealListener != null) {
                revealListener.onRevealed(this);
            }
        }
        return true;
    }

    /** Clears the cell under the point and the cells around it. */
    private void scratch(float x, float y) {
        int column = (int) (x * COLUMNS / getWidth());
        int row = (int) (y * ROWS / getHeight());
        for (int r = row - 1; r <= row + 1; r++) {
            for (int c = column - 1; c <= column + 1; c++) {
                if (r >= 0 && r < ROWS && c >= 0 && c < COLUMNS && !cleared[r * COLUMNS + c]) {
                    cleared[r * COLUMNS + c] = true;
                    clearedCount++;
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (revealed) {
            return;
        }
        float cellWidth = getWidth() / (float) COLUMNS;
        float cellHeight = getHeight() / (float) ROWS;
        for (int i = 0; i < cleared.length; i++) {
            if (!cleared[i]) {
                float left = i % COLUMNS * cellWidth;
                float top = i / COLUMNS * cellHeight;
                canvas.drawRect(left, top, left + cellWidth, top + cellHeight, coat);
            }
        }
    }
}
