/*
 * Binds a list of exercises to RecyclerView rows. Each row has an image, a name, up to seven
 * instruction rows, a countdown over several sets with rests between them, and an optional YouTube
 * or Vimeo player. Every bind rebuilds the holder's TimerExercise timers and wires their
 * listeners, so a finished set starts a rest after one second and a finished rest starts the next
 * set, until the set count is reached. Holders are recorded by position in myViewHolders and
 * passed to OnViewHoldersLoadListener once the last position binds. pauseVimeoVideos and
 * removeTimers later walk that list to stop playback and reset timers. Taps on the alternative and
 * circuit controls go to the two listener interfaces, refreshExercise swaps one row by detail id,
 * and a SoundPool built in the constructor plays the countdown sounds.
 */
package com.obveria.trainingsdk.legacy;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ct7ct7ct7.androidvimeoplayer.vimeoextractor.OnVimeoExtractionListener;
import com.ct7ct7ct7.androidvimeoplayer.vimeoextractor.VimeoExtractor;
import com.ct7ct7ct7.androidvimeoplayer.vimeoextractor.VimeoVideo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.obveria.trainingsdk.R;
import com.obveria.trainingsdk.databinding.TrainingsdkItemExerciseBinding;
import com.obveria.trainingsdk.legacy.core.WorkoutCountDownTimer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.MyExerciseHolder> {

    private Context context;
    /**
     * The adapter's own list. refresh copies into it instead of keeping the caller's list, and
     * every position from RecyclerView or removeTimer indexes it.
     */
    private List<Exercise> ejercicios = new ArrayList<>();
    private Fragment fragment;
    private OnViewHoldersLoadListener mCallback;
    private MyExerciseHolder viewHolder;
    private String hdStreamuRL;
    private int cachedHeight;
    /**
     * Holders indexed by adapter position, written in onBindViewHolder. refresh does not clear it,
     * so an entry stays until a bind at the same position overwrites it.
     */
    private ArrayList<MyExerciseHolder> myViewHolders = new ArrayList<>();
    private static final String TAG = "ExerciseAdapter";

    private ChangeExerciseListener changeExerciseListener;

    /**
     * Entries are in the order holders were first bound, not in adapter position order.
     */
    private List<TimerExercise> timerExercises = new ArrayList<>();
    private CircuitListener circuitListener;

    // --- Recursos para el uso del soundpool ---

    // --- Identificadores de los sonidos disponibles.
    private  int mSoundTic;
    /**
     * Sample ids returned by SoundPool.load and passed to playSound. The tic sample marks zero of
     * a set and the last seconds of a rest; toc marks zero of a rest.
     */
    private  int mSoundToc;
    private  int mSoundTiki;

    // --- AudioManager: lo utilizo para obtener el volumen de la aplicación y fijar el stream en el que reproducir los sonidos.
    private AudioManager audioManager;

    // --- Volumen de la aplicación. De 0.0 a 1.0
    private float volume;

    // --- Id del stream que utilizaré para reproducir los sonidos, y el número máximo de sonidos simultáneos.
    private static final int streamType = AudioManager.STREAM_MUSIC;
    private static final int MAX_STREAMS = 5;

    // --- SoundPool
    private SoundPool soundPool;

    // --- Para comprobar si los sonidos han sido cargados
    private boolean loaded;

    /**
     * Must run while the fragment is attached. initSound calls fragment.getActivity() for the
     * audio service, the volume control stream and the sound loading, and the context is read here
     * once.
     */
    public ExerciseAdapter(Fragment fragment, ChangeExerciseListener changeExerciseListener, CircuitListener circuitListener) {
        this.context = fragment.getContext();
        this.fragment = fragment;
        this.changeExerciseListener = changeExerciseListener;
        this.circuitListener = circuitListener;
        initSound();
    }

    /**
     * Optional. When it is null, onBindViewHolder skips the callback. Set it before the last
     * position binds, because the callback fires only from that bind.
     */
    public void setOnViewHoldersLoadListener(OnViewHoldersLoadListener mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Holds the views of one row plus the row's own TimerExercise and, once play is pressed, its
     * YouTubePlayer or ExoPlayer. All of these survive recycling and are reused by the next bind
     * of this holder.
     */
    public static class MyExerciseHolder extends RecyclerView.ViewHolder {

        ImageView imagen;
        TextView tvNombre,btnPlay,btnAlternativo;

        //TIMER
        LinearLayout lnTimer;
        TextView tvTime;
        TextView tvSets;
        TextView btnTimer;
        View separador;


        TextView tvDescripcion;
        TextView tvIntruccionDescripcion;
        TextView tvIcono, icIcono, tvIcono2, icIcono2, tvIcono3, icIcono3, tvIcono4, icIcono4, tvIcono5, icIcono5, tvIcono6, icIcono6, tvIcono7, icIcono7;
        LinearLayout lnIcono, lnIcono2, lnIcono3, lnIcono4, lnIcono5, lnIcono6, lnIcono7, lnInstruciones;
        FrameLayout fmImagen, fmImagenTitulo;
        YouTubePlayerView youTubePlayerView;
        PlayerView vimeoPlayerView;
        YouTubePlayer youTubePlayer;
        ExoPlayer player;
        ProgressBar progressBar;
        TextView tvTimerRest;
        TimerExercise timerExercise;

        public MyExerciseHolder(TrainingsdkItemExerciseBinding binding){
            super(binding.getRoot());

            this.icIcono = binding.icIcono;
            this.icIcono2 = binding.icIcono2;
            this.icIcono3 = binding.icIcono3;
            this.icIcono4 = binding.icIcono4;
            this.icIcono5 = binding.icIcono5;
            this.icIcono6 = binding.icIcono6;
            this.icIcono7 = binding.icIcono7;

            this.tvIcono = binding.tvIcono;
            this.tvIcono2 = binding.tvIcono2;
            this.tvIcono3 = binding.tvIcono3;
            this.tvIcono4 = binding.tvIcono4;
            this.tvIcono5 = binding.tvIcono5;
            this.tvIcono6 = binding.tvIcono6;
            this.tvIcono7 = binding.tvIcono7;

            this.lnIcono = binding.lnIcono;
            this.lnIcono2 = binding.lnIcono2;
            this.lnIcono3 = binding.lnIcono3;
            this.lnIcono4 = binding.lnIcono4;
            this.lnIcono5 = binding.lnIcono5;
            this.lnIcono6 = binding.lnIcono6;
            this.lnIcono7 = binding.lnIcono7;

            this.tvNombre = binding.tvNombreEjercicio;
            this.imagen = binding.imEjercicio;

            this.btnAlternativo = binding.btnAlternativo;
            this.btnPlay = binding.btnPlay;
            this.lnInstruciones = binding.lnInstruciones;
            this.fmImagen = binding.fmImagen;
            this.fmImagenTitulo = binding.fmImagenTitulo;
            this.youTubePlayerView = binding.youtubeView;
            this.vimeoPlayerView = binding.vimeoPlayerView;
            this.tvDescripcion = binding.tvDescripcion;
            // tvIntruccionDescripcion and tvDescripcion are bound to the same view, so text and
            // visibility set through either field affect both.
            this.tvIntruccionDescripcion = binding.tvDescripcion;
            this.tvTimerRest = binding.tvTimerRest;
            this.separador = binding.separador;

            //TIMER
            this.lnTimer = binding.lnTimer;
            this.btnTimer = binding.btnTimer;
            this.tvTime = binding.tvTime;
            this.tvSets = binding.tvSets;

            this.progressBar = binding.progressBar;
            // Created once per holder. Each bind swaps the timers inside it but keeps this object,
            // which is the instance that timerExercises stores.
            timerExercise = new TimerExercise();
        }
    }

    @Override
    public MyExerciseHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params are resolved.
        TrainingsdkItemExerciseBinding binding = TrainingsdkItemExerciseBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        MyExerciseHolder holder = new MyExerciseHolder(binding);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull MyExerciseHolder holder, int position) {
        Exercise exercise = ejercicios.get(position);
        holder.tvDescripcion.setText(context.getString(R.string.training_press_to_start));
        // fit() waits for the ImageView to be measured and scales the image to its size;
        // centerCrop fills it and trims the overflow.
        Picasso.get().load(exercise.getImagen()).fit().centerCrop().into(holder.imagen);
        // Each bind resets the row: rest banner hidden, image shown, both players hidden. State
        // left by the holder's previous position therefore does not leak into this one.
        holder.tvTimerRest.setVisibility(View.GONE);
        holder.fmImagen.setVisibility(View.VISIBLE);

        holder.youTubePlayerView.setVisibility(View.GONE);
        holder.vimeoPlayerView.setVisibility(View.GONE);

        // The served player (android-youtube-player 11) has no built-in UI controller: its
        // iframe shows the player's own controls, title and fullscreen button.

        if(exercise.getIntruciones() != null && exercise.getIntruciones().size() != 0){
            holder.lnInstruciones.setVisibility(View.VISIBLE);
        }else{
            holder.lnInstruciones.setVisibility(View.GONE);
        }

        holder.progressBar.setVisibility(View.GONE);

        //TIMERS
        holder.timerExercise.setSet(1);
        holder.timerExercise.setRestTime(false);
        holder.timerExercise.setSets(exercise.getSet());
        // The previous timers are cancelled before being replaced, because their listeners still
        // write to this holder's views and would keep updating a row that now shows another
        // exercise.
        if (holder.timerExercise.getSetTimer() != null) holder.timerExercise.getSetTimer().cancel();
        if (holder.timerExercise.getRestTimer() != null) holder.timerExercise.getRestTimer().cancel();
        // Durations are in seconds and converted to milliseconds with a one-second tick. A
        // 45-second set becomes 45000 ms.
        holder.timerExercise.setSetTimer(new WorkoutCountDownTimer(exercise.getDuration() * 1000L, 1000L));
        holder.timerExercise.setRestTimer(new WorkoutCountDownTimer(exercise.getRest() * 1000L, 1000L));

        // Both fresh timers are cancelled before any listener is attached. From here on, only
        // btnTimer or a finish callback calls start.
        holder.timerExercise.getSetTimer().cancel();
        holder.timerExercise.getRestTimer().cancel();

        // An entry is added once per holder, not once per position. The fallback in removeTimers
        // walks this list by index alongside ejercicios.
        if (!timerExercises.contains(holder.timerExercise)) timerExercises.add(holder.timerExercise);

        //Al pulsar el boton del timer martará el Timer
        holder.btnTimer.setTag(false);
        // The tag holds the timer state: false means idle or paused, true means running, and null
        // means every set is done. Each tap moves to the next state and swaps the button's glyph.
        holder.btnTimer.setOnClickListener(view -> {

            // After the last set the tag is null. This branch resets to set 1, sets the tag to
            // false and fires the click again, so that second pass starts the set timer.
            // isRestTime was already cleared when the last set ended.
            if (view.getTag() == null) {

                holder.timerExercise.setSet(1);
                holder.tvTimerRest.setVisibility(View.GONE);
                holder.tvSets.setText(String.format("%s/%s", holder.timerExercise.getSet(), holder.timerExercise.getSets()));
                holder.tvTime.setText(String.valueOf(getPrintableRemainingTime(exercise.getDuration())));
                holder.btnTimer.setText((Utils.fromHtml("&#xe9ff;")));
                holder.btnTimer.setTag(false);
                view.callOnClick();

            } else if (!(boolean) view.getTag()) {
                // Starting resumes whichever timer matches the current phase, so a rest paused
                // halfway continues as a rest.
                holder.btnTimer.setText((Utils.fromHtml("&#xe9fe;")));
                if (holder.timerExercise.isRestTime()) {
                    holder.timerExercise.getRestTimer().start();
                } else {
                    holder.timerExercise.getSetTimer().start();
                }
                holder.btnTimer.setTag(true);
            } else {
                // Pausing cancels only the timer of the current phase. Its remaining time is kept
                // inside WorkoutCountDownTimer for the next start.
                holder.btnTimer.setText((Utils.fromHtml("&#xe9ff;")));
                if (holder.timerExercise.isRestTime()) {
                    holder.timerExercise.getRestTimer().cancel();
                } else {
                    holder.timerExercise.getSetTimer().cancel();
                }
                holder.btnTimer.setTag(false);
            }
        });

        //Formateando el tiempo
        long initialRemainingIntime = exercise.getDuration();
        // Shows the full set length before any tap. A duration of 90 displays "01:30".
        holder.tvTime.setText(String.valueOf(getPrintableRemainingTime(initialRemainingIntime)));
        holder.tvSets.setText(String.format("%s/%s", holder.timerExercise.getSet(), holder.timerExercise.getSets()));
        // Listener of the set timer. Each tick reports remaining seconds: positive values update
        // the label, zero shows 00:00 and plays tic, and negative values force the finish path.
        holder.timerExercise.getSetTimer().setCountDownTimerListener(new WorkoutCountDownTimer.CountDownTimerListener() {

            @Override
            public void onCountDownTick(long remainingTime) {
                if (remainingTime > 0) {
                    holder.tvTime.setText(String.valueOf(getPrintableRemainingTime(remainingTime)));
                } else if (remainingTime < 0) {
                    // A negative remaining time calls onFinish directly and then cancels, so
                    // onCountDownFinished runs even if the count overshoots zero.
                    holder.timerExercise.getSetTimer().onFinish();
                    holder.timerExercise.getSetTimer().cancel();
                } else {
                    holder.tvTime.setText("00:00");
                    playSound(mSoundTic);
                }
            }

            @Override
            public void onCountDownFinished() {
                // With sets = 3, finishing set 1 moves set to 2 before the rest. The label and the
                // banner then read "2/3" during the rest, naming the set that follows it.
                if (holder.timerExercise.getSet() < holder.timerExercise.getSets()) {
                    holder.timerExercise.setRestTime(true);
                    holder.timerExercise.setSet(holder.timerExercise.getSet() + 1);
                    holder.tvTime.setText(String.valueOf(getPrintableRemainingTime(exercise.getRest())));
                    holder.tvSets.setText(String.format("%s/%s", holder.timerExercise.getSet(), holder.timerExercise.getSets()));
                    holder.tvTimerRest.setVisibility(View.VISIBLE);
                    holder.tvTimerRest.setText(String.format("DESCANSA\n%s/%s", holder.timerExercise.getSet(), holder.timerExercise.getSets()));
                    holder.timerExercise.getRestTimer().setRemainingTimeInSecs(exercise.getRest());
                    // The rest starts one second later, which leaves the zero reading and the tic
                    // on screen before the rest countdown begins.
                    new Handler().postDelayed(() -> holder.timerExercise.getRestTimer().start(), 1000);

                } else {
                    // After the last set the set timer is rearmed with the full duration and the
                    // tag is set to null. The next tap then goes through the restart branch of the
                    // btnTimer listener.
                    holder.tvTimerRest.setVisibility(View.VISIBLE);
                    holder.tvTimerRest.setText(context.getString(R.string.training_continue_next_exercise).toUpperCase());
                    holder.btnTimer.setText((Utils.fromHtml("&#xe9ff;")));
                    holder.tvTime.setText("00:00");
                    holder.timerExercise.setRestTime(false);
                    holder.timerExercise.getSetTimer().setRemainingTimeInSecs(exercise.getDuration());
                    holder.btnTimer.setTag(null);
                }
            }
        });

        // Listener of the rest timer, which counts the pause between sets.
        holder.timerExercise.getRestTimer().setCountDownTimerListener(new WorkoutCountDownTimer.CountDownTimerListener() {
            @Override
            public void onCountDownTick(long remainingTime) {
                if (remainingTime > 0) {
                    holder.tvTime.setText(String.valueOf(getPrintableRemainingTime(remainingTime)));
                    // Plays tic for each of the last three seconds (3, 2, 1); toc then plays at
                    // zero in the branch below.
                    if (remainingTime <= 3) {
                        playSound(mSoundTic);
                    }
                } else if (remainingTime < 0) {
                    holder.timerExercise.getRestTimer().onFinish();
                    holder.timerExercise.getRestTimer().cancel();
                } else {
                    playSound(mSoundToc);
                    holder.tvTime.setText("00:00");
                }
            }

            @Override
            public void onCountDownFinished() {
                // set only grows while it is below sets, so after a rest it is at most sets and
                // this check holds.
                if (holder.timerExercise.getSet() <= holder.timerExercise.getSets()) {
                    holder.timerExercise.setRestTime(false);
                    holder.tvTimerRest.setVisibility(View.GONE);
                    holder.tvTime.setText(String.valueOf(getPrintableRemainingTime(exercise.getDuration())));
                    holder.timerExercise.getSetTimer().setRemainingTimeInSecs(exercise.getDuration());
                    // The next set's timer is rearmed with the full duration and started one
                    // second later, mirroring the delay between a set and its rest.
                    new Handler().postDelayed(holder.timerExercise.getSetTimer()::start, 1000);
                }
            }
        });
        //FIN TIMER

        ///Descripcion
        if(exercise.getIntruciones() != null && exercise.getIntruciones().size() > 0) {
            // If the first instruction is named "descripcion" in any case, its value goes to the
            // description view. It is taken out of the list for the layout below and put back at
            // the end of this block.
            boolean removerInstruccion = false;

            if ("descripcion".equalsIgnoreCase(exercise.getIntruciones().get(0).getNombre())) {
                holder.tvIntruccionDescripcion.setVisibility(View.VISIBLE);
                holder.tvIntruccionDescripcion.setText(exercise.getIntruciones().get(0).getValor());
                // Removing the description makes the remaining instructions start at index 0, so
                // they fill rows 1 to 7 without a gap.
                exercise.getIntruciones().remove(0); //Remuevo la descripción
                removerInstruccion = true;
            } else {
                holder.tvIntruccionDescripcion.setVisibility(View.GONE);
            }

            // The separator is hidden when exactly one instruction remains after the description
            // is taken out.
            holder.separador.setVisibility(exercise.getIntruciones().size() == 1 ? View.GONE : View.VISIBLE);

            ////oNLY 7 INSTRUCCIONES
            holder.lnIcono.setVisibility(View.GONE);
            // All seven rows are hidden and cleared first, so rows filled for a previous exercise
            // on this holder do not stay visible.
            holder.icIcono.setVisibility(View.GONE);
            holder.tvIcono.setVisibility(View.GONE);

            holder.tvIcono.setText("");

            holder.lnIcono2.setVisibility(View.GONE);
            holder.icIcono2.setVisibility(View.GONE);
            holder.tvIcono2.setVisibility(View.GONE);

            holder.tvIcono2.setText("");

            holder.lnIcono3.setVisibility(View.GONE);
            holder.icIcono3.setVisibility(View.GONE);
            holder.tvIcono3.setVisibility(View.GONE);

            holder.tvIcono3.setText("");

            holder.lnIcono4.setVisibility(View.GONE);
            holder.icIcono4.setVisibility(View.GONE);
            holder.tvIcono4.setVisibility(View.GONE);

            holder.tvIcono4.setText("");

            holder.lnIcono5.setVisibility(View.GONE);
            holder.icIcono5.setVisibility(View.GONE);
            holder.tvIcono5.setVisibility(View.GONE);

            holder.tvIcono5.setText("");

            holder.lnIcono6.setVisibility(View.GONE);
            holder.icIcono6.setVisibility(View.GONE);
            holder.tvIcono6.setVisibility(View.GONE);

            holder.tvIcono6.setText("");


            holder.lnIcono7.setVisibility(View.GONE);
            holder.icIcono7.setVisibility(View.GONE);
            holder.tvIcono7.setVisibility(View.GONE);

            holder.tvIcono7.setText("");


            // Instruction i fills row i + 1. Indexes of 7 and above match no switch case, so at
            // most seven instructions are shown.
            for (int j = 0; j < exercise.getIntruciones().size(); j++) {
                for (int i = 0; i < exercise.getIntruciones().size(); i++) {
                    // iconUnicode is appended to "&#x" to form an HTML character reference. If it
                    // is null the string reads "&#xnull", but such entries are skipped by the null
                    // check below.
                    String unicode = "&#x" + exercise.getIntruciones().get(i).getIconUnicode();
                    String valor = exercise.getIntruciones().get(i).getValor();
                    String unidades = exercise.getIntruciones().get(i).getUnidades();

                    // For "calculo_peso" the value is blanked, so only the units are shown. Value
                    // "20" with units "kg" normally reads "20 kg"; here it reads " kg".
                    if ("calculo_peso".equals(exercise.getIntruciones().get(i).getNombre())) {
                        valor = "";
                    }

                    // Entries without an icon code or a name leave their row hidden.
                    if (exercise.getIntruciones().get(i).getIconUnicode() != null && exercise.getIntruciones().get(i).getNombre() != null) {

                        switch (i) {
                            case 0:
                                holder.lnIcono.setVisibility(View.VISIBLE);
                                holder.tvIcono.setVisibility(View.VISIBLE);
                                holder.icIcono.setVisibility(View.VISIBLE);

                                // The units are appended after a space only when they are
                                // non-empty. Value "12" with no units reads "12".
                                holder.tvIcono.setText(valor + ((unidades != null && !unidades.equals("")) ? " " + unidades : ""));
                                // An empty icon code leaves just "&#x", which is shown as empty
                                // text instead of being parsed as HTML.
                                holder.icIcono.setText(unicode.equalsIgnoreCase("&#x") ? "" : Utils.fromHtml(unicode));
                                break;
                            case 1:
                                holder.lnIcono2.setVisibility(View.VISIBLE);
                                holder.tvIcono2.setVisibility(View.VISIBLE);
                                holder.icIcono2.setVisibility(View.VISIBLE);

                                holder.tvIcono2.setText(valor + ((unidades != null && !unidades.equals("")) ? " " + unidades : ""));
                                holder.icIcono2.setText(unicode.equalsIgnoreCase("&#x") ? "" : Utils.fromHtml(unicode));

                                break;
                            case 2:
                                holder.lnIcono3.setVisibility(View.VISIBLE);
                                holder.tvIcono3.setVisibility(View.VISIBLE);
                                holder.icIcono3.setVisibility(View.VISIBLE);

                                holder.tvIcono3.setText(valor + ((unidades != null && !unidades.equals("")) ? " " + unidades : ""));
                                holder.icIcono3.setText(unicode.equalsIgnoreCase("&#x") ? "" : Utils.fromHtml(unicode));

                                break;
                            case 3:
                                holder.lnIcono4.setVisibility(View.VISIBLE);
                                holder.tvIcono4.setVisibility(View.VISIBLE);
                                holder.icIcono4.setVisibility(View.VISIBLE);

                                holder.tvIcono4.setText(valor + ((unidades != null && !unidades.equals("")) ? " " + unidades : ""));
                                holder.icIcono4.setText(unicode.equalsIgnoreCase("&#x") ? "" : Utils.fromHtml(unicode));

                                break;
                            case 4:
                                holder.lnIcono5.setVisibility(View.VISIBLE);
                                holder.tvIcono5.setVisibility(View.VISIBLE);
                                holder.icIcono5.setVisibility(View.VISIBLE);

                                holder.tvIcono5.setText(valor + ((unidades != null && !unidades.equals("")) ? " " + unidades : ""));
                                holder.icIcono5.setText(unicode.equalsIgnoreCase("&#x") ? "" : Utils.fromHtml(unicode));

                                break;
                            case 5:
                                holder.lnIcono6.setVisibility(View.VISIBLE);
                                holder.tvIcono6.setVisibility(View.VISIBLE);
                                holder.icIcono6.setVisibility(View.VISIBLE);

                                holder.tvIcono6.setText(valor + ((unidades != null && !unidades.equals("")) ? " " + unidades : ""));
                                holder.icIcono6.setText(unicode.equalsIgnoreCase("&#x") ? "" : Utils.fromHtml(unicode));

                                break;
                            case 6:
                                holder.lnIcono7.setVisibility(View.VISIBLE);
                                holder.tvIcono7.setVisibility(View.VISIBLE);
                                holder.icIcono7.setVisibility(View.VISIBLE);

                                holder.tvIcono7.setText(valor + ((unidades != null && !unidades.equals("")) ? " " + unidades : ""));
                                holder.icIcono7.setText(unicode.equalsIgnoreCase("&#x") ? "" : Utils.fromHtml(unicode));

                                break;
                        }

                    }
                }
            }

            // The description is rebuilt from the text now in the view and inserted back at index
            // 0, so the next bind finds it again. Only the name and value are carried over.
            if (removerInstruccion) {//Agrego de nuevo la descripción
                Instructions descripcion = new Instructions();
                descripcion.setNombre("descripcion");
                descripcion.setValor(holder.tvIntruccionDescripcion.getText().toString());
                exercise.getIntruciones().add(0, descripcion);
            }

        }

        //Play
        holder.btnPlay.setTag(0f);

        // INVISIBLE, not GONE, keeps the button's space, so the row layout does not shift when
        // there are no alternatives.
        holder.btnAlternativo.setVisibility(exercise.getEjerciciosAlternativos().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        // Play is offered only when the video has both a link and a provider.
        holder.btnPlay.setVisibility(exercise.getVideo() != null && exercise.getVideo().getEnlace() != null && exercise.getVideo().getProveedor() != null ? View.VISIBLE : View.INVISIBLE);
        // tvDescripcion is the same view as tvIntruccionDescripcion, so this line also decides the
        // visibility of the description set in the instruction block above.
        holder.tvDescripcion.setVisibility(exercise.getVideo() == null ? View.VISIBLE : View.INVISIBLE);
        holder.tvNombre.setText(exercise.getNombre());

        // Switching to an alternative stops both timers and resets the timer display. It then
        // shows a spinner in place of play until a rebind of this position sets the progress bar
        // back to GONE.
        holder.btnAlternativo.setOnClickListener(v -> {
            holder.timerExercise.getSetTimer().cancel();
            holder.timerExercise.getRestTimer().cancel();
            holder.tvTimerRest.setVisibility(View.GONE);
            holder.tvSets.setText(String.format("%s/%s", holder.timerExercise.getSet(), holder.timerExercise.getSets()));
            holder.tvTime.setText(String.valueOf(getPrintableRemainingTime(exercise.getDuration())));
            holder.btnTimer.setText((Utils.fromHtml("&#xe9ff;")));
            holder.btnTimer.setTag(false);

            holder.progressBar.setVisibility(View.VISIBLE);
            holder.btnPlay.setVisibility(View.GONE);

            // The caller gets the detail id, which is the key refreshExercise uses to find the row
            // to replace.
            changeExerciseListener.onChangeExerciseButtonClicked(exercise.getDetailId());

            // Detaches the Vimeo player from its surface so the old exercise's video no longer
            // renders in this row.
            if (exercise.getVideo() != null && "vimeo".equals(exercise.getVideo().getProveedor()) && holder.player != null) {
                holder.player.clearVideoSurface();
            }
        });

        // Any exception in here, such as a null video, is caught below and brings the still image
        // back.
        holder.btnPlay.setOnClickListener(v -> {
         try {
             holder.fmImagen.setVisibility(View.GONE);

             // Providers other than "youtube" and "vimeo" leave the image hidden and start no
             // player.
             switch (exercise.getVideo().getProveedor()) {
                 case "youtube":
                     holder.youTubePlayerView.setVisibility(View.VISIBLE);
                     // The first tap initializes the YouTube view. The player is only available in
                     // onReady, where it is stored on the holder for later taps.
                     if (holder.youTubePlayer == null) {
                         YouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
                             @Override
                             public void onReady(@NonNull YouTubePlayer youTubePlayer) {

                                 holder.youTubePlayer = youTubePlayer;
                                 // The btnPlay tag holds the last reported second as a Float. It
                                 // is reset to 0f on every bind, so playback resumes where it
                                 // stopped only within the same bind.
                                 holder.youTubePlayer.loadVideo(exercise.getVideo().getEnlace(), (float) holder.btnPlay.getTag());
                                 holder.youTubePlayer.play();

                             }

                             @Override
                             public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
                                 // Saves the current playback second on every update, for the next
                                 // loadVideo call.
                                 holder.btnPlay.setTag(second);

                             }

                             @Override
                             public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                                 // Restarting from 0 when the video ends makes the YouTube video
                                 // loop, like the Vimeo player's repeat mode.
                                 if (state == PlayerConstants.PlayerState.ENDED) {
                                     youTubePlayer.seekTo(0.0f);
                                     youTubePlayer.play();
                                 }
                             }

                         };
                         holder.youTubePlayerView.initialize(listener, true);
                     } else {
                         // Later taps reuse the stored player and load the same video from the
                         // saved second.
                         holder.youTubePlayer.loadVideo(exercise.getVideo().getEnlace(), (float) holder.btnPlay.getTag());
                         holder.youTubePlayer.play();
                     }
                     break;
                 case "vimeo":
                     // Stops other rows' Vimeo players that are still loading before this row
                     // starts its own.
                     pauseVimeoVideos();
                     holder.vimeoPlayerView.setVisibility(View.VISIBLE);
                     // Any previous ExoPlayer of this holder is released before a new one replaces
                     // it.
                     if (holder.player != null) holder.player.release();
                     holder.player = new ExoPlayer.Builder(context).build();
                     holder.player.addListener(new Player.Listener() {
                         @Override
                         public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                         }

                         @Override
                         public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                         }

                         @Override
                         public void onRepeatModeChanged(int repeatMode) {

                         }

                         @Override
                         public void onPositionDiscontinuity(int reason) {

                         }

                         @Override
                         public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                         }

                         @Override
                         public void onLoadingChanged(boolean loading) {

                         }

                     });
                     // A freshly built player reports position 0, so loadVideo starts from the
                     // beginning and skips its seek.
                     loadVideo(exercise.getVideo().getEnlace(), holder.vimeoPlayerView, holder.player, holder.player.getCurrentPosition());
                     break;
                 default:
                     break;
             }
         }catch (Exception e){
             // On failure the image is shown again, so the row does not stay blank.
             holder.fmImagen.setVisibility(View.VISIBLE);
             e.printStackTrace();
         }
        });

        // An exercise with a non-empty circuit opens it through the listener. Otherwise tapping
        // the image acts as the play button, but only when play is visible.
        holder.imagen.setOnClickListener(v -> {
            if (exercise.getCircuito() != null && exercise.getCircuito().size() > 0) {
                circuitListener.onOpenCircuitClicked(exercise);
            } else {
                if (holder.btnPlay.getVisibility() == View.VISIBLE)
                    holder.btnPlay.callOnClick();
            }
        });

        try {
            // An existing entry at position is replaced. Otherwise add(index, e) is used; if position
            // is past the current size, it throws, the holder is not recorded and the callback below
            // is skipped.
            if (position < myViewHolders.size()) myViewHolders.set(position, holder);
            else myViewHolders.add(position, holder);
            // The callback fires only when the last position binds. If RecyclerView never binds
            // that position, the holders are never handed over.
            if (position == ejercicios.size() - 1)
                if(mCallback != null)
                mCallback.exerciseHoldersLoad(myViewHolders);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return ejercicios.size();
    }

    /**
     * The full reset rebinds every visible row, which recreates each bound holder's timers.
     */
    public void refresh(List<Exercise> exercisesLocals) {
        this.ejercicios.clear();
        this.ejercicios.addAll(exercisesLocals);
        notifyDataSetChanged();
    }

    /**
     * The video must not be null, because its provider is read first. An unknown detailId changes
     * nothing after the Vimeo pause.
     */
    public void refreshExercise(Exercise exercise, int detailId) {

        if (exercise.getVideo().getProveedor().equals("vimeo")) {
            pauseVimeoVideos();
        }
        int posicion = this.getPositionExercise(detailId);

        if (posicion != -1) {
            this.ejercicios.set(posicion, exercise);
            notifyItemChanged(posicion);
        }
    }

    /**
     * Linear search that returns the first position with a matching detail id, or -1 when none
     * matches.
     */
    private int getPositionExercise(int detailId) {

        for (int i = 0; i < this.ejercicios.size(); i++) {
            if (this.ejercicios.get(i).getDetailId() == detailId) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Receives the shared holder list itself, not a copy, so later binds change what the receiver
     * sees.
     */
    public interface OnViewHoldersLoadListener{
        void exerciseHoldersLoad(ArrayList<MyExerciseHolder> myViewHolders);
    }

    // Convierte segundos al formato mm:ss, o hh:mm:ss desde una hora
    private String getPrintableRemainingTime(long remainingTime) {

        // Splits seconds into hours, minutes and seconds, padding each to two digits. 3725 gives 1
        // h, 2 min, 5 s and reads "01:02:05"; 95 reads "01:35".
        long hours = remainingTime / 3600;
        remainingTime = remainingTime - hours * 3600;
        long remainingMin = remainingTime / 60;
        remainingTime = remainingTime - remainingMin * 60;

        String hoursResult = hours < 10 ? "0" + hours : hours + "";
        String remainingMinResult = remainingMin < 10 ? "0" + remainingMin : remainingMin + "";
        String remainingTimeResult = remainingTime < 10 ? "0" + remainingTime : remainingTime + "";

        if (hours > 0) return String.format("%s:%s:%s", hoursResult, remainingMinResult, remainingTimeResult);
        return String.format("%s:%s", remainingMinResult, remainingTimeResult);
    }

    /**
     * The volume is read once here, so later changes to the system music volume do not change the
     * volume of these sounds.
     */
    private void initSound() {

        // -- Obtenemos el audiomanager.
        audioManager = (AudioManager) fragment.getActivity().getSystemService(Context.AUDIO_SERVICE);

        // -- Obtenemos el volumen de la app:
        float actualVolume = (float) audioManager.getStreamVolume(streamType);

        // -- Volumen máximo que puede tener el sistema:
        float maxVolume = (float) audioManager.getStreamMaxVolume(streamType);

        // -- Volumen necesario para el SoundPool. Osea, lo convertimos a un rango de 0 a 1.
        volume = actualVolume / maxVolume;

        // -- IMPORTANTE: Con esto, conseguimos (al pulsar los botones de volúmen fisicos)
        // --  que solo cambie el volúmen de música de la app.
        fragment.getActivity().setVolumeControlStream(streamType);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                // -- Representa los atributos de un sonido: En este caso, un sonido de juego.
                .setUsage(AudioAttributes.USAGE_GAME)
                // -- Reproduciendo un sonido del propio sistema:
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        SoundPool.Builder builder = new SoundPool.Builder();

        // -- La cantidad máxima de sonidos que puede tener a la par:
        builder.setAudioAttributes(audioAttributes).setMaxStreams(MAX_STREAMS);
        this.soundPool = builder.build();

        // -- Para comprobar cuando los sonidos estén cargados:
        this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            // playSound reads this flag before each play. It is set by the first completion
            // callback of any of the three loads.
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                loaded = true;
            }
        });

        // -- Ahora, cargamos los sonidos: soundPool.load(contexto, id del sonido, prioridad de reproducción), en este caso 1:

        this.mSoundTic = this.soundPool.load(fragment.getActivity(), R.raw.tic, 1);
        this.mSoundToc = this.soundPool.load(fragment.getActivity(), R.raw.toc, 1);
        this.mSoundTiki = this.soundPool.load(fragment.getActivity(), R.raw.tiki, 1);
    }


    /**
     * Lo usamos para reproducir el sonido.
     *
     * @param sonido id del sonido cargado en el SoundPool
     */
    private void playSound(int sonido) {
        /**
         * Solo se reproduce si los sonidos ya están cargados.
         */
        if (loaded) {
            // -- Durante cuántas veces lo repetimos:
            int loop = 0; //sin repetición
            // --- Frecuencia de reproducción: 1.0 nominal, de 0.5 a 2.0:
            float rate = 1.0f; //1.0 nominal 0.5 mas lento 2.0 mas rapido
            // -- Prioridad de reproducción:
            int priority = 1;
            // The same volume is used for the left and right channels. Calls made before loading
            // completes play nothing.
            soundPool.play(sonido, volume, volume, priority, loop, rate);

        }

    }


    /**
     * position must be a valid index into ejercicios and that exercise's video must not be null.
     * Resets the holder's timers and display to set 1 of that exercise, hides both players and
     * shows the image.
     */
    public void removeTimer(MyExerciseHolder viewHolder, int position) {
        viewHolder.timerExercise.setRestTime(false);
        viewHolder.timerExercise.setSet(1);
        viewHolder.timerExercise.setSets(ejercicios.get(position).getSet());
        viewHolder.timerExercise.getRestTimer().cancel();
        viewHolder.timerExercise.getSetTimer().cancel();
        viewHolder.timerExercise.getSetTimer().setRemainingTimeInSecs(ejercicios.get(position).getDuration());
        viewHolder.timerExercise.getRestTimer().setRemainingTimeInSecs(ejercicios.get(position).getRest());
        viewHolder.tvTimerRest.setVisibility(View.GONE);
        viewHolder.tvSets.setText(String.format("%s/%s", 1, ejercicios.get(position).getSet()));
        viewHolder.tvTime.setText(String.valueOf(getPrintableRemainingTime(ejercicios.get(position).getDuration())));
        viewHolder.btnTimer.setText((Utils.fromHtml("&#xe9ff;")));
        viewHolder.btnTimer.setTag(false);

        viewHolder.vimeoPlayerView.setVisibility(View.GONE);
        viewHolder.youTubePlayerView.setVisibility(View.GONE);

        // getVideo() is dereferenced here, so an exercise without a video throws at this point.
        if (ejercicios.get(position).getVideo().getProveedor().equals("vimeo") && viewHolder.player != null) {
            viewHolder.player.clearVideoSurface();
        }

        viewHolder.fmImagen.setVisibility(View.VISIBLE);
    }


    /**
     * Walks every recorded holder. An exception is printed and stops the walk for the remaining
     * holders.
     */
    public void pauseVimeoVideos() {

        try {
            if (myViewHolders != null && !myViewHolders.isEmpty()) {
                for (int i = 0; i < myViewHolders.size(); i++) {
                    MyExerciseHolder holder = myViewHolders.get(i);

                    // Only players that report isLoading() are stopped and swapped back to the
                    // image; other players are left as they are.
                    if (holder.player != null && holder.player.isLoading()) {
                        holder.player.stop();
                        holder.vimeoPlayerView.setVisibility(View.GONE);
                        holder.fmImagen.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Resets every recorded holder's timers and timer display. Holder i is paired with exercise i.
     */
    public void removeTimers() {

        try {
            if (myViewHolders != null && !myViewHolders.isEmpty()) {
                for (int i = 0; i < myViewHolders.size(); i++) {
                    MyExerciseHolder viewHolder = myViewHolders.get(i);

                    viewHolder.timerExercise.setRestTime(false);
                    viewHolder.timerExercise.setSet(1);
                    // With more holders than exercises, ejercicios.get(i) throws here, and the
                    // catch below falls back to resetting the timers only.
                    viewHolder.timerExercise.setSets(ejercicios.get(i).getSet());
                    viewHolder.timerExercise.getRestTimer().cancel();
                    viewHolder.timerExercise.getSetTimer().cancel();
                    viewHolder.timerExercise.getSetTimer().setRemainingTimeInSecs(ejercicios.get(i).getDuration());
                    viewHolder.timerExercise.getRestTimer().setRemainingTimeInSecs(ejercicios.get(i).getRest());
                    viewHolder.tvTimerRest.setVisibility(View.GONE);
                    viewHolder.tvSets.setText(String.format("%s/%s", 1, ejercicios.get(i).getSet()));
                    viewHolder.tvTime.setText(String.valueOf(getPrintableRemainingTime(ejercicios.get(i).getDuration())));
                    viewHolder.btnTimer.setText((Utils.fromHtml("&#xe9ff;")));
                    viewHolder.btnTimer.setTag(false);
                }
            }
        } catch (Exception e) {

            // The fallback resets timers without touching any view and stops at the first index
            // that ejercicios cannot serve.
            try {
                for (int i = 0; i < timerExercises.size(); i++) {
                    TimerExercise exercise = timerExercises.get(i);
                    exercise.setRestTime(false);
                    exercise.setSet(1);
                    exercise.setSets(ejercicios.get(i).getSet());
                    exercise.getRestTimer().cancel();
                    exercise.getSetTimer().cancel();
                    exercise.getSetTimer().setRemainingTimeInSecs(ejercicios.get(i).getDuration());
                    exercise.getRestTimer().setRemainingTimeInSecs(ejercicios.get(i).getRest());
                }

            } catch (Exception ev) {
                ev.printStackTrace();
            }
            e.printStackTrace();
        }


    }

    /**
     * Asks VimeoExtractor for the streams of mediaId, then prepares the given ExoPlayer on one
     * stream and attaches it to the PlayerView.
     */
    private void loadVideo(String mediaId,
                           PlayerView player,
                           ExoPlayer vimeoPlayer,
                           long lastStopPosition) {

        VimeoExtractor.getInstance().fetchVideoWithIdentifier(mediaId, null, new OnVimeoExtractionListener() {
            @Override
            public void onSuccess(VimeoVideo video) {
                // Work is posted to the main looper, one second later, before the player and view
                // are touched.
                new Handler(context.getMainLooper()).postDelayed(() -> {

                    Iterator<String> entries = video.getStreams().keySet().iterator();
                    String hdStream = null;

                    // Keeps the last key in the map's iteration order.
                    while (entries.hasNext())
                        hdStream = entries.next();

                    // With no streams, hdStream stays null, this lookup uses a null key and the
                    // check below skips playback.
                    hdStreamuRL = video.getStreams().get(hdStream);

                    if (hdStream != null) {

                        Uri uri = Uri.parse(hdStreamuRL);

                        // An HTTP data source with a user-agent header, plus a bandwidth meter,
                        // feeds a progressive (non-adaptive) media source.
                        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(player.getContext(),
                                Util.getUserAgent(player.getContext(), "com.obveria.fitnesshut"),
                                new DefaultBandwidthMeter.Builder(context).build());
                        ProgressiveMediaSource progressiveMediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(MediaItem.fromUri(uri));

                        // prepare is called with the media source before the player is attached to
                        // the view. Play-when-ready then starts playback as soon as enough data is
                        // buffered.
                        vimeoPlayer.prepare(progressiveMediaSource);
                        player.setPlayer(vimeoPlayer);
                        vimeoPlayer.setPlayWhenReady(true);
                        // REPEAT_MODE_ONE loops the single video.
                        vimeoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
                        // A seek happens only for a positive position; 0 starts from the
                        // beginning.
                        if (lastStopPosition > 0) {
                            vimeoPlayer.seekTo(lastStopPosition);
                        }
                    }
                }, 1000);

            }

            // Nothing happens on failure, so the view shown by the play tap stays as it was.
            @Override
            public void onFailure(Throwable throwable) {
            }
        });


    }

    /**
     * Called when the image of an exercise with a circuit is tapped; it receives the whole
     * Exercise.
     */
    public interface CircuitListener {

        void onOpenCircuitClicked(Exercise exercise);
    }

    /**
     * Called with the detail id of the exercise to replace; refreshExercise can then swap the row
     * by that id.
     */
    public interface ChangeExerciseListener {

        void onChangeExerciseButtonClicked(int detailId);
    }


}
