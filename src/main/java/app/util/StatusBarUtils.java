/*
 * Adjusts an activity's status bar, branching on API level. From 5.0 it colors or styles the bar
 * through the window. On 4.4 it falls back to a translucent bar; for coloring, it also lays a
 * colored view of status bar height over the top and pads the content down to match. Below 4.4 the
 * setters do nothing, and setDarkStatusBarIcons acts only from 6.0.
 */
package app.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity,int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(statusColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Each call on this branch adds another view and resets the top padding. Nothing
            // removes a view added by an earlier call.
            View statusBarView = new View(activity);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
            statusBarView.setLayoutParams(layoutParams);
            statusBarView.setBackgroundColor(statusColor);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.addView(statusBarView);
            ViewGroup contentView = activity.findViewById(android.R.id.content);
            contentView.setPadding(0, getStatusBarHeight(activity), 0, 0);

        }
    }

    /**
     * 设置状态栏黑色字体图标（Android 6.0及以上）
     *
     * @param activity 控制的类
     * @param dark     状态栏字体是否为深色
     */
    public static void setDarkStatusBarIcons(Activity activity, boolean dark) {
        // Only the light-bar flag is set or cleared; the other visibility flags stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
    public static int getStatusBarHeight(Activity activity) {
        Resources res = activity.getResources();
        // getIdentifier returns 0 when the name is not found, and getDimensionPixelOffset then
        // throws Resources.NotFoundException.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        return res.getDimensionPixelOffset(resourceId);
    }

    /**
     * 设置状态栏样式
     *
     * @param activity  activity
     * @param lightMode 是否是亮色主题(浅色状态栏,深色字体)
     */
    public static void setStatusBarStyle(Activity activity, boolean lightMode) {
        int flag;
        // The test is strictly greater than LOLLIPOP, so API 21 itself takes the KitKat branch
        // below and gets only the translucent flag.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {//android版本>5.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android版本>=6.0
                flag = lightMode ?
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR :
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            } else {
                flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
            ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
            // Replaces all system UI visibility flags with flag, unlike setDarkStatusBarIcons,
            // which changes only the light-bar bit. Calling this with lightMode false therefore
            // clears any dark-icon setting made earlier.
            viewGroup.setSystemUiVisibility(flag);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);// 设置透明
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
        }
    }
}
