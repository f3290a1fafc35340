/*
 * Caches the default display's pixel size, expressed for its natural orientation, in two static
 * fields. Each getter measures on first use through initScreenSize, which reads metrics through
 * the App instance's window service and sets both fields at once.
 */
package cn.elrimex.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import cn.elrimex.activities.App;

/**
 * 获取手机屏幕尺寸
 */
public final class ScreenUtils {

    /**
     * Zero marks an unmeasured size, so a display reporting zero is measured again on every call.
     */
    private static int screenHeight;
    private static int screenWidth;

    public static int getScreenHeight() {
        if (0 == screenHeight) {
            initScreenSize();
        }
        return screenHeight;
    }

    public static int getScreenWidth() {
        if (0 == screenWidth) {
            initScreenSize();
        }
        return screenWidth;
    }

    private static void initScreenSize() {
        WindowManager wm = (WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int width;
        int height;
        // ROTATION_0 and ROTATION_180 keep the reported metrics; the quarter turns swap width and
        // height, so both give the natural orientation's size.
        if (display.getOrientation() == Surface.ROTATION_0 || display.getOrientation() == Surface.ROTATION_180) {
            width = dm.widthPixels;
            height = dm.heightPixels;
        } else {
            // Example: a 1080x1920 portrait panel turned a quarter reports 1920x1080, which
            // becomes width 1080 and height 1920 here.
            height = dm.widthPixels;
            width = dm.heightPixels;
        }
        screenHeight = height;
        screenWidth = width;
        Log.v("ScreenUtils", "save screen size=======mScreenWidth "
                + screenWidth + " mScreenHeight " + screenHeight);
    }

}
