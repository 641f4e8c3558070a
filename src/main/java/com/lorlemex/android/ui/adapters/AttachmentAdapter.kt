/*
 * Shows attachment URIs in a RecyclerView as image or video thumbnails, each with a trash icon
 * that removes it. The list passed to the constructor is the one mutated, so whoever holds it sees
 * additions from updateAttachemnts and removals. Each bind first runs ViewHolder.bind, which sets
 * trashImage, and only then attaches the removal listener.
 */
package com.lorlemex.android.ui.adapters

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.lorlemex.android.databinding.ItemAttachmentBinding
import com.squareup.picasso.Picasso

class AttachmentAdapter (
    val items: MutableList<Uri>
) : RecyclerView.Adapter<AttachmentAdapter.ViewHolder>() {
    /**
     * Appends at the end, so duplicate URIs become separate rows.
     */
    fun updateAttachemnts(result: Uri) {
        items.add(result)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun getItemCount(): Int {
     return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
        // The full refresh after removal rebinds every row, and each listener reads its holder's
        // current position when tapped.
        holder.trashImage.setOnClickListener {
            val current = holder.adapterPosition
            // A tap on a holder that has lost its position is ignored, so the list is never
            // indexed with -1.
            if (current != RecyclerView.NO_POSITION) {
                items.removeAt(current)
                notifyItemRemoved(current)
                notifyDataSetChanged()
            }
        }
    }

    class ViewHolder private constructor(val binding: ItemAttachmentBinding) :
        RecyclerView.ViewHolder(binding.root) {
            companion object{
                fun from(parent: ViewGroup): ViewHolder {
                    val binding = ItemAttachmentBinding.inflate(LayoutInflater.from(parent.context),
                        parent, false)
                    return ViewHolder(binding)
                }
            }
        lateinit var trashImage : ImageView

        fun bind(uri: Uri) {
            // The media kind is judged from the URI text alone: a path containing "images" takes
            // the Picasso branch. A URI matching neither word leaves the image view as it was.
            if (uri.toString().contains("image")) {
                Picasso.get().load(uri).into(binding.photoImageView)
            } else if (uri.toString().contains("video")) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(binding.photoImageView.context, uri)
                    val thumb = retriever.frameAtTime
                    binding.photoImageView.setImageBitmap(thumb)
                } finally {
                    // The retriever is released in finally, so it is freed even when setDataSource
                    // throws for an unreadable URI.
                    retriever.release()
                }
            }
            trashImage = binding.imageView8
        }
    }
}
