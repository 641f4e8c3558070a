/*
 * Persists the single Config record to the config table and maps it back, one Java field per SQL
 * column. The constructor builds three reusable statements: an INSERT OR REPLACE of all 174
 * columns, an UPDATE matched on _id, and a DELETE of every row. Both writers bind parameters in
 * the same column order, and third_parties passes through the shared ThirdPartiesConverter. Four
 * readers run the same LIMIT 1 query in different forms: blocking, suspending, LiveData, and a
 * three-column LiveData. All of the full readers share one cursor converter, and each returns null
 * when the table is empty.
 */
package com.lorlemex.android.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.ConfigMinimal;
import com.lorlemex.android.model.ThirdParties;
import com.lorlemex.android.model.ThirdPartiesConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ConfigDao against the `config` table, which holds one row (_id "1"). third_parties
 * is stored as JSON through ThirdPartiesConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDao_Impl implements ConfigDao {
  // The database every statement, transaction and invalidation tracker in this class runs against;
  // it is supplied once by the constructor.
  private final RoomDatabase __db;

  // Compiled INSERT OR REPLACE; insert() binds one Config into it on each call.
  private final EntityInsertionAdapter<Config> __insertionAdapterOfConfig;

  // Compiled UPDATE matched on _id; upDate and upDatesuspend both run it through handle().
  private final EntityDeletionOrUpdateAdapter<Config> __updateAdapterOfConfig;

  // Reusable DELETE FROM config statement used only by nukeTable; callers must acquire it and
  // release it in pairs.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // A single converter instance serves both directions: appToString when binding parameter 174,
  // and stringToApp when reading third_parties back from a cursor.
  private final ThirdPartiesConverter __thirdPartiesConverter = new ThirdPartiesConverter();

  // Builds all three statements up front. They are compiled lazily on first acquire and then
  // reused for the life of this object.
  public ConfigDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfig = new EntityInsertionAdapter<Config>(__db) {
      @Override
      protected String createQuery() {
        // Lists 174 columns and 174 placeholders, so parameter n fills the n-th column named here.
        // OR REPLACE means inserting a Config whose _id already exists replaces that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `config` (`_id`,`username`,`peso`,`altura`,`debut`,`dob`,`sexo`,`glucosa`,`ch`,`fecha`,`hora`,`kgs`,`cms`,`bomba`,`gl_muybaja`,`gl_baja`,`gl_alta`,`gl_muyalta`,`gl_post`,`gl_post_baja`,`desayuno_ch`,`almuerzo_ch`,`comida_ch`,`merienda_ch`,`cena_ch`,`recena_ch`,`desayuno_obligatorio`,`almuerzo_obligatorio`,`comida_obligatorio`,`merienda_obligatorio`,`cena_obligatorio`,`recena_obligatorio`,`desayuno_hora`,`almuerzo_hora`,`comida_hora`,`merienda_hora`,`cena_hora`,`recena_hora`,`desayuno_rapida`,`almuerzo_rapida`,`comida_rapida`,`merienda_rapida`,`cena_rapida`,`recena_rapida`,`desayuno_lenta`,`almuerzo_lenta`,`comida_lenta`,`merienda_lenta`,`cena_lenta`,`recena_lenta`,`desayuno_mixta`,`almuerzo_mixta`,`comida_mixta`,`merienda_mixta`,`cena_mixta`,`recena_mixta`,`desayuno_rapida_time`,`almuerzo_rapida_time`,`comida_rapida_time`,`merienda_rapida_time`,`cena_rapida_time`,`recena_rapida_time`,`desayuno_lenta_time`,`almuerzo_lenta_time`,`comida_lenta_time`,`merienda_lenta_time`,`cena_lenta_time`,`recena_lenta_time`,`desayuno_mixta_time`,`almuerzo_mixta_time`,`comida_mixta_time`,`merienda_mixta_time`,`cena_mixta_time`,`recena_mixta_time`,`desayuno_rapida_tipo`,`almuerzo_rapida_tipo`,`comida_rapida_tipo`,`merienda_rapida_tipo`,`cena_rapida_tipo`,`recena_rapida_tipo`,`desayuno_lenta_tipo`,`almuerzo_lenta_tipo`,`comida_lenta_tipo`,`merienda_lenta_tipo`,`cena_lenta_tipo`,`recena_lenta_tipo`,`desayuno_mixta_tipo`,`almuerzo_mixta_tipo`,`comida_mixta_tipo`,`merienda_mixta_tipo`,`cena_mixta_tipo`,`recena_mixta_tipo`,`almuerzo_pastillas`,`comida_pastillas`,`merienda_pastillas`,`desayuno_pastillas`,`cena_pastillas`,`recena_pastillas`,`desayuno_pastillas_tipo`,`almuerzo_pastillas_tipo`,`comida_pastillas_tipo`,`merienda_pastillas_tipo`,`cena_pastillas_tipo`,`recena_pastillas_tipo`,`lenta_00`,`lenta_01`,`lenta_02`,`lenta_03`,`lenta_04`,`lenta_05`,`lenta_06`,`lenta_07`,`lenta_08`,`lenta_09`,`lenta_10`,`lenta_11`,`lenta_12`,`lenta_13`,`lenta_14`,`lenta_15`,`lenta_16`,`lenta_17`,`lenta_18`,`lenta_19`,`lenta_20`,`lenta_21`,`lenta_22`,`lenta_23`,`objetivo`,`pais`,`created`,`updated`,`sync_pending`,`use_rapida`,`use_lenta`,`use_mixta`,`use_pastilla`,`calcular`,`type`,`bloodglucose`,`use_acetone`,`use_weight`,`use_pressure`,`alarma`,`ejercicio_antes_leve`,`ejercicio_antes_moderado`,`ejercicio_antes_normal`,`ejercicio_antes_intenso`,`ejercicio_antes_muyintenso`,`ejercicio_antes_usuario`,`ejercicio_despues_leve`,`ejercicio_despues_moderado`,`ejercicio_despues_normal`,`ejercicio_despues_intenso`,`ejercicio_despues_muyintenso`,`ejercicio_despues_usuario`,`correcion_gl_alta`,`bolus_corrector_hipo`,`insulin_decimal`,`bolus_corrector_hipo_glucose`,`ejercicio_pasos`,`ejercicio_tiempo`,`comunidad`,`restarinsulina`,`ratioserving`,`patologia`,`h_diagnostico`,`h_padecimiento`,`h_fuma`,`h_actividad`,`h_estres`,`h_enfermedad`,`cip`,`third_parties`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Config value) {
        // Each nullable field follows the same pattern: a null getter result is bound as SQL NULL,
        // and any other value is bound by type. The check is also what keeps a null boxed value
        // from being unboxed into a NullPointerException.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        // username is text at parameter 2. An empty string is stored as text, not as NULL.
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        // peso and altura, at parameters 3 and 4, are bound through bindDouble. A boxed float
        // widens to double at this call.
        if (value.getPeso() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getPeso());
        }
        if (value.getAltura() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getAltura());
        }
        // Parameters 5 through 14 (debut, dob, sexo, glucosa, ch, fecha, hora, kgs, cms, bomba)
        // are integer values bound with bindLong.
        if (value.getDebut() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDebut());
        }
        // dob is stored as an integer at parameter 6. The reader below maps it back as a Long.
        if (value.getDob() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDob());
        }
        if (value.getSexo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSexo());
        }
        if (value.getGlucosa() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getGlucosa());
        }
        if (value.getCh() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCh());
        }
        // fecha and hora occupy parameters 10 and 11 as integers.
        if (value.getFecha() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getFecha());
        }
        if (value.getHora() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getHora());
        }
        if (value.getKgs() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getKgs());
        }
        if (value.getCms() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCms());
        }
        // bomba closes the integer run at parameter 14. Parameter 15 begins the floating-point gl_
        // thresholds.
        if (value.getBomba() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getBomba());
        }
        // The six gl_ values fill parameters 15 to 20 in the order muybaja, baja, alta, muyalta,
        // post, post_baja, and all are bound as doubles.
        if (value.getGl_muybaja() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getGl_muybaja());
        }
        if (value.getGl_baja() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getGl_baja());
        }
        if (value.getGl_alta() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getGl_alta());
        }
        if (value.getGl_muyalta() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getGl_muyalta());
        }
        if (value.getGl_post() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getGl_post());
        }
        if (value.getGl_post_baja() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getGl_post_baja());
        }
        // The per-meal blocks from here on use the meal order desayuno, almuerzo, comida,
        // merienda, cena, recena, so a meal's parameter is the block's base plus its offset. For
        // example, cena_ch = 21 + 4 = 25.
        if (value.getDesayuno_ch() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getDesayuno_ch());
        }
        if (value.getAlmuerzo_ch() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getAlmuerzo_ch());
        }
        if (value.getComida_ch() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getComida_ch());
        }
        if (value.getMerienda_ch() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getMerienda_ch());
        }
        if (value.getCena_ch() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getCena_ch());
        }
        if (value.getRecena_ch() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getRecena_ch());
        }
        // The _obligatorio values are integers at parameters 27 to 32. recena_obligatorio lands on
        // 27 + 5 = 32.
        if (value.getDesayuno_obligatorio() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getDesayuno_obligatorio());
        }
        if (value.getAlmuerzo_obligatorio() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getAlmuerzo_obligatorio());
        }
        if (value.getComida_obligatorio() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getComida_obligatorio());
        }
        if (value.getMerienda_obligatorio() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getMerienda_obligatorio());
        }
        if (value.getCena_obligatorio() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getCena_obligatorio());
        }
        if (value.getRecena_obligatorio() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getRecena_obligatorio());
        }
        // The _hora values are strings at parameters 33 to 38. Each is stored exactly as the
        // entity holds it, with no parsing.
        if (value.getDesayuno_hora() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDesayuno_hora());
        }
        if (value.getAlmuerzo_hora() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getAlmuerzo_hora());
        }
        if (value.getComida_hora() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getComida_hora());
        }
        if (value.getMerienda_hora() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMerienda_hora());
        }
        if (value.getCena_hora() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCena_hora());
        }
        if (value.getRecena_hora() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getRecena_hora());
        }
        // The _rapida values are doubles at 39 to 44. With the meal offset rule, merienda_rapida
        // is 39 + 3 = 42.
        if (value.getDesayuno_rapida() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindDouble(39, value.getDesayuno_rapida());
        }
        if (value.getAlmuerzo_rapida() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindDouble(40, value.getAlmuerzo_rapida());
        }
        if (value.getComida_rapida() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindDouble(41, value.getComida_rapida());
        }
        if (value.getMerienda_rapida() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindDouble(42, value.getMerienda_rapida());
        }
        if (value.getCena_rapida() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindDouble(43, value.getCena_rapida());
        }
        if (value.getRecena_rapida() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindDouble(44, value.getRecena_rapida());
        }
        // The _lenta values are doubles at 45 to 50. They are distinct from the lenta_00 to
        // lenta_23 run that starts at 105.
        if (value.getDesayuno_lenta() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindDouble(45, value.getDesayuno_lenta());
        }
        if (value.getAlmuerzo_lenta() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindDouble(46, value.getAlmuerzo_lenta());
        }
        if (value.getComida_lenta() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindDouble(47, value.getComida_lenta());
        }
        if (value.getMerienda_lenta() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindDouble(48, value.getMerienda_lenta());
        }
        if (value.getCena_lenta() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindDouble(49, value.getCena_lenta());
        }
        if (value.getRecena_lenta() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindDouble(50, value.getRecena_lenta());
        }
        // The _mixta values are doubles at 51 to 56. comida_mixta is 51 + 2 = 53.
        if (value.getDesayuno_mixta() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindDouble(51, value.getDesayuno_mixta());
        }
        if (value.getAlmuerzo_mixta() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindDouble(52, value.getAlmuerzo_mixta());
        }
        if (value.getComida_mixta() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindDouble(53, value.getComida_mixta());
        }
        if (value.getMerienda_mixta() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindDouble(54, value.getMerienda_mixta());
        }
        if (value.getCena_mixta() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindDouble(55, value.getCena_mixta());
        }
        if (value.getRecena_mixta() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindDouble(56, value.getRecena_mixta());
        }
        // The _rapida_time values are doubles at 57 to 62, each six places after its _mixta value
        // at 51 to 56.
        if (value.getDesayuno_rapida_time() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindDouble(57, value.getDesayuno_rapida_time());
        }
        if (value.getAlmuerzo_rapida_time() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindDouble(58, value.getAlmuerzo_rapida_time());
        }
        if (value.getComida_rapida_time() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindDouble(59, value.getComida_rapida_time());
        }
        if (value.getMerienda_rapida_time() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindDouble(60, value.getMerienda_rapida_time());
        }
        if (value.getCena_rapida_time() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindDouble(61, value.getCena_rapida_time());
        }
        if (value.getRecena_rapida_time() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindDouble(62, value.getRecena_rapida_time());
        }
        // The _lenta_time values are doubles at 63 to 68. almuerzo_lenta_time is 63 + 1 = 64.
        if (value.getDesayuno_lenta_time() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindDouble(63, value.getDesayuno_lenta_time());
        }
        if (value.getAlmuerzo_lenta_time() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindDouble(64, value.getAlmuerzo_lenta_time());
        }
        if (value.getComida_lenta_time() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindDouble(65, value.getComida_lenta_time());
        }
        if (value.getMerienda_lenta_time() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindDouble(66, value.getMerienda_lenta_time());
        }
        if (value.getCena_lenta_time() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindDouble(67, value.getCena_lenta_time());
        }
        if (value.getRecena_lenta_time() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindDouble(68, value.getRecena_lenta_time());
        }
        // The _mixta_time values are doubles at 69 to 74, which ends the floating-point block that
        // began at 39.
        if (value.getDesayuno_mixta_time() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindDouble(69, value.getDesayuno_mixta_time());
        }
        if (value.getAlmuerzo_mixta_time() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindDouble(70, value.getAlmuerzo_mixta_time());
        }
        if (value.getComida_mixta_time() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindDouble(71, value.getComida_mixta_time());
        }
        if (value.getMerienda_mixta_time() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindDouble(72, value.getMerienda_mixta_time());
        }
        if (value.getCena_mixta_time() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindDouble(73, value.getCena_mixta_time());
        }
        if (value.getRecena_mixta_time() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindDouble(74, value.getRecena_mixta_time());
        }
        // The _rapida_tipo values are integers at 75 to 80. cena_rapida_tipo is 75 + 4 = 79.
        if (value.getDesayuno_rapida_tipo() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindLong(75, value.getDesayuno_rapida_tipo());
        }
        if (value.getAlmuerzo_rapida_tipo() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindLong(76, value.getAlmuerzo_rapida_tipo());
        }
        if (value.getComida_rapida_tipo() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindLong(77, value.getComida_rapida_tipo());
        }
        if (value.getMerienda_rapida_tipo() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindLong(78, value.getMerienda_rapida_tipo());
        }
        if (value.getCena_rapida_tipo() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindLong(79, value.getCena_rapida_tipo());
        }
        if (value.getRecena_rapida_tipo() == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindLong(80, value.getRecena_rapida_tipo());
        }
        // The _lenta_tipo values are integers at 81 to 86, following the same six-meal order.
        if (value.getDesayuno_lenta_tipo() == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindLong(81, value.getDesayuno_lenta_tipo());
        }
        if (value.getAlmuerzo_lenta_tipo() == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindLong(82, value.getAlmuerzo_lenta_tipo());
        }
        if (value.getComida_lenta_tipo() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindLong(83, value.getComida_lenta_tipo());
        }
        if (value.getMerienda_lenta_tipo() == null) {
          stmt.bindNull(84);
        } else {
          stmt.bindLong(84, value.getMerienda_lenta_tipo());
        }
        if (value.getCena_lenta_tipo() == null) {
          stmt.bindNull(85);
        } else {
          stmt.bindLong(85, value.getCena_lenta_tipo());
        }
        if (value.getRecena_lenta_tipo() == null) {
          stmt.bindNull(86);
        } else {
          stmt.bindLong(86, value.getRecena_lenta_tipo());
        }
        // The _mixta_tipo values are integers at 87 to 92. recena_mixta_tipo is 92, which closes
        // the three _tipo blocks.
        if (value.getDesayuno_mixta_tipo() == null) {
          stmt.bindNull(87);
        } else {
          stmt.bindLong(87, value.getDesayuno_mixta_tipo());
        }
        if (value.getAlmuerzo_mixta_tipo() == null) {
          stmt.bindNull(88);
        } else {
          stmt.bindLong(88, value.getAlmuerzo_mixta_tipo());
        }
        if (value.getComida_mixta_tipo() == null) {
          stmt.bindNull(89);
        } else {
          stmt.bindLong(89, value.getComida_mixta_tipo());
        }
        if (value.getMerienda_mixta_tipo() == null) {
          stmt.bindNull(90);
        } else {
          stmt.bindLong(90, value.getMerienda_mixta_tipo());
        }
        if (value.getCena_mixta_tipo() == null) {
          stmt.bindNull(91);
        } else {
          stmt.bindLong(91, value.getCena_mixta_tipo());
        }
        if (value.getRecena_mixta_tipo() == null) {
          stmt.bindNull(92);
        } else {
          stmt.bindLong(92, value.getRecena_mixta_tipo());
        }
        // The _pastillas values at 93 to 98 break the meal order: almuerzo, comida, merienda,
        // desayuno, cena, recena. This matches the column list in the INSERT, so new code here
        // must follow that list, not the offset rule.
        if (value.getAlmuerzo_pastillas() == null) {
          stmt.bindNull(93);
        } else {
          stmt.bindDouble(93, value.getAlmuerzo_pastillas());
        }
        if (value.getComida_pastillas() == null) {
          stmt.bindNull(94);
        } else {
          stmt.bindDouble(94, value.getComida_pastillas());
        }
        if (value.getMerienda_pastillas() == null) {
          stmt.bindNull(95);
        } else {
          stmt.bindDouble(95, value.getMerienda_pastillas());
        }
        // desayuno_pastillas sits fourth, at 96, exactly where its column appears in the SQL text.
        if (value.getDesayuno_pastillas() == null) {
          stmt.bindNull(96);
        } else {
          stmt.bindDouble(96, value.getDesayuno_pastillas());
        }
        if (value.getCena_pastillas() == null) {
          stmt.bindNull(97);
        } else {
          stmt.bindDouble(97, value.getCena_pastillas());
        }
        if (value.getRecena_pastillas() == null) {
          stmt.bindNull(98);
        } else {
          stmt.bindDouble(98, value.getRecena_pastillas());
        }
        // The _pastillas_tipo values at 99 to 104 return to the desayuno-first order, so desayuno
        // is at 99 and recena at 104.
        if (value.getDesayuno_pastillas_tipo() == null) {
          stmt.bindNull(99);
        } else {
          stmt.bindLong(99, value.getDesayuno_pastillas_tipo());
        }
        if (value.getAlmuerzo_pastillas_tipo() == null) {
          stmt.bindNull(100);
        } else {
          stmt.bindLong(100, value.getAlmuerzo_pastillas_tipo());
        }
        if (value.getComida_pastillas_tipo() == null) {
          stmt.bindNull(101);
        } else {
          stmt.bindLong(101, value.getComida_pastillas_tipo());
        }
        if (value.getMerienda_pastillas_tipo() == null) {
          stmt.bindNull(102);
        } else {
          stmt.bindLong(102, value.getMerienda_pastillas_tipo());
        }
        if (value.getCena_pastillas_tipo() == null) {
          stmt.bindNull(103);
        } else {
          stmt.bindLong(103, value.getCena_pastillas_tipo());
        }
        if (value.getRecena_pastillas_tipo() == null) {
          stmt.bindNull(104);
        } else {
          stmt.bindLong(104, value.getRecena_pastillas_tipo());
        }
        // The 24 lenta_NN columns are doubles at parameters 105 + NN. lenta_00 is at 105.
        if (value.getLenta_00() == null) {
          stmt.bindNull(105);
        } else {
          stmt.bindDouble(105, value.getLenta_00());
        }
        if (value.getLenta_01() == null) {
          stmt.bindNull(106);
        } else {
          stmt.bindDouble(106, value.getLenta_01());
        }
        if (value.getLenta_02() == null) {
          stmt.bindNull(107);
        } else {
          stmt.bindDouble(107, value.getLenta_02());
        }
        if (value.getLenta_03() == null) {
          stmt.bindNull(108);
        } else {
          stmt.bindDouble(108, value.getLenta_03());
        }
        if (value.getLenta_04() == null) {
          stmt.bindNull(109);
        } else {
          stmt.bindDouble(109, value.getLenta_04());
        }
        if (value.getLenta_05() == null) {
          stmt.bindNull(110);
        } else {
          stmt.bindDouble(110, value.getLenta_05());
        }
        if (value.getLenta_06() == null) {
          stmt.bindNull(111);
        } else {
          stmt.bindDouble(111, value.getLenta_06());
        }
        if (value.getLenta_07() == null) {
          stmt.bindNull(112);
        } else {
          stmt.bindDouble(112, value.getLenta_07());
        }
        if (value.getLenta_08() == null) {
          stmt.bindNull(113);
        } else {
          stmt.bindDouble(113, value.getLenta_08());
        }
        if (value.getLenta_09() == null) {
          stmt.bindNull(114);
        } else {
          stmt.bindDouble(114, value.getLenta_09());
        }
        // Using 105 + NN, lenta_10 lands at 115.
        if (value.getLenta_10() == null) {
          stmt.bindNull(115);
        } else {
          stmt.bindDouble(115, value.getLenta_10());
        }
        if (value.getLenta_11() == null) {
          stmt.bindNull(116);
        } else {
          stmt.bindDouble(116, value.getLenta_11());
        }
        if (value.getLenta_12() == null) {
          stmt.bindNull(117);
        } else {
          stmt.bindDouble(117, value.getLenta_12());
        }
        if (value.getLenta_13() == null) {
          stmt.bindNull(118);
        } else {
          stmt.bindDouble(118, value.getLenta_13());
        }
        if (value.getLenta_14() == null) {
          stmt.bindNull(119);
        } else {
          stmt.bindDouble(119, value.getLenta_14());
        }
        if (value.getLenta_15() == null) {
          stmt.bindNull(120);
        } else {
          stmt.bindDouble(120, value.getLenta_15());
        }
        if (value.getLenta_16() == null) {
          stmt.bindNull(121);
        } else {
          stmt.bindDouble(121, value.getLenta_16());
        }
        if (value.getLenta_17() == null) {
          stmt.bindNull(122);
        } else {
          stmt.bindDouble(122, value.getLenta_17());
        }
        if (value.getLenta_18() == null) {
          stmt.bindNull(123);
        } else {
          stmt.bindDouble(123, value.getLenta_18());
        }
        if (value.getLenta_19() == null) {
          stmt.bindNull(124);
        } else {
          stmt.bindDouble(124, value.getLenta_19());
        }
        if (value.getLenta_20() == null) {
          stmt.bindNull(125);
        } else {
          stmt.bindDouble(125, value.getLenta_20());
        }
        if (value.getLenta_21() == null) {
          stmt.bindNull(126);
        } else {
          stmt.bindDouble(126, value.getLenta_21());
        }
        if (value.getLenta_22() == null) {
          stmt.bindNull(127);
        } else {
          stmt.bindDouble(127, value.getLenta_22());
        }
        // lenta_23 is at 105 + 23 = 128, the last of the numbered columns.
        if (value.getLenta_23() == null) {
          stmt.bindNull(128);
        } else {
          stmt.bindDouble(128, value.getLenta_23());
        }
        // objetivo is a double at 129.
        if (value.getObjetivo() == null) {
          stmt.bindNull(129);
        } else {
          stmt.bindDouble(129, value.getObjetivo());
        }
        // pais is text at 130. getConfigMinimal also reads this column, by its fixed cursor
        // position 2.
        if (value.getPais() == null) {
          stmt.bindNull(130);
        } else {
          stmt.bindString(130, value.getPais());
        }
        // created and updated, at 131 and 132, are both bound with bindLong.
        if (value.getCreated() == null) {
          stmt.bindNull(131);
        } else {
          stmt.bindLong(131, value.getCreated());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(132);
        } else {
          stmt.bindLong(132, value.getUpdated());
        }
        // sync_pending is bound as a string at 133, not as a number.
        if (value.getSync_pending() == null) {
          stmt.bindNull(133);
        } else {
          stmt.bindString(133, value.getSync_pending());
        }
        // use_rapida, use_lenta, use_mixta and use_pastilla are integers at 134 to 137.
        if (value.getUse_rapida() == null) {
          stmt.bindNull(134);
        } else {
          stmt.bindLong(134, value.getUse_rapida());
        }
        if (value.getUse_lenta() == null) {
          stmt.bindNull(135);
        } else {
          stmt.bindLong(135, value.getUse_lenta());
        }
        if (value.getUse_mixta() == null) {
          stmt.bindNull(136);
        } else {
          stmt.bindLong(136, value.getUse_mixta());
        }
        if (value.getUse_pastilla() == null) {
          stmt.bindNull(137);
        } else {
          stmt.bindLong(137, value.getUse_pastilla());
        }
        // calcular, type and bloodglucose are integers at 138, 139 and 140.
        if (value.getCalcular() == null) {
          stmt.bindNull(138);
        } else {
          stmt.bindLong(138, value.getCalcular());
        }
        if (value.getType() == null) {
          stmt.bindNull(139);
        } else {
          stmt.bindLong(139, value.getType());
        }
        if (value.getBloodglucose() == null) {
          stmt.bindNull(140);
        } else {
          stmt.bindLong(140, value.getBloodglucose());
        }
        // use_acetone, use_weight, use_pressure and alarma are integers at 141 to 144.
        if (value.getUse_acetone() == null) {
          stmt.bindNull(141);
        } else {
          stmt.bindLong(141, value.getUse_acetone());
        }
        if (value.getUse_weight() == null) {
          stmt.bindNull(142);
        } else {
          stmt.bindLong(142, value.getUse_weight());
        }
        if (value.getUse_pressure() == null) {
          stmt.bindNull(143);
        } else {
          stmt.bindLong(143, value.getUse_pressure());
        }
        if (value.getAlarma() == null) {
          stmt.bindNull(144);
        } else {
          stmt.bindLong(144, value.getAlarma());
        }
        // The ejercicio_antes_ values are doubles at 145 to 150 in the order leve, moderado,
        // normal, intenso, muyintenso, usuario.
        if (value.getEjercicio_antes_leve() == null) {
          stmt.bindNull(145);
        } else {
          stmt.bindDouble(145, value.getEjercicio_antes_leve());
        }
        if (value.getEjercicio_antes_moderado() == null) {
          stmt.bindNull(146);
        } else {
          stmt.bindDouble(146, value.getEjercicio_antes_moderado());
        }
        if (value.getEjercicio_antes_normal() == null) {
          stmt.bindNull(147);
        } else {
          stmt.bindDouble(147, value.getEjercicio_antes_normal());
        }
        if (value.getEjercicio_antes_intenso() == null) {
          stmt.bindNull(148);
        } else {
          stmt.bindDouble(148, value.getEjercicio_antes_intenso());
        }
        if (value.getEjercicio_antes_muyintenso() == null) {
          stmt.bindNull(149);
        } else {
          stmt.bindDouble(149, value.getEjercicio_antes_muyintenso());
        }
        if (value.getEjercicio_antes_usuario() == null) {
          stmt.bindNull(150);
        } else {
          stmt.bindDouble(150, value.getEjercicio_antes_usuario());
        }
        // The ejercicio_despues_ values use the same six-level order at 151 to 156, so each is six
        // places after its antes counterpart.
        if (value.getEjercicio_despues_leve() == null) {
          stmt.bindNull(151);
        } else {
          stmt.bindDouble(151, value.getEjercicio_despues_leve());
        }
        if (value.getEjercicio_despues_moderado() == null) {
          stmt.bindNull(152);
        } else {
          stmt.bindDouble(152, value.getEjercicio_despues_moderado());
        }
        if (value.getEjercicio_despues_normal() == null) {
          stmt.bindNull(153);
        } else {
          stmt.bindDouble(153, value.getEjercicio_despues_normal());
        }
        if (value.getEjercicio_despues_intenso() == null) {
          stmt.bindNull(154);
        } else {
          stmt.bindDouble(154, value.getEjercicio_despues_intenso());
        }
        if (value.getEjercicio_despues_muyintenso() == null) {
          stmt.bindNull(155);
        } else {
          stmt.bindDouble(155, value.getEjercicio_despues_muyintenso());
        }
        if (value.getEjercicio_despues_usuario() == null) {
          stmt.bindNull(156);
        } else {
          stmt.bindDouble(156, value.getEjercicio_despues_usuario());
        }
        // correcion_gl_alta and bolus_corrector_hipo are doubles at 157 and 158.
        if (value.getCorrecion_gl_alta() == null) {
          stmt.bindNull(157);
        } else {
          stmt.bindDouble(157, value.getCorrecion_gl_alta());
        }
        if (value.getBolus_corrector_hipo() == null) {
          stmt.bindNull(158);
        } else {
          stmt.bindDouble(158, value.getBolus_corrector_hipo());
        }
        // insulin_decimal at 159 is bound as an integer, even though it sits between doubles.
        if (value.getInsulin_decimal() == null) {
          stmt.bindNull(159);
        } else {
          stmt.bindLong(159, value.getInsulin_decimal());
        }
        // bolus_corrector_hipo_glucose is a double at 160.
        if (value.getBolus_corrector_hipo_glucose() == null) {
          stmt.bindNull(160);
        } else {
          stmt.bindDouble(160, value.getBolus_corrector_hipo_glucose());
        }
        // ejercicio_pasos at 161 is an integer. ejercicio_tiempo at 162 is a double.
        if (value.getEjercicio_pasos() == null) {
          stmt.bindNull(161);
        } else {
          stmt.bindLong(161, value.getEjercicio_pasos());
        }
        if (value.getEjercicio_tiempo() == null) {
          stmt.bindNull(162);
        } else {
          stmt.bindDouble(162, value.getEjercicio_tiempo());
        }
        // comunidad, restarinsulina, ratioserving, patologia and h_diagnostico are integers at 163
        // to 167.
        if (value.getComunidad() == null) {
          stmt.bindNull(163);
        } else {
          stmt.bindLong(163, value.getComunidad());
        }
        if (value.getRestarinsulina() == null) {
          stmt.bindNull(164);
        } else {
          stmt.bindLong(164, value.getRestarinsulina());
        }
        if (value.getRatioserving() == null) {
          stmt.bindNull(165);
        } else {
          stmt.bindLong(165, value.getRatioserving());
        }
        if (value.getPatologia() == null) {
          stmt.bindNull(166);
        } else {
          stmt.bindLong(166, value.getPatologia());
        }
        if (value.getH_diagnostico() == null) {
          stmt.bindNull(167);
        } else {
          stmt.bindLong(167, value.getH_diagnostico());
        }
        // h_padecimiento is text at 168, among the integer h_ columns.
        if (value.getH_padecimiento() == null) {
          stmt.bindNull(168);
        } else {
          stmt.bindString(168, value.getH_padecimiento());
        }
        // h_fuma, h_actividad and h_estres are integers at 169 to 171.
        if (value.getH_fuma() == null) {
          stmt.bindNull(169);
        } else {
          stmt.bindLong(169, value.getH_fuma());
        }
        if (value.getH_actividad() == null) {
          stmt.bindNull(170);
        } else {
          stmt.bindLong(170, value.getH_actividad());
        }
        if (value.getH_estres() == null) {
          stmt.bindNull(171);
        } else {
          stmt.bindLong(171, value.getH_estres());
        }
        // h_enfermedad and cip are text at 172 and 173.
        if (value.getH_enfermedad() == null) {
          stmt.bindNull(172);
        } else {
          stmt.bindString(172, value.getH_enfermedad());
        }
        if (value.getCip() == null) {
          stmt.bindNull(173);
        } else {
          stmt.bindString(173, value.getCip());
        }
        // third_parties is the only column that goes through a converter. The ThirdParties object
        // becomes a string, and if the converter returns null the column is bound as NULL.
        final String _tmp174 = __thirdPartiesConverter.appToString(value.getThird_parties());
        if (_tmp174 == null) {
          stmt.bindNull(174);
        } else {
          stmt.bindString(174, _tmp174);
        }
      }
    };
    // Built on EntityDeletionOrUpdateAdapter, whose handle() binds one Config, runs the UPDATE,
    // and reports how many rows changed.
    this.__updateAdapterOfConfig = new EntityDeletionOrUpdateAdapter<Config>(__db) {
      @Override
      protected String createQuery() {
        // The SET list holds all 174 columns in insert order, so every field is overwritten,
        // including with NULLs. The WHERE clause adds parameter 175. OR ABORT stops just this
        // statement if a constraint fails.
        return "UPDATE OR ABORT `config` SET `_id` = ?,`username` = ?,`peso` = ?,`altura` = ?,`debut` = ?,`dob` = ?,`sexo` = ?,`glucosa` = ?,`ch` = ?,`fecha` = ?,`hora` = ?,`kgs` = ?,`cms` = ?,`bomba` = ?,`gl_muybaja` = ?,`gl_baja` = ?,`gl_alta` = ?,`gl_muyalta` = ?,`gl_post` = ?,`gl_post_baja` = ?,`desayuno_ch` = ?,`almuerzo_ch` = ?,`comida_ch` = ?,`merienda_ch` = ?,`cena_ch` = ?,`recena_ch` = ?,`desayuno_obligatorio` = ?,`almuerzo_obligatorio` = ?,`comida_obligatorio` = ?,`merienda_obligatorio` = ?,`cena_obligatorio` = ?,`recena_obligatorio` = ?,`desayuno_hora` = ?,`almuerzo_hora` = ?,`comida_hora` = ?,`merienda_hora` = ?,`cena_hora` = ?,`recena_hora` = ?,`desayuno_rapida` = ?,`almuerzo_rapida` = ?,`comida_rapida` = ?,`merienda_rapida` = ?,`cena_rapida` = ?,`recena_rapida` = ?,`desayuno_lenta` = ?,`almuerzo_lenta` = ?,`comida_lenta` = ?,`merienda_lenta` = ?,`cena_lenta` = ?,`recena_lenta` = ?,`desayuno_mixta` = ?,`almuerzo_mixta` = ?,`comida_mixta` = ?,`merienda_mixta` = ?,`cena_mixta` = ?,`recena_mixta` = ?,`desayuno_rapida_time` = ?,`almuerzo_rapida_time` = ?,`comida_rapida_time` = ?,`merienda_rapida_time` = ?,`cena_rapida_time` = ?,`recena_rapida_time` = ?,`desayuno_lenta_time` = ?,`almuerzo_lenta_time` = ?,`comida_lenta_time` = ?,`merienda_lenta_time` = ?,`cena_lenta_time` = ?,`recena_lenta_time` = ?,`desayuno_mixta_time` = ?,`almuerzo_mixta_time` = ?,`comida_mixta_time` = ?,`merienda_mixta_time` = ?,`cena_mixta_time` = ?,`recena_mixta_time` = ?,`desayuno_rapida_tipo` = ?,`almuerzo_rapida_tipo` = ?,`comida_rapida_tipo` = ?,`merienda_rapida_tipo` = ?,`cena_rapida_tipo` = ?,`recena_rapida_tipo` = ?,`desayuno_lenta_tipo` = ?,`almuerzo_lenta_tipo` = ?,`comida_lenta_tipo` = ?,`merienda_lenta_tipo` = ?,`cena_lenta_tipo` = ?,`recena_lenta_tipo` = ?,`desayuno_mixta_tipo` = ?,`almuerzo_mixta_tipo` = ?,`comida_mixta_tipo` = ?,`merienda_mixta_tipo` = ?,`cena_mixta_tipo` = ?,`recena_mixta_tipo` = ?,`almuerzo_pastillas` = ?,`comida_pastillas` = ?,`merienda_pastillas` = ?,`desayuno_pastillas` = ?,`cena_pastillas` = ?,`recena_pastillas` = ?,`desayuno_pastillas_tipo` = ?,`almuerzo_pastillas_tipo` = ?,`comida_pastillas_tipo` = ?,`merienda_pastillas_tipo` = ?,`cena_pastillas_tipo` = ?,`recena_pastillas_tipo` = ?,`lenta_00` = ?,`lenta_01` = ?,`lenta_02` = ?,`lenta_03` = ?,`lenta_04` = ?,`lenta_05` = ?,`lenta_06` = ?,`lenta_07` = ?,`lenta_08` = ?,`lenta_09` = ?,`lenta_10` = ?,`lenta_11` = ?,`lenta_12` = ?,`lenta_13` = ?,`lenta_14` = ?,`lenta_15` = ?,`lenta_16` = ?,`lenta_17` = ?,`lenta_18` = ?,`lenta_19` = ?,`lenta_20` = ?,`lenta_21` = ?,`lenta_22` = ?,`lenta_23` = ?,`objetivo` = ?,`pais` = ?,`created` = ?,`updated` = ?,`sync_pending` = ?,`use_rapida` = ?,`use_lenta` = ?,`use_mixta` = ?,`use_pastilla` = ?,`calcular` = ?,`type` = ?,`bloodglucose` = ?,`use_acetone` = ?,`use_weight` = ?,`use_pressure` = ?,`alarma` = ?,`ejercicio_antes_leve` = ?,`ejercicio_antes_moderado` = ?,`ejercicio_antes_normal` = ?,`ejercicio_antes_intenso` = ?,`ejercicio_antes_muyintenso` = ?,`ejercicio_antes_usuario` = ?,`ejercicio_despues_leve` = ?,`ejercicio_despues_moderado` = ?,`ejercicio_despues_normal` = ?,`ejercicio_despues_intenso` = ?,`ejercicio_despues_muyintenso` = ?,`ejercicio_despues_usuario` = ?,`correcion_gl_alta` = ?,`bolus_corrector_hipo` = ?,`insulin_decimal` = ?,`bolus_corrector_hipo_glucose` = ?,`ejercicio_pasos` = ?,`ejercicio_tiempo` = ?,`comunidad` = ?,`restarinsulina` = ?,`ratioserving` = ?,`patologia` = ?,`h_diagnostico` = ?,`h_padecimiento` = ?,`h_fuma` = ?,`h_actividad` = ?,`h_estres` = ?,`h_enfermedad` = ?,`cip` = ?,`third_parties` = ? WHERE `_id` = ?";
      }

      // The binding mirrors the insert adapter slot for slot, because the SET list uses the same
      // column order. The only addition is the key at 175.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Config value) {
        // Slot 1 rewrites _id with the same value that slot 175 matches on, so the key of the
        // matched row stays as it was.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        // username is the SET text at slot 2. A null username clears the stored column.
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        // peso and altura update as doubles at slots 3 and 4.
        if (value.getPeso() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getPeso());
        }
        if (value.getAltura() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getAltura());
        }
        // Slots 5 to 14 update the integer profile fields. A null in any of them writes NULL
        // instead of leaving the old value.
        if (value.getDebut() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDebut());
        }
        if (value.getDob() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDob());
        }
        if (value.getSexo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSexo());
        }
        if (value.getGlucosa() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getGlucosa());
        }
        if (value.getCh() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCh());
        }
        if (value.getFecha() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getFecha());
        }
        if (value.getHora() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getHora());
        }
        if (value.getKgs() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getKgs());
        }
        if (value.getCms() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCms());
        }
        if (value.getBomba() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getBomba());
        }
        // The gl_ thresholds update as doubles at 15 to 20, in the same order as in the insert.
        if (value.getGl_muybaja() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getGl_muybaja());
        }
        if (value.getGl_baja() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getGl_baja());
        }
        if (value.getGl_alta() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getGl_alta());
        }
        if (value.getGl_muyalta() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getGl_muyalta());
        }
        if (value.getGl_post() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getGl_post());
        }
        if (value.getGl_post_baja() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getGl_post_baja());
        }
        // The meal carbohydrate values at 21 to 26 follow the desayuno-first meal order.
        if (value.getDesayuno_ch() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getDesayuno_ch());
        }
        if (value.getAlmuerzo_ch() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getAlmuerzo_ch());
        }
        if (value.getComida_ch() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getComida_ch());
        }
        if (value.getMerienda_ch() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getMerienda_ch());
        }
        if (value.getCena_ch() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getCena_ch());
        }
        if (value.getRecena_ch() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getRecena_ch());
        }
        // The _obligatorio integers update at 27 to 32.
        if (value.getDesayuno_obligatorio() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getDesayuno_obligatorio());
        }
        if (value.getAlmuerzo_obligatorio() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getAlmuerzo_obligatorio());
        }
        if (value.getComida_obligatorio() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getComida_obligatorio());
        }
        if (value.getMerienda_obligatorio() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getMerienda_obligatorio());
        }
        if (value.getCena_obligatorio() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getCena_obligatorio());
        }
        if (value.getRecena_obligatorio() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getRecena_obligatorio());
        }
        // The _hora strings update at 33 to 38.
        if (value.getDesayuno_hora() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDesayuno_hora());
        }
        if (value.getAlmuerzo_hora() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getAlmuerzo_hora());
        }
        if (value.getComida_hora() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getComida_hora());
        }
        if (value.getMerienda_hora() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMerienda_hora());
        }
        if (value.getCena_hora() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCena_hora());
        }
        if (value.getRecena_hora() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getRecena_hora());
        }
        // The _rapida doubles update at 39 to 44.
        if (value.getDesayuno_rapida() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindDouble(39, value.getDesayuno_rapida());
        }
        if (value.getAlmuerzo_rapida() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindDouble(40, value.getAlmuerzo_rapida());
        }
        if (value.getComida_rapida() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindDouble(41, value.getComida_rapida());
        }
        if (value.getMerienda_rapida() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindDouble(42, value.getMerienda_rapida());
        }
        if (value.getCena_rapida() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindDouble(43, value.getCena_rapida());
        }
        if (value.getRecena_rapida() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindDouble(44, value.getRecena_rapida());
        }
        // The _lenta doubles update at 45 to 50.
        if (value.getDesayuno_lenta() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindDouble(45, value.getDesayuno_lenta());
        }
        if (value.getAlmuerzo_lenta() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindDouble(46, value.getAlmuerzo_lenta());
        }
        if (value.getComida_lenta() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindDouble(47, value.getComida_lenta());
        }
        if (value.getMerienda_lenta() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindDouble(48, value.getMerienda_lenta());
        }
        if (value.getCena_lenta() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindDouble(49, value.getCena_lenta());
        }
        if (value.getRecena_lenta() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindDouble(50, value.getRecena_lenta());
        }
        // The _mixta doubles update at 51 to 56.
        if (value.getDesayuno_mixta() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindDouble(51, value.getDesayuno_mixta());
        }
        if (value.getAlmuerzo_mixta() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindDouble(52, value.getAlmuerzo_mixta());
        }
        if (value.getComida_mixta() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindDouble(53, value.getComida_mixta());
        }
        if (value.getMerienda_mixta() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindDouble(54, value.getMerienda_mixta());
        }
        if (value.getCena_mixta() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindDouble(55, value.getCena_mixta());
        }
        if (value.getRecena_mixta() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindDouble(56, value.getRecena_mixta());
        }
        // The _rapida_time doubles update at 57 to 62.
        if (value.getDesayuno_rapida_time() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindDouble(57, value.getDesayuno_rapida_time());
        }
        if (value.getAlmuerzo_rapida_time() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindDouble(58, value.getAlmuerzo_rapida_time());
        }
        if (value.getComida_rapida_time() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindDouble(59, value.getComida_rapida_time());
        }
        if (value.getMerienda_rapida_time() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindDouble(60, value.getMerienda_rapida_time());
        }
        if (value.getCena_rapida_time() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindDouble(61, value.getCena_rapida_time());
        }
        if (value.getRecena_rapida_time() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindDouble(62, value.getRecena_rapida_time());
        }
        // The _lenta_time doubles update at 63 to 68.
        if (value.getDesayuno_lenta_time() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindDouble(63, value.getDesayuno_lenta_time());
        }
        if (value.getAlmuerzo_lenta_time() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindDouble(64, value.getAlmuerzo_lenta_time());
        }
        if (value.getComida_lenta_time() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindDouble(65, value.getComida_lenta_time());
        }
        if (value.getMerienda_lenta_time() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindDouble(66, value.getMerienda_lenta_time());
        }
        if (value.getCena_lenta_time() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindDouble(67, value.getCena_lenta_time());
        }
        if (value.getRecena_lenta_time() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindDouble(68, value.getRecena_lenta_time());
        }
        // The _mixta_time doubles update at 69 to 74.
        if (value.getDesayuno_mixta_time() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindDouble(69, value.getDesayuno_mixta_time());
        }
        if (value.getAlmuerzo_mixta_time() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindDouble(70, value.getAlmuerzo_mixta_time());
        }
        if (value.getComida_mixta_time() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindDouble(71, value.getComida_mixta_time());
        }
        if (value.getMerienda_mixta_time() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindDouble(72, value.getMerienda_mixta_time());
        }
        if (value.getCena_mixta_time() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindDouble(73, value.getCena_mixta_time());
        }
        if (value.getRecena_mixta_time() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindDouble(74, value.getRecena_mixta_time());
        }
        // The _rapida_tipo integers update at 75 to 80.
        if (value.getDesayuno_rapida_tipo() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindLong(75, value.getDesayuno_rapida_tipo());
        }
        if (value.getAlmuerzo_rapida_tipo() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindLong(76, value.getAlmuerzo_rapida_tipo());
        }
        if (value.getComida_rapida_tipo() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindLong(77, value.getComida_rapida_tipo());
        }
        if (value.getMerienda_rapida_tipo() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindLong(78, value.getMerienda_rapida_tipo());
        }
        if (value.getCena_rapida_tipo() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindLong(79, value.getCena_rapida_tipo());
        }
        if (value.getRecena_rapida_tipo() == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindLong(80, value.getRecena_rapida_tipo());
        }
        // The _lenta_tipo integers update at 81 to 86.
        if (value.getDesayuno_lenta_tipo() == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindLong(81, value.getDesayuno_lenta_tipo());
        }
        if (value.getAlmuerzo_lenta_tipo() == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindLong(82, value.getAlmuerzo_lenta_tipo());
        }
        if (value.getComida_lenta_tipo() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindLong(83, value.getComida_lenta_tipo());
        }
        if (value.getMerienda_lenta_tipo() == null) {
          stmt.bindNull(84);
        } else {
          stmt.bindLong(84, value.getMerienda_lenta_tipo());
        }
        if (value.getCena_lenta_tipo() == null) {
          stmt.bindNull(85);
        } else {
          stmt.bindLong(85, value.getCena_lenta_tipo());
        }
        if (value.getRecena_lenta_tipo() == null) {
          stmt.bindNull(86);
        } else {
          stmt.bindLong(86, value.getRecena_lenta_tipo());
        }
        // The _mixta_tipo integers update at 87 to 92.
        if (value.getDesayuno_mixta_tipo() == null) {
          stmt.bindNull(87);
        } else {
          stmt.bindLong(87, value.getDesayuno_mixta_tipo());
        }
        if (value.getAlmuerzo_mixta_tipo() == null) {
          stmt.bindNull(88);
        } else {
          stmt.bindLong(88, value.getAlmuerzo_mixta_tipo());
        }
        if (value.getComida_mixta_tipo() == null) {
          stmt.bindNull(89);
        } else {
          stmt.bindLong(89, value.getComida_mixta_tipo());
        }
        if (value.getMerienda_mixta_tipo() == null) {
          stmt.bindNull(90);
        } else {
          stmt.bindLong(90, value.getMerienda_mixta_tipo());
        }
        if (value.getCena_mixta_tipo() == null) {
          stmt.bindNull(91);
        } else {
          stmt.bindLong(91, value.getCena_mixta_tipo());
        }
        if (value.getRecena_mixta_tipo() == null) {
          stmt.bindNull(92);
        } else {
          stmt.bindLong(92, value.getRecena_mixta_tipo());
        }
        // The _pastillas doubles keep the insert's order, with desayuno fourth at slot 96.
        if (value.getAlmuerzo_pastillas() == null) {
          stmt.bindNull(93);
        } else {
          stmt.bindDouble(93, value.getAlmuerzo_pastillas());
        }
        if (value.getComida_pastillas() == null) {
          stmt.bindNull(94);
        } else {
          stmt.bindDouble(94, value.getComida_pastillas());
        }
        if (value.getMerienda_pastillas() == null) {
          stmt.bindNull(95);
        } else {
          stmt.bindDouble(95, value.getMerienda_pastillas());
        }
        if (value.getDesayuno_pastillas() == null) {
          stmt.bindNull(96);
        } else {
          stmt.bindDouble(96, value.getDesayuno_pastillas());
        }
        if (value.getCena_pastillas() == null) {
          stmt.bindNull(97);
        } else {
          stmt.bindDouble(97, value.getCena_pastillas());
        }
        if (value.getRecena_pastillas() == null) {
          stmt.bindNull(98);
        } else {
          stmt.bindDouble(98, value.getRecena_pastillas());
        }
        // The _pastillas_tipo integers update at 99 to 104, desayuno first.
        if (value.getDesayuno_pastillas_tipo() == null) {
          stmt.bindNull(99);
        } else {
          stmt.bindLong(99, value.getDesayuno_pastillas_tipo());
        }
        if (value.getAlmuerzo_pastillas_tipo() == null) {
          stmt.bindNull(100);
        } else {
          stmt.bindLong(100, value.getAlmuerzo_pastillas_tipo());
        }
        if (value.getComida_pastillas_tipo() == null) {
          stmt.bindNull(101);
        } else {
          stmt.bindLong(101, value.getComida_pastillas_tipo());
        }
        if (value.getMerienda_pastillas_tipo() == null) {
          stmt.bindNull(102);
        } else {
          stmt.bindLong(102, value.getMerienda_pastillas_tipo());
        }
        if (value.getCena_pastillas_tipo() == null) {
          stmt.bindNull(103);
        } else {
          stmt.bindLong(103, value.getCena_pastillas_tipo());
        }
        if (value.getRecena_pastillas_tipo() == null) {
          stmt.bindNull(104);
        } else {
          stmt.bindLong(104, value.getRecena_pastillas_tipo());
        }
        // The hourly lenta_NN doubles update at 105 + NN. For example, lenta_12 is at 117.
        if (value.getLenta_00() == null) {
          stmt.bindNull(105);
        } else {
          stmt.bindDouble(105, value.getLenta_00());
        }
        if (value.getLenta_01() == null) {
          stmt.bindNull(106);
        } else {
          stmt.bindDouble(106, value.getLenta_01());
        }
        if (value.getLenta_02() == null) {
          stmt.bindNull(107);
        } else {
          stmt.bindDouble(107, value.getLenta_02());
        }
        if (value.getLenta_03() == null) {
          stmt.bindNull(108);
        } else {
          stmt.bindDouble(108, value.getLenta_03());
        }
        if (value.getLenta_04() == null) {
          stmt.bindNull(109);
        } else {
          stmt.bindDouble(109, value.getLenta_04());
        }
        if (value.getLenta_05() == null) {
          stmt.bindNull(110);
        } else {
          stmt.bindDouble(110, value.getLenta_05());
        }
        if (value.getLenta_06() == null) {
          stmt.bindNull(111);
        } else {
          stmt.bindDouble(111, value.getLenta_06());
        }
        if (value.getLenta_07() == null) {
          stmt.bindNull(112);
        } else {
          stmt.bindDouble(112, value.getLenta_07());
        }
        if (value.getLenta_08() == null) {
          stmt.bindNull(113);
        } else {
          stmt.bindDouble(113, value.getLenta_08());
        }
        if (value.getLenta_09() == null) {
          stmt.bindNull(114);
        } else {
          stmt.bindDouble(114, value.getLenta_09());
        }
        if (value.getLenta_10() == null) {
          stmt.bindNull(115);
        } else {
          stmt.bindDouble(115, value.getLenta_10());
        }
        if (value.getLenta_11() == null) {
          stmt.bindNull(116);
        } else {
          stmt.bindDouble(116, value.getLenta_11());
        }
        if (value.getLenta_12() == null) {
          stmt.bindNull(117);
        } else {
          stmt.bindDouble(117, value.getLenta_12());
        }
        if (value.getLenta_13() == null) {
          stmt.bindNull(118);
        } else {
          stmt.bindDouble(118, value.getLenta_13());
        }
        if (value.getLenta_14() == null) {
          stmt.bindNull(119);
        } else {
          stmt.bindDouble(119, value.getLenta_14());
        }
        if (value.getLenta_15() == null) {
          stmt.bindNull(120);
        } else {
          stmt.bindDouble(120, value.getLenta_15());
        }
        if (value.getLenta_16() == null) {
          stmt.bindNull(121);
        } else {
          stmt.bindDouble(121, value.getLenta_16());
        }
        if (value.getLenta_17() == null) {
          stmt.bindNull(122);
        } else {
          stmt.bindDouble(122, value.getLenta_17());
        }
        if (value.getLenta_18() == null) {
          stmt.bindNull(123);
        } else {
          stmt.bindDouble(123, value.getLenta_18());
        }
        if (value.getLenta_19() == null) {
          stmt.bindNull(124);
        } else {
          stmt.bindDouble(124, value.getLenta_19());
        }
        if (value.getLenta_20() == null) {
          stmt.bindNull(125);
        } else {
          stmt.bindDouble(125, value.getLenta_20());
        }
        if (value.getLenta_21() == null) {
          stmt.bindNull(126);
        } else {
          stmt.bindDouble(126, value.getLenta_21());
        }
        if (value.getLenta_22() == null) {
          stmt.bindNull(127);
        } else {
          stmt.bindDouble(127, value.getLenta_22());
        }
        // lenta_23 at slot 128 is the last of the run.
        if (value.getLenta_23() == null) {
          stmt.bindNull(128);
        } else {
          stmt.bindDouble(128, value.getLenta_23());
        }
        // objetivo at 129 and pais at 130.
        if (value.getObjetivo() == null) {
          stmt.bindNull(129);
        } else {
          stmt.bindDouble(129, value.getObjetivo());
        }
        if (value.getPais() == null) {
          stmt.bindNull(130);
        } else {
          stmt.bindString(130, value.getPais());
        }
        // created and updated at 131 and 132 are overwritten with whatever the passed Config
        // holds. A null created clears the stored value.
        if (value.getCreated() == null) {
          stmt.bindNull(131);
        } else {
          stmt.bindLong(131, value.getCreated());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(132);
        } else {
          stmt.bindLong(132, value.getUpdated());
        }
        // sync_pending updates as text at 133.
        if (value.getSync_pending() == null) {
          stmt.bindNull(133);
        } else {
          stmt.bindString(133, value.getSync_pending());
        }
        // The use_ flags, calcular, type, bloodglucose and alarma update as integers at 134 to
        // 144.
        if (value.getUse_rapida() == null) {
          stmt.bindNull(134);
        } else {
          stmt.bindLong(134, value.getUse_rapida());
        }
        if (value.getUse_lenta() == null) {
          stmt.bindNull(135);
        } else {
          stmt.bindLong(135, value.getUse_lenta());
        }
        if (value.getUse_mixta() == null) {
          stmt.bindNull(136);
        } else {
          stmt.bindLong(136, value.getUse_mixta());
        }
        if (value.getUse_pastilla() == null) {
          stmt.bindNull(137);
        } else {
          stmt.bindLong(137, value.getUse_pastilla());
        }
        if (value.getCalcular() == null) {
          stmt.bindNull(138);
        } else {
          stmt.bindLong(138, value.getCalcular());
        }
        if (value.getType() == null) {
          stmt.bindNull(139);
        } else {
          stmt.bindLong(139, value.getType());
        }
        if (value.getBloodglucose() == null) {
          stmt.bindNull(140);
        } else {
          stmt.bindLong(140, value.getBloodglucose());
        }
        if (value.getUse_acetone() == null) {
          stmt.bindNull(141);
        } else {
          stmt.bindLong(141, value.getUse_acetone());
        }
        if (value.getUse_weight() == null) {
          stmt.bindNull(142);
        } else {
          stmt.bindLong(142, value.getUse_weight());
        }
        if (value.getUse_pressure() == null) {
          stmt.bindNull(143);
        } else {
          stmt.bindLong(143, value.getUse_pressure());
        }
        if (value.getAlarma() == null) {
          stmt.bindNull(144);
        } else {
          stmt.bindLong(144, value.getAlarma());
        }
        // The exercise adjustments update as doubles, antes at 145 to 150 and despues at 151 to
        // 156.
        if (value.getEjercicio_antes_leve() == null) {
          stmt.bindNull(145);
        } else {
          stmt.bindDouble(145, value.getEjercicio_antes_leve());
        }
        if (value.getEjercicio_antes_moderado() == null) {
          stmt.bindNull(146);
        } else {
          stmt.bindDouble(146, value.getEjercicio_antes_moderado());
        }
        if (value.getEjercicio_antes_normal() == null) {
          stmt.bindNull(147);
        } else {
          stmt.bindDouble(147, value.getEjercicio_antes_normal());
        }
        if (value.getEjercicio_antes_intenso() == null) {
          stmt.bindNull(148);
        } else {
          stmt.bindDouble(148, value.getEjercicio_antes_intenso());
        }
        if (value.getEjercicio_antes_muyintenso() == null) {
          stmt.bindNull(149);
        } else {
          stmt.bindDouble(149, value.getEjercicio_antes_muyintenso());
        }
        if (value.getEjercicio_antes_usuario() == null) {
          stmt.bindNull(150);
        } else {
          stmt.bindDouble(150, value.getEjercicio_antes_usuario());
        }
        if (value.getEjercicio_despues_leve() == null) {
          stmt.bindNull(151);
        } else {
          stmt.bindDouble(151, value.getEjercicio_despues_leve());
        }
        if (value.getEjercicio_despues_moderado() == null) {
          stmt.bindNull(152);
        } else {
          stmt.bindDouble(152, value.getEjercicio_despues_moderado());
        }
        if (value.getEjercicio_despues_normal() == null) {
          stmt.bindNull(153);
        } else {
          stmt.bindDouble(153, value.getEjercicio_despues_normal());
        }
        if (value.getEjercicio_despues_intenso() == null) {
          stmt.bindNull(154);
        } else {
          stmt.bindDouble(154, value.getEjercicio_despues_intenso());
        }
        if (value.getEjercicio_despues_muyintenso() == null) {
          stmt.bindNull(155);
        } else {
          stmt.bindDouble(155, value.getEjercicio_despues_muyintenso());
        }
        if (value.getEjercicio_despues_usuario() == null) {
          stmt.bindNull(156);
        } else {
          stmt.bindDouble(156, value.getEjercicio_despues_usuario());
        }
        // The slots from 157 to 162 alternate types exactly as in the insert: doubles, then
        // insulin_decimal as an integer at 159.
        if (value.getCorrecion_gl_alta() == null) {
          stmt.bindNull(157);
        } else {
          stmt.bindDouble(157, value.getCorrecion_gl_alta());
        }
        if (value.getBolus_corrector_hipo() == null) {
          stmt.bindNull(158);
        } else {
          stmt.bindDouble(158, value.getBolus_corrector_hipo());
        }
        if (value.getInsulin_decimal() == null) {
          stmt.bindNull(159);
        } else {
          stmt.bindLong(159, value.getInsulin_decimal());
        }
        if (value.getBolus_corrector_hipo_glucose() == null) {
          stmt.bindNull(160);
        } else {
          stmt.bindDouble(160, value.getBolus_corrector_hipo_glucose());
        }
        if (value.getEjercicio_pasos() == null) {
          stmt.bindNull(161);
        } else {
          stmt.bindLong(161, value.getEjercicio_pasos());
        }
        if (value.getEjercicio_tiempo() == null) {
          stmt.bindNull(162);
        } else {
          stmt.bindDouble(162, value.getEjercicio_tiempo());
        }
        // The integer fields from comunidad to h_diagnostico update at 163 to 167.
        if (value.getComunidad() == null) {
          stmt.bindNull(163);
        } else {
          stmt.bindLong(163, value.getComunidad());
        }
        if (value.getRestarinsulina() == null) {
          stmt.bindNull(164);
        } else {
          stmt.bindLong(164, value.getRestarinsulina());
        }
        if (value.getRatioserving() == null) {
          stmt.bindNull(165);
        } else {
          stmt.bindLong(165, value.getRatioserving());
        }
        if (value.getPatologia() == null) {
          stmt.bindNull(166);
        } else {
          stmt.bindLong(166, value.getPatologia());
        }
        if (value.getH_diagnostico() == null) {
          stmt.bindNull(167);
        } else {
          stmt.bindLong(167, value.getH_diagnostico());
        }
        // The h_ block mixes text (168, 172), integers (169 to 171) and cip as text at 173.
        if (value.getH_padecimiento() == null) {
          stmt.bindNull(168);
        } else {
          stmt.bindString(168, value.getH_padecimiento());
        }
        if (value.getH_fuma() == null) {
          stmt.bindNull(169);
        } else {
          stmt.bindLong(169, value.getH_fuma());
        }
        if (value.getH_actividad() == null) {
          stmt.bindNull(170);
        } else {
          stmt.bindLong(170, value.getH_actividad());
        }
        if (value.getH_estres() == null) {
          stmt.bindNull(171);
        } else {
          stmt.bindLong(171, value.getH_estres());
        }
        if (value.getH_enfermedad() == null) {
          stmt.bindNull(172);
        } else {
          stmt.bindString(172, value.getH_enfermedad());
        }
        if (value.getCip() == null) {
          stmt.bindNull(173);
        } else {
          stmt.bindString(173, value.getCip());
        }
        // third_parties is converted to a string again, so the stored value always reflects the
        // object's current contents.
        final String _tmp174 = __thirdPartiesConverter.appToString(value.getThird_parties());
        if (_tmp174 == null) {
          stmt.bindNull(174);
        } else {
          stmt.bindString(174, _tmp174);
        }
        // Slot 175 is the WHERE key. With a null _id, `_id` = NULL is never true in SQL, so no row
        // is updated and handle reports 0.
        if (value.get_id() == null) {
          stmt.bindNull(175);
        } else {
          stmt.bindString(175, value.get_id());
        }
      }
    };
    // One reusable statement deletes every row. It does not reset anything beyond what DELETE
    // does.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM config";
        return _query;
      }
    };
  }

  // Writes one Config with INSERT OR REPLACE, so it either creates the row or fully replaces the
  // row with the same _id.
  @Override
  public void insert(final Config config) {
    // Fails fast if this blocking method is called from inside a suspending transaction on the
    // same thread.
    __db.assertNotSuspendingTransaction();
    // Wrapping the single insert in a transaction lets a failure roll back cleanly. It also lets
    // Room's invalidation tracker notify observers once the transaction commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConfig.insert(config);
      // This line is reached only if the insert did not throw, which makes the commit conditional
      // on success.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction always ends: it commits if marked successful and rolls
      // back otherwise.
      __db.endTransaction();
    }
  }

  // Blocking read of the first config row on the calling thread. It returns null when the table is
  // empty.
  @Override
  public Config getConfiguration() {
    // LIMIT 1 has no ORDER BY, so if more than one row exists, SQLite decides which row comes
    // back.
    final String _sql = "SELECT * FROM config LIMIT 1";
    // Takes a pooled query object with zero bind arguments. It must be released, which the finally
    // below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the calling thread, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Config _result;
      // moveToFirst is false for an empty result, which becomes the null return.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelConfig(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released. Both happen even if the
      // converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking update of the row whose _id matches config's _id. If no row matches, nothing is
  // written and no error is raised.
  @Override
  public void upDate(final Config config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the changed-row count, which this method discards. The caller cannot tell
      // whether a row was matched.
      __updateAdapterOfConfig.handle(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of upDate that runs the same update off the caller's thread and completes with
  // Unit.
  @Override
  public Object upDatesuspend(final Config config, final Continuation<? super Unit> continuation) {
    // The true argument makes CoroutinesRoom run the callable on Room's transaction executor, so
    // the explicit transaction below does not block the caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The begin, mark-successful, end pattern matches upDate, so a thrown exception rolls the
        // update back.
        __db.beginTransaction();
        try {
          __updateAdapterOfConfig.handle(config);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the result the suspending caller receives once the update commits.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Observable first config row. The value becomes null while the table is empty and updates after
  // each commit that touches config.
  @Override
  public LiveData<Config> getConfig() {
    final String _sql = "SELECT * FROM config LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only the config table and reruns the callable when that table is
    // invalidated. The false argument means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"config"}, false, new Callable<Config>() {
      @Override
      public Config call() throws Exception {
        // A fresh cursor is opened on every run, and the pooled query is reused across runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Config _result;
          // The same converter as the blocking and suspending readers is used, so all three
          // produce identical Config objects for the same row.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelConfig(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is released only when the callable is garbage-collected, because the
      // LiveData may rerun it for as long as it exists.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lightweight observable that reads only ch, ratioserving and pais from the first config row.
  @Override
  public LiveData<ConfigMinimal> getConfigMinimal() {
    // The column order in this SELECT fixes the cursor positions used below. ch is 0, ratioserving
    // is 1, pais is 2.
    final String _sql = "SELECT ch, ratioserving, pais FROM config LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"config"}, false, new Callable<ConfigMinimal>() {
      @Override
      public ConfigMinimal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed indices replace name lookups here because the SELECT list is explicit. If those
          // three columns are reordered, these constants must change with them.
          final int _cursorIndexOfCh = 0;
          final int _cursorIndexOfRatioserving = 1;
          final int _cursorIndexOfPais = 2;
          final ConfigMinimal _result;
          if (_cursor.moveToFirst()) {
            _result = new ConfigMinimal();
            final Integer _tmpCh;
            // The isNull check keeps a NULL ch as null instead of the 0 that getInt would return.
            if (_cursor.isNull(_cursorIndexOfCh)) {
              _tmpCh = null;
            } else {
              _tmpCh = _cursor.getInt(_cursorIndexOfCh);
            }
            _result.setCh(_tmpCh);
            final Integer _tmpRatioserving;
            // ratioserving gets the same null handling, so an unset ratio stays distinct from 0.
            if (_cursor.isNull(_cursorIndexOfRatioserving)) {
              _tmpRatioserving = null;
            } else {
              _tmpRatioserving = _cursor.getInt(_cursorIndexOfRatioserving);
            }
            _result.setRatioserving(_tmpRatioserving);
            final String _tmpPais;
            // pais is read as text. NULL becomes null and an empty string stays empty.
            if (_cursor.isNull(_cursorIndexOfPais)) {
              _tmpPais = null;
            } else {
              _tmpPais = _cursor.getString(_cursorIndexOfPais);
            }
            _result.setPais(_tmpPais);
          } else {
            // An empty table yields null, not a ConfigMinimal with all fields unset.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the callable is collected, for the same reason as getConfig's query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspending read of the first config row. It resumes with null when the table is empty.
  @Override
  public Object getconfiguration(final Continuation<? super Config> continuation) {
    final String _sql = "SELECT * FROM config LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal ties the running query to the coroutine, so cancelling the caller can interrupt
    // the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means no transaction; the single SELECT runs on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Config>() {
      @Override
      public Config call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Config _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelConfig(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This callable runs only once, so the query object is released right after that run,
          // unlike the LiveData readers.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Deletes every row of config in one transaction. Readers then see null, and LiveData observers
  // are notified after the commit.
  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared DELETE statement. It must be returned through release, which the outer
    // finally guarantees.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    try {
      // The transaction sits inside the acquire/release pair, so an error here still returns the
      // statement.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs whether or not the DELETE succeeded, so the shared statement is never lost from its
      // pool.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  // Returns an empty list even though ThirdPartiesConverter is used, because this class creates
  // that converter itself in a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current cursor row to a new Config. Every column lookup is by name and tolerates
  // absence, so the method works for any SELECT over config, not only SELECT *.
  private Config __entityCursorConverter_comLorlemexAndroidDatabaseModelConfig(Cursor cursor) {
    final Config _entity;
    // getColumnIndex returns -1 when the cursor lacks a column, and each block below skips such a
    // column.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "_id");
    final int _cursorIndexOfUsername = CursorUtil.getColumnIndex(cursor, "username");
    // Lookups are done once per row before any reads. For SELECT * every index is a real position
    // from 0 to 173.
    final int _cursorIndexOfPeso = CursorUtil.getColumnIndex(cursor, "peso");
    final int _cursorIndexOfAltura = CursorUtil.getColumnIndex(cursor, "altura");
    final int _cursorIndexOfDebut = CursorUtil.getColumnIndex(cursor, "debut");
    final int _cursorIndexOfDob = CursorUtil.getColumnIndex(cursor, "dob");
    final int _cursorIndexOfSexo = CursorUtil.getColumnIndex(cursor, "sexo");
    final int _cursorIndexOfGlucosa = CursorUtil.getColumnIndex(cursor, "glucosa");
    final int _cursorIndexOfCh = CursorUtil.getColumnIndex(cursor, "ch");
    final int _cursorIndexOfFecha = CursorUtil.getColumnIndex(cursor, "fecha");
    final int _cursorIndexOfHora = CursorUtil.getColumnIndex(cursor, "hora");
    final int _cursorIndexOfKgs = CursorUtil.getColumnIndex(cursor, "kgs");
    final int _cursorIndexOfCms = CursorUtil.getColumnIndex(cursor, "cms");
    final int _cursorIndexOfBomba = CursorUtil.getColumnIndex(cursor, "bomba");
    // The gl_ threshold indices are looked up in table order.
    final int _cursorIndexOfGlMuybaja = CursorUtil.getColumnIndex(cursor, "gl_muybaja");
    final int _cursorIndexOfGlBaja = CursorUtil.getColumnIndex(cursor, "gl_baja");
    final int _cursorIndexOfGlAlta = CursorUtil.getColumnIndex(cursor, "gl_alta");
    final int _cursorIndexOfGlMuyalta = CursorUtil.getColumnIndex(cursor, "gl_muyalta");
    final int _cursorIndexOfGlPost = CursorUtil.getColumnIndex(cursor, "gl_post");
    final int _cursorIndexOfGlPostBaja = CursorUtil.getColumnIndex(cursor, "gl_post_baja");
    // The per-meal indices follow the desayuno-first order used in the bind code.
    final int _cursorIndexOfDesayunoCh = CursorUtil.getColumnIndex(cursor, "desayuno_ch");
    final int _cursorIndexOfAlmuerzoCh = CursorUtil.getColumnIndex(cursor, "almuerzo_ch");
    final int _cursorIndexOfComidaCh = CursorUtil.getColumnIndex(cursor, "comida_ch");
    final int _cursorIndexOfMeriendaCh = CursorUtil.getColumnIndex(cursor, "merienda_ch");
    final int _cursorIndexOfCenaCh = CursorUtil.getColumnIndex(cursor, "cena_ch");
    final int _cursorIndexOfRecenaCh = CursorUtil.getColumnIndex(cursor, "recena_ch");
    final int _cursorIndexOfDesayunoObligatorio = CursorUtil.getColumnIndex(cursor, "desayuno_obligatorio");
    final int _cursorIndexOfAlmuerzoObligatorio = CursorUtil.getColumnIndex(cursor, "almuerzo_obligatorio");
    final int _cursorIndexOfComidaObligatorio = CursorUtil.getColumnIndex(cursor, "comida_obligatorio");
    final int _cursorIndexOfMeriendaObligatorio = CursorUtil.getColumnIndex(cursor, "merienda_obligatorio");
    final int _cursorIndexOfCenaObligatorio = CursorUtil.getColumnIndex(cursor, "cena_obligatorio");
    final int _cursorIndexOfRecenaObligatorio = CursorUtil.getColumnIndex(cursor, "recena_obligatorio");
    final int _cursorIndexOfDesayunoHora = CursorUtil.getColumnIndex(cursor, "desayuno_hora");
    final int _cursorIndexOfAlmuerzoHora = CursorUtil.getColumnIndex(cursor, "almuerzo_hora");
    final int _cursorIndexOfComidaHora = CursorUtil.getColumnIndex(cursor, "comida_hora");
    final int _cursorIndexOfMeriendaHora = CursorUtil.getColumnIndex(cursor, "merienda_hora");
    final int _cursorIndexOfCenaHora = CursorUtil.getColumnIndex(cursor, "cena_hora");
    final int _cursorIndexOfRecenaHora = CursorUtil.getColumnIndex(cursor, "recena_hora");
    // Each dose family (rapida, lenta, mixta) gets six indices, then six _time and six _tipo
    // indices.
    final int _cursorIndexOfDesayunoRapida = CursorUtil.getColumnIndex(cursor, "desayuno_rapida");
    final int _cursorIndexOfAlmuerzoRapida = CursorUtil.getColumnIndex(cursor, "almuerzo_rapida");
    final int _cursorIndexOfComidaRapida = CursorUtil.getColumnIndex(cursor, "comida_rapida");
    final int _cursorIndexOfMeriendaRapida = CursorUtil.getColumnIndex(cursor, "merienda_rapida");
    final int _cursorIndexOfCenaRapida = CursorUtil.getColumnIndex(cursor, "cena_rapida");
    final int _cursorIndexOfRecenaRapida = CursorUtil.getColumnIndex(cursor, "recena_rapida");
    final int _cursorIndexOfDesayunoLenta = CursorUtil.getColumnIndex(cursor, "desayuno_lenta");
    final int _cursorIndexOfAlmuerzoLenta = CursorUtil.getColumnIndex(cursor, "almuerzo_lenta");
    final int _cursorIndexOfComidaLenta = CursorUtil.getColumnIndex(cursor, "comida_lenta");
    final int _cursorIndexOfMeriendaLenta = CursorUtil.getColumnIndex(cursor, "merienda_lenta");
    final int _cursorIndexOfCenaLenta = CursorUtil.getColumnIndex(cursor, "cena_lenta");
    final int _cursorIndexOfRecenaLenta = CursorUtil.getColumnIndex(cursor, "recena_lenta");
    final int _cursorIndexOfDesayunoMixta = CursorUtil.getColumnIndex(cursor, "desayuno_mixta");
    final int _cursorIndexOfAlmuerzoMixta = CursorUtil.getColumnIndex(cursor, "almuerzo_mixta");
    final int _cursorIndexOfComidaMixta = CursorUtil.getColumnIndex(cursor, "comida_mixta");
    final int _cursorIndexOfMeriendaMixta = CursorUtil.getColumnIndex(cursor, "merienda_mixta");
    final int _cursorIndexOfCenaMixta = CursorUtil.getColumnIndex(cursor, "cena_mixta");
    final int _cursorIndexOfRecenaMixta = CursorUtil.getColumnIndex(cursor, "recena_mixta");
    final int _cursorIndexOfDesayunoRapidaTime = CursorUtil.getColumnIndex(cursor, "desayuno_rapida_time");
    final int _cursorIndexOfAlmuerzoRapidaTime = CursorUtil.getColumnIndex(cursor, "almuerzo_rapida_time");
    final int _cursorIndexOfComidaRapidaTime = CursorUtil.getColumnIndex(cursor, "comida_rapida_time");
    final int _cursorIndexOfMeriendaRapidaTime = CursorUtil.getColumnIndex(cursor, "merienda_rapida_time");
    final int _cursorIndexOfCenaRapidaTime = CursorUtil.getColumnIndex(cursor, "cena_rapida_time");
    final int _cursorIndexOfRecenaRapidaTime = CursorUtil.getColumnIndex(cursor, "recena_rapida_time");
    final int _cursorIndexOfDesayunoLentaTime = CursorUtil.getColumnIndex(cursor, "desayuno_lenta_time");
    final int _cursorIndexOfAlmuerzoLentaTime = CursorUtil.getColumnIndex(cursor, "almuerzo_lenta_time");
    final int _cursorIndexOfComidaLentaTime = CursorUtil.getColumnIndex(cursor, "comida_lenta_time");
    final int _cursorIndexOfMeriendaLentaTime = CursorUtil.getColumnIndex(cursor, "merienda_lenta_time");
    final int _cursorIndexOfCenaLentaTime = CursorUtil.getColumnIndex(cursor, "cena_lenta_time");
    final int _cursorIndexOfRecenaLentaTime = CursorUtil.getColumnIndex(cursor, "recena_lenta_time");
    final int _cursorIndexOfDesayunoMixtaTime = CursorUtil.getColumnIndex(cursor, "desayuno_mixta_time");
    final int _cursorIndexOfAlmuerzoMixtaTime = CursorUtil.getColumnIndex(cursor, "almuerzo_mixta_time");
    final int _cursorIndexOfComidaMixtaTime = CursorUtil.getColumnIndex(cursor, "comida_mixta_time");
    final int _cursorIndexOfMeriendaMixtaTime = CursorUtil.getColumnIndex(cursor, "merienda_mixta_time");
    final int _cursorIndexOfCenaMixtaTime = CursorUtil.getColumnIndex(cursor, "cena_mixta_time");
    final int _cursorIndexOfRecenaMixtaTime = CursorUtil.getColumnIndex(cursor, "recena_mixta_time");
    final int _cursorIndexOfDesayunoRapidaTipo = CursorUtil.getColumnIndex(cursor, "desayuno_rapida_tipo");
    final int _cursorIndexOfAlmuerzoRapidaTipo = CursorUtil.getColumnIndex(cursor, "almuerzo_rapida_tipo");
    final int _cursorIndexOfComidaRapidaTipo = CursorUtil.getColumnIndex(cursor, "comida_rapida_tipo");
    final int _cursorIndexOfMeriendaRapidaTipo = CursorUtil.getColumnIndex(cursor, "merienda_rapida_tipo");
    final int _cursorIndexOfCenaRapidaTipo = CursorUtil.getColumnIndex(cursor, "cena_rapida_tipo");
    final int _cursorIndexOfRecenaRapidaTipo = CursorUtil.getColumnIndex(cursor, "recena_rapida_tipo");
    final int _cursorIndexOfDesayunoLentaTipo = CursorUtil.getColumnIndex(cursor, "desayuno_lenta_tipo");
    final int _cursorIndexOfAlmuerzoLentaTipo = CursorUtil.getColumnIndex(cursor, "almuerzo_lenta_tipo");
    final int _cursorIndexOfComidaLentaTipo = CursorUtil.getColumnIndex(cursor, "comida_lenta_tipo");
    final int _cursorIndexOfMeriendaLentaTipo = CursorUtil.getColumnIndex(cursor, "merienda_lenta_tipo");
    final int _cursorIndexOfCenaLentaTipo = CursorUtil.getColumnIndex(cursor, "cena_lenta_tipo");
    final int _cursorIndexOfRecenaLentaTipo = CursorUtil.getColumnIndex(cursor, "recena_lenta_tipo");
    final int _cursorIndexOfDesayunoMixtaTipo = CursorUtil.getColumnIndex(cursor, "desayuno_mixta_tipo");
    final int _cursorIndexOfAlmuerzoMixtaTipo = CursorUtil.getColumnIndex(cursor, "almuerzo_mixta_tipo");
    final int _cursorIndexOfComidaMixtaTipo = CursorUtil.getColumnIndex(cursor, "comida_mixta_tipo");
    final int _cursorIndexOfMeriendaMixtaTipo = CursorUtil.getColumnIndex(cursor, "merienda_mixta_tipo");
    final int _cursorIndexOfCenaMixtaTipo = CursorUtil.getColumnIndex(cursor, "cena_mixta_tipo");
    final int _cursorIndexOfRecenaMixtaTipo = CursorUtil.getColumnIndex(cursor, "recena_mixta_tipo");
    // The pastillas indices keep the SQL column order, with desayuno_pastillas looked up fourth.
    final int _cursorIndexOfAlmuerzoPastillas = CursorUtil.getColumnIndex(cursor, "almuerzo_pastillas");
    final int _cursorIndexOfComidaPastillas = CursorUtil.getColumnIndex(cursor, "comida_pastillas");
    final int _cursorIndexOfMeriendaPastillas = CursorUtil.getColumnIndex(cursor, "merienda_pastillas");
    final int _cursorIndexOfDesayunoPastillas = CursorUtil.getColumnIndex(cursor, "desayuno_pastillas");
    final int _cursorIndexOfCenaPastillas = CursorUtil.getColumnIndex(cursor, "cena_pastillas");
    final int _cursorIndexOfRecenaPastillas = CursorUtil.getColumnIndex(cursor, "recena_pastillas");
    final int _cursorIndexOfDesayunoPastillasTipo = CursorUtil.getColumnIndex(cursor, "desayuno_pastillas_tipo");
    final int _cursorIndexOfAlmuerzoPastillasTipo = CursorUtil.getColumnIndex(cursor, "almuerzo_pastillas_tipo");
    final int _cursorIndexOfComidaPastillasTipo = CursorUtil.getColumnIndex(cursor, "comida_pastillas_tipo");
    final int _cursorIndexOfMeriendaPastillasTipo = CursorUtil.getColumnIndex(cursor, "merienda_pastillas_tipo");
    final int _cursorIndexOfCenaPastillasTipo = CursorUtil.getColumnIndex(cursor, "cena_pastillas_tipo");
    final int _cursorIndexOfRecenaPastillasTipo = CursorUtil.getColumnIndex(cursor, "recena_pastillas_tipo");
    // The 24 lenta_NN indices come next. Under SELECT * they are positions 104 to 127, one less
    // than their bind parameter because cursor indices start at 0.
    final int _cursorIndexOfLenta00 = CursorUtil.getColumnIndex(cursor, "lenta_00");
    final int _cursorIndexOfLenta01 = CursorUtil.getColumnIndex(cursor, "lenta_01");
    final int _cursorIndexOfLenta02 = CursorUtil.getColumnIndex(cursor, "lenta_02");
    final int _cursorIndexOfLenta03 = CursorUtil.getColumnIndex(cursor, "lenta_03");
    final int _cursorIndexOfLenta04 = CursorUtil.getColumnIndex(cursor, "lenta_04");
    final int _cursorIndexOfLenta05 = CursorUtil.getColumnIndex(cursor, "lenta_05");
    final int _cursorIndexOfLenta06 = CursorUtil.getColumnIndex(cursor, "lenta_06");
    final int _cursorIndexOfLenta07 = CursorUtil.getColumnIndex(cursor, "lenta_07");
    final int _cursorIndexOfLenta08 = CursorUtil.getColumnIndex(cursor, "lenta_08");
    final int _cursorIndexOfLenta09 = CursorUtil.getColumnIndex(cursor, "lenta_09");
    final int _cursorIndexOfLenta10 = CursorUtil.getColumnIndex(cursor, "lenta_10");
    final int _cursorIndexOfLenta11 = CursorUtil.getColumnIndex(cursor, "lenta_11");
    final int _cursorIndexOfLenta12 = CursorUtil.getColumnIndex(cursor, "lenta_12");
    final int _cursorIndexOfLenta13 = CursorUtil.getColumnIndex(cursor, "lenta_13");
    final int _cursorIndexOfLenta14 = CursorUtil.getColumnIndex(cursor, "lenta_14");
    final int _cursorIndexOfLenta15 = CursorUtil.getColumnIndex(cursor, "lenta_15");
    final int _cursorIndexOfLenta16 = CursorUtil.getColumnIndex(cursor, "lenta_16");
    final int _cursorIndexOfLenta17 = CursorUtil.getColumnIndex(cursor, "lenta_17");
    final int _cursorIndexOfLenta18 = CursorUtil.getColumnIndex(cursor, "lenta_18");
    final int _cursorIndexOfLenta19 = CursorUtil.getColumnIndex(cursor, "lenta_19");
    final int _cursorIndexOfLenta20 = CursorUtil.getColumnIndex(cursor, "lenta_20");
    final int _cursorIndexOfLenta21 = CursorUtil.getColumnIndex(cursor, "lenta_21");
    final int _cursorIndexOfLenta22 = CursorUtil.getColumnIndex(cursor, "lenta_22");
    final int _cursorIndexOfLenta23 = CursorUtil.getColumnIndex(cursor, "lenta_23");
    // For SELECT *, objetivo would be at cursor index 128, matching bind parameter 129.
    final int _cursorIndexOfObjetivo = CursorUtil.getColumnIndex(cursor, "objetivo");
    final int _cursorIndexOfPais = CursorUtil.getColumnIndex(cursor, "pais");
    final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(cursor, "created");
    final int _cursorIndexOfUpdated = CursorUtil.getColumnIndex(cursor, "updated");
    // sync_pending is looked up here and read back as text, matching how it is bound.
    final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndex(cursor, "sync_pending");
    final int _cursorIndexOfUseRapida = CursorUtil.getColumnIndex(cursor, "use_rapida");
    final int _cursorIndexOfUseLenta = CursorUtil.getColumnIndex(cursor, "use_lenta");
    final int _cursorIndexOfUseMixta = CursorUtil.getColumnIndex(cursor, "use_mixta");
    final int _cursorIndexOfUsePastilla = CursorUtil.getColumnIndex(cursor, "use_pastilla");
    final int _cursorIndexOfCalcular = CursorUtil.getColumnIndex(cursor, "calcular");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfBloodglucose = CursorUtil.getColumnIndex(cursor, "bloodglucose");
    final int _cursorIndexOfUseAcetone = CursorUtil.getColumnIndex(cursor, "use_acetone");
    final int _cursorIndexOfUseWeight = CursorUtil.getColumnIndex(cursor, "use_weight");
    final int _cursorIndexOfUsePressure = CursorUtil.getColumnIndex(cursor, "use_pressure");
    final int _cursorIndexOfAlarma = CursorUtil.getColumnIndex(cursor, "alarma");
    // The exercise indices are looked up in antes-then-despues order, six levels each.
    final int _cursorIndexOfEjercicioAntesLeve = CursorUtil.getColumnIndex(cursor, "ejercicio_antes_leve");
    final int _cursorIndexOfEjercicioAntesModerado = CursorUtil.getColumnIndex(cursor, "ejercicio_antes_moderado");
    final int _cursorIndexOfEjercicioAntesNormal = CursorUtil.getColumnIndex(cursor, "ejercicio_antes_normal");
    final int _cursorIndexOfEjercicioAntesIntenso = CursorUtil.getColumnIndex(cursor, "ejercicio_antes_intenso");
    final int _cursorIndexOfEjercicioAntesMuyintenso = CursorUtil.getColumnIndex(cursor, "ejercicio_antes_muyintenso");
    final int _cursorIndexOfEjercicioAntesUsuario = CursorUtil.getColumnIndex(cursor, "ejercicio_antes_usuario");
    final int _cursorIndexOfEjercicioDespuesLeve = CursorUtil.getColumnIndex(cursor, "ejercicio_despues_leve");
    final int _cursorIndexOfEjercicioDespuesModerado = CursorUtil.getColumnIndex(cursor, "ejercicio_despues_moderado");
    final int _cursorIndexOfEjercicioDespuesNormal = CursorUtil.getColumnIndex(cursor, "ejercicio_despues_normal");
    final int _cursorIndexOfEjercicioDespuesIntenso = CursorUtil.getColumnIndex(cursor, "ejercicio_despues_intenso");
    final int _cursorIndexOfEjercicioDespuesMuyintenso = CursorUtil.getColumnIndex(cursor, "ejercicio_despues_muyintenso");
    final int _cursorIndexOfEjercicioDespuesUsuario = CursorUtil.getColumnIndex(cursor, "ejercicio_despues_usuario");
    final int _cursorIndexOfCorrecionGlAlta = CursorUtil.getColumnIndex(cursor, "correcion_gl_alta");
    final int _cursorIndexOfBolusCorrectorHipo = CursorUtil.getColumnIndex(cursor, "bolus_corrector_hipo");
    final int _cursorIndexOfInsulinDecimal = CursorUtil.getColumnIndex(cursor, "insulin_decimal");
    final int _cursorIndexOfBolusCorrectorHipoGlucose = CursorUtil.getColumnIndex(cursor, "bolus_corrector_hipo_glucose");
    final int _cursorIndexOfEjercicioPasos = CursorUtil.getColumnIndex(cursor, "ejercicio_pasos");
    final int _cursorIndexOfEjercicioTiempo = CursorUtil.getColumnIndex(cursor, "ejercicio_tiempo");
    final int _cursorIndexOfComunidad = CursorUtil.getColumnIndex(cursor, "comunidad");
    final int _cursorIndexOfRestarinsulina = CursorUtil.getColumnIndex(cursor, "restarinsulina");
    final int _cursorIndexOfRatioserving = CursorUtil.getColumnIndex(cursor, "ratioserving");
    final int _cursorIndexOfPatologia = CursorUtil.getColumnIndex(cursor, "patologia");
    // The h_ indices mix text and integer columns. The reads below choose getString or getInt for
    // each.
    final int _cursorIndexOfHDiagnostico = CursorUtil.getColumnIndex(cursor, "h_diagnostico");
    final int _cursorIndexOfHPadecimiento = CursorUtil.getColumnIndex(cursor, "h_padecimiento");
    final int _cursorIndexOfHFuma = CursorUtil.getColumnIndex(cursor, "h_fuma");
    final int _cursorIndexOfHActividad = CursorUtil.getColumnIndex(cursor, "h_actividad");
    final int _cursorIndexOfHEstres = CursorUtil.getColumnIndex(cursor, "h_estres");
    final int _cursorIndexOfHEnfermedad = CursorUtil.getColumnIndex(cursor, "h_enfermedad");
    final int _cursorIndexOfCip = CursorUtil.getColumnIndex(cursor, "cip");
    // third_parties is the last column. For SELECT * it would be at cursor index 173.
    final int _cursorIndexOfThirdParties = CursorUtil.getColumnIndex(cursor, "third_parties");
    // A fresh Config is created for each row. Any column skipped because of a -1 index keeps the
    // default the constructor set.
    _entity = new Config();
    // Each read block has three outcomes: the column is absent (setter not called), the column is
    // NULL (null set), or the column has a value (typed value set).
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
      _entity.set_id(_tmpId);
    }
    if (_cursorIndexOfUsername != -1) {
      final String _tmpUsername;
      if (cursor.isNull(_cursorIndexOfUsername)) {
        _tmpUsername = null;
      } else {
        _tmpUsername = cursor.getString(_cursorIndexOfUsername);
      }
      _entity.setUsername(_tmpUsername);
    }
    // peso is read with getFloat, so the Float field gets float precision back from the stored
    // double.
    if (_cursorIndexOfPeso != -1) {
      final Float _tmpPeso;
      if (cursor.isNull(_cursorIndexOfPeso)) {
        _tmpPeso = null;
      } else {
        _tmpPeso = cursor.getFloat(_cursorIndexOfPeso);
      }
      _entity.setPeso(_tmpPeso);
    }
    if (_cursorIndexOfAltura != -1) {
      final Float _tmpAltura;
      if (cursor.isNull(_cursorIndexOfAltura)) {
        _tmpAltura = null;
      } else {
        _tmpAltura = cursor.getFloat(_cursorIndexOfAltura);
      }
      _entity.setAltura(_tmpAltura);
    }
    // debut is read through getInt into an Integer.
    if (_cursorIndexOfDebut != -1) {
      final Integer _tmpDebut;
      if (cursor.isNull(_cursorIndexOfDebut)) {
        _tmpDebut = null;
      } else {
        _tmpDebut = cursor.getInt(_cursorIndexOfDebut);
      }
      _entity.setDebut(_tmpDebut);
    }
    // dob is read with getLong into a Long, unlike the surrounding Integer fields.
    if (_cursorIndexOfDob != -1) {
      final Long _tmpDob;
      if (cursor.isNull(_cursorIndexOfDob)) {
        _tmpDob = null;
      } else {
        _tmpDob = cursor.getLong(_cursorIndexOfDob);
      }
      _entity.setDob(_tmpDob);
    }
    if (_cursorIndexOfSexo != -1) {
      final Integer _tmpSexo;
      if (cursor.isNull(_cursorIndexOfSexo)) {
        _tmpSexo = null;
      } else {
        _tmpSexo = cursor.getInt(_cursorIndexOfSexo);
      }
      _entity.setSexo(_tmpSexo);
    }
    // glucosa and ch are read as Integer. The isNull guard keeps a stored NULL from becoming 0.
    if (_cursorIndexOfGlucosa != -1) {
      final Integer _tmpGlucosa;
      if (cursor.isNull(_cursorIndexOfGlucosa)) {
        _tmpGlucosa = null;
      } else {
        _tmpGlucosa = cursor.getInt(_cursorIndexOfGlucosa);
      }
      _entity.setGlucosa(_tmpGlucosa);
    }
    if (_cursorIndexOfCh != -1) {
      final Integer _tmpCh;
      if (cursor.isNull(_cursorIndexOfCh)) {
        _tmpCh = null;
      } else {
        _tmpCh = cursor.getInt(_cursorIndexOfCh);
      }
      _entity.setCh(_tmpCh);
    }
    // fecha and hora are read with getInt into Integer fields.
    if (_cursorIndexOfFecha != -1) {
      final Integer _tmpFecha;
      if (cursor.isNull(_cursorIndexOfFecha)) {
        _tmpFecha = null;
      } else {
        _tmpFecha = cursor.getInt(_cursorIndexOfFecha);
      }
      _entity.setFecha(_tmpFecha);
    }
    if (_cursorIndexOfHora != -1) {
      final Integer _tmpHora;
      if (cursor.isNull(_cursorIndexOfHora)) {
        _tmpHora = null;
      } else {
        _tmpHora = cursor.getInt(_cursorIndexOfHora);
      }
      _entity.setHora(_tmpHora);
    }
    // kgs, cms and bomba follow the same Integer pattern.
    if (_cursorIndexOfKgs != -1) {
      final Integer _tmpKgs;
      if (cursor.isNull(_cursorIndexOfKgs)) {
        _tmpKgs = null;
      } else {
        _tmpKgs = cursor.getInt(_cursorIndexOfKgs);
      }
      _entity.setKgs(_tmpKgs);
    }
    if (_cursorIndexOfCms != -1) {
      final Integer _tmpCms;
      if (cursor.isNull(_cursorIndexOfCms)) {
        _tmpCms = null;
      } else {
        _tmpCms = cursor.getInt(_cursorIndexOfCms);
      }
      _entity.setCms(_tmpCms);
    }
    if (_cursorIndexOfBomba != -1) {
      final Integer _tmpBomba;
      if (cursor.isNull(_cursorIndexOfBomba)) {
        _tmpBomba = null;
      } else {
        _tmpBomba = cursor.getInt(_cursorIndexOfBomba);
      }
      _entity.setBomba(_tmpBomba);
    }
    // The gl_ thresholds are read back as Float through getFloat.
    if (_cursorIndexOfGlMuybaja != -1) {
      final Float _tmpGlMuybaja;
      if (cursor.isNull(_cursorIndexOfGlMuybaja)) {
        _tmpGlMuybaja = null;
      } else {
        _tmpGlMuybaja = cursor.getFloat(_cursorIndexOfGlMuybaja);
      }
      _entity.setGl_muybaja(_tmpGlMuybaja);
    }
    if (_cursorIndexOfGlBaja != -1) {
      final Float _tmpGlBaja;
      if (cursor.isNull(_cursorIndexOfGlBaja)) {
        _tmpGlBaja = null;
      } else {
        _tmpGlBaja = cursor.getFloat(_cursorIndexOfGlBaja);
      }
      _entity.setGl_baja(_tmpGlBaja);
    }
    if (_cursorIndexOfGlAlta != -1) {
      final Float _tmpGlAlta;
      if (cursor.isNull(_cursorIndexOfGlAlta)) {
        _tmpGlAlta = null;
      } else {
        _tmpGlAlta = cursor.getFloat(_cursorIndexOfGlAlta);
      }
      _entity.setGl_alta(_tmpGlAlta);
    }
    if (_cursorIndexOfGlMuyalta != -1) {
      final Float _tmpGlMuyalta;
      if (cursor.isNull(_cursorIndexOfGlMuyalta)) {
        _tmpGlMuyalta = null;
      } else {
        _tmpGlMuyalta = cursor.getFloat(_cursorIndexOfGlMuyalta);
      }
      _entity.setGl_muyalta(_tmpGlMuyalta);
    }
    if (_cursorIndexOfGlPost != -1) {
      final Float _tmpGlPost;
      if (cursor.isNull(_cursorIndexOfGlPost)) {
        _tmpGlPost = null;
      } else {
        _tmpGlPost = cursor.getFloat(_cursorIndexOfGlPost);
      }
      _entity.setGl_post(_tmpGlPost);
    }
    if (_cursorIndexOfGlPostBaja != -1) {
      final Float _tmpGlPostBaja;
      if (cursor.isNull(_cursorIndexOfGlPostBaja)) {
        _tmpGlPostBaja = null;
      } else {
        _tmpGlPostBaja = cursor.getFloat(_cursorIndexOfGlPostBaja);
      }
      _entity.setGl_post_baja(_tmpGlPostBaja);
    }
    // The meal carbohydrate values desayuno_ch to recena_ch are Float fields.
    if (_cursorIndexOfDesayunoCh != -1) {
      final Float _tmpDesayunoCh;
      if (cursor.isNull(_cursorIndexOfDesayunoCh)) {
        _tmpDesayunoCh = null;
      } else {
        _tmpDesayunoCh = cursor.getFloat(_cursorIndexOfDesayunoCh);
      }
      _entity.setDesayuno_ch(_tmpDesayunoCh);
    }
    if (_cursorIndexOfAlmuerzoCh != -1) {
      final Float _tmpAlmuerzoCh;
      if (cursor.isNull(_cursorIndexOfAlmuerzoCh)) {
        _tmpAlmuerzoCh = null;
      } else {
        _tmpAlmuerzoCh = cursor.getFloat(_cursorIndexOfAlmuerzoCh);
      }
      _entity.setAlmuerzo_ch(_tmpAlmuerzoCh);
    }
    if (_cursorIndexOfComidaCh != -1) {
      final Float _tmpComidaCh;
      if (cursor.isNull(_cursorIndexOfComidaCh)) {
        _tmpComidaCh = null;
      } else {
        _tmpComidaCh = cursor.getFloat(_cursorIndexOfComidaCh);
      }
      _entity.setComida_ch(_tmpComidaCh);
    }
    if (_cursorIndexOfMeriendaCh != -1) {
      final Float _tmpMeriendaCh;
      if (cursor.isNull(_cursorIndexOfMeriendaCh)) {
        _tmpMeriendaCh = null;
      } else {
        _tmpMeriendaCh = cursor.getFloat(_cursorIndexOfMeriendaCh);
      }
      _entity.setMerienda_ch(_tmpMeriendaCh);
    }
    if (_cursorIndexOfCenaCh != -1) {
      final Float _tmpCenaCh;
      if (cursor.isNull(_cursorIndexOfCenaCh)) {
        _tmpCenaCh = null;
      } else {
        _tmpCenaCh = cursor.getFloat(_cursorIndexOfCenaCh);
      }
      _entity.setCena_ch(_tmpCenaCh);
    }
    if (_cursorIndexOfRecenaCh != -1) {
      final Float _tmpRecenaCh;
      if (cursor.isNull(_cursorIndexOfRecenaCh)) {
        _tmpRecenaCh = null;
      } else {
        _tmpRecenaCh = cursor.getFloat(_cursorIndexOfRecenaCh);
      }
      _entity.setRecena_ch(_tmpRecenaCh);
    }
    // The _obligatorio values come back as Integer, with NULL kept as null.
    if (_cursorIndexOfDesayunoObligatorio != -1) {
      final Integer _tmpDesayunoObligatorio;
      if (cursor.isNull(_cursorIndexOfDesayunoObligatorio)) {
        _tmpDesayunoObligatorio = null;
      } else {
        _tmpDesayunoObligatorio = cursor.getInt(_cursorIndexOfDesayunoObligatorio);
      }
      _entity.setDesayuno_obligatorio(_tmpDesayunoObligatorio);
    }
    if (_cursorIndexOfAlmuerzoObligatorio != -1) {
      final Integer _tmpAlmuerzoObligatorio;
      if (cursor.isNull(_cursorIndexOfAlmuerzoObligatorio)) {
        _tmpAlmuerzoObligatorio = null;
      } else {
        _tmpAlmuerzoObligatorio = cursor.getInt(_cursorIndexOfAlmuerzoObligatorio);
      }
      _entity.setAlmuerzo_obligatorio(_tmpAlmuerzoObligatorio);
    }
    if (_cursorIndexOfComidaObligatorio != -1) {
      final Integer _tmpComidaObligatorio;
      if (cursor.isNull(_cursorIndexOfComidaObligatorio)) {
        _tmpComidaObligatorio = null;
      } else {
        _tmpComidaObligatorio = cursor.getInt(_cursorIndexOfComidaObligatorio);
      }
      _entity.setComida_obligatorio(_tmpComidaObligatorio);
    }
    if (_cursorIndexOfMeriendaObligatorio != -1) {
      final Integer _tmpMeriendaObligatorio;
      if (cursor.isNull(_cursorIndexOfMeriendaObligatorio)) {
        _tmpMeriendaObligatorio = null;
      } else {
        _tmpMeriendaObligatorio = cursor.getInt(_cursorIndexOfMeriendaObligatorio);
      }
      _entity.setMerienda_obligatorio(_tmpMeriendaObligatorio);
    }
    if (_cursorIndexOfCenaObligatorio != -1) {
      final Integer _tmpCenaObligatorio;
      if (cursor.isNull(_cursorIndexOfCenaObligatorio)) {
        _tmpCenaObligatorio = null;
      } else {
        _tmpCenaObligatorio = cursor.getInt(_cursorIndexOfCenaObligatorio);
      }
      _entity.setCena_obligatorio(_tmpCenaObligatorio);
    }
    if (_cursorIndexOfRecenaObligatorio != -1) {
      final Integer _tmpRecenaObligatorio;
      if (cursor.isNull(_cursorIndexOfRecenaObligatorio)) {
        _tmpRecenaObligatorio = null;
      } else {
        _tmpRecenaObligatorio = cursor.getInt(_cursorIndexOfRecenaObligatorio);
      }
      _entity.setRecena_obligatorio(_tmpRecenaObligatorio);
    }
    // The _hora values are read as strings without any parsing, mirroring bindString.
    if (_cursorIndexOfDesayunoHora != -1) {
      final String _tmpDesayunoHora;
      if (cursor.isNull(_cursorIndexOfDesayunoHora)) {
        _tmpDesayunoHora = null;
      } else {
        _tmpDesayunoHora = cursor.getString(_cursorIndexOfDesayunoHora);
      }
      _entity.setDesayuno_hora(_tmpDesayunoHora);
    }
    if (_cursorIndexOfAlmuerzoHora != -1) {
      final String _tmpAlmuerzoHora;
      if (cursor.isNull(_cursorIndexOfAlmuerzoHora)) {
        _tmpAlmuerzoHora = null;
      } else {
        _tmpAlmuerzoHora = cursor.getString(_cursorIndexOfAlmuerzoHora);
      }
      _entity.setAlmuerzo_hora(_tmpAlmuerzoHora);
    }
    if (_cursorIndexOfComidaHora != -1) {
      final String _tmpComidaHora;
      if (cursor.isNull(_cursorIndexOfComidaHora)) {
        _tmpComidaHora = null;
      } else {
        _tmpComidaHora = cursor.getString(_cursorIndexOfComidaHora);
      }
      _entity.setComida_hora(_tmpComidaHora);
    }
    if (_cursorIndexOfMeriendaHora != -1) {
      final String _tmpMeriendaHora;
      if (cursor.isNull(_cursorIndexOfMeriendaHora)) {
        _tmpMeriendaHora = null;
      } else {
        _tmpMeriendaHora = cursor.getString(_cursorIndexOfMeriendaHora);
      }
      _entity.setMerienda_hora(_tmpMeriendaHora);
    }
    if (_cursorIndexOfCenaHora != -1) {
      final String _tmpCenaHora;
      if (cursor.isNull(_cursorIndexOfCenaHora)) {
        _tmpCenaHora = null;
      } else {
        _tmpCenaHora = cursor.getString(_cursorIndexOfCenaHora);
      }
      _entity.setCena_hora(_tmpCenaHora);
    }
    if (_cursorIndexOfRecenaHora != -1) {
      final String _tmpRecenaHora;
      if (cursor.isNull(_cursorIndexOfRecenaHora)) {
        _tmpRecenaHora = null;
      } else {
        _tmpRecenaHora = cursor.getString(_cursorIndexOfRecenaHora);
      }
      _entity.setRecena_hora(_tmpRecenaHora);
    }
    // The _rapida values are read as Float, one block per meal.
    if (_cursorIndexOfDesayunoRapida != -1) {
      final Float _tmpDesayunoRapida;
      if (cursor.isNull(_cursorIndexOfDesayunoRapida)) {
        _tmpDesayunoRapida = null;
      } else {
        _tmpDesayunoRapida = cursor.getFloat(_cursorIndexOfDesayunoRapida);
      }
      _entity.setDesayuno_rapida(_tmpDesayunoRapida);
    }
    if (_cursorIndexOfAlmuerzoRapida != -1) {
      final Float _tmpAlmuerzoRapida;
      if (cursor.isNull(_cursorIndexOfAlmuerzoRapida)) {
        _tmpAlmuerzoRapida = null;
      } else {
        _tmpAlmuerzoRapida = cursor.getFloat(_cursorIndexOfAlmuerzoRapida);
      }
      _entity.setAlmuerzo_rapida(_tmpAlmuerzoRapida);
    }
    if (_cursorIndexOfComidaRapida != -1) {
      final Float _tmpComidaRapida;
      if (cursor.isNull(_cursorIndexOfComidaRapida)) {
        _tmpComidaRapida = null;
      } else {
        _tmpComidaRapida = cursor.getFloat(_cursorIndexOfComidaRapida);
      }
      _entity.setComida_rapida(_tmpComidaRapida);
    }
    if (_cursorIndexOfMeriendaRapida != -1) {
      final Float _tmpMeriendaRapida;
      if (cursor.isNull(_cursorIndexOfMeriendaRapida)) {
        _tmpMeriendaRapida = null;
      } else {
        _tmpMeriendaRapida = cursor.getFloat(_cursorIndexOfMeriendaRapida);
      }
      _entity.setMerienda_rapida(_tmpMeriendaRapida);
    }
    if (_cursorIndexOfCenaRapida != -1) {
      final Float _tmpCenaRapida;
      if (cursor.isNull(_cursorIndexOfCenaRapida)) {
        _tmpCenaRapida = null;
      } else {
        _tmpCenaRapida = cursor.getFloat(_cursorIndexOfCenaRapida);
      }
      _entity.setCena_rapida(_tmpCenaRapida);
    }
    if (_cursorIndexOfRecenaRapida != -1) {
      final Float _tmpRecenaRapida;
      if (cursor.isNull(_cursorIndexOfRecenaRapida)) {
        _tmpRecenaRapida = null;
      } else {
        _tmpRecenaRapida = cursor.getFloat(_cursorIndexOfRecenaRapida);
      }
      _entity.setRecena_rapida(_tmpRecenaRapida);
    }
    // The _lenta values are Float fields.
    if (_cursorIndexOfDesayunoLenta != -1) {
      final Float _tmpDesayunoLenta;
      if (cursor.isNull(_cursorIndexOfDesayunoLenta)) {
        _tmpDesayunoLenta = null;
      } else {
        _tmpDesayunoLenta = cursor.getFloat(_cursorIndexOfDesayunoLenta);
      }
      _entity.setDesayuno_lenta(_tmpDesayunoLenta);
    }
    if (_cursorIndexOfAlmuerzoLenta != -1) {
      final Float _tmpAlmuerzoLenta;
      if (cursor.isNull(_cursorIndexOfAlmuerzoLenta)) {
        _tmpAlmuerzoLenta = null;
      } else {
        _tmpAlmuerzoLenta = cursor.getFloat(_cursorIndexOfAlmuerzoLenta);
      }
      _entity.setAlmuerzo_lenta(_tmpAlmuerzoLenta);
    }
    if (_cursorIndexOfComidaLenta != -1) {
      final Float _tmpComidaLenta;
      if (cursor.isNull(_cursorIndexOfComidaLenta)) {
        _tmpComidaLenta = null;
      } else {
        _tmpComidaLenta = cursor.getFloat(_cursorIndexOfComidaLenta);
      }
      _entity.setComida_lenta(_tmpComidaLenta);
    }
    if (_cursorIndexOfMeriendaLenta != -1) {
      final Float _tmpMeriendaLenta;
      if (cursor.isNull(_cursorIndexOfMeriendaLenta)) {
        _tmpMeriendaLenta = null;
      } else {
        _tmpMeriendaLenta = cursor.getFloat(_cursorIndexOfMeriendaLenta);
      }
      _entity.setMerienda_lenta(_tmpMeriendaLenta);
    }
    if (_cursorIndexOfCenaLenta != -1) {
      final Float _tmpCenaLenta;
      if (cursor.isNull(_cursorIndexOfCenaLenta)) {
        _tmpCenaLenta = null;
      } else {
        _tmpCenaLenta = cursor.getFloat(_cursorIndexOfCenaLenta);
      }
      _entity.setCena_lenta(_tmpCenaLenta);
    }
    if (_cursorIndexOfRecenaLenta != -1) {
      final Float _tmpRecenaLenta;
      if (cursor.isNull(_cursorIndexOfRecenaLenta)) {
        _tmpRecenaLenta = null;
      } else {
        _tmpRecenaLenta = cursor.getFloat(_cursorIndexOfRecenaLenta);
      }
      _entity.setRecena_lenta(_tmpRecenaLenta);
    }
    // The _mixta values are Float fields.
    if (_cursorIndexOfDesayunoMixta != -1) {
      final Float _tmpDesayunoMixta;
      if (cursor.isNull(_cursorIndexOfDesayunoMixta)) {
        _tmpDesayunoMixta = null;
      } else {
        _tmpDesayunoMixta = cursor.getFloat(_cursorIndexOfDesayunoMixta);
      }
      _entity.setDesayuno_mixta(_tmpDesayunoMixta);
    }
    if (_cursorIndexOfAlmuerzoMixta != -1) {
      final Float _tmpAlmuerzoMixta;
      if (cursor.isNull(_cursorIndexOfAlmuerzoMixta)) {
        _tmpAlmuerzoMixta = null;
      } else {
        _tmpAlmuerzoMixta = cursor.getFloat(_cursorIndexOfAlmuerzoMixta);
      }
      _entity.setAlmuerzo_mixta(_tmpAlmuerzoMixta);
    }
    if (_cursorIndexOfComidaMixta != -1) {
      final Float _tmpComidaMixta;
      if (cursor.isNull(_cursorIndexOfComidaMixta)) {
        _tmpComidaMixta = null;
      } else {
        _tmpComidaMixta = cursor.getFloat(_cursorIndexOfComidaMixta);
      }
      _entity.setComida_mixta(_tmpComidaMixta);
    }
    if (_cursorIndexOfMeriendaMixta != -1) {
      final Float _tmpMeriendaMixta;
      if (cursor.isNull(_cursorIndexOfMeriendaMixta)) {
        _tmpMeriendaMixta = null;
      } else {
        _tmpMeriendaMixta = cursor.getFloat(_cursorIndexOfMeriendaMixta);
      }
      _entity.setMerienda_mixta(_tmpMeriendaMixta);
    }
    if (_cursorIndexOfCenaMixta != -1) {
      final Float _tmpCenaMixta;
      if (cursor.isNull(_cursorIndexOfCenaMixta)) {
        _tmpCenaMixta = null;
      } else {
        _tmpCenaMixta = cursor.getFloat(_cursorIndexOfCenaMixta);
      }
      _entity.setCena_mixta(_tmpCenaMixta);
    }
    if (_cursorIndexOfRecenaMixta != -1) {
      final Float _tmpRecenaMixta;
      if (cursor.isNull(_cursorIndexOfRecenaMixta)) {
        _tmpRecenaMixta = null;
      } else {
        _tmpRecenaMixta = cursor.getFloat(_cursorIndexOfRecenaMixta);
      }
      _entity.setRecena_mixta(_tmpRecenaMixta);
    }
    // The _rapida_time values are Float fields.
    if (_cursorIndexOfDesayunoRapidaTime != -1) {
      final Float _tmpDesayunoRapidaTime;
      if (cursor.isNull(_cursorIndexOfDesayunoRapidaTime)) {
        _tmpDesayunoRapidaTime = null;
      } else {
        _tmpDesayunoRapidaTime = cursor.getFloat(_cursorIndexOfDesayunoRapidaTime);
      }
      _entity.setDesayuno_rapida_time(_tmpDesayunoRapidaTime);
    }
    if (_cursorIndexOfAlmuerzoRapidaTime != -1) {
      final Float _tmpAlmuerzoRapidaTime;
      if (cursor.isNull(_cursorIndexOfAlmuerzoRapidaTime)) {
        _tmpAlmuerzoRapidaTime = null;
      } else {
        _tmpAlmuerzoRapidaTime = cursor.getFloat(_cursorIndexOfAlmuerzoRapidaTime);
      }
      _entity.setAlmuerzo_rapida_time(_tmpAlmuerzoRapidaTime);
    }
    if (_cursorIndexOfComidaRapidaTime != -1) {
      final Float _tmpComidaRapidaTime;
      if (cursor.isNull(_cursorIndexOfComidaRapidaTime)) {
        _tmpComidaRapidaTime = null;
      } else {
        _tmpComidaRapidaTime = cursor.getFloat(_cursorIndexOfComidaRapidaTime);
      }
      _entity.setComida_rapida_time(_tmpComidaRapidaTime);
    }
    if (_cursorIndexOfMeriendaRapidaTime != -1) {
      final Float _tmpMeriendaRapidaTime;
      if (cursor.isNull(_cursorIndexOfMeriendaRapidaTime)) {
        _tmpMeriendaRapidaTime = null;
      } else {
        _tmpMeriendaRapidaTime = cursor.getFloat(_cursorIndexOfMeriendaRapidaTime);
      }
      _entity.setMerienda_rapida_time(_tmpMeriendaRapidaTime);
    }
    if (_cursorIndexOfCenaRapidaTime != -1) {
      final Float _tmpCenaRapidaTime;
      if (cursor.isNull(_cursorIndexOfCenaRapidaTime)) {
        _tmpCenaRapidaTime = null;
      } else {
        _tmpCenaRapidaTime = cursor.getFloat(_cursorIndexOfCenaRapidaTime);
      }
      _entity.setCena_rapida_time(_tmpCenaRapidaTime);
    }
    if (_cursorIndexOfRecenaRapidaTime != -1) {
      final Float _tmpRecenaRapidaTime;
      if (cursor.isNull(_cursorIndexOfRecenaRapidaTime)) {
        _tmpRecenaRapidaTime = null;
      } else {
        _tmpRecenaRapidaTime = cursor.getFloat(_cursorIndexOfRecenaRapidaTime);
      }
      _entity.setRecena_rapida_time(_tmpRecenaRapidaTime);
    }
    // The _lenta_time values are Float fields.
    if (_cursorIndexOfDesayunoLentaTime != -1) {
      final Float _tmpDesayunoLentaTime;
      if (cursor.isNull(_cursorIndexOfDesayunoLentaTime)) {
        _tmpDesayunoLentaTime = null;
      } else {
        _tmpDesayunoLentaTime = cursor.getFloat(_cursorIndexOfDesayunoLentaTime);
      }
      _entity.setDesayuno_lenta_time(_tmpDesayunoLentaTime);
    }
    if (_cursorIndexOfAlmuerzoLentaTime != -1) {
      final Float _tmpAlmuerzoLentaTime;
      if (cursor.isNull(_cursorIndexOfAlmuerzoLentaTime)) {
        _tmpAlmuerzoLentaTime = null;
      } else {
        _tmpAlmuerzoLentaTime = cursor.getFloat(_cursorIndexOfAlmuerzoLentaTime);
      }
      _entity.setAlmuerzo_lenta_time(_tmpAlmuerzoLentaTime);
    }
    if (_cursorIndexOfComidaLentaTime != -1) {
      final Float _tmpComidaLentaTime;
      if (cursor.isNull(_cursorIndexOfComidaLentaTime)) {
        _tmpComidaLentaTime = null;
      } else {
        _tmpComidaLentaTime = cursor.getFloat(_cursorIndexOfComidaLentaTime);
      }
      _entity.setComida_lenta_time(_tmpComidaLentaTime);
    }
    if (_cursorIndexOfMeriendaLentaTime != -1) {
      final Float _tmpMeriendaLentaTime;
      if (cursor.isNull(_cursorIndexOfMeriendaLentaTime)) {
        _tmpMeriendaLentaTime = null;
      } else {
        _tmpMeriendaLentaTime = cursor.getFloat(_cursorIndexOfMeriendaLentaTime);
      }
      _entity.setMerienda_lenta_time(_tmpMeriendaLentaTime);
    }
    if (_cursorIndexOfCenaLentaTime != -1) {
      final Float _tmpCenaLentaTime;
      if (cursor.isNull(_cursorIndexOfCenaLentaTime)) {
        _tmpCenaLentaTime = null;
      } else {
        _tmpCenaLentaTime = cursor.getFloat(_cursorIndexOfCenaLentaTime);
      }
      _entity.setCena_lenta_time(_tmpCenaLentaTime);
    }
    if (_cursorIndexOfRecenaLentaTime != -1) {
      final Float _tmpRecenaLentaTime;
      if (cursor.isNull(_cursorIndexOfRecenaLentaTime)) {
        _tmpRecenaLentaTime = null;
      } else {
        _tmpRecenaLentaTime = cursor.getFloat(_cursorIndexOfRecenaLentaTime);
      }
      _entity.setRecena_lenta_time(_tmpRecenaLentaTime);
    }
    // The _mixta_time values are Float fields.
    if (_cursorIndexOfDesayunoMixtaTime != -1) {
      final Float _tmpDesayunoMixtaTime;
      if (cursor.isNull(_cursorIndexOfDesayunoMixtaTime)) {
        _tmpDesayunoMixtaTime = null;
      } else {
        _tmpDesayunoMixtaTime = cursor.getFloat(_cursorIndexOfDesayunoMixtaTime);
      }
      _entity.setDesayuno_mixta_time(_tmpDesayunoMixtaTime);
    }
    if (_cursorIndexOfAlmuerzoMixtaTime != -1) {
      final Float _tmpAlmuerzoMixtaTime;
      if (cursor.isNull(_cursorIndexOfAlmuerzoMixtaTime)) {
        _tmpAlmuerzoMixtaTime = null;
      } else {
        _tmpAlmuerzoMixtaTime = cursor.getFloat(_cursorIndexOfAlmuerzoMixtaTime);
      }
      _entity.setAlmuerzo_mixta_time(_tmpAlmuerzoMixtaTime);
    }
    if (_cursorIndexOfComidaMixtaTime != -1) {
      final Float _tmpComidaMixtaTime;
      if (cursor.isNull(_cursorIndexOfComidaMixtaTime)) {
        _tmpComidaMixtaTime = null;
      } else {
        _tmpComidaMixtaTime = cursor.getFloat(_cursorIndexOfComidaMixtaTime);
      }
      _entity.setComida_mixta_time(_tmpComidaMixtaTime);
    }
    if (_cursorIndexOfMeriendaMixtaTime != -1) {
      final Float _tmpMeriendaMixtaTime;
      if (cursor.isNull(_cursorIndexOfMeriendaMixtaTime)) {
        _tmpMeriendaMixtaTime = null;
      } else {
        _tmpMeriendaMixtaTime = cursor.getFloat(_cursorIndexOfMeriendaMixtaTime);
      }
      _entity.setMerienda_mixta_time(_tmpMeriendaMixtaTime);
    }
    if (_cursorIndexOfCenaMixtaTime != -1) {
      final Float _tmpCenaMixtaTime;
      if (cursor.isNull(_cursorIndexOfCenaMixtaTime)) {
        _tmpCenaMixtaTime = null;
      } else {
        _tmpCenaMixtaTime = cursor.getFloat(_cursorIndexOfCenaMixtaTime);
      }
      _entity.setCena_mixta_time(_tmpCenaMixtaTime);
    }
    if (_cursorIndexOfRecenaMixtaTime != -1) {
      final Float _tmpRecenaMixtaTime;
      if (cursor.isNull(_cursorIndexOfRecenaMixtaTime)) {
        _tmpRecenaMixtaTime = null;
      } else {
        _tmpRecenaMixtaTime = cursor.getFloat(_cursorIndexOfRecenaMixtaTime);
      }
      _entity.setRecena_mixta_time(_tmpRecenaMixtaTime);
    }
    // The _rapida_tipo values are Integer fields.
    if (_cursorIndexOfDesayunoRapidaTipo != -1) {
      final Integer _tmpDesayunoRapidaTipo;
      if (cursor.isNull(_cursorIndexOfDesayunoRapidaTipo)) {
        _tmpDesayunoRapidaTipo = null;
      } else {
        _tmpDesayunoRapidaTipo = cursor.getInt(_cursorIndexOfDesayunoRapidaTipo);
      }
      _entity.setDesayuno_rapida_tipo(_tmpDesayunoRapidaTipo);
    }
    if (_cursorIndexOfAlmuerzoRapidaTipo != -1) {
      final Integer _tmpAlmuerzoRapidaTipo;
      if (cursor.isNull(_cursorIndexOfAlmuerzoRapidaTipo)) {
        _tmpAlmuerzoRapidaTipo = null;
      } else {
        _tmpAlmuerzoRapidaTipo = cursor.getInt(_cursorIndexOfAlmuerzoRapidaTipo);
      }
      _entity.setAlmuerzo_rapida_tipo(_tmpAlmuerzoRapidaTipo);
    }
    if (_cursorIndexOfComidaRapidaTipo != -1) {
      final Integer _tmpComidaRapidaTipo;
      if (cursor.isNull(_cursorIndexOfComidaRapidaTipo)) {
        _tmpComidaRapidaTipo = null;
      } else {
        _tmpComidaRapidaTipo = cursor.getInt(_cursorIndexOfComidaRapidaTipo);
      }
      _entity.setComida_rapida_tipo(_tmpComidaRapidaTipo);
    }
    if (_cursorIndexOfMeriendaRapidaTipo != -1) {
      final Integer _tmpMeriendaRapidaTipo;
      if (cursor.isNull(_cursorIndexOfMeriendaRapidaTipo)) {
        _tmpMeriendaRapidaTipo = null;
      } else {
        _tmpMeriendaRapidaTipo = cursor.getInt(_cursorIndexOfMeriendaRapidaTipo);
      }
      _entity.setMerienda_rapida_tipo(_tmpMeriendaRapidaTipo);
    }
    if (_cursorIndexOfCenaRapidaTipo != -1) {
      final Integer _tmpCenaRapidaTipo;
      if (cursor.isNull(_cursorIndexOfCenaRapidaTipo)) {
        _tmpCenaRapidaTipo = null;
      } else {
        _tmpCenaRapidaTipo = cursor.getInt(_cursorIndexOfCenaRapidaTipo);
      }
      _entity.setCena_rapida_tipo(_tmpCenaRapidaTipo);
    }
    if (_cursorIndexOfRecenaRapidaTipo != -1) {
      final Integer _tmpRecenaRapidaTipo;
      if (cursor.isNull(_cursorIndexOfRecenaRapidaTipo)) {
        _tmpRecenaRapidaTipo = null;
      } else {
        _tmpRecenaRapidaTipo = cursor.getInt(_cursorIndexOfRecenaRapidaTipo);
      }
      _entity.setRecena_rapida_tipo(_tmpRecenaRapidaTipo);
    }
    // The _lenta_tipo values are Integer fields.
    if (_cursorIndexOfDesayunoLentaTipo != -1) {
      final Integer _tmpDesayunoLentaTipo;
      if (cursor.isNull(_cursorIndexOfDesayunoLentaTipo)) {
        _tmpDesayunoLentaTipo = null;
      } else {
        _tmpDesayunoLentaTipo = cursor.getInt(_cursorIndexOfDesayunoLentaTipo);
      }
      _entity.setDesayuno_lenta_tipo(_tmpDesayunoLentaTipo);
    }
    if (_cursorIndexOfAlmuerzoLentaTipo != -1) {
      final Integer _tmpAlmuerzoLentaTipo;
      if (cursor.isNull(_cursorIndexOfAlmuerzoLentaTipo)) {
        _tmpAlmuerzoLentaTipo = null;
      } else {
        _tmpAlmuerzoLentaTipo = cursor.getInt(_cursorIndexOfAlmuerzoLentaTipo);
      }
      _entity.setAlmuerzo_lenta_tipo(_tmpAlmuerzoLentaTipo);
    }
    if (_cursorIndexOfComidaLentaTipo != -1) {
      final Integer _tmpComidaLentaTipo;
      if (cursor.isNull(_cursorIndexOfComidaLentaTipo)) {
        _tmpComidaLentaTipo = null;
      } else {
        _tmpComidaLentaTipo = cursor.getInt(_cursorIndexOfComidaLentaTipo);
      }
      _entity.setComida_lenta_tipo(_tmpComidaLentaTipo);
    }
    if (_cursorIndexOfMeriendaLentaTipo != -1) {
      final Integer _tmpMeriendaLentaTipo;
      if (cursor.isNull(_cursorIndexOfMeriendaLentaTipo)) {
        _tmpMeriendaLentaTipo = null;
      } else {
        _tmpMeriendaLentaTipo = cursor.getInt(_cursorIndexOfMeriendaLentaTipo);
      }
      _entity.setMerienda_lenta_tipo(_tmpMeriendaLentaTipo);
    }
    if (_cursorIndexOfCenaLentaTipo != -1) {
      final Integer _tmpCenaLentaTipo;
      if (cursor.isNull(_cursorIndexOfCenaLentaTipo)) {
        _tmpCenaLentaTipo = null;
      } else {
        _tmpCenaLentaTipo = cursor.getInt(_cursorIndexOfCenaLentaTipo);
      }
      _entity.setCena_lenta_tipo(_tmpCenaLentaTipo);
    }
    if (_cursorIndexOfRecenaLentaTipo != -1) {
      final Integer _tmpRecenaLentaTipo;
      if (cursor.isNull(_cursorIndexOfRecenaLentaTipo)) {
        _tmpRecenaLentaTipo = null;
      } else {
        _tmpRecenaLentaTipo = cursor.getInt(_cursorIndexOfRecenaLentaTipo);
      }
      _entity.setRecena_lenta_tipo(_tmpRecenaLentaTipo);
    }
    // The _mixta_tipo values are Integer fields.
    if (_cursorIndexOfDesayunoMixtaTipo != -1) {
      final Integer _tmpDesayunoMixtaTipo;
      if (cursor.isNull(_cursorIndexOfDesayunoMixtaTipo)) {
        _tmpDesayunoMixtaTipo = null;
      } else {
        _tmpDesayunoMixtaTipo = cursor.getInt(_cursorIndexOfDesayunoMixtaTipo);
      }
      _entity.setDesayuno_mixta_tipo(_tmpDesayunoMixtaTipo);
    }
    if (_cursorIndexOfAlmuerzoMixtaTipo != -1) {
      final Integer _tmpAlmuerzoMixtaTipo;
      if (cursor.isNull(_cursorIndexOfAlmuerzoMixtaTipo)) {
        _tmpAlmuerzoMixtaTipo = null;
      } else {
        _tmpAlmuerzoMixtaTipo = cursor.getInt(_cursorIndexOfAlmuerzoMixtaTipo);
      }
      _entity.setAlmuerzo_mixta_tipo(_tmpAlmuerzoMixtaTipo);
    }
    if (_cursorIndexOfComidaMixtaTipo != -1) {
      final Integer _tmpComidaMixtaTipo;
      if (cursor.isNull(_cursorIndexOfComidaMixtaTipo)) {
        _tmpComidaMixtaTipo = null;
      } else {
        _tmpComidaMixtaTipo = cursor.getInt(_cursorIndexOfComidaMixtaTipo);
      }
      _entity.setComida_mixta_tipo(_tmpComidaMixtaTipo);
    }
    if (_cursorIndexOfMeriendaMixtaTipo != -1) {
      final Integer _tmpMeriendaMixtaTipo;
      if (cursor.isNull(_cursorIndexOfMeriendaMixtaTipo)) {
        _tmpMeriendaMixtaTipo = null;
      } else {
        _tmpMeriendaMixtaTipo = cursor.getInt(_cursorIndexOfMeriendaMixtaTipo);
      }
      _entity.setMerienda_mixta_tipo(_tmpMeriendaMixtaTipo);
    }
    if (_cursorIndexOfCenaMixtaTipo != -1) {
      final Integer _tmpCenaMixtaTipo;
      if (cursor.isNull(_cursorIndexOfCenaMixtaTipo)) {
        _tmpCenaMixtaTipo = null;
      } else {
        _tmpCenaMixtaTipo = cursor.getInt(_cursorIndexOfCenaMixtaTipo);
      }
      _entity.setCena_mixta_tipo(_tmpCenaMixtaTipo);
    }
    if (_cursorIndexOfRecenaMixtaTipo != -1) {
      final Integer _tmpRecenaMixtaTipo;
      if (cursor.isNull(_cursorIndexOfRecenaMixtaTipo)) {
        _tmpRecenaMixtaTipo = null;
      } else {
        _tmpRecenaMixtaTipo = cursor.getInt(_cursorIndexOfRecenaMixtaTipo);
      }
      _entity.setRecena_mixta_tipo(_tmpRecenaMixtaTipo);
    }
    // The _pastillas values are Float fields, read in SQL column order with desayuno fourth.
    if (_cursorIndexOfAlmuerzoPastillas != -1) {
      final Float _tmpAlmuerzoPastillas;
      if (cursor.isNull(_cursorIndexOfAlmuerzoPastillas)) {
        _tmpAlmuerzoPastillas = null;
      } else {
        _tmpAlmuerzoPastillas = cursor.getFloat(_cursorIndexOfAlmuerzoPastillas);
      }
      _entity.setAlmuerzo_pastillas(_tmpAlmuerzoPastillas);
    }
    if (_cursorIndexOfComidaPastillas != -1) {
      final Float _tmpComidaPastillas;
      if (cursor.isNull(_cursorIndexOfComidaPastillas)) {
        _tmpComidaPastillas = null;
      } else {
        _tmpComidaPastillas = cursor.getFloat(_cursorIndexOfComidaPastillas);
      }
      _entity.setComida_pastillas(_tmpComidaPastillas);
    }
    if (_cursorIndexOfMeriendaPastillas != -1) {
      final Float _tmpMeriendaPastillas;
      if (cursor.isNull(_cursorIndexOfMeriendaPastillas)) {
        _tmpMeriendaPastillas = null;
      } else {
        _tmpMeriendaPastillas = cursor.getFloat(_cursorIndexOfMeriendaPastillas);
      }
      _entity.setMerienda_pastillas(_tmpMeriendaPastillas);
    }
    if (_cursorIndexOfDesayunoPastillas != -1) {
      final Float _tmpDesayunoPastillas;
      if (cursor.isNull(_cursorIndexOfDesayunoPastillas)) {
        _tmpDesayunoPastillas = null;
      } else {
        _tmpDesayunoPastillas = cursor.getFloat(_cursorIndexOfDesayunoPastillas);
      }
      _entity.setDesayuno_pastillas(_tmpDesayunoPastillas);
    }
    if (_cursorIndexOfCenaPastillas != -1) {
      final Float _tmpCenaPastillas;
      if (cursor.isNull(_cursorIndexOfCenaPastillas)) {
        _tmpCenaPastillas = null;
      } else {
        _tmpCenaPastillas = cursor.getFloat(_cursorIndexOfCenaPastillas);
      }
      _entity.setCena_pastillas(_tmpCenaPastillas);
    }
    if (_cursorIndexOfRecenaPastillas != -1) {
      final Float _tmpRecenaPastillas;
      if (cursor.isNull(_cursorIndexOfRecenaPastillas)) {
        _tmpRecenaPastillas = null;
      } else {
        _tmpRecenaPastillas = cursor.getFloat(_cursorIndexOfRecenaPastillas);
      }
      _entity.setRecena_pastillas(_tmpRecenaPastillas);
    }
    // The _pastillas_tipo values are Integer fields, desayuno first.
    if (_cursorIndexOfDesayunoPastillasTipo != -1) {
      final Integer _tmpDesayunoPastillasTipo;
      if (cursor.isNull(_cursorIndexOfDesayunoPastillasTipo)) {
        _tmpDesayunoPastillasTipo = null;
      } else {
        _tmpDesayunoPastillasTipo = cursor.getInt(_cursorIndexOfDesayunoPastillasTipo);
      }
      _entity.setDesayuno_pastillas_tipo(_tmpDesayunoPastillasTipo);
    }
    if (_cursorIndexOfAlmuerzoPastillasTipo != -1) {
      final Integer _tmpAlmuerzoPastillasTipo;
      if (cursor.isNull(_cursorIndexOfAlmuerzoPastillasTipo)) {
        _tmpAlmuerzoPastillasTipo = null;
      } else {
        _tmpAlmuerzoPastillasTipo = cursor.getInt(_cursorIndexOfAlmuerzoPastillasTipo);
      }
      _entity.setAlmuerzo_pastillas_tipo(_tmpAlmuerzoPastillasTipo);
    }
    if (_cursorIndexOfComidaPastillasTipo != -1) {
      final Integer _tmpComidaPastillasTipo;
      if (cursor.isNull(_cursorIndexOfComidaPastillasTipo)) {
        _tmpComidaPastillasTipo = null;
      } else {
        _tmpComidaPastillasTipo = cursor.getInt(_cursorIndexOfComidaPastillasTipo);
      }
      _entity.setComida_pastillas_tipo(_tmpComidaPastillasTipo);
    }
    if (_cursorIndexOfMeriendaPastillasTipo != -1) {
      final Integer _tmpMeriendaPastillasTipo;
      if (cursor.isNull(_cursorIndexOfMeriendaPastillasTipo)) {
        _tmpMeriendaPastillasTipo = null;
      } else {
        _tmpMeriendaPastillasTipo = cursor.getInt(_cursorIndexOfMeriendaPastillasTipo);
      }
      _entity.setMerienda_pastillas_tipo(_tmpMeriendaPastillasTipo);
    }
    if (_cursorIndexOfCenaPastillasTipo != -1) {
      final Integer _tmpCenaPastillasTipo;
      if (cursor.isNull(_cursorIndexOfCenaPastillasTipo)) {
        _tmpCenaPastillasTipo = null;
      } else {
        _tmpCenaPastillasTipo = cursor.getInt(_cursorIndexOfCenaPastillasTipo);
      }
      _entity.setCena_pastillas_tipo(_tmpCenaPastillasTipo);
    }
    if (_cursorIndexOfRecenaPastillasTipo != -1) {
      final Integer _tmpRecenaPastillasTipo;
      if (cursor.isNull(_cursorIndexOfRecenaPastillasTipo)) {
        _tmpRecenaPastillasTipo = null;
      } else {
        _tmpRecenaPastillasTipo = cursor.getInt(_cursorIndexOfRecenaPastillasTipo);
      }
      _entity.setRecena_pastillas_tipo(_tmpRecenaPastillasTipo);
    }
    // The lenta_NN values are read one block per hour index, each as Float.
    if (_cursorIndexOfLenta00 != -1) {
      final Float _tmpLenta00;
      if (cursor.isNull(_cursorIndexOfLenta00)) {
        _tmpLenta00 = null;
      } else {
        _tmpLenta00 = cursor.getFloat(_cursorIndexOfLenta00);
      }
      _entity.setLenta_00(_tmpLenta00);
    }
    if (_cursorIndexOfLenta01 != -1) {
      final Float _tmpLenta01;
      if (cursor.isNull(_cursorIndexOfLenta01)) {
        _tmpLenta01 = null;
      } else {
        _tmpLenta01 = cursor.getFloat(_cursorIndexOfLenta01);
      }
      _entity.setLenta_01(_tmpLenta01);
    }
    if (_cursorIndexOfLenta02 != -1) {
      final Float _tmpLenta02;
      if (cursor.isNull(_cursorIndexOfLenta02)) {
        _tmpLenta02 = null;
      } else {
        _tmpLenta02 = cursor.getFloat(_cursorIndexOfLenta02);
      }
      _entity.setLenta_02(_tmpLenta02);
    }
    if (_cursorIndexOfLenta03 != -1) {
      final Float _tmpLenta03;
      if (cursor.isNull(_cursorIndexOfLenta03)) {
        _tmpLenta03 = null;
      } else {
        _tmpLenta03 = cursor.getFloat(_cursorIndexOfLenta03);
      }
      _entity.setLenta_03(_tmpLenta03);
    }
    if (_cursorIndexOfLenta04 != -1) {
      final Float _tmpLenta04;
      if (cursor.isNull(_cursorIndexOfLenta04)) {
        _tmpLenta04 = null;
      } else {
        _tmpLenta04 = cursor.getFloat(_cursorIndexOfLenta04);
      }
      _entity.setLenta_04(_tmpLenta04);
    }
    if (_cursorIndexOfLenta05 != -1) {
      final Float _tmpLenta05;
      if (cursor.isNull(_cursorIndexOfLenta05)) {
        _tmpLenta05 = null;
      } else {
        _tmpLenta05 = cursor.getFloat(_cursorIndexOfLenta05);
      }
      _entity.setLenta_05(_tmpLenta05);
    }
    if (_cursorIndexOfLenta06 != -1) {
      final Float _tmpLenta06;
      if (cursor.isNull(_cursorIndexOfLenta06)) {
        _tmpLenta06 = null;
      } else {
        _tmpLenta06 = cursor.getFloat(_cursorIndexOfLenta06);
      }
      _entity.setLenta_06(_tmpLenta06);
    }
    if (_cursorIndexOfLenta07 != -1) {
      final Float _tmpLenta07;
      if (cursor.isNull(_cursorIndexOfLenta07)) {
        _tmpLenta07 = null;
      } else {
        _tmpLenta07 = cursor.getFloat(_cursorIndexOfLenta07);
      }
      _entity.setLenta_07(_tmpLenta07);
    }
    if (_cursorIndexOfLenta08 != -1) {
      final Float _tmpLenta08;
      if (cursor.isNull(_cursorIndexOfLenta08)) {
        _tmpLenta08 = null;
      } else {
        _tmpLenta08 = cursor.getFloat(_cursorIndexOfLenta08);
      }
      _entity.setLenta_08(_tmpLenta08);
    }
    if (_cursorIndexOfLenta09 != -1) {
      final Float _tmpLenta09;
      if (cursor.isNull(_cursorIndexOfLenta09)) {
        _tmpLenta09 = null;
      } else {
        _tmpLenta09 = cursor.getFloat(_cursorIndexOfLenta09);
      }
      _entity.setLenta_09(_tmpLenta09);
    }
    // lenta_10 to lenta_23 continue the same Float pattern.
    if (_cursorIndexOfLenta10 != -1) {
      final Float _tmpLenta10;
      if (cursor.isNull(_cursorIndexOfLenta10)) {
        _tmpLenta10 = null;
      } else {
        _tmpLenta10 = cursor.getFloat(_cursorIndexOfLenta10);
      }
      _entity.setLenta_10(_tmpLenta10);
    }
    if (_cursorIndexOfLenta11 != -1) {
      final Float _tmpLenta11;
      if (cursor.isNull(_cursorIndexOfLenta11)) {
        _tmpLenta11 = null;
      } else {
        _tmpLenta11 = cursor.getFloat(_cursorIndexOfLenta11);
      }
      _entity.setLenta_11(_tmpLenta11);
    }
    if (_cursorIndexOfLenta12 != -1) {
      final Float _tmpLenta12;
      if (cursor.isNull(_cursorIndexOfLenta12)) {
        _tmpLenta12 = null;
      } else {
        _tmpLenta12 = cursor.getFloat(_cursorIndexOfLenta12);
      }
      _entity.setLenta_12(_tmpLenta12);
    }
    if (_cursorIndexOfLenta13 != -1) {
      final Float _tmpLenta13;
      if (cursor.isNull(_cursorIndexOfLenta13)) {
        _tmpLenta13 = null;
      } else {
        _tmpLenta13 = cursor.getFloat(_cursorIndexOfLenta13);
      }
      _entity.setLenta_13(_tmpLenta13);
    }
    if (_cursorIndexOfLenta14 != -1) {
      final Float _tmpLenta14;
      if (cursor.isNull(_cursorIndexOfLenta14)) {
        _tmpLenta14 = null;
      } else {
        _tmpLenta14 = cursor.getFloat(_cursorIndexOfLenta14);
      }
      _entity.setLenta_14(_tmpLenta14);
    }
    if (_cursorIndexOfLenta15 != -1) {
      final Float _tmpLenta15;
      if (cursor.isNull(_cursorIndexOfLenta15)) {
        _tmpLenta15 = null;
      } else {
        _tmpLenta15 = cursor.getFloat(_cursorIndexOfLenta15);
      }
      _entity.setLenta_15(_tmpLenta15);
    }
    if (_cursorIndexOfLenta16 != -1) {
      final Float _tmpLenta16;
      if (cursor.isNull(_cursorIndexOfLenta16)) {
        _tmpLenta16 = null;
      } else {
        _tmpLenta16 = cursor.getFloat(_cursorIndexOfLenta16);
      }
      _entity.setLenta_16(_tmpLenta16);
    }
    if (_cursorIndexOfLenta17 != -1) {
      final Float _tmpLenta17;
      if (cursor.isNull(_cursorIndexOfLenta17)) {
        _tmpLenta17 = null;
      } else {
        _tmpLenta17 = cursor.getFloat(_cursorIndexOfLenta17);
      }
      _entity.setLenta_17(_tmpLenta17);
    }
    if (_cursorIndexOfLenta18 != -1) {
      final Float _tmpLenta18;
      if (cursor.isNull(_cursorIndexOfLenta18)) {
        _tmpLenta18 = null;
      } else {
        _tmpLenta18 = cursor.getFloat(_cursorIndexOfLenta18);
      }
      _entity.setLenta_18(_tmpLenta18);
    }
    if (_cursorIndexOfLenta19 != -1) {
      final Float _tmpLenta19;
      if (cursor.isNull(_cursorIndexOfLenta19)) {
        _tmpLenta19 = null;
      } else {
        _tmpLenta19 = cursor.getFloat(_cursorIndexOfLenta19);
      }
      _entity.setLenta_19(_tmpLenta19);
    }
    if (_cursorIndexOfLenta20 != -1) {
      final Float _tmpLenta20;
      if (cursor.isNull(_cursorIndexOfLenta20)) {
        _tmpLenta20 = null;
      } else {
        _tmpLenta20 = cursor.getFloat(_cursorIndexOfLenta20);
      }
      _entity.setLenta_20(_tmpLenta20);
    }
    if (_cursorIndexOfLenta21 != -1) {
      final Float _tmpLenta21;
      if (cursor.isNull(_cursorIndexOfLenta21)) {
        _tmpLenta21 = null;
      } else {
        _tmpLenta21 = cursor.getFloat(_cursorIndexOfLenta21);
      }
      _entity.setLenta_21(_tmpLenta21);
    }
    if (_cursorIndexOfLenta22 != -1) {
      final Float _tmpLenta22;
      if (cursor.isNull(_cursorIndexOfLenta22)) {
        _tmpLenta22 = null;
      } else {
        _tmpLenta22 = cursor.getFloat(_cursorIndexOfLenta22);
      }
      _entity.setLenta_22(_tmpLenta22);
    }
    if (_cursorIndexOfLenta23 != -1) {
      final Float _tmpLenta23;
      if (cursor.isNull(_cursorIndexOfLenta23)) {
        _tmpLenta23 = null;
      } else {
        _tmpLenta23 = cursor.getFloat(_cursorIndexOfLenta23);
      }
      _entity.setLenta_23(_tmpLenta23);
    }
    // objetivo comes back as Float.
    if (_cursorIndexOfObjetivo != -1) {
      final Float _tmpObjetivo;
      if (cursor.isNull(_cursorIndexOfObjetivo)) {
        _tmpObjetivo = null;
      } else {
        _tmpObjetivo = cursor.getFloat(_cursorIndexOfObjetivo);
      }
      _entity.setObjetivo(_tmpObjetivo);
    }
    // pais comes back as text, the same column getConfigMinimal reads by position.
    if (_cursorIndexOfPais != -1) {
      final String _tmpPais;
      if (cursor.isNull(_cursorIndexOfPais)) {
        _tmpPais = null;
      } else {
        _tmpPais = cursor.getString(_cursorIndexOfPais);
      }
      _entity.setPais(_tmpPais);
    }
    // created is read with getInt into an Integer field.
    if (_cursorIndexOfCreated != -1) {
      final Integer _tmpCreated;
      if (cursor.isNull(_cursorIndexOfCreated)) {
        _tmpCreated = null;
      } else {
        _tmpCreated = cursor.getInt(_cursorIndexOfCreated);
      }
      _entity.setCreated(_tmpCreated);
    }
    // updated is read with getLong into a Long field.
    if (_cursorIndexOfUpdated != -1) {
      final Long _tmpUpdated;
      if (cursor.isNull(_cursorIndexOfUpdated)) {
        _tmpUpdated = null;
      } else {
        _tmpUpdated = cursor.getLong(_cursorIndexOfUpdated);
      }
      _entity.setUpdated(_tmpUpdated);
    }
    // sync_pending is read as text, matching its bindString.
    if (_cursorIndexOfSyncPending != -1) {
      final String _tmpSyncPending;
      if (cursor.isNull(_cursorIndexOfSyncPending)) {
        _tmpSyncPending = null;
      } else {
        _tmpSyncPending = cursor.getString(_cursorIndexOfSyncPending);
      }
      _entity.setSync_pending(_tmpSyncPending);
    }
    // The use_ flags, calcular, type, bloodglucose and alarma are read as Integer.
    if (_cursorIndexOfUseRapida != -1) {
      final Integer _tmpUseRapida;
      if (cursor.isNull(_cursorIndexOfUseRapida)) {
        _tmpUseRapida = null;
      } else {
        _tmpUseRapida = cursor.getInt(_cursorIndexOfUseRapida);
      }
      _entity.setUse_rapida(_tmpUseRapida);
    }
    if (_cursorIndexOfUseLenta != -1) {
      final Integer _tmpUseLenta;
      if (cursor.isNull(_cursorIndexOfUseLenta)) {
        _tmpUseLenta = null;
      } else {
        _tmpUseLenta = cursor.getInt(_cursorIndexOfUseLenta);
      }
      _entity.setUse_lenta(_tmpUseLenta);
    }
    if (_cursorIndexOfUseMixta != -1) {
      final Integer _tmpUseMixta;
      if (cursor.isNull(_cursorIndexOfUseMixta)) {
        _tmpUseMixta = null;
      } else {
        _tmpUseMixta = cursor.getInt(_cursorIndexOfUseMixta);
      }
      _entity.setUse_mixta(_tmpUseMixta);
    }
    if (_cursorIndexOfUsePastilla != -1) {
      final Integer _tmpUsePastilla;
      if (cursor.isNull(_cursorIndexOfUsePastilla)) {
        _tmpUsePastilla = null;
      } else {
        _tmpUsePastilla = cursor.getInt(_cursorIndexOfUsePastilla);
      }
      _entity.setUse_pastilla(_tmpUsePastilla);
    }
    if (_cursorIndexOfCalcular != -1) {
      final Integer _tmpCalcular;
      if (cursor.isNull(_cursorIndexOfCalcular)) {
        _tmpCalcular = null;
      } else {
        _tmpCalcular = cursor.getInt(_cursorIndexOfCalcular);
      }
      _entity.setCalcular(_tmpCalcular);
    }
    if (_cursorIndexOfType != -1) {
      final Integer _tmpType;
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getInt(_cursorIndexOfType);
      }
      _entity.setType(_tmpType);
    }
    if (_cursorIndexOfBloodglucose != -1) {
      final Integer _tmpBloodglucose;
      if (cursor.isNull(_cursorIndexOfBloodglucose)) {
        _tmpBloodglucose = null;
      } else {
        _tmpBloodglucose = cursor.getInt(_cursorIndexOfBloodglucose);
      }
      _entity.setBloodglucose(_tmpBloodglucose);
    }
    if (_cursorIndexOfUseAcetone != -1) {
      final Integer _tmpUseAcetone;
      if (cursor.isNull(_cursorIndexOfUseAcetone)) {
        _tmpUseAcetone = null;
      } else {
        _tmpUseAcetone = cursor.getInt(_cursorIndexOfUseAcetone);
      }
      _entity.setUse_acetone(_tmpUseAcetone);
    }
    if (_cursorIndexOfUseWeight != -1) {
      final Integer _tmpUseWeight;
      if (cursor.isNull(_cursorIndexOfUseWeight)) {
        _tmpUseWeight = null;
      } else {
        _tmpUseWeight = cursor.getInt(_cursorIndexOfUseWeight);
      }
      _entity.setUse_weight(_tmpUseWeight);
    }
    if (_cursorIndexOfUsePressure != -1) {
      final Integer _tmpUsePressure;
      if (cursor.isNull(_cursorIndexOfUsePressure)) {
        _tmpUsePressure = null;
      } else {
        _tmpUsePressure = cursor.getInt(_cursorIndexOfUsePressure);
      }
      _entity.setUse_pressure(_tmpUsePressure);
    }
    if (_cursorIndexOfAlarma != -1) {
      final Integer _tmpAlarma;
      if (cursor.isNull(_cursorIndexOfAlarma)) {
        _tmpAlarma = null;
      } else {
        _tmpAlarma = cursor.getInt(_cursorIndexOfAlarma);
      }
      _entity.setAlarma(_tmpAlarma);
    }
    // The exercise adjustments are read as Float, antes then despues.
    if (_cursorIndexOfEjercicioAntesLeve != -1) {
      final Float _tmpEjercicioAntesLeve;
      if (cursor.isNull(_cursorIndexOfEjercicioAntesLeve)) {
        _tmpEjercicioAntesLeve = null;
      } else {
        _tmpEjercicioAntesLeve = cursor.getFloat(_cursorIndexOfEjercicioAntesLeve);
      }
      _entity.setEjercicio_antes_leve(_tmpEjercicioAntesLeve);
    }
    if (_cursorIndexOfEjercicioAntesModerado != -1) {
      final Float _tmpEjercicioAntesModerado;
      if (cursor.isNull(_cursorIndexOfEjercicioAntesModerado)) {
        _tmpEjercicioAntesModerado = null;
      } else {
        _tmpEjercicioAntesModerado = cursor.getFloat(_cursorIndexOfEjercicioAntesModerado);
      }
      _entity.setEjercicio_antes_moderado(_tmpEjercicioAntesModerado);
    }
    if (_cursorIndexOfEjercicioAntesNormal != -1) {
      final Float _tmpEjercicioAntesNormal;
      if (cursor.isNull(_cursorIndexOfEjercicioAntesNormal)) {
        _tmpEjercicioAntesNormal = null;
      } else {
        _tmpEjercicioAntesNormal = cursor.getFloat(_cursorIndexOfEjercicioAntesNormal);
      }
      _entity.setEjercicio_antes_normal(_tmpEjercicioAntesNormal);
    }
    if (_cursorIndexOfEjercicioAntesIntenso != -1) {
      final Float _tmpEjercicioAntesIntenso;
      if (cursor.isNull(_cursorIndexOfEjercicioAntesIntenso)) {
        _tmpEjercicioAntesIntenso = null;
      } else {
        _tmpEjercicioAntesIntenso = cursor.getFloat(_cursorIndexOfEjercicioAntesIntenso);
      }
      _entity.setEjercicio_antes_intenso(_tmpEjercicioAntesIntenso);
    }
    if (_cursorIndexOfEjercicioAntesMuyintenso != -1) {
      final Float _tmpEjercicioAntesMuyintenso;
      if (cursor.isNull(_cursorIndexOfEjercicioAntesMuyintenso)) {
        _tmpEjercicioAntesMuyintenso = null;
      } else {
        _tmpEjercicioAntesMuyintenso = cursor.getFloat(_cursorIndexOfEjercicioAntesMuyintenso);
      }
      _entity.setEjercicio_antes_muyintenso(_tmpEjercicioAntesMuyintenso);
    }
    if (_cursorIndexOfEjercicioAntesUsuario != -1) {
      final Float _tmpEjercicioAntesUsuario;
      if (cursor.isNull(_cursorIndexOfEjercicioAntesUsuario)) {
        _tmpEjercicioAntesUsuario = null;
      } else {
        _tmpEjercicioAntesUsuario = cursor.getFloat(_cursorIndexOfEjercicioAntesUsuario);
      }
      _entity.setEjercicio_antes_usuario(_tmpEjercicioAntesUsuario);
    }
    if (_cursorIndexOfEjercicioDespuesLeve != -1) {
      final Float _tmpEjercicioDespuesLeve;
      if (cursor.isNull(_cursorIndexOfEjercicioDespuesLeve)) {
        _tmpEjercicioDespuesLeve = null;
      } else {
        _tmpEjercicioDespuesLeve = cursor.getFloat(_cursorIndexOfEjercicioDespuesLeve);
      }
      _entity.setEjercicio_despues_leve(_tmpEjercicioDespuesLeve);
    }
    if (_cursorIndexOfEjercicioDespuesModerado != -1) {
      final Float _tmpEjercicioDespuesModerado;
      if (cursor.isNull(_cursorIndexOfEjercicioDespuesModerado)) {
        _tmpEjercicioDespuesModerado = null;
      } else {
        _tmpEjercicioDespuesModerado = cursor.getFloat(_cursorIndexOfEjercicioDespuesModerado);
      }
      _entity.setEjercicio_despues_moderado(_tmpEjercicioDespuesModerado);
    }
    if (_cursorIndexOfEjercicioDespuesNormal != -1) {
      final Float _tmpEjercicioDespuesNormal;
      if (cursor.isNull(_cursorIndexOfEjercicioDespuesNormal)) {
        _tmpEjercicioDespuesNormal = null;
      } else {
        _tmpEjercicioDespuesNormal = cursor.getFloat(_cursorIndexOfEjercicioDespuesNormal);
      }
      _entity.setEjercicio_despues_normal(_tmpEjercicioDespuesNormal);
    }
    if (_cursorIndexOfEjercicioDespuesIntenso != -1) {
      final Float _tmpEjercicioDespuesIntenso;
      if (cursor.isNull(_cursorIndexOfEjercicioDespuesIntenso)) {
        _tmpEjercicioDespuesIntenso = null;
      } else {
        _tmpEjercicioDespuesIntenso = cursor.getFloat(_cursorIndexOfEjercicioDespuesIntenso);
      }
      _entity.setEjercicio_despues_intenso(_tmpEjercicioDespuesIntenso);
    }
    if (_cursorIndexOfEjercicioDespuesMuyintenso != -1) {
      final Float _tmpEjercicioDespuesMuyintenso;
      if (cursor.isNull(_cursorIndexOfEjercicioDespuesMuyintenso)) {
        _tmpEjercicioDespuesMuyintenso = null;
      } else {
        _tmpEjercicioDespuesMuyintenso = cursor.getFloat(_cursorIndexOfEjercicioDespuesMuyintenso);
      }
      _entity.setEjercicio_despues_muyintenso(_tmpEjercicioDespuesMuyintenso);
    }
    if (_cursorIndexOfEjercicioDespuesUsuario != -1) {
      final Float _tmpEjercicioDespuesUsuario;
      if (cursor.isNull(_cursorIndexOfEjercicioDespuesUsuario)) {
        _tmpEjercicioDespuesUsuario = null;
      } else {
        _tmpEjercicioDespuesUsuario = cursor.getFloat(_cursorIndexOfEjercicioDespuesUsuario);
      }
      _entity.setEjercicio_despues_usuario(_tmpEjercicioDespuesUsuario);
    }
    // correcion_gl_alta and bolus_corrector_hipo come back as Float.
    if (_cursorIndexOfCorrecionGlAlta != -1) {
      final Float _tmpCorrecionGlAlta;
      if (cursor.isNull(_cursorIndexOfCorrecionGlAlta)) {
        _tmpCorrecionGlAlta = null;
      } else {
        _tmpCorrecionGlAlta = cursor.getFloat(_cursorIndexOfCorrecionGlAlta);
      }
      _entity.setCorrecion_gl_alta(_tmpCorrecionGlAlta);
    }
    if (_cursorIndexOfBolusCorrectorHipo != -1) {
      final Float _tmpBolusCorrectorHipo;
      if (cursor.isNull(_cursorIndexOfBolusCorrectorHipo)) {
        _tmpBolusCorrectorHipo = null;
      } else {
        _tmpBolusCorrectorHipo = cursor.getFloat(_cursorIndexOfBolusCorrectorHipo);
      }
      _entity.setBolus_corrector_hipo(_tmpBolusCorrectorHipo);
    }
    // insulin_decimal is read as Integer, matching its bindLong.
    if (_cursorIndexOfInsulinDecimal != -1) {
      final Integer _tmpInsulinDecimal;
      if (cursor.isNull(_cursorIndexOfInsulinDecimal)) {
        _tmpInsulinDecimal = null;
      } else {
        _tmpInsulinDecimal = cursor.getInt(_cursorIndexOfInsulinDecimal);
      }
      _entity.setInsulin_decimal(_tmpInsulinDecimal);
    }
    if (_cursorIndexOfBolusCorrectorHipoGlucose != -1) {
      final Float _tmpBolusCorrectorHipoGlucose;
      if (cursor.isNull(_cursorIndexOfBolusCorrectorHipoGlucose)) {
        _tmpBolusCorrectorHipoGlucose = null;
      } else {
        _tmpBolusCorrectorHipoGlucose = cursor.getFloat(_cursorIndexOfBolusCorrectorHipoGlucose);
      }
      _entity.setBolus_corrector_hipo_glucose(_tmpBolusCorrectorHipoGlucose);
    }
    if (_cursorIndexOfEjercicioPasos != -1) {
      final Integer _tmpEjercicioPasos;
      if (cursor.isNull(_cursorIndexOfEjercicioPasos)) {
        _tmpEjercicioPasos = null;
      } else {
        _tmpEjercicioPasos = cursor.getInt(_cursorIndexOfEjercicioPasos);
      }
      _entity.setEjercicio_pasos(_tmpEjercicioPasos);
    }
    // ejercicio_tiempo is a Float, while ejercicio_pasos just above is an Integer.
    if (_cursorIndexOfEjercicioTiempo != -1) {
      final Float _tmpEjercicioTiempo;
      if (cursor.isNull(_cursorIndexOfEjercicioTiempo)) {
        _tmpEjercicioTiempo = null;
      } else {
        _tmpEjercicioTiempo = cursor.getFloat(_cursorIndexOfEjercicioTiempo);
      }
      _entity.setEjercicio_tiempo(_tmpEjercicioTiempo);
    }
    if (_cursorIndexOfComunidad != -1) {
      final Integer _tmpComunidad;
      if (cursor.isNull(_cursorIndexOfComunidad)) {
        _tmpComunidad = null;
      } else {
        _tmpComunidad = cursor.getInt(_cursorIndexOfComunidad);
      }
      _entity.setComunidad(_tmpComunidad);
    }
    if (_cursorIndexOfRestarinsulina != -1) {
      final Integer _tmpRestarinsulina;
      if (cursor.isNull(_cursorIndexOfRestarinsulina)) {
        _tmpRestarinsulina = null;
      } else {
        _tmpRestarinsulina = cursor.getInt(_cursorIndexOfRestarinsulina);
      }
      _entity.setRestarinsulina(_tmpRestarinsulina);
    }
    if (_cursorIndexOfRatioserving != -1) {
      final Integer _tmpRatioserving;
      if (cursor.isNull(_cursorIndexOfRatioserving)) {
        _tmpRatioserving = null;
      } else {
        _tmpRatioserving = cursor.getInt(_cursorIndexOfRatioserving);
      }
      _entity.setRatioserving(_tmpRatioserving);
    }
    if (_cursorIndexOfPatologia != -1) {
      final Integer _tmpPatologia;
      if (cursor.isNull(_cursorIndexOfPatologia)) {
        _tmpPatologia = null;
      } else {
        _tmpPatologia = cursor.getInt(_cursorIndexOfPatologia);
      }
      _entity.setPatologia(_tmpPatologia);
    }
    // h_diagnostico is read as Integer.
    if (_cursorIndexOfHDiagnostico != -1) {
      final Integer _tmpHDiagnostico;
      if (cursor.isNull(_cursorIndexOfHDiagnostico)) {
        _tmpHDiagnostico = null;
      } else {
        _tmpHDiagnostico = cursor.getInt(_cursorIndexOfHDiagnostico);
      }
      _entity.setH_diagnostico(_tmpHDiagnostico);
    }
    // h_padecimiento and h_enfermedad are read as text.
    if (_cursorIndexOfHPadecimiento != -1) {
      final String _tmpHPadecimiento;
      if (cursor.isNull(_cursorIndexOfHPadecimiento)) {
        _tmpHPadecimiento = null;
      } else {
        _tmpHPadecimiento = cursor.getString(_cursorIndexOfHPadecimiento);
      }
      _entity.setH_padecimiento(_tmpHPadecimiento);
    }
    if (_cursorIndexOfHFuma != -1) {
      final Integer _tmpHFuma;
      if (cursor.isNull(_cursorIndexOfHFuma)) {
        _tmpHFuma = null;
      } else {
        _tmpHFuma = cursor.getInt(_cursorIndexOfHFuma);
      }
      _entity.setH_fuma(_tmpHFuma);
    }
    if (_cursorIndexOfHActividad != -1) {
      final Integer _tmpHActividad;
      if (cursor.isNull(_cursorIndexOfHActividad)) {
        _tmpHActividad = null;
      } else {
        _tmpHActividad = cursor.getInt(_cursorIndexOfHActividad);
      }
      _entity.setH_actividad(_tmpHActividad);
    }
    if (_cursorIndexOfHEstres != -1) {
      final Integer _tmpHEstres;
      if (cursor.isNull(_cursorIndexOfHEstres)) {
        _tmpHEstres = null;
      } else {
        _tmpHEstres = cursor.getInt(_cursorIndexOfHEstres);
      }
      _entity.setH_estres(_tmpHEstres);
    }
    if (_cursorIndexOfHEnfermedad != -1) {
      final String _tmpHEnfermedad;
      if (cursor.isNull(_cursorIndexOfHEnfermedad)) {
        _tmpHEnfermedad = null;
      } else {
        _tmpHEnfermedad = cursor.getString(_cursorIndexOfHEnfermedad);
      }
      _entity.setH_enfermedad(_tmpHEnfermedad);
    }
    // cip is read as text, matching its bindString.
    if (_cursorIndexOfCip != -1) {
      final String _tmpCip;
      if (cursor.isNull(_cursorIndexOfCip)) {
        _tmpCip = null;
      } else {
        _tmpCip = cursor.getString(_cursorIndexOfCip);
      }
      _entity.setCip(_tmpCip);
    }
    // third_parties is read first as raw text. A NULL column gives a null string.
    if (_cursorIndexOfThirdParties != -1) {
      final String _tmpThirdParties_1;
      if (cursor.isNull(_cursorIndexOfThirdParties)) {
        _tmpThirdParties_1 = null;
      } else {
        _tmpThirdParties_1 = cursor.getString(_cursorIndexOfThirdParties);
      }
      // stringToApp is called even when the raw string is null. What it returns in that case is
      // decided by the converter.
      final ThirdParties _tmpThirdParties = __thirdPartiesConverter.stringToApp(_tmpThirdParties_1);
      _entity.setThird_parties(_tmpThirdParties);
    }
    // The populated entity goes back to the calling reader, which owns it.
    return _entity;
  }
}
