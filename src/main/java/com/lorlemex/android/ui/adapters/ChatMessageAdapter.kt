/*
 * Feeds a RecyclerView with a mixed list of hour header rows and chat message rows, each drawn by
 * its own holder and layout. getItemViewType picks a holder kind per position from the row class
 * and the chat source, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it in. A message body that parses as a JSON document descriptor and names a file inside the
 * app's files directory is shown as a preview that opens in an external viewer when tapped. The
 * messages list is shared state: the append and update methods change it and then issue the
 * matching notify call. Binding also writes read state back to the database and reports it through
 * readMessage.
 */
package com.lorlemex.android.ui.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.media.ThumbnailUtils
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.google.gson.Gson
import com.jay.widget.StickyHeaders
import com.lorlemex.android.R
import com.lorlemex.android.LorleMexApplication
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.UtilsNew
import com.lorlemex.android.database.model.Chat
import com.lorlemex.android.model.DocumentChat
import com.squareup.picasso.Picasso

import java.io.File
import java.io.Serializable

/**
 * clickListener gets the tapped row; readMessage gets the msgid, source and username of a message
 * seen for the first time; onLongClickListener gets a local row and its position, and its Boolean
 * becomes the long-click result.
 */
class ChatMessageAdapter(
    val context: Context,
    var messages: MutableList<IRow>,
    val clickListener: (IRow) -> Unit,
    val readMessage: (String, String, String) -> Unit,
    val onLongClickListener: (MessageRow, Int) -> Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders {

    /**
     * getItemViewType returns these values, and onCreateViewHolder and onBindViewHolder match on
     * them.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_MESSAGE_LOCAL = 1
        private const val TYPE_MESSAGE_REMOTE = 2
    }

    /**
     * Any viewType other than the three constants throws, and getItemViewType only ever returns
     * those three.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_MESSAGE_LOCAL -> MessageViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.message_single_local, parent, false)
            )
            TYPE_MESSAGE_REMOTE -> MessageViewHolderRemote(
                LayoutInflater.from(parent.context).inflate(R.layout.message_single_remote2, parent, false)
            )
            TYPE_HEADER -> HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.header_layout, parent, false)
            )

            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Tells the StickyHeaders layout that only HeaderRow positions are headers.
     */
    override fun isStickyHeader(position: Int) = messages[position] is HeaderRow

    /**
     * Only a MessageRow is added at the end, with no header row before it, and only that last
     * index is redrawn.
     */
    fun appendMessage(message: Chat) {
        messages.add(MessageRow(message))
        notifyItemInserted(messages.size-1)
    }

    /**
     * The old list is emptied first, and the field then points at the caller's list, so later
     * appends and updates change that caller-owned list; every row is redrawn.
     */
    fun updateMessages(updated: MutableList<IRow>) {
        messages.clear()
        messages=updated
        notifyDataSetChanged()
    }
    /**
     * Marks the first MessageRow whose chat msgid matches as synced, puts a new MessageRow around
     * the same Chat at that index and redraws only that index; with no match nothing changes.
     */
    fun updateMessage(msgid:String?) {
        for((i,message) in messages.withIndex()){
            if (message is MessageRow){
                if (msgid == message.chat.msgid) {
                    message.chat.synced = "Y"
                    messages.set(i,MessageRow(message.chat))
                    notifyItemChanged(i)
                    break
                }
            }
        }
    }
    /**
     * Same search as updateMessage, but sets status "D", which onBindMessage shows as italic
     * deleted text and which removes the long-click action from local rows.
     */
    fun updateDeleteMessage(msgid:String?) {
        for((i,message) in messages.withIndex()){
            if (message is MessageRow){
                if (msgid == message.chat.msgid) {
                    message.chat.status = "D"
                    messages.set(i,MessageRow(message.chat))
                    notifyItemChanged(i)
                    break
                }
            }
        }
    }
    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The position captured here is read again at click time; document rows later replace this
        // listener in onBindMessage, because itemView1 is this same view.
        holder.itemView.setOnClickListener { clickListener.invoke(messages[position]) }
        when (holder.itemViewType) {
            TYPE_HEADER -> onBindHeader(holder, messages[position] as HeaderRow)
            TYPE_MESSAGE_LOCAL -> {
                // Reset on every bind, since a recycled holder may still show the overlay from an
                // earlier long press.
                holder.itemView.findViewById<View>(R.id.overlay).visibility = View.GONE
                val message = messages[position] as MessageRow
                onBindMessage(holder, message)
                // Deleted local rows get no long-click action; the listener is cleared explicitly
                // so a recycled holder does not keep one from a previous row.
                if ((messages[position] as MessageRow).chat.status!="D") {
                    holder.itemView.setOnLongClickListener {
                        holder.itemView.findViewById<View>(R.id.overlay).visibility = View.VISIBLE

                        onLongClickListener.invoke((messages[position] as MessageRow), position)
                    }
                } else {
                    holder.itemView.setOnLongClickListener(null)
                }
            }
            TYPE_MESSAGE_REMOTE -> {
                val message = messages[position] as MessageRow
                onBindMessage(holder, message, true)
            }
            else -> throw IllegalArgumentException()
        }
    }

    private fun onBindHeader(holder: RecyclerView.ViewHolder, row: HeaderRow) {
        with(holder as HeaderViewHolder) {
            header.text = row.hour
        }
    }

    /**
     * The holder is cast to MessageViewHolder for both layouts, since the remote holder extends
     * it. The body is first read as a DocumentChat; parse failures are swallowed, leaving doc
     * null, so the raw text is shown.
     */
    private fun onBindMessage(holder: RecyclerView.ViewHolder, row: MessageRow, isRemote: Boolean = false) {
        with(holder as MessageViewHolder) {
            messageText.movementMethod = LinkMovementMethod.getInstance()
            var doc: DocumentChat? = null
            try {
                doc = Gson().fromJson(row.chat.message, DocumentChat::class.java)
            } catch (e: java.lang.Exception) {
            }

            // Null when there is no document, or when its filename is empty or resolves outside
            // filesDir.
            val docFile = doc?.let { resolveDocumentFile(holder.imageDocument.context.filesDir, it.filename) }

            // Three cases: plain text, a document whose file can't be resolved (name only), and a
            // resolved document (name plus preview).
            if (doc == null) {
                messageText.text = row.chat.message
                holder.imageDocument.visibility = View.GONE
            } else if (docFile == null) {
                messageText.text = doc.filename
                holder.imageDocument.visibility = View.GONE
            } else {
                val iv = holder.imageDocument
                val f = docFile
                // Null for unknown extensions; getPreviewImage then returns null and the image is
                // cleared below.
                val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(f.extension)

                val bitmap = getPreviewImage(mime, f)

                bitmap?.let {
                    iv.setImageBitmap(bitmap)
                } ?: iv.setImageDrawable(null)
                iv.visibility = View.VISIBLE

                messageText.text = doc.filename

                itemView1.setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    val uriForFile =
                        FileProvider.getUriForFile(iv.context, "com.lorlemex.android", f)
                    intent.setDataAndType(uriForFile, UtilsNew.getMimeType(f.absolutePath))
                    // The read grant lets the receiving viewer open the content URI.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    DebugLog.log("mimetype " + UtilsNew.getMimeType(f.absolutePath))
                    iv.context.startActivity(intent)
                }
            }
            // Replaces whatever text was set above with the italic deleted placeholder; a document
            // preview, if shown, stays visible.
            if(row.chat.status == "D") {
                val deleteTxt = context.getString(R.string.k_deleted_msg)
                val ss = SpannableString(deleteTxt)
                ss.setSpan(StyleSpan(Typeface.ITALIC), 0, deleteTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                messageText.text = ss
            }
            // The sending-state icon is set only for source "P": a clock while synced is "N", a
            // tick otherwise.
            if (row.chat.source.equals("P")) {
                if (row.chat.synced.equals("N")) {
                    status.load(R.drawable.clock_white)
                } else {
                    status.load(R.drawable.done_white)
                }
            }
            // The flag is flipped and saved before the callback, so later rebinds of this row do
            // not report it as read again. context must be the LorleMexApplication instance
            // or the cast throws.
            if (row.chat.patientseen.equals("N")) {
                row.chat.patientseen = "Y"

                (context as LorleMexApplication).mRepository.mDatabase.chatDao().updateNow(row.chat)
                readMessage(row.chat.msgid, row.chat.source, row.chat.username)
            }
            timeText.text = Utils.getTime(row.chat.time)

            // The doctor image is loaded only when a non-empty URL is present.
            if (isRemote) {
                (holder as MessageViewHolderRemote).doctorTextView.text = row.chat.doctorName
                if (row.chat.doctorImageUrl?.isNotEmpty() == true)
                    Picasso.get().load(row.chat.doctorImageUrl).into(holder.doctorImage)
            }
        }
    }

    /**
     * Joins name under base and keeps it only if its canonical path starts with base's canonical
     * path plus a separator. With base /data/files: "a.pdf" gives /data/files/a.pdf and is kept;
     * "../x" gives /data/x and is rejected. A name resolving to base itself also fails, since the
     * separator is required. Any exception gives null.
     */
    private fun resolveDocumentFile(base: File, name: String?): File? {
        if (name.isNullOrEmpty()) return null
        return try {
            val baseDir = base.canonicalFile
            val file = File(base, name)
            if (file.canonicalPath.startsWith(baseDir.path + File.separator)) file else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * On Android Q and later, builds a 200x200 thumbnail from the image or video file; on older
     * versions, returns the bitmap of a bundled placeholder drawable. Other or null MIME types
     * give null, and exceptions are logged and give null.
     */
    private fun getPreviewImage(mime: String?, f: File): Bitmap? {
        var bitmap: Bitmap? = null

        try {
            mime?.let {
                if (mime.startsWith("image")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        bitmap = ThumbnailUtils.createImageThumbnail(f, Size(200, 200), null)
                    } else {
                        val drawable = ContextCompat.getDrawable(context, R.drawable.image_default) as BitmapDrawable
                        bitmap = drawable.bitmap
                    }
                } else if (mime.startsWith("video")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        bitmap = ThumbnailUtils.createVideoThumbnail(f, Size(200, 200), null)
                    } else {
                        val drawable = ContextCompat.getDrawable(context, R.drawable.video_default) as BitmapDrawable
                        bitmap = drawable.bitmap
                    }
                }
            }
        } catch (e: Exception) {
            DebugLog.log(e.message)
        }
        return bitmap
    }

    /**
     * Source "P" maps to the local layout and "D" to the remote one; any other source also falls
     * back to the local layout.
     */
    override fun getItemViewType(position: Int) = when {
        messages[position] is HeaderRow -> TYPE_HEADER
        messages[position] is MessageRow && (messages[position] as MessageRow).chat.source == "P" -> TYPE_MESSAGE_LOCAL
        messages[position] is MessageRow && (messages[position] as MessageRow).chat.source == "D" -> TYPE_MESSAGE_REMOTE
        else -> TYPE_MESSAGE_LOCAL
    }

    /**
     * Open so the remote holder reuses these fields; the views are looked up once, and each id
     * must exist in the inflated layout or the non-null properties fail at construction.
     */
    open class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val messageText: TextView = itemView.findViewById(R.id.message_text)
        val timeText: TextView = itemView.findViewById(R.id.message_time)
        val status: ImageView = itemView.findViewById(R.id.status)
        val imageDocument: ImageView = itemView.findViewById(R.id.doc_imageView)
        val itemView1: View = itemView
    }

    /**
     * The remote layout needs the base ids plus the doctor image and name ids.
     */
    class MessageViewHolderRemote(itemView: View) : MessageViewHolder(itemView) {
        val doctorImage: ImageView = itemView.findViewById(R.id.circleImageView)
        val doctorTextView: TextView = itemView.findViewById(R.id.doctor_textView)
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val header: TextView = itemView.findViewById(R.id.time)
    }

    interface IRow

    /**
     * hour is shown as the header text.
     */
    class HeaderRow(val hour: String) : IRow

    /**
     * Serializable, so serializing a row also requires Chat to be serializable.
     */
    class MessageRow(val chat: Chat) : IRow, Serializable
}
