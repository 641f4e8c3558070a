/*
 * Renders a chat conversation: a reversed list of message bubbles grouped under date headers, with
 * an input row at the bottom. ChatScreen owns the draft text and passes it down to SendSection,
 * which reports each edit back through onChangeMessage and asks to send through a callback. The
 * caller receives the text only after ChatScreen drops empty drafts, and the draft is cleared
 * right after forwarding. MessageBubble picks one content kind per message and always adds a time
 * label.
 */
package com.lorlemex.android.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.database.model.MessageChatBot
import com.lorlemex.android.ui.activities.ui.theme.LocalThemeExtras
import com.lorlemex.android.ui.activities.ui.theme.generalBlue
import com.lorlemex.android.ui.activities.ui.theme.greyMoreDark
import com.lorlemex.android.ui.activities.ui.theme.lightGrey
import java.io.File
import java.text.SimpleDateFormat

@Composable
fun ChatScreen(messages: List<MessageChatBot>, isEnabled: Boolean, sendMessage: (message: String) -> Unit, onAttachFile: () -> Unit) {
    // Draft text lives here rather than in SendSection, so ChatScreen can both forward it and
    // reset it after sending.
    var currentMessage by remember { mutableStateOf("") }

    // Sorting newest-first before groupBy matters because groupBy keeps first-seen order. Example:
    // 15/03 10:00, 14/03 18:00 and 15/03 09:00 give the keys [15/03, 14/03], with 15/03 holding
    // 10:00 then 09:00. The grouping key is the formatted date string, so messages compare by
    // calendar day only.
    val groupedMessages = messages
        .sortedByDescending { it.timestamp }
        .groupBy { Utils.getFormatedDate(it.timestamp, SimpleDateFormat("dd/MM/yyyy")) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
            // The progress view is added above the list while no messages exist; it does not
            // replace the LazyColumn, which stays in the layout empty.
            if (messages.isEmpty()) {
                    ProgressScreen()
            }
        // With reverseLayout the first emitted item sits at the bottom, so the newest message
        // appears just above the input row. weight(1f) lets the list take whatever height
        // SendSection leaves.
        LazyColumn(
            modifier = Modifier
                .weight(1f).padding(8.dp),
            reverseLayout = true
        ) {
            // For each day the messages are emitted before its header. Because the layout is
            // reversed, the header ends up drawn above that day's bubbles. Days run upward from
            // newest to oldest.
            groupedMessages.forEach { (date, messagesForDate) ->
                items(messagesForDate.sortedByDescending { it.timestamp }) { message ->
                    MessageBubble(message)
                }

                item {
                    DateHeader(date)
                }

            }
        }
        // Every send path ends here: the keyboard action and the send icon both call this lambda.
        // The empty check therefore also covers the icon, which has no guard of its own.
        // Whitespace-only text is not empty, so it still gets sent.
        SendSection(currentMessage, isEnabled, sendMessage = {
            if (currentMessage.isNotEmpty()) {
                sendMessage(currentMessage)
                // Reset only after forwarding, so the callback receives the full text.
                currentMessage = ""
            }
        }, onAttachFile = onAttachFile) {
            // Each keystroke flows up into currentMessage and back down as the field's value;
            // without this write the field would not change.
            currentMessage = it
        }

    }
}
@Composable
fun DateHeader(date: String) {
    // A full-width Box centres the pill-shaped date label regardless of its text length.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = date,
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(generalBlue)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}


@Composable
fun SendSection(
    currentMessage: String,
    isEnabled: Boolean,
    sendMessage: () -> Unit,
    onAttachFile: () -> Unit,
    onChangeMessage: (message: String) -> Unit,
) {
    // imePadding lifts the whole row above the on-screen keyboard, so the field stays visible
    // while typing.
    Row(
        modifier = Modifier
            .imePadding()
            .fillMaxWidth()
            .padding(start = 8.dp, bottom = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clickable is applied before padding, so the full 48dp area reacts to taps while the icon
        // draws within the inner 40dp.
        Icon(
            painter = painterResource(id = R.drawable.sidebar_informes_on),
            contentDescription = "Adjuntar archivo",
            modifier = Modifier
                .size(48.dp)
                .clickable { onAttachFile() }
                .padding(8.dp),
            tint = Color.Gray
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(32.dp))
                .background(LocalThemeExtras.current.getGreyBackground())
                .padding(8.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // isEnabled only controls this text field. The attach and send icons stay clickable
            // when it is false.
            BasicTextField(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                value = currentMessage,
                onValueChange = { onChangeMessage(it) },
                enabled = isEnabled,
                textStyle = TextStyle.Default.copy(color = MaterialTheme.colors.secondary),
                keyboardOptions = KeyboardOptions.Default.copy(
                    imeAction = ImeAction.Send
                ),
                keyboardActions = KeyboardActions(
                    onSend = {
                        if (currentMessage.isNotEmpty()) {
                            // The keyboard Send action checks for empty text here, and
                            // ChatScreen's lambda repeats the same check.
                            sendMessage()
                        }
                    }
                ),
                maxLines = Int.MAX_VALUE,
                minLines = 1,
            )
        }
        Image(
            painter = painterResource(id = R.drawable.round_send),
            contentDescription = "Send",
            modifier = Modifier.padding(start = 8.dp)
                .size(48.dp)
                .clickable { sendMessage() }
                .padding(8.dp)
        )

    }
}
@Composable
fun MessageBubble(message: MessageChatBot) {
    // Every style choice keys off isOwnMessage: own messages are blue and right-aligned, others
    // light grey and left-aligned.
    val backgroundColor = if (message.isOwnMessage) generalBlue else lightGrey
    val arrangement = if (message.isOwnMessage) Arrangement.End else Arrangement.Start
    val textColor = if (message.isOwnMessage) Color.White else greyMoreDark
    val timestampColor = if (message.isOwnMessage) Color.White else Color.DarkGray


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp),
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.Top
    ) {

        // This Box fills the width, so the side a bubble sits on comes from contentAlignment
        // rather than the Row's arrangement.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = if (message.isOwnMessage) Alignment.CenterEnd else Alignment.CenterStart
        ) {
            // The 40dp gap on the far side keeps a bubble from spanning the full row. The 22dp
            // start on incoming bubbles leaves room for the avatar, which overhangs the corner.
            Box(
                modifier = Modifier
                    .padding(
                        start = if (message.isOwnMessage) 40.dp else 22.dp,
                        end = if (message.isOwnMessage) 0.dp else 40.dp
                    )
                    .background(
                        backgroundColor,
                        shape = if (message.isOwnMessage) {
                            // Corners run topStart, topEnd, bottomEnd, bottomStart; the square
                            // top-end corner points toward the sender's side.
                            RoundedCornerShape(18.dp, 0.dp, 18.dp, 18.dp)
                        } else {
                            // Incoming bubbles square off the top-start corner instead, where the
                            // avatar is drawn.
                            RoundedCornerShape(0.dp, 18.dp, 18.dp, 18.dp)
                        }
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                )
                {


                    // Content is chosen in priority order: local file path, then remote URL, then
                    // the "loading" text marker, then plain text. A message with both a path and
                    // text shows only the image.
                    if (message.imagePath != null) {
                        AsyncImage(
                            model = File(message.imagePath) ,
                            contentDescription = "Imagen seleccionada",
                            modifier = Modifier
                                .size(100.dp)
                                .clip(shape = RoundedCornerShape(12.dp))
                        )
                    } else if (message.imageUrl != null) {
                        AsyncImage(
                            model = message.imageUrl,
                            contentDescription = "Imagen enviada",
                            modifier = Modifier
                                .size(100.dp)
                                .clip(shape = RoundedCornerShape(12.dp))
                        )
                    } else if (message.text == "loading") {
                        // The composition loads asynchronously, so its value may be null at first.
                        // LottieAnimation then draws nothing until loading finishes.
                        val animationSpec =  rememberLottieComposition( spec = LottieCompositionSpec.RawRes(R.raw.sd_anim_dots))
                        // iterations = 50 plays the dots a fixed 50 times rather than looping
                        // forever.
                        LottieAnimation(
                            composition = animationSpec.value,
                            modifier = Modifier.size(40.dp),
                            iterations = 50,
                        )
                    } else if (!message.text.isNullOrEmpty()) {
                        Text(
                            text = message.text,
                            color = textColor,
                            fontSize = 16.sp
                        )
                    }
                    // The time label is added for every message, including images and the loading
                    // state, and is pinned to the bubble's end edge.
                    Text(
                        text = Utils.getFormatedDate(message.timestamp, SimpleDateFormat("HH:mm")),
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(top = 8.dp),
                        color = timestampColor,
                        fontSize = 12.sp
                    )
                }
            }
            if (!message.isOwnMessage) {
                // The negative offset moves the icon 10dp left and 10dp up past the bubble's
                // top-start corner, so it overlaps the squared corner.
                Image(
                    painter = painterResource(id = R.drawable.ic_bet),
                    contentDescription = "User Icon",
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.TopStart)
                        .offset(x = (-10).dp, y = (-10).dp)
                )
            }
        }

    }
}

@Preview
@Composable
fun ChatScreenPreview() {
 // Previews a single incoming bubble rather than the whole screen, so no list or input row is
 // needed.
 MessageBubble(message = MessageChatBot(text = "hola me encuentro mal, dolor barriga", isOwnMessage = false))

}
