/*
 * Moves schema 77 to 78 by creating the messages table. SQLite assigns id through AUTOINCREMENT,
 * and isOwnMessage and timestamp are the only other required columns.
 */
package com.lorlemex.android.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class LorleMexDatabaseSD_AutoMigration_77_78_Impl extends Migration {
  public LorleMexDatabaseSD_AutoMigration_77_78_Impl() {
    super(77, 78);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `isOwnMessage` INTEGER NOT NULL, `imagePath` TEXT, `imageUrl` TEXT, `timestamp` INTEGER NOT NULL)");
  }
}
