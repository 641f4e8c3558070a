/*
 * Stores quiz questions: lookup by id, bulk upsert, answer and full-row updates, and the question
 * list for one quiz.
 */
package com.lorlemex.android.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lorlemex.android.database.model.Question

@Dao
interface QuestionDao {
    @Query("SELECT * FROM question WHERE id=:questionId")
    suspend fun getQuestion(questionId: String): Question?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(questions: List<Question>)

    /**
     * Changes only response and leaves the other columns intact; an unknown questionId updates
     * nothing.
     */
    @Query("UPDATE question set response=:answer WHERE id=:questionId")
    suspend fun updateAnswer(questionId: String, answer: String?)

    @Update
    suspend fun update(question: Question)

    /**
     * Questions of one quiz_id in ascending uuid order, or an empty list when there are none.
     */
    @Query("SELECT * FROM question where quiz_id = :quiz_id order by uuid ASC")
    suspend fun getAllQuestionsById(quiz_id: String): List<Question>?

    @Query("DELETE FROM question")
    fun nukeTable()
}
