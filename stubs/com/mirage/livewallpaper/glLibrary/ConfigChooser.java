// Stand-in for the GL wallpaper library's EGL config chooser: it keeps nothing.
package com.mirage.livewallpaper.glLibrary;

public class ConfigChooser {
    public ConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize,
            int stencilSize) {
    }
}
