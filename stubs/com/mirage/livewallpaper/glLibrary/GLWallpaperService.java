// Stand-in for the GL wallpaper library, which needs a GL device: its engine keeps nothing and
// draws nothing; the lifecycle is Android's own WallpaperService.Engine.
package com.mirage.livewallpaper.glLibrary;

import android.service.wallpaper.WallpaperService;

public abstract class GLWallpaperService extends WallpaperService {

    public class GLEngine extends Engine {
        public GLEngine(GLWallpaperService service) {
        }

        public void setEGLContextFactory(ContextFactory factory) {
        }

        public void setEGLConfigChooser(ConfigChooser chooser) {
        }

        public void setRenderer(GLES20Unity renderer) {
        }

        public void setRenderMode(int renderMode) {
        }
    }
}
