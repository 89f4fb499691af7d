/*
 * One process-wide mutable switch; tests that change it must reset it.
 */
package config;

public final class DebugFlags {
    // Selects the dark dialog theme, ThemeDialog2.
    public static boolean darkTheme = false;
}
