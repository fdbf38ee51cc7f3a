// Stand-in for android.app.wallpaper.WallpaperDescription, an Android 16 class that Robolectric
// 4.18.1's WallpaperManager shadow names but android-all 15 lacks: without it WallpaperManager can't
// start under the tests. Only the shadow's Android 16 paths would use it, so it holds nothing.
package android.app.wallpaper;

/**
 * Final, with no fields or methods; tests can only name the type and never hold state in it.
 */
public final class WallpaperDescription {
}
