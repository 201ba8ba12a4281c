/*
 * Plays percussion samples when the user taps one of ten instrument images on a full-screen screen
 * that also shows a banner ad. onCreate binds the ten ImageViews and calls suara, which builds a
 * SoundPool and queues ten raw samples for loading. Each handler that takes a View then animates
 * its image and plays its matching sample. The handlers share the loaded flag, the volume ratio
 * and the sample IDs set in suara, so suara must run before any of them can play. Image gambarN,
 * sample soundN and the handlers in order match one to one.
 */
package bueh.simplepercussi;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {


    private AudioManager audioManager;
    private SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load, each used by exactly one handler.
     */
    private int sound1,sound2,sound3,sound4,sound5,sound6,sound7,sound8,sound9,sound10;
    /**
     * Set by the load-complete listener; every handler does nothing while it is false.
     */
    private boolean loaded;
    private float volume;
    /**
     * Caps how many samples the pool plays at once at five.
     */
    private static final int MAX_STREAMS = 5;
    private static final int streamType = AudioManager.STREAM_MUSIC;
    ImageView gambar1,gambar2,gambar3,gambar4,gambar5,gambar6,gambar7,gambar8,gambar9,gambar10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, hence this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        //banner

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        gambar1 = (ImageView)findViewById(R.id.maracas);
        gambar2 = (ImageView)findViewById(R.id.bell);
        gambar3 = (ImageView)findViewById(R.id.claves);
        gambar4 = (ImageView)findViewById(R.id.gendang1);
        gambar5 = (ImageView)findViewById(R.id.gendang2);
        gambar6 = (ImageView)findViewById(R.id.gendang3);
        gambar7 = (ImageView)findViewById(R.id.gendang4);
        gambar8 = (ImageView)findViewById(R.id.guiro);
        gambar9 = (ImageView)findViewById(R.id.tambourine);
        gambar10 = (ImageView)findViewById(R.id.simbal);
        suara();
    }

    public void suara(){

        audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
        // Both indexes are read into floats so the division keeps its fraction: with a current
        // index of 7 and a max of 15, volume is about 0.47, while integer division would give 0.
        float currentVolumeIndex = audioManager.getStreamVolume(streamType);
        float maxVolumeIndex  = audioManager.getStreamMaxVolume(streamType);
        // Computed once per suara call, so every later play uses this ratio even if the system
        // volume changes afterwards.
        volume = currentVolumeIndex/maxVolumeIndex;

        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        this.setVolumeControlStream(streamType);
        // SoundPool.Builder and AudioAttributes exist only from API 21; older devices use the
        // constructor, whose last argument is the sample-rate converter quality, given as 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            SoundPool.Builder builder= new SoundPool.Builder();
            builder.setAudioAttributes(audioAttrib).setMaxStreams(MAX_STREAMS);

            this.soundPool = builder.build();
        }
        else {
            this.soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
        }
        // Registered before any load call so no completion callback is missed; the flag flips on
        // the first callback, whichever sample it reports.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                loaded = true;
            }
        });


        //Suara
        sound1 = this.soundPool.load(this,R.raw.maracas,1);
        // load returns an ID at once and decodes in the background, so these IDs exist before the
        // samples are playable; the last argument is the priority, given as 1.
        sound2 = this.soundPool.load(this,R.raw.bell,1);
        sound3 = this.soundPool.load(this,R.raw.claves,1);
        sound4 = this.soundPool.load(this,R.raw.bandir_classic_slap,1);
        sound5 = this.soundPool.load(this,R.raw.tek,1);
        sound6 = this.soundPool.load(this,R.raw.riq_roll,1);
        sound7 = this.soundPool.load(this,R.raw.sound1_1,1);
        sound8 = this.soundPool.load(this,R.raw.guiro,1);
        sound9 = this.soundPool.load(this,R.raw.tambourine,1);
        sound10 = this.soundPool.load(this,R.raw.simabal2,1);

    }

    public void maracas(View view){

        // Until a sample finishes loading, a tap gives neither animation nor sound.
        if(loaded)
        {
            // The animation is inflated afresh on each tap and restarts on the image if it is
            // still running.
            Animation myAnim= AnimationUtils.loadAnimation(this,R.anim.button);
            gambar1.startAnimation(myAnim);

            float leftVolumn = volume;
            float rightVolumn = volume;
            // Same volume on both channels, priority 1, loop 0 so it plays once, and rate 1f for
            // normal pitch and speed.
            soundPool.play(sound1,leftVolumn,rightVolumn,1,0,1f);
        }

    }

    public void bell(View view){

        if(loaded)
        {
            Animation myAnim= AnimationUtils.loadAnimation(this,R.anim.button);
            gambar2.startAnimation(myAnim);

            float leftVolumn = volume;
            float rightVolumn = volume;
            soundPool.play(sound2,leftVolumn,rightVolumn,1,0,1f);
        }

    }

    public void claves(View view){

        if(loaded)
        {
            Animation myAnim= AnimationUtils.loadAnimation(this,R.anim.button);
            gambar3.startAnimation(myAnim);

            float leftVolumn = volume;
            float rightVolumn = volume;
            soundPool.play(sound3,leftVolumn,rightVolumn,1,0,1f);
        }

    }

    /**
     * gendang1 to gendang4 follow the same pattern, each with its own image and sample, gambar4 to
     * gambar7 and sound4 to sound7.
     */
    public void gendang1(View view){

        if(loaded)
        {
            Animation myAnim= AnimationUtils.loadAnimation(this,R.anim.button);
            gambar4.startAnimation(myAnim);

            float leftVolumn = volume;
            float rightVolumn = volume;
            soundPool.play(sound4,leftVolumn,rightVolumn,1,0,1f);
        }

    }

    public void gendang2(View view){

        if(loaded)
        {
            Animation myAnim= AnimationUtils.loadAnimation(this,R.anim.button);
            gambar5.startAnimation(myAnim);

            float leftVolumn = volume;
            float rightVolumn = volume;
            soundPool.play(sound5,leftVolumn,rightVolumn,1,0,1f);
        }

    }

    public void gendang3(View view){

        if(loaded)
        {
            Animation myAnim= AnimationUtils.loadAnimation(this,R.anim.button);
            gambar6.startAnimation(myAnim);

            float leftVolumn = volume;
            float rightVolumn = volume;
            soundPool.play(sound6,leftVolumn,rightVolumn,1,0,1f);
        }

    }

    public void gendang4(View view){

        if(loaded)
        {
            Animation myAnim= AnimationUtils.loadAnimation(this,R.anim.button);
            gambar7.startAnimation(myAnim);

            float leftVolumn = volume;
            float rightVolumn = volume;
            soundPool.play(sound7,leftVolumn,rightVolumn,1,0,1f);
        }

    }

    public void guiro(View view){

        if(loaded)
        {
            Animation myAnim= AnimationUtils.loadAnimation(this,R.anim.button);
            gambar8.startAnimation(myAnim);

            float leftVolumn = volume;
            float rightVolumn = volume;
            soundPool.play(sound8,leftVolumn,rightVolumn,1,0,1f);
        }

    }

    public void tambourine(View view){

        if(loaded)
        {
            Animation myAnim= AnimationUtils.loadAnimation(this,R.anim.button);
            gambar9.startAnimation(myAnim);

            float leftVolumn = volume;
            float rightVolumn = volume;
            soundPool.play(sound9,leftVolumn,rightVolumn,1,0,1f);
        }

    }

    /**
     * The last handler, pairing gambar10 with sound10 through the same guard, animate and play
     * steps.
     */
    public void simbal(View view){

        if(loaded)
        {
            Animation myAnim= AnimationUtils.loadAnimation(this,R.anim.button);
            gambar10.startAnimation(myAnim);

            float leftVolumn = volume;
            float rightVolumn = volume;
            soundPool.play(sound10,leftVolumn,rightVolumn,1,0,1f);
        }

    }
}
