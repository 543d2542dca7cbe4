package com.adefruandta.spinningwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the outside spinning wheel view that SpinActivity shows. It draws its items as
 * equal sectors of a circle, turned by its current angle, with a pointer at the top. Its rotation
 * timer (b.a.a.d_2) turns it; when the timer ends, the item whose sector lies under the pointer is
 * handed to the rotation listener.
 */
public class SpinningWheelView extends View {

    /** Told the item under the pointer when the wheel stops. */
    public interface a_2<T> {
        void onRotationEnd(T item);
    }

    /** True while the wheel turns: only then does the timer move it. */
    public boolean s;
    /** True when the coming stop is to be reported to the listener. */
    public boolean t;
    /** The rotation timer that turns the wheel now, or null. */
    public CountDownTimer j;

    private static final int[] SECTOR_COLORS = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFB8C00};
    private String[] items = new String[0];
    /** Degrees that the wheel has turned clockwise, from 0 to 360. */
    private float angle;
    private a_2<String> rotationListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(int arrayRes) {
        items = getResources().getStringArray(arrayRes);
        invalidate();
    }

    public void setOnRotationListener(a_2<String> listener) {
        rotationListener = listener;
    }

    /** Turns the wheel clockwise by the given degrees while it is turning. */
    public void rotate(float degrees) {
        if (s) {
            angle = (angle + degrees) % 360f;
            invalidate();
        }
    }

    /** Stops the wheel and, when asked to, reports the item under the pointer once. */
    public void stop() {
        s = false;
        j = null;
        if (t) {
            t = false;
            if (rotationListener != null) {
                rotationListener.onRotationEnd(getSelectedItem());
            }
        }
    }

    /**
     * The item under the pointer at the top (270 degrees, clockwise from the right). Sector i
     * spans [angle + i * sweep, angle + (i + 1) * sweep), so a pointer on an edge belongs to the
     * sector that starts there.
     */
    public String getSelectedItem() {
        float sweep = 360f / items.length;
        float underPointer = ((270f - angle) % 360f + 360f) % 360f;
        return items[Math.min((int) (underPointer / sweep), items.length - 1)];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pointerSize = getWidth() / 20f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - pointerSize;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        float sweep = 360f / Math.max(items.length, 1);
        paint.setTextSize(radius / 6f);
        for (int i = 0; i < items.length; i++) {
            paint.setColor(SECTOR_COLORS[i % SECTOR_COLORS.length]);
            canvas.drawArc(oval, angle + i * sweep, sweep, true, paint);
            double middle = Math.toRadians(angle + (i + 0.5f) * sweep);
            paint.setColor(Color.WHITE);
            canvas.drawText(items[i], centerX + (float) Math.cos(middle) * radius * 0.7f,
                    centerY + (float) Math.sin(middle) * radius * 0.7f + paint.getTextSize() / 3f, paint);
        }
        pointer.reset();
        pointer.moveTo(centerX - pointerSize, centerY - radius - pointerSize);
        pointer.lineTo(centerX + pointerSize, centerY - radius - pointerSize);
        pointer.lineTo(centerX, centerY - radius + pointerSize);
        pointer.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(pointer, paint);
    }
}
