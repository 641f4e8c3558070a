/*
 * Defines the concrete Room database at schema version 79, with 25 tables. A RoomOpenHelper
 * delegate creates, drops, opens and validates those tables, and the class also supplies the
 * invalidation tracker, bulk clearing of every table, the type-converter and auto-migration lists,
 * and one lazily built DAO object per accessor. Room's base class calls createOpenHelper once.
 * After that, SQLite and RoomOpenHelper drive the delegate in this order: create or migrate, then
 * validate, then open. The CREATE statements, the DROP and DELETE lists, the tracker's table list
 * and the validation maps all name the same tables and must be edited together, along with the
 * identity hash written into room_master_table.
 */
package com.lorlemex.android.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorlemex.android.database.dao.AgendaEventDao;
import com.lorlemex.android.database.dao.AgendaEventDao_Impl;
import com.lorlemex.android.database.dao.AlarmaDao;
import com.lorlemex.android.database.dao.AlarmaDao_Impl;
import com.lorlemex.android.database.dao.AlimentoDao;
import com.lorlemex.android.database.dao.AlimentoDao_Impl;
import com.lorlemex.android.database.dao.CentroDao;
import com.lorlemex.android.database.dao.CentroDao_Impl;
import com.lorlemex.android.database.dao.CgmDao;
import com.lorlemex.android.database.dao.CgmDao_Impl;
import com.lorlemex.android.database.dao.ChatDao;
import com.lorlemex.android.database.dao.ChatDao_Impl;
import com.lorlemex.android.database.dao.ChatMessageDao;
import com.lorlemex.android.database.dao.ChatMessageDao_Impl;
import com.lorlemex.android.database.dao.ChatRoomDao;
import com.lorlemex.android.database.dao.ChatRoomDao_Impl;
import com.lorlemex.android.database.dao.CircleDao;
import com.lorlemex.android.database.dao.CircleDao_Impl;
import com.lorlemex.android.database.dao.ConfigDao;
import com.lorlemex.android.database.dao.ConfigDao_Impl;
import com.lorlemex.android.database.dao.ControlDao;
import com.lorlemex.android.database.dao.ControlDao_Impl;
import com.lorlemex.android.database.dao.DocumentsDao;
import com.lorlemex.android.database.dao.DocumentsDao_Impl;
import com.lorlemex.android.database.dao.EjercicioDao;
import com.lorlemex.android.database.dao.EjercicioDao_Impl;
import com.lorlemex.android.database.dao.EquiposDao;
import com.lorlemex.android.database.dao.EquiposDao_Impl;
import com.lorlemex.android.database.dao.MedicacionDao;
import com.lorlemex.android.database.dao.MedicacionDao_Impl;
import com.lorlemex.android.database.dao.MessageChatBotDao;
import com.lorlemex.android.database.dao.MessageChatBotDao_Impl;
import com.lorlemex.android.database.dao.MessageDao;
import com.lorlemex.android.database.dao.MessageDao_Impl;
import com.lorlemex.android.database.dao.ProgramDao;
import com.lorlemex.android.database.dao.ProgramDao_Impl;
import com.lorlemex.android.database.dao.QuestionDao;
import com.lorlemex.android.database.dao.QuestionDao_Impl;
import com.lorlemex.android.database.dao.QuizDao;
import com.lorlemex.android.database.dao.QuizDao_Impl;
import com.lorlemex.android.database.dao.TagDao;
import com.lorlemex.android.database.dao.TagDao_Impl;
import com.lorlemex.android.database.dao.TaskDao;
import com.lorlemex.android.database.dao.TaskDao_Impl;
import com.lorlemex.android.database.dao.TramoDao;
import com.lorlemex.android.database.dao.TramoDao_Impl;
import com.lorlemex.android.database.dao.UserDao;
import com.lorlemex.android.database.dao.UserDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's builder finds this class by appending _Impl to the abstract database's name and creates
 * it reflectively, so the class name and its implicit no-argument constructor must stay as they
 * are. All state is in the DAO cache fields below plus what the base class holds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LorleMexDatabaseSD_Impl extends LorleMexDatabaseSD {
  // Cached ControlDao, null until controlDao() first runs. volatile lets the unlocked read in the
  // getter see an object fully built by another thread inside the synchronized block, which is
  // what makes the double-checked pattern below correct.
  private volatile ControlDao _controlDao;

  // Cached ConfigDao, filled on the first configDao() call and returned unchanged afterwards;
  // volatile for the same unlocked fast-path read.
  private volatile ConfigDao _configDao;

  // Cached UserDao; once set it is never reset for the life of this database object.
  private volatile UserDao _userDao;

  // Cached TramoDao, published through the same volatile double-checked getter as the other DAO
  // fields.
  private volatile TramoDao _tramoDao;

  // Cached AlimentoDao; stays null if alimentoDao() is never called, so an unused DAO costs
  // nothing.
  private volatile AlimentoDao _alimentoDao;

  // Cached CircleDao, created lazily under the database monitor.
  private volatile CircleDao _circleDao;

  // Cached CgmDao; volatile so a thread reading it without the lock never sees a half-constructed
  // implementation.
  private volatile CgmDao _cgmDao;

  // Cached MessageDao, the accessor paired with the singular message table, not the messages
  // table.
  private volatile MessageDao _messageDao;

  // Cached MedicacionDao, set once by medicacionDao().
  private volatile MedicacionDao _medicacionDao;

  // Cached TagDao, set once by tagDao().
  private volatile TagDao _tagDao;

  // Cached AlarmaDao, set once by alarmaDao().
  private volatile AlarmaDao _alarmaDao;

  // Cached EjercicioDao, set once by ejercicioDao().
  private volatile EjercicioDao _ejercicioDao;

  // Cached CentroDao, set once by centroDao().
  private volatile CentroDao _centroDao;

  // Cached ChatMessageDao, kept apart from ChatDao; the two work with the chatmessage and chat
  // tables respectively.
  private volatile ChatMessageDao _chatMessageDao;

  // Cached EquiposDao, set once by equiposDao().
  private volatile EquiposDao _equiposDao;

  // Cached ChatRoomDao, set once by chatRoomDao().
  private volatile ChatRoomDao _chatRoomDao;

  // Cached ChatDao, set once by chatDao().
  private volatile ChatDao _chatDao;

  // Cached DocumentsDao, set once by documentsDao().
  private volatile DocumentsDao _documentsDao;

  // Cached AgendaEventDao, set once by agendaEventDao(). No field here is tied to the separate
  // agenda table.
  private volatile AgendaEventDao _agendaEventDao;

  // Cached ProgramDao, set once by programDao().
  private volatile ProgramDao _programDao;

  // Cached TaskDao, set once by taskDao().
  private volatile TaskDao _taskDao;

  // Cached QuizDao, set once by quizDao().
  private volatile QuizDao _quizDao;

  // Cached QuestionDao, set once by questionDao().
  private volatile QuestionDao _questionDao;

  // Cached MessageChatBotDao. Its validation block names MessageChatBot as the entity of the
  // plural messages table.
  private volatile MessageChatBotDao _messageChatBotDao;

  // Builds the SQLite open helper whose callback is a RoomOpenHelper wrapping the anonymous
  // delegate. The two strings passed after the delegate are the identity hash and a legacy form of
  // it. When the file is opened, RoomOpenHelper reads room_master_table and accepts the file if
  // the stored value equals either string; otherwise it throws IllegalStateException saying the
  // schema changed without a version bump.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 79 given to the delegate is the schema version. RoomOpenHelper compares it with the
    // version stored in the file to choose create, upgrade or downgrade. Raising it without a
    // migration path from the old version either makes the open fail or, if the builder allowed
    // destructive fallback, runs dropAllTables then createAllTables, and every row is lost.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(79) {
      // Runs when the file has no schema yet and again after dropAllTables in a destructive
      // rebuild. IF NOT EXISTS makes each statement a no-op for a table that already exists. In
      // that case the old table keeps its old shape, and only onValidateSchema would detect a
      // difference.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // controles has 67 columns and an AUTOINCREMENT _id, so SQLite never hands out an id
        // twice. If the highest _id was 120 and that row is deleted, the next insert still gets
        // 121. Every other column accepts NULL. No index is declared, so filtering on guid, user
        // or fecha scans the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `controles` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guid` TEXT, `user` TEXT, `fecha` INTEGER, `hora` INTEGER, `cuando` INTEGER, `ingesta` INTEGER, `glucosa` REAL, `acetona` REAL, `rapida` REAL, `rapida_sugerida` REAL, `lenta` REAL, `mixta` REAL, `pastillas` INTEGER, `hidratos` REAL, `ejercicio` INTEGER, `semana` INTEGER, `mes` INTEGER, `year` INTEGER, `comentarios` TEXT, `auto` TEXT, `status` TEXT, `pplato` TEXT, `pplato_peso` REAL, `pplato_ch` REAL, `splato` TEXT, `splato_peso` REAL, `splato_ch` REAL, `acompanamiento` TEXT, `acompanamiento_peso` REAL, `acompanamiento_ch` REAL, `bebida` TEXT, `bebida_cantidad` REAL, `bebida_ch` REAL, `postre` TEXT, `postre_peso` REAL, `postre_ch` REAL, `created` INTEGER, `updated` INTEGER, `sync_pending` TEXT, `peso` REAL, `tension_alta` REAL, `tension_baja` REAL, `insulina_rapida_time` REAL, `insulina_rapida_tipo` INTEGER, `insulina_lenta_time` REAL, `insulina_lenta_tipo` INTEGER, `insulina_mixta_time` REAL, `insulina_mixta_tipo` INTEGER, `pastillas_tipo` INTEGER, `hba1c` REAL, `reminder` INTEGER, `tendencia` INTEGER, `cfecha` TEXT, `chora` TEXT, `glucometro` TEXT, `tags` TEXT, `estados` TEXT, `duracion` INTEGER, `img1` TEXT, `img2` TEXT, `img3` TEXT, `img4` TEXT, `bpm` INTEGER, `alarm_id` TEXT, `alarm` TEXT, `alarma` INTEGER)");
        // In alimentos, title, peso, unidades, hidratos, calorias, grasas, proteinas,
        // gramos1unidad, categoria_id, created and updated are NOT NULL. An insert binding NULL to
        // any of them fails with a constraint error. guid, ean, user, producer, categoria, pais
        // and sync_pending may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alimentos` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guid` TEXT, `ean` TEXT, `user` TEXT, `title` TEXT NOT NULL, `producer` TEXT, `peso` REAL NOT NULL, `unidades` INTEGER NOT NULL, `hidratos` REAL NOT NULL, `calorias` REAL NOT NULL, `grasas` REAL NOT NULL, `proteinas` REAL NOT NULL, `gramos1unidad` REAL NOT NULL, `categoria` TEXT, `pais` TEXT, `categoria_id` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `sync_pending` TEXT)");
        // Unique index on title, so two rows cannot share a title. A second insert with an
        // existing title raises a constraint error unless the statement names a conflict policy
        // such as REPLACE or IGNORE. Because title is NOT NULL, SQLite's rule that NULLs never
        // collide in a unique index gives no way around this.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_alimentos_title` ON `alimentos` (`title`)");
        // In cgm, glucose, time, sequence and bgestimate are NOT NULL. The text date and hour
        // columns and the trend columns may be NULL, and the integer time is stored alongside
        // them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cgm` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guid` TEXT, `cgm` TEXT, `hour` TEXT, `date` TEXT, `glucose` REAL NOT NULL, `source` TEXT, `trendarrow` TEXT, `trendrate` REAL, `sync_pending` TEXT, `time` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `bgestimate` REAL NOT NULL)");
        // Non-unique index on date. Many readings may share a date, while equality or range
        // filters on date can avoid a full scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cgm_date` ON `cgm` (`date`)");
        // Separate single-column index on hour. For a filter on both date and hour, SQLite
        // normally chooses one of these indices for the table, not both combined.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cgm_hour` ON `cgm` (`hour`)");
        // Index on the NOT NULL sequence column. It is not unique, so repeated sequence values are
        // accepted.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cgm_sequence` ON `cgm` (`sequence`)");
        // Index on time, letting queries that filter or order by time read the index instead of
        // scanning and sorting.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cgm_time` ON `cgm` (`time`)");
        // config has 174 columns keyed by a TEXT _id made NOT NULL by the table-level PRIMARY KEY
        // clause. A TEXT key is not a rowid alias, so the caller must supply it, and a second row
        // with the same _id is a conflict. Every other column is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `config` (`_id` TEXT NOT NULL, `username` TEXT, `peso` REAL, `altura` REAL, `debut` INTEGER, `dob` INTEGER, `sexo` INTEGER, `glucosa` INTEGER, `ch` INTEGER, `fecha` INTEGER, `hora` INTEGER, `kgs` INTEGER, `cms` INTEGER, `bomba` INTEGER, `gl_muybaja` REAL, `gl_baja` REAL, `gl_alta` REAL, `gl_muyalta` REAL, `gl_post` REAL, `gl_post_baja` REAL, `desayuno_ch` REAL, `almuerzo_ch` REAL, `comida_ch` REAL, `merienda_ch` REAL, `cena_ch` REAL, `recena_ch` REAL, `desayuno_obligatorio` INTEGER, `almuerzo_obligatorio` INTEGER, `comida_obligatorio` INTEGER, `merienda_obligatorio` INTEGER, `cena_obligatorio` INTEGER, `recena_obligatorio` INTEGER, `desayuno_hora` TEXT, `almuerzo_hora` TEXT, `comida_hora` TEXT, `merienda_hora` TEXT, `cena_hora` TEXT, `recena_hora` TEXT, `desayuno_rapida` REAL, `almuerzo_rapida` REAL, `comida_rapida` REAL, `merienda_rapida` REAL, `cena_rapida` REAL, `recena_rapida` REAL, `desayuno_lenta` REAL, `almuerzo_lenta` REAL, `comida_lenta` REAL, `merienda_lenta` REAL, `cena_lenta` REAL, `recena_lenta` REAL, `desayuno_mixta` REAL, `almuerzo_mixta` REAL, `comida_mixta` REAL, `merienda_mixta` REAL, `cena_mixta` REAL, `recena_mixta` REAL, `desayuno_rapida_time` REAL, `almuerzo_rapida_time` REAL, `comida_rapida_time` REAL, `merienda_rapida_time` REAL, `cena_rapida_time` REAL, `recena_rapida_time` REAL, `desayuno_lenta_time` REAL, `almuerzo_lenta_time` REAL, `comida_lenta_time` REAL, `merienda_lenta_time` REAL, `cena_lenta_time` REAL, `recena_lenta_time` REAL, `desayuno_mixta_time` REAL, `almuerzo_mixta_time` REAL, `comida_mixta_time` REAL, `merienda_mixta_time` REAL, `cena_mixta_time` REAL, `recena_mixta_time` REAL, `desayuno_rapida_tipo` INTEGER, `almuerzo_rapida_tipo` INTEGER, `comida_rapida_tipo` INTEGER, `merienda_rapida_tipo` INTEGER, `cena_rapida_tipo` INTEGER, `recena_rapida_tipo` INTEGER, `desayuno_lenta_tipo` INTEGER, `almuerzo_lenta_tipo` INTEGER, `comida_lenta_tipo` INTEGER, `merienda_lenta_tipo` INTEGER, `cena_lenta_tipo` INTEGER, `recena_lenta_tipo` INTEGER, `desayuno_mixta_tipo` INTEGER, `almuerzo_mixta_tipo` INTEGER, `comida_mixta_tipo` INTEGER, `merienda_mixta_tipo` INTEGER, `cena_mixta_tipo` INTEGER, `recena_mixta_tipo` INTEGER, `almuerzo_pastillas` REAL, `comida_pastillas` REAL, `merienda_pastillas` REAL, `desayuno_pastillas` REAL, `cena_pastillas` REAL, `recena_pastillas` REAL, `desayuno_pastillas_tipo` INTEGER, `almuerzo_pastillas_tipo` INTEGER, `comida_pastillas_tipo` INTEGER, `merienda_pastillas_tipo` INTEGER, `cena_pastillas_tipo` INTEGER, `recena_pastillas_tipo` INTEGER, `lenta_00` REAL, `lenta_01` REAL, `lenta_02` REAL, `lenta_03` REAL, `lenta_04` REAL, `lenta_05` REAL, `lenta_06` REAL, `lenta_07` REAL, `lenta_08` REAL, `lenta_09` REAL, `lenta_10` REAL, `lenta_11` REAL, `lenta_12` REAL, `lenta_13` REAL, `lenta_14` REAL, `lenta_15` REAL, `lenta_16` REAL, `lenta_17` REAL, `lenta_18` REAL, `lenta_19` REAL, `lenta_20` REAL, `lenta_21` REAL, `lenta_22` REAL, `lenta_23` REAL, `objetivo` REAL, `pais` TEXT, `created` INTEGER, `updated` INTEGER, `sync_pending` TEXT, `use_rapida` INTEGER, `use_lenta` INTEGER, `use_mixta` INTEGER, `use_pastilla` INTEGER, `calcular` INTEGER, `type` INTEGER, `bloodglucose` INTEGER, `use_acetone` INTEGER, `use_weight` INTEGER, `use_pressure` INTEGER, `alarma` INTEGER, `ejercicio_antes_leve` REAL, `ejercicio_antes_moderado` REAL, `ejercicio_antes_normal` REAL, `ejercicio_antes_intenso` REAL, `ejercicio_antes_muyintenso` REAL, `ejercicio_antes_usuario` REAL, `ejercicio_despues_leve` REAL, `ejercicio_despues_moderado` REAL, `ejercicio_despues_normal` REAL, `ejercicio_despues_intenso` REAL, `ejercicio_despues_muyintenso` REAL, `ejercicio_despues_usuario` REAL, `correcion_gl_alta` REAL, `bolus_corrector_hipo` REAL, `insulin_decimal` INTEGER, `bolus_corrector_hipo_glucose` REAL, `ejercicio_pasos` INTEGER, `ejercicio_tiempo` REAL, `comunidad` INTEGER, `restarinsulina` INTEGER, `ratioserving` INTEGER, `patologia` INTEGER, `h_diagnostico` INTEGER, `h_padecimiento` TEXT, `h_fuma` INTEGER, `h_actividad` INTEGER, `h_estres` INTEGER, `h_enfermedad` TEXT, `cip` TEXT, `third_parties` TEXT, PRIMARY KEY(`_id`))");
        // tramos has an AUTOINCREMENT _id and 15 nullable columns, including the text inicio and
        // final columns and the REAL ratio and duration columns. No index is declared.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tramos` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tramo` TEXT, `inicio` TEXT, `final` TEXT, `fsi` REAL, `ratio_rapida` REAL, `ratio_mixta` REAL, `unidades_lenta` REAL, `target` REAL, `target_final` REAL, `rapida` INTEGER, `mixta` INTEGER, `lenta` INTEGER, `duracion_rapida` REAL, `duracion_lenta` REAL, `duracion_mixta` REAL)");
        // user is keyed by a caller-supplied TEXT _id, like config. The other 23 columns are all
        // nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`_id` TEXT NOT NULL, `username` TEXT, `email` TEXT, `apikey` TEXT, `firstname` TEXT, `lastname` TEXT, `code` TEXT, `domain` TEXT, `partner` TEXT, `uuid` TEXT, `gps` INTEGER, `pebble` INTEGER, `dropbox` INTEGER, `trends` INTEGER, `wear` INTEGER, `voice` INTEGER, `ejercicio` INTEGER, `show_notification` INTEGER, `picture` TEXT, `phone` TEXT, `hospital_ref` TEXT, `identity_card` TEXT, `cp` TEXT, `last_name2` TEXT, PRIMARY KEY(`_id`))");
        // agenda has a TEXT primary key and stores start, end and updated as TEXT, unlike
        // agendaEvent where start and end are INTEGER. end is an SQL keyword, so the backquotes
        // around it are required, including in hand-written queries.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `agenda` (`_id` TEXT NOT NULL, `guid` TEXT, `doctor` TEXT, `title` TEXT, `start` TEXT, `end` TEXT, `updated` TEXT, PRIMARY KEY(`_id`))");
        // circles holds only an AUTOINCREMENT _id and two nullable text columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `circles` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `doctor` TEXT, `name` TEXT)");
        // message is keyed by an INTEGER id with no AUTOINCREMENT. Because the type is exactly
        // INTEGER it aliases the rowid, so freed ids can be reused: if the largest id, 40, is
        // deleted, a later insert that lets SQLite choose the id can receive 40 again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER NOT NULL, `doctor` TEXT, `patient` TEXT, `sender` TEXT, `message` TEXT, `msg_id` TEXT, `date` TEXT, `hour` TEXT, PRIMARY KEY(`id`))");
        // In medicacion, code, type and favorite are NOT NULL integers. name, manufacturer and
        // reminder may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `medicacion` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` INTEGER NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `manufacturer` TEXT, `reminder` INTEGER)");
        // Unique index on the nullable name. Repeating a non-NULL name is rejected, but any number
        // of rows may have a NULL name, because a unique index never treats two NULLs as equal.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_medicacion_name` ON `medicacion` (`name`)");
        // tags holds only an AUTOINCREMENT _id and a nullable name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        // Unique tag names, with the same NULL rule as medicacion: rows whose name is NULL never
        // collide with each other.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tags_name` ON `tags` (`name`)");
        // In alarmas, dose, code and type are NOT NULL. chora, name, guid, username and
        // insuline_type may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alarmas` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chora` TEXT, `dose` REAL NOT NULL, `code` INTEGER NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `guid` TEXT, `username` TEXT, `insuline_type` INTEGER)");
        // Unique index on guid. A non-NULL guid can appear at most once, so a write that repeats
        // one fails unless its statement uses a conflict policy.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_alarmas_guid` ON `alarmas` (`guid`)");
        // ejercicios declares its AUTOINCREMENT _id as the last column, and its guid is a nullable
        // INTEGER rather than TEXT. Column order does not affect validation, which matches columns
        // by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ejercicios` (`guid` INTEGER, `fecha` TEXT, `hora` TEXT, `descripcion` TEXT, `realizado` INTEGER, `realizado_aerobico` INTEGER, `aerobico` TEXT, `aerobico_descripcion` TEXT, `aerobico_duracion` INTEGER, `ejercicio_aerobico` TEXT, `video_aerobico` TEXT, `fuerza` INTEGER, `username` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // centro is keyed by an INTEGER code without AUTOINCREMENT, so code is the rowid itself.
        // Every descriptive column is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `centro` (`code` INTEGER NOT NULL, `name` TEXT, `imgURL` TEXT, `postalAddress` TEXT, `province` TEXT, `phone` TEXT, `country` TEXT, `email` TEXT, PRIMARY KEY(`code`))");
        // chatmessage is keyed by a caller-supplied TEXT msgId. Its content columns are nullable,
        // and an INTEGER milis column sits beside the text date and hour.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chatmessage` (`msgId` TEXT NOT NULL, `message` TEXT, `doctor` TEXT, `patient` TEXT, `sender` TEXT, `date` TEXT, `hour` TEXT, `name` TEXT, `teamID` TEXT, `milis` INTEGER, PRIMARY KEY(`msgId`))");
        // Non-unique index on the text date column of chatmessage.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chatmessage_date` ON `chatmessage` (`date`)");
        // Non-unique index on teamID, so lookups by team can use it. It is separate from the date
        // index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chatmessage_teamID` ON `chatmessage` (`teamID`)");
        // chatroom is keyed by a TEXT UUID column. name, doctor, patient, session, token and
        // teamID are nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chatroom` (`UUID` TEXT NOT NULL, `name` TEXT, `doctor` TEXT, `patient` TEXT, `session` TEXT, `token` TEXT, `teamID` TEXT, PRIMARY KEY(`UUID`))");
        // equipos is keyed by a TEXT id declared last. centerID is a nullable INTEGER, with no
        // foreign key or index tying it to centro.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `equipos` (`centerID` INTEGER, `name` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // In chat, msgid, username, doctor, message, synced, source, doctorseen, patientseen and
        // time are all NOT NULL, so a row needs every one of them. doctorImageUrl, doctorName and
        // status are optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat` (`msgid` TEXT NOT NULL, `username` TEXT NOT NULL, `doctor` TEXT NOT NULL, `message` TEXT NOT NULL, `synced` TEXT NOT NULL, `source` TEXT NOT NULL, `doctorseen` TEXT NOT NULL, `patientseen` TEXT NOT NULL, `time` INTEGER NOT NULL, `doctorImageUrl` TEXT, `doctorName` TEXT, `status` TEXT, PRIMARY KEY(`msgid`))");
        // Non-unique index on time for ordering and range filters on chat.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_time` ON `chat` (`time`)");
        // Unique index on msgid, which is also the primary key. SQLite builds a separate named
        // index for it, and onValidateSchema expects index_chat_msgid, so dropping it in one place
        // only would make validation fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_msgid` ON `chat` (`msgid`)");
        // In documents, every column except doctor is NOT NULL. desc is an SQL keyword, so the
        // backquotes are needed here and in any hand-written query on this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `documents` (`uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `url` TEXT NOT NULL, `ext` TEXT NOT NULL, `owner` TEXT NOT NULL, `milis` INTEGER NOT NULL, `size` INTEGER NOT NULL, `doctor` TEXT, PRIMARY KEY(`uuid`))");
        // Named unique index on uuid alongside the uuid primary key. The validation block lists
        // it, so it must be kept in step with this statement.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_documents_uuid` ON `documents` (`uuid`)");
        // In agendaEvent, the AUTOINCREMENT _id is the row key, and event_id is a separate NOT
        // NULL text identifier. start is a NOT NULL INTEGER, end may be NULL, and all_day and
        // imported are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `agendaEvent` (`event_id` TEXT NOT NULL, `username` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `start` INTEGER NOT NULL, `end` INTEGER, `type` TEXT NOT NULL, `color` TEXT NOT NULL, `txt_color` TEXT NOT NULL, `payload` TEXT, `action` TEXT, `footer` TEXT, `all_day` INTEGER NOT NULL, `banner` TEXT, `ico` TEXT, `imported` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `id_doctor` TEXT, `img` TEXT, `equipo_id` TEXT, `name_equipo` TEXT, `centro_id` TEXT, `centro_name` TEXT, `centro_img` TEXT)");
        // Unique event_id: a second event with the same event_id is a constraint violation even
        // though it would get a different _id, so the external id decides what counts as a
        // duplicate.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_agendaEvent_event_id` ON `agendaEvent` (`event_id`)");
        // In program, all six columns are NOT NULL, with a caller-supplied TEXT id. created is
        // stored as TEXT here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `program` (`id` TEXT NOT NULL, `created` TEXT NOT NULL, `program_id` TEXT NOT NULL, `status` TEXT NOT NULL, `target` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // In task, statusColor is NOT NULL with DEFAULT '3'. An INSERT that omits the column gets
        // the text '3', but one that binds NULL explicitly does not fall back to the default and
        // fails the NOT NULL check. answer, updated, eventIdCalendar and init are the only
        // nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `task` (`id` TEXT NOT NULL, `action` TEXT NOT NULL, `answer` TEXT, `answered` INTEGER NOT NULL, `created` TEXT NOT NULL, `description` TEXT NOT NULL, `expired` INTEGER NOT NULL, `program_id` TEXT NOT NULL, `status` TEXT NOT NULL, `task_id` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `expiration` TEXT NOT NULL, `updated` TEXT, `statusColor` TEXT NOT NULL DEFAULT '3', `eventIdCalendar` INTEGER, `init` TEXT, PRIMARY KEY(`id`))");
        // quiz declares its AUTOINCREMENT _id last. created and done are NOT NULL integers, and
        // quiz_id, name and welcome are NOT NULL text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quiz` (`created` INTEGER NOT NULL, `done` INTEGER NOT NULL, `quiz_id` TEXT NOT NULL, `name` TEXT NOT NULL, `welcome` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Unique quiz_id, so the text id, not _id, decides whether a quiz is a duplicate.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_quiz_quiz_id` ON `quiz` (`quiz_id`)");
        // In question, every column except answer is NOT NULL. quiz_id is plain text, with no
        // foreign key or index linking it to quiz.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `question` (`active` INTEGER NOT NULL, `components` TEXT NOT NULL, `created` INTEGER NOT NULL, `question` TEXT NOT NULL, `question_id` TEXT NOT NULL, `quiz_id` TEXT NOT NULL, `required` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `type` INTEGER NOT NULL, `answer` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // question_id is unique across the whole table, not per quiz, so two quizzes cannot reuse
        // the same question_id.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_question_question_id` ON `question` (`question_id`)");
        // messages is separate from the singular message table. It has an AUTOINCREMENT id and NOT
        // NULL isOwnMessage and timestamp columns, and its text and image columns are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `isOwnMessage` INTEGER NOT NULL, `imagePath` TEXT, `imageUrl` TEXT, `timestamp` INTEGER NOT NULL)");
        // room_master_table holds a single row with Room's fixed key. RoomOpenHelper reads that
        // row on each open to confirm the file was built for this exact schema. It is not an
        // entity table, so it is absent from the drop, delete and tracker lists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row during a rebuild instead of failing on the existing
        // key. This hash must equal the first string passed to RoomOpenHelper. If the two ever
        // differ, every open fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '267723e162fbe8fb8f17fe34d4b73f74')");
      }

      // Called by RoomOpenHelper only for a destructive migration, and followed by
      // createAllTables. It drops every entity table but not room_master_table, whose row
      // createAllTables rewrites anyway. IF EXISTS lets it run against a file that lacks some of
      // these tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No foreign keys are declared between these tables, so the drop order carries no
        // constraint.
        _db.execSQL("DROP TABLE IF EXISTS `controles`");
        _db.execSQL("DROP TABLE IF EXISTS `alimentos`");
        _db.execSQL("DROP TABLE IF EXISTS `cgm`");
        _db.execSQL("DROP TABLE IF EXISTS `config`");
        _db.execSQL("DROP TABLE IF EXISTS `tramos`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `agenda`");
        _db.execSQL("DROP TABLE IF EXISTS `circles`");
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `medicacion`");
        _db.execSQL("DROP TABLE IF EXISTS `tags`");
        _db.execSQL("DROP TABLE IF EXISTS `alarmas`");
        _db.execSQL("DROP TABLE IF EXISTS `ejercicios`");
        _db.execSQL("DROP TABLE IF EXISTS `centro`");
        _db.execSQL("DROP TABLE IF EXISTS `chatmessage`");
        _db.execSQL("DROP TABLE IF EXISTS `chatroom`");
        _db.execSQL("DROP TABLE IF EXISTS `equipos`");
        _db.execSQL("DROP TABLE IF EXISTS `chat`");
        _db.execSQL("DROP TABLE IF EXISTS `documents`");
        _db.execSQL("DROP TABLE IF EXISTS `agendaEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `program`");
        _db.execSQL("DROP TABLE IF EXISTS `task`");
        _db.execSQL("DROP TABLE IF EXISTS `quiz`");
        _db.execSQL("DROP TABLE IF EXISTS `question`");
        _db.execSQL("DROP TABLE IF EXISTS `messages`");
        // Builder callbacks hear of the data loss only after every table is gone. mCallbacks is
        // null when none were registered, hence the check, and the list size is read once before
        // looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs right after createAllTables on a new file and forwards to each builder callback in
      // registration order. Callbacks that seed rows therefore find the tables already created and
      // empty.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned first, so base-class methods have the live connection before the
        // tracker set-up or any callback runs.
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection, including Room's temporary
        // modification-log table. Doing this before builder callbacks means writes those callbacks
        // make can already be seen by the tracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration step, removes the triggers Room uses to keep FTS tables in sync, so
      // migrations can rebuild tables freely. The schema here declares no FTS tables, as the empty
      // shadow-table map shows.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Does nothing: with no FTS tables in the schema, there are no sync triggers to restore
      // after migrating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Called by RoomOpenHelper to prove the file matches the entities, after migrations and when
      // a fresh schema is created. For each of the 25 tables in turn, it builds the expected
      // TableInfo from literal column, foreign key and index descriptions, reads the actual one
      // from SQLite, and returns at the first mismatch. Only if all match does it report success.
      // A failure makes Room throw IllegalStateException quoting the message, which aborts the
      // open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Map sized for the 67 columns of controles. Each Column holds the name, the declared
        // type, notNull, the column's position in the primary key (1 for the only key column, 0
        // otherwise), the default-value SQL (null when there is none), and a marker that it came
        // from an entity.
        final HashMap<String, TableInfo.Column> _columnsControles = new HashMap<String, TableInfo.Column>(67);
        // _id is expected NOT NULL at key position 1, matching INTEGER PRIMARY KEY AUTOINCREMENT
        // NOT NULL in createAllTables.
        _columnsControles.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Every other column of controles is expected nullable. A migration that added NOT NULL to
        // any of them would fail here.
        _columnsControles.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("fecha", new TableInfo.Column("fecha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("hora", new TableInfo.Column("hora", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("cuando", new TableInfo.Column("cuando", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("ingesta", new TableInfo.Column("ingesta", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("glucosa", new TableInfo.Column("glucosa", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("acetona", new TableInfo.Column("acetona", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("rapida", new TableInfo.Column("rapida", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("rapida_sugerida", new TableInfo.Column("rapida_sugerida", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("lenta", new TableInfo.Column("lenta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("mixta", new TableInfo.Column("mixta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("pastillas", new TableInfo.Column("pastillas", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("hidratos", new TableInfo.Column("hidratos", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("ejercicio", new TableInfo.Column("ejercicio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("semana", new TableInfo.Column("semana", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("mes", new TableInfo.Column("mes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("comentarios", new TableInfo.Column("comentarios", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("auto", new TableInfo.Column("auto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("pplato", new TableInfo.Column("pplato", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("pplato_peso", new TableInfo.Column("pplato_peso", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("pplato_ch", new TableInfo.Column("pplato_ch", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("splato", new TableInfo.Column("splato", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("splato_peso", new TableInfo.Column("splato_peso", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("splato_ch", new TableInfo.Column("splato_ch", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("acompanamiento", new TableInfo.Column("acompanamiento", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("acompanamiento_peso", new TableInfo.Column("acompanamiento_peso", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("acompanamiento_ch", new TableInfo.Column("acompanamiento_ch", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("bebida", new TableInfo.Column("bebida", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("bebida_cantidad", new TableInfo.Column("bebida_cantidad", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("bebida_ch", new TableInfo.Column("bebida_ch", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("postre", new TableInfo.Column("postre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("postre_peso", new TableInfo.Column("postre_peso", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("postre_ch", new TableInfo.Column("postre_ch", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("updated", new TableInfo.Column("updated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("sync_pending", new TableInfo.Column("sync_pending", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("peso", new TableInfo.Column("peso", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("tension_alta", new TableInfo.Column("tension_alta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("tension_baja", new TableInfo.Column("tension_baja", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("insulina_rapida_time", new TableInfo.Column("insulina_rapida_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("insulina_rapida_tipo", new TableInfo.Column("insulina_rapida_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("insulina_lenta_time", new TableInfo.Column("insulina_lenta_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("insulina_lenta_tipo", new TableInfo.Column("insulina_lenta_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("insulina_mixta_time", new TableInfo.Column("insulina_mixta_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("insulina_mixta_tipo", new TableInfo.Column("insulina_mixta_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("pastillas_tipo", new TableInfo.Column("pastillas_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("hba1c", new TableInfo.Column("hba1c", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("reminder", new TableInfo.Column("reminder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("tendencia", new TableInfo.Column("tendencia", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("cfecha", new TableInfo.Column("cfecha", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("chora", new TableInfo.Column("chora", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("glucometro", new TableInfo.Column("glucometro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("estados", new TableInfo.Column("estados", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("duracion", new TableInfo.Column("duracion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("img1", new TableInfo.Column("img1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("img2", new TableInfo.Column("img2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("img3", new TableInfo.Column("img3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("img4", new TableInfo.Column("img4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("bpm", new TableInfo.Column("bpm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("alarm_id", new TableInfo.Column("alarm_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("alarm", new TableInfo.Column("alarm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsControles.put("alarma", new TableInfo.Column("alarma", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // controles expects no foreign keys.
        final HashSet<TableInfo.ForeignKey> _foreignKeysControles = new HashSet<TableInfo.ForeignKey>(0);
        // controles expects no indices either, so an index added only by a migration would make
        // the comparison fail.
        final HashSet<TableInfo.Index> _indicesControles = new HashSet<TableInfo.Index>(0);
        // Expected description. Its name must be the exact table name used in the CREATE
        // statement.
        final TableInfo _infoControles = new TableInfo("controles", _columnsControles, _foreignKeysControles, _indicesControles);
        final TableInfo _existingControles = TableInfo.read(_db, "controles");
        // Equality covers the table name, the column map, foreign keys and indices. Columns are
        // compared by name, nullability, key position and type affinity, so INT would still match
        // INTEGER, but TEXT would not.
        if (!_infoControles.equals(_existingControles)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions. That text is what appears in the exception when an open fails.
          return new RoomOpenHelper.ValidationResult(false, "controles(com.lorlemex.android.database.model.Control).\n"
                  + " Expected:\n" + _infoControles + "\n"
                  + " Found:\n" + _existingControles);
        }
        // alimentos expects 19 columns. Its notNull true entries mirror the NOT NULL constraints
        // in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAlimentos = new HashMap<String, TableInfo.Column>(19);
        _columnsAlimentos.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlimentos.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlimentos.put("ean", new TableInfo.Column("ean", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlimentos.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // title must read back as NOT NULL. A migration that rebuilt the table with a nullable
        // title would fail here, even though the unique index would still exist.
        _columnsAlimentos.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlimentos.put("producer", new TableInfo.Column("producer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlimentos.put("peso", new TableInfo.Column("peso", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlimentos.put("unidades", new TableInfo.Column("unidades", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlimentos.put("hidratos", new TableInfo.Column("hidratos", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlimentos.put("calorias", new TableInfo.Column("calorias", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlimentos.put("grasas", new TableInfo.Column("grasas", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlimentos.put("proteinas", new TableInfo.Column("proteinas", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlimentos.put("gramos1unidad", new TableInfo.Column("gramos1unidad", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlimentos.put("categoria", new TableInfo.Column("categoria", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlimentos.put("pais", new TableInfo.Column("pais", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlimentos.put("categoria_id", new TableInfo.Column("categoria_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlimentos.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlimentos.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlimentos.put("sync_pending", new TableInfo.Column("sync_pending", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlimentos = new HashSet<TableInfo.ForeignKey>(0);
        // One index is expected: the unique index on title.
        final HashSet<TableInfo.Index> _indicesAlimentos = new HashSet<TableInfo.Index>(1);
        // An index is described by its name, unique flag, column list and per-column order. Both
        // the name and the unique flag must match what CREATE UNIQUE INDEX produced.
        _indicesAlimentos.add(new TableInfo.Index("index_alimentos_title", true, Arrays.asList("title"), Arrays.asList("ASC")));
        final TableInfo _infoAlimentos = new TableInfo("alimentos", _columnsAlimentos, _foreignKeysAlimentos, _indicesAlimentos);
        final TableInfo _existingAlimentos = TableInfo.read(_db, "alimentos");
        if (!_infoAlimentos.equals(_existingAlimentos)) {
          return new RoomOpenHelper.ValidationResult(false, "alimentos(com.lorlemex.android.database.model.Alimento).\n"
                  + " Expected:\n" + _infoAlimentos + "\n"
                  + " Found:\n" + _existingAlimentos);
        }
        // cgm expects 13 columns: glucose, time, sequence and bgestimate NOT NULL, and the rest
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsCgm = new HashMap<String, TableInfo.Column>(13);
        _columnsCgm.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCgm.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCgm.put("cgm", new TableInfo.Column("cgm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCgm.put("hour", new TableInfo.Column("hour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCgm.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // glucose is REAL and NOT NULL. A migration that left it nullable or changed it to an
        // integer type would fail validation.
        _columnsCgm.put("glucose", new TableInfo.Column("glucose", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCgm.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCgm.put("trendarrow", new TableInfo.Column("trendarrow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCgm.put("trendrate", new TableInfo.Column("trendrate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCgm.put("sync_pending", new TableInfo.Column("sync_pending", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCgm.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCgm.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCgm.put("bgestimate", new TableInfo.Column("bgestimate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCgm = new HashSet<TableInfo.ForeignKey>(0);
        // Four non-unique indices are expected, one per indexed column. Dropping or renaming any
        // of them in a migration fails validation.
        final HashSet<TableInfo.Index> _indicesCgm = new HashSet<TableInfo.Index>(4);
        _indicesCgm.add(new TableInfo.Index("index_cgm_date", false, Arrays.asList("date"), Arrays.asList("ASC")));
        _indicesCgm.add(new TableInfo.Index("index_cgm_hour", false, Arrays.asList("hour"), Arrays.asList("ASC")));
        _indicesCgm.add(new TableInfo.Index("index_cgm_sequence", false, Arrays.asList("sequence"), Arrays.asList("ASC")));
        _indicesCgm.add(new TableInfo.Index("index_cgm_time", false, Arrays.asList("time"), Arrays.asList("ASC")));
        final TableInfo _infoCgm = new TableInfo("cgm", _columnsCgm, _foreignKeysCgm, _indicesCgm);
        final TableInfo _existingCgm = TableInfo.read(_db, "cgm");
        // This check runs only after controles and alimentos have passed, so a failure message
        // reports the first bad table in this fixed order, not every bad table.
        if (!_infoCgm.equals(_existingCgm)) {
          return new RoomOpenHelper.ValidationResult(false, "cgm(com.lorlemex.android.database.model.Cgm).\n"
                  + " Expected:\n" + _infoCgm + "\n"
                  + " Found:\n" + _existingCgm);
        }
        // config expects 174 columns, the largest map here. _id is TEXT at key position 1, and all
        // the rest are nullable.
        final HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(174);
        // The key has TEXT affinity. Redeclaring it as INTEGER would change the affinity and fail
        // validation.
        _columnsConfig.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("peso", new TableInfo.Column("peso", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("altura", new TableInfo.Column("altura", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("debut", new TableInfo.Column("debut", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("dob", new TableInfo.Column("dob", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("sexo", new TableInfo.Column("sexo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("glucosa", new TableInfo.Column("glucosa", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("ch", new TableInfo.Column("ch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("fecha", new TableInfo.Column("fecha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("hora", new TableInfo.Column("hora", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("kgs", new TableInfo.Column("kgs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("cms", new TableInfo.Column("cms", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("bomba", new TableInfo.Column("bomba", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("gl_muybaja", new TableInfo.Column("gl_muybaja", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("gl_baja", new TableInfo.Column("gl_baja", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("gl_alta", new TableInfo.Column("gl_alta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("gl_muyalta", new TableInfo.Column("gl_muyalta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("gl_post", new TableInfo.Column("gl_post", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("gl_post_baja", new TableInfo.Column("gl_post_baja", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("desayuno_ch", new TableInfo.Column("desayuno_ch", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("almuerzo_ch", new TableInfo.Column("almuerzo_ch", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("comida_ch", new TableInfo.Column("comida_ch", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("merienda_ch", new TableInfo.Column("merienda_ch", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("cena_ch", new TableInfo.Column("cena_ch", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("recena_ch", new TableInfo.Column("recena_ch", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("desayuno_obligatorio", new TableInfo.Column("desayuno_obligatorio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("almuerzo_obligatorio", new TableInfo.Column("almuerzo_obligatorio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("comida_obligatorio", new TableInfo.Column("comida_obligatorio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("merienda_obligatorio", new TableInfo.Column("merienda_obligatorio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("cena_obligatorio", new TableInfo.Column("cena_obligatorio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("recena_obligatorio", new TableInfo.Column("recena_obligatorio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("desayuno_hora", new TableInfo.Column("desayuno_hora", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("almuerzo_hora", new TableInfo.Column("almuerzo_hora", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("comida_hora", new TableInfo.Column("comida_hora", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("merienda_hora", new TableInfo.Column("merienda_hora", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("cena_hora", new TableInfo.Column("cena_hora", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("recena_hora", new TableInfo.Column("recena_hora", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("desayuno_rapida", new TableInfo.Column("desayuno_rapida", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("almuerzo_rapida", new TableInfo.Column("almuerzo_rapida", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("comida_rapida", new TableInfo.Column("comida_rapida", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("merienda_rapida", new TableInfo.Column("merienda_rapida", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("cena_rapida", new TableInfo.Column("cena_rapida", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("recena_rapida", new TableInfo.Column("recena_rapida", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("desayuno_lenta", new TableInfo.Column("desayuno_lenta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("almuerzo_lenta", new TableInfo.Column("almuerzo_lenta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("comida_lenta", new TableInfo.Column("comida_lenta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("merienda_lenta", new TableInfo.Column("merienda_lenta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("cena_lenta", new TableInfo.Column("cena_lenta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("recena_lenta", new TableInfo.Column("recena_lenta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("desayuno_mixta", new TableInfo.Column("desayuno_mixta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("almuerzo_mixta", new TableInfo.Column("almuerzo_mixta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("comida_mixta", new TableInfo.Column("comida_mixta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("merienda_mixta", new TableInfo.Column("merienda_mixta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("cena_mixta", new TableInfo.Column("cena_mixta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("recena_mixta", new TableInfo.Column("recena_mixta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("desayuno_rapida_time", new TableInfo.Column("desayuno_rapida_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("almuerzo_rapida_time", new TableInfo.Column("almuerzo_rapida_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("comida_rapida_time", new TableInfo.Column("comida_rapida_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("merienda_rapida_time", new TableInfo.Column("merienda_rapida_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("cena_rapida_time", new TableInfo.Column("cena_rapida_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("recena_rapida_time", new TableInfo.Column("recena_rapida_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("desayuno_lenta_time", new TableInfo.Column("desayuno_lenta_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("almuerzo_lenta_time", new TableInfo.Column("almuerzo_lenta_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("comida_lenta_time", new TableInfo.Column("comida_lenta_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("merienda_lenta_time", new TableInfo.Column("merienda_lenta_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("cena_lenta_time", new TableInfo.Column("cena_lenta_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("recena_lenta_time", new TableInfo.Column("recena_lenta_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("desayuno_mixta_time", new TableInfo.Column("desayuno_mixta_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("almuerzo_mixta_time", new TableInfo.Column("almuerzo_mixta_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("comida_mixta_time", new TableInfo.Column("comida_mixta_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("merienda_mixta_time", new TableInfo.Column("merienda_mixta_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("cena_mixta_time", new TableInfo.Column("cena_mixta_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("recena_mixta_time", new TableInfo.Column("recena_mixta_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("desayuno_rapida_tipo", new TableInfo.Column("desayuno_rapida_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("almuerzo_rapida_tipo", new TableInfo.Column("almuerzo_rapida_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("comida_rapida_tipo", new TableInfo.Column("comida_rapida_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("merienda_rapida_tipo", new TableInfo.Column("merienda_rapida_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("cena_rapida_tipo", new TableInfo.Column("cena_rapida_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("recena_rapida_tipo", new TableInfo.Column("recena_rapida_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("desayuno_lenta_tipo", new TableInfo.Column("desayuno_lenta_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("almuerzo_lenta_tipo", new TableInfo.Column("almuerzo_lenta_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("comida_lenta_tipo", new TableInfo.Column("comida_lenta_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("merienda_lenta_tipo", new TableInfo.Column("merienda_lenta_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("cena_lenta_tipo", new TableInfo.Column("cena_lenta_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("recena_lenta_tipo", new TableInfo.Column("recena_lenta_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("desayuno_mixta_tipo", new TableInfo.Column("desayuno_mixta_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("almuerzo_mixta_tipo", new TableInfo.Column("almuerzo_mixta_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("comida_mixta_tipo", new TableInfo.Column("comida_mixta_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("merienda_mixta_tipo", new TableInfo.Column("merienda_mixta_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("cena_mixta_tipo", new TableInfo.Column("cena_mixta_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("recena_mixta_tipo", new TableInfo.Column("recena_mixta_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("almuerzo_pastillas", new TableInfo.Column("almuerzo_pastillas", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("comida_pastillas", new TableInfo.Column("comida_pastillas", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("merienda_pastillas", new TableInfo.Column("merienda_pastillas", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("desayuno_pastillas", new TableInfo.Column("desayuno_pastillas", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("cena_pastillas", new TableInfo.Column("cena_pastillas", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("recena_pastillas", new TableInfo.Column("recena_pastillas", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("desayuno_pastillas_tipo", new TableInfo.Column("desayuno_pastillas_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("almuerzo_pastillas_tipo", new TableInfo.Column("almuerzo_pastillas_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("comida_pastillas_tipo", new TableInfo.Column("comida_pastillas_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("merienda_pastillas_tipo", new TableInfo.Column("merienda_pastillas_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("cena_pastillas_tipo", new TableInfo.Column("cena_pastillas_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("recena_pastillas_tipo", new TableInfo.Column("recena_pastillas_tipo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_00", new TableInfo.Column("lenta_00", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_01", new TableInfo.Column("lenta_01", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_02", new TableInfo.Column("lenta_02", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_03", new TableInfo.Column("lenta_03", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_04", new TableInfo.Column("lenta_04", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_05", new TableInfo.Column("lenta_05", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_06", new TableInfo.Column("lenta_06", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_07", new TableInfo.Column("lenta_07", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_08", new TableInfo.Column("lenta_08", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_09", new TableInfo.Column("lenta_09", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_10", new TableInfo.Column("lenta_10", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_11", new TableInfo.Column("lenta_11", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_12", new TableInfo.Column("lenta_12", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_13", new TableInfo.Column("lenta_13", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_14", new TableInfo.Column("lenta_14", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_15", new TableInfo.Column("lenta_15", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_16", new TableInfo.Column("lenta_16", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_17", new TableInfo.Column("lenta_17", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_18", new TableInfo.Column("lenta_18", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_19", new TableInfo.Column("lenta_19", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_20", new TableInfo.Column("lenta_20", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_21", new TableInfo.Column("lenta_21", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_22", new TableInfo.Column("lenta_22", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("lenta_23", new TableInfo.Column("lenta_23", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("objetivo", new TableInfo.Column("objetivo", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("pais", new TableInfo.Column("pais", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("updated", new TableInfo.Column("updated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("sync_pending", new TableInfo.Column("sync_pending", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("use_rapida", new TableInfo.Column("use_rapida", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("use_lenta", new TableInfo.Column("use_lenta", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("use_mixta", new TableInfo.Column("use_mixta", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("use_pastilla", new TableInfo.Column("use_pastilla", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("calcular", new TableInfo.Column("calcular", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("bloodglucose", new TableInfo.Column("bloodglucose", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("use_acetone", new TableInfo.Column("use_acetone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("use_weight", new TableInfo.Column("use_weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("use_pressure", new TableInfo.Column("use_pressure", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("alarma", new TableInfo.Column("alarma", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("ejercicio_antes_leve", new TableInfo.Column("ejercicio_antes_leve", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("ejercicio_antes_moderado", new TableInfo.Column("ejercicio_antes_moderado", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("ejercicio_antes_normal", new TableInfo.Column("ejercicio_antes_normal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("ejercicio_antes_intenso", new TableInfo.Column("ejercicio_antes_intenso", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("ejercicio_antes_muyintenso", new TableInfo.Column("ejercicio_antes_muyintenso", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("ejercicio_antes_usuario", new TableInfo.Column("ejercicio_antes_usuario", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("ejercicio_despues_leve", new TableInfo.Column("ejercicio_despues_leve", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("ejercicio_despues_moderado", new TableInfo.Column("ejercicio_despues_moderado", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("ejercicio_despues_normal", new TableInfo.Column("ejercicio_despues_normal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("ejercicio_despues_intenso", new TableInfo.Column("ejercicio_despues_intenso", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("ejercicio_despues_muyintenso", new TableInfo.Column("ejercicio_despues_muyintenso", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("ejercicio_despues_usuario", new TableInfo.Column("ejercicio_despues_usuario", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("correcion_gl_alta", new TableInfo.Column("correcion_gl_alta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("bolus_corrector_hipo", new TableInfo.Column("bolus_corrector_hipo", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("insulin_decimal", new TableInfo.Column("insulin_decimal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("bolus_corrector_hipo_glucose", new TableInfo.Column("bolus_corrector_hipo_glucose", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("ejercicio_pasos", new TableInfo.Column("ejercicio_pasos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("ejercicio_tiempo", new TableInfo.Column("ejercicio_tiempo", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("comunidad", new TableInfo.Column("comunidad", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("restarinsulina", new TableInfo.Column("restarinsulina", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("ratioserving", new TableInfo.Column("ratioserving", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("patologia", new TableInfo.Column("patologia", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("h_diagnostico", new TableInfo.Column("h_diagnostico", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("h_padecimiento", new TableInfo.Column("h_padecimiento", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("h_fuma", new TableInfo.Column("h_fuma", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("h_actividad", new TableInfo.Column("h_actividad", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("h_estres", new TableInfo.Column("h_estres", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("h_enfermedad", new TableInfo.Column("h_enfermedad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("cip", new TableInfo.Column("cip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfig.put("third_parties", new TableInfo.Column("third_parties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // config has no foreign keys.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfig = new TableInfo("config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
        final TableInfo _existingConfig = TableInfo.read(_db, "config");
        // A config mismatch stops validation here, before any table after it is checked.
        if (!_infoConfig.equals(_existingConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "config(com.lorlemex.android.database.model.Config).\n"
                  + " Expected:\n" + _infoConfig + "\n"
                  + " Found:\n" + _existingConfig);
        }
        // tramos expects 16 columns with _id as the key and nothing else NOT NULL. No foreign keys
        // or indices.
        final HashMap<String, TableInfo.Column> _columnsTramos = new HashMap<String, TableInfo.Column>(16);
        _columnsTramos.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTramos.put("tramo", new TableInfo.Column("tramo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTramos.put("inicio", new TableInfo.Column("inicio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTramos.put("final", new TableInfo.Column("final", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTramos.put("fsi", new TableInfo.Column("fsi", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTramos.put("ratio_rapida", new TableInfo.Column("ratio_rapida", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTramos.put("ratio_mixta", new TableInfo.Column("ratio_mixta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTramos.put("unidades_lenta", new TableInfo.Column("unidades_lenta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTramos.put("target", new TableInfo.Column("target", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTramos.put("target_final", new TableInfo.Column("target_final", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTramos.put("rapida", new TableInfo.Column("rapida", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTramos.put("mixta", new TableInfo.Column("mixta", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTramos.put("lenta", new TableInfo.Column("lenta", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTramos.put("duracion_rapida", new TableInfo.Column("duracion_rapida", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTramos.put("duracion_lenta", new TableInfo.Column("duracion_lenta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTramos.put("duracion_mixta", new TableInfo.Column("duracion_mixta", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTramos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTramos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTramos = new TableInfo("tramos", _columnsTramos, _foreignKeysTramos, _indicesTramos);
        final TableInfo _existingTramos = TableInfo.read(_db, "tramos");
        if (!_infoTramos.equals(_existingTramos)) {
          return new RoomOpenHelper.ValidationResult(false, "tramos(com.lorlemex.android.database.model.Tramo).\n"
                  + " Expected:\n" + _infoTramos + "\n"
                  + " Found:\n" + _existingTramos);
        }
        // user expects 24 columns with the TEXT _id key, all others nullable, and no indices.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(24);
        _columnsUser.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("apikey", new TableInfo.Column("apikey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("firstname", new TableInfo.Column("firstname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastname", new TableInfo.Column("lastname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("domain", new TableInfo.Column("domain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("partner", new TableInfo.Column("partner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("gps", new TableInfo.Column("gps", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("pebble", new TableInfo.Column("pebble", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("dropbox", new TableInfo.Column("dropbox", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("trends", new TableInfo.Column("trends", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("wear", new TableInfo.Column("wear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("voice", new TableInfo.Column("voice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("ejercicio", new TableInfo.Column("ejercicio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("show_notification", new TableInfo.Column("show_notification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("hospital_ref", new TableInfo.Column("hospital_ref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("identity_card", new TableInfo.Column("identity_card", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("cp", new TableInfo.Column("cp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("last_name2", new TableInfo.Column("last_name2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.lorlemex.android.database.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // agenda expects 7 columns, all TEXT, keyed by _id.
        final HashMap<String, TableInfo.Column> _columnsAgenda = new HashMap<String, TableInfo.Column>(7);
        _columnsAgenda.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgenda.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgenda.put("doctor", new TableInfo.Column("doctor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgenda.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgenda.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // end is expected as TEXT here. agendaEvent's end is INTEGER, so the two tables cannot
        // share a column definition.
        _columnsAgenda.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgenda.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgenda = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgenda = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgenda = new TableInfo("agenda", _columnsAgenda, _foreignKeysAgenda, _indicesAgenda);
        final TableInfo _existingAgenda = TableInfo.read(_db, "agenda");
        if (!_infoAgenda.equals(_existingAgenda)) {
          return new RoomOpenHelper.ValidationResult(false, "agenda(com.lorlemex.android.database.model.Agenda).\n"
                  + " Expected:\n" + _infoAgenda + "\n"
                  + " Found:\n" + _existingAgenda);
        }
        // circles expects just _id, doctor and name.
        final HashMap<String, TableInfo.Column> _columnsCircles = new HashMap<String, TableInfo.Column>(3);
        _columnsCircles.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircles.put("doctor", new TableInfo.Column("doctor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircles.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCircles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCircles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCircles = new TableInfo("circles", _columnsCircles, _foreignKeysCircles, _indicesCircles);
        final TableInfo _existingCircles = TableInfo.read(_db, "circles");
        if (!_infoCircles.equals(_existingCircles)) {
          return new RoomOpenHelper.ValidationResult(false, "circles(com.lorlemex.android.database.model.Circle).\n"
                  + " Expected:\n" + _infoCircles + "\n"
                  + " Found:\n" + _existingCircles);
        }
        // message expects 8 columns.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(8);
        _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("doctor", new TableInfo.Column("doctor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("patient", new TableInfo.Column("patient", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("msg_id", new TableInfo.Column("msg_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("hour", new TableInfo.Column("hour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "message");
        if (!_infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "message(com.lorlemex.android.database.model.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // medicacion expects 7 columns.
        final HashMap<String, TableInfo.Column> _columnsMedicacion = new HashMap<String, TableInfo.Column>(7);
        _columnsMedicacion.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // code, type and favorite must be NOT NULL.
        _columnsMedicacion.put("code", new TableInfo.Column("code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicacion.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicacion.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicacion.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicacion.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicacion.put("reminder", new TableInfo.Column("reminder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedicacion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedicacion = new HashSet<TableInfo.Index>(1);
        // The unique index on name is required. Making it non-unique in a migration would fail the
        // unique-flag comparison.
        _indicesMedicacion.add(new TableInfo.Index("index_medicacion_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoMedicacion = new TableInfo("medicacion", _columnsMedicacion, _foreignKeysMedicacion, _indicesMedicacion);
        final TableInfo _existingMedicacion = TableInfo.read(_db, "medicacion");
        if (!_infoMedicacion.equals(_existingMedicacion)) {
          return new RoomOpenHelper.ValidationResult(false, "medicacion(com.lorlemex.android.database.model.Medicacion).\n"
                  + " Expected:\n" + _infoMedicacion + "\n"
                  + " Found:\n" + _existingMedicacion);
        }
        // tags expects only _id and name, plus the unique name index.
        final HashMap<String, TableInfo.Column> _columnsTags = new HashMap<String, TableInfo.Column>(2);
        _columnsTags.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTags = new HashSet<TableInfo.Index>(1);
        // Unique index on tags.name. The index name must match the CREATE INDEX statement exactly.
        _indicesTags.add(new TableInfo.Index("index_tags_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoTags = new TableInfo("tags", _columnsTags, _foreignKeysTags, _indicesTags);
        final TableInfo _existingTags = TableInfo.read(_db, "tags");
        if (!_infoTags.equals(_existingTags)) {
          return new RoomOpenHelper.ValidationResult(false, "tags(com.lorlemex.android.database.model.Tag).\n"
                  + " Expected:\n" + _infoTags + "\n"
                  + " Found:\n" + _existingTags);
        }
        // alarmas expects 9 columns, with dose, code and type NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAlarmas = new HashMap<String, TableInfo.Column>(9);
        _columnsAlarmas.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmas.put("chora", new TableInfo.Column("chora", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmas.put("dose", new TableInfo.Column("dose", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmas.put("code", new TableInfo.Column("code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmas.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmas.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmas.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmas.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmas.put("insuline_type", new TableInfo.Column("insuline_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarmas = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarmas = new HashSet<TableInfo.Index>(1);
        // Unique index on guid, described the same way as in createAllTables.
        _indicesAlarmas.add(new TableInfo.Index("index_alarmas_guid", true, Arrays.asList("guid"), Arrays.asList("ASC")));
        final TableInfo _infoAlarmas = new TableInfo("alarmas", _columnsAlarmas, _foreignKeysAlarmas, _indicesAlarmas);
        final TableInfo _existingAlarmas = TableInfo.read(_db, "alarmas");
        if (!_infoAlarmas.equals(_existingAlarmas)) {
          return new RoomOpenHelper.ValidationResult(false, "alarmas(com.lorlemex.android.database.model.Alarma).\n"
                  + " Expected:\n" + _infoAlarmas + "\n"
                  + " Found:\n" + _existingAlarmas);
        }
        // ejercicios expects 14 columns.
        final HashMap<String, TableInfo.Column> _columnsEjercicios = new HashMap<String, TableInfo.Column>(14);
        // guid is expected as INTEGER here, unlike the TEXT guid columns of other tables.
        _columnsEjercicios.put("guid", new TableInfo.Column("guid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEjercicios.put("fecha", new TableInfo.Column("fecha", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEjercicios.put("hora", new TableInfo.Column("hora", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEjercicios.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEjercicios.put("realizado", new TableInfo.Column("realizado", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEjercicios.put("realizado_aerobico", new TableInfo.Column("realizado_aerobico", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEjercicios.put("aerobico", new TableInfo.Column("aerobico", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEjercicios.put("aerobico_descripcion", new TableInfo.Column("aerobico_descripcion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEjercicios.put("aerobico_duracion", new TableInfo.Column("aerobico_duracion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEjercicios.put("ejercicio_aerobico", new TableInfo.Column("ejercicio_aerobico", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEjercicios.put("video_aerobico", new TableInfo.Column("video_aerobico", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEjercicios.put("fuerza", new TableInfo.Column("fuerza", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEjercicios.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // _id comes last in both the CREATE statement and this map. Only its name, type,
        // nullability and key position matter, not its place in the list.
        _columnsEjercicios.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEjercicios = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEjercicios = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEjercicios = new TableInfo("ejercicios", _columnsEjercicios, _foreignKeysEjercicios, _indicesEjercicios);
        final TableInfo _existingEjercicios = TableInfo.read(_db, "ejercicios");
        if (!_infoEjercicios.equals(_existingEjercicios)) {
          return new RoomOpenHelper.ValidationResult(false, "ejercicios(com.lorlemex.android.database.model.Ejercicio).\n"
                  + " Expected:\n" + _infoEjercicios + "\n"
                  + " Found:\n" + _existingEjercicios);
        }
        // centro expects 8 columns keyed by code.
        final HashMap<String, TableInfo.Column> _columnsCentro = new HashMap<String, TableInfo.Column>(8);
        // code is the key at position 1 and NOT NULL. No other column here is NOT NULL.
        _columnsCentro.put("code", new TableInfo.Column("code", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentro.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentro.put("imgURL", new TableInfo.Column("imgURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentro.put("postalAddress", new TableInfo.Column("postalAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentro.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentro.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentro.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCentro.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCentro = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCentro = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCentro = new TableInfo("centro", _columnsCentro, _foreignKeysCentro, _indicesCentro);
        final TableInfo _existingCentro = TableInfo.read(_db, "centro");
        if (!_infoCentro.equals(_existingCentro)) {
          return new RoomOpenHelper.ValidationResult(false, "centro(com.lorlemex.android.database.model.Centro).\n"
                  + " Expected:\n" + _infoCentro + "\n"
                  + " Found:\n" + _existingCentro);
        }
        // chatmessage expects 10 columns keyed by msgId.
        final HashMap<String, TableInfo.Column> _columnsChatmessage = new HashMap<String, TableInfo.Column>(10);
        _columnsChatmessage.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatmessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatmessage.put("doctor", new TableInfo.Column("doctor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatmessage.put("patient", new TableInfo.Column("patient", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatmessage.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatmessage.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatmessage.put("hour", new TableInfo.Column("hour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatmessage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatmessage.put("teamID", new TableInfo.Column("teamID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatmessage.put("milis", new TableInfo.Column("milis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatmessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatmessage = new HashSet<TableInfo.Index>(2);
        // Two non-unique indices are expected, on date and on teamID.
        _indicesChatmessage.add(new TableInfo.Index("index_chatmessage_date", false, Arrays.asList("date"), Arrays.asList("ASC")));
        _indicesChatmessage.add(new TableInfo.Index("index_chatmessage_teamID", false, Arrays.asList("teamID"), Arrays.asList("ASC")));
        final TableInfo _infoChatmessage = new TableInfo("chatmessage", _columnsChatmessage, _foreignKeysChatmessage, _indicesChatmessage);
        final TableInfo _existingChatmessage = TableInfo.read(_db, "chatmessage");
        if (!_infoChatmessage.equals(_existingChatmessage)) {
          return new RoomOpenHelper.ValidationResult(false, "chatmessage(com.lorlemex.android.database.model.ChatMessage).\n"
                  + " Expected:\n" + _infoChatmessage + "\n"
                  + " Found:\n" + _existingChatmessage);
        }
        // chatroom expects 7 columns keyed by the TEXT UUID column.
        final HashMap<String, TableInfo.Column> _columnsChatroom = new HashMap<String, TableInfo.Column>(7);
        // The key column is named UUID in upper case. Renaming it changes the column map key and
        // fails validation.
        _columnsChatroom.put("UUID", new TableInfo.Column("UUID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatroom.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatroom.put("doctor", new TableInfo.Column("doctor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatroom.put("patient", new TableInfo.Column("patient", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatroom.put("session", new TableInfo.Column("session", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatroom.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatroom.put("teamID", new TableInfo.Column("teamID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatroom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatroom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatroom = new TableInfo("chatroom", _columnsChatroom, _foreignKeysChatroom, _indicesChatroom);
        final TableInfo _existingChatroom = TableInfo.read(_db, "chatroom");
        if (!_infoChatroom.equals(_existingChatroom)) {
          return new RoomOpenHelper.ValidationResult(false, "chatroom(com.lorlemex.android.database.model.ChatRoom).\n"
                  + " Expected:\n" + _infoChatroom + "\n"
                  + " Found:\n" + _existingChatroom);
        }
        // equipos expects 3 columns.
        final HashMap<String, TableInfo.Column> _columnsEquipos = new HashMap<String, TableInfo.Column>(3);
        _columnsEquipos.put("centerID", new TableInfo.Column("centerID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipos.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is the TEXT key even though it is listed last. centerID is nullable and has no
        // foreign key.
        _columnsEquipos.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEquipos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEquipos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEquipos = new TableInfo("equipos", _columnsEquipos, _foreignKeysEquipos, _indicesEquipos);
        final TableInfo _existingEquipos = TableInfo.read(_db, "equipos");
        if (!_infoEquipos.equals(_existingEquipos)) {
          return new RoomOpenHelper.ValidationResult(false, "equipos(com.lorlemex.android.database.model.Equipos).\n"
                  + " Expected:\n" + _infoEquipos + "\n"
                  + " Found:\n" + _existingEquipos);
        }
        // chat expects 12 columns keyed by msgid.
        final HashMap<String, TableInfo.Column> _columnsChat = new HashMap<String, TableInfo.Column>(12);
        _columnsChat.put("msgid", new TableInfo.Column("msgid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // username through time are all expected NOT NULL, matching the CREATE statement's
        // constraints.
        _columnsChat.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("doctor", new TableInfo.Column("doctor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("synced", new TableInfo.Column("synced", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("doctorseen", new TableInfo.Column("doctorseen", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("patientseen", new TableInfo.Column("patientseen", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("doctorImageUrl", new TableInfo.Column("doctorImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("doctorName", new TableInfo.Column("doctorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChat = new HashSet<TableInfo.Index>(2);
        // Non-unique index on time.
        _indicesChat.add(new TableInfo.Index("index_chat_time", false, Arrays.asList("time"), Arrays.asList("ASC")));
        // Unique index on msgid, expected in addition to the primary key.
        _indicesChat.add(new TableInfo.Index("index_chat_msgid", true, Arrays.asList("msgid"), Arrays.asList("ASC")));
        final TableInfo _infoChat = new TableInfo("chat", _columnsChat, _foreignKeysChat, _indicesChat);
        final TableInfo _existingChat = TableInfo.read(_db, "chat");
        if (!_infoChat.equals(_existingChat)) {
          return new RoomOpenHelper.ValidationResult(false, "chat(com.lorlemex.android.database.model.Chat).\n"
                  + " Expected:\n" + _infoChat + "\n"
                  + " Found:\n" + _existingChat);
        }
        // documents expects 9 columns keyed by uuid, with only doctor nullable.
        final HashMap<String, TableInfo.Column> _columnsDocuments = new HashMap<String, TableInfo.Column>(9);
        _columnsDocuments.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // desc is the keyword-named column, and it must stay NOT NULL TEXT.
        _columnsDocuments.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("ext", new TableInfo.Column("ext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("owner", new TableInfo.Column("owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("milis", new TableInfo.Column("milis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("doctor", new TableInfo.Column("doctor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocuments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocuments = new HashSet<TableInfo.Index>(1);
        // A named unique index on uuid is expected in addition to the primary key.
        _indicesDocuments.add(new TableInfo.Index("index_documents_uuid", true, Arrays.asList("uuid"), Arrays.asList("ASC")));
        final TableInfo _infoDocuments = new TableInfo("documents", _columnsDocuments, _foreignKeysDocuments, _indicesDocuments);
        final TableInfo _existingDocuments = TableInfo.read(_db, "documents");
        if (!_infoDocuments.equals(_existingDocuments)) {
          return new RoomOpenHelper.ValidationResult(false, "documents(com.lorlemex.android.database.model.Documents).\n"
                  + " Expected:\n" + _infoDocuments + "\n"
                  + " Found:\n" + _existingDocuments);
        }
        // agendaEvent expects 25 columns.
        final HashMap<String, TableInfo.Column> _columnsAgendaEvent = new HashMap<String, TableInfo.Column>(25);
        // event_id is NOT NULL but not part of the key. Uniqueness for it comes from the index
        // below.
        _columnsAgendaEvent.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("end", new TableInfo.Column("end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("txt_color", new TableInfo.Column("txt_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("footer", new TableInfo.Column("footer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("all_day", new TableInfo.Column("all_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("ico", new TableInfo.Column("ico", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("imported", new TableInfo.Column("imported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // _id is the key at position 1, declared as AUTOINCREMENT in the CREATE statement.
        _columnsAgendaEvent.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("id_doctor", new TableInfo.Column("id_doctor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("equipo_id", new TableInfo.Column("equipo_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("name_equipo", new TableInfo.Column("name_equipo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("centro_id", new TableInfo.Column("centro_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("centro_name", new TableInfo.Column("centro_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaEvent.put("centro_img", new TableInfo.Column("centro_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgendaEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgendaEvent = new HashSet<TableInfo.Index>(1);
        // Unique index on event_id.
        _indicesAgendaEvent.add(new TableInfo.Index("index_agendaEvent_event_id", true, Arrays.asList("event_id"), Arrays.asList("ASC")));
        final TableInfo _infoAgendaEvent = new TableInfo("agendaEvent", _columnsAgendaEvent, _foreignKeysAgendaEvent, _indicesAgendaEvent);
        final TableInfo _existingAgendaEvent = TableInfo.read(_db, "agendaEvent");
        if (!_infoAgendaEvent.equals(_existingAgendaEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "agendaEvent(com.lorlemex.android.database.model.AgendaEvent).\n"
                  + " Expected:\n" + _infoAgendaEvent + "\n"
                  + " Found:\n" + _existingAgendaEvent);
        }
        // program expects 6 columns, all NOT NULL, keyed by the TEXT id.
        final HashMap<String, TableInfo.Column> _columnsProgram = new HashMap<String, TableInfo.Column>(6);
        _columnsProgram.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("created", new TableInfo.Column("created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("program_id", new TableInfo.Column("program_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("target", new TableInfo.Column("target", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgram = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgram = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgram = new TableInfo("program", _columnsProgram, _foreignKeysProgram, _indicesProgram);
        final TableInfo _existingProgram = TableInfo.read(_db, "program");
        if (!_infoProgram.equals(_existingProgram)) {
          return new RoomOpenHelper.ValidationResult(false, "program(com.lorlemex.android.database.model.Program).\n"
                  + " Expected:\n" + _infoProgram + "\n"
                  + " Found:\n" + _existingProgram);
        }
        // task expects 17 columns.
        final HashMap<String, TableInfo.Column> _columnsTask = new HashMap<String, TableInfo.Column>(17);
        _columnsTask.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("answered", new TableInfo.Column("answered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("created", new TableInfo.Column("created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("expired", new TableInfo.Column("expired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("program_id", new TableInfo.Column("program_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("task_id", new TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("expiration", new TableInfo.Column("expiration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // statusColor must carry the default value text '3', quotes included, as SQLite reports
        // it. A migration that added the column with another default, or none, fails here.
        _columnsTask.put("statusColor", new TableInfo.Column("statusColor", "TEXT", true, 0, "'3'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("eventIdCalendar", new TableInfo.Column("eventIdCalendar", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("init", new TableInfo.Column("init", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTask = new TableInfo("task", _columnsTask, _foreignKeysTask, _indicesTask);
        final TableInfo _existingTask = TableInfo.read(_db, "task");
        if (!_infoTask.equals(_existingTask)) {
          return new RoomOpenHelper.ValidationResult(false, "task(com.lorlemex.android.database.model.Task).\n"
                  + " Expected:\n" + _infoTask + "\n"
                  + " Found:\n" + _existingTask);
        }
        // quiz expects 6 columns with _id as the key.
        final HashMap<String, TableInfo.Column> _columnsQuiz = new HashMap<String, TableInfo.Column>(6);
        _columnsQuiz.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("done", new TableInfo.Column("done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("quiz_id", new TableInfo.Column("quiz_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("welcome", new TableInfo.Column("welcome", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuiz = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuiz = new HashSet<TableInfo.Index>(1);
        // Unique index on quiz_id.
        _indicesQuiz.add(new TableInfo.Index("index_quiz_quiz_id", true, Arrays.asList("quiz_id"), Arrays.asList("ASC")));
        final TableInfo _infoQuiz = new TableInfo("quiz", _columnsQuiz, _foreignKeysQuiz, _indicesQuiz);
        final TableInfo _existingQuiz = TableInfo.read(_db, "quiz");
        if (!_infoQuiz.equals(_existingQuiz)) {
          return new RoomOpenHelper.ValidationResult(false, "quiz(com.lorlemex.android.database.model.Quiz).\n"
                  + " Expected:\n" + _infoQuiz + "\n"
                  + " Found:\n" + _existingQuiz);
        }
        // question expects 11 columns, with only answer nullable.
        final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(11);
        _columnsQuestion.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("components", new TableInfo.Column("components", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("question_id", new TableInfo.Column("question_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // quiz_id is NOT NULL text, with no foreign key expected.
        _columnsQuestion.put("quiz_id", new TableInfo.Column("quiz_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(1);
        // Unique index on question_id across the whole table.
        _indicesQuestion.add(new TableInfo.Index("index_question_question_id", true, Arrays.asList("question_id"), Arrays.asList("ASC")));
        final TableInfo _infoQuestion = new TableInfo("question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
        final TableInfo _existingQuestion = TableInfo.read(_db, "question");
        if (!_infoQuestion.equals(_existingQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "question(com.lorlemex.android.database.model.Question).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
        }
        // messages expects 6 columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(6);
        _columnsMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("isOwnMessage", new TableInfo.Column("isOwnMessage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(_db, "messages");
        if (!_infoMessages.equals(_existingMessages)) {
          // The entity named here is MessageChatBot, not Message. The singular message table
          // belongs to a different entity, so keep the two names apart when editing.
          return new RoomOpenHelper.ValidationResult(false, "messages(com.lorlemex.android.database.model.MessageChatBot).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        // Reached only when all 25 tables match. RoomOpenHelper then records the identity hash and
        // lets the open continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "267723e162fbe8fb8f17fe34d4b73f74", "b0fecc33b83eb4832b0d763bd2e7ae22");
    // Builds the configuration for the SQLite helper from the builder config's context and file
    // name, with the RoomOpenHelper as callback. SQLite's create, upgrade, downgrade and open
    // events then reach the delegate above. With the framework helper, a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder config, so a different SQLite helper implementation can
    // be used without changing this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    // The file is not opened yet. The callbacks run when the base class first asks the helper for
    // a readable or writable database.
    return _helper;
  }

  // Creates the tracker that tells observers, such as observable queries, which tables changed
  // after a write transaction.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no FTS table needs its changes mapped to a content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views that depend on base tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists every entity table in createAllTables order. A table missing from this list would
    // never notify observers of its changes, so a new entity table must be added here too.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "controles","alimentos","cgm","config","tramos","user","agenda","circles","message","medicacion","tags","alarmas","ejercicios","centro","chatmessage","chatroom","equipos","chat","documents","agendaEvent","program","task","quiz","question","messages");
  }

  // Empties every entity table in one transaction, then checkpoints the WAL and compacts the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes, checkpoint and VACUUM below can take long.
    super.assertNotMainThread();
    // Gets the writable connection, opening it through the helper and running the create, migrate,
    // validate and open callbacks if it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction for all 25 deletes. Either every table is emptied, or, if any statement
      // throws, setTransactionSuccessful is skipped and endTransaction rolls back every delete.
      super.beginTransaction();
      // DELETE without WHERE keeps table definitions and indices, and room_master_table is
      // untouched, so the identity check still passes afterwards. sqlite_sequence also keeps its
      // AUTOINCREMENT counters: if controles last used _id 500, the first row inserted after
      // clearing gets 501.
      _db.execSQL("DELETE FROM `controles`");
      _db.execSQL("DELETE FROM `alimentos`");
      _db.execSQL("DELETE FROM `cgm`");
      _db.execSQL("DELETE FROM `config`");
      _db.execSQL("DELETE FROM `tramos`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `agenda`");
      _db.execSQL("DELETE FROM `circles`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `medicacion`");
      _db.execSQL("DELETE FROM `tags`");
      _db.execSQL("DELETE FROM `alarmas`");
      _db.execSQL("DELETE FROM `ejercicios`");
      _db.execSQL("DELETE FROM `centro`");
      _db.execSQL("DELETE FROM `chatmessage`");
      _db.execSQL("DELETE FROM `chatroom`");
      _db.execSQL("DELETE FROM `equipos`");
      _db.execSQL("DELETE FROM `chat`");
      _db.execSQL("DELETE FROM `documents`");
      _db.execSQL("DELETE FROM `agendaEvent`");
      _db.execSQL("DELETE FROM `program`");
      _db.execSQL("DELETE FROM `task`");
      _db.execSQL("DELETE FROM `quiz`");
      _db.execSQL("DELETE FROM `question`");
      // messages is cleared last. The order has no effect because no foreign keys link these
      // tables.
      _db.execSQL("DELETE FROM `messages`");
      // Success is marked only after every delete has run without throwing.
      super.setTransactionSuccessful();
    } finally {
      // Commits if marked successful and rolls back otherwise. Because it sits in finally, it also
      // runs when a delete threw.
      super.endTransaction();
      // A full WAL checkpoint copies committed pages back into the main database file. The cursor
      // is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the connection is still in
      // one, for example when this call is nested in an outer transaction. When it does run, it
      // rebuilds the file so the freed pages are returned.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type-converter classes its implementation reports needing. The
  // base class checks these against converters supplied on the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A fresh map on each call, holding 24 entries, one for each DAO accessor in this class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each value comes from the implementation class's static getRequiredConverters, so adding a
    // DAO accessor means adding an entry here as well.
    _typeConvertersMap.put(ControlDao.class, ControlDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfigDao.class, ConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TramoDao.class, TramoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlimentoDao.class, AlimentoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CircleDao.class, CircleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CgmDao.class, CgmDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MedicacionDao.class, MedicacionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, TagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlarmaDao.class, AlarmaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EjercicioDao.class, EjercicioDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CentroDao.class, CentroDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EquiposDao.class, EquiposDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatRoomDao.class, ChatRoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentsDao.class, DocumentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AgendaEventDao.class, AgendaEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProgramDao.class, ProgramDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskDao.class, TaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuizDao.class, QuizDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionDao.class, QuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageChatBotDao.class, MessageChatBotDao_Impl.getRequiredConverters());
    // Returned to the base class. Nothing here caches it between calls.
    return _typeConvertersMap;
  }

  // No auto-migration here needs a spec class, so the set is empty and Room has no spec to
  // instantiate or to demand from the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Lists the auto-migrations Room merges with the builder's migrations when it searches for a
  // path from the file's version to 79.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Each object covers exactly one version step. Room chains steps: a file at version 71 uses 71
    // to 72 and then 72 to 73 here. Steps with no entry here, 70 to 71, 73 to 76 and 78 to 79,
    // must come from builder migrations or destructive fallback, or opening a file at those
    // versions fails.
    _autoMigrations.add(new LorleMexDatabaseSD_AutoMigration_69_70_Impl());
    _autoMigrations.add(new LorleMexDatabaseSD_AutoMigration_71_72_Impl());
    _autoMigrations.add(new LorleMexDatabaseSD_AutoMigration_72_73_Impl());
    _autoMigrations.add(new LorleMexDatabaseSD_AutoMigration_76_77_Impl());
    _autoMigrations.add(new LorleMexDatabaseSD_AutoMigration_77_78_Impl());
    // A new list on each call. Its order does not decide the path, because Room indexes migrations
    // by their start and end versions.
    return _autoMigrations;
  }

  // Returns the single ControlDao implementation for this database, creating it on first use with
  // double-checked locking.
  @Override
  public ControlDao controlDao() {
    // Fast path without the lock. The volatile read ensures a non-null value refers to a fully
    // constructed object.
    if (_controlDao != null) {
      return _controlDao;
    } else {
      // Locks this database object. The second null check inside stops two threads that both saw
      // null from building two implementations.
      synchronized(this) {
        if(_controlDao == null) {
          // The implementation receives this database as its only constructor argument.
          _controlDao = new ControlDao_Impl(this);
        }
        return _controlDao;
      }
    }
  }

  // Same lazy, double-checked creation for ConfigDao. After the first call, later calls return the
  // cached instance without locking.
  @Override
  public ConfigDao configDao() {
    if (_configDao != null) {
      return _configDao;
    } else {
      // Every DAO getter synchronizes on this same object, so first-time creation of different
      // DAOs on different threads happens one at a time.
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDao_Impl(this);
        }
        return _configDao;
      }
    }
  }

  // Lazily creates and caches the UserDao implementation, using the same unlocked check, lock, and
  // re-check sequence.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Returns the cached TramoDao, creating TramoDao_Impl on the first call while holding the
  // database lock.
  @Override
  public TramoDao tramoDao() {
    if (_tramoDao != null) {
      return _tramoDao;
    } else {
      synchronized(this) {
        if(_tramoDao == null) {
          _tramoDao = new TramoDao_Impl(this);
        }
        return _tramoDao;
      }
    }
  }

  // Returns the cached AlimentoDao. The first caller pays for construction, and every later caller
  // reads the volatile field only.
  @Override
  public AlimentoDao alimentoDao() {
    if (_alimentoDao != null) {
      return _alimentoDao;
    } else {
      synchronized(this) {
        if(_alimentoDao == null) {
          _alimentoDao = new AlimentoDao_Impl(this);
        }
        return _alimentoDao;
      }
    }
  }

  // Lazily builds the CircleDao. Two racing first callers still receive the same instance, because
  // of the re-check inside the lock.
  @Override
  public CircleDao circleDao() {
    if (_circleDao != null) {
      return _circleDao;
    } else {
      synchronized(this) {
        if(_circleDao == null) {
          _circleDao = new CircleDao_Impl(this);
        }
        return _circleDao;
      }
    }
  }

  // Returns the cached CgmDao, creating CgmDao_Impl once.
  @Override
  public CgmDao cgmDao() {
    if (_cgmDao != null) {
      return _cgmDao;
    } else {
      synchronized(this) {
        if(_cgmDao == null) {
          // Assigned inside the lock, so the volatile write publishes the finished object to
          // threads taking the fast path.
          _cgmDao = new CgmDao_Impl(this);
        }
        return _cgmDao;
      }
    }
  }

  // Returns the cached MessageDao, built lazily in the same way as the other accessors.
  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  // Returns the cached MedicacionDao, built on first request.
  @Override
  public MedicacionDao medicacionDao() {
    if (_medicacionDao != null) {
      return _medicacionDao;
    } else {
      synchronized(this) {
        if(_medicacionDao == null) {
          _medicacionDao = new MedicacionDao_Impl(this);
        }
        return _medicacionDao;
      }
    }
  }

  // Returns the cached TagDao, built on first request with the same locking.
  @Override
  public TagDao tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  // Returns the cached AlarmaDao, built on first request.
  @Override
  public AlarmaDao alarmaDao() {
    if (_alarmaDao != null) {
      return _alarmaDao;
    } else {
      synchronized(this) {
        if(_alarmaDao == null) {
          _alarmaDao = new AlarmaDao_Impl(this);
        }
        return _alarmaDao;
      }
    }
  }

  // Returns the cached EjercicioDao, built on first request.
  @Override
  public EjercicioDao ejercicioDao() {
    if (_ejercicioDao != null) {
      return _ejercicioDao;
    } else {
      synchronized(this) {
        if(_ejercicioDao == null) {
          _ejercicioDao = new EjercicioDao_Impl(this);
        }
        return _ejercicioDao;
      }
    }
  }

  // Returns the cached CentroDao, built on first request.
  @Override
  public CentroDao centroDao() {
    if (_centroDao != null) {
      return _centroDao;
    } else {
      synchronized(this) {
        if(_centroDao == null) {
          _centroDao = new CentroDao_Impl(this);
        }
        return _centroDao;
      }
    }
  }

  // Returns the cached ChatMessageDao. It is created independently of ChatDao, and each has its
  // own field.
  @Override
  public ChatMessageDao chatMessageDao() {
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDao_Impl(this);
        }
        return _chatMessageDao;
      }
    }
  }

  // Returns the cached EquiposDao, built on first request.
  @Override
  public EquiposDao equiposDao() {
    if (_equiposDao != null) {
      return _equiposDao;
    } else {
      synchronized(this) {
        if(_equiposDao == null) {
          _equiposDao = new EquiposDao_Impl(this);
        }
        return _equiposDao;
      }
    }
  }

  // Returns the cached ChatRoomDao, built on first request.
  @Override
  public ChatRoomDao chatRoomDao() {
    if (_chatRoomDao != null) {
      return _chatRoomDao;
    } else {
      synchronized(this) {
        if(_chatRoomDao == null) {
          _chatRoomDao = new ChatRoomDao_Impl(this);
        }
        return _chatRoomDao;
      }
    }
  }

  // Returns the cached ChatDao, built on first request.
  @Override
  public ChatDao chatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  // Returns the cached DocumentsDao, built on first request.
  @Override
  public DocumentsDao documentsDao() {
    if (_documentsDao != null) {
      return _documentsDao;
    } else {
      synchronized(this) {
        if(_documentsDao == null) {
          _documentsDao = new DocumentsDao_Impl(this);
        }
        return _documentsDao;
      }
    }
  }

  // Returns the cached AgendaEventDao, built on first request.
  @Override
  public AgendaEventDao agendaEventDao() {
    if (_agendaEventDao != null) {
      return _agendaEventDao;
    } else {
      synchronized(this) {
        if(_agendaEventDao == null) {
          _agendaEventDao = new AgendaEventDao_Impl(this);
        }
        return _agendaEventDao;
      }
    }
  }

  // Returns the cached ProgramDao, built on first request.
  @Override
  public ProgramDao programDao() {
    if (_programDao != null) {
      return _programDao;
    } else {
      synchronized(this) {
        if(_programDao == null) {
          _programDao = new ProgramDao_Impl(this);
        }
        return _programDao;
      }
    }
  }

  // Returns the cached TaskDao, built on first request.
  @Override
  public TaskDao taskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }

  // Returns the cached QuizDao, built on first request.
  @Override
  public QuizDao quizDao() {
    if (_quizDao != null) {
      return _quizDao;
    } else {
      synchronized(this) {
        if(_quizDao == null) {
          _quizDao = new QuizDao_Impl(this);
        }
        return _quizDao;
      }
    }
  }

  // Returns the cached QuestionDao, built on first request.
  @Override
  public QuestionDao questionDao() {
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }

  // Returns the cached MessageChatBotDao, the last of the 24 lazily built accessors. Its
  // construction follows the same check, lock and re-check order.
  @Override
  public MessageChatBotDao messageChatBotDao() {
    if (_messageChatBotDao != null) {
      return _messageChatBotDao;
    } else {
      synchronized(this) {
        if(_messageChatBotDao == null) {
          // Created at most once per database object. A new database instance starts with all DAO
          // fields null again.
          _messageChatBotDao = new MessageChatBotDao_Impl(this);
        }
        return _messageChatBotDao;
      }
    }
  }
}
