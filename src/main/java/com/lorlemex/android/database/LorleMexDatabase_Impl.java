/*
 * Backs the abstract database class with a concrete androidx.room implementation. It declares a
 * 24-table SQLite schema, checks an existing file against that schema, and lazily builds DAO
 * objects on request. createOpenHelper puts an anonymous RoomOpenHelper.Delegate inside a
 * RoomOpenHelper. The delegate's a runs the DDL and b reverses it, d records the opened connection
 * and starts invalidation tracking, and g rebuilds the expected shape of every table and compares
 * it with the file. The same table list appears in a, b, g and createInvalidationTracker, so a
 * schema change must touch all four, and the two copies of the identity string must stay equal.
 */
package com.lorlemex.android.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import dao.AgendaEventDao;
import dao.AgendaEventDaoImpl;
import dao.AlarmaDao;
import dao.AlarmaDaoImpl;
import dao.AlimentoDao;
import dao.AlimentoDaoImpl;
import dao.CentroDao;
import dao.CentroDaoImpl;
import dao.CgmDao;
import dao.CgmDaoImpl;
import dao.ChatDao;
import dao.ChatDaoImpl;
import dao.ChatMessageDao;
import dao.ChatMessageDaoImpl;
import dao.ChatRoomDao;
import dao.ChatRoomDaoImpl;
import dao.CircleDao;
import dao.CircleDaoImpl;
import dao.ConfigDao;
import dao.ConfigDaoImpl;
import dao.ControlDao;
import dao.ControlDaoImpl;
import dao.DocumentsDao;
import dao.DocumentsDaoImpl;
import dao.EjercicioDao;
import dao.EjercicioDaoImpl;
import dao.EquiposDao;
import dao.EquiposDaoImpl;
import dao.MedicacionDao;
import dao.MedicacionDaoImpl;
import dao.MessageDao;
import dao.MessageDaoImpl;
import dao.ProgramDao;
import dao.ProgramDaoImpl;
import dao.QuestionDao;
import dao.QuestionDaoImpl;
import dao.QuizDao;
import dao.QuizDaoImpl;
import dao.TagDao;
import dao.TagDaoImpl;
import dao.TaskDao;
import dao.TaskDaoImpl;
import dao.TramoDao;
import dao.TramoDaoImpl;
import dao.UserDao;
import dao.UserDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import s2.b_2;
import s2.d_2;
import u2.h_2;

/**
 * Final concrete subclass of the abstract database. The unchecked suppression covers the raw
 * HashSet, List, Map and Set types used in the validation and auto-migration code below. Every
 * cached DAO lives in its own volatile field, and no method here ever resets one of those fields
 * to null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LorleMexDatabase_Impl extends LorleMexDatabase {
  // Holds the cached ControlDaoImpl. It starts null and is assigned at most once, inside
  // getControlDao's synchronized block. The other DAO fields follow the same rule for their own
  // getters. The volatile modifier lets the unlocked first read in a getter see a fully
  // constructed object, which double-checked locking needs under the Java memory model.
  private volatile ControlDao _controlDao;

  // Filled only by getConfigDao; ConfigDaoImpl is built with this database as its argument.
  private volatile ConfigDao _configDao;

  // Filled only by getUserDao, under the same lock as the other fields.
  private volatile UserDao _userDao;

  private volatile TramoDao _tramoDao;

  private volatile AlimentoDao _alimentoDao;

  private volatile CircleDao _circleDao;

  private volatile CgmDao _cgmDao;

  private volatile MessageDao _messageDao;

  private volatile MedicacionDao _medicacionDao;

  private volatile TagDao _tagDao;

  private volatile AlarmaDao _alarmaDao;

  private volatile EjercicioDao _ejercicioDao;

  private volatile CentroDao _centroDao;

  private volatile ChatMessageDao _chatMessageDao;

  private volatile EquiposDao _equiposDao;

  private volatile ChatRoomDao _chatRoomDao;

  private volatile ChatDao _chatDao;

  private volatile DocumentsDao _documentsDao;

  private volatile AgendaEventDao _agendaEventDao;

  private volatile ProgramDao _programDao;

  private volatile TaskDao _taskDao;

  private volatile QuizDao _quizDao;

  private volatile QuestionDao _questionDao;

  // Builds the helper the runtime opens the database through. First a RoomOpenHelper wraps the
  // schema delegate below. Then a config is assembled from the configuration fields and that
  // helper, and configuration.c.a turns it into the returned h_2. The delegate's SQL runs when its
  // methods are called, not while this method builds the objects.
  @Override
  public h_2 createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(75) passes the schema version, and RoomOpenHelper weighs it together with the two
    // identity strings given after the delegate when it opens an existing file. Raising the schema
    // means changing 75, the CREATE statements in a, the expected tables in g and the identity
    // strings together, or an existing file will not match what this code describes.
    final RoomOpenHelper delegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(75) {
      // Creates every table and index of the schema.
      @Override
      public void a(u2.g_2 _db) {
        // Every column except _id is nullable, so a row may carry only the fields a given record
        // fills. AUTOINCREMENT makes SQLite track the highest _id ever used in sqlite_sequence, so
        // ids of deleted rows are not handed out again. IF NOT EXISTS lets this statement run
        // against a file that already has the table. Any change to a column's name, type or
        // nullability here must be mirrored in _columnsControles in g, or validation rejects the
        // file.
        _db.l("CREATE TABLE IF NOT EXISTS `controles` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guid` TEXT, `user` TEXT, `fecha` INTEGER, `hora` INTEGER, `cuando` INTEGER, `ingesta` INTEGER, `glucosa` REAL, `acetona` REAL, `rapida` REAL, `rapida_sugerida` REAL, `lenta` REAL, `mixta` REAL, `pastillas` INTEGER, `hidratos` REAL, `ejercicio` INTEGER, `semana` INTEGER, `mes` INTEGER, `year` INTEGER, `comentarios` TEXT, `auto` TEXT, `status` TEXT, `pplato` TEXT, `pplato_peso` REAL, `pplato_ch` REAL, `splato` TEXT, `splato_peso` REAL, `splato_ch` REAL, `acompanamiento` TEXT, `acompanamiento_peso` REAL, `acompanamiento_ch` REAL, `bebida` TEXT, `bebida_cantidad` REAL, `bebida_ch` REAL, `postre` TEXT, `postre_peso` REAL, `postre_ch` REAL, `created` INTEGER, `updated` INTEGER, `sync_pending` TEXT, `peso` REAL, `tension_alta` REAL, `tension_baja` REAL, `insulina_rapida_time` REAL, `insulina_rapida_tipo` INTEGER, `insulina_lenta_time` REAL, `insulina_lenta_tipo` INTEGER, `insulina_mixta_time` REAL, `insulina_mixta_tipo` INTEGER, `pastillas_tipo` INTEGER, `hba1c` REAL, `reminder` INTEGER, `tendencia` INTEGER, `cfecha` TEXT, `chora` TEXT, `glucometro` TEXT, `tags` TEXT, `estados` TEXT, `duracion` INTEGER, `img1` TEXT, `img2` TEXT, `img3` TEXT, `img4` TEXT, `bpm` INTEGER, `alarm_id` TEXT, `alarm` TEXT)");
        // Unlike controles, several columns are NOT NULL: title, peso, unidades, hidratos,
        // calorias, grasas, proteinas, gramos1unidad, categoria_id, created and updated. An insert
        // that leaves any of them null fails. ean, producer, categoria, pais and sync_pending may
        // still be NULL.
        _db.l("CREATE TABLE IF NOT EXISTS `alimentos` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guid` TEXT, `ean` TEXT, `user` TEXT, `title` TEXT NOT NULL, `producer` TEXT, `peso` REAL NOT NULL, `unidades` INTEGER NOT NULL, `hidratos` REAL NOT NULL, `calorias` REAL NOT NULL, `grasas` REAL NOT NULL, `proteinas` REAL NOT NULL, `gramos1unidad` REAL NOT NULL, `categoria` TEXT, `pais` TEXT, `categoria_id` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `sync_pending` TEXT)");
        // Unique index on title, so a second alimentos row with an existing title violates the
        // constraint; SQLite still allows several rows whose title is NULL, but the NOT NULL on
        // title rules that out. The name must match index_alimentos_title as registered in
        // _indicesAlimentos.
        _db.l("CREATE UNIQUE INDEX IF NOT EXISTS `index_alimentos_title` ON `alimentos` (`title`)");
        // glucose, time, sequence and bgestimate are NOT NULL, while date and hour are nullable
        // TEXT columns next to the INTEGER time column. All four get their own plain index below,
        // so queries filtering on any one of them can use an index.
        _db.l("CREATE TABLE IF NOT EXISTS `cgm` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guid` TEXT, `cgm` TEXT, `hour` TEXT, `date` TEXT, `glucose` REAL NOT NULL, `source` TEXT, `trendarrow` TEXT, `trendrate` REAL, `sync_pending` TEXT, `time` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `bgestimate` REAL NOT NULL)");
        // These four indices are plain CREATE INDEX statements, so duplicate values in date, hour,
        // sequence or time are allowed. Each name must appear in _indicesCgm with the unique flag
        // false.
        _db.l("CREATE INDEX IF NOT EXISTS `index_cgm_date` ON `cgm` (`date`)");
        _db.l("CREATE INDEX IF NOT EXISTS `index_cgm_hour` ON `cgm` (`hour`)");
        _db.l("CREATE INDEX IF NOT EXISTS `index_cgm_sequence` ON `cgm` (`sequence`)");
        _db.l("CREATE INDEX IF NOT EXISTS `index_cgm_time` ON `cgm` (`time`)");
        // Keyed by a TEXT _id declared through a table-level PRIMARY KEY clause with no
        // AUTOINCREMENT, so callers must supply the key; all 173 other columns are nullable. Many
        // settings repeat once per prefix desayuno, almuerzo, comida, merienda, cena and recena,
        // and lenta_00 to lenta_23 form 24 numbered columns. Adding another prefix or number means
        // adding columns here and matching entries in _columnsConfig.
        _db.l("CREATE TABLE IF NOT EXISTS `config` (`_id` TEXT NOT NULL, `username` TEXT, `peso` REAL, `altura` REAL, `debut` INTEGER, `dob` INTEGER, `sexo` INTEGER, `glucosa` INTEGER, `ch` INTEGER, `fecha` INTEGER, `hora` INTEGER, `kgs` INTEGER, `cms` INTEGER, `bomba` INTEGER, `gl_muybaja` REAL, `gl_baja` REAL, `gl_alta` REAL, `gl_muyalta` REAL, `gl_post` REAL, `gl_post_baja` REAL, `desayuno_ch` REAL, `almuerzo_ch` REAL, `comida_ch` REAL, `merienda_ch` REAL, `cena_ch` REAL, `recena_ch` REAL, `desayuno_obligatorio` INTEGER, `almuerzo_obligatorio` INTEGER, `comida_obligatorio` INTEGER, `merienda_obligatorio` INTEGER, `cena_obligatorio` INTEGER, `recena_obligatorio` INTEGER, `desayuno_hora` TEXT, `almuerzo_hora` TEXT, `comida_hora` TEXT, `merienda_hora` TEXT, `cena_hora` TEXT, `recena_hora` TEXT, `desayuno_rapida` REAL, `almuerzo_rapida` REAL, `comida_rapida` REAL, `merienda_rapida` REAL, `cena_rapida` REAL, `recena_rapida` REAL, `desayuno_lenta` REAL, `almuerzo_lenta` REAL, `comida_lenta` REAL, `merienda_lenta` REAL, `cena_lenta` REAL, `recena_lenta` REAL, `desayuno_mixta` REAL, `almuerzo_mixta` REAL, `comida_mixta` REAL, `merienda_mixta` REAL, `cena_mixta` REAL, `recena_mixta` REAL, `desayuno_rapida_time` REAL, `almuerzo_rapida_time` REAL, `comida_rapida_time` REAL, `merienda_rapida_time` REAL, `cena_rapida_time` REAL, `recena_rapida_time` REAL, `desayuno_lenta_time` REAL, `almuerzo_lenta_time` REAL, `comida_lenta_time` REAL, `merienda_lenta_time` REAL, `cena_lenta_time` REAL, `recena_lenta_time` REAL, `desayuno_mixta_time` REAL, `almuerzo_mixta_time` REAL, `comida_mixta_time` REAL, `merienda_mixta_time` REAL, `cena_mixta_time` REAL, `recena_mixta_time` REAL, `desayuno_rapida_tipo` INTEGER, `almuerzo_rapida_tipo` INTEGER, `comida_rapida_tipo` INTEGER, `merienda_rapida_tipo` INTEGER, `cena_rapida_tipo` INTEGER, `recena_rapida_tipo` INTEGER, `desayuno_lenta_tipo` INTEGER, `almuerzo_lenta_tipo` INTEGER, `comida_lenta_tipo` INTEGER, `merienda_lenta_tipo` INTEGER, `cena_lenta_tipo` INTEGER, `recena_lenta_tipo` INTEGER, `desayuno_mixta_tipo` INTEGER, `almuerzo_mixta_tipo` INTEGER, `comida_mixta_tipo` INTEGER, `merienda_mixta_tipo` INTEGER, `cena_mixta_tipo` INTEGER, `recena_mixta_tipo` INTEGER, `almuerzo_pastillas` REAL, `comida_pastillas` REAL, `merienda_pastillas` REAL, `desayuno_pastillas` REAL, `cena_pastillas` REAL, `recena_pastillas` REAL, `desayuno_pastillas_tipo` INTEGER, `almuerzo_pastillas_tipo` INTEGER, `comida_pastillas_tipo` INTEGER, `merienda_pastillas_tipo` INTEGER, `cena_pastillas_tipo` INTEGER, `recena_pastillas_tipo` INTEGER, `lenta_00` REAL, `lenta_01` REAL, `lenta_02` REAL, `lenta_03` REAL, `lenta_04` REAL, `lenta_05` REAL, `lenta_06` REAL, `lenta_07` REAL, `lenta_08` REAL, `lenta_09` REAL, `lenta_10` REAL, `lenta_11` REAL, `lenta_12` REAL, `lenta_13` REAL, `lenta_14` REAL, `lenta_15` REAL, `lenta_16` REAL, `lenta_17` REAL, `lenta_18` REAL, `lenta_19` REAL, `lenta_20` REAL, `lenta_21` REAL, `lenta_22` REAL, `lenta_23` REAL, `objetivo` REAL, `pais` TEXT, `created` INTEGER, `updated` INTEGER, `sync_pending` TEXT, `use_rapida` INTEGER, `use_lenta` INTEGER, `use_mixta` INTEGER, `use_pastilla` INTEGER, `calcular` INTEGER, `type` INTEGER, `bloodglucose` INTEGER, `use_acetone` INTEGER, `use_weight` INTEGER, `use_pressure` INTEGER, `alarma` INTEGER, `ejercicio_antes_leve` REAL, `ejercicio_antes_moderado` REAL, `ejercicio_antes_normal` REAL, `ejercicio_antes_intenso` REAL, `ejercicio_antes_muyintenso` REAL, `ejercicio_antes_usuario` REAL, `ejercicio_despues_leve` REAL, `ejercicio_despues_moderado` REAL, `ejercicio_despues_normal` REAL, `ejercicio_despues_intenso` REAL, `ejercicio_despues_muyintenso` REAL, `ejercicio_despues_usuario` REAL, `correcion_gl_alta` REAL, `bolus_corrector_hipo` REAL, `insulin_decimal` INTEGER, `bolus_corrector_hipo_glucose` REAL, `ejercicio_pasos` INTEGER, `ejercicio_tiempo` REAL, `comunidad` INTEGER, `restarinsulina` INTEGER, `ratioserving` INTEGER, `patologia` INTEGER, `h_diagnostico` INTEGER, `h_padecimiento` TEXT, `h_fuma` INTEGER, `h_actividad` INTEGER, `h_estres` INTEGER, `h_enfermedad` TEXT, `cip` TEXT, `third_parties` TEXT, PRIMARY KEY(`_id`))");
        // All columns but _id are nullable. inicio and final are TEXT, so any ordering or range
        // comparison SQLite does on them compares strings, not numbers.
        _db.l("CREATE TABLE IF NOT EXISTS `tramos` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tramo` TEXT, `inicio` TEXT, `final` TEXT, `fsi` REAL, `ratio_rapida` REAL, `ratio_mixta` REAL, `unidades_lenta` REAL, `target` REAL, `target_final` REAL, `rapida` INTEGER, `mixta` INTEGER, `lenta` INTEGER, `duracion_rapida` REAL, `duracion_lenta` REAL, `duracion_mixta` REAL)");
        // TEXT primary key _id with no AUTOINCREMENT, supplied by the caller. INTEGER columns such
        // as gps, pebble, dropbox and wear are nullable, so a row can hold NULL where a number is
        // expected and readers must allow for it.
        _db.l("CREATE TABLE IF NOT EXISTS `user` (`_id` TEXT NOT NULL, `username` TEXT, `email` TEXT, `apikey` TEXT, `firstname` TEXT, `lastname` TEXT, `code` TEXT, `domain` TEXT, `partner` TEXT, `uuid` TEXT, `gps` INTEGER, `pebble` INTEGER, `dropbox` INTEGER, `trends` INTEGER, `wear` INTEGER, `voice` INTEGER, `ejercicio` INTEGER, `show_notification` INTEGER, `picture` TEXT, `phone` TEXT, `hospital_ref` TEXT, `identity_card` TEXT, `cp` TEXT, `last_name2` TEXT, PRIMARY KEY(`_id`))");
        // start, end and updated are TEXT here, whereas agendaEvent below declares start and end
        // as INTEGER. The two tables share no key or constraint. `end` is quoted because END is an
        // SQL keyword.
        _db.l("CREATE TABLE IF NOT EXISTS `agenda` (`_id` TEXT NOT NULL, `guid` TEXT, `doctor` TEXT, `title` TEXT, `start` TEXT, `end` TEXT, `updated` TEXT, PRIMARY KEY(`_id`))");
        // Only three columns; AUTOINCREMENT on _id means each new row gets a key above any ever
        // used in this table.
        _db.l("CREATE TABLE IF NOT EXISTS `circles` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `doctor` TEXT, `name` TEXT)");
        // The key column is id, not _id, declared INTEGER NOT NULL through PRIMARY KEY(`id`)
        // without AUTOINCREMENT. msg_id is a separate nullable TEXT column with no index and no
        // uniqueness, so two rows may share the same msg_id.
        _db.l("CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER NOT NULL, `doctor` TEXT, `patient` TEXT, `sender` TEXT, `message` TEXT, `msg_id` TEXT, `date` TEXT, `hour` TEXT, PRIMARY KEY(`id`))");
        // code, type and favorite are NOT NULL, while name, manufacturer and reminder are
        // nullable. The unique index on name still allows several rows whose name is NULL, because
        // SQLite treats NULLs as distinct in unique indices.
        _db.l("CREATE TABLE IF NOT EXISTS `medicacion` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` INTEGER NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `manufacturer` TEXT, `reminder` INTEGER)");
        _db.l("CREATE UNIQUE INDEX IF NOT EXISTS `index_medicacion_name` ON `medicacion` (`name`)");
        // A single nullable name column. Its unique index on the next line rejects a repeated
        // non-null tag name but lets NULL names repeat.
        _db.l("CREATE TABLE IF NOT EXISTS `tags` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        _db.l("CREATE UNIQUE INDEX IF NOT EXISTS `index_tags_name` ON `tags` (`name`)");
        // dose, code and type are NOT NULL, and insuline_type is a nullable INTEGER. The unique
        // index below is on guid, not on _id's value, so at most one row can exist per non-null
        // guid.
        _db.l("CREATE TABLE IF NOT EXISTS `alarmas` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chora` TEXT, `dose` REAL NOT NULL, `code` INTEGER NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `guid` TEXT, `username` TEXT, `insuline_type` INTEGER)");
        _db.l("CREATE UNIQUE INDEX IF NOT EXISTS `index_alarmas_guid` ON `alarmas` (`guid`)");
        // Here guid is an INTEGER, whereas controles, alimentos, cgm and alarmas declare guid as
        // TEXT. _id is declared last but is still the AUTOINCREMENT key. Validation keys columns
        // by name in a HashMap, so the position of _id in this list is not compared.
        _db.l("CREATE TABLE IF NOT EXISTS `ejercicios` (`guid` INTEGER, `fecha` TEXT, `hora` TEXT, `descripcion` TEXT, `realizado` INTEGER, `realizado_aerobico` INTEGER, `aerobico` TEXT, `aerobico_descripcion` TEXT, `aerobico_duracion` INTEGER, `ejercicio_aerobico` TEXT, `video_aerobico` TEXT, `fuerza` INTEGER, `username` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Keyed by code, an INTEGER NOT NULL primary key declared at table level with no
        // AUTOINCREMENT. Every descriptive column, imgURL and email included, is nullable TEXT.
        _db.l("CREATE TABLE IF NOT EXISTS `centro` (`code` INTEGER NOT NULL, `name` TEXT, `imgURL` TEXT, `postalAddress` TEXT, `province` TEXT, `phone` TEXT, `country` TEXT, `email` TEXT, PRIMARY KEY(`code`))");
        // Keyed by a caller-supplied TEXT msgId. milis is a nullable INTEGER alongside the TEXT
        // date and hour columns.
        _db.l("CREATE TABLE IF NOT EXISTS `chatmessage` (`msgId` TEXT NOT NULL, `message` TEXT, `doctor` TEXT, `patient` TEXT, `sender` TEXT, `date` TEXT, `hour` TEXT, `name` TEXT, `teamID` TEXT, `milis` INTEGER, PRIMARY KEY(`msgId`))");
        // Plain, non-unique indices on date and teamID. In g, both must be registered under these
        // exact names with the unique flag false.
        _db.l("CREATE INDEX IF NOT EXISTS `index_chatmessage_date` ON `chatmessage` (`date`)");
        _db.l("CREATE INDEX IF NOT EXISTS `index_chatmessage_teamID` ON `chatmessage` (`teamID`)");
        // The primary key column is spelled UUID in capitals. The expected map in g uses the same
        // capitalized key, so renaming or recasing it here needs the same change there.
        _db.l("CREATE TABLE IF NOT EXISTS `chatroom` (`UUID` TEXT NOT NULL, `name` TEXT, `doctor` TEXT, `patient` TEXT, `session` TEXT, `token` TEXT, `teamID` TEXT, PRIMARY KEY(`UUID`))");
        // id is the TEXT primary key even though it is declared last. centerID is a nullable
        // INTEGER with no index and no foreign key, so the database does not check its value
        // against any other table.
        _db.l("CREATE TABLE IF NOT EXISTS `equipos` (`centerID` INTEGER, `name` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Every column except doctorImageUrl and doctorName is NOT NULL. That includes synced,
        // doctorseen and patientseen, which are TEXT rather than INTEGER, so an insert must supply
        // a string for each of them.
        _db.l("CREATE TABLE IF NOT EXISTS `chat` (`msgid` TEXT NOT NULL, `username` TEXT NOT NULL, `doctor` TEXT NOT NULL, `message` TEXT NOT NULL, `synced` TEXT NOT NULL, `source` TEXT NOT NULL, `doctorseen` TEXT NOT NULL, `patientseen` TEXT NOT NULL, `time` INTEGER NOT NULL, `doctorImageUrl` TEXT, `doctorName` TEXT, PRIMARY KEY(`msgid`))");
        // index_chat_time is plain. index_chat_msgid on the next line is unique on msgid, which is
        // also the table's primary key.
        _db.l("CREATE INDEX IF NOT EXISTS `index_chat_time` ON `chat` (`time`)");
        _db.l("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_msgid` ON `chat` (`msgid`)");
        // All columns but doctor are NOT NULL, milis and size included. `desc` is quoted with
        // backticks because DESC is an SQL keyword, and any hand-written query on this table must
        // quote it the same way.
        _db.l("CREATE TABLE IF NOT EXISTS `documents` (`uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `url` TEXT NOT NULL, `ext` TEXT NOT NULL, `owner` TEXT NOT NULL, `milis` INTEGER NOT NULL, `size` INTEGER NOT NULL, `doctor` TEXT, PRIMARY KEY(`uuid`))");
        _db.l("CREATE UNIQUE INDEX IF NOT EXISTS `index_documents_uuid` ON `documents` (`uuid`)");
        // 25 columns. event_id, username, title, start, type, color, txt_color, all_day and
        // imported are NOT NULL, while description and end may be NULL. start and end are INTEGER
        // here. _id sits in the middle of the list but is still the AUTOINCREMENT key, and
        // event_id's uniqueness comes only from the index on the next line.
        _db.l("CREATE TABLE IF NOT EXISTS `agendaEvent` (`event_id` TEXT NOT NULL, `username` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `start` INTEGER NOT NULL, `end` INTEGER, `type` TEXT NOT NULL, `color` TEXT NOT NULL, `txt_color` TEXT NOT NULL, `payload` TEXT, `action` TEXT, `footer` TEXT, `all_day` INTEGER NOT NULL, `banner` TEXT, `ico` TEXT, `imported` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `id_doctor` TEXT, `img` TEXT, `equipo_id` TEXT, `name_equipo` TEXT, `centro_id` TEXT, `centro_name` TEXT, `centro_img` TEXT)");
        _db.l("CREATE UNIQUE INDEX IF NOT EXISTS `index_agendaEvent_event_id` ON `agendaEvent` (`event_id`)");
        // Every column is NOT NULL TEXT, created included, and id is a caller-supplied TEXT
        // primary key.
        _db.l("CREATE TABLE IF NOT EXISTS `program` (`id` TEXT NOT NULL, `created` TEXT NOT NULL, `program_id` TEXT NOT NULL, `status` TEXT NOT NULL, `target` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // statusColor has DEFAULT '3', so an insert that omits it stores the text 3. The matching
        // entry in g passes that default as the quoted string '3', and the two must change
        // together. answer, updated and eventIdCalendar are the only nullable columns.
        _db.l("CREATE TABLE IF NOT EXISTS `task` (`id` TEXT NOT NULL, `action` TEXT NOT NULL, `answer` TEXT, `answered` INTEGER NOT NULL, `created` TEXT NOT NULL, `description` TEXT NOT NULL, `expired` INTEGER NOT NULL, `program_id` TEXT NOT NULL, `status` TEXT NOT NULL, `task_id` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `expiration` TEXT NOT NULL, `updated` TEXT, `statusColor` TEXT NOT NULL DEFAULT '3', `eventIdCalendar` INTEGER, PRIMARY KEY(`id`))");
        // created and done are NOT NULL INTEGER columns. quiz_id is NOT NULL TEXT and is made
        // unique by the next index, while _id remains the AUTOINCREMENT key.
        _db.l("CREATE TABLE IF NOT EXISTS `quiz` (`created` INTEGER NOT NULL, `done` INTEGER NOT NULL, `quiz_id` TEXT NOT NULL, `name` TEXT NOT NULL, `welcome` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.l("CREATE UNIQUE INDEX IF NOT EXISTS `index_quiz_quiz_id` ON `quiz` (`quiz_id`)");
        // quiz_id here is a plain NOT NULL TEXT column with no index and no foreign key. The
        // database therefore neither checks that a matching quiz row exists nor removes questions
        // when a quiz row is deleted. question_id is made unique by the next index.
        _db.l("CREATE TABLE IF NOT EXISTS `question` (`active` INTEGER NOT NULL, `components` TEXT NOT NULL, `created` INTEGER NOT NULL, `question` TEXT NOT NULL, `question_id` TEXT NOT NULL, `quiz_id` TEXT NOT NULL, `required` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `type` INTEGER NOT NULL, `answer` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.l("CREATE UNIQUE INDEX IF NOT EXISTS `index_question_question_id` ON `question` (`question_id`)");
        _db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id in this INSERT OR REPLACE overwrites the same row each time it runs instead
        // of adding rows. The stored string must stay equal to the first string passed to
        // RoomOpenHelper after the delegate, because both carry the same identity value.
        _db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ce626b49263cc7d571c1062ce6d53c1')");
      }

      // Drops every table, then notifies the registered callbacks.
      @Override
      public void b(u2.g_2 _db) {
        // Tables are dropped in the same order they are created. No foreign keys link them, so
        // SQLite does not care about the order. IF EXISTS keeps this from failing on a file that
        // lacks some tables. room_master_table is not dropped here.
        _db.l("DROP TABLE IF EXISTS `controles`");
        _db.l("DROP TABLE IF EXISTS `alimentos`");
        _db.l("DROP TABLE IF EXISTS `cgm`");
        _db.l("DROP TABLE IF EXISTS `config`");
        _db.l("DROP TABLE IF EXISTS `tramos`");
        _db.l("DROP TABLE IF EXISTS `user`");
        _db.l("DROP TABLE IF EXISTS `agenda`");
        _db.l("DROP TABLE IF EXISTS `circles`");
        _db.l("DROP TABLE IF EXISTS `message`");
        _db.l("DROP TABLE IF EXISTS `medicacion`");
        _db.l("DROP TABLE IF EXISTS `tags`");
        _db.l("DROP TABLE IF EXISTS `alarmas`");
        _db.l("DROP TABLE IF EXISTS `ejercicios`");
        _db.l("DROP TABLE IF EXISTS `centro`");
        _db.l("DROP TABLE IF EXISTS `chatmessage`");
        _db.l("DROP TABLE IF EXISTS `chatroom`");
        _db.l("DROP TABLE IF EXISTS `equipos`");
        _db.l("DROP TABLE IF EXISTS `chat`");
        _db.l("DROP TABLE IF EXISTS `documents`");
        _db.l("DROP TABLE IF EXISTS `agendaEvent`");
        _db.l("DROP TABLE IF EXISTS `program`");
        _db.l("DROP TABLE IF EXISTS `task`");
        _db.l("DROP TABLE IF EXISTS `quiz`");
        _db.l("DROP TABLE IF EXISTS `question`");
        // mCallbacks is null when no callbacks were registered, and the loop is then skipped. The
        // loop reads size once and indexes with get, so every callback in the list receives the
        // connection through its b method, in list order, only after all 24 tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      // Runs no SQL itself. It passes the connection to every registered callback's a method in
      // list order, and does nothing when mCallbacks is null.
      @Override
      public void c(u2.g_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(u2.g_2 _db) {
        // The connection is stored in mDatabase before tracking starts and before any callback
        // runs, so anything those later steps trigger that reads mDatabase finds this connection.
        mDatabase = _db;
        // Invalidation tracking is started on the same connection. The tables it can report on are
        // the 24 named in createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, through their c method, so they see a database whose connection
        // field and tracker are already set up.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      // Does nothing. Unlike f below, no work happens at this point.
      @Override
      public void e(u2.g_2 _db) {
      }

      @Override
      public void f(u2.g_2 _db) {
        b_2.b(_db);
      }

      // Compares the expected layout of each table with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult g(u2.g_2 _db) {
        // Tables are checked one by one in creation order. The first mismatch returns at once with
        // a false result, so later tables are never checked and the message names only that table.
        // For each table, the expected columns go into a HashMap whose capacity equals the column
        // count (66 here), foreign keys go into an empty set, and indices go into a set. Together
        // they form a d_2 that is compared by equals with the value d_2.a returns for the same
        // table name.
        final HashMap<String, d_2.a_2> _columnsControles = new HashMap<String, d_2.a_2>(66);
        // In each entry the third argument is true exactly where the CREATE statement says NOT
        // NULL, a NOT NULL primary key included. The fourth is 1 only on the primary-key column
        // and 0 elsewhere, and the fifth carries the DEFAULT text, which is null for every column
        // in this table. Editing a column in the CREATE statement without the matching edit here
        // makes validation fail.
        _columnsControles.put("_id", new d_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsControles.put("guid", new d_2.a_2("guid", "TEXT", false, 0, null, 1));
        _columnsControles.put("user", new d_2.a_2("user", "TEXT", false, 0, null, 1));
        _columnsControles.put("fecha", new d_2.a_2("fecha", "INTEGER", false, 0, null, 1));
        _columnsControles.put("hora", new d_2.a_2("hora", "INTEGER", false, 0, null, 1));
        _columnsControles.put("cuando", new d_2.a_2("cuando", "INTEGER", false, 0, null, 1));
        _columnsControles.put("ingesta", new d_2.a_2("ingesta", "INTEGER", false, 0, null, 1));
        _columnsControles.put("glucosa", new d_2.a_2("glucosa", "REAL", false, 0, null, 1));
        _columnsControles.put("acetona", new d_2.a_2("acetona", "REAL", false, 0, null, 1));
        _columnsControles.put("rapida", new d_2.a_2("rapida", "REAL", false, 0, null, 1));
        _columnsControles.put("rapida_sugerida", new d_2.a_2("rapida_sugerida", "REAL", false, 0, null, 1));
        _columnsControles.put("lenta", new d_2.a_2("lenta", "REAL", false, 0, null, 1));
        _columnsControles.put("mixta", new d_2.a_2("mixta", "REAL", false, 0, null, 1));
        _columnsControles.put("pastillas", new d_2.a_2("pastillas", "INTEGER", false, 0, null, 1));
        _columnsControles.put("hidratos", new d_2.a_2("hidratos", "REAL", false, 0, null, 1));
        _columnsControles.put("ejercicio", new d_2.a_2("ejercicio", "INTEGER", false, 0, null, 1));
        _columnsControles.put("semana", new d_2.a_2("semana", "INTEGER", false, 0, null, 1));
        _columnsControles.put("mes", new d_2.a_2("mes", "INTEGER", false, 0, null, 1));
        _columnsControles.put("year", new d_2.a_2("year", "INTEGER", false, 0, null, 1));
        _columnsControles.put("comentarios", new d_2.a_2("comentarios", "TEXT", false, 0, null, 1));
        _columnsControles.put("auto", new d_2.a_2("auto", "TEXT", false, 0, null, 1));
        _columnsControles.put("status", new d_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsControles.put("pplato", new d_2.a_2("pplato", "TEXT", false, 0, null, 1));
        _columnsControles.put("pplato_peso", new d_2.a_2("pplato_peso", "REAL", false, 0, null, 1));
        _columnsControles.put("pplato_ch", new d_2.a_2("pplato_ch", "REAL", false, 0, null, 1));
        _columnsControles.put("splato", new d_2.a_2("splato", "TEXT", false, 0, null, 1));
        _columnsControles.put("splato_peso", new d_2.a_2("splato_peso", "REAL", false, 0, null, 1));
        _columnsControles.put("splato_ch", new d_2.a_2("splato_ch", "REAL", false, 0, null, 1));
        _columnsControles.put("acompanamiento", new d_2.a_2("acompanamiento", "TEXT", false, 0, null, 1));
        _columnsControles.put("acompanamiento_peso", new d_2.a_2("acompanamiento_peso", "REAL", false, 0, null, 1));
        _columnsControles.put("acompanamiento_ch", new d_2.a_2("acompanamiento_ch", "REAL", false, 0, null, 1));
        _columnsControles.put("bebida", new d_2.a_2("bebida", "TEXT", false, 0, null, 1));
        _columnsControles.put("bebida_cantidad", new d_2.a_2("bebida_cantidad", "REAL", false, 0, null, 1));
        _columnsControles.put("bebida_ch", new d_2.a_2("bebida_ch", "REAL", false, 0, null, 1));
        _columnsControles.put("postre", new d_2.a_2("postre", "TEXT", false, 0, null, 1));
        _columnsControles.put("postre_peso", new d_2.a_2("postre_peso", "REAL", false, 0, null, 1));
        _columnsControles.put("postre_ch", new d_2.a_2("postre_ch", "REAL", false, 0, null, 1));
        _columnsControles.put("created", new d_2.a_2("created", "INTEGER", false, 0, null, 1));
        _columnsControles.put("updated", new d_2.a_2("updated", "INTEGER", false, 0, null, 1));
        _columnsControles.put("sync_pending", new d_2.a_2("sync_pending", "TEXT", false, 0, null, 1));
        _columnsControles.put("peso", new d_2.a_2("peso", "REAL", false, 0, null, 1));
        _columnsControles.put("tension_alta", new d_2.a_2("tension_alta", "REAL", false, 0, null, 1));
        _columnsControles.put("tension_baja", new d_2.a_2("tension_baja", "REAL", false, 0, null, 1));
        _columnsControles.put("insulina_rapida_time", new d_2.a_2("insulina_rapida_time", "REAL", false, 0, null, 1));
        _columnsControles.put("insulina_rapida_tipo", new d_2.a_2("insulina_rapida_tipo", "INTEGER", false, 0, null, 1));
        _columnsControles.put("insulina_lenta_time", new d_2.a_2("insulina_lenta_time", "REAL", false, 0, null, 1));
        _columnsControles.put("insulina_lenta_tipo", new d_2.a_2("insulina_lenta_tipo", "INTEGER", false, 0, null, 1));
        _columnsControles.put("insulina_mixta_time", new d_2.a_2("insulina_mixta_time", "REAL", false, 0, null, 1));
        _columnsControles.put("insulina_mixta_tipo", new d_2.a_2("insulina_mixta_tipo", "INTEGER", false, 0, null, 1));
        _columnsControles.put("pastillas_tipo", new d_2.a_2("pastillas_tipo", "INTEGER", false, 0, null, 1));
        _columnsControles.put("hba1c", new d_2.a_2("hba1c", "REAL", false, 0, null, 1));
        _columnsControles.put("reminder", new d_2.a_2("reminder", "INTEGER", false, 0, null, 1));
        _columnsControles.put("tendencia", new d_2.a_2("tendencia", "INTEGER", false, 0, null, 1));
        _columnsControles.put("cfecha", new d_2.a_2("cfecha", "TEXT", false, 0, null, 1));
        _columnsControles.put("chora", new d_2.a_2("chora", "TEXT", false, 0, null, 1));
        _columnsControles.put("glucometro", new d_2.a_2("glucometro", "TEXT", false, 0, null, 1));
        _columnsControles.put("tags", new d_2.a_2("tags", "TEXT", false, 0, null, 1));
        _columnsControles.put("estados", new d_2.a_2("estados", "TEXT", false, 0, null, 1));
        _columnsControles.put("duracion", new d_2.a_2("duracion", "INTEGER", false, 0, null, 1));
        _columnsControles.put("img1", new d_2.a_2("img1", "TEXT", false, 0, null, 1));
        _columnsControles.put("img2", new d_2.a_2("img2", "TEXT", false, 0, null, 1));
        _columnsControles.put("img3", new d_2.a_2("img3", "TEXT", false, 0, null, 1));
        _columnsControles.put("img4", new d_2.a_2("img4", "TEXT", false, 0, null, 1));
        _columnsControles.put("bpm", new d_2.a_2("bpm", "INTEGER", false, 0, null, 1));
        _columnsControles.put("alarm_id", new d_2.a_2("alarm_id", "TEXT", false, 0, null, 1));
        _columnsControles.put("alarm", new d_2.a_2("alarm", "TEXT", false, 0, null, 1));
        // A raw HashSet, hence the unchecked suppression. No table in this schema declares foreign
        // keys, so this set and every later foreign-key set are created empty and nothing is ever
        // added to them.
        final HashSet _foreignKeysControles = new HashSet(0);
        // Capacity 0 and no adds, matching the fact that the CREATE statement for controles
        // defines no index either.
        final HashSet<d_2.e_2> _indicesControles = new HashSet<d_2.e_2>(0);
        final d_2 _infoControles = new d_2("controles", _columnsControles, _foreignKeysControles, _indicesControles);
        // d_2.a receives the open connection and the table name. Its result is what the failure
        // message prints after Found.
        final d_2 _existingControles = d_2.a(_db, "controles");
        // Equality covers the name, the column map, the foreign-key set and the index set passed
        // to the constructor, so a difference in any one of them takes this branch.
        if (!_infoControles.equals(_existingControles)) {
          // The message has the form table(model class), a newline, Expected with the expected
          // description, then Found with the existing one. Both are built from the two d_2 values
          // through string concatenation, so the text shows exactly what each side held.
          return new RoomOpenHelper.ValidationResult(false, "controles(com.lorlemex.android.database.model.Control).\n"
                  + " Expected:\n" + _infoControles + "\n"
                  + " Found:\n" + _existingControles);
        }
        // Capacity 19 equals the alimentos column count. Twelve entries carry true as their third
        // argument: _id, title, peso, unidades, hidratos, calorias, grasas, proteinas,
        // gramos1unidad, categoria_id, created and updated, mirroring the NOT NULL clauses.
        final HashMap<String, d_2.a_2> _columnsAlimentos = new HashMap<String, d_2.a_2>(19);
        _columnsAlimentos.put("_id", new d_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsAlimentos.put("guid", new d_2.a_2("guid", "TEXT", false, 0, null, 1));
        _columnsAlimentos.put("ean", new d_2.a_2("ean", "TEXT", false, 0, null, 1));
        _columnsAlimentos.put("user", new d_2.a_2("user", "TEXT", false, 0, null, 1));
        _columnsAlimentos.put("title", new d_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsAlimentos.put("producer", new d_2.a_2("producer", "TEXT", false, 0, null, 1));
        _columnsAlimentos.put("peso", new d_2.a_2("peso", "REAL", true, 0, null, 1));
        _columnsAlimentos.put("unidades", new d_2.a_2("unidades", "INTEGER", true, 0, null, 1));
        _columnsAlimentos.put("hidratos", new d_2.a_2("hidratos", "REAL", true, 0, null, 1));
        _columnsAlimentos.put("calorias", new d_2.a_2("calorias", "REAL", true, 0, null, 1));
        _columnsAlimentos.put("grasas", new d_2.a_2("grasas", "REAL", true, 0, null, 1));
        _columnsAlimentos.put("proteinas", new d_2.a_2("proteinas", "REAL", true, 0, null, 1));
        _columnsAlimentos.put("gramos1unidad", new d_2.a_2("gramos1unidad", "REAL", true, 0, null, 1));
        _columnsAlimentos.put("categoria", new d_2.a_2("categoria", "TEXT", false, 0, null, 1));
        _columnsAlimentos.put("pais", new d_2.a_2("pais", "TEXT", false, 0, null, 1));
        _columnsAlimentos.put("categoria_id", new d_2.a_2("categoria_id", "INTEGER", true, 0, null, 1));
        _columnsAlimentos.put("created", new d_2.a_2("created", "INTEGER", true, 0, null, 1));
        _columnsAlimentos.put("updated", new d_2.a_2("updated", "INTEGER", true, 0, null, 1));
        _columnsAlimentos.put("sync_pending", new d_2.a_2("sync_pending", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysAlimentos = new HashSet(0);
        final HashSet<d_2.e_2> _indicesAlimentos = new HashSet<d_2.e_2>(1);
        // The only expected index for this table: name index_alimentos_title, unique flag true to
        // match CREATE UNIQUE INDEX, column title in ASC order. Renaming the index in the CREATE
        // statement without renaming it here breaks validation.
        _indicesAlimentos.add(new d_2.e_2("index_alimentos_title", true, Arrays.asList("title"), Arrays.asList("ASC")));
        final d_2 _infoAlimentos = new d_2("alimentos", _columnsAlimentos, _foreignKeysAlimentos, _indicesAlimentos);
        final d_2 _existingAlimentos = d_2.a(_db, "alimentos");
        if (!_infoAlimentos.equals(_existingAlimentos)) {
          return new RoomOpenHelper.ValidationResult(false, "alimentos(com.lorlemex.android.database.model.Alimento).\n"
                  + " Expected:\n" + _infoAlimentos + "\n"
                  + " Found:\n" + _existingAlimentos);
        }
        // 13 columns. Five entries are true: _id, glucose, time, sequence and bgestimate, the same
        // five declared NOT NULL.
        final HashMap<String, d_2.a_2> _columnsCgm = new HashMap<String, d_2.a_2>(13);
        _columnsCgm.put("_id", new d_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsCgm.put("guid", new d_2.a_2("guid", "TEXT", false, 0, null, 1));
        _columnsCgm.put("cgm", new d_2.a_2("cgm", "TEXT", false, 0, null, 1));
        _columnsCgm.put("hour", new d_2.a_2("hour", "TEXT", false, 0, null, 1));
        _columnsCgm.put("date", new d_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsCgm.put("glucose", new d_2.a_2("glucose", "REAL", true, 0, null, 1));
        _columnsCgm.put("source", new d_2.a_2("source", "TEXT", false, 0, null, 1));
        _columnsCgm.put("trendarrow", new d_2.a_2("trendarrow", "TEXT", false, 0, null, 1));
        _columnsCgm.put("trendrate", new d_2.a_2("trendrate", "REAL", false, 0, null, 1));
        _columnsCgm.put("sync_pending", new d_2.a_2("sync_pending", "TEXT", false, 0, null, 1));
        _columnsCgm.put("time", new d_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsCgm.put("sequence", new d_2.a_2("sequence", "INTEGER", true, 0, null, 1));
        _columnsCgm.put("bgestimate", new d_2.a_2("bgestimate", "REAL", true, 0, null, 1));
        final HashSet _foreignKeysCgm = new HashSet(0);
        final HashSet<d_2.e_2> _indicesCgm = new HashSet<d_2.e_2>(4);
        // All four cgm indices are registered with unique false, matching the plain CREATE INDEX
        // statements, and the set's capacity of 4 equals their count.
        _indicesCgm.add(new d_2.e_2("index_cgm_date", false, Arrays.asList("date"), Arrays.asList("ASC")));
        _indicesCgm.add(new d_2.e_2("index_cgm_hour", false, Arrays.asList("hour"), Arrays.asList("ASC")));
        _indicesCgm.add(new d_2.e_2("index_cgm_sequence", false, Arrays.asList("sequence"), Arrays.asList("ASC")));
        _indicesCgm.add(new d_2.e_2("index_cgm_time", false, Arrays.asList("time"), Arrays.asList("ASC")));
        final d_2 _infoCgm = new d_2("cgm", _columnsCgm, _foreignKeysCgm, _indicesCgm);
        final d_2 _existingCgm = d_2.a(_db, "cgm");
        if (!_infoCgm.equals(_existingCgm)) {
          return new RoomOpenHelper.ValidationResult(false, "cgm(com.lorlemex.android.database.model.Cgm).\n"
                  + " Expected:\n" + _infoCgm + "\n"
                  + " Found:\n" + _existingCgm);
        }
        // 174 expected columns. Only _id carries true and 1, so the TEXT _id is the sole key
        // column and every other setting may be NULL in the file.
        final HashMap<String, d_2.a_2> _columnsConfig = new HashMap<String, d_2.a_2>(174);
        _columnsConfig.put("_id", new d_2.a_2("_id", "TEXT", true, 1, null, 1));
        _columnsConfig.put("username", new d_2.a_2("username", "TEXT", false, 0, null, 1));
        _columnsConfig.put("peso", new d_2.a_2("peso", "REAL", false, 0, null, 1));
        _columnsConfig.put("altura", new d_2.a_2("altura", "REAL", false, 0, null, 1));
        _columnsConfig.put("debut", new d_2.a_2("debut", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("dob", new d_2.a_2("dob", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("sexo", new d_2.a_2("sexo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("glucosa", new d_2.a_2("glucosa", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("ch", new d_2.a_2("ch", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("fecha", new d_2.a_2("fecha", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("hora", new d_2.a_2("hora", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("kgs", new d_2.a_2("kgs", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("cms", new d_2.a_2("cms", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("bomba", new d_2.a_2("bomba", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("gl_muybaja", new d_2.a_2("gl_muybaja", "REAL", false, 0, null, 1));
        _columnsConfig.put("gl_baja", new d_2.a_2("gl_baja", "REAL", false, 0, null, 1));
        _columnsConfig.put("gl_alta", new d_2.a_2("gl_alta", "REAL", false, 0, null, 1));
        _columnsConfig.put("gl_muyalta", new d_2.a_2("gl_muyalta", "REAL", false, 0, null, 1));
        _columnsConfig.put("gl_post", new d_2.a_2("gl_post", "REAL", false, 0, null, 1));
        _columnsConfig.put("gl_post_baja", new d_2.a_2("gl_post_baja", "REAL", false, 0, null, 1));
        _columnsConfig.put("desayuno_ch", new d_2.a_2("desayuno_ch", "REAL", false, 0, null, 1));
        _columnsConfig.put("almuerzo_ch", new d_2.a_2("almuerzo_ch", "REAL", false, 0, null, 1));
        _columnsConfig.put("comida_ch", new d_2.a_2("comida_ch", "REAL", false, 0, null, 1));
        _columnsConfig.put("merienda_ch", new d_2.a_2("merienda_ch", "REAL", false, 0, null, 1));
        _columnsConfig.put("cena_ch", new d_2.a_2("cena_ch", "REAL", false, 0, null, 1));
        _columnsConfig.put("recena_ch", new d_2.a_2("recena_ch", "REAL", false, 0, null, 1));
        _columnsConfig.put("desayuno_obligatorio", new d_2.a_2("desayuno_obligatorio", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("almuerzo_obligatorio", new d_2.a_2("almuerzo_obligatorio", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("comida_obligatorio", new d_2.a_2("comida_obligatorio", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("merienda_obligatorio", new d_2.a_2("merienda_obligatorio", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("cena_obligatorio", new d_2.a_2("cena_obligatorio", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("recena_obligatorio", new d_2.a_2("recena_obligatorio", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("desayuno_hora", new d_2.a_2("desayuno_hora", "TEXT", false, 0, null, 1));
        _columnsConfig.put("almuerzo_hora", new d_2.a_2("almuerzo_hora", "TEXT", false, 0, null, 1));
        _columnsConfig.put("comida_hora", new d_2.a_2("comida_hora", "TEXT", false, 0, null, 1));
        _columnsConfig.put("merienda_hora", new d_2.a_2("merienda_hora", "TEXT", false, 0, null, 1));
        _columnsConfig.put("cena_hora", new d_2.a_2("cena_hora", "TEXT", false, 0, null, 1));
        _columnsConfig.put("recena_hora", new d_2.a_2("recena_hora", "TEXT", false, 0, null, 1));
        _columnsConfig.put("desayuno_rapida", new d_2.a_2("desayuno_rapida", "REAL", false, 0, null, 1));
        _columnsConfig.put("almuerzo_rapida", new d_2.a_2("almuerzo_rapida", "REAL", false, 0, null, 1));
        _columnsConfig.put("comida_rapida", new d_2.a_2("comida_rapida", "REAL", false, 0, null, 1));
        _columnsConfig.put("merienda_rapida", new d_2.a_2("merienda_rapida", "REAL", false, 0, null, 1));
        _columnsConfig.put("cena_rapida", new d_2.a_2("cena_rapida", "REAL", false, 0, null, 1));
        _columnsConfig.put("recena_rapida", new d_2.a_2("recena_rapida", "REAL", false, 0, null, 1));
        _columnsConfig.put("desayuno_lenta", new d_2.a_2("desayuno_lenta", "REAL", false, 0, null, 1));
        _columnsConfig.put("almuerzo_lenta", new d_2.a_2("almuerzo_lenta", "REAL", false, 0, null, 1));
        _columnsConfig.put("comida_lenta", new d_2.a_2("comida_lenta", "REAL", false, 0, null, 1));
        _columnsConfig.put("merienda_lenta", new d_2.a_2("merienda_lenta", "REAL", false, 0, null, 1));
        _columnsConfig.put("cena_lenta", new d_2.a_2("cena_lenta", "REAL", false, 0, null, 1));
        _columnsConfig.put("recena_lenta", new d_2.a_2("recena_lenta", "REAL", false, 0, null, 1));
        _columnsConfig.put("desayuno_mixta", new d_2.a_2("desayuno_mixta", "REAL", false, 0, null, 1));
        _columnsConfig.put("almuerzo_mixta", new d_2.a_2("almuerzo_mixta", "REAL", false, 0, null, 1));
        _columnsConfig.put("comida_mixta", new d_2.a_2("comida_mixta", "REAL", false, 0, null, 1));
        _columnsConfig.put("merienda_mixta", new d_2.a_2("merienda_mixta", "REAL", false, 0, null, 1));
        _columnsConfig.put("cena_mixta", new d_2.a_2("cena_mixta", "REAL", false, 0, null, 1));
        _columnsConfig.put("recena_mixta", new d_2.a_2("recena_mixta", "REAL", false, 0, null, 1));
        _columnsConfig.put("desayuno_rapida_time", new d_2.a_2("desayuno_rapida_time", "REAL", false, 0, null, 1));
        _columnsConfig.put("almuerzo_rapida_time", new d_2.a_2("almuerzo_rapida_time", "REAL", false, 0, null, 1));
        _columnsConfig.put("comida_rapida_time", new d_2.a_2("comida_rapida_time", "REAL", false, 0, null, 1));
        _columnsConfig.put("merienda_rapida_time", new d_2.a_2("merienda_rapida_time", "REAL", false, 0, null, 1));
        _columnsConfig.put("cena_rapida_time", new d_2.a_2("cena_rapida_time", "REAL", false, 0, null, 1));
        _columnsConfig.put("recena_rapida_time", new d_2.a_2("recena_rapida_time", "REAL", false, 0, null, 1));
        _columnsConfig.put("desayuno_lenta_time", new d_2.a_2("desayuno_lenta_time", "REAL", false, 0, null, 1));
        _columnsConfig.put("almuerzo_lenta_time", new d_2.a_2("almuerzo_lenta_time", "REAL", false, 0, null, 1));
        _columnsConfig.put("comida_lenta_time", new d_2.a_2("comida_lenta_time", "REAL", false, 0, null, 1));
        _columnsConfig.put("merienda_lenta_time", new d_2.a_2("merienda_lenta_time", "REAL", false, 0, null, 1));
        _columnsConfig.put("cena_lenta_time", new d_2.a_2("cena_lenta_time", "REAL", false, 0, null, 1));
        _columnsConfig.put("recena_lenta_time", new d_2.a_2("recena_lenta_time", "REAL", false, 0, null, 1));
        _columnsConfig.put("desayuno_mixta_time", new d_2.a_2("desayuno_mixta_time", "REAL", false, 0, null, 1));
        _columnsConfig.put("almuerzo_mixta_time", new d_2.a_2("almuerzo_mixta_time", "REAL", false, 0, null, 1));
        _columnsConfig.put("comida_mixta_time", new d_2.a_2("comida_mixta_time", "REAL", false, 0, null, 1));
        _columnsConfig.put("merienda_mixta_time", new d_2.a_2("merienda_mixta_time", "REAL", false, 0, null, 1));
        _columnsConfig.put("cena_mixta_time", new d_2.a_2("cena_mixta_time", "REAL", false, 0, null, 1));
        _columnsConfig.put("recena_mixta_time", new d_2.a_2("recena_mixta_time", "REAL", false, 0, null, 1));
        _columnsConfig.put("desayuno_rapida_tipo", new d_2.a_2("desayuno_rapida_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("almuerzo_rapida_tipo", new d_2.a_2("almuerzo_rapida_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("comida_rapida_tipo", new d_2.a_2("comida_rapida_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("merienda_rapida_tipo", new d_2.a_2("merienda_rapida_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("cena_rapida_tipo", new d_2.a_2("cena_rapida_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("recena_rapida_tipo", new d_2.a_2("recena_rapida_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("desayuno_lenta_tipo", new d_2.a_2("desayuno_lenta_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("almuerzo_lenta_tipo", new d_2.a_2("almuerzo_lenta_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("comida_lenta_tipo", new d_2.a_2("comida_lenta_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("merienda_lenta_tipo", new d_2.a_2("merienda_lenta_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("cena_lenta_tipo", new d_2.a_2("cena_lenta_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("recena_lenta_tipo", new d_2.a_2("recena_lenta_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("desayuno_mixta_tipo", new d_2.a_2("desayuno_mixta_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("almuerzo_mixta_tipo", new d_2.a_2("almuerzo_mixta_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("comida_mixta_tipo", new d_2.a_2("comida_mixta_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("merienda_mixta_tipo", new d_2.a_2("merienda_mixta_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("cena_mixta_tipo", new d_2.a_2("cena_mixta_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("recena_mixta_tipo", new d_2.a_2("recena_mixta_tipo", "INTEGER", false, 0, null, 1));
        // Here almuerzo comes before desayuno, unlike the other prefixes. HashMap keeps no order,
        // so only the names and attributes matter, not the order of these puts.
        _columnsConfig.put("almuerzo_pastillas", new d_2.a_2("almuerzo_pastillas", "REAL", false, 0, null, 1));
        _columnsConfig.put("comida_pastillas", new d_2.a_2("comida_pastillas", "REAL", false, 0, null, 1));
        _columnsConfig.put("merienda_pastillas", new d_2.a_2("merienda_pastillas", "REAL", false, 0, null, 1));
        _columnsConfig.put("desayuno_pastillas", new d_2.a_2("desayuno_pastillas", "REAL", false, 0, null, 1));
        _columnsConfig.put("cena_pastillas", new d_2.a_2("cena_pastillas", "REAL", false, 0, null, 1));
        _columnsConfig.put("recena_pastillas", new d_2.a_2("recena_pastillas", "REAL", false, 0, null, 1));
        _columnsConfig.put("desayuno_pastillas_tipo", new d_2.a_2("desayuno_pastillas_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("almuerzo_pastillas_tipo", new d_2.a_2("almuerzo_pastillas_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("comida_pastillas_tipo", new d_2.a_2("comida_pastillas_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("merienda_pastillas_tipo", new d_2.a_2("merienda_pastillas_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("cena_pastillas_tipo", new d_2.a_2("cena_pastillas_tipo", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("recena_pastillas_tipo", new d_2.a_2("recena_pastillas_tipo", "INTEGER", false, 0, null, 1));
        // lenta_00 through lenta_23 are 24 entries that must match the 24 numbered columns of the
        // CREATE statement one for one, all REAL and nullable.
        _columnsConfig.put("lenta_00", new d_2.a_2("lenta_00", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_01", new d_2.a_2("lenta_01", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_02", new d_2.a_2("lenta_02", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_03", new d_2.a_2("lenta_03", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_04", new d_2.a_2("lenta_04", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_05", new d_2.a_2("lenta_05", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_06", new d_2.a_2("lenta_06", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_07", new d_2.a_2("lenta_07", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_08", new d_2.a_2("lenta_08", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_09", new d_2.a_2("lenta_09", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_10", new d_2.a_2("lenta_10", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_11", new d_2.a_2("lenta_11", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_12", new d_2.a_2("lenta_12", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_13", new d_2.a_2("lenta_13", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_14", new d_2.a_2("lenta_14", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_15", new d_2.a_2("lenta_15", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_16", new d_2.a_2("lenta_16", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_17", new d_2.a_2("lenta_17", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_18", new d_2.a_2("lenta_18", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_19", new d_2.a_2("lenta_19", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_20", new d_2.a_2("lenta_20", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_21", new d_2.a_2("lenta_21", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_22", new d_2.a_2("lenta_22", "REAL", false, 0, null, 1));
        _columnsConfig.put("lenta_23", new d_2.a_2("lenta_23", "REAL", false, 0, null, 1));
        _columnsConfig.put("objetivo", new d_2.a_2("objetivo", "REAL", false, 0, null, 1));
        _columnsConfig.put("pais", new d_2.a_2("pais", "TEXT", false, 0, null, 1));
        _columnsConfig.put("created", new d_2.a_2("created", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("updated", new d_2.a_2("updated", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("sync_pending", new d_2.a_2("sync_pending", "TEXT", false, 0, null, 1));
        _columnsConfig.put("use_rapida", new d_2.a_2("use_rapida", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("use_lenta", new d_2.a_2("use_lenta", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("use_mixta", new d_2.a_2("use_mixta", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("use_pastilla", new d_2.a_2("use_pastilla", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("calcular", new d_2.a_2("calcular", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("type", new d_2.a_2("type", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("bloodglucose", new d_2.a_2("bloodglucose", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("use_acetone", new d_2.a_2("use_acetone", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("use_weight", new d_2.a_2("use_weight", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("use_pressure", new d_2.a_2("use_pressure", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("alarma", new d_2.a_2("alarma", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("ejercicio_antes_leve", new d_2.a_2("ejercicio_antes_leve", "REAL", false, 0, null, 1));
        _columnsConfig.put("ejercicio_antes_moderado", new d_2.a_2("ejercicio_antes_moderado", "REAL", false, 0, null, 1));
        _columnsConfig.put("ejercicio_antes_normal", new d_2.a_2("ejercicio_antes_normal", "REAL", false, 0, null, 1));
        _columnsConfig.put("ejercicio_antes_intenso", new d_2.a_2("ejercicio_antes_intenso", "REAL", false, 0, null, 1));
        _columnsConfig.put("ejercicio_antes_muyintenso", new d_2.a_2("ejercicio_antes_muyintenso", "REAL", false, 0, null, 1));
        _columnsConfig.put("ejercicio_antes_usuario", new d_2.a_2("ejercicio_antes_usuario", "REAL", false, 0, null, 1));
        _columnsConfig.put("ejercicio_despues_leve", new d_2.a_2("ejercicio_despues_leve", "REAL", false, 0, null, 1));
        _columnsConfig.put("ejercicio_despues_moderado", new d_2.a_2("ejercicio_despues_moderado", "REAL", false, 0, null, 1));
        _columnsConfig.put("ejercicio_despues_normal", new d_2.a_2("ejercicio_despues_normal", "REAL", false, 0, null, 1));
        _columnsConfig.put("ejercicio_despues_intenso", new d_2.a_2("ejercicio_despues_intenso", "REAL", false, 0, null, 1));
        _columnsConfig.put("ejercicio_despues_muyintenso", new d_2.a_2("ejercicio_despues_muyintenso", "REAL", false, 0, null, 1));
        _columnsConfig.put("ejercicio_despues_usuario", new d_2.a_2("ejercicio_despues_usuario", "REAL", false, 0, null, 1));
        _columnsConfig.put("correcion_gl_alta", new d_2.a_2("correcion_gl_alta", "REAL", false, 0, null, 1));
        _columnsConfig.put("bolus_corrector_hipo", new d_2.a_2("bolus_corrector_hipo", "REAL", false, 0, null, 1));
        _columnsConfig.put("insulin_decimal", new d_2.a_2("insulin_decimal", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("bolus_corrector_hipo_glucose", new d_2.a_2("bolus_corrector_hipo_glucose", "REAL", false, 0, null, 1));
        _columnsConfig.put("ejercicio_pasos", new d_2.a_2("ejercicio_pasos", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("ejercicio_tiempo", new d_2.a_2("ejercicio_tiempo", "REAL", false, 0, null, 1));
        _columnsConfig.put("comunidad", new d_2.a_2("comunidad", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("restarinsulina", new d_2.a_2("restarinsulina", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("ratioserving", new d_2.a_2("ratioserving", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("patologia", new d_2.a_2("patologia", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("h_diagnostico", new d_2.a_2("h_diagnostico", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("h_padecimiento", new d_2.a_2("h_padecimiento", "TEXT", false, 0, null, 1));
        _columnsConfig.put("h_fuma", new d_2.a_2("h_fuma", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("h_actividad", new d_2.a_2("h_actividad", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("h_estres", new d_2.a_2("h_estres", "INTEGER", false, 0, null, 1));
        _columnsConfig.put("h_enfermedad", new d_2.a_2("h_enfermedad", "TEXT", false, 0, null, 1));
        _columnsConfig.put("cip", new d_2.a_2("cip", "TEXT", false, 0, null, 1));
        _columnsConfig.put("third_parties", new d_2.a_2("third_parties", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysConfig = new HashSet(0);
        final HashSet<d_2.e_2> _indicesConfig = new HashSet<d_2.e_2>(0);
        final d_2 _infoConfig = new d_2("config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
        final d_2 _existingConfig = d_2.a(_db, "config");
        if (!_infoConfig.equals(_existingConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "config(com.lorlemex.android.database.model.Config).\n"
                  + " Expected:\n" + _infoConfig + "\n"
                  + " Found:\n" + _existingConfig);
        }
        // 16 columns, and only _id is marked true. fsi, the ratio and target columns, and the
        // duracion columns are all nullable REAL.
        final HashMap<String, d_2.a_2> _columnsTramos = new HashMap<String, d_2.a_2>(16);
        _columnsTramos.put("_id", new d_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsTramos.put("tramo", new d_2.a_2("tramo", "TEXT", false, 0, null, 1));
        _columnsTramos.put("inicio", new d_2.a_2("inicio", "TEXT", false, 0, null, 1));
        _columnsTramos.put("final", new d_2.a_2("final", "TEXT", false, 0, null, 1));
        _columnsTramos.put("fsi", new d_2.a_2("fsi", "REAL", false, 0, null, 1));
        _columnsTramos.put("ratio_rapida", new d_2.a_2("ratio_rapida", "REAL", false, 0, null, 1));
        _columnsTramos.put("ratio_mixta", new d_2.a_2("ratio_mixta", "REAL", false, 0, null, 1));
        _columnsTramos.put("unidades_lenta", new d_2.a_2("unidades_lenta", "REAL", false, 0, null, 1));
        _columnsTramos.put("target", new d_2.a_2("target", "REAL", false, 0, null, 1));
        _columnsTramos.put("target_final", new d_2.a_2("target_final", "REAL", false, 0, null, 1));
        _columnsTramos.put("rapida", new d_2.a_2("rapida", "INTEGER", false, 0, null, 1));
        _columnsTramos.put("mixta", new d_2.a_2("mixta", "INTEGER", false, 0, null, 1));
        _columnsTramos.put("lenta", new d_2.a_2("lenta", "INTEGER", false, 0, null, 1));
        _columnsTramos.put("duracion_rapida", new d_2.a_2("duracion_rapida", "REAL", false, 0, null, 1));
        _columnsTramos.put("duracion_lenta", new d_2.a_2("duracion_lenta", "REAL", false, 0, null, 1));
        _columnsTramos.put("duracion_mixta", new d_2.a_2("duracion_mixta", "REAL", false, 0, null, 1));
        final HashSet _foreignKeysTramos = new HashSet(0);
        final HashSet<d_2.e_2> _indicesTramos = new HashSet<d_2.e_2>(0);
        final d_2 _infoTramos = new d_2("tramos", _columnsTramos, _foreignKeysTramos, _indicesTramos);
        final d_2 _existingTramos = d_2.a(_db, "tramos");
        if (!_infoTramos.equals(_existingTramos)) {
          return new RoomOpenHelper.ValidationResult(false, "tramos(com.lorlemex.android.database.model.Tramo).\n"
                  + " Expected:\n" + _infoTramos + "\n"
                  + " Found:\n" + _existingTramos);
        }
        // 24 columns. _id is a TEXT key marked true and 1, and every other column is nullable.
        final HashMap<String, d_2.a_2> _columnsUser = new HashMap<String, d_2.a_2>(24);
        _columnsUser.put("_id", new d_2.a_2("_id", "TEXT", true, 1, null, 1));
        _columnsUser.put("username", new d_2.a_2("username", "TEXT", false, 0, null, 1));
        _columnsUser.put("email", new d_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsUser.put("apikey", new d_2.a_2("apikey", "TEXT", false, 0, null, 1));
        _columnsUser.put("firstname", new d_2.a_2("firstname", "TEXT", false, 0, null, 1));
        _columnsUser.put("lastname", new d_2.a_2("lastname", "TEXT", false, 0, null, 1));
        _columnsUser.put("code", new d_2.a_2("code", "TEXT", false, 0, null, 1));
        _columnsUser.put("domain", new d_2.a_2("domain", "TEXT", false, 0, null, 1));
        _columnsUser.put("partner", new d_2.a_2("partner", "TEXT", false, 0, null, 1));
        _columnsUser.put("uuid", new d_2.a_2("uuid", "TEXT", false, 0, null, 1));
        _columnsUser.put("gps", new d_2.a_2("gps", "INTEGER", false, 0, null, 1));
        _columnsUser.put("pebble", new d_2.a_2("pebble", "INTEGER", false, 0, null, 1));
        _columnsUser.put("dropbox", new d_2.a_2("dropbox", "INTEGER", false, 0, null, 1));
        _columnsUser.put("trends", new d_2.a_2("trends", "INTEGER", false, 0, null, 1));
        _columnsUser.put("wear", new d_2.a_2("wear", "INTEGER", false, 0, null, 1));
        _columnsUser.put("voice", new d_2.a_2("voice", "INTEGER", false, 0, null, 1));
        _columnsUser.put("ejercicio", new d_2.a_2("ejercicio", "INTEGER", false, 0, null, 1));
        _columnsUser.put("show_notification", new d_2.a_2("show_notification", "INTEGER", false, 0, null, 1));
        _columnsUser.put("picture", new d_2.a_2("picture", "TEXT", false, 0, null, 1));
        _columnsUser.put("phone", new d_2.a_2("phone", "TEXT", false, 0, null, 1));
        _columnsUser.put("hospital_ref", new d_2.a_2("hospital_ref", "TEXT", false, 0, null, 1));
        _columnsUser.put("identity_card", new d_2.a_2("identity_card", "TEXT", false, 0, null, 1));
        _columnsUser.put("cp", new d_2.a_2("cp", "TEXT", false, 0, null, 1));
        _columnsUser.put("last_name2", new d_2.a_2("last_name2", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysUser = new HashSet(0);
        final HashSet<d_2.e_2> _indicesUser = new HashSet<d_2.e_2>(0);
        final d_2 _infoUser = new d_2("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final d_2 _existingUser = d_2.a(_db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.lorlemex.android.database.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // TEXT key _id marked true and 1. start and end are expected as TEXT, unlike the INTEGER
        // start and end checked for agendaEvent further down.
        final HashMap<String, d_2.a_2> _columnsAgenda = new HashMap<String, d_2.a_2>(7);
        _columnsAgenda.put("_id", new d_2.a_2("_id", "TEXT", true, 1, null, 1));
        _columnsAgenda.put("guid", new d_2.a_2("guid", "TEXT", false, 0, null, 1));
        _columnsAgenda.put("doctor", new d_2.a_2("doctor", "TEXT", false, 0, null, 1));
        _columnsAgenda.put("title", new d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsAgenda.put("start", new d_2.a_2("start", "TEXT", false, 0, null, 1));
        _columnsAgenda.put("end", new d_2.a_2("end", "TEXT", false, 0, null, 1));
        _columnsAgenda.put("updated", new d_2.a_2("updated", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysAgenda = new HashSet(0);
        final HashSet<d_2.e_2> _indicesAgenda = new HashSet<d_2.e_2>(0);
        final d_2 _infoAgenda = new d_2("agenda", _columnsAgenda, _foreignKeysAgenda, _indicesAgenda);
        final d_2 _existingAgenda = d_2.a(_db, "agenda");
        if (!_infoAgenda.equals(_existingAgenda)) {
          return new RoomOpenHelper.ValidationResult(false, "agenda(com.lorlemex.android.database.model.Agenda).\n"
                  + " Expected:\n" + _infoAgenda + "\n"
                  + " Found:\n" + _existingAgenda);
        }
        // Three columns, and only _id is non-null and part of the key.
        final HashMap<String, d_2.a_2> _columnsCircles = new HashMap<String, d_2.a_2>(3);
        _columnsCircles.put("_id", new d_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsCircles.put("doctor", new d_2.a_2("doctor", "TEXT", false, 0, null, 1));
        _columnsCircles.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysCircles = new HashSet(0);
        final HashSet<d_2.e_2> _indicesCircles = new HashSet<d_2.e_2>(0);
        final d_2 _infoCircles = new d_2("circles", _columnsCircles, _foreignKeysCircles, _indicesCircles);
        final d_2 _existingCircles = d_2.a(_db, "circles");
        if (!_infoCircles.equals(_existingCircles)) {
          return new RoomOpenHelper.ValidationResult(false, "circles(com.lorlemex.android.database.model.Circle).\n"
                  + " Expected:\n" + _infoCircles + "\n"
                  + " Found:\n" + _existingCircles);
        }
        // The key column here is named id, so the entry is keyed "id" with true and 1. A map entry
        // named _id would not match this table.
        final HashMap<String, d_2.a_2> _columnsMessage = new HashMap<String, d_2.a_2>(8);
        _columnsMessage.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMessage.put("doctor", new d_2.a_2("doctor", "TEXT", false, 0, null, 1));
        _columnsMessage.put("patient", new d_2.a_2("patient", "TEXT", false, 0, null, 1));
        _columnsMessage.put("sender", new d_2.a_2("sender", "TEXT", false, 0, null, 1));
        _columnsMessage.put("message", new d_2.a_2("message", "TEXT", false, 0, null, 1));
        _columnsMessage.put("msg_id", new d_2.a_2("msg_id", "TEXT", false, 0, null, 1));
        _columnsMessage.put("date", new d_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsMessage.put("hour", new d_2.a_2("hour", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysMessage = new HashSet(0);
        final HashSet<d_2.e_2> _indicesMessage = new HashSet<d_2.e_2>(0);
        final d_2 _infoMessage = new d_2("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final d_2 _existingMessage = d_2.a(_db, "message");
        if (!_infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "message(com.lorlemex.android.database.model.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // Seven columns. _id, code, type and favorite carry true, while name, manufacturer and
        // reminder do not, matching the CREATE statement.
        final HashMap<String, d_2.a_2> _columnsMedicacion = new HashMap<String, d_2.a_2>(7);
        _columnsMedicacion.put("_id", new d_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsMedicacion.put("code", new d_2.a_2("code", "INTEGER", true, 0, null, 1));
        _columnsMedicacion.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsMedicacion.put("type", new d_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsMedicacion.put("favorite", new d_2.a_2("favorite", "INTEGER", true, 0, null, 1));
        _columnsMedicacion.put("manufacturer", new d_2.a_2("manufacturer", "TEXT", false, 0, null, 1));
        _columnsMedicacion.put("reminder", new d_2.a_2("reminder", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysMedicacion = new HashSet(0);
        final HashSet<d_2.e_2> _indicesMedicacion = new HashSet<d_2.e_2>(1);
        // The unique flag is true, so the file's index_medicacion_name must also be unique on
        // name. A plain index of the same name would make the comparison fail.
        _indicesMedicacion.add(new d_2.e_2("index_medicacion_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final d_2 _infoMedicacion = new d_2("medicacion", _columnsMedicacion, _foreignKeysMedicacion, _indicesMedicacion);
        final d_2 _existingMedicacion = d_2.a(_db, "medicacion");
        if (!_infoMedicacion.equals(_existingMedicacion)) {
          return new RoomOpenHelper.ValidationResult(false, "medicacion(com.lorlemex.android.database.model.Medicacion).\n"
                  + " Expected:\n" + _infoMedicacion + "\n"
                  + " Found:\n" + _existingMedicacion);
        }
        // Two columns, with name nullable but covered by the unique index registered next.
        final HashMap<String, d_2.a_2> _columnsTags = new HashMap<String, d_2.a_2>(2);
        _columnsTags.put("_id", new d_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsTags.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTags = new HashSet(0);
        final HashSet<d_2.e_2> _indicesTags = new HashSet<d_2.e_2>(1);
        _indicesTags.add(new d_2.e_2("index_tags_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final d_2 _infoTags = new d_2("tags", _columnsTags, _foreignKeysTags, _indicesTags);
        final d_2 _existingTags = d_2.a(_db, "tags");
        if (!_infoTags.equals(_existingTags)) {
          return new RoomOpenHelper.ValidationResult(false, "tags(com.lorlemex.android.database.model.Tag).\n"
                  + " Expected:\n" + _infoTags + "\n"
                  + " Found:\n" + _existingTags);
        }
        // Nine columns. _id, dose, code and type carry true, while chora, name, guid, username and
        // insuline_type do not.
        final HashMap<String, d_2.a_2> _columnsAlarmas = new HashMap<String, d_2.a_2>(9);
        _columnsAlarmas.put("_id", new d_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsAlarmas.put("chora", new d_2.a_2("chora", "TEXT", false, 0, null, 1));
        _columnsAlarmas.put("dose", new d_2.a_2("dose", "REAL", true, 0, null, 1));
        _columnsAlarmas.put("code", new d_2.a_2("code", "INTEGER", true, 0, null, 1));
        _columnsAlarmas.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsAlarmas.put("type", new d_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsAlarmas.put("guid", new d_2.a_2("guid", "TEXT", false, 0, null, 1));
        _columnsAlarmas.put("username", new d_2.a_2("username", "TEXT", false, 0, null, 1));
        _columnsAlarmas.put("insuline_type", new d_2.a_2("insuline_type", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysAlarmas = new HashSet(0);
        final HashSet<d_2.e_2> _indicesAlarmas = new HashSet<d_2.e_2>(1);
        // Unique index on guid, so the file must enforce uniqueness on that column for validation
        // to pass.
        _indicesAlarmas.add(new d_2.e_2("index_alarmas_guid", true, Arrays.asList("guid"), Arrays.asList("ASC")));
        final d_2 _infoAlarmas = new d_2("alarmas", _columnsAlarmas, _foreignKeysAlarmas, _indicesAlarmas);
        final d_2 _existingAlarmas = d_2.a(_db, "alarmas");
        if (!_infoAlarmas.equals(_existingAlarmas)) {
          return new RoomOpenHelper.ValidationResult(false, "alarmas(com.lorlemex.android.database.model.Alarma).\n"
                  + " Expected:\n" + _infoAlarmas + "\n"
                  + " Found:\n" + _existingAlarmas);
        }
        // guid is listed first as INTEGER and _id last, following the CREATE statement. The order
        // of these puts has no effect because the map is unordered.
        final HashMap<String, d_2.a_2> _columnsEjercicios = new HashMap<String, d_2.a_2>(14);
        _columnsEjercicios.put("guid", new d_2.a_2("guid", "INTEGER", false, 0, null, 1));
        _columnsEjercicios.put("fecha", new d_2.a_2("fecha", "TEXT", false, 0, null, 1));
        _columnsEjercicios.put("hora", new d_2.a_2("hora", "TEXT", false, 0, null, 1));
        _columnsEjercicios.put("descripcion", new d_2.a_2("descripcion", "TEXT", false, 0, null, 1));
        _columnsEjercicios.put("realizado", new d_2.a_2("realizado", "INTEGER", false, 0, null, 1));
        _columnsEjercicios.put("realizado_aerobico", new d_2.a_2("realizado_aerobico", "INTEGER", false, 0, null, 1));
        _columnsEjercicios.put("aerobico", new d_2.a_2("aerobico", "TEXT", false, 0, null, 1));
        _columnsEjercicios.put("aerobico_descripcion", new d_2.a_2("aerobico_descripcion", "TEXT", false, 0, null, 1));
        _columnsEjercicios.put("aerobico_duracion", new d_2.a_2("aerobico_duracion", "INTEGER", false, 0, null, 1));
        _columnsEjercicios.put("ejercicio_aerobico", new d_2.a_2("ejercicio_aerobico", "TEXT", false, 0, null, 1));
        _columnsEjercicios.put("video_aerobico", new d_2.a_2("video_aerobico", "TEXT", false, 0, null, 1));
        _columnsEjercicios.put("fuerza", new d_2.a_2("fuerza", "INTEGER", false, 0, null, 1));
        _columnsEjercicios.put("username", new d_2.a_2("username", "TEXT", false, 0, null, 1));
        _columnsEjercicios.put("_id", new d_2.a_2("_id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysEjercicios = new HashSet(0);
        final HashSet<d_2.e_2> _indicesEjercicios = new HashSet<d_2.e_2>(0);
        final d_2 _infoEjercicios = new d_2("ejercicios", _columnsEjercicios, _foreignKeysEjercicios, _indicesEjercicios);
        final d_2 _existingEjercicios = d_2.a(_db, "ejercicios");
        if (!_infoEjercicios.equals(_existingEjercicios)) {
          return new RoomOpenHelper.ValidationResult(false, "ejercicios(com.lorlemex.android.database.model.Ejercicio).\n"
                  + " Expected:\n" + _infoEjercicios + "\n"
                  + " Found:\n" + _existingEjercicios);
        }
        // code is the key here, marked true and 1. There is no _id column in this table.
        final HashMap<String, d_2.a_2> _columnsCentro = new HashMap<String, d_2.a_2>(8);
        _columnsCentro.put("code", new d_2.a_2("code", "INTEGER", true, 1, null, 1));
        _columnsCentro.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsCentro.put("imgURL", new d_2.a_2("imgURL", "TEXT", false, 0, null, 1));
        _columnsCentro.put("postalAddress", new d_2.a_2("postalAddress", "TEXT", false, 0, null, 1));
        _columnsCentro.put("province", new d_2.a_2("province", "TEXT", false, 0, null, 1));
        _columnsCentro.put("phone", new d_2.a_2("phone", "TEXT", false, 0, null, 1));
        _columnsCentro.put("country", new d_2.a_2("country", "TEXT", false, 0, null, 1));
        _columnsCentro.put("email", new d_2.a_2("email", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysCentro = new HashSet(0);
        final HashSet<d_2.e_2> _indicesCentro = new HashSet<d_2.e_2>(0);
        final d_2 _infoCentro = new d_2("centro", _columnsCentro, _foreignKeysCentro, _indicesCentro);
        final d_2 _existingCentro = d_2.a(_db, "centro");
        if (!_infoCentro.equals(_existingCentro)) {
          return new RoomOpenHelper.ValidationResult(false, "centro(com.lorlemex.android.database.model.Centro).\n"
                  + " Expected:\n" + _infoCentro + "\n"
                  + " Found:\n" + _existingCentro);
        }
        // Ten columns. msgId is the only non-null column and the only key column.
        final HashMap<String, d_2.a_2> _columnsChatmessage = new HashMap<String, d_2.a_2>(10);
        _columnsChatmessage.put("msgId", new d_2.a_2("msgId", "TEXT", true, 1, null, 1));
        _columnsChatmessage.put("message", new d_2.a_2("message", "TEXT", false, 0, null, 1));
        _columnsChatmessage.put("doctor", new d_2.a_2("doctor", "TEXT", false, 0, null, 1));
        _columnsChatmessage.put("patient", new d_2.a_2("patient", "TEXT", false, 0, null, 1));
        _columnsChatmessage.put("sender", new d_2.a_2("sender", "TEXT", false, 0, null, 1));
        _columnsChatmessage.put("date", new d_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsChatmessage.put("hour", new d_2.a_2("hour", "TEXT", false, 0, null, 1));
        _columnsChatmessage.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsChatmessage.put("teamID", new d_2.a_2("teamID", "TEXT", false, 0, null, 1));
        _columnsChatmessage.put("milis", new d_2.a_2("milis", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysChatmessage = new HashSet(0);
        final HashSet<d_2.e_2> _indicesChatmessage = new HashSet<d_2.e_2>(2);
        // Both chatmessage indices are plain, so their unique flags are false. The set's capacity
        // of 2 equals the number of indices.
        _indicesChatmessage.add(new d_2.e_2("index_chatmessage_date", false, Arrays.asList("date"), Arrays.asList("ASC")));
        _indicesChatmessage.add(new d_2.e_2("index_chatmessage_teamID", false, Arrays.asList("teamID"), Arrays.asList("ASC")));
        final d_2 _infoChatmessage = new d_2("chatmessage", _columnsChatmessage, _foreignKeysChatmessage, _indicesChatmessage);
        final d_2 _existingChatmessage = d_2.a(_db, "chatmessage");
        if (!_infoChatmessage.equals(_existingChatmessage)) {
          return new RoomOpenHelper.ValidationResult(false, "chatmessage(com.lorlemex.android.database.model.ChatMessage).\n"
                  + " Expected:\n" + _infoChatmessage + "\n"
                  + " Found:\n" + _existingChatmessage);
        }
        // The map key is the capitalized UUID, matching the column spelling in the CREATE
        // statement.
        final HashMap<String, d_2.a_2> _columnsChatroom = new HashMap<String, d_2.a_2>(7);
        _columnsChatroom.put("UUID", new d_2.a_2("UUID", "TEXT", true, 1, null, 1));
        _columnsChatroom.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsChatroom.put("doctor", new d_2.a_2("doctor", "TEXT", false, 0, null, 1));
        _columnsChatroom.put("patient", new d_2.a_2("patient", "TEXT", false, 0, null, 1));
        _columnsChatroom.put("session", new d_2.a_2("session", "TEXT", false, 0, null, 1));
        _columnsChatroom.put("token", new d_2.a_2("token", "TEXT", false, 0, null, 1));
        _columnsChatroom.put("teamID", new d_2.a_2("teamID", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysChatroom = new HashSet(0);
        final HashSet<d_2.e_2> _indicesChatroom = new HashSet<d_2.e_2>(0);
        final d_2 _infoChatroom = new d_2("chatroom", _columnsChatroom, _foreignKeysChatroom, _indicesChatroom);
        final d_2 _existingChatroom = d_2.a(_db, "chatroom");
        if (!_infoChatroom.equals(_existingChatroom)) {
          return new RoomOpenHelper.ValidationResult(false, "chatroom(com.lorlemex.android.database.model.ChatRoom).\n"
                  + " Expected:\n" + _infoChatroom + "\n"
                  + " Found:\n" + _existingChatroom);
        }
        // id is listed last but is the key (true, 1). centerID and name are nullable.
        final HashMap<String, d_2.a_2> _columnsEquipos = new HashMap<String, d_2.a_2>(3);
        _columnsEquipos.put("centerID", new d_2.a_2("centerID", "INTEGER", false, 0, null, 1));
        _columnsEquipos.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsEquipos.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        final HashSet _foreignKeysEquipos = new HashSet(0);
        final HashSet<d_2.e_2> _indicesEquipos = new HashSet<d_2.e_2>(0);
        final d_2 _infoEquipos = new d_2("equipos", _columnsEquipos, _foreignKeysEquipos, _indicesEquipos);
        final d_2 _existingEquipos = d_2.a(_db, "equipos");
        if (!_infoEquipos.equals(_existingEquipos)) {
          return new RoomOpenHelper.ValidationResult(false, "equipos(com.lorlemex.android.database.model.Equipos).\n"
                  + " Expected:\n" + _infoEquipos + "\n"
                  + " Found:\n" + _existingEquipos);
        }
        // Nine entries carry true: msgid, username, doctor, message, synced, source, doctorseen,
        // patientseen and time. Only doctorImageUrl and doctorName are false.
        final HashMap<String, d_2.a_2> _columnsChat = new HashMap<String, d_2.a_2>(11);
        _columnsChat.put("msgid", new d_2.a_2("msgid", "TEXT", true, 1, null, 1));
        _columnsChat.put("username", new d_2.a_2("username", "TEXT", true, 0, null, 1));
        _columnsChat.put("doctor", new d_2.a_2("doctor", "TEXT", true, 0, null, 1));
        _columnsChat.put("message", new d_2.a_2("message", "TEXT", true, 0, null, 1));
        _columnsChat.put("synced", new d_2.a_2("synced", "TEXT", true, 0, null, 1));
        _columnsChat.put("source", new d_2.a_2("source", "TEXT", true, 0, null, 1));
        _columnsChat.put("doctorseen", new d_2.a_2("doctorseen", "TEXT", true, 0, null, 1));
        _columnsChat.put("patientseen", new d_2.a_2("patientseen", "TEXT", true, 0, null, 1));
        _columnsChat.put("time", new d_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsChat.put("doctorImageUrl", new d_2.a_2("doctorImageUrl", "TEXT", false, 0, null, 1));
        _columnsChat.put("doctorName", new d_2.a_2("doctorName", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysChat = new HashSet(0);
        final HashSet<d_2.e_2> _indicesChat = new HashSet<d_2.e_2>(2);
        _indicesChat.add(new d_2.e_2("index_chat_time", false, Arrays.asList("time"), Arrays.asList("ASC")));
        // Unique flag true for index_chat_msgid and false for index_chat_time, matching CREATE
        // UNIQUE INDEX and CREATE INDEX respectively.
        _indicesChat.add(new d_2.e_2("index_chat_msgid", true, Arrays.asList("msgid"), Arrays.asList("ASC")));
        final d_2 _infoChat = new d_2("chat", _columnsChat, _foreignKeysChat, _indicesChat);
        final d_2 _existingChat = d_2.a(_db, "chat");
        if (!_infoChat.equals(_existingChat)) {
          return new RoomOpenHelper.ValidationResult(false, "chat(com.lorlemex.android.database.model.Chat).\n"
                  + " Expected:\n" + _infoChat + "\n"
                  + " Found:\n" + _existingChat);
        }
        // Nine columns. The key "desc" is written without backticks here, since it is a map key
        // and not SQL. Only doctor is nullable.
        final HashMap<String, d_2.a_2> _columnsDocuments = new HashMap<String, d_2.a_2>(9);
        _columnsDocuments.put("uuid", new d_2.a_2("uuid", "TEXT", true, 1, null, 1));
        _columnsDocuments.put("title", new d_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsDocuments.put("desc", new d_2.a_2("desc", "TEXT", true, 0, null, 1));
        _columnsDocuments.put("url", new d_2.a_2("url", "TEXT", true, 0, null, 1));
        _columnsDocuments.put("ext", new d_2.a_2("ext", "TEXT", true, 0, null, 1));
        _columnsDocuments.put("owner", new d_2.a_2("owner", "TEXT", true, 0, null, 1));
        _columnsDocuments.put("milis", new d_2.a_2("milis", "INTEGER", true, 0, null, 1));
        _columnsDocuments.put("size", new d_2.a_2("size", "INTEGER", true, 0, null, 1));
        _columnsDocuments.put("doctor", new d_2.a_2("doctor", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysDocuments = new HashSet(0);
        final HashSet<d_2.e_2> _indicesDocuments = new HashSet<d_2.e_2>(1);
        // The expected unique index on uuid duplicates the key column. It must still exist in the
        // file under this name for the comparison to pass.
        _indicesDocuments.add(new d_2.e_2("index_documents_uuid", true, Arrays.asList("uuid"), Arrays.asList("ASC")));
        final d_2 _infoDocuments = new d_2("documents", _columnsDocuments, _foreignKeysDocuments, _indicesDocuments);
        final d_2 _existingDocuments = d_2.a(_db, "documents");
        if (!_infoDocuments.equals(_existingDocuments)) {
          return new RoomOpenHelper.ValidationResult(false, "documents(com.lorlemex.android.database.model.Documents).\n"
                  + " Expected:\n" + _infoDocuments + "\n"
                  + " Found:\n" + _existingDocuments);
        }
        // 25 columns, matching the CREATE statement's count. start and end are INTEGER, and end is
        // nullable.
        final HashMap<String, d_2.a_2> _columnsAgendaEvent = new HashMap<String, d_2.a_2>(25);
        _columnsAgendaEvent.put("event_id", new d_2.a_2("event_id", "TEXT", true, 0, null, 1));
        _columnsAgendaEvent.put("username", new d_2.a_2("username", "TEXT", true, 0, null, 1));
        _columnsAgendaEvent.put("title", new d_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsAgendaEvent.put("description", new d_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsAgendaEvent.put("start", new d_2.a_2("start", "INTEGER", true, 0, null, 1));
        _columnsAgendaEvent.put("end", new d_2.a_2("end", "INTEGER", false, 0, null, 1));
        _columnsAgendaEvent.put("type", new d_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsAgendaEvent.put("color", new d_2.a_2("color", "TEXT", true, 0, null, 1));
        _columnsAgendaEvent.put("txt_color", new d_2.a_2("txt_color", "TEXT", true, 0, null, 1));
        _columnsAgendaEvent.put("payload", new d_2.a_2("payload", "TEXT", false, 0, null, 1));
        _columnsAgendaEvent.put("action", new d_2.a_2("action", "TEXT", false, 0, null, 1));
        _columnsAgendaEvent.put("footer", new d_2.a_2("footer", "TEXT", false, 0, null, 1));
        _columnsAgendaEvent.put("all_day", new d_2.a_2("all_day", "INTEGER", true, 0, null, 1));
        _columnsAgendaEvent.put("banner", new d_2.a_2("banner", "TEXT", false, 0, null, 1));
        _columnsAgendaEvent.put("ico", new d_2.a_2("ico", "TEXT", false, 0, null, 1));
        _columnsAgendaEvent.put("imported", new d_2.a_2("imported", "INTEGER", true, 0, null, 1));
        // _id is the key (true, 1) though listed after imported. event_id is true but 0, so it is
        // not part of the key, and its uniqueness rests on the index added below.
        _columnsAgendaEvent.put("_id", new d_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsAgendaEvent.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsAgendaEvent.put("id_doctor", new d_2.a_2("id_doctor", "TEXT", false, 0, null, 1));
        _columnsAgendaEvent.put("img", new d_2.a_2("img", "TEXT", false, 0, null, 1));
        _columnsAgendaEvent.put("equipo_id", new d_2.a_2("equipo_id", "TEXT", false, 0, null, 1));
        _columnsAgendaEvent.put("name_equipo", new d_2.a_2("name_equipo", "TEXT", false, 0, null, 1));
        _columnsAgendaEvent.put("centro_id", new d_2.a_2("centro_id", "TEXT", false, 0, null, 1));
        _columnsAgendaEvent.put("centro_name", new d_2.a_2("centro_name", "TEXT", false, 0, null, 1));
        _columnsAgendaEvent.put("centro_img", new d_2.a_2("centro_img", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysAgendaEvent = new HashSet(0);
        final HashSet<d_2.e_2> _indicesAgendaEvent = new HashSet<d_2.e_2>(1);
        _indicesAgendaEvent.add(new d_2.e_2("index_agendaEvent_event_id", true, Arrays.asList("event_id"), Arrays.asList("ASC")));
        final d_2 _infoAgendaEvent = new d_2("agendaEvent", _columnsAgendaEvent, _foreignKeysAgendaEvent, _indicesAgendaEvent);
        final d_2 _existingAgendaEvent = d_2.a(_db, "agendaEvent");
        if (!_infoAgendaEvent.equals(_existingAgendaEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "agendaEvent(com.lorlemex.android.database.model.AgendaEvent).\n"
                  + " Expected:\n" + _infoAgendaEvent + "\n"
                  + " Found:\n" + _existingAgendaEvent);
        }
        // Six columns, all marked true. id alone is the key.
        final HashMap<String, d_2.a_2> _columnsProgram = new HashMap<String, d_2.a_2>(6);
        _columnsProgram.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsProgram.put("created", new d_2.a_2("created", "TEXT", true, 0, null, 1));
        _columnsProgram.put("program_id", new d_2.a_2("program_id", "TEXT", true, 0, null, 1));
        _columnsProgram.put("status", new d_2.a_2("status", "TEXT", true, 0, null, 1));
        _columnsProgram.put("target", new d_2.a_2("target", "TEXT", true, 0, null, 1));
        _columnsProgram.put("title", new d_2.a_2("title", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysProgram = new HashSet(0);
        final HashSet<d_2.e_2> _indicesProgram = new HashSet<d_2.e_2>(0);
        final d_2 _infoProgram = new d_2("program", _columnsProgram, _foreignKeysProgram, _indicesProgram);
        final d_2 _existingProgram = d_2.a(_db, "program");
        if (!_infoProgram.equals(_existingProgram)) {
          return new RoomOpenHelper.ValidationResult(false, "program(com.lorlemex.android.database.model.Program).\n"
                  + " Expected:\n" + _infoProgram + "\n"
                  + " Found:\n" + _existingProgram);
        }
        // 16 columns. answer, updated and eventIdCalendar are the three marked false.
        final HashMap<String, d_2.a_2> _columnsTask = new HashMap<String, d_2.a_2>(16);
        _columnsTask.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsTask.put("action", new d_2.a_2("action", "TEXT", true, 0, null, 1));
        _columnsTask.put("answer", new d_2.a_2("answer", "TEXT", false, 0, null, 1));
        _columnsTask.put("answered", new d_2.a_2("answered", "INTEGER", true, 0, null, 1));
        _columnsTask.put("created", new d_2.a_2("created", "TEXT", true, 0, null, 1));
        _columnsTask.put("description", new d_2.a_2("description", "TEXT", true, 0, null, 1));
        _columnsTask.put("expired", new d_2.a_2("expired", "INTEGER", true, 0, null, 1));
        _columnsTask.put("program_id", new d_2.a_2("program_id", "TEXT", true, 0, null, 1));
        _columnsTask.put("status", new d_2.a_2("status", "TEXT", true, 0, null, 1));
        _columnsTask.put("task_id", new d_2.a_2("task_id", "TEXT", true, 0, null, 1));
        _columnsTask.put("title", new d_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsTask.put("type", new d_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsTask.put("expiration", new d_2.a_2("expiration", "TEXT", true, 0, null, 1));
        _columnsTask.put("updated", new d_2.a_2("updated", "TEXT", false, 0, null, 1));
        // The fifth argument "'3'" is the DEFAULT clause text, quotes included, matching DEFAULT
        // '3' in the CREATE statement. It is the only column in the whole schema with a non-null
        // default.
        _columnsTask.put("statusColor", new d_2.a_2("statusColor", "TEXT", true, 0, "'3'", 1));
        _columnsTask.put("eventIdCalendar", new d_2.a_2("eventIdCalendar", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysTask = new HashSet(0);
        final HashSet<d_2.e_2> _indicesTask = new HashSet<d_2.e_2>(0);
        final d_2 _infoTask = new d_2("task", _columnsTask, _foreignKeysTask, _indicesTask);
        final d_2 _existingTask = d_2.a(_db, "task");
        if (!_infoTask.equals(_existingTask)) {
          return new RoomOpenHelper.ValidationResult(false, "task(com.lorlemex.android.database.model.Task).\n"
                  + " Expected:\n" + _infoTask + "\n"
                  + " Found:\n" + _existingTask);
        }
        // Six columns, all non-null, with _id as the key and quiz_id covered by the unique index
        // below.
        final HashMap<String, d_2.a_2> _columnsQuiz = new HashMap<String, d_2.a_2>(6);
        _columnsQuiz.put("created", new d_2.a_2("created", "INTEGER", true, 0, null, 1));
        _columnsQuiz.put("done", new d_2.a_2("done", "INTEGER", true, 0, null, 1));
        _columnsQuiz.put("quiz_id", new d_2.a_2("quiz_id", "TEXT", true, 0, null, 1));
        _columnsQuiz.put("name", new d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsQuiz.put("welcome", new d_2.a_2("welcome", "TEXT", true, 0, null, 1));
        _columnsQuiz.put("_id", new d_2.a_2("_id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysQuiz = new HashSet(0);
        final HashSet<d_2.e_2> _indicesQuiz = new HashSet<d_2.e_2>(1);
        _indicesQuiz.add(new d_2.e_2("index_quiz_quiz_id", true, Arrays.asList("quiz_id"), Arrays.asList("ASC")));
        final d_2 _infoQuiz = new d_2("quiz", _columnsQuiz, _foreignKeysQuiz, _indicesQuiz);
        final d_2 _existingQuiz = d_2.a(_db, "quiz");
        if (!_infoQuiz.equals(_existingQuiz)) {
          return new RoomOpenHelper.ValidationResult(false, "quiz(com.lorlemex.android.database.model.Quiz).\n"
                  + " Expected:\n" + _infoQuiz + "\n"
                  + " Found:\n" + _existingQuiz);
        }
        // 11 columns. answer is the only nullable one, and quiz_id has no index here, matching the
        // CREATE statement.
        final HashMap<String, d_2.a_2> _columnsQuestion = new HashMap<String, d_2.a_2>(11);
        _columnsQuestion.put("active", new d_2.a_2("active", "INTEGER", true, 0, null, 1));
        _columnsQuestion.put("components", new d_2.a_2("components", "TEXT", true, 0, null, 1));
        _columnsQuestion.put("created", new d_2.a_2("created", "INTEGER", true, 0, null, 1));
        _columnsQuestion.put("question", new d_2.a_2("question", "TEXT", true, 0, null, 1));
        _columnsQuestion.put("question_id", new d_2.a_2("question_id", "TEXT", true, 0, null, 1));
        _columnsQuestion.put("quiz_id", new d_2.a_2("quiz_id", "TEXT", true, 0, null, 1));
        _columnsQuestion.put("required", new d_2.a_2("required", "INTEGER", true, 0, null, 1));
        _columnsQuestion.put("sort", new d_2.a_2("sort", "INTEGER", true, 0, null, 1));
        _columnsQuestion.put("type", new d_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsQuestion.put("answer", new d_2.a_2("answer", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("_id", new d_2.a_2("_id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysQuestion = new HashSet(0);
        final HashSet<d_2.e_2> _indicesQuestion = new HashSet<d_2.e_2>(1);
        // The unique index on question_id is the last index checked in this method.
        _indicesQuestion.add(new d_2.e_2("index_question_question_id", true, Arrays.asList("question_id"), Arrays.asList("ASC")));
        final d_2 _infoQuestion = new d_2("question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
        final d_2 _existingQuestion = d_2.a(_db, "question");
        if (!_infoQuestion.equals(_existingQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "question(com.lorlemex.android.database.model.Question).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
        }
        // Reached only when all 24 tables matched. The result is true with a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5ce626b49263cc7d571c1062ce6d53c1", "48fc9631ac0d2fcd49d1e539b94f6d9f");
    // Chains configuration.a, configuration.b and the RoomOpenHelper built above into an h_2.b_2
    // value. The RoomOpenHelper instance, not the anonymous delegate, is what goes into c here.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a).d(configuration.b).c(delegate).b();
    // configuration.c.a turns that value into the h_2 returned to the caller.
    final h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  // Returns a fresh list on each call, with Migration1, Migration2 and Migration3 in that order.
  // The autoMigrationSpecsMap argument is never read, which fits getRequiredAutoMigrationSpecs
  // reporting no spec classes.
  @Override
  public List getAutoMigrations(Map autoMigrationSpecsMap) {
    List _autoMigrations = new ArrayList();
    _autoMigrations.add(new Migration1());
    _autoMigrations.add(new Migration2());
    _autoMigrations.add(new Migration3());
    return _autoMigrations;
  }

  // Returns a new, empty set on every call.
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final Set _autoMigrationSpecs = new HashSet();
    return _autoMigrationSpecs;
  }

  // Maps each DAO interface to the converter classes its implementation reports through its static
  // getRequiredConverters. The map has 23 entries, one per DAO field above, and is rebuilt on
  // every call. A new DAO needs an entry here as well as a field.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ControlDao.class, ControlDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ConfigDao.class, ConfigDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TramoDao.class, TramoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AlimentoDao.class, AlimentoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CircleDao.class, CircleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CgmDao.class, CgmDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MedicacionDao.class, MedicacionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, TagDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AlarmaDao.class, AlarmaDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EjercicioDao.class, EjercicioDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CentroDao.class, CentroDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EquiposDao.class, EquiposDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatRoomDao.class, ChatRoomDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatDao.class, ChatDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DocumentsDao.class, DocumentsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AgendaEventDao.class, AgendaEventDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProgramDao.class, ProgramDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskDao.class, TaskDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(QuizDao.class, QuizDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(QuestionDao.class, QuestionDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Uses double-checked locking. The first read of the volatile field skips the lock once the DAO
  // exists. Otherwise the second check inside synchronized(this) stops two threads that both saw
  // null from building two ConfigDaoImpl objects. The DAO receives this database instance and is
  // reused for the life of this object.
  @Override
  public ConfigDao getConfigDao() {
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDaoImpl(this);
        }
        return _configDao;
      }
    }
  }

  // The lock is the database instance itself, shared by every DAO getter here. First-time creation
  // of different DAOs is therefore serialized, while calls after creation never take the lock.
  @Override
  public ControlDao getControlDao() {
    if (_controlDao != null) {
      return _controlDao;
    } else {
      synchronized(this) {
        if(_controlDao == null) {
          _controlDao = new ControlDaoImpl(this);
        }
        return _controlDao;
      }
    }
  }

  // The field is returned inside the synchronized block rather than after it, so the value is read
  // while the lock that guarded its assignment is still held.
  @Override
  public DocumentsDao getDocumentsDao() {
    if (_documentsDao != null) {
      return _documentsDao;
    } else {
      synchronized(this) {
        if(_documentsDao == null) {
          _documentsDao = new DocumentsDaoImpl(this);
        }
        return _documentsDao;
      }
    }
  }

  // Once set, _ejercicioDao is never cleared in this class, so every later call returns the same
  // EjercicioDaoImpl.
  @Override
  public EjercicioDao getEjercicioDao() {
    if (_ejercicioDao != null) {
      return _ejercicioDao;
    } else {
      synchronized(this) {
        if(_ejercicioDao == null) {
          _ejercicioDao = new EjercicioDaoImpl(this);
        }
        return _ejercicioDao;
      }
    }
  }

  // If the EquiposDaoImpl constructor throws, the field stays null, and the next call tries again
  // from scratch, still under the lock.
  @Override
  public EquiposDao getEquiposDao() {
    if (_equiposDao != null) {
      return _equiposDao;
    } else {
      synchronized(this) {
        if(_equiposDao == null) {
          _equiposDao = new EquiposDaoImpl(this);
        }
        return _equiposDao;
      }
    }
  }

  // The DAO is handed this database object, the same one whose open helper and invalidation
  // tracker are built by the methods above.
  @Override
  public MedicacionDao getMedicacionDao() {
    if (_medicacionDao != null) {
      return _medicacionDao;
    } else {
      synchronized(this) {
        if(_medicacionDao == null) {
          _medicacionDao = new MedicacionDaoImpl(this);
        }
        return _medicacionDao;
      }
    }
  }

  // Only one MessageDaoImpl exists per database object, even under concurrent first calls, because
  // the null check is repeated after the lock is taken.
  @Override
  public MessageDao getMessageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDaoImpl(this);
        }
        return _messageDao;
      }
    }
  }

  // Reads _questionDao twice outside the lock, once to test and once to return. This holds because
  // the field never goes back to null once set.
  @Override
  public QuestionDao getQuestionDao() {
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDaoImpl(this);
        }
        return _questionDao;
      }
    }
  }

  // A caller racing with the first call either waits on the lock or, after assignment, takes the
  // fast path. Either way it gets the same QuizDaoImpl.
  @Override
  public QuizDao getQuizDao() {
    if (_quizDao != null) {
      return _quizDao;
    } else {
      synchronized(this) {
        if(_quizDao == null) {
          _quizDao = new QuizDaoImpl(this);
        }
        return _quizDao;
      }
    }
  }

  // Creation is lazy: no TagDaoImpl is built until this getter is first called.
  @Override
  public TagDao getTagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDaoImpl(this);
        }
        return _tagDao;
      }
    }
  }

  // Follows the same locking as the other getters. Only the first caller pays for constructing
  // TaskDaoImpl.
  @Override
  public TaskDao getTaskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDaoImpl(this);
        }
        return _taskDao;
      }
    }
  }

  // The second null test inside the lock is what prevents a duplicate TramoDaoImpl when two
  // threads pass the first test together.
  @Override
  public TramoDao getTramoDao() {
    if (_tramoDao != null) {
      return _tramoDao;
    } else {
      synchronized(this) {
        if(_tramoDao == null) {
          _tramoDao = new TramoDaoImpl(this);
        }
        return _tramoDao;
      }
    }
  }

  // Returns the cached UserDaoImpl. Without volatile on _userDao, the unlocked read could observe
  // the reference before the object's construction was visible.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  // Lists the 24 table names, the same set and order as the CREATE and DROP statements. There are
  // no shadow tables or views, so both maps are empty. A table missing from this list could not be
  // watched for changes through the tracker, so a new table needs an entry here.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "controles","alimentos","cgm","config","tramos","user","agenda","circles","message","medicacion","tags","alarmas","ejercicios","centro","chatmessage","chatroom","equipos","chat","documents","agendaEvent","program","task","quiz","question");
  }

  // Builds AgendaEventDaoImpl on first use and returns the cached instance afterwards. The lock is
  // shared with every other getter.
  @Override
  public AgendaEventDao getAgendaEventDao() {
    if (_agendaEventDao != null) {
      return _agendaEventDao;
    } else {
      synchronized(this) {
        if(_agendaEventDao == null) {
          _agendaEventDao = new AgendaEventDaoImpl(this);
        }
        return _agendaEventDao;
      }
    }
  }

  // Same pattern for alarms. A null seen inside the lock means this thread is the one that
  // constructs the DAO.
  @Override
  public AlarmaDao getAlarmaDao() {
    if (_alarmaDao != null) {
      return _alarmaDao;
    } else {
      synchronized(this) {
        if(_alarmaDao == null) {
          _alarmaDao = new AlarmaDaoImpl(this);
        }
        return _alarmaDao;
      }
    }
  }

  // The unlocked check lets every call after the first return AlimentoDaoImpl without
  // synchronization.
  @Override
  public AlimentoDao getAlimentoDao() {
    if (_alimentoDao != null) {
      return _alimentoDao;
    } else {
      synchronized(this) {
        if(_alimentoDao == null) {
          _alimentoDao = new AlimentoDaoImpl(this);
        }
        return _alimentoDao;
      }
    }
  }

  // CentroDaoImpl is built once per database object and then shared by all callers.
  @Override
  public CentroDao getCentroDao() {
    if (_centroDao != null) {
      return _centroDao;
    } else {
      synchronized(this) {
        if(_centroDao == null) {
          _centroDao = new CentroDaoImpl(this);
        }
        return _centroDao;
      }
    }
  }

  // Returns the single CgmDaoImpl for this database, creating it under the instance lock on first
  // call.
  @Override
  public CgmDao getCgmDao() {
    if (_cgmDao != null) {
      return _cgmDao;
    } else {
      synchronized(this) {
        if(_cgmDao == null) {
          _cgmDao = new CgmDaoImpl(this);
        }
        return _cgmDao;
      }
    }
  }

  // The first call constructs ChatDaoImpl with this database. Later calls return the cached
  // reference without locking.
  @Override
  public ChatDao getChatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDaoImpl(this);
        }
        return _chatDao;
      }
    }
  }

  // ChatMessageDaoImpl follows the same once-only creation; nothing here ever discards it.
  @Override
  public ChatMessageDao getChatMessageDao() {
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDaoImpl(this);
        }
        return _chatMessageDao;
      }
    }
  }

  // Concurrent first calls serialize on this database object, and only the first one to enter the
  // block constructs ChatRoomDaoImpl.
  @Override
  public ChatRoomDao getChatRoomDao() {
    if (_chatRoomDao != null) {
      return _chatRoomDao;
    } else {
      synchronized(this) {
        if(_chatRoomDao == null) {
          _chatRoomDao = new ChatRoomDaoImpl(this);
        }
        return _chatRoomDao;
      }
    }
  }

  // Last getter in the class, using the same double-checked pattern. CircleDaoImpl is created once
  // and returned from the volatile field afterwards.
  @Override
  public CircleDao getCircleDao() {
    if (_circleDao != null) {
      return _circleDao;
    } else {
      synchronized(this) {
        if(_circleDao == null) {
          _circleDao = new CircleDaoImpl(this);
        }
        return _circleDao;
      }
    }
  }
}
