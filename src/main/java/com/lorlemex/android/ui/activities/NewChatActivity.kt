/*
 * Runs a team chat screen that keeps messages in the local database and exchanges them live over a
 * Socket.IO connection. Once the team named in the intent extras has loaded, loadData connects the
 * socket, registers a broadcast receiver and fills the list through downloadMessages. Outgoing
 * text and documents are stored locally first. They are then emitted on the socket when it is
 * connected and in the room, or handed to a ChatPushWorker job otherwise. Incoming info events may
 * arrive off the main thread, so their UI work is posted with runOnUiThread. Server
 * acknowledgements update the stored row and reach the adapter through action broadcasts that this
 * same activity receives.
 */
package com.lorlemex.android.ui.activities

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.jay.widget.StickyHeadersLinearLayoutManager
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.R
import com.lorlemex.android.common.ServerUrl
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.UtilsNew
import com.lorlemex.android.database.model.Chat
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.Documents
import com.lorlemex.android.database.model.User
import com.lorlemex.android.model.DocumentChat
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.ui.adapters.ChatMessageAdapter
import com.lorlemex.android.ui.viewmodel.NewChatViewModel
import com.lorlemex.android.ui.views.DialogCopyDelete
import com.lorlemex.android.workers.ChatPushWorker
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URISyntaxException
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the copy/delete dialog callbacks, so the long-press dialog it shows reports back
 * through onCopyAction, onDeleteAction and onDismiss.
 */
class NewChatActivity : GAnalyticsActivity(), DialogCopyDelete.OnActionSelectedListener {

    /**
     * True only between an info event with action inroom and one with outroom; together with
     * wsConnected it decides whether a message goes straight to the socket or through
     * ChatPushWorker.
     */
    private var wsInRoom: Boolean = false
    /**
     * Time in milliseconds of the last typing emit; starting at 0 lets the first keystroke emit at
     * once.
     */
    private var last_update: Long = 0
    /**
     * Set only in LoadView, so every !! use below needs loadData to have run first.
     */
    private var mMessageAdapter: ChatMessageAdapter? = null
    private lateinit var mMessageEditTextView: EditText
    private lateinit var mMessageRecycler: RecyclerView
    private lateinit var mButonEnviar: ImageView
    private lateinit var closeImageView: ImageView
    /**
     * Team id taken from the equipo_id_key extra; it is also stored as the doctor field of chats
     * and is part of the room name.
     */
    private var equipo: String = ""
    /**
     * Set when a remote typing event arrives and cleared 3 seconds later, so repeated typing
     * events inside that window start no new timer.
     */
    var typing = false

    @JvmName("getAppDatabase") private fun getDatabase() = (application as LorleMexApplication).database

    //Datos locales
    private lateinit var user: User

    /**
     * Updated by the socket connect, disconnect and connect-error handlers; every emit helper
     * checks it before sending.
     */
    private var wsConnected: Boolean = false
    private lateinit var mSocket: Socket
    /**
     * Team name from the team LiveData, used as the toolbar title; setToolbar reads it, so it must
     * be set before loadData runs.
     */
    private lateinit var nombre: String

    private var dialogCopyDelete: DialogCopyDelete? = null
    private val mChatViewModel: NewChatViewModel by viewModels()

    private lateinit var config: Config
    lateinit var progressBar: ProgressBar
    lateinit var addDocumentButton: Button

    /**
     * Receives the chat action broadcasts, including those sent by acuseDeRecibo and
     * acuseDeDelete, and maps each one to an adapter update keyed by the MSGID extra.
     */
    private val chatMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.lorlemex.android.CHAT_MSG_UPDATED" -> {
                    val chat_msgid = intent.getStringExtra("MSGID")
                    DebugLog.log("SE HA RECIBIDO UNA ACTUALIZACION DEL MENSAJE $chat_msgid")
                    // A missing MSGID extra is passed on as an empty id.
                    mMessageAdapter!!.updateMessage(chat_msgid ?: "")
                }
                "com.lorlemex.android.CHAT_MSG_DELETED" -> {
                    val chat_msgid = intent.getStringExtra("MSGID")
                    DebugLog.log("SE HA RECIBIDO UNA ACTUALIZACION DEL MENSAJE $chat_msgid")
                    mMessageAdapter!!.updateDeleteMessage(chat_msgid ?: "")
                }
                "com.lorlemex.android.CHAT_MSG_NEW" -> {
                    val chat_msgid = intent.getStringExtra("MSGID") ?: ""
                    DebugLog.log("SE HA RECIBIDO UN NUEVO MENSAJE $chat_msgid")
                    // The new row is looked up in the database by id before it is shown; nothing
                    // is appended when the id is empty or no row matches.
                    val chat2 = getDatabase().chatDao().getChatMSGID(chat_msgid)
                    if (chat_msgid != "" && chat2 != null) {
                        runOnUiThread {
                            mMessageAdapter!!.appendMessage(chat2)
                            scrollToBottom()
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles every info event from the socket. The payload is JSON whose action field selects the
     * branch, and unknown actions are ignored. Malformed JSON is caught and only printed.
     */
    var onInfo: Emitter.Listener = Emitter.Listener { args ->
        val data = args[0].toString()
        try {
            val obj = JSONObject(data)
            when (obj.optString("action")) {
                "inroom" -> {
                    // Once the room is confirmed, the nickname payload with username and team is
                    // sent, and wsInRoom opens the direct send path.
                    mSocket.emit("send-nickname", "{\"nickname\" : \"${user.username}\", \"room\" : \"$equipo\"}")
                    DebugLog.log("Dentro de la sala")
                    wsInRoom = true
                }
                "outroom" -> {
                    DebugLog.log("Has abandonado la sala")
                    wsInRoom = false
                }
                "nickname" -> {
                    DebugLog.log("nickname")
                    DebugLog.log("Usuarios conectados: ${obj.optInt("users")}")
                }
                "leave" -> {
                    DebugLog.log("Un usuario ha dejado la sala")
                    DebugLog.log("Usuarios conectados: ${obj.optInt("users")}")
                }
                "consulta_close" -> {
                    DebugLog.log("el doctor cierra chat")
                    // Only a forced close disables the send button and text field and asks the
                    // view model to recover teams; without force the event is only logged.
                    val force = obj.optBoolean("force")
                    if(force){
                        runOnUiThread {
                            mButonEnviar.setClickable(false)
                            mMessageEditTextView.setEnabled(false)
                            mChatViewModel.recoverTeams()
                        }
                    }
                }
                "consulta_refer" -> {
                    DebugLog.log("el doctor refiere a otro equipo")
                    val team_id = obj.optString("equipo_id")
                    val team_name = obj.optString("equipo_name")
                    runOnUiThread {
                        // After updateTeams emits, the activity finishes and restarts itself for
                        // the referred team with derivation set. The new instance's onCreate then
                        // shows the referral alert with the team name.
                        val teamPlan = mChatViewModel.updateTeams(team_id)
                        teamPlan.observe(this, Observer {
                            val intent = Intent(this, NewChatActivity::class.java)
                            intent.putExtra("equipo_id_key", team_id)
                            intent.putExtra("derivation_key", true)
                            intent.putExtra("team_name_key", team_name)
                            finish()
                            startActivity(intent)
                        })
                    }
                }
                "document" -> {
                    val filename = obj.optString("filename")
                    val url = obj.optString("url")
                    val msgid = obj.optString("msgid")
                    val timestamp = obj.optLong("time")
                    val source = obj.optString("source")
                    var doctor = obj.optString("doctor")
                    var doctor_name = obj.optString("doctor_name")
                    var doctor_img = obj.optString("doctor_img")
                    DebugLog.log("Recibimos un mensaje de otro usuario $filename")
                    // The document fields are serialised to DocumentChat JSON and passed on as the
                    // message text, which is how showMessage and acuseDeRecibo later recognise it
                    // as a document.
                    val documentChat = DocumentChat(type = "document", filename = filename, url = url, id = msgid)
                    val gson = Gson()
                    val documentRAW = gson.toJson(documentChat)
                    showMessage(documentRAW, timestamp, msgid, source, doctor_img, doctor_name)
                }
                "message" -> {
                    val msg = obj.optString("message")
                    val msgid = obj.optString("msgid")
                    val timestamp = obj.optLong("time")
                    val source = obj.optString("source")
                    var doctor = obj.optString("doctor")
                    var doctor_name = obj.optString("doctor_name")
                    var doctor_img = obj.optString("doctor_img")
                    DebugLog.log("Recibimos un mensaje de otro usuario $msg")
                    showMessage(msg, timestamp, msgid, source, doctor_img, doctor_name)
                }
                "online" -> DebugLog.log("usuario online")
                "iddle" -> DebugLog.log("usuario iddle")
                "typing" -> {
                    DebugLog.log("el usuario remoto está escribiendo")
                    if (!typing) {
                        typing = true
                        // CountDownTimer posts its callbacks through a Handler on the thread that
                        // creates it, so it is started on the UI thread, which has a Looper.
                        runOnUiThread {
                            object : CountDownTimer(3000, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}
                                override fun onFinish() {
                                    typing = false
                                }
                            }.start()
                        }
                    }
                }
                "read" -> {
                    DebugLog.log("mensaje leido por el usuario remoto")
                }
                "received" -> {
                    val msgid = obj.optString("msgid")
                    DebugLog.log("mensaje recibido por el servidor msgid: $msgid")
                    // Acknowledgement of one of our own messages; acuseDeRecibo marks the stored
                    // row as synced.
                    runOnUiThread {
                        acuseDeRecibo(msgid)
                    }
                }
                "delete" -> {
                    val msgid = obj.optString("msgid")
                    // Unlike received, this is not posted to the UI thread; acuseDeDelete only
                    // writes the database and broadcasts, and the receiver updates the adapter.
                    acuseDeDelete(msgid)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the team from the intent and waits for the team record before building the chat. The
     * extras are required, since the !! throws when the activity is started without any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_chat)
        user = getDatabase().userDao().getUsuario()
        config = getDatabase().configDao().getConfiguration()
        val bundle = intent.extras!!
        equipo = bundle.getString("equipo_id_key", "")
        val derivation = bundle.getBoolean("derivation_key", false)
        val referredTeamName = bundle.getString("team_name_key", "")
        // derivation_key is true when consulta_refer restarted this activity for another team;
        // team_name_key then fills the alert text.
        if (derivation) {
            Utils.showAlertMessage(getString(R.string.referred_team_message, referredTeamName), this)
        }
        mChatViewModel.getTeam(equipo)
        val team = mChatViewModel.getTeam(equipo)
        // Each non-null team emission stores the name and runs loadData, which connects the socket
        // and sets up the list; a null team triggers recoverTeams instead.
        team.observe(this, Observer {
            if (it != null) {
                nombre = it.name!!
                loadData()
            } else {
                mChatViewModel.recoverTeams()
            }
        })
        progressBar = findViewById(R.id.progressBar3)
        addDocumentButton = findViewById(R.id.addDocument)
        closeImageView = findViewById(R.id.close)
        // Returns to HomeActivity with CLEAR_TOP, which removes the activities above an existing
        // HomeActivity in the task, and then finishes this one.
        closeImageView.setOnClickListener {
            startActivity(Intent(this,HomeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
            finish()
        }
        //DOCUMENTS
        val intentLauncher = registerForActivityResult(ActivityResultContracts.GetContent()){ uri ->
            if(uri != null){
                // A null uri, such as a cancelled picker, never reaches here; a null result from
                // checkDocument drops the file.
                val checkedUrl = UtilsNew.checkDocument(uri,this)
                if(checkedUrl != null){
                    val data = mChatViewModel.sendDocument(checkedUrl)
                    data.observe(this, Observer {
                        // LOADING swaps the attach button for the progress bar. FINISH and ERROR
                        // swap them back, and only FINISH with data posts the document to the
                        // chat.
                        when (it.status) {
                            NetworkState.LOADING -> {
                                addDocumentButton.visibility = View.GONE
                                progressBar.visibility = View.VISIBLE
                            }
                            NetworkState.FINISH -> {
                                if (it.data != null) {
                                    showAndSendDocument(it.data)
                                }
                                addDocumentButton.visibility = View.VISIBLE
                                progressBar.visibility = View.GONE
                            }
                            NetworkState.ERROR -> {
                                addDocumentButton.visibility = View.VISIBLE
                                progressBar.visibility = View.GONE
                                Toast.makeText(
                                    this,
                                    getString(R.string.error_error),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            else -> {}
                        }
                    })
                }
            }
        }
        addDocumentButton.setOnClickListener(View.OnClickListener {
            intentLauncher.launch("*/*")
        })
    }

    /**
     * Posts an uploaded document to the chat. It builds the socket payload, stores a Chat row
     * whose message is DocumentChat JSON, and then either emits on the socket or enqueues
     * ChatPushWorker. The msgid comes from Utils.sha1 over the title followed by the timestamp;
     * for example, title report at time 1000 gives the input report1000.
     */
    fun showAndSendDocument(data: Documents){
        val timestamp = System.currentTimeMillis()
        val msgid = Utils.sha1(data.title + timestamp)
        // The MIME type is looked up from the stored extension only.
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(data.ext)
        val payload = JSONObject()
            .put("action", "document")
            .put("filename_type", "$mime")
            .put("msgid", "$msgid")
            .put("url", "${data.url}")
            .put("type", "document")
            .put("id", "${data.uuid}")
            .put("filename", "${data.title}.${data.ext}")
            .put("source", "P")
            .put("time", "$timestamp")
        // Computed once, so the same decision picks the socket emit here and the worker below.
        val sentDirectly = wsConnected && wsInRoom
        if (sentDirectly) {
            mSocket.emit("document", payload.toString())
        }
        val gson = Gson()

        val message = gson.toJson(DocumentChat(type = "document", id = data.uuid, url = data.url, filename = "${data.title}.${data.ext}"))

        val chat = Chat(
            msgid,
            user.username,
            equipo,
            message,
            "N",
            "P",
            "N",
            "Y",
            timestamp
        )
        // The row is stored before the worker is enqueued, since the work request carries only the
        // msgid.
        getDatabase().chatDao().insertNow(chat)
        if (!sentDirectly) {
            val oneTimeRequest = OneTimeWorkRequestBuilder<ChatPushWorker>()
                    .setInputData(workDataOf("CHAT" to msgid))
                    .build()
            WorkManager.getInstance(this).enqueue(oneTimeRequest)
        }
        mMessageAdapter!!.appendMessage(chat)
        scrollToBottom()
    }

    /**
     * Builds the chat once the team is known. It marks the team as active in preferences, sets the
     * toolbar, connects the socket, binds the views, registers the receiver and then loads
     * messages. The views are bound before LoadView uses them.
     */
    private fun loadData() {
        DebugLog.log("Team: $equipo")

        // active_team_chat names the open chat; onDestroy sets it back to empty.
        Utils.savePreference(this, "active_team_chat", equipo)
        setToolbar()

        connectWSChat()

        mMessageEditTextView = findViewById(R.id.texto)
        mMessageRecycler = findViewById(R.id.mensajes)
        mButonEnviar = findViewById(R.id.enviar)
        mButonEnviar.setOnClickListener {
            sendMessage()
        }

        val filter = IntentFilter()
        filter.addAction("com.lorlemex.android.CHAT_MSG_UPDATED")
        filter.addAction("com.lorlemex.android.CHAT_MSG_NEW")
        filter.addAction("com.lorlemex.android.CHAT_MSG_DELETED")
        // RECEIVER_NOT_EXPORTED keeps the receiver from taking broadcasts from other apps, so it
        // hears only the app's own chat actions.
        registerReceiver(chatMessageReceiver, IntentFilter(filter), Context.RECEIVER_NOT_EXPORTED)

        val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(3000)

        Utils.deletePreference(this, equipo)

        LoadView()
    }

    private fun setToolbar() {
        this.setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val actionBar = this.supportActionBar
        if (actionBar != null) {
            actionBar.title = nombre
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Creates the adapter with its click, read and long-click callbacks, attaches it to the list
     * with a sticky-header layout and wires up the text field. It then starts downloadMessages.
     */
    fun LoadView() {
        mMessageAdapter = ChatMessageAdapter(
            applicationContext,
            ArrayList(),
            { DebugLog.log("click en el recycler view, ocultar teclado") },
            { msgid: String, remoto: String, username: String ->
                DebugLog.log("Mensaje leido $msgid")
                // When the adapter reports a message as read, markread goes to the socket and
                // CHAT_MSG_REFRESH is broadcast.
                wsReadMessage(msgid, remoto, username)
                val intent = Intent("com.lorlemex.android.CHAT_MSG_REFRESH")
                intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
                sendBroadcast(intent)
            },
            { row: ChatMessageAdapter.MessageRow, position: Int ->
                //LongClick en el mensaje del recycler
                dialogCopyDelete = DialogCopyDelete.newInstance(row, position)
                dialogCopyDelete?.show(supportFragmentManager, "DialogCopyDelete")
                // Returning true consumes the long click.
                true
            }
        )
        val llm = StickyHeadersLinearLayoutManager<ChatMessageAdapter>(this)
        // stackFromEnd anchors the rows to the bottom, so a short conversation sits next to the
        // input field.
        llm.stackFromEnd = true
        mMessageRecycler.layoutManager = llm
        mMessageRecycler.adapter = mMessageAdapter
        // We disable change animations for RecyclerView
        (mMessageRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        mMessageEditTextView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendMessage()
                return@setOnEditorActionListener true
            }
            false
        }

        mMessageEditTextView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    // Every non-empty change calls wsTyping, which throttles emits to at most one
                    // per 5 seconds.
                    wsTyping()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })

        downloadMessages(equipo)
    }

    /**
     * On yes, only the delete_msg request goes to the socket. The local row changes later, when an
     * info event with action delete arrives and acuseDeDelete broadcasts it. Either button
     * dismisses the long-press dialog.
     */
    private fun showSureDelete(row: ChatMessageAdapter.MessageRow, position: Int) {
        AlertDialog.Builder(this)
                .setMessage(getString(R.string.k_delete_msg_confirmation))
                .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                    val msgid = row.chat.msgid
                    val username = row.chat.username
                    val source = row.chat.source
                    mSocket.emit("delete_msg", "{ \"msgid\" : \"$msgid\", \"username\" : \"$username\", \"source\" : \"$source\" }")
                    dialogCopyDelete?.dismiss()
                }
                .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                    dialogCopyDelete?.dismiss()
                }
                .show()
    }

    /**
     * Turns chats into list rows. A header goes before each run of messages whose Utils.getDate
     * differs from the previous one, and it reads today, yesterday or a formatted date. Headers
     * follow the input order, so the list should be sorted by time, and every chat needs a
     * non-null time. Example: two chats from three days ago and one from yesterday give
     * header(date), msg, msg, header(yesterday), msg, header(today). The last header is there
     * because a today header is appended whenever no chat is from today.
     */
    fun loadLocalMessages(chats: List<Chat>, doc: String): List<ChatMessageAdapter.IRow> {

        val mWorkRows: MutableList<ChatMessageAdapter.IRow> = ArrayList()

        var previousDate: String = ""
        var inserted_today = false

        chats.forEach { this_chat ->
            if (previousDate != Utils.getDate(this_chat.time!!)) {
                previousDate = Utils.getDate(this_chat.time!!)
                if (DateUtils.isToday(this_chat.time!!)) {
                    val beautyDate = getString(R.string.today)
                    mWorkRows.add(ChatMessageAdapter.HeaderRow(beautyDate))
                    inserted_today = true
                } else {
                    val yesterday = Utils.isYesterday(this_chat.time!!)
                    if (yesterday) {
                        val beautyDate = getString(R.string.yesterday)
                        mWorkRows.add(ChatMessageAdapter.HeaderRow(beautyDate))
                    } else {
                        val beautyDate = Utils.getBeautyDate(this_chat.time!!)
                        mWorkRows.add(ChatMessageAdapter.HeaderRow(beautyDate))
                    }
                }
            }
            mWorkRows.add(ChatMessageAdapter.MessageRow(this_chat))
        }

        if (!inserted_today) {
            val beautyDate = getString(R.string.today)
            mWorkRows.add(ChatMessageAdapter.HeaderRow(beautyDate))
        }

        return mWorkRows
    }

    /**
     * Unregisters the receiver, clears active_team_chat and closes the socket.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(chatMessageReceiver)
        } catch (e: IllegalArgumentException) {
            // The receiver is only registered once the team has been loaded
        }
        Utils.savePreference(this, "active_team_chat", "")
        wsClose()
    }

    //Send message
    private fun sendMessage() {
        // Whitespace-only input is ignored. Otherwise the field is cleared and the message is
        // stored and shown. It is then sent on the socket when connected and in the room, or
        // through ChatPushWorker otherwise.
        val messageStringMsg = mMessageEditTextView.text.toString()
        if (messageStringMsg.trim() == "") return

        mMessageEditTextView.setText("")

        // msgid comes from Utils.sha1 over the text followed by the current time; the stored
        // timestamp is read again below, so it can differ by a few milliseconds from the one in
        // the id.
        val msgid = Utils.sha1(messageStringMsg + System.currentTimeMillis())

        //Guardamos nuestro mensaje en el device
        val timestamp = System.currentTimeMillis()

        val chat = Chat(
            msgid,
            user.username,
            equipo,
            messageStringMsg,
            "N",
            "P",
            "N",
            "Y",
            timestamp
        )

        // Stored before the worker is enqueued, because the worker is given only the msgid.
        getDatabase().chatDao().insertNow(chat)
        mMessageAdapter!!.appendMessage(chat)

        if (wsConnected && wsInRoom) {
            DebugLog.log("Conectado al servidor de chat, enviamos el mensaje directamente")
            wsSendMessage(messageStringMsg, msgid, timestamp, "P")
        } else {
            DebugLog.log("Sin conexión al servidor de chat, enviamos el mensaje via API")
            val myData = workDataOf("CHAT" to msgid)

            val oneTimeRequest = OneTimeWorkRequestBuilder<ChatPushWorker>()
                    .setInputData(myData)
                    .build()

            val workManager = WorkManager.getInstance(this)
            workManager.enqueue(oneTimeRequest)
        }

        scrollToBottom()

        //Guardamos en Analytics que se envió un msg
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        mFirebaseAnalytics.logEvent("ChatSendMSG", null)
    }

    //Copy message
    override fun onCopyAction(row: ChatMessageAdapter.MessageRow, position: Int) {
        // Copies the raw message text, which for documents is the DocumentChat JSON.
        val clipboardManager = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText("label", row.chat.message)
        clipboardManager.setPrimaryClip(mClipData)
        dialogCopyDelete?.dismiss()
    }

    //Delete message
    override fun onDeleteAction(row: ChatMessageAdapter.MessageRow, position: Int) {
        showSureDelete(row, position)
    }

    //Dismiss dialog long click
    override fun onDismiss(position: Int) {
        // Redraws the row that was long-pressed once the dialog closes.
        mMessageAdapter?.notifyItemChanged(position)
    }

    private fun scrollToBottom() {
        mMessageRecycler.scrollToPosition(mMessageAdapter!!.itemCount - 1)
    }

    /**
     * Builds an unsaved Chat for an incoming message and appends it on the UI thread; the row is
     * not written to the database here. doctorseen is Y only for source D. If the text parses as
     * DocumentChat JSON, downloadDocument starts for it; text that fails to parse is dropped by
     * the empty catch.
     */
    private fun showMessage(messageData: String, timestamp: Long, msgid: String, source: String, doctor_img: String, doctor_name: String) {
        val chat = Chat()
        chat.username = user.username
        chat.message = messageData
        chat.doctor = equipo
        chat.source = source
        chat.time = timestamp
        chat.synced = "Y"
        chat.doctorImageUrl = doctor_img
        chat.doctorName = doctor_name
        if (source == "D") {
            chat.doctorseen = "Y"
        } else {
            chat.doctorseen = "N"
        }
        chat.patientseen = "N"
        chat.msgid = msgid
        var documentChat: DocumentChat? = null
        try {
            documentChat = Gson().fromJson(messageData, DocumentChat::class.java)
        } catch (ex: Exception) {}
        if (documentChat != null) {
            mChatViewModel.downloadDocument(documentChat)
        }
        runOnUiThread {
            mMessageAdapter!!.appendMessage(chat)
            mMessageAdapter!!.notifyDataSetChanged()
            scrollToBottom()
        }
    }

    /**
     * Creates the socket with getOptions, connects and attaches the handlers. Connect sets
     * wsConnected and joins the room, disconnect and connect errors clear it, and info events go
     * to onInfo. A URISyntaxException leaves mSocket uninitialized, which wsClose checks.
     */
    private fun connectWSChat() {
        DebugLog.log("Conectando....")
        try {
            val opts = IO.Options()
            opts.forceNew = true
            opts.reconnection = true

            mSocket = IO.socket(ServerUrl.of("https://ws.chat-server.example"), getOptions())
            mSocket.connect()
                    .on(Socket.EVENT_CONNECT) {
                        wsConnected = true
                        DebugLog.log("Conectado!")
                        // The room name is the username, the team id and a fixed suffix, e.g. user
                        // "u1" and team "12" give "u1" + "12" + "lorlemex".
                        wsJoinRoom(user.username + equipo + "lorlemex")
                    }.on(Socket.EVENT_DISCONNECT) {
                        wsConnected = false
                        DebugLog.log("disconnected")
                    }.on(Socket.EVENT_CONNECT_ERROR) {
                        wsConnected = false
                        DebugLog.log("android socket connection error")
                    } // Listen for "info" events
            mSocket.on("info", onInfo)
        } catch (e: URISyntaxException) {
        }
    }

    /**
     * Reconnects without a limit and uses a 10 second timeout, starting on HTTP polling and
     * allowing an upgrade to WebSocket.
     */
    private fun getOptions(): IO.Options {
        val opts = IO.Options()
        opts.forceNew = true
        opts.reconnectionAttempts = Int.MAX_VALUE // Number or attempts or `MAX_VALUE`
        opts.reconnection = true
        opts.secure = true //https
        opts.timeout = 10000
        opts.transports = arrayOf("polling", "polling", "websocket")
        return opts
    }

    /**
     * Sent right after connect; wsInRoom becomes true only when the matching inroom info event
     * arrives.
     */
    private fun wsJoinRoom(room: String) {
        DebugLog.log("room solicitada: $room")
        if (wsConnected) {
            mSocket.emit("room", room)
        }
    }

    private fun wsLeaveRoom(room: String) {
        if (wsConnected) {
            mSocket.emit("leave", room)
        }
    }

    /**
     * Emits JSON with message, source, msgid and time as text. Callers have already stored the
     * row, so a false wsConnected here skips only the emit.
     */
    private fun wsSendMessage(message: String, msgid: String, timestamp: Long, source: String) {

        if (wsConnected) {
            DebugLog.log("enviando: $message")
            val payload = JSONObject()
                .put("message", message)
                .put("source", source)
                .put("msgid", msgid)
                .put("time", timestamp.toString())
            mSocket.emit("message", payload.toString())
        }
    }

    /**
     * Throttles typing emits. With last_update at 0, keystrokes at 10000, 12000 and 16000 ms emit
     * at 10000 and 16000, since 16000 is more than 10000 plus 5000 but 12000 is not.
     */
    private fun wsTyping() {
        val actual_unix_time_miliseconds = System.currentTimeMillis()
        if (actual_unix_time_miliseconds > last_update + 5 * 1000) {
            last_update = actual_unix_time_miliseconds
            DebugLog.log("Enviamos typing")
            if (wsConnected) {
                mSocket.emit("typing", user.username)
            }
        }
    }

    /**
     * Sends nothing while disconnected, and a read mark skipped here is not retried by this
     * method.
     */
    fun wsReadMessage(msgid: String, source: String, username: String) {
        if (wsConnected) {
            mSocket.emit("markread", "{ \"username\" : \"$username\", \"source\" : \"$source\", \"msgid\" : \"$msgid\" }")
        }
    }

    fun wsClose() {
        // Leaving and disconnecting happen only while connected. close always runs, so mSocket
        // only runs once loadData has created mSocket.
        if (!::mSocket.isInitialized) return
        if (wsConnected) {
            wsLeaveRoom(user.username + equipo + "lorlemex")
            mSocket.disconnect()
        }
        mSocket.close()
    }

    /**
     * Looks up the row, writes it back unchanged and broadcasts CHAT_MSG_DELETED, which the
     * receiver turns into updateDeleteMessage; unknown ids do nothing.
     */
    fun acuseDeDelete(msgid: String) {
        val chat = getDatabase().chatDao().getChatMSGID(msgid)
        if (chat != null) {
            getDatabase().chatDao().updateNow(chat)
            val intent = Intent("com.lorlemex.android.CHAT_MSG_DELETED")
            intent.putExtra("MSGID", msgid)
            intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            sendBroadcast(intent)
        }
    }

    /**
     * Marks a stored message as synced and broadcasts CHAT_MSG_UPDATED so the receiver refreshes
     * its row. When the text parses as DocumentChat JSON, it also starts downloadDocument. Ids
     * with no stored row are ignored.
     */
    fun acuseDeRecibo(msgid: String) {
        val chat = getDatabase().chatDao().getChatMSGID(msgid)
        if (chat != null) {
            val what = chat
            what.synced = "Y"
            getDatabase().chatDao().updateNow(what)
            val intent = Intent("com.lorlemex.android.CHAT_MSG_UPDATED")
            intent.putExtra("MSGID", msgid)
            intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            DebugLog.log("enviamos local broadcast")
            sendBroadcast(intent)
            var chatData: DocumentChat? = null
            try {
                chatData = Gson().fromJson(chat.message, DocumentChat::class.java)
            } catch (ex: Exception) {}
            if (chatData != null) {
                mChatViewModel.downloadDocument(chatData)
            }
        }
    }

    //ViewModel
    fun downloadMessages(team: String){
        // Every emission replaces the adapter contents with rows rebuilt by loadLocalMessages,
        // hides the loading animation and scrolls to the end.
        val data = mChatViewModel.downloadMessages(team)
        data.observe(this, Observer {
            mMessageAdapter!!.updateMessages(loadLocalMessages(it,equipo).toMutableList())
            findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
            scrollToBottom()
        })
    }
}
