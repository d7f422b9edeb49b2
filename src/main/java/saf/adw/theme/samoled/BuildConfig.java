package saf.adw.theme.samoled;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
