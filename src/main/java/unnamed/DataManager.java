package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.lorlemex.android.database.LorleMexDatabase;
import com.lorlemex.android.database.LorleMexDatabaseSD;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.ConfigMinimal;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.database.model.ControlMin;
import com.lorlemex.android.database.model.Tramo;
import com.lorlemex.android.database.model.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The V2 screens' repository: the app's database (the one LorleMexDatabaseSD of the process) and
 * the backend through {@link ApiClient}. One instance per process.
 */
public class DataManager {

    private static DataManager instance;

    private final Context context;
    private final LorleMexDatabase db;

    private DataManager(Application app) {
        context = app;
        db = LorleMexDatabaseSD.Companion.getInstance(app);
    }

    /** The instance, once a screen has made it. */
    static synchronized DataManager current() {
        return instance;
    }

    public static synchronized DataManager getInstance(Application app) {
        if (instance == null)
            instance = new DataManager(app);
        return instance;
    }

    // user and configuration

    public LiveData<User> loadUser() {
        return db.userDao().getUser();
    }

    public void saveUserLocal(User user) {
        db.userDao().insert(user);
    }

    /** Sends the user's profile to the backend; completes when it answers. */
    public Completable saveUserRemote(User user) {
        return Completable.fromAction(() -> sendProfile(user));
    }

    /**
     * The backend keeps the profile with the preferences: the user is stored here and the
     * configuration sent, signed with its checksum (debut, dob, weight, height).
     */
    void sendProfile(User user) {
        db.userDao().insert(user);
        Config config = db.configDao().getConfiguration();
        if (config == null)
            return;
        new ApiClient(user.getUuid(), user.getUsername(), user.getApikey(), null, context)
                .execute("PUT", "preferences", null, config, "" + config.getDebut() + config.getDob() + config.getPeso() + config.getAltura());
    }

    public LiveData<Config> loadConfig() {
        return db.configDao().getConfig();
    }

    public LiveData<ConfigMinimal> loadConfigMinimal() {
        return db.configDao().getConfigMinimal();
    }

    public Completable saveConfig(Config config) {
        return Completable.fromAction(() -> db.configDao().insert(config));
    }

    public void saveConfigWithUser(Config config, User user) {
        config.setUsername(user.getUsername());
        db.configDao().insert(config);
        db.userDao().insert(user);
    }

    public void updateConfigWithUser(Config config, User user) {
        config.setUsername(user.getUsername());
        db.configDao().upDate(config);
        db.userDao().upDate(user);
    }

    // time slots

    public LiveData<List<Tramo>> loadTramos() {
        return db.tramoDao().getTramos();
    }

    public Completable insertTramo(Tramo tramo) {
        return Completable.fromAction(() -> db.tramoDao().insert(tramo));
    }

    /** Removes one slot: the others are written back without it. */
    public Completable deleteTramo(Tramo tramo) {
        return Completable.fromAction(() -> {
            List<Tramo> rest = new ArrayList<>();
            for (Tramo t : db.tramoDao().getTramosSync())
                if (!java.util.Objects.equals(t.get_id(), tramo.get_id()))
                    rest.add(t);
            db.tramoDao().deleteTramos();
            db.tramoDao().insertTramos(rest);
        });
    }

    /** The slots as the bolus setup sends them: one JSON object each. */
    public Completable insertTramos(String[] tramos) {
        return Completable.fromAction(() -> {
            List<Tramo> list = new ArrayList<>();
            com.google.gson.Gson gson = new com.google.gson.Gson();
            for (String t : tramos)
                list.add(gson.fromJson(t, Tramo.class));
            db.tramoDao().deleteTramos();
            db.tramoDao().insertTramos(list);
        });
    }

    // controls

    public LiveData<List<Control>> loadControlsSince(long time) {
        return db.controlDao().getControlesPorFecha(time);
    }

    /** The controls since the time that hold a blood pressure (the pressure chart's points). */
    public LiveData<List<Control>> loadControlsByTime(long time) {
        return Transformations.map(db.controlDao().getControlesPorFecha(time), controls -> {
            List<Control> pressures = new ArrayList<>();
            for (Control c : controls)
                if (c.getTension_alta() != null && c.getTension_alta() > 0)
                    pressures.add(c);
            return pressures;
        });
    }

    /** The controls since the time that hold a weight (the weight chart's points). */
    public LiveData<List<Control>> loadControlsByDay(long time) {
        return Transformations.map(db.controlDao().getControlesPorFecha(time), controls -> {
            List<Control> weights = new ArrayList<>();
            for (Control c : controls)
                if (c.getPeso() != null && c.getPeso() > 0)
                    weights.add(c);
            return weights;
        });
    }

    public LiveData<List<Control>> loadControlsByDate(String date) {
        return db.controlDao().getControlsFromDate(date);
    }

    /** The controls of one day (yyyyMMdd), in the order of their time. */
    public LiveData<List<Control>> loadControlsByType(String date) {
        return loadControlsBetween(date, date);
    }

    /** The controls from one day to another (yyyyMMdd, both included), in time order. */
    public LiveData<List<Control>> loadControlsBetween(String date, String dateTo) {
        return Transformations.map(db.controlDao().getControlsFromDate(dayBefore(date)), controls -> {
            List<Control> days = new ArrayList<>();
            for (Control c : controls)
                if (c.getCfecha() != null && c.getCfecha().compareTo(dateTo) <= 0)
                    days.add(c);
            Collections.sort(days, (a, b) -> (a.getCfecha() + a.getChora()).compareTo(b.getCfecha() + b.getChora()));
            return days;
        });
    }

    private static String dayBefore(String yyyymmdd) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(yyyymmdd));
            c.add(Calendar.DATE, -1);
            return f.format(c.getTime());
        } catch (ParseException e) {
            return yyyymmdd;
        }
    }

    /** The HbA1c results recorded after the date (yyyyMMdd). */
    public LiveData<List<Control>> loadHba1cControls(String date) {
        return Transformations.map(db.controlDao().getControlsFromDate(date), controls -> {
            List<Control> results = new ArrayList<>();
            for (Control c : controls)
                if (c.getHba1c() != null && c.getHba1c() > 0)
                    results.add(c);
            return results;
        });
    }

    public LiveData<List<ControlMin>> loadControlMins(String date) {
        return db.controlDao().getAvgGlucoseCountList(date);
    }

    public void updateControl(Control control) {
        control.setSync_pending("Y");
        db.controlDao().insert(control);
    }

    /** Removes the control from the phone (the screen tells the backend itself). */
    public void changeControl(Control control) {
        db.controlDao().delete(control);
    }

    public void deleteControl(Control control) {
        db.controlDao().delete(control);
    }

    /**
     * Counts of the glucose readings between two times, as the main repository counts them: very
     * low, low, in range, high and very high, then low and high after meals.
     */
    public Observable<ArrayList<Integer>> getExportCounts(Config config, long desde, long hasta) {
        return Observable.fromCallable(() -> {
            ArrayList<Integer> counts = new ArrayList<>();
            counts.add(db.controlDao().getCountControlesSegunGlucosaAntes(0f, config.getGl_muybaja(), desde, hasta));
            counts.add(db.controlDao().getCountControlesSegunGlucosaAntes(config.getGl_muybaja(), config.getGl_baja(), desde, hasta));
            counts.add(db.controlDao().getCountControlesSegunGlucosaAntes(config.getGl_baja(), config.getGl_alta(), desde, hasta));
            counts.add(db.controlDao().getCountControlesSegunGlucosaAntes(config.getGl_alta(), config.getGl_muyalta(), desde, hasta));
            counts.add(db.controlDao().getCountControlesSegunGlucosaAntes(config.getGl_muyalta(), 800f, desde, hasta));
            counts.add(db.controlDao().getCountControlesSegunGlucosa(1f, config.getGl_post_baja(), desde, hasta, 1));
            counts.add(db.controlDao().getCountControlesSegunGlucosa(config.getGl_post(), 800f, desde, hasta, 1));
            return counts;
        });
    }

    public Control loadControl(long id) {
        return db.controlDao().getLastControlSync(id);
    }

    /** Controls like this one: same meal, glucose between the two values, since the time, not the one given. */
    public LiveData<List<Control>> loadControlsInRange(int ingesta, float glBaja, float glAlta, long since, long exceptId) {
        return db.controlDao().getControlesSimilares(ingesta, glBaja, glAlta, since, exceptId);
    }

    /**
     * Stores the control, answers its row id and sends it to the backend; when the backend does
     * not take it, it stays marked for the next sync.
     */
    public Observable<Long> submitControl(Control control) {
        return Observable.fromCallable(() -> {
            control.setSync_pending("Y");
            long id = db.controlDao().insert(control);
            User user = db.userDao().getUsuario();
            if (user != null && new ApiClient(user.getUuid(), user.getUsername(), user.getApikey(), null, context)
                    .execute("POST", "control", null, control, "" + control.getGlucosa() + control.getIngesta() + control.getFecha() + control.getHora())
                    .isSuccessful()) {
                control.setSync_pending("N");
                db.controlDao().update(control);
            }
            return id;
        });
    }

    public Observable<ArrayList<Control>> submitControls(List<Control> controls) {
        return Observable.fromCallable(() -> {
            db.controlDao().insertControles(controls);
            return new ArrayList<>(controls);
        });
    }

    /**
     * The trend of a meal's readings (ingesta, before or after: cuando): 1 when most of the last
     * three were at or below the low limit, 2 when most were at or above the high one, else 0.
     */
    public int calculateScore(float glucose, int ingesta, int cuando, float glBaja, float glAlta) {
        List<Control> last = new ArrayList<>();
        for (Control c : db.controlDao().getControlesDesde(System.currentTimeMillis() - TREND_DAYS))
            if (c.getIngesta() != null && c.getIngesta() == ingesta && c.getCuando() != null && c.getCuando() == cuando)
                last.add(c);
        return trend(last, glBaja, glAlta);
    }

    /** The same for the readings taken within an hour of a time of day (seconds since midnight). */
    public int calculateLevel(float glucose, long seconds, Float glBaja, Float glAlta) {
        List<Control> last = new ArrayList<>();
        for (Control c : db.controlDao().getControlesDesde(System.currentTimeMillis() - TREND_DAYS))
            if (c.getHora() != null && Math.abs(c.getHora() / 1000 - seconds) <= 3600)
                last.add(c);
        return trend(last, glBaja, glAlta);
    }

    private static final long TREND_DAYS = 14L * 24 * 3600 * 1000;

    private static int trend(List<Control> controls, float glBaja, float glAlta) {
        int low = 0, high = 0, n = 0;
        for (int i = controls.size() - 1; i >= 0 && n < 3; i--) {
            Float g = controls.get(i).getGlucosa();
            if (g == null || g <= 0)
                continue;
            n++;
            if (g <= glBaja)
                low++;
            else if (g >= glAlta)
                high++;
        }
        return low >= 2 ? 1 : high >= 2 ? 2 : 0;
    }
}
