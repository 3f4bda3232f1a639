// Stand-in for the GL wallpaper library's EGL context factory: it keeps nothing.
package com.mirage.livewallpaper.glLibrary;

public class ContextFactory {
    public ContextFactory(int eglContextClientVersion) {
    }
}
