/*
 * Detects whether the screen has a notch and resizes a container view to the usable display
 * height. Notch detection uses the platform DisplayCutout from SDK 28 on. Below that it uses a
 * vendor probe chosen by ROM type, which isRomType works out once from system properties read
 * through getprop and caches on the singleton. The singleton also caches the window, its root
 * insets and the cutout, and hasNotch on SDK 28+ only reads that cached cutout, so
 * updateWindowInsets must run first. addLayoutListener attaches a listener built by
 * createNotchListener only when hasNotch is true, and removeLayoutListener detaches it.
 */
package common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import common.base.LogHelper;
import common.base.Singleton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

public class NotchScreenUtils {
    /**
     * System property keys whose non-empty value marks a ROM family; isRomType probes them in a
     * fixed order and the first non-empty one wins.
     */
    private final String KEY_EMUI_NAME = "ro.build.version.emui";
    private final String KEY_OPPO_NAME = "ro.build.version.opporom";
    private final String KEY_VIVO_NAME = "ro.vivo.os.version";
    private final String KEY_SMARTISAN_NAME = "ro.smartisan.version";
    private final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    /**
     * Values stored in romName; isRomType compares the caller's type to them with exact,
     * case-sensitive equals.
     */
    private static final String MIUI = "MIUI";
    private static final String EMUI = "EMUI";
    private static final String OPPO = "OPPO";
    private static final String VIVO = "VIVO";
    private static final String SMARTISAN = "SMARTISAN";
    private static final String FLYME = "FLYME";

    /**
     * Filled lazily by isRomType: romName stays null until the first call, then holds one of the
     * constants above or the upper-cased manufacturer; romVersion holds the matching property
     * value, the display build string, or Build.UNKNOWN.
     */
    private String romName;
    private String romVersion;
    /**
     * Cached by updateWindowInsets and read by hasNotch and by the listener from
     * createNotchListener, which also fills windowInsets and displayCutout when they are still
     * null.
     */
    private Window window;
    private WindowInsets windowInsets;
    private DisplayCutout displayCutout;

    /**
     * Lazily creates the one shared instance whose fields hold the ROM and inset cache that the
     * static methods read.
     */
    private static final Singleton<NotchScreenUtils> instance = new Singleton<NotchScreenUtils>() {
        @Override
        protected NotchScreenUtils create() {
            return new NotchScreenUtils();
        }
    };

    public static NotchScreenUtils getInstance() {
        return instance.get();
    }

    public static boolean isEmui() {
        return isRomType(EMUI);
    }

    public static boolean isMiui() {
        return isRomType(MIUI);
    }

    public static boolean isVivo() {
        return isRomType(VIVO);
    }

    public static boolean isOppo() {
        return isRomType(OPPO);
    }

    /**
     * 判断华为是否有刘海屏
     */
    public static boolean hasHuaweiNotch(Context context) {
        // Calls a vendor static method by reflection; any Throwable, including a missing class on
        // other devices, leaves the result false.
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
        }
        return ret;
    }

    /**
     * 判断 oppo 是否有刘海屏
     */
    public static boolean hasOppoNotch(Context context) {
        // Reports a vendor system feature flag; devices without the feature get false from
        // hasSystemFeature.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * 判断 vivo 是否有刘海屏
     */
    private static boolean hasFtFeature(@NonNull Context context){
        // Invokes a vendor static feature query by reflection with a fixed flag argument; a
        // missing class or method, or any Error, yields false.
        try {
            Class ftFeature = context.getClassLoader().loadClass("android.util.FtFeature");
            Method method = ftFeature.getMethod("isFeatureSupport", int.class);
            return  (boolean) method.invoke(ftFeature, 0x00000020);
        } catch (Exception | Error e){
        }
        return false;
    }

    /**
     * Once romName is cached, later calls only compare strings and never run getprop again.
     */
    public static boolean isRomType(String type) {
        if (instance.get().romName != null) {
            return instance.get().romName.equals(type);
        }
        // Each test assigns romVersion as it goes, so after the chain romVersion holds the
        // property that matched. Example: if the first property is empty and the second is
        // non-empty, romName becomes EMUI and romVersion that second value.
        if (!TextUtils.isEmpty(instance.get().romVersion = getSystemProperty(instance.get().KEY_MIUI_VERSION_NAME))) {
            instance.get().romName = MIUI;
        } else if (!TextUtils.isEmpty(instance.get().romVersion = getSystemProperty(instance.get().KEY_EMUI_NAME))) {
            instance.get().romName = EMUI;
        } else if (!TextUtils.isEmpty(instance.get().romVersion = getSystemProperty(instance.get().KEY_OPPO_NAME))) {
            instance.get().romName = OPPO;
        } else if (!TextUtils.isEmpty(instance.get().romVersion = getSystemProperty(instance.get().KEY_VIVO_NAME))) {
            instance.get().romName = VIVO;
        } else if (!TextUtils.isEmpty(instance.get().romVersion = getSystemProperty(instance.get().KEY_SMARTISAN_NAME))) {
            instance.get().romName = SMARTISAN;
        } else {
            // No property matched: the display build string is checked for FLYME after
            // upper-casing; otherwise the upper-cased manufacturer becomes the name, so callers
            // can also match a manufacturer name written in upper case.
            instance.get().romVersion = Build.DISPLAY;
            if (instance.get().romVersion.toUpperCase().contains(FLYME)) {
                instance.get().romName = FLYME;
            } else {
                instance.get().romVersion = Build.UNKNOWN;
                instance.get().romName = Build.MANUFACTURER.toUpperCase();
            }
        }
        return instance.get().romName.equals(type);
    }

    /**
     * Runs the getprop shell command and returns the first line of its output, or null when the
     * command can't start or reading throws; callers test the result with TextUtils.isEmpty, so an
     * empty line and null both count as not set.
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return line;
    }

    /**
     * Reads an integer system property through the hidden SystemProperties class by reflection
     * with a default of 0; only the value 1 counts as a notch, and any reflection failure gives
     * false.
     */
    public static boolean isMiuiNotch(){
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("getInt", String.class, int.class);

            int result = (int) get.invoke(c, "ro.miui.notch", 0);

            return result == 1;
        }catch (Exception e){
        }

        return false;
    }

    /**
     * Replaces the cached window only from a live activity, so a null or finishing activity keeps
     * the previous one. Root insets need SDK 23 and cutouts SDK 28; getRootWindowInsets is null
     * while the decor view is not attached, so calling this too early leaves displayCutout null
     * and hasNotch false on SDK 28+.
     */
    public void updateWindowInsets(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            this.window = activity.getWindow();
        }
        if (Build.VERSION.SDK_INT >= 23 && this.window != null) {
            windowInsets = this.window.getDecorView().getRootWindowInsets();
        }
        if (Build.VERSION.SDK_INT >= 28 && windowInsets != null) {
            displayCutout = windowInsets.getDisplayCutout();
        }
    }

    /**
     * Attaches only on notched screens and a window whose decor view and observer exist; on SDK
     * 28+ hasNotch reads cached state, so updateWindowInsets must come first.
     */
    public void addLayoutListener(Window window, ViewTreeObserver.OnGlobalLayoutListener listener, Context context) {
        if(hasNotch(context) && isWindowValid(window))
            window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * The same listener object given to addLayoutListener must be passed here to detach it; a null
     * listener is skipped.
     */
    public void removeLayoutListener(Window window, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (isWindowValid(window) && listener != null)
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /**
     * Returns a listener that, on every global layout, sets the container's layout height to the
     * display height adjusted for system bars and cutout, then requests layout; returns null when
     * the window service or container is null. The Rect and Point are allocated once and reused on
     * each callback.
     */
    public ViewTreeObserver.OnGlobalLayoutListener createNotchListener(final ViewGroup container, final Activity activity) {
        final Rect visibleFrame = new Rect();
        final Point displaySize = new Point();

        final WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        final Window activityWindow = activity.getWindow();

        if(windowManager != null && container != null) {
            // The listener reads the size again on each callback, so rotation or bar changes are
            // picked up.
            windowManager.getDefaultDisplay().getSize(displaySize);

            // This LayoutParams object is captured once and changed in place on each callback, so
            // params later replaced on the container are not the ones written.
            final ViewGroup.LayoutParams layoutParams = container.getLayoutParams();

            return new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (activityWindow != null && activityWindow.getDecorView() != null) {
                        activityWindow.getDecorView().getWindowVisibleDisplayFrame(visibleFrame);

                        windowManager.getDefaultDisplay().getSize(displaySize);

                        int currentDisplayHeight = displaySize.y;

                        // For the one manufacturer matched here, the global setting
                        // force_fsg_nav_bar decides: at 0 the status bar height is subtracted,
                        // otherwise nothing is. Elsewhere it is subtracted only when
                        // hasNavigationBar sees the real and reported heights differ. Example:
                        // 2160 reported, 72 status bar, gives 2088.
                        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT >= 17) {
                            boolean isFullScreen = (0 != Settings.Global.getInt(activityWindow.getContext().getContentResolver(), "force_fsg_nav_bar", 0));
                            if(!isFullScreen) {
                                currentDisplayHeight -= SystemBarUtils.getStatusBarHeight();
                            }
                        } else if(SystemBarUtils.hasNavigationBar(activity)){
                            currentDisplayHeight -= SystemBarUtils.getStatusBarHeight();
                        }

                        // From SDK 28 on, the first cutout rect touching the top edge, in portrait
                        // only, adds the navigation bar height back, e.g. 2088 + 126 = 2214; the
                        // break stops after that first top-edge rect.
                        if (Build.VERSION.SDK_INT > 27) {
                            List<Rect> rects = null;
                            if (NotchScreenUtils.getInstance().displayCutout != null) {
                                rects = NotchScreenUtils.getInstance().displayCutout.getBoundingRects();
                                if (rects != null) {
                                    for (Rect rect : rects) {
                                        if (rect.top != 0) continue;
                                        Resources resources = container.getResources();
                                        if(resources != null && resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                                            currentDisplayHeight += SystemBarUtils.getNavigationBarHeight(activity);
                                        break;
                                    }
                                    LogHelper.log("NotchScreenUtils " + rects, new Object[0]);
                                }
                            }else if(NotchScreenUtils.getInstance().windowInsets != null){
                                NotchScreenUtils.getInstance().displayCutout = NotchScreenUtils.getInstance().windowInsets.getDisplayCutout();
                            }else{
                                NotchScreenUtils.getInstance().windowInsets = NotchScreenUtils.getInstance().window.getDecorView().getRootWindowInsets();
                            }
                        }
                        // The height does not depend on the container's current size, so once the
                        // cutout cache is filled, repeated callbacks write the same value.
                        layoutParams.height = currentDisplayHeight;
                        container.requestLayout();
                    }
                }
            };
        }
        return null;
    }

    /**
     * Checks each link of the chain that the add and remove calls dereference.
     */
    public static boolean isWindowValid(Window window) {
        return window != null && window.getDecorView() != null && window.getDecorView().getViewTreeObserver() != null;
    }

    /**
     * Below SDK 23 always false. From SDK 28 only the cached cutout counts, so the result depends
     * on updateWindowInsets or the listener having filled it. On SDK 23 to 27 the first matching
     * ROM type picks its vendor probe, in branch order, and any other ROM gives false.
     */
    public static boolean hasNotch(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        if(Build.VERSION.SDK_INT >= 28){
            return getInstance().displayCutout != null;
        }
        if (isEmui()) { // 华为刘海屏判断
            return hasHuaweiNotch(context);
        } else if (isOppo()) { // oppo刘海
            return hasOppoNotch(context);
        } else if (isVivo()) { // vivo刘海
            return hasFtFeature(context);
        } else if(isMiui()) { // 小米刘海
            return isMiuiNotch();
        }
        return false;
    }

}
