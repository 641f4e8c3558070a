/*
 * Room migration from schema 69 to 70 that creates the agendaEvent table with an auto-incremented
 * _id key and a unique index on event_id.
 */
package com.lorlemex.android.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class LorleMexDatabaseSD_AutoMigration_69_70_Impl extends Migration {
  public LorleMexDatabaseSD_AutoMigration_69_70_Impl() {
    super(69, 70);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // IF NOT EXISTS turns this into a no-op when the table is already there, and any existing
    // columns are kept unchanged.
    db.execSQL("CREATE TABLE IF NOT EXISTS `agendaEvent` (`event_id` TEXT NOT NULL, `username` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `start` INTEGER NOT NULL, `end` INTEGER, `type` TEXT NOT NULL, `color` TEXT NOT NULL, `txt_color` TEXT NOT NULL, `payload` TEXT, `action` TEXT, `footer` TEXT, `all_day` INTEGER NOT NULL, `banner` TEXT, `ico` TEXT, `imported` INTEGER NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `id_doctor` TEXT, `img` TEXT, `equipo_id` TEXT, `name_equipo` TEXT, `centro_id` TEXT, `centro_name` TEXT, `centro_img` TEXT)");
    // With this index, a second row with the same event_id is rejected as a constraint conflict.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_agendaEvent_event_id` ON `agendaEvent` (`event_id`)");
  }
}
