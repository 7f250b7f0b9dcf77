/*
 * Derives the theme style from the current accent colour by reading ThemeConfig.selectedColor and
 * writing the matching style to ThemeConfig.selectedTheme. It keeps no state of its own, so any
 * instance behaves the same.
 */
package com.pellavo.statussaver.utils;

import com.pellavo.statussaver.R;

public class ThemeSwitcher {

    public ThemeSwitcher() {
    }

    /**
     * Matching is exact on the packed colour int, so only the twenty listed values choose a
     * coloured theme; for example, -12627531 gives AppTheme_blue. Callers must set selectedColor
     * first, and must store selectedTheme afterwards if it should outlive the process.
     */
    public void updateThemeFromColor() {

        switch (ThemeConfig.selectedColor) {

            case -769226:
                ThemeConfig.selectedTheme = R.style.AppTheme_red;
                break;

            case -1499549:
                ThemeConfig.selectedTheme = R.style.AppTheme_pink;
                break;

            case -10453621:
                ThemeConfig.selectedTheme = R.style.AppTheme_gray;
                break;

            case -6381922:
                ThemeConfig.selectedTheme = R.style.AppTheme_grey;
                break;

            case -6543440:
                ThemeConfig.selectedTheme = R.style.AppTheme_darpink;
                break;
            case -12627531:
                ThemeConfig.selectedTheme = R.style.AppTheme_blue;
                break;

            case -11751600:
                ThemeConfig.selectedTheme = R.style.AppTheme_green;
                break;

            case -8825528:
                ThemeConfig.selectedTheme = R.style.AppTheme_brown;
                break;

            case -14575885:
                ThemeConfig.selectedTheme = R.style.AppTheme_bluee;
                break;
            case -16777216:
                ThemeConfig.selectedTheme = R.style.AppTheme_black;
                break;

            case -5317:
                ThemeConfig.selectedTheme = R.style.AppTheme_yellow;
                break;

            case -26624:
                ThemeConfig.selectedTheme = R.style.AppTheme_orange;
                break;

            case -43230:
                ThemeConfig.selectedTheme = R.style.AppTheme_dorange;
                break;

            case -16728876:
                ThemeConfig.selectedTheme = R.style.AppTheme_cyan;
                break;

            case -10011977:
                ThemeConfig.selectedTheme = R.style.AppTheme_violet;
                break;


            case -16121:
                ThemeConfig.selectedTheme = R.style.AppTheme_amber;
                break;

            case -3285959:
                ThemeConfig.selectedTheme = R.style.AppTheme_lime;
                break;

            case -16738680:
                ThemeConfig.selectedTheme = R.style.AppTheme_teal;
                break;

            case -7617718:
                ThemeConfig.selectedTheme = R.style.AppTheme_lgreen;
                break;
            case -16537100:
                ThemeConfig.selectedTheme = R.style.AppTheme_skyblue;
                break;

            // Every unlisted colour falls back to AppTheme, including ThemeConfig's initial
            // selectedColor, which matches no case.
            default:
                ThemeConfig.selectedTheme = R.style.AppTheme;
                break;

        }
    }
}
