/*
 * Robolectric tests of MainActivity: one checks the window flags, title feature, volume-key stream
 * and banner view after startup. The other checks that taps play nothing before a sound has
 * loaded, then that each picture plays its own sound once at music volume and starts an animation.
 */
package bueh.simplepercussi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Pairs of picture view id and raw sound resource.
     */
    private static final int[][] PICTURES_AND_SOUNDS = {
            {R.id.maracas, R.raw.maracas}, {R.id.bell, R.raw.bell}, {R.id.claves, R.raw.claves},
            {R.id.gendang1, R.raw.bandir_classic_slap}, {R.id.gendang2, R.raw.tek},
            {R.id.gendang3, R.raw.riq_roll}, {R.id.gendang4, R.raw.sound1_1}, {R.id.guiro, R.raw.guiro},
            {R.id.tambourine, R.raw.tambourine}, {R.id.simbal, R.raw.simabal2}};

    @Test
    public void startsFullscreenWithBannerPicturesAndMusicVolumeKeys() {
        // setup() runs the activity through its startup lifecycle before the checks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Window window = activity.getWindow();
        // FLAG_FULLSCREEN is a single bit in the flags word, so a non-zero mask means it is set.
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void eachPictureTappedPlaysItsOwnSoundAtMusicVolumeOnceLoaded() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        AudioManager audio = (AudioManager) controller.get().getSystemService(MainActivity.AUDIO_SERVICE);
        // Set before setup() so the volume is already in place when the activity starts.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // Expected per-channel volume as a fraction of the maximum; with a maximum of 15 this is
        // 3/15 = 0.2.
        float volume = 3f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        MainActivity activity = controller.setup().get();
        // The pool is a private field, read by reflection so its shadow can report playbacks.
        ShadowSoundPool soundPool = Shadows.shadowOf((SoundPool) ReflectionHelpers.getField(activity, "soundPool"));

        View maracas = activity.findViewById(R.id.maracas);
        maracas.performClick();
        // No load notice has arrived yet, so the tap must neither play a sound nor start an
        // animation.
        assertFalse(soundPool.wasResourcePlayed(R.raw.maracas));
        assertNull(maracas.getAnimation());

        // Only maracas is marked loaded, yet the loop expects every picture to play.
        soundPool.notifyResourceLoaded(R.raw.maracas, true);
        for (int[] pair : PICTURES_AND_SOUNDS) {
            View picture = activity.findViewById(pair[0]);
            picture.performClick();
            List<ShadowSoundPool.Playback> playbacks = soundPool.getResourcePlaybacks(pair[1]);
            // Exactly one playback, since the earlier maracas tap recorded none.
            assertEquals(1, playbacks.size());
            assertEquals(volume, playbacks.get(0).leftVolume, 0f);
            assertEquals(volume, playbacks.get(0).rightVolume, 0f);
            assertNotNull(picture.getAnimation());
        }
    }
}
