/*
 * Maps rows of the controles table to Control objects and back, for callers that block, suspend,
 * or observe. Blocking methods assert they are not inside a suspending transaction and query on
 * the calling thread. Suspend methods hand a Callable and the caller's Continuation to
 * CoroutinesRoom. LiveData methods give a Callable to the invalidation tracker, which re-runs it
 * whenever controles changes. Writes go through three entity adapters and two shared statements
 * built in the constructor, each wrapped in a begin, mark-successful, end transaction. Every read
 * that yields a Control goes through one private cursor converter, which fills only the columns
 * the query actually returned.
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
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.database.model.ControlMin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ControlDao against the `controles` table. A control's day is cfecha ("yyyyMMdd") and
 * its time chora ("HH:mm"); fecha + hora is the same moment in milliseconds. sync_pending "Y" marks
 * a control not yet sent, status "D" one deleted by the user.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ControlDao_Impl implements ControlDao {
  // Single database handle shared by every adapter, statement and query here; it supplies the
  // transactions, the query executor used by CoroutinesRoom and the invalidation tracker behind
  // each LiveData.
  private final RoomDatabase __db;

  // Writes a full Control with INSERT OR REPLACE. A uniqueness conflict, for instance on an
  // existing _id, removes the old row and stores the new one instead of throwing, so re-inserting
  // a fetched Control overwrites it in place.
  private final EntityInsertionAdapter<Control> __insertionAdapterOfControl;

  // Rewrites all 67 columns of the row whose _id equals the object's _id. UPDATE OR ABORT makes a
  // constraint violation undo that one statement and throw, which the surrounding transaction in
  // update or updateControls then rolls back.
  private final EntityDeletionOrUpdateAdapter<Control> __updateAdapterOfControl;

  // Deletes the row with the object's _id; no other field of the passed Control is read, so a
  // Control holding only its _id is enough.
  private final EntityDeletionOrUpdateAdapter<Control> __deletionAdapterOfControl;

  // Compiled once and handed out by acquire/release, so resetPending reuses the same prepared
  // UPDATE instead of parsing it on each call.
  private final SharedSQLiteStatement __preparedStmtOfResetPending;

  // Reusable prepared DELETE behind nukeTable, acquired and released the same way as the
  // resetPending statement.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Builds the adapters and shared statements once per DAO instance; each one compiles the SQL
  // returned by its createQuery and keeps it for reuse with the same database.
  public ControlDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter whose bind fills positions 1 to 67 in exactly the column order of its SQL; a
    // column added to the table must be added to the SQL, to both bind methods and to the cursor
    // converter, or values land in the wrong columns.
    this.__insertionAdapterOfControl = new EntityInsertionAdapter<Control>(__db) {
      @Override
      protected String createQuery() {
        // Sixty-seven columns and sixty-seven placeholders; the list ends with alarm_id, alarm and
        // alarma, where alarm holds a text value and alarma a number, as the bind below shows.
        return "INSERT OR REPLACE INTO `controles` (`_id`,`guid`,`user`,`fecha`,`hora`,`cuando`,`ingesta`,`glucosa`,`acetona`,`rapida`,`rapida_sugerida`,`lenta`,`mixta`,`pastillas`,`hidratos`,`ejercicio`,`semana`,`mes`,`year`,`comentarios`,`auto`,`status`,`pplato`,`pplato_peso`,`pplato_ch`,`splato`,`splato_peso`,`splato_ch`,`acompanamiento`,`acompanamiento_peso`,`acompanamiento_ch`,`bebida`,`bebida_cantidad`,`bebida_ch`,`postre`,`postre_peso`,`postre_ch`,`created`,`updated`,`sync_pending`,`peso`,`tension_alta`,`tension_baja`,`insulina_rapida_time`,`insulina_rapida_tipo`,`insulina_lenta_time`,`insulina_lenta_tipo`,`insulina_mixta_time`,`insulina_mixta_tipo`,`pastillas_tipo`,`hba1c`,`reminder`,`tendencia`,`cfecha`,`chora`,`glucometro`,`tags`,`estados`,`duracion`,`img1`,`img2`,`img3`,`img4`,`bpm`,`alarm_id`,`alarm`,`alarma`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every getter returns a boxed value, so each one is tested for null first: a null field
      // becomes SQL NULL instead of throwing a NullPointerException on unboxing. Integer and Long
      // fields go through bindLong, Float fields through bindDouble, and Strings through
      // bindString.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Control value) {
        // With a null _id the row is inserted with NULL there; insertAndReturnId then reports the
        // rowid SQLite assigned, which is how insert and insertSuspend hand the new id back to the
        // caller.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGuid());
        }
        if (value.getUser() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser());
        }
        if (value.getFecha() == null) {
          stmt.bindNull(4);
        } else {
          // fecha is bound as a long; queries in this class add it to hora to get the moment of
          // the control, so both must be set for those time filters to see the row.
          stmt.bindLong(4, value.getFecha());
        }
        if (value.getHora() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getHora());
        }
        if (value.getCuando() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCuando());
        }
        if (value.getIngesta() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getIngesta());
        }
        if (value.getGlucosa() == null) {
          stmt.bindNull(8);
        } else {
          // Float values widen to double when bound. For example, 0.1f is stored as
          // 0.10000000149011612, and the exact-match lookups further down find it again only
          // because they widen their float argument the same way.
          stmt.bindDouble(8, value.getGlucosa());
        }
        if (value.getAcetona() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getAcetona());
        }
        if (value.getRapida() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getRapida());
        }
        if (value.getRapida_sugerida() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getRapida_sugerida());
        }
        if (value.getLenta() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getLenta());
        }
        if (value.getMixta() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getMixta());
        }
        if (value.getPastillas() == null) {
          stmt.bindNull(14);
        } else {
          // pastillas is bound as an integer; resetPending and the ingesta lookups test it with <>
          // 0 and > 0, so NULL here keeps the row out of those matches.
          stmt.bindLong(14, value.getPastillas());
        }
        if (value.getHidratos() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getHidratos());
        }
        if (value.getEjercicio() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getEjercicio());
        }
        if (value.getSemana() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getSemana());
        }
        if (value.getMes() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getMes());
        }
        if (value.getYear() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getYear());
        }
        if (value.getComentarios() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getComentarios());
        }
        if (value.getAuto() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAuto());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(22);
        } else {
          // status is stored verbatim; the queries here only compare it with the literal 'D', so
          // any other text, including an empty string, counts as not deleted.
          stmt.bindString(22, value.getStatus());
        }
        if (value.getPplato() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPplato());
        }
        if (value.getPplato_peso() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getPplato_peso());
        }
        if (value.getPplato_ch() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getPplato_ch());
        }
        if (value.getSplato() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSplato());
        }
        if (value.getSplato_peso() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getSplato_peso());
        }
        if (value.getSplato_ch() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindDouble(28, value.getSplato_ch());
        }
        if (value.getAcompanamiento() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAcompanamiento());
        }
        if (value.getAcompanamiento_peso() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindDouble(30, value.getAcompanamiento_peso());
        }
        if (value.getAcompanamiento_ch() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindDouble(31, value.getAcompanamiento_ch());
        }
        if (value.getBebida() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBebida());
        }
        if (value.getBebida_cantidad() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindDouble(33, value.getBebida_cantidad());
        }
        if (value.getBebida_ch() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindDouble(34, value.getBebida_ch());
        }
        if (value.getPostre() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPostre());
        }
        if (value.getPostre_peso() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindDouble(36, value.getPostre_peso());
        }
        if (value.getPostre_ch() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindDouble(37, value.getPostre_ch());
        }
        if (value.getCreated() == null) {
          stmt.bindNull(38);
        } else {
          // created is a long, and several queries filter on created > ? or created < ?, so a NULL
          // created makes the row invisible to all of them.
          stmt.bindLong(38, value.getCreated());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getUpdated());
        }
        if (value.getSync_pending() == null) {
          stmt.bindNull(40);
        } else {
          // sync_pending is stored as given; the queries here test for 'Y' and 'N' only, so a row
          // with any other value or NULL is neither pending nor synced for them.
          stmt.bindString(40, value.getSync_pending());
        }
        if (value.getPeso() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindDouble(41, value.getPeso());
        }
        if (value.getTension_alta() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindDouble(42, value.getTension_alta());
        }
        if (value.getTension_baja() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindDouble(43, value.getTension_baja());
        }
        if (value.getInsulina_rapida_time() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindDouble(44, value.getInsulina_rapida_time());
        }
        if (value.getInsulina_rapida_tipo() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, value.getInsulina_rapida_tipo());
        }
        if (value.getInsulina_lenta_time() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindDouble(46, value.getInsulina_lenta_time());
        }
        if (value.getInsulina_lenta_tipo() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindLong(47, value.getInsulina_lenta_tipo());
        }
        if (value.getInsulina_mixta_time() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindDouble(48, value.getInsulina_mixta_time());
        }
        if (value.getInsulina_mixta_tipo() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindLong(49, value.getInsulina_mixta_tipo());
        }
        if (value.getPastillas_tipo() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindLong(50, value.getPastillas_tipo());
        }
        if (value.getHba1c() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindDouble(51, value.getHba1c());
        }
        if (value.getReminder() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindLong(52, value.getReminder());
        }
        if (value.getTendencia() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindLong(53, value.getTendencia());
        }
        if (value.getCfecha() == null) {
          stmt.bindNull(54);
        } else {
          // cfecha and chora are stored as text, and every date or time filter here compares them
          // as strings; that comparison is chronological only while both are fixed-width and
          // zero-padded.
          stmt.bindString(54, value.getCfecha());
        }
        if (value.getChora() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getChora());
        }
        if (value.getGlucometro() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getGlucometro());
        }
        if (value.getTags() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getTags());
        }
        if (value.getEstados() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getEstados());
        }
        if (value.getDuracion() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindLong(59, value.getDuracion());
        }
        if (value.getImg1() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getImg1());
        }
        if (value.getImg2() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getImg2());
        }
        if (value.getImg3() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getImg3());
        }
        if (value.getImg4() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getImg4());
        }
        if (value.getBpm() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindLong(64, value.getBpm());
        }
        if (value.getAlarm_id() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getAlarm_id());
        }
        // The alarm column takes getAlarma_formatted, a String, while position 67, alarma, takes
        // the numeric getAlarma; the converter reverses this pairing, so both must change
        // together.
        if (value.getAlarma_formatted() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getAlarma_formatted());
        }
        if (value.getAlarma() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindLong(67, value.getAlarma());
        }
      }
    };
    // Update adapter; it binds the same 67 values as the insert adapter and then _id once more for
    // the WHERE clause.
    this.__updateAdapterOfControl = new EntityDeletionOrUpdateAdapter<Control>(__db) {
      @Override
      protected String createQuery() {
        // Position 68 is the WHERE _id placeholder. Because the SET list also writes _id with the
        // same value, an update never moves a row to another id.
        return "UPDATE OR ABORT `controles` SET `_id` = ?,`guid` = ?,`user` = ?,`fecha` = ?,`hora` = ?,`cuando` = ?,`ingesta` = ?,`glucosa` = ?,`acetona` = ?,`rapida` = ?,`rapida_sugerida` = ?,`lenta` = ?,`mixta` = ?,`pastillas` = ?,`hidratos` = ?,`ejercicio` = ?,`semana` = ?,`mes` = ?,`year` = ?,`comentarios` = ?,`auto` = ?,`status` = ?,`pplato` = ?,`pplato_peso` = ?,`pplato_ch` = ?,`splato` = ?,`splato_peso` = ?,`splato_ch` = ?,`acompanamiento` = ?,`acompanamiento_peso` = ?,`acompanamiento_ch` = ?,`bebida` = ?,`bebida_cantidad` = ?,`bebida_ch` = ?,`postre` = ?,`postre_peso` = ?,`postre_ch` = ?,`created` = ?,`updated` = ?,`sync_pending` = ?,`peso` = ?,`tension_alta` = ?,`tension_baja` = ?,`insulina_rapida_time` = ?,`insulina_rapida_tipo` = ?,`insulina_lenta_time` = ?,`insulina_lenta_tipo` = ?,`insulina_mixta_time` = ?,`insulina_mixta_tipo` = ?,`pastillas_tipo` = ?,`hba1c` = ?,`reminder` = ?,`tendencia` = ?,`cfecha` = ?,`chora` = ?,`glucometro` = ?,`tags` = ?,`estados` = ?,`duracion` = ?,`img1` = ?,`img2` = ?,`img3` = ?,`img4` = ?,`bpm` = ?,`alarm_id` = ?,`alarm` = ?,`alarma` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Control value) {
        // Positions 1 to 67 mirror the insert bind exactly, so the column order in this SET list
        // and in the INSERT column list must stay identical.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGuid());
        }
        if (value.getUser() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser());
        }
        if (value.getFecha() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFecha());
        }
        if (value.getHora() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getHora());
        }
        if (value.getCuando() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCuando());
        }
        if (value.getIngesta() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getIngesta());
        }
        if (value.getGlucosa() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getGlucosa());
        }
        if (value.getAcetona() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getAcetona());
        }
        if (value.getRapida() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getRapida());
        }
        if (value.getRapida_sugerida() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getRapida_sugerida());
        }
        if (value.getLenta() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getLenta());
        }
        if (value.getMixta() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getMixta());
        }
        if (value.getPastillas() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getPastillas());
        }
        if (value.getHidratos() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getHidratos());
        }
        if (value.getEjercicio() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getEjercicio());
        }
        if (value.getSemana() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getSemana());
        }
        if (value.getMes() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getMes());
        }
        if (value.getYear() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getYear());
        }
        if (value.getComentarios() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getComentarios());
        }
        if (value.getAuto() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAuto());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getStatus());
        }
        if (value.getPplato() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPplato());
        }
        if (value.getPplato_peso() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getPplato_peso());
        }
        if (value.getPplato_ch() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getPplato_ch());
        }
        if (value.getSplato() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSplato());
        }
        if (value.getSplato_peso() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getSplato_peso());
        }
        if (value.getSplato_ch() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindDouble(28, value.getSplato_ch());
        }
        if (value.getAcompanamiento() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getAcompanamiento());
        }
        if (value.getAcompanamiento_peso() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindDouble(30, value.getAcompanamiento_peso());
        }
        if (value.getAcompanamiento_ch() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindDouble(31, value.getAcompanamiento_ch());
        }
        if (value.getBebida() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBebida());
        }
        if (value.getBebida_cantidad() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindDouble(33, value.getBebida_cantidad());
        }
        if (value.getBebida_ch() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindDouble(34, value.getBebida_ch());
        }
        if (value.getPostre() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPostre());
        }
        if (value.getPostre_peso() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindDouble(36, value.getPostre_peso());
        }
        if (value.getPostre_ch() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindDouble(37, value.getPostre_ch());
        }
        if (value.getCreated() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getCreated());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getUpdated());
        }
        if (value.getSync_pending() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSync_pending());
        }
        if (value.getPeso() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindDouble(41, value.getPeso());
        }
        if (value.getTension_alta() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindDouble(42, value.getTension_alta());
        }
        if (value.getTension_baja() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindDouble(43, value.getTension_baja());
        }
        if (value.getInsulina_rapida_time() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindDouble(44, value.getInsulina_rapida_time());
        }
        if (value.getInsulina_rapida_tipo() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, value.getInsulina_rapida_tipo());
        }
        if (value.getInsulina_lenta_time() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindDouble(46, value.getInsulina_lenta_time());
        }
        if (value.getInsulina_lenta_tipo() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindLong(47, value.getInsulina_lenta_tipo());
        }
        if (value.getInsulina_mixta_time() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindDouble(48, value.getInsulina_mixta_time());
        }
        if (value.getInsulina_mixta_tipo() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindLong(49, value.getInsulina_mixta_tipo());
        }
        if (value.getPastillas_tipo() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindLong(50, value.getPastillas_tipo());
        }
        if (value.getHba1c() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindDouble(51, value.getHba1c());
        }
        if (value.getReminder() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindLong(52, value.getReminder());
        }
        if (value.getTendencia() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindLong(53, value.getTendencia());
        }
        if (value.getCfecha() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getCfecha());
        }
        if (value.getChora() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getChora());
        }
        if (value.getGlucometro() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getGlucometro());
        }
        if (value.getTags() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getTags());
        }
        if (value.getEstados() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getEstados());
        }
        if (value.getDuracion() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindLong(59, value.getDuracion());
        }
        if (value.getImg1() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getImg1());
        }
        if (value.getImg2() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getImg2());
        }
        if (value.getImg3() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getImg3());
        }
        if (value.getImg4() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getImg4());
        }
        if (value.getBpm() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindLong(64, value.getBpm());
        }
        if (value.getAlarm_id() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getAlarm_id());
        }
        if (value.getAlarma_formatted() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getAlarma_formatted());
        }
        if (value.getAlarma() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindLong(67, value.getAlarma());
        }
        // Binds _id a second time for the WHERE clause. With a null _id, "_id = NULL" is never
        // true in SQL, so the update touches no row and handle reports 0.
        if (value.get_id() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindLong(68, value.get_id());
        }
      }
    };
    // Delete adapter built on the same base class as the update adapter, so handle and
    // handleMultiple return how many rows were removed.
    this.__deletionAdapterOfControl = new EntityDeletionOrUpdateAdapter<Control>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `controles` WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Control value) {
        // A null _id binds NULL, which matches no row, so deleting an unsaved Control does nothing
        // and raises no error.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
      }
    };
    // Statement run by resetPending; it is returned to the pool by release after each use, so it
    // must not be kept outside that method.
    this.__preparedStmtOfResetPending = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Selects synced rows ('N') that carry a meal or pills and flags them 'Y' again, rounding
        // rapida and lenta to two decimals on the way; for example rapida 3.456 becomes 3.46. If
        // ingesta is NULL, "ingesta <> 0" is NULL and only pastillas can select the row; if both
        // are NULL the row is left alone.
        final String _query = "UPDATE controles SET rapida = ROUND(rapida, 2), lenta = ROUND(lenta, 2), sync_pending = 'Y' WHERE sync_pending = 'N' AND (ingesta <> 0 OR pastillas <> 0)";
        return _query;
      }
    };
    // Statement run by nukeTable; like the reset statement it is shared and must be released after
    // each use.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes, synced or pending alike.
        final String _query = "DELETE FROM controles";
        return _query;
      }
    };
  }

  // Blocking lookup by guid. LIMIT 1 means that if guid were duplicated, one of the matches is
  // returned. A null guid binds NULL, which never equals anything, so the result is then null.
  @Override
  public Control getControlbyGuid(final String guid) {
    final String _sql = "SELECT * FROM controles WHERE guid = ? LIMIT 1";
    // acquire takes a pooled query with room for one argument; that count must match the number of
    // placeholders, and the query goes back to the pool in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    // Throws if the calling thread is inside a transaction opened from a coroutine, where a
    // blocking query on this thread could wait on itself.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned rather than copied into memory first, so it must
    // be read completely before it is closed in the finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Control _result;
      // moveToFirst returns false on an empty result, which is the only case that gives null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen in finally, so an
      // exception in the converter still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspend lookup matching alarm_id and the alarm column: the argument named guid is bound to
  // alarm_id, and alarm is matched against the text that the adapters write from
  // getAlarma_formatted. Null for either argument binds NULL and finds nothing.
  @Override
  public Object getControlAlarm(final String guid, final String alarm, final Continuation<? super Control> continuation) {
    final String _sql = "SELECT * FROM controles WHERE alarm_id = ? AND alarm = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    _argIndex = 2;
    if (alarm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, alarm);
    }
    // The cancellation signal lets cancelling the calling coroutine interrupt the running SQLite
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the Callable without a transaction on Room's query executor; the value or
    // exception reaches the caller through the Continuation, and the Object returned is the
    // suspend marker or the finished value.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Control>() {
      @Override
      public Control call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Control _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside call, after the single run, so this statement serves exactly one
          // execution.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Blocking list of all rows flagged 'Y', regardless of status, so rows marked deleted are
  // included. There is no ORDER BY, so SQLite's order is not guaranteed; an empty table gives an
  // empty list, never null.
  @Override
  public List<Control> getControlesPendientes() {
    final String _sql = "SELECT * FROM controles WHERE sync_pending = 'Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list to the result up front; the loop then converts each row in cursor
      // order.
      final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Control _item;
        _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspend form of getControlesPendientes with the same SQL and the same empty-list behaviour; it
  // runs on Room's executor and releases its statement after the one run.
  @Override
  public Object getSuspendControlesPendientes(final Continuation<? super List<? extends Control>> continuation) {
    final String _sql = "SELECT * FROM controles WHERE sync_pending = 'Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends Control>>() {
      @Override
      public List<? extends Control> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Control _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Observable list of rows with status 'D', newest created first; NULL created values sort last
  // in a descending order.
  @Override
  public LiveData<List<Control>> getControlesPorBorrar() {
    final String _sql = "SELECT * FROM controles WHERE status = 'D' ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tables array lists only controles, so the LiveData re-runs call after any write to that
    // table while it has active observers; false means no transaction wraps each run.
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<List<Control>>() {
      @Override
      public List<Control> call() throws Exception {
        // The same bound statement is reused on every re-run, which is why this Callable never
        // releases it after a query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Control _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the Callable is finalized, that is once the LiveData
      // and its Callable are no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the caller's query as given and converts each row with the Control converter; columns the
  // query leaves out stay at Control's defaults. Only writes to controles trigger a refresh, even
  // if the query reads other tables.
  @Override
  public LiveData<List<Control>> getTodosControlesFilter(final SimpleSQLiteQuery query) {
    final SupportSQLiteQuery _internalQuery = query;
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<List<Control>>() {
      @Override
      public List<Control> call() throws Exception {
        // A SimpleSQLiteQuery owns no pooled statement, so there is nothing to release and no
        // finalize override.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Control _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Observable list of every row, newest created first, deleted ones included.
  @Override
  public LiveData<List<Control>> getTodosControles() {
    final String _sql = "SELECT * FROM controles ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<List<Control>>() {
      @Override
      public List<Control> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Control _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Control>> getControlesPorMes() {
    // Groups by the first six characters, the year and month of cfecha, giving one row per month;
    // with SELECT * and GROUP BY, SQLite takes the other columns from some row of each group, not
    // a chosen one. Rows with empty cfecha are skipped, and so are NULL ones, since NULL <> '' is
    // not true.
    final String _sql = "SELECT * FROM controles WHERE cfecha <> '' GROUP BY substr(cfecha, 1, 6) ORDER BY cfecha DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<List<Control>>() {
      @Override
      public List<Control> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Control _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a list holding at most one Control: the latest chora of the given day, or an empty
  // list when that day has none.
  @Override
  public LiveData<List<Control>> getControlesPorDia(final String fecha) {
    // chora is ordered as text, so "HH:mm" with zero padding sorts correctly, whereas an unpadded
    // "9:05" would sort after "10:00".
    final String _sql = "SELECT * FROM controles WHERE cfecha = ? ORDER BY chora DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<List<Control>>() {
      @Override
      public List<Control> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Control _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking list of the whole table, oldest first: by cfecha, then by chora within a day.
  @Override
  public List<Control> getControls() {
    final String _sql = "SELECT * FROM controles ORDER BY cfecha ASC, chora ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Control _item;
        _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Control>> getControlsFromDate(final String date) {
    // The comparison is strict, so rows of the given day itself are excluded; passing the day
    // before the first wanted day includes that day.
    final String _sql = "SELECT * FROM controles WHERE cfecha > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<List<Control>>() {
      @Override
      public List<Control> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Control _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking twin of getTodosControles with the same ordering; it reads the whole table on the
  // calling thread.
  @Override
  public List<Control> getTodosControlesList() {
    final String _sql = "SELECT * FROM controles ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Control _item;
        _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observable list of readings strictly above glucosaFrom, newest created first; rows with NULL
  // glucosa never match.
  @Override
  public LiveData<List<Control>> getControlesHyper(final float glucosaFrom) {
    final String _sql = "SELECT * FROM controles WHERE glucosa > ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The float threshold is widened to double, as glucosa values are when they are written.
    _statement.bindDouble(_argIndex, glucosaFrom);
    // true makes each re-run happen inside a transaction, which the Callable opens itself below.
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, true, new Callable<List<Control>>() {
      @Override
      public List<Control> call() throws Exception {
        // beginTransaction and endTransaction bracket the read; setTransactionSuccessful is
        // reached only after the whole cursor is read, and since nothing is written, ending
        // without it just discards the read transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Control _item;
              _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable list of readings strictly below glucosaFrom, newest first. No 0 or -1 filter
  // applies here, so rows holding those values fall below any positive threshold.
  @Override
  public LiveData<List<Control>> getControlesHypo(final float glucosaFrom) {
    final String _sql = "SELECT * FROM controles WHERE glucosa < ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, glucosaFrom);
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, true, new Callable<List<Control>>() {
      @Override
      public List<Control> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Control _item;
              _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking list form of getControlesHyper inside its own transaction; the statement is released
  // in the inner finally, before endTransaction in the outer one.
  @Override
  public List<Control> getControlesHyperList(final float glucosaFrom) {
    final String _sql = "SELECT * FROM controles WHERE glucosa > ? ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, glucosaFrom);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Control _item;
          _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Average and count of rows after the given day. An aggregate without GROUP BY always returns
  // one row, so this emits a ControlMin even when nothing matches: count 0, and avgGlucosa read
  // from a NULL average. Example: three rows with glucosa 100, 140 and NULL give avgGlucosa 120,
  // because avg skips NULL, and count 3.
  @Override
  public LiveData<ControlMin> getAvgGlucoseCount(final String from) {
    final String _sql = "SELECT avg(glucosa) AS avgGlucosa, count(_id) AS count FROM controles WHERE cfecha > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, true, new Callable<ControlMin>() {
      @Override
      public ControlMin call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Fixed positions follow the SELECT order, avgGlucosa then count; reordering the
            // SELECT columns means changing these indexes too.
            final int _cursorIndexOfAvgGlucosa = 0;
            final int _cursorIndexOfCount = 1;
            final ControlMin _result;
            if (_cursor.moveToFirst()) {
              _result = new ControlMin();
              final float _tmpAvgGlucosa;
              // getFloat on the NULL average that an empty match produces yields 0 on Android's
              // SQLite cursor, so avgGlucosa cannot tell "no readings" from an average of 0.
              _tmpAvgGlucosa = _cursor.getFloat(_cursorIndexOfAvgGlucosa);
              _result.setAvgGlucosa(_tmpAvgGlucosa);
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              _result.setCount(_tmpCount);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspend form of getAvgGlucoseCount; true runs call on Room's transaction executor, and the
  // statement is released in the inner finally after the one run.
  @Override
  public Object getAvgGlucoseCountSuspend(final String from, final Continuation<? super ControlMin> continuation) {
    final String _sql = "SELECT avg(glucosa) AS avgGlucosa, count(_id) AS count FROM controles WHERE cfecha > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ControlMin>() {
      @Override
      public ControlMin call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfAvgGlucosa = 0;
            final int _cursorIndexOfCount = 1;
            final ControlMin _result;
            if (_cursor.moveToFirst()) {
              _result = new ControlMin();
              final float _tmpAvgGlucosa;
              _tmpAvgGlucosa = _cursor.getFloat(_cursorIndexOfAvgGlucosa);
              _result.setAvgGlucosa(_tmpAvgGlucosa);
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              _result.setCount(_tmpCount);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<ControlMin>> getAvgGlucoseCountList(final String fecha) {
    // Groups by year and month (characters 1 to 6 of cfecha); substr(cfecha, 5, 2) gives the month
    // digits and substr(cfecha, 1, 4) the year, and the casts turn "03" into 3. Months without
    // rows are absent rather than zero, and the text order of the group key is chronological for
    // four-digit years.
    final String _sql = "SELECT avg(glucosa) AS avgGlucosa, count(_id) AS count, CAST(substr(cfecha, 5, 2) AS INTEGER) AS mes, CAST(substr(cfecha, 1, 4) AS INTEGER) AS year FROM controles WHERE cfecha > ? GROUP BY substr(cfecha, 1, 6) ORDER BY substr(cfecha, 1, 6)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, true, new Callable<List<ControlMin>>() {
      @Override
      public List<ControlMin> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Positions 0 to 3 match avgGlucosa, count, mes and year in the SELECT; the ControlMin
            // setters receive them in that order.
            final int _cursorIndexOfAvgGlucosa = 0;
            final int _cursorIndexOfCount = 1;
            final int _cursorIndexOfMes = 2;
            final int _cursorIndexOfYear = 3;
            final List<ControlMin> _result = new ArrayList<ControlMin>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ControlMin _item;
              _item = new ControlMin();
              final float _tmpAvgGlucosa;
              _tmpAvgGlucosa = _cursor.getFloat(_cursorIndexOfAvgGlucosa);
              _item.setAvgGlucosa(_tmpAvgGlucosa);
              final int _tmpCount;
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              _item.setCount(_tmpCount);
              final int _tmpMes;
              _tmpMes = _cursor.getInt(_cursorIndexOfMes);
              _item.setMes(_tmpMes);
              final int _tmpYear;
              _tmpYear = _cursor.getInt(_cursorIndexOfYear);
              _item.setYear(_tmpYear);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable count of all rows, including those with status 'D'; getTotalControles() is the
  // variant that leaves those out.
  @Override
  public LiveData<Integer> getCountControles() {
    final String _sql = "SELECT count(_id) FROM controles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
              final Integer _tmp;
              // count never returns NULL and always returns one row, so in practice this yields
              // the count itself; the NULL check would map an empty value to a null Integer.
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              _result = _tmp;
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Latest control created after the given value that has a non-zero ingesta. The order uses fecha
  // + hora, the moment of the control, not its creation time, so a late-entered earlier meal does
  // not win. NULL ingesta never matches.
  @Override
  public Object getLAstControlCarbs(final long created, final Continuation<? super Control> continuation) {
    final String _sql = "SELECT * FROM controles WHERE created > ? AND ingesta <> 0 ORDER BY (fecha + hora) DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, created);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Control>() {
      @Override
      public Control call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Control _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Observes one row by _id; the LiveData emits null when no row has that id or after it is
  // deleted, and emits again on any write to controles.
  @Override
  public LiveData<Control> getLastControl(final long id) {
    final String _sql = "SELECT * FROM controles WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<Control>() {
      @Override
      public Control call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Control _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking single-row lookup by _id; null when absent.
  @Override
  public Control getLastControlSync(final long id) {
    final String _sql = "SELECT * FROM controles WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Control _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same selection as getLAstControlCarbs, but limited to rows already marked synced with 'N';
  // pending rows are skipped even when they are newer.
  @Override
  public Object getLastGlucoseControlCreated(final long created, final Continuation<? super Control> continuation) {
    final String _sql = "SELECT * FROM controles WHERE sync_pending = 'N' AND created > ? AND ingesta <> 0 ORDER BY (fecha + hora) DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, created);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Control>() {
      @Override
      public Control call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Control _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Inserts one Control and returns the rowid SQLite reports. If the adapter throws,
  // endTransaction runs without setTransactionSuccessful and the insert is rolled back.
  @Override
  public long insert(final Control control) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfControl.insertAndReturnId(control);
      // Marking success must sit between the insert and endTransaction; moving it after the return
      // or dropping it would roll the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend insert on Room's transaction executor; this overload has no cancellation signal, and
  // the rowid is boxed to Long for the Continuation.
  @Override
  public Object insertSuspend(final Control control, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfControl.insertAndReturnId(control);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts every element inside one transaction, each with INSERT OR REPLACE, so a failure on any
  // element rolls back all the earlier ones; an empty list commits nothing.
  @Override
  public void insertControles(final List<? extends Control> controles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfControl.insert(controles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row matching the object's _id. The affected-row count from handle is dropped, so
  // an id with no row passes silently.
  @Override
  public void update(final Control control) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfControl.handle(control);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by _id inside a transaction; a missing row is not an error.
  @Override
  public void delete(final Control control) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfControl.handle(control);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Acquires the shared statement before opening the transaction and releases it in the outer
  // finally, so it is returned to the pool even when beginTransaction or the update throws.
  @Override
  public void resetPending() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetPending.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of rows changed is returned by executeUpdateDelete but not passed on, so
        // callers cannot tell how many controls were re-flagged.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfResetPending.release(_stmt);
    }
  }

  // Observable average glucosa over the last three months, counting only values strictly between
  // 40 and 300. 'now' here carries no 'localtime' modifier, so the three-month cut-off is worked
  // out from UTC.
  @Override
  public LiveData<Control> getLastestHBA1C() {
    // strftime yields a compact year-month-day string, the same form as cfecha, so the text
    // comparison with > works; the SELECT returns one column named glucosa.
    final String _sql = "SELECT AVG(glucosa) AS glucosa FROM controles WHERE cfecha > strftime('%Y%m%d', 'now', '-3 month') AND glucosa > 40 AND glucosa < 300";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<Control>() {
      @Override
      public Control call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Control _result;
          if (_cursor.moveToFirst()) {
            // The converter finds only the glucosa column in this cursor, so the Control carries
            // just glucosa, null when no value matched, and every other field stays at its
            // default.
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspend average of synced readings after the given day, excluding 0 and -1; rows with NULL
  // glucosa drop out too, since NOT IN against NULL is not true. Like other aggregates it always
  // yields one row, so the result is a Control holding only glucosa.
  @Override
  public Object getlastestHBA1C21Days(final String from, final Continuation<? super Control> continuation) {
    final String _sql = "SELECT avg(glucosa) AS glucosa FROM controles WHERE sync_pending = 'N' AND cfecha > ? AND glucosa NOT IN (-1, 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Control>() {
      @Override
      public Control call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Control _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Latest control on the given day at or before the given time whose rapida is above zero; null
  // when none. The hora argument is compared as text against chora, so it must use the same
  // zero-padded hour and minute form.
  @Override
  public Control getLastControlWitRapida(final String cfecha, final String hora) {
    final String _sql = "SELECT * FROM controles WHERE cfecha = ? AND chora <= ? AND rapida > 0 ORDER BY chora DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (cfecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cfecha);
    }
    _argIndex = 2;
    if (hora == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hora);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Control _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup as getLastControlWitRapida, but on lenta.
  @Override
  public Control getLastControlWitLenta(final String cfecha, final String hora) {
    final String _sql = "SELECT * FROM controles WHERE cfecha = ? AND chora <= ? AND lenta > 0 ORDER BY chora DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (cfecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cfecha);
    }
    _argIndex = 2;
    if (hora == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hora);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Control _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observes the most recent reading of the given day with glucosa above zero; null until one
  // exists.
  @Override
  public LiveData<Control> getLastControlToday(final String today) {
    final String _sql = "SELECT * FROM controles WHERE cfecha = ? AND glucosa > 0 ORDER BY chora DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (today == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<Control>() {
      @Override
      public Control call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Control _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Today's latest-created control, by local date, with ingesta 2 or pills and no rapida or lenta.
  // rapida + lenta is NULL if either is NULL, so both must be present and sum to zero, for example
  // 0 and 0.
  @Override
  public Control getLastControlWithIngesta() {
    // 'localtime' makes strftime use the device's local date; without it the day would switch at
    // UTC midnight.
    final String _sql = "SELECT * FROM controles WHERE cfecha = strftime('%Y%m%d', 'now', 'localtime') AND (ingesta = 2 OR pastillas > 0) AND rapida + lenta = 0 ORDER BY created DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final Control _result;
        if (_cursor.moveToFirst()) {
          _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Control> getLastControlWithIngesta(final String cfecha, final int ingesta) {
    // Matches rows whose date and time joined with a space come before the argument, so the
    // argument named cfecha must itself be a date, a space and a time for the comparison to be
    // meaningful. Binding order follows the placeholders: ingesta first, then that string.
    final String _sql = "SELECT * FROM controles WHERE ingesta = ? AND (cfecha || ' ' || chora) < ? ORDER BY cfecha DESC, chora DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ingesta);
    _argIndex = 2;
    if (cfecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cfecha);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, true, new Callable<Control>() {
      @Override
      public Control call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Control _result;
            if (_cursor.moveToFirst()) {
              _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Latest control on any day strictly before fecha that has the given ingesta or pills, with
  // rapida + lenta equal to zero; a NULL in either dose column excludes the row.
  @Override
  public Control getUltimoControlPorIngesta(final String fecha, final int ingesta) {
    final String _sql = "SELECT * FROM controles WHERE cfecha < ? AND (ingesta = ? OR pastillas > 0) AND rapida + lenta = 0 ORDER BY cfecha DESC, chora DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, ingesta);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final Control _result;
        if (_cursor.moveToFirst()) {
          _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Same filter as getUltimoControlPorIngesta but for the given day itself. Because of LIMIT 1 the
  // returned list holds zero or one element, never more.
  @Override
  public List<Control> getUltimosControlesPorIngesta(final String fecha, final int ingesta) {
    final String _sql = "SELECT * FROM controles WHERE cfecha = ? AND (ingesta = ? OR pastillas > 0) AND rapida + lenta = 0 ORDER BY chora DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, ingesta);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Control _item;
          _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Similar past controls: same ingesta, created before calendar, glucosa inside the range,
  // excluding the row with the given id. BETWEEN includes both ends, so a range of 100 to 140
  // matches 100 and 140; a range with from greater than to matches nothing.
  @Override
  public LiveData<List<Control>> getControlesSimilares(final int comidaId, final float glucosaFrom, final float glucosa_to, final long calendar, final long id) {
    final String _sql = "SELECT * FROM controles WHERE _id <> ? AND created < ? AND glucosa BETWEEN ? AND ? AND ingesta = ? ORDER BY cfecha DESC, chora DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // Binding follows the order of the placeholders, not the order of the parameters: id,
    // calendar, glucosaFrom, glucosa_to, then comidaId.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, calendar);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, glucosaFrom);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, glucosa_to);
    _argIndex = 5;
    _statement.bindLong(_argIndex, comidaId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, true, new Callable<List<Control>>() {
      @Override
      public List<Control> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Control _item;
              _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts readings inside an inclusive window on fecha + hora and inside an inclusive glucosa
  // range, always leaving out 0 and -1. Example: desde 70 and hasta 180 count readings of 70, 120
  // and 180, but not 181. count always returns one row; the 0 fallback is used only if the cursor
  // is empty.
  @Override
  public int getCountControlesSegunGlucosa(final float desde, final float hasta, final long desdeFecha, final long hastafecha, final int prepost) {
    final String _sql = "SELECT count(_id) FROM controles WHERE (fecha + hora) BETWEEN ? AND ? AND glucosa <> 0 AND glucosa BETWEEN ? AND ? AND glucosa <> -1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, desdeFecha);
    _argIndex = 2;
    _statement.bindLong(_argIndex, hastafecha);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, desde);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, hasta);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows whose status is not 'D'. A NULL status also drops out, since NULL <> 'D' is not
  // true.
  @Override
  public int getTotalControles() {
    final String _sql = "SELECT count(_id) FROM controles WHERE status <> 'D'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts every row after the given day, deleted ones included, unlike the no-argument form.
  @Override
  public int getTotalControles(final String from) {
    final String _sql = "SELECT count(_id) FROM controles WHERE cfecha > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspend form of getTotalControles(from); the int result is boxed to Integer for the
  // Continuation.
  @Override
  public Object getTotalControlesSuspend(final String from, final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT count(_id) FROM controles WHERE cfecha > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Counts readings strictly below desde inside the inclusive fecha + hora window, excluding 0 and
  // -1; only three values are bound, matching the three placeholders.
  @Override
  public int getCountControlesSegunGlucosaAntes(final float desde, final float hasta, final long desdeFecha, final long hastafecha) {
    final String _sql = "SELECT count(_id) FROM controles WHERE (fecha + hora) BETWEEN ? AND ? AND glucosa <> 0 AND glucosa < ? AND glucosa <> -1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, desdeFecha);
    _argIndex = 2;
    _statement.bindLong(_argIndex, hastafecha);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, desde);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking list of every control of one day carrying the given alarm_id, in no guaranteed order;
  // a null for either argument matches nothing.
  @Override
  public List<Control> getControlAlarma(final String fecha, final String alarma_id) {
    final String _sql = "SELECT * FROM controles WHERE cfecha = ? AND alarm_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    _argIndex = 2;
    if (alarma_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, alarma_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Control _item;
        _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rows whose moment, fecha + hora, is strictly after desde. If fecha or hora is NULL the sum is
  // NULL and the row never matches.
  @Override
  public List<Control> getControlesDesde(final long desde) {
    final String _sql = "SELECT * FROM controles WHERE (fecha + hora) > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, desde);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Control _item;
        _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observable form of getControlesDesde with the same strict comparison and no ordering.
  @Override
  public LiveData<List<Control>> getControlesPorFecha(final long desde) {
    final String _sql = "SELECT * FROM controles WHERE (fecha + hora) > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, desde);
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<List<Control>>() {
      @Override
      public List<Control> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Control _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable rows with ingesta equal to comida and created strictly after desde; those two
  // values fill the only two placeholders.
  @Override
  public LiveData<List<Control>> getControlesByComidaAndDateLiveData(final long desde, final int comida, final int cuando) {
    final String _sql = "SELECT * FROM controles WHERE ingesta = ? AND created > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, comida);
    _argIndex = 2;
    _statement.bindLong(_argIndex, desde);
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<List<Control>>() {
      @Override
      public List<Control> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Control _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Rows after desde whose hora part lies between hora1 and hora2, both ends included. When hora1
  // is greater than hora2, BETWEEN matches nothing, so a window across midnight returns no rows.
  @Override
  public LiveData<List<Control>> getControlesByHora(final long desde, final long hora1, final long hora2) {
    final String _sql = "SELECT * FROM controles WHERE (fecha + hora) > ? AND hora BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, desde);
    _argIndex = 2;
    _statement.bindLong(_argIndex, hora1);
    _argIndex = 3;
    _statement.bindLong(_argIndex, hora2);
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<List<Control>>() {
      @Override
      public List<Control> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Control _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the given string as complete SQL with no bound arguments, converting each row with the
  // Control converter; refreshes follow writes to controles only.
  @Override
  public LiveData<List<Control>> getControlesByTag(final String query) {
    final SupportSQLiteQuery _internalQuery = new SimpleSQLiteQuery(query);
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<List<Control>>() {
      @Override
      public List<Control> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Control _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Same mechanism as getControlesByTag: the caller's full SQL text is run unchanged, and missing
  // Control columns stay at their defaults.
  @Override
  public LiveData<List<Control>> getControlesByEstados(final String query) {
    final SupportSQLiteQuery _internalQuery = new SimpleSQLiteQuery(query);
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<List<Control>>() {
      @Override
      public List<Control> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Control _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Observable rows after the given day with a systolic value above zero, newest day and time
  // first.
  @Override
  public LiveData<List<Control>> getControlesConValorTension(final String desde) {
    final String _sql = "SELECT * FROM controles WHERE cfecha > ? AND tension_alta > 0 ORDER BY cfecha DESC, chora DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (desde == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, desde);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<List<Control>>() {
      @Override
      public List<Control> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Control _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // First control later on the same day, strictly after hora; null when the given time is the
  // day's last.
  @Override
  public Control getNextControl(final String fecha, final String hora) {
    final String _sql = "SELECT * FROM controles WHERE cfecha = ? AND chora > ? ORDER BY chora ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    _argIndex = 2;
    if (hora == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hora);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Control _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Exact match on day, time and glucosa. Float equality finds rows written from the same float,
  // since both sides widen it to the same double; a value stored through another path may differ
  // in its last bits and not match.
  @Override
  public Control getControlByDateGlucose(final String fecha, final String hora, final float glucosa) {
    final String _sql = "SELECT * FROM controles WHERE cfecha = ? AND chora = ? AND glucosa = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    _argIndex = 2;
    if (hora == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hora);
    }
    _argIndex = 3;
    _statement.bindDouble(_argIndex, glucosa);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Control _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Exact-match lookup on day, time and acetona, with the same float-equality rule as
  // getControlByDateGlucose.
  @Override
  public Control getControlByDateAcetona(final String fecha, final String hora, final float acetona) {
    final String _sql = "SELECT * FROM controles WHERE cfecha = ? AND chora = ? AND acetona = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    _argIndex = 2;
    if (hora == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hora);
    }
    _argIndex = 3;
    _statement.bindDouble(_argIndex, acetona);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Control _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspend exact-match lookup on day, time and rapida; the statement is released after the single
  // run inside call.
  @Override
  public Object getControlByDateInsulineRapida(final String fecha, final String hora, final float rapida, final Continuation<? super Control> continuation) {
    final String _sql = "SELECT * FROM controles WHERE cfecha = ? AND chora = ? AND rapida = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    _argIndex = 2;
    if (hora == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hora);
    }
    _argIndex = 3;
    _statement.bindDouble(_argIndex, rapida);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Control>() {
      @Override
      public Control call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Control _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspend exact-match lookup on day, time and lenta, with the same float rules as the rapida
  // variant.
  @Override
  public Object getControlByDateInsulineLenta(final String fecha, final String hora, final float lenta, final Continuation<? super Control> continuation) {
    final String _sql = "SELECT * FROM controles WHERE cfecha = ? AND chora = ? AND lenta = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    _argIndex = 2;
    if (hora == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hora);
    }
    _argIndex = 3;
    _statement.bindDouble(_argIndex, lenta);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Control>() {
      @Override
      public Control call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Control _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Exact match on day, time and both blood-pressure values; all four must be equal, so a control
  // with only the systolic value set does not match a non-zero diastolic argument.
  @Override
  public Control getControlByDateBloodPressure(final String fecha, final String hora, final float systolic, final float diastolic) {
    final String _sql = "SELECT * FROM controles WHERE cfecha = ? AND chora = ? AND tension_alta = ? AND tension_baja = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    _argIndex = 2;
    if (hora == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hora);
    }
    _argIndex = 3;
    _statement.bindDouble(_argIndex, systolic);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, diastolic);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Control _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Earliest control of a day from the given glucometro with chora between chora and chora2, both
  // ends included, excluding status 'D' and NULL status. The window comes entirely from the
  // caller's two strings; the glucometro argument, first in the signature, is bound last to match
  // the placeholder order.
  @Override
  public Object getControl10minAfter(final String glucometro, final String fecha, final String chora, final String chora2, final Continuation<? super Control> continuation) {
    final String _sql = "SELECT * FROM controles WHERE cfecha = ? AND chora BETWEEN ? AND ? AND glucometro = ? AND status <> 'D' ORDER BY chora ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    _argIndex = 2;
    if (chora == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chora);
    }
    _argIndex = 3;
    if (chora2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chora2);
    }
    _argIndex = 4;
    if (glucometro == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, glucometro);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Control>() {
      @Override
      public Control call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Control _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Observable list with at most one control: the day's latest with hba1c above zero, read inside
  // a transaction on each refresh.
  @Override
  public LiveData<List<Control>> gethba1cReal(final String fecha) {
    final String _sql = "SELECT * FROM controles WHERE cfecha = ? AND hba1c > 0 ORDER BY chora DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, true, new Callable<List<Control>>() {
      @Override
      public List<Control> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Control _item;
              _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes only the glucosa column of the day's latest positive reading; null when the day has
  // none.
  @Override
  public LiveData<Float> getLastGlucoseToday(final String today) {
    final String _sql = "SELECT glucosa FROM controles WHERE cfecha = ? AND glucosa > 0 ORDER BY chora DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (today == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Float _result;
          if (_cursor.moveToFirst()) {
            final Float _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // Column 0 is the single selected column, so no lookup by name is needed.
              _tmp = _cursor.getFloat(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // avg without GROUP BY yields one row, so the list always has exactly one Control holding only
  // rapida; it is null when the day has no rows or no non-NULL rapida, and other fields stay at
  // their defaults.
  @Override
  public LiveData<List<Control>> getControlesRapidaDia(final String from) {
    final String _sql = "SELECT avg(rapida) AS rapida FROM controles WHERE cfecha = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<List<Control>>() {
      @Override
      public List<Control> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Control _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable average glucosa after the given day. avg over no rows is NULL, and the isNull check
  // keeps that as null rather than 0, unlike the ControlMin queries.
  @Override
  public LiveData<Float> getGlucosaAvgFromDate(final String date) {
    final String _sql = "SELECT avg(glucosa) FROM controles WHERE cfecha > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Float _result;
          if (_cursor.moveToFirst()) {
            final Float _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getFloat(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable list of glucosa values after the given day, limited to 40 through 400 inclusive; no
  // ORDER BY is given, so the order is not guaranteed.
  @Override
  public LiveData<List<Float>> getGlucosasFromDate(final String date) {
    final String _sql = "SELECT glucosa FROM controles WHERE cfecha > ? AND glucosa BETWEEN 40 AND 400";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<List<Float>>() {
      @Override
      public List<Float> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Float> _result = new ArrayList<Float>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Float _item;
            // NULL glucosa cannot pass BETWEEN, so in practice every element is a number; the
            // check still keeps an element null rather than 0.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getFloat(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same shape as getControlesRapidaDia, for lenta: one Control holding only the day's average
  // lenta.
  @Override
  public LiveData<List<Control>> getControlesLentaDia(final String from) {
    final String _sql = "SELECT avg(lenta) AS lenta FROM controles WHERE cfecha = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<List<Control>>() {
      @Override
      public List<Control> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Control _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of getControlesRapidaDia; it returns a one-element list whose Control holds only
  // rapida.
  @Override
  public List<Control> getControlesRapidaFromDay(final String from) {
    final String _sql = "SELECT avg(rapida) AS rapida FROM controles WHERE cfecha = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Control _item;
        _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observable average of every non-NULL glucosa of one day, including 0 and -1 values that other
  // queries here filter out; for example readings of 100 and 0 average to 50. The result is null
  // when the day has none.
  @Override
  public LiveData<Float> getGlucosaAvgForDay(final String today) {
    final String _sql = "SELECT avg(glucosa) FROM controles WHERE cfecha = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (today == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<Float>() {
      @Override
      public Float call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Float _result;
          if (_cursor.moveToFirst()) {
            final Float _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getFloat(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Latest control, by its moment fecha + hora, created after the given value with ejercicio other
  // than zero; NULL ejercicio never matches.
  @Override
  public Object getControlWithExercise(final long created, final Continuation<? super Control> continuation) {
    final String _sql = "SELECT * FROM controles WHERE created > ? AND ejercicio <> 0 ORDER BY (fecha + hora) DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, created);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Control>() {
      @Override
      public Control call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Control _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Updates every element by _id in one transaction and returns the number of rows changed.
  // Example: three controls where one _id is missing return 2. A constraint failure aborts and
  // rolls back all of them.
  @Override
  public int updateControls(final List<? extends Control> controls) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfControl.handleMultiple(controls);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend single update; the Callable returns Unit.INSTANCE because the matching Kotlin
  // declaration returns Unit, and the affected-row count is dropped.
  @Override
  public Object suspendUpdate(final Control control, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfControl.handle(control);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspend form of updateControls, returning the same summed count boxed as Integer.
  @Override
  public Object updateSuspendControls(final List<? extends Control> controls, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __updateAdapterOfControl.handleMultiple(controls);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rows strictly between the two days: neither fechaHasta nor fechaActual itself is included. No
  // ORDER BY, so the order is not guaranteed.
  @Override
  public LiveData<List<Control>> getControlesporDias(final String fechaHasta, final String fechaActual) {
    final String _sql = "SELECT * FROM controles WHERE cfecha > ? AND cfecha < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fechaHasta == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fechaHasta);
    }
    _argIndex = 2;
    if (fechaActual == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fechaActual);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<List<Control>>() {
      @Override
      public List<Control> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Control _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking average glucosa of rows whose fecha + hora is strictly after the argument; null when
  // none match, since avg of nothing is NULL and the isNull check keeps it.
  @Override
  public Float getAvgGlucosafromToday(final long fecha) {
    final String _sql = "SELECT avg(glucosa) FROM controles WHERE (fecha + hora) > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fecha);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Float _result;
      if (_cursor.moveToFirst()) {
        final Float _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getFloat(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same strict two-day window as getControlesporDias, newest day and time first.
  @Override
  public LiveData<List<Control>> getControlesporDiasOrdenados(final String fechaHasta, final String fechaActual) {
    final String _sql = "SELECT * FROM controles WHERE cfecha > ? AND cfecha < ? ORDER BY cfecha DESC, chora DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fechaHasta == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fechaHasta);
    }
    _argIndex = 2;
    if (fechaActual == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fechaActual);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<List<Control>>() {
      @Override
      public List<Control> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Control _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking list of controls created after fecha that have a weight; NULL peso drops out, since
  // NULL <> 0 is not true.
  @Override
  public List<Control> getDailyWeight(final long fecha) {
    final String _sql = "SELECT * FROM controles WHERE created > ? AND peso <> 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fecha);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Control _item;
        _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observable controls created after fecha with no peso filter, so the list includes controls
  // without a weight.
  @Override
  public LiveData<List<Control>> getLiveDailyWeight(final long fecha) {
    final String _sql = "SELECT * FROM controles WHERE created > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fecha);
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<List<Control>>() {
      @Override
      public List<Control> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Control> _result = new ArrayList<Control>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Control _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes the most recent control, by day and time, whose systolic value is above zero; null
  // when none exists.
  @Override
  public LiveData<Control> getLastestTension() {
    final String _sql = "SELECT * FROM controles WHERE tension_alta > 0 ORDER BY cfecha DESC, chora DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"controles"}, false, new Callable<Control>() {
      @Override
      public Control call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Control _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Acquires the shared DELETE outside the transaction and releases it in the outer finally, the
  // same order resetPending uses.
  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  // Empty because every column maps straight to a String or a boxed number, so no converter
  // classes are needed to build this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one Control from the cursor's current row. Each column index is looked up by name on
  // every call; getColumnIndex gives -1 for a column the query did not select, and that field's
  // setter is then skipped so it keeps Control's default. This is what lets aggregate queries
  // return a Control holding a single field.
  private Control __entityCursorConverter_comLorlemexAndroidDatabaseModelControl(Cursor cursor) {
    final Control _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "_id");
    final int _cursorIndexOfGuid = CursorUtil.getColumnIndex(cursor, "guid");
    final int _cursorIndexOfUser = CursorUtil.getColumnIndex(cursor, "user");
    final int _cursorIndexOfFecha = CursorUtil.getColumnIndex(cursor, "fecha");
    final int _cursorIndexOfHora = CursorUtil.getColumnIndex(cursor, "hora");
    final int _cursorIndexOfCuando = CursorUtil.getColumnIndex(cursor, "cuando");
    final int _cursorIndexOfIngesta = CursorUtil.getColumnIndex(cursor, "ingesta");
    final int _cursorIndexOfGlucosa = CursorUtil.getColumnIndex(cursor, "glucosa");
    final int _cursorIndexOfAcetona = CursorUtil.getColumnIndex(cursor, "acetona");
    final int _cursorIndexOfRapida = CursorUtil.getColumnIndex(cursor, "rapida");
    final int _cursorIndexOfRapidaSugerida = CursorUtil.getColumnIndex(cursor, "rapida_sugerida");
    final int _cursorIndexOfLenta = CursorUtil.getColumnIndex(cursor, "lenta");
    final int _cursorIndexOfMixta = CursorUtil.getColumnIndex(cursor, "mixta");
    final int _cursorIndexOfPastillas = CursorUtil.getColumnIndex(cursor, "pastillas");
    final int _cursorIndexOfHidratos = CursorUtil.getColumnIndex(cursor, "hidratos");
    final int _cursorIndexOfEjercicio = CursorUtil.getColumnIndex(cursor, "ejercicio");
    final int _cursorIndexOfSemana = CursorUtil.getColumnIndex(cursor, "semana");
    final int _cursorIndexOfMes = CursorUtil.getColumnIndex(cursor, "mes");
    final int _cursorIndexOfYear = CursorUtil.getColumnIndex(cursor, "year");
    final int _cursorIndexOfComentarios = CursorUtil.getColumnIndex(cursor, "comentarios");
    final int _cursorIndexOfAuto = CursorUtil.getColumnIndex(cursor, "auto");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfPplato = CursorUtil.getColumnIndex(cursor, "pplato");
    final int _cursorIndexOfPplatoPeso = CursorUtil.getColumnIndex(cursor, "pplato_peso");
    final int _cursorIndexOfPplatoCh = CursorUtil.getColumnIndex(cursor, "pplato_ch");
    final int _cursorIndexOfSplato = CursorUtil.getColumnIndex(cursor, "splato");
    final int _cursorIndexOfSplatoPeso = CursorUtil.getColumnIndex(cursor, "splato_peso");
    final int _cursorIndexOfSplatoCh = CursorUtil.getColumnIndex(cursor, "splato_ch");
    final int _cursorIndexOfAcompanamiento = CursorUtil.getColumnIndex(cursor, "acompanamiento");
    final int _cursorIndexOfAcompanamientoPeso = CursorUtil.getColumnIndex(cursor, "acompanamiento_peso");
    final int _cursorIndexOfAcompanamientoCh = CursorUtil.getColumnIndex(cursor, "acompanamiento_ch");
    final int _cursorIndexOfBebida = CursorUtil.getColumnIndex(cursor, "bebida");
    final int _cursorIndexOfBebidaCantidad = CursorUtil.getColumnIndex(cursor, "bebida_cantidad");
    final int _cursorIndexOfBebidaCh = CursorUtil.getColumnIndex(cursor, "bebida_ch");
    final int _cursorIndexOfPostre = CursorUtil.getColumnIndex(cursor, "postre");
    final int _cursorIndexOfPostrePeso = CursorUtil.getColumnIndex(cursor, "postre_peso");
    final int _cursorIndexOfPostreCh = CursorUtil.getColumnIndex(cursor, "postre_ch");
    final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(cursor, "created");
    final int _cursorIndexOfUpdated = CursorUtil.getColumnIndex(cursor, "updated");
    final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndex(cursor, "sync_pending");
    final int _cursorIndexOfPeso = CursorUtil.getColumnIndex(cursor, "peso");
    final int _cursorIndexOfTensionAlta = CursorUtil.getColumnIndex(cursor, "tension_alta");
    final int _cursorIndexOfTensionBaja = CursorUtil.getColumnIndex(cursor, "tension_baja");
    final int _cursorIndexOfInsulinaRapidaTime = CursorUtil.getColumnIndex(cursor, "insulina_rapida_time");
    final int _cursorIndexOfInsulinaRapidaTipo = CursorUtil.getColumnIndex(cursor, "insulina_rapida_tipo");
    final int _cursorIndexOfInsulinaLentaTime = CursorUtil.getColumnIndex(cursor, "insulina_lenta_time");
    final int _cursorIndexOfInsulinaLentaTipo = CursorUtil.getColumnIndex(cursor, "insulina_lenta_tipo");
    final int _cursorIndexOfInsulinaMixtaTime = CursorUtil.getColumnIndex(cursor, "insulina_mixta_time");
    final int _cursorIndexOfInsulinaMixtaTipo = CursorUtil.getColumnIndex(cursor, "insulina_mixta_tipo");
    final int _cursorIndexOfPastillasTipo = CursorUtil.getColumnIndex(cursor, "pastillas_tipo");
    final int _cursorIndexOfHba1c = CursorUtil.getColumnIndex(cursor, "hba1c");
    final int _cursorIndexOfReminder = CursorUtil.getColumnIndex(cursor, "reminder");
    final int _cursorIndexOfTendencia = CursorUtil.getColumnIndex(cursor, "tendencia");
    final int _cursorIndexOfCfecha = CursorUtil.getColumnIndex(cursor, "cfecha");
    final int _cursorIndexOfChora = CursorUtil.getColumnIndex(cursor, "chora");
    final int _cursorIndexOfGlucometro = CursorUtil.getColumnIndex(cursor, "glucometro");
    final int _cursorIndexOfTags = CursorUtil.getColumnIndex(cursor, "tags");
    final int _cursorIndexOfEstados = CursorUtil.getColumnIndex(cursor, "estados");
    final int _cursorIndexOfDuracion = CursorUtil.getColumnIndex(cursor, "duracion");
    final int _cursorIndexOfImg1 = CursorUtil.getColumnIndex(cursor, "img1");
    final int _cursorIndexOfImg2 = CursorUtil.getColumnIndex(cursor, "img2");
    final int _cursorIndexOfImg3 = CursorUtil.getColumnIndex(cursor, "img3");
    final int _cursorIndexOfImg4 = CursorUtil.getColumnIndex(cursor, "img4");
    final int _cursorIndexOfBpm = CursorUtil.getColumnIndex(cursor, "bpm");
    final int _cursorIndexOfAlarmId = CursorUtil.getColumnIndex(cursor, "alarm_id");
    final int _cursorIndexOfAlarm = CursorUtil.getColumnIndex(cursor, "alarm");
    final int _cursorIndexOfAlarma = CursorUtil.getColumnIndex(cursor, "alarma");
    // The entity is built with the no-argument constructor and filled through setters, so any
    // field whose column is missing keeps whatever the constructor sets.
    _entity = new Control();
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      // Checked before getLong because Android returns 0 for a NULL cell, which would make a
      // missing value look like a real 0.
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      _entity.set_id(_tmpId);
    }
    if (_cursorIndexOfGuid != -1) {
      final String _tmpGuid;
      if (cursor.isNull(_cursorIndexOfGuid)) {
        _tmpGuid = null;
      } else {
        _tmpGuid = cursor.getString(_cursorIndexOfGuid);
      }
      _entity.setGuid(_tmpGuid);
    }
    if (_cursorIndexOfUser != -1) {
      final String _tmpUser;
      if (cursor.isNull(_cursorIndexOfUser)) {
        _tmpUser = null;
      } else {
        _tmpUser = cursor.getString(_cursorIndexOfUser);
      }
      _entity.setUser(_tmpUser);
    }
    if (_cursorIndexOfFecha != -1) {
      final Long _tmpFecha;
      if (cursor.isNull(_cursorIndexOfFecha)) {
        _tmpFecha = null;
      } else {
        _tmpFecha = cursor.getLong(_cursorIndexOfFecha);
      }
      _entity.setFecha(_tmpFecha);
    }
    if (_cursorIndexOfHora != -1) {
      final Long _tmpHora;
      if (cursor.isNull(_cursorIndexOfHora)) {
        _tmpHora = null;
      } else {
        _tmpHora = cursor.getLong(_cursorIndexOfHora);
      }
      _entity.setHora(_tmpHora);
    }
    if (_cursorIndexOfCuando != -1) {
      final Integer _tmpCuando;
      if (cursor.isNull(_cursorIndexOfCuando)) {
        _tmpCuando = null;
      } else {
        _tmpCuando = cursor.getInt(_cursorIndexOfCuando);
      }
      _entity.setCuando(_tmpCuando);
    }
    if (_cursorIndexOfIngesta != -1) {
      final Integer _tmpIngesta;
      if (cursor.isNull(_cursorIndexOfIngesta)) {
        _tmpIngesta = null;
      } else {
        _tmpIngesta = cursor.getInt(_cursorIndexOfIngesta);
      }
      _entity.setIngesta(_tmpIngesta);
    }
    if (_cursorIndexOfGlucosa != -1) {
      final Float _tmpGlucosa;
      if (cursor.isNull(_cursorIndexOfGlucosa)) {
        _tmpGlucosa = null;
      } else {
        // Stored values are read back as float, so a REAL written with more precision than a float
        // holds is rounded here.
        _tmpGlucosa = cursor.getFloat(_cursorIndexOfGlucosa);
      }
      _entity.setGlucosa(_tmpGlucosa);
    }
    if (_cursorIndexOfAcetona != -1) {
      final Float _tmpAcetona;
      if (cursor.isNull(_cursorIndexOfAcetona)) {
        _tmpAcetona = null;
      } else {
        _tmpAcetona = cursor.getFloat(_cursorIndexOfAcetona);
      }
      _entity.setAcetona(_tmpAcetona);
    }
    if (_cursorIndexOfRapida != -1) {
      final Float _tmpRapida;
      if (cursor.isNull(_cursorIndexOfRapida)) {
        _tmpRapida = null;
      } else {
        _tmpRapida = cursor.getFloat(_cursorIndexOfRapida);
      }
      _entity.setRapida(_tmpRapida);
    }
    if (_cursorIndexOfRapidaSugerida != -1) {
      final Float _tmpRapidaSugerida;
      if (cursor.isNull(_cursorIndexOfRapidaSugerida)) {
        _tmpRapidaSugerida = null;
      } else {
        _tmpRapidaSugerida = cursor.getFloat(_cursorIndexOfRapidaSugerida);
      }
      _entity.setRapida_sugerida(_tmpRapidaSugerida);
    }
    if (_cursorIndexOfLenta != -1) {
      final Float _tmpLenta;
      if (cursor.isNull(_cursorIndexOfLenta)) {
        _tmpLenta = null;
      } else {
        _tmpLenta = cursor.getFloat(_cursorIndexOfLenta);
      }
      _entity.setLenta(_tmpLenta);
    }
    if (_cursorIndexOfMixta != -1) {
      final Float _tmpMixta;
      if (cursor.isNull(_cursorIndexOfMixta)) {
        _tmpMixta = null;
      } else {
        _tmpMixta = cursor.getFloat(_cursorIndexOfMixta);
      }
      _entity.setMixta(_tmpMixta);
    }
    if (_cursorIndexOfPastillas != -1) {
      final Integer _tmpPastillas;
      if (cursor.isNull(_cursorIndexOfPastillas)) {
        _tmpPastillas = null;
      } else {
        _tmpPastillas = cursor.getInt(_cursorIndexOfPastillas);
      }
      _entity.setPastillas(_tmpPastillas);
    }
    if (_cursorIndexOfHidratos != -1) {
      final Float _tmpHidratos;
      if (cursor.isNull(_cursorIndexOfHidratos)) {
        _tmpHidratos = null;
      } else {
        _tmpHidratos = cursor.getFloat(_cursorIndexOfHidratos);
      }
      _entity.setHidratos(_tmpHidratos);
    }
    if (_cursorIndexOfEjercicio != -1) {
      final Integer _tmpEjercicio;
      if (cursor.isNull(_cursorIndexOfEjercicio)) {
        _tmpEjercicio = null;
      } else {
        _tmpEjercicio = cursor.getInt(_cursorIndexOfEjercicio);
      }
      _entity.setEjercicio(_tmpEjercicio);
    }
    if (_cursorIndexOfSemana != -1) {
      final Integer _tmpSemana;
      if (cursor.isNull(_cursorIndexOfSemana)) {
        _tmpSemana = null;
      } else {
        _tmpSemana = cursor.getInt(_cursorIndexOfSemana);
      }
      _entity.setSemana(_tmpSemana);
    }
    if (_cursorIndexOfMes != -1) {
      final Integer _tmpMes;
      if (cursor.isNull(_cursorIndexOfMes)) {
        _tmpMes = null;
      } else {
        _tmpMes = cursor.getInt(_cursorIndexOfMes);
      }
      _entity.setMes(_tmpMes);
    }
    if (_cursorIndexOfYear != -1) {
      final Integer _tmpYear;
      if (cursor.isNull(_cursorIndexOfYear)) {
        _tmpYear = null;
      } else {
        _tmpYear = cursor.getInt(_cursorIndexOfYear);
      }
      _entity.setYear(_tmpYear);
    }
    if (_cursorIndexOfComentarios != -1) {
      final String _tmpComentarios;
      if (cursor.isNull(_cursorIndexOfComentarios)) {
        _tmpComentarios = null;
      } else {
        _tmpComentarios = cursor.getString(_cursorIndexOfComentarios);
      }
      _entity.setComentarios(_tmpComentarios);
    }
    if (_cursorIndexOfAuto != -1) {
      final String _tmpAuto;
      if (cursor.isNull(_cursorIndexOfAuto)) {
        _tmpAuto = null;
      } else {
        _tmpAuto = cursor.getString(_cursorIndexOfAuto);
      }
      _entity.setAuto(_tmpAuto);
    }
    if (_cursorIndexOfStatus != -1) {
      final String _tmpStatus;
      if (cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = cursor.getString(_cursorIndexOfStatus);
      }
      _entity.setStatus(_tmpStatus);
    }
    if (_cursorIndexOfPplato != -1) {
      final String _tmpPplato;
      if (cursor.isNull(_cursorIndexOfPplato)) {
        _tmpPplato = null;
      } else {
        _tmpPplato = cursor.getString(_cursorIndexOfPplato);
      }
      _entity.setPplato(_tmpPplato);
    }
    if (_cursorIndexOfPplatoPeso != -1) {
      final Float _tmpPplatoPeso;
      if (cursor.isNull(_cursorIndexOfPplatoPeso)) {
        _tmpPplatoPeso = null;
      } else {
        _tmpPplatoPeso = cursor.getFloat(_cursorIndexOfPplatoPeso);
      }
      _entity.setPplato_peso(_tmpPplatoPeso);
    }
    if (_cursorIndexOfPplatoCh != -1) {
      final Float _tmpPplatoCh;
      if (cursor.isNull(_cursorIndexOfPplatoCh)) {
        _tmpPplatoCh = null;
      } else {
        _tmpPplatoCh = cursor.getFloat(_cursorIndexOfPplatoCh);
      }
      _entity.setPplato_ch(_tmpPplatoCh);
    }
    if (_cursorIndexOfSplato != -1) {
      final String _tmpSplato;
      if (cursor.isNull(_cursorIndexOfSplato)) {
        _tmpSplato = null;
      } else {
        _tmpSplato = cursor.getString(_cursorIndexOfSplato);
      }
      _entity.setSplato(_tmpSplato);
    }
    if (_cursorIndexOfSplatoPeso != -1) {
      final Float _tmpSplatoPeso;
      if (cursor.isNull(_cursorIndexOfSplatoPeso)) {
        _tmpSplatoPeso = null;
      } else {
        _tmpSplatoPeso = cursor.getFloat(_cursorIndexOfSplatoPeso);
      }
      _entity.setSplato_peso(_tmpSplatoPeso);
    }
    if (_cursorIndexOfSplatoCh != -1) {
      final Float _tmpSplatoCh;
      if (cursor.isNull(_cursorIndexOfSplatoCh)) {
        _tmpSplatoCh = null;
      } else {
        _tmpSplatoCh = cursor.getFloat(_cursorIndexOfSplatoCh);
      }
      _entity.setSplato_ch(_tmpSplatoCh);
    }
    if (_cursorIndexOfAcompanamiento != -1) {
      final String _tmpAcompanamiento;
      if (cursor.isNull(_cursorIndexOfAcompanamiento)) {
        _tmpAcompanamiento = null;
      } else {
        _tmpAcompanamiento = cursor.getString(_cursorIndexOfAcompanamiento);
      }
      _entity.setAcompanamiento(_tmpAcompanamiento);
    }
    if (_cursorIndexOfAcompanamientoPeso != -1) {
      final Float _tmpAcompanamientoPeso;
      if (cursor.isNull(_cursorIndexOfAcompanamientoPeso)) {
        _tmpAcompanamientoPeso = null;
      } else {
        _tmpAcompanamientoPeso = cursor.getFloat(_cursorIndexOfAcompanamientoPeso);
      }
      _entity.setAcompanamiento_peso(_tmpAcompanamientoPeso);
    }
    if (_cursorIndexOfAcompanamientoCh != -1) {
      final Float _tmpAcompanamientoCh;
      if (cursor.isNull(_cursorIndexOfAcompanamientoCh)) {
        _tmpAcompanamientoCh = null;
      } else {
        _tmpAcompanamientoCh = cursor.getFloat(_cursorIndexOfAcompanamientoCh);
      }
      _entity.setAcompanamiento_ch(_tmpAcompanamientoCh);
    }
    if (_cursorIndexOfBebida != -1) {
      final String _tmpBebida;
      if (cursor.isNull(_cursorIndexOfBebida)) {
        _tmpBebida = null;
      } else {
        _tmpBebida = cursor.getString(_cursorIndexOfBebida);
      }
      _entity.setBebida(_tmpBebida);
    }
    if (_cursorIndexOfBebidaCantidad != -1) {
      final Float _tmpBebidaCantidad;
      if (cursor.isNull(_cursorIndexOfBebidaCantidad)) {
        _tmpBebidaCantidad = null;
      } else {
        _tmpBebidaCantidad = cursor.getFloat(_cursorIndexOfBebidaCantidad);
      }
      _entity.setBebida_cantidad(_tmpBebidaCantidad);
    }
    if (_cursorIndexOfBebidaCh != -1) {
      final Float _tmpBebidaCh;
      if (cursor.isNull(_cursorIndexOfBebidaCh)) {
        _tmpBebidaCh = null;
      } else {
        _tmpBebidaCh = cursor.getFloat(_cursorIndexOfBebidaCh);
      }
      _entity.setBebida_ch(_tmpBebidaCh);
    }
    if (_cursorIndexOfPostre != -1) {
      final String _tmpPostre;
      if (cursor.isNull(_cursorIndexOfPostre)) {
        _tmpPostre = null;
      } else {
        _tmpPostre = cursor.getString(_cursorIndexOfPostre);
      }
      _entity.setPostre(_tmpPostre);
    }
    if (_cursorIndexOfPostrePeso != -1) {
      final Float _tmpPostrePeso;
      if (cursor.isNull(_cursorIndexOfPostrePeso)) {
        _tmpPostrePeso = null;
      } else {
        _tmpPostrePeso = cursor.getFloat(_cursorIndexOfPostrePeso);
      }
      _entity.setPostre_peso(_tmpPostrePeso);
    }
    if (_cursorIndexOfPostreCh != -1) {
      final Float _tmpPostreCh;
      if (cursor.isNull(_cursorIndexOfPostreCh)) {
        _tmpPostreCh = null;
      } else {
        _tmpPostreCh = cursor.getFloat(_cursorIndexOfPostreCh);
      }
      _entity.setPostre_ch(_tmpPostreCh);
    }
    if (_cursorIndexOfCreated != -1) {
      final Long _tmpCreated;
      if (cursor.isNull(_cursorIndexOfCreated)) {
        _tmpCreated = null;
      } else {
        _tmpCreated = cursor.getLong(_cursorIndexOfCreated);
      }
      _entity.setCreated(_tmpCreated);
    }
    if (_cursorIndexOfUpdated != -1) {
      final Long _tmpUpdated;
      if (cursor.isNull(_cursorIndexOfUpdated)) {
        _tmpUpdated = null;
      } else {
        _tmpUpdated = cursor.getLong(_cursorIndexOfUpdated);
      }
      _entity.setUpdated(_tmpUpdated);
    }
    if (_cursorIndexOfSyncPending != -1) {
      final String _tmpSyncPending;
      if (cursor.isNull(_cursorIndexOfSyncPending)) {
        _tmpSyncPending = null;
      } else {
        _tmpSyncPending = cursor.getString(_cursorIndexOfSyncPending);
      }
      _entity.setSync_pending(_tmpSyncPending);
    }
    if (_cursorIndexOfPeso != -1) {
      final Float _tmpPeso;
      if (cursor.isNull(_cursorIndexOfPeso)) {
        _tmpPeso = null;
      } else {
        _tmpPeso = cursor.getFloat(_cursorIndexOfPeso);
      }
      _entity.setPeso(_tmpPeso);
    }
    if (_cursorIndexOfTensionAlta != -1) {
      final Float _tmpTensionAlta;
      if (cursor.isNull(_cursorIndexOfTensionAlta)) {
        _tmpTensionAlta = null;
      } else {
        _tmpTensionAlta = cursor.getFloat(_cursorIndexOfTensionAlta);
      }
      _entity.setTension_alta(_tmpTensionAlta);
    }
    if (_cursorIndexOfTensionBaja != -1) {
      final Float _tmpTensionBaja;
      if (cursor.isNull(_cursorIndexOfTensionBaja)) {
        _tmpTensionBaja = null;
      } else {
        _tmpTensionBaja = cursor.getFloat(_cursorIndexOfTensionBaja);
      }
      _entity.setTension_baja(_tmpTensionBaja);
    }
    if (_cursorIndexOfInsulinaRapidaTime != -1) {
      final Float _tmpInsulinaRapidaTime;
      if (cursor.isNull(_cursorIndexOfInsulinaRapidaTime)) {
        _tmpInsulinaRapidaTime = null;
      } else {
        _tmpInsulinaRapidaTime = cursor.getFloat(_cursorIndexOfInsulinaRapidaTime);
      }
      _entity.setInsulina_rapida_time(_tmpInsulinaRapidaTime);
    }
    if (_cursorIndexOfInsulinaRapidaTipo != -1) {
      final Integer _tmpInsulinaRapidaTipo;
      if (cursor.isNull(_cursorIndexOfInsulinaRapidaTipo)) {
        _tmpInsulinaRapidaTipo = null;
      } else {
        _tmpInsulinaRapidaTipo = cursor.getInt(_cursorIndexOfInsulinaRapidaTipo);
      }
      _entity.setInsulina_rapida_tipo(_tmpInsulinaRapidaTipo);
    }
    if (_cursorIndexOfInsulinaLentaTime != -1) {
      final Float _tmpInsulinaLentaTime;
      if (cursor.isNull(_cursorIndexOfInsulinaLentaTime)) {
        _tmpInsulinaLentaTime = null;
      } else {
        _tmpInsulinaLentaTime = cursor.getFloat(_cursorIndexOfInsulinaLentaTime);
      }
      _entity.setInsulina_lenta_time(_tmpInsulinaLentaTime);
    }
    if (_cursorIndexOfInsulinaLentaTipo != -1) {
      final Integer _tmpInsulinaLentaTipo;
      if (cursor.isNull(_cursorIndexOfInsulinaLentaTipo)) {
        _tmpInsulinaLentaTipo = null;
      } else {
        _tmpInsulinaLentaTipo = cursor.getInt(_cursorIndexOfInsulinaLentaTipo);
      }
      _entity.setInsulina_lenta_tipo(_tmpInsulinaLentaTipo);
    }
    if (_cursorIndexOfInsulinaMixtaTime != -1) {
      final Float _tmpInsulinaMixtaTime;
      if (cursor.isNull(_cursorIndexOfInsulinaMixtaTime)) {
        _tmpInsulinaMixtaTime = null;
      } else {
        _tmpInsulinaMixtaTime = cursor.getFloat(_cursorIndexOfInsulinaMixtaTime);
      }
      _entity.setInsulina_mixta_time(_tmpInsulinaMixtaTime);
    }
    if (_cursorIndexOfInsulinaMixtaTipo != -1) {
      final Integer _tmpInsulinaMixtaTipo;
      if (cursor.isNull(_cursorIndexOfInsulinaMixtaTipo)) {
        _tmpInsulinaMixtaTipo = null;
      } else {
        _tmpInsulinaMixtaTipo = cursor.getInt(_cursorIndexOfInsulinaMixtaTipo);
      }
      _entity.setInsulina_mixta_tipo(_tmpInsulinaMixtaTipo);
    }
    if (_cursorIndexOfPastillasTipo != -1) {
      final Integer _tmpPastillasTipo;
      if (cursor.isNull(_cursorIndexOfPastillasTipo)) {
        _tmpPastillasTipo = null;
      } else {
        _tmpPastillasTipo = cursor.getInt(_cursorIndexOfPastillasTipo);
      }
      _entity.setPastillas_tipo(_tmpPastillasTipo);
    }
    if (_cursorIndexOfHba1c != -1) {
      final Float _tmpHba1c;
      if (cursor.isNull(_cursorIndexOfHba1c)) {
        _tmpHba1c = null;
      } else {
        _tmpHba1c = cursor.getFloat(_cursorIndexOfHba1c);
      }
      _entity.setHba1c(_tmpHba1c);
    }
    if (_cursorIndexOfReminder != -1) {
      final Integer _tmpReminder;
      if (cursor.isNull(_cursorIndexOfReminder)) {
        _tmpReminder = null;
      } else {
        _tmpReminder = cursor.getInt(_cursorIndexOfReminder);
      }
      _entity.setReminder(_tmpReminder);
    }
    if (_cursorIndexOfTendencia != -1) {
      final Integer _tmpTendencia;
      if (cursor.isNull(_cursorIndexOfTendencia)) {
        _tmpTendencia = null;
      } else {
        _tmpTendencia = cursor.getInt(_cursorIndexOfTendencia);
      }
      _entity.setTendencia(_tmpTendencia);
    }
    if (_cursorIndexOfCfecha != -1) {
      final String _tmpCfecha;
      if (cursor.isNull(_cursorIndexOfCfecha)) {
        _tmpCfecha = null;
      } else {
        _tmpCfecha = cursor.getString(_cursorIndexOfCfecha);
      }
      _entity.setCfecha(_tmpCfecha);
    }
    if (_cursorIndexOfChora != -1) {
      final String _tmpChora;
      if (cursor.isNull(_cursorIndexOfChora)) {
        _tmpChora = null;
      } else {
        _tmpChora = cursor.getString(_cursorIndexOfChora);
      }
      _entity.setChora(_tmpChora);
    }
    if (_cursorIndexOfGlucometro != -1) {
      final String _tmpGlucometro;
      if (cursor.isNull(_cursorIndexOfGlucometro)) {
        _tmpGlucometro = null;
      } else {
        _tmpGlucometro = cursor.getString(_cursorIndexOfGlucometro);
      }
      _entity.setGlucometro(_tmpGlucometro);
    }
    if (_cursorIndexOfTags != -1) {
      final String _tmpTags;
      if (cursor.isNull(_cursorIndexOfTags)) {
        _tmpTags = null;
      } else {
        _tmpTags = cursor.getString(_cursorIndexOfTags);
      }
      _entity.setTags(_tmpTags);
    }
    if (_cursorIndexOfEstados != -1) {
      final String _tmpEstados;
      if (cursor.isNull(_cursorIndexOfEstados)) {
        _tmpEstados = null;
      } else {
        _tmpEstados = cursor.getString(_cursorIndexOfEstados);
      }
      _entity.setEstados(_tmpEstados);
    }
    if (_cursorIndexOfDuracion != -1) {
      final Integer _tmpDuracion;
      if (cursor.isNull(_cursorIndexOfDuracion)) {
        _tmpDuracion = null;
      } else {
        _tmpDuracion = cursor.getInt(_cursorIndexOfDuracion);
      }
      _entity.setDuracion(_tmpDuracion);
    }
    if (_cursorIndexOfImg1 != -1) {
      final String _tmpImg1;
      if (cursor.isNull(_cursorIndexOfImg1)) {
        _tmpImg1 = null;
      } else {
        _tmpImg1 = cursor.getString(_cursorIndexOfImg1);
      }
      _entity.setImg1(_tmpImg1);
    }
    if (_cursorIndexOfImg2 != -1) {
      final String _tmpImg2;
      if (cursor.isNull(_cursorIndexOfImg2)) {
        _tmpImg2 = null;
      } else {
        _tmpImg2 = cursor.getString(_cursorIndexOfImg2);
      }
      _entity.setImg2(_tmpImg2);
    }
    if (_cursorIndexOfImg3 != -1) {
      final String _tmpImg3;
      if (cursor.isNull(_cursorIndexOfImg3)) {
        _tmpImg3 = null;
      } else {
        _tmpImg3 = cursor.getString(_cursorIndexOfImg3);
      }
      _entity.setImg3(_tmpImg3);
    }
    if (_cursorIndexOfImg4 != -1) {
      final String _tmpImg4;
      if (cursor.isNull(_cursorIndexOfImg4)) {
        _tmpImg4 = null;
      } else {
        _tmpImg4 = cursor.getString(_cursorIndexOfImg4);
      }
      _entity.setImg4(_tmpImg4);
    }
    if (_cursorIndexOfBpm != -1) {
      final Integer _tmpBpm;
      if (cursor.isNull(_cursorIndexOfBpm)) {
        _tmpBpm = null;
      } else {
        _tmpBpm = cursor.getInt(_cursorIndexOfBpm);
      }
      _entity.setBpm(_tmpBpm);
    }
    if (_cursorIndexOfAlarmId != -1) {
      final String _tmpAlarmId;
      if (cursor.isNull(_cursorIndexOfAlarmId)) {
        _tmpAlarmId = null;
      } else {
        _tmpAlarmId = cursor.getString(_cursorIndexOfAlarmId);
      }
      _entity.setAlarm_id(_tmpAlarmId);
    }
    if (_cursorIndexOfAlarm != -1) {
      final String _tmpAlarm;
      if (cursor.isNull(_cursorIndexOfAlarm)) {
        _tmpAlarm = null;
      } else {
        _tmpAlarm = cursor.getString(_cursorIndexOfAlarm);
      }
      // The alarm column goes into setAlarma_formatted, the reverse of the bind that writes
      // getAlarma_formatted into alarm.
      _entity.setAlarma_formatted(_tmpAlarm);
    }
    if (_cursorIndexOfAlarma != -1) {
      final Long _tmpAlarma;
      if (cursor.isNull(_cursorIndexOfAlarma)) {
        _tmpAlarma = null;
      } else {
        _tmpAlarma = cursor.getLong(_cursorIndexOfAlarma);
      }
      // alarma, the numeric counterpart, goes back through setAlarma as a Long, the last of the 67
      // columns handled.
      _entity.setAlarma(_tmpAlarma);
    }
    // The Control is returned as filled; the cursor is not moved, so callers advance it
    // themselves.
    return _entity;
  }
}
