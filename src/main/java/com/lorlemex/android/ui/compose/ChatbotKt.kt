/*
 * Shows a clickable, bordered card with an icon, a bold name and one line of text that rotates
 * every 12 seconds through 19 string resources. `Chatbot` keeps the current line's index in
 * remembered state, and a coroutine started by `LaunchedEffect` advances that index for as long as
 * the card stays in composition. A tap on the card calls the supplied callback. The preview
 * renders the card with a sample name.
 */
@file:JvmName("ChatbotKt")

package com.lorlemex.android.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorlemex.android.R
import com.lorlemex.android.ui.activities.ui.theme.GeneralBlue
import com.lorlemex.android.ui.activities.ui.theme.LightGrey
import com.lorlemex.android.ui.activities.ui.theme.SDAndroidTheme
import kotlinx.coroutines.delay

@Composable
fun Chatbot(
    chatbotName: String,
    onClickChatBot: () -> Unit = {}
) {
    // The card sits inside the app theme so that `MaterialTheme.colors.secondary` below takes its
    // colour from that theme.
    SDAndroidTheme {
        val context=LocalContext.current
        // The list is rebuilt from resources on every recomposition. With 19 fixed entries, every
        // valid index lies from 0 to 18.
        val chatBotPhrases = listOf(
            context.getString(R.string.k_bet_line_1),
            context.getString(R.string.k_bet_line_2),
            context.getString(R.string.k_bet_line_3),
            context.getString(R.string.k_bet_line_4),
            context.getString(R.string.k_bet_line_5),
            context.getString(R.string.k_bet_line_6),
            context.getString(R.string.k_bet_line_7),
            context.getString(R.string.k_bet_line_8),
            context.getString(R.string.k_bet_line_9),
            context.getString(R.string.k_bet_line_10),
            context.getString(R.string.k_bet_line_11),
            context.getString(R.string.k_bet_line_12),
            context.getString(R.string.k_bet_line_13),
            context.getString(R.string.k_bet_line_14),
            context.getString(R.string.k_bet_line_15),
            context.getString(R.string.k_bet_line_16),
            context.getString(R.string.k_bet_line_17),
            context.getString(R.string.k_bet_line_18),
            context.getString(R.string.k_bet_line_19),
        )

        // `remember` keeps the index across recompositions. If the card leaves composition and
        // comes back, the index restarts at 0.
        var currentPhraseIndex by remember { mutableStateOf(0) }

        // Show the next phrase every 12 seconds, wrapping around at the end
        LaunchedEffect(Unit) {
            // `LaunchedEffect` keyed on `Unit` starts once per entry into composition and is
            // cancelled when the card leaves; `delay` is where that cancellation takes effect.
            // This first wait keeps the opening line on screen for a full 12 seconds before the
            // first change.
            delay(12000)
            while (true) {
                // The modulo wraps the index, so 18 becomes (18 + 1) % 19 = 0. Each pass reads the
                // current state value through the delegated property.
                currentPhraseIndex = (currentPhraseIndex + 1) % chatBotPhrases.size
                delay(12000)
            }
        }

        // Because `clickable` comes before `padding`, the 16dp padding outside the border is also
        // tappable. The border is drawn inside that padding.
        Row(modifier = Modifier
            .clickable { onClickChatBot() }
            .padding(16.dp)
            .border(1.dp, LightGrey, RoundedCornerShape(8.dp))) {
            Image(
                painter = painterResource(id = R.drawable.ic_bet),
                contentDescription = "Icon",
                modifier = Modifier
                    .size(60.dp)
                    .padding(8.dp)
                    .align(Alignment.CenterVertically)
            )
            Spacer(Modifier.width(16.dp))
            Column {
                Text(
                    text = chatbotName,
                    modifier = Modifier.padding(top = 8.dp),
                    color = GeneralBlue,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(8.dp))
                // Indexing cannot go out of range, because the index only ever changes by modulo
                // over this fixed-size list.
                Text(
                    text = chatBotPhrases[currentPhraseIndex],
                    modifier = Modifier.padding(end = 8.dp, bottom = 8.dp),
                    color = MaterialTheme.colors.secondary,
                    fontSize = 16.sp

                )

            }

        }
    }
}

@Preview(showBackground = true)
@Composable
fun ChatbotPreview() {
    // Only the name is given, so the preview uses the default no-op click handler.
    Chatbot("Dibi")
}
