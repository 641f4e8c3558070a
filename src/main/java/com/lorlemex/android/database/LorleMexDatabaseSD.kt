/*
 * Builds and hands out one process-wide Room database over the file insulina.db at schema version
 * 81. It also holds the hand-written SQL steps that bring older files on the device up to that
 * version. getInstance creates the database lazily under a lock, and buildDatabase registers a
 * creation callback, the manual Migration objects and main-thread access. When Room creates the
 * file fresh, the callback and initialPopulation both call prePopulateAppDatabase, which writes
 * one User row and one Config row through their DAOs. When an older file is opened, Room chains
 * the annotation's auto migrations with the Migration objects here, and many old starting versions
 * end up in makeMigration, which rebuilds the legacy tables by copying them.
 */
package com.lorlemex.android.database

import android.app.Application
import android.database.sqlite.SQLiteConstraintException

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.lorlemex.android.database.dao.ConfigDao
import com.lorlemex.android.database.dao.UserDao
import com.lorlemex.android.database.model.*

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * LorleMex Database (insulina.db): Return singleton instance
 */
@Database(
        entities = [User::class, Config::class, Alarma::class, Control::class,
            Cgm::class, Alimento::class, Tramo::class, Circle::class,
            Medicacion::class, Tag::class, Ejercicio::class, Chat::class, Message::class,
            Equipos::class,  ChatRoomModel::class, Centro::class, ChatMessage::class, Documents::class, Task::class, Quiz::class, Question::class,
            AgendaEvent::class, Program::class, MessageChatBot::class
        ],
        version = 81,
        autoMigrations = [AutoMigration(3, 4), AutoMigration(9, 10), AutoMigration(11, 12), AutoMigration(12, 13), AutoMigration(13, 14)
            , AutoMigration(33, 34), AutoMigration(34, 35), AutoMigration(35, 36), AutoMigration(36, 37), AutoMigration(38, 39), AutoMigration(39, 40),
        AutoMigration(69, 70),
        AutoMigration(70, 71), AutoMigration(76, 77), AutoMigration(77, 78), AutoMigration(79, 80), AutoMigration(80, 81)]
)

abstract class LorleMexDatabaseSD : LorleMexDatabase() {
    //Insulina.db

    companion object {
        @Volatile
        private var INSTANCE: LorleMexDatabaseSD? = null
        /**
         * Returns the single shared instance and builds it on first use. The outer check skips the
         * lock once INSTANCE is set. The inner check, inside synchronized, stops two threads that
         * both saw null from each building a database: only the first thread to enter builds it,
         * and the second reuses that result.
         */
        fun getInstance(app: Application): LorleMexDatabaseSD {
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = buildDatabase(app)
                    }
                }
            }
            // INSTANCE is non-null here on both paths, because either it was already set or it was
            // assigned inside the lock, and nothing shown resets it.
            return INSTANCE!!
        }

        /**
         * Room.databaseBuilder does not open the file itself, so the callback and migrations
         * registered here run only when the database is first used. The name insulina.db binds
         * this to the existing file on the device. A different name would start a new empty
         * database instead of migrating the old one.
         */
        private fun buildDatabase(app: Application): LorleMexDatabaseSD {
            // Example upgrade path: a file at 39 takes AutoMigration(39, 40), then MIGRATION_40_49
            // into makeMigration, then MIGRATION_49_50 and the numbered steps after it. At each
            // version Room picks the registered step with the highest end version that does not
            // pass 81.
            return Room.databaseBuilder(app, LorleMexDatabaseSD::class.java, "insulina.db")
                    .addCallback(object : RoomDatabase.Callback() {
                        // Room calls onCreate only when the file does not exist and the tables are
                        // created from the entities. An existing file is upgraded through the
                        // migrations instead, so a migrated database never gets the starting rows
                        // from here.
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            super.onCreate(db)
                            // The handler receives any exception thrown in the launched coroutine
                            // and only prints it, so a failed insert leaves the tables without
                            // starting rows instead of crashing the app.
                            val handler = CoroutineExceptionHandler { context, exception -> println("Caught during database creation --> $exception") }
                            // The inserts are launched on the IO dispatcher instead of running
                            // inside the onCreate call. They reach the DAOs through getInstance
                            // rather than through the db handle passed to the callback.
                            CoroutineScope(Dispatchers.IO).launch(handler) {
                                getInstance(app).apply {
                                    // apply makes userDao() and configDao() resolve on the shared
                                    // instance returned by getInstance.
                                    prePopulateAppDatabase(userDao(), configDao())
                                }
                            }

                        }
                    })
                    //Migration*******************************
                    .addMigrations(MIGRATION_24_48, MIGRATION_27_48, MIGRATION_37_48, MIGRATION_45_48, MIGRATION_46_48, MIGRATION_47_48, MIGRATION_48_49,
                            MIGRATION_43_49, MIGRATION_41_49, MIGRATION_40_49, MIGRATION_42_49, MIGRATION_44_49, MIGRATION_49_50, MIGRATION_34_49,
                            MIGRATION_50_51, MIGRATION_51_52, MIGRATION_52_53, MIGRATION_53_54, MIGRATION_54_55, MIGRATION_55_56, MIGRATION_56_57,
                            MIGRATION_57_58, MIGRATION_58_59, MIGRATION_59_60, MIGRATION_60_61, MIGRATION_61_62, MIGRATION_62_63, MIGRATION_63_64, MIGRATION_64_65,
                            MIGRATION_65_66, MIGRATION_66_67, MIGRATION_67_68,MIGRATION_68_69
                            , MIGRATION_70_71, MIGRATION_73_74, MIGRATION_74_75, MIGRATION_75_76, MIGRATION_78_79)
                    //End migration*******************************
                    .allowMainThreadQueries()
                    .build()
        }

        /**
         * Writes the starting rows for a fresh database: a User and a Config, both with _id "1".
         * The User gets apikey "unregistered" and a fixed base address as domain, and the Config
         * gets objetivo 90. It suspends, so it must run inside a coroutine, and both callers shown
         * launch it on Dispatchers.IO. What happens when rows with _id "1" already exist depends
         * on the conflict strategy of the two DAO inserts.
         */
        suspend fun prePopulateAppDatabase(userDao: UserDao, configDao: ConfigDao) {
            User().apply {
                set_id("1")
                apikey = "unregistered"
                domain = "https://api.glucotrack.example/1/"
            }.also {
                // The User insert runs first. If it throws, the Config insert below never runs and
                // the exception reaches the caller's coroutine handler.
                userDao.insert(it)
            }
            // apply sets the fields on the new object, and also passes that same object on to
            // configDao.insert.
            Config().apply {
                set_id("1")
                objetivo = 90f
                setPais("")
            }.also {
                configDao.insert(it)
            }
        }

        /**
         * Adds a nullable TEXT column third_parties to Config. AutoMigration(70, 71) is also
         * declared in the annotation, but Room adds an auto migration only for a version pair that
         * has no registered manual Migration, so this step is the one that runs.
         */
        val MIGRATION_70_71 = object : Migration(70, 71) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'Config' ADD COLUMN 'third_parties' TEXT")
            }
        }

        /**
         * Adds eventIdCalendar to Task only when the column is absent. SQLite rejects ALTER TABLE
         * ADD COLUMN for a column name that already exists, so the step reads the column list
         * first. The step therefore works whether or not the file already has the column.
         */
        val MIGRATION_73_74 = object : Migration(73, 74) {
            override fun migrate(database: SupportSQLiteDatabase) {
                var found = false
                database.query("PRAGMA table_info(Task)").apply {
                    // The scan stops at the first matching name and goes through the rows in
                    // column order.
                    while (moveToNext()) {
                        val name = getString(getColumnIndex("name"))
                        if (name == "eventIdCalendar") {
                            found = true
                            break
                        }
                    }
                    // The cursor is closed after the loop, both when the column was found and when
                    // the scan reached the end.
                    close()
                }
                if (!found) database.execSQL("ALTER TABLE 'Task' ADD COLUMN 'eventIdCalendar' INTEGER")
            }
        }

        /**
         * Replaces task with an empty table of the new shape and copies no rows, so stored tasks
         * are discarded. SQLite compares table names without regard to case, so task here is the
         * same table as Task in the previous step.
         */
        val MIGRATION_74_75 = object : Migration(74, 75) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE task")
                // statusColor is NOT NULL with default '3', so inserts that leave it out still
                // succeed. eventIdCalendar is kept in the new shape as a nullable INTEGER.
                database.execSQL("CREATE TABLE 'task' ('id' TEXT NOT NULL, 'action' TEXT NOT NULL, 'answered' " +
                        "INTEGER NOT NULL, 'answer' TEXT," +
                        "'created' TEXT NOT NULL, 'description' TEXT NOT NULL, 'expired' INTEGER NOT NULL, 'program_id' " +
                        "TEXT NOT NULL, 'status'  TEXT NOT NULL, 'task_id' TEXT NOT NULL, " +
                        "'title' TEXT NOT NULL, 'type' TEXT NOT NULL, 'expiration' " +
                        "TEXT NOT NULL, 'updated' TEXT, 'statusColor' TEXT NOT NULL DEFAULT '3','eventIdCalendar' INTEGER,PRIMARY KEY('id'))")

                // quiz is keyed by an integer _id, and quiz_id is kept unique by the index on the
                // next statement.
                database.execSQL("CREATE TABLE 'quiz'('name'TEXT NOT NULL,'quiz_id' TEXT NOT NULL,'_id'INTEGER NOT NULL,'done'INTEGER NOT NULL,'welcome'TEXT NOT NULL," +
                        "'created' INTEGER NOT NULL,PRIMARY KEY('_id'))")
                // With this unique index, a second quiz row with an existing quiz_id fails with a
                // constraint error. IF NOT EXISTS skips creation when an index of this name is
                // already present.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_quiz_quiz_id ON quiz(quiz_id)")

                // question links to a quiz only through the text column quiz_id. No foreign key is
                // declared, so SQLite never checks that the quiz exists.
                database.execSQL("CREATE TABLE 'question'('components'TEXT NOT NULL,'quiz_id' TEXT NOT NULL," +
                        "'question'TEXT NOT NULL," +
                        "'answer'TEXT,'created'INTEGER NOT NULL,'active' INTEGER NOT NULL,'sort'" +
                        "INTEGER NOT NULL, '_id' INTEGER NOT NULL,'type'INTEGER NOT NULL, 'question_id'TEXT NOT NULL," +
                        "'required' INTEGER NOT NULL,PRIMARY KEY('_id'))")
                // question_id is unique across all questions, not only within one quiz.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_question_question_id ON question(question_id)")
            }
        }

        /**
         * Adds a nullable INTEGER column alarma to Controles, and existing rows get NULL.
         */
        val MIGRATION_75_76 = object : Migration(75, 76) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'Controles' ADD COLUMN 'alarma' INTEGER")
            }
        }

        /**
         * Adds a nullable status column to chat, and existing messages get NULL.
         */
        val MIGRATION_78_79 = object : Migration(78, 79) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE chat ADD COLUMN status TEXT")
            }
        }

        /**
         * Adds two nullable TEXT columns, alarm_id and alarm, to Controles. Each ALTER adds one
         * column because SQLite's ADD COLUMN takes only one column at a time.
         */
        val MIGRATION_68_69 = object : Migration(68, 69) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'Controles' ADD COLUMN 'alarm_id' TEXT")
                database.execSQL("ALTER TABLE 'Controles' ADD COLUMN 'alarm' TEXT")
            }
        }

        /**
         * Adds a nullable TEXT column cip to Config, and existing rows get NULL.
         */
        val MIGRATION_67_68 = object : Migration(67, 68) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'Config' ADD COLUMN 'cip' TEXT")
            }
        }

        /**
         * Adds doctor to the documents table that MIGRATION_65_66 creates. The ALTER needs that
         * table to exist when the upgrade reaches 66.
         */
        val MIGRATION_66_67 = object : Migration(66, 67) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'documents' ADD COLUMN 'doctor' TEXT")
            }
        }

        /**
         * Creates documents keyed by uuid. Every column is NOT NULL with no default, so an insert
         * must supply all eight values.
         */
        val MIGRATION_65_66 = object : Migration(65, 66) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE 'documents' ('uuid' TEXT NOT NULL, 'title' TEXT NOT NULL, 'desc' " +
                        "TEXT NOT NULL, 'url' TEXT NOT NULL, 'ext' TEXT NOT NULL, " +
                        "'owner' TEXT NOT NULL, 'milis' INTEGER NOT NULL, 'size' INTEGER NOT NULL, PRIMARY KEY('uuid'))")
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_documents_uuid ON documents(uuid)")
            }
        }


        /**
         * Adds doctorImageUrl and doctorName to Chat, one ALTER per column, and both start as NULL
         * on existing rows.
         */
        val MIGRATION_64_65 = object : Migration(64, 65) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'Chat' ADD COLUMN 'doctorImageUrl' TEXT")
                database.execSQL("ALTER TABLE 'Chat' ADD COLUMN 'doctorName' TEXT")

            }
        }

        /**
         * Adds a nullable INTEGER column reminder to Medicacion.
         */
        val MIGRATION_63_64 = object : Migration(63, 64) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'Medicacion' ADD COLUMN 'reminder' INTEGER")

            }
        }

        /**
         * Adds a nullable TEXT column manufacturer to Medicacion.
         */
        val MIGRATION_62_63 = object : Migration(62, 63) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'Medicacion' ADD COLUMN 'manufacturer' TEXT")

            }
        }

        /**
         * Recreates the time index on cgm under the name index_cgm_time. The plain CREATE INDEX
         * has no IF NOT EXISTS, so the preceding DROP INDEX IF EXISTS is what lets it succeed
         * whether or not an index of that name was already there.
         */
        val MIGRATION_61_62 = object : Migration(61, 62) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP INDEX IF EXISTS index_cgm_time")
                database.execSQL("CREATE INDEX index_cgm_time ON cgm(time)")
            }
        }

        /**
         * Makes no schema change. Registering it still gives Room a step from 60 to 61, so the
         * chain continues to MIGRATION_61_62.
         */
        val MIGRATION_60_61 = object : Migration(60, 61) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }

        /**
         * Creates chat keyed by msgid, adds a unique index on msgid and a plain index on time, and
         * adds h_enfermedad to config.
         */
        val MIGRATION_59_60 = object : Migration(59, 60) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Every chat column is NOT NULL without a default, so any insert must provide all
                // nine values.
                database.execSQL("CREATE TABLE 'chat' ('msgid' TEXT NOT NULL, 'username' TEXT NOT NULL, 'doctor' TEXT NOT NULL, " +
                        "'message' TEXT NOT NULL, 'synced' TEXT NOT NULL, 'source' TEXT NOT NULL, 'doctorseen' TEXT NOT NULL, " +
                        "'patientseen' TEXT NOT NULL, 'time' INTEGER NOT NULL, PRIMARY KEY('msgid'))")
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_chat_msgid ON chat(msgid)")
                database.execSQL("CREATE INDEX IF NOT EXISTS index_chat_time ON chat(time)")
                // config is the same table that other steps call Config, because SQLite matches
                // table names without regard to case.
                database.execSQL("ALTER TABLE 'config' ADD COLUMN 'h_enfermedad' TEXT")
            }
        }

        /**
         * Adds four plain indexes on cgm, over hour, date, sequence and time. The sequence column
         * must already exist, and MIGRATION_57_58 adds it when the upgrade passes through 58.
         */
        val MIGRATION_58_59 = object : Migration(58, 59) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE INDEX IF NOT EXISTS index_hour ON cgm(hour)")
                database.execSQL("CREATE INDEX IF NOT EXISTS index_date ON cgm(date)")
                database.execSQL("CREATE INDEX IF NOT EXISTS index_sequence ON cgm(sequence)")
                database.execSQL("CREATE INDEX IF NOT EXISTS index_time ON cgm(time)")

            }
        }

        /**
         * SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, so
         * DEFAULT 0 is required here. Every existing cgm row gets sequence 0.
         */
        val MIGRATION_57_58 = object : Migration(57, 58) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'cgm' ADD COLUMN 'sequence' INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Adds a nullable INTEGER column bpm to controles.
         */
        val MIGRATION_56_57 = object : Migration(56, 57) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'controles' ADD COLUMN 'bpm' INTEGER")
            }
        }

        /**
         * Adds six nullable columns to config: five INTEGER columns and h_padecimiento as TEXT.
         * Each existing row gets NULL in all six.
         */
        val MIGRATION_55_56 = object : Migration(55, 56) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'config' ADD COLUMN 'patologia' INTEGER")
                database.execSQL("ALTER TABLE 'config' ADD COLUMN 'h_diagnostico' INTEGER")
                database.execSQL("ALTER TABLE 'config' ADD COLUMN 'h_padecimiento' TEXT")
                database.execSQL("ALTER TABLE 'config' ADD COLUMN 'h_fuma' INTEGER")
                database.execSQL("ALTER TABLE 'config' ADD COLUMN 'h_actividad' INTEGER")
                database.execSQL("ALTER TABLE 'config' ADD COLUMN 'h_estres' INTEGER")
            }
        }

        /**
         * Rebuilds cgm to add columns with defaults. The order is create new, copy, drop old,
         * rename: reordering would either lose the rows or collide with the name cgm still in use.
         */
        val MIGRATION_54_55 = object : Migration(54, 55) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // glucose, bgestimate and time carry DEFAULT 0, so the copy below, which names
                // only six columns, still satisfies their NOT NULL.
                database.execSQL("CREATE TABLE 'cgm_new' ('_id' INTEGER NOT NULL, 'guid' TEXT, 'cgm' TEXT, 'hour' TEXT, " +
                        "'date' TEXT, 'glucose' REAL NOT NULL DEFAULT 0, 'trendrate' REAL, 'trendarrow' TEXT, 'sync_pending' TEXT, 'source' TEXT, " +
                        "'bgestimate' REAL NOT NULL DEFAULT 0, 'time' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('_id'))")
                // Only _id, guid, cgm, hour, date and glucose are copied. trendrate, trendarrow,
                // sync_pending and source become NULL, and bgestimate and time take their default
                // 0. Example: an old row with _id 5 and glucose 110 becomes _id 5, glucose 110,
                // bgestimate 0, time 0.
                database.execSQL("INSERT INTO 'cgm_new' (_id,guid,cgm,hour,date,glucose) select _id,guid,cgm,hour,date,glucose from 'cgm'")
                database.execSQL("DROP TABLE cgm")
                // Renaming after the drop gives the copy the name cgm that later steps use.
                database.execSQL("ALTER TABLE cgm_new RENAME TO cgm")
            }
        }

        /**
         * Adds a nullable REAL column target_final to tramos.
         */
        val MIGRATION_53_54 = object : Migration(53, 54) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'tramos' ADD COLUMN 'target_final' REAL")
            }
        }

        /**
         * Creates chatmessage, centro, chatroom and equipos if they are absent, and adds four
         * image columns to controles. CREATE TABLE IF NOT EXISTS leaves an existing table of the
         * same name untouched, so that table's columns are not changed to match these definitions.
         */
        val MIGRATION_52_53 = object : Migration(52, 53) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS 'chatmessage' ('msgId' TEXT NOT NULL, 'message' TEXT, 'doctor' TEXT, " +
                        "'patient' TEXT, 'sender' TEXT, 'date' TEXT, 'hour' TEXT, 'name' TEXT, 'teamID' TEXT, 'milis' INTEGER, PRIMARY KEY('msgId'))")
                // Both chatmessage indexes are plain, not unique, so repeated date or teamID
                // values are allowed.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_date_guid ON chatmessage(date)")
                database.execSQL("CREATE INDEX IF NOT EXISTS index_teamID_guid ON chatmessage(teamID)")
                // centro is keyed by the integer code, and all its other columns are nullable.
                database.execSQL("CREATE TABLE IF NOT EXISTS 'centro' ('code' INTEGER NOT NULL, 'name' TEXT, 'imgURL' TEXT, 'postalAddress' TEXT, 'province' TEXT, " +
                        "'phone' TEXT, 'country' TEXT, 'email' TEXT, PRIMARY KEY('code'))")
                database.execSQL("CREATE TABLE IF NOT EXISTS 'chatroom' ('UUID' TEXT NOT NULL, 'name' TEXT, 'doctor' TEXT, " +
                        "'patient' TEXT, 'session' TEXT, 'token' TEXT, 'teamID' TEXT, PRIMARY KEY('UUID'))")
                // equipos points to a centro only through the centerID value, and no foreign key
                // is declared.
                database.execSQL("CREATE TABLE IF NOT EXISTS 'equipos' ('id' TEXT NOT NULL, 'centerID' INTEGER, 'name' TEXT, PRIMARY KEY('id'))")
                // img1 to img4 are added one ALTER at a time and start as NULL on existing rows.
                database.execSQL("ALTER TABLE 'controles' ADD COLUMN 'img1' TEXT")
                database.execSQL("ALTER TABLE 'controles' ADD COLUMN 'img2' TEXT")
                database.execSQL("ALTER TABLE 'controles' ADD COLUMN 'img3' TEXT")
                database.execSQL("ALTER TABLE 'controles' ADD COLUMN 'img4' TEXT")
            }
        }

        /**
         * Creates ejercicios if it is absent, keyed by _id, which is its only NOT NULL column.
         */
        val MIGRATION_51_52 = object : Migration(51, 52) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS 'ejercicios' ('_id' INTEGER NOT NULL, 'guid' INTEGER, 'hora' TEXT, 'fecha' TEXT, " +
                        "'descripcion' TEXT, 'realizado' INTEGER, 'realizado_aerobico' INTEGER, 'aerobico' TEXT, 'aerobico_descripcion' TEXT, " +
                        "'aerobico_duracion' INTEGER, 'ejercicio_aerobico' TEXT, 'video_aerobico' TEXT, 'fuerza' INTEGER, 'username' TEXT, PRIMARY KEY('_id'))")
            }
        }

        /**
         * Adds tags, estados and duracion to controles, creates tags with unique names, gives
         * medicacion a favorite flag and a unique name index, and rebuilds alarmas empty. For
         * medicacion the order matters: favorite is added before the index attempt, and the
         * fallback table also declares favorite, so the column exists on both branches.
         */
        val MIGRATION_50_51 = object : Migration(50, 51) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'controles' ADD COLUMN 'tags' TEXT")
                database.execSQL("ALTER TABLE 'controles' ADD COLUMN 'estados' TEXT")
                database.execSQL("ALTER TABLE 'controles' ADD COLUMN 'duracion' INTEGER")
                // The unique index on name makes a second tag with an existing name fail. Several
                // NULL names are still allowed, because SQLite treats NULLs as distinct in unique
                // indexes.
                database.execSQL("CREATE TABLE IF NOT EXISTS 'tags' ('_id' INTEGER NOT NULL, 'name' TEXT," +
                        "PRIMARY KEY('_id'))")
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_tags_name ON tags(name)")

                // DEFAULT 0 satisfies NOT NULL for existing rows, so every current medicacion row
                // starts with favorite 0.
                database.execSQL("ALTER TABLE 'medicacion' ADD COLUMN 'favorite' INTEGER NOT NULL DEFAULT 0")

                // Creating a unique index throws SQLiteConstraintException when existing rows
                // already repeat a name. Example: two medicacion rows with the same name make the
                // index impossible, so control moves to the catch below.
                try {
                    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_medicacion_name ON medicacion(name)")
                } catch (ex: SQLiteConstraintException) {
                    // The catch drops the whole medicacion table and recreates it empty, so every
                    // stored row is lost, not only the repeated ones. The index is then created on
                    // the empty table.
                    database.execSQL("DROP TABLE IF EXISTS 'medicacion'")
                    database.execSQL("CREATE TABLE IF NOT EXISTS 'medicacion' " +
                            "('_id' INTEGER NOT NULL, 'name' TEXT, 'code'INTEGER NOT NULL, " +
                            "'favorite'INTEGER NOT NULL," +
                            "'type' INTEGER NOT NULL," +
                            "PRIMARY KEY('_id'))")
                    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_medicacion_name ON medicacion(name)")
                }

                // alarmas is dropped and recreated every time this step runs, so earlier alarm
                // rows are discarded whatever shape they had.
                database.execSQL("DROP TABLE IF EXISTS 'alarmas'")
                database.execSQL("CREATE TABLE IF NOT EXISTS 'alarmas' " +
                        "('_id' INTEGER NOT NULL, 'guid' TEXT, 'chora' TEXT," +
                        "'username' TEXT," +
                        "'dose' REAL NOT NULL, 'insuline_type' INTEGER," +
                        "'name' TEXT, 'code'INTEGER NOT NULL," +
                        "'type' INTEGER NOT NULL," +
                        "PRIMARY KEY('_id'))")
                // Under this unique index, rows with NULL guid may repeat, but two equal non-null
                // guids are rejected.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_alarmas_guid ON alarmas(guid)")
            }
        }

        /**
         * Adds picture to user and creates medicacion if it is absent. MIGRATION_50_51 later adds
         * favorite to this table.
         */
        val MIGRATION_49_50 = object : Migration(49, 50) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'user' ADD COLUMN 'picture' TEXT")
                database.execSQL("CREATE TABLE IF NOT EXISTS 'medicacion' " +
                        "('_id' INTEGER NOT NULL, 'name' TEXT, 'code'INTEGER NOT NULL," +
                        "'type' INTEGER NOT NULL," +
                        "PRIMARY KEY('_id'))")
            }
        }

        /**
         * Creates message if it is absent, keyed by an integer id, with every other column
         * nullable.
         */
        val MIGRATION_48_49 = object : Migration(48, 49) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS 'message'" +
                        "('id' INTEGER NOT NULL, 'doctor' TEXT, 'patient' TEXT," +
                        "'sender' TEXT," +
                        "'message' TEXT," +
                        "'msg_id' TEXT," +
                        "'date' TEXT," +
                        "'hour' TEXT," +
                        "PRIMARY KEY('id'))")
            }
        }

        /**
         * Each Migration from here through MIGRATION_34_49 only delegates to makeMigration. The
         * same rebuild therefore runs for files starting at 24, 27, 34, 37 or 40 through 47, and
         * the end version only decides where Room continues. From 34, Room takes MIGRATION_34_49
         * rather than AutoMigration(34, 35) because it prefers the step that ends highest without
         * passing the target.
         */
        val MIGRATION_46_48 = object : Migration(46, 48) {
            override fun migrate(database: SupportSQLiteDatabase) {
                makeMigration(database)
            }
        }

        /**
         * No other registered step starts at 47, so a file at 47 always takes this one and lands
         * at 48.
         */
        val MIGRATION_47_48 = object : Migration(47, 48) {
            override fun migrate(database: SupportSQLiteDatabase) {
                makeMigration(database)
            }
        }

        val MIGRATION_37_48 = object : Migration(37, 48) {
            override fun migrate(database: SupportSQLiteDatabase) {
                makeMigration(database)
            }
        }

        val MIGRATION_45_48 = object : Migration(45, 48) {
            override fun migrate(database: SupportSQLiteDatabase) {
                makeMigration(database)
            }
        }

        /**
         * Example: a file at 24 runs the rebuild once, lands at 48, and Room continues with
         * MIGRATION_48_49.
         */
        val MIGRATION_24_48 = object : Migration(24, 48) {
            override fun migrate(database: SupportSQLiteDatabase) {
                makeMigration(database)
            }
        }

        val MIGRATION_27_48 = object : Migration(27, 48) {
            override fun migrate(database: SupportSQLiteDatabase) {
                makeMigration(database)
            }
        }

        /**
         * Routes that land at 49 continue with MIGRATION_49_50 and the numbered steps after it.
         */
        val MIGRATION_43_49 = object : Migration(43, 49) {
            override fun migrate(database: SupportSQLiteDatabase) {
                makeMigration(database)
            }
        }

        val MIGRATION_41_49 = object : Migration(41, 49) {
            override fun migrate(database: SupportSQLiteDatabase) {
                makeMigration(database)
            }
        }

        val MIGRATION_40_49 = object : Migration(40, 49) {
            override fun migrate(database: SupportSQLiteDatabase) {
                makeMigration(database)
            }
        }

        val MIGRATION_42_49 = object : Migration(42, 49) {
            override fun migrate(database: SupportSQLiteDatabase) {
                makeMigration(database)
            }
        }

        val MIGRATION_44_49 = object : Migration(44, 49) {
            override fun migrate(database: SupportSQLiteDatabase) {
                makeMigration(database)
            }
        }

        val MIGRATION_34_49 = object : Migration(34, 49) {
            override fun migrate(database: SupportSQLiteDatabase) {
                makeMigration(database)
            }
        }

        // Rebuilds the legacy tables; if anything fails, they are recreated empty
        private fun makeMigration(database: SupportSQLiteDatabase) {
            //Tabla a modificar
            try {
                // Statements run one after another inside the migration transaction. A failure at
                // any point leaves the earlier statements applied, and the catch works on whatever
                // state they left. Here controles is rebuilt with its full column list.
                database.execSQL("CREATE TABLE 'controles_new' ('_id' INTEGER NOT NULL, 'guid' TEXT, 'user' TEXT, 'fecha' INTEGER, 'hora' INTEGER, 'cuando' INTEGER, 'ingesta' INTEGER, 'glucosa' REAL, 'acetona' REAL, 'rapida' REAL, 'rapida_sugerida' REAL, 'lenta' REAL, 'mixta' REAL, 'pastillas' INTEGER, 'hidratos' REAL, 'ejercicio' INTEGER, 'semana' INTEGER, 'mes' INTEGER, 'year' INTEGER, 'comentarios' TEXT, 'auto' TEXT, 'status' TEXT, 'pplato' TEXT, 'pplato_peso' REAL, 'pplato_ch' REAL, 'splato' TEXT, 'splato_peso' REAL, 'splato_ch' REAL, 'acompanamiento' TEXT, 'acompanamiento_peso' REAL, 'acompanamiento_ch' REAL, 'bebida' TEXT, 'bebida_cantidad' REAL, 'bebida_ch' REAL, 'postre' TEXT, 'postre_peso' REAL, 'postre_ch' REAL, 'created' INTEGER, 'updated' INTEGER, 'sync_pending' TEXT, 'peso' REAL, 'tension_alta' REAL, 'tension_baja' REAL, 'insulina_rapida_time' REAL, 'insulina_rapida_tipo' INTEGER, 'insulina_lenta_time' REAL, 'insulina_lenta_tipo' INTEGER, 'insulina_mixta_time' REAL, 'insulina_mixta_tipo' INTEGER, 'pastillas_tipo' INTEGER, 'hba1c' REAL, 'reminder' INTEGER, 'tendencia' INTEGER, 'cfecha' TEXT, 'chora' TEXT, 'glucometro' TEXT, PRIMARY KEY('_id'))")
                // The INSERT names the same columns on both sides in the same order. If the old
                // controles lacks any of them, the SELECT fails and control goes to the catch.
                database.execSQL("INSERT INTO controles_new (_id,guid,user,fecha,hora,cuando,ingesta,glucosa,acetona,rapida,rapida_sugerida,lenta,mixta,pastillas,hidratos,ejercicio,semana,mes,year,comentarios,auto,status,pplato,pplato_peso,pplato_ch,splato,splato_peso,splato_ch,acompanamiento,acompanamiento_peso,acompanamiento_ch,bebida,bebida_cantidad,bebida_ch,postre,postre_peso,postre_ch,created,updated,sync_pending,peso,tension_alta,tension_baja,insulina_rapida_time,insulina_rapida_tipo,insulina_lenta_time,insulina_lenta_tipo,insulina_mixta_time,insulina_mixta_tipo,pastillas_tipo,hba1c,reminder,tendencia,cfecha,chora,glucometro) SELECT _id,guid,user,fecha,hora,cuando,ingesta,glucosa,acetona,rapida,rapida_sugerida,lenta,mixta,pastillas,hidratos,ejercicio,semana,mes,year,comentarios,auto,status,pplato,pplato_peso,pplato_ch,splato,splato_peso,splato_ch,acompanamiento,acompanamiento_peso,acompanamiento_ch,bebida,bebida_cantidad,bebida_ch,postre,postre_peso,postre_ch,created,updated,sync_pending,peso,tension_alta,tension_baja,insulina_rapida_time,insulina_rapida_tipo,insulina_lenta_time,insulina_lenta_tipo,insulina_mixta_time,insulina_mixta_tipo,pastillas_tipo,hba1c,reminder,tendencia,cfecha,chora,glucometro FROM controles")
                // The old table is dropped only after the copy succeeds, and the rename then gives
                // the copy the original name. alimentos, cgm, config, tramos, user and circles
                // follow the same pattern below.
                database.execSQL("DROP TABLE controles")
                database.execSQL("ALTER TABLE controles_new RENAME TO controles")

                //Ahora el borrado o los cambios de cada tabla que falle
                database.execSQL("DROP TABLE IF EXISTS activity")
                // alarma, eventos and exercise, like activity just above, are removed outright. IF
                // EXISTS lets a file without them pass, and their rows are discarded.
                database.execSQL("DROP TABLE IF EXISTS alarma")
                database.execSQL("DROP TABLE IF EXISTS eventos")
                database.execSQL("DROP TABLE IF EXISTS exercise")

                // title is NOT NULL in the new table and gets a unique index before any row is
                // copied, so the copy below checks both rules row by row.
                database.execSQL("CREATE TABLE 'alimentos_new' ('_id' INTEGER NOT NULL, 'guid' TEXT, 'ean' TEXT, 'user' TEXT, 'title'  TEXT not null, 'producer' TEXT, 'peso' REAL NOT NULL, 'unidades' INTEGER NOT NULL, 'hidratos' REAL NOT NULL, 'calorias' REAL NOT NULL, 'grasas' REAL NOT NULL, 'proteinas' REAL NOT NULL, 'gramos1unidad' REAL NOT NULL, 'categoria' TEXT, 'pais' TEXT, 'categoria_id' INTEGER NOT NULL, 'created' INTEGER NOT NULL, 'updated' INTEGER NOT NULL, 'sync_pending' TEXT, PRIMARY KEY('_id'))")
                // SQLite index names share one namespace across tables. If the old alimentos
                // already owns an index named index_alimentos_title, this IF NOT EXISTS does
                // nothing, and the re-create after the rename covers that case.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_alimentos_title ON alimentos_new(title)")

                //eliminar los repetidos de alimentos antes de copiar la información
                database.execSQL("DELETE FROM alimentos WHERE _id NOT IN (SELECT MIN(_id) FROM alimentos GROUP BY title)");

                // The DELETE just above keeps only the row with the lowest _id for each title, so
                // the copy does not hit the unique title index. Example: rows (_id 3, title A),
                // (_id 7, title A) and (_id 5, title B) leave 3 and 5. Rows with NULL title form
                // one group and keep one row, which then fails NOT NULL here and sends control to
                // the catch.
                database.execSQL("INSERT INTO 'alimentos_new' (_id, guid, ean, user, title, producer, peso, unidades, hidratos, calorias, grasas, proteinas, gramos1unidad, categoria, pais, categoria_id, created, updated, sync_pending) select _id, guid, ean, user, title, producer, peso, unidades, hidratos, calorias, grasas, proteinas, gramos1unidad, categoria, pais, categoria_id, created, updated, sync_pending from alimentos")
                database.execSQL("DROP TABLE alimentos")
                database.execSQL("ALTER TABLE alimentos_new RENAME TO alimentos")
                // After the rename, the index created earlier moves with the table, so this
                // statement does nothing. The exception is when that earlier CREATE was skipped
                // because the old table owned an index of this name: dropping the old table
                // removed it, and this recreates it.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_alimentos_title ON alimentos(title)")

                // cgm is rebuilt with the six columns that the copy carries over. glucose is NOT
                // NULL with no default, so an old row with NULL glucose makes the copy fail.
                database.execSQL("CREATE TABLE 'cgm_new' ('_id' INTEGER NOT NULL, 'guid' TEXT, " +
                        "'cgm' TEXT, 'hour' TEXT, 'date' TEXT, 'glucose' REAL NOT NULL, PRIMARY KEY('_id'))")
                database.execSQL("INSERT INTO 'cgm_new' (_id,guid,cgm,hour,date,glucose) select _id,guid,cgm,hour,date,glucose from 'cgm'")
                database.execSQL("DROP TABLE cgm")
                database.execSQL("ALTER TABLE cgm_new RENAME TO cgm")


                // config is rebuilt keyed by a TEXT _id, with every other column nullable. The
                // INSERT below names each column on both sides, so the old config must already
                // have all of them.
                database.execSQL("CREATE TABLE 'config_new' ('_id' TEXT NOT NULL, 'username' TEXT, 'peso' REAL, 'altura' REAL, 'debut' INTEGER, " +
                        "'dob' INTEGER, 'sexo' INTEGER, 'glucosa' INTEGER, 'ch' INTEGER, 'fecha' INTEGER, 'hora' INTEGER, " +
                        "'kgs' INTEGER, 'cms' INTEGER, 'bomba' INTEGER, 'gl_muybaja' REAL, 'gl_baja' REAL, 'gl_alta' REAL, " +
                        "'gl_muyalta' REAL, 'gl_post' REAL, 'gl_post_baja' REAL, 'desayuno_ch' REAL, 'almuerzo_ch' REAL, " +
                        "'comida_ch' REAL, 'merienda_ch' REAL, 'cena_ch' REAL, 'recena_ch' REAL, 'desayuno_obligatorio' INTEGER," +
                        " 'almuerzo_obligatorio' INTEGER, 'comida_obligatorio' INTEGER, 'merienda_obligatorio' INTEGER, " +
                        "'cena_obligatorio' INTEGER, 'recena_obligatorio' INTEGER, 'desayuno_hora' TEXT, 'almuerzo_hora' TEXT, " +
                        "'comida_hora' TEXT, 'merienda_hora' TEXT, 'cena_hora' TEXT, 'recena_hora' TEXT, 'desayuno_rapida' REAL," +
                        " 'almuerzo_rapida' REAL, 'comida_rapida' REAL, 'merienda_rapida' REAL, 'cena_rapida' REAL, " +
                        "'recena_rapida' REAL, 'desayuno_lenta' REAL, 'almuerzo_lenta' REAL, 'comida_lenta' REAL, " +
                        "'merienda_lenta' REAL, 'cena_lenta' REAL, 'recena_lenta' REAL, 'desayuno_mixta' REAL, " +
                        "'almuerzo_mixta' REAL, 'comida_mixta' REAL, 'merienda_mixta' REAL, 'cena_mixta' REAL, " +
                        "'recena_mixta' REAL, 'desayuno_rapida_time' REAL, 'almuerzo_rapida_time' REAL, 'comida_rapida_time' REAL, " +
                        "'merienda_rapida_time' REAL, 'cena_rapida_time' REAL, 'recena_rapida_time' REAL, 'desayuno_lenta_time' REAL, " +
                        "'almuerzo_lenta_time' REAL, 'comida_lenta_time' REAL, 'merienda_lenta_time' REAL, 'cena_lenta_time' REAL, " +
                        "'recena_lenta_time' REAL, 'desayuno_mixta_time' REAL, 'almuerzo_mixta_time' REAL, 'comida_mixta_time' REAL, " +
                        "'merienda_mixta_time' REAL, 'cena_mixta_time' REAL, 'recena_mixta_time' REAL, 'desayuno_rapida_tipo' INTEGER, " +
                        "'almuerzo_rapida_tipo' INTEGER, 'comida_rapida_tipo' INTEGER, 'merienda_rapida_tipo' INTEGER, 'cena_rapida_tipo' INTEGER," +
                        " 'recena_rapida_tipo' INTEGER, 'desayuno_lenta_tipo' INTEGER, 'almuerzo_lenta_tipo' INTEGER, 'comida_lenta_tipo' INTEGER, " +
                        "'merienda_lenta_tipo' INTEGER, 'cena_lenta_tipo' INTEGER, 'recena_lenta_tipo' INTEGER, 'desayuno_mixta_tipo' INTEGER," +
                        " 'almuerzo_mixta_tipo' INTEGER, 'comida_mixta_tipo' INTEGER, 'merienda_mixta_tipo' INTEGER, 'cena_mixta_tipo' INTEGER," +
                        " 'recena_mixta_tipo' INTEGER, 'almuerzo_pastillas' REAL, 'comida_pastillas' REAL, 'merienda_pastillas' REAL, " +
                        "'desayuno_pastillas' REAL, 'cena_pastillas' REAL, 'recena_pastillas' REAL, 'desayuno_pastillas_tipo' INTEGER," +
                        " 'almuerzo_pastillas_tipo' INTEGER, 'comida_pastillas_tipo' INTEGER, 'merienda_pastillas_tipo' INTEGER, " +
                        "'cena_pastillas_tipo' INTEGER, 'recena_pastillas_tipo' INTEGER, 'lenta_00' REAL, 'lenta_01' REAL, " +
                        "'lenta_02' REAL, 'lenta_03' REAL, 'lenta_04' REAL, 'lenta_05' REAL, 'lenta_06' REAL, 'lenta_07' REAL, " +
                        "'lenta_08' REAL, 'lenta_09' REAL, 'lenta_10' REAL, 'lenta_11' REAL, 'lenta_12' REAL, 'lenta_13' REAL, " +
                        "'lenta_14' REAL, 'lenta_15' REAL, 'lenta_16' REAL, 'lenta_17' REAL, 'lenta_18' REAL, 'lenta_19' REAL," +
                        " 'lenta_20' REAL, 'lenta_21' REAL, 'lenta_22' REAL, 'lenta_23' REAL, 'objetivo' REAL, 'pais' TEXT, " +
                        "'created' INTEGER, 'updated' INTEGER, 'sync_pending' TEXT, 'use_rapida' INTEGER, 'use_lenta' INTEGER," +
                        " 'use_mixta' INTEGER, 'use_pastilla' INTEGER, 'calcular' INTEGER, 'type' INTEGER, 'bloodglucose' INTEGER," +
                        " 'use_acetone' INTEGER, 'use_weight' INTEGER, 'use_pressure' INTEGER, 'alarma' INTEGER, " +
                        "'ejercicio_antes_leve' REAL, 'ejercicio_antes_moderado' REAL, 'ejercicio_antes_normal' REAL, " +
                        "'ejercicio_antes_intenso' REAL, 'ejercicio_antes_muyintenso' REAL, 'ejercicio_antes_usuario' REAL, " +
                        "'ejercicio_despues_leve' REAL, 'ejercicio_despues_moderado' REAL, 'ejercicio_despues_normal' REAL, " +
                        "'ejercicio_despues_intenso' REAL, 'ejercicio_despues_muyintenso' REAL, " +
                        "'ejercicio_despues_usuario' REAL, 'correcion_gl_alta' REAL, 'bolus_corrector_hipo' REAL," +
                        " 'insulin_decimal' INTEGER, 'bolus_corrector_hipo_glucose' REAL, 'ejercicio_pasos' INTEGER, " +
                        "'ejercicio_tiempo' REAL, 'comunidad' INTEGER, 'restarinsulina' INTEGER, 'ratioserving' INTEGER, " +
                        "PRIMARY KEY('_id'))")
                database.execSQL("INSERT INTO config_new (_id, username, peso, altura, debut, dob, sexo, glucosa, ch, fecha, hora, kgs, cms, bomba, gl_muybaja, gl_baja, gl_alta, gl_muyalta, gl_post, gl_post_baja, desayuno_ch, almuerzo_ch, comida_ch, merienda_ch, cena_ch, recena_ch, desayuno_obligatorio, almuerzo_obligatorio, comida_obligatorio, merienda_obligatorio, cena_obligatorio, recena_obligatorio, desayuno_hora, almuerzo_hora, comida_hora, merienda_hora, cena_hora, recena_hora, desayuno_rapida, almuerzo_rapida, comida_rapida, merienda_rapida, cena_rapida, recena_rapida, desayuno_lenta, almuerzo_lenta, comida_lenta, merienda_lenta, cena_lenta, recena_lenta, desayuno_mixta, almuerzo_mixta, comida_mixta, merienda_mixta, cena_mixta, recena_mixta, desayuno_rapida_time, almuerzo_rapida_time, comida_rapida_time, merienda_rapida_time, cena_rapida_time, recena_rapida_time, desayuno_lenta_time, almuerzo_lenta_time, comida_lenta_time, merienda_lenta_time, cena_lenta_time, recena_lenta_time, desayuno_mixta_time, almuerzo_mixta_time, comida_mixta_time, merienda_mixta_time, cena_mixta_time, recena_mixta_time, desayuno_rapida_tipo, almuerzo_rapida_tipo, comida_rapida_tipo, merienda_rapida_tipo, cena_rapida_tipo, recena_rapida_tipo, desayuno_lenta_tipo, almuerzo_lenta_tipo, comida_lenta_tipo, merienda_lenta_tipo, cena_lenta_tipo, recena_lenta_tipo, desayuno_mixta_tipo, almuerzo_mixta_tipo, comida_mixta_tipo, merienda_mixta_tipo, cena_mixta_tipo, recena_mixta_tipo, almuerzo_pastillas, comida_pastillas, merienda_pastillas, desayuno_pastillas, cena_pastillas, recena_pastillas, desayuno_pastillas_tipo, almuerzo_pastillas_tipo, comida_pastillas_tipo, merienda_pastillas_tipo, cena_pastillas_tipo, recena_pastillas_tipo, lenta_00, lenta_01, lenta_02, lenta_03, lenta_04, lenta_05, lenta_06, lenta_07, lenta_08, lenta_09, lenta_10, lenta_11, lenta_12, lenta_13, lenta_14, lenta_15, lenta_16, lenta_17, lenta_18, lenta_19, lenta_20, lenta_21, lenta_22, lenta_23, objetivo, pais, created, updated, sync_pending, use_rapida, use_lenta, use_mixta, use_pastilla, calcular, type, bloodglucose, use_acetone, use_weight, use_pressure, alarma, ejercicio_antes_leve, ejercicio_antes_moderado, ejercicio_antes_normal, ejercicio_antes_intenso, ejercicio_antes_muyintenso, ejercicio_antes_usuario, ejercicio_despues_leve, ejercicio_despues_moderado, ejercicio_despues_normal, ejercicio_despues_intenso, ejercicio_despues_muyintenso, ejercicio_despues_usuario, correcion_gl_alta, bolus_corrector_hipo, insulin_decimal, bolus_corrector_hipo_glucose, ejercicio_pasos, ejercicio_tiempo, comunidad, restarinsulina, ratioserving) " +
                        "select _id, username, peso, altura, debut, dob, sexo, glucosa, ch, fecha, hora, kgs, cms, bomba, gl_muybaja, gl_baja, gl_alta, gl_muyalta, gl_post, gl_post_baja, desayuno_ch, almuerzo_ch, comida_ch, merienda_ch, cena_ch, recena_ch, desayuno_obligatorio, almuerzo_obligatorio, comida_obligatorio, merienda_obligatorio, cena_obligatorio, recena_obligatorio, desayuno_hora, almuerzo_hora, comida_hora, merienda_hora, cena_hora, recena_hora, desayuno_rapida, almuerzo_rapida, comida_rapida, merienda_rapida, cena_rapida, recena_rapida, desayuno_lenta, almuerzo_lenta, comida_lenta, merienda_lenta, cena_lenta, recena_lenta, desayuno_mixta, almuerzo_mixta, comida_mixta, merienda_mixta, cena_mixta, recena_mixta, desayuno_rapida_time, almuerzo_rapida_time, comida_rapida_time, merienda_rapida_time, cena_rapida_time, recena_rapida_time, desayuno_lenta_time, almuerzo_lenta_time, comida_lenta_time, merienda_lenta_time, cena_lenta_time, recena_lenta_time, desayuno_mixta_time, almuerzo_mixta_time, comida_mixta_time, merienda_mixta_time, cena_mixta_time, recena_mixta_time, desayuno_rapida_tipo, almuerzo_rapida_tipo, comida_rapida_tipo, merienda_rapida_tipo, cena_rapida_tipo, recena_rapida_tipo, desayuno_lenta_tipo, almuerzo_lenta_tipo, comida_lenta_tipo, merienda_lenta_tipo, cena_lenta_tipo, recena_lenta_tipo, desayuno_mixta_tipo, almuerzo_mixta_tipo, comida_mixta_tipo, merienda_mixta_tipo, cena_mixta_tipo, recena_mixta_tipo, almuerzo_pastillas, comida_pastillas, merienda_pastillas, desayuno_pastillas, cena_pastillas, recena_pastillas, desayuno_pastillas_tipo, almuerzo_pastillas_tipo, comida_pastillas_tipo, merienda_pastillas_tipo, cena_pastillas_tipo, recena_pastillas_tipo, lenta_00, lenta_01, lenta_02, lenta_03, lenta_04, lenta_05, lenta_06, lenta_07, lenta_08, lenta_09, lenta_10, lenta_11, lenta_12, lenta_13, lenta_14, lenta_15, lenta_16, lenta_17, lenta_18, lenta_19, lenta_20, lenta_21, lenta_22, lenta_23, objetivo, pais, created, updated, sync_pending, use_rapida, use_lenta, use_mixta, use_pastilla, calcular, type, bloodglucose, use_acetone, use_weight, use_pressure, alarma, ejercicio_antes_leve, ejercicio_antes_moderado, ejercicio_antes_normal, ejercicio_antes_intenso, ejercicio_antes_muyintenso, ejercicio_antes_usuario, ejercicio_despues_leve, ejercicio_despues_moderado, ejercicio_despues_normal, ejercicio_despues_intenso, ejercicio_despues_muyintenso, ejercicio_despues_usuario, correcion_gl_alta, bolus_corrector_hipo, insulin_decimal, bolus_corrector_hipo_glucose, ejercicio_pasos, ejercicio_tiempo, comunidad, restarinsulina, ratioserving from config")

                // The drop comes after the copy, which frees the name config for the rename.
                database.execSQL("DROP TABLE config")
                database.execSQL("ALTER TABLE config_new RENAME TO config")



                // tramos is rebuilt with fifteen columns, all copied by name, and _id as primary
                // key. By this point controles, alimentos, cgm and config are already rebuilt, so
                // a failure from here on reaches the catch with those in their new form.
                database.execSQL("CREATE TABLE tramos_new (_id INTEGER NOT NULL, tramo TEXT, inicio TEXT, final TEXT, fsi REAL, ratio_rapida REAL, ratio_mixta REAL, unidades_lenta REAL, target REAL, rapida INTEGER, mixta INTEGER, lenta INTEGER, duracion_rapida REAL, duracion_lenta REAL, duracion_mixta REAL, PRIMARY KEY(_id))")
                database.execSQL("INSERT INTO tramos_new (_id, tramo, inicio, final, fsi, ratio_rapida, ratio_mixta, unidades_lenta, target, rapida, mixta, lenta, duracion_rapida, duracion_lenta, duracion_mixta) select _id, tramo, inicio, final, fsi, ratio_rapida, ratio_mixta, unidades_lenta, target, rapida, mixta, lenta, duracion_rapida, duracion_lenta, duracion_mixta from tramos")
                database.execSQL("DROP TABLE tramos")
                database.execSQL("ALTER TABLE tramos_new RENAME TO tramos")

                //User
                database.execSQL("CREATE TABLE user_new (_id TEXT NOT NULL, username TEXT, email TEXT, apikey TEXT, firstname " +
                        "TEXT, lastname TEXT, code TEXT, domain TEXT, partner TEXT, uuid TEXT, gps INTEGER, pebble INTEGER, " +
                        "dropbox INTEGER, trends INTEGER, wear INTEGER, voice INTEGER, ejercicio INTEGER, show_notification INTEGER, PRIMARY KEY(_id))")
                // user keeps a TEXT _id primary key that is NOT NULL, so an old row with NULL _id
                // makes this copy fail.
                database.execSQL("INSERT INTO user_new (_id , username , email , apikey , firstname , lastname , code , domain , partner , uuid , gps , pebble , dropbox , trends , wear , voice , ejercicio , show_notification) " +
                        "select _id , username , email , apikey , firstname , lastname , code , domain , partner , uuid , gps , pebble , dropbox , trends , wear , voice , ejercicio , show_notification from user")
                database.execSQL("DROP TABLE user")
                database.execSQL("ALTER TABLE user_new RENAME TO user")


                // agenda is replaced by an empty table of the new shape: agenda_new is created,
                // any old agenda is dropped and the new table is renamed. No copy happens, so
                // stored agenda rows are discarded. end is quoted because END is an SQL keyword.
                database.execSQL("CREATE TABLE agenda_new (_id TEXT NOT NULL, guid TEXT, doctor TEXT, title TEXT, start TEXT, 'end' TEXT, updated TEXT, PRIMARY KEY(_id))")
                database.execSQL("DROP TABLE if exists agenda")
                database.execSQL("ALTER TABLE agenda_new RENAME TO agenda")

                // circles is rebuilt with the same three columns, and _id, doctor and name are all
                // copied.
                database.execSQL("CREATE TABLE circles_new (_id INTEGER NOT NULL primary key, doctor TEXT, name TEXT)")
                database.execSQL("Insert into circles_new (_id, doctor,name) select _id, doctor,name from circles")
                database.execSQL("DROP TABLE if exists circles")
                database.execSQL("ALTER TABLE circles_new RENAME TO circles")
            } catch (e: Exception) {
                // Any exception from the try block ends up here. This drops circles, agenda,
                // config, cgm, alimentos and controles in whichever form they are in at that
                // moment. It then recreates circles, config, cgm, alimentos and controles empty,
                // in the shape the try block builds. Tables already rebuilt before the failure
                // that are not dropped here, such as tramos or user, keep their new form. An
                // exception thrown inside this block is not caught and fails the migration.
                database.execSQL("DROP TABLE IF EXISTS circles")
                database.execSQL("DROP TABLE IF EXISTS agenda")
                database.execSQL("DROP TABLE IF EXISTS config")
                database.execSQL("DROP TABLE IF EXISTS cgm")
                database.execSQL("DROP TABLE IF EXISTS alimentos")
                database.execSQL("DROP TABLE IF EXISTS controles")

                // Each table was just dropped, so IF NOT EXISTS never skips here and every listed
                // table is created.
                database.execSQL("CREATE TABLE IF NOT EXISTS 'circles' (_id INTEGER NOT NULL primary key, doctor TEXT, name TEXT)")
                database.execSQL("CREATE TABLE IF NOT EXISTS 'config'   ('_id' TEXT NOT NULL, 'username' TEXT, 'peso' REAL, 'altura' REAL, 'debut' INTEGER, 'dob' INTEGER, 'sexo' INTEGER, 'glucosa' INTEGER, 'ch' INTEGER, 'fecha' INTEGER, 'hora' INTEGER, 'kgs' INTEGER, 'cms' INTEGER, 'bomba' INTEGER, 'gl_muybaja' REAL, 'gl_baja' REAL, 'gl_alta' REAL, 'gl_muyalta' REAL, 'gl_post' REAL, 'gl_post_baja' REAL, 'desayuno_ch' REAL, 'almuerzo_ch' REAL, 'comida_ch' REAL, 'merienda_ch' REAL, 'cena_ch' REAL, 'recena_ch' REAL, 'desayuno_obligatorio' INTEGER, 'almuerzo_obligatorio' INTEGER, 'comida_obligatorio' INTEGER, 'merienda_obligatorio' INTEGER, 'cena_obligatorio' INTEGER, 'recena_obligatorio' INTEGER, 'desayuno_hora' TEXT, 'almuerzo_hora' TEXT, 'comida_hora' TEXT, 'merienda_hora' TEXT, 'cena_hora' TEXT, 'recena_hora' TEXT, 'desayuno_rapida' REAL, 'almuerzo_rapida' REAL, 'comida_rapida' REAL, 'merienda_rapida' REAL, 'cena_rapida' REAL, 'recena_rapida' REAL, 'desayuno_lenta' REAL, 'almuerzo_lenta' REAL, 'comida_lenta' REAL, 'merienda_lenta' REAL, 'cena_lenta' REAL, 'recena_lenta' REAL, 'desayuno_mixta' REAL, 'almuerzo_mixta' REAL, 'comida_mixta' REAL, 'merienda_mixta' REAL, 'cena_mixta' REAL, 'recena_mixta' REAL, 'desayuno_rapida_time' REAL, 'almuerzo_rapida_time' REAL, 'comida_rapida_time' REAL, 'merienda_rapida_time' REAL, 'cena_rapida_time' REAL, 'recena_rapida_time' REAL, 'desayuno_lenta_time' REAL, 'almuerzo_lenta_time' REAL, 'comida_lenta_time' REAL, 'merienda_lenta_time' REAL, 'cena_lenta_time' REAL, 'recena_lenta_time' REAL, 'desayuno_mixta_time' REAL, 'almuerzo_mixta_time' REAL, 'comida_mixta_time' REAL, 'merienda_mixta_time' REAL, 'cena_mixta_time' REAL, 'recena_mixta_time' REAL, 'desayuno_rapida_tipo' INTEGER, 'almuerzo_rapida_tipo' INTEGER, 'comida_rapida_tipo' INTEGER, 'merienda_rapida_tipo' INTEGER, 'cena_rapida_tipo' INTEGER, 'recena_rapida_tipo' INTEGER, 'desayuno_lenta_tipo' INTEGER, 'almuerzo_lenta_tipo' INTEGER, 'comida_lenta_tipo' INTEGER, 'merienda_lenta_tipo' INTEGER, 'cena_lenta_tipo' INTEGER, 'recena_lenta_tipo' INTEGER, 'desayuno_mixta_tipo' INTEGER, 'almuerzo_mixta_tipo' INTEGER, 'comida_mixta_tipo' INTEGER, 'merienda_mixta_tipo' INTEGER, 'cena_mixta_tipo' INTEGER, 'recena_mixta_tipo' INTEGER, 'almuerzo_pastillas' REAL, 'comida_pastillas' REAL, 'merienda_pastillas' REAL, 'desayuno_pastillas' REAL, 'cena_pastillas' REAL, 'recena_pastillas' REAL, 'desayuno_pastillas_tipo' INTEGER, 'almuerzo_pastillas_tipo' INTEGER, 'comida_pastillas_tipo' INTEGER, 'merienda_pastillas_tipo' INTEGER, 'cena_pastillas_tipo' INTEGER, 'recena_pastillas_tipo' INTEGER, 'lenta_00' REAL, 'lenta_01' REAL, 'lenta_02' REAL, 'lenta_03' REAL, 'lenta_04' REAL, 'lenta_05' REAL, 'lenta_06' REAL, 'lenta_07' REAL, 'lenta_08' REAL, 'lenta_09' REAL, 'lenta_10' REAL, 'lenta_11' REAL, 'lenta_12' REAL, 'lenta_13' REAL, 'lenta_14' REAL, 'lenta_15' REAL, 'lenta_16' REAL, 'lenta_17' REAL, 'lenta_18' REAL, 'lenta_19' REAL, 'lenta_20' REAL, 'lenta_21' REAL, 'lenta_22' REAL, 'lenta_23' REAL, 'objetivo' REAL, 'pais' TEXT, 'created' INTEGER, 'updated' INTEGER, 'sync_pending' TEXT, 'use_rapida' INTEGER, 'use_lenta' INTEGER, 'use_mixta' INTEGER, 'use_pastilla' INTEGER, 'calcular' INTEGER, 'type' INTEGER, 'bloodglucose' INTEGER, 'use_acetone' INTEGER, 'use_weight' INTEGER, 'use_pressure' INTEGER, 'alarma' INTEGER, 'ejercicio_antes_leve' REAL, 'ejercicio_antes_moderado' REAL, 'ejercicio_antes_normal' REAL, 'ejercicio_antes_intenso' REAL, 'ejercicio_antes_muyintenso' REAL, 'ejercicio_antes_usuario' REAL, 'ejercicio_despues_leve' REAL, 'ejercicio_despues_moderado' REAL, 'ejercicio_despues_normal' REAL, 'ejercicio_despues_intenso' REAL, 'ejercicio_despues_muyintenso' REAL, 'ejercicio_despues_usuario' REAL, 'correcion_gl_alta' REAL, 'bolus_corrector_hipo' REAL, 'insulin_decimal' INTEGER, 'bolus_corrector_hipo_glucose' REAL, 'ejercicio_pasos' INTEGER, 'ejercicio_tiempo' REAL, 'comunidad' INTEGER, 'restarinsulina' INTEGER, 'ratioserving' INTEGER, PRIMARY KEY('_id'))")

                database.execSQL("CREATE TABLE IF NOT EXISTS 'cgm' ('_id' INTEGER NOT NULL, 'guid' TEXT, 'cgm' TEXT, 'hour' TEXT, 'date' TEXT, 'glucose' REAL NOT NULL, PRIMARY KEY('_id'))")
                database.execSQL("CREATE TABLE IF NOT EXISTS 'alimentos' ('_id' INTEGER NOT NULL, 'guid' TEXT, 'ean' TEXT, 'user' TEXT, 'title'  TEXT not null, 'producer' TEXT, 'peso' REAL NOT NULL, 'unidades' INTEGER NOT NULL, 'hidratos' REAL NOT NULL, 'calorias' REAL NOT NULL, 'grasas' REAL NOT NULL, 'proteinas' REAL NOT NULL, 'gramos1unidad' REAL NOT NULL, 'categoria' TEXT, 'pais' TEXT, 'categoria_id' INTEGER NOT NULL, 'created' INTEGER NOT NULL, 'updated' INTEGER NOT NULL, 'sync_pending' TEXT, PRIMARY KEY('_id'))")
                // alimentos gets its unique title index again, the same as on the try path.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_alimentos_title ON alimentos(title)")

                // controles is recreated with the same columns the try path copies, but with no
                // rows.
                database.execSQL("CREATE TABLE IF NOT EXISTS 'controles'  ('_id' INTEGER NOT NULL, 'guid' TEXT, 'user' TEXT, 'fecha' INTEGER, 'hora' INTEGER, 'cuando' INTEGER, 'ingesta' INTEGER, 'glucosa' REAL, 'acetona' REAL, 'rapida' REAL, 'rapida_sugerida' REAL, 'lenta' REAL, 'mixta' REAL, 'pastillas' INTEGER, 'hidratos' REAL, 'ejercicio' INTEGER, 'semana' INTEGER, 'mes' INTEGER, 'year' INTEGER, 'comentarios' TEXT, 'auto' TEXT, 'status' TEXT, 'pplato' TEXT, 'pplato_peso' REAL, 'pplato_ch' REAL, 'splato' TEXT, 'splato_peso' REAL, 'splato_ch' REAL, 'acompanamiento' TEXT, 'acompanamiento_peso' REAL, 'acompanamiento_ch' REAL, 'bebida' TEXT, 'bebida_cantidad' REAL, 'bebida_ch' REAL, 'postre' TEXT, 'postre_peso' REAL, 'postre_ch' REAL, 'created' INTEGER, 'updated' INTEGER, 'sync_pending' TEXT, 'peso' REAL, 'tension_alta' REAL, 'tension_baja' REAL, 'insulina_rapida_time' REAL, 'insulina_rapida_tipo' INTEGER, 'insulina_lenta_time' REAL, 'insulina_lenta_tipo' INTEGER, 'insulina_mixta_time' REAL, 'insulina_mixta_tipo' INTEGER, 'pastillas_tipo' INTEGER, 'hba1c' REAL, 'reminder' INTEGER, 'tendencia' INTEGER, 'cfecha' TEXT, 'chora' TEXT, 'glucometro' TEXT, PRIMARY KEY('_id'))")

            }

        }


    }

    /**
     * Runs the same pre-population as the onCreate callback, but takes the DAOs from this instance
     * instead of going through getInstance. The work is launched on Dispatchers.IO and the method
     * returns before the inserts finish, so a caller cannot assume the rows exist right after it
     * returns.
     */
    override fun initialPopulation() {
        // The handler prints any failure from the launched coroutine instead of letting it crash
        // the process.
        val handler = CoroutineExceptionHandler { context, throwable ->
            println("Caught during database creation --> $throwable")
        }

        CoroutineScope(Dispatchers.IO).launch(handler) {
            prePopulateAppDatabase(userDao(), configDao())
        }


    }
}
