package com.obveria.trainingsdk.legacy.api.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**Esta clase controla el seguimiento de un workout y centraliza la informacion del estado de los ejercicios
 * (estado actual, countdown, tiempos y sonidos).*/
public class WorkoutRun {

    private final String TAG = "WorkoutRun";


    /**
     * The only two states. Each exercise runs REST first and then RUN.
     */
    public static final int STATE_WORK_REST = 1;
    public static final int STATE_WORK_RUN = 2;

    //sound tic
    private boolean mSoundTic;
    //sound toc
    private boolean mSoundToc;
    //comprobacion del cambio de estado
    private boolean mIsChangeState;
    //comprobacion del estado de finalizado
    private boolean mIsWorkFinished;

    //lista de ejercicios de este workout
    private List<WorkoutExercise> ejercicios;
    //grupos de ejercicios de este workout
    private List<WorkoutGroupExer> grupos;

    private int mNumCycles;

    //el tiempo de descanso
    private int mTimeRest;
    //tiempo run
    private int mTimeRun;
    //number of exercise
    private int mNumExers;
    //duracion de un cycle medido en cuantos seg hay
    private int SECS_CYCLE;
    private int SECS_EXER;

    //numero del ciclo sobre el que estamos
    private int mCurrentCycle;
    //el ejercicio sobre el que estamos
    private int mCurrentExer;
    //el estado actual, puede ser WORK_REST o WORK_RUN
    private int mCurrentState;
    //cuenta para telsit
    private int mCountDown;

    //tiempo transcurrido en el estado actual
    private int timeTrans = 0;

    private ArrayList<Integer> contador;

    private int tiempo = 0;


    /**
     * Restores a run in progress from saved values. posTime is kept, not copied, so later state
     * changes append to the caller's list. SECS_EXER is rest + run and SECS_CYCLE is that times
     * numExer: rest 10, run 30 and 5 exercises give 40 and 200. getDuracion does not use them.
     */
    public WorkoutRun(int numCycle, int timeRest, int timeRun, int numExer, int currentCycle, int currentExer, int currentState, int countDown, List<WorkoutGroupExer> grupos, List<WorkoutExercise> ejercicios, ArrayList<Integer> posTime, int tiempo) {
        //se recoje toda la informacion para ponerlo en la clase
        this.ejercicios = ejercicios;
        this.grupos = grupos;
        this.mNumCycles = numCycle;
        this.mTimeRest = timeRest;
        this.mTimeRun = timeRun;
        this.mNumExers = numExer;
        this.SECS_EXER = (mTimeRest + mTimeRun);
        this.SECS_CYCLE = (SECS_EXER * mNumExers);
        this.mCurrentCycle = currentCycle;
        this.mCurrentExer = currentExer;
        this.mCurrentState = currentState;
        this.mCountDown = countDown;
        this.mIsWorkFinished = false;
        this.contador = posTime;
        this.tiempo = tiempo;
    }

    /**
     * Starts a new run at exercise 0 in REST, with the countdown at timeRest and elapsed time 0.
     * This class never changes the current cycle; the caller has to advance it.
     */
    public WorkoutRun(int numCycle, int timeRest, int timeRun, int numExer, int currentCycle, List<WorkoutGroupExer> grupos, List<WorkoutExercise> ejercicios) {
        //se empieza en el primer ejercicio en estado WORK_REST
        this.ejercicios = ejercicios;
        this.grupos = grupos;
        this.mNumCycles = numCycle;
        this.mTimeRest = timeRest;
        this.mTimeRun = timeRun;
        this.mNumExers = numExer;
        this.SECS_EXER = (mTimeRun + mTimeRest);
        this.SECS_CYCLE = (SECS_EXER * mNumExers);
        this.mCurrentCycle = currentCycle;
        this.mCurrentExer = 0;
        this.mCurrentState = STATE_WORK_REST;
        this.mCountDown = mTimeRest;
        this.mIsWorkFinished = false;
        this.contador = new ArrayList<>();
    }

    //returns the current state
    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * Adds run + rest for every matched group per cycle, then multiplies by the cycle count.
     * Groups of 30+10 and 20+15 over 3 cycles give 225 seconds.
     */
    public int getDuracion() {
        //multiplicamos por los cycles el tiempo de cada cycle
        return getSecCycle() * mNumCycles;
    }

    public int getCurrentCycle() {
        return mCurrentCycle;
    }

    public int getCurrentExer() {
        return mCurrentExer;
    }

    //metodo para obtener directamente el countdown en int por lo que no hay que traducirlo
    public int getCD() {
        return this.mCountDown;
    }

    //se transforma el text obtenido para luego ponerlo en la parte grafica
    public String getCountDown() {
        int con = this.mCountDown;
        int horas = con / 3600;
        int minutes = (con - (horas * 3600)) / 60;
        long seg = con - ((horas * 3600) + (minutes * 60));

        String textHoras = horas + "";
        String textMin = minutes + "";
        String textSeg = seg + "";

        if (horas < 10) {
            textHoras = "0" + horas;
        }
        if (minutes < 10) {
            textMin = "0" + minutes;
        }
        if (seg < 10) {
            textSeg = "0" + seg;
        }

        //dependiendo si el ejercicio de telsit dura mas o menos de 60 segundos le pondremos los tics de minutos o no
        if (horas > 0) {
            return String.format("%s:%s:%s", textHoras, textMin, textSeg);
        } else if (minutes == 0) {
            return String.format("%s", textSeg);
        } else {
            return String.format("%s:%s", textMin, textSeg);
        }
    }

    //si suena tic si es true
    public boolean playSoundTic() {
        return this.mSoundTic;
    }

    //si suena toc si es true
    public boolean playSoundToc() {
        return mSoundToc;
    }

    public boolean isChangeState() {
        return mIsChangeState;
    }

    //si es verdadero quiere decir que ha termiando el telsit
    public boolean isWorkFinished() {
        return mIsWorkFinished;
    }

    public int getTimeTrans() {
        return tiempo;
    }

    public int getTimeTransExer() {
        return timeTrans;
    }

    //este metodo es el que se va a encargar de modificar los countdown y cada vez que se hace un tick de 1 segundo
    public void countdownTick() {
        try {

            //cada vez hacemos reducimos el countdown
            --mCountDown;
            ++tiempo;
            ++timeTrans;
            //ponemos los bollenos a false para reset el valor
            mSoundTic = false;
            mSoundToc = false;
            mIsChangeState = false;

            //aqui eliges las condiciones que quieres que se tenga en cuenta para la reproduccion de los sonidoss
            if (mCountDown >= 1 && mCountDown <= 3 && mCurrentState == STATE_WORK_REST) {
                //solo suena cuando el estado es WORK_REST
                mSoundTic = true;
            }
            if (mCountDown == 0) {
                mSoundToc = true;
            }

            switch (mCurrentState) {
                case STATE_WORK_REST:
                    if (mCountDown <= 0) {
                        changeStateToWorkRun();
                        timeTrans = 0;
                    }
                    break;
                case STATE_WORK_RUN:
                    //sonido a mitad del run si el ejercicio tiene vidSwitch
                    if (ejercicios.get(mCurrentExer) != null) {
                        if (ejercicios.get(mCurrentExer).getVidSwitch() == 1) {
                            // Integer division: a 25-second run sounds the midway toc at 12.
                            if (mCountDown == (mTimeRun / 2)) {
                                mSoundToc = true;
                            }
                        }
                    }
                    if (mCountDown <= 0) {
                        // The increment happens before the check. After the last exercise,
                        // mCurrentExer equals mNumExers and the finish flag is set with no REST.
                        // The last run is then never added to contador.
                        if (++mCurrentExer >= mNumExers) {
                            mIsWorkFinished = true;
                        } else {
                            changeStateToWorkRest();
                            timeTrans = 0;
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //esto va a indicar si estamos en el ultimo o no,.
    public boolean isLastExercise() {
        boolean isLastExercise = false;

        //comprobamos que estamos en el ultimo ejercicio (el maximo de los ciclos, el ultimo ejercicio y estar en WORK_RUN)
        if ((mCurrentExer >= mNumExers - 1) && (mCurrentCycle == mNumCycles) && (mCurrentState == STATE_WORK_RUN)) {
            isLastExercise = true;
        }
        return isLastExercise;
    }

    //metodo para pasar al siguiente estado, se mira portodos los estados y se cambia de cual sea
    public void next() {
        timeTrans = 0;
        switch (mCurrentState) {
            case STATE_WORK_REST:
                changeStateToWorkRun();
                break;
            case STATE_WORK_RUN:
                if (++mCurrentExer >= mNumExers) {
                    mIsWorkFinished = true;
                } else {
                    changeStateToWorkRest();
                }
                break;
        }
    }

    //se activa el estado de WORK_REST que hay un cambio de estado y se pone por defecto el tiempo de countdown del descanso
    private void changeStateToWorkRest() {
        // mCurrentExer was already incremented, so mCurrentExer - 1 is the exercise whose run just
        // ended. Its planned run is recorded, and tiempo snaps to the sum of all recorded phases,
        // however long they actually took.
        tiempo = getTime(getGroupWorkoutExercise(mCurrentExer - 1).getRun());
        Log.d(TAG, "changeStateToWorkRest: ");
        this.mIsChangeState = true;
        // Taken from the new exercise's group. If no group matches, the rest is 0 and the next
        // tick switches to RUN.
        this.mCountDown = mTimeRest = getGroupWorkoutExercise().getRest(); //se buscan los datos para modificar los valores sobre el descanso
        this.mCurrentState = STATE_WORK_REST;
    }

    //se activa el estado de WORK_RUN que hay un cambio de estado y se pone por defecto el tiempo de countdown del Run
    private void changeStateToWorkRun() {
        // Records the current exercise's planned rest. With rest 10 and run 30, contador becomes
        // [10] here and [10, 30] after the run, so tiempo goes to 10 and then 40.
        tiempo = getTime(getGroupWorkoutExercise().getRest());
        Log.d(TAG, "changeStateToWorkRun: ");
        this.mIsChangeState = true;
        this.mCountDown = mTimeRun = getGroupWorkoutExercise().getRun(); //se buscan los datos para modificar los valores de Run
        this.mCurrentState = STATE_WORK_RUN;
    }

    /**
     * Returns the first group entry whose exerID equals the current exercise's id, or an all-zero
     * entry when none matches.
     */
    private WorkoutGroupExer getGroupWorkoutExercise() {
        WorkoutExercise exercise = ejercicios.get(this.getCurrentExer());
        for (WorkoutGroupExer element : grupos) {
            if (exercise.getId() == element.getExerID()) {
                return element;
            }
        }
        return new WorkoutGroupExer();
    }

    private WorkoutGroupExer getGroupWorkoutExercise(int position) {
        WorkoutExercise exercise = ejercicios.get(position);
        for (WorkoutGroupExer element : grupos) {
            if (exercise.getId() == element.getExerID()) {
                return element;
            }
        }
        return new WorkoutGroupExer();
    }

    //para la comprobacion del workout cuantos segunod suman todos los ejercicios que se van a realizar
    private int getSecCycle() {
        int seg = 0;
        for (WorkoutGroupExer grupoejer : grupos) {
            for (WorkoutExercise exercise : ejercicios) {
                if (grupoejer.getExerID() == exercise.getId()) {
                    seg += grupoejer.getRun() + grupoejer.getRest();
                }
            }
        }
        return seg;
    }

    /**
     * Appends the given seconds to contador and returns the total of everything in it.
     */
    private int getTime(int run) {
        int seg = 0;
        contador.add(run);

        for (int i : contador) {
            seg += i;
        }

        return seg;
    }

    /**
     * Returns the live list. The restoring constructor accepts this list as posTime.
     */
    public ArrayList<Integer> getCountTime() {
        return contador;
    }
}
