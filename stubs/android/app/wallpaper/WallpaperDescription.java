// Stand-in for Android 16's android.app.wallpaper.WallpaperDescription, which the SDK 35 jar
// lacks. Robolectric 4.18.1's ShadowWallpaperManager names it, so WallpaperManager cannot load
// under Robolectric without it. Only the tests compile it; the app never calls it.
package android.app.wallpaper;

/**
 * Empty, unlike Android's class.
 */
public final class WallpaperDescription {
}
