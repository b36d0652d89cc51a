/*
 * Splits its height into 27 equal cells, A to Z and then #. Each letter is drawn centered in its
 * cell, and the touched one in a highlight color. A touch maps the finger's y to a cell and sends
 * that letter to the listener once, on entering the cell. Lifting or cancelling clears the
 * highlight.
 */
package com.dorrivik.trip.app.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z index beside the city list; touching a letter reports it to the listener.
 */
public class SideBar extends View {

    public interface onTouchLetterListener {
        void onTouchLetterListener(String s);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onTouchLetterListener listener;
    /**
     * Index of the highlighted letter; -1 means no letter is highlighted.
     */
    private int chosen = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Uses scaledDensity, so the 12 sp letters follow the user's font scale.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setListener(onTouchLetterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#2563D9") : Color.parseColor("#666666"));
            // Subtracting the average of ascent and descent centers each glyph in its cell. With a
            // height of 540, each cell is 20 px and A is centered at y = 10.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            invalidate();
            // Returning true for every action, including DOWN, keeps the move events of the
            // gesture coming to this view.
            return true;
        }
        // Example: height 540 and y = 105 give 105 / 540 × 27 = 5.25, which truncates to 5, so
        // "F". An index outside 0 to 26 is ignored and the last letter stays chosen.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Moves within the same cell do not notify again.
        if (index >= 0 && index < LETTERS.length && index != chosen) {
            chosen = index;
            if (listener != null) {
                listener.onTouchLetterListener(LETTERS[index]);
            }
            invalidate();
        }
        return true;
    }
}
