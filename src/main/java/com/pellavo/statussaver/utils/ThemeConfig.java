/*
 * Holds process-wide appearance settings in static fields; ActivitySettings and ThemeSwitcher read
 * and write them, and they return to these defaults when the process restarts.
 */
package com.pellavo.statussaver.utils;

import com.pellavo.statussaver.R;

import java.io.Serializable;

public class ThemeConfig implements Serializable {

    public static Boolean enabledFlag = false;
    public static Boolean showWatermark = true;
    public static int selectedColor = -14606047;
    public static int selectedTheme = R.style.AppTheme;
}
