package com.lorlemex.android.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName, Room names the table Quiz; questions link by quiz_id, not id.
 */
@Entity
data class Quiz(
        @ColumnInfo(name = "created")  val created: Int,
        @ColumnInfo(name = "done")  val done: Int,
        @ColumnInfo(name = "quiz_id")  val quiz_id: String,
        @ColumnInfo(name = "name")  val name: String,
        @ColumnInfo(name = "welcome")  val welcome: String
        ) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
