package com.lorlemex.android.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lorlemex.android.database.model.Quiz
import com.lorlemex.android.database.model.QuizAndQuestions
import kotlinx.coroutines.flow.Flow

@Dao
interface QuizDao {
    /**
     * With REPLACE, a quiz with an existing id is deleted and reinserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(quiz: Quiz)

    // Flow to observe changes in the Quiz and its questions in real-time
    @Transaction
    @Query("SELECT * FROM quiz WHERE id = :quizId")
    fun getQuizWithQuestionsOld(quizId: String): Flow<QuizAndQuestions?>

    // Suspended function for one-time retrieval
    @Transaction
    @Query("SELECT * FROM quiz WHERE id = :quizId")
    suspend fun getQuizWithQuestions(quizId: String): QuizAndQuestions?

    @Query("DELETE FROM quiz")
    fun nukeTable()
}
