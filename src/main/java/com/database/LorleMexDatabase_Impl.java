/*
 * Provides the concrete database for eight tables (controles, alimentos, cgm, config, tramos,
 * user, agenda, circles) and hands out one lazily built DAO per data area. createOpenHelper puts
 * an anonymous schema delegate, which creates, drops and checks those tables, into a
 * VersionedOpenHelper, and passes that object as the callback of an SqlOpenHelper made by the
 * configuration's helper factory. When the database opens, onOpen stores the handle, starts the
 * change tracker that createChangeTracker builds over the same eight table names, and only then
 * notifies listeners. The seven DAO getters share one lock on this instance and cache their DAO in
 * volatile fields.
 */
package com.database;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import unnamed.SqlDatabase;
import unnamed.SqlOpenHelper;
import unnamed.DatabaseSettings;
import unnamed.TableChangeTracker;
import unnamed.VersionedOpenHelper;
import unnamed.TableSchema;
import unnamed.ControlDao;
import unnamed.ControlDaoImpl;
import unnamed.FoodDao;
import unnamed.FoodDaoImpl;
import unnamed.CgmDao;
import unnamed.CgmDaoImpl;
import unnamed.ConfigDao;
import unnamed.ConfigDaoImpl;
import unnamed.SegmentDao;
import unnamed.SegmentDaoImpl;
import unnamed.AgendaDao;
import unnamed.AgendaDaoImpl;
import unnamed.UserDao;
import unnamed.UserDaoImpl;

/**
 * Extends LorleMexDatabase with the open helper, the change tracker and seven DAO accessors. Each
 * DAO is built with this instance as its only constructor argument, so every DAO handed out works
 * through the same database object. Adding a table means touching four places in step:
 * createAllTables, dropAllTables, validateMigration and the name list in createChangeTracker.
 */
public class LorleMexDatabase_Impl extends LorleMexDatabase {
  /**
   * Cache for controlDao(). It stays null until the first call, then holds the single
   * ControlDaoImpl for the life of this object. It is volatile so that a thread taking the
   * unlocked fast path in the getter sees a fully published reference once another thread has
   * assigned it inside the lock.
   */
  private volatile ControlDao controlDao;

  /**
   * Cache behind foodDao(), despite its different name; it holds the single FoodDaoImpl once the
   * first call has built it and is read without the lock on later calls, hence volatile.
   */
  private volatile FoodDao alimentoDao;

  /**
   * Cache behind cgmDao(); null until first use, then the one CgmDaoImpl this database hands out.
   */
  private volatile CgmDao cgmDao;

  /**
   * Cache behind configDao(); null until first use, then the one ConfigDaoImpl shared by every
   * caller.
   */
  private volatile ConfigDao configDao;

  /**
   * Cache behind segmentDao(), despite its different name; it holds the single SegmentDaoImpl once
   * built.
   */
  private volatile SegmentDao tramoDao;

  /**
   * Cache behind agendaDao(); null until first use, then the one AgendaDaoImpl returned on every
   * later call.
   */
  private volatile AgendaDao agendaDao;

  /**
   * Cache behind userDao(); null until first use, then the one UserDaoImpl returned on every later
   * call.
   */
  private volatile UserDao userDao;

  /**
   * Builds the open helper in two layers: the VersionedOpenHelper carries the schema callbacks and
   * the literal string, and it is then handed as the callback to the SqlOpenHelper that the
   * configuration's factory creates. The caller gets the factory's helper, not the
   * VersionedOpenHelper, so schema work reaches this code only through that callback.
   */
  @Override
  protected SqlOpenHelper createOpenHelper(DatabaseSettings configuration) {
    // The delegate below holds all schema knowledge; the same literal string passed as the last
    // constructor argument is also written into room_master_table by createAllTables, so changing
    // one copy without the other leaves the two out of step.
    final VersionedOpenHelper _openHelper = new VersionedOpenHelper(configuration, new VersionedOpenHelper.SchemaDelegate(48) {
      // Creates the eight data tables, the unique index on alimentos.title and the one-row
      // room_master_table, in that order. Every CREATE TABLE uses IF NOT EXISTS, so a table that
      // already exists is left as it is, with its rows and its old column layout.
      @Override
      public void createAllTables(SqlDatabase _db) {
        // Only _id is declared NOT NULL here; every other column of controles accepts null, which
        // the matching ColumnSpec entries in validateMigration mirror with false in their third
        // argument.
        _db.execute("CREATE TABLE IF NOT EXISTS `controles` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guid` TEXT, `user` TEXT, `fecha` INTEGER, `hora` INTEGER, `cuando` INTEGER, `ingesta` INTEGER, `glucosa` REAL, `acetona` REAL, `rapida` REAL, `rapida_sugerida` REAL, `lenta` REAL, `mixta` REAL, `pastillas` INTEGER, `hidratos` REAL, `ejercicio` INTEGER, `semana` INTEGER, `mes` INTEGER, `year` INTEGER, `comentarios` TEXT, `auto` TEXT, `status` TEXT, `pplato` TEXT, `pplato_peso` REAL, `pplato_ch` REAL, `splato` TEXT, `splato_peso` REAL, `splato_ch` REAL, `acompanamiento` TEXT, `acompanamiento_peso` REAL, `acompanamiento_ch` REAL, `bebida` TEXT, `bebida_cantidad` REAL, `bebida_ch` REAL, `postre` TEXT, `postre_peso` REAL, `postre_ch` REAL, `created` INTEGER, `updated` INTEGER, `sync_pending` TEXT, `peso` REAL, `tension_alta` REAL, `tension_baja` REAL, `insulina_rapida_time` REAL, `insulina_rapida_tipo` INTEGER, `insulina_lenta_time` REAL, `insulina_lenta_tipo` INTEGER, `insulina_mixta_time` REAL, `insulina_mixta_tipo` INTEGER, `pastillas_tipo` INTEGER, `hba1c` REAL, `reminder` INTEGER, `tendencia` INTEGER, `cfecha` TEXT, `chora` TEXT, `glucometro` TEXT)");
        // Unlike controles, most numeric columns of alimentos are NOT NULL, and so are title,
        // created and updated; an insert that leaves any of them null is rejected by SQLite.
        _db.execute("CREATE TABLE IF NOT EXISTS `alimentos` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guid` TEXT, `ean` TEXT, `user` TEXT, `title` TEXT NOT NULL, `producer` TEXT, `peso` REAL NOT NULL, `unidades` INTEGER NOT NULL, `hidratos` REAL NOT NULL, `calorias` REAL NOT NULL, `grasas` REAL NOT NULL, `proteinas` REAL NOT NULL, `gramos1unidad` REAL NOT NULL, `categoria` TEXT, `pais` TEXT, `categoria_id` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `sync_pending` TEXT)");
        // The unique index makes title a natural key: a second insert with an existing title
        // violates the constraint. Dropping the table in dropAllTables also removes this index,
        // since SQLite drops a table's indexes with it.
        _db.execute("CREATE UNIQUE INDEX `index_alimentos_title` ON `alimentos` (`title`)");
        // glucose is the only NOT NULL column besides _id; the date and hour are kept as TEXT, not
        // as INTEGER as in controles.
        _db.execute("CREATE TABLE IF NOT EXISTS `cgm` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guid` TEXT, `cgm` TEXT, `hour` TEXT, `date` TEXT, `glucose` REAL NOT NULL)");
        // config uses a TEXT primary key declared through a separate PRIMARY KEY clause instead of
        // an autoincrement integer, and its 165 columns are all nullable apart from _id;
        // validateMigration lists the same 165 entries.
        _db.execute("CREATE TABLE IF NOT EXISTS `config` (`_id` TEXT NOT NULL, `username` TEXT, `peso` REAL, `altura` REAL, `debut` INTEGER, `dob` INTEGER, `sexo` INTEGER, `glucosa` INTEGER, `ch` INTEGER, `fecha` INTEGER, `hora` INTEGER, `kgs` INTEGER, `cms` INTEGER, `bomba` INTEGER, `gl_muybaja` REAL, `gl_baja` REAL, `gl_alta` REAL, `gl_muyalta` REAL, `gl_post` REAL, `gl_post_baja` REAL, `desayuno_ch` REAL, `almuerzo_ch` REAL, `comida_ch` REAL, `merienda_ch` REAL, `cena_ch` REAL, `recena_ch` REAL, `desayuno_obligatorio` INTEGER, `almuerzo_obligatorio` INTEGER, `comida_obligatorio` INTEGER, `merienda_obligatorio` INTEGER, `cena_obligatorio` INTEGER, `recena_obligatorio` INTEGER, `desayuno_hora` TEXT, `almuerzo_hora` TEXT, `comida_hora` TEXT, `merienda_hora` TEXT, `cena_hora` TEXT, `recena_hora` TEXT, `desayuno_rapida` REAL, `almuerzo_rapida` REAL, `comida_rapida` REAL, `merienda_rapida` REAL, `cena_rapida` REAL, `recena_rapida` REAL, `desayuno_lenta` REAL, `almuerzo_lenta` REAL, `comida_lenta` REAL, `merienda_lenta` REAL, `cena_lenta` REAL, `recena_lenta` REAL, `desayuno_mixta` REAL, `almuerzo_mixta` REAL, `comida_mixta` REAL, `merienda_mixta` REAL, `cena_mixta` REAL, `recena_mixta` REAL, `desayuno_rapida_time` REAL, `almuerzo_rapida_time` REAL, `comida_rapida_time` REAL, `merienda_rapida_time` REAL, `cena_rapida_time` REAL, `recena_rapida_time` REAL, `desayuno_lenta_time` REAL, `almuerzo_lenta_time` REAL, `comida_lenta_time` REAL, `merienda_lenta_time` REAL, `cena_lenta_time` REAL, `recena_lenta_time` REAL, `desayuno_mixta_time` REAL, `almuerzo_mixta_time` REAL, `comida_mixta_time` REAL, `merienda_mixta_time` REAL, `cena_mixta_time` REAL, `recena_mixta_time` REAL, `desayuno_rapida_tipo` INTEGER, `almuerzo_rapida_tipo` INTEGER, `comida_rapida_tipo` INTEGER, `merienda_rapida_tipo` INTEGER, `cena_rapida_tipo` INTEGER, `recena_rapida_tipo` INTEGER, `desayuno_lenta_tipo` INTEGER, `almuerzo_lenta_tipo` INTEGER, `comida_lenta_tipo` INTEGER, `merienda_lenta_tipo` INTEGER, `cena_lenta_tipo` INTEGER, `recena_lenta_tipo` INTEGER, `desayuno_mixta_tipo` INTEGER, `almuerzo_mixta_tipo` INTEGER, `comida_mixta_tipo` INTEGER, `merienda_mixta_tipo` INTEGER, `cena_mixta_tipo` INTEGER, `recena_mixta_tipo` INTEGER, `almuerzo_pastillas` REAL, `comida_pastillas` REAL, `merienda_pastillas` REAL, `desayuno_pastillas` REAL, `cena_pastillas` REAL, `recena_pastillas` REAL, `desayuno_pastillas_tipo` INTEGER, `almuerzo_pastillas_tipo` INTEGER, `comida_pastillas_tipo` INTEGER, `merienda_pastillas_tipo` INTEGER, `cena_pastillas_tipo` INTEGER, `recena_pastillas_tipo` INTEGER, `lenta_00` REAL, `lenta_01` REAL, `lenta_02` REAL, `lenta_03` REAL, `lenta_04` REAL, `lenta_05` REAL, `lenta_06` REAL, `lenta_07` REAL, `lenta_08` REAL, `lenta_09` REAL, `lenta_10` REAL, `lenta_11` REAL, `lenta_12` REAL, `lenta_13` REAL, `lenta_14` REAL, `lenta_15` REAL, `lenta_16` REAL, `lenta_17` REAL, `lenta_18` REAL, `lenta_19` REAL, `lenta_20` REAL, `lenta_21` REAL, `lenta_22` REAL, `lenta_23` REAL, `objetivo` REAL, `pais` TEXT, `created` INTEGER, `updated` INTEGER, `sync_pending` TEXT, `use_rapida` INTEGER, `use_lenta` INTEGER, `use_mixta` INTEGER, `use_pastilla` INTEGER, `calcular` INTEGER, `type` INTEGER, `bloodglucose` INTEGER, `use_acetone` INTEGER, `use_weight` INTEGER, `use_pressure` INTEGER, `alarma` INTEGER, `ejercicio_antes_leve` REAL, `ejercicio_antes_moderado` REAL, `ejercicio_antes_normal` REAL, `ejercicio_antes_intenso` REAL, `ejercicio_antes_muyintenso` REAL, `ejercicio_antes_usuario` REAL, `ejercicio_despues_leve` REAL, `ejercicio_despues_moderado` REAL, `ejercicio_despues_normal` REAL, `ejercicio_despues_intenso` REAL, `ejercicio_despues_muyintenso` REAL, `ejercicio_despues_usuario` REAL, `correcion_gl_alta` REAL, `bolus_corrector_hipo` REAL, `insulin_decimal` INTEGER, `bolus_corrector_hipo_glucose` REAL, `ejercicio_pasos` INTEGER, `ejercicio_tiempo` REAL, `comunidad` INTEGER, `restarinsulina` INTEGER, `ratioserving` INTEGER, PRIMARY KEY(`_id`))");
        // tramos has an autoincrement integer key and only nullable columns; its start and end
        // bounds are kept as TEXT.
        _db.execute("CREATE TABLE IF NOT EXISTS `tramos` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tramo` TEXT, `inicio` TEXT, `final` TEXT, `fsi` REAL, `ratio_rapida` REAL, `ratio_mixta` REAL, `unidades_lenta` REAL, `target` REAL, `rapida` INTEGER, `mixta` INTEGER, `lenta` INTEGER, `duracion_rapida` REAL, `duracion_lenta` REAL, `duracion_mixta` REAL)");
        // user also uses a TEXT primary key; the integer columns after uuid are plain INTEGER
        // values with no default declared.
        _db.execute("CREATE TABLE IF NOT EXISTS `user` (`_id` TEXT NOT NULL, `username` TEXT, `email` TEXT, `apikey` TEXT, `firstname` TEXT, `lastname` TEXT, `code` TEXT, `domain` TEXT, `partner` TEXT, `uuid` TEXT, `gps` INTEGER, `pebble` INTEGER, `dropbox` INTEGER, `trends` INTEGER, `wear` INTEGER, `voice` INTEGER, `ejercicio` INTEGER, `show_notification` INTEGER, PRIMARY KEY(`_id`))");
        // agenda keeps every column as TEXT, including updated, which is INTEGER in controles and
        // alimentos.
        _db.execute("CREATE TABLE IF NOT EXISTS `agenda` (`_id` TEXT NOT NULL, `guid` TEXT, `doctor` TEXT, `title` TEXT, `start` TEXT, `end` TEXT, `updated` TEXT, PRIMARY KEY(`_id`))");
        // circles has just three columns; the autoincrement _id plus two nullable TEXT columns.
        _db.execute("CREATE TABLE IF NOT EXISTS `circles` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `doctor` TEXT, `name` TEXT)");
        // room_master_table is the only table created here that dropAllTables leaves alone and
        // that createChangeTracker does not watch.
        _db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 is the primary key of the only row written, so running this again with
        // INSERT OR REPLACE overwrites that row instead of adding one; after any number of runs
        // the table still holds one row with this string.
        _db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f4843beb34e3aac7e5e1a9f32f4e3f44\")");
      }

      // Drops the eight data tables listed in createAllTables; IF EXISTS makes a partly created
      // database drop cleanly. room_master_table survives, so its row and string stay in place
      // across a drop.
      @Override
      public void dropAllTables(SqlDatabase _db) {
        _db.execute("DROP TABLE IF EXISTS `controles`");
        _db.execute("DROP TABLE IF EXISTS `alimentos`");
        _db.execute("DROP TABLE IF EXISTS `cgm`");
        _db.execute("DROP TABLE IF EXISTS `config`");
        _db.execute("DROP TABLE IF EXISTS `tramos`");
        _db.execute("DROP TABLE IF EXISTS `user`");
        _db.execute("DROP TABLE IF EXISTS `agenda`");
        _db.execute("DROP TABLE IF EXISTS `circles`");
      }

      // Forwards the creation event to each registered listener with the same handle. A null
      // listener list skips the loop.
      @Override
      protected void onCreate(SqlDatabase _db) {
        // listeners may be null, so the null check guards the loop; with a non-null empty list the
        // loop simply runs zero times.
        if (listeners != null) {
          // The size is read once before the loop, so listeners added to the list while it runs
          // are not called in this pass.
          for (int _i = 0, _size = listeners.size(); _i < _size; _i++) {
            listeners.get(_i).onCreate(_db);
          }
        }
      }

      // Runs when the database is opened: stores the handle, starts change tracking on it, then
      // notifies listeners. The order means that by the time any listener's onOpen runs, database
      // already points at _db and the tracker is already set up on it.
      @Override
      public void onOpen(SqlDatabase _db) {
        // Stores the live handle in database before anything else, so the tracker setup and the
        // listeners that follow see the open handle.
        database = _db;
        // The qualified LorleMexDatabase_Impl.this reaches the outer database object from inside
        // the anonymous delegate; the tracker it sets up is the one createChangeTracker builds
        // over the eight table names.
        LorleMexDatabase_Impl.this.initChangeTracker(_db);
        if (listeners != null) {
          for (int _i = 0, _size = listeners.size(); _i < _size; _i++) {
            listeners.get(_i).onOpen(_db);
          }
        }
      }

      // Checks, table by table in the fixed order controles, alimentos, cgm, config, tramos, user,
      // agenda, circles, that the live schema equals the one described here, and throws
      // IllegalStateException at the first mismatch, so later tables go unchecked. Each block
      // follows the same pattern: build a column map, empty foreign key set, index set, wrap them
      // in a TableSchema, read the live one from _db and compare with equals.
      @Override
      protected void validateMigration(SqlDatabase _db) {
        // The capacity argument matches the number of columns put below (56 here, 19 for
        // alimentos, 6 for cgm, 165 for config, 15 for tramos, 18 for user, 7 for agenda, 3 for
        // circles); it is only a sizing hint, so the map works the same whatever the number.
        final HashMap<String, TableSchema.ColumnSpec> _columnsControles = new HashMap<String, TableSchema.ColumnSpec>(56);
        // ColumnSpec takes name, SQL type, a flag that is true exactly for columns declared NOT
        // NULL in createAllTables, and the primary key position, which is 1 for _id and 0 for
        // every other column in all eight tables.
        _columnsControles.put("_id", new TableSchema.ColumnSpec("_id", "INTEGER", true, 1));
        _columnsControles.put("guid", new TableSchema.ColumnSpec("guid", "TEXT", false, 0));
        _columnsControles.put("user", new TableSchema.ColumnSpec("user", "TEXT", false, 0));
        _columnsControles.put("fecha", new TableSchema.ColumnSpec("fecha", "INTEGER", false, 0));
        _columnsControles.put("hora", new TableSchema.ColumnSpec("hora", "INTEGER", false, 0));
        _columnsControles.put("cuando", new TableSchema.ColumnSpec("cuando", "INTEGER", false, 0));
        _columnsControles.put("ingesta", new TableSchema.ColumnSpec("ingesta", "INTEGER", false, 0));
        _columnsControles.put("glucosa", new TableSchema.ColumnSpec("glucosa", "REAL", false, 0));
        _columnsControles.put("acetona", new TableSchema.ColumnSpec("acetona", "REAL", false, 0));
        _columnsControles.put("rapida", new TableSchema.ColumnSpec("rapida", "REAL", false, 0));
        _columnsControles.put("rapida_sugerida", new TableSchema.ColumnSpec("rapida_sugerida", "REAL", false, 0));
        _columnsControles.put("lenta", new TableSchema.ColumnSpec("lenta", "REAL", false, 0));
        _columnsControles.put("mixta", new TableSchema.ColumnSpec("mixta", "REAL", false, 0));
        _columnsControles.put("pastillas", new TableSchema.ColumnSpec("pastillas", "INTEGER", false, 0));
        _columnsControles.put("hidratos", new TableSchema.ColumnSpec("hidratos", "REAL", false, 0));
        _columnsControles.put("ejercicio", new TableSchema.ColumnSpec("ejercicio", "INTEGER", false, 0));
        _columnsControles.put("semana", new TableSchema.ColumnSpec("semana", "INTEGER", false, 0));
        _columnsControles.put("mes", new TableSchema.ColumnSpec("mes", "INTEGER", false, 0));
        _columnsControles.put("year", new TableSchema.ColumnSpec("year", "INTEGER", false, 0));
        _columnsControles.put("comentarios", new TableSchema.ColumnSpec("comentarios", "TEXT", false, 0));
        _columnsControles.put("auto", new TableSchema.ColumnSpec("auto", "TEXT", false, 0));
        _columnsControles.put("status", new TableSchema.ColumnSpec("status", "TEXT", false, 0));
        _columnsControles.put("pplato", new TableSchema.ColumnSpec("pplato", "TEXT", false, 0));
        _columnsControles.put("pplato_peso", new TableSchema.ColumnSpec("pplato_peso", "REAL", false, 0));
        _columnsControles.put("pplato_ch", new TableSchema.ColumnSpec("pplato_ch", "REAL", false, 0));
        _columnsControles.put("splato", new TableSchema.ColumnSpec("splato", "TEXT", false, 0));
        _columnsControles.put("splato_peso", new TableSchema.ColumnSpec("splato_peso", "REAL", false, 0));
        _columnsControles.put("splato_ch", new TableSchema.ColumnSpec("splato_ch", "REAL", false, 0));
        _columnsControles.put("acompanamiento", new TableSchema.ColumnSpec("acompanamiento", "TEXT", false, 0));
        _columnsControles.put("acompanamiento_peso", new TableSchema.ColumnSpec("acompanamiento_peso", "REAL", false, 0));
        _columnsControles.put("acompanamiento_ch", new TableSchema.ColumnSpec("acompanamiento_ch", "REAL", false, 0));
        _columnsControles.put("bebida", new TableSchema.ColumnSpec("bebida", "TEXT", false, 0));
        _columnsControles.put("bebida_cantidad", new TableSchema.ColumnSpec("bebida_cantidad", "REAL", false, 0));
        _columnsControles.put("bebida_ch", new TableSchema.ColumnSpec("bebida_ch", "REAL", false, 0));
        _columnsControles.put("postre", new TableSchema.ColumnSpec("postre", "TEXT", false, 0));
        _columnsControles.put("postre_peso", new TableSchema.ColumnSpec("postre_peso", "REAL", false, 0));
        _columnsControles.put("postre_ch", new TableSchema.ColumnSpec("postre_ch", "REAL", false, 0));
        _columnsControles.put("created", new TableSchema.ColumnSpec("created", "INTEGER", false, 0));
        _columnsControles.put("updated", new TableSchema.ColumnSpec("updated", "INTEGER", false, 0));
        _columnsControles.put("sync_pending", new TableSchema.ColumnSpec("sync_pending", "TEXT", false, 0));
        _columnsControles.put("peso", new TableSchema.ColumnSpec("peso", "REAL", false, 0));
        _columnsControles.put("tension_alta", new TableSchema.ColumnSpec("tension_alta", "REAL", false, 0));
        _columnsControles.put("tension_baja", new TableSchema.ColumnSpec("tension_baja", "REAL", false, 0));
        _columnsControles.put("insulina_rapida_time", new TableSchema.ColumnSpec("insulina_rapida_time", "REAL", false, 0));
        _columnsControles.put("insulina_rapida_tipo", new TableSchema.ColumnSpec("insulina_rapida_tipo", "INTEGER", false, 0));
        _columnsControles.put("insulina_lenta_time", new TableSchema.ColumnSpec("insulina_lenta_time", "REAL", false, 0));
        _columnsControles.put("insulina_lenta_tipo", new TableSchema.ColumnSpec("insulina_lenta_tipo", "INTEGER", false, 0));
        _columnsControles.put("insulina_mixta_time", new TableSchema.ColumnSpec("insulina_mixta_time", "REAL", false, 0));
        _columnsControles.put("insulina_mixta_tipo", new TableSchema.ColumnSpec("insulina_mixta_tipo", "INTEGER", false, 0));
        _columnsControles.put("pastillas_tipo", new TableSchema.ColumnSpec("pastillas_tipo", "INTEGER", false, 0));
        _columnsControles.put("hba1c", new TableSchema.ColumnSpec("hba1c", "REAL", false, 0));
        _columnsControles.put("reminder", new TableSchema.ColumnSpec("reminder", "INTEGER", false, 0));
        _columnsControles.put("tendencia", new TableSchema.ColumnSpec("tendencia", "INTEGER", false, 0));
        _columnsControles.put("cfecha", new TableSchema.ColumnSpec("cfecha", "TEXT", false, 0));
        _columnsControles.put("chora", new TableSchema.ColumnSpec("chora", "TEXT", false, 0));
        _columnsControles.put("glucometro", new TableSchema.ColumnSpec("glucometro", "TEXT", false, 0));
        // No table declares a foreign key, and controles has no index, so both sets are empty with
        // zero initial capacity; adding either to the DDL needs a matching entry here.
        final HashSet<TableSchema.ForeignKeySpec> _foreignKeysControles = new HashSet<TableSchema.ForeignKeySpec>(0);
        final HashSet<TableSchema.IndexSpec> _indicesControles = new HashSet<TableSchema.IndexSpec>(0);
        // The expected schema for controles, built only from the literals above, not from the
        // database.
        final TableSchema _infoControles = new TableSchema("controles", _columnsControles, _foreignKeysControles, _indicesControles);
        // The schema read back from _db for the same table name; the error message below reports
        // it as Found next to the Expected one.
        final TableSchema _existingControles = TableSchema.readFrom(_db, "controles");
        // Any difference between expected and found ends the whole check here; returning normally
        // requires every table to match.
        if (! _infoControles.equals(_existingControles)) {
          // The message names the table and its model class and embeds the text form of both
          // schemas, so the difference can be read off from the exception alone.
          throw new IllegalStateException("Migration didn't properly handle controles(com.database.model.Control).\n"
                  + " Expected:\n" + _infoControles + "\n"
                  + " Found:\n" + _existingControles);
        }
        // alimentos is the only table whose check carries an index entry besides columns.
        final HashMap<String, TableSchema.ColumnSpec> _columnsAlimentos = new HashMap<String, TableSchema.ColumnSpec>(19);
        _columnsAlimentos.put("_id", new TableSchema.ColumnSpec("_id", "INTEGER", true, 1));
        _columnsAlimentos.put("guid", new TableSchema.ColumnSpec("guid", "TEXT", false, 0));
        _columnsAlimentos.put("ean", new TableSchema.ColumnSpec("ean", "TEXT", false, 0));
        _columnsAlimentos.put("user", new TableSchema.ColumnSpec("user", "TEXT", false, 0));
        // title is true in the third argument because the DDL declares it NOT NULL, which the
        // unique index relies on for one row per title.
        _columnsAlimentos.put("title", new TableSchema.ColumnSpec("title", "TEXT", true, 0));
        _columnsAlimentos.put("producer", new TableSchema.ColumnSpec("producer", "TEXT", false, 0));
        _columnsAlimentos.put("peso", new TableSchema.ColumnSpec("peso", "REAL", true, 0));
        _columnsAlimentos.put("unidades", new TableSchema.ColumnSpec("unidades", "INTEGER", true, 0));
        _columnsAlimentos.put("hidratos", new TableSchema.ColumnSpec("hidratos", "REAL", true, 0));
        _columnsAlimentos.put("calorias", new TableSchema.ColumnSpec("calorias", "REAL", true, 0));
        _columnsAlimentos.put("grasas", new TableSchema.ColumnSpec("grasas", "REAL", true, 0));
        _columnsAlimentos.put("proteinas", new TableSchema.ColumnSpec("proteinas", "REAL", true, 0));
        _columnsAlimentos.put("gramos1unidad", new TableSchema.ColumnSpec("gramos1unidad", "REAL", true, 0));
        _columnsAlimentos.put("categoria", new TableSchema.ColumnSpec("categoria", "TEXT", false, 0));
        _columnsAlimentos.put("pais", new TableSchema.ColumnSpec("pais", "TEXT", false, 0));
        _columnsAlimentos.put("categoria_id", new TableSchema.ColumnSpec("categoria_id", "INTEGER", true, 0));
        _columnsAlimentos.put("created", new TableSchema.ColumnSpec("created", "INTEGER", true, 0));
        _columnsAlimentos.put("updated", new TableSchema.ColumnSpec("updated", "INTEGER", true, 0));
        _columnsAlimentos.put("sync_pending", new TableSchema.ColumnSpec("sync_pending", "TEXT", false, 0));
        final HashSet<TableSchema.ForeignKeySpec> _foreignKeysAlimentos = new HashSet<TableSchema.ForeignKeySpec>(0);
        final HashSet<TableSchema.IndexSpec> _indicesAlimentos = new HashSet<TableSchema.IndexSpec>(1);
        // Describes index_alimentos_title as unique over the single column title, matching the
        // CREATE UNIQUE INDEX statement in createAllTables.
        _indicesAlimentos.add(new TableSchema.IndexSpec("index_alimentos_title", true, Arrays.asList("title")));
        final TableSchema _infoAlimentos = new TableSchema("alimentos", _columnsAlimentos, _foreignKeysAlimentos, _indicesAlimentos);
        final TableSchema _existingAlimentos = TableSchema.readFrom(_db, "alimentos");
        // The expected side here carries the unique title index, unlike the other seven tables
        // whose index sets are empty.
        if (! _infoAlimentos.equals(_existingAlimentos)) {
          throw new IllegalStateException("Migration didn't properly handle alimentos(com.database.model.Alimento).\n"
                  + " Expected:\n" + _infoAlimentos + "\n"
                  + " Found:\n" + _existingAlimentos);
        }
        // cgm: six columns, the integer primary key and a NOT NULL glucose value.
        final HashMap<String, TableSchema.ColumnSpec> _columnsCgm = new HashMap<String, TableSchema.ColumnSpec>(6);
        _columnsCgm.put("_id", new TableSchema.ColumnSpec("_id", "INTEGER", true, 1));
        _columnsCgm.put("guid", new TableSchema.ColumnSpec("guid", "TEXT", false, 0));
        _columnsCgm.put("cgm", new TableSchema.ColumnSpec("cgm", "TEXT", false, 0));
        _columnsCgm.put("hour", new TableSchema.ColumnSpec("hour", "TEXT", false, 0));
        _columnsCgm.put("date", new TableSchema.ColumnSpec("date", "TEXT", false, 0));
        // glucose is the only cgm column besides _id with true in the third argument, matching its
        // NOT NULL in the DDL.
        _columnsCgm.put("glucose", new TableSchema.ColumnSpec("glucose", "REAL", true, 0));
        final HashSet<TableSchema.ForeignKeySpec> _foreignKeysCgm = new HashSet<TableSchema.ForeignKeySpec>(0);
        final HashSet<TableSchema.IndexSpec> _indicesCgm = new HashSet<TableSchema.IndexSpec>(0);
        final TableSchema _infoCgm = new TableSchema("cgm", _columnsCgm, _foreignKeysCgm, _indicesCgm);
        final TableSchema _existingCgm = TableSchema.readFrom(_db, "cgm");
        if (! _infoCgm.equals(_existingCgm)) {
          throw new IllegalStateException("Migration didn't properly handle cgm(com.database.model.Cgm).\n"
                  + " Expected:\n" + _infoCgm + "\n"
                  + " Found:\n" + _existingCgm);
        }
        // config is the widest table, 165 columns; a column added to its DDL must also be put here
        // or this check fails.
        final HashMap<String, TableSchema.ColumnSpec> _columnsConfig = new HashMap<String, TableSchema.ColumnSpec>(165);
        // Unlike the integer keys of controles, alimentos, cgm, tramos and circles, the key of
        // config is TEXT, yet it is still marked NOT NULL and at primary key position 1.
        _columnsConfig.put("_id", new TableSchema.ColumnSpec("_id", "TEXT", true, 1));
        _columnsConfig.put("username", new TableSchema.ColumnSpec("username", "TEXT", false, 0));
        _columnsConfig.put("peso", new TableSchema.ColumnSpec("peso", "REAL", false, 0));
        _columnsConfig.put("altura", new TableSchema.ColumnSpec("altura", "REAL", false, 0));
        _columnsConfig.put("debut", new TableSchema.ColumnSpec("debut", "INTEGER", false, 0));
        _columnsConfig.put("dob", new TableSchema.ColumnSpec("dob", "INTEGER", false, 0));
        _columnsConfig.put("sexo", new TableSchema.ColumnSpec("sexo", "INTEGER", false, 0));
        _columnsConfig.put("glucosa", new TableSchema.ColumnSpec("glucosa", "INTEGER", false, 0));
        _columnsConfig.put("ch", new TableSchema.ColumnSpec("ch", "INTEGER", false, 0));
        _columnsConfig.put("fecha", new TableSchema.ColumnSpec("fecha", "INTEGER", false, 0));
        _columnsConfig.put("hora", new TableSchema.ColumnSpec("hora", "INTEGER", false, 0));
        _columnsConfig.put("kgs", new TableSchema.ColumnSpec("kgs", "INTEGER", false, 0));
        _columnsConfig.put("cms", new TableSchema.ColumnSpec("cms", "INTEGER", false, 0));
        _columnsConfig.put("bomba", new TableSchema.ColumnSpec("bomba", "INTEGER", false, 0));
        _columnsConfig.put("gl_muybaja", new TableSchema.ColumnSpec("gl_muybaja", "REAL", false, 0));
        _columnsConfig.put("gl_baja", new TableSchema.ColumnSpec("gl_baja", "REAL", false, 0));
        _columnsConfig.put("gl_alta", new TableSchema.ColumnSpec("gl_alta", "REAL", false, 0));
        _columnsConfig.put("gl_muyalta", new TableSchema.ColumnSpec("gl_muyalta", "REAL", false, 0));
        _columnsConfig.put("gl_post", new TableSchema.ColumnSpec("gl_post", "REAL", false, 0));
        _columnsConfig.put("gl_post_baja", new TableSchema.ColumnSpec("gl_post_baja", "REAL", false, 0));
        _columnsConfig.put("desayuno_ch", new TableSchema.ColumnSpec("desayuno_ch", "REAL", false, 0));
        _columnsConfig.put("almuerzo_ch", new TableSchema.ColumnSpec("almuerzo_ch", "REAL", false, 0));
        _columnsConfig.put("comida_ch", new TableSchema.ColumnSpec("comida_ch", "REAL", false, 0));
        _columnsConfig.put("merienda_ch", new TableSchema.ColumnSpec("merienda_ch", "REAL", false, 0));
        _columnsConfig.put("cena_ch", new TableSchema.ColumnSpec("cena_ch", "REAL", false, 0));
        _columnsConfig.put("recena_ch", new TableSchema.ColumnSpec("recena_ch", "REAL", false, 0));
        _columnsConfig.put("desayuno_obligatorio", new TableSchema.ColumnSpec("desayuno_obligatorio", "INTEGER", false, 0));
        _columnsConfig.put("almuerzo_obligatorio", new TableSchema.ColumnSpec("almuerzo_obligatorio", "INTEGER", false, 0));
        _columnsConfig.put("comida_obligatorio", new TableSchema.ColumnSpec("comida_obligatorio", "INTEGER", false, 0));
        _columnsConfig.put("merienda_obligatorio", new TableSchema.ColumnSpec("merienda_obligatorio", "INTEGER", false, 0));
        _columnsConfig.put("cena_obligatorio", new TableSchema.ColumnSpec("cena_obligatorio", "INTEGER", false, 0));
        _columnsConfig.put("recena_obligatorio", new TableSchema.ColumnSpec("recena_obligatorio", "INTEGER", false, 0));
        _columnsConfig.put("desayuno_hora", new TableSchema.ColumnSpec("desayuno_hora", "TEXT", false, 0));
        _columnsConfig.put("almuerzo_hora", new TableSchema.ColumnSpec("almuerzo_hora", "TEXT", false, 0));
        _columnsConfig.put("comida_hora", new TableSchema.ColumnSpec("comida_hora", "TEXT", false, 0));
        _columnsConfig.put("merienda_hora", new TableSchema.ColumnSpec("merienda_hora", "TEXT", false, 0));
        _columnsConfig.put("cena_hora", new TableSchema.ColumnSpec("cena_hora", "TEXT", false, 0));
        _columnsConfig.put("recena_hora", new TableSchema.ColumnSpec("recena_hora", "TEXT", false, 0));
        _columnsConfig.put("desayuno_rapida", new TableSchema.ColumnSpec("desayuno_rapida", "REAL", false, 0));
        _columnsConfig.put("almuerzo_rapida", new TableSchema.ColumnSpec("almuerzo_rapida", "REAL", false, 0));
        _columnsConfig.put("comida_rapida", new TableSchema.ColumnSpec("comida_rapida", "REAL", false, 0));
        _columnsConfig.put("merienda_rapida", new TableSchema.ColumnSpec("merienda_rapida", "REAL", false, 0));
        _columnsConfig.put("cena_rapida", new TableSchema.ColumnSpec("cena_rapida", "REAL", false, 0));
        _columnsConfig.put("recena_rapida", new TableSchema.ColumnSpec("recena_rapida", "REAL", false, 0));
        _columnsConfig.put("desayuno_lenta", new TableSchema.ColumnSpec("desayuno_lenta", "REAL", false, 0));
        _columnsConfig.put("almuerzo_lenta", new TableSchema.ColumnSpec("almuerzo_lenta", "REAL", false, 0));
        _columnsConfig.put("comida_lenta", new TableSchema.ColumnSpec("comida_lenta", "REAL", false, 0));
        _columnsConfig.put("merienda_lenta", new TableSchema.ColumnSpec("merienda_lenta", "REAL", false, 0));
        _columnsConfig.put("cena_lenta", new TableSchema.ColumnSpec("cena_lenta", "REAL", false, 0));
        _columnsConfig.put("recena_lenta", new TableSchema.ColumnSpec("recena_lenta", "REAL", false, 0));
        _columnsConfig.put("desayuno_mixta", new TableSchema.ColumnSpec("desayuno_mixta", "REAL", false, 0));
        _columnsConfig.put("almuerzo_mixta", new TableSchema.ColumnSpec("almuerzo_mixta", "REAL", false, 0));
        _columnsConfig.put("comida_mixta", new TableSchema.ColumnSpec("comida_mixta", "REAL", false, 0));
        _columnsConfig.put("merienda_mixta", new TableSchema.ColumnSpec("merienda_mixta", "REAL", false, 0));
        _columnsConfig.put("cena_mixta", new TableSchema.ColumnSpec("cena_mixta", "REAL", false, 0));
        _columnsConfig.put("recena_mixta", new TableSchema.ColumnSpec("recena_mixta", "REAL", false, 0));
        _columnsConfig.put("desayuno_rapida_time", new TableSchema.ColumnSpec("desayuno_rapida_time", "REAL", false, 0));
        _columnsConfig.put("almuerzo_rapida_time", new TableSchema.ColumnSpec("almuerzo_rapida_time", "REAL", false, 0));
        _columnsConfig.put("comida_rapida_time", new TableSchema.ColumnSpec("comida_rapida_time", "REAL", false, 0));
        _columnsConfig.put("merienda_rapida_time", new TableSchema.ColumnSpec("merienda_rapida_time", "REAL", false, 0));
        _columnsConfig.put("cena_rapida_time", new TableSchema.ColumnSpec("cena_rapida_time", "REAL", false, 0));
        _columnsConfig.put("recena_rapida_time", new TableSchema.ColumnSpec("recena_rapida_time", "REAL", false, 0));
        _columnsConfig.put("desayuno_lenta_time", new TableSchema.ColumnSpec("desayuno_lenta_time", "REAL", false, 0));
        _columnsConfig.put("almuerzo_lenta_time", new TableSchema.ColumnSpec("almuerzo_lenta_time", "REAL", false, 0));
        _columnsConfig.put("comida_lenta_time", new TableSchema.ColumnSpec("comida_lenta_time", "REAL", false, 0));
        _columnsConfig.put("merienda_lenta_time", new TableSchema.ColumnSpec("merienda_lenta_time", "REAL", false, 0));
        _columnsConfig.put("cena_lenta_time", new TableSchema.ColumnSpec("cena_lenta_time", "REAL", false, 0));
        _columnsConfig.put("recena_lenta_time", new TableSchema.ColumnSpec("recena_lenta_time", "REAL", false, 0));
        _columnsConfig.put("desayuno_mixta_time", new TableSchema.ColumnSpec("desayuno_mixta_time", "REAL", false, 0));
        _columnsConfig.put("almuerzo_mixta_time", new TableSchema.ColumnSpec("almuerzo_mixta_time", "REAL", false, 0));
        _columnsConfig.put("comida_mixta_time", new TableSchema.ColumnSpec("comida_mixta_time", "REAL", false, 0));
        _columnsConfig.put("merienda_mixta_time", new TableSchema.ColumnSpec("merienda_mixta_time", "REAL", false, 0));
        _columnsConfig.put("cena_mixta_time", new TableSchema.ColumnSpec("cena_mixta_time", "REAL", false, 0));
        _columnsConfig.put("recena_mixta_time", new TableSchema.ColumnSpec("recena_mixta_time", "REAL", false, 0));
        _columnsConfig.put("desayuno_rapida_tipo", new TableSchema.ColumnSpec("desayuno_rapida_tipo", "INTEGER", false, 0));
        _columnsConfig.put("almuerzo_rapida_tipo", new TableSchema.ColumnSpec("almuerzo_rapida_tipo", "INTEGER", false, 0));
        _columnsConfig.put("comida_rapida_tipo", new TableSchema.ColumnSpec("comida_rapida_tipo", "INTEGER", false, 0));
        _columnsConfig.put("merienda_rapida_tipo", new TableSchema.ColumnSpec("merienda_rapida_tipo", "INTEGER", false, 0));
        _columnsConfig.put("cena_rapida_tipo", new TableSchema.ColumnSpec("cena_rapida_tipo", "INTEGER", false, 0));
        _columnsConfig.put("recena_rapida_tipo", new TableSchema.ColumnSpec("recena_rapida_tipo", "INTEGER", false, 0));
        _columnsConfig.put("desayuno_lenta_tipo", new TableSchema.ColumnSpec("desayuno_lenta_tipo", "INTEGER", false, 0));
        _columnsConfig.put("almuerzo_lenta_tipo", new TableSchema.ColumnSpec("almuerzo_lenta_tipo", "INTEGER", false, 0));
        _columnsConfig.put("comida_lenta_tipo", new TableSchema.ColumnSpec("comida_lenta_tipo", "INTEGER", false, 0));
        _columnsConfig.put("merienda_lenta_tipo", new TableSchema.ColumnSpec("merienda_lenta_tipo", "INTEGER", false, 0));
        _columnsConfig.put("cena_lenta_tipo", new TableSchema.ColumnSpec("cena_lenta_tipo", "INTEGER", false, 0));
        _columnsConfig.put("recena_lenta_tipo", new TableSchema.ColumnSpec("recena_lenta_tipo", "INTEGER", false, 0));
        _columnsConfig.put("desayuno_mixta_tipo", new TableSchema.ColumnSpec("desayuno_mixta_tipo", "INTEGER", false, 0));
        _columnsConfig.put("almuerzo_mixta_tipo", new TableSchema.ColumnSpec("almuerzo_mixta_tipo", "INTEGER", false, 0));
        _columnsConfig.put("comida_mixta_tipo", new TableSchema.ColumnSpec("comida_mixta_tipo", "INTEGER", false, 0));
        _columnsConfig.put("merienda_mixta_tipo", new TableSchema.ColumnSpec("merienda_mixta_tipo", "INTEGER", false, 0));
        _columnsConfig.put("cena_mixta_tipo", new TableSchema.ColumnSpec("cena_mixta_tipo", "INTEGER", false, 0));
        _columnsConfig.put("recena_mixta_tipo", new TableSchema.ColumnSpec("recena_mixta_tipo", "INTEGER", false, 0));
        _columnsConfig.put("almuerzo_pastillas", new TableSchema.ColumnSpec("almuerzo_pastillas", "REAL", false, 0));
        _columnsConfig.put("comida_pastillas", new TableSchema.ColumnSpec("comida_pastillas", "REAL", false, 0));
        _columnsConfig.put("merienda_pastillas", new TableSchema.ColumnSpec("merienda_pastillas", "REAL", false, 0));
        _columnsConfig.put("desayuno_pastillas", new TableSchema.ColumnSpec("desayuno_pastillas", "REAL", false, 0));
        _columnsConfig.put("cena_pastillas", new TableSchema.ColumnSpec("cena_pastillas", "REAL", false, 0));
        _columnsConfig.put("recena_pastillas", new TableSchema.ColumnSpec("recena_pastillas", "REAL", false, 0));
        _columnsConfig.put("desayuno_pastillas_tipo", new TableSchema.ColumnSpec("desayuno_pastillas_tipo", "INTEGER", false, 0));
        _columnsConfig.put("almuerzo_pastillas_tipo", new TableSchema.ColumnSpec("almuerzo_pastillas_tipo", "INTEGER", false, 0));
        _columnsConfig.put("comida_pastillas_tipo", new TableSchema.ColumnSpec("comida_pastillas_tipo", "INTEGER", false, 0));
        _columnsConfig.put("merienda_pastillas_tipo", new TableSchema.ColumnSpec("merienda_pastillas_tipo", "INTEGER", false, 0));
        _columnsConfig.put("cena_pastillas_tipo", new TableSchema.ColumnSpec("cena_pastillas_tipo", "INTEGER", false, 0));
        _columnsConfig.put("recena_pastillas_tipo", new TableSchema.ColumnSpec("recena_pastillas_tipo", "INTEGER", false, 0));
        // The 24 columns lenta_00 to lenta_23 are numbered with two digits from 00 to 23, one REAL
        // each, all nullable.
        _columnsConfig.put("lenta_00", new TableSchema.ColumnSpec("lenta_00", "REAL", false, 0));
        _columnsConfig.put("lenta_01", new TableSchema.ColumnSpec("lenta_01", "REAL", false, 0));
        _columnsConfig.put("lenta_02", new TableSchema.ColumnSpec("lenta_02", "REAL", false, 0));
        _columnsConfig.put("lenta_03", new TableSchema.ColumnSpec("lenta_03", "REAL", false, 0));
        _columnsConfig.put("lenta_04", new TableSchema.ColumnSpec("lenta_04", "REAL", false, 0));
        _columnsConfig.put("lenta_05", new TableSchema.ColumnSpec("lenta_05", "REAL", false, 0));
        _columnsConfig.put("lenta_06", new TableSchema.ColumnSpec("lenta_06", "REAL", false, 0));
        _columnsConfig.put("lenta_07", new TableSchema.ColumnSpec("lenta_07", "REAL", false, 0));
        _columnsConfig.put("lenta_08", new TableSchema.ColumnSpec("lenta_08", "REAL", false, 0));
        _columnsConfig.put("lenta_09", new TableSchema.ColumnSpec("lenta_09", "REAL", false, 0));
        _columnsConfig.put("lenta_10", new TableSchema.ColumnSpec("lenta_10", "REAL", false, 0));
        _columnsConfig.put("lenta_11", new TableSchema.ColumnSpec("lenta_11", "REAL", false, 0));
        _columnsConfig.put("lenta_12", new TableSchema.ColumnSpec("lenta_12", "REAL", false, 0));
        _columnsConfig.put("lenta_13", new TableSchema.ColumnSpec("lenta_13", "REAL", false, 0));
        _columnsConfig.put("lenta_14", new TableSchema.ColumnSpec("lenta_14", "REAL", false, 0));
        _columnsConfig.put("lenta_15", new TableSchema.ColumnSpec("lenta_15", "REAL", false, 0));
        _columnsConfig.put("lenta_16", new TableSchema.ColumnSpec("lenta_16", "REAL", false, 0));
        _columnsConfig.put("lenta_17", new TableSchema.ColumnSpec("lenta_17", "REAL", false, 0));
        _columnsConfig.put("lenta_18", new TableSchema.ColumnSpec("lenta_18", "REAL", false, 0));
        _columnsConfig.put("lenta_19", new TableSchema.ColumnSpec("lenta_19", "REAL", false, 0));
        _columnsConfig.put("lenta_20", new TableSchema.ColumnSpec("lenta_20", "REAL", false, 0));
        _columnsConfig.put("lenta_21", new TableSchema.ColumnSpec("lenta_21", "REAL", false, 0));
        _columnsConfig.put("lenta_22", new TableSchema.ColumnSpec("lenta_22", "REAL", false, 0));
        _columnsConfig.put("lenta_23", new TableSchema.ColumnSpec("lenta_23", "REAL", false, 0));
        _columnsConfig.put("objetivo", new TableSchema.ColumnSpec("objetivo", "REAL", false, 0));
        _columnsConfig.put("pais", new TableSchema.ColumnSpec("pais", "TEXT", false, 0));
        _columnsConfig.put("created", new TableSchema.ColumnSpec("created", "INTEGER", false, 0));
        _columnsConfig.put("updated", new TableSchema.ColumnSpec("updated", "INTEGER", false, 0));
        _columnsConfig.put("sync_pending", new TableSchema.ColumnSpec("sync_pending", "TEXT", false, 0));
        _columnsConfig.put("use_rapida", new TableSchema.ColumnSpec("use_rapida", "INTEGER", false, 0));
        _columnsConfig.put("use_lenta", new TableSchema.ColumnSpec("use_lenta", "INTEGER", false, 0));
        _columnsConfig.put("use_mixta", new TableSchema.ColumnSpec("use_mixta", "INTEGER", false, 0));
        _columnsConfig.put("use_pastilla", new TableSchema.ColumnSpec("use_pastilla", "INTEGER", false, 0));
        _columnsConfig.put("calcular", new TableSchema.ColumnSpec("calcular", "INTEGER", false, 0));
        _columnsConfig.put("type", new TableSchema.ColumnSpec("type", "INTEGER", false, 0));
        _columnsConfig.put("bloodglucose", new TableSchema.ColumnSpec("bloodglucose", "INTEGER", false, 0));
        _columnsConfig.put("use_acetone", new TableSchema.ColumnSpec("use_acetone", "INTEGER", false, 0));
        _columnsConfig.put("use_weight", new TableSchema.ColumnSpec("use_weight", "INTEGER", false, 0));
        _columnsConfig.put("use_pressure", new TableSchema.ColumnSpec("use_pressure", "INTEGER", false, 0));
        _columnsConfig.put("alarma", new TableSchema.ColumnSpec("alarma", "INTEGER", false, 0));
        _columnsConfig.put("ejercicio_antes_leve", new TableSchema.ColumnSpec("ejercicio_antes_leve", "REAL", false, 0));
        _columnsConfig.put("ejercicio_antes_moderado", new TableSchema.ColumnSpec("ejercicio_antes_moderado", "REAL", false, 0));
        _columnsConfig.put("ejercicio_antes_normal", new TableSchema.ColumnSpec("ejercicio_antes_normal", "REAL", false, 0));
        _columnsConfig.put("ejercicio_antes_intenso", new TableSchema.ColumnSpec("ejercicio_antes_intenso", "REAL", false, 0));
        _columnsConfig.put("ejercicio_antes_muyintenso", new TableSchema.ColumnSpec("ejercicio_antes_muyintenso", "REAL", false, 0));
        _columnsConfig.put("ejercicio_antes_usuario", new TableSchema.ColumnSpec("ejercicio_antes_usuario", "REAL", false, 0));
        _columnsConfig.put("ejercicio_despues_leve", new TableSchema.ColumnSpec("ejercicio_despues_leve", "REAL", false, 0));
        _columnsConfig.put("ejercicio_despues_moderado", new TableSchema.ColumnSpec("ejercicio_despues_moderado", "REAL", false, 0));
        _columnsConfig.put("ejercicio_despues_normal", new TableSchema.ColumnSpec("ejercicio_despues_normal", "REAL", false, 0));
        _columnsConfig.put("ejercicio_despues_intenso", new TableSchema.ColumnSpec("ejercicio_despues_intenso", "REAL", false, 0));
        _columnsConfig.put("ejercicio_despues_muyintenso", new TableSchema.ColumnSpec("ejercicio_despues_muyintenso", "REAL", false, 0));
        _columnsConfig.put("ejercicio_despues_usuario", new TableSchema.ColumnSpec("ejercicio_despues_usuario", "REAL", false, 0));
        _columnsConfig.put("correcion_gl_alta", new TableSchema.ColumnSpec("correcion_gl_alta", "REAL", false, 0));
        _columnsConfig.put("bolus_corrector_hipo", new TableSchema.ColumnSpec("bolus_corrector_hipo", "REAL", false, 0));
        _columnsConfig.put("insulin_decimal", new TableSchema.ColumnSpec("insulin_decimal", "INTEGER", false, 0));
        _columnsConfig.put("bolus_corrector_hipo_glucose", new TableSchema.ColumnSpec("bolus_corrector_hipo_glucose", "REAL", false, 0));
        _columnsConfig.put("ejercicio_pasos", new TableSchema.ColumnSpec("ejercicio_pasos", "INTEGER", false, 0));
        _columnsConfig.put("ejercicio_tiempo", new TableSchema.ColumnSpec("ejercicio_tiempo", "REAL", false, 0));
        _columnsConfig.put("comunidad", new TableSchema.ColumnSpec("comunidad", "INTEGER", false, 0));
        _columnsConfig.put("restarinsulina", new TableSchema.ColumnSpec("restarinsulina", "INTEGER", false, 0));
        _columnsConfig.put("ratioserving", new TableSchema.ColumnSpec("ratioserving", "INTEGER", false, 0));
        final HashSet<TableSchema.ForeignKeySpec> _foreignKeysConfig = new HashSet<TableSchema.ForeignKeySpec>(0);
        final HashSet<TableSchema.IndexSpec> _indicesConfig = new HashSet<TableSchema.IndexSpec>(0);
        final TableSchema _infoConfig = new TableSchema("config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
        final TableSchema _existingConfig = TableSchema.readFrom(_db, "config");
        if (! _infoConfig.equals(_existingConfig)) {
          throw new IllegalStateException("Migration didn't properly handle config(com.database.model.Config).\n"
                  + " Expected:\n" + _infoConfig + "\n"
                  + " Found:\n" + _existingConfig);
        }
        // tramos: 15 nullable columns besides the integer key, none indexed.
        final HashMap<String, TableSchema.ColumnSpec> _columnsTramos = new HashMap<String, TableSchema.ColumnSpec>(15);
        _columnsTramos.put("_id", new TableSchema.ColumnSpec("_id", "INTEGER", true, 1));
        _columnsTramos.put("tramo", new TableSchema.ColumnSpec("tramo", "TEXT", false, 0));
        _columnsTramos.put("inicio", new TableSchema.ColumnSpec("inicio", "TEXT", false, 0));
        _columnsTramos.put("final", new TableSchema.ColumnSpec("final", "TEXT", false, 0));
        _columnsTramos.put("fsi", new TableSchema.ColumnSpec("fsi", "REAL", false, 0));
        _columnsTramos.put("ratio_rapida", new TableSchema.ColumnSpec("ratio_rapida", "REAL", false, 0));
        _columnsTramos.put("ratio_mixta", new TableSchema.ColumnSpec("ratio_mixta", "REAL", false, 0));
        _columnsTramos.put("unidades_lenta", new TableSchema.ColumnSpec("unidades_lenta", "REAL", false, 0));
        _columnsTramos.put("target", new TableSchema.ColumnSpec("target", "REAL", false, 0));
        _columnsTramos.put("rapida", new TableSchema.ColumnSpec("rapida", "INTEGER", false, 0));
        _columnsTramos.put("mixta", new TableSchema.ColumnSpec("mixta", "INTEGER", false, 0));
        _columnsTramos.put("lenta", new TableSchema.ColumnSpec("lenta", "INTEGER", false, 0));
        _columnsTramos.put("duracion_rapida", new TableSchema.ColumnSpec("duracion_rapida", "REAL", false, 0));
        _columnsTramos.put("duracion_lenta", new TableSchema.ColumnSpec("duracion_lenta", "REAL", false, 0));
        _columnsTramos.put("duracion_mixta", new TableSchema.ColumnSpec("duracion_mixta", "REAL", false, 0));
        final HashSet<TableSchema.ForeignKeySpec> _foreignKeysTramos = new HashSet<TableSchema.ForeignKeySpec>(0);
        final HashSet<TableSchema.IndexSpec> _indicesTramos = new HashSet<TableSchema.IndexSpec>(0);
        final TableSchema _infoTramos = new TableSchema("tramos", _columnsTramos, _foreignKeysTramos, _indicesTramos);
        final TableSchema _existingTramos = TableSchema.readFrom(_db, "tramos");
        if (! _infoTramos.equals(_existingTramos)) {
          throw new IllegalStateException("Migration didn't properly handle tramos(com.database.model.Tramo).\n"
                  + " Expected:\n" + _infoTramos + "\n"
                  + " Found:\n" + _existingTramos);
        }
        // user: 18 columns with a TEXT primary key.
        final HashMap<String, TableSchema.ColumnSpec> _columnsUser = new HashMap<String, TableSchema.ColumnSpec>(18);
        _columnsUser.put("_id", new TableSchema.ColumnSpec("_id", "TEXT", true, 1));
        _columnsUser.put("username", new TableSchema.ColumnSpec("username", "TEXT", false, 0));
        _columnsUser.put("email", new TableSchema.ColumnSpec("email", "TEXT", false, 0));
        _columnsUser.put("apikey", new TableSchema.ColumnSpec("apikey", "TEXT", false, 0));
        _columnsUser.put("firstname", new TableSchema.ColumnSpec("firstname", "TEXT", false, 0));
        _columnsUser.put("lastname", new TableSchema.ColumnSpec("lastname", "TEXT", false, 0));
        _columnsUser.put("code", new TableSchema.ColumnSpec("code", "TEXT", false, 0));
        _columnsUser.put("domain", new TableSchema.ColumnSpec("domain", "TEXT", false, 0));
        _columnsUser.put("partner", new TableSchema.ColumnSpec("partner", "TEXT", false, 0));
        _columnsUser.put("uuid", new TableSchema.ColumnSpec("uuid", "TEXT", false, 0));
        _columnsUser.put("gps", new TableSchema.ColumnSpec("gps", "INTEGER", false, 0));
        _columnsUser.put("pebble", new TableSchema.ColumnSpec("pebble", "INTEGER", false, 0));
        _columnsUser.put("dropbox", new TableSchema.ColumnSpec("dropbox", "INTEGER", false, 0));
        _columnsUser.put("trends", new TableSchema.ColumnSpec("trends", "INTEGER", false, 0));
        _columnsUser.put("wear", new TableSchema.ColumnSpec("wear", "INTEGER", false, 0));
        _columnsUser.put("voice", new TableSchema.ColumnSpec("voice", "INTEGER", false, 0));
        _columnsUser.put("ejercicio", new TableSchema.ColumnSpec("ejercicio", "INTEGER", false, 0));
        _columnsUser.put("show_notification", new TableSchema.ColumnSpec("show_notification", "INTEGER", false, 0));
        final HashSet<TableSchema.ForeignKeySpec> _foreignKeysUser = new HashSet<TableSchema.ForeignKeySpec>(0);
        final HashSet<TableSchema.IndexSpec> _indicesUser = new HashSet<TableSchema.IndexSpec>(0);
        final TableSchema _infoUser = new TableSchema("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableSchema _existingUser = TableSchema.readFrom(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle user(com.database.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // agenda: seven TEXT columns with a TEXT primary key.
        final HashMap<String, TableSchema.ColumnSpec> _columnsAgenda = new HashMap<String, TableSchema.ColumnSpec>(7);
        _columnsAgenda.put("_id", new TableSchema.ColumnSpec("_id", "TEXT", true, 1));
        _columnsAgenda.put("guid", new TableSchema.ColumnSpec("guid", "TEXT", false, 0));
        _columnsAgenda.put("doctor", new TableSchema.ColumnSpec("doctor", "TEXT", false, 0));
        _columnsAgenda.put("title", new TableSchema.ColumnSpec("title", "TEXT", false, 0));
        _columnsAgenda.put("start", new TableSchema.ColumnSpec("start", "TEXT", false, 0));
        _columnsAgenda.put("end", new TableSchema.ColumnSpec("end", "TEXT", false, 0));
        // In agenda, updated is TEXT, while controles and alimentos declare updated as INTEGER;
        // each check must keep the type its own DDL uses.
        _columnsAgenda.put("updated", new TableSchema.ColumnSpec("updated", "TEXT", false, 0));
        final HashSet<TableSchema.ForeignKeySpec> _foreignKeysAgenda = new HashSet<TableSchema.ForeignKeySpec>(0);
        final HashSet<TableSchema.IndexSpec> _indicesAgenda = new HashSet<TableSchema.IndexSpec>(0);
        final TableSchema _infoAgenda = new TableSchema("agenda", _columnsAgenda, _foreignKeysAgenda, _indicesAgenda);
        final TableSchema _existingAgenda = TableSchema.readFrom(_db, "agenda");
        if (! _infoAgenda.equals(_existingAgenda)) {
          throw new IllegalStateException("Migration didn't properly handle agenda(com.database.model.Agenda).\n"
                  + " Expected:\n" + _infoAgenda + "\n"
                  + " Found:\n" + _existingAgenda);
        }
        // circles is checked last, so a mismatch in any earlier table stops the method before this
        // one is read.
        final HashMap<String, TableSchema.ColumnSpec> _columnsCircles = new HashMap<String, TableSchema.ColumnSpec>(3);
        _columnsCircles.put("_id", new TableSchema.ColumnSpec("_id", "INTEGER", true, 1));
        _columnsCircles.put("doctor", new TableSchema.ColumnSpec("doctor", "TEXT", false, 0));
        _columnsCircles.put("name", new TableSchema.ColumnSpec("name", "TEXT", false, 0));
        final HashSet<TableSchema.ForeignKeySpec> _foreignKeysCircles = new HashSet<TableSchema.ForeignKeySpec>(0);
        final HashSet<TableSchema.IndexSpec> _indicesCircles = new HashSet<TableSchema.IndexSpec>(0);
        final TableSchema _infoCircles = new TableSchema("circles", _columnsCircles, _foreignKeysCircles, _indicesCircles);
        final TableSchema _existingCircles = TableSchema.readFrom(_db, "circles");
        // Passing this last comparison means all eight tables matched and the method returns
        // without effect.
        if (! _infoCircles.equals(_existingCircles)) {
          throw new IllegalStateException("Migration didn't properly handle circles(com.database.model.Circle).\n"
                  + " Expected:\n" + _infoCircles + "\n"
                  + " Found:\n" + _existingCircles);
        }
      }
    }, "f4843beb34e3aac7e5e1a9f32f4e3f44");
    // Settings builder takes the context and name from the configuration and uses the
    // VersionedOpenHelper as callback, so every open or create on the resulting helper goes
    // through the delegate above.
    final SqlOpenHelper.Settings _sqliteConfig = SqlOpenHelper.Settings.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The actual helper comes from configuration.helperFactory; this method does not open the
    // database itself, it returns the unopened helper.
    final SqlOpenHelper _db = configuration.helperFactory.create(_sqliteConfig);
    return _db;
  }

  /**
   * Watches the same eight tables that createAllTables creates and dropAllTables drops, leaving
   * out room_master_table. A table left out of this list would not be tracked by the
   * TableChangeTracker.
   */
  @Override
  protected TableChangeTracker createChangeTracker() {
    return new TableChangeTracker(this, "controles","alimentos","cgm","config","tramos","user","agenda","circles");
  }

  /**
   * Lazily builds the one SegmentDaoImpl, stored in tramoDao. First call: tramoDao is null, the
   * thread takes the lock, finds it still null, builds it, and returns it. Later calls: the field
   * is set, so the method returns at once without locking. Two threads racing on the first call
   * both enter the lock in turn, and the second finds the field already set, so only one instance
   * is ever built.
   */
  @Override
  public SegmentDao segmentDao() {
    // Fast path: reading the volatile field outside the lock avoids synchronizing on every call
    // once the DAO exists.
    if (tramoDao != null) {
      return tramoDao;
    } else {
      // All seven getters lock on this same object, so the first creation of one DAO briefly
      // blocks the first creation of another.
      synchronized(this) {
        // The second null check inside the lock is what stops a thread that waited on the lock
        // from building a second instance.
        if(tramoDao == null) {
          tramoDao = new SegmentDaoImpl(this);
        }
        return tramoDao;
      }
    }
  }

  /**
   * Same double-checked pattern as segmentDao, with configDao as the cache; every call after the
   * first returns the same ConfigDaoImpl.
   */
  @Override
  public ConfigDao configDao() {
    if (configDao != null) {
      return configDao;
    } else {
      synchronized(this) {
        if(configDao == null) {
          configDao = new ConfigDaoImpl(this);
        }
        return configDao;
      }
    }
  }

  /**
   * Same double-checked pattern, caching the single UserDaoImpl in userDao.
   */
  @Override
  public UserDao userDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  /**
   * Same double-checked pattern, caching the single AgendaDaoImpl in agendaDao.
   */
  @Override
  public AgendaDao agendaDao() {
    if (agendaDao != null) {
      return agendaDao;
    } else {
      synchronized(this) {
        if(agendaDao == null) {
          agendaDao = new AgendaDaoImpl(this);
        }
        return agendaDao;
      }
    }
  }

  /**
   * Same double-checked pattern, caching the single ControlDaoImpl in controlDao.
   */
  @Override
  public ControlDao controlDao() {
    if (controlDao != null) {
      return controlDao;
    } else {
      synchronized(this) {
        if(controlDao == null) {
          controlDao = new ControlDaoImpl(this);
        }
        return controlDao;
      }
    }
  }

  /**
   * Same double-checked pattern, caching the single CgmDaoImpl in cgmDao.
   */
  @Override
  public CgmDao cgmDao() {
    if (cgmDao != null) {
      return cgmDao;
    } else {
      synchronized(this) {
        if(cgmDao == null) {
          cgmDao = new CgmDaoImpl(this);
        }
        return cgmDao;
      }
    }
  }

  /**
   * Same double-checked pattern, but the cache is the field named alimentoDao, so a search for a
   * foodDao field finds nothing.
   */
  @Override
  public FoodDao foodDao() {
    if (alimentoDao != null) {
      return alimentoDao;
    } else {
      synchronized(this) {
        if(alimentoDao == null) {
          alimentoDao = new FoodDaoImpl(this);
        }
        return alimentoDao;
      }
    }
  }
}
