/*
 * Moves schema 72 to 73. Four nullable text columns are added to user, and the program and task
 * tables are created, each keyed by a text id.
 */
package com.lorlemex.android.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class LorleMexDatabaseSD_AutoMigration_72_73_Impl extends Migration {
  public LorleMexDatabaseSD_AutoMigration_72_73_Impl() {
    super(72, 73);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `user` ADD COLUMN `phone` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `user` ADD COLUMN `identity_card` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `user` ADD COLUMN `cp` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `user` ADD COLUMN `last_name2` TEXT DEFAULT NULL");
    // Every program column is NOT NULL, so inserts must supply all six values.
    db.execSQL("CREATE TABLE IF NOT EXISTS `program` (`id` TEXT NOT NULL, `created` TEXT NOT NULL, `program_id` TEXT NOT NULL, `status` TEXT NOT NULL, `target` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
    // Inserts that omit statusColor get '3'. Only answer, updated and eventIdCalendar may hold
    // NULL.
    db.execSQL("CREATE TABLE IF NOT EXISTS `task` (`id` TEXT NOT NULL, `action` TEXT NOT NULL, `answer` TEXT, `answered` INTEGER NOT NULL, `created` TEXT NOT NULL, `descritpion` TEXT NOT NULL, `expired` INTEGER NOT NULL, `program_id` TEXT NOT NULL, `status` TEXT NOT NULL, `task_id` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `expiration` TEXT NOT NULL, `updated` TEXT, `statusColor` TEXT NOT NULL DEFAULT '3', `eventIdCalendar` INTEGER, PRIMARY KEY(`id`))");
  }
}
