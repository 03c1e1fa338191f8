/*
 * Draws a vertical index strip of letters, "#" then A to Z, and reports the letter under the
 * finger to an onWordsChangeListener. onMeasure splits the height into 27 equal rows. onTouchEvent
 * turns the touch's y into a row index, stores it in touchIndex, notifies the listener and
 * redraws. onDraw then paints a filled circle behind the word at touchIndex. setTouchIndex moves
 * the highlight from outside without calling the listener.
 */
package com.selviro.klipxtreme.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selviro.klipxtreme.R;

public class MyFriendListView extends View {

    private String[] words = new String[]{"#", "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private Paint bgPaint;
    private Paint wordsPaint;
    private int itemWidth;
    private int itemHeight;
    /**
     * Row to highlight; starts at 0, the first word.
     */
    private int touchIndex = 0;
    private onWordsChangeListener listener;

    public MyFriendListView(Context context) {
        super(context);
    }

    public MyFriendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFriendListView(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        itemWidth = getMeasuredWidth();
        // Always 27 rows, whatever words holds; integer division, so a 540 px height gives 20 px
        // rows.
        itemHeight = getMeasuredHeight() / 27;

    }

    /**
     * Row height stays measured height / 27, so an array of another length will not match the
     * rows.
     */
    public void setWords(String[] words) {
        this.words = words;
        this.postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bgPaint = new Paint();
        bgPaint.setColor(getResources().getColor(R.color.bt_red));
        wordsPaint = new Paint();
        for (int i = 0; i < words.length; i++) {
            if (touchIndex == i) {
                // Fixed 23 px radius, centred in the row.
                canvas.drawCircle(itemWidth / 2, itemHeight * i + itemHeight
                        / 2, 23, bgPaint);
                wordsPaint.setColor(Color.WHITE);
            } else {
                wordsPaint.setColor(Color.GRAY);
            }
            Rect r = new Rect();
            wordsPaint.setTextSize(16);
            // Measures only the first character, so every word must be non-empty; the bounds
            // centre the text in its row.
            wordsPaint.getTextBounds(words[i], 0, 1, r);

            int wordsWidth = r.width();
            int wordsHeight = r.height();
            float wordsBaselineX = itemWidth / 2 - wordsWidth / 2;
            float wordsBaselineY = itemHeight * i + itemHeight / 2 + wordsHeight
                    / 2;
            canvas.drawText(words[i], wordsBaselineX, wordsBaselineY,
                    wordsPaint);

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With 20 px rows, y 45 gives row 2, "B". The index is stored even when out of
                // range; only the listener call is guarded.
                int newIndex = (int) (event.getY() / itemHeight);
                if (newIndex != touchIndex) {
                    touchIndex = newIndex;
                }
                if (listener != null
                        && touchIndex >= 0 && touchIndex <= words.length - 1) {
                    listener.wordsChange(words[touchIndex]);
                }
                invalidate();
                break;
        }
        // Returning true for every event keeps MOVE events coming after DOWN.
        return true;
    }

    public void setOnWordsChangeListener(onWordsChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Highlights the first word equal to w without calling the listener; no match leaves the
     * highlight unchanged.
     */
    public void setTouchIndex(String w) {
        for (int i = 0; i < words.length; i++) {
            if (words[i].equals(w)) {
                touchIndex = i;
                invalidate();
                return;
            }
        }
    }

    public interface onWordsChangeListener {
        void wordsChange(String words);
    }
}
