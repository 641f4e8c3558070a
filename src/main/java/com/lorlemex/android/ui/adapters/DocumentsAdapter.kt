/*
 * Shows a list of stored documents, each with a thumbnail, shortened title and description,
 * formatted time, and an icon saying whether a local copy exists in the app's files directory. A
 * cloud tap downloads the file with OkHttp into that directory, and an eye tap opens the local
 * copy in an external viewer. Network callbacks run off the main thread, so every view change they
 * make is posted to the main looper. Removal hides the row at once and deletes it through the
 * hosting DocumentsActivity's view model only if the undo Snackbar closes without its action being
 * pressed.
 */
package com.lorlemex.android.ui.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.UtilsNew
import com.lorlemex.android.database.model.Documents
import com.lorlemex.android.ui.activities.DocumentsActivity
import com.lorlemex.android.ui.activities.ShareActivity

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The context must be a DocumentsActivity for row clicks and deletion, which cast it. Other click
 * paths only need a plain Context.
 */
class DocumentsAdapter(items: List<Documents>, var mContext: Context) : RecyclerView.Adapter<DocumentsAdapter.ViewHolder>() {

    /**
     * The adapter keeps its own mutable list, so removal and undo change only this list until
     * deleteDocument asks the view model to delete.
     */
    private var mValues: MutableList<Documents> = items.toMutableList()
    /**
     * Holds the position of the latest removeItem call. An undo reinserts there, so a later
     * removal overwrites the position an earlier Snackbar would use.
     */
    private var removedPosition = 0
    /**
     * Request code passed with the ShareActivity launch, so the hosting activity can tell that
     * result apart from others.
     */
    val REQUEST_UPDATE_DOCUMENT = 4000


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.document_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // From Q on, the thumbnail is built from the url field read as a local path, at 25x25.
        // Below Q, only png and jpg entries get an image, loaded by Coil from the url.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val file = File(mValues[position].url)

            if (file.exists()) {
                val uri: Uri = Uri.fromFile(file)
                val mSize = Size(25, 25)
                try {
                    val bitmap: Bitmap = ThumbnailUtils.createImageThumbnail(file, mSize, null)
                    holder.mImageView.setImageBitmap(bitmap)
                } catch (e: IOException) {
                    DebugLog.log(e.toString())
                }
            }
        }else{
            if(mValues[position].ext == "png" || mValues[position].ext == "jpg"){
                holder.mImageView.load(mValues[position].url)
            }
        }
        // The local copy's name is title plus "." plus ext inside filesDir. Both click listeners
        // below capture this File as resolved at bind time.
        val file = File(mContext.filesDir, mValues[position].title + "." + mValues[position].ext)
        DebugLog.log(file.absolutePath)
        if (!file.exists()) {
            holder.mEye.visibility = View.GONE
            holder.mCloud.visibility = View.VISIBLE
        } else {
            holder.mEye.visibility = View.VISIBLE
            holder.mCloud.visibility = View.GONE
        }
        // The tag marks "P"-owned rows with 0 and all others with 1.
        if (mValues[position].owner == "P") {
            holder.mView.setTag(0)
        } else {
            holder.mView.setTag(1)
        }

        // Text over the limit is cut and given an ellipsis. A 45-character description becomes its
        // first 30 characters plus "...", 33 characters in all. Titles are cut the same way at 50.
        var desc: String = mValues[position].desc
        if (desc.length > 30) {
            desc = desc.substring(0, 30)
            desc = "$desc..."
        }

        var title: String = mValues[position].title
        if (title.length > 50) {
            title = title.substring(0, 50)
            title = "$title..."
        }

        holder.description.setText(desc)
        holder.name.setText(title)
        // The stored milis value is multiplied by 1000 before formatting, so 5 is passed as 5000.
        holder.time.setText(Utils.getBeautyDate(mValues[position].milis * 1000))
        holder.extension.setText(mValues[position].ext)


        holder.mView.setOnClickListener {
            // Reads the holder's current position instead of the bound one, since rows can move
            // after removal or undo. NO_POSITION means the row is being removed, so the click is
            // ignored.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // Only "P"-owned rows react to clicks. They open ShareActivity for a result with the
            // local file path and the document uuid.
            if (mValues[pos].owner == "P") {
                val intent = Intent(mContext, ShareActivity::class.java)
                intent.putExtra("FILENAME", file.absolutePath)
                intent.putExtra("DOCUMENT", mValues[pos].uuid)
                (mContext as DocumentsActivity).startActivityForResult(intent, REQUEST_UPDATE_DOCUMENT)
            }
        }

        holder.mEye.setOnClickListener{
            DebugLog.log(file.absolutePath)
            val intent = Intent(Intent.ACTION_VIEW)

            // FileProvider turns the private file into a content Uri under the
            // "com.lorlemex.android" authority. The viewer gets read access through
            // FLAG_GRANT_READ_URI_PERMISSION, and NEW_TASK lets the start work from a non-activity
            // context.
            intent.setDataAndType(
                FileProvider.getUriForFile(mContext, "com.lorlemex.android", file),
                UtilsNew.getMimeType(file.absolutePath)
            )
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK

            DebugLog.log("mimetype " + UtilsNew.getMimeType(file.absolutePath))

            // When no installed app handles the MIME type, a toast is shown instead of starting an
            // activity.
            if (intent.resolveActivity(mContext.packageManager) != null) {
                mContext.startActivity(intent)
            } else {
                val toast: Toast = Toast.makeText(mContext, R.string.kfeature_not_available_device, Toast.LENGTH_LONG)
                toast.show()
            }
        }


        holder.mCloud.setOnClickListener{
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            downloadFile(holder, mValues[pos].url, mValues[pos].title + "." + mValues[pos].ext)
        }
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mImageView: ImageView = mView.findViewById(R.id.picture)
        val mEye: ImageView = mView.findViewById(R.id.eye)
        val mCloud: ImageView = mView.findViewById(R.id.cloud)
        val extension: TextView = mView.findViewById(R.id.extension)
        val name: TextView = mView.findViewById(R.id.name)
        val time: TextView = mView.findViewById(R.id.time)
        val description: TextView = mView.findViewById(R.id.description)
        var llPic: LinearLayout = mView.findViewById(R.id.llPic)

    }

    /**
     * Replaces the whole list and redraws every row, because no per-item change is worked out.
     */
    fun updateDocuments(updated: List<Documents>) {
        mValues.clear()
        mValues = updated.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Removes one row with no undo and no view-model deletion.
     */
    fun removeAt(position: Int) {
        mValues.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Swaps the cloud for a download icon and animates it while the request runs. It creates a new
     * OkHttpClient on each call and enqueues asynchronously. The holder is captured, and the
     * callbacks update it later.
     */
    fun downloadFile(holder: ViewHolder, url: String, name: String){
        holder.mCloud.setImageResource(R.drawable.download)

        holder.mCloud.startAnimation(animate())

        DebugLog.log("descargar: " + url)
        val client = OkHttpClient()

        val request = Request.Builder()
            .url(url)
            .build()

        client.newCall(request).enqueue(object : Callback {
            // Runs on an OkHttp thread, so resetting the icon and showing the error toast are
            // posted to the main looper.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Handler(Looper.getMainLooper()).post(Runnable {
                    holder.mCloud.clearAnimation()
                    holder.mCloud.setImageResource(R.drawable.cloud)
                    val toast: Toast = Toast.makeText(mContext, R.string.error_error, Toast.LENGTH_SHORT)
                    toast.show()
                })
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every exit path, including the throws and the early
                // return below.
                response.use {
                    if (!response.isSuccessful) {
                        Handler(Looper.getMainLooper()).post(Runnable {
                            holder.mCloud.clearAnimation()
                            holder.mCloud.setImageResource(R.drawable.cloud)
                            val toast: Toast = Toast.makeText(mContext, R.string.error_error, Toast.LENGTH_SHORT)
                            toast.show()
                        })
                        // After the reset is posted, the throw stops the handler before any file
                        // is created.
                        throw IOException("Unexpected code $response")
                    }

                    val file = File(mContext.filesDir, name)
                    // Rejects names that resolve outside filesDir, for example a title beginning
                    // with "../", before anything is written.
                    if (!isInsideDir(mContext.filesDir, file)) {
                        Handler(Looper.getMainLooper()).post(Runnable {
                            holder.mCloud.clearAnimation()
                            holder.mCloud.setImageResource(R.drawable.cloud)
                            val toast: Toast = Toast.makeText(mContext, R.string.error_error, Toast.LENGTH_SHORT)
                            toast.show()
                        })
                        throw IOException("Invalid file name $name")
                    }
                    // readBytes holds the whole body in memory before it is written.
                    val instr = response.body!!.byteStream()
                    try {
                        FileOutputStream(file.path).use { out ->
                            out.write(instr.readBytes())
                        }
                    } catch (e: IOException) {
                        // A failed write removes the partial file and reuses onFailure to reset
                        // the icon and show the error toast.
                        file.delete()
                        onFailure(call, e)
                        return
                    }


                    // On success the row switches to the eye icon and the file opens at once, the
                    // same way as an eye tap.
                    Handler(Looper.getMainLooper()).post(Runnable {
                        holder.mCloud.clearAnimation()
                        holder.mEye.visibility = View.VISIBLE
                        holder.mCloud.visibility = View.GONE

                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(
                            FileProvider.getUriForFile(mContext, "com.lorlemex.android", file),
                            UtilsNew.getMimeType(file.absolutePath)
                        )
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK

                        if (intent.resolveActivity(mContext.packageManager) != null) {
                            mContext.startActivity(intent)
                        } else {
                            val toast: Toast = Toast.makeText(mContext, R.string.kfeature_not_available_device, Toast.LENGTH_LONG)
                            toast.show()
                        }
                    })
                }
            }
        })
    }

    /**
     * Compares canonical paths so that "..", "." and symlinks are resolved first. Adding the
     * separator stops a sibling such as "files2" from matching the base "files". The directory
     * itself also counts as outside.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        val basePath = dir.canonicalPath
        val filePath = file.canonicalPath
        return filePath.startsWith(basePath + File.separator)
    }

    /**
     * Builds a new bounce_down Animation with linear timing on each call, so rows don't share one
     * animation instance.
     */
    private fun animate(): Animation {
        val animation = AnimationUtils.loadAnimation(mContext, R.anim.bounce_down)
        val interpolator = LinearInterpolator()
        animation.interpolator = interpolator
        return animation
    }

    /**
     * Removes the row at once and offers undo in a Snackbar. The item is captured locally, so its
     * uuid is still available when the Snackbar closes.
     */
    fun removeItem(position: Int, viewHolder: RecyclerView.ViewHolder) {
        val removedItem = mValues[position]
        removedPosition = position
        mValues.removeAt(position)
        notifyItemRemoved(position)
        Snackbar.make(viewHolder.itemView, R.string.delete, Snackbar.LENGTH_LONG).addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>(){
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // Any close other than the undo action deletes the document, including a timeout,
                // a swipe, or being replaced by another Snackbar.
                if (event != BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION){
                    deleteDocument(removedItem.uuid)
                }
            }
        }).setAction(R.string.kundo) {
            //Acción realizada al deshacer la eliminación
            mValues.add(removedPosition, removedItem)
            // The undo puts the captured item back at removedPosition and only animates that
            // insertion.
            notifyItemInserted(removedPosition)
        }.show()
    }

    /**
     * Deletes by uuid through the hosting DocumentsActivity's view model, so the context must be
     * that activity.
     */
    fun deleteDocument(document: String){
        (mContext as DocumentsActivity).viewModel.delete(document)

    }

}
