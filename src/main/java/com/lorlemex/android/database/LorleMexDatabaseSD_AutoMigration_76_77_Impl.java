/*
 * Moves schema 76 to 77 by adding a nullable init text column to task, which the 72-to-73 step
 * created; existing rows get NULL.
 */
package com.lorlemex.android.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class LorleMexDatabaseSD_AutoMigration_76_77_Impl extends Migration {
  public LorleMexDatabaseSD_AutoMigration_76_77_Impl() {
    super(76, 77);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `task` ADD COLUMN `init` TEXT DEFAULT NULL");
  }
}
