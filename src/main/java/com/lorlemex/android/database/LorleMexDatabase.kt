/*
 * Declares the Room database that holds the app's tables, from users and glucose values to chats,
 * quizzes, tasks and programs, and exposes one data-access object per area. Room generates the
 * concrete subclass and the DAO implementations at build time. Each DAO then runs its SQL against
 * this one database instance. The version number and auto-migration list on the annotation decide
 * how an existing database file on the device is upgraded. A change to the columns of any listed
 * entity therefore needs a matching version bump.
 */
package com.lorlemex.android.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import com.lorlemex.android.database.dao.AgendaEventDao
import com.lorlemex.android.database.dao.AlarmaDao
import com.lorlemex.android.database.dao.AlimentoDao
import com.lorlemex.android.database.dao.CentroDao
import com.lorlemex.android.database.dao.CgmDao
import com.lorlemex.android.database.dao.ChatDao
import com.lorlemex.android.database.dao.ChatMessageDao
import com.lorlemex.android.database.dao.ChatRoomDao
import com.lorlemex.android.database.dao.CircleDao
import com.lorlemex.android.database.dao.ConfigDao
import com.lorlemex.android.database.dao.ControlDao
import com.lorlemex.android.database.dao.DocumentsDao
import com.lorlemex.android.database.dao.EjercicioDao
import com.lorlemex.android.database.dao.EquiposDao
import com.lorlemex.android.database.dao.MedicacionDao
import com.lorlemex.android.database.dao.MessageChatBotDao
import com.lorlemex.android.database.dao.MessageDao
import com.lorlemex.android.database.dao.ProgramDao
import com.lorlemex.android.database.dao.QuestionDao
import com.lorlemex.android.database.dao.QuizDao
import com.lorlemex.android.database.dao.TagDao
import com.lorlemex.android.database.dao.TaskDao
import com.lorlemex.android.database.dao.TramoDao
import com.lorlemex.android.database.dao.UserDao
import com.lorlemex.android.database.model.AgendaEvent
import com.lorlemex.android.database.model.Alarma
import com.lorlemex.android.database.model.Alimento
import com.lorlemex.android.database.model.Centro
import com.lorlemex.android.database.model.Cgm
import com.lorlemex.android.database.model.Chat
import com.lorlemex.android.database.model.ChatMessage
import com.lorlemex.android.database.model.ChatRoomModel
import com.lorlemex.android.database.model.Circle
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.database.model.Documents
import com.lorlemex.android.database.model.Ejercicio
import com.lorlemex.android.database.model.Equipos
import com.lorlemex.android.database.model.Medicacion
import com.lorlemex.android.database.model.Message
import com.lorlemex.android.database.model.MessageChatBot
import com.lorlemex.android.database.model.Program
import com.lorlemex.android.database.model.Question
import com.lorlemex.android.database.model.Quiz
import com.lorlemex.android.database.model.Task
import com.lorlemex.android.database.model.Tramo
import com.lorlemex.android.database.model.User

/**
 * Every class listed here becomes a table in the schema, so adding or removing one changes the
 * schema and requires raising version. The single auto-migration lets Room generate the step from
 * version 22 to 23 out of the exported schema files of both versions. Databases at older versions
 * are not covered by this list.
 */
@Database(
    entities = [
        User::class,
        Alimento::class,
        Ejercicio::class,
        Medicacion::class,
        Centro::class,
        Control::class,
        Message::class,
        Chat::class,
        MessageChatBot::class,
        Equipos::class,
        Cgm::class,
        Config::class,
        Circle::class,
        Alarma::class,
        Question::class,
        Quiz::class,
        Tramo::class,
        Documents::class,
        ChatRoomModel::class,
        ChatMessage::class,
        AgendaEvent::class,
        Task::class,
        Program::class,
    ],
    version = 23,
    autoMigrations = [AutoMigration(from = 22, to = 23)],
)
/**
 * Abstract so that Room can generate the subclass. That generated code implements each abstract
 * accessor below and returns the matching DAO bound to this database.
 */
abstract class LorleMexDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao
    abstract fun alimentoDao(): AlimentoDao

    abstract fun ejercicioDao(): EjercicioDao
    abstract fun medicacionDao(): MedicacionDao
    abstract fun centroDao(): CentroDao
    abstract fun controlDao(): ControlDao
    abstract fun messageDao(): MessageDao
    abstract fun chatDao(): ChatDao
    abstract fun messageChatBotDao(): MessageChatBotDao
    abstract fun equiposDao(): EquiposDao
    abstract fun cgmDao(): CgmDao
    abstract fun configDao(): ConfigDao
    abstract fun circleDao(): CircleDao
    abstract fun alarmaDao(): AlarmaDao
    abstract fun quizDao(): QuizDao

    abstract fun questionDao(): QuestionDao

    abstract fun tramoDao(): TramoDao

    abstract fun documentsDao(): DocumentsDao

    abstract fun chatRoomDao(): ChatRoomDao

    abstract fun chatMessageDao(): ChatMessageDao

    abstract fun agendaEventDao(): AgendaEventDao

    abstract fun taskDao(): TaskDao

    abstract fun programDao(): ProgramDao

    abstract fun tagDao(): TagDao

    /**
     * Open with an empty body, so calling it on this class changes nothing; a subclass may
     * override it.
     */
    open fun initialPopulation() {}
}
