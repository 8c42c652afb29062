/*
 * Checks that FullScreenActivity, opened with a false "FROM" extra, finishes on a downward fling.
 * The events are sent through dispatchTouchEvent, so whatever touch handling the activity installs
 * receives them as it would from the window.
 */
package com.bravoza.ui.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.bravoza.tmitrucker.tools.AppTest;

import org.junit.Test;

public class FullScreenActivityTest extends AppTest {

    /** A finger flung down the screen, as the window hands it on, closes the picture. */
    @Test
    public void swipeDownCloses() {
        Activity picture = app.launch(FullScreenActivity.class, new Intent().putExtra("FROM", false));
        long t = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        // Five moves 20 ms apart each add 100 px, taking the finger from y 200 to 700 in 100 ms;
        // the up event at 110 ms lands at 720.
        for (int i = 1; i <= 5; i++) picture.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 300, 200 + i * 100, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 300, 720, 0));
        // pump runs pending main-thread work so the check sees what the gesture caused.
        app.pump();
        assertTrue(picture.isFinishing());
    }
}
