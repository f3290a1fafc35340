package cn.elrimex.lwp;

/**
 * Base of the libgdx wallpaper services; their engines extend WallpaperEngine.
 */
public abstract class LibdgxWallpaperService extends android.service.wallpaper.WallpaperService
{
}
