/*
 * Provides the single shared Room database for the file insulina.db, exposes one data-access
 * object per group of tables, and upgrades older files to schema version 48. getInstance builds
 * the database lazily under a class lock and wires in a creation callback and five migrations.
 * Every one of the migrations runs the same static migrate routine, so all supported start
 * versions end up with the same tables. When the file is created fresh, the callback starts a
 * background task that writes a default user row and a default config row, both with id "1". The
 * migrate routine rebuilds each kept table by create, copy, drop and rename, and it removes tables
 * that the new schema no longer has.
 */
package com.database;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

import com.database.model.Config;
import com.database.model.User;

import unnamed.AgendaDao;
import unnamed.CgmDao;
import unnamed.ConfigDao;
import unnamed.ControlDao;
import unnamed.FoodDao;
import unnamed.Migration;
import unnamed.Room;
import unnamed.RoomDatabase;
import unnamed.SegmentDao;
import unnamed.SupportSQLiteDatabase;
import unnamed.UserDao;

/**
 * Kept abstract so the database builder can supply the DAO implementations; outside code reaches
 * the data through getInstance and the accessors below.
 */
public abstract class LorleMexDatabase extends RoomDatabase {
    /**
     * Declared volatile so that a thread which reads it outside the lock in getInstance sees a
     * fully built database rather than a half-published reference.
     */
    private static volatile LorleMexDatabase instance;

    /**
     * Double-checked lazy singleton. The first null test avoids taking the lock on every call once
     * the database exists. The second test, inside the lock, stops two threads that both saw null
     * from each building a database over the same file. pContext matters only on the first call;
     * later calls return the stored instance whatever context they pass.
     */
    public static LorleMexDatabase getInstance(final Context pContext) {
        if (instance == null) {
            synchronized (LorleMexDatabase.class) {
                if (instance == null) {
                    // Each registered migration gives a one-step path to 48 from its start
                    // version: 24, 37, 45, 46 or 47. The creation callback is attached here, so it
                    // fires only for a file that this builder creates.
                    instance = Room.databaseBuilder(pContext, LorleMexDatabase.class, "insulina.db")
                            .addCallback(populateCallback)
                            .addMigrations(migration24To48, migration37To48, migration45To48, migration46To48, migration47To48)
                            .a()
                            .build();
                }
            }
        }
        // After the first successful build, the same object is returned to every caller, because
        // nothing in this class ever resets the field.
        return instance;
    }

    /**
     * Each accessor hands out the DAO for one group of tables. Inside this class, only userDao and
     * configDao are used, both by PopulateDefaultsTask.
     */
    public abstract ControlDao controlDao();

    public abstract FoodDao foodDao();

    public abstract CgmDao cgmDao();

    public abstract ConfigDao configDao();

    public abstract SegmentDao segmentDao();

    public abstract UserDao userDao();

    public abstract AgendaDao agendaDao();

    /**
     * Static, so it already exists when getInstance passes it to the builder before any instance
     * has been assigned.
     */
    static RoomDatabase.Callback populateCallback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(final SupportSQLiteDatabase pDB) {
            // Runs when the database file is created, not when an existing file is migrated, so
            // the default rows are written once per new file. The inserts are handed to an
            // AsyncTask so they run off the thread that triggered creation. The task reads the
            // static instance field at the moment onCreate fires.
            new PopulateDefaultsTask(instance).execute();
        }

        // Left empty: nothing extra happens on later opens of an existing file.
        @Override
        public void onOpen(final SupportSQLiteDatabase pDB) {

        }
    };

    /**
     * Shared body of every migration, whatever its start version. It therefore expects the old
     * controles, alimentos, cgm, config, tramos, user and circles tables to exist, because it
     * selects from them or drops them without IF EXISTS. Each kept table goes through the same
     * four steps: create a _new table with the target columns and constraints, copy the rows
     * across, drop the old table, then rename the new one into place. This is needed because
     * SQLite cannot change column types or constraints in place.
     */
    private static void migrate(SupportSQLiteDatabase database) {
        // Actualizamos la tabla control
        database.execSQL("CREATE TABLE 'controles_new' ('_id' INTEGER NOT NULL, 'guid' TEXT, 'user' TEXT, 'fecha' INTEGER, " +
                "'hora' INTEGER, 'cuando' INTEGER, 'ingesta' INTEGER, 'glucosa' REAL, 'acetona' REAL, 'rapida' REAL, " +
                "'rapida_sugerida' REAL, 'lenta' REAL, 'mixta' REAL, 'pastillas' INTEGER, 'hidratos' REAL, 'ejercicio' INTEGER, " +
                "'semana' INTEGER, 'mes' INTEGER, 'year' INTEGER, 'comentarios' TEXT, 'auto' TEXT, 'status' TEXT, " +
                "'pplato' TEXT, 'pplato_peso' REAL, 'pplato_ch' REAL, 'splato' TEXT, 'splato_peso' REAL, 'splato_ch' REAL, " +
                "'acompanamiento' TEXT, 'acompanamiento_peso' REAL, 'acompanamiento_ch' REAL, 'bebida' TEXT, " +
                "'bebida_cantidad' REAL, 'bebida_ch' REAL, 'postre' TEXT, 'postre_peso' REAL, 'postre_ch' REAL, " +
                "'created' INTEGER, 'updated' INTEGER, 'sync_pending' TEXT, 'peso' REAL, " +
                "'tension_alta' REAL, 'tension_baja' REAL, 'insulina_rapida_time' REAL, 'insulina_rapida_tipo' INTEGER, " +
                "'insulina_lenta_time' REAL, 'insulina_lenta_tipo' INTEGER, 'insulina_mixta_time' REAL, 'insulina_mixta_tipo' INTEGER, " +
                "'pastillas_tipo' INTEGER, 'hba1c' REAL, 'reminder' INTEGER, 'tendencia' INTEGER, " +
                "'cfecha' TEXT, 'chora' TEXT, 'glucometro' TEXT, PRIMARY KEY('_id'))");

        // Columns are listed in the same order on both sides, so each old value lands in the
        // column of the same name. Any column of the old controles that is not listed here is left
        // behind when the old table is dropped.
        database.execSQL("INSERT INTO controles_new (_id,guid,user,fecha,hora,cuando,ingesta,glucosa,acetona,rapida,rapida_sugerida,lenta,mixta," +
                "pastillas,hidratos,ejercicio,semana,mes,year,comentarios,auto,status,pplato,pplato_peso,pplato_ch,splato," +
                "splato_peso,splato_ch,acompanamiento,acompanamiento_peso,acompanamiento_ch,bebida,bebida_cantidad,bebida_ch," +
                "postre,postre_peso,postre_ch,created,updated,sync_pending,peso,tension_alta,tension_baja,insulina_rapida_time," +
                "insulina_rapida_tipo,insulina_lenta_time,insulina_lenta_tipo,insulina_mixta_time,insulina_mixta_tipo," +
                "pastillas_tipo,hba1c,reminder,tendencia,cfecha,chora,glucometro) SELECT _id,guid,user,fecha,hora,cuando," +
                "ingesta,glucosa,acetona,rapida,rapida_sugerida,lenta,mixta,pastillas,hidratos,ejercicio,semana,mes,year," +
                "comentarios,auto,status,pplato,pplato_peso,pplato_ch,splato,splato_peso,splato_ch,acompanamiento," +
                "acompanamiento_peso,acompanamiento_ch,bebida,bebida_cantidad,bebida_ch,postre,postre_peso,postre_ch," +
                "created,updated,sync_pending,peso,tension_alta,tension_baja,insulina_rapida_time,insulina_rapida_tipo,insulina_lenta_time," +
                "insulina_lenta_tipo,insulina_mixta_time,insulina_mixta_tipo,pastillas_tipo,hba1c,reminder,tendencia," +
                "cfecha,chora,glucometro FROM controles");

        // The old table must be dropped before the rename, otherwise the name controles would
        // still be taken and the ALTER would fail.
        database.execSQL("DROP TABLE controles");
        database.execSQL("ALTER TABLE controles_new RENAME TO controles");


        //Borrar tabla activity
        database.execSQL("DROP TABLE IF EXISTS activity");

        //Borrar tabla alarma
        database.execSQL("DROP TABLE IF EXISTS alarma");

        //Borrar tabla eventos
        database.execSQL("DROP TABLE IF EXISTS eventos");

        //Borrar tabla exercise
        database.execSQL("DROP TABLE IF EXISTS exercise");

        // Actualizamos tabla alimentos
        database.execSQL("CREATE TABLE 'alimentos_new' ('_id' INTEGER NOT NULL, 'guid' TEXT, 'ean' TEXT, 'user' TEXT, 'title'  TEXT not null, " +
                "'producer' TEXT, 'peso' REAL NOT NULL, 'unidades' INTEGER NOT NULL, 'hidratos' REAL NOT NULL, 'calorias' REAL NOT NULL, 'grasas' REAL NOT NULL, 'proteinas' REAL NOT NULL, " +
                "'gramos1unidad' REAL NOT NULL, 'categoria' TEXT, 'pais' TEXT, 'categoria_id' INTEGER NOT NULL, 'created' INTEGER NOT NULL, 'updated' INTEGER NOT NULL, " +
                "'sync_pending' TEXT, PRIMARY KEY('_id'))");

        // The unique index sits on the new table before any row arrives, so the copy below must
        // not carry two rows with the same title.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_alimentos_title ON alimentos_new(title)");
        // Keeps only the lowest _id for each title in the old table. Example: rows 3, 7 and 12
        // share one title, so rows 7 and 12 are deleted and row 3 survives. Without this step, the
        // INSERT below would hit the unique index and the migration would abort. GROUP BY puts all
        // null titles into one group, so only one null-title row can remain.
        database.execSQL("DELETE FROM alimentos WHERE _id NOT IN (SELECT MIN(_id) FROM alimentos GROUP BY title)");


        // Columns marked NOT NULL in alimentos_new are title, peso, unidades, hidratos, calorias,
        // grasas, proteinas, gramos1unidad, categoria_id, created and updated. Each old row must
        // hold a value in all of them, or this copy fails and the whole upgrade stops.
        database.execSQL("INSERT INTO 'alimentos_new' (_id, guid, ean, user, title, producer, peso, unidades, hidratos, calorias, " +
                "grasas, proteinas, gramos1unidad, categoria, pais, categoria_id, created, updated, sync_pending) " +
                "select _id, guid, ean, user, title, producer, peso, unidades, hidratos, calorias, grasas, proteinas, gramos1unidad, categoria, pais, " +
                "categoria_id, created, updated, sync_pending from alimentos");
        // The old table is dropped only after its deduplicated rows are safely in alimentos_new.
        database.execSQL("DROP TABLE alimentos");
        database.execSQL("ALTER TABLE alimentos_new RENAME TO alimentos");

        // SQLite carries an index along when its table is renamed, so here IF NOT EXISTS finds
        // index_alimentos_title already present on alimentos and creates nothing.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_alimentos_title ON alimentos(title)");

        // Actualizamos tabla cgm
        database.execSQL("CREATE TABLE 'cgm_new' ('_id' INTEGER NOT NULL, 'guid' TEXT, 'cgm' TEXT, 'hour' TEXT, 'date' TEXT, " +
                "'glucose' REAL NOT NULL, PRIMARY KEY('_id'))");

        // glucose is NOT NULL in the new table, so any old cgm row with a null glucose makes this
        // copy fail. The other columns allow nulls.
        database.execSQL("INSERT INTO 'cgm_new' (_id,guid,cgm,hour,date,glucose) select _id,guid,cgm,hour,date,glucose from 'cgm'");
        database.execSQL("DROP TABLE cgm");
        database.execSQL("ALTER TABLE cgm_new RENAME TO cgm");


        //Actualizamos la configuracion del usuario
        database.execSQL("CREATE TABLE 'config_new' ('_id' TEXT NOT NULL, " +
                "'username' TEXT, 'peso' REAL, 'altura' REAL, 'debut' INTEGER, 'dob' INTEGER, 'sexo' INTEGER, " +
                "'glucosa' INTEGER, 'ch' INTEGER, 'fecha' INTEGER, 'hora' INTEGER, 'kgs' INTEGER, 'cms' INTEGER, " +
                "'bomba' INTEGER, 'gl_muybaja' REAL, 'gl_baja' REAL, 'gl_alta' REAL, 'gl_muyalta' REAL, 'gl_post' REAL, 'gl_post_baja' REAL, " +
                "'desayuno_ch' REAL, 'almuerzo_ch' REAL, 'comida_ch' REAL, 'merienda_ch' REAL, 'cena_ch' REAL, 'recena_ch' REAL, " +
                "'desayuno_obligatorio' INTEGER, 'almuerzo_obligatorio' INTEGER, 'comida_obligatorio' INTEGER, 'merienda_obligatorio' INTEGER, 'cena_obligatorio' INTEGER, 'recena_obligatorio' INTEGER, " +
                "'desayuno_hora' TEXT, 'almuerzo_hora' TEXT, 'comida_hora' TEXT, 'merienda_hora' TEXT, 'cena_hora' TEXT, 'recena_hora' TEXT, " +
                "'desayuno_rapida' REAL, 'almuerzo_rapida' REAL, 'comida_rapida' REAL, 'merienda_rapida' REAL, 'cena_rapida' REAL, 'recena_rapida' REAL, " +
                "'desayuno_lenta' REAL, 'almuerzo_lenta' REAL, 'comida_lenta' REAL, 'merienda_lenta' REAL, 'cena_lenta' REAL, 'recena_lenta' REAL, " +
                "'desayuno_mixta' REAL, 'almuerzo_mixta' REAL, 'comida_mixta' REAL, 'merienda_mixta' REAL, 'cena_mixta' REAL, 'recena_mixta' REAL, " +
                "'desayuno_rapida_time' REAL, 'almuerzo_rapida_time' REAL, 'comida_rapida_time' REAL, 'merienda_rapida_time' REAL, 'cena_rapida_time' REAL, 'recena_rapida_time' REAL, " +
                "'desayuno_lenta_time' REAL, 'almuerzo_lenta_time' REAL, 'comida_lenta_time' REAL, 'merienda_lenta_time' REAL, 'cena_lenta_time' REAL, 'recena_lenta_time' REAL, " +
                "'desayuno_mixta_time' REAL, 'almuerzo_mixta_time' REAL, 'comida_mixta_time' REAL, 'merienda_mixta_time' REAL, 'cena_mixta_time' REAL, 'recena_mixta_time' REAL, " +
                "'desayuno_rapida_tipo' INTEGER, 'almuerzo_rapida_tipo' INTEGER, 'comida_rapida_tipo' INTEGER, 'merienda_rapida_tipo' INTEGER, 'cena_rapida_tipo' INTEGER, 'recena_rapida_tipo' INTEGER, " +
                "'desayuno_lenta_tipo' INTEGER, 'almuerzo_lenta_tipo' INTEGER, 'comida_lenta_tipo' INTEGER, 'merienda_lenta_tipo' INTEGER, 'cena_lenta_tipo' INTEGER, 'recena_lenta_tipo' INTEGER, " +
                "'desayuno_mixta_tipo' INTEGER, 'almuerzo_mixta_tipo' INTEGER, 'comida_mixta_tipo' INTEGER, 'merienda_mixta_tipo' INTEGER, 'cena_mixta_tipo' INTEGER, 'recena_mixta_tipo' INTEGER, " +
                "'almuerzo_pastillas' REAL, 'comida_pastillas' REAL, 'merienda_pastillas' REAL, 'desayuno_pastillas' REAL, 'cena_pastillas' REAL, 'recena_pastillas' REAL, " +
                "'desayuno_pastillas_tipo' INTEGER, 'almuerzo_pastillas_tipo' INTEGER, 'comida_pastillas_tipo' INTEGER, 'merienda_pastillas_tipo' INTEGER, 'cena_pastillas_tipo' INTEGER, 'recena_pastillas_tipo' INTEGER, " +
                "'lenta_00' REAL, 'lenta_01' REAL, 'lenta_02' REAL, 'lenta_03' REAL, 'lenta_04' REAL, 'lenta_05' REAL, 'lenta_06' REAL, 'lenta_07' REAL, 'lenta_08' REAL, 'lenta_09' REAL, " +
                "'lenta_10' REAL, 'lenta_11' REAL, 'lenta_12' REAL, 'lenta_13' REAL, 'lenta_14' REAL, 'lenta_15' REAL, 'lenta_16' REAL, 'lenta_17' REAL, 'lenta_18' REAL, 'lenta_19' REAL, " +
                "'lenta_20' REAL, 'lenta_21' REAL, 'lenta_22' REAL, 'lenta_23' REAL, 'objetivo' REAL, 'pais' TEXT, " +
                "'created' INTEGER, 'updated' INTEGER, 'sync_pending' TEXT, 'use_rapida' INTEGER, 'use_lenta' INTEGER, 'use_mixta' INTEGER, 'use_pastilla' INTEGER, 'calcular' INTEGER, " +
                "'type' INTEGER, 'bloodglucose' INTEGER, 'use_acetone' INTEGER, 'use_weight' INTEGER, 'use_pressure' INTEGER, 'alarma' INTEGER, " +
                "'ejercicio_antes_leve' REAL, 'ejercicio_antes_moderado' REAL, 'ejercicio_antes_normal' REAL, 'ejercicio_antes_intenso' REAL, 'ejercicio_antes_muyintenso' REAL, 'ejercicio_antes_usuario' REAL, " +
                "'ejercicio_despues_leve' REAL, 'ejercicio_despues_moderado' REAL, 'ejercicio_despues_normal' REAL, 'ejercicio_despues_intenso' REAL, 'ejercicio_despues_muyintenso' REAL, 'ejercicio_despues_usuario' REAL, " +
                "'correcion_gl_alta' REAL, 'bolus_corrector_hipo' REAL, 'insulin_decimal' INTEGER, 'bolus_corrector_hipo_glucose' REAL, 'ejercicio_pasos' INTEGER, 'ejercicio_tiempo' REAL, " +
                "'comunidad' INTEGER, 'restarinsulina' INTEGER, 'ratioserving' INTEGER, PRIMARY KEY('_id'))");

        // _id becomes TEXT NOT NULL and is the primary key, which matches the "1" written by
        // PopulateDefaultsTask for a new file. Both column lists follow the same order, so every
        // setting keeps its own column, including the 24 hourly lenta_00 to lenta_23 values.
        database.execSQL("INSERT INTO config_new (_id, username, peso, altura, debut, dob, sexo, glucosa, ch, fecha, hora, kgs, cms, bomba, gl_muybaja, gl_baja, gl_alta, gl_muyalta, gl_post, gl_post_baja, desayuno_ch, almuerzo_ch, comida_ch, merienda_ch, cena_ch, recena_ch, desayuno_obligatorio, almuerzo_obligatorio, comida_obligatorio, merienda_obligatorio, cena_obligatorio, recena_obligatorio, desayuno_hora, almuerzo_hora, comida_hora, merienda_hora, cena_hora, recena_hora, desayuno_rapida, almuerzo_rapida, comida_rapida, merienda_rapida, cena_rapida, recena_rapida, desayuno_lenta, almuerzo_lenta, comida_lenta, merienda_lenta, cena_lenta, recena_lenta, desayuno_mixta, almuerzo_mixta, comida_mixta, merienda_mixta, cena_mixta, recena_mixta, desayuno_rapida_time, almuerzo_rapida_time, comida_rapida_time, merienda_rapida_time, cena_rapida_time, recena_rapida_time, desayuno_lenta_time, almuerzo_lenta_time, comida_lenta_time, merienda_lenta_time, cena_lenta_time, recena_lenta_time, desayuno_mixta_time, almuerzo_mixta_time, comida_mixta_time, merienda_mixta_time, cena_mixta_time, recena_mixta_time, desayuno_rapida_tipo, almuerzo_rapida_tipo, comida_rapida_tipo, merienda_rapida_tipo, cena_rapida_tipo, recena_rapida_tipo, desayuno_lenta_tipo, almuerzo_lenta_tipo, comida_lenta_tipo, merienda_lenta_tipo, cena_lenta_tipo, recena_lenta_tipo, desayuno_mixta_tipo, almuerzo_mixta_tipo, comida_mixta_tipo, merienda_mixta_tipo, cena_mixta_tipo, recena_mixta_tipo, almuerzo_pastillas, comida_pastillas, merienda_pastillas, desayuno_pastillas, cena_pastillas, recena_pastillas, desayuno_pastillas_tipo, almuerzo_pastillas_tipo, comida_pastillas_tipo, merienda_pastillas_tipo, cena_pastillas_tipo, recena_pastillas_tipo, lenta_00, lenta_01, lenta_02, lenta_03, lenta_04, lenta_05, lenta_06, lenta_07, lenta_08, lenta_09, lenta_10, lenta_11, lenta_12, lenta_13, lenta_14, lenta_15, lenta_16, lenta_17, lenta_18, lenta_19, lenta_20, lenta_21, lenta_22, lenta_23, objetivo, pais, created, updated, sync_pending, use_rapida, use_lenta, use_mixta, use_pastilla, calcular, type, bloodglucose, use_acetone, use_weight, use_pressure, alarma, ejercicio_antes_leve, ejercicio_antes_moderado, ejercicio_antes_normal, ejercicio_antes_intenso, ejercicio_antes_muyintenso, ejercicio_antes_usuario, ejercicio_despues_leve, ejercicio_despues_moderado, ejercicio_despues_normal, ejercicio_despues_intenso, ejercicio_despues_muyintenso, ejercicio_despues_usuario, correcion_gl_alta, bolus_corrector_hipo, insulin_decimal, bolus_corrector_hipo_glucose, ejercicio_pasos, ejercicio_tiempo, comunidad, restarinsulina, ratioserving) " +
                "select _id, username, peso, altura, debut, dob, sexo, glucosa, ch, fecha, hora, kgs, cms, bomba, gl_muybaja, gl_baja, gl_alta, gl_muyalta, gl_post, gl_post_baja, desayuno_ch, almuerzo_ch, comida_ch, merienda_ch, cena_ch, recena_ch, desayuno_obligatorio, almuerzo_obligatorio, comida_obligatorio, merienda_obligatorio, cena_obligatorio, recena_obligatorio, desayuno_hora, almuerzo_hora, comida_hora, merienda_hora, cena_hora, recena_hora, desayuno_rapida, almuerzo_rapida, comida_rapida, merienda_rapida, cena_rapida, recena_rapida, desayuno_lenta, almuerzo_lenta, comida_lenta, merienda_lenta, cena_lenta, recena_lenta, desayuno_mixta, almuerzo_mixta, comida_mixta, merienda_mixta, cena_mixta, recena_mixta, desayuno_rapida_time, almuerzo_rapida_time, comida_rapida_time, merienda_rapida_time, cena_rapida_time, recena_rapida_time, desayuno_lenta_time, almuerzo_lenta_time, comida_lenta_time, merienda_lenta_time, cena_lenta_time, recena_lenta_time, desayuno_mixta_time, almuerzo_mixta_time, comida_mixta_time, merienda_mixta_time, cena_mixta_time, recena_mixta_time, desayuno_rapida_tipo, almuerzo_rapida_tipo, comida_rapida_tipo, merienda_rapida_tipo, cena_rapida_tipo, recena_rapida_tipo, desayuno_lenta_tipo, almuerzo_lenta_tipo, comida_lenta_tipo, merienda_lenta_tipo, cena_lenta_tipo, recena_lenta_tipo, desayuno_mixta_tipo, almuerzo_mixta_tipo, comida_mixta_tipo, merienda_mixta_tipo, cena_mixta_tipo, recena_mixta_tipo, almuerzo_pastillas, comida_pastillas, merienda_pastillas, desayuno_pastillas, cena_pastillas, recena_pastillas, desayuno_pastillas_tipo, almuerzo_pastillas_tipo, comida_pastillas_tipo, merienda_pastillas_tipo, cena_pastillas_tipo, recena_pastillas_tipo, lenta_00, lenta_01, lenta_02, lenta_03, lenta_04, lenta_05, lenta_06, lenta_07, lenta_08, lenta_09, lenta_10, lenta_11, lenta_12, lenta_13, lenta_14, lenta_15, lenta_16, lenta_17, lenta_18, lenta_19, lenta_20, lenta_21, lenta_22, lenta_23, objetivo, pais, created, updated, sync_pending, use_rapida, use_lenta, use_mixta, use_pastilla, calcular, type, bloodglucose, use_acetone, use_weight, use_pressure, alarma, ejercicio_antes_leve, ejercicio_antes_moderado, ejercicio_antes_normal, ejercicio_antes_intenso, ejercicio_antes_muyintenso, ejercicio_antes_usuario, ejercicio_despues_leve, ejercicio_despues_moderado, ejercicio_despues_normal, ejercicio_despues_intenso, ejercicio_despues_muyintenso, ejercicio_despues_usuario, correcion_gl_alta, bolus_corrector_hipo, insulin_decimal, bolus_corrector_hipo_glucose, ejercicio_pasos, ejercicio_tiempo, comunidad, restarinsulina, ratioserving from config");
        // Dropped only after the copy, so the config values survive into config_new before the
        // rename.
        database.execSQL("DROP TABLE config");
        database.execSQL("ALTER TABLE config_new RENAME TO config");


        // Actualizamos los tramos
        database.execSQL("CREATE TABLE tramos_new (_id INTEGER NOT NULL, " +
                "tramo TEXT, inicio TEXT, final TEXT, fsi REAL, ratio_rapida REAL, ratio_mixta REAL, unidades_lenta REAL," +
                " target REAL, rapida INTEGER, mixta INTEGER, lenta INTEGER, " +
                "duracion_rapida REAL, duracion_lenta REAL, duracion_mixta REAL, PRIMARY KEY(_id))");

        // Copies every listed slot column one to one. _id stays INTEGER NOT NULL, so a row with a
        // null _id cannot be copied.
        database.execSQL("INSERT INTO tramos_new (_id, tramo, inicio, final, fsi, ratio_rapida, ratio_mixta, unidades_lenta, target, rapida, mixta, lenta, " +
                "duracion_rapida, duracion_lenta, duracion_mixta) select _id, tramo, inicio, final, fsi, ratio_rapida, ratio_mixta, unidades_lenta, target, rapida, mixta, lenta, " +
                "duracion_rapida, duracion_lenta, duracion_mixta from tramos");

        // The same drop-then-rename order as above frees the name tramos for the new table.
        database.execSQL("DROP TABLE tramos");
        database.execSQL("ALTER TABLE tramos_new RENAME TO tramos");

        //Actualizamos del usuario
        database.execSQL("CREATE TABLE user_new (_id TEXT NOT NULL, " +
                "username TEXT, email TEXT, apikey TEXT, firstname TEXT, lastname TEXT, code TEXT, domain TEXT, " +
                "partner TEXT, uuid TEXT, gps INTEGER, pebble INTEGER, dropbox INTEGER, trends INTEGER, " +
                "wear INTEGER, voice INTEGER, ejercicio INTEGER, show_notification INTEGER, PRIMARY KEY(_id))");

        // The column lists match name for name and in order, so each account field, such as email
        // or apikey, keeps its value.
        database.execSQL("INSERT INTO user_new (_id ," +
                " username ," +
                " email ," +
                " apikey ," +
                " firstname ," +
                " lastname ," +
                " code ," +
                " domain ," +
                " partner ," +
                " uuid ," +
                " gps ," +
                " pebble ," +
                " dropbox ," +
                " trends ," +
                " wear ," +
                " voice ," +
                " ejercicio ," +
                " show_notification) " +
                "select _id , username , email , apikey , firstname , lastname , code , domain , partner , uuid , gps , pebble , dropbox , trends , wear , voice , ejercicio , show_notification from user");

        // The old user table is removed only after its rows sit in user_new.
        database.execSQL("DROP TABLE user");
        database.execSQL("ALTER TABLE user_new RENAME TO user");

        //Actualizamos la tabla agenda
        database.execSQL("CREATE TABLE agenda_new (_id TEXT NOT NULL, guid TEXT, doctor TEXT, title TEXT, start TEXT, end TEXT, updated TEXT, PRIMARY KEY(_id))");
        // No rows are copied into agenda_new, so after the rename the agenda table is empty
        // whatever the old one held. IF EXISTS lets this step pass on a file that never had an
        // agenda table.
        database.execSQL("DROP TABLE if exists agenda");

        database.execSQL("ALTER TABLE agenda_new RENAME TO agenda");

        // Ahora la tabla circles
        database.execSQL("CREATE TABLE circles_new (_id INTEGER NOT NULL primary key, doctor TEXT, name TEXT)");
        // The SELECT needs an existing circles table; the IF EXISTS on the following DROP does not
        // cover this step. _id becomes an INTEGER primary key, so each copied row needs a
        // distinct, non-null _id.
        database.execSQL("Insert into circles_new (_id, doctor,name) select _id, doctor,name from circles");
        database.execSQL("DROP TABLE if exists circles");
        database.execSQL("ALTER TABLE circles_new RENAME TO circles");
    }

    /**
     * All five migration objects end at 48 and run the identical body. Whichever one Room selects
     * for the file's current version, the resulting schema is the same. The start version only
     * decides which object matches.
     */
    static final Migration migration37To48 = new Migration(37, 48) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            LorleMexDatabase.migrate(database);
        }
    };

    /**
     * Covers files still at version 24; same body as the others.
     */
    static final Migration migration24To48 = new Migration(24, 48) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            LorleMexDatabase.migrate(database);
        }
    };

    /**
     * Covers files at version 45; same body as the others.
     */
    static final Migration migration45To48 = new Migration(45, 48) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            LorleMexDatabase.migrate(database);
        }
    };

    /**
     * Covers files at version 46; same body as the others.
     */
    static final Migration migration46To48 = new Migration(46, 48) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            LorleMexDatabase.migrate(database);
        }
    };

    /**
     * Covers files at version 47; same body as the others.
     */
    static final Migration migration47To48 = new Migration(47, 48) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            LorleMexDatabase.migrate(database);
        }
    };

    /**
     * Clase para guardar en la base de datos los datos por defecto para empezar
     */
    static class PopulateDefaultsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Both DAOs are fetched in the constructor, on the thread that runs onCreate, so
         * doInBackground only calls insert on them.
         */
        private final UserDao userDao;
        private final ConfigDao configDao;

        PopulateDefaultsTask(LorleMexDatabase db) {
            userDao = db.userDao();
            configDao = db.configDao();
        }

        /**
         * Writes the user row first, then the config row. Both rows use the id "1", so a new file
         * starts with exactly one user and one matching config.
         */
        @Override
        protected Void doInBackground(Void... params) {
            // Only _id, apikey and domain are set on this user; every other field keeps the value
            // the User constructor gives it.
            User user = new User();
            user.set_id("1");
            user.setApikey("unregistered");

            user.setDomain("https://api.health-app.example/1/");
            userDao.insert(user);

            // Only _id, objetivo (90.0) and pais ("ES") are set; every other config column keeps
            // the Config constructor's value.
            Config config = new Config();
            config.set_id("1");
            config.setObjetivo(90.0F);
            config.setPais("ES");
            configDao.insert(config);

            // The task has no result type (Void), so null is the only possible return value.
            return null;
        }
    }
}
