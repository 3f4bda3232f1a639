/*
 * Runs a live wallpaper that draws a Unity player through OpenGL ES. onCreate builds one player
 * and one renderer, and every engine from onCreateEngine uses those same instances, so onCreate
 * has to run first. Each engine's visibility and surface events resume or pause that shared
 * player. Its touches go to a gesture detector, where a double tap opens the settings activity
 * declared by the current wallpaper. The service also listens to the shared preferences file that
 * the settings screen edits.
 */
package com.fenrania.christmaswpfree;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.mirage.livewallpaper.glLibrary.ConfigChooser;
import com.mirage.livewallpaper.glLibrary.ContextFactory;
import com.mirage.livewallpaper.glLibrary.GLES20Unity;
import com.mirage.livewallpaper.glLibrary.GLWallpaperService;
import com.unity3d.player.UnityPlayer;

public class ChristmasWallpaperFree extends GLWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener {
 
    private UnityPlayer player;
    private GLES20Unity renderer;
    private GestureListener gestureListener;
    private GestureDetector gestureDetector;
    private SharedPreferences pPrefs;
    private int glesVersion = 2;
    public static final String SHARED_PREFS_NAME="ChristmasWallpaperLWSettings";
   
 
    @Override
    public void onCreate() {
        super.onCreate();
    	player = new UnityPlayer(this);
    	// Read before the renderer is built, because both the renderer and each engine's context
    	// factory take this version; 2 is used when the player's settings lack the "gles_mode"
    	// key.
    	glesVersion = player.getSettings().getInt("gles_mode", 2);
    	renderer = new GLES20Unity(player, glesVersion);
    	gestureListener = new GestureListener(); 
    	pPrefs = getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        // The service registers on the same file name the settings activity is pointed at, so
        // edits made there reach onSharedPreferenceChanged while the service lives.
        pPrefs.registerOnSharedPreferenceChangeListener(this);
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	// All engines share the player, so it is stopped only when the whole service ends, not
    	// when a single engine goes away.
    	if(player!=null)
    		player.quit();
    }
 
    @Override
    public Engine onCreateEngine() {
        Engine myEngine=new WallpaperEngine(this);
        // Without this the engine's onTouchEvent is never called, and the double tap could not
        // open the settings.
        myEngine.setTouchEventsEnabled(true);
    	return myEngine;
    }
    
    
    // A double tap has its own listener, so this one acts on no gesture.
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
    }
    
    class WallpaperEngine extends GLEngine {
    	
        public WallpaperEngine(GLWallpaperService service) {
            super(service);
           
                setEGLContextFactory(new ContextFactory(glesVersion));
                setEGLConfigChooser(new ConfigChooser(5, 6, 5, 0, 16, 0));
                setRenderer(renderer);    
                // Frames are drawn continuously rather than on request, so the animation keeps
                // running as long as the surface exists.
                setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
 
            
            // The detector lives in a service field, so a later engine replaces the detector that
            // earlier engines use in onTouchEvent.
            gestureDetector = new GestureDetector(service, gestureListener);
            gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
				
				@Override
				public boolean onSingleTapConfirmed(MotionEvent e) {
					return false;
				}
				
				@Override
				public boolean onDoubleTapEvent(MotionEvent e) {
					return false;
				}
				
				@Override
				public boolean onDoubleTap(MotionEvent e) {
                	// double tap opens the wallpaper settings
                	startSettingsActivity();
					// The settings activity has already been started by now; returning false only
					// reports the event as not consumed.
					return false;
				}
			});
        }
 
        @Override
        public void onVisibilityChanged(boolean visible) {
        	// ignore a "visible" event while the engine is not reported visible
        	// When the engine is not currently visible, a request to become visible is dropped
        	// before reaching the superclass or the player, so the player is not resumed.
        	if (!isVisible() && visible) return;
            super.onVisibilityChanged(visible);
            if(player!=null)
            	if(visible) {
            		player.resume();
            	}
            	else {
            		player.pause();
            	}
        }
 
        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
        	// The player is matched to the engine's current visibility before the superclass sets
        	// up the surface, so a surface created while hidden leaves the player paused.
        	if(player!=null)
        		if(isVisible())
        			player.resume();
        		else player.pause();
        	super.onSurfaceCreated(holder);
        }
        

		@Override
		public void onTouchEvent(MotionEvent event) {
			// Every raw touch is passed on, since the detector needs the full down and up sequence
			// to recognise a double tap.
			gestureDetector.onTouchEvent(event);
		}
        
        
    }
    
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	}
	
	public void startSettingsActivity() {
        // This looks up whichever live wallpaper is currently set; nothing starts if none is set
        // or it declares no settings activity.
        WallpaperManager wm = (WallpaperManager) getSystemService(Context.WALLPAPER_SERVICE); 
        final WallpaperInfo wpi = wm.getWallpaperInfo(); 
        if (wpi != null) { 
            String settingsActivity = wpi.getSettingsActivity(); 
            if (settingsActivity != null) { 
                String wspackage = wpi.getPackageName(); 
                Intent i = new Intent(); 
                ComponentName comp = new ComponentName(wspackage, settingsActivity); 
                i.setComponent(comp); 
                // A service context has no task of its own, so the activity must be started in a
                // new one.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
                startActivity(i); 
            } 
        } 
    } 
}
