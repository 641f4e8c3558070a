/*
 * Holds chat state for the UI as StateFlows: the message list, whether input is enabled, and an
 * error flag. On creation it loads the history and then a welcome message. Each user text or image
 * is appended, followed by a "loading" placeholder. The placeholder is replaced by the bot reply,
 * or removed when the reply is empty, which sets the error flag. Input stays disabled while a
 * reply is pending.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlemex.android.database.model.MessageChatBot
import com.lorlemex.android.repository.ChatbotRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChatbotViewModel @Inject constructor(
    val chatRepository: ChatbotRepository
) : ViewModel() {

    val messageList = MutableStateFlow<List<MessageChatBot>>(emptyList())



    val editTextEnabled = MutableStateFlow(true)

    /**
     * Set to true on an empty welcome or reply; nothing in this class sets it back to false.
     */
    val error = MutableStateFlow(false)

    init {
        loadInitialMessages()
    }

    fun loadInitialMessages() {
        viewModelScope.launch {
            val history = chatRepository.getHistoryAndIntroMessage()

            // Placeholder shown while the welcome message is loading
            val loadingMessage = MessageChatBot(
                text = "loading",
                isOwnMessage = false,
                timestamp = System.currentTimeMillis() + 10
            )
            // Both outcomes below locate this placeholder by identity, since a newer placeholder may
            // follow it.
            history.add(loadingMessage)
            messageList.value = history

            val welcomeMessage = chatRepository.getWelcome()
            // An empty welcome string counts as a failure.
            if (welcomeMessage.isEmpty()) {
                messageList.update { messages ->
                    messages.filterNot { it === loadingMessage }
                }
                error.value = true
            } else {
                messageList.update { messages ->
                    val index = messages.indexOfFirst { it === loadingMessage }
                    // If the placeholder is gone, the welcome is appended at the end. Otherwise it
                    // takes the placeholder's slot, so [h1, loading, user] becomes [h1, welcome,
                    // user].
                    if (index < 0) messages + welcomeMessage
                    else messages.take(index) + welcomeMessage + messages.drop(index + 1)
                }
            }
        }
    }

    fun sendMessage(text: String) {
        val userMessage = MessageChatBot(text = text, isOwnMessage = true)
        messageList.update { it + userMessage }
        processMessage(userMessage)
    }

    private fun processMessage(message: MessageChatBot) {
        val loadingMessage = MessageChatBot(
            text = "loading",
            isOwnMessage = false,
            timestamp = System.currentTimeMillis() + 10
        )
        editTextEnabled.value = false

        // The placeholder goes last, and both outcomes below act on the last entry of the list.
        messageList.update { it + loadingMessage }

        viewModelScope.launch {
            // Messages with an image path go to sendImage; all others go to getChatbotResponse.
            val response =if(message.imagePath != null ) chatRepository.sendImage(message) else chatRepository.getChatbotResponse(message)

            editTextEnabled.value = true

            if (response.isEmpty()) {
                // Removes the final entry, taken to be this request's placeholder.
                messageList.update { messages ->
                    messages.dropLast(1)
                }
                error.value = true
            } else {
                replaceLoadingMessage(response)
            }
        }
    }

    /**
     * Swaps the last entry for the bot reply, so [user, loading] becomes [user, reply].
     */
    private fun replaceLoadingMessage(response: String) {
        messageList.update { currentMessages ->
            currentMessages.dropLast(1) + MessageChatBot(text = response, isOwnMessage = false)
        }
    }

    /**
     * Image messages carry no text; processMessage routes them by their imagePath.
     */
    fun sendImage(filePath:String) {
        val userMessage = MessageChatBot(isOwnMessage = true, imagePath = filePath)
        messageList.update { it+userMessage }
        processMessage(userMessage)
    }

}
