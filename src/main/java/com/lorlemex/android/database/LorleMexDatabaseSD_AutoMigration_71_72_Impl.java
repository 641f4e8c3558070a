/*
 * Moves schema 71 to 72 by adding a nullable hospital_ref column to user; existing rows hold NULL
 * there.
 */
package com.lorlemex.android.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class LorleMexDatabaseSD_AutoMigration_71_72_Impl extends Migration {
  public LorleMexDatabaseSD_AutoMigration_71_72_Impl() {
    super(71, 72);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `user` ADD COLUMN `hospital_ref` TEXT DEFAULT NULL");
  }
}
