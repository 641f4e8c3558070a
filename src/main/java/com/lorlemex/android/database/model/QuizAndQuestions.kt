/*
 * Room loads a Quiz together with every Question whose quiz_id equals the quiz's quiz_id.
 */
package com.lorlemex.android.database.model

import androidx.room.Embedded
import androidx.room.Relation

data class QuizAndQuestions(
        @Embedded val quiz: Quiz,
        @Relation(
                parentColumn = "quiz_id",
                entityColumn = "quiz_id"
        )
        val questionList: List<Question>
)
