/*
 * Full-screen preview of an image given by path, with an option to send it back to the caller.
 * onCreate hides the title and status bar, loads "MAP_PATH" into the main image, and keeps the
 * "MSG_TYPE" and "arg_latlong" extras. The send button returns those three values with RESULT_OK
 * and finishes, while back finishes without a result. A downward fling on the root view finishes
 * with a slide animation; swipes in the other directions are consumed and do nothing.
 */
package com.bravoza.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.model.LatLng;
import com.bravoza.R;
import com.bravoza.databinding.FullscreenActivityBinding;
import com.bravoza.ui.BaseActivity;
import com.bravoza.utils.UtilClass;

public class FullScreenActivity extends BaseActivity {
    FullscreenActivityBinding binding;
    private int type;
    private String path;
    private LatLng latLng;
    boolean send_flag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which comes two lines later, or
        // the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.fullscreen_activity);
        binding.getRoot().setOnTouchListener(new OnSwipeTouchListener() {
            @Override
            public boolean onSwipeLeft() {
                return true;
            }

            @Override
            public boolean onSwipeRight() {
                return true;
            }

            @Override
            public boolean onSwipeBottom() {
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
                return true;
            }

            @Override
            public boolean onSwipeTop() {
                return true;
            }
        });

        Intent intent = getIntent();
        // The send button is hidden only when "FROM" is present and false. When the extra is
        // absent the button stays visible and send_flag keeps its default of false.
        if (intent.hasExtra("FROM")) {
            send_flag = intent.getBooleanExtra("FROM", true);
            if (!send_flag) {
                binding.imgSendImage.setVisibility(View.GONE);
            }
        }
        // A missing MSG_TYPE defaults to 0 and a missing position gives null. The send button
        // returns both values unchanged.
        type = intent.getIntExtra("MSG_TYPE", 0);
        latLng = intent.getParcelableExtra("arg_latlong");
        // Without MAP_PATH, path stays null and no image is loaded.
        if (intent.hasExtra("MAP_PATH")) {
            path = intent.getStringExtra("MAP_PATH");
            UtilClass.uploadImgWithoutCrop(this, path, R.color.black, binding.imgMain);
        }
        binding.imgSendImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("arg_latlong", latLng);
                returnIntent.putExtra("MAP_PATH", path);
                returnIntent.putExtra("MSG_TYPE", type);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Turns raw touches into four swipe callbacks through a GestureDetector, and subclasses
     * override the directions they need. A callback's boolean becomes onFling's result, which the
     * detector returns from onTouch.
     */
    public class OnSwipeTouchListener implements View.OnTouchListener {
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener() {
            gestureDetector = new GestureDetector(new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        public boolean onSwipeLeft() {
            return false;
        }

        public boolean onSwipeRight() {
            return false;
        }

        public boolean onSwipeBottom() {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
            return false;
        }

        public boolean onSwipeTop() {
            return false;
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * The first value is a distance in pixels and the second a speed in pixels per second.
             * A fling counts as a swipe only when it passes 100 on both along its dominant axis.
             */
            private static final int SWIPE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // true takes the gesture, so its moves and fling reach this listener
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                try {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    // Whichever offset is larger, horizontal or vertical, picks the axis. Example:
                    // a fling from (50,50) to (80,300) gives diffX 30 and diffY 250, so the
                    // vertical branch runs. With velocityY above 100, diffY > 0 makes it a
                    // downward swipe and calls onSwipeBottom.
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) {
                                result = onSwipeRight();
                            } else {
                                result = onSwipeLeft();
                            }
                        }
                    } else {
                        if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffY > 0) {
                                result = onSwipeBottom();
                            } else {
                                result = onSwipeTop();
                            }
                        }
                    }
                } catch (Exception exception) {
                    // Any exception is printed, and result keeps its last value, false unless a
                    // callback already set it.
                    exception.printStackTrace();
                }
                return result;
            }
        }

    }
}
